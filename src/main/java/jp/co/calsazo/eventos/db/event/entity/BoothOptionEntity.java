/*
 * Holds one per-content flag saying whether booth categories are used.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class BoothOptionEntity {
    public int content_id;
    public boolean use_booth_category;
}
