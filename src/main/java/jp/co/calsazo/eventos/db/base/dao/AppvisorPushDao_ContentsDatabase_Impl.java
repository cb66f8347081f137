/*
 * Stores and reads rows of the appvisor_push_cooperation table in the RoomDatabase passed to the
 * constructor, and maps each row to an AppvisorPushEntity with pk_id, content_id and app_id. The
 * constructor prepares the three write statements once and the write methods reuse them, each
 * inside its own transaction so that a failure rolls back the whole call. Each read builds a fresh
 * query, walks a cursor and copies the columns into new entities. Every read closes its cursor and
 * releases its query in a finally block, so callers hold only the returned objects.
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

import jp.co.calsazo.eventos.db.base.entity.AppvisorPushEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppvisorPushDao_ContentsDatabase_Impl implements AppvisorPushDao {
  // Every statement in this class runs against this database, and the adapters below are bound to
  // it as well.
  private final RoomDatabase __db;

  // Upsert used by insert: binds each entity's three fields into the statement built at
  // construction.
  private final EntityInsertionAdapter<AppvisorPushEntity> __insertionAdapterOfAppvisorPushEntity;

  // Delete keyed on pk_id alone; the other fields of the passed entity play no part in which row
  // goes.
  private final EntityDeletionOrUpdateAdapter<AppvisorPushEntity> __deletionAdapterOfAppvisorPushEntity;

  // One parameterless DELETE shared across calls; deleteAll must acquire it and then release it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AppvisorPushDao_ContentsDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppvisorPushEntity = new EntityInsertionAdapter<AppvisorPushEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif sends a pk_id of 0 as NULL instead of 0, and any other pk_id is written as given.
        // Because of OR REPLACE, a row that clashes with a stored row replaces that row instead of
        // failing: an entity with pk_id 7 overwrites the stored conflicting row.
        return "INSERT OR REPLACE INTO `appvisor_push_cooperation` (`pk_id`,`content_id`,`app_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppvisorPushEntity value) {
        stmt.bindLong(1, value.pk_id);
        stmt.bindLong(2, value.content_id);
        // app_id is the only nullable field here, so it is bound as SQL NULL rather than passed to
        // bindString as null.
        if (value.app_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.app_id);
        }
      }
    };
    this.__deletionAdapterOfAppvisorPushEntity = new EntityDeletionOrUpdateAdapter<AppvisorPushEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `appvisor_push_cooperation` WHERE `pk_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppvisorPushEntity value) {
        // An entity whose pk_id matches no row deletes nothing and raises no error.
        stmt.bindLong(1, value.pk_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM appvisor_push_cooperation";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AppvisorPushEntity... appvisor_push) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // A single transaction covers the whole varargs array. If any row throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row of this call. An
    // empty array commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppvisorPushEntity.insert(appvisor_push);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AppvisorPushEntity appvisor_push) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAppvisorPushEntity.handle(appvisor_push);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after endTransaction in
    // finally, so it returns to the shared slot even when the delete throws.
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
  public List<AppvisorPushEntity> getAll() {
    final String _sql = "SELECT * FROM appvisor_push_cooperation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop; a missing column throws before
      // any row is read.
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
      // The list is presized to the row count. An empty table yields an empty list, never null.
      final List<AppvisorPushEntity> _result = new ArrayList<AppvisorPushEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppvisorPushEntity _item;
        _item = new AppvisorPushEntity();
        _item.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _item.app_id = null;
        } else {
          _item.app_id = _cursor.getString(_cursorIndexOfAppId);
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
  public AppvisorPushEntity getOne() {
    // LIMIT 1 without ORDER BY yields one arbitrary row, not a particular one.
    final String _sql = "SELECT * FROM appvisor_push_cooperation LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
      final AppvisorPushEntity _result;
      // moveToFirst is false only when no row came back, and the method then returns null.
      if(_cursor.moveToFirst()) {
        _result = new AppvisorPushEntity();
        _result.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _result.app_id = null;
        } else {
          _result.app_id = _cursor.getString(_cursorIndexOfAppId);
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
  public AppvisorPushEntity getByContentId(final int content_id) {
    final String _sql = "SELECT * FROM appvisor_push_cooperation WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // content_id fills the single placeholder. If several rows share it, only the first row the
    // cursor yields is returned; if none match, the result is null.
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
      final AppvisorPushEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new AppvisorPushEntity();
        _result.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _result.app_id = null;
        } else {
          _result.app_id = _cursor.getString(_cursorIndexOfAppId);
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

  // Returns an empty list: every column maps directly to an int or a String, so no type converters
  // are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
