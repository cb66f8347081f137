/*
 * Saves and loads TicketLimitedEntity rows of `ticket_limited`. The boolean enabled is stored as
 * an integer, and contents goes through TicketLimitedContentsConverter as text. insert replaces
 * any row with the same content_id inside a transaction. get returns one arbitrary row, or null
 * when the table is empty, and releases its cursor and pooled query in finally.
 */
package jp.co.calsazo.eventos.db.event.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.common.typeconverters.TicketLimitedContentsConverter;
import jp.co.calsazo.eventos.db.event.entity.TicketLimitedEntity;

@SuppressWarnings("unchecked")
public final class TicketLimitedDao_Impl implements TicketLimitedDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TicketLimitedEntity> __insertionAdapterOfTicketLimitedEntity;

  public TicketLimitedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTicketLimitedEntity = new EntityInsertionAdapter<TicketLimitedEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ticket_limited` (`content_id`,`enabled`,`contents`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketLimitedEntity value) {
        stmt.bindLong(1, value.content_id);
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        _tmp = value.enabled ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final String _tmp_1;
        // The converter serialises contents to text; a null result is bound as SQL NULL.
        _tmp_1 = TicketLimitedContentsConverter.from(value.contents);
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
      }
    };
  }

  @Override
  public void insert(final TicketLimitedEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTicketLimitedEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TicketLimitedEntity get() {
    // LIMIT 1 with no WHERE or ORDER BY: if more than one content_id is stored, which row is
    // returned is not fixed.
    final String _sql = "SELECT * FROM ticket_limited LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
      final TicketLimitedEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new TicketLimitedEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        // Any nonzero stored value reads back as true, so a row written elsewhere with 2 still
        // counts as enabled.
        _result.enabled = _tmp != 0;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfContents)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfContents);
        }
        // A NULL contents column is passed to the converter as null rather than being skipped.
        _result.contents = TicketLimitedContentsConverter.to(_tmp_1);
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
   * The list is empty, so this DAO registers no type converters and calls
   * TicketLimitedContentsConverter directly instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
