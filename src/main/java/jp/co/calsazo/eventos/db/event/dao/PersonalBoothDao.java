/*
 * Declares Room access to personal_booth rows: insert-or-replace, clear the table, and look up one
 * row by content_id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import jp.co.calsazo.eventos.db.event.entity.PersonalBoothEntity;

@Dao
public interface PersonalBoothDao {

    @Insert(onConflict = REPLACE)
    public void insert(PersonalBoothEntity... booths);

    @Query("DELETE FROM personal_booth")
    public abstract void deleteAll();

    /**
     * Returns null when no row has this content_id.
     */
    @Query("SELECT * FROM personal_booth WHERE content_id=:content_id")
    public PersonalBoothEntity getByContentId(final int content_id);
}
