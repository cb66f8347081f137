/*
 * Stores badge rows and reads back the printable ones through Room. The insertion adapter built in
 * the constructor holds an INSERT OR REPLACE statement and maps each BadgeEntity field to its
 * positional parameter. insert runs that statement for every given entity inside one transaction.
 * getAll runs a filtered SELECT and maps each cursor row into a new BadgeEntity with the same
 * six-column layout, so the bind code and the read code must change together when a column is
 * added.
 */
package jp.co.calsazo.eventos.db.event.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.BadgeEntity;

public final class BadgeDao_Impl implements BadgeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BadgeEntity> __insertionAdapterOfBadgeEntity;

  public BadgeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter is built once per DAO, and its compiled statement is reused on every insert
    // call.
    this.__insertionAdapterOfBadgeEntity = new EntityInsertionAdapter<BadgeEntity>(__db) {
      @Override
      public String createQuery() {
        // A row that clashes with an existing key is overwritten instead of raising a constraint
        // error, so inserting the same badge twice leaves one row holding the later values.
        return "INSERT OR REPLACE INTO `badge` (`id`,`name`,`enable_user_print`,`required_ticket_id`,`is_show_ticket_name`,`ticket_alert_message`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BadgeEntity value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        final int _tmp;
        // Booleans are stored as integers: true binds 1 and false binds 0. The enable_user_print =
        // 1 filter in getAll relies on this.
        _tmp = value.enable_user_print ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.required_ticket_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.required_ticket_id);
        }
        final int _tmp_1;
        _tmp_1 = value.is_show_ticket_name ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.ticket_alert_message == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.ticket_alert_message);
        }
      }
    };
  }

  @Override
  public void insert(final BadgeEntity... value) {
    __db.assertNotSuspendingTransaction();
    // All entities in the varargs array are written in one transaction. If any bind or insert
    // throws, setTransactionSuccessful is skipped and endTransaction rolls every row back. An
    // empty array commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBadgeEntity.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BadgeEntity> getAll() {
    // Only rows whose enable_user_print was stored as 1 come back. A badge inserted with false
    // stays in the table but is never returned here.
    final String _sql = "SELECT * FROM badge WHERE enable_user_print = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws IllegalArgumentException if the result lacks any of these columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEnableUserPrint = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_user_print");
      final int _cursorIndexOfRequiredTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "required_ticket_id");
      final int _cursorIndexOfIsShowTicketName = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show_ticket_name");
      final int _cursorIndexOfTicketAlertMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_alert_message");
      final List<BadgeEntity> _result = new ArrayList<BadgeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BadgeEntity _item;
        _item = new BadgeEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnableUserPrint);
        // Any nonzero stored value reads as true, so both 1 and 2 map to true.
        _item.enable_user_print = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfRequiredTicketId)) {
          _item.required_ticket_id = null;
        } else {
          _item.required_ticket_id = _cursor.getInt(_cursorIndexOfRequiredTicketId);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsShowTicketName);
        _item.is_show_ticket_name = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfTicketAlertMessage)) {
          _item.ticket_alert_message = null;
        } else {
          _item.ticket_alert_message = _cursor.getString(_cursorIndexOfTicketAlertMessage);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every column is bound and read directly as a number or a String, so the list of type
   * converters is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
