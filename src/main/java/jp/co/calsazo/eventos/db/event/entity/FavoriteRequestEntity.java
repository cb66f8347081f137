/*
 * Room entity for favorite_request: one favorite flag per content_id, together with its detail id.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "favorite_request")
public class FavoriteRequestEntity {
    @PrimaryKey
    public int content_id;
    public int detail_id;
    public boolean favorite;
}
