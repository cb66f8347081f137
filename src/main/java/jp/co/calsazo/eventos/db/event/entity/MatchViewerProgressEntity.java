/*
 * Pairs a content id with its progress URL.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class MatchViewerProgressEntity {
    public int content_id;
    public String url;
}
