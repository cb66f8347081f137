/*
 * Stores and reads rows of the web_link_base table, each pairing an int content_id with a
 * share_enable flag, on top of a Room database. Write statements are built once in the constructor
 * and reused. insert and delete run inside a transaction, and deleteAll uses a shared statement
 * that is always released. The two read methods copy cursor rows into WebLinkBaseEntity objects.
 * The flag is written and read as an integer, because SQLite has no boolean column type.
 */
package jp.co.calsazo.eventos.db.base.dao;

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

import jp.co.calsazo.eventos.db.base.entity.WebLinkBaseEntity;

public final class WebLinkBaseDao_PortalDatabase_Impl implements WebLinkBaseDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<WebLinkBaseEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<WebLinkBaseEntity> deletionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public WebLinkBaseDao_PortalDatabase_Impl(RoomDatabase db) {
    this.db = db;
    // With INSERT OR REPLACE, a row that conflicts on a unique or primary key is replaced, so
    // inserting an existing entry updates its flag.
    this.insertionAdapter = new EntityInsertionAdapter<WebLinkBaseEntity>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `web_link_base` (`content_id`,`share_enable`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebLinkBaseEntity value) {
        stmt.bindLong(1, value.content_id);
        final int _tmp;
        // The boolean is bound as an integer, so true is stored as 1 and false as 0.
        _tmp = value.share_enable ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    // The delete binds only content_id and removes rows with that id.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<WebLinkBaseEntity>(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `web_link_base` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebLinkBaseEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM web_link_base";
        return _query;
      }
    };
  }

  @Override
  public void insert(final WebLinkBaseEntity... entities) {
    db.assertNotSuspendingTransaction();
    // A single transaction covers every entity passed in. A failure part way through rolls back
    // the ones already inserted.
    db.beginTransaction();
    try {
      insertionAdapter.insert(entities);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final WebLinkBaseEntity entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deletionAdapter.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // The statement is released after endTransaction in the finally block, so the shared holder
    // can hand it out again even after an exception.
    final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
    db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteAllStatement.release(stmt);
    }
  }

  @Override
  public List<WebLinkBaseEntity> getAll() {
    final String _sql = "SELECT * FROM web_link_base";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfShareEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "share_enable");
      final List<WebLinkBaseEntity> _result = new ArrayList<WebLinkBaseEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WebLinkBaseEntity _item;
        _item = new WebLinkBaseEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShareEnable);
        // Any nonzero value reads as true. For example, a stored 1 or 2 gives true and 0 gives
        // false, which mirrors the 1/0 mapping in bind.
        _item.share_enable = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WebLinkBaseEntity getByContentId(final int content_id) {
    final String _sql = "SELECT * FROM web_link_base WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfShareEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "share_enable");
      final WebLinkBaseEntity _result;
      // The method returns null when no row matches. Only the first row is read if several share
      // the same content_id.
      if(_cursor.moveToFirst()) {
        _result = new WebLinkBaseEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShareEnable);
        _result.share_enable = _tmp != 0;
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
   * No type converters are required, because the flag conversion is written inline.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
