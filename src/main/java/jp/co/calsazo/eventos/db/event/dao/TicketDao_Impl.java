/*
 * Maps ticket records between TicketEntity objects and the SQLite table `ticket` through Room,
 * implementing the TicketDao operations for inserting, deleting one row, deleting every row and
 * looking a ticket up by its ticket id. The constructor builds three reusable statement helpers,
 * one per write operation, and each public write method runs its helper inside its own transaction
 * on the shared RoomDatabase. Reads bind the id into a pooled query, find every column by name and
 * copy the first matching row field by field into a new entity. Boolean fields are stored as 0 or
 * 1, three structured fields pass through string converters, and the nested check-in method and
 * image objects are flattened into prefixed columns and rebuilt on read.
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

import jp.co.calsazo.eventos.common.typeconverters.TicketMultiplePriceConverter;
import jp.co.calsazo.eventos.common.typeconverters.TicketRemainingTextConverter;
import jp.co.calsazo.eventos.common.typeconverters.TicketSlotsConverter;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.event.entity.TicketEntity;

/**
 * Each write method wraps its statement in its own transaction. The single read method opens no
 * transaction, so it sees whatever has been committed when it runs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TicketDao_Impl implements TicketDao {
  // Database every adapter and query in this class is bound to. It supplies the transactions and
  // the thread checks used by each public method.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert. It writes all 58 columns of one
  // entity per call.
  private final EntityInsertionAdapter<TicketEntity> __insertionAdapterOfTicketEntity;

  // Built once in the constructor and reused by delete. It only reads the two key fields of the
  // entity it is given.
  private final EntityDeletionOrUpdateAdapter<TicketEntity> __deletionAdapterOfTicketEntity;

  // Pooled statement for deleteAll. It has to be acquired before each use and released afterwards
  // so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // The three converter fields turn structured entity fields into single string columns (from) and
  // back (to). The same instances serve both the insert binding and getByTicketId, so the two
  // directions always match.
  private final TicketRemainingTextConverter __ticketRemainingTextConverter = new TicketRemainingTextConverter();

  private final TicketMultiplePriceConverter __ticketMultiplePriceConverter = new TicketMultiplePriceConverter();

  private final TicketSlotsConverter __ticketSlotsConverter = new TicketSlotsConverter();

  // Only stores the database and prepares the statement helpers. No SQL runs until a DAO method is
  // called, and the helpers compile their SQL lazily through createQuery.
  public TicketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion helper. Each '?' in createQuery is filled positionally by bind, so the column list
    // and the bind indexes must stay in the same order.
    this.__insertionAdapterOfTicketEntity = new EntityInsertionAdapter<TicketEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means an incoming row that collides with an existing row on a primary
        // or unique key removes that row and takes its place, instead of failing the insert.
        // Fifty-eight columns, fifty-eight placeholders, in entity field order, with the embedded
        // check-in method and image columns last.
        return "INSERT OR REPLACE INTO `ticket` (`content_id`,`ticket_id`,`enable_sales_period`,`sales_period_start`,`sales_period_end`,`enable_release_period`,`release_period_start`,`release_period_end`,`is_pay`,`enable_free_price_text`,`price`,`priority`,`enable_number_sold`,`number_sold`,`disable_from_selling_list`,`enable_purchasable_number`,`purchasable_number`,`enable_remaining_number`,`border_remaining_number`,`enable_remaining_text`,`enable_cancel_period`,`cancel_period_start`,`cancel_period_end`,`cancel_fee`,`selectable_checkin_date`,`selected_checkin_period_end`,`checkin_period_start`,`checkin_period_end`,`enable_unlimit_checkin`,`enable_checkin_user_form`,`enable_entry_user_form`,`title`,`description`,`remaining_text`,`cancel_policy`,`visible_period`,`visible_start_date`,`visible_end_date`,`remaining`,`ticket_type`,`select_slot_number`,`enable_secondary_lottery`,`enable_multiple_price`,`slot_label_type`,`multiple_prices`,`slots`,`ticket_large_category_id`,`my_ticket_description`,`dynamic_checkin_period`,`checkin_period_days`,`enable_transfer`,`checkin_method_qr`,`checkin_method_manual`,`image_file`,`image_width`,`image_height`,`image_mime`,`image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 58 from one entity. Primitive fields are always bound, boxed and
      // reference fields bind SQL NULL when null, and booleans become 1 or 0. For example, a
      // ticket with enable_sales_period=true and sales_period_start=null binds 1 at index 3 and
      // NULL at index 4.
      @Override
      public void bind(SupportSQLiteStatement stmt, TicketEntity value) {
        // The two key columns are bound as plain numbers and never as NULL. The delete helper
        // identifies a row by these same two values.
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.ticket_id);
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. getByTicketId turns
        // any non-zero value back into true.
        _tmp = value.enable_sales_period ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // Nullable Long timestamps or periods: a null field becomes SQL NULL rather than 0.
        // getByTicketId checks isNull before reading, so null survives the round trip.
        if (value.sales_period_start == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.sales_period_start);
        }
        if (value.sales_period_end == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.sales_period_end);
        }
        final int _tmp_1;
        _tmp_1 = value.enable_release_period ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.release_period_start == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.release_period_start);
        }
        if (value.release_period_end == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.release_period_end);
        }
        final int _tmp_2;
        _tmp_2 = value.is_pay ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.enable_free_price_text ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        // price is bound with bindLong and read back with getLong. cancel_fee at index 24 works
        // the same way.
        stmt.bindLong(11, value.price);
        stmt.bindLong(12, value.priority);
        final int _tmp_4;
        _tmp_4 = value.enable_number_sold ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        stmt.bindLong(14, value.number_sold);
        final int _tmp_5;
        _tmp_5 = value.disable_from_selling_list ? 1 : 0;
        stmt.bindLong(15, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.enable_purchasable_number ? 1 : 0;
        stmt.bindLong(16, _tmp_6);
        stmt.bindLong(17, value.purchasable_number);
        final int _tmp_7;
        _tmp_7 = value.enable_remaining_number ? 1 : 0;
        stmt.bindLong(18, _tmp_7);
        stmt.bindLong(19, value.border_remaining_number);
        final int _tmp_8;
        _tmp_8 = value.enable_remaining_text ? 1 : 0;
        stmt.bindLong(20, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.enable_cancel_period ? 1 : 0;
        stmt.bindLong(21, _tmp_9);
        if (value.cancel_period_start == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.cancel_period_start);
        }
        if (value.cancel_period_end == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.cancel_period_end);
        }
        // cancel_fee and selectable_checkin_date are primitives, so they are bound directly with
        // no null branch.
        stmt.bindLong(24, value.cancel_fee);
        stmt.bindLong(25, value.selectable_checkin_date);
        if (value.selected_checkin_period_end == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.selected_checkin_period_end);
        }
        if (value.checkin_period_start == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.checkin_period_start);
        }
        if (value.checkin_period_end == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.checkin_period_end);
        }
        final int _tmp_10;
        _tmp_10 = value.enable_unlimit_checkin ? 1 : 0;
        stmt.bindLong(29, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.enable_checkin_user_form ? 1 : 0;
        stmt.bindLong(30, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.enable_entry_user_form ? 1 : 0;
        stmt.bindLong(31, _tmp_12);
        if (value.title == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.title);
        }
        if (value.description == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.description);
        }
        // remaining_text is stored as the converter's string form. If the converter returns null,
        // the column is NULL, and getByTicketId passes that null back through the converter's to
        // method.
        final String _tmp_13 = __ticketRemainingTextConverter.from(value.remaining_text);
        if (_tmp_13 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_13);
        }
        if (value.cancel_policy == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.cancel_policy);
        }
        final int _tmp_14;
        _tmp_14 = value.visible_period ? 1 : 0;
        stmt.bindLong(36, _tmp_14);
        if (value.visible_start_date == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.visible_start_date);
        }
        if (value.visible_end_date == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, value.visible_end_date);
        }
        stmt.bindLong(39, value.remaining);
        if (value.ticket_type == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.ticket_type);
        }
        stmt.bindLong(41, value.select_slot_number);
        final int _tmp_15;
        _tmp_15 = value.enable_secondary_lottery ? 1 : 0;
        stmt.bindLong(42, _tmp_15);
        final int _tmp_16;
        _tmp_16 = value.enable_multiple_price ? 1 : 0;
        stmt.bindLong(43, _tmp_16);
        if (value.slot_label_type == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.slot_label_type);
        }
        // multiple_prices uses the same string round trip through its own converter, which is
        // bound at index 45.
        final String _tmp_17 = __ticketMultiplePriceConverter.from(value.multiple_prices);
        if (_tmp_17 == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, _tmp_17);
        }
        // slots are serialized the same way into column 46. Changing a converter's format affects
        // rows that were already stored, because they are decoded with the new to method.
        final String _tmp_18 = __ticketSlotsConverter.from(value.slots);
        if (_tmp_18 == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, _tmp_18);
        }
        stmt.bindLong(47, value.ticket_large_category_id);
        if (value.my_ticket_description == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.my_ticket_description);
        }
        final int _tmp_19;
        _tmp_19 = value.dynamic_checkin_period ? 1 : 0;
        stmt.bindLong(49, _tmp_19);
        stmt.bindLong(50, value.checkin_period_days);
        final int _tmp_20;
        _tmp_20 = value.enable_transfer ? 1 : 0;
        stmt.bindLong(51, _tmp_20);
        // The nested check-in method is flattened into two columns. A null object writes NULL to
        // both columns, while a present object writes 1 or 0 to each. For example, qr=true and
        // manual=false binds 1 at 52 and 0 at 53.
        final TicketEntity.CheckinMethod _tmpCheckin_method = value.checkin_method;
        if (_tmpCheckin_method != null) {
          final int _tmp_21;
          _tmp_21 = _tmpCheckin_method.qr ? 1 : 0;
          stmt.bindLong(52, _tmp_21);
          final int _tmp_22;
          _tmp_22 = _tmpCheckin_method.manual ? 1 : 0;
          stmt.bindLong(53, _tmp_22);
        } else {
          stmt.bindNull(52);
          stmt.bindNull(53);
        }
        // The nested image is flattened into five image_ columns. Its file and mime strings may
        // each be NULL on their own, while width, height and size are primitives and always bound
        // as numbers.
        final ImageObject _tmpImage = value.image;
        if (_tmpImage != null) {
          if (_tmpImage.file == null) {
            stmt.bindNull(54);
          } else {
            stmt.bindString(54, _tmpImage.file);
          }
          // Because these three are always written as numbers when an image exists, a stored image
          // whose file and mime are both null still has non-NULL columns. getByTicketId therefore
          // rebuilds it as an object, not as null.
          stmt.bindLong(55, _tmpImage.width);
          stmt.bindLong(56, _tmpImage.height);
          if (_tmpImage.mime == null) {
            stmt.bindNull(57);
          } else {
            stmt.bindString(57, _tmpImage.mime);
          }
          stmt.bindLong(58, _tmpImage.size);
        } else {
          // With no image, all five columns become NULL. That all-NULL pattern is exactly what
          // getByTicketId tests before it sets image to null.
          stmt.bindNull(54);
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
        }
      }
    };
    // Deletion helper. It removes rows by the pair content_id and ticket_id, so two tickets that
    // share a ticket_id under different content_id values are deleted independently.
    this.__deletionAdapterOfTicketEntity = new EntityDeletionOrUpdateAdapter<TicketEntity>(__db) {
      @Override
      public String createQuery() {
        // Both key values are bound by bind below, in this order: content_id first, ticket_id
        // second.
        return "DELETE FROM `ticket` WHERE `content_id` = ? AND `ticket_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketEntity value) {
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.ticket_id);
      }
    };
    // Statement with no parameters that empties the whole table. It is shared so that repeated
    // deleteAll calls reuse one compiled statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ticket";
        return _query;
      }
    };
  }

  // Writes one entity and replaces any row it collides with. An exception inside the try skips
  // setTransactionSuccessful, so endTransaction rolls the write back.
  @Override
  public void insert(final TicketEntity entity) {
    // Room's guard against running this blocking call inside a suspending transaction. It runs
    // before the transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds all 58 columns through the adapter and executes the INSERT OR REPLACE.
      __insertionAdapterOfTicketEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      // Commits if setTransactionSuccessful was reached and rolls back otherwise. It runs whether
      // or not the insert threw.
      __db.endTransaction();
    }
  }

  // Deletes the row matching the entity's content_id and ticket_id. Only those two fields matter,
  // and if no row matches, nothing is removed and no error is raised.
  @Override
  public void delete(final TicketEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the two key values and executes the DELETE inside the transaction opened just
      // above.
      __deletionAdapterOfTicketEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every ticket row in one statement, inside its own transaction.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts, and the finally block gives it back
    // after the transaction ends, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction returns the statement to the pool. Skipping this would stop
      // later calls from reusing it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns the first row whose ticket_id matches, or null when none does. The filter ignores
  // content_id, so when several rows share a ticket_id, which one comes first is up to SQLite
  // because the query has no ORDER BY.
  @Override
  public TicketEntity getByTicketId(final int ticket_id) {
    // SELECT * is safe against column order because every column is found by name below.
    final String _sql = "SELECT * FROM ticket WHERE ticket_id=?";
    // Pooled query with one argument slot. It has to be released in the finally block so the pool
    // can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ticket_id);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread and returns a cursor that this method owns and must
    // close.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by column name. A missing column throws before any row is read, so
      // a schema that drops or renames a column fails here.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
      final int _cursorIndexOfEnableSalesPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_sales_period");
      final int _cursorIndexOfSalesPeriodStart = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_period_start");
      final int _cursorIndexOfSalesPeriodEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_period_end");
      final int _cursorIndexOfEnableReleasePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_release_period");
      final int _cursorIndexOfReleasePeriodStart = CursorUtil.getColumnIndexOrThrow(_cursor, "release_period_start");
      final int _cursorIndexOfReleasePeriodEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "release_period_end");
      final int _cursorIndexOfIsPay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pay");
      final int _cursorIndexOfEnableFreePriceText = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_free_price_text");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfEnableNumberSold = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_number_sold");
      final int _cursorIndexOfNumberSold = CursorUtil.getColumnIndexOrThrow(_cursor, "number_sold");
      final int _cursorIndexOfDisableFromSellingList = CursorUtil.getColumnIndexOrThrow(_cursor, "disable_from_selling_list");
      final int _cursorIndexOfEnablePurchasableNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_purchasable_number");
      final int _cursorIndexOfPurchasableNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasable_number");
      final int _cursorIndexOfEnableRemainingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_remaining_number");
      final int _cursorIndexOfBorderRemainingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "border_remaining_number");
      final int _cursorIndexOfEnableRemainingText = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_remaining_text");
      final int _cursorIndexOfEnableCancelPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_cancel_period");
      final int _cursorIndexOfCancelPeriodStart = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_period_start");
      final int _cursorIndexOfCancelPeriodEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_period_end");
      final int _cursorIndexOfCancelFee = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_fee");
      final int _cursorIndexOfSelectableCheckinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "selectable_checkin_date");
      final int _cursorIndexOfSelectedCheckinPeriodEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_checkin_period_end");
      final int _cursorIndexOfCheckinPeriodStart = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_start");
      final int _cursorIndexOfCheckinPeriodEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_end");
      final int _cursorIndexOfEnableUnlimitCheckin = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_unlimit_checkin");
      final int _cursorIndexOfEnableCheckinUserForm = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_checkin_user_form");
      final int _cursorIndexOfEnableEntryUserForm = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_entry_user_form");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfRemainingText = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_text");
      final int _cursorIndexOfCancelPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_policy");
      final int _cursorIndexOfVisiblePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_period");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining");
      final int _cursorIndexOfTicketType = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_type");
      final int _cursorIndexOfSelectSlotNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "select_slot_number");
      final int _cursorIndexOfEnableSecondaryLottery = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_secondary_lottery");
      final int _cursorIndexOfEnableMultiplePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_multiple_price");
      final int _cursorIndexOfSlotLabelType = CursorUtil.getColumnIndexOrThrow(_cursor, "slot_label_type");
      final int _cursorIndexOfMultiplePrices = CursorUtil.getColumnIndexOrThrow(_cursor, "multiple_prices");
      final int _cursorIndexOfSlots = CursorUtil.getColumnIndexOrThrow(_cursor, "slots");
      final int _cursorIndexOfTicketLargeCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_large_category_id");
      final int _cursorIndexOfMyTicketDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "my_ticket_description");
      final int _cursorIndexOfDynamicCheckinPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamic_checkin_period");
      final int _cursorIndexOfCheckinPeriodDays = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_days");
      final int _cursorIndexOfEnableTransfer = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_transfer");
      final int _cursorIndexOfQr = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_method_qr");
      final int _cursorIndexOfManual = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_method_manual");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final TicketEntity _result;
      // Only the first row is mapped. If the cursor is empty, the else branch returns null, and
      // any further matching rows are ignored.
      if(_cursor.moveToFirst()) {
        // The nested objects are rebuilt first and attached to the result at the end.
        final TicketEntity.CheckinMethod _tmpCheckin_method;
        // The check-in method is null only when both of its columns are NULL. If one column holds
        // a value, an object is created and both columns are read with getInt, with no null check
        // on the other column.
        if (_cursor.isNull(_cursorIndexOfQr) && _cursor.isNull(_cursorIndexOfManual)) {
          _tmpCheckin_method = null;
        } else {
          _tmpCheckin_method = new TicketEntity.CheckinMethod();
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfQr);
          _tmpCheckin_method.qr = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfManual);
          _tmpCheckin_method.manual = _tmp_1 != 0;
        }
        final ImageObject _tmpImage;
        // Mirrors the insert binding: the image becomes null only when all five image columns are
        // NULL. One non-NULL column, such as width, is enough to create an ImageObject.
        if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _tmpImage = null;
        } else {
          _tmpImage = new ImageObject();
          // file and mime are nullable strings, so each is checked on its own. Width, height and
          // size are read as plain ints.
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpImage.file = null;
          } else {
            _tmpImage.file = _cursor.getString(_cursorIndexOfFile);
          }
          _tmpImage.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpImage.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _tmpImage.mime = null;
          } else {
            _tmpImage.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _tmpImage.size = _cursor.getInt(_cursorIndexOfSize);
        }
        // Scalar fields are copied in table order. Each boolean column is read as an int and
        // compared with 0, and each nullable Long is null-checked first so NULL stays null instead
        // of 0.
        _result = new TicketEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.ticket_id = _cursor.getInt(_cursorIndexOfTicketId);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnableSalesPeriod);
        _result.enable_sales_period = _tmp_2 != 0;
        if (_cursor.isNull(_cursorIndexOfSalesPeriodStart)) {
          _result.sales_period_start = null;
        } else {
          _result.sales_period_start = _cursor.getLong(_cursorIndexOfSalesPeriodStart);
        }
        if (_cursor.isNull(_cursorIndexOfSalesPeriodEnd)) {
          _result.sales_period_end = null;
        } else {
          _result.sales_period_end = _cursor.getLong(_cursorIndexOfSalesPeriodEnd);
        }
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfEnableReleasePeriod);
        _result.enable_release_period = _tmp_3 != 0;
        if (_cursor.isNull(_cursorIndexOfReleasePeriodStart)) {
          _result.release_period_start = null;
        } else {
          _result.release_period_start = _cursor.getLong(_cursorIndexOfReleasePeriodStart);
        }
        if (_cursor.isNull(_cursorIndexOfReleasePeriodEnd)) {
          _result.release_period_end = null;
        } else {
          _result.release_period_end = _cursor.getLong(_cursorIndexOfReleasePeriodEnd);
        }
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPay);
        _result.is_pay = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfEnableFreePriceText);
        _result.enable_free_price_text = _tmp_5 != 0;
        _result.price = _cursor.getLong(_cursorIndexOfPrice);
        _result.priority = _cursor.getInt(_cursorIndexOfPriority);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfEnableNumberSold);
        _result.enable_number_sold = _tmp_6 != 0;
        _result.number_sold = _cursor.getInt(_cursorIndexOfNumberSold);
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfDisableFromSellingList);
        _result.disable_from_selling_list = _tmp_7 != 0;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfEnablePurchasableNumber);
        _result.enable_purchasable_number = _tmp_8 != 0;
        _result.purchasable_number = _cursor.getInt(_cursorIndexOfPurchasableNumber);
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfEnableRemainingNumber);
        _result.enable_remaining_number = _tmp_9 != 0;
        _result.border_remaining_number = _cursor.getInt(_cursorIndexOfBorderRemainingNumber);
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfEnableRemainingText);
        _result.enable_remaining_text = _tmp_10 != 0;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfEnableCancelPeriod);
        _result.enable_cancel_period = _tmp_11 != 0;
        if (_cursor.isNull(_cursorIndexOfCancelPeriodStart)) {
          _result.cancel_period_start = null;
        } else {
          _result.cancel_period_start = _cursor.getLong(_cursorIndexOfCancelPeriodStart);
        }
        if (_cursor.isNull(_cursorIndexOfCancelPeriodEnd)) {
          _result.cancel_period_end = null;
        } else {
          _result.cancel_period_end = _cursor.getLong(_cursorIndexOfCancelPeriodEnd);
        }
        _result.cancel_fee = _cursor.getLong(_cursorIndexOfCancelFee);
        _result.selectable_checkin_date = _cursor.getInt(_cursorIndexOfSelectableCheckinDate);
        if (_cursor.isNull(_cursorIndexOfSelectedCheckinPeriodEnd)) {
          _result.selected_checkin_period_end = null;
        } else {
          _result.selected_checkin_period_end = _cursor.getLong(_cursorIndexOfSelectedCheckinPeriodEnd);
        }
        if (_cursor.isNull(_cursorIndexOfCheckinPeriodStart)) {
          _result.checkin_period_start = null;
        } else {
          _result.checkin_period_start = _cursor.getLong(_cursorIndexOfCheckinPeriodStart);
        }
        if (_cursor.isNull(_cursorIndexOfCheckinPeriodEnd)) {
          _result.checkin_period_end = null;
        } else {
          _result.checkin_period_end = _cursor.getLong(_cursorIndexOfCheckinPeriodEnd);
        }
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfEnableUnlimitCheckin);
        _result.enable_unlimit_checkin = _tmp_12 != 0;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfEnableCheckinUserForm);
        _result.enable_checkin_user_form = _tmp_13 != 0;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfEnableEntryUserForm);
        _result.enable_entry_user_form = _tmp_14 != 0;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _result.description = null;
        } else {
          _result.description = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfRemainingText)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfRemainingText);
        }
        // Whatever the column held, including NULL, goes through the converter's to method. The
        // field therefore holds the converter's result for null, not necessarily null.
        _result.remaining_text = __ticketRemainingTextConverter.to(_tmp_15);
        if (_cursor.isNull(_cursorIndexOfCancelPolicy)) {
          _result.cancel_policy = null;
        } else {
          _result.cancel_policy = _cursor.getString(_cursorIndexOfCancelPolicy);
        }
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfVisiblePeriod);
        _result.visible_period = _tmp_16 != 0;
        if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
          _result.visible_start_date = null;
        } else {
          _result.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
          _result.visible_end_date = null;
        } else {
          _result.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        }
        _result.remaining = _cursor.getInt(_cursorIndexOfRemaining);
        if (_cursor.isNull(_cursorIndexOfTicketType)) {
          _result.ticket_type = null;
        } else {
          _result.ticket_type = _cursor.getString(_cursorIndexOfTicketType);
        }
        _result.select_slot_number = _cursor.getInt(_cursorIndexOfSelectSlotNumber);
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfEnableSecondaryLottery);
        _result.enable_secondary_lottery = _tmp_17 != 0;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfEnableMultiplePrice);
        _result.enable_multiple_price = _tmp_18 != 0;
        if (_cursor.isNull(_cursorIndexOfSlotLabelType)) {
          _result.slot_label_type = null;
        } else {
          _result.slot_label_type = _cursor.getString(_cursorIndexOfSlotLabelType);
        }
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfMultiplePrices)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfMultiplePrices);
        }
        // Same decoding path for the two other converter-backed fields, so null handling here also
        // depends on each converter.
        _result.multiple_prices = __ticketMultiplePriceConverter.to(_tmp_19);
        final String _tmp_20;
        if (_cursor.isNull(_cursorIndexOfSlots)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getString(_cursorIndexOfSlots);
        }
        _result.slots = __ticketSlotsConverter.to(_tmp_20);
        _result.ticket_large_category_id = _cursor.getInt(_cursorIndexOfTicketLargeCategoryId);
        if (_cursor.isNull(_cursorIndexOfMyTicketDescription)) {
          _result.my_ticket_description = null;
        } else {
          _result.my_ticket_description = _cursor.getString(_cursorIndexOfMyTicketDescription);
        }
        final int _tmp_21;
        _tmp_21 = _cursor.getInt(_cursorIndexOfDynamicCheckinPeriod);
        _result.dynamic_checkin_period = _tmp_21 != 0;
        _result.checkin_period_days = _cursor.getInt(_cursorIndexOfCheckinPeriodDays);
        final int _tmp_22;
        _tmp_22 = _cursor.getInt(_cursorIndexOfEnableTransfer);
        _result.enable_transfer = _tmp_22 != 0;
        // The nested objects built before the entity are attached last. Either one may be null
        // according to the NULL checks above.
        _result.checkin_method = _tmpCheckin_method;
        _result.image = _tmpImage;
      } else {
        // No row matched the ticket id, so callers must handle a null return.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even if mapping throws, for
      // example when getColumnIndexOrThrow finds no column.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports the type converters Room must supply from outside. The list is empty because the three
  // converters this class uses are created directly as fields above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
