/*
 * Stores links between a content id and a ticket id in the ticket_widget_ticket table, deletes all
 * links for one content id, and reads back the full ticket rows those links point to, using Room.
 * Writes go through a reusable insertion adapter and a shared delete statement. Both are built
 * once in the constructor against the same RoomDatabase, and each write runs inside its own
 * transaction. The read joins the link table to the ticket table and maps every ticket column by
 * hand into a TicketEntity. Three type converters held in fields turn stored strings into richer
 * values during that mapping. Every method here is a blocking call and must not run inside a
 * suspending transaction.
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

import jp.co.calsazo.eventos.common.typeconverters.TicketMultiplePriceConverter;
import jp.co.calsazo.eventos.common.typeconverters.TicketRemainingTextConverter;
import jp.co.calsazo.eventos.common.typeconverters.TicketSlotsConverter;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.event.entity.TicketEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketWidgetTicketEntity;

/**
 * Suppresses unchecked warnings for the whole class, which covers the generic adapter and list
 * types it builds.
 */
@SuppressWarnings("unchecked")
public final class TicketWidgetTicketDao_Impl implements TicketWidgetTicketDao {
  /**
   * Converter for the remaining_text column. getByContentId hands it the raw string or null and
   * stores whatever it returns in TicketEntity.remaining_text. One instance is kept for the life
   * of the DAO.
   */
  private final TicketRemainingTextConverter __ticketRemainingTextConverter = new TicketRemainingTextConverter();

  /**
   * Converter for the multiple_prices column, applied the same way to the raw string or null read
   * from each row.
   */
  private final TicketMultiplePriceConverter __ticketMultiplePriceConverter = new TicketMultiplePriceConverter();

  /**
   * Converter for the slots column, applied the same way to the raw string or null read from each
   * row.
   */
  private final TicketSlotsConverter __ticketSlotsConverter = new TicketSlotsConverter();

  /**
   * Database that every statement and transaction in this class runs against. The adapter and the
   * shared statement are tied to it in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Reusable insert statement for link rows. Its SQL comes from createQuery, and bind fills it for
   * each entity.
   */
  private final EntityInsertionAdapter<TicketWidgetTicketEntity> __insertionAdapterOfTicketWidgetTicketEntity;

