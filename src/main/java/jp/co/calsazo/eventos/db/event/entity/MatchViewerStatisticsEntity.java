/*
 * Pairs a content id with its statistics URL.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class MatchViewerStatisticsEntity {
    public int content_id;
    public String url;
}
