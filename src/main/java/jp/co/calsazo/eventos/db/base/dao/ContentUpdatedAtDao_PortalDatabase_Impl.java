/*
 * Keeps the content_updated_at table's single text value on the RoomDatabase handed to the
 * constructor. insert upserts one entity through a prepared adapter, and deleteAll clears every
 * row with a reusable shared statement. get reads no more than one row and gives null for an empty
 * table. Both writes run inside their own transaction.
 */
package jp.co.calsazo.eventos.db.base.dao;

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

import jp.co.calsazo.eventos.db.base.entity.ContentUpdatedAtEntity;

/**
 * Reads and writes the content_updated_at table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentUpdatedAtDao_PortalDatabase_Impl implements ContentUpdatedAtDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ContentUpdatedAtEntity> __insertionAdapterOfContentUpdatedAtEntity;

  // One compiled DELETE reused across calls. Every acquire must be paired with a release, or later
  // calls cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ContentUpdatedAtDao_PortalDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContentUpdatedAtEntity = new EntityInsertionAdapter<ContentUpdatedAtEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `content_updated_at` (`content_updated_at`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentUpdatedAtEntity value) {
        // Null text binds as SQL NULL, and get maps a NULL column back to a null field, so null
        // round-trips unchanged.
        if (value.content_updated_at == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.content_updated_at);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM content_updated_at";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Taken before beginTransaction and given back in finally after endTransaction, so it returns
    // to the shared slot even if the delete fails.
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
  public void insert(final ContentUpdatedAtEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContentUpdatedAtEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ContentUpdatedAtEntity get() {
    // No ORDER BY accompanies LIMIT 1, so if more than one row exists, the row chosen is whichever
    // SQLite yields first.
    final String _sql = "SELECT * FROM content_updated_at LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "content_updated_at");
      final ContentUpdatedAtEntity _result;
      // A missing row yields null, but a present row with a NULL column yields an entity holding
      // null, keeping the two outcomes apart.
      if(_cursor.moveToFirst()) {
        _result = new ContentUpdatedAtEntity();
        if (_cursor.isNull(_cursorIndexOfContentUpdatedAt)) {
          _result.content_updated_at = null;
        } else {
          _result.content_updated_at = _cursor.getString(_cursorIndexOfContentUpdatedAt);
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
