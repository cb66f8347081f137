/*
 * Persists UnitedWebLinkBaseEntity objects in table united_web_link_base, flattening the nested
 * base and list objects into prefixed columns on write and rebuilding them on read. insert, delete
 * and deleteAll each wrap their statement in a transaction that commits only if the statement
 * completes, while getAll and getByContentId turn cursor rows back into entities with the same
 * column-by-column logic. An absent nested object is written as NULL columns, and on read it comes
 * back null only when all of its columns are NULL, so the two directions round-trip. Every method
 * first asserts that no suspending transaction is open.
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

import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkBaseEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UnitedWebLinkBaseDao_ContentsDatabase_Impl implements UnitedWebLinkBaseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UnitedWebLinkBaseEntity> __insertionAdapterOfUnitedWebLinkBaseEntity;

  private final EntityDeletionOrUpdateAdapter<UnitedWebLinkBaseEntity> __deletionAdapterOfUnitedWebLinkBaseEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UnitedWebLinkBaseDao_ContentsDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnitedWebLinkBaseEntity = new EntityInsertionAdapter<UnitedWebLinkBaseEntity>(__db) {
      @Override
      public String createQuery() {
        // The placeholders are filled by index in this order: content_id, base.share_enable,
        // list.list_title, list.list_description_visible, list.list_banner_visible, and bind must
        // keep the same numbering.
        return "INSERT OR REPLACE INTO `united_web_link_base` (`content_id`,`base_share_enable`,`list_title`,`list_description_visible`,`list_banner_visible`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitedWebLinkBaseEntity value) {
        // content_id is a primitive, so it is bound with no null check.
        stmt.bindLong(1, value.content_id);
        if (value.base != null) {
          // Booleans are stored as 1 or 0 because SQLite has no boolean type, and the readers turn
          // any nonzero value back into true.
          stmt.bindLong(2, value.base.share_enable ? 1L : 0L);
        } else {
          // A missing base leaves its only column NULL, which is exactly how the readers decide to
          // return base as null.
          stmt.bindNull(2);
        }
        if (value.list != null) {
          // The title may be null even when list exists; the readers still rebuild the list
          // because the two flag columns are then non-null.
          if (value.list.list_title == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.list.list_title);
          }
          stmt.bindLong(4, value.list.list_description_visible ? 1L : 0L);
          stmt.bindLong(5, value.list.list_banner_visible ? 1L : 0L);
        } else {
          // A missing list makes all three list columns NULL, the one condition under which the
          // readers return list as null.
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
        }
      }
    };
    this.__deletionAdapterOfUnitedWebLinkBaseEntity = new EntityDeletionOrUpdateAdapter<UnitedWebLinkBaseEntity>(__db) {
      @Override
      public String createQuery() {
        // The row to delete is matched on content_id alone, and the other fields of the passed
        // entity are ignored.
        return "DELETE FROM `united_web_link_base` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitedWebLinkBaseEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM united_web_link_base";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UnitedWebLinkBaseEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole varargs array goes in under one transaction, so if any row throws, none of the
      // rows is kept.
      __insertionAdapterOfUnitedWebLinkBaseEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UnitedWebLinkBaseEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the item's content_id and runs the DELETE; if no row matches, nothing is
      // removed and no error is raised.
      __deletionAdapterOfUnitedWebLinkBaseEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so the pool gets it back even on failure.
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
  public List<UnitedWebLinkBaseEntity> getAll() {
    final String _sql = "SELECT * FROM united_web_link_base";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfShareEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "base_share_enable");
      final int _cursorIndexOfListTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "list_title");
      final int _cursorIndexOfDescriptionVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "list_description_visible");
      final int _cursorIndexOfBannerVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "list_banner_visible");
      // The list is presized to the cursor's row count, so adding each row does not grow it.
      final List<UnitedWebLinkBaseEntity> _result = new ArrayList<UnitedWebLinkBaseEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UnitedWebLinkBaseEntity _item;
        final UnitedWebLinkBaseEntity.Base _tmpBase;
        // base is rebuilt only when base_share_enable is not NULL: a stored 0 gives a Base with
        // share_enable false, and NULL gives base null.
        if (!(_cursor.isNull(_cursorIndexOfShareEnable) )) {
          _tmpBase = new UnitedWebLinkBaseEntity.Base();
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfShareEnable);
          _tmpBase.share_enable = _tmp != 0;
        } else  {
          _tmpBase = null;
        }
        final UnitedWebLinkBaseEntity.List _tmpList;
        // list is null only when all three list columns are NULL. For example, a row with title
        // NULL and flags 1 and 0 still gives a List with list_title null, description visible true
        // and banner visible false.
        if (!(_cursor.isNull(_cursorIndexOfListTitle) && _cursor.isNull(_cursorIndexOfDescriptionVisible) && _cursor.isNull(_cursorIndexOfBannerVisible))) {
          _tmpList = new UnitedWebLinkBaseEntity.List();
          if (_cursor.isNull(_cursorIndexOfListTitle)) {
            _tmpList.list_title = null;
          } else {
            _tmpList.list_title = _cursor.getString(_cursorIndexOfListTitle);
          }
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfDescriptionVisible);
          _tmpList.list_description_visible = _tmp_1 != 0;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfBannerVisible);
          _tmpList.list_banner_visible = _tmp_2 != 0;
        } else  {
          _tmpList = null;
        }
        _item = new UnitedWebLinkBaseEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.base = _tmpBase;
        _item.list = _tmpList;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UnitedWebLinkBaseEntity getByContentId(final int contentId) {
    final String _sql = "SELECT * FROM united_web_link_base WHERE content_id=?";
    // The query has one placeholder, and contentId is bound to it at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfShareEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "base_share_enable");
      final int _cursorIndexOfListTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "list_title");
      final int _cursorIndexOfDescriptionVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "list_description_visible");
      final int _cursorIndexOfBannerVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "list_banner_visible");
      final UnitedWebLinkBaseEntity _result;
      // Only the first matching row is read; further rows with the same content_id are ignored.
      if(_cursor.moveToFirst()) {
        final UnitedWebLinkBaseEntity.Base _tmpBase;
        if (!(_cursor.isNull(_cursorIndexOfShareEnable) )) {
          _tmpBase = new UnitedWebLinkBaseEntity.Base();
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfShareEnable);
          _tmpBase.share_enable = _tmp != 0;
        } else  {
          _tmpBase = null;
        }
        final UnitedWebLinkBaseEntity.List _tmpList;
        if (!(_cursor.isNull(_cursorIndexOfListTitle) && _cursor.isNull(_cursorIndexOfDescriptionVisible) && _cursor.isNull(_cursorIndexOfBannerVisible))) {
          _tmpList = new UnitedWebLinkBaseEntity.List();
          if (_cursor.isNull(_cursorIndexOfListTitle)) {
            _tmpList.list_title = null;
          } else {
            _tmpList.list_title = _cursor.getString(_cursorIndexOfListTitle);
          }
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfDescriptionVisible);
          _tmpList.list_description_visible = _tmp_1 != 0;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfBannerVisible);
          _tmpList.list_banner_visible = _tmp_2 != 0;
        } else  {
          _tmpList = null;
        }
        _result = new UnitedWebLinkBaseEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.base = _tmpBase;
        _result.list = _tmpList;
      } else {
        // No matching row gives null rather than an empty entity, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query statement released in finally, so neither leaks when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every column maps to an int, a boolean or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
