/*
 * Keeps search text per content in live_map_search_history, with each row stamped with a numeric
 * updated_at. Inserts replace conflicting rows, and deleteSearchHistory clears every row of one
 * content through a statement shared across calls. Reads return either the whole table or one
 * content's rows, newest first. Every method asserts it is not inside a suspending transaction
 * before touching the database. Each query releases its cursor and pooled statement in finally,
 * even when mapping a row throws.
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

import jp.co.calsazo.eventos.db.event.entity.LiveMapSearchHistoryEntity;

@SuppressWarnings("unchecked")
public final class LiveMapSearchHistoryDao_Impl implements LiveMapSearchHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LiveMapSearchHistoryEntity> __insertionAdapterOfLiveMapSearchHistoryEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSearchHistory;

  public LiveMapSearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLiveMapSearchHistoryEntity = new EntityInsertionAdapter<LiveMapSearchHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a row that conflicts on a unique or primary key replaces the stored row
        // rather than being rejected.
        return "INSERT OR REPLACE INTO `live_map_search_history` (`content_id`,`text`,`updated_at`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveMapSearchHistoryEntity value) {
        stmt.bindLong(1, value.content_id);
        if (value.text == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.text);
        }
        // updated_at is bound as a long and read back with getLong, so the full 64-bit value
        // survives, and getContentId sorts on it.
        stmt.bindLong(3, value.updated_at);
      }
    };
    // Built once and reused: acquire hands out the compiled DELETE and release gives it back, so
    // calls must always pair them.
    this.__preparedStmtOfDeleteSearchHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM live_map_search_history WHERE content_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LiveMapSearchHistoryEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiveMapSearchHistoryEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSearchHistory(final int contentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSearchHistory.acquire();
    int _argIndex = 1;
    // contentId is bound before the transaction opens; the single placeholder is index 1 because
    // SQLite parameters count from 1.
    _stmt.bindLong(_argIndex, contentId);
    __db.beginTransaction();
    try {
      // Removes every row for that content; a content with no history changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSearchHistory.release(_stmt);
    }
  }

  @Override
  public List<LiveMapSearchHistoryEntity> getAll() {
    // No WHERE or ORDER BY, so this returns every content's history in no guaranteed order.
    final String _sql = "SELECT * FROM live_map_search_history";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final List<LiveMapSearchHistoryEntity> _result = new ArrayList<LiveMapSearchHistoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveMapSearchHistoryEntity _item;
        _item = new LiveMapSearchHistoryEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        // A NULL text column becomes null on the entity, not an empty string.
        if (_cursor.isNull(_cursorIndexOfText)) {
          _item.text = null;
        } else {
          _item.text = _cursor.getString(_cursorIndexOfText);
        }
        _item.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LiveMapSearchHistoryEntity> getContentId(final int contentId) {
    // Newest first: rows with updated_at 300, 100 and 200 come back as 300, 200, 100. A content
    // with no rows gives an empty list.
    final String _sql = "SELECT * FROM live_map_search_history WHERE content_id = ? ORDER BY updated_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final List<LiveMapSearchHistoryEntity> _result = new ArrayList<LiveMapSearchHistoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveMapSearchHistoryEntity _item;
        _item = new LiveMapSearchHistoryEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfText)) {
          _item.text = null;
        } else {
          _item.text = _cursor.getString(_cursorIndexOfText);
        }
        _item.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
