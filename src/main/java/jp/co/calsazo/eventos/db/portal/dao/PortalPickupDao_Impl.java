/*
 * Stores and reads rows of the portal_pickup table through Room, mapping each PortalPickupEntity
 * field to one column. The constructor builds three reusable write statements against the given
 * RoomDatabase: an INSERT OR REPLACE adapter, a delete-by-key adapter and a shared DELETE-all
 * statement. Each write method runs one of them inside its own transaction. The three read methods
 * each take a pooled RoomSQLiteQuery, look up columns by name, turn the 0/1 visible column back
 * into a boolean and NULL columns into null, and close the cursor and release the query in a
 * finally block.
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

import jp.co.calsazo.eventos.db.portal.entity.PortalPickupEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PortalPickupDao_Impl implements PortalPickupDao {
  // Database that every adapter and query in this class runs against; the write methods open and
  // end their transactions on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PortalPickupEntity> __insertionAdapterOfPortalPickupEntity;

  private final EntityDeletionOrUpdateAdapter<PortalPickupEntity> __deletionAdapterOfPortalPickupEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PortalPickupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes insert an upsert: an entity whose key already exists overwrites that
    // row instead of failing with a constraint error.
    this.__insertionAdapterOfPortalPickupEntity = new EntityInsertionAdapter<PortalPickupEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `portal_pickup` (`portal_pickup_id`,`content_id`,`visible`,`event_id`,`public_start`,`public_end`,`priority`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalPickupEntity value) {
        // Bind positions 1 to 7 must match the column order in the INSERT text above; reordering
        // one without the other writes values into the wrong columns.
        stmt.bindLong(1, value.portal_pickup_id);
        stmt.bindLong(2, value.content_id);
        final int _tmp;
        // SQLite has no boolean type, so visible is stored as 1 for true and 0 for false; the
        // readers treat any nonzero value as true.
        _tmp = value.visible ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.event_id);
        // public_start, public_end and priority are boxed and may be null; binding SQL NULL for
        // them avoids unboxing a null, which would throw NullPointerException.
        if (value.public_start == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.public_start);
        }
        if (value.public_end == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.public_end);
        }
        if (value.priority == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.priority);
        }
      }
    };
    // Only portal_pickup_id is bound, so delete matches the row by that key alone and ignores the
    // other fields of the passed entity.
    this.__deletionAdapterOfPortalPickupEntity = new EntityDeletionOrUpdateAdapter<PortalPickupEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `portal_pickup` WHERE `portal_pickup_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalPickupEntity value) {
        stmt.bindLong(1, value.portal_pickup_id);
      }
    };
    // The compiled DELETE-all statement is cached and shared; deleteAll must pair acquire with
    // release so the statement can be reused.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM portal_pickup";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PortalPickupEntity... entities) {
    // Fails fast if called from inside a coroutine-based suspending transaction, where this
    // blocking call must not run.
    __db.assertNotSuspendingTransaction();
    // All given entities are written in one transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch. An empty
    // varargs call commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPortalPickupEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PortalPickupEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle deletes the row whose key matches the entity; a key with no matching row deletes
      // nothing.
      __deletionAdapterOfPortalPickupEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it goes back to the shared slot even when the delete throws.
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
  public List<PortalPickupEntity> getAll() {
    final String _sql = "SELECT * FROM portal_pickup";
    // Pooled query object with zero arguments; it has to be released in the finally block to
    // return it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory, and null supplies no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name because SELECT * fixes no order. getColumnIndexOrThrow throws
      // IllegalArgumentException if the table lacks a column, for example after a schema change.
      final int _cursorIndexOfPortalPickupId = CursorUtil.getColumnIndexOrThrow(_cursor, "portal_pickup_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfPublicStart = CursorUtil.getColumnIndexOrThrow(_cursor, "public_start");
      final int _cursorIndexOfPublicEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "public_end");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      // Sized from the row count; an empty table gives an empty list, never null.
      final List<PortalPickupEntity> _result = new ArrayList<PortalPickupEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PortalPickupEntity _item;
        _item = new PortalPickupEntity();
        _item.portal_pickup_id = _cursor.getInt(_cursorIndexOfPortalPickupId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _item.visible = _tmp != 0;
        _item.event_id = _cursor.getInt(_cursorIndexOfEventId);
        // isNull is checked before getLong so a NULL start stays null instead of being read as a
        // number.
        if (_cursor.isNull(_cursorIndexOfPublicStart)) {
          _item.public_start = null;
        } else {
          _item.public_start = _cursor.getLong(_cursorIndexOfPublicStart);
        }
        if (_cursor.isNull(_cursorIndexOfPublicEnd)) {
          _item.public_end = null;
        } else {
          _item.public_end = _cursor.getLong(_cursorIndexOfPublicEnd);
        }
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _item.priority = null;
        } else {
          _item.priority = _cursor.getInt(_cursorIndexOfPriority);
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
  public List<PortalPickupEntity> getByContentId(final int content_id) {
    final String _sql = "SELECT * FROM portal_pickup WHERE content_id=?";
    // One placeholder, bound at index 1 because SQLite arguments are 1-based, to the requested
    // content_id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPortalPickupId = CursorUtil.getColumnIndexOrThrow(_cursor, "portal_pickup_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfPublicStart = CursorUtil.getColumnIndexOrThrow(_cursor, "public_start");
      final int _cursorIndexOfPublicEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "public_end");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      // Several pickups can share a content_id, so every match is collected; no match gives an
      // empty list.
      final List<PortalPickupEntity> _result = new ArrayList<PortalPickupEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PortalPickupEntity _item;
        _item = new PortalPickupEntity();
        _item.portal_pickup_id = _cursor.getInt(_cursorIndexOfPortalPickupId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _item.visible = _tmp != 0;
        _item.event_id = _cursor.getInt(_cursorIndexOfEventId);
        if (_cursor.isNull(_cursorIndexOfPublicStart)) {
          _item.public_start = null;
        } else {
          _item.public_start = _cursor.getLong(_cursorIndexOfPublicStart);
        }
        if (_cursor.isNull(_cursorIndexOfPublicEnd)) {
          _item.public_end = null;
        } else {
          _item.public_end = _cursor.getLong(_cursorIndexOfPublicEnd);
        }
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _item.priority = null;
        } else {
          _item.priority = _cursor.getInt(_cursorIndexOfPriority);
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
  public PortalPickupEntity getById(final int id) {
    final String _sql = "SELECT * FROM portal_pickup WHERE portal_pickup_id=?";
    // Same pooled-query pattern as getByContentId, but the single argument is matched against the
    // portal_pickup_id key column.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPortalPickupId = CursorUtil.getColumnIndexOrThrow(_cursor, "portal_pickup_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfPublicStart = CursorUtil.getColumnIndexOrThrow(_cursor, "public_start");
      final int _cursorIndexOfPublicEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "public_end");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final PortalPickupEntity _result;
      // Only the first row is mapped. If no row has this id the method returns null, so callers
      // must check for null.
      if(_cursor.moveToFirst()) {
        _result = new PortalPickupEntity();
        _result.portal_pickup_id = _cursor.getInt(_cursorIndexOfPortalPickupId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _result.visible = _tmp != 0;
        _result.event_id = _cursor.getInt(_cursorIndexOfEventId);
        if (_cursor.isNull(_cursorIndexOfPublicStart)) {
          _result.public_start = null;
        } else {
          _result.public_start = _cursor.getLong(_cursorIndexOfPublicStart);
        }
        if (_cursor.isNull(_cursorIndexOfPublicEnd)) {
          _result.public_end = null;
        } else {
          _result.public_end = _cursor.getLong(_cursorIndexOfPublicEnd);
        }
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _result.priority = null;
        } else {
          _result.priority = _cursor.getInt(_cursorIndexOfPriority);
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

  // Returns an empty list because every column maps directly to an int, Integer, Long or boolean
  // field, so no type converter classes are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
