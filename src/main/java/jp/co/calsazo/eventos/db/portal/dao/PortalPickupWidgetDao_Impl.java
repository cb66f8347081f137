/*
 * Stores and reads rows of the portal_pickup_widget table, using content_id as the key for deletes
 * and lookups. The constructor builds an INSERT OR REPLACE adapter, a delete-by-key adapter and a
 * shared DELETE-all statement, and each write method wraps one of them in its own transaction. The
 * nested banner_image ImageObject is spread over five banner_image_* columns on write and rebuilt
 * on read. A row with all five of those columns NULL reads back with a null banner_image. Four
 * visibility flags are stored as 0/1 integers and display_type as nullable text.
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
import jp.co.calsazo.eventos.db.portal.entity.PortalPickupWidgetEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PortalPickupWidgetDao_Impl implements PortalPickupWidgetDao {
  // Database shared by all adapters and queries below; write methods begin and end their
  // transactions on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PortalPickupWidgetEntity> __insertionAdapterOfPortalPickupWidgetEntity;

  private final EntityDeletionOrUpdateAdapter<PortalPickupWidgetEntity> __deletionAdapterOfPortalPickupWidgetEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PortalPickupWidgetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // REPLACE on conflict turns insert into an upsert: a widget whose key already exists
    // overwrites the old row, including all five banner columns.
    this.__insertionAdapterOfPortalPickupWidgetEntity = new EntityInsertionAdapter<PortalPickupWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `portal_pickup_widget` (`content_id`,`number_of_display`,`name_visible`,`thumbnail_visible`,`description_visible`,`holding_period_visible`,`display_type`,`banner_image_file`,`banner_image_width`,`banner_image_height`,`banner_image_mime`,`banner_image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalPickupWidgetEntity value) {
        // The twelve bind positions follow the column order in the INSERT text. Positions 8 to 12
        // hold the banner image fields, so any change to either list must keep them aligned.
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.number_of_display);
        final int _tmp;
        // Each visibility flag is bound as 1 or 0; the readers map any nonzero value back to true.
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
        // display_type is text and may be null, in which case SQL NULL is bound rather than a
        // string.
        if (value.display_type == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.display_type);
        }
        // Read once into a local so the null check and all five binds see the same object.
        final ImageObject _tmpBanner_image = value.banner_image;
        // When banner_image is present, width, height and size are always bound as numbers, while
        // file and mime can still be NULL on their own.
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
          // A missing banner_image binds NULL to all five columns. The readers use exactly this
          // all-NULL pattern to restore banner_image as null.
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
      }
    };
    // Only content_id is bound, so delete removes the row with that content_id whatever the
    // entity's other fields hold.
    this.__deletionAdapterOfPortalPickupWidgetEntity = new EntityDeletionOrUpdateAdapter<PortalPickupWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `portal_pickup_widget` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalPickupWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    // Cached DELETE-all statement; deleteAll must release it after use so it can be handed out
    // again.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM portal_pickup_widget";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PortalPickupWidgetEntity... entities) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers all given entities: a failure on any of them skips
    // setTransactionSuccessful, and endTransaction rolls back the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPortalPickupWidgetEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PortalPickupWidgetEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPortalPickupWidgetEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement comes back even if the delete throws.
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
  public List<PortalPickupWidgetEntity> getAll() {
    final String _sql = "SELECT * FROM portal_pickup_widget";
    // Pooled query with no arguments; it is returned to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because SELECT * fixes no order; a missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfNumberOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_display");
      final int _cursorIndexOfNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "name_visible");
      final int _cursorIndexOfThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_visible");
      final int _cursorIndexOfDescriptionVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "description_visible");
      final int _cursorIndexOfHoldingPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "holding_period_visible");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "display_type");
      // The banner fields are read from their prefixed columns, which is how the single
      // ImageObject is spread across the row.
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_size");
      // Sized from the row count; an empty table returns an empty list, never null.
      final List<PortalPickupWidgetEntity> _result = new ArrayList<PortalPickupWidgetEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PortalPickupWidgetEntity _item;
        final ImageObject _tmpBanner_image;
        // An ImageObject is built unless all five banner columns are NULL. Example: a row with
        // file NULL, width 640, height 480, mime NULL and size 2048 still gets an ImageObject with
        // a null file. Only NULL in every banner column gives a null banner_image, matching what
        // the writer stores when banner_image is null.
        if (! (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize))) {
          _tmpBanner_image = new ImageObject();
          // file and mime are the only banner fields checked for NULL one by one, because they are
          // the banner fields the writer can store as NULL individually.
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
        }  else  {
          _tmpBanner_image = null;
        }
        // The entity is built after the banner object and receives it last, so banner_image is
        // either a fully read ImageObject or null.
        _item = new PortalPickupWidgetEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.number_of_display = _cursor.getInt(_cursorIndexOfNumberOfDisplay);
        final int _tmp;
        // A 0/1 column becomes a boolean by comparing it with zero, reversing how the insert
        // adapter binds it.
        _tmp = _cursor.getInt(_cursorIndexOfNameVisible);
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
        // Checking isNull first keeps a NULL display_type as null instead of reading it as a
        // string.
        if (_cursor.isNull(_cursorIndexOfDisplayType)) {
          _item.display_type = null;
        } else {
          _item.display_type = _cursor.getString(_cursorIndexOfDisplayType);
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
  public PortalPickupWidgetEntity getByContentId(final int content_id) {
    // Unlike the pickup lookup of the same name, this returns at most one entity rather than a
    // list.
    final String _sql = "SELECT * FROM portal_pickup_widget WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the requested content_id to the single placeholder at the 1-based index 1.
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
      final PortalPickupWidgetEntity _result;
      // Only the first matching row is mapped; with no match the method returns null, so callers
      // must check for null.
      if(_cursor.moveToFirst()) {
        final ImageObject _tmpBanner_image;
        // Same all-NULL rule as in getAll: a banner object is built as soon as any one of the five
        // banner columns holds a value.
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
        }  else  {
          _tmpBanner_image = null;
        }
        // Created after the banner object is resolved, so banner_image ends up either fully read
        // or null.
        _result = new PortalPickupWidgetEntity();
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
        // Attaching the banner last leaves banner_image null whenever all five banner columns were
        // NULL.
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

  // Returns an empty list because every column is a number, boolean or string and the nested
  // ImageObject is handled by reading its fields into separate columns, so no type converter
  // classes are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
