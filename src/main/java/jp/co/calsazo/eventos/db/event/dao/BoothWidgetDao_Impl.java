/*
 * Stores and loads a display configuration keyed by content_id in the booth_widget table, through
 * the RoomDatabase given at construction. Writes go through a prepared insert adapter, a
 * delete-by-content_id adapter and a shared delete-all statement. Each runs in its own transaction
 * that commits only when its statement succeeds. Four boolean flags are kept as 1 or 0 integers
 * and read back as true for any nonzero value, while the two string columns carry nulls in both
 * directions. getAll maps every row into a list, and getByContentId maps at most the first match
 * or returns null.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.BoothWidgetEntity;

public final class BoothWidgetDao_Impl implements BoothWidgetDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BoothWidgetEntity> __insertionAdapterOfBoothWidgetEntity;

  private final EntityDeletionOrUpdateAdapter<BoothWidgetEntity> __deletionAdapterOfBoothWidgetEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BoothWidgetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBoothWidgetEntity = new EntityInsertionAdapter<BoothWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // The caller's content_id is bound as given, with no nullif. Under OR REPLACE, a row that
        // conflicts on a unique or primary-key column is removed first, so inserting a widget
        // again overwrites its settings instead of failing.
        return "INSERT OR REPLACE INTO `booth_widget` (`content_id`,`header_visible`,`display_type`,`filter_type`,`title_visible`,`category_visible`,`image_visible`,`number_of_display`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BoothWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The reads turn these
        // back into booleans with != 0.
        _tmp = value.header_visible ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // A null display_type is bound as SQL NULL and never passed to bindString. The reads map
        // NULL back to a null field.
        if (value.display_type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.display_type);
        }
        if (value.filter_type == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.filter_type);
        }
        final int _tmp_1;
        _tmp_1 = value.title_visible ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.category_visible ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.image_visible ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        stmt.bindLong(8, value.number_of_display);
      }
    };
    this.__deletionAdapterOfBoothWidgetEntity = new EntityDeletionOrUpdateAdapter<BoothWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on content_id alone, so every other field of the passed widget is
        // ignored.
        return "DELETE FROM `booth_widget` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BoothWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM booth_widget";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BoothWidgetEntity... widgets) {
    // Throws if called while a suspending transaction holds the database, instead of blocking
    // inside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All widgets in the varargs call share one transaction. If one fails, endTransaction runs
      // without the success flag and the earlier inserts in the batch are rolled back too.
      __insertionAdapterOfBoothWidgetEntity.insert(widgets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BoothWidgetEntity widget) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBoothWidgetEntity.handle(widget);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement returns for reuse even when the delete throws.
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
  public List<BoothWidgetEntity> getAll() {
    final String _sql = "SELECT * FROM booth_widget";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name once, before the loop. A renamed or missing column
      // throws here rather than silently reading the wrong value.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfHeaderVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "header_visible");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "display_type");
      final int _cursorIndexOfFilterType = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_type");
      final int _cursorIndexOfTitleVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "title_visible");
      final int _cursorIndexOfCategoryVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "category_visible");
      final int _cursorIndexOfImageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "image_visible");
      final int _cursorIndexOfNumberOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_display");
      // Sized to the row count. An empty table yields an empty list, not null.
      final List<BoothWidgetEntity> _result = new ArrayList<BoothWidgetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BoothWidgetEntity _item;
        _item = new BoothWidgetEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHeaderVisible);
        // Any nonzero stored value reads as true: 1 gives true, 0 gives false, and a stored 2
        // would also give true.
        _item.header_visible = _tmp != 0;
        // isNull is checked before getString so that a NULL column becomes an explicit null field.
        if (_cursor.isNull(_cursorIndexOfDisplayType)) {
          _item.display_type = null;
        } else {
          _item.display_type = _cursor.getString(_cursorIndexOfDisplayType);
        }
        if (_cursor.isNull(_cursorIndexOfFilterType)) {
          _item.filter_type = null;
        } else {
          _item.filter_type = _cursor.getString(_cursorIndexOfFilterType);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTitleVisible);
        _item.title_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCategoryVisible);
        _item.category_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfImageVisible);
        _item.image_visible = _tmp_3 != 0;
        _item.number_of_display = _cursor.getInt(_cursorIndexOfNumberOfDisplay);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BoothWidgetEntity getByContentId(final int content_id) {
    final String _sql = "SELECT * FROM booth_widget WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the key to the single placeholder, at index 1.
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfHeaderVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "header_visible");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "display_type");
      final int _cursorIndexOfFilterType = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_type");
      final int _cursorIndexOfTitleVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "title_visible");
      final int _cursorIndexOfCategoryVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "category_visible");
      final int _cursorIndexOfImageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "image_visible");
      final int _cursorIndexOfNumberOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_display");
      final BoothWidgetEntity _result;
      // Only the first row is mapped. Further matches are ignored, and no match leaves the result
      // null, which callers must handle.
      if(_cursor.moveToFirst()) {
        _result = new BoothWidgetEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHeaderVisible);
        _result.header_visible = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfDisplayType)) {
          _result.display_type = null;
        } else {
          _result.display_type = _cursor.getString(_cursorIndexOfDisplayType);
        }
        if (_cursor.isNull(_cursorIndexOfFilterType)) {
          _result.filter_type = null;
        } else {
          _result.filter_type = _cursor.getString(_cursorIndexOfFilterType);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTitleVisible);
        _result.title_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCategoryVisible);
        _result.category_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfImageVisible);
        _result.image_visible = _tmp_3 != 0;
        _result.number_of_display = _cursor.getInt(_cursorIndexOfNumberOfDisplay);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and pooled query are freed in finally, whether the mapping returns or throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Lists no type converters; every column maps to an int, boolean or String.
    return Collections.emptyList();
  }
}
