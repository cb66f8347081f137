/*
 * Stores and reads numbered_ticket rows (pk_id, content_id, url) through the given RoomDatabase.
 * The constructor builds three reusable statements: insert-or-replace, delete by pk_id and
 * delete-all. The write methods run these inside a transaction that commits only if no exception
 * escapes. The read methods bind a query, walk the cursor and copy each column into a new
 * NumberedTicketEntity, then close the cursor and release the query in finally blocks.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.NumberedTicketEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NumberedTicketDao_Impl implements NumberedTicketDao {
  // Database that every statement and query in this class runs against; it also supplies the
  // begin, success and end transaction calls.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NumberedTicketEntity> __insertionAdapterOfNumberedTicketEntity;

  private final EntityDeletionOrUpdateAdapter<NumberedTicketEntity> __deletionAdapterOfNumberedTicketEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NumberedTicketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNumberedTicketEntity = new EntityInsertionAdapter<NumberedTicketEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound pk_id of 0 into NULL. For example, pk_id 0 is sent as NULL and
        // pk_id 7 is sent as 7. A row that conflicts on a unique constraint is replaced rather
        // than raising an error.
        return "INSERT OR REPLACE INTO `numbered_ticket` (`pk_id`,`content_id`,`url`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NumberedTicketEntity value) {
        // Binding positions 1 to 3 follow the column order of the INSERT. url is the only nullable
        // field, so a null url is written as SQL NULL instead of being passed to bindString.
        stmt.bindLong(1, value.pk_id);
        stmt.bindLong(2, value.content_id);
        if (value.url == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.url);
        }
      }
    };
    this.__deletionAdapterOfNumberedTicketEntity = new EntityDeletionOrUpdateAdapter<NumberedTicketEntity>(__db) {
      @Override
      public String createQuery() {
        // Only pk_id selects the row, so the passed entity's content_id and url play no part in
        // the delete.
        return "DELETE FROM `numbered_ticket` WHERE `pk_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NumberedTicketEntity value) {
        stmt.bindLong(1, value.pk_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM numbered_ticket";
        return _query;
      }
    };
  }

  @Override
  public void insert(final NumberedTicketEntity... numbered_ticket) {
    // Checks Room's rule against running blocking DAO calls inside a suspending transaction before
    // any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities in the array are written in one transaction. If one insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back the earlier inserts too.
      __insertionAdapterOfNumberedTicketEntity.insert(numbered_ticket);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NumberedTicketEntity numbered_ticket) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNumberedTicketEntity.handle(numbered_ticket);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after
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
  public List<NumberedTicketEntity> getAll() {
    final String _sql = "SELECT * FROM numbered_ticket";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // Capacity comes from the row count, so an empty table yields an empty list, never null.
      final List<NumberedTicketEntity> _result = new ArrayList<NumberedTicketEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NumberedTicketEntity _item;
        _item = new NumberedTicketEntity();
        _item.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item.url = null;
        } else {
          _item.url = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NumberedTicketEntity getByContentId(final int content_id) {
    final String _sql = "SELECT * FROM numbered_ticket WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final NumberedTicketEntity _result;
      // Only the first matching row is mapped and no match returns null. With several matches,
      // which row comes first is not fixed, because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new NumberedTicketEntity();
        _result.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _result.url = null;
        } else {
          _result.url = _cursor.getString(_cursorIndexOfUrl);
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

  // Returns an empty list, so this DAO declares no converter classes that must be provided to it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
