/*
 * Gives the appvisor_push_cooperation table of the RoomDatabase passed to the constructor the same
 * upsert, delete and read operations over AppvisorPushEntity rows. Writes reuse statements
 * prepared in the constructor and run each call in its own transaction, so a thrown exception
 * commits nothing. Reads run a new query, map each cursor row field by field, and close the cursor
 * and release the query in finally blocks.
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
public final class AppvisorPushDao_PortalDatabase_Impl implements AppvisorPushDao {
  // The database that owns the table; the adapters and the shared statement are all tied to it.
  private final RoomDatabase __db;

  // The upsert adapter that insert passes each entity to.
  private final EntityInsertionAdapter<AppvisorPushEntity> __insertionAdapterOfAppvisorPushEntity;

  // The delete adapter that matches rows by pk_id only.
  private final EntityDeletionOrUpdateAdapter<AppvisorPushEntity> __deletionAdapterOfAppvisorPushEntity;

  // The reusable DELETE-all statement, borrowed by deleteAll and handed back afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AppvisorPushDao_PortalDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppvisorPushEntity = new EntityInsertionAdapter<AppvisorPushEntity>(__db) {
      @Override
      public String createQuery() {
        // A pk_id of 0 goes in as NULL through nullif, while other values are kept. OR REPLACE
        // makes a clashing row overwrite the stored one: inserting pk_id 4 twice leaves one row
        // holding the second call's content_id and app_id.
        return "INSERT OR REPLACE INTO `appvisor_push_cooperation` (`pk_id`,`content_id`,`app_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppvisorPushEntity value) {
        stmt.bindLong(1, value.pk_id);
        stmt.bindLong(2, value.content_id);
        // A null app_id must be bound with bindNull, since bindString takes no null.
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
        // Only pk_id is bound; a pk_id with no matching row deletes nothing.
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
    // Room's check that this blocking method is not called from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction wraps all entities of the call: an exception on any one skips
    // setTransactionSuccessful, and endTransaction rolls them all back.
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
    // Released only after endTransaction, inside finally, so the shared statement is freed even
    // when executeUpdateDelete throws.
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
      // The indexes are looked up by name once; getColumnIndexOrThrow fails fast if the table
      // lacks a column.
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
      // Capacity is taken from the cursor's count, and an empty table returns an empty list rather
      // than null.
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
    // There is no ORDER BY, so which row LIMIT 1 picks is not fixed; an empty table gives null.
    final String _sql = "SELECT * FROM appvisor_push_cooperation LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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

  @Override
  public AppvisorPushEntity getByContentId(final int content_id) {
    final String _sql = "SELECT * FROM appvisor_push_cooperation WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder takes content_id. Only the first matching row is mapped, and no match
    // gives null.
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

  // The list is empty because each field reads and binds as a plain int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
