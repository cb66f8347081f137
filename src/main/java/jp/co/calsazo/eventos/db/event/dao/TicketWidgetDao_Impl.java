/*
 * Stores the ticket widget's display settings for each content_id in the ticket_widget table.
 * Eleven boolean flags are written as 1 or 0 integers and number_of_display as a plain integer,
 * all through a prebuilt INSERT OR REPLACE adapter. Deleting by entity matches on content_id only,
 * and deleteAll clears the whole table through a reusable shared statement. Each write runs in its
 * own transaction, which commits only when the statement finishes without throwing. getByContentId
 * reads at most one row back, rebuilds each flag as true for any nonzero value, and returns null
 * when nothing matches.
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

import jp.co.calsazo.eventos.db.event.entity.TicketWidgetEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TicketWidgetDao_Impl implements TicketWidgetDao {
  // Database that every adapter and query here runs against; it is fixed in the constructor.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TicketWidgetEntity> __insertionAdapterOfTicketWidgetEntity;

  private final EntityDeletionOrUpdateAdapter<TicketWidgetEntity> __deletionAdapterOfTicketWidgetEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TicketWidgetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Thirteen placeholders are bound in the order of the column list. Adding or moving a column
    // means changing both this query text and every index in bind below.
    this.__insertionAdapterOfTicketWidgetEntity = new EntityInsertionAdapter<TicketWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ticket_widget` (`content_id`,`header_visible`,`number_of_display`,`image_visible`,`price_visible`,`status_visible`,`my_ticket_image_visible`,`my_ticket_price_visible`,`my_ticket_status_visible`,`my_ticket_visible`,`my_ticket_title_visible`,`sale_ticket_visible`,`sale_ticket_title_visible`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
        final int _tmp;
        // Each flag maps true to 1 and false to 0; for example, header_visible set to false binds
        // 0 at index 2.
        _tmp = value.header_visible ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // number_of_display is bound without conversion, so whatever integer the entity holds,
        // including zero or a negative value, is stored as it is.
        stmt.bindLong(3, value.number_of_display);
        final int _tmp_1;
        _tmp_1 = value.image_visible ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.price_visible ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.status_visible ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.my_ticket_image_visible ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.my_ticket_price_visible ? 1 : 0;
        stmt.bindLong(8, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.my_ticket_status_visible ? 1 : 0;
        stmt.bindLong(9, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.my_ticket_visible ? 1 : 0;
        stmt.bindLong(10, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.my_ticket_title_visible ? 1 : 0;
        stmt.bindLong(11, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.sale_ticket_visible ? 1 : 0;
        stmt.bindLong(12, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.sale_ticket_title_visible ? 1 : 0;
        stmt.bindLong(13, _tmp_10);
      }
    };
    // Deletion binds only content_id, so the other settings in the passed entity play no part in
    // which row is removed.
    this.__deletionAdapterOfTicketWidgetEntity = new EntityDeletionOrUpdateAdapter<TicketWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ticket_widget` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    // This statement is reused across deleteAll calls and must be released after each use so it
    // can be acquired again.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ticket_widget";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TicketWidgetEntity entity) {
    // Room's guard against calling this blocking method while a suspending transaction is active;
    // it runs before the transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTicketWidgetEntity.insert(entity);
      // Only after this call does endTransaction commit; an exception from insert skips it and
      // rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TicketWidgetEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTicketWidgetEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after the
    // transaction ends, so a throwing delete still returns it.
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
  public TicketWidgetEntity getByContentId(final int content_id) {
    // limit 1 keeps a single row even if the id matched more than one.
    final String _sql = "SELECT * FROM ticket_widget WHERE content_id=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is resolved by name before reading, and a column missing from the result
      // throws here rather than giving a wrong value later.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfHeaderVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "header_visible");
      final int _cursorIndexOfNumberOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_display");
      final int _cursorIndexOfImageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "image_visible");
      final int _cursorIndexOfPriceVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "price_visible");
      final int _cursorIndexOfStatusVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "status_visible");
      final int _cursorIndexOfMyTicketImageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "my_ticket_image_visible");
      final int _cursorIndexOfMyTicketPriceVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "my_ticket_price_visible");
      final int _cursorIndexOfMyTicketStatusVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "my_ticket_status_visible");
      final int _cursorIndexOfMyTicketVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "my_ticket_visible");
      final int _cursorIndexOfMyTicketTitleVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "my_ticket_title_visible");
      final int _cursorIndexOfSaleTicketVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_ticket_visible");
      final int _cursorIndexOfSaleTicketTitleVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_ticket_title_visible");
      final TicketWidgetEntity _result;
      // An empty result leaves the entity null, so callers must check for null before reading the
      // settings.
      if(_cursor.moveToFirst()) {
        _result = new TicketWidgetEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        // A stored 0 reads as false and any other integer as true; for example, a row holding 1 in
        // header_visible yields true.
        _tmp = _cursor.getInt(_cursorIndexOfHeaderVisible);
        _result.header_visible = _tmp != 0;
        // number_of_display is copied straight from the column without conversion.
        _result.number_of_display = _cursor.getInt(_cursorIndexOfNumberOfDisplay);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfImageVisible);
        _result.image_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPriceVisible);
        _result.price_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfStatusVisible);
        _result.status_visible = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfMyTicketImageVisible);
        _result.my_ticket_image_visible = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfMyTicketPriceVisible);
        _result.my_ticket_price_visible = _tmp_5 != 0;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfMyTicketStatusVisible);
        _result.my_ticket_status_visible = _tmp_6 != 0;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfMyTicketVisible);
        _result.my_ticket_visible = _tmp_7 != 0;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfMyTicketTitleVisible);
        _result.my_ticket_title_visible = _tmp_8 != 0;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfSaleTicketVisible);
        _result.sale_ticket_visible = _tmp_9 != 0;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfSaleTicketTitleVisible);
        _result.sale_ticket_title_visible = _tmp_10 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released whether the method returns or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO lists no converter classes; every column maps to an int or a boolean directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
