/*
 * Stores per-content widget settings in the sns_widget table, pairing a content_id with a
 * header_visible flag. Writes go through insert, which replaces on conflict, delete by content_id,
 * and deleteAll, each inside its own transaction on the shared RoomDatabase. Reads come from
 * getAll, which lists every row, and getByContentId, which returns the first match or null. The
 * flag is written as the integer 1 or 0 and read back as true for any nonzero value, so the bind
 * and read paths must keep the same encoding.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.SnsWidgetEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SnsWidgetDao_Impl implements SnsWidgetDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SnsWidgetEntity> __insertionAdapterOfSnsWidgetEntity;

  private final EntityDeletionOrUpdateAdapter<SnsWidgetEntity> __deletionAdapterOfSnsWidgetEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SnsWidgetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSnsWidgetEntity = new EntityInsertionAdapter<SnsWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets a second insert that hits an existing key overwrite the earlier row, so
        // toggling header_visible for a content can reuse insert instead of a separate update.
        return "INSERT OR REPLACE INTO `sns_widget` (`content_id`,`header_visible`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SnsWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
        final int _tmp;
        // SQLite has no boolean column type, so the flag is stored as an integer: true becomes 1
        // and false becomes 0.
        _tmp = value.header_visible ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    this.__deletionAdapterOfSnsWidgetEntity = new EntityDeletionOrUpdateAdapter<SnsWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `sns_widget` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SnsWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sns_widget";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SnsWidgetEntity... entities) {
    __db.assertNotSuspendingTransaction();
    // The whole array is written in one transaction. If any entity fails, endTransaction runs
    // without setTransactionSuccessful and none of the entities are kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSnsWidgetEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SnsWidgetEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The delete binds only content_id, so the header_visible value of the passed entity does
      // not affect which row is removed.
      __deletionAdapterOfSnsWidgetEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so the cached statement is returned even if the delete throws.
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
  public List<SnsWidgetEntity> getAll() {
    final String _sql = "SELECT * FROM sns_widget";
    // The bind count is 0 because the query has no placeholders; getByContentId passes 1 for its
    // single content_id argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name once, before the loop, so each row reuses them and a
      // missing column fails before any mapping.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfHeaderVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "header_visible");
      // The list is sized to the cursor's row count. An empty table yields an empty list, never
      // null.
      final List<SnsWidgetEntity> _result = new ArrayList<SnsWidgetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SnsWidgetEntity _item;
        _item = new SnsWidgetEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHeaderVisible);
        // Any nonzero integer counts as visible: a stored 1 reads as true, 0 as false, and a stray
        // 2 would also read as true.
        _item.header_visible = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SnsWidgetEntity getByContentId(final int content_id) {
    final String _sql = "SELECT * FROM sns_widget WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfHeaderVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "header_visible");
      final SnsWidgetEntity _result;
      // Only the first row is read. If no row matches content_id, the method returns null, so
      // callers must handle a missing setting.
      if(_cursor.moveToFirst()) {
        _result = new SnsWidgetEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHeaderVisible);
        _result.header_visible = _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so both are freed even when
      // reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  // An empty list is returned because the boolean is converted inline and no type converter is
  // involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
