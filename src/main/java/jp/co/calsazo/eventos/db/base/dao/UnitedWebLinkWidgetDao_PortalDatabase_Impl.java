/*
 * Persists and loads per-content widget display settings in the united_web_link_widget table using
 * Room, pairing each content_id with a display count and five visibility flags. The constructor
 * prepares, against the supplied RoomDatabase, an insert-or-replace adapter, a
 * delete-by-content_id adapter and a shared statement that empties the table. Writes each run
 * inside a begin/commit/end transaction. Reads acquire a pooled query, copy each cursor row into a
 * UnitedWebLinkWidgetEntity and always close the cursor and release the query. Boolean flags are
 * stored as 1 or 0 and decoded as true for any nonzero integer.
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

import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkWidgetEntity;

public final class UnitedWebLinkWidgetDao_PortalDatabase_Impl implements UnitedWebLinkWidgetDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<UnitedWebLinkWidgetEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<UnitedWebLinkWidgetEntity> deletionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Only creates the statement holders; nothing touches the database until a DAO method is called.
   */
  public UnitedWebLinkWidgetDao_PortalDatabase_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<UnitedWebLinkWidgetEntity>(db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, inserting a row that clashes with an existing one replaces the old row
        // rather than raising a constraint error.
        return "INSERT OR REPLACE INTO `united_web_link_widget` (`content_id`,`number_of_display`,`name_visible`,`description_visible`,`banner_visible`,`thumbnail_visible`,`panel_visible`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitedWebLinkWidgetEntity value) {
        // Bind positions 1 to 7 must line up with the column order in the insert SQL above.
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.number_of_display);
        final int _tmp;
        // Flags become integers because SQLite stores no boolean: true is bound as 1, false as 0.
        _tmp = value.name_visible ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.description_visible ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.banner_visible ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.thumbnail_visible ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.panel_visible ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<UnitedWebLinkWidgetEntity>(db) {
      @Override
      public String createQuery() {
        // The row is found by content_id alone; display count and flags of the passed entity play
        // no part.
        return "DELETE FROM `united_web_link_widget` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitedWebLinkWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM united_web_link_widget";
        return _query;
      }
    };
  }

  /**
   * Wraps the whole varargs batch in one transaction, so a failure on any entity rolls back all of
   * them; passing none commits an empty transaction.
   */
  @Override
  public void insert(final UnitedWebLinkWidgetEntity... entities) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapter.insert(entities);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Removes the row with the entity's content_id; when no row has that id the call still succeeds
   * and deletes nothing.
   */
  @Override
  public void delete(final UnitedWebLinkWidgetEntity entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deletionAdapter.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Acquiring happens outside the try, but the release sits in finally after endTransaction so the
   * compiled statement returns for reuse even on failure.
   */
  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
    db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteAllStatement.release(stmt);
    }
  }

  /**
   * Maps all rows into new entities in cursor order; with no rows the result is an empty list.
   */
  @Override
  public List<UnitedWebLinkWidgetEntity> getAll() {
    final String _sql = "SELECT * FROM united_web_link_widget";
    // Pooled query with no arguments; it must be released once the cursor is closed, which the
    // finally block handles.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Indexes are resolved by column name before iterating, so a schema without one of these
      // columns throws at once instead of misreading data.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfNumberOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_display");
      final int _cursorIndexOfNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "name_visible");
      final int _cursorIndexOfDescriptionVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "description_visible");
      final int _cursorIndexOfBannerVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_visible");
      final int _cursorIndexOfThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_visible");
      final int _cursorIndexOfPanelVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "panel_visible");
      final List<UnitedWebLinkWidgetEntity> _result = new ArrayList<UnitedWebLinkWidgetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UnitedWebLinkWidgetEntity _item;
        _item = new UnitedWebLinkWidgetEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.number_of_display = _cursor.getInt(_cursorIndexOfNumberOfDisplay);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNameVisible);
        // Decoding uses != 0, so a stored 1, 5 or -1 all become true and only 0 becomes false.
        _item.name_visible = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDescriptionVisible);
        _item.description_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBannerVisible);
        _item.banner_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfThumbnailVisible);
        _item.thumbnail_visible = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPanelVisible);
        _item.panel_visible = _tmp_4 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up by content_id and maps only the first returned row; when the cursor is empty the
   * result is null.
   */
  @Override
  public UnitedWebLinkWidgetEntity getByContentId(final int content_id) {
    final String _sql = "SELECT * FROM united_web_link_widget WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfNumberOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_display");
      final int _cursorIndexOfNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "name_visible");
      final int _cursorIndexOfDescriptionVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "description_visible");
      final int _cursorIndexOfBannerVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_visible");
      final int _cursorIndexOfThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_visible");
      final int _cursorIndexOfPanelVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "panel_visible");
      final UnitedWebLinkWidgetEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new UnitedWebLinkWidgetEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.number_of_display = _cursor.getInt(_cursorIndexOfNumberOfDisplay);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNameVisible);
        _result.name_visible = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDescriptionVisible);
        _result.description_visible = _tmp_1 != 0;
        // Absent rows give null rather than a default entity, so callers must test for it.
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBannerVisible);
        _result.banner_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfThumbnailVisible);
        _result.thumbnail_visible = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPanelVisible);
        _result.panel_visible = _tmp_4 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are required because int and boolean columns are converted inline above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
