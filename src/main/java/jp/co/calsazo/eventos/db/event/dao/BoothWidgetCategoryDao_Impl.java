/*
 * Reads and writes rows of the booth_widget_category table, each linking a content_id to a
 * category_id under its own pk_id, through the RoomDatabase passed to the constructor. The
 * constructor builds one insert adapter, one delete adapter and one shared delete-all statement,
 * and the public methods reuse them. Each write runs in its own transaction and commits only if
 * its statement completes. The two reads turn every cursor row into a new entity, then close the
 * cursor and release the pooled query before returning.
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

import jp.co.calsazo.eventos.db.event.entity.BoothWidgetCategoryEntity;

public final class BoothWidgetCategoryDao_Impl implements BoothWidgetCategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BoothWidgetCategoryEntity> __insertionAdapterOfBoothWidgetCategoryEntity;

  private final EntityDeletionOrUpdateAdapter<BoothWidgetCategoryEntity> __deletionAdapterOfBoothWidgetCategoryEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BoothWidgetCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBoothWidgetCategoryEntity = new EntityInsertionAdapter<BoothWidgetCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif binds NULL in place of a pk_id of 0, so an unsaved entity is never stored under
        // key 0. On a conflict with any unique or primary-key column, OR REPLACE removes the old
        // row and writes this one.
        return "INSERT OR REPLACE INTO `booth_widget_category` (`pk_id`,`content_id`,`category_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BoothWidgetCategoryEntity value) {
        stmt.bindLong(1, value.pk_id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.category_id);
      }
    };
    this.__deletionAdapterOfBoothWidgetCategoryEntity = new EntityDeletionOrUpdateAdapter<BoothWidgetCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `booth_widget_category` WHERE `pk_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BoothWidgetCategoryEntity value) {
        stmt.bindLong(1, value.pk_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM booth_widget_category";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BoothWidgetCategoryEntity... categories) {
    // Throws if called while a suspending transaction holds the database, instead of blocking
    // inside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole varargs batch shares one transaction. If the second of three entities fails,
      // endTransaction runs without setTransactionSuccessful and none of the three is kept.
      __insertionAdapterOfBoothWidgetCategoryEntity.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BoothWidgetCategoryEntity category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches on pk_id only, so the entity's other fields are ignored. A pk_id with no row
      // deletes nothing and still commits.
      __deletionAdapterOfBoothWidgetCategoryEntity.handle(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and released in finally after
    // endTransaction, so the next deleteAll can reuse it even if the delete throws.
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
  public List<BoothWidgetCategoryEntity> getAll() {
    final String _sql = "SELECT * FROM booth_widget_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once per query. A missing column throws rather than
      // filling the wrong field.
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      // Sized to the row count. An empty table gives an empty list, never null.
      final List<BoothWidgetCategoryEntity> _result = new ArrayList<BoothWidgetCategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BoothWidgetCategoryEntity _item;
        _item = new BoothWidgetCategoryEntity();
        _item.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.category_id = _cursor.getInt(_cursorIndexOfCategoryId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BoothWidgetCategoryEntity> getByContentId(final int content_id) {
    // Returns every row with a matching content_id in the order SQLite yields them. No match gives
    // an empty list.
    final String _sql = "SELECT * FROM booth_widget_category WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final List<BoothWidgetCategoryEntity> _result = new ArrayList<BoothWidgetCategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BoothWidgetCategoryEntity _item;
        _item = new BoothWidgetCategoryEntity();
        _item.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.category_id = _cursor.getInt(_cursorIndexOfCategoryId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Lists no type converters; every column here maps directly to an int.
    return Collections.emptyList();
  }
}
