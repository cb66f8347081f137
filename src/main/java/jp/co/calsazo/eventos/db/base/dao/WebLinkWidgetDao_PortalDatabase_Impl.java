/*
 * Persists the visibility flags of web_link_widget rows, keyed by content_id, against the
 * RoomDatabase passed to the constructor. Three statement holders are made up front: an upsert, a
 * delete matched on content_id, and a delete of the whole table. Every write runs inside its own
 * transaction that is marked successful only after the statement succeeds. The two reads map
 * cursor columns by name into WebLinkWidgetEntity objects, turning stored integers back into
 * booleans, and release the cursor and pooled query in a finally block.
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

import jp.co.calsazo.eventos.db.base.entity.WebLinkWidgetEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WebLinkWidgetDao_PortalDatabase_Impl implements WebLinkWidgetDao {
  // Shared by the adapters and every query method, so all work here happens on this one database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WebLinkWidgetEntity> __insertionAdapterOfWebLinkWidgetEntity;

  private final EntityDeletionOrUpdateAdapter<WebLinkWidgetEntity> __deletionAdapterOfWebLinkWidgetEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WebLinkWidgetDao_PortalDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWebLinkWidgetEntity = new EntityInsertionAdapter<WebLinkWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // A conflict on a unique or key column replaces the existing row instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `web_link_widget` (`content_id`,`banner_visible`,`name_visible`,`description_visible`,`thumbnail_visible`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebLinkWidgetEntity value) {
        // Indexes 1 to 5 must match the order of the column list in the INSERT text.
        stmt.bindLong(1, value.content_id);
        final int _tmp;
        // Each boolean flag is stored as an integer, 1 for true and 0 for false.
        _tmp = value.banner_visible ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.name_visible ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.description_visible ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.thumbnail_visible ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
      }
    };
    this.__deletionAdapterOfWebLinkWidgetEntity = new EntityDeletionOrUpdateAdapter<WebLinkWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by content_id alone.
        return "DELETE FROM `web_link_widget` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebLinkWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM web_link_widget";
        return _query;
      }
    };
  }

  @Override
  public void insert(final WebLinkWidgetEntity... entities) {
    // Throws if this blocking call is made inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // All entities in the array share one transaction: a failure on any of them skips
    // setTransactionSuccessful, so endTransaction rolls back the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWebLinkWidgetEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final WebLinkWidgetEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row with this entity's content_id; an absent row is silently ignored.
      __deletionAdapterOfWebLinkWidgetEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Borrowed compiled statement, handed back in the finally block even if the delete fails, so
    // the holder can be reused on the next call.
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
  public List<WebLinkWidgetEntity> getAll() {
    final String _sql = "SELECT * FROM web_link_widget";
    // Takes a query with no arguments from Room's pool; it goes back to the pool in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looking columns up by name keeps the mapping correct whatever order SELECT * returns them
      // in, and throws at once if one is missing.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfBannerVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_visible");
      final int _cursorIndexOfNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "name_visible");
      final int _cursorIndexOfDescriptionVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "description_visible");
      final int _cursorIndexOfThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_visible");
      // Capacity is the row count; with no rows the result is an empty list.
      final List<WebLinkWidgetEntity> _result = new ArrayList<WebLinkWidgetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WebLinkWidgetEntity _item;
        _item = new WebLinkWidgetEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final boolean _tmpBanner_visible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBannerVisible);
        // Nonzero means true; only a stored 0 reads back as false.
        _tmpBanner_visible = _tmp != 0;
        _item.banner_visible = _tmpBanner_visible;
        final boolean _tmpName_visible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNameVisible);
        _tmpName_visible = _tmp_1 != 0;
        _item.name_visible = _tmpName_visible;
        final boolean _tmpDescription_visible;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDescriptionVisible);
        _tmpDescription_visible = _tmp_2 != 0;
        _item.description_visible = _tmpDescription_visible;
        final boolean _tmpThumbnail_visible;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfThumbnailVisible);
        _tmpThumbnail_visible = _tmp_3 != 0;
        _item.thumbnail_visible = _tmpThumbnail_visible;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WebLinkWidgetEntity getByContentId(final int content_id) {
    final String _sql = "SELECT * FROM web_link_widget WHERE content_id=?";
    // Acquired with room for one argument, bound next to the given content_id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfBannerVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_visible");
      final int _cursorIndexOfNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "name_visible");
      final int _cursorIndexOfDescriptionVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "description_visible");
      final int _cursorIndexOfThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_visible");
      final WebLinkWidgetEntity _result;
      // Reads just the first matching row and returns null when there is none, so a missing id is
      // not an error here.
      if(_cursor.moveToFirst()) {
        _result = new WebLinkWidgetEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final boolean _tmpBanner_visible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBannerVisible);
        _tmpBanner_visible = _tmp != 0;
        _result.banner_visible = _tmpBanner_visible;
        final boolean _tmpName_visible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNameVisible);
        _tmpName_visible = _tmp_1 != 0;
        _result.name_visible = _tmpName_visible;
        final boolean _tmpDescription_visible;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDescriptionVisible);
        _tmpDescription_visible = _tmp_2 != 0;
        _result.description_visible = _tmpDescription_visible;
        final boolean _tmpThumbnail_visible;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfThumbnailVisible);
        _tmpThumbnail_visible = _tmp_3 != 0;
        _result.thumbnail_visible = _tmpThumbnail_visible;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because no type converter is needed; the integer-to-boolean mapping is
  // done inline.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
