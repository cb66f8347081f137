/*
 * Stores and reads portal_pickup_base rows through Room. Each row is keyed by content_id and
 * carries an optional nested PortalPickupBaseEntity.List object, flattened into five list_*
 * columns. The insert adapter writes that nested object as a title string plus four booleans
 * stored as 1/0, or as five NULLs when it is absent. Both read methods rebuild it by the same
 * rule: a null object only when all five columns are NULL. Writes run in transactions on the
 * shared RoomDatabase, and reads use a pooled query and close their cursor in finally.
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

import jp.co.calsazo.eventos.db.portal.entity.PortalPickupBaseEntity;

public final class PortalPickupBaseDao_Impl implements PortalPickupBaseDao {
  /**
   * The database all adapters, statements and queries in this class are bound to.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PortalPickupBaseEntity> __insertionAdapterOfPortalPickupBaseEntity;

  private final EntityDeletionOrUpdateAdapter<PortalPickupBaseEntity> __deletionAdapterOfPortalPickupBaseEntity;

  /**
   * Reused DELETE of every row, borrowed by deleteAll through acquire/release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PortalPickupBaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPortalPickupBaseEntity = new EntityInsertionAdapter<PortalPickupBaseEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif maps a content_id of 0 to NULL, so an unset key lets SQLite assign one when
        // content_id is an integer primary key. An existing row with the same nonzero content_id
        // is replaced.
        return "INSERT OR REPLACE INTO `portal_pickup_base` (`content_id`,`list_title`,`list_name_visible`,`list_thumbnail_visible`,`list_explanation_visible`,`list_holding_period_visible`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalPickupBaseEntity value) {
        stmt.bindLong(1, value.content_id);
        // The nested object is spread over slots 2 to 6. When it is null, every one of those
        // columns is bound NULL, which is the state the readers treat as "no list".
        final PortalPickupBaseEntity.List _tmpList = value.list;
        if (_tmpList != null) {
          // Title is nullable on its own, so a present list with a null title still stores NULL in
          // list_title while the flags below are written as 0 or 1.
          if (_tmpList.title == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, _tmpList.title);
          }
          final int _tmp;
          // Booleans are stored as integers: true becomes 1 and false becomes 0. A present list
          // therefore never leaves these four columns NULL.
          _tmp = _tmpList.name_visible ? 1 : 0;
          stmt.bindLong(3, _tmp);
          final int _tmp_1;
          _tmp_1 = _tmpList.thumbnail_visible ? 1 : 0;
          stmt.bindLong(4, _tmp_1);
          final int _tmp_2;
          _tmp_2 = _tmpList.explanation_visible ? 1 : 0;
          stmt.bindLong(5, _tmp_2);
          final int _tmp_3;
          _tmp_3 = _tmpList.holding_period_visible ? 1 : 0;
          stmt.bindLong(6, _tmp_3);
        } else {
          stmt.bindNull(2);
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
      }
    };
    this.__deletionAdapterOfPortalPickupBaseEntity = new EntityDeletionOrUpdateAdapter<PortalPickupBaseEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by content_id alone, and the nested list fields do not affect the
        // delete.
        return "DELETE FROM `portal_pickup_base` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalPickupBaseEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM portal_pickup_base";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PortalPickupBaseEntity... entity) {
    // Rejects this blocking call while a suspending Room transaction is in progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity is inserted in one transaction. Any failure leaves setTransactionSuccessful
      // uncalled, and endTransaction rolls the batch back.
      __insertionAdapterOfPortalPickupBaseEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PortalPickupBaseEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row whose content_id equals entity.content_id. If none matches, nothing
      // changes.
      __deletionAdapterOfPortalPickupBaseEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Taken before the transaction and returned after endTransaction in finally, so the statement
    // is released on success and on failure.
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
  public List<PortalPickupBaseEntity> getAll() {
    final String _sql = "SELECT * FROM portal_pickup_base";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied, and the query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All six column positions are resolved once. A missing column throws before iteration.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfListTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "list_title");
      final int _cursorIndexOfListNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "list_name_visible");
      final int _cursorIndexOfListThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "list_thumbnail_visible");
      final int _cursorIndexOfListExplanationVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "list_explanation_visible");
      final int _cursorIndexOfListHoldingPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "list_holding_period_visible");
      final List<PortalPickupBaseEntity> _result = new ArrayList<PortalPickupBaseEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PortalPickupBaseEntity _item;
        final PortalPickupBaseEntity.List _tmpList;
        // The nested object is null only when all five list_* columns are NULL, mirroring what the
        // insert writes for a null list. For example, a row with list_title NULL but
        // list_name_visible 1 still produces a List whose title is null and whose name_visible is
        // true.
        if (((_cursor.isNull(_cursorIndexOfListTitle)) && (_cursor.isNull(_cursorIndexOfListNameVisible)) && (_cursor.isNull(_cursorIndexOfListThumbnailVisible)) && (_cursor.isNull(_cursorIndexOfListExplanationVisible)) && (_cursor.isNull(_cursorIndexOfListHoldingPeriodVisible)))) {
          _tmpList = null;
        } else {
          _tmpList = new PortalPickupBaseEntity.List();
          if (_cursor.isNull(_cursorIndexOfListTitle)) {
            _tmpList.title = null;
          } else {
            _tmpList.title = _cursor.getString(_cursorIndexOfListTitle);
          }
          final int _tmp;
          // Any nonzero stored value reads as true, so 1 maps back to true and 0 to false,
          // matching the 1/0 the insert binds.
          _tmp = _cursor.getInt(_cursorIndexOfListNameVisible);
          _tmpList.name_visible = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfListThumbnailVisible);
          _tmpList.thumbnail_visible = _tmp_1 != 0;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfListExplanationVisible);
          _tmpList.explanation_visible = _tmp_2 != 0;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfListHoldingPeriodVisible);
          _tmpList.holding_period_visible = _tmp_3 != 0;
        }
        // The entity is built after its nested object, so list is either the rebuilt object or
        // null as decided above.
        _item = new PortalPickupBaseEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.list = _tmpList;
        _result.add(_item);
      }
      // One entity per row, or an empty list when the table has no rows.
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released after the cursor closes, even if reading a row throws.
      _statement.release();
    }
  }

  @Override
  public PortalPickupBaseEntity getByContentId(final int contentId) {
    final String _sql = "SELECT * FROM portal_pickup_base WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds contentId to the single placeholder.
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfListTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "list_title");
      final int _cursorIndexOfListNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "list_name_visible");
      final int _cursorIndexOfListThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "list_thumbnail_visible");
      final int _cursorIndexOfListExplanationVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "list_explanation_visible");
      final int _cursorIndexOfListHoldingPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "list_holding_period_visible");
      final PortalPickupBaseEntity _result;
      // Only the first row is read, and the result is null when no row has this content_id. Since
      // the table is deleted and replaced by content_id, at most one row is expected.
      if(_cursor.moveToFirst()) {
        final PortalPickupBaseEntity.List _tmpList;
        // Same all-NULL rule as getAll: five NULL list_* columns give a null list, and anything
        // else builds the object.
        if (((_cursor.isNull(_cursorIndexOfListTitle)) && (_cursor.isNull(_cursorIndexOfListNameVisible)) && (_cursor.isNull(_cursorIndexOfListThumbnailVisible)) && (_cursor.isNull(_cursorIndexOfListExplanationVisible)) && (_cursor.isNull(_cursorIndexOfListHoldingPeriodVisible)))) {
          _tmpList = null;
        } else {
          _tmpList = new PortalPickupBaseEntity.List();
          if (_cursor.isNull(_cursorIndexOfListTitle)) {
            _tmpList.title = null;
          } else {
            _tmpList.title = _cursor.getString(_cursorIndexOfListTitle);
          }
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfListNameVisible);
          _tmpList.name_visible = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfListThumbnailVisible);
          _tmpList.thumbnail_visible = _tmp_1 != 0;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfListExplanationVisible);
          _tmpList.explanation_visible = _tmp_2 != 0;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfListHoldingPeriodVisible);
          _tmpList.holding_period_visible = _tmp_3 != 0;
        }
        _result = new PortalPickupBaseEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.list = _tmpList;
      } else {
        _result = null;
      }
      // Callers must handle null here, since a missing content_id produces no entity.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No custom type converters are used; booleans are converted inline to and from integers.
    return Collections.emptyList();
  }
}
