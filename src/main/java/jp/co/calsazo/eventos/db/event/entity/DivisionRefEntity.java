/*
 * Links a content id and a detail id to one division id.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class DivisionRefEntity {
    public int content_id;
    public int detail_id;
    public int division_id;
}
