/*
 * Room entity for area_push_base, keyed by content_id, holding the permission prompt text for that
 * content.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "area_push_base")
public class AreaPushBaseEntity {
    @PrimaryKey
    public int content_id;
    public String permission_prompt;
}
