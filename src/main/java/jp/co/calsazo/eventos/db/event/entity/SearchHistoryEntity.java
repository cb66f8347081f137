/*
 * Stores one search text of a module with an int update date.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class SearchHistoryEntity {
    public int module_id;
    public String search_text;
    public int update_date;
}
