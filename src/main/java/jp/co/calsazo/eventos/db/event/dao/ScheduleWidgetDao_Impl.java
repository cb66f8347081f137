/*
 * Stores and reads per-content display settings in the schedule_widget table, keyed by content_id,
 * through the RoomDatabase given to the constructor. Four boolean visibility flags are written as
 * 1 or 0 and read back with a non-zero test. The two text settings may be NULL in both directions,
 * and number_of_display is a plain integer. The constructor prepares an upsert, a delete by
 * content_id and a delete of every row, which insert, delete and deleteAll each run in their own
 * transaction. getAll maps every row to a new entity, while getByContentId maps at most one and
 * returns null when nothing matches.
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

import jp.co.calsazo.eventos.db.event.entity.ScheduleWidgetEntity;

@SuppressWarnings("unchecked")
public final class ScheduleWidgetDao_Impl implements ScheduleWidgetDao {
  private final RoomDatabase __db;

  /**
   * Upsert adapter: with OR REPLACE, inserting an entity whose content_id already has a row
   * replaces that row with the new values instead of failing.
   */
  private final EntityInsertionAdapter<ScheduleWidgetEntity> __insertionAdapterOfScheduleWidgetEntity;

  private final EntityDeletionOrUpdateAdapter<ScheduleWidgetEntity> __deletionAdapterOfScheduleWidgetEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ScheduleWidgetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScheduleWidgetEntity = new EntityInsertionAdapter<ScheduleWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // Unlike the category table, content_id is bound as given with no nullif, so a content_id
        // of 0 is stored as the key 0, not as a generated one.
        return "INSERT OR REPLACE INTO `schedule_widget` (`content_id`,`header_visible`,`display_type`,`filter_type`,`title_visible`,`image_visible`,`date_visible`,`remaining_visible`,`number_of_display`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
        final int _tmp;
        // SQLite has no boolean type, so each flag is bound as 1 for true and 0 for false; the
        // read methods reverse this with a non-zero test.
        _tmp = value.header_visible ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // A null display_type goes through bindNull because the Android bindString rejects null;
        // filter_type below is handled the same way.
        if (value.display_type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.display_type);
        }
        if (value.filter_type == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.filter_type);
        }
        final int _tmp_1;
        _tmp_1 = value.title_visible ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.image_visible ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.date_visible ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.remaining_visible ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        // number_of_display is parameter 9, the last one; every position here must stay in step
        // with the column order of the INSERT text.
        stmt.bindLong(9, value.number_of_display);
      }
    };
    this.__deletionAdapterOfScheduleWidgetEntity = new EntityDeletionOrUpdateAdapter<ScheduleWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches content_id alone, so any entity carrying that content_id removes the
        // stored row, whatever its other fields hold.
        return "DELETE FROM `schedule_widget` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM schedule_widget";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ScheduleWidgetEntity... list) {
    // One transaction covers the whole batch: either every settings row is written or, if one
    // throws, endTransaction runs without setTransactionSuccessful and none are kept.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScheduleWidgetEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ScheduleWidgetEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfScheduleWidgetEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The pooled delete statement is taken before the transaction and returned in finally after
    // endTransaction, so a failed delete still frees it for the next call.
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
  public List<ScheduleWidgetEntity> getAll() {
    final String _sql = "SELECT * FROM schedule_widget";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All nine indexes are resolved by name once; a renamed or missing column makes
      // getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfHeaderVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "header_visible");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "display_type");
      final int _cursorIndexOfFilterType = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_type");
      final int _cursorIndexOfTitleVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "title_visible");
      final int _cursorIndexOfImageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "image_visible");
      final int _cursorIndexOfDateVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "date_visible");
      final int _cursorIndexOfRemainingVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_visible");
      final int _cursorIndexOfNumberOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_display");
      final List<ScheduleWidgetEntity> _result = new ArrayList<ScheduleWidgetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleWidgetEntity _item;
        _item = new ScheduleWidgetEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        // A stored 1 reads as true and 0 as false, but any other non-zero value, such as 2, also
        // reads as true. The round trip is exact only for the 0 and 1 this class writes.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHeaderVisible);
        _item.header_visible = _tmp != 0;
        // isNull is checked first, so a NULL column gives a null field and stays distinct from an
        // empty string.
        if (_cursor.isNull(_cursorIndexOfDisplayType)) {
          _item.display_type = null;
        } else {
          _item.display_type = _cursor.getString(_cursorIndexOfDisplayType);
        }
        if (_cursor.isNull(_cursorIndexOfFilterType)) {
          _item.filter_type = null;
        } else {
          _item.filter_type = _cursor.getString(_cursorIndexOfFilterType);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTitleVisible);
        _item.title_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfImageVisible);
        _item.image_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDateVisible);
        _item.date_visible = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRemainingVisible);
        _item.remaining_visible = _tmp_4 != 0;
        _item.number_of_display = _cursor.getInt(_cursorIndexOfNumberOfDisplay);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ScheduleWidgetEntity getByContentId(final int content_id) {
    // content_id is bound as parameter 1 of the pooled query, which is released in the finally
    // block together with the cursor.
    final String _sql = "SELECT * FROM schedule_widget WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfHeaderVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "header_visible");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "display_type");
      final int _cursorIndexOfFilterType = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_type");
      final int _cursorIndexOfTitleVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "title_visible");
      final int _cursorIndexOfImageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "image_visible");
      final int _cursorIndexOfDateVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "date_visible");
      final int _cursorIndexOfRemainingVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_visible");
      final int _cursorIndexOfNumberOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_display");
      final ScheduleWidgetEntity _result;
      // Only the first matching row is read; if several matched, the rest are ignored. When
      // moveToFirst finds no row, the method returns null instead of throwing, so callers must
      // check for null.
      if(_cursor.moveToFirst()) {
        _result = new ScheduleWidgetEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHeaderVisible);
        _result.header_visible = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfDisplayType)) {
          _result.display_type = null;
        } else {
          _result.display_type = _cursor.getString(_cursorIndexOfDisplayType);
        }
        if (_cursor.isNull(_cursorIndexOfFilterType)) {
          _result.filter_type = null;
        } else {
          _result.filter_type = _cursor.getString(_cursorIndexOfFilterType);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTitleVisible);
        _result.title_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfImageVisible);
        _result.image_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDateVisible);
        _result.date_visible = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRemainingVisible);
        _result.remaining_visible = _tmp_4 != 0;
        _result.number_of_display = _cursor.getInt(_cursorIndexOfNumberOfDisplay);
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
   * Every column maps to an int, boolean or String, so no type converters are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
