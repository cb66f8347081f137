/*
 * Declares the Room operations on the `ticket_entry` table, keyed by content_id: an insert that
 * replaces on conflict, a single-row lookup, deletion of one entity, and clearing the whole table.
 */
package jp.co.calsazo.eventos.db.event.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import jp.co.calsazo.eventos.db.event.entity.TicketEntryEntity;

@Dao
public interface TicketEntryDao {
    @Insert(onConflict = REPLACE)
    void insert(TicketEntryEntity entity);

    @Query("SELECT * FROM ticket_entry WHERE content_id=:content_id limit 1")
    TicketEntryEntity getByContentId(int content_id);

    @Delete
    void delete(TicketEntryEntity entity);

    @Query("DELETE FROM ticket_entry")
    void deleteAll();

}
