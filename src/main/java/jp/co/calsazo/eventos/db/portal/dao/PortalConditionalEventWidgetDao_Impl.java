/*
 * Stores and loads conditional-event widget rows in the portal_conditional_event_widget table
 * through the RoomDatabase passed to the constructor. The constructor builds three write helpers
 * once, and they are reused on every call: an insert adapter, a delete adapter and a shared DELETE
 * statement. Each write method runs inside its own transaction, which commits only if the
 * statement finishes without throwing. The read methods run SELECT queries, find columns by name
 * and rebuild entities, folding the five banner_image_* columns into a nested ImageObject or null.
 * Booleans are stored as 1/0 integers.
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
import jp.co.calsazo.eventos.db.portal.entity.PortalConditionalEventWidgetEntity;

@SuppressWarnings("unchecked")
public final class PortalConditionalEventWidgetDao_Impl implements PortalConditionalEventWidgetDao {
  /**
   * Database that every statement and query runs against; it also owns the transaction that each
   * write method begins and ends.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE, so inserting a row that clashes with an existing
   * key replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<PortalConditionalEventWidgetEntity> __insertionAdapterOfPortalConditionalEventWidgetEntity;

  /**
   * Deletes by content_id alone; none of the other fields of the entity passed in affect which row
   * is removed.
   */
  private final EntityDeletionOrUpdateAdapter<PortalConditionalEventWidgetEntity> __deletionAdapterOfPortalConditionalEventWidgetEntity;

  /**
   * Reusable statement that empties the whole table; it must be acquired before use and released
   * afterwards so that later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PortalConditionalEventWidgetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPortalConditionalEventWidgetEntity = new EntityInsertionAdapter<PortalConditionalEventWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // The thirteen placeholders are filled by bind below in exactly this column order, so
        // adding or moving a column means changing both this list and every bind index.
        return "INSERT OR REPLACE INTO `portal_conditional_event_widget` (`content_id`,`number_of_display`,`name_visible`,`thumbnail_visible`,`description_visible`,`holding_period_visible`,`display_type`,`order_type`,`banner_image_file`,`banner_image_width`,`banner_image_height`,`banner_image_mime`,`banner_image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalConditionalEventWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.number_of_display);
        // Each flag is written as 1 or 0; getAll and getByContentId read any nonzero value back as
        // true.
        final int _tmp;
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
        // Null strings go through bindNull, so bindString is only ever handed a non-null value.
        if (value.display_type == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.display_type);
        }
        if (value.order_type == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.order_type);
        }

        // A missing banner image becomes NULL in all five banner columns, and the readers test for
        // exactly that pattern to return a null banner_image. A present image always writes
        // numbers for width, height and size, so even an image with null file and mime and
        // all-zero numbers reads back as a non-null ImageObject.
        final ImageObject _tmpBanner_image = value.banner_image;
        if (_tmpBanner_image != null) {
          if (_tmpBanner_image.file == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpBanner_image.file);
          }
          stmt.bindLong(10, _tmpBanner_image.width);
          stmt.bindLong(11, _tmpBanner_image.height);
          if (_tmpBanner_image.mime == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpBanner_image.mime);
          }
          stmt.bindLong(13, _tmpBanner_image.size);
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
      }
    };
    this.__deletionAdapterOfPortalConditionalEventWidgetEntity = new EntityDeletionOrUpdateAdapter<PortalConditionalEventWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `portal_conditional_event_widget` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalConditionalEventWidgetEntity value) {
        // Only the key is bound, matching the single placeholder in the DELETE query above.
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM portal_conditional_event_widget";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PortalConditionalEventWidgetEntity... entities) {
    // The whole batch runs in one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row inserted so far. Passing no entities commits
    // an empty transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPortalConditionalEventWidgetEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PortalConditionalEventWidgetEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row whose content_id matches. If no row matches, nothing changes, and the row
      // count that handle returns is discarded.
      __deletionAdapterOfPortalConditionalEventWidgetEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction begins and handed back only after it ends,
    // inside finally, so it is returned even when the delete throws.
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
  public List<PortalConditionalEventWidgetEntity> getAll() {
    // There is no ORDER BY, so the list follows whatever order SQLite yields the rows in; an empty
    // table gives an empty list, never null.
    final String _sql = "SELECT * FROM portal_conditional_event_widget";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and has no cancellation signal; the finally block closes it and
    // returns the pooled statement on every path.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so the order of the SELECT *
      // columns does not matter; a missing column throws here, before any row is read.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfNumberOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_display");
      final int _cursorIndexOfNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "name_visible");
      final int _cursorIndexOfThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_visible");
      final int _cursorIndexOfDescriptionVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "description_visible");
      final int _cursorIndexOfHoldingPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "holding_period_visible");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "display_type");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_size");
      // The capacity is presized to the cursor's row count, since every row becomes exactly one
      // entity.
      final List<PortalConditionalEventWidgetEntity> _result = new ArrayList<PortalConditionalEventWidgetEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ImageObject _tmpBanner_image;
        // The banner counts as absent only when all five banner columns are NULL. For example, a
        // row with file NULL but width 300 still yields an ImageObject whose file is null and
        // whose width is 300.
        if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _tmpBanner_image = null;
        } else {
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
        }
        final PortalConditionalEventWidgetEntity _item;
        _item = new PortalConditionalEventWidgetEntity();
        // The banner is built first and attached to the entity last, after the scalar fields are
        // filled.
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.number_of_display = _cursor.getInt(_cursorIndexOfNumberOfDisplay);
        _item.name_visible = _cursor.getInt(_cursorIndexOfNameVisible) != 0;
        _item.thumbnail_visible = _cursor.getInt(_cursorIndexOfThumbnailVisible) != 0;
        _item.description_visible = _cursor.getInt(_cursorIndexOfDescriptionVisible) != 0;
        _item.holding_period_visible = _cursor.getInt(_cursorIndexOfHoldingPeriodVisible) != 0;
        if (_cursor.isNull(_cursorIndexOfDisplayType)) {
          _item.display_type = null;
        } else {
          _item.display_type = _cursor.getString(_cursorIndexOfDisplayType);
        }
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _item.order_type = null;
        } else {
          _item.order_type = _cursor.getString(_cursorIndexOfOrderType);
        }
        _item.banner_image = _tmpBanner_image;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PortalConditionalEventWidgetEntity getByContentId(final int content_id) {
    // content_id is bound to the single placeholder at index 1; the pooled statement is released
    // in finally.
    final String _sql = "SELECT * FROM portal_conditional_event_widget WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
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
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_size");
      final PortalConditionalEventWidgetEntity _result;
      // Only the first matching row is read; when none matches, the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        final ImageObject _tmpBanner_image;
        // The same all-NULL rule as in getAll decides whether banner_image is null.
        if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _tmpBanner_image = null;
        } else {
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
        }
        _result = new PortalConditionalEventWidgetEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.number_of_display = _cursor.getInt(_cursorIndexOfNumberOfDisplay);
        _result.name_visible = _cursor.getInt(_cursorIndexOfNameVisible) != 0;
        _result.thumbnail_visible = _cursor.getInt(_cursorIndexOfThumbnailVisible) != 0;
        _result.description_visible = _cursor.getInt(_cursorIndexOfDescriptionVisible) != 0;
        _result.holding_period_visible = _cursor.getInt(_cursorIndexOfHoldingPeriodVisible) != 0;
        if (_cursor.isNull(_cursorIndexOfDisplayType)) {
          _result.display_type = null;
        } else {
          _result.display_type = _cursor.getString(_cursorIndexOfDisplayType);
        }
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _result.order_type = null;
        } else {
          _result.order_type = _cursor.getString(_cursorIndexOfOrderType);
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
   * Returns an empty list: no type converters are needed, because every field maps straight to an
   * integer or text column.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
