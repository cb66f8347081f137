/*
 * Stores and reads rows of the `tab` table through Room on the database passed to the constructor.
 * insert and delete each run a statement prepared by an adapter inside a transaction. That
 * transaction is marked successful only after the adapter returns, so an exception rolls back
 * every row touched by the call. deleteAll borrows a shared prepared statement and hands it back
 * once the transaction has ended. getTab reads at most one row through a pooled query object that
 * is released after the cursor closes, and all four data methods first assert that no suspending
 * transaction is active on this thread.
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

import jp.co.calsazo.eventos.db.event.entity.TabEntity;

@SuppressWarnings("unchecked")
public final class TabDao_Impl implements TabDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TabEntity> __insertionAdapterOfTabEntity;

  private final EntityDeletionOrUpdateAdapter<TabEntity> __deletionAdapterOfTabEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TabDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTabEntity = new EntityInsertionAdapter<TabEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row whose content_id already exists get overwritten instead of
        // raising a constraint error; bind fills the three placeholders in this column order.
        return "INSERT OR REPLACE INTO `tab` (`content_id`,`content`,`list_order`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TabEntity value) {
        stmt.bindLong(1, value.content_id);
        // Only content is checked for null and written as SQL NULL; content_id and list_order are
        // always bound as longs.
        if (value.content == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.content);
        }
        stmt.bindLong(3, value.list_order);
      }
    };
    this.__deletionAdapterOfTabEntity = new EntityDeletionOrUpdateAdapter<TabEntity>(__db) {
      @Override
      public String createQuery() {
        // The delete matches on content_id alone, so the other fields of the entity passed in play
        // no part in which row goes.
        return "DELETE FROM `tab` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TabEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tab";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TabEntity... tabs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All varargs rows share one transaction: if the third of three rows fails, endTransaction
      // runs without the success flag and the first two are rolled back as well.
      __insertionAdapterOfTabEntity.insert(tabs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TabEntity tabs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTabEntity.handle(tabs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the pool even when the delete throws.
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
  public TabEntity getTab() {
    // LIMIT 1 with no ORDER BY: if the table holds several rows, SQLite decides which one comes
    // back.
    final String _sql = "SELECT * FROM tab LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A column missing from the result makes getColumnIndexOrThrow throw, so a schema mismatch
      // fails here rather than reading the wrong column.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfListOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "list_order");
      final TabEntity _result;
      // An empty table leaves the cursor with no first row, and the method returns null, so
      // callers must check for it.
      if(_cursor.moveToFirst()) {
        _result = new TabEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _result.content = null;
        } else {
          _result.content = _cursor.getString(_cursorIndexOfContent);
        }
        _result.list_order = _cursor.getInt(_cursorIndexOfListOrder);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, and this happens on
      // both the normal and the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The list is empty, so this DAO registers no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
