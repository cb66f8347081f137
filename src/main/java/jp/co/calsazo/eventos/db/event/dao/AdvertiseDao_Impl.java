/*
 * Stores and reads rows of the advertise table through a RoomDatabase handed in by the caller. The
 * constructor builds three reusable statements once: an insert-or-replace that writes all six
 * columns, a delete matched on content_id alone, and a delete of every row. Each write method runs
 * its statement inside its own transaction, which is committed only if the statement returns
 * without throwing. getAll reads back at most one row, so callers get a single advertisement even
 * when the table holds several.
 */
package jp.co.calsazo.eventos.db.event.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.AdvertiseEntity;

public final class AdvertiseDao_Impl implements AdvertiseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AdvertiseEntity> __insertionAdapterOfAdvertiseEntity;

  /**
   * Binds only content_id, so a delete removes the row with that id whatever the entity's other
   * fields hold.
   */
  private final EntityDeletionOrUpdateAdapter<AdvertiseEntity> __deletionAdapterOfAdvertiseEntity;

  /**
   * Compiled once and shared across deleteAll calls; each use must pair acquire with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AdvertiseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdvertiseEntity = new EntityInsertionAdapter<AdvertiseEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing one on a unique constraint
        // replaces that row rather than failing the insert.
        return "INSERT OR REPLACE INTO `advertise` (`content_id`,`title`,`enable`,`display_seconds`,`contents`,`priority_type`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdvertiseEntity value) {
        // Bind positions are 1-based and follow the column order in createQuery, so reordering one
        // side without the other writes values into the wrong columns.
        stmt.bindLong(1, value.content_id);
        // Null strings are bound explicitly as SQL NULL instead of being passed to bindString.
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        final int _tmp;
        // SQLite has no boolean type, so enable is stored as 1 or 0; getAll maps any non-zero
        // value back to true.
        _tmp = value.enable ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.display_seconds);
        if (value.contents == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.contents);
        }
        if (value.priority_type == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.priority_type);
        }
      }
    };
    this.__deletionAdapterOfAdvertiseEntity = new EntityDeletionOrUpdateAdapter<AdvertiseEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `advertise` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdvertiseEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM advertise";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AdvertiseEntity... advertise) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back, so
    // a varargs batch is kept all or nothing: with three entities and a failure on the second,
    // none are stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdvertiseEntity.insert(advertise);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AdvertiseEntity advertise) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has the given content_id, nothing is deleted and no error is raised.
      __deletionAdapterOfAdvertiseEntity.handle(advertise);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the finally block
    // after endTransaction, so it is returned even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public AdvertiseEntity getAll() {
    // There is no ORDER BY, so the query does not fix which row comes first when several exist.
    final String _sql = "SELECT * FROM advertise";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before reading; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfDisplaySeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "display_seconds");
      final int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
      final int _cursorIndexOfPriorityType = CursorUtil.getColumnIndexOrThrow(_cursor, "priority_type");
      final AdvertiseEntity _result;
      // An empty table gives null, so callers must check the result before use.
      if(_cursor.moveToFirst()) {
        _result = new AdvertiseEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnable);
        // Any non-zero stored value becomes true: 1 gives true and 0 gives false.
        _result.enable = _tmp != 0;
        _result.display_seconds = _cursor.getInt(_cursorIndexOfDisplaySeconds);
        if (_cursor.isNull(_cursorIndexOfContents)) {
          _result.contents = null;
        } else {
          _result.contents = _cursor.getString(_cursorIndexOfContents);
        }
        if (_cursor.isNull(_cursorIndexOfPriorityType)) {
          _result.priority_type = null;
        } else {
          _result.priority_type = _cursor.getString(_cursorIndexOfPriorityType);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees them even when a read throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The empty list means no type converters are needed for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
