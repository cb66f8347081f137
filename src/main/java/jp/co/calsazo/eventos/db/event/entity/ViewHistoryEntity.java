/*
 * Records one viewed module, content and detail with an int update date.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class ViewHistoryEntity {
    public int module_id;
    public int content_id;
    public int detail_id;
    public int update_date;
}
