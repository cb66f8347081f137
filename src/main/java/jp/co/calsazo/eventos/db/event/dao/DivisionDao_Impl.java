/*
 * Manages divisions in the division table and the rows linking them to content in the division_ref
 * table. Each table has its own upsert and delete-all statement, and division also has a delete by
 * division_id. No method here writes both tables in one transaction, so callers that need the
 * tables changed together must call the methods in sequence themselves. DivisionEntity keeps its
 * name inside a nested Items object, which is flattened to the name column on write. On read,
 * Items is created only when that column is non-null. The list queries return empty lists when
 * nothing matches. getByDivisionIds expands an id array into an IN list and sorts the results by
 * priority.
 */
package jp.co.calsazo.eventos.db.event.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.DivisionEntity;
import jp.co.calsazo.eventos.db.event.entity.DivisionRefEntity;

public final class DivisionDao_Impl implements DivisionDao {
  private final RoomDatabase __db;

  /**
   * Upsert for division rows; a clash on a uniqueness constraint replaces the existing row rather
   * than failing.
   */
  private final EntityInsertionAdapter<DivisionEntity> __insertionAdapterOfDivisionEntity;

  /**
   * Upsert for division_ref rows, with the same replace-on-conflict behaviour but a separate
   * transaction per call.
   */
  private final EntityInsertionAdapter<DivisionRefEntity> __insertionAdapterOfDivisionRefEntity;

