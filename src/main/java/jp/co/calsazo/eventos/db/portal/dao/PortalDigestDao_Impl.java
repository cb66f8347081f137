/*
 * Implements the portal digest DAO on a Room database. Writes go through one insertion adapter
 * that binds each entity to a prepared INSERT OR REPLACE statement inside a transaction. Reads run
 * a one-argument SELECT, map the first cursor row to a new entity, then close the cursor and
 * release the query. Both methods share the database passed to the constructor.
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

import jp.co.calsazo.eventos.db.portal.entity.PortalDigestEntity;

/**
 * Room DAO for portal_digest, keyed by content_id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PortalDigestDao_Impl implements PortalDigestDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert batch.
  private final EntityInsertionAdapter<PortalDigestEntity> __insertionAdapterOfPortalDigestEntity;

  public PortalDigestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPortalDigestEntity = new EntityInsertionAdapter<PortalDigestEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a key is overwritten rather than raising an
        // error.
        return "INSERT OR REPLACE INTO `portal_digest` (`content_id`,`content`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalDigestEntity value) {
        stmt.bindLong(1, value.content_id);
        // A null content is bound with bindNull, so the column stores SQL NULL.
        if (value.content == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.content);
        }
      }
    };
  }

  @Override
  public void insert(final PortalDigestEntity... digest) {
    __db.assertNotSuspendingTransaction();
    // Every entity in the varargs is written in one transaction; if any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPortalDigestEntity.insert(digest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PortalDigestEntity getById(final int content_id) {
    final String _sql = "SELECT * FROM portal_digest WHERE content_id=?";
    // acquire takes the SQL and the number of bound arguments, here one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for no cursor copy, and null gives no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final PortalDigestEntity _result;
      // Only the first matching row is mapped; with no match the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new PortalDigestEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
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
      // Cursor close and query release sit in finally, so they run even when reading a column
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // An empty list, because both columns map straight to int and String without converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
