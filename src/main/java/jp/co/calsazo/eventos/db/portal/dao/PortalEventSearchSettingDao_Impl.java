/*
 * Stores and reads rows of the portal_event_search_setting table through Room, each row holding a
 * content_id and one boolean flag saved as 1 or 0. The constructor compiles the insert-or-replace,
 * delete-by-content_id and delete-all statements once. Each write method then runs one of them
 * inside its own transaction. getByContentId reads one row back with the inverse conversion and
 * returns null when nothing matches.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.portal.entity.PortalEventSearchSettingEntity;

@SuppressWarnings("unchecked")
public final class PortalEventSearchSettingDao_Impl implements PortalEventSearchSettingDao {
  /**
   * Database that every statement, query and transaction in this class runs against; the three
   * statement holders below are also built on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PortalEventSearchSettingEntity> __insertionAdapterOfPortalEventSearchSettingEntity;

  private final EntityDeletionOrUpdateAdapter<PortalEventSearchSettingEntity> __deletionAdapterOfPortalEventSearchSettingEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PortalEventSearchSettingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPortalEventSearchSettingEntity = new EntityInsertionAdapter<PortalEventSearchSettingEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an entity that conflicts with a stored row on a unique key overwrites
        // that row instead of raising an error.
        return "INSERT OR REPLACE INTO `portal_event_search_setting` (`content_id`,`is_inviting_event_only`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalEventSearchSettingEntity value) {
        stmt.bindLong(1, value.content_id);
        final int _tmp;
        // SQLite has no boolean type, so true is bound as 1 and false as 0; getByContentId
        // reverses this mapping.
        _tmp = value.is_inviting_event_only ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    this.__deletionAdapterOfPortalEventSearchSettingEntity = new EntityDeletionOrUpdateAdapter<PortalEventSearchSettingEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `portal_event_search_setting` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalEventSearchSettingEntity value) {
        // Only content_id is bound, so deletion matches on that column alone and ignores the flag;
        // an entity with no matching row deletes nothing.
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM portal_event_search_setting";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PortalEventSearchSettingEntity entities) {
    __db.assertNotSuspendingTransaction();
    // Because of the transaction, an exception skips setTransactionSuccessful, and endTransaction
    // in the finally block then rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPortalEventSearchSettingEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PortalEventSearchSettingEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPortalEventSearchSettingEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is shared across calls, so it is released in the finally block, after
    // the transaction ends, to let the next caller acquire it.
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
  public PortalEventSearchSettingEntity getByContentId(final int content_id) {
    final String _sql = "SELECT * FROM portal_event_search_setting WHERE content_id=?";
    // Pooled query with one argument slot, filled just below; the finally block returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsInvitingEventOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "is_inviting_event_only");
      final PortalEventSearchSettingEntity _result;
      // Only the first matching row is read; with no match the result is null rather than an empty
      // entity.
      if(_cursor.moveToFirst()) {
        _result = new PortalEventSearchSettingEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsInvitingEventOnly);
        // Any nonzero stored value reads as true, e.g. 1 gives true and 0 gives false.
        _result.is_inviting_event_only = _tmp != 0;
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
   * Empty because every column maps straight to an int or a boolean, so no type converter is
   * involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
