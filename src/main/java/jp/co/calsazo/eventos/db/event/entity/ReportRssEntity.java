/*
 * Holds a content's RSS URL together with an XML text.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class ReportRssEntity {
    public int content_id;
    public String url;
    public String xml;
}
