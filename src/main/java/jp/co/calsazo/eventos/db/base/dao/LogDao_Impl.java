/*
 * Stores, trims and reads rows of the SQLite `log` table through a Room database, mapping each row
 * to a LogEntity. Every write method opens its own transaction, marks it successful only after the
 * statement finishes, and ends it in a finally block, so a thrown exception rolls the change back.
 * The three table-wide statements are shared prepared statements: each call acquires one, binds
 * any argument, runs it and releases it after the transaction ends. Reading works in the other
 * direction: columns are found by name and copied field by field into new LogEntity objects, with
 * SQL NULL turned into null and the 0/1 login flag into a boolean.
 */
package jp.co.calsazo.eventos.db.base.dao;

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

import jp.co.calsazo.eventos.db.base.entity.LogEntity;

@SuppressWarnings("unchecked")
public final class LogDao_Impl implements LogDao {
  /**
   * Database that all adapters and statements below are created against; it supplies the
   * transactions each method opens.
   */
  private final RoomDatabase __db;

  /**
   * Turns a LogEntity into one INSERT OR REPLACE on the `log` table.
   */
  private final EntityInsertionAdapter<LogEntity> __insertionAdapterOfLogEntity;

  /**
   * Deletes a LogEntity by its id alone; no other field is bound.
   */
  private final EntityDeletionOrUpdateAdapter<LogEntity> __deletionAdapterOfLogEntity;

