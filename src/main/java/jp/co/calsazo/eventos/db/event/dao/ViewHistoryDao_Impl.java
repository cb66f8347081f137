/*
 * Stores and reads view-history rows (module, content, detail and update date) in the view_history
 * table through a RoomDatabase. The constructor prepares one insert adapter and one reusable
 * delete statement. insert and deleteAll each wrap their write in a transaction, while
 * getByContentId runs a bound query and copies each cursor row into a new ViewHistoryEntity.
 * Statements and cursors are handed back in finally blocks, so a failed write or read still
 * releases them.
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

import jp.co.calsazo.eventos.db.event.entity.ViewHistoryEntity;

public final class ViewHistoryDao_Impl implements ViewHistoryDao {
  private final RoomDatabase __db;

  /**
   * Binds the four entity fields in column order to an INSERT OR REPLACE, so a row that clashes
   * with an existing key overwrites it instead of failing.
   */
  private final EntityInsertionAdapter<ViewHistoryEntity> __insertionAdapterOfViewHistoryEntity;

  /**
   * Shared compiled statement that callers must acquire and then release, so the same compiled
   * query can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ViewHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViewHistoryEntity = new EntityInsertionAdapter<ViewHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `view_history` (`module_id`,`content_id`,`detail_id`,`update_date`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewHistoryEntity value) {
        stmt.bindLong(1, value.module_id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.detail_id);
        stmt.bindLong(4, value.update_date);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM view_history";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ViewHistoryEntity... viewHistories) {
    // All the varargs entities go in one transaction: if one insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row. An empty array
    // commits an empty transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfViewHistoryEntity.insert(viewHistories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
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
      // Released only after the transaction has ended.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ViewHistoryEntity> getByContentId(final int module_id, final int content_id) {
    final String _sql = "SELECT * FROM view_history WHERE module_id=? AND content_id=?";
    // Two placeholders, bound with 1-based indexes: module_id goes to the first and content_id to
    // the second.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, module_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once before the loop; a missing column throws instead of
      // reading the wrong field.
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "module_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_id");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
      // When no rows match, an empty list is returned, never null.
      final List<ViewHistoryEntity> _result = new ArrayList<ViewHistoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ViewHistoryEntity _item;
        _item = new ViewHistoryEntity();
        _item.module_id = _cursor.getInt(_cursorIndexOfModuleId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.detail_id = _cursor.getInt(_cursorIndexOfDetailId);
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
   * No type converters are needed, because every mapped column is a plain integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
