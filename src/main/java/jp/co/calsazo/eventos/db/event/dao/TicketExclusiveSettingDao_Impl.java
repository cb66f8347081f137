/*
 * Saves and loads TicketExclusiveSettingEntity rows of `ticket_exclusive_setting`. The tickets
 * field goes through ExclusiveTicketConverter into a single text column and back. insert writes a
 * whole list in one transaction, and get reads every row into a new list. Both methods assert that
 * no suspending transaction is active before touching the database.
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

import jp.co.calsazo.eventos.common.typeconverters.ExclusiveTicketConverter;
import jp.co.calsazo.eventos.db.event.entity.TicketExclusiveSettingEntity;

@SuppressWarnings("unchecked")
public final class TicketExclusiveSettingDao_Impl implements TicketExclusiveSettingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TicketExclusiveSettingEntity> __insertionAdapterOfTicketExclusiveSettingEntity;

  public TicketExclusiveSettingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTicketExclusiveSettingEntity = new EntityInsertionAdapter<TicketExclusiveSettingEntity>(__db) {
      @Override
      public String createQuery() {
        // Replacing on conflict keyed on id means that reinserting a setting overwrites its
        // purchasable_count and tickets.
        return "INSERT OR REPLACE INTO `ticket_exclusive_setting` (`id`,`purchasable_count`,`tickets`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketExclusiveSettingEntity value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.purchasable_count);
        final String _tmp;
        // The converter turns the tickets value into text; a null result is stored as SQL NULL.
        _tmp = ExclusiveTicketConverter.from(value.tickets);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
  }

  @Override
  public void insert(final List<TicketExclusiveSettingEntity> ticketExclusiveSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every list element is inserted within one transaction, so a failure partway through rolls
      // back the elements already written in this call.
      __insertionAdapterOfTicketExclusiveSettingEntity.insert(ticketExclusiveSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TicketExclusiveSettingEntity> get() {
    final String _sql = "SELECT * FROM ticket_exclusive_setting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPurchasableCount = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasable_count");
      final int _cursorIndexOfTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "tickets");
      // The list is presized to the cursor's row count, which avoids regrowing it while rows are
      // added.
      final List<TicketExclusiveSettingEntity> _result = new ArrayList<TicketExclusiveSettingEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once; an empty table
      // yields an empty list, not null.
      while(_cursor.moveToNext()) {
        final TicketExclusiveSettingEntity _item;
        _item = new TicketExclusiveSettingEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.purchasable_count = _cursor.getInt(_cursorIndexOfPurchasableCount);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTickets)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTickets);
        }
        // A NULL tickets column is passed to the converter as null, and the converter decides what
        // that becomes on the entity.
        _item.tickets = ExclusiveTicketConverter.to(_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
