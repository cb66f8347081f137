/*
 * Pairs a content id with its summary detail text.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class SummaryDetailEntity {
    public int content_id;
    public String content;
}
