/*
 * Stores and reads rows of the personal_inviting_event table (id, content_id, event_id) through
 * Room. The constructor builds an insert-or-replace, a delete by id, and a delete of all rows.
 * insert, delete and deleteAll wrap those in a transaction on the shared RoomDatabase. getAll and
 * getByContentId turn each cursor row into a fresh entity.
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

import jp.co.calsazo.eventos.db.portal.entity.PortalPersonalInvitingEventEntity;

public final class PortalPersonalInvitingEventDao_Impl implements PortalPersonalInvitingEventDao {
  /**
   * The database every method uses for its transaction or query.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PortalPersonalInvitingEventEntity> __insertionAdapterOfPortalPersonalInvitingEventEntity;

  private final EntityDeletionOrUpdateAdapter<PortalPersonalInvitingEventEntity> __deletionAdapterOfPortalPersonalInvitingEventEntity;

  /**
   * One prepared DELETE that deleteAll borrows and returns each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PortalPersonalInvitingEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPortalPersonalInvitingEventEntity = new EntityInsertionAdapter<PortalPersonalInvitingEventEntity>(__db) {
      @Override
      public String createQuery() {
        // Unlike the conditional-event insert, id is bound as given with no nullif. An id of 0 is
        // written as 0, so callers must set ids themselves. A row with the same key is replaced,
        // not rejected.
        return "INSERT OR REPLACE INTO `personal_inviting_event` (`id`,`content_id`,`event_id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalPersonalInvitingEventEntity value) {
        // The bound slots follow the column order: 1 id, 2 content_id, 3 event_id.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.event_id);
      }
    };
    this.__deletionAdapterOfPortalPersonalInvitingEventEntity = new EntityDeletionOrUpdateAdapter<PortalPersonalInvitingEventEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id of the passed entity decides which row is removed.
        return "DELETE FROM `personal_inviting_event` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalPersonalInvitingEventEntity value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM personal_inviting_event";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PortalPersonalInvitingEventEntity... entity) {
    // Throws if called from inside a suspending Room transaction, because this method blocks.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole varargs batch commits together. A failure on any entity skips
      // setTransactionSuccessful, so endTransaction discards every insert in the batch.
      __insertionAdapterOfPortalPersonalInvitingEventEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PortalPersonalInvitingEventEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row with entity.id. An id with no matching row is a silent no-op.
      __deletionAdapterOfPortalPersonalInvitingEventEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the try, and released after endTransaction in finally, so the shared
    // statement is always handed back.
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
  public List<PortalPersonalInvitingEventEntity> getAll() {
    final String _sql = "SELECT * FROM personal_inviting_event";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, without copying, and cannot be cancelled (null signal).
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once, and an absent column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      // Pre-sized to the row count. No rows gives an empty list rather than null.
      final List<PortalPersonalInvitingEventEntity> _result = new ArrayList<PortalPersonalInvitingEventEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PortalPersonalInvitingEventEntity _item;
        _item = new PortalPersonalInvitingEventEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.event_id = _cursor.getInt(_cursorIndexOfEventId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query goes back to Room's pool only after its cursor is closed.
      _statement.release();
    }
  }

  @Override
  public List<PortalPersonalInvitingEventEntity> getByContentId(final int contentId) {
    final String _sql = "SELECT * FROM personal_inviting_event WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the single placeholder. A contentId that matches nothing yields an empty list.
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final List<PortalPersonalInvitingEventEntity> _result = new ArrayList<PortalPersonalInvitingEventEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PortalPersonalInvitingEventEntity _item;
        _item = new PortalPersonalInvitingEventEntity();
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
    // All columns are plain ints, so no converters are needed.
    return Collections.emptyList();
  }
}
