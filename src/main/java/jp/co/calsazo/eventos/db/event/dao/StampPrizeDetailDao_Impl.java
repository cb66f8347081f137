/*
 * Persists and looks up visibility flags for a prize detail, keyed by content id, in the
 * stamp_prize_detail table. The constructor builds the insert adapter and the shared delete-all
 * statement once. Each write method wraps its statement in a database transaction. The lookup
 * binds a content id, maps the first matching row into a new entity, and closes its cursor before
 * returning. Flags are stored as 1 or 0 integers and turned back into booleans on read.
 */
package jp.co.calsazo.eventos.db.event.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.StampPrizeDetailEntity;

@SuppressWarnings("unchecked")
public final class StampPrizeDetailDao_Impl implements StampPrizeDetailDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StampPrizeDetailEntity> __insertionAdapterOfStampPrizeDetailEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StampPrizeDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row that clashes with an existing unique key is overwritten with
    // the new values instead of making the insert fail.
    this.__insertionAdapterOfStampPrizeDetailEntity = new EntityInsertionAdapter<StampPrizeDetailEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `stamp_prize_detail` (`content_id`,`name_visiable`,`end_date_visible`,`description_visible`,`image_visible`,`voucher_need_stamp_number_visible`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StampPrizeDetailEntity value) {
        // Positions 1 to 6 follow the column order in the query above, so adding a column means
        // changing the list and these indexes together.
        stmt.bindLong(1, value.content_id);
        final int _tmp;
        // SQLite has no boolean type, so true is written as 1 and false as 0.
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
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM stamp_prize_detail";
        return _query;
      }
    };
  }

  @Override
  public void insertPrizeDetail(final StampPrizeDetailEntity... prizeDetail) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back, so
    // a varargs batch is written whole or not at all.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStampPrizeDetailEntity.insert(prizeDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The compiled DELETE is borrowed here and handed back in the finally block, after the
    // transaction ends, so later calls can reuse it.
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
  public StampPrizeDetailEntity getPrizeDetail(final int content_id) {
    final String _sql = "SELECT * FROM stamp_prize_detail WHERE content_id=?";
    // Borrows a pooled query with one bind slot, which the finally block releases once the cursor
    // is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name, so a missing column throws here instead of reading
      // the wrong field.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfNameVisiable = CursorUtil.getColumnIndexOrThrow(_cursor, "name_visiable");
      final int _cursorIndexOfEndDateVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date_visible");
      final int _cursorIndexOfDescriptionVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "description_visible");
      final int _cursorIndexOfImageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "image_visible");
      final int _cursorIndexOfVoucherNeedStampNumberVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_need_stamp_number_visible");
      final StampPrizeDetailEntity _result;
      // Only the first row is mapped, and any further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new StampPrizeDetailEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNameVisiable);
        // Any nonzero value reads as true, so a stored 2 would come back as true just like 1.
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
        // With no matching row the method returns null, and callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The empty list reports that no type converters are needed, since every field is an int or a
   * boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
