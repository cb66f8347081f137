/*
 * Stores and reads rows of the schedule_widget_category table, each pairing a content_id with a
 * category_id under a pk_id key, through the RoomDatabase passed to the constructor. The
 * constructor builds three reusable statements: an upsert, a delete by pk_id and a delete of every
 * row. insert, delete and deleteAll each run one of these inside its own transaction. getAll and
 * getByContentId run fresh queries and copy each cursor row into a new entity. Each cursor, pooled
 * query and shared statement is given back in a finally block, so an exception does not hold it.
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

import jp.co.calsazo.eventos.db.event.entity.ScheduleWidgetCategoryEntity;

@SuppressWarnings("unchecked")
public final class ScheduleWidgetCategoryDao_Impl implements ScheduleWidgetCategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ScheduleWidgetCategoryEntity> __insertionAdapterOfScheduleWidgetCategoryEntity;

  private final EntityDeletionOrUpdateAdapter<ScheduleWidgetCategoryEntity> __deletionAdapterOfScheduleWidgetCategoryEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ScheduleWidgetCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScheduleWidgetCategoryEntity = new EntityInsertionAdapter<ScheduleWidgetCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a pk_id of 0 into NULL, so SQLite assigns a new rowid when pk_id is
        // an INTEGER PRIMARY KEY. For example, pk_id 0 gets a fresh id, while pk_id 7 makes OR
        // REPLACE drop any row already holding key 7 before inserting the new values.
        return "INSERT OR REPLACE INTO `schedule_widget_category` (`pk_id`,`content_id`,`category_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleWidgetCategoryEntity value) {
        // Parameter positions 1 to 3 must follow the column order in the INSERT text; reordering
        // either side silently stores values in the wrong columns.
        stmt.bindLong(1, value.pk_id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.category_id);
      }
    };
    this.__deletionAdapterOfScheduleWidgetCategoryEntity = new EntityDeletionOrUpdateAdapter<ScheduleWidgetCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Only pk_id identifies the row, so the other fields of the passed entity are ignored, and
        // a pk_id that matches no row deletes nothing.
        return "DELETE FROM `schedule_widget_category` WHERE `pk_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleWidgetCategoryEntity value) {
        stmt.bindLong(1, value.pk_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM schedule_widget_category";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ScheduleWidgetCategoryEntity... list) {
    // The whole varargs batch runs in one transaction and is all-or-nothing: if any row throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row. An empty array
    // commits an empty transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScheduleWidgetCategoryEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ScheduleWidgetCategoryEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfScheduleWidgetCategoryEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released only after
    // endTransaction, in the finally block, so the compiled statement stays reusable even when the
    // delete throws.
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
  public List<ScheduleWidgetCategoryEntity> getAll() {
    final String _sql = "SELECT * FROM schedule_widget_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop; getColumnIndexOrThrow throws if
      // the result lacks one of these columns.
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      // The list is presized from the cursor's row count; a table with no rows yields an empty
      // list, never null.
      final List<ScheduleWidgetCategoryEntity> _result = new ArrayList<ScheduleWidgetCategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleWidgetCategoryEntity _item;
        _item = new ScheduleWidgetCategoryEntity();
        _item.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.category_id = _cursor.getInt(_cursorIndexOfCategoryId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ScheduleWidgetCategoryEntity> getByContentId(final int content_id) {
    // Uses the same row mapping as getAll, limited to rows whose content_id equals the argument.
    // Any number of rows may match, and none gives an empty list.
    final String _sql = "SELECT * FROM schedule_widget_category WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final List<ScheduleWidgetCategoryEntity> _result = new ArrayList<ScheduleWidgetCategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleWidgetCategoryEntity _item;
        _item = new ScheduleWidgetCategoryEntity();
        _item.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.category_id = _cursor.getInt(_cursorIndexOfCategoryId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, since every column binds as a long and reads back as an int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
