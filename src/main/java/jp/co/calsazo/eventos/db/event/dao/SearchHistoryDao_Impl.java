/*
 * Keeps per-module search history in search_history, where each row holds a module_id, a
 * search_text and an update_date, through the RoomDatabase given to the constructor. insert
 * upserts rows in one transaction, deleteByModuleId and deleteAll run shared prepared deletes, and
 * getByModuleId returns one module's entries newest first. Each write runs between begin,
 * mark-successful and end, so a failure rolls it back. Each cursor and pooled statement is
 * released in a finally block.
 */
package jp.co.calsazo.eventos.db.event.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.SearchHistoryEntity;

@SuppressWarnings("unchecked")
public final class SearchHistoryDao_Impl implements SearchHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchHistoryEntity> __insertionAdapterOfSearchHistoryEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByModuleId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistoryEntity = new EntityInsertionAdapter<SearchHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a new row that clashes with an existing row on a unique key replace
        // that row; which columns form the key is set by the table definition.
        return "INSERT OR REPLACE INTO `search_history` (`module_id`,`search_text`,`update_date`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistoryEntity value) {
        stmt.bindLong(1, value.module_id);
        // A null search_text is stored as SQL NULL, and getByModuleId reads it back as null.
        if (value.search_text == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.search_text);
        }
        stmt.bindLong(3, value.update_date);
      }
    };
    // The compiled SQL is reused across calls; acquire and release must pair, which
    // deleteByModuleId does in its finally block.
    this.__preparedStmtOfDeleteByModuleId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_history WHERE module_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_history";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SearchHistoryEntity... list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchHistoryEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByModuleId(final int module_id) {
    __db.assertNotSuspendingTransaction();
    // module_id is bound before the transaction begins, which replaces the argument left over from
    // the previous use of this shared statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByModuleId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, module_id);
    __db.beginTransaction();
    try {
      // Removes every row for that module; a module_id with no rows deletes nothing and is not an
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByModuleId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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
  public List<SearchHistoryEntity> getByModuleId(final int module_id) {
    // ORDER BY update_date DESC puts the largest value first, so entries dated 100, 300 and 200
    // come back as 300, 200, 100; rows with equal dates have no guaranteed order.
    final String _sql = "SELECT * FROM search_history WHERE module_id=? ORDER BY update_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, module_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "module_id");
      final int _cursorIndexOfSearchText = CursorUtil.getColumnIndexOrThrow(_cursor, "search_text");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
      // The list is presized from the row count, so a module with no history gets an empty list,
      // not null.
      final List<SearchHistoryEntity> _result = new ArrayList<SearchHistoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchHistoryEntity _item;
        _item = new SearchHistoryEntity();
        _item.module_id = _cursor.getInt(_cursorIndexOfModuleId);
        if (_cursor.isNull(_cursorIndexOfSearchText)) {
          _item.search_text = null;
        } else {
          _item.search_text = _cursor.getString(_cursorIndexOfSearchText);
        }
        _item.update_date = _cursor.getInt(_cursorIndexOfUpdateDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Only int and String columns are used, so the list of required type converters is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
