/*
 * Reads and writes the favorite table through Room. The constructor builds one insert adapter, one
 * delete adapter and one reusable clear-table statement, and each write method runs its statement
 * inside its own transaction. Each read method builds a pooled query and binds its arguments from
 * index 1. It maps every cursor row to a FavoriteEntity, or to id and count pairs, after looking
 * up the column indexes once, then closes the cursor and releases the query in finally. Rows are
 * matched by module_id, content_id and detail_id; update_date is carried along but no query here
 * filters on it.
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

import jp.co.calsazo.eventos.db.event.entity.FavoriteEntity;
import jp.co.calsazo.eventos.model.CountDataModel;

/**
 * Room access to the favorite table. Every caller passes the module id first, so getByContentId
 * and getById bind their first argument to module_id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteDao_Impl implements FavoriteDao {
  // Shared by every adapter, statement and query in this class.
  private final RoomDatabase __db;

  // Compiled once here and reused by each insert call; bind runs once per entity passed.
  private final EntityInsertionAdapter<FavoriteEntity> __insertionAdapterOfFavoriteEntity;

  // Matches only the three id columns, so the update_date of the entity passed to delete plays no
  // part.
  private final EntityDeletionOrUpdateAdapter<FavoriteEntity> __deletionAdapterOfFavoriteEntity;

  // Reusable DELETE statement, acquired and released around each deleteAll call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FavoriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteEntity = new EntityInsertionAdapter<FavoriteEntity>(__db) {
      @Override
      public String createQuery() {
        // On a primary-key or unique conflict SQLite removes the old row and inserts this one, so
        // a duplicate does not make the insert throw.
        return "INSERT OR REPLACE INTO `favorite` (`module_id`,`content_id`,`detail_id`,`update_date`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteEntity value) {
        // Bind indexes are 1-based and follow the column order of the INSERT above.
        stmt.bindLong(1, value.module_id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.detail_id);
        stmt.bindLong(4, value.update_date);
      }
    };
    this.__deletionAdapterOfFavoriteEntity = new EntityDeletionOrUpdateAdapter<FavoriteEntity>(__db) {
      @Override
      public String createQuery() {
        // A row is deleted even when its update_date differs from the passed entity, since only
        // the ids are compared.
        return "DELETE FROM `favorite` WHERE `module_id` = ? AND `content_id` = ? AND `detail_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteEntity value) {
        stmt.bindLong(1, value.module_id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.detail_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite";
        return _query;
      }
    };
  }

  @Override
  public void insert(final FavoriteEntity... favorites) {
    // The whole batch shares one transaction: if any row throws, endTransaction runs without
    // setTransactionSuccessful and every row of the batch is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoriteEntity.insert(favorites);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FavoriteEntity favorite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE once for the entity; when no row matches, nothing is removed and no error
      // is raised.
      __deletionAdapterOfFavoriteEntity.handle(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is returned for reuse even when the delete throws.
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
  public List<FavoriteEntity> getAll() {
    final String _sql = "SELECT * FROM favorite";
    // Pooled query with zero argument slots; releasing it in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once, so the mapping does not depend on the table's column
      // order; a missing column throws here.
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "module_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_id");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<FavoriteEntity> _result = new ArrayList<FavoriteEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteEntity _item;
        _item = new FavoriteEntity();
        _item.module_id = _cursor.getInt(_cursorIndexOfModuleId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.detail_id = _cursor.getInt(_cursorIndexOfDetailId);
        _item.update_date = _cursor.getInt(_cursorIndexOfUpdateDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FavoriteEntity> getByContentId(final int module_id, final int content_id) {
    // Lists every detail_id stored under one module_id and content_id pair, or an empty list when
    // none is stored.
    final String _sql = "SELECT * FROM favorite WHERE module_id=? AND content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, module_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "module_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_id");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
      final List<FavoriteEntity> _result = new ArrayList<FavoriteEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteEntity _item;
        _item = new FavoriteEntity();
        _item.module_id = _cursor.getInt(_cursorIndexOfModuleId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.detail_id = _cursor.getInt(_cursorIndexOfDetailId);
        _item.update_date = _cursor.getInt(_cursorIndexOfUpdateDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FavoriteEntity getById(final int module_id, final int content_id, final int detail_id) {
    // With all three ids fixed, only the first matching row is mapped; any further rows are
    // ignored.
    final String _sql = "SELECT * FROM favorite WHERE module_id=? AND content_id=? AND detail_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, module_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 3;
    _statement.bindLong(_argIndex, detail_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "module_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_id");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
      final FavoriteEntity _result;
      // Null when no row matches.
      if(_cursor.moveToFirst()) {
        _result = new FavoriteEntity();
        _result.module_id = _cursor.getInt(_cursorIndexOfModuleId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.detail_id = _cursor.getInt(_cursorIndexOfDetailId);
        _result.update_date = _cursor.getInt(_cursorIndexOfUpdateDate);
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
  public List<CountDataModel> getCountByContentIds(final List<Integer> content_ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Expands one placeholder per list element: for content_ids [3, 5, 7] the SQL ends IN(?,?,?)
    // GROUP BY content_id, and the ids bind to indexes 1, 2 and 3.
    _stringBuilder.append("SELECT content_id AS id, count(*) AS count FROM favorite WHERE content_id IN(");
    final int _inputSize = content_ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // One result row per content_id that has favorites; an id with none is absent rather than
    // given count 0. Example: stored rows for content 3 twice and content 5 once, with input [3,
    // 5, 7], give (3, 2) and (5, 1).
    _stringBuilder.append(") GROUP BY content_id");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : content_ids) {
      // A null element binds SQL NULL, which no IN comparison matches, so it takes a placeholder
      // but adds no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Read by the aliases id and count given in the SELECT.
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final List<CountDataModel> _result = new ArrayList<CountDataModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CountDataModel _item_1;
        _item_1 = new CountDataModel();
        _item_1.id = _cursor.getInt(_cursorIndexOfId);
        _item_1.count = _cursor.getInt(_cursorIndexOfCount);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FavoriteEntity> getByContentIds(final List<Integer> content_ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same placeholder expansion as getCountByContentIds, but returns the full rows across every
    // module_id.
    _stringBuilder.append("SELECT * FROM favorite WHERE content_id IN(");
    final int _inputSize = content_ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : content_ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "module_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_id");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
      final List<FavoriteEntity> _result = new ArrayList<FavoriteEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteEntity _item_1;
        _item_1 = new FavoriteEntity();
        _item_1.module_id = _cursor.getInt(_cursorIndexOfModuleId);
        _item_1.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item_1.detail_id = _cursor.getInt(_cursorIndexOfDetailId);
        _item_1.update_date = _cursor.getInt(_cursorIndexOfUpdateDate);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FavoriteEntity> getByModuleIds(final int[] module_ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM favorite WHERE module_id IN(");
    // A primitive array, so each element is bound directly with no null branch; for module_ids {1,
    // 4} the SQL ends IN(?,?).
    final int _inputSize = module_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : module_ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "module_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_id");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
      final List<FavoriteEntity> _result = new ArrayList<FavoriteEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteEntity _item_1;
        _item_1 = new FavoriteEntity();
        _item_1.module_id = _cursor.getInt(_cursorIndexOfModuleId);
        _item_1.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item_1.detail_id = _cursor.getInt(_cursorIndexOfDetailId);
        _item_1.update_date = _cursor.getInt(_cursorIndexOfUpdateDate);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column here is bound and read directly as a number, with no custom type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
