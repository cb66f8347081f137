/*
 * Holds a content's chant URL and whether it is enabled.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class MatchViewerChantEntity {
    public int content_id;
    public boolean enable;
    public String url;
}
