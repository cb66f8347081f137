/*
 * Pairs a content id with its map link content text.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class MapLinkBaseEntity {
    public int content_id;
    public String content;
}
