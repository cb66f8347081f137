/*
 * Saves and reads rows of the commentary_contents table through Room. The constructor prepares two
 * reusable statements against the given database: an INSERT OR REPLACE adapter that flattens a
 * content entity and its nested icon into fifteen columns, and a DELETE that empties the table.
 * Writes run inside a transaction that commits only if the statement finishes without throwing.
 * Reads bind parameters into a pooled query, walk the cursor and rebuild each entity column by
 * column, turning the stored auth_method text back into a list through StringItemsConverter. Each
 * read closes its cursor and releases its query in a finally block.
 */
package jp.co.calsazo.eventos.db.event.dao;

import android.database.Cursor;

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

import jp.co.calsazo.eventos.common.typeconverters.StringItemsConverter;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.event.entity.CommentaryContentEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommentaryContentDao_Impl implements CommentaryContentDao {
  // Database that every statement and query in this class runs against; it is set once in the
  // constructor and never replaced.
  private final RoomDatabase __db;

  // Holds the compiled INSERT OR REPLACE so repeated inserts reuse it. Under SQLite's REPLACE
  // rule, a row that clashes with an existing row on a unique or primary key replaces that row
  // instead of failing.
  private final EntityInsertionAdapter<CommentaryContentEntity> __insertionAdapterOfCommentaryContentEntity;

  // Shared DELETE statement, reused across deleteAll calls; each use must be paired with an
  // acquire and a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the insert adapter and the delete statement; nothing runs against the database
  // until a method is called.
  public CommentaryContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommentaryContentEntity = new EntityInsertionAdapter<CommentaryContentEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes used below: index 1 is content_id and
        // indexes 11 to 15 are the five icon columns. Reordering either side without the other
        // would write values into the wrong columns.
        return "INSERT OR REPLACE INTO `commentary_contents` (`content_id`,`commentary_id`,`commentary_key`,`name`,`priority`,`auth_required`,`auth_method`,`created_at`,`updated_at`,`is_visible`,`iconfile`,`iconwidth`,`iconheight`,`iconmime`,`iconsize`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommentaryContentEntity value) {
        // Int fields are widened to long for binding. The nullable string fields that follow each
        // get an explicit bindNull branch, so no null ever reaches bindString.
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.commentary_id);
        if (value.commentary_key == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.commentary_key);
        }
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        stmt.bindLong(5, value.priority);
        stmt.bindLong(6, value.auth_required);
        // The auth_method list is stored as a single text column. If the converter returns null
        // for the list, the column is written as NULL rather than as a string.
        final String _tmp = StringItemsConverter.fromArrayList(value.auth_method);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.created_at == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.created_at);
        }
        if (value.updated_at == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.updated_at);
        }
        stmt.bindLong(10, value.is_visible);
        // The icon object has no table of its own; its five fields are spread across the
        // icon-prefixed columns of the same row.
        final ImageObject _tmpIcon = value.icon;
        if (_tmpIcon != null) {
          if (_tmpIcon.file == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpIcon.file);
          }
          // Width, height and size are bound as numbers even when they are zero. For example, an
          // icon with null file, width 0, height 0, null mime and size 0 is stored with 0 in three
          // columns. The read path therefore sees non-null columns and rebuilds an ImageObject
          // instead of returning null.
          stmt.bindLong(12, _tmpIcon.width);
          stmt.bindLong(13, _tmpIcon.height);
          if (_tmpIcon.mime == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpIcon.mime);
          }
          stmt.bindLong(15, _tmpIcon.size);
        } else {
          // A missing icon writes NULL into all five icon columns. That is the one pattern the
          // read methods turn back into a null icon, so a null icon survives a save and reload.
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row in the table.
        final String _query = "DELETE FROM commentary_contents";
        return _query;
      }
    };
  }

  // Inserts all given entities in one transaction. If any insert throws, setTransactionSuccessful
  // is skipped, endTransaction rolls back, and none of the batch is kept. Calling with no
  // arguments opens and commits an empty transaction.
  @Override
  public void insertContent(final CommentaryContentEntity... content) {
    // Fails fast if called inside a suspending Room transaction, where this blocking path cannot
    // take part.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommentaryContentEntity.insert(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared pool before the transaction begins. It is handed back
    // in the finally block after endTransaction, so it returns to the pool whether the delete
    // succeeds or fails.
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

  // Returns visible contents for one content_id whose channel is showable at currentTime, ordered
  // by ascending priority. A content row passes when its own is_visible is 1 and a channel row
  // with the same commentary_id has is_visible 0, or has is_visible 1 with visible_start_date <=
  // currentTime <= visible_end_date. Any other channel is_visible value excludes the row. If
  // several channel rows share that commentary_id and pass the filter, the content row is returned
  // once per passing channel row.
  @Override
  public List<CommentaryContentEntity> getListCommentaryContent(final int content_id,
      final String currentTime) {
    // currentTime is compared directly with visible_start_date and visible_end_date, so it must be
    // in a form that orders the same way as those stored values. When it is null, both comparisons
    // are never true, and only channels with is_visible 0 let a row through.
    final String _sql = "SELECT content.* FROM  commentary_contents content INNER JOIN  commentary_channel_contents channel  ON content.commentary_id=channel.commentary_id  WHERE content.content_id=? AND (channel.is_visible = 0 OR (channel.is_visible = 1 AND channel.visible_start_date <=?  AND channel.visible_end_date >=? ))AND content.is_visible = 1 ORDER BY priority ASC";
    // Takes a pooled query sized for exactly three placeholders: the content id and the same time
    // value twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    if (currentTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentTime);
    }
    // The same currentTime fills the third placeholder, which is the end-of-window check, so both
    // bounds are tested against one instant.
    _argIndex = 3;
    if (currentTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentTime);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without a cancellation signal and reads straight from the returned cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is missing from the result. Because only content.* is
      // selected, is_visible and the other names resolve to the content table's columns, never to
      // the channel's.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfCommentaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentary_id");
      final int _cursorIndexOfCommentaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "commentary_key");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAuthRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_required");
      final int _cursorIndexOfAuthMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_method");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "iconfile");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "iconwidth");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "iconheight");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "iconmime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "iconsize");
      // Sized to the cursor's row count up front. When no row matches, the method returns an empty
      // list, never null.
      final List<CommentaryContentEntity> _result = new ArrayList<CommentaryContentEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ImageObject _tmpIcon;
        // The icon is left null only when all five icon columns are NULL. If any one is set, an
        // ImageObject is built, and its numeric parts are read without a null check.
        if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpIcon.file = null;
          } else {
            _tmpIcon.file = _cursor.getString(_cursorIndexOfFile);
          }
          _tmpIcon.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpIcon.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _tmpIcon.mime = null;
          } else {
            _tmpIcon.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _tmpIcon.size = _cursor.getInt(_cursorIndexOfSize);
        }
        final CommentaryContentEntity _item;
        _item = new CommentaryContentEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.commentary_id = _cursor.getInt(_cursorIndexOfCommentaryId);
        if (_cursor.isNull(_cursorIndexOfCommentaryKey)) {
          _item.commentary_key = null;
        } else {
          _item.commentary_key = _cursor.getString(_cursorIndexOfCommentaryKey);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        _item.auth_required = _cursor.getInt(_cursorIndexOfAuthRequired);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAuthMethod)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAuthMethod);
        }
        final ArrayList<String> _tmpAuth_method;
        // Reverses the conversion done on insert. A NULL column is passed to the converter as
        // null, so the converter decides what the list becomes.
        _tmpAuth_method = StringItemsConverter.fromString(_tmp);
        _item.auth_method = _tmpAuth_method;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item.updated_at = null;
        } else {
          _item.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _item.is_visible = _cursor.getInt(_cursorIndexOfIsVisible);
        _item.icon = _tmpIcon;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query here, in the finally block, frees both
      // even if building an entity throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the same table without the channel join, so no visibility window or currentTime applies.
  // Only rows with is_visible 1 for the content_id are returned, each exactly once, in ascending
  // priority.
  @Override
  public List<CommentaryContentEntity> getListCommentaryContentFull(final int content_id) {
    final String _sql = "SELECT * FROM  commentary_contents WHERE content_id=? AND is_visible = 1 ORDER BY priority ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfCommentaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentary_id");
      final int _cursorIndexOfCommentaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "commentary_key");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAuthRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_required");
      final int _cursorIndexOfAuthMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_method");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "iconfile");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "iconwidth");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "iconheight");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "iconmime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "iconsize");
      // Same mapping as the joined query: one entity per row, and an empty list when nothing
      // matches.
      final List<CommentaryContentEntity> _result = new ArrayList<CommentaryContentEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ImageObject _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpIcon.file = null;
          } else {
            _tmpIcon.file = _cursor.getString(_cursorIndexOfFile);
          }
          _tmpIcon.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpIcon.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _tmpIcon.mime = null;
          } else {
            _tmpIcon.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _tmpIcon.size = _cursor.getInt(_cursorIndexOfSize);
        }
        final CommentaryContentEntity _item;
        _item = new CommentaryContentEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.commentary_id = _cursor.getInt(_cursorIndexOfCommentaryId);
        if (_cursor.isNull(_cursorIndexOfCommentaryKey)) {
          _item.commentary_key = null;
        } else {
          _item.commentary_key = _cursor.getString(_cursorIndexOfCommentaryKey);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        _item.auth_required = _cursor.getInt(_cursorIndexOfAuthRequired);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAuthMethod)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAuthMethod);
        }
        final ArrayList<String> _tmpAuth_method;
        _tmpAuth_method = StringItemsConverter.fromString(_tmp);
        _item.auth_method = _tmpAuth_method;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item.updated_at = null;
        } else {
          _item.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _item.is_visible = _cursor.getInt(_cursorIndexOfIsVisible);
        _item.icon = _tmpIcon;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Filters on commentary_id with no is_visible check, so hidden rows can be returned too. Only
  // the first row is mapped, and with no ORDER BY the chosen row is not fixed when several rows
  // share the id.
  @Override
  public CommentaryContentEntity getContentById(final int commentary_id) {
    final String _sql = "SELECT * FROM commentary_contents WHERE commentary_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commentary_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfCommentaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentary_id");
      final int _cursorIndexOfCommentaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "commentary_key");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAuthRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_required");
      final int _cursorIndexOfAuthMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_method");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "iconfile");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "iconwidth");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "iconheight");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "iconmime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "iconsize");
      final CommentaryContentEntity _result;
      // An empty result makes moveToFirst return false, and the method then returns null instead
      // of an entity.
      if (_cursor.moveToFirst()) {
        final ImageObject _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpIcon.file = null;
          } else {
            _tmpIcon.file = _cursor.getString(_cursorIndexOfFile);
          }
          _tmpIcon.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpIcon.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _tmpIcon.mime = null;
          } else {
            _tmpIcon.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _tmpIcon.size = _cursor.getInt(_cursorIndexOfSize);
        }
        _result = new CommentaryContentEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.commentary_id = _cursor.getInt(_cursorIndexOfCommentaryId);
        if (_cursor.isNull(_cursorIndexOfCommentaryKey)) {
          _result.commentary_key = null;
        } else {
          _result.commentary_key = _cursor.getString(_cursorIndexOfCommentaryKey);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        _result.priority = _cursor.getInt(_cursorIndexOfPriority);
        _result.auth_required = _cursor.getInt(_cursorIndexOfAuthRequired);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAuthMethod)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAuthMethod);
        }
        final ArrayList<String> _tmpAuth_method;
        _tmpAuth_method = StringItemsConverter.fromString(_tmp);
        _result.auth_method = _tmpAuth_method;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _result.created_at = null;
        } else {
          _result.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _result.updated_at = null;
        } else {
          _result.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _result.is_visible = _cursor.getInt(_cursorIndexOfIsVisible);
        // The icon built from this row (null when all five columns were NULL) is attached last,
        // after the scalar fields.
        _result.icon = _tmpIcon;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose commentary_key equals the argument, or null when there is none. A
  // null argument is bound as NULL, and "= NULL" is never true in SQL, so it always yields null,
  // even if rows with a NULL key exist.
  @Override
  public CommentaryContentEntity getContentByCommentaryKey(final String commentary_key) {
    final String _sql = "SELECT * FROM commentary_contents WHERE commentary_key=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (commentary_key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, commentary_key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfCommentaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentary_id");
      final int _cursorIndexOfCommentaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "commentary_key");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAuthRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_required");
      final int _cursorIndexOfAuthMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_method");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "iconfile");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "iconwidth");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "iconheight");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "iconmime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "iconsize");
      final CommentaryContentEntity _result;
      // As in the lookup by commentary_id, only the first row is read; any further matches are
      // ignored.
      if (_cursor.moveToFirst()) {
        final ImageObject _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpIcon.file = null;
          } else {
            _tmpIcon.file = _cursor.getString(_cursorIndexOfFile);
          }
          _tmpIcon.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpIcon.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _tmpIcon.mime = null;
          } else {
            _tmpIcon.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _tmpIcon.size = _cursor.getInt(_cursorIndexOfSize);
        }
        _result = new CommentaryContentEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.commentary_id = _cursor.getInt(_cursorIndexOfCommentaryId);
        if (_cursor.isNull(_cursorIndexOfCommentaryKey)) {
          _result.commentary_key = null;
        } else {
          _result.commentary_key = _cursor.getString(_cursorIndexOfCommentaryKey);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        _result.priority = _cursor.getInt(_cursorIndexOfPriority);
        _result.auth_required = _cursor.getInt(_cursorIndexOfAuthRequired);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAuthMethod)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAuthMethod);
        }
        final ArrayList<String> _tmpAuth_method;
        _tmpAuth_method = StringItemsConverter.fromString(_tmp);
        _result.auth_method = _tmpAuth_method;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _result.created_at = null;
        } else {
          _result.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _result.updated_at = null;
        } else {
          _result.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _result.is_visible = _cursor.getInt(_cursorIndexOfIsVisible);
        _result.icon = _tmpIcon;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so no converter instances need to be supplied to this class.
  // StringItemsConverter is used here only through static calls.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
