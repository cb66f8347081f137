/*
 * Declares own_domain access: get returns one stored OwnDomainEntity, or null if there is none,
 * and insert writes one, replacing any row with a conflicting key.
 */
package jp.co.calsazo.eventos.db.base.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import jp.co.calsazo.eventos.db.base.entity.OwnDomainEntity;

@Dao
public interface OwnDomainDao {
    @Query("SELECT * FROM own_domain LIMIT 1")
    OwnDomainEntity get();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(OwnDomainEntity set);
}
