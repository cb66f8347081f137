/*
 * Pairs a content id with a string field named content, the same shape as BoothBaseEntity.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class BoothSearchEntity {
    public int content_id;
    public String content;
}
