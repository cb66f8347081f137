/*
 * Writes, reads and clears rows of favorite_request through Room. insert adds or replaces rows
 * inside one transaction, getAll reads every row back, and deleteAll empties the table with a
 * reusable statement. getAll and deleteAll each run on their own, so a row inserted between a
 * caller's getAll and deleteAll is removed without having been read. The boolean favorite is
 * stored as the integer 1 or 0.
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

import jp.co.calsazo.eventos.db.event.entity.FavoriteRequestEntity;

/**
 * Room access to the favorite_request table, the queue of favorite changes not yet sent.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteRequestDao_Impl implements FavoriteRequestDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call.
  private final EntityInsertionAdapter<FavoriteRequestEntity> __insertionAdapterOfFavoriteRequestEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FavoriteRequestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteRequestEntity = new EntityInsertionAdapter<FavoriteRequestEntity>(__db) {
      @Override
      public String createQuery() {
        // A later change to the same content_id and detail_id replaces the queued one.
        return "INSERT OR REPLACE INTO `favorite_request` (`content_id`,`detail_id`,`favorite`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteRequestEntity value) {
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.detail_id);
        final int _tmp;
        // SQLite has no boolean column type, so true binds as 1 and false as 0.
        _tmp = value.favorite ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite_request";
        return _query;
      }
    };
  }

  @Override
  public void insert(final FavoriteRequestEntity... favoriteRequest) {
    // One transaction for the batch: either every row is written or, if one throws, none are.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoriteRequestEntity.insert(favoriteRequest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement goes back
    // for reuse even on failure.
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
  public List<FavoriteRequestEntity> getAll() {
    final String _sql = "SELECT * FROM favorite_request";
    // Zero-argument pooled query, released in finally together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_id");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      // Presized to the row count; an empty table gives an empty list, never null.
      final List<FavoriteRequestEntity> _result = new ArrayList<FavoriteRequestEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteRequestEntity _item;
        _item = new FavoriteRequestEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.detail_id = _cursor.getInt(_cursorIndexOfDetailId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        // Any nonzero stored value reads as true, so 1 comes back as true and 0 as false.
        _item.favorite = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because the boolean is converted inline above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
