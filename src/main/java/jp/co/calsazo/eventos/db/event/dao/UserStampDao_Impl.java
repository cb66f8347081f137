/*
 * Implements UserStampDao on a RoomDatabase for per-content stamp point summaries. insertStamp
 * writes all given summaries in one transaction through a single replacing insert.
 * getStampSummaryOfUser reads the first row for a content id back into a new entity.
 * IntegerItemsConverter handles exchanged_stamp_ids in both directions, turning the list into one
 * stored string and back again, so the column holds whatever format that converter produces.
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

import jp.co.calsazo.eventos.common.typeconverters.IntegerItemsConverter;
import jp.co.calsazo.eventos.db.event.entity.UserStampSummaryEntity;

/**
 * Room access to the user_stamp_summaries table, one row per content.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserStampDao_Impl implements UserStampDao {
  // Source of the transactions and queries used by both DAO methods.
  private final RoomDatabase __db;

  // Holds the compiled insert for all eight columns, reused by each insertStamp call.
  private final EntityInsertionAdapter<UserStampSummaryEntity> __insertionAdapterOfUserStampSummaryEntity;

  public UserStampDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserStampSummaryEntity = new EntityInsertionAdapter<UserStampSummaryEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns a new id. A summary read back from the table
        // keeps its id and replaces its row.
        return "INSERT OR REPLACE INTO `user_stamp_summaries` (`id`,`content_id`,`current_stamp_point_quantity`,`total_stamp_point_quantity`,`voucher_quantity`,`created_at`,`updated_at`,`exchanged_stamp_ids`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserStampSummaryEntity value) {
        // The id is bound exactly as held by the entity, and the SQL decides whether it becomes a
        // new id. The three point and voucher counts follow as integers.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.current_stamp_point_quantity);
        stmt.bindLong(4, value.total_stamp_point_quantity);
        stmt.bindLong(5, value.voucher_quantity);
        if (value.created_at == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.created_at);
        }
        if (value.updated_at == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.updated_at);
        }
        // The id list is stored as one string produced by IntegerItemsConverter, and a null result
        // from the converter is bound as SQL NULL.
        final String _tmp;
        _tmp = IntegerItemsConverter.fromArrayList(value.exchanged_stamp_ids);
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
      }
    };
  }

  @Override
  public void insertStamp(final UserStampSummaryEntity... summary) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every summary in the varargs is written in one transaction; if any write throws, the
      // finally block rolls them all back.
      __insertionAdapterOfUserStampSummaryEntity.insert(summary);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UserStampSummaryEntity getStampSummaryOfUser(final int content_id) {
    final String _sql = "SELECT * FROM user_stamp_summaries WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name, so if any of the eight columns is missing the
      // lookup throws before a row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfCurrentStampPointQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "current_stamp_point_quantity");
      final int _cursorIndexOfTotalStampPointQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "total_stamp_point_quantity");
      final int _cursorIndexOfVoucherQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_quantity");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfExchangedStampIds = CursorUtil.getColumnIndexOrThrow(_cursor, "exchanged_stamp_ids");
      final UserStampSummaryEntity _result;
      // Null when the user has no summary for this content yet.
      if(_cursor.moveToFirst()) {
        _result = new UserStampSummaryEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.current_stamp_point_quantity = _cursor.getInt(_cursorIndexOfCurrentStampPointQuantity);
        _result.total_stamp_point_quantity = _cursor.getInt(_cursorIndexOfTotalStampPointQuantity);
        _result.voucher_quantity = _cursor.getInt(_cursorIndexOfVoucherQuantity);
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _result.created_at = null;
        } else {
          _result.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _result.updated_at = null;
        } else {
          _result.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        // A NULL column is passed to IntegerItemsConverter.fromString as null, and whatever that
        // method returns becomes the field value.
        _result.exchanged_stamp_ids = IntegerItemsConverter.fromString(_cursor.isNull(_cursorIndexOfExchangedStampIds) ? null : _cursor.getString(_cursorIndexOfExchangedStampIds));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list; IntegerItemsConverter is called through static methods in this class
  // rather than being listed here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
