/*
 * Holds whether a content's SNS widget shows its header.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class SnsWidgetEntity {
    public int content_id;
    public boolean header_visible;
}