  /**
   * Pooled DELETE statement. deleteByContentId must acquire it, bind it, run it and then release
   * it so that the next caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByContentId;

  /**
   * Builds the insert adapter and the delete statement once, both tied to the given database, so
   * later calls reuse them instead of preparing new SQL each time.
   */
  public TicketWidgetTicketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTicketWidgetTicketEntity = new EntityInsertionAdapter<TicketWidgetTicketEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that conflicts with an existing one under the table's
        // constraints replaces that row instead of failing. With no conflict it is a plain insert.
        return "INSERT OR REPLACE INTO `ticket_widget_ticket` (`content_id`,`ticket_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketWidgetTicketEntity value) {
        // Positions 1 and 2 follow the column order in the INSERT text. Swapping them would store
        // the ticket id in content_id.
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.ticket_id);
      }
    };
    this.__preparedStmtOfDeleteByContentId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every link row for the bound content id. Zero matches is not an error; the
        // statement simply changes no rows.
        final String _query = "DELETE FROM ticket_widget_ticket WHERE content_id=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TicketWidgetTicketEntity ticketWidgetTicketEntity) {
    // Room's guard against running this blocking call inside a suspending transaction. If that is
    // the case, it throws before any write happens.
    __db.assertNotSuspendingTransaction();
    // The single insert runs in its own transaction. setTransactionSuccessful is reached only if
    // insert does not throw, so a failure rolls back when endTransaction runs in finally.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTicketWidgetTicketEntity.insert(ticketWidgetTicketEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByContentId(final int content_id) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement from its pool and binds it before the transaction opens. The
    // finally block returns it only after endTransaction, so it is never released while still in
    // use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByContentId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, content_id);
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so the caller cannot tell whether any link
      // existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the statement to the pool even when the delete throws.
      __preparedStmtOfDeleteByContentId.release(_stmt);
    }
  }

  @Override
  public List<TicketEntity> getByContentId(final int content_id) {
    // Starts from the link table and looks up each linked ticket by both content_id and ticket_id.
    // For a link row with no matching ticket, the ticket columns are NULL, so the WHERE test on
    // ticket.content_id drops it. Only linked tickets that exist come back, sorted by priority
    // from lowest to highest. For example, links (5,1) and (5,2) where only ticket 2 exists return
    // a single ticket.
    final String _sql = "SELECT ticket.* FROM ticket_widget_ticket LEFT JOIN ticket ON ticket_widget_ticket.content_id = ticket.content_id AND ticket_widget_ticket.ticket_id = ticket.ticket_id WHERE ticket.content_id=? ORDER BY ticket.priority ASC";
    // Takes a pooled query with one argument slot. It must be released in finally once the cursor
    // is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    // Runs the query synchronously and returns a cursor over the ticket.* columns only.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop. getColumnIndexOrThrow throws
      // if a name is absent, so the ticket table must keep every column listed here.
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
      // The check-in method and image fields are stored as flattened columns with the
      // checkin_method_ and image_ prefixes, and are rebuilt into nested objects inside the loop.
      final int _cursorIndexOfQr = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_method_qr");
      final int _cursorIndexOfManual = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_method_manual");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      // Presized to the row count so the list does not grow while filling. A cursor with no rows
      // yields an empty list, never null.
      final List<TicketEntity> _result = new ArrayList<TicketEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TicketEntity _item;
        final TicketEntity.CheckinMethod _tmpCheckinMethod;
        // CheckinMethod is left null only when both of its columns are NULL. If either holds a
        // value, an object is built, and each flag reads as true for any non-zero integer.
        if (_cursor.isNull(_cursorIndexOfQr) && _cursor.isNull(_cursorIndexOfManual)) {
          _tmpCheckinMethod = null;
        } else {
          _tmpCheckinMethod = new TicketEntity.CheckinMethod();
          final boolean _tmpQr;
          _tmpQr = _cursor.getInt(_cursorIndexOfQr) != 0;
          _tmpCheckinMethod.qr = _tmpQr;
          final boolean _tmpManual;
          _tmpManual = _cursor.getInt(_cursorIndexOfManual) != 0;
          _tmpCheckinMethod.manual = _tmpManual;
        }
        final ImageObject _tmpImage;
        // The image follows the same rule: it is null only if all five image columns are NULL.
        // Otherwise file and mime keep NULL as null, while width, height and size are read as
        // plain ints.
        if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _tmpImage = null;
        } else {
          _tmpImage = new ImageObject();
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
        // Scalar fields are copied in the order of the column lookups. The nested check-in method
        // and image built above are attached last.
        _item = new TicketEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.ticket_id = _cursor.getInt(_cursorIndexOfTicketId);
        final boolean _tmpEnable_sales_period;
        // Flags are stored as integers, and any non-zero value means true: 1 and 2 both give true,
        // 0 gives false. The same rule holds for every boolean field below.
        _tmpEnable_sales_period = _cursor.getInt(_cursorIndexOfEnableSalesPeriod) != 0;
        _item.enable_sales_period = _tmpEnable_sales_period;
        // Nullable timestamp columns are tested with isNull first, so a missing value stays null
        // on the entity instead of being read as a number. The same pattern repeats for every
        // optional period and date field.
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
        final boolean _tmpEnable_release_period;
        _tmpEnable_release_period = _cursor.getInt(_cursorIndexOfEnableReleasePeriod) != 0;
        _item.enable_release_period = _tmpEnable_release_period;
        if (_cursor.isNull(_cursorIndexOfReleasePeriodStart)) {
          _item.release_period_start = null;
        } else {
          _item.release_period_start = _cursor.getLong(_cursorIndexOfReleasePeriodStart);
        }
        if (_cursor.isNull(_cursorIndexOfReleasePeriodEnd)) {
          _item.release_period_end = null;
        } else {
          _item.release_period_end = _cursor.getLong(_cursorIndexOfReleasePeriodEnd);
        }
        final boolean _tmpIs_pay;
        _tmpIs_pay = _cursor.getInt(_cursorIndexOfIsPay) != 0;
        _item.is_pay = _tmpIs_pay;
        final boolean _tmpEnable_free_price_text;
        _tmpEnable_free_price_text = _cursor.getInt(_cursorIndexOfEnableFreePriceText) != 0;
        _item.enable_free_price_text = _tmpEnable_free_price_text;
        // Price, priority and the counts that follow are read directly with getLong or getInt,
        // with no null check.
        _item.price = _cursor.getLong(_cursorIndexOfPrice);
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        final boolean _tmpEnable_number_sold;
        _tmpEnable_number_sold = _cursor.getInt(_cursorIndexOfEnableNumberSold) != 0;
        _item.enable_number_sold = _tmpEnable_number_sold;
        _item.number_sold = _cursor.getInt(_cursorIndexOfNumberSold);
        final boolean _tmpDisable_from_selling_list;
        _tmpDisable_from_selling_list = _cursor.getInt(_cursorIndexOfDisableFromSellingList) != 0;
        _item.disable_from_selling_list = _tmpDisable_from_selling_list;
        final boolean _tmpEnable_purchasable_number;
        _tmpEnable_purchasable_number = _cursor.getInt(_cursorIndexOfEnablePurchasableNumber) != 0;
        _item.enable_purchasable_number = _tmpEnable_purchasable_number;
        _item.purchasable_number = _cursor.getInt(_cursorIndexOfPurchasableNumber);
        final boolean _tmpEnable_remaining_number;
        _tmpEnable_remaining_number = _cursor.getInt(_cursorIndexOfEnableRemainingNumber) != 0;
        _item.enable_remaining_number = _tmpEnable_remaining_number;
        _item.border_remaining_number = _cursor.getInt(_cursorIndexOfBorderRemainingNumber);
        final boolean _tmpEnable_remaining_text;
        _tmpEnable_remaining_text = _cursor.getInt(_cursorIndexOfEnableRemainingText) != 0;
        _item.enable_remaining_text = _tmpEnable_remaining_text;
        final boolean _tmpEnable_cancel_period;
        _tmpEnable_cancel_period = _cursor.getInt(_cursorIndexOfEnableCancelPeriod) != 0;
        _item.enable_cancel_period = _tmpEnable_cancel_period;
        if (_cursor.isNull(_cursorIndexOfCancelPeriodStart)) {
          _item.cancel_period_start = null;
        } else {
          _item.cancel_period_start = _cursor.getLong(_cursorIndexOfCancelPeriodStart);
        }
        if (_cursor.isNull(_cursorIndexOfCancelPeriodEnd)) {
          _item.cancel_period_end = null;
        } else {
          _item.cancel_period_end = _cursor.getLong(_cursorIndexOfCancelPeriodEnd);
        }
        // The cancel fee is read as a long, like price, while selectable_checkin_date on the next
        // line is read as an int.
        _item.cancel_fee = _cursor.getLong(_cursorIndexOfCancelFee);
        _item.selectable_checkin_date = _cursor.getInt(_cursorIndexOfSelectableCheckinDate);
        if (_cursor.isNull(_cursorIndexOfSelectedCheckinPeriodEnd)) {
          _item.selected_checkin_period_end = null;
        } else {
          _item.selected_checkin_period_end = _cursor.getLong(_cursorIndexOfSelectedCheckinPeriodEnd);
        }
        if (_cursor.isNull(_cursorIndexOfCheckinPeriodStart)) {
          _item.checkin_period_start = null;
        } else {
          _item.checkin_period_start = _cursor.getLong(_cursorIndexOfCheckinPeriodStart);
        }
        if (_cursor.isNull(_cursorIndexOfCheckinPeriodEnd)) {
          _item.checkin_period_end = null;
        } else {
          _item.checkin_period_end = _cursor.getLong(_cursorIndexOfCheckinPeriodEnd);
        }
        final boolean _tmpEnable_unlimit_checkin;
        _tmpEnable_unlimit_checkin = _cursor.getInt(_cursorIndexOfEnableUnlimitCheckin) != 0;
        _item.enable_unlimit_checkin = _tmpEnable_unlimit_checkin;
        final boolean _tmpEnable_checkin_user_form;
        _tmpEnable_checkin_user_form = _cursor.getInt(_cursorIndexOfEnableCheckinUserForm) != 0;
        _item.enable_checkin_user_form = _tmpEnable_checkin_user_form;
        final boolean _tmpEnable_entry_user_form;
        _tmpEnable_entry_user_form = _cursor.getInt(_cursorIndexOfEnableEntryUserForm) != 0;
        _item.enable_entry_user_form = _tmpEnable_entry_user_form;
        // Text columns keep NULL as null and otherwise take the stored string as is.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpRemaining_text;
        if (_cursor.isNull(_cursorIndexOfRemainingText)) {
          _tmpRemaining_text = null;
        } else {
          _tmpRemaining_text = _cursor.getString(_cursorIndexOfRemainingText);
        }
        // The string, or null when the column is NULL, goes through the converter, and the
        // converter's result becomes remaining_text.
        _item.remaining_text = __ticketRemainingTextConverter.to(_tmpRemaining_text);
        if (_cursor.isNull(_cursorIndexOfCancelPolicy)) {
          _item.cancel_policy = null;
        } else {
          _item.cancel_policy = _cursor.getString(_cursorIndexOfCancelPolicy);
        }
        final boolean _tmpVisible_period;
        _tmpVisible_period = _cursor.getInt(_cursorIndexOfVisiblePeriod) != 0;
        _item.visible_period = _tmpVisible_period;
        if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
          _item.visible_start_date = null;
        } else {
          _item.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
          _item.visible_end_date = null;
        } else {
          _item.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        }
        _item.remaining = _cursor.getInt(_cursorIndexOfRemaining);
        if (_cursor.isNull(_cursorIndexOfTicketType)) {
          _item.ticket_type = null;
        } else {
          _item.ticket_type = _cursor.getString(_cursorIndexOfTicketType);
        }
        _item.select_slot_number = _cursor.getInt(_cursorIndexOfSelectSlotNumber);
        final boolean _tmpEnable_secondary_lottery;
        _tmpEnable_secondary_lottery = _cursor.getInt(_cursorIndexOfEnableSecondaryLottery) != 0;
        _item.enable_secondary_lottery = _tmpEnable_secondary_lottery;
        final boolean _tmpEnable_multiple_price;
        _tmpEnable_multiple_price = _cursor.getInt(_cursorIndexOfEnableMultiplePrice) != 0;
        _item.enable_multiple_price = _tmpEnable_multiple_price;
        if (_cursor.isNull(_cursorIndexOfSlotLabelType)) {
          _item.slot_label_type = null;
        } else {
          _item.slot_label_type = _cursor.getString(_cursorIndexOfSlotLabelType);
        }
        final String _tmpMultiplePrices;
        if (_cursor.isNull(_cursorIndexOfMultiplePrices)) {
          _tmpMultiplePrices = null;
        } else {
          _tmpMultiplePrices = _cursor.getString(_cursorIndexOfMultiplePrices);
        }
        // multiple_prices is built the same way: the nullable string read above is handed to its
        // converter.
        _item.multiple_prices = __ticketMultiplePriceConverter.to(_tmpMultiplePrices);
        final String _tmpSlots;
        if (_cursor.isNull(_cursorIndexOfSlots)) {
          _tmpSlots = null;
        } else {
          _tmpSlots = _cursor.getString(_cursorIndexOfSlots);
        }
        // slots is built the same way through its own converter.
        _item.slots = __ticketSlotsConverter.to(_tmpSlots);
        _item.ticket_large_category_id = _cursor.getInt(_cursorIndexOfTicketLargeCategoryId);
        if (_cursor.isNull(_cursorIndexOfMyTicketDescription)) {
          _item.my_ticket_description = null;
        } else {
          _item.my_ticket_description = _cursor.getString(_cursorIndexOfMyTicketDescription);
        }
        final boolean _tmpDynamic_checkin_period;
        _tmpDynamic_checkin_period = _cursor.getInt(_cursorIndexOfDynamicCheckinPeriod) != 0;
        _item.dynamic_checkin_period = _tmpDynamic_checkin_period;
        _item.checkin_period_days = _cursor.getInt(_cursorIndexOfCheckinPeriodDays);
        final boolean _tmpEnable_transfer;
        _tmpEnable_transfer = _cursor.getInt(_cursorIndexOfEnableTransfer) != 0;
        _item.enable_transfer = _tmpEnable_transfer;
        // The two nested objects are attached after all scalar fields; either may be null under
        // the rules above.
        _item.checkin_method = _tmpCheckinMethod;
        _item.image = _tmpImage;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run even if mapping throws, so neither
      // is left open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no converters that need to be supplied from outside. The three converters used here
   * are created in this class's own fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
