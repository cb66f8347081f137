/*
 * Maps LinkEntity objects to and from the link table through Room. Writes and deletes each run in
 * their own transaction on the shared RoomDatabase, using statements built once in the
 * constructor. getByContentId runs a pooled query and rebuilds the entities row by row. The nested
 * Items object is stored flat in the uri, text and inside_link columns. The write and read sides
 * keep one rule between them: a null Items becomes three NULL columns, and three NULL columns
 * become a null Items.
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

import jp.co.calsazo.eventos.db.event.entity.LinkEntity;

@SuppressWarnings("unchecked")
public final class LinkDao_Impl implements LinkDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LinkEntity> __insertionAdapterOfLinkEntity;

  private final EntityDeletionOrUpdateAdapter<LinkEntity> __deletionAdapterOfLinkEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LinkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLinkEntity = new EntityInsertionAdapter<LinkEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts on a key overwrite the stored row instead of
        // failing. nullif(?, 0) turns a pk_id of 0 into NULL, so an entity whose pk_id was never
        // set does not claim key 0, and the key is left to the database.
        return "INSERT OR REPLACE INTO `link` (`pk_id`,`content_id`,`link_id`,`priority`,`uri`,`text`,`inside_link`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LinkEntity value) {
        stmt.bindLong(1, value.pk_id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.link_id);
        stmt.bindLong(4, value.priority);
        // When Items is present, inside_link is always bound as a number, even if uri and text are
        // both null. That is what lets getByContentId tell an empty Items apart from a missing
        // one.
        final LinkEntity.Items _tmpItems = value.items;
        if (_tmpItems != null) {
          if (_tmpItems.uri == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpItems.uri);
          }
          if (_tmpItems.text == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpItems.text);
          }
          stmt.bindLong(7, _tmpItems.inside_link);
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
        }
      }
    };
    this.__deletionAdapterOfLinkEntity = new EntityDeletionOrUpdateAdapter<LinkEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `link` WHERE `pk_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LinkEntity value) {
        // Only pk_id is bound, so the delete matches on the key alone; an entity whose pk_id
        // matches no row deletes nothing.
        stmt.bindLong(1, value.pk_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM link";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LinkEntity... link) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole varargs array, so either every link is written or, if any
    // insert throws, none is.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLinkEntity.insert(link);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LinkEntity link) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLinkEntity.handle(link);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so it goes back for reuse even when the delete throws.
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
  public List<LinkEntity> getByContentId(final int content_id) {
    final String _sql = "SELECT * FROM link WHERE content_id=? order by priority asc";
    // Borrows a pooled query with room for one argument; the finally block releases it and closes
    // the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "link_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfInsideLink = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_link");
      final List<LinkEntity> _result = new ArrayList<LinkEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LinkEntity _item;
        final LinkEntity.Items _tmpItems;
        // Items is built only if at least one of its three columns is non-NULL. A row with uri,
        // text and inside_link all NULL, as written for a null Items, comes back with items set to
        // null.
        if (! (_cursor.isNull(_cursorIndexOfUri) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfInsideLink))) {
          _tmpItems = new LinkEntity.Items();
          if (_cursor.isNull(_cursorIndexOfUri)) {
            _tmpItems.uri = null;
          } else {
            _tmpItems.uri = _cursor.getString(_cursorIndexOfUri);
          }
          if (_cursor.isNull(_cursorIndexOfText)) {
            _tmpItems.text = null;
          } else {
            _tmpItems.text = _cursor.getString(_cursorIndexOfText);
          }
          _tmpItems.inside_link = _cursor.getInt(_cursorIndexOfInsideLink);
        }  else  {
          _tmpItems = null;
        }
        _item = new LinkEntity();
        _item.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.link_id = _cursor.getInt(_cursorIndexOfLinkId);
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        _item.items = _tmpItems;
        _result.add(_item);
      }
      // Rows arrive in ascending priority; a content_id with no links gives an empty list, not
      // null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because no column of this entity needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
