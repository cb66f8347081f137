/*
 * Stores and reads rows of the commentary_channel_contents table through Room's SQLite layer and
 * maps each row to and from a CommentaryChannelContentEntity. The three write paths use statements
 * built once in the constructor: an insert-or-replace adapter, an update of the join flag and a
 * delete of every row. Each write runs inside its own transaction on the shared RoomDatabase.
 * Reads acquire a pooled RoomSQLiteQuery for each call, bind arguments by position, copy every
 * column of each cursor row into a fresh entity, and close the cursor and release the query in a
 * finally block. Every method that touches the database first asserts that the caller is not
 * inside a suspending transaction.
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

import jp.co.calsazo.eventos.db.event.entity.CommentaryChannelContentEntity;

/**
 * Implements CommentaryChannelDao on a single RoomDatabase. The column indexes and statement
 * layouts below must stay in step with the table's fourteen columns.
 */
public final class CommentaryChannelDao_Impl implements CommentaryChannelDao {
  /**
   * Shared database handle. It opens, commits and rolls back every transaction here and runs every
   * query.
   */
  private final RoomDatabase __db;

  /**
   * Writes entities with INSERT OR REPLACE. An incoming row that clashes with an existing row on a
   * unique or primary key replaces it instead of failing the insert.
   */
  private final EntityInsertionAdapter<CommentaryChannelContentEntity> __insertionAdapterOfCommentaryChannelContentEntity;

