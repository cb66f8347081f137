/*
 * Stores and reads stamp settings rows in the stamp_bases table through Room: an INSERT OR REPLACE
 * adapter writes whole entities, a shared DELETE statement clears the table, and a query loads the
 * row for one content id. Each write runs its statement inside a database transaction, so a batch
 * commits together or not at all. The two nested ImageObject values are flattened into five
 * columns each on write and rebuilt from those columns on read. The read side treats five NULL
 * columns as an absent image, which is exactly what the write side stores for a null image.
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

import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.event.entity.StampBaseEntity;

@SuppressWarnings("unchecked")
public final class StampBaseDao_Impl implements StampBaseDao {
  private final RoomDatabase db;

  /**
   * Built once per DAO and reused by every insertBase call; its bind method must fill all 28
   * placeholders in the same order as the column list in createQuery, or values land in the wrong
   * columns.
   */
  private final EntityInsertionAdapter<StampBaseEntity> __insertionAdapterOfStampBaseEntity;

  /**
   * Shared DELETE statement; a caller must acquire it before use and release it afterwards so Room
   * can hand the same statement to the next caller.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBase;

  /**
   * Only builds the statement helpers; no SQL is executed here.
   */
  public StampBaseDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfStampBaseEntity = new EntityInsertionAdapter<StampBaseEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so an entity whose id was never set is not
        // inserted as row 0; any other id is stored as given and, with OR REPLACE, overwrites a
        // row that conflicts with it.
        return "INSERT OR REPLACE INTO `stamp_bases` (`id`,`content_id`,`period_visible`,`period_start_date`,`period_end_date`,`stamp_name`,`qrcode_scan_done_message`,`qrcode_scan_done_title`,`stamp_header_title`,`stamp_unit_name`,`stamp_total_number`,`unauthorized_prevent_visible`,`unauthorized_prevent_day_limit`,`unauthorized_prevent_scan_times_limit`,`unauthorized_prevent_time_reset`,`voucher_name`,`voucher_get_message`,`prize_exchange_confirm_message`,`stamp_get_before_imagefile`,`stamp_get_before_imagewidth`,`stamp_get_before_imageheight`,`stamp_get_before_imagemime`,`stamp_get_before_imagesize`,`stamp_get_after_imagefile`,`stamp_get_after_imagewidth`,`stamp_get_after_imageheight`,`stamp_get_after_imagemime`,`stamp_get_after_imagesize`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StampBaseEntity value) {
        // Placeholder numbers follow the column list above: id is 1, content_id is 2, and so on up
        // to the after-image size at 28.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.content_id);
        final int _tmp;
        // Booleans are stored as 1 or 0; getBaseById turns any nonzero value back into true.
        _tmp = value.period_visible ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // Each nullable string is checked first and bound as SQL NULL when the field is null.
        if (value.period_start_date == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.period_start_date);
        }
        if (value.period_end_date == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.period_end_date);
        }
        if (value.stamp_name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.stamp_name);
        }
        if (value.qrcode_scan_done_message == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.qrcode_scan_done_message);
        }
        if (value.qrcode_scan_done_title == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.qrcode_scan_done_title);
        }
        if (value.stamp_header_title == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.stamp_header_title);
        }
        if (value.stamp_unit_name == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.stamp_unit_name);
        }
        // Primitive int fields can't be null and are bound directly.
        stmt.bindLong(11, value.stamp_total_number);
        final int _tmp_1;
        _tmp_1 = value.unauthorized_prevent_visible ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        if (value.unauthorized_prevent_day_limit == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.unauthorized_prevent_day_limit);
        }
        if (value.unauthorized_prevent_scan_times_limit == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.unauthorized_prevent_scan_times_limit);
        }
        if (value.unauthorized_prevent_time_reset == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.unauthorized_prevent_time_reset);
        }
        if (value.voucher_name == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.voucher_name);
        }
        if (value.voucher_get_message == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.voucher_get_message);
        }
        if (value.prize_exchange_confirm_message == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.prize_exchange_confirm_message);
        }

        // A non-null image writes its five fields into columns 19 to 23. Width, height and size
        // are primitives, so an image with null file and null mime still writes 0, 0 and 0 into
        // those three columns and reads back as a non-null ImageObject rather than null.
        final ImageObject _tmpStamp_get_before_image = value.stamp_get_before_image;
        if(_tmpStamp_get_before_image != null) {
          if (_tmpStamp_get_before_image.file == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpStamp_get_before_image.file);
          }
          stmt.bindLong(20, _tmpStamp_get_before_image.width);
          stmt.bindLong(21, _tmpStamp_get_before_image.height);
          if (_tmpStamp_get_before_image.mime == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpStamp_get_before_image.mime);
          }

          stmt.bindLong(23, _tmpStamp_get_before_image.size);
        }else {
          // A null image writes NULL into all five columns, the exact pattern getBaseById checks
          // for when it rebuilds the field as null.
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }

        // Same flattening for the after image, into columns 24 to 28.
        final ImageObject _tmpStamp_get_after_image = value.stamp_get_after_image;
        if(_tmpStamp_get_after_image != null) {
          if (_tmpStamp_get_after_image.file == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpStamp_get_after_image.file);
          }
          stmt.bindLong(25, _tmpStamp_get_after_image.width);
          stmt.bindLong(26, _tmpStamp_get_after_image.height);
          if (_tmpStamp_get_after_image.mime == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpStamp_get_after_image.mime);
          }

          stmt.bindLong(28, _tmpStamp_get_after_image.size);
        }else{
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
        }

      }
    };
    // Clears every row of stamp_bases; the statement takes no arguments.
    this.__preparedStmtOfDeleteAllBase = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM stamp_bases";
        return _query;
      }
    };
  }

  @Override
  public void insertBase(final StampBaseEntity... base) {
    // Room's guard that this blocking write is not issued from inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    // All entities in the varargs array are inserted in one transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the whole batch back. An empty
    // array commits an empty transaction.
    db.beginTransaction();
    try {
      __insertionAdapterOfStampBaseEntity.insert(base);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAllBase() {
    db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBase.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAllBase.release(_stmt);
    }
  }

  @Override
  public StampBaseEntity getBaseById(final int content_id) {
    final String _sql = "SELECT * FROM stamp_bases WHERE content_id=?";
    // Takes a pooled query object with one argument slot; the finally block below releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    db.assertNotSuspendingTransaction();
    // Runs the query without cancellation support and without copying the cursor.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if the result lacks one of these columns, so a missing column fails here instead of
      // producing a partly filled entity.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "period_visible");
      final int _cursorIndexOfPeriodStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "period_start_date");
      final int _cursorIndexOfPeriodEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "period_end_date");
      final int _cursorIndexOfStampName = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_name");
      final int _cursorIndexOfQrcodeScanDoneMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_scan_done_message");
      final int _cursorIndexOfQrcodeScanDoneTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_scan_done_title");
      final int _cursorIndexOfStampHeaderTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_header_title");
      final int _cursorIndexOfStampUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_unit_name");
      final int _cursorIndexOfStampTotalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_total_number");
      final int _cursorIndexOfUnauthorizedPreventVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "unauthorized_prevent_visible");
      final int _cursorIndexOfUnauthorizedPreventDayLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "unauthorized_prevent_day_limit");
      final int _cursorIndexOfUnauthorizedPreventScanTimesLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "unauthorized_prevent_scan_times_limit");
      final int _cursorIndexOfUnauthorizedPreventTimeReset = CursorUtil.getColumnIndexOrThrow(_cursor, "unauthorized_prevent_time_reset");
      final int _cursorIndexOfVoucherName = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_name");
      final int _cursorIndexOfVoucherGetMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_get_message");
      final int _cursorIndexOfPrizeExchangeConfirmMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "prize_exchange_confirm_message");

      final int _cursorIndexOfBeforeFile = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_get_before_imagefile");
      final int _cursorIndexOfBeforeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_get_before_imagewidth");
      final int _cursorIndexOfBeforeHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_get_before_imageheight");
      final int _cursorIndexOfBeforeMime = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_get_before_imagemime");
      final int _cursorIndexOfBeforeSize = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_get_before_imagesize");

      final int _cursorIndexOfAfterFile = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_get_after_imagefile");
      final int _cursorIndexOfAfterWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_get_after_imagewidth");
      final int _cursorIndexOfAfterHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_get_after_imageheight");
      final int _cursorIndexOfAfterMime = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_get_after_imagemime");
      final int _cursorIndexOfAfterSize = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_get_after_imagesize");

      final StampBaseEntity _result;
      // Only the first matching row is read; if several rows share the content_id the rest are
      // ignored, and no match returns null.
      if(_cursor.moveToFirst()) {
        final ImageObject _tmpStamp_get_before_image;
        // An image is treated as absent only when all five of its columns are NULL. If any one is
        // set, an ImageObject is built; a row holding only a file name still yields an object
        // whose width, height and size are read with getInt without a null check.
        if (_cursor.isNull(_cursorIndexOfBeforeFile) && _cursor.isNull(_cursorIndexOfBeforeWidth)
                && _cursor.isNull(_cursorIndexOfBeforeHeight) && _cursor.isNull(_cursorIndexOfBeforeMime)
                && _cursor.isNull(_cursorIndexOfBeforeSize)) {
          _tmpStamp_get_before_image = null;
        } else {
          _tmpStamp_get_before_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfBeforeFile)) {
            _tmpStamp_get_before_image.file = null;
          } else {
            _tmpStamp_get_before_image.file = _cursor.getString(_cursorIndexOfBeforeFile);
          }
          // Numeric fields are read without a null check, unlike file and mime.
          _tmpStamp_get_before_image.width = _cursor.getInt(_cursorIndexOfBeforeWidth);
          _tmpStamp_get_before_image.height = _cursor.getInt(_cursorIndexOfBeforeHeight);
          if (_cursor.isNull(_cursorIndexOfBeforeMime)) {
            _tmpStamp_get_before_image.mime = null;
          } else {
            _tmpStamp_get_before_image.mime = _cursor.getString(_cursorIndexOfBeforeMime);
          }
          _tmpStamp_get_before_image.size = _cursor.getInt(_cursorIndexOfBeforeSize);
        }

        final ImageObject _tmpStamp_get_after_image;

        // The same all-NULL rule decides whether the after image exists.
        if (_cursor.isNull(_cursorIndexOfAfterFile) && _cursor.isNull(_cursorIndexOfAfterWidth)
          && _cursor.isNull(_cursorIndexOfAfterHeight) && _cursor.isNull(_cursorIndexOfAfterMime)
          && _cursor.isNull(_cursorIndexOfAfterSize)){
          _tmpStamp_get_after_image = null;
        }else {
          _tmpStamp_get_after_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfAfterFile)) {
            _tmpStamp_get_after_image.file = null;
          } else {
            _tmpStamp_get_after_image.file = _cursor.getString(_cursorIndexOfAfterFile);
          }
          _tmpStamp_get_after_image.width = _cursor.getInt(_cursorIndexOfAfterWidth);
          _tmpStamp_get_after_image.height = _cursor.getInt(_cursorIndexOfAfterHeight);
          if (_cursor.isNull(_cursorIndexOfAfterMime)) {
            _tmpStamp_get_after_image.mime = null;
          } else {
            _tmpStamp_get_after_image.mime = _cursor.getString(_cursorIndexOfAfterMime);
          }
          _tmpStamp_get_after_image.size = _cursor.getInt(_cursorIndexOfAfterSize);
        }
        // Both images are built before the entity and attached at the end.
        _result = new StampBaseEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPeriodVisible);
        // Any nonzero stored value maps to true, e.g. 1 or 2 give true and only 0 gives false.
        _result.period_visible = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfPeriodStartDate)) {
          _result.period_start_date = null;
        } else {
          _result.period_start_date = _cursor.getString(_cursorIndexOfPeriodStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfPeriodEndDate)) {
          _result.period_end_date = null;
        } else {
          _result.period_end_date = _cursor.getString(_cursorIndexOfPeriodEndDate);
        }
        if (_cursor.isNull(_cursorIndexOfStampName)) {
          _result.stamp_name = null;
        } else {
          _result.stamp_name = _cursor.getString(_cursorIndexOfStampName);
        }
        if (_cursor.isNull(_cursorIndexOfQrcodeScanDoneMessage)) {
          _result.qrcode_scan_done_message = null;
        } else {
          _result.qrcode_scan_done_message = _cursor.getString(_cursorIndexOfQrcodeScanDoneMessage);
        }
        if (_cursor.isNull(_cursorIndexOfQrcodeScanDoneTitle)) {
          _result.qrcode_scan_done_title = null;
        } else {
          _result.qrcode_scan_done_title = _cursor.getString(_cursorIndexOfQrcodeScanDoneTitle);
        }
        if (_cursor.isNull(_cursorIndexOfStampHeaderTitle)) {
          _result.stamp_header_title = null;
        } else {
          _result.stamp_header_title = _cursor.getString(_cursorIndexOfStampHeaderTitle);
        }
        if (_cursor.isNull(_cursorIndexOfStampUnitName)) {
          _result.stamp_unit_name = null;
        } else {
          _result.stamp_unit_name = _cursor.getString(_cursorIndexOfStampUnitName);
        }
        _result.stamp_total_number = _cursor.getInt(_cursorIndexOfStampTotalNumber);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUnauthorizedPreventVisible);
        _result.unauthorized_prevent_visible = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfUnauthorizedPreventDayLimit)) {
          _result.unauthorized_prevent_day_limit = null;
        } else {
          _result.unauthorized_prevent_day_limit = _cursor.getString(_cursorIndexOfUnauthorizedPreventDayLimit);
        }
        if (_cursor.isNull(_cursorIndexOfUnauthorizedPreventScanTimesLimit)) {
          _result.unauthorized_prevent_scan_times_limit = null;
        } else {
          _result.unauthorized_prevent_scan_times_limit = _cursor.getString(_cursorIndexOfUnauthorizedPreventScanTimesLimit);
        }
        if (_cursor.isNull(_cursorIndexOfUnauthorizedPreventTimeReset)) {
          _result.unauthorized_prevent_time_reset = null;
        } else {
          _result.unauthorized_prevent_time_reset = _cursor.getString(_cursorIndexOfUnauthorizedPreventTimeReset);
        }
        if (_cursor.isNull(_cursorIndexOfVoucherName)) {
          _result.voucher_name = null;
        } else {
          _result.voucher_name = _cursor.getString(_cursorIndexOfVoucherName);
        }
        if (_cursor.isNull(_cursorIndexOfVoucherGetMessage)) {
          _result.voucher_get_message = null;
        } else {
          _result.voucher_get_message = _cursor.getString(_cursorIndexOfVoucherGetMessage);
        }
        if (_cursor.isNull(_cursorIndexOfPrizeExchangeConfirmMessage)) {
          _result.prize_exchange_confirm_message = null;
        } else {
          _result.prize_exchange_confirm_message = _cursor.getString(_cursorIndexOfPrizeExchangeConfirmMessage);
        }
        // A null image here means all five of that image's columns were NULL.
        _result.stamp_get_before_image = _tmpStamp_get_before_image;
        _result.stamp_get_after_image = _tmpStamp_get_after_image;

      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query object in finally returns both even when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because booleans and the two ImageObject fields are converted by hand in
   * this class, so no TypeConverter classes are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
