/*
 * Stores and reads rows of the commentary_base table in a Room database. Writes go through an
 * insertion adapter whose INSERT OR REPLACE statement overwrites any existing row that clashes on
 * a unique constraint. getCommentaryBase maps the row matched by content_id back into a
 * CommentaryBaseEntity, and deleteAll empties the table through one reusable shared statement.
 * Both write methods run inside a transaction that commits only if no exception escapes, and all
 * three methods first assert they are not inside a suspending transaction.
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

import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.CommentaryBaseEntity;

public final class CommentaryBaseDao_Impl implements CommentaryBaseDao {
  private final RoomDatabase __db;

  /**
   * Holds the insert SQL and its binding logic; the parameter positions 1 to 12 used in bind must
   * stay in step with the column order in createQuery.
   */
  private final EntityInsertionAdapter<CommentaryBaseEntity> __insertionAdapterOfCommentaryBaseEntity;

  /**
   * Compiled once and handed out through acquire/release, so repeated deleteAll calls reuse one
   * statement instead of preparing the SQL again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CommentaryBaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommentaryBaseEntity = new EntityInsertionAdapter<CommentaryBaseEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes which ? each bind call fills, so adding or reordering a column
        // means changing both this string and bind.
        return "INSERT OR REPLACE INTO `commentary_base` (`content_id`,`auth_required_label`,`location_enable`,`location_latitude`,`location_longitude`,`location_distance`,`location_content_commentary`,`location_content_supporters_chat`,`commentator_screen_title`,`supporters_chat_screen_title`,`created_at`,`update_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommentaryBaseEntity value) {
        stmt.bindLong(1, value.content_id);
        // A null string field is written as SQL NULL rather than passed to bindString, and each
        // nullable column below follows the same pattern.
        if (value.auth_required_label == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.auth_required_label);
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; getCommentaryBase
        // reads it back with any nonzero value counting as true.
        _tmp = value.location_enable ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // Latitude and longitude are bound without a null check, so the column always receives a
        // number.
        stmt.bindDouble(4, value.location_latitude);
        stmt.bindDouble(5, value.location_longitude);
        stmt.bindLong(6, value.location_distance);
        if (value.location_content_commentary == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.location_content_commentary);
        }
        if (value.location_content_supporters_chat == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.location_content_supporters_chat);
        }
        if (value.commentator_screen_title == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.commentator_screen_title);
        }
        if (value.supporters_chat_screen_title == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.supporters_chat_screen_title);
        }
        if (value.created_at == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.created_at);
        }
        if (value.update_at == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.update_at);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM commentary_base";
        return _query;
      }
    };
  }

  @Override
  public void insertBase(final CommentaryBaseEntity... base) {
    __db.assertNotSuspendingTransaction();
    // The varargs array is inserted inside one transaction, so if the third of five entities
    // fails, the first two are rolled back as well.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommentaryBaseEntity.insert(base);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is closed on every path; it commits only
      // when setTransactionSuccessful was reached, and otherwise rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction opens and is handed back only after the
    // transaction has ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release is in finally so the shared statement is returned even when the delete throws,
      // leaving it free for the next deleteAll.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public CommentaryBaseEntity getCommentaryBase(final int content_id) {
    final String _sql = "SELECT * FROM commentary_base WHERE content_id=? ";
    // The query object comes from Room's pool with room for one argument and goes back to the pool
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    // The null argument means no cancellation signal is given, so the read runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name, so the order of SELECT * does not matter; a missing
      // column throws instead of reading a wrong field.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfAuthRequiredLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_required_label");
      final int _cursorIndexOfLocationEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "location_enable");
      final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_latitude");
      final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_longitude");
      final int _cursorIndexOfLocationDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "location_distance");
      final int _cursorIndexOfLocationContentCommentary = CursorUtil.getColumnIndexOrThrow(_cursor, "location_content_commentary");
      final int _cursorIndexOfLocationContentSupportersChat = CursorUtil.getColumnIndexOrThrow(_cursor, "location_content_supporters_chat");
      final int _cursorIndexOfCommentatorScreenTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "commentator_screen_title");
      final int _cursorIndexOfSupportersChatScreenTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "supporters_chat_screen_title");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
      final CommentaryBaseEntity _result;
      // Only the first row is read. If no row matches, for example content_id 7 with an empty
      // table, the method returns null, so callers must handle null.
      if(_cursor.moveToFirst()) {
        _result = new CommentaryBaseEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfAuthRequiredLabel)) {
          _result.auth_required_label = null;
        } else {
          _result.auth_required_label = _cursor.getString(_cursorIndexOfAuthRequiredLabel);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLocationEnable);
        // A stored 1 becomes true, 0 becomes false, and any other nonzero value such as 2 also
        // becomes true.
        _result.location_enable = _tmp != 0;
        _result.location_latitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
        _result.location_longitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
        _result.location_distance = _cursor.getLong(_cursorIndexOfLocationDistance);
        if (_cursor.isNull(_cursorIndexOfLocationContentCommentary)) {
          _result.location_content_commentary = null;
        } else {
          _result.location_content_commentary = _cursor.getString(_cursorIndexOfLocationContentCommentary);
        }
        if (_cursor.isNull(_cursorIndexOfLocationContentSupportersChat)) {
          _result.location_content_supporters_chat = null;
        } else {
          _result.location_content_supporters_chat = _cursor.getString(_cursorIndexOfLocationContentSupportersChat);
        }
        if (_cursor.isNull(_cursorIndexOfCommentatorScreenTitle)) {
          _result.commentator_screen_title = null;
        } else {
          _result.commentator_screen_title = _cursor.getString(_cursorIndexOfCommentatorScreenTitle);
        }
        if (_cursor.isNull(_cursorIndexOfSupportersChatScreenTitle)) {
          _result.supporters_chat_screen_title = null;
        } else {
          _result.supporters_chat_screen_title = _cursor.getString(_cursorIndexOfSupportersChatScreenTitle);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _result.created_at = null;
        } else {
          _result.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
          _result.update_at = null;
        } else {
          _result.update_at = _cursor.getString(_cursorIndexOfUpdateAt);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every exit, including when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps directly to a primitive, boolean or String
   * field without a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
