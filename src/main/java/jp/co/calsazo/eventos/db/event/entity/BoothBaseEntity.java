/*
 * Holds one content id paired with a string field named content.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class BoothBaseEntity {
    public int content_id;
    public String content;
}
