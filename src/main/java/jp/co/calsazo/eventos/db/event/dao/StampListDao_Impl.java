/*
 * Writes and reads per-content display flags in the stamp_lists table through Room, and also
 * deletes rows from stamp_widgets by content id. Each write runs inside its own database
 * transaction and rolls back if its statement throws. The five flags are stored as 1 or 0 by the
 * insertion adapter and read back by getStampList, where any nonzero value becomes true. For that
 * reason the adapter and the query must agree on column names and order.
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

import jp.co.calsazo.eventos.db.event.entity.StampListEntity;
import jp.co.calsazo.eventos.db.event.entity.StampWidgetEntity;

@SuppressWarnings("unchecked")
public final class StampListDao_Impl implements StampListDao {
  private final RoomDatabase db;

  /**
   * Binds six placeholders in the column order of its INSERT OR REPLACE, so a conflicting row is
   * replaced rather than rejected.
   */
  private final EntityInsertionAdapter<StampListEntity> __insertionAdapterOfStampListEntity;

  /**
   * Deletes from stamp_widgets, not stamp_lists, matching only on content_id; the entity's other
   * fields play no part.
   */
  private final EntityDeletionOrUpdateAdapter<StampWidgetEntity> __deletionAdapterOfStampWidgetEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteStampList;

  public StampListDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfStampListEntity = new EntityInsertionAdapter<StampListEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `stamp_lists` (`content_id`,`name_visiable`,`end_date_visible`,`description_visible`,`image_visible`,`voucher_need_stamp_number_visible`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StampListEntity value) {
        stmt.bindLong(1, value.content_id);
        final int _tmp;
        // Each flag is written as 1 for true or 0 for false.
        _tmp = value.name_visiable ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.end_date_visible ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.description_visible ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.image_visible ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.voucher_need_stamp_number_visible ? 1 : 0;
        stmt.bindLong(6, _tmp_4);
      }
    };
    this.__deletionAdapterOfStampWidgetEntity = new EntityDeletionOrUpdateAdapter<StampWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `stamp_widgets` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StampWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    // Deletes every row of stamp_lists; stamp_widgets is left untouched.
    this.__preparedStmtOfDeleteStampList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM stamp_lists";
        return _query;
      }
    };
  }

  @Override
  public void insertStampList(final StampListEntity... item) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All items in the varargs array commit together or roll back together.
      __insertionAdapterOfStampListEntity.insert(item);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final StampWidgetEntity entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Deletes the row whose content_id equals entity.content_id; if no row matches, nothing
      // changes. The affected-row count is discarded.
      __deletionAdapterOfStampWidgetEntity.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteStampList() {
    db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement goes back even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStampList.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteStampList.release(_stmt);
    }
  }

  @Override
  public StampListEntity getStampList(final int content_id) {
    final String _sql = "SELECT * FROM stamp_lists WHERE content_id=?";
    // Pooled query object with one argument slot, released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfNameVisiable = CursorUtil.getColumnIndexOrThrow(_cursor, "name_visiable");
      final int _cursorIndexOfEndDateVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date_visible");
      final int _cursorIndexOfDescriptionVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "description_visible");
      final int _cursorIndexOfImageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "image_visible");
      final int _cursorIndexOfVoucherNeedStampNumberVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_need_stamp_number_visible");
      final StampListEntity _result;
      // Only the first matching row is read; no match returns null.
      if(_cursor.moveToFirst()) {
        _result = new StampListEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNameVisiable);
        // Nonzero means true, e.g. a stored 1 reads as true and 0 as false.
        _result.name_visiable = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEndDateVisible);
        _result.end_date_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDescriptionVisible);
        _result.description_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfImageVisible);
        _result.image_visible = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfVoucherNeedStampNumberVisible);
        _result.voucher_need_stamp_number_visible = _tmp_4 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and query object are released even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, since the boolean columns are mapped by hand above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
