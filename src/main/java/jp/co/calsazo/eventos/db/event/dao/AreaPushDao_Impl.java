/*
 * Backs the area push DAO with two tables: area_push_base for a single row that carries a
 * permission prompt, and area_pushes for location-based push entries. The constructor builds two
 * insert-or-replace adapters and two delete-everything statements, one of each per table, which
 * the write methods reuse. Each write runs in its own transaction that rolls back if the statement
 * throws. The three reads over area_pushes return only rows with enabled set to 1, so a stored but
 * disabled entry never comes back from any of them. getBase reads just the first base row.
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

import jp.co.calsazo.eventos.db.event.entity.AreaPushBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.AreaPushEntity;

public final class AreaPushDao_Impl implements AreaPushDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AreaPushBaseEntity> __insertionAdapterOfAreaPushBaseEntity;

  private final EntityInsertionAdapter<AreaPushEntity> __insertionAdapterOfAreaPushEntity;

  /**
   * Clears area_pushes and is kept separate from the base-table statement, so the two tables can
   * be emptied independently.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBaseAll;

  public AreaPushDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAreaPushBaseEntity = new EntityInsertionAdapter<AreaPushBaseEntity>(__db) {
      @Override
      public String createQuery() {
        // A base row that clashes with a stored one on a unique constraint is replaced instead of
        // causing the insert to fail.
        return "INSERT OR REPLACE INTO `area_push_base` (`content_id`,`permission_prompt`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AreaPushBaseEntity value) {
        stmt.bindLong(1, value.content_id);
        if (value.permission_prompt == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.permission_prompt);
        }
      }
    };
    this.__insertionAdapterOfAreaPushEntity = new EntityInsertionAdapter<AreaPushEntity>(__db) {
      @Override
      public String createQuery() {
        // Eleven placeholders, bound below in this exact order; adding a column means changing the
        // list, the placeholder count and the bind positions together.
        return "INSERT OR REPLACE INTO `area_pushes` (`area_push_id`,`enabled`,`longitude`,`latitude`,`enable_notification_datetime`,`notification_range`,`title`,`notification_message`,`url`,`notification_start_time`,`notification_end_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AreaPushEntity value) {
        stmt.bindLong(1, value.area_push_id);
        final int _tmp;
        // enabled is stored as 1 or 0, and the read queries filter on enabled = 1, so true is the
        // only value those reads return.
        _tmp = value.enabled ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Coordinates are bound as REAL values and read back with getDouble, so no precision is
        // lost between write and read.
        stmt.bindDouble(3, value.longitude);
        stmt.bindDouble(4, value.latitude);
        final int _tmp_1;
        // Stored the same way as enabled: 1 for true and 0 for false.
        _tmp_1 = value.enable_notification_datetime ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        stmt.bindLong(6, value.notification_range);
        if (value.title == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.title);
        }
        if (value.notification_message == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.notification_message);
        }
        if (value.url == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.url);
        }
        // The start and end times are nullable Longs: a null is stored as SQL NULL and read back
        // as null, not as zero.
        if (value.notification_start_time == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.notification_start_time);
        }
        if (value.notification_end_time == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.notification_end_time);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM area_pushes";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBaseAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM area_push_base";
        return _query;
      }
    };
  }

  @Override
  public void insertBase(final AreaPushBaseEntity... base) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The varargs batch is committed as a whole; a failure on any entity rolls back all of them.
      __insertionAdapterOfAreaPushBaseEntity.insert(base);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<AreaPushEntity> contents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so it is stored completely or not at all;
      // an empty list commits with no rows written.
      __insertionAdapterOfAreaPushEntity.insert(contents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally, so it goes
    // back to the shared pool even if the delete throws.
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
  public void deleteBaseAll() {
    __db.assertNotSuspendingTransaction();
    // Empties only area_push_base; area_pushes is left untouched and needs deleteAll.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBaseAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBaseAll.release(_stmt);
    }
  }

  @Override
  public AreaPushBaseEntity getBase() {
    // LIMIT 1 with no ORDER BY returns one row, but the query does not fix which row that is when
    // several exist.
    final String _sql = "SELECT * FROM area_push_base LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfPermissionPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "permission_prompt");
      final AreaPushBaseEntity _result;
      // An empty base table gives null rather than a default entity.
      if(_cursor.moveToFirst()) {
        _result = new AreaPushBaseEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfPermissionPrompt)) {
          _result.permission_prompt = null;
        } else {
          _result.permission_prompt = _cursor.getString(_cursorIndexOfPermissionPrompt);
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
  public List<AreaPushEntity> getEnabledAreaPushes() {
    // Disabled rows are filtered out in SQL, so every entity returned has enabled set to true.
    final String _sql = "SELECT * FROM area_pushes WHERE enabled = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAreaPushId = CursorUtil.getColumnIndexOrThrow(_cursor, "area_push_id");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfEnableNotificationDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_notification_datetime");
      final int _cursorIndexOfNotificationRange = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_range");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfNotificationMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_message");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfNotificationStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_start_time");
      final int _cursorIndexOfNotificationEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_end_time");
      // The list is pre-sized to the row count; when no row matches, an empty list is returned
      // rather than null.
      final List<AreaPushEntity> _result = new ArrayList<AreaPushEntity>(_cursor.getCount());
      // moveToNext starts from before the first row, so the first call lands on row one and the
      // loop ends after the last row.
      while(_cursor.moveToNext()) {
        final AreaPushEntity _item;
        _item = new AreaPushEntity();
        _item.area_push_id = _cursor.getInt(_cursorIndexOfAreaPushId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        _item.enabled = _tmp != 0;
        _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnableNotificationDatetime);
        // Any non-zero value reads as true, matching the 1 or 0 written by the insert adapter.
        _item.enable_notification_datetime = _tmp_1 != 0;
        _item.notification_range = _cursor.getInt(_cursorIndexOfNotificationRange);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfNotificationMessage)) {
          _item.notification_message = null;
        } else {
          _item.notification_message = _cursor.getString(_cursorIndexOfNotificationMessage);
        }
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item.url = null;
        } else {
          _item.url = _cursor.getString(_cursorIndexOfUrl);
        }
        // isNull is checked first so that a missing time stays null; getLong alone would turn it
        // into 0.
        if (_cursor.isNull(_cursorIndexOfNotificationStartTime)) {
          _item.notification_start_time = null;
        } else {
          _item.notification_start_time = _cursor.getLong(_cursorIndexOfNotificationStartTime);
        }
        if (_cursor.isNull(_cursorIndexOfNotificationEndTime)) {
          _item.notification_end_time = null;
        } else {
          _item.notification_end_time = _cursor.getLong(_cursorIndexOfNotificationEndTime);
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
  public AreaPushEntity getById(final int areaPushId) {
    // The enabled filter applies here too, so an id that exists but is disabled gives null, the
    // same as an id that does not exist.
    final String _sql = "SELECT * FROM area_pushes WHERE enabled = 1 and area_push_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholder indexes start at 1; areaPushId fills the single ? in the query.
    _statement.bindLong(_argIndex, areaPushId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAreaPushId = CursorUtil.getColumnIndexOrThrow(_cursor, "area_push_id");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfEnableNotificationDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_notification_datetime");
      final int _cursorIndexOfNotificationRange = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_range");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfNotificationMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_message");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfNotificationStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_start_time");
      final int _cursorIndexOfNotificationEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_end_time");
      final AreaPushEntity _result;
      // At most one row is read, and any further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new AreaPushEntity();
        _result.area_push_id = _cursor.getInt(_cursorIndexOfAreaPushId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        _result.enabled = _tmp != 0;
        _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnableNotificationDatetime);
        _result.enable_notification_datetime = _tmp_1 != 0;
        _result.notification_range = _cursor.getInt(_cursorIndexOfNotificationRange);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfNotificationMessage)) {
          _result.notification_message = null;
        } else {
          _result.notification_message = _cursor.getString(_cursorIndexOfNotificationMessage);
        }
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _result.url = null;
        } else {
          _result.url = _cursor.getString(_cursorIndexOfUrl);
        }
        if (_cursor.isNull(_cursorIndexOfNotificationStartTime)) {
          _result.notification_start_time = null;
        } else {
          _result.notification_start_time = _cursor.getLong(_cursorIndexOfNotificationStartTime);
        }
        if (_cursor.isNull(_cursorIndexOfNotificationEndTime)) {
          _result.notification_end_time = null;
        } else {
          _result.notification_end_time = _cursor.getLong(_cursorIndexOfNotificationEndTime);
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
  public boolean getEnabled() {
    // Counts rows in SQL rather than loading them; the count is then turned into a yes or no
    // answer.
    final String _sql = "SELECT count(*) FROM area_pushes WHERE enabled = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // A count query always yields one row, so the else branch only guards the cursor call.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // Any positive count means true: 3 enabled rows give true and 0 gives false.
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are listed, since every field is bound and read with the plain cursor and
   * statement methods above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
