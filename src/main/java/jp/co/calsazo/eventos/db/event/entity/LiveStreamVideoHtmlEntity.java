/*
 * Pairs a content id with the HTML text of its video.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class LiveStreamVideoHtmlEntity {
    public int content_id;
    public String video_html;
}