  /**
   * Deletes a division by division_id alone; priority and name of the passed entity are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<DivisionEntity> __deletionAdapterOfDivisionEntity;

  /**
   * Shared delete-all statement for division, compiled once and reused through acquire/release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Separate shared delete-all statement for division_ref; clearing one table leaves the other
   * untouched.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRef;

  public DivisionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDivisionEntity = new EntityInsertionAdapter<DivisionEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order fixes the bind indexes 1 to 3 used below.
        return "INSERT OR REPLACE INTO `division` (`division_id`,`priority`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DivisionEntity value) {
        stmt.bindLong(1, value.division_id);
        stmt.bindLong(2, value.priority);
        // The name column is NULL both when items is null and when items.name is null, so those
        // two entities are stored identically.
        final DivisionEntity.Items _tmpItems;
        _tmpItems = value.items;
        // On read, a NULL name produces items == null, so an entity saved with an Items whose name
        // is null comes back without an Items object.
        if (_tmpItems != null) {
          if (_tmpItems.name == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpItems.name);
          }
        } else {
          stmt.bindNull(3);
        }
      }
    };
    this.__insertionAdapterOfDivisionRefEntity = new EntityInsertionAdapter<DivisionRefEntity>(__db) {
      @Override
      public String createQuery() {
        // Columns 1 to 3 match the three bindLong calls in bind below, in that order.
        return "INSERT OR REPLACE INTO `division_ref` (`content_id`,`detail_id`,`division_id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DivisionRefEntity value) {
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.detail_id);
        stmt.bindLong(3, value.division_id);
      }
    };
    this.__deletionAdapterOfDivisionEntity = new EntityDeletionOrUpdateAdapter<DivisionEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `division` WHERE `division_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DivisionEntity value) {
        stmt.bindLong(1, value.division_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM division";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllRef = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM division_ref";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DivisionEntity... divisions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All divisions in the varargs array are inserted in one transaction, so a failure part way
      // through rolls back the whole batch.
      __insertionAdapterOfDivisionEntity.insert(divisions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRef(final DivisionRefEntity... refs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Link rows are committed in their own transaction, independent of any division insert.
      __insertionAdapterOfDivisionRefEntity.insert(refs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DivisionEntity division) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose division_id has no stored row simply deletes nothing.
      __deletionAdapterOfDivisionEntity.handle(division);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquire precedes the transaction and release sits in finally, so the shared statement is
    // returned even when the delete throws.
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
  public void deleteAllRef() {
    __db.assertNotSuspendingTransaction();
    // Same pattern as deleteAll, but it empties division_ref only; division rows remain.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRef.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRef.release(_stmt);
    }
  }

  @Override
  public List<DivisionEntity> getAll() {
    final String _sql = "SELECT * FROM division";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before iterating, and a missing column throws
      // before any row is mapped.
      final int _cursorIndexOfDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "division_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<DivisionEntity> _result = new ArrayList<DivisionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DivisionEntity _item;
        final DivisionEntity.Items _tmpItems;
        // Items is built only when name is non-null; for a NULL name the entity keeps items ==
        // null.
        if (! (_cursor.isNull(_cursorIndexOfName))) {
          _tmpItems = new DivisionEntity.Items();
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpItems.name = null;
          } else {
            _tmpItems.name = _cursor.getString(_cursorIndexOfName);
          }
        }  else  {
          _tmpItems = null;
        }
        // The nested Items is prepared first and then attached to a fresh entity with the two int
        // columns.
        _item = new DivisionEntity();
        _item.division_id = _cursor.getInt(_cursorIndexOfDivisionId);
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        _item.items = _tmpItems;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DivisionEntity getByDivisionId(final int divisionId) {
    final String _sql = "SELECT * FROM division WHERE division_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, divisionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "division_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final DivisionEntity _result;
      // Only the first matching row is mapped; when none matches, null is returned instead of an
      // entity.
      if(_cursor.moveToFirst()) {
        final DivisionEntity.Items _tmpItems;
        if (! (_cursor.isNull(_cursorIndexOfName))) {
          _tmpItems = new DivisionEntity.Items();
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpItems.name = null;
          } else {
            _tmpItems.name = _cursor.getString(_cursorIndexOfName);
          }
        }  else  {
          _tmpItems = null;
        }
        _result = new DivisionEntity();
        _result.division_id = _cursor.getInt(_cursorIndexOfDivisionId);
        _result.priority = _cursor.getInt(_cursorIndexOfPriority);
        _result.items = _tmpItems;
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
  public List<DivisionEntity> getByDivisionIds(final int[] divisionIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // For divisionIds {3, 7} the SQL becomes "SELECT * FROM division WHERE division_id IN(?,?)
    // order by priority asc", with 3 bound at index 1 and 7 at index 2.
    _stringBuilder.append("SELECT * FROM division WHERE division_id IN(");
    final int _inputSize = divisionIds.length;
    // Writes one comma-separated placeholder per array element, so the placeholder count always
    // matches the bind loop below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Rows come back in ascending priority rather than in the order of the ids given, and an id
    // listed twice still matches its row only once.
    _stringBuilder.append(") order by priority asc");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the array length, sizing the pooled query to hold exactly those
    // bindings.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bind indexes start at 1 and advance once per id, in array order.
    for (int _item : divisionIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "division_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<DivisionEntity> _result = new ArrayList<DivisionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DivisionEntity _item_1;
        final DivisionEntity.Items _tmpItems;
        if (! (_cursor.isNull(_cursorIndexOfName))) {
          _tmpItems = new DivisionEntity.Items();
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpItems.name = null;
          } else {
            _tmpItems.name = _cursor.getString(_cursorIndexOfName);
          }
        }  else  {
          _tmpItems = null;
        }
        _item_1 = new DivisionEntity();
        _item_1.division_id = _cursor.getInt(_cursorIndexOfDivisionId);
        _item_1.priority = _cursor.getInt(_cursorIndexOfPriority);
        _item_1.items = _tmpItems;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DivisionRefEntity> getRef(final int divisionId, final int contentId) {
    // Both conditions must hold; every matching link row is returned, and an empty list when there
    // are none.
    final String _sql = "SELECT * FROM division_ref WHERE division_id=? AND content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, divisionId);
    // The index is set to 2 for contentId, matching its position as the second placeholder.
    _argIndex = 2;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_id");
      final int _cursorIndexOfDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "division_id");
      final List<DivisionRefEntity> _result = new ArrayList<DivisionRefEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DivisionRefEntity _item;
        _item = new DivisionRefEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.detail_id = _cursor.getInt(_cursorIndexOfDetailId);
        _item.division_id = _cursor.getInt(_cursorIndexOfDivisionId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are required because every mapped field is an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
