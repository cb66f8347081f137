/*
 * Keeps the portal_inviting_event_list table through Room, where each row holds a content_id, a
 * nullable title and order_type, and four visibility flags. The constructor compiles the
 * insert-or-replace, delete-by-content_id and delete-all statements once. Each write method runs
 * its statement inside a transaction of its own. getAll and getByContentId read rows back with the
 * inverse conversions, so text NULLs return as null and flags stored as 1 or 0 return as booleans.
 * getByContentId returns null when no row matches, while getAll returns an empty list when the
 * table is empty.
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

import jp.co.calsazo.eventos.db.portal.entity.PortalInvitingEventListEntity;

@SuppressWarnings("unchecked")
public final class PortalInvitingEventListDao_Impl implements PortalInvitingEventListDao {
  /**
   * Database that all statements, queries and transactions in this class use; the three statement
   * holders are built on it too.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PortalInvitingEventListEntity> __insertionAdapterOfPortalInvitingEventListEntity;

  private final EntityDeletionOrUpdateAdapter<PortalInvitingEventListEntity> __deletionAdapterOfPortalInvitingEventListEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PortalInvitingEventListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPortalInvitingEventListEntity = new EntityInsertionAdapter<PortalInvitingEventListEntity>(__db) {
      @Override
      public String createQuery() {
        // The seven columns are bound by position, 1 to 7 in this order, so a new column needs
        // this list, bind and both read methods changed together. OR REPLACE overwrites a stored
        // row that conflicts on a unique key instead of failing.
        return "INSERT OR REPLACE INTO `portal_inviting_event_list` (`content_id`,`title`,`name_visible`,`thumbnail_visible`,`explanation_visible`,`holding_period_visible`,`order_type`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalInvitingEventListEntity value) {
        stmt.bindLong(1, value.content_id);
        // A null title is bound as SQL NULL, which the read methods map back to null.
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        final int _tmp;
        // Each of the four flags, in positions 3 to 6, is stored as 1 for true and 0 for false.
        _tmp = value.name_visible ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.thumbnail_visible ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.explanation_visible ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.holding_period_visible ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        // order_type is stored as given, or as NULL when null; its text is not checked against any
        // set of values here.
        if (value.order_type == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.order_type);
        }
      }
    };
    this.__deletionAdapterOfPortalInvitingEventListEntity = new EntityDeletionOrUpdateAdapter<PortalInvitingEventListEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `portal_inviting_event_list` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalInvitingEventListEntity value) {
        // Only content_id is bound, so the delete matches rows by that column and ignores title,
        // flags and order_type.
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM portal_inviting_event_list";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PortalInvitingEventListEntity... entities) {
    __db.assertNotSuspendingTransaction();
    // Every entity passed in goes through one transaction, so a failure on any of them rolls back
    // the earlier inserts; an empty array inserts nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPortalInvitingEventListEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PortalInvitingEventListEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPortalInvitingEventListEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is shared across calls; it is released in finally, after
    // endTransaction, so the next deleteAll can acquire it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row of the table; the count of removed rows that executeUpdateDelete returns
      // is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<PortalInvitingEventListEntity> getAll() {
    final String _sql = "SELECT * FROM portal_inviting_event_list";
    // Zero argument slots, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All seven column indexes are looked up once before iterating; getColumnIndexOrThrow throws
      // if the table lacks any of them.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "name_visible");
      final int _cursorIndexOfThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_visible");
      final int _cursorIndexOfExplanationVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation_visible");
      final int _cursorIndexOfHoldingPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "holding_period_visible");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      // Presized to the row count; with no rows the loop never runs and an empty list, not null,
      // is returned.
      final List<PortalInvitingEventListEntity> _result = new ArrayList<PortalInvitingEventListEntity>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
      // loop stops after the last row.
      while(_cursor.moveToNext()) {
        final PortalInvitingEventListEntity _item;
        _item = new PortalInvitingEventListEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNameVisible);
        // Any nonzero value reads as true, e.g. stored 1 gives true and 0 gives false; the three
        // flags below follow the same rule.
        _item.name_visible = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfThumbnailVisible);
        _item.thumbnail_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfExplanationVisible);
        _item.explanation_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHoldingPeriodVisible);
        _item.holding_period_visible = _tmp_3 != 0;
        // A stored NULL order_type comes back as null, matching how bind writes a null order_type.
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _item.order_type = null;
        } else {
          _item.order_type = _cursor.getString(_cursorIndexOfOrderType);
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
  public PortalInvitingEventListEntity getByContentId(final int content_id) {
    final String _sql = "SELECT * FROM portal_inviting_event_list WHERE content_id=?";
    // Pooled query with one argument slot, filled just below with content_id and returned to the
    // pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "name_visible");
      final int _cursorIndexOfThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_visible");
      final int _cursorIndexOfExplanationVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation_visible");
      final int _cursorIndexOfHoldingPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "holding_period_visible");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final PortalInvitingEventListEntity _result;
      // Only the first matching row is mapped, using the same conversions as getAll; no match
      // yields null.
      if(_cursor.moveToFirst()) {
        _result = new PortalInvitingEventListEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNameVisible);
        _result.name_visible = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfThumbnailVisible);
        _result.thumbnail_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfExplanationVisible);
        _result.explanation_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHoldingPeriodVisible);
        _result.holding_period_visible = _tmp_3 != 0;
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _result.order_type = null;
        } else {
          _result.order_type = _cursor.getString(_cursorIndexOfOrderType);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally holds even when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column maps directly to an int, boolean or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
