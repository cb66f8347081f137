/*
 * Pairs a content id with its summary widget text.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class SummaryWidgetEntity {
    public int content_id;
    public String content;
}
