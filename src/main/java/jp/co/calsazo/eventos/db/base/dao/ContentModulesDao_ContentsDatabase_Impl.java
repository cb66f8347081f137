/*
 * Maps the content_modules link table to ContentModulesEntity objects on the RoomDatabase given to
 * the constructor, where each row pairs a content_id with a module_id. Writes go through one
 * prepared INSERT OR REPLACE adapter inside a transaction. Each read binds its arguments into a
 * pooled RoomSQLiteQuery and copies the content_id and module_id columns into new entities. It
 * then closes the cursor and returns the query to the pool in a finally block. Single-row lookups
 * return null when nothing matches, and list lookups return an empty list. The insert and query
 * methods run synchronously on the calling thread.
 */
package jp.co.calsazo.eventos.db.base.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ContentModulesEntity;

/**
 * Reads and writes the content_modules table, one module per content_id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentModulesDao_ContentsDatabase_Impl implements ContentModulesDao {
  // Supplies the transactions and cursors for every method below and is fixed at construction.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ContentModulesEntity> __insertionAdapterOfContentModulesEntity;

  public ContentModulesDao_ContentsDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles the INSERT once and binds each entity in turn, with content_id as
    // parameter 1 and module_id as parameter 2, matching the column order in the SQL.
    this.__insertionAdapterOfContentModulesEntity = new EntityInsertionAdapter<ContentModulesEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a row breaking a uniqueness constraint on the table is deleted and
        // the new pair written in its place, so inserting an existing pair again does not throw.
        return "INSERT OR REPLACE INTO `content_modules` (`content_id`,`module_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentModulesEntity value) {
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.module_id);
      }
    };
  }

  @Override
  public void insert(final ContentModulesEntity... content_modules) {
    // Throws if the calling thread is inside a suspending Room transaction, since this method
    // opens a blocking transaction of its own.
    __db.assertNotSuspendingTransaction();
    // All entities passed are written in one transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the rows already written.
    // An empty argument list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfContentModulesEntity.insert(content_modules);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ContentModulesEntity getByContentId(final int content_id) {
    final String _sql = "SELECT * FROM content_modules WHERE content_id=?";
    // Borrows a pooled query with room for one argument, and the finally block releases it only
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the result lacks the named column, which would mean the table no longer has the
      // columns the entity expects.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "module_id");
      final ContentModulesEntity _result;
      // Only the first row is read, so if several rows share this content_id the rest are ignored.
      // With no row at all the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new ContentModulesEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.module_id = _cursor.getInt(_cursorIndexOfModuleId);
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
  public List<ContentModulesEntity> getByModuleId(final int module_id) {
    final String _sql = "SELECT * FROM content_modules WHERE module_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, module_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "module_id");
      // getCount only sizes the list, so no match yields an empty list, not null.
      final List<ContentModulesEntity> _result = new ArrayList<ContentModulesEntity>(_cursor.getCount());
      // Rows are added in cursor order, and since the query has no ORDER BY, that order is
      // whatever SQLite returns.
      while(_cursor.moveToNext()) {
        final ContentModulesEntity _item;
        _item = new ContentModulesEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.module_id = _cursor.getInt(_cursorIndexOfModuleId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ContentModulesEntity getByContentModuleId(final int content_id, final int module_id) {
    // Matches the exact pair, so a non-null result only confirms that the link exists and carries
    // back the same two ids.
    final String _sql = "SELECT * FROM content_modules WHERE content_id=? AND module_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, module_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "module_id");
      final ContentModulesEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new ContentModulesEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.module_id = _cursor.getInt(_cursorIndexOfModuleId);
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
  public List<ContentModulesEntity> getByContentIds(final List<Integer> content_ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // For content_ids [4, 8] the builder yields "SELECT * FROM content_modules WHERE content_id in
    // (?,?)". An empty list gives "in ()", which SQLite accepts and which matches no row, so the
    // result is an empty list.
    _stringBuilder.append("SELECT * FROM content_modules WHERE content_id in (");
    // A null content_ids list throws NullPointerException here, before any query runs.
    final int _inputSize = content_ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The placeholder count must equal the number of values bound below. A list longer than
    // SQLite's host-parameter limit makes the query fail.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds in iteration order starting at index 1. A null element is bound as SQL NULL, which
    // matches no row.
    for (Integer _item : content_ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // Result rows do not follow the order of content_ids, and an id listed twice still returns its
    // rows only once.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "module_id");
      final List<ContentModulesEntity> _result = new ArrayList<ContentModulesEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContentModulesEntity _item_1;
        _item_1 = new ContentModulesEntity();
        _item_1.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item_1.module_id = _cursor.getInt(_cursorIndexOfModuleId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that no type converters are needed, as only int columns are read and written.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
