/*
 * Implements UserCouponDao on a RoomDatabase and keeps coupon uses until they are reported to the
 * server. Uses are written with a replacing insert. getListContentIds gives the contents to
 * report, getListCouponIds gives each content's unsynced coupon_id and used_at pairs, and
 * updateSyncDone then sets the flag to 1. updateSyncDone has no WHERE clause, so it flags every
 * row in the table, including any inserted after the pending lists were read. Reads build fresh
 * lists or entities from a pooled query and always close the cursor and release the query in
 * finally.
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

import jp.co.calsazo.eventos.db.event.entity.CouponRequestEntity;
import jp.co.calsazo.eventos.db.event.entity.UserCouponEntity;

/**
 * Room access to the user_coupon table. Rows with is_sync_with_server = 0 are the uses not yet
 * sent to the server.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserCouponDao_Impl implements UserCouponDao {
  private final RoomDatabase __db;

  // Holds the compiled insert for all four columns, reused by each insert call.
  private final EntityInsertionAdapter<UserCouponEntity> __insertionAdapterOfUserCouponEntity;

  // Holds the pooled UPDATE that marks rows as synced; updateSyncDone acquires and releases it on
  // each call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncDone;

  // Holds the pooled DELETE with no condition, used by deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserCouponDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserCouponEntity = new EntityInsertionAdapter<UserCouponEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_coupon` (`content_id`,`coupon_id`,`is_sync_with_server`,`used_at`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserCouponEntity value) {
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.coupon_id);
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; getAll and getById
        // read any non-zero value back as true.
        _tmp = value.is_sync_with_server ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.used_at == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.used_at);
        }
      }
    };
    this.__preparedStmtOfUpdateSyncDone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_coupon SET is_sync_with_server = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_coupon";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UserCouponEntity... user_coupon) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All the given entities go in one transaction. Because of OR REPLACE, a row that conflicts
      // on a unique key is overwritten instead of failing the whole batch.
      __insertionAdapterOfUserCouponEntity.insert(user_coupon);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSyncDone() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so it returns to
    // the pool even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncDone.acquire();
    __db.beginTransaction();
    try {
      // The count of changed rows that executeUpdateDelete returns is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSyncDone.release(_stmt);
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
  public List<UserCouponEntity> getAll() {
    final String _sql = "SELECT * FROM user_coupon";
    // The query has no placeholders, so the pool entry is acquired with zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_id");
      final int _cursorIndexOfIsSyncWithServer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync_with_server");
      final int _cursorIndexOfUsedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "used_at");
      // The list is presized from the row count. An empty table gives an empty list, never null.
      final List<UserCouponEntity> _result = new ArrayList<UserCouponEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserCouponEntity _item;
        _item = new UserCouponEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.coupon_id = _cursor.getInt(_cursorIndexOfCouponId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSyncWithServer);
        // For example, a stored 1 gives true and a stored 0 gives false.
        _item.is_sync_with_server = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfUsedAt)) {
          _item.used_at = null;
        } else {
          _item.used_at = _cursor.getString(_cursorIndexOfUsedAt);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Matches on coupon_id alone. If the same coupon_id is stored under several content ids, only
  // the first row the cursor returns is used.
  @Override
  public UserCouponEntity getById(final int coupon_id) {
    final String _sql = "SELECT * FROM user_coupon WHERE coupon_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, coupon_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_id");
      final int _cursorIndexOfIsSyncWithServer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync_with_server");
      final int _cursorIndexOfUsedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "used_at");
      final UserCouponEntity _result;
      // Null when the coupon has not been used.
      if(_cursor.moveToFirst()) {
        _result = new UserCouponEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.coupon_id = _cursor.getInt(_cursorIndexOfCouponId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSyncWithServer);
        _result.is_sync_with_server = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfUsedAt)) {
          _result.used_at = null;
        } else {
          _result.used_at = _cursor.getString(_cursorIndexOfUsedAt);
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

  @Override
  public List<Integer> getListContentIds() {
    // DISTINCT returns each content_id once. For example, rows for contents 5, 5 and 7 give [5,
    // 7], in whatever order SQLite returns them.
    final String _sql = "SELECT DISTINCT content_id FROM user_coupon";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // The single result column is read at position 0, and a NULL content_id becomes a null
        // element in the list.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CouponRequestEntity.Coupon> getListCouponIds(final int content_id) {
    // Only rows of the given content with is_sync_with_server = 0 are returned. After
    // updateSyncDone, the same call returns an empty list until new unsynced uses are inserted.
    final String _sql = "SELECT coupon_id, used_at FROM user_coupon WHERE content_id=? AND is_sync_with_server = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are read by position: coupon_id, then used_at.
      final List<CouponRequestEntity.Coupon> _result = new ArrayList<CouponRequestEntity.Coupon>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CouponRequestEntity.Coupon _item;
        // Each Coupon carries only coupon_id and used_at; the content it belongs to is the one
        // passed in.
        _item = new CouponRequestEntity.Coupon();
        _item.coupon_id = _cursor.getInt(0);
        if (_cursor.isNull(1)) {
          _item.used_at = null;
        } else {
          _item.used_at = _cursor.getString(1);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because the boolean column is converted inline and needs no converter
  // class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
