/*
 * Stores and reads rows of the chat_data_source table, each pairing an int content_id with a
 * nullable String key, on top of a Room database. The constructor builds three reusable statement
 * holders tied to that database: an insert adapter, a delete adapter and a shared delete-all
 * statement. insert, delete and deleteAll each wrap their write in a transaction. getAll and
 * getByContentId run a query and copy each cursor row into a ChatDataSourceEntity. Every method
 * first asserts that it is not running inside a suspending transaction.
 */
package jp.co.calsazo.eventos.db.base.dao;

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

import jp.co.calsazo.eventos.db.base.entity.ChatDataSourceEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDataSourceDao_PortalDatabase_Impl implements ChatDataSourceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChatDataSourceEntity> __insertionAdapterOfChatDataSourceEntity;

  private final EntityDeletionOrUpdateAdapter<ChatDataSourceEntity> __deletionAdapterOfChatDataSourceEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ChatDataSourceDao_PortalDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes SQLite delete any row that conflicts on a unique or primary key
    // before inserting, so re-inserting an existing entry overwrites it instead of failing.
    this.__insertionAdapterOfChatDataSourceEntity = new EntityInsertionAdapter<ChatDataSourceEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `chat_data_source` (`content_id`,`key`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatDataSourceEntity value) {
        stmt.bindLong(1, value.content_id);
        // A null key is bound as SQL NULL rather than passed to bindString, so entities without a
        // key can still be stored.
        if (value.key == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.key);
        }
      }
    };
    // Only content_id is bound, so the delete removes rows by content_id alone, whatever their key
    // holds.
    this.__deletionAdapterOfChatDataSourceEntity = new EntityDeletionOrUpdateAdapter<ChatDataSourceEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `chat_data_source` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatDataSourceEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chat_data_source";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ChatDataSourceEntity... chat_data_source) {
    __db.assertNotSuspendingTransaction();
    // All entities of one varargs call share a single transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatDataSourceEntity.insert(chat_data_source);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ChatDataSourceEntity chat_data_source) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has the entity's content_id, the delete changes nothing and throws nothing.
      __deletionAdapterOfChatDataSourceEntity.handle(chat_data_source);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins. It is released in the
    // finally block after endTransaction, so it goes back to the holder even when the delete
    // throws.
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
  public List<ChatDataSourceEntity> getAll() {
    final String _sql = "SELECT * FROM chat_data_source";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false and null runs the query without wrapping it in a transaction and without a
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      // The list is sized from the cursor's row count, so it does not regrow while rows are
      // copied.
      final List<ChatDataSourceEntity> _result = new ArrayList<ChatDataSourceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatDataSourceEntity _item;
        _item = new ChatDataSourceEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        // The null check keeps a stored SQL NULL as a null key rather than converting it to a
        // string.
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _item.key = null;
        } else {
          _item.key = _cursor.getString(_cursorIndexOfKey);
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
  public ChatDataSourceEntity getByContentId(final int content_id) {
    final String _sql = "SELECT * FROM chat_data_source WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final ChatDataSourceEntity _result;
      // Only the first matching row is read. When no row has this content_id, the method returns
      // null rather than throwing.
      if(_cursor.moveToFirst()) {
        _result = new ChatDataSourceEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _result.key = null;
        } else {
          _result.key = _cursor.getString(_cursorIndexOfKey);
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

  // An empty list means no type converters are needed, because both columns map directly to int
  // and String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
