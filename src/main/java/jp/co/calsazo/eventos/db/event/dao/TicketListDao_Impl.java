/*
 * Maps TicketListEntity objects to and from rows of the ticket_list table through a single
 * RoomDatabase handle. Writes go through three reusable pieces: a prebuilt insertion adapter, a
 * deletion adapter that matches on content_id, and a shared delete-all statement. Each write runs
 * in its own transaction, which commits only if the statement completes without throwing. The one
 * read binds a content_id, takes at most one row and copies its columns into a new entity. On that
 * read, the stored category text goes back through the same converter instance that produced it,
 * and booleans come back from their 1 or 0 integer form.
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

import jp.co.calsazo.eventos.common.typeconverters.TicketLargeCategoryConverter;
import jp.co.calsazo.eventos.db.event.entity.TicketListEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TicketListDao_Impl implements TicketListDao {
  // Database that every adapter and query in this class runs against; it is set once in the
  // constructor.
  private final RoomDatabase __db;

  // One converter instance is shared by insert and read, so the text written to column four is
  // turned back into the field by the same code.
  private final TicketLargeCategoryConverter __ticketLargeCategoryConverter = new TicketLargeCategoryConverter();

  private final EntityInsertionAdapter<TicketListEntity> __insertionAdapterOfTicketListEntity;

  private final EntityDeletionOrUpdateAdapter<TicketListEntity> __deletionAdapterOfTicketListEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TicketListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The statement text and its binding are built once here and then reused. INSERT OR REPLACE
    // means that a later insert which conflicts on a unique key overwrites the stored row instead
    // of failing.
    this.__insertionAdapterOfTicketListEntity = new EntityInsertionAdapter<TicketListEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ticket_list` (`content_id`,`title`,`my_ticket_title`,`ticket_large_categories`,`checkin_period_visible`,`show_qr`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketListEntity value) {
        stmt.bindLong(1, value.content_id);
        // Null strings must be bound with bindNull. Placeholders are positional, so indexes 1 to 6
        // have to follow the order of the column list in the query above.
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.my_ticket_title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.my_ticket_title);
        }
        final String _tmp;
        // The converter's string form of the category value is what gets stored; a null result is
        // written as SQL NULL.
        _tmp = __ticketLargeCategoryConverter.from(value.ticket_large_categories);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final int _tmp_1;
        // Booleans are stored as integers, for example true becomes 1 and false becomes 0. The
        // read path treats any nonzero value as true.
        _tmp_1 = value.checkin_period_visible ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.show_qr ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
      }
    };
    // Deletion matches on content_id alone, so any entity carrying the right id removes the row,
    // whatever its other fields hold.
    this.__deletionAdapterOfTicketListEntity = new EntityDeletionOrUpdateAdapter<TicketListEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ticket_list` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketListEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    // This statement is reused across deleteAll calls. It must be acquired and then released back
    // each time so later calls can take it again.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ticket_list";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TicketListEntity entity) {
    // Room's guard against running this blocking call while a suspending transaction is active; it
    // runs before this method opens its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTicketListEntity.insert(entity);
      // Marking success is what makes endTransaction commit. If the insert throws, this line is
      // skipped and the write is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TicketListEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTicketListEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction begins and handed back in the finally block
    // after the transaction ends, so it is released even when the delete throws.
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
  public TicketListEntity getByContentId(final int content_id) {
    // limit 1 keeps at most one row even if several rows share the id; the placeholder is bound
    // from the argument just below.
    final String _sql = "SELECT * FROM ticket_list WHERE content_id=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any reading; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMyTicketTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "my_ticket_title");
      final int _cursorIndexOfTicketLargeCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_large_categories");
      final int _cursorIndexOfCheckinPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_visible");
      final int _cursorIndexOfShowQr = CursorUtil.getColumnIndexOrThrow(_cursor, "show_qr");
      final TicketListEntity _result;
      // When no row matches, the result stays null, so callers must handle a null return.
      if(_cursor.moveToFirst()) {
        _result = new TicketListEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfMyTicketTitle)) {
          _result.my_ticket_title = null;
        } else {
          _result.my_ticket_title = _cursor.getString(_cursorIndexOfMyTicketTitle);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTicketLargeCategories)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTicketLargeCategories);
        }
        // A NULL column reaches the converter as null, and the converter's result decides what the
        // field holds.
        _result.ticket_large_categories = __ticketLargeCategoryConverter.to(_tmp);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCheckinPeriodVisible);
        _result.checkin_period_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfShowQr);
        _result.show_qr = _tmp_2 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released on both the return path and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  // No extra converter classes are listed for this DAO; the category converter above is created
  // directly as a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
