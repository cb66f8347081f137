/*
 * Stores one search text of a content, with its update time as a long.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class LiveMapSearchHistoryEntity {
    public int content_id;
    public String text;
    public long updated_at;
}
