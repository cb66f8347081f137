/*
 * Holds one document row: its ids, shown and real file names, path, type and a long size, a
 * visibility window kept as strings, and its image. The visible, period and pickup flags are ints.
 */
package jp.co.calsazo.eventos.db.event.entity;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;

public class DocumentContentsEntity {
    public int id;
    public int document_id;
    public int content_id;
    public int is_visible;
    public String file_name;
    public String real_file_name;
    public String file_path;
    public int period_visible;
    public String visible_start_date;
    public String visible_end_date;
    public int is_pickup;
    public int priority;
    public String file_type;
    public long file_size;
    public String created_at;
    public String updated_at;
    public ImageObject image;
}
