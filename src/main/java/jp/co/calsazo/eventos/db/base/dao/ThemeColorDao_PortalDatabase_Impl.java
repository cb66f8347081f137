/*
 * Stores and reads theme-color rows in table theme_color through Room. insert writes one entity
 * with INSERT OR REPLACE, deleteAll empties the table, and get reads back only the first row. Each
 * write runs inside a database transaction that is committed only when its statement returns
 * without throwing. The delete statement is borrowed from a shared pool and handed back afterward.
 * Every method first asserts that no suspending transaction is open, so none of them may be called
 * from inside one.
 */
package jp.co.calsazo.eventos.db.base.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ThemeColorEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ThemeColorDao_PortalDatabase_Impl implements ThemeColorDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ThemeColorEntity> __insertionAdapterOfThemeColorEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ThemeColorDao_PortalDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThemeColorEntity = new EntityInsertionAdapter<ThemeColorEntity>(__db) {
      @Override
      public String createQuery() {
        // The one placeholder is the items column, filled by bind below from the entity's items
        // field.
        return "INSERT OR REPLACE INTO `theme_color` (`items`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThemeColorEntity value) {
        // A null items is written as SQL NULL through bindNull instead of bindString, which does
        // not take null.
        if (value.items == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.items);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM theme_color";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ThemeColorEntity themeColor) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfThemeColorEntity.insert(themeColor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The pooled statement is acquired before the transaction begins and released in finally after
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
  public ThemeColorEntity get() {
    // LIMIT 1 has no ORDER BY, so when several rows exist the one returned is whichever SQLite
    // yields first.
    final String _sql = "SELECT * FROM theme_color LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The lookup throws if the result has no items column, so a schema mismatch fails here
      // instead of yielding an empty value.
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
      final ThemeColorEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new ThemeColorEntity();
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _result.items = null;
        } else {
          _result.items = _cursor.getString(_cursorIndexOfItems);
        }
      } else {
        // An empty table gives null, not an entity with null items, so callers must check for
        // null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query statement released in finally, so both are freed even
      // when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // The empty list means this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