  /**
   * The statements below take no entity, so they act on whole sets of rows.
   */
  private final SharedSQLiteStatement __preparedStmtOfIncrementErrorCount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLogsOverMaxErrorCount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogEntity = new EntityInsertionAdapter<LogEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so a new LogEntity left at id 0 does not claim
        // the value 0 and the table's key rule decides its id; OR REPLACE means a row that
        // conflicts on a key is overwritten instead of raising an error.
        return "INSERT OR REPLACE INTO `log` (`id`,`error_count`,`log_check_key`,`user_id`,`is_login`,`anonymous_token`,`action`,`client_id`,`portal_id`,`event_id`,`detail_id`,`content_id`,`page`,`click_item`,`click_item_value`,`type`,`device`,`url`,`action_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogEntity value) {
        // Bind indexes 1 to 19 follow the column list in the query above, so adding or reordering
        // a column means changing both places together.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.error_count);
        // Nullable fields are bound as SQL NULL, not as the text "null", so the read path can tell
        // them apart with isNull.
        if (value.log_check_key == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.log_check_key);
        }
        if (value.user_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.user_id);
        }
        final int _tmp;
        // The boolean is stored as 1 or 0; get() reads it back with != 0.
        _tmp = value.is_login ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.anonymous_token == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.anonymous_token);
        }
        if (value.action == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.action);
        }
        if (value.client_id == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.client_id);
        }
        if (value.portal_id == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.portal_id);
        }
        if (value.event_id == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.event_id);
        }
        if (value.detail_id == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.detail_id);
        }
        if (value.content_id == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.content_id);
        }
        if (value.page == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.page);
        }
        if (value.click_item == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.click_item);
        }
        if (value.click_item_value == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.click_item_value);
        }
        if (value.type == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.type);
        }
        if (value.device == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.device);
        }
        if (value.url == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.url);
        }
        if (value.action_time == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.action_time);
        }
      }
    };
    this.__deletionAdapterOfLogEntity = new EntityDeletionOrUpdateAdapter<LogEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `log` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogEntity value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__preparedStmtOfIncrementErrorCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table gains one error, e.g. rows with counts 0 and
        // 2 become 1 and 3.
        final String _query = "UPDATE log SET error_count = error_count + 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLogsOverMaxErrorCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The threshold is inclusive: with maxCount 3, rows at 3 or above are deleted and a row at
        // 2 is kept.
        final String _query = "DELETE FROM log WHERE error_count >= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM log";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LogEntity entity) {
    // Confirms the thread is not inside a suspending transaction before this method opens a
    // blocking one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
      // back.
      __insertionAdapterOfLogEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLogs(final List<LogEntity> logs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE once per list element inside this one transaction, so either every listed
      // row goes or none does; an empty list runs no statement and commits nothing.
      __deletionAdapterOfLogEntity.handleMultiple(logs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void incrementErrorCount() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally block after it ends, so the
    // shared statement is handed back even when the update fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementErrorCount.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfIncrementErrorCount.release(_stmt);
    }
  }

  @Override
  public void deleteLogsOverMaxErrorCount(final int maxCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLogsOverMaxErrorCount.acquire();
    int _argIndex = 1;
    // The threshold is bound before the transaction begins; the statement runs only once the
    // transaction is open.
    _stmt.bindLong(_argIndex, maxCount);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLogsOverMaxErrorCount.release(_stmt);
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

  /**
   * The query has no ORDER BY, so which rows fill the limit is left to SQLite; in SQLite a
   * negative limit means no upper bound.
   */
  @Override
  public List<LogEntity> get(final int limit) {
    final String _sql = "SELECT * FROM log LIMIT ?";
    // Takes a pooled query object with room for one argument; it goes back to the pool at the end
    // of this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    // The read runs outside an explicit transaction and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is missing, so a schema that no longer matches fails here
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfErrorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "error_count");
      final int _cursorIndexOfLogCheckKey = CursorUtil.getColumnIndexOrThrow(_cursor, "log_check_key");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_login");
      final int _cursorIndexOfAnonymousToken = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymous_token");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
      final int _cursorIndexOfPortalId = CursorUtil.getColumnIndexOrThrow(_cursor, "portal_id");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
      final int _cursorIndexOfClickItem = CursorUtil.getColumnIndexOrThrow(_cursor, "click_item");
      final int _cursorIndexOfClickItemValue = CursorUtil.getColumnIndexOrThrow(_cursor, "click_item_value");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "action_time");
      // Sized from the row count so the list does not need to grow while rows are added.
      final List<LogEntity> _result = new ArrayList<LogEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LogEntity _item;
        _item = new LogEntity();
        final long _tmpId;
        // id and error_count are read straight into primitives with no isNull check; on Android's
        // SQLite cursor a NULL there reads as 0.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final int _tmpError_count;
        _tmpError_count = _cursor.getInt(_cursorIndexOfErrorCount);
        _item.error_count = _tmpError_count;
        if (_cursor.isNull(_cursorIndexOfLogCheckKey)) {
          _item.log_check_key = null;
        } else {
          _item.log_check_key = _cursor.getString(_cursorIndexOfLogCheckKey);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.user_id = null;
        } else {
          _item.user_id = _cursor.getInt(_cursorIndexOfUserId);
        }
        final int _tmpIs_login;
        _tmpIs_login = _cursor.getInt(_cursorIndexOfIsLogin);
        // Any nonzero stored value counts as logged in, not just 1.
        _item.is_login = _tmpIs_login != 0;
        if (_cursor.isNull(_cursorIndexOfAnonymousToken)) {
          _item.anonymous_token = null;
        } else {
          _item.anonymous_token = _cursor.getString(_cursorIndexOfAnonymousToken);
        }
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _item.action = null;
        } else {
          _item.action = _cursor.getString(_cursorIndexOfAction);
        }
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _item.client_id = null;
        } else {
          _item.client_id = _cursor.getInt(_cursorIndexOfClientId);
        }
        if (_cursor.isNull(_cursorIndexOfPortalId)) {
          _item.portal_id = null;
        } else {
          _item.portal_id = _cursor.getInt(_cursorIndexOfPortalId);
        }
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _item.event_id = null;
        } else {
          _item.event_id = _cursor.getInt(_cursorIndexOfEventId);
        }
        if (_cursor.isNull(_cursorIndexOfDetailId)) {
          _item.detail_id = null;
        } else {
          _item.detail_id = _cursor.getInt(_cursorIndexOfDetailId);
        }
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _item.content_id = null;
        } else {
          _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        }
        if (_cursor.isNull(_cursorIndexOfPage)) {
          _item.page = null;
        } else {
          _item.page = _cursor.getString(_cursorIndexOfPage);
        }
        if (_cursor.isNull(_cursorIndexOfClickItem)) {
          _item.click_item = null;
        } else {
          _item.click_item = _cursor.getString(_cursorIndexOfClickItem);
        }
        if (_cursor.isNull(_cursorIndexOfClickItemValue)) {
          _item.click_item_value = null;
        } else {
          _item.click_item_value = _cursor.getString(_cursorIndexOfClickItemValue);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _item.device = null;
        } else {
          _item.device = _cursor.getString(_cursorIndexOfDevice);
        }
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item.url = null;
        } else {
          _item.url = _cursor.getString(_cursorIndexOfUrl);
        }
        if (_cursor.isNull(_cursorIndexOfActionTime)) {
          _item.action_time = null;
        } else {
          _item.action_time = _cursor.getString(_cursorIndexOfActionTime);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every field is stored as a primitive, a boxed number or a
   * string, so no type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
