/*
 * Persists and reads rows of the portal_event_browsing_history_widget table through a
 * RoomDatabase, mapping each row to a PortalEventBrowsingHistoryWidgetEntity whose ImageObject
 * banner is split across five banner_image_* columns. The constructor prepares three reusable
 * statements once: an insert-or-replace adapter, a delete keyed on content_id and a shared
 * statement that empties the table. The write methods run these inside a transaction that commits
 * only when no exception escapes. The two read methods bind a pooled query, walk the cursor and
 * rebuild entities, always closing the cursor and returning the query to the pool. Each instance
 * method first asserts it is not running inside a suspending transaction.
 */
package jp.co.calsazo.eventos.db.portal.dao;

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

import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventBrowsingHistoryWidgetEntity;

public final class PortalEventBrowsingHistoryWidgetDao_Impl implements PortalEventBrowsingHistoryWidgetDao {
  /**
   * Database that owns the connection; every statement below is bound to it, and every transaction
   * begins and ends on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes all twelve columns of an entity in a fixed order and is kept for the object's lifetime,
   * so its statement is reused across insert calls.
   */
  private final EntityInsertionAdapter
      <PortalEventBrowsingHistoryWidgetEntity> __insertionAdapterOfPortalEventBrowsingHistoryWidgetEntity;

  /**
   * Deletes by content_id only; the other fields of the entity passed in play no part in which row
   * goes.
   */
  private final EntityDeletionOrUpdateAdapter
      <PortalEventBrowsingHistoryWidgetEntity> __deletionAdapterOfPortalEventBrowsingHistoryWidgetEntity;

