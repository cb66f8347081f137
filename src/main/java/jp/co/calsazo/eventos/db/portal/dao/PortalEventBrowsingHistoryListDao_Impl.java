/*
 * Implements the browsing-history list DAO on Room, storing per-content display settings: a title
 * and four visibility flags. insert binds every entity to an INSERT OR REPLACE statement through
 * one adapter inside a single transaction. getByContentId runs a one-argument SELECT, turns the
 * first row back into an entity, then frees the cursor and the pooled query. Booleans travel as
 * integers both ways, so the write and read mappings must stay in step.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.portal.entity.PortalEventBrowsingHistoryListEntity;

/**
 * Room DAO for portal_event_browsing_history_list, keyed by content_id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PortalEventBrowsingHistoryListDao_Impl implements PortalEventBrowsingHistoryListDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert batch.
  private final EntityInsertionAdapter<PortalEventBrowsingHistoryListEntity> __insertionAdapterOfPortalEventBrowsingHistoryListEntity;

  public PortalEventBrowsingHistoryListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPortalEventBrowsingHistoryListEntity = new EntityInsertionAdapter<PortalEventBrowsingHistoryListEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind indexes below: content_id is 1, title 2 and the four
        // flags 3 to 6; adding a column means changing both this list and bind.
        return "INSERT OR REPLACE INTO `portal_event_browsing_history_list` (`content_id`,`title`,`name_visible`,`thumbnail_visible`,`explanation_visible`,`holding_period_visible`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalEventBrowsingHistoryListEntity value) {
        stmt.bindLong(1, value.content_id);
        // A null title is bound as SQL NULL.
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        final int _tmp;
        // Each boolean is stored as 1 or 0; for example thumbnail_visible set to false binds 0 at
        // index 4.
        _tmp = value.name_visible ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.thumbnail_visible ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.explanation_visible ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.holding_period_visible ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
      }
    };
  }

  @Override
  public void insert(final PortalEventBrowsingHistoryListEntity... entities) {
    __db.assertNotSuspendingTransaction();
    // The whole varargs batch commits together; an exception on any row skips
    // setTransactionSuccessful, and endTransaction then rolls everything back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPortalEventBrowsingHistoryListEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PortalEventBrowsingHistoryListEntity getByContentId(final int content_id) {
    final String _sql = "SELECT * FROM portal_event_browsing_history_list WHERE content_id=?";
    // The second argument of acquire is the count of placeholders, here one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    // No cursor copy is requested and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name, so they do not depend on the column order of SELECT
      // *; a missing column throws.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "name_visible");
      final int _cursorIndexOfThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_visible");
      final int _cursorIndexOfExplanationVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation_visible");
      final int _cursorIndexOfHoldingPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "holding_period_visible");
      final PortalEventBrowsingHistoryListEntity _result;
      // Only the first row is mapped; when no row has this content_id the result is null.
      if(_cursor.moveToFirst()) {
        _result = new PortalEventBrowsingHistoryListEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        // A NULL title stays null on the entity.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNameVisible);
        // Any nonzero stored value reads as true, so 1 and 2 both give true and only 0 gives
        // false.
        _result.name_visible = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfThumbnailVisible);
        _result.thumbnail_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfExplanationVisible);
        _result.explanation_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHoldingPeriodVisible);
        _result.holding_period_visible = _tmp_3 != 0;
      } else {
        // The caller gets null rather than an exception for an unknown content_id.
        _result = null;
      }
      return _result;
    } finally {
      // Runs in finally so the cursor and pooled query are freed even if mapping fails.
      _cursor.close();
      _statement.release();
    }
  }

  // An empty list: every column maps to int, String or boolean without converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
