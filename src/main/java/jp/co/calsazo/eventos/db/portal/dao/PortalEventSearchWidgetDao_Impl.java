/*
 * Keeps rows of the portal_event_search_widget table through Room, each a content_id with a
 * nullable place_holder text. The constructor compiles the insert-or-replace, delete-by-content_id
 * and delete-all statements once, and every write method wraps its statement in its own
 * transaction. getAll maps every row to a fresh entity. getByContentId maps only the first match
 * and returns null when there is none. Reads mirror the binding rules, so a null place_holder
 * written by insert comes back as null.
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

import jp.co.calsazo.eventos.db.portal.entity.PortalEventSearchWidgetEntity;

@SuppressWarnings("unchecked")
public final class PortalEventSearchWidgetDao_Impl implements PortalEventSearchWidgetDao {
  /**
   * Database behind every statement and query here; the adapters below are bound to it as well.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PortalEventSearchWidgetEntity> __insertionAdapterOfPortalEventSearchWidgetEntity;

  private final EntityDeletionOrUpdateAdapter<PortalEventSearchWidgetEntity> __deletionAdapterOfPortalEventSearchWidgetEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PortalEventSearchWidgetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPortalEventSearchWidgetEntity = new EntityInsertionAdapter<PortalEventSearchWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an entity that conflicts with a stored row on a unique key replace that
        // row instead of failing the insert.
        return "INSERT OR REPLACE INTO `portal_event_search_widget` (`content_id`,`place_holder`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalEventSearchWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
        // A null place_holder is bound explicitly as SQL NULL, and the read methods turn that NULL
        // back into null.
        if (value.place_holder == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.place_holder);
        }
      }
    };
    this.__deletionAdapterOfPortalEventSearchWidgetEntity = new EntityDeletionOrUpdateAdapter<PortalEventSearchWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `portal_event_search_widget` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalEventSearchWidgetEntity value) {
        // Deletion matches on content_id only; place_holder is never compared, so an entity with a
        // stale text still deletes its row.
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM portal_event_search_widget";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PortalEventSearchWidgetEntity... entities) {
    __db.assertNotSuspendingTransaction();
    // All given entities go through one transaction, so a failure on any of them rolls back those
    // already inserted; an empty array inserts nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPortalEventSearchWidgetEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PortalEventSearchWidgetEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPortalEventSearchWidgetEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared compiled statement is reused between calls and must be released in the finally
    // block so another caller can acquire it.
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
  public List<PortalEventSearchWidgetEntity> getAll() {
    final String _sql = "SELECT * FROM portal_event_search_widget";
    // No argument slots are needed, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once, before the loop; a missing column throws here instead of
      // partway through the rows.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "place_holder");
      // The list is presized to the row count, and it stays empty, not null, when the table has no
      // rows.
      final List<PortalEventSearchWidgetEntity> _result = new ArrayList<PortalEventSearchWidgetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PortalEventSearchWidgetEntity _item;
        _item = new PortalEventSearchWidgetEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        // The isNull check keeps a stored NULL as null in the entity, matching how bind writes a
        // null place_holder.
        if (_cursor.isNull(_cursorIndexOfPlaceHolder)) {
          _item.place_holder = null;
        } else {
          _item.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder);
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
  public PortalEventSearchWidgetEntity getByContentId(final int content_id) {
    final String _sql = "SELECT * FROM portal_event_search_widget WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "place_holder");
      final PortalEventSearchWidgetEntity _result;
      // Only the first matching row is mapped; when no row matches the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new PortalEventSearchWidgetEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfPlaceHolder)) {
          _result.place_holder = null;
        } else {
          _result.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally holds even when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because content_id and place_holder map directly to int and String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
