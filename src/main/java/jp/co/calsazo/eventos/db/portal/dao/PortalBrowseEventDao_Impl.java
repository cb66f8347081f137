/*
 * Implements the browse-history DAO on a RoomDatabase. The constructor builds three statement
 * helpers once: an insert-or-replace adapter, a delete-by-key adapter and a shared DELETE-all
 * statement. The write methods run these inside a transaction. The two reads bind a query, walk a
 * Cursor and copy event_id and browse_date into new entities. Each DAO method first asserts it is
 * not inside a suspending transaction, and releases what it acquires in finally.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.portal.entity.PortalBrowseEventEntity;

/**
 * Room DAO for portal_browse_event, one row per event_id; browsing an event again replaces its row
 * and so its browse_date. Lists come newest first.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PortalBrowseEventDao_Impl implements PortalBrowseEventDao {
  // Database the helpers below are bound to; it also supplies the transaction calls.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PortalBrowseEventEntity> __insertionAdapterOfPortalBrowseEventEntity;

  private final EntityDeletionOrUpdateAdapter<PortalBrowseEventEntity> __deletionAdapterOfPortalBrowseEventEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PortalBrowseEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPortalBrowseEventEntity = new EntityInsertionAdapter<PortalBrowseEventEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL instead of 0 for event_id, so an entity left at the default 0
        // never stores id 0. OR REPLACE makes a clash on a unique key replace the old row instead
        // of failing.
        return "INSERT OR REPLACE INTO `portal_browse_event` (`event_id`,`browse_date`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalBrowseEventEntity value) {
        // Both values are bound as longs, in the same order as the column list above.
        stmt.bindLong(1, value.event_id);
        stmt.bindLong(2, value.browse_date);
      }
    };
    this.__deletionAdapterOfPortalBrowseEventEntity = new EntityDeletionOrUpdateAdapter<PortalBrowseEventEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by event_id only; the entity's browse_date plays no part.
        return "DELETE FROM `portal_browse_event` WHERE `event_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalBrowseEventEntity value) {
        stmt.bindLong(1, value.event_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Kept in a shared statement, so repeated deleteAll calls reuse one compiled statement.
        final String _query = "DELETE FROM portal_browse_event";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // Fails fast if called from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement, and it must be released in finally so later calls
    // can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the returned count is not used.
      _stmt.executeUpdateDelete();
      // Without this mark, endTransaction rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      // The transaction ends first and the statement is returned after; both run even when the
      // delete throws.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insert(final PortalBrowseEventEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in one transaction, so if any insert throws, none of them is kept. Empty
      // varargs commit nothing.
      __insertionAdapterOfPortalBrowseEventEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PortalBrowseEventEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row whose event_id matches; when none matches, zero rows change and no error
      // is raised.
      __deletionAdapterOfPortalBrowseEventEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PortalBrowseEventEntity> getList() {
    // Newest first; rows with equal browse_date come back in no fixed order.
    final String _sql = "SELECT * FROM portal_browse_event ORDER BY browse_date DESC";
    // There are no arguments to bind; the pooled query goes back through release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, and a missing column throws instead of
      // reading the wrong one.
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfBrowseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "browse_date");
      // Sized from the row count; an empty table gives an empty list, not null.
      final List<PortalBrowseEventEntity> _result = new ArrayList<PortalBrowseEventEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PortalBrowseEventEntity _item;
        _item = new PortalBrowseEventEntity();
        // event_id is read back as an int and browse_date as a long.
        _item.event_id = _cursor.getInt(_cursorIndexOfEventId);
        _item.browse_date = _cursor.getLong(_cursorIndexOfBrowseDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released whether or not reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PortalBrowseEventEntity getTargetData(final int preservable_events) {
    // OFFSET skips the newest preservable_events rows and LIMIT 1 takes the next one. With browse
    // dates 50, 40 and 30 and preservable_events 2, the row with 30 comes back; with 3 or more,
    // the result is null.
    final String _sql = "SELECT * FROM portal_browse_event ORDER BY browse_date DESC LIMIT 1 OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int fills the single placeholder as a long.
    _statement.bindLong(_argIndex, preservable_events);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfBrowseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "browse_date");
      final PortalBrowseEventEntity _result;
      // moveToFirst is false when the offset runs past the last row, and the result is then null.
      if(_cursor.moveToFirst()) {
        _result = new PortalBrowseEventEntity();
        _result.event_id = _cursor.getInt(_cursorIndexOfEventId);
        _result.browse_date = _cursor.getLong(_cursorIndexOfBrowseDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because both columns bind directly as longs.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
