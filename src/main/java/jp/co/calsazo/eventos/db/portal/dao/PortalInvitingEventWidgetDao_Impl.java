/*
 * Saves, deletes and reads rows of the portal_inviting_event_widget table through the given
 * RoomDatabase. The constructor prepares three reusable statements once: an INSERT OR REPLACE
 * adapter that flattens an entity and its nested ImageObject into 13 columns, a DELETE adapter
 * keyed on content_id, and a shared statement that deletes every row. Each write runs in its own
 * transaction begun and ended on __db. Each read maps cursor columns back by name and rebuilds the
 * nested banner image, turning an all-NULL image column group back into a null image. Every public
 * method first asserts that no suspending transaction is in progress.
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
import jp.co.calsazo.eventos.db.portal.entity.PortalInvitingEventWidgetEntity;

@SuppressWarnings("unchecked")
public final class PortalInvitingEventWidgetDao_Impl implements PortalInvitingEventWidgetDao {
  /**
   * Database that every adapter and query in this class is bound to; it also supplies the
   * transactions used by the write methods.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities; with OR REPLACE, a row that conflicts on a constraint such as a
   * repeated key is overwritten instead of making the insert fail.
   */
  private final EntityInsertionAdapter<PortalInvitingEventWidgetEntity> __insertionAdapterOfPortalInvitingEventWidgetEntity;

  /**
   * Deletes by content_id alone, so the other field values of the passed entity play no part in
   * which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<PortalInvitingEventWidgetEntity> __deletionAdapterOfPortalInvitingEventWidgetEntity;

  /**
   * One DELETE statement shared across calls; deleteAll must acquire it before use and release it
   * afterwards so it can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PortalInvitingEventWidgetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPortalInvitingEventWidgetEntity = new EntityInsertionAdapter<PortalInvitingEventWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder indexes 1 to 13 that bind must use; adding
        // or moving a column means renumbering every bind below.
        return "INSERT OR REPLACE INTO `portal_inviting_event_widget` (`content_id`,`number_of_display`,`name_visible`,`thumbnail_visible`,`description_visible`,`holding_period_visible`,`display_type`,`order_type`,`banner_image_file`,`banner_image_width`,`banner_image_height`,`banner_image_mime`,`banner_image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalInvitingEventWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.number_of_display);
        final int _tmp;
        // Booleans are stored as 1 or 0, and reads turn any non-zero value back into true.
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
        // A null string is stored as SQL NULL, which the read path turns back into a null field.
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
        // The banner image has no table of its own and lives in the five banner_image_ columns 9
        // to 13. A null image writes NULL into all five, which is the exact pattern the read
        // methods check for to restore a null image.
        final ImageObject _tmpBanner_image = value.banner_image;
        if (_tmpBanner_image != null) {
          if (_tmpBanner_image.file == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpBanner_image.file);
          }
          // Width, height and size are ints and are bound unconditionally once an image exists.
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
    this.__deletionAdapterOfPortalInvitingEventWidgetEntity = new EntityDeletionOrUpdateAdapter<PortalInvitingEventWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `portal_inviting_event_widget` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalInvitingEventWidgetEntity value) {
        // Only the key is bound, matching the single placeholder in the DELETE query.
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM portal_inviting_event_widget";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PortalInvitingEventWidgetEntity... entity) {
    // Room check that throws if this blocking call is made while a suspending transaction is
    // active on the database.
    __db.assertNotSuspendingTransaction();
    // All varargs rows go in one transaction: if the third of three inserts throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the first two as well.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPortalInvitingEventWidgetEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PortalInvitingEventWidgetEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the keyed DELETE for this entity; if no row has that content_id, nothing is removed
      // and no error is raised.
      __deletionAdapterOfPortalInvitingEventWidgetEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it is returned even when the delete throws.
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
  public List<PortalInvitingEventWidgetEntity> getAll() {
    final String _sql = "SELECT * FROM portal_inviting_event_widget";
    // Pooled query object with zero arguments; it must be released in the finally block after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the database without a cancellation signal and returns the cursor
    // that is read below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the row loop; a missing column throws at
      // once instead of yielding wrong data.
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
      // The list is presized to the row count; an empty table gives an empty list, never null.
      final List<PortalInvitingEventWidgetEntity> _result = new ArrayList<PortalInvitingEventWidgetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ImageObject _tmpBanner_image;
        // The image is null only when all five image columns are NULL. A row with file NULL but
        // width 100 still produces an ImageObject with a null file and width 100.
        if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _tmpBanner_image = null;
        } else {
          _tmpBanner_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpBanner_image.file = null;
          } else {
            _tmpBanner_image.file = _cursor.getString(_cursorIndexOfFile);
          }
          // Width, height and size are read without a null check, because a partly filled image
          // group still has to yield an object.
          _tmpBanner_image.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpBanner_image.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _tmpBanner_image.mime = null;
          } else {
            _tmpBanner_image.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _tmpBanner_image.size = _cursor.getInt(_cursorIndexOfSize);
        }
        final PortalInvitingEventWidgetEntity _item;
        _item = new PortalInvitingEventWidgetEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.number_of_display = _cursor.getInt(_cursorIndexOfNumberOfDisplay);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNameVisible);
        // Any stored non-zero value reads as true, not just 1.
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
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _item.order_type = null;
        } else {
          _item.order_type = _cursor.getString(_cursorIndexOfOrderType);
        }
        // The image built above is attached last; it is a new object for each row, so no two items
        // share it.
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
  public PortalInvitingEventWidgetEntity getByContentId(final int content_id) {
    // The lookup filters by content_id, and the single placeholder is bound from the method
    // argument below.
    final String _sql = "SELECT * FROM portal_inviting_event_widget WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, content_id);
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
      final PortalInvitingEventWidgetEntity _result;
      // Only the first matching row is mapped; when no row matches, the method returns null
      // instead of throwing.
      if(_cursor.moveToFirst()) {
        final ImageObject _tmpBanner_image;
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
        _result = new PortalInvitingEventWidgetEntity();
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
   * Returns an empty list because every column maps to an int, boolean or String and so needs no
   * type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
