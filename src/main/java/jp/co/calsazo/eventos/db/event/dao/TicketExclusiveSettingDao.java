/*
 * Declares bulk replace-on-conflict insertion and a full read of the `ticket_exclusive_setting`
 * table.
 */
package jp.co.calsazo.eventos.db.event.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.TicketExclusiveSettingEntity;

@Dao
public interface TicketExclusiveSettingDao {
    @Insert(onConflict = REPLACE)
    void insert(List<TicketExclusiveSettingEntity> ticketExclusiveSettings);

    /**
     * Returns every row in whatever order SQLite yields them, with no filter and no sorting.
     */
    @Query("SELECT * FROM ticket_exclusive_setting")
    List<TicketExclusiveSettingEntity> get();
}
