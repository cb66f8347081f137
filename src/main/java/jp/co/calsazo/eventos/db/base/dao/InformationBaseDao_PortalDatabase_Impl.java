/*
 * Reads and writes `InformationBaseEntity` records in the `information_base` table of whichever
 * `RoomDatabase` the constructor receives. Writes flatten each entity into four columns: the
 * integer key, and a title and two 0/1 flags taken from its nested `List`. The constructor builds
 * the insert, delete and delete-all statements once, and each write method reuses one of them
 * inside a transaction. The two query methods map cursor rows back into entities, applying the
 * same null and boolean rules in reverse.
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

import jp.co.calsazo.eventos.db.base.entity.InformationBaseEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InformationBaseDao_PortalDatabase_Impl implements InformationBaseDao {
  // The single database that every statement, query and transaction in this class works on.
  private final RoomDatabase __db;

  // Binds an entity to the four placeholders of an upsert; `insert` uses it for every element of
  // the array.
  private final EntityInsertionAdapter<InformationBaseEntity> __insertionAdapterOfInformationBaseEntity;

  private final EntityDeletionOrUpdateAdapter<InformationBaseEntity> __deletionAdapterOfInformationBaseEntity;

  // A pooled DELETE with no arguments; each use must pair `acquire` with `release`.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public InformationBaseDao_PortalDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInformationBaseEntity = new EntityInsertionAdapter<InformationBaseEntity>(__db) {
      @Override
      public String createQuery() {
        // A row that already exists under the same `content_id` is replaced, so inserting the same
        // id twice keeps only the later values.
        return "INSERT OR REPLACE INTO `information_base` (`content_id`,`list_title`,`list_thumbnail_visible`,`list_date_visible`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InformationBaseEntity value) {
        stmt.bindLong(1, value.content_id);
        final InformationBaseEntity.List _tmpList = value.list;
        // When `list` is null, columns 2 to 4 are all bound to NULL rather than to defaults.
        if (_tmpList != null) {
          if (_tmpList.title == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, _tmpList.title);
          }
          // A false flag is written as 0, which still counts as non-null when read back.
          final int _tmp = _tmpList.thumbnail_visible ? 1 : 0;
          stmt.bindLong(3, _tmp);
          final int _tmp_1 = _tmpList.date_visible ? 1 : 0;
          stmt.bindLong(4, _tmp_1);
        } else {
          stmt.bindNull(2);
          stmt.bindNull(3);
          stmt.bindNull(4);
        }
      }
    };
    this.__deletionAdapterOfInformationBaseEntity = new EntityDeletionOrUpdateAdapter<InformationBaseEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound, so an entity with just `content_id` set is enough to remove its
        // row.
        return "DELETE FROM `information_base` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InformationBaseEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM information_base";
        return _query;
      }
    };
  }

  @Override
  public void insert(final InformationBaseEntity... entities) {
    // The whole varargs batch shares one transaction; an exception partway through leaves the
    // table unchanged.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInformationBaseEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final InformationBaseEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // `handle` binds the entity's id and runs the delete; an id with no row simply deletes
      // nothing.
      __deletionAdapterOfInformationBaseEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is held for the whole transaction and handed back in `finally` after
    // the transaction closes.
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
  public List<InformationBaseEntity> getAll() {
    final String _sql = "SELECT * FROM information_base";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Each row is mapped by column name, so a renamed or missing column causes
    // `getColumnIndexOrThrow` to throw.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "list_title");
      final int _cursorIndexOfThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "list_thumbnail_visible");
      final int _cursorIndexOfDateVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "list_date_visible");
      // The capacity comes from the cursor count; a table with no rows yields an empty list.
      final List<InformationBaseEntity> _result = new ArrayList<InformationBaseEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InformationBaseEntity _item;
        final InformationBaseEntity.List _tmpList;
        // The nested object is omitted only if title and both flags are all NULL. The row (3,
        // NULL, NULL, NULL) gives an entity with `content_id` 3 and a null `list`.
        if (_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfThumbnailVisible) && _cursor.isNull(_cursorIndexOfDateVisible)) {
          _tmpList = null;
        } else {
          _tmpList = new InformationBaseEntity.List();
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpList.title = null;
          } else {
            _tmpList.title = _cursor.getString(_cursorIndexOfTitle);
          }
          final int _tmp;
          // Stored integers are read back as booleans by testing for nonzero, so 1 gives true and
          // 0 gives false.
          _tmp = _cursor.getInt(_cursorIndexOfThumbnailVisible);
          _tmpList.thumbnail_visible = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfDateVisible);
          _tmpList.date_visible = _tmp_1 != 0;
        }
        _item = new InformationBaseEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.list = _tmpList;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both normal return and exception, so the cursor and the pooled query are never
      // left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public InformationBaseEntity getByContentId(final int content_id) {
    final String _sql = "SELECT * FROM information_base WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "list_title");
      final int _cursorIndexOfThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "list_thumbnail_visible");
      final int _cursorIndexOfDateVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "list_date_visible");
      final InformationBaseEntity _result;
      // A missing id produces null rather than an exception, and any further matching rows are
      // ignored.
      if(_cursor.moveToFirst()) {
        final InformationBaseEntity.List _tmpList;
        // Uses the same all-three-NULL rule as `getAll`, so both methods rebuild a given row
        // identically.
        if (_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfThumbnailVisible) && _cursor.isNull(_cursorIndexOfDateVisible)) {
          _tmpList = null;
        } else {
          _tmpList = new InformationBaseEntity.List();
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpList.title = null;
          } else {
            _tmpList.title = _cursor.getString(_cursorIndexOfTitle);
          }
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfThumbnailVisible);
          _tmpList.thumbnail_visible = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfDateVisible);
          _tmpList.date_visible = _tmp_1 != 0;
        }
        _result = new InformationBaseEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.list = _tmpList;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns no converter classes, since every column maps directly to an int, a String or a 0/1
  // integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
