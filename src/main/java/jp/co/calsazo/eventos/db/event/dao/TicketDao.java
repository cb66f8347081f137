/*
 * Declares the Room operations on the `ticket` table: an insert that replaces on conflict, a
 * single-row lookup by ticket_id, deletion of one entity, and clearing the whole table.
 */
package jp.co.calsazo.eventos.db.event.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import jp.co.calsazo.eventos.db.event.entity.TicketEntity;

@Dao
public interface TicketDao {
    @Insert(onConflict = REPLACE)
    void insert(TicketEntity entity);

    /**
     * Returns null when no row has the given ticket_id.
     */
    @Query("SELECT * FROM ticket WHERE ticket_id=:ticket_id limit 1")
    TicketEntity getByTicketId(int ticket_id);

    @Delete
    void delete(TicketEntity entity);

    @Query("DELETE FROM ticket")
    void deleteAll();

}
