/*
 * Implements OwnDomainDao by mapping an OwnDomainEntity to a three-column own_domain row and back.
 * insert binds id, portal and the event list, which StringItemsConverter turns into one string,
 * and commits inside a transaction. get reads one row and applies the converter's inverse to the
 * event column.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class OwnDomainDao_ContentsDatabase_Impl implements OwnDomainDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OwnDomainEntity> __insertionAdapterOfOwnDomainEntity;

  public OwnDomainDao_ContentsDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOwnDomainEntity = new EntityInsertionAdapter<OwnDomainEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of an id of 0, so an unset id lets SQLite assign the
        // key when id is an integer primary key. OR REPLACE overwrites any row whose key or unique
        // value clashes with the new one.
        return "INSERT OR REPLACE INTO `own_domain` (`id`,`portal`,`event`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OwnDomainEntity value) {
        // Example: an id of 0 binds 0, which the SQL turns into NULL, while an id of 5 is written
        // as 5.
        stmt.bindLong(1, value.id);
        if (value.portal == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.portal);
        }
        // The event list is flattened by the static fromArrayList, and a null result is bound as a
        // SQL NULL at position 3.
        final String _tmp = StringItemsConverter.fromArrayList(value.event);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
  }

  // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
  // block rolls the write back.
  @Override
  public void insert(final OwnDomainEntity set) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOwnDomainEntity.insert(set);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public OwnDomainEntity get() {
    final String _sql = "SELECT * FROM own_domain LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPortal = CursorUtil.getColumnIndexOrThrow(_cursor, "portal");
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      final OwnDomainEntity _result;
      // On an empty table moveToFirst fails and get returns null.
      if(_cursor.moveToFirst()) {
        _result = new OwnDomainEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfPortal)) {
          _result.portal = null;
        } else {
          _result.portal = _cursor.getString(_cursorIndexOfPortal);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEvent)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEvent);
        }
        // The stored string, or null for a NULL column, is turned back into the event list by
        // fromString, the counterpart of fromArrayList in bind.
        _result.event = StringItemsConverter.fromString(_tmp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because the converter is called through static methods, so no instance
  // has to be provided.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
