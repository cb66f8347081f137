/*
 * Stores and reads PortalEventSearchListEntity rows in the portal_event_search_list table, with
 * each entity field mapped to exactly one column and no nested objects. The constructor builds
 * three reusable statements on the database: an insert-or-replace for all seven columns, a delete
 * keyed only on content_id and a shared delete of every row. insert, delete and deleteAll each
 * wrap their statement in a transaction that commits only when no exception escapes. getAll and
 * getByContentId bind a pooled query, convert cursor rows into entities, and always close the
 * cursor and release the query.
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

import jp.co.calsazo.eventos.db.portal.entity.PortalEventSearchListEntity;

public final class PortalEventSearchListDao_Impl implements PortalEventSearchListDao {
  private final RoomDatabase __db;

  /**
   * Kept for the object's lifetime so every insert call reuses one statement for the seven-column
   * write.
   */
  private final EntityInsertionAdapter<PortalEventSearchListEntity> __insertionAdapterOfPortalEventSearchListEntity;

  /**
   * Matches rows by content_id alone when deleting.
   */
  private final EntityDeletionOrUpdateAdapter<PortalEventSearchListEntity> __deletionAdapterOfPortalEventSearchListEntity;

  /**
   * Clears the whole table; deleteAll acquires and releases it around each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PortalEventSearchListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPortalEventSearchListEntity = new EntityInsertionAdapter<PortalEventSearchListEntity>(__db) {
      @Override
      public String createQuery() {
        // On a key conflict the existing row is overwritten rather than the insert failing, so
        // repeated inserts of one content_id keep a single row.
        return "INSERT OR REPLACE INTO `portal_event_search_list` (`content_id`,`place_holder`,`title`,`name_visible`,`thumbnail_visible`,`explanation_visible`,`holding_period_visible`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalEventSearchListEntity value) {
        // Placeholder indices 1 to 7 follow the column list above; changing one order without the
        // other writes values into the wrong columns.
        stmt.bindLong(1, value.content_id);
        // A null place_holder or title is stored as SQL NULL, and the readers map it back to null.
        if (value.place_holder == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.place_holder);
        }
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        final int _tmp;
        // Flags are stored as 1 or 0, so explanation_visible false binds 0.
        _tmp = value.name_visible ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.thumbnail_visible ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.explanation_visible ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.holding_period_visible ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
      }
    };
    this.__deletionAdapterOfPortalEventSearchListEntity = new EntityDeletionOrUpdateAdapter<PortalEventSearchListEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `portal_event_search_list` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalEventSearchListEntity value) {
        // Only the key is bound; if no row has this content_id, nothing is deleted and no error is
        // raised.
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM portal_event_search_list";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PortalEventSearchListEntity... entities) {
    // The assertion comes before beginTransaction, so a call from a suspending transaction fails
    // without opening one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities commit together. If any one throws, the ones already written are rolled back
      // by endTransaction, and an empty array commits nothing.
      __insertionAdapterOfPortalEventSearchListEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PortalEventSearchListEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds content_id and executes the delete; how many rows were removed is not returned.
      __deletionAdapterOfPortalEventSearchListEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Taken before the transaction so the finally block always returns it, even if the delete or
    // the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the next deleteAll can reuse the same statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<PortalEventSearchListEntity> getAll() {
    final String _sql = "SELECT * FROM portal_event_search_list";
    // Pooled query with no arguments; the finally block releases it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved once by column name, so the column order of SELECT * is irrelevant; a
      // missing column throws before any row is read.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "place_holder");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "name_visible");
      final int _cursorIndexOfThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_visible");
      final int _cursorIndexOfExplanationVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation_visible");
      final int _cursorIndexOfHoldingPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "holding_period_visible");
      // Presized from the row count; an empty table gives an empty list rather than null.
      final List<PortalEventSearchListEntity> _result = new ArrayList<PortalEventSearchListEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PortalEventSearchListEntity _item;
        _item = new PortalEventSearchListEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        // Text columns are checked for NULL before reading, so stored NULLs come back as null
        // fields.
        if (_cursor.isNull(_cursorIndexOfPlaceHolder)) {
          _item.place_holder = null;
        } else {
          _item.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder);
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNameVisible);
        // Any nonzero value reads as true, so a stored 2 is also true.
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed and the query released on every path, including exceptions.
      _statement.release();
    }
  }

  @Override
  public PortalEventSearchListEntity getByContentId(final int content_id) {
    final String _sql = "SELECT * FROM portal_event_search_list WHERE content_id=?";
    // Pooled query with one argument slot, filled with content_id below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "place_holder");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "name_visible");
      final int _cursorIndexOfThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_visible");
      final int _cursorIndexOfExplanationVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation_visible");
      final int _cursorIndexOfHoldingPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "holding_period_visible");
      final PortalEventSearchListEntity _result;
      // Only the first matching row is read; with no match the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new PortalEventSearchListEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfPlaceHolder)) {
          _result.place_holder = null;
        } else {
          _result.place_holder = _cursor.getString(_cursorIndexOfPlaceHolder);
        }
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
   * An empty list, because every field maps directly to an integer or text column.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
