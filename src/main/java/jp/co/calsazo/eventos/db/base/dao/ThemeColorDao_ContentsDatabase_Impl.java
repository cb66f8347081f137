/*
 * Stores and reads the theme_color table, whose single column items holds a nullable string,
 * through a RoomDatabase. insert runs an insert-or-replace inside a transaction, deleteAll clears
 * the table with a shared prepared statement, and get returns the first row as a ThemeColorEntity
 * or null when the table is empty.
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

@SuppressWarnings("unchecked")
public final class ThemeColorDao_ContentsDatabase_Impl implements ThemeColorDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ThemeColorEntity> __insertionAdapterOfThemeColorEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ThemeColorDao_ContentsDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThemeColorEntity = new EntityInsertionAdapter<ThemeColorEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `theme_color` (`items`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThemeColorEntity value) {
        // A null items is written as NULL and read back by get as null, so the two round-trip
        // unchanged.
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
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is returned even if the delete throws.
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
    // No ORDER BY, so with several rows which one comes back is not defined.
    final String _sql = "SELECT * FROM theme_color LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
      final ThemeColorEntity _result;
      // An empty table returns null rather than an entity with items set to null.
      if(_cursor.moveToFirst()) {
        _result = new ThemeColorEntity();
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _result.items = null;
        } else {
          _result.items = _cursor.getString(_cursorIndexOfItems);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty list, since items is a plain string column that needs no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
