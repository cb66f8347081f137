/*
 * Writes and reads commentary_profiles rows with Room. insertProfile passes a batch of
 * CommentaryProfileEntity objects through an insertion adapter that binds each field to its
 * column, all inside one transaction. getCommentaryProfiles reads back every row that matches both
 * a content_id and a commentary_id, sorted by priority. The boolean enable is stored as 1 or 0 and
 * read back as true for any nonzero value.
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

import jp.co.calsazo.eventos.db.event.entity.CommentaryProfileEntity;

/**
 * Room access to the commentary_profiles table: the profile items of each interviewer.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommentaryProfileDao_Impl implements CommentaryProfileDao {
  private final RoomDatabase __db;

  // Created once in the constructor and reused for every insertProfile call.
  private final EntityInsertionAdapter<CommentaryProfileEntity> __insertionAdapterOfCommentaryProfileEntity;

  public CommentaryProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommentaryProfileEntity = new EntityInsertionAdapter<CommentaryProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // A pk_id of 0 becomes NULL, so every new profile item gets its own key.
        return "INSERT OR REPLACE INTO `commentary_profiles` (`pk_id`,`content_id`,`commentary_id`,`label`,`value`,`enable`,`priority`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommentaryProfileEntity value) {
        // Bind indexes 1 to 7 follow the column list in createQuery, so the two must change
        // together.
        stmt.bindLong(1, value.pk_id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.commentary_id);
        if (value.label == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.label);
        }
        if (value.value == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.value);
        }
        final int _tmp;
        // The statement has no boolean binding, so true is bound as 1 and false as 0.
        _tmp = value.enable ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.priority);
      }
    };
  }

  @Override
  public void insertProfile(final CommentaryProfileEntity... profile) {
    __db.assertNotSuspendingTransaction();
    // One transaction per call. If any entity fails to insert, endTransaction runs without
    // setTransactionSuccessful and none of the batch is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommentaryProfileEntity.insert(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CommentaryProfileEntity> getCommentaryProfiles(final int content_id,
      final int commentary_id) {
    // Rows come back by ascending priority, so priorities 3, 1 and 2 are returned as 1, 2, 3. SQL
    // leaves the order of equal priorities unspecified.
    final String _sql = "SELECT * FROM commentary_profiles WHERE content_id=? AND commentary_id=? ORDER BY priority ASC";
    // Two argument slots, bound in placeholder order: content_id first, then commentary_id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, commentary_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfCommentaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentary_id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      // Presized to the row count; with no matching rows the result is an empty list, never null.
      final List<CommentaryProfileEntity> _result = new ArrayList<CommentaryProfileEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommentaryProfileEntity _item;
        _item = new CommentaryProfileEntity();
        _item.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.commentary_id = _cursor.getInt(_cursorIndexOfCommentaryId);
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _item.label = null;
        } else {
          _item.label = _cursor.getString(_cursorIndexOfLabel);
        }
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _item.value = null;
        } else {
          _item.value = _cursor.getString(_cursorIndexOfValue);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnable);
        // Any nonzero stored value reads back as true, matching the 1 written by bind().
        _item.enable = _tmp != 0;
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every field maps to an int, a boolean or a String, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
