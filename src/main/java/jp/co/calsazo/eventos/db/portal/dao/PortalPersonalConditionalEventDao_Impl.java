/*
 * Stores and reads rows of the personal_conditional_event table (id, content_id, event_id) through
 * Room. The constructor builds three reusable SQL pieces: an insert that replaces on conflict, a
 * delete by id, and a delete of every row. The write methods run those pieces inside a transaction
 * on the shared RoomDatabase. The two read methods run a pooled query and copy each cursor row
 * into a new entity.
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

import jp.co.calsazo.eventos.db.portal.entity.PortalPersonalConditionalEventEntity;

public final class PortalPersonalConditionalEventDao_Impl implements PortalPersonalConditionalEventDao {
  /**
   * The shared database behind every adapter and query; each method checks, opens and ends its
   * transaction or cursor on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PortalPersonalConditionalEventEntity> __insertionAdapterOfPortalPersonalConditionalEventEntity;

  private final EntityDeletionOrUpdateAdapter<PortalPersonalConditionalEventEntity> __deletionAdapterOfPortalPersonalConditionalEventEntity;

  /**
   * Compiled once here and handed out through acquire/release, so repeated deleteAll calls reuse
   * one statement rather than preparing SQL each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PortalPersonalConditionalEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPortalPersonalConditionalEventEntity = new EntityInsertionAdapter<PortalPersonalConditionalEventEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL. An entity whose id was never set (0) therefore
        // lets SQLite choose the key when id is an integer primary key, while any nonzero id is
        // written as given and replaces an existing row with that id.
        return "INSERT OR REPLACE INTO `personal_conditional_event` (`id`,`content_id`,`event_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalPersonalConditionalEventEntity value) {
        // The binding order must match the column list above: slot 1 id, slot 2 content_id, slot 3
        // event_id.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.event_id);
      }
    };
    this.__deletionAdapterOfPortalPersonalConditionalEventEntity = new EntityDeletionOrUpdateAdapter<PortalPersonalConditionalEventEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so content_id and event_id in the passed entity have no effect on
        // which row is removed.
        return "DELETE FROM `personal_conditional_event` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalPersonalConditionalEventEntity value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM personal_conditional_event";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PortalPersonalConditionalEventEntity... entity) {
    // Room's guard that throws if this blocking call is made while a suspending transaction holds
    // the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in under one transaction. If any insert throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back the whole batch. An empty array commits nothing.
      __insertionAdapterOfPortalPersonalConditionalEventEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PortalPersonalConditionalEventEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row whose id equals entity.id. If no row has that id, nothing changes and no
      // error is raised.
      __deletionAdapterOfPortalPersonalConditionalEventEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally after
    // endTransaction, so it returns to the shared slot even when the delete throws.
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
  public List<PortalPersonalConditionalEventEntity> getAll() {
    final String _sql = "SELECT * FROM personal_conditional_event";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory first, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop. A missing column throws here instead
      // of yielding wrong data per row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      // Sized from the row count so the list does not grow while rows are added. An empty table
      // returns an empty list, never null.
      final List<PortalPersonalConditionalEventEntity> _result = new ArrayList<PortalPersonalConditionalEventEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PortalPersonalConditionalEventEntity _item;
        _item = new PortalPersonalConditionalEventEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.event_id = _cursor.getInt(_cursorIndexOfEventId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query object is given back only after the cursor that used it is closed, and
      // this happens on both normal return and exception.
      _statement.release();
    }
  }

  @Override
  public List<PortalPersonalConditionalEventEntity> getByContentId(final int contentId) {
    final String _sql = "SELECT * FROM personal_conditional_event WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // contentId fills the only placeholder, at index 1. Every matching row is returned, or an
    // empty list if none match.
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final List<PortalPersonalConditionalEventEntity> _result = new ArrayList<PortalPersonalConditionalEventEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PortalPersonalConditionalEventEntity _item;
        _item = new PortalPersonalConditionalEventEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.event_id = _cursor.getInt(_cursorIndexOfEventId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // The entity has only int columns, so no type converters are required.
    return Collections.emptyList();
  }
}
