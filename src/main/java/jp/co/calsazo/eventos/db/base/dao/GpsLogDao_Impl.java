/*
 * Stores GPS log rows and maintains them in bulk: it can insert a list, read up to a limit, delete
 * given rows, add one to error_count on every row, delete rows whose count has reached a
 * threshold, or clear the table. Each write runs its statement inside one transaction, so a
 * failure part-way rolls back everything that call did. The fixed UPDATE and DELETE statements are
 * built once in the constructor, then borrowed and returned on each call. Reads use pooled one-off
 * queries and close their cursor before returning. After insert, error_count changes here only
 * through incrementErrorCount.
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

import jp.co.calsazo.eventos.db.base.entity.GpsLogEntity;

/**
 * Room DAO for the `gps_log` table. Every write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GpsLogDao_Impl implements GpsLogDao {
  // The database that every statement runs on; its beginTransaction and endTransaction calls
  // bracket each write.
  private final RoomDatabase __db;

  // Shared by every insert call; it binds the nine columns in the order of its INSERT column list.
  private final EntityInsertionAdapter<GpsLogEntity> __insertionAdapterOfGpsLogEntity;

  private final EntityDeletionOrUpdateAdapter<GpsLogEntity> __deletionAdapterOfGpsLogEntity;

  // Built once and reused. acquire hands out the compiled statement, and release must follow,
  // which each caller below does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfIncrementErrorCount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLogsOverMaxErrorCount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GpsLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGpsLogEntity = new EntityInsertionAdapter<GpsLogEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL in place of an id of 0, so an entity whose id was never set is
        // not written under key 0. OR REPLACE makes a row that clashes with an existing row on a
        // unique key overwrite that row instead of failing.
        return "INSERT OR REPLACE INTO `gps_log` (`id`,`error_count`,`event_id`,`content_id`,`user_id`,`is_publish`,`datetime`,`longitude`,`latitude`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GpsLogEntity value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.error_count);
        stmt.bindLong(3, value.event_id);
        stmt.bindLong(4, value.content_id);
        stmt.bindLong(5, value.user_id);
        stmt.bindLong(6, value.is_publish);
        // datetime is the only nullable column bound here. A null string becomes SQL NULL, and get
        // reads it back as null.
        if (value.datetime == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.datetime);
        }
        stmt.bindDouble(8, value.longitude);
        stmt.bindDouble(9, value.latitude);
      }
    };
    this.__deletionAdapterOfGpsLogEntity = new EntityDeletionOrUpdateAdapter<GpsLogEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `gps_log` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GpsLogEntity value) {
        // Only the id is bound, so the other fields of the entity play no part in which row is
        // deleted.
        stmt.bindLong(1, value.id);
      }
    };
    this.__preparedStmtOfIncrementErrorCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row gains one. Example: rows with counts 0, 1 and 2
        // become 1, 2 and 3 after a single call.
        final String _query = "UPDATE gps_log SET error_count = error_count + 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLogsOverMaxErrorCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes rows at the threshold as well as above it. Example: with maxErrorCount 3 and
        // rows counting 1, 3 and 5, only the row with 1 is kept.
        final String _query = "DELETE FROM gps_log WHERE error_count >= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM gps_log";
        return _query;
      }
    };
  }

  @Override
  public void incrementErrorCount() {
    // Room's guard against calling this blocking method from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only after
    // endTransaction, both inside finally, so it returns for reuse even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementErrorCount.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Marking success before endTransaction commits the update. If executeUpdateDelete throws,
      // this line is skipped and endTransaction rolls the update back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfIncrementErrorCount.release(_stmt);
    }
  }

  @Override
  public void deleteLogsOverMaxErrorCount(final int maxErrorCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLogsOverMaxErrorCount.acquire();
    int _argIndex = 1;
    // The threshold fills the single placeholder of the shared DELETE and is bound again on every
    // call.
    _stmt.bindLong(_argIndex, maxErrorCount);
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
      // Clears every row, whatever its error_count.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insert(final List<GpsLogEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity in the list is bound and executed in turn inside one transaction, so either
      // all are stored or, on an exception, none are. An empty list commits an empty transaction.
      __insertionAdapterOfGpsLogEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GpsLogEntity> get(final int limit) {
    // There is no ORDER BY, so SQLite decides which rows come back. Under SQLite's LIMIT rules, 0
    // returns no rows and a negative limit returns every row.
    final String _sql = "SELECT * FROM gps_log LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // limit widens to long and is the only argument of the pooled query.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    // The query runs straight against the database. The cursor is closed in the finally block
    // below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name once, before the loop, so a missing column throws before any row
      // is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfErrorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "error_count");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfIsPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "is_publish");
      final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      // The list is sized from the cursor's row count, so it never needs to grow; an empty table
      // gives an empty list, not null.
      final List<GpsLogEntity> _result = new ArrayList<GpsLogEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GpsLogEntity _item;
        _item = new GpsLogEntity();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        // error_count and the three ids are read back as int, although insert binds them through
        // bindLong.
        _item.error_count = _cursor.getInt(_cursorIndexOfErrorCount);
        _item.event_id = _cursor.getInt(_cursorIndexOfEventId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.user_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.is_publish = _cursor.getInt(_cursorIndexOfIsPublish);
        // A NULL datetime is mapped to null explicitly, mirroring the null check on insert.
        if (_cursor.isNull(_cursorIndexOfDatetime)) {
          _item.datetime = null;
        } else {
          _item.datetime = _cursor.getString(_cursorIndexOfDatetime);
        }
        // Coordinates are read as doubles, matching bindDouble on insert.
        _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteLogs(final List<GpsLogEntity> logs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by id, one entity at a time, inside a single transaction. An entity whose id is
      // not in the table deletes nothing and raises nothing.
      __deletionAdapterOfGpsLogEntity.handleMultiple(logs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list because no column of this table passes through a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
