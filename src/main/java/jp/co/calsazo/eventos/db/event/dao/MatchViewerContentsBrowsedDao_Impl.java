/*
 * Stores and reads rows of match_viewer_contents_browsed. Each row pairs a match viewer id and a
 * content id with four nullable long timestamps: highlight, replay, free-play and edit-play video.
 * Writes pass through one insertion adapter inside a transaction per call. Reads bind arguments
 * into a pooled RoomSQLiteQuery, run it through DBUtil.query, and map cursor columns to entity
 * fields by name. A null timestamp field is bound as SQL NULL, and a NULL column is read back as a
 * null field, so "never set" stays distinct from 0 in both directions.
 */
package jp.co.calsazo.eventos.db.event.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.MatchViewerContentsBrowsedEntity;

@SuppressWarnings("unchecked")
public final class MatchViewerContentsBrowsedDao_Impl implements MatchViewerContentsBrowsedDao {
  /**
   * Every insert and query here runs against this handle and shares its transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and its binding logic. Under SQLite, a row that clashes
   * with an existing one on a unique or primary key replaces it instead of raising a conflict
   * error.
   */
  private final EntityInsertionAdapter<MatchViewerContentsBrowsedEntity> __insertionAdapterOfMatchViewerContentsBrowsedEntity;

  public MatchViewerContentsBrowsedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMatchViewerContentsBrowsedEntity = new EntityInsertionAdapter<MatchViewerContentsBrowsedEntity>(__db) {
      @Override
      public String createQuery() {
        // The six placeholders map in order to the six listed columns. bind() must fill positions
        // 1 to 6 in this same order, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `match_viewer_contents_browsed` (`match_viewer_id`,`content_id`,`highlight_video_updated_at`,`replay_video_updated_at`,`free_play_video_updated_at`,`edit_play_video_updated_at`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchViewerContentsBrowsedEntity value) {
        // Both ids are primitive ints, so they are bound unconditionally; only the timestamps can
        // be null.
        stmt.bindLong(1, value.match_viewer_id);
        stmt.bindLong(2, value.content_id);
        // Each timestamp is checked on its own. For example, highlight 1500 with replay null binds
        // 1500 at position 3 and NULL at position 4.
        if (value.highlight_video_updated_at == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.highlight_video_updated_at);
        }
        if (value.replay_video_updated_at == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.replay_video_updated_at);
        }
        if (value.free_play_video_updated_at == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.free_play_video_updated_at);
        }
        if (value.edit_play_video_updated_at == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.edit_play_video_updated_at);
        }
      }
    };
  }

  @Override
  public void insert(final MatchViewerContentsBrowsedEntity... entities) {
    // Room throws here if a suspending transaction is active, because this method blocks the
    // calling thread.
    __db.assertNotSuspendingTransaction();
    // All varargs entities go into one transaction, so a failure on any of them rolls back the
    // whole batch. setTransactionSuccessful is reached only after every insert returns, and
    // endTransaction in finally then commits or rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMatchViewerContentsBrowsedEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MatchViewerContentsBrowsedEntity> getContentsBrowsedByContentId(int content_id) {
    // Returns every matching row in whatever order SQLite yields, since there is no ORDER BY. An
    // unmatched id gives an empty list, not null.
    final String _sql = "SELECT * FROM match_viewer_contents_browsed WHERE content_id=?";
    // The query object comes from Room's pool, sized for one argument, and must be released in the
    // finally block so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor and without a cancellation signal, so the cursor has to be
    // closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the loop. A result that lacks any of
      // these columns throws here rather than partway through the rows.
      final int _cursorIndexOfMatchViewerId = CursorUtil.getColumnIndexOrThrow(_cursor, "match_viewer_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfHighlightVideoUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight_video_updated_at");
      final int _cursorIndexOfReplayVideoUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "replay_video_updated_at");
      final int _cursorIndexOfFreePlayVideoUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "free_play_video_updated_at");
      final int _cursorIndexOfEditPlayVideoUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_play_video_updated_at");
      // The capacity is preset from the row count, so the list never grows while it is being
      // filled.
      final List<MatchViewerContentsBrowsedEntity> _result = new ArrayList<MatchViewerContentsBrowsedEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MatchViewerContentsBrowsedEntity _item;
        _item = new MatchViewerContentsBrowsedEntity();
        _item.match_viewer_id = _cursor.getInt(_cursorIndexOfMatchViewerId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        // isNull must be checked first, because getLong returns a primitive and cannot yield null.
        // Without the check, a NULL timestamp would come back as a number instead of null.
        if (_cursor.isNull(_cursorIndexOfHighlightVideoUpdatedAt)) {
          _item.highlight_video_updated_at = null;
        } else {
          _item.highlight_video_updated_at = _cursor.getLong(_cursorIndexOfHighlightVideoUpdatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfReplayVideoUpdatedAt)) {
          _item.replay_video_updated_at = null;
        } else {
          _item.replay_video_updated_at = _cursor.getLong(_cursorIndexOfReplayVideoUpdatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfFreePlayVideoUpdatedAt)) {
          _item.free_play_video_updated_at = null;
        } else {
          _item.free_play_video_updated_at = _cursor.getLong(_cursorIndexOfFreePlayVideoUpdatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfEditPlayVideoUpdatedAt)) {
          _item.edit_play_video_updated_at = null;
        } else {
          _item.edit_play_video_updated_at = _cursor.getLong(_cursorIndexOfEditPlayVideoUpdatedAt);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, whether mapping succeeded
      // or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MatchViewerContentsBrowsedEntity getContentsBrowsedByMatchViewerId(int match_viewer_id) {
    // Unlike the content-id lookup, this one returns at most one entity.
    final String _sql = "SELECT * FROM match_viewer_contents_browsed WHERE match_viewer_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, match_viewer_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMatchViewerId = CursorUtil.getColumnIndexOrThrow(_cursor, "match_viewer_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfHighlightVideoUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight_video_updated_at");
      final int _cursorIndexOfReplayVideoUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "replay_video_updated_at");
      final int _cursorIndexOfFreePlayVideoUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "free_play_video_updated_at");
      final int _cursorIndexOfEditPlayVideoUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_play_video_updated_at");
      final MatchViewerContentsBrowsedEntity _result;
      // Only the first row is mapped. With no match the result is null. If several rows share this
      // match viewer id, the rest are ignored, and with no ORDER BY nothing fixes which one comes
      // first.
      if(_cursor.moveToFirst()) {
        _result = new MatchViewerContentsBrowsedEntity();
        _result.match_viewer_id = _cursor.getInt(_cursorIndexOfMatchViewerId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfHighlightVideoUpdatedAt)) {
          _result.highlight_video_updated_at = null;
        } else {
          _result.highlight_video_updated_at = _cursor.getLong(_cursorIndexOfHighlightVideoUpdatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfReplayVideoUpdatedAt)) {
          _result.replay_video_updated_at = null;
        } else {
          _result.replay_video_updated_at = _cursor.getLong(_cursorIndexOfReplayVideoUpdatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfFreePlayVideoUpdatedAt)) {
          _result.free_play_video_updated_at = null;
        } else {
          _result.free_play_video_updated_at = _cursor.getLong(_cursorIndexOfFreePlayVideoUpdatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfEditPlayVideoUpdatedAt)) {
          _result.edit_play_video_updated_at = null;
        } else {
          _result.edit_play_video_updated_at = _cursor.getLong(_cursorIndexOfEditPlayVideoUpdatedAt);
        }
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
   * An empty list means no type converters are needed, since every field maps to an int, a long or
   * a boxed Long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
