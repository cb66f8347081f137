/*
 * Writes and reads the `own_domain` table through Room. `insert` binds an entity's fields into an
 * INSERT OR REPLACE statement inside a transaction. `get` reads the first row back into a new
 * entity, or returns null when the table has no rows. The `event` list is kept in one text column:
 * `StringItemsConverter` turns it into a string when writing and parses it back when reading.
 */
package jp.co.calsazo.eventos.db.base.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.common.typeconverters.StringItemsConverter;
import jp.co.calsazo.eventos.db.base.entity.OwnDomainEntity;

@SuppressWarnings("unchecked")
public final class OwnDomainDao_PortalDatabase_Impl implements OwnDomainDao {
  /**
   * Database shared by the insertion adapter and `get`; every query and transaction in this class
   * runs against it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OwnDomainEntity> __insertionAdapterOfOwnDomainEntity;

  public OwnDomainDao_PortalDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOwnDomainEntity = new EntityInsertionAdapter<OwnDomainEntity>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` binds an id of 0 as NULL, so 0 is never written literally. With OR
        // REPLACE, a nonzero id that collides with an existing key overwrites that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `own_domain` (`id`,`portal`,`event`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OwnDomainEntity value) {
        stmt.bindLong(1, value.id);
        if (value.portal == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.portal);
        }
        final String _tmp;
        // When the converter returns null, the column is bound as NULL rather than as a string.
        _tmp = StringItemsConverter.fromArrayList(value.event);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
  }

  @Override
  public void insert(final OwnDomainEntity ownDomainEntity) {
    // Room's guard against running this blocking call from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOwnDomainEntity.insert(ownDomainEntity);
      // Marking success before `endTransaction` commits the insert. If `insert` throws, this line
      // is skipped and `endTransaction` rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public OwnDomainEntity get() {
    // LIMIT 1 has no ORDER BY, so if several rows exist, which one comes back is not fixed by this
    // query.
    final String _sql = "SELECT * FROM own_domain LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if its column is missing from the result, rather than reading a wrong
      // index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPortal = CursorUtil.getColumnIndexOrThrow(_cursor, "portal");
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      final OwnDomainEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new OwnDomainEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfPortal)) {
          _result.portal = null;
        } else {
          _result.portal = _cursor.getString(_cursorIndexOfPortal);
        }
        final String _tmp;
        _tmp = _cursor.isNull(_cursorIndexOfEvent) ? null : _cursor.getString(_cursorIndexOfEvent);
        // A NULL column reaches the converter as a null string; the converter decides what list,
        // if any, that becomes.
        _result.event = StringItemsConverter.fromString(_tmp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when reading throws, so the cursor is always closed and the query object
      // returned to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