  /**
   * Compiled once and reused. Each call acquires it, binds its arguments and releases it so that
   * later calls can reuse the same statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateJoinChannel;

  /**
   * Shared delete statement. It takes no arguments, so it is acquired and executed without any
   * binding.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CommentaryChannelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommentaryChannelContentEntity = new EntityInsertionAdapter<CommentaryChannelContentEntity>(__db) {
      @Override
      public String createQuery() {
        // The fourteen placeholders follow this column order, and bind() must fill indexes 1 to 14
        // in the same order, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `commentary_channel_contents` (`id`,`commentary_channel_id`,`commentary_id`,`live_stream_url`,`is_visible`,`visible_start_date`,`visible_end_date`,`broadcast_start_date`,`broadcast_end_date`,`channel_key_draft`,`channel_key_release`,`created_at`,`updated_at`,`is_join_channel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommentaryChannelContentEntity value) {
        // The int fields are widened to long because SQLite binds integers only as 64-bit values.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.commentary_channel_id);
        stmt.bindLong(3, value.commentary_id);
        // Every nullable string column is checked first and bound as SQL NULL when the field is
        // null, so a missing value is stored as NULL rather than as text.
        if (value.live_stream_url == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.live_stream_url);
        }
        // is_visible is stored as the raw int held by the entity, so any value passes through
        // unchanged. getChannel only matches the values 0 and 1.
        stmt.bindLong(5, value.is_visible);
        if (value.visible_start_date == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.visible_start_date);
        }
        if (value.visible_end_date == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.visible_end_date);
        }
        if (value.broadcast_start_date == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.broadcast_start_date);
        }
        if (value.broadcast_end_date == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.broadcast_end_date);
        }
        if (value.channel_key_draft == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.channel_key_draft);
        }
        if (value.channel_key_release == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.channel_key_release);
        }
        if (value.created_at == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.created_at);
        }
        if (value.updated_at == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.updated_at);
        }
        final int _tmp;
        // The boolean is encoded as 1 for true and 0 for false. updateJoinChannel and
        // getChannelJoin bind it the same way, and the readers treat any nonzero value as true.
        _tmp = value.isJoinChannel ? 1 : 0;
        stmt.bindLong(14, _tmp);
      }
    };
    this.__preparedStmtOfUpdateJoinChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder takes the flag and the second takes the row id, which matches the
        // binding order in updateJoinChannel.
        final String _query = "UPDATE commentary_channel_contents SET is_join_channel =?  WHERE id=? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM commentary_channel_contents";
        return _query;
      }
    };
  }

  @Override
  public void insertChannel(final CommentaryChannelContentEntity... channel) {
    __db.assertNotSuspendingTransaction();
    // Wrapping the adapter call in one transaction makes a multi-entity insert all or nothing. If
    // any insert throws, setTransactionSuccessful is skipped and endTransaction rolls the whole
    // batch back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommentaryChannelContentEntity.insert(channel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateJoinChannel(final int id, final boolean isJoin) {
    __db.assertNotSuspendingTransaction();
    // The acquired statement is bound before the transaction starts. It must be released in
    // finally, or the shared statement stays checked out.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateJoinChannel.acquire();
    int _argIndex = 1;
    final int _tmp;
    // For example, updateJoinChannel(7, true) binds 1 at index 1 and 7 at index 2, which sets
    // is_join_channel to 1 on the row whose id is 7. An id with no matching row changes nothing
    // and raises no error.
    _tmp = isJoin ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Only a successful execute reaches setTransactionSuccessful. A thrown exception leaves the
      // transaction unmarked, so endTransaction discards it.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction, inside finally, returns the statement to the shared pool
      // even when the update fails.
      __preparedStmtOfUpdateJoinChannel.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Deletes all rows in one transaction. If the delete throws, the table is left as it was.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<CommentaryChannelContentEntity> getChannel(final int commentary_id,
      final String currentTime) {
    // A row whose is_visible is 0 is always returned for the commentary. A row whose is_visible is
    // 1 is returned only when visible_start_date <= currentTime <= visible_end_date. Rows with any
    // other is_visible value are never returned. These are string comparisons, so the stored dates
    // and currentTime must share a format that sorts in time order.
    final String _sql = "SELECT * FROM commentary_channel_contents WHERE commentary_id=? AND (is_visible = 0 OR (is_visible = 1 AND visible_start_date <=?  AND visible_end_date >=? ))";
    // Three slots are reserved because currentTime fills two placeholders, one for each side of
    // the visibility window.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commentary_id);
    _argIndex = 2;
    // The same currentTime value is bound to both window placeholders. When it is null, both
    // compare as NULL, so only rows with is_visible 0 can match.
    if (currentTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentTime);
    }
    _argIndex = 3;
    if (currentTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentTime);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs outside any explicit transaction. Its cursor must be closed in the finally
    // block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once before the loop. A column missing from the result
      // makes the lookup throw instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCommentaryChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentary_channel_id");
      final int _cursorIndexOfCommentaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentary_id");
      final int _cursorIndexOfLiveStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "live_stream_url");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfBroadcastStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_start_date");
      final int _cursorIndexOfBroadcastEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_end_date");
      final int _cursorIndexOfChannelKeyDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_key_draft");
      final int _cursorIndexOfChannelKeyRelease = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_key_release");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfIsJoinChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_join_channel");
      // The list is sized from the row count. A query with no matches returns an empty list, never
      // null.
      final List<CommentaryChannelContentEntity> _result = new ArrayList<CommentaryChannelContentEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommentaryChannelContentEntity _item;
        _item = new CommentaryChannelContentEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.commentary_channel_id = _cursor.getInt(_cursorIndexOfCommentaryChannelId);
        _item.commentary_id = _cursor.getInt(_cursorIndexOfCommentaryId);
        // Each nullable text column is checked with isNull first, so a NULL stored value becomes a
        // null field rather than a read from an empty cell.
        if (_cursor.isNull(_cursorIndexOfLiveStreamUrl)) {
          _item.live_stream_url = null;
        } else {
          _item.live_stream_url = _cursor.getString(_cursorIndexOfLiveStreamUrl);
        }
        // is_visible is copied as a plain int, unlike is_join_channel, which is converted to a
        // boolean.
        _item.is_visible = _cursor.getInt(_cursorIndexOfIsVisible);
        if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
          _item.visible_start_date = null;
        } else {
          _item.visible_start_date = _cursor.getString(_cursorIndexOfVisibleStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
          _item.visible_end_date = null;
        } else {
          _item.visible_end_date = _cursor.getString(_cursorIndexOfVisibleEndDate);
        }
        if (_cursor.isNull(_cursorIndexOfBroadcastStartDate)) {
          _item.broadcast_start_date = null;
        } else {
          _item.broadcast_start_date = _cursor.getString(_cursorIndexOfBroadcastStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfBroadcastEndDate)) {
          _item.broadcast_end_date = null;
        } else {
          _item.broadcast_end_date = _cursor.getString(_cursorIndexOfBroadcastEndDate);
        }
        if (_cursor.isNull(_cursorIndexOfChannelKeyDraft)) {
          _item.channel_key_draft = null;
        } else {
          _item.channel_key_draft = _cursor.getString(_cursorIndexOfChannelKeyDraft);
        }
        if (_cursor.isNull(_cursorIndexOfChannelKeyRelease)) {
          _item.channel_key_release = null;
        } else {
          _item.channel_key_release = _cursor.getString(_cursorIndexOfChannelKeyRelease);
        }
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsJoinChannel);
        // Any nonzero stored value becomes true, and only 0 becomes false.
        _item.isJoinChannel = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CommentaryChannelContentEntity getChannelDetail(final int id) {
    // Looks up one row by id. The same row mapping as getChannel is repeated below.
    final String _sql = "SELECT * FROM commentary_channel_contents WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCommentaryChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentary_channel_id");
      final int _cursorIndexOfCommentaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentary_id");
      final int _cursorIndexOfLiveStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "live_stream_url");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfBroadcastStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_start_date");
      final int _cursorIndexOfBroadcastEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_end_date");
      final int _cursorIndexOfChannelKeyDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_key_draft");
      final int _cursorIndexOfChannelKeyRelease = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_key_release");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfIsJoinChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_join_channel");
      final CommentaryChannelContentEntity _result;
      // Only the first matching row is mapped. When no row has this id, the method returns null,
      // so callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new CommentaryChannelContentEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.commentary_channel_id = _cursor.getInt(_cursorIndexOfCommentaryChannelId);
        _result.commentary_id = _cursor.getInt(_cursorIndexOfCommentaryId);
        if (_cursor.isNull(_cursorIndexOfLiveStreamUrl)) {
          _result.live_stream_url = null;
        } else {
          _result.live_stream_url = _cursor.getString(_cursorIndexOfLiveStreamUrl);
        }
        _result.is_visible = _cursor.getInt(_cursorIndexOfIsVisible);
        if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
          _result.visible_start_date = null;
        } else {
          _result.visible_start_date = _cursor.getString(_cursorIndexOfVisibleStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
          _result.visible_end_date = null;
        } else {
          _result.visible_end_date = _cursor.getString(_cursorIndexOfVisibleEndDate);
        }
        if (_cursor.isNull(_cursorIndexOfBroadcastStartDate)) {
          _result.broadcast_start_date = null;
        } else {
          _result.broadcast_start_date = _cursor.getString(_cursorIndexOfBroadcastStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfBroadcastEndDate)) {
          _result.broadcast_end_date = null;
        } else {
          _result.broadcast_end_date = _cursor.getString(_cursorIndexOfBroadcastEndDate);
        }
        if (_cursor.isNull(_cursorIndexOfChannelKeyDraft)) {
          _result.channel_key_draft = null;
        } else {
          _result.channel_key_draft = _cursor.getString(_cursorIndexOfChannelKeyDraft);
        }
        if (_cursor.isNull(_cursorIndexOfChannelKeyRelease)) {
          _result.channel_key_release = null;
        } else {
          _result.channel_key_release = _cursor.getString(_cursorIndexOfChannelKeyRelease);
        }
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsJoinChannel);
        _result.isJoinChannel = _tmp != 0;
      } else {
        // A missing row is reported as null rather than as an exception or an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CommentaryChannelContentEntity> getChannelJoin(final boolean isJoin) {
    // The flag is bound as 1 or 0. Passing true therefore matches only rows that store exactly 1,
    // even though the readers treat any nonzero value as true.
    final String _sql = "SELECT * FROM commentary_channel_contents WHERE is_join_channel =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // This encoding matches the one used by the insert adapter and by updateJoinChannel.
    _tmp = isJoin ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCommentaryChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentary_channel_id");
      final int _cursorIndexOfCommentaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentary_id");
      final int _cursorIndexOfLiveStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "live_stream_url");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfBroadcastStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_start_date");
      final int _cursorIndexOfBroadcastEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_end_date");
      final int _cursorIndexOfChannelKeyDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_key_draft");
      final int _cursorIndexOfChannelKeyRelease = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_key_release");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfIsJoinChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_join_channel");
      // The list is sized from the row count. When no row has the requested flag, the result is an
      // empty list.
      final List<CommentaryChannelContentEntity> _result = new ArrayList<CommentaryChannelContentEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommentaryChannelContentEntity _item;
        _item = new CommentaryChannelContentEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.commentary_channel_id = _cursor.getInt(_cursorIndexOfCommentaryChannelId);
        _item.commentary_id = _cursor.getInt(_cursorIndexOfCommentaryId);
        if (_cursor.isNull(_cursorIndexOfLiveStreamUrl)) {
          _item.live_stream_url = null;
        } else {
          _item.live_stream_url = _cursor.getString(_cursorIndexOfLiveStreamUrl);
        }
        _item.is_visible = _cursor.getInt(_cursorIndexOfIsVisible);
        if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
          _item.visible_start_date = null;
        } else {
          _item.visible_start_date = _cursor.getString(_cursorIndexOfVisibleStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
          _item.visible_end_date = null;
        } else {
          _item.visible_end_date = _cursor.getString(_cursorIndexOfVisibleEndDate);
        }
        if (_cursor.isNull(_cursorIndexOfBroadcastStartDate)) {
          _item.broadcast_start_date = null;
        } else {
          _item.broadcast_start_date = _cursor.getString(_cursorIndexOfBroadcastStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfBroadcastEndDate)) {
          _item.broadcast_end_date = null;
        } else {
          _item.broadcast_end_date = _cursor.getString(_cursorIndexOfBroadcastEndDate);
        }
        if (_cursor.isNull(_cursorIndexOfChannelKeyDraft)) {
          _item.channel_key_draft = null;
        } else {
          _item.channel_key_draft = _cursor.getString(_cursorIndexOfChannelKeyDraft);
        }
        if (_cursor.isNull(_cursorIndexOfChannelKeyRelease)) {
          _item.channel_key_release = null;
        } else {
          _item.channel_key_release = _cursor.getString(_cursorIndexOfChannelKeyRelease);
        }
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
        // The name differs from _tmp because _tmp already holds the bound flag in this method's
        // scope.
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsJoinChannel);
        _item.isJoinChannel = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing the query returns it to RoomSQLiteQuery's pool for reuse by later calls.
      _statement.release();
    }
  }

  /**
   * No type converters are needed, because every column maps directly to an int, a String or the
   * 1/0 boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
