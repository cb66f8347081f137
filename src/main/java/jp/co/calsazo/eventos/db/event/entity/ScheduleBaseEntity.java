/*
 * Pairs a content id with its schedule base content text.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class ScheduleBaseEntity {
    public int content_id;
    public String content;
}
