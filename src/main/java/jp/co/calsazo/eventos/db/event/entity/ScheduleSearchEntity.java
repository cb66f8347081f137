/*
 * Pairs a content id with its schedule search content text.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class ScheduleSearchEntity {
    public int content_id;
    public String content;
}
