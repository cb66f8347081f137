/*
 * Keeps per-content display settings for a stamp widget in the stamp_widgets table: flags for
 * which parts to show plus a display count. The constructor prepares three reusable statements: an
 * insert-or-replace over all nine columns, a delete keyed only on content_id, and a delete of the
 * whole table. Every write runs inside its own transaction, so a failure rolls back everything
 * that call did. The lookup binds one content id, copies the first matching row field by field
 * into a new entity, and returns null when nothing matches. Flags go to the table as 1 or 0 and
 * come back as nonzero checks.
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

import jp.co.calsazo.eventos.db.event.entity.StampWidgetEntity;

@SuppressWarnings("unchecked")
public final class StampWidgetDao_Impl implements StampWidgetDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StampWidgetEntity> __insertionAdapterOfStampWidgetEntity;

  /**
   * Deletes by content_id alone, so an entity with only its content id set is enough to remove a
   * row.
   */
  private final EntityDeletionOrUpdateAdapter<StampWidgetEntity> __deletionAdapterOfStampWidgetEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWidget;

  public StampWidgetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE turns a clash on an existing unique key into an overwrite, so inserting a
    // widget for a content id that is already stored updates its settings.
    this.__insertionAdapterOfStampWidgetEntity = new EntityInsertionAdapter<StampWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `stamp_widgets` (`content_id`,`stamp_image_visible`,`stamp_count_visiable`,`number_of_display`,`name_visiable`,`end_date_visible`,`description_visible`,`image_visible`,`voucher_need_stamp_number_visible`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StampWidgetEntity value) {
        // Bind positions 1 to 9 must match the column list in the query, so adding or reordering a
        // column means changing both.
        stmt.bindLong(1, value.content_id);
        final int _tmp;
        // Each flag becomes 1 for true and 0 for false, since SQLite has no boolean type.
        _tmp = value.stamp_image_visible ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.stamp_count_visiable ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        // The display count is an integer column and is bound as is, with no conversion.
        stmt.bindLong(4, value.number_of_display);
        final int _tmp_2;
        _tmp_2 = value.name_visiable ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.end_date_visible ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.description_visible ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.image_visible ? 1 : 0;
        stmt.bindLong(8, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.voucher_need_stamp_number_visible ? 1 : 0;
        stmt.bindLong(9, _tmp_6);
      }
    };
    this.__deletionAdapterOfStampWidgetEntity = new EntityDeletionOrUpdateAdapter<StampWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `stamp_widgets` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StampWidgetEntity value) {
        // Only the key is bound, so values in the entity's other fields have no effect on which
        // row is deleted.
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAllWidget = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM stamp_widgets";
        return _query;
      }
    };
  }

  @Override
  public void insertWidget(final StampWidgetEntity... base) {
    __db.assertNotSuspendingTransaction();
    // An exception inside the try skips setTransactionSuccessful, so endTransaction rolls back and
    // no entity from the varargs batch is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStampWidgetEntity.insert(base);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StampWidgetEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this content id, nothing is deleted and no error is raised by the statement.
      __deletionAdapterOfStampWidgetEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllWidget() {
    __db.assertNotSuspendingTransaction();
    // The shared compiled DELETE is acquired before the transaction and released in the finally
    // block after it ends, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWidget.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllWidget.release(_stmt);
    }
  }

  @Override
  public StampWidgetEntity getWidgetByContentId(final int content_id) {
    final String _sql = "SELECT * FROM stamp_widgets WHERE content_id=?";
    // A pooled query with one bind slot, released in the finally block together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so a schema that lacks any of these nine columns makes the
      // lookup throw before any row is read.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfStampImageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_image_visible");
      final int _cursorIndexOfStampCountVisiable = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_count_visiable");
      final int _cursorIndexOfNumberOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_display");
      final int _cursorIndexOfNameVisiable = CursorUtil.getColumnIndexOrThrow(_cursor, "name_visiable");
      final int _cursorIndexOfEndDateVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date_visible");
      final int _cursorIndexOfDescriptionVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "description_visible");
      final int _cursorIndexOfImageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "image_visible");
      final int _cursorIndexOfVoucherNeedStampNumberVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_need_stamp_number_visible");
      final StampWidgetEntity _result;
      // Only the first row is read, and further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new StampWidgetEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStampImageVisible);
        // Any nonzero stored value reads as true, so 1 or 5 both give true and only 0 gives false.
        _result.stamp_image_visible = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStampCountVisiable);
        _result.stamp_count_visiable = _tmp_1 != 0;
        _result.number_of_display = _cursor.getInt(_cursorIndexOfNumberOfDisplay);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNameVisiable);
        _result.name_visiable = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfEndDateVisible);
        _result.end_date_visible = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDescriptionVisible);
        _result.description_visible = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfImageVisible);
        _result.image_visible = _tmp_5 != 0;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfVoucherNeedStampNumberVisible);
        _result.voucher_need_stamp_number_visible = _tmp_6 != 0;
      } else {
        // A missing content id returns null rather than an entity with default settings, so
        // callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every field maps directly to an integer column and no type
   * converters are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
