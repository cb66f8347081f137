/*
 * Implements TweetMarqueeDao on a RoomDatabase. The constructor builds three reusable statements
 * once: a replacing insert, a delete keyed by content_id, and an unconditional delete. insert and
 * delete run their adapter over the whole varargs inside one transaction, so a batch is committed
 * or rolled back as a unit. getById binds content_id into a pooled query, copies the first row's
 * six columns into a new entity, and in every path closes the cursor and releases the query. Each
 * of the four DAO methods first asserts that it is not running inside a suspending transaction.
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

import jp.co.calsazo.eventos.db.event.entity.TweetMarqueeEntity;

/**
 * Room access to the tweet_marquee table, one row per content.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TweetMarqueeDao_Impl implements TweetMarqueeDao {
  // Source of the transactions and compiled statements that every DAO method uses.
  private final RoomDatabase __db;

  // Holds the compiled insert for all six columns; it is built once and reused by each insert
  // call.
  private final EntityInsertionAdapter<TweetMarqueeEntity> __insertionAdapterOfTweetMarqueeEntity;

  // Holds the compiled delete, which matches on content_id only, so the entity's other fields do
  // not affect which row is removed.
  private final EntityDeletionOrUpdateAdapter<TweetMarqueeEntity> __deletionAdapterOfTweetMarqueeEntity;

  // Holds the pooled statement that clears the table; deleteAll acquires it and releases it on
  // every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TweetMarqueeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTweetMarqueeEntity = new EntityInsertionAdapter<TweetMarqueeEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites the row of the same content_id.
        return "INSERT OR REPLACE INTO `tweet_marquee` (`content_id`,`hash_tag`,`feed_url`,`quantity`,`status`,`data`) VALUES (?,?,?,?,?,?)";
      }

      // Binds values in the column order of createQuery. content_id and quantity are bound as
      // integers, and each of the four string fields is bound as text, or as SQL NULL when the
      // Java field is null.
      @Override
      public void bind(SupportSQLiteStatement stmt, TweetMarqueeEntity value) {
        stmt.bindLong(1, value.content_id);
        if (value.hash_tag == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.hash_tag);
        }
        if (value.feed_url == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.feed_url);
        }
        stmt.bindLong(4, value.quantity);
        if (value.status == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.status);
        }
        if (value.data == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.data);
        }
      }
    };
    this.__deletionAdapterOfTweetMarqueeEntity = new EntityDeletionOrUpdateAdapter<TweetMarqueeEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tweet_marquee` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TweetMarqueeEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tweet_marquee";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TweetMarqueeEntity... marquee) {
    __db.assertNotSuspendingTransaction();
    // The whole varargs array goes in one transaction, so an exception part-way through leaves
    // none of the batch written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTweetMarqueeEntity.insert(marquee);
      // Success is marked only after every row is written, and endTransaction in finally then
      // commits; if an exception skips this line, the transaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TweetMarqueeEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity. An entity whose content_id has no row
      // changes nothing and raises no error.
      __deletionAdapterOfTweetMarqueeEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the pool even when the delete throws.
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
  public TweetMarqueeEntity getById(final int content_id) {
    final String _sql = "SELECT * FROM tweet_marquee WHERE content_id=?";
    // The query is taken from a pool with one argument slot, and the finally block releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name, so if any of the six columns is absent the lookup
      // throws before any row is read.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfHashTag = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_tag");
      final int _cursorIndexOfFeedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_url");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final TweetMarqueeEntity _result;
      // Null when nothing is stored for content_id.
      if(_cursor.moveToFirst()) {
        // Only the first row is copied, and any further rows matching content_id are ignored.
        _result = new TweetMarqueeEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfHashTag)) {
          _result.hash_tag = null;
        } else {
          _result.hash_tag = _cursor.getString(_cursorIndexOfHashTag);
        }
        if (_cursor.isNull(_cursorIndexOfFeedUrl)) {
          _result.feed_url = null;
        } else {
          _result.feed_url = _cursor.getString(_cursorIndexOfFeedUrl);
        }
        // quantity, like content_id, is read with getInt and no null check, unlike the four string
        // columns.
        _result.quantity = _cursor.getInt(_cursorIndexOfQuantity);
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _result.status = null;
        } else {
          _result.status = _cursor.getString(_cursorIndexOfStatus);
        }
        if (_cursor.isNull(_cursorIndexOfData)) {
          _result.data = null;
        } else {
          _result.data = _cursor.getString(_cursorIndexOfData);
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

  // Returns an empty list because every column maps directly to an int or String field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
