/*
 * Holds one content's four document display flags: image, file name, size and period.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class DocumentBaseEntity {
    public int content_id;
    public boolean image_visible;
    public boolean file_name_visible;
    public boolean file_size_visible;
    public boolean period_visible;
}
