/*
 * Keeps rows of the ticket_widget_large_category table, each tied to a content_id and a
 * ticket_large_category_id. insert writes one entity with INSERT OR REPLACE, binding the two
 * nullable sales-period Longs and the nullable remaining_status as SQL NULL when they are absent.
 * deleteByContentId removes every row for an id through a reusable shared statement that takes the
 * id as a parameter. getByContentId returns all matching rows as a list, which is empty rather
 * than null when none match. Each write runs in its own transaction, which commits only when the
 * statement completes.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.TicketWidgetLargeCategoryEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TicketWidgetLargeCategoryDao_Impl implements TicketWidgetLargeCategoryDao {
  // Database that the insertion adapter, the shared delete statement and the query all run
  // against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TicketWidgetLargeCategoryEntity> __insertionAdapterOfTicketWidgetLargeCategoryEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByContentId;

  public TicketWidgetLargeCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Five placeholders follow the order of the column list, and a row that conflicts on a unique
    // key is replaced rather than rejected.
    this.__insertionAdapterOfTicketWidgetLargeCategoryEntity = new EntityInsertionAdapter<TicketWidgetLargeCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ticket_widget_large_category` (`content_id`,`ticket_large_category_id`,`sales_period_start`,`sales_period_end`,`remaining_status`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketWidgetLargeCategoryEntity value) {
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.ticket_large_category_id);
        // Null sales-period values are stored as SQL NULL rather than 0, so after reading, an
        // absent period can still be told apart from a zero value.
        if (value.sales_period_start == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.sales_period_start);
        }
        if (value.sales_period_end == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.sales_period_end);
        }
        // A missing remaining_status is likewise written as SQL NULL and read back as null.
        if (value.remaining_status == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.remaining_status);
        }
      }
    };
    // This shared statement has one placeholder; deleteByContentId binds it on each call and then
    // releases the statement.
    this.__preparedStmtOfDeleteByContentId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ticket_widget_large_category WHERE content_id=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TicketWidgetLargeCategoryEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTicketWidgetLargeCategoryEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByContentId(final int content_id) {
    __db.assertNotSuspendingTransaction();
    // The id is bound after the statement is acquired, because the shared statement is reused and
    // its placeholder must be set fresh for each call. Release comes in finally, after the
    // transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByContentId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, content_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByContentId.release(_stmt);
    }
  }

  @Override
  public List<TicketWidgetLargeCategoryEntity> getByContentId(final int content_id) {
    // There is no limit here, so every row with this content_id is returned, in whatever order
    // SQLite yields them.
    final String _sql = "SELECT * FROM ticket_widget_large_category WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTicketLargeCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_large_category_id");
      final int _cursorIndexOfSalesPeriodStart = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_period_start");
      final int _cursorIndexOfSalesPeriodEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_period_end");
      final int _cursorIndexOfRemainingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_status");
      // The list is sized to the cursor's row count. With zero rows the loop never runs and an
      // empty list is returned.
      final List<TicketWidgetLargeCategoryEntity> _result = new ArrayList<TicketWidgetLargeCategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TicketWidgetLargeCategoryEntity _item;
        _item = new TicketWidgetLargeCategoryEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.ticket_large_category_id = _cursor.getInt(_cursorIndexOfTicketLargeCategoryId);
        // getLong cannot return null, so checking isNull first is what keeps a stored NULL as a
        // null field after the round trip.
        if (_cursor.isNull(_cursorIndexOfSalesPeriodStart)) {
          _item.sales_period_start = null;
        } else {
          _item.sales_period_start = _cursor.getLong(_cursorIndexOfSalesPeriodStart);
        }
        if (_cursor.isNull(_cursorIndexOfSalesPeriodEnd)) {
          _item.sales_period_end = null;
        } else {
          _item.sales_period_end = _cursor.getLong(_cursorIndexOfSalesPeriodEnd);
        }
        if (_cursor.isNull(_cursorIndexOfRemainingStatus)) {
          _item.remaining_status = null;
        } else {
          _item.remaining_status = _cursor.getString(_cursorIndexOfRemainingStatus);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on both the normal return path and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  // No converter classes are listed, since every column here maps to an int, a Long or a String
  // directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
