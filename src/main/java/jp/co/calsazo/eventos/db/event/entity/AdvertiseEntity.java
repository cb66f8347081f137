/*
 * Room entity for the advertise_detail table: one advertisement per content_id, with its text,
 * priority type, display time in seconds and an enable flag.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "advertise_detail")
public class AdvertiseEntity {
    @PrimaryKey
    public int content_id;
    public String title;
    public String contents;
    public String priority_type;
    public int display_seconds;
    public boolean enable;
}