  /**
   * Shared statement that clears the table; deleteAll must acquire and release it in pairs.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PortalEventBrowsingHistoryWidgetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPortalEventBrowsingHistoryWidgetEntity = new EntityInsertionAdapter<PortalEventBrowsingHistoryWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert whose key already exists overwrite the stored row instead of
        // failing, so inserting the same entity twice leaves one row.
        return "INSERT OR REPLACE INTO `portal_event_browsing_history_widget` (`content_id`,`number_of_display`,`name_visible`,`thumbnail_visible`,`description_visible`,`holding_period_visible`,`display_type`,`banner_image_file`,`banner_image_width`,`banner_image_height`,`banner_image_mime`,`banner_image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          PortalEventBrowsingHistoryWidgetEntity value) {
        // Placeholder indices follow the column list above, from 1 for content_id to 12 for
        // banner_image_size; reordering one side without the other writes values into the wrong
        // columns.
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.number_of_display);
        final int _tmp;
        // Booleans are stored as 1 or 0, so name_visible true binds 1; the readers turn any
        // nonzero value back into true.
        _tmp = value.name_visible ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.thumbnail_visible ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.description_visible ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.holding_period_visible ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        // A null display_type is stored as SQL NULL, and the readers check for NULL and map it
        // back to null.
        if (value.display_type == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.display_type);
        }

        final ImageObject _tmpBanner_image;
        _tmpBanner_image = value.banner_image;
        // A null banner writes NULL to all five banner columns, which is exactly the pattern the
        // readers treat as having no banner. A non-null banner always writes numbers for width,
        // height and size, so it reads back as an object even when file and mime are null.
        // Example: file "a.png", width 640, height 360, mime null and size 2048 fill placeholders
        // 8 to 12 with "a.png", 640, 360, NULL, 2048.
        if (_tmpBanner_image != null) {
          if (_tmpBanner_image.file == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpBanner_image.file);
          }
          stmt.bindLong(9, _tmpBanner_image.width);
          stmt.bindLong(10, _tmpBanner_image.height);
          if (_tmpBanner_image.mime == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpBanner_image.mime);
          }
          stmt.bindLong(12, _tmpBanner_image.size);
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
      }
    };
    this.__deletionAdapterOfPortalEventBrowsingHistoryWidgetEntity = new EntityDeletionOrUpdateAdapter<PortalEventBrowsingHistoryWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `portal_event_browsing_history_widget` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          PortalEventBrowsingHistoryWidgetEntity value) {
        // Only the key is bound, so an entity whose other fields differ from the stored row still
        // deletes it; if no row matches, nothing is deleted and no error is raised.
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no placeholders, so the one shared statement can be executed again without
        // rebinding.
        final String _query = "DELETE FROM portal_event_browsing_history_widget";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PortalEventBrowsingHistoryWidgetEntity... entities) {
    // Asserting before beginTransaction makes a misplaced call fail before any transaction is
    // opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities share one transaction. If any of them throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back the rows already written. An empty array commits an
      // empty transaction.
      __insertionAdapterOfPortalEventBrowsingHistoryWidgetEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PortalEventBrowsingHistoryWidgetEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's content_id and runs the delete; the count of affected rows is
      // discarded.
      __deletionAdapterOfPortalEventBrowsingHistoryWidgetEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins so the finally block can always hand it back for
    // later deleteAll calls to reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, including when the delete threw.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<PortalEventBrowsingHistoryWidgetEntity> getAll() {
    final String _sql = "SELECT * FROM portal_event_browsing_history_widget";
    // Pooled query with zero arguments; the finally block must release it so the pool gets it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before iterating, so the column order of
      // SELECT * does not matter; a missing column throws before any row is read.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfNumberOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_display");
      final int _cursorIndexOfNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "name_visible");
      final int _cursorIndexOfThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_visible");
      final int _cursorIndexOfDescriptionVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "description_visible");
      final int _cursorIndexOfHoldingPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "holding_period_visible");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "display_type");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_size");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<PortalEventBrowsingHistoryWidgetEntity> _result = new ArrayList<PortalEventBrowsingHistoryWidgetEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PortalEventBrowsingHistoryWidgetEntity _item;
        final ImageObject _tmpBanner_image;
        // A banner object is built unless all five banner columns are NULL, mirroring how bind
        // writes a null banner. A single non-null column, such as width 640, is enough to create
        // one.
        if (! (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize))) {
          _tmpBanner_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpBanner_image.file = null;
          } else {
            _tmpBanner_image.file = _cursor.getString(_cursorIndexOfFile);
          }
          _tmpBanner_image.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpBanner_image.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _tmpBanner_image.mime = null;
          } else {
            _tmpBanner_image.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _tmpBanner_image.size = _cursor.getInt(_cursorIndexOfSize);
        } else {
          _tmpBanner_image = null;
        }
        _item = new PortalEventBrowsingHistoryWidgetEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.number_of_display = _cursor.getInt(_cursorIndexOfNumberOfDisplay);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNameVisible);
        // Any nonzero stored value, not only 1, reads as true.
        _item.name_visible = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfThumbnailVisible);
        _item.thumbnail_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDescriptionVisible);
        _item.description_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHoldingPeriodVisible);
        _item.holding_period_visible = _tmp_3 != 0;
        if (_cursor.isNull(_cursorIndexOfDisplayType)) {
          _item.display_type = null;
        } else {
          _item.display_type = _cursor.getString(_cursorIndexOfDisplayType);
        }
        // Attached after the scalar fields; it is null only when the all-NULL check above matched.
        _item.banner_image = _tmpBanner_image;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when a lookup or a read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PortalEventBrowsingHistoryWidgetEntity getByContentId(final int content_id) {
    final String _sql = "SELECT * FROM portal_event_browsing_history_widget WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The content_id is bound as a long to the single placeholder before the query runs.
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfNumberOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_display");
      final int _cursorIndexOfNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "name_visible");
      final int _cursorIndexOfThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_visible");
      final int _cursorIndexOfDescriptionVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "description_visible");
      final int _cursorIndexOfHoldingPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "holding_period_visible");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "display_type");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_size");
      final PortalEventBrowsingHistoryWidgetEntity _result;
      // Only the first matching row is used; with no match the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        final ImageObject _tmpBanner_image;
        // The same all-NULL rule as in getAll decides whether a banner object is built.
        if (! (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize))) {
          _tmpBanner_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpBanner_image.file = null;
          } else {
            _tmpBanner_image.file = _cursor.getString(_cursorIndexOfFile);
          }
          _tmpBanner_image.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpBanner_image.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _tmpBanner_image.mime = null;
          } else {
            _tmpBanner_image.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _tmpBanner_image.size = _cursor.getInt(_cursorIndexOfSize);
        } else {
          _tmpBanner_image = null;
        }
        _result = new PortalEventBrowsingHistoryWidgetEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.number_of_display = _cursor.getInt(_cursorIndexOfNumberOfDisplay);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNameVisible);
        _result.name_visible = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfThumbnailVisible);
        _result.thumbnail_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDescriptionVisible);
        _result.description_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHoldingPeriodVisible);
        _result.holding_period_visible = _tmp_3 != 0;
        if (_cursor.isNull(_cursorIndexOfDisplayType)) {
          _result.display_type = null;
        } else {
          _result.display_type = _cursor.getString(_cursorIndexOfDisplayType);
        }
        _result.banner_image = _tmpBanner_image;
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
   * An empty list, because every field maps directly to an integer or text column and the banner
   * is split into plain columns.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
