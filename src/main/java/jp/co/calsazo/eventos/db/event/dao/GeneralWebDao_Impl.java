/*
 * Writes and looks up general_web rows through Room, flattening each entity's nested Items into
 * the body column on insert and rebuilding it on read. insert writes the whole batch in one
 * transaction with INSERT OR REPLACE. getByContentId maps the first row for a content_id, or
 * returns null.
 */
package jp.co.calsazo.eventos.db.event.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.GeneralWebEntity;

/**
 * Room access to the general_web table, one row per content. items is stored inline as body.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GeneralWebDao_Impl implements GeneralWebDao {
  private final RoomDatabase __db;

  // Built once; the same adapter binds every entity passed to insert.
  private final EntityInsertionAdapter<GeneralWebEntity> __insertionAdapterOfGeneralWebEntity;

  public GeneralWebDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGeneralWebEntity = new EntityInsertionAdapter<GeneralWebEntity>(__db) {
      @Override
      public String createQuery() {
        // On a primary-key or unique conflict the existing row is replaced instead of the insert
        // failing.
        return "INSERT OR REPLACE INTO `general_web` (`content_id`,`general_web_id`,`body`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GeneralWebEntity value) {
        // Indexes 1 to 3 follow the column order of the INSERT above.
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.general_web_id);
        // A null items and an items with a null body both store NULL in body.
        final GeneralWebEntity.Items _tmpItems = value.items;
        if (_tmpItems != null) {
          if (_tmpItems.body == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpItems.body);
          }
        } else {
          stmt.bindNull(3);
        }
      }
    };
  }

  @Override
  public void insert(final GeneralWebEntity... generalWebs) {
    // The batch shares one transaction, so a failure on any entity rolls back every row written
    // before it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGeneralWebEntity.insert(generalWebs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public GeneralWebEntity getByContentId(final int content_id) {
    final String _sql = "SELECT * FROM general_web WHERE content_id=?";
    // One argument slot for content_id; the query is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfGeneralWebId = CursorUtil.getColumnIndexOrThrow(_cursor, "general_web_id");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final GeneralWebEntity _result;
      // Null when nothing is stored for content_id.
      if(_cursor.moveToFirst()) {
        final GeneralWebEntity.Items _tmpItems;
        // items reads back as null only when body is NULL.
        if (! (_cursor.isNull(_cursorIndexOfBody))) {
          _tmpItems = new GeneralWebEntity.Items();
          _tmpItems.body = _cursor.getString(_cursorIndexOfBody);
        } else {
          _tmpItems = null;
        }
        // Example: an entity written with an Items whose body is null is stored with body NULL and
        // comes back here with items null.
        _result = new GeneralWebEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.general_web_id = _cursor.getInt(_cursorIndexOfGeneralWebId);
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

  // Empty because Items is flattened and rebuilt by hand above, not through a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
