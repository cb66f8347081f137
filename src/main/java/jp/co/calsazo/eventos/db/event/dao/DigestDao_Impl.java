/*
 * Persists text digests keyed by content_id in the digest table. The constructor creates three
 * statement holders: an upsert, a delete by content_id and a delete of all rows. The write methods
 * each run one of them in their own transaction and commit only when it finishes without throwing.
 * getById reads at most one row into a DigestEntity and returns null when nothing matches. The
 * query and cursor are released in a finally block either way.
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

import jp.co.calsazo.eventos.db.event.entity.DigestEntity;

public final class DigestDao_Impl implements DigestDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DigestEntity> __insertionAdapterOfDigestEntity;

  private final EntityDeletionOrUpdateAdapter<DigestEntity> __deletionAdapterOfDigestEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DigestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDigestEntity = new EntityInsertionAdapter<DigestEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE lets a row that clashes with an existing one on a uniqueness
        // constraint be replaced instead of failing.
        return "INSERT OR REPLACE INTO `digest` (`content_id`,`content`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DigestEntity value) {
        stmt.bindLong(1, value.content_id);
        // content may be null; it is bound as SQL NULL and getById maps it back to null.
        if (value.content == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.content);
        }
      }
    };
    this.__deletionAdapterOfDigestEntity = new EntityDeletionOrUpdateAdapter<DigestEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletion is keyed on content_id only, so the entity's content value plays no part.
        return "DELETE FROM `digest` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DigestEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unfiltered delete that clears the whole digest table.
        final String _query = "DELETE FROM digest";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DigestEntity... digest) {
    __db.assertNotSuspendingTransaction();
    // One transaction per call makes a multi-entity insert all-or-nothing; if any insert throws,
    // setTransactionSuccessful is skipped and the batch rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDigestEntity.insert(digest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DigestEntity digest) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting an entity with no stored row just affects zero rows.
      __deletionAdapterOfDigestEntity.handle(digest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before and released after the transaction, in finally, so the shared statement is
    // returned even if the delete throws.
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
  public DigestEntity getById(final int contentId) {
    final String _sql = "SELECT * FROM digest WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // contentId fills the only placeholder, at index 1.
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final DigestEntity _result;
      // Only the first row is used; with no match the result is null, not an empty entity.
      if(_cursor.moveToFirst()) {
        _result = new DigestEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        // NULL is tested before getString so a stored NULL content stays null.
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _result.content = null;
        } else {
          _result.content = _cursor.getString(_cursorIndexOfContent);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if reading the row throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because both fields are an int and a String, which need no type converter.
    return Collections.emptyList();
  }
}
