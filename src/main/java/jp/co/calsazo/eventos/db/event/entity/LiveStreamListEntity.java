/*
 * Holds a content's title and image visibility flags for a stream list.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class LiveStreamListEntity {
    public int content_id;
    public boolean title_visible;
    public boolean image_visible;
}
