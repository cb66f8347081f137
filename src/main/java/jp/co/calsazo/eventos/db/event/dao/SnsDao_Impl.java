/*
 * Stores and reads rows of the sns table through a RoomDatabase. insert writes content_id, title
 * and contents, delete removes a row by content_id, deleteAll clears the table, and getByContentId
 * maps at most one matching row back into an SnsEntity. Each write runs in its own transaction on
 * the shared database. The write statements are built once in the constructor and reused by every
 * call.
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

import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.SnsEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SnsDao_Impl implements SnsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SnsEntity> __insertionAdapterOfSnsEntity;

  private final EntityDeletionOrUpdateAdapter<SnsEntity> __deletionAdapterOfSnsEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SnsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSnsEntity = new EntityInsertionAdapter<SnsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts with an existing key overwrite the stored row
        // instead of raising an error, so calling insert again with the same key acts as an
        // update.
        return "INSERT OR REPLACE INTO `sns` (`content_id`,`title`,`contents`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SnsEntity value) {
        stmt.bindLong(1, value.content_id);
        // bindString cannot take null, so a null title or contents is bound as SQL NULL;
        // getByContentId later reads such a column back as null.
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.contents == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.contents);
        }
      }
    };
    this.__deletionAdapterOfSnsEntity = new EntityDeletionOrUpdateAdapter<SnsEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `sns` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SnsEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sns";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SnsEntity... sns) {
    __db.assertNotSuspendingTransaction();
    // The whole varargs array shares one transaction. If any row throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back every row in the call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSnsEntity.insert(sns);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SnsEntity sns) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only content_id is bound, so the other fields of the passed entity play no part; a
      // content_id with no row deletes nothing and raises no error.
      __deletionAdapterOfSnsEntity.handle(sns);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, after
    // endTransaction, so it goes back for reuse even when the delete throws.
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
  public SnsEntity getByContentId(final int content_id) {
    final String _sql = "SELECT * FROM sns WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    // Column indexes are looked up by name before any row is read, so a missing column throws at
    // once instead of yielding wrong data.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
      final SnsEntity _result;
      // Only the first row is mapped; when nothing matches, the caller gets null rather than an
      // empty entity.
      if(_cursor.moveToFirst()) {
        _result = new SnsEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfContents)) {
          _result.contents = null;
        } else {
          _result.contents = _cursor.getString(_cursorIndexOfContents);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally lets the pooled RoomSQLiteQuery be
      // reused even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every column here is an int or a string bound directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
