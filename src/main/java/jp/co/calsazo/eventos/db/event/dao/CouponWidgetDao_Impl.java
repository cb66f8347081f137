/*
 * Stores and reads coupon widget display settings in the coupon_widget table through a
 * RoomDatabase. The constructor builds three reusable statement holders: an upsert, a delete by
 * content_id and a delete of every row. Each write method runs one of them inside its own
 * transaction, which commits only if no exception is thrown. The read methods bind their arguments
 * into a pooled RoomSQLiteQuery and map each cursor row to a CouponWidgetEntity using column
 * indexes looked up by name. They always close the cursor and return the query in a finally block.
 * Flags are stored as 1/0 integers, and display_type is the only nullable column.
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

import jp.co.calsazo.eventos.db.event.entity.CouponWidgetEntity;

public final class CouponWidgetDao_Impl implements CouponWidgetDao {
  /**
   * Database that every adapter and shared statement below is bound to; all transactions and
   * queries in this class run on it.
   */
  private final RoomDatabase __db;

  /**
   * Upsert adapter: because the SQL is INSERT OR REPLACE, a row that clashes with an existing row
   * on a uniqueness constraint replaces it instead of making the insert fail.
   */
  private final EntityInsertionAdapter<CouponWidgetEntity> __insertionAdapterOfCouponWidgetEntity;

  /**
   * Delete adapter that matches rows on content_id alone; every other field of the passed entity
   * is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<CouponWidgetEntity> __deletionAdapterOfCouponWidgetEntity;

  /**
   * Statement for deleteAll, compiled once and handed out and taken back through acquire/release
   * so repeated calls reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CouponWidgetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCouponWidgetEntity = new EntityInsertionAdapter<CouponWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the 1-based bind indexes used in bind below, so adding or
        // moving a column means changing both together.
        return "INSERT OR REPLACE INTO `coupon_widget` (`content_id`,`header_visible`,`display_type`,`title_visible`,`icon_visible`,`date_visible`,`image_visible`,`number_of_display`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CouponWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
        final int _tmp;
        // SQLite has no boolean type, so each flag is written as 1 for true and 0 for false; the
        // read methods turn any non-zero value back into true.
        _tmp = value.header_visible ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // A null display_type is written as SQL NULL rather than passed to bindString, and reads
        // back as null.
        if (value.display_type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.display_type);
        }
        final int _tmp_1;
        _tmp_1 = value.title_visible ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.icon_visible ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.date_visible ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.image_visible ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
        stmt.bindLong(8, value.number_of_display);
      }
    };
    this.__deletionAdapterOfCouponWidgetEntity = new EntityDeletionOrUpdateAdapter<CouponWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `coupon_widget` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CouponWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM coupon_widget";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CouponWidgetEntity... couponWidget) {
    __db.assertNotSuspendingTransaction();
    // Wrapping the varargs insert in one transaction makes all given entities land together, or
    // none of them if any insert throws.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCouponWidgetEntity.insert(couponWidget);
      // Skipped when insert throws, so endTransaction in the finally block rolls the whole batch
      // back instead of committing it.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CouponWidgetEntity couponWidget) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the keyed delete for this one entity; an entity whose content_id has no row simply
      // deletes nothing.
      __deletionAdapterOfCouponWidgetEntity.handle(couponWidget);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released in finally, so it goes
    // back for reuse even if executeUpdateDelete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // No WHERE clause is applied, so every coupon_widget row is removed; the affected-row count
      // is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the shared statement is handed back only once the
      // transaction is closed.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<CouponWidgetEntity> getAll() {
    final String _sql = "SELECT * FROM coupon_widget";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name once per query rather than per row, and a missing
      // column throws before any row is read.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfHeaderVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "header_visible");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "display_type");
      final int _cursorIndexOfTitleVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "title_visible");
      final int _cursorIndexOfIconVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_visible");
      final int _cursorIndexOfDateVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "date_visible");
      final int _cursorIndexOfImageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "image_visible");
      final int _cursorIndexOfNumberOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_display");
      // Pre-sized with the row count; an empty table yields an empty list, never null.
      final List<CouponWidgetEntity> _result = new ArrayList<CouponWidgetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CouponWidgetEntity _item;
        _item = new CouponWidgetEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHeaderVisible);
        // Any non-zero stored value counts as true, e.g. 1 becomes true and 0 becomes false.
        _item.header_visible = _tmp != 0;
        // NULL is checked first so a missing display_type maps to null instead of being read
        // through getString.
        if (_cursor.isNull(_cursorIndexOfDisplayType)) {
          _item.display_type = null;
        } else {
          _item.display_type = _cursor.getString(_cursorIndexOfDisplayType);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTitleVisible);
        _item.title_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIconVisible);
        _item.icon_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDateVisible);
        _item.date_visible = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfImageVisible);
        _item.image_visible = _tmp_4 != 0;
        _item.number_of_display = _cursor.getInt(_cursorIndexOfNumberOfDisplay);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally frees both even when mapping
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CouponWidgetEntity getByContentId(final int contentId) {
    final String _sql = "SELECT * FROM coupon_widget WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // contentId fills the single placeholder at index 1.
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfHeaderVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "header_visible");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "display_type");
      final int _cursorIndexOfTitleVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "title_visible");
      final int _cursorIndexOfIconVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_visible");
      final int _cursorIndexOfDateVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "date_visible");
      final int _cursorIndexOfImageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "image_visible");
      final int _cursorIndexOfNumberOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_display");
      final CouponWidgetEntity _result;
      // Only the first row is mapped; when no row matches, the method returns null, so callers
      // must handle a null result.
      if(_cursor.moveToFirst()) {
        _result = new CouponWidgetEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHeaderVisible);
        _result.header_visible = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfDisplayType)) {
          _result.display_type = null;
        } else {
          _result.display_type = _cursor.getString(_cursorIndexOfDisplayType);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTitleVisible);
        _result.title_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIconVisible);
        _result.icon_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDateVisible);
        _result.date_visible = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfImageVisible);
        _result.image_visible = _tmp_4 != 0;
        _result.number_of_display = _cursor.getInt(_cursorIndexOfNumberOfDisplay);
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
   * Returns an empty list because every mapped field is a primitive or a String and needs no type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
