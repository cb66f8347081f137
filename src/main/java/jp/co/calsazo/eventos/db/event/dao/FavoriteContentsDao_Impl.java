/*
 * Persists favorite-content entries in the favorite_contents table through Room. Each entry's
 * nested Items object is flattened into the target_content_id and title columns on write and
 * rebuilt on read. The constructor prepares insert-or-replace, delete-by-pk_id and delete-all
 * statements over the shared database, and the write methods run them inside transactions. The
 * three readers map rows back to entities: one returns every row, one returns the rows for one
 * content ordered by priority, and one returns a single row by favorite_contents_id.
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

import jp.co.calsazo.eventos.db.event.entity.FavoriteContentsEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteContentsDao_Impl implements FavoriteContentsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavoriteContentsEntity> __insertionAdapterOfFavoriteContentsEntity;

  private final EntityDeletionOrUpdateAdapter<FavoriteContentsEntity> __deletionAdapterOfFavoriteContentsEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FavoriteContentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteContentsEntity = new EntityInsertionAdapter<FavoriteContentsEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a pk_id of 0 as NULL, so a fresh entry is not saved under key 0 and
        // the database can assign one. A nonzero pk_id such as 9 makes the insert replace the row
        // holding 9.
        return "INSERT OR REPLACE INTO `favorite_contents` (`pk_id`,`content_id`,`favorite_contents_id`,`priority`,`target_content_id`,`title`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteContentsEntity value) {
        stmt.bindLong(1, value.pk_id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.favorite_contents_id);
        stmt.bindLong(4, value.priority);
        // The nested Items is read once into a local, and its two fields fill placeholders 5 and
        // 6.
        final FavoriteContentsEntity.Items _tmpItems = value.items;
        if (_tmpItems != null) {
          stmt.bindLong(5, _tmpItems.target_content_id);
          if (_tmpItems.title == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpItems.title);
          }
        } else {
          // A missing Items writes NULL to both of its columns, which the readers take as meaning
          // no Items. For example, a null items gives (NULL, NULL), while an Items with target 7
          // and a null title gives (7, NULL) and is rebuilt as an Items.
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
      }
    };
    this.__deletionAdapterOfFavoriteContentsEntity = new EntityDeletionOrUpdateAdapter<FavoriteContentsEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `favorite_contents` WHERE `pk_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteContentsEntity value) {
        // Only pk_id is bound, so the delete removes the row with that key whatever the entity's
        // other fields hold.
        stmt.bindLong(1, value.pk_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite_contents";
        return _query;
      }
    };
  }

  @Override
  public void insert(final FavoriteContentsEntity... coupon) {
    // Every given entry is written in one transaction; if any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoriteContentsEntity.insert(coupon);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FavoriteContentsEntity coupon) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFavoriteContentsEntity.handle(coupon);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after the
    // transaction ends, so it returns to the pool even on failure.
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
  public List<FavoriteContentsEntity> getAll() {
    // Reads every row in whatever order SQLite returns them; an empty table yields an empty list,
    // never null.
    final String _sql = "SELECT * FROM favorite_contents";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfFavoriteContentsId = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_contents_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfTargetContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_content_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      // The list is sized from the cursor's row count, so it does not regrow while rows are
      // appended.
      final List<FavoriteContentsEntity> _result = new ArrayList<FavoriteContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteContentsEntity _item;
        final FavoriteContentsEntity.Items _tmpItems;
        // Items is rebuilt unless both of its columns are NULL, which mirrors how insert writes a
        // null Items. A row with only one of the two columns set still gets an Items.
        if (! (_cursor.isNull(_cursorIndexOfTargetContentId) && _cursor.isNull(_cursorIndexOfTitle))) {
          _tmpItems = new FavoriteContentsEntity.Items();
          _tmpItems.target_content_id = _cursor.getInt(_cursorIndexOfTargetContentId);
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpItems.title = null;
          } else {
            _tmpItems.title = _cursor.getString(_cursorIndexOfTitle);
          }
        } else {
          _tmpItems = null;
        }
        _item = new FavoriteContentsEntity();
        _item.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.favorite_contents_id = _cursor.getInt(_cursorIndexOfFavoriteContentsId);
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
  public List<FavoriteContentsEntity> getByContentId(final int content_id) {
    // Returns the rows for one content id, ordered by priority ascending; e.g. priorities 3, 1, 2
    // come back as 1, 2, 3. Rows with equal priority have no defined order among themselves.
    final String _sql = "SELECT * FROM favorite_contents WHERE content_id=? ORDER BY priority ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfFavoriteContentsId = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_contents_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfTargetContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_content_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final List<FavoriteContentsEntity> _result = new ArrayList<FavoriteContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteContentsEntity _item;
        final FavoriteContentsEntity.Items _tmpItems;
        // The same Items rule as in getAll applies: items is null only when both target_content_id
        // and title are NULL.
        if (! (_cursor.isNull(_cursorIndexOfTargetContentId) && _cursor.isNull(_cursorIndexOfTitle))) {
          _tmpItems = new FavoriteContentsEntity.Items();
          _tmpItems.target_content_id = _cursor.getInt(_cursorIndexOfTargetContentId);
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpItems.title = null;
          } else {
            _tmpItems.title = _cursor.getString(_cursorIndexOfTitle);
          }
        } else {
          _tmpItems = null;
        }
        _item = new FavoriteContentsEntity();
        _item.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.favorite_contents_id = _cursor.getInt(_cursorIndexOfFavoriteContentsId);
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
  public FavoriteContentsEntity getById(final int favorite_contents_id) {
    // This query matches favorite_contents_id, not pk_id. If several rows share that id, only the
    // first row returned is used, and no match yields null.
    final String _sql = "SELECT * FROM favorite_contents WHERE favorite_contents_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, favorite_contents_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfFavoriteContentsId = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_contents_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfTargetContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_content_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final FavoriteContentsEntity _result;
      if(_cursor.moveToFirst()) {
        final FavoriteContentsEntity.Items _tmpItems;
        if (! (_cursor.isNull(_cursorIndexOfTargetContentId) && _cursor.isNull(_cursorIndexOfTitle))) {
          _tmpItems = new FavoriteContentsEntity.Items();
          _tmpItems.target_content_id = _cursor.getInt(_cursorIndexOfTargetContentId);
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpItems.title = null;
          } else {
            _tmpItems.title = _cursor.getString(_cursorIndexOfTitle);
          }
        } else {
          _tmpItems = null;
        }
        _result = new FavoriteContentsEntity();
        _result.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.favorite_contents_id = _cursor.getInt(_cursorIndexOfFavoriteContentsId);
        _result.priority = _cursor.getInt(_cursorIndexOfPriority);
        _result.items = _tmpItems;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so a mapping failure leaks
      // neither.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are required, since all columns map to SQLite integers or text.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
