/*
 * Stores personal ticket data in five local SQLite tables and maps each row to an entity object
 * and back, using Room's runtime helper classes. The five tables hold issued tickets, unprocessed
 * charges, profile answers, used discount codes and unpaid tickets. The constructor builds the SQL
 * objects once, all bound to the single RoomDatabase passed in: one insertion adapter per table,
 * two key-based deletion adapters and nine reusable DELETE statements. Every write runs in its own
 * transaction, which commits only if the statement finishes without throwing. Every read runs a
 * SELECT, finds each column by name and copies the cursor row by row into new entities. Snapshot,
 * detail and profile values are stored as strings through three converter instances, and an
 * embedded payment info object is spread over three flat columns.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.common.PersonalTicket;
import jp.co.calsazo.eventos.common.typeconverters.TicketEntityConverter;
import jp.co.calsazo.eventos.common.typeconverters.TicketProfileListConverter;
import jp.co.calsazo.eventos.common.typeconverters.TicketUnprocessedTicketDetailConverter;
import jp.co.calsazo.eventos.db.event.entity.PersonalTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalTicketProfileEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalUnpaidTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalUnprocessedTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalUsedTicketDiscountCodeEntity;

/**
 * Each write method opens its own transaction. If a caller already holds one on the same database,
 * the write nests inside it, and its changes are kept only when that outer transaction commits.
 * Read methods open no transaction of their own, so two reads in a row can see different data if
 * another writer runs between them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PersonalTicketDao_Impl implements PersonalTicketDao {
  // Every adapter and shared statement built in the constructor uses this same database. All reads
  // and writes in this class therefore go through one object and share its transaction state.
  private final RoomDatabase __db;

  // Writes personal_ticket rows with INSERT OR REPLACE. A new row that clashes with an existing
  // key replaces the old row instead of raising a constraint error. Saving a ticket again with the
  // same id therefore updates it in place.
  private final EntityInsertionAdapter<PersonalTicketEntity> __insertionAdapterOfPersonalTicketEntity;

  // One instance serves the snapshot column of three tables: personal_ticket,
  // personal_unprocessed_ticket and personal_unpaid_ticket. Writes use from() and reads use to().
  // Any change to the string format it produces therefore affects all three tables, and rows
  // already stored must still be readable by to().
  private final TicketEntityConverter __ticketEntityConverter = new TicketEntityConverter();

  // Converts the details value of an unprocessed ticket into one text column and back. fromDetails
  // runs on insert and toDetails runs on every read of that table. The two must stay inverse to
  // each other, or details would change on a round trip through the database.
  private final TicketUnprocessedTicketDetailConverter __ticketUnprocessedTicketDetailConverter = new TicketUnprocessedTicketDetailConverter();

  // Writes personal_unprocessed_ticket rows. The matching deletion adapter identifies a row by
  // ticket_charge_id, so that is the id used to find these rows later.
  private final EntityInsertionAdapter<PersonalUnprocessedTicketEntity> __insertionAdapterOfPersonalUnprocessedTicketEntity;

  // Serialises the value of a profile entry into one text column on insert and parses it back in
  // getAllProfiles. It is used only by the profile table.
  private final TicketProfileListConverter __ticketProfileListConverter = new TicketProfileListConverter();

  // Writes personal_ticket_profile rows, which carry no numeric id of their own. Whether a second
  // entry with the same key replaces the first depends on the table's declared key, because the
  // statement lists only the three data columns.
  private final EntityInsertionAdapter<PersonalTicketProfileEntity> __insertionAdapterOfPersonalTicketProfileEntity;

  // Writes personal_used_ticket_discount_code rows. Its statement routes the id through nullif, so
  // that an id of 0 is stored as NULL instead.
  private final EntityInsertionAdapter<PersonalUsedTicketDiscountCodeEntity> __insertionAdapterOfPersonalUsedTicketDiscountCodeEntity;

  // Writes personal_unpaid_ticket rows, including the same embedded payment info columns that
  // personal_ticket has.
  private final EntityInsertionAdapter<PersonalUnpaidTicketEntity> __insertionAdapterOfPersonalUnpaidTicketEntity;

  // Deletes one personal_ticket row chosen by id. The other fields of the entity passed in are
  // never read, so a bare entity with only id set is enough.
  private final EntityDeletionOrUpdateAdapter<PersonalTicketEntity> __deletionAdapterOfPersonalTicketEntity;

  // Deletes one personal_unprocessed_ticket row chosen by ticket_charge_id alone. The other fields
  // of the passed entity are ignored.
  private final EntityDeletionOrUpdateAdapter<PersonalUnprocessedTicketEntity> __deletionAdapterOfPersonalUnprocessedTicketEntity;

  // Each SharedSQLiteStatement holds one DELETE that is compiled on first use and then reused. A
  // method acquires it, runs it and releases it, so the next call skips compiling again. If two
  // threads call the same method at once, the second gets a freshly compiled statement instead of
  // waiting.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // The ByContentId variants carry one ? for a content id, which the calling method binds. The All
  // variants take no arguments.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByContentId;

  // Clears the unprocessed table regardless of the canceled flag. The read methods hide canceled
  // rows, but this delete removes them too.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUnprocessedAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUnprocessedByContentId;

  // Profiles have only a clear-all statement; this class has no way to delete a single profile or
  // the profiles of one content.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProfiles;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUsedTicketDiscountCodesAll;

  // Removes the used discount codes of one content id while leaving codes of other contents in
  // place.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUsedTicketDiscountCodesByContentId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUnpaidTicketsAll;

  // Removes the unpaid tickets of one content id, both canceled and not canceled, because the
  // statement has no canceled condition.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUnpaidTicketsByContentId;

  // The constructor only creates adapter and statement objects and runs no SQL. Each createQuery
  // is called later, the first time Room acquires that statement. A mistake in one of these SQL
  // strings therefore shows up on the first call that uses it, not when this object is built.
  public PersonalTicketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPersonalTicketEntity = new EntityInsertionAdapter<PersonalTicketEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list and its 41 placeholders must stay in the same order as the bind indexes
        // below. Adding a column means adding a placeholder and a bind index, then shifting the
        // index of every later column by one.
        return "INSERT OR REPLACE INTO `personal_ticket` (`id`,`content_id`,`ticket_id`,`ticket_content_snapshot`,`code`,`checkin_key`,`checkin_user_email`,`selected_checkin_date`,`canceled`,`canceled_at`,`price`,`cancel_key`,`cancel_fee`,`qr_string`,`checkin_count`,`checkin_user_name`,`ticket_type`,`lottery_status`,`charge_code`,`charge_cancel_key`,`success_ticket_slot_id`,`success_ticket_slot_text_label`,`success_ticket_slot_label_type`,`enable_multiple_price`,`ticket_multiple_price_id`,`ticket_multiple_price_label`,`checkin_period_start`,`checkin_period_end`,`available_started_at`,`dynamic_checkin_period`,`checkin_period_days`,`payment_method`,`payment_status`,`transferred_user_id`,`transfer_code`,`transfer_expiry_end_at`,`transfer_status`,`transfer_url`,`payment_info_client_secret`,`payment_info_limit`,`payment_info_bank_info`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonalTicketEntity value) {
        // id, content_id and ticket_id are primitive ints, so they are never bound as NULL. A
        // field the caller never set is stored as 0.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.ticket_id);
        final String _tmp;
        // The converter turns the snapshot object into a string. Whenever it returns null, the
        // column gets SQL NULL instead of text, and the readers later pass that null back into
        // to().
        _tmp = __ticketEntityConverter.from(value.ticket_content_snapshot);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // Each reference field follows the same pattern: a null Java value binds SQL NULL and
        // anything else binds the value itself. The explicit check is needed because the Android
        // binding API does not accept null in bindString.
        if (value.code == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.code);
        }
        if (value.checkin_key == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.checkin_key);
        }
        if (value.checkin_user_email == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.checkin_user_email);
        }
        // selected_checkin_date is a nullable Long. It is unboxed only in the else branch, so a
        // null value never reaches bindLong and cannot throw a NullPointerException there.
        if (value.selected_checkin_date == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.selected_checkin_date);
        }
        final int _tmp_1;
        // Booleans are stored as 1 or 0. Every read query here filters on canceled = 0, so writing
        // 0 is what keeps a ticket visible to getAll, getByContentId, getById and getByTicketId,
        // while writing 1 hides it without deleting the row.
        _tmp_1 = value.canceled ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        if (value.canceled_at == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.canceled_at);
        }
        // price is a primitive long bound as it is, so it is never NULL. A ticket whose price was
        // never set is stored and read back as 0.
        stmt.bindLong(11, value.price);
        if (value.cancel_key == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.cancel_key);
        }
        // cancel_fee behaves like price: it is always a number and defaults to 0. Unlike
        // canceled_at, it cannot record that a value is missing.
        stmt.bindLong(13, value.cancel_fee);
        if (value.qr_string == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.qr_string);
        }
        // checkin_count is a primitive int, so a new entity starts at 0. The readers read it back
        // with getInt.
        stmt.bindLong(15, value.checkin_count);
        if (value.checkin_user_name == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.checkin_user_name);
        }
        if (value.ticket_type == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.ticket_type);
        }
        if (value.lottery_status == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.lottery_status);
        }
        if (value.charge_code == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.charge_code);
        }
        if (value.charge_cancel_key == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.charge_cancel_key);
        }
        // success_ticket_slot_id is a primitive int, so the absence of a slot can only be stored
        // as 0, not as NULL. The text label and label type that follow are nullable strings.
        stmt.bindLong(21, value.success_ticket_slot_id);
        if (value.success_ticket_slot_text_label == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.success_ticket_slot_text_label);
        }
        if (value.success_ticket_slot_label_type == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.success_ticket_slot_label_type);
        }
        final int _tmp_2;
        _tmp_2 = value.enable_multiple_price ? 1 : 0;
        // enable_multiple_price becomes 1 or 0. ticket_multiple_price_id, bound next, is always
        // written, even when the flag is false.
        stmt.bindLong(24, _tmp_2);
        stmt.bindLong(25, value.ticket_multiple_price_id);
        if (value.ticket_multiple_price_label == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.ticket_multiple_price_label);
        }
        // checkin_period_start, checkin_period_end and available_started_at are nullable Longs.
        // Each is NULL when the Java field is null and the stored number otherwise.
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
        if (value.available_started_at == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.available_started_at);
        }
        final int _tmp_3;
        _tmp_3 = value.dynamic_checkin_period ? 1 : 0;
        // dynamic_checkin_period is stored as 1 or 0. checkin_period_days, bound next, is a
        // primitive int and is always written.
        stmt.bindLong(30, _tmp_3);
        stmt.bindLong(31, value.checkin_period_days);
        if (value.payment_method == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.payment_method);
        }
        if (value.payment_status == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.payment_status);
        }
        // transferred_user_id is a primitive int, so a ticket that was never transferred stores 0
        // here rather than NULL.
        stmt.bindLong(34, value.transferred_user_id);
        if (value.transfer_code == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.transfer_code);
        }
        // Unlike the other time-like fields, which are Longs, transfer_expiry_end_at is bound as
        // text, and the readers read it back with getString.
        if (value.transfer_expiry_end_at == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.transfer_expiry_end_at);
        }
        if (value.transfer_status == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.transfer_status);
        }
        if (value.transfer_url == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.transfer_url);
        }
        // payment_info is embedded: its three fields fill columns 39 to 41, under the
        // payment_info_ prefix. Reading the field once into a local means each branch below checks
        // one consistent reference.
        final PersonalTicket.PaymentInfo _tmpPayment_info = value.payment_info;
        if (_tmpPayment_info != null) {
          if (_tmpPayment_info.client_secret == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpPayment_info.client_secret);
          }
          if (_tmpPayment_info.limit == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindLong(40, _tmpPayment_info.limit);
          }
          if (_tmpPayment_info.bank_info == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _tmpPayment_info.bank_info);
          }
        } else {
          // All three columns are bound even when there is no payment info. The statement is
          // reused for every entity in an insert array, so a value left unbound could carry over
          // from the entity bound before.
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
        }
      }
    };
    // Only this table has the 13-column layout, with payment_limit and enable_extra_slot. The
    // parameter order 1 to 13 must match the column list in createQuery.
    this.__insertionAdapterOfPersonalUnprocessedTicketEntity = new EntityInsertionAdapter<PersonalUnprocessedTicketEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that saving a charge again with the same ticket_charge_id
        // overwrites the stored row, including its canceled flag and details.
        return "INSERT OR REPLACE INTO `personal_unprocessed_ticket` (`ticket_charge_id`,`content_id`,`ticket_id`,`ticket_content_snapshot`,`enable_multiple_price`,`lottery_status`,`payment_status`,`charge_code`,`charge_cancel_key`,`payment_limit`,`canceled`,`enable_extra_slot`,`details`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonalUnprocessedTicketEntity value) {
        // ticket_charge_id is the id that deletion and getUnprocessedById use to find this row. As
        // a primitive int it is never NULL.
        stmt.bindLong(1, value.ticket_charge_id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.ticket_id);
        final String _tmp;
        _tmp = __ticketEntityConverter.from(value.ticket_content_snapshot);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = value.enable_multiple_price ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.lottery_status == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.lottery_status);
        }
        if (value.payment_status == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.payment_status);
        }
        if (value.charge_code == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.charge_code);
        }
        if (value.charge_cancel_key == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.charge_cancel_key);
        }
        // payment_limit is a plain nullable Long on this entity. The other two tables keep a limit
        // inside the embedded payment info instead.
        if (value.payment_limit == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.payment_limit);
        }
        final int _tmp_2;
        // canceled = 1 hides this row from every unprocessed read method without removing it.
        _tmp_2 = value.canceled ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.enable_extra_slot ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        final String _tmp_4;
        // details is written through fromDetails; a null result stores NULL, which toDetails
        // receives again as null on read.
        _tmp_4 = __ticketUnprocessedTicketDetailConverter.fromDetails(value.details);
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
      }
    };
    this.__insertionAdapterOfPersonalTicketProfileEntity = new EntityInsertionAdapter<PersonalTicketProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // Only three columns are written. The profile value goes through the list converter, while
        // answer_method and key are stored as plain text.
        return "INSERT OR REPLACE INTO `personal_ticket_profile` (`answer_method`,`key`,`value`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonalTicketProfileEntity value) {
        if (value.answer_method == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.answer_method);
        }
        if (value.key == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.key);
        }
        final String _tmp;
        // The converter decides how the value is turned into text. A null result from it becomes
        // SQL NULL in column 3.
        _tmp = __ticketProfileListConverter.from(value.value);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__insertionAdapterOfPersonalUsedTicketDiscountCodeEntity = new EntityInsertionAdapter<PersonalUsedTicketDiscountCodeEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL. A new entity left at the default int id 0 is
        // therefore inserted without a chosen id, and SQLite assigns one if id is an integer
        // primary key. A nonzero id is written as given and replaces any row it clashes with. For
        // example, id 0 is stored as NULL and gets a fresh key, while id 7 is stored as 7.
        return "INSERT OR REPLACE INTO `personal_used_ticket_discount_code` (`id`,`content_id`,`purchased_ticket_id`,`ticket_discount_code_id`,`ticket_discount_code_snapshot_code`,`ticket_discount_code_snapshot_title`,`ticket_discount_code_snapshot_price`,`used_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonalUsedTicketDiscountCodeEntity value) {
        // The id is bound as a plain long here. The nullif in the SQL, not this line, is what
        // handles the value 0.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.purchased_ticket_id);
        stmt.bindLong(4, value.ticket_discount_code_id);
        if (value.ticket_discount_code_snapshot_code == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.ticket_discount_code_snapshot_code);
        }
        if (value.ticket_discount_code_snapshot_title == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.ticket_discount_code_snapshot_title);
        }
        // The snapshot price is bound as a long, but getDiscountCode reads it back with getInt, so
        // stored values are expected to fit in 32 bits.
        stmt.bindLong(7, value.ticket_discount_code_snapshot_price);
        if (value.used_at == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.used_at);
        }
      }
    };
    this.__insertionAdapterOfPersonalUnpaidTicketEntity = new EntityInsertionAdapter<PersonalUnpaidTicketEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here differs from personal_ticket: purchased_ticket_id comes first,
        // then ticket_id and content_id. The bind indexes below follow this order and not the
        // order of the other table.
        return "INSERT OR REPLACE INTO `personal_unpaid_ticket` (`purchased_ticket_id`,`ticket_id`,`content_id`,`ticket_charge_id`,`checkin_user_name`,`enable_multiple_price`,`ticket_multiple_price_id`,`ticket_multiple_price_label`,`ticket_content_snapshot`,`code`,`canceled`,`canceled_at`,`price`,`cancel_key`,`cancel_fee`,`charge_cancel_key`,`charge_code`,`checkin_period_start`,`checkin_period_end`,`payment_method`,`dynamic_checkin_period`,`checkin_period_days`,`payment_info_client_secret`,`payment_info_limit`,`payment_info_bank_info`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonalUnpaidTicketEntity value) {
        // purchased_ticket_id is the value getUnpaidTicketById filters on. It is bound first to
        // match its place in the column list.
        stmt.bindLong(1, value.purchased_ticket_id);
        stmt.bindLong(2, value.ticket_id);
        stmt.bindLong(3, value.content_id);
        stmt.bindLong(4, value.ticket_charge_id);
        if (value.checkin_user_name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.checkin_user_name);
        }
        final int _tmp;
        _tmp = value.enable_multiple_price ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.ticket_multiple_price_id);
        if (value.ticket_multiple_price_label == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.ticket_multiple_price_label);
        }
        final String _tmp_1;
        // This uses the same snapshot converter as the other two ticket tables, so a snapshot
        // written here reads back the same way it would from personal_ticket.
        _tmp_1 = __ticketEntityConverter.from(value.ticket_content_snapshot);
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        if (value.code == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.code);
        }
        final int _tmp_2;
        _tmp_2 = value.canceled ? 1 : 0;
        // The canceled flag is stored as 1 or 0. Of the four unpaid read methods, only
        // getUnpaidTicketByTicketId filters it out.
        stmt.bindLong(11, _tmp_2);
        if (value.canceled_at == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.canceled_at);
        }
        stmt.bindLong(13, value.price);
        if (value.cancel_key == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.cancel_key);
        }
        stmt.bindLong(15, value.cancel_fee);
        if (value.charge_cancel_key == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.charge_cancel_key);
        }
        if (value.charge_code == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.charge_code);
        }
        if (value.checkin_period_start == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.checkin_period_start);
        }
        if (value.checkin_period_end == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.checkin_period_end);
        }
        if (value.payment_method == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.payment_method);
        }
        final int _tmp_3;
        _tmp_3 = value.dynamic_checkin_period ? 1 : 0;
        stmt.bindLong(21, _tmp_3);
        stmt.bindLong(22, value.checkin_period_days);
        // The embedded payment info uses columns 23 to 25 here, in the same prefix-and-NULL scheme
        // as personal_ticket.
        final PersonalTicket.PaymentInfo _tmpPayment_info = value.payment_info;
        if (_tmpPayment_info != null) {
          if (_tmpPayment_info.client_secret == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpPayment_info.client_secret);
          }
          if (_tmpPayment_info.limit == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindLong(24, _tmpPayment_info.limit);
          }
          if (_tmpPayment_info.bank_info == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpPayment_info.bank_info);
          }
        } else {
          // All three columns are still bound when there is no payment info, so nothing carries
          // over from the previous entity in the array.
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
      }
    };
    this.__deletionAdapterOfPersonalTicketEntity = new EntityDeletionOrUpdateAdapter<PersonalTicketEntity>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause uses only the id column. Deleting an entity whose id has no row changes
        // nothing and raises no error.
        return "DELETE FROM `personal_ticket` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonalTicketEntity value) {
        // Only the key is bound, so a stale copy of a ticket with the right id still deletes the
        // current row.
        stmt.bindLong(1, value.id);
      }
    };
    this.__deletionAdapterOfPersonalUnprocessedTicketEntity = new EntityDeletionOrUpdateAdapter<PersonalUnprocessedTicketEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes by ticket_charge_id alone, regardless of the row's canceled flag.
        return "DELETE FROM `personal_unprocessed_ticket` WHERE `ticket_charge_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonalUnprocessedTicketEntity value) {
        // Only ticket_charge_id is read from the entity; every other field may be left unset.
        stmt.bindLong(1, value.ticket_charge_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every personal_ticket row, including canceled ones that no read method returns.
        final String _query = "DELETE FROM personal_ticket";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByContentId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single ? is bound by deleteByContentId before the statement runs.
        final String _query = "DELETE FROM personal_ticket WHERE content_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUnprocessedAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all unprocessed charges, both canceled and not canceled.
        final String _query = "DELETE FROM personal_unprocessed_ticket";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUnprocessedByContentId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The content_id filter removes the charges of one content only. Charges of other contents
        // stay.
        final String _query = "DELETE FROM personal_unprocessed_ticket WHERE content_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllProfiles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the profile table; there is no narrower profile delete.
        final String _query = "DELETE FROM personal_ticket_profile";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUsedTicketDiscountCodesAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the used discount code table for every content.
        final String _query = "DELETE FROM personal_used_ticket_discount_code";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUsedTicketDiscountCodesByContentId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The content_id filter removes only the discount codes recorded for that content.
        final String _query = "DELETE FROM personal_used_ticket_discount_code WHERE content_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUnpaidTicketsAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every unpaid ticket, including canceled ones.
        final String _query = "DELETE FROM personal_unpaid_ticket";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUnpaidTicketsByContentId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The content_id filter removes both canceled and not canceled unpaid tickets of that
        // content.
        final String _query = "DELETE FROM personal_unpaid_ticket WHERE content_id=?";
        return _query;
      }
    };
  }

  // Writes all given tickets in one transaction. If any bind or insert throws,
  // setTransactionSuccessful is skipped, and endTransaction rolls back the tickets already
  // written, so a batch is stored completely or not at all. An empty array opens a transaction and
  // commits it without changes.
  @Override
  public void insert(final PersonalTicketEntity... tickets) {
    // Stops right away when called from inside a suspending Room transaction, which this blocking
    // code cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes each entity in turn on the same compiled statement, in
      // array order. If the array holds two tickets with the same id, the later one wins because
      // of OR REPLACE.
      __insertionAdapterOfPersonalTicketEntity.insert(tickets);
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not an exception occurred. Without it, the transaction would stay open and
      // hold the database.
      __db.endTransaction();
    }
  }

  // Stores unprocessed charges as one all-or-nothing batch. A charge whose ticket_charge_id
  // already exists replaces the stored row.
  @Override
  public void insert(final PersonalUnprocessedTicketEntity... unprocessedTickets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity's details and snapshot pass through their converters during binding. A
      // converter exception thrown there rolls back the whole batch.
      __insertionAdapterOfPersonalUnprocessedTicketEntity.insert(unprocessedTickets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Stores profile entries as one all-or-nothing batch. Whether a repeated key replaces an earlier
  // entry depends on the table's key.
  @Override
  public void insert(final PersonalTicketProfileEntity... profiles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPersonalTicketProfileEntity.insert(profiles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Stores used discount codes as one all-or-nothing batch. Entities with id 0 each get a new row
  // through the nullif rule in the statement.
  @Override
  public void insert(final PersonalUsedTicketDiscountCodeEntity... ticketDiscountCodes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPersonalUsedTicketDiscountCodeEntity.insert(ticketDiscountCodes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Stores unpaid tickets as one all-or-nothing batch. A row that clashes with an existing key is
  // replaced.
  @Override
  public void insert(final PersonalUnpaidTicketEntity... unpaidTickets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPersonalUnpaidTicketEntity.insert(unpaidTickets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose id equals ticket.id. A ticket that is not stored changes nothing. The
  // row count that handle returns is discarded, so the caller cannot tell whether a row was
  // removed.
  @Override
  public void delete(final PersonalTicketEntity ticket) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPersonalTicketEntity.handle(ticket);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the unprocessed row with this ticket_charge_id, whether or not it is canceled. A
  // missing row is silently ignored.
  @Override
  public void delete(final PersonalUnprocessedTicketEntity unprocessedTicket) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPersonalUnprocessedTicketEntity.handle(unprocessedTicket);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The shared statement is acquired before the transaction starts and released only after it
  // ends, so the compiled DELETE is returned for reuse even if the delete throws.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed. That count is dropped here, so the
      // method gives no sign of whether anything was deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Every acquire must be matched by exactly one release. Otherwise the shared statement stays
      // marked as in use, and each later call compiles a fresh one.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // For example, deleteByContentId(12) removes every personal_ticket row with content_id 12,
  // canceled or not, while rows of other contents stay.
  @Override
  public void deleteByContentId(final int contentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByContentId.acquire();
    int _argIndex = 1;
    // SQLite parameters are numbered from 1, and this statement has just one. The value stays
    // bound on the shared statement until the next call binds over it.
    _stmt.bindLong(_argIndex, contentId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByContentId.release(_stmt);
    }
  }

  // Clears all unprocessed charges in one transaction. The statement is reused and released
  // exactly as in deleteAll.
  @Override
  public void deleteUnprocessedAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUnprocessedAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUnprocessedAll.release(_stmt);
    }
  }

  // Removes the unprocessed charges of one content. contentId is bound before the transaction
  // opens, and the statement is released after it closes.
  @Override
  public void deleteUnprocessedByContentId(final int contentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUnprocessedByContentId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, contentId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUnprocessedByContentId.release(_stmt);
    }
  }

  // Empties the profile table in its own transaction, so a failure leaves the old profiles in
  // place.
  @Override
  public void deleteAllProfiles() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProfiles.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllProfiles.release(_stmt);
    }
  }

  // Clears every used discount code across all contents in one transaction.
  @Override
  public void deleteUsedTicketDiscountCodesAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUsedTicketDiscountCodesAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUsedTicketDiscountCodesAll.release(_stmt);
    }
  }

  // For example, a contentId of 5 removes only the discount code rows whose content_id is 5.
  @Override
  public void deleteUsedTicketDiscountCodesByContentId(final int contentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUsedTicketDiscountCodesByContentId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, contentId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUsedTicketDiscountCodesByContentId.release(_stmt);
    }
  }

  // Clears the unpaid ticket table in one transaction, including canceled rows.
  @Override
  public void deleteUnpaidTicketsAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUnpaidTicketsAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUnpaidTicketsAll.release(_stmt);
    }
  }

  // Removes the unpaid tickets of one content. The bound contentId is the only filter, so canceled
  // rows go as well.
  @Override
  public void deleteUnpaidTicketsByContentId(final int contentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUnpaidTicketsByContentId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, contentId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUnpaidTicketsByContentId.release(_stmt);
    }
  }

  // Returns every ticket that is not canceled, in ascending id order. The result is a new list,
  // empty rather than null when no rows match.
  @Override
  public List<PersonalTicketEntity> getAll() {
    final String _sql = "SELECT * FROM personal_ticket Where canceled = 0 order by id asc";
    // Borrows a pooled query object sized for zero arguments. The release in the finally block
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No transaction is opened for the read. The cursor is closed in the finally block whether
    // mapping succeeds or throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up once by name before the loop, so SELECT * keeps working
      // if the table's column order changes. A column missing from the result throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
      final int _cursorIndexOfTicketContentSnapshot = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_content_snapshot");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfCheckinKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_key");
      final int _cursorIndexOfCheckinUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_user_email");
      final int _cursorIndexOfSelectedCheckinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_checkin_date");
      final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
      final int _cursorIndexOfCanceledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled_at");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfCancelKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_key");
      final int _cursorIndexOfCancelFee = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_fee");
      final int _cursorIndexOfQrString = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_string");
      final int _cursorIndexOfCheckinCount = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_count");
      final int _cursorIndexOfCheckinUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_user_name");
      final int _cursorIndexOfTicketType = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_type");
      final int _cursorIndexOfLotteryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lottery_status");
      final int _cursorIndexOfChargeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_code");
      final int _cursorIndexOfChargeCancelKey = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_cancel_key");
      final int _cursorIndexOfSuccessTicketSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "success_ticket_slot_id");
      final int _cursorIndexOfSuccessTicketSlotTextLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "success_ticket_slot_text_label");
      final int _cursorIndexOfSuccessTicketSlotLabelType = CursorUtil.getColumnIndexOrThrow(_cursor, "success_ticket_slot_label_type");
      final int _cursorIndexOfEnableMultiplePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_multiple_price");
      final int _cursorIndexOfTicketMultiplePriceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_multiple_price_id");
      final int _cursorIndexOfTicketMultiplePriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_multiple_price_label");
      final int _cursorIndexOfCheckinPeriodStart = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_start");
      final int _cursorIndexOfCheckinPeriodEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_end");
      final int _cursorIndexOfAvailableStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "available_started_at");
      final int _cursorIndexOfDynamicCheckinPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamic_checkin_period");
      final int _cursorIndexOfCheckinPeriodDays = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_days");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method");
      final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_status");
      final int _cursorIndexOfTransferredUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "transferred_user_id");
      final int _cursorIndexOfTransferCode = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_code");
      final int _cursorIndexOfTransferExpiryEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_expiry_end_at");
      final int _cursorIndexOfTransferStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_status");
      final int _cursorIndexOfTransferUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_url");
      final int _cursorIndexOfPaymentInfoClientSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_info_client_secret");
      final int _cursorIndexOfPaymentInfoLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_info_limit");
      final int _cursorIndexOfPaymentInfoBankInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_info_bank_info");
      // The list is sized from the row count up front, so it does not need to grow while the loop
      // adds items.
      final List<PersonalTicketEntity> _result = new ArrayList<PersonalTicketEntity>(_cursor.getCount());
      // The cursor starts before the first row, so this loop visits each row once and ends at once
      // on an empty result.
      while(_cursor.moveToNext()) {
        final PersonalTicketEntity _item;
        _item = new PersonalTicketEntity();
        // These ids are read with getInt, although the insert adapter bound them with bindLong, so
        // stored values are expected to fit in an int.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.ticket_id = _cursor.getInt(_cursorIndexOfTicketId);
        final String _tmp;
        // A NULL column becomes a null string before the converter runs. to() therefore decides
        // what a missing snapshot becomes on the entity.
        if (_cursor.isNull(_cursorIndexOfTicketContentSnapshot)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTicketContentSnapshot);
        }
        _item.ticket_content_snapshot = __ticketEntityConverter.to(_tmp);
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _item.code = null;
        } else {
          _item.code = _cursor.getString(_cursorIndexOfCode);
        }
        if (_cursor.isNull(_cursorIndexOfCheckinKey)) {
          _item.checkin_key = null;
        } else {
          _item.checkin_key = _cursor.getString(_cursorIndexOfCheckinKey);
        }
        if (_cursor.isNull(_cursorIndexOfCheckinUserEmail)) {
          _item.checkin_user_email = null;
        } else {
          _item.checkin_user_email = _cursor.getString(_cursorIndexOfCheckinUserEmail);
        }
        // The isNull check keeps a missing date as null. Without it, getLong would return 0, and
        // an absent value could not be told apart from a stored 0.
        if (_cursor.isNull(_cursorIndexOfSelectedCheckinDate)) {
          _item.selected_checkin_date = null;
        } else {
          _item.selected_checkin_date = _cursor.getLong(_cursorIndexOfSelectedCheckinDate);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCanceled);
        // Any nonzero value reads as true. Because the query keeps only canceled = 0, this is
        // always false for the tickets returned here.
        _item.canceled = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfCanceledAt)) {
          _item.canceled_at = null;
        } else {
          _item.canceled_at = _cursor.getLong(_cursorIndexOfCanceledAt);
        }
        // price is read directly with no isNull check, so a NULL in the column would come back as
        // 0.
        _item.price = _cursor.getLong(_cursorIndexOfPrice);
        if (_cursor.isNull(_cursorIndexOfCancelKey)) {
          _item.cancel_key = null;
        } else {
          _item.cancel_key = _cursor.getString(_cursorIndexOfCancelKey);
        }
        _item.cancel_fee = _cursor.getLong(_cursorIndexOfCancelFee);
        if (_cursor.isNull(_cursorIndexOfQrString)) {
          _item.qr_string = null;
        } else {
          _item.qr_string = _cursor.getString(_cursorIndexOfQrString);
        }
        // checkin_count has no null branch because the entity field is a primitive int.
        _item.checkin_count = _cursor.getInt(_cursorIndexOfCheckinCount);
        if (_cursor.isNull(_cursorIndexOfCheckinUserName)) {
          _item.checkin_user_name = null;
        } else {
          _item.checkin_user_name = _cursor.getString(_cursorIndexOfCheckinUserName);
        }
        if (_cursor.isNull(_cursorIndexOfTicketType)) {
          _item.ticket_type = null;
        } else {
          _item.ticket_type = _cursor.getString(_cursorIndexOfTicketType);
        }
        if (_cursor.isNull(_cursorIndexOfLotteryStatus)) {
          _item.lottery_status = null;
        } else {
          _item.lottery_status = _cursor.getString(_cursorIndexOfLotteryStatus);
        }
        if (_cursor.isNull(_cursorIndexOfChargeCode)) {
          _item.charge_code = null;
        } else {
          _item.charge_code = _cursor.getString(_cursorIndexOfChargeCode);
        }
        if (_cursor.isNull(_cursorIndexOfChargeCancelKey)) {
          _item.charge_cancel_key = null;
        } else {
          _item.charge_cancel_key = _cursor.getString(_cursorIndexOfChargeCancelKey);
        }
        _item.success_ticket_slot_id = _cursor.getInt(_cursorIndexOfSuccessTicketSlotId);
        if (_cursor.isNull(_cursorIndexOfSuccessTicketSlotTextLabel)) {
          _item.success_ticket_slot_text_label = null;
        } else {
          _item.success_ticket_slot_text_label = _cursor.getString(_cursorIndexOfSuccessTicketSlotTextLabel);
        }
        if (_cursor.isNull(_cursorIndexOfSuccessTicketSlotLabelType)) {
          _item.success_ticket_slot_label_type = null;
        } else {
          _item.success_ticket_slot_label_type = _cursor.getString(_cursorIndexOfSuccessTicketSlotLabelType);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnableMultiplePrice);
        _item.enable_multiple_price = _tmp_2 != 0;
        _item.ticket_multiple_price_id = _cursor.getInt(_cursorIndexOfTicketMultiplePriceId);
        if (_cursor.isNull(_cursorIndexOfTicketMultiplePriceLabel)) {
          _item.ticket_multiple_price_label = null;
        } else {
          _item.ticket_multiple_price_label = _cursor.getString(_cursorIndexOfTicketMultiplePriceLabel);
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
        if (_cursor.isNull(_cursorIndexOfAvailableStartedAt)) {
          _item.available_started_at = null;
        } else {
          _item.available_started_at = _cursor.getLong(_cursorIndexOfAvailableStartedAt);
        }
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDynamicCheckinPeriod);
        // Nonzero means true; a row written by this class holds only 1 or 0 here.
        _item.dynamic_checkin_period = _tmp_3 != 0;
        _item.checkin_period_days = _cursor.getInt(_cursorIndexOfCheckinPeriodDays);
        if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
          _item.payment_method = null;
        } else {
          _item.payment_method = _cursor.getString(_cursorIndexOfPaymentMethod);
        }
        if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
          _item.payment_status = null;
        } else {
          _item.payment_status = _cursor.getString(_cursorIndexOfPaymentStatus);
        }
        _item.transferred_user_id = _cursor.getInt(_cursorIndexOfTransferredUserId);
        if (_cursor.isNull(_cursorIndexOfTransferCode)) {
          _item.transfer_code = null;
        } else {
          _item.transfer_code = _cursor.getString(_cursorIndexOfTransferCode);
        }
        if (_cursor.isNull(_cursorIndexOfTransferExpiryEndAt)) {
          _item.transfer_expiry_end_at = null;
        } else {
          // The expiry is read as text, matching how the insert adapter bound it.
          _item.transfer_expiry_end_at = _cursor.getString(_cursorIndexOfTransferExpiryEndAt);
        }
        if (_cursor.isNull(_cursorIndexOfTransferStatus)) {
          _item.transfer_status = null;
        } else {
          _item.transfer_status = _cursor.getString(_cursorIndexOfTransferStatus);
        }
        if (_cursor.isNull(_cursorIndexOfTransferUrl)) {
          _item.transfer_url = null;
        } else {
          _item.transfer_url = _cursor.getString(_cursorIndexOfTransferUrl);
        }
        final PersonalTicket.PaymentInfo _tmpPaymentInfo;
        // A PaymentInfo is created only when at least one of its three columns is not NULL. For
        // example, NULL, 500 and NULL give an object whose limit is 500 and whose other two fields
        // are null. Three NULLs leave payment_info null, so a PaymentInfo saved with all fields
        // null is read back as no object at all.
        if (!(_cursor.isNull(_cursorIndexOfPaymentInfoClientSecret) && _cursor.isNull(_cursorIndexOfPaymentInfoLimit) && _cursor.isNull(_cursorIndexOfPaymentInfoBankInfo))) {
          _tmpPaymentInfo = new PersonalTicket.PaymentInfo();
          if (_cursor.isNull(_cursorIndexOfPaymentInfoClientSecret)) {
            _tmpPaymentInfo.client_secret = null;
          } else {
            _tmpPaymentInfo.client_secret = _cursor.getString(_cursorIndexOfPaymentInfoClientSecret);
          }
          if (_cursor.isNull(_cursorIndexOfPaymentInfoLimit)) {
            _tmpPaymentInfo.limit = null;
          } else {
            _tmpPaymentInfo.limit = _cursor.getLong(_cursorIndexOfPaymentInfoLimit);
          }
          if (_cursor.isNull(_cursorIndexOfPaymentInfoBankInfo)) {
            _tmpPaymentInfo.bank_info = null;
          } else {
            _tmpPaymentInfo.bank_info = _cursor.getString(_cursorIndexOfPaymentInfoBankInfo);
          }
        } else {
          _tmpPaymentInfo = null;
        }
        // payment_info is assigned after the other fields, from the local built above, and is null
        // in the all-NULL case.
        _item.payment_info = _tmpPaymentInfo;
        _result.add(_item);
      }
      // The list is returned from inside the try block, and the finally block still closes the
      // cursor and releases the statement afterwards.
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool. Both steps run even
      // when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same row mapping as getAll with an extra content filter. For example, contentId 3
  // returns the non-canceled tickets with content_id 3 in ascending id order; canceled ones stay
  // hidden.
  @Override
  public List<PersonalTicketEntity> getByContentId(final int contentId) {
    final String _sql = "SELECT * FROM personal_ticket WHERE content_id=? And canceled = 0 order by id asc";
    // The query object is sized for one argument, which is bound at index 1 on the next lines.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
      final int _cursorIndexOfTicketContentSnapshot = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_content_snapshot");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfCheckinKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_key");
      final int _cursorIndexOfCheckinUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_user_email");
      final int _cursorIndexOfSelectedCheckinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_checkin_date");
      final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
      final int _cursorIndexOfCanceledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled_at");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfCancelKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_key");
      final int _cursorIndexOfCancelFee = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_fee");
      final int _cursorIndexOfQrString = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_string");
      final int _cursorIndexOfCheckinCount = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_count");
      final int _cursorIndexOfCheckinUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_user_name");
      final int _cursorIndexOfTicketType = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_type");
      final int _cursorIndexOfLotteryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lottery_status");
      final int _cursorIndexOfChargeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_code");
      final int _cursorIndexOfChargeCancelKey = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_cancel_key");
      final int _cursorIndexOfSuccessTicketSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "success_ticket_slot_id");
      final int _cursorIndexOfSuccessTicketSlotTextLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "success_ticket_slot_text_label");
      final int _cursorIndexOfSuccessTicketSlotLabelType = CursorUtil.getColumnIndexOrThrow(_cursor, "success_ticket_slot_label_type");
      final int _cursorIndexOfEnableMultiplePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_multiple_price");
      final int _cursorIndexOfTicketMultiplePriceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_multiple_price_id");
      final int _cursorIndexOfTicketMultiplePriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_multiple_price_label");
      final int _cursorIndexOfCheckinPeriodStart = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_start");
      final int _cursorIndexOfCheckinPeriodEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_end");
      final int _cursorIndexOfAvailableStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "available_started_at");
      final int _cursorIndexOfDynamicCheckinPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamic_checkin_period");
      final int _cursorIndexOfCheckinPeriodDays = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_days");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method");
      final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_status");
      final int _cursorIndexOfTransferredUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "transferred_user_id");
      final int _cursorIndexOfTransferCode = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_code");
      final int _cursorIndexOfTransferExpiryEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_expiry_end_at");
      final int _cursorIndexOfTransferStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_status");
      final int _cursorIndexOfTransferUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_url");
      final int _cursorIndexOfPaymentInfoClientSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_info_client_secret");
      final int _cursorIndexOfPaymentInfoLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_info_limit");
      final int _cursorIndexOfPaymentInfoBankInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_info_bank_info");
      // The result list holds only rows of the requested content; it is empty, not null, when that
      // content has no live tickets.
      final List<PersonalTicketEntity> _result = new ArrayList<PersonalTicketEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PersonalTicketEntity _item;
        _item = new PersonalTicketEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.ticket_id = _cursor.getInt(_cursorIndexOfTicketId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTicketContentSnapshot)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTicketContentSnapshot);
        }
        _item.ticket_content_snapshot = __ticketEntityConverter.to(_tmp);
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _item.code = null;
        } else {
          _item.code = _cursor.getString(_cursorIndexOfCode);
        }
        if (_cursor.isNull(_cursorIndexOfCheckinKey)) {
          _item.checkin_key = null;
        } else {
          _item.checkin_key = _cursor.getString(_cursorIndexOfCheckinKey);
        }
        if (_cursor.isNull(_cursorIndexOfCheckinUserEmail)) {
          _item.checkin_user_email = null;
        } else {
          _item.checkin_user_email = _cursor.getString(_cursorIndexOfCheckinUserEmail);
        }
        if (_cursor.isNull(_cursorIndexOfSelectedCheckinDate)) {
          _item.selected_checkin_date = null;
        } else {
          _item.selected_checkin_date = _cursor.getLong(_cursorIndexOfSelectedCheckinDate);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCanceled);
        // Always false for the rows returned, because of the canceled = 0 condition in the query.
        _item.canceled = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfCanceledAt)) {
          _item.canceled_at = null;
        } else {
          _item.canceled_at = _cursor.getLong(_cursorIndexOfCanceledAt);
        }
        _item.price = _cursor.getLong(_cursorIndexOfPrice);
        if (_cursor.isNull(_cursorIndexOfCancelKey)) {
          _item.cancel_key = null;
        } else {
          _item.cancel_key = _cursor.getString(_cursorIndexOfCancelKey);
        }
        _item.cancel_fee = _cursor.getLong(_cursorIndexOfCancelFee);
        if (_cursor.isNull(_cursorIndexOfQrString)) {
          _item.qr_string = null;
        } else {
          _item.qr_string = _cursor.getString(_cursorIndexOfQrString);
        }
        _item.checkin_count = _cursor.getInt(_cursorIndexOfCheckinCount);
        if (_cursor.isNull(_cursorIndexOfCheckinUserName)) {
          _item.checkin_user_name = null;
        } else {
          _item.checkin_user_name = _cursor.getString(_cursorIndexOfCheckinUserName);
        }
        if (_cursor.isNull(_cursorIndexOfTicketType)) {
          _item.ticket_type = null;
        } else {
          _item.ticket_type = _cursor.getString(_cursorIndexOfTicketType);
        }
        if (_cursor.isNull(_cursorIndexOfLotteryStatus)) {
          _item.lottery_status = null;
        } else {
          _item.lottery_status = _cursor.getString(_cursorIndexOfLotteryStatus);
        }
        if (_cursor.isNull(_cursorIndexOfChargeCode)) {
          _item.charge_code = null;
        } else {
          _item.charge_code = _cursor.getString(_cursorIndexOfChargeCode);
        }
        if (_cursor.isNull(_cursorIndexOfChargeCancelKey)) {
          _item.charge_cancel_key = null;
        } else {
          _item.charge_cancel_key = _cursor.getString(_cursorIndexOfChargeCancelKey);
        }
        _item.success_ticket_slot_id = _cursor.getInt(_cursorIndexOfSuccessTicketSlotId);
        if (_cursor.isNull(_cursorIndexOfSuccessTicketSlotTextLabel)) {
          _item.success_ticket_slot_text_label = null;
        } else {
          _item.success_ticket_slot_text_label = _cursor.getString(_cursorIndexOfSuccessTicketSlotTextLabel);
        }
        if (_cursor.isNull(_cursorIndexOfSuccessTicketSlotLabelType)) {
          _item.success_ticket_slot_label_type = null;
        } else {
          _item.success_ticket_slot_label_type = _cursor.getString(_cursorIndexOfSuccessTicketSlotLabelType);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnableMultiplePrice);
        _item.enable_multiple_price = _tmp_2 != 0;
        _item.ticket_multiple_price_id = _cursor.getInt(_cursorIndexOfTicketMultiplePriceId);
        if (_cursor.isNull(_cursorIndexOfTicketMultiplePriceLabel)) {
          _item.ticket_multiple_price_label = null;
        } else {
          _item.ticket_multiple_price_label = _cursor.getString(_cursorIndexOfTicketMultiplePriceLabel);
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
        if (_cursor.isNull(_cursorIndexOfAvailableStartedAt)) {
          _item.available_started_at = null;
        } else {
          _item.available_started_at = _cursor.getLong(_cursorIndexOfAvailableStartedAt);
        }
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDynamicCheckinPeriod);
        _item.dynamic_checkin_period = _tmp_3 != 0;
        _item.checkin_period_days = _cursor.getInt(_cursorIndexOfCheckinPeriodDays);
        if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
          _item.payment_method = null;
        } else {
          _item.payment_method = _cursor.getString(_cursorIndexOfPaymentMethod);
        }
        if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
          _item.payment_status = null;
        } else {
          _item.payment_status = _cursor.getString(_cursorIndexOfPaymentStatus);
        }
        _item.transferred_user_id = _cursor.getInt(_cursorIndexOfTransferredUserId);
        if (_cursor.isNull(_cursorIndexOfTransferCode)) {
          _item.transfer_code = null;
        } else {
          _item.transfer_code = _cursor.getString(_cursorIndexOfTransferCode);
        }
        if (_cursor.isNull(_cursorIndexOfTransferExpiryEndAt)) {
          _item.transfer_expiry_end_at = null;
        } else {
          _item.transfer_expiry_end_at = _cursor.getString(_cursorIndexOfTransferExpiryEndAt);
        }
        if (_cursor.isNull(_cursorIndexOfTransferStatus)) {
          _item.transfer_status = null;
        } else {
          _item.transfer_status = _cursor.getString(_cursorIndexOfTransferStatus);
        }
        if (_cursor.isNull(_cursorIndexOfTransferUrl)) {
          _item.transfer_url = null;
        } else {
          _item.transfer_url = _cursor.getString(_cursorIndexOfTransferUrl);
        }
        final PersonalTicket.PaymentInfo _tmpPaymentInfo;
        // The same rule as in getAll applies: if all three payment info columns are NULL,
        // payment_info becomes null.
        if (!(_cursor.isNull(_cursorIndexOfPaymentInfoClientSecret) && _cursor.isNull(_cursorIndexOfPaymentInfoLimit) && _cursor.isNull(_cursorIndexOfPaymentInfoBankInfo))) {
          _tmpPaymentInfo = new PersonalTicket.PaymentInfo();
          if (_cursor.isNull(_cursorIndexOfPaymentInfoClientSecret)) {
            _tmpPaymentInfo.client_secret = null;
          } else {
            _tmpPaymentInfo.client_secret = _cursor.getString(_cursorIndexOfPaymentInfoClientSecret);
          }
          if (_cursor.isNull(_cursorIndexOfPaymentInfoLimit)) {
            _tmpPaymentInfo.limit = null;
          } else {
            _tmpPaymentInfo.limit = _cursor.getLong(_cursorIndexOfPaymentInfoLimit);
          }
          if (_cursor.isNull(_cursorIndexOfPaymentInfoBankInfo)) {
            _tmpPaymentInfo.bank_info = null;
          } else {
            _tmpPaymentInfo.bank_info = _cursor.getString(_cursorIndexOfPaymentInfoBankInfo);
          }
        } else {
          _tmpPaymentInfo = null;
        }
        _item.payment_info = _tmpPaymentInfo;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the ticket with this id if it is not canceled, and null otherwise. A caller therefore
  // cannot tell a canceled ticket from a missing one.
  @Override
  public PersonalTicketEntity getById(final int id) {
    final String _sql = "SELECT * FROM personal_ticket WHERE id=? And canceled = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
      final int _cursorIndexOfTicketContentSnapshot = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_content_snapshot");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfCheckinKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_key");
      final int _cursorIndexOfCheckinUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_user_email");
      final int _cursorIndexOfSelectedCheckinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_checkin_date");
      final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
      final int _cursorIndexOfCanceledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled_at");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfCancelKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_key");
      final int _cursorIndexOfCancelFee = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_fee");
      final int _cursorIndexOfQrString = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_string");
      final int _cursorIndexOfCheckinCount = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_count");
      final int _cursorIndexOfCheckinUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_user_name");
      final int _cursorIndexOfTicketType = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_type");
      final int _cursorIndexOfLotteryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lottery_status");
      final int _cursorIndexOfChargeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_code");
      final int _cursorIndexOfChargeCancelKey = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_cancel_key");
      final int _cursorIndexOfSuccessTicketSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "success_ticket_slot_id");
      final int _cursorIndexOfSuccessTicketSlotTextLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "success_ticket_slot_text_label");
      final int _cursorIndexOfSuccessTicketSlotLabelType = CursorUtil.getColumnIndexOrThrow(_cursor, "success_ticket_slot_label_type");
      final int _cursorIndexOfEnableMultiplePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_multiple_price");
      final int _cursorIndexOfTicketMultiplePriceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_multiple_price_id");
      final int _cursorIndexOfTicketMultiplePriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_multiple_price_label");
      final int _cursorIndexOfCheckinPeriodStart = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_start");
      final int _cursorIndexOfCheckinPeriodEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_end");
      final int _cursorIndexOfAvailableStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "available_started_at");
      final int _cursorIndexOfDynamicCheckinPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamic_checkin_period");
      final int _cursorIndexOfCheckinPeriodDays = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_days");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method");
      final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_status");
      final int _cursorIndexOfTransferredUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "transferred_user_id");
      final int _cursorIndexOfTransferCode = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_code");
      final int _cursorIndexOfTransferExpiryEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_expiry_end_at");
      final int _cursorIndexOfTransferStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_status");
      final int _cursorIndexOfTransferUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_url");
      final int _cursorIndexOfPaymentInfoClientSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_info_client_secret");
      final int _cursorIndexOfPaymentInfoLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_info_limit");
      final int _cursorIndexOfPaymentInfoBankInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_info_bank_info");
      final PersonalTicketEntity _result;
      // moveToFirst returns false on an empty result, which leads to null. If more than one row
      // matched, only the first is mapped.
      if(_cursor.moveToFirst()) {
        final PersonalTicket.PaymentInfo _tmpPaymentInfo;
        // In this method the PaymentInfo is built before the entity, unlike in the list readers.
        // The order makes no difference, because every value is read from the same current row.
        if (!(_cursor.isNull(_cursorIndexOfPaymentInfoClientSecret) && _cursor.isNull(_cursorIndexOfPaymentInfoLimit) && _cursor.isNull(_cursorIndexOfPaymentInfoBankInfo))) {
          _tmpPaymentInfo = new PersonalTicket.PaymentInfo();
          if (_cursor.isNull(_cursorIndexOfPaymentInfoClientSecret)) {
            _tmpPaymentInfo.client_secret = null;
          } else {
            _tmpPaymentInfo.client_secret = _cursor.getString(_cursorIndexOfPaymentInfoClientSecret);
          }
          if (_cursor.isNull(_cursorIndexOfPaymentInfoLimit)) {
            _tmpPaymentInfo.limit = null;
          } else {
            _tmpPaymentInfo.limit = _cursor.getLong(_cursorIndexOfPaymentInfoLimit);
          }
          if (_cursor.isNull(_cursorIndexOfPaymentInfoBankInfo)) {
            _tmpPaymentInfo.bank_info = null;
          } else {
            _tmpPaymentInfo.bank_info = _cursor.getString(_cursorIndexOfPaymentInfoBankInfo);
          }
        } else {
          _tmpPaymentInfo = null;
        }
        // The entity is created only after a row is found, so a missing ticket costs no allocation
        // beyond the column lookups.
        _result = new PersonalTicketEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.ticket_id = _cursor.getInt(_cursorIndexOfTicketId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTicketContentSnapshot)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTicketContentSnapshot);
        }
        _result.ticket_content_snapshot = __ticketEntityConverter.to(_tmp);
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _result.code = null;
        } else {
          _result.code = _cursor.getString(_cursorIndexOfCode);
        }
        if (_cursor.isNull(_cursorIndexOfCheckinKey)) {
          _result.checkin_key = null;
        } else {
          _result.checkin_key = _cursor.getString(_cursorIndexOfCheckinKey);
        }
        if (_cursor.isNull(_cursorIndexOfCheckinUserEmail)) {
          _result.checkin_user_email = null;
        } else {
          _result.checkin_user_email = _cursor.getString(_cursorIndexOfCheckinUserEmail);
        }
        if (_cursor.isNull(_cursorIndexOfSelectedCheckinDate)) {
          _result.selected_checkin_date = null;
        } else {
          _result.selected_checkin_date = _cursor.getLong(_cursorIndexOfSelectedCheckinDate);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCanceled);
        _result.canceled = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfCanceledAt)) {
          _result.canceled_at = null;
        } else {
          _result.canceled_at = _cursor.getLong(_cursorIndexOfCanceledAt);
        }
        _result.price = _cursor.getLong(_cursorIndexOfPrice);
        if (_cursor.isNull(_cursorIndexOfCancelKey)) {
          _result.cancel_key = null;
        } else {
          _result.cancel_key = _cursor.getString(_cursorIndexOfCancelKey);
        }
        _result.cancel_fee = _cursor.getLong(_cursorIndexOfCancelFee);
        if (_cursor.isNull(_cursorIndexOfQrString)) {
          _result.qr_string = null;
        } else {
          _result.qr_string = _cursor.getString(_cursorIndexOfQrString);
        }
        _result.checkin_count = _cursor.getInt(_cursorIndexOfCheckinCount);
        if (_cursor.isNull(_cursorIndexOfCheckinUserName)) {
          _result.checkin_user_name = null;
        } else {
          _result.checkin_user_name = _cursor.getString(_cursorIndexOfCheckinUserName);
        }
        if (_cursor.isNull(_cursorIndexOfTicketType)) {
          _result.ticket_type = null;
        } else {
          _result.ticket_type = _cursor.getString(_cursorIndexOfTicketType);
        }
        if (_cursor.isNull(_cursorIndexOfLotteryStatus)) {
          _result.lottery_status = null;
        } else {
          _result.lottery_status = _cursor.getString(_cursorIndexOfLotteryStatus);
        }
        if (_cursor.isNull(_cursorIndexOfChargeCode)) {
          _result.charge_code = null;
        } else {
          _result.charge_code = _cursor.getString(_cursorIndexOfChargeCode);
        }
        if (_cursor.isNull(_cursorIndexOfChargeCancelKey)) {
          _result.charge_cancel_key = null;
        } else {
          _result.charge_cancel_key = _cursor.getString(_cursorIndexOfChargeCancelKey);
        }
        _result.success_ticket_slot_id = _cursor.getInt(_cursorIndexOfSuccessTicketSlotId);
        if (_cursor.isNull(_cursorIndexOfSuccessTicketSlotTextLabel)) {
          _result.success_ticket_slot_text_label = null;
        } else {
          _result.success_ticket_slot_text_label = _cursor.getString(_cursorIndexOfSuccessTicketSlotTextLabel);
        }
        if (_cursor.isNull(_cursorIndexOfSuccessTicketSlotLabelType)) {
          _result.success_ticket_slot_label_type = null;
        } else {
          _result.success_ticket_slot_label_type = _cursor.getString(_cursorIndexOfSuccessTicketSlotLabelType);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnableMultiplePrice);
        _result.enable_multiple_price = _tmp_2 != 0;
        _result.ticket_multiple_price_id = _cursor.getInt(_cursorIndexOfTicketMultiplePriceId);
        if (_cursor.isNull(_cursorIndexOfTicketMultiplePriceLabel)) {
          _result.ticket_multiple_price_label = null;
        } else {
          _result.ticket_multiple_price_label = _cursor.getString(_cursorIndexOfTicketMultiplePriceLabel);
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
        if (_cursor.isNull(_cursorIndexOfAvailableStartedAt)) {
          _result.available_started_at = null;
        } else {
          _result.available_started_at = _cursor.getLong(_cursorIndexOfAvailableStartedAt);
        }
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDynamicCheckinPeriod);
        _result.dynamic_checkin_period = _tmp_3 != 0;
        _result.checkin_period_days = _cursor.getInt(_cursorIndexOfCheckinPeriodDays);
        if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
          _result.payment_method = null;
        } else {
          _result.payment_method = _cursor.getString(_cursorIndexOfPaymentMethod);
        }
        if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
          _result.payment_status = null;
        } else {
          _result.payment_status = _cursor.getString(_cursorIndexOfPaymentStatus);
        }
        _result.transferred_user_id = _cursor.getInt(_cursorIndexOfTransferredUserId);
        if (_cursor.isNull(_cursorIndexOfTransferCode)) {
          _result.transfer_code = null;
        } else {
          _result.transfer_code = _cursor.getString(_cursorIndexOfTransferCode);
        }
        if (_cursor.isNull(_cursorIndexOfTransferExpiryEndAt)) {
          _result.transfer_expiry_end_at = null;
        } else {
          _result.transfer_expiry_end_at = _cursor.getString(_cursorIndexOfTransferExpiryEndAt);
        }
        if (_cursor.isNull(_cursorIndexOfTransferStatus)) {
          _result.transfer_status = null;
        } else {
          _result.transfer_status = _cursor.getString(_cursorIndexOfTransferStatus);
        }
        if (_cursor.isNull(_cursorIndexOfTransferUrl)) {
          _result.transfer_url = null;
        } else {
          _result.transfer_url = _cursor.getString(_cursorIndexOfTransferUrl);
        }
        // The payment info built at the top of this branch is attached last, after every other
        // field is set.
        _result.payment_info = _tmpPaymentInfo;
      } else {
        // Reached when no non-canceled ticket has this id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Several purchased tickets can share one ticket_id, so this returns a list. The query has no
  // ORDER BY, so the row order is whatever SQLite produces and is not guaranteed to be by id.
  @Override
  public List<PersonalTicketEntity> getByTicketId(final int ticketId) {
    final String _sql = "SELECT * FROM personal_ticket WHERE ticket_id=? And canceled = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The ticketId is bound as the one query argument. Canceled tickets with this ticket_id are
    // still left out by the fixed condition in the SQL.
    _statement.bindLong(_argIndex, ticketId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
      final int _cursorIndexOfTicketContentSnapshot = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_content_snapshot");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfCheckinKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_key");
      final int _cursorIndexOfCheckinUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_user_email");
      final int _cursorIndexOfSelectedCheckinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_checkin_date");
      final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
      final int _cursorIndexOfCanceledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled_at");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfCancelKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_key");
      final int _cursorIndexOfCancelFee = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_fee");
      final int _cursorIndexOfQrString = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_string");
      final int _cursorIndexOfCheckinCount = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_count");
      final int _cursorIndexOfCheckinUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_user_name");
      final int _cursorIndexOfTicketType = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_type");
      final int _cursorIndexOfLotteryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lottery_status");
      final int _cursorIndexOfChargeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_code");
      final int _cursorIndexOfChargeCancelKey = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_cancel_key");
      final int _cursorIndexOfSuccessTicketSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "success_ticket_slot_id");
      final int _cursorIndexOfSuccessTicketSlotTextLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "success_ticket_slot_text_label");
      final int _cursorIndexOfSuccessTicketSlotLabelType = CursorUtil.getColumnIndexOrThrow(_cursor, "success_ticket_slot_label_type");
      final int _cursorIndexOfEnableMultiplePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_multiple_price");
      final int _cursorIndexOfTicketMultiplePriceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_multiple_price_id");
      final int _cursorIndexOfTicketMultiplePriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_multiple_price_label");
      final int _cursorIndexOfCheckinPeriodStart = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_start");
      final int _cursorIndexOfCheckinPeriodEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_end");
      final int _cursorIndexOfAvailableStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "available_started_at");
      final int _cursorIndexOfDynamicCheckinPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamic_checkin_period");
      final int _cursorIndexOfCheckinPeriodDays = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_days");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method");
      final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_status");
      final int _cursorIndexOfTransferredUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "transferred_user_id");
      final int _cursorIndexOfTransferCode = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_code");
      final int _cursorIndexOfTransferExpiryEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_expiry_end_at");
      final int _cursorIndexOfTransferStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_status");
      final int _cursorIndexOfTransferUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_url");
      final int _cursorIndexOfPaymentInfoClientSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_info_client_secret");
      final int _cursorIndexOfPaymentInfoLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_info_limit");
      final int _cursorIndexOfPaymentInfoBankInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_info_bank_info");
      final List<PersonalTicketEntity> _result = new ArrayList<PersonalTicketEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PersonalTicketEntity _item;
        _item = new PersonalTicketEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.ticket_id = _cursor.getInt(_cursorIndexOfTicketId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTicketContentSnapshot)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTicketContentSnapshot);
        }
        _item.ticket_content_snapshot = __ticketEntityConverter.to(_tmp);
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _item.code = null;
        } else {
          _item.code = _cursor.getString(_cursorIndexOfCode);
        }
        if (_cursor.isNull(_cursorIndexOfCheckinKey)) {
          _item.checkin_key = null;
        } else {
          _item.checkin_key = _cursor.getString(_cursorIndexOfCheckinKey);
        }
        if (_cursor.isNull(_cursorIndexOfCheckinUserEmail)) {
          _item.checkin_user_email = null;
        } else {
          _item.checkin_user_email = _cursor.getString(_cursorIndexOfCheckinUserEmail);
        }
        if (_cursor.isNull(_cursorIndexOfSelectedCheckinDate)) {
          _item.selected_checkin_date = null;
        } else {
          _item.selected_checkin_date = _cursor.getLong(_cursorIndexOfSelectedCheckinDate);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCanceled);
        // The query filters canceled = 0, so this reads false for every row returned.
        _item.canceled = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfCanceledAt)) {
          _item.canceled_at = null;
        } else {
          _item.canceled_at = _cursor.getLong(_cursorIndexOfCanceledAt);
        }
        _item.price = _cursor.getLong(_cursorIndexOfPrice);
        if (_cursor.isNull(_cursorIndexOfCancelKey)) {
          _item.cancel_key = null;
        } else {
          _item.cancel_key = _cursor.getString(_cursorIndexOfCancelKey);
        }
        _item.cancel_fee = _cursor.getLong(_cursorIndexOfCancelFee);
        if (_cursor.isNull(_cursorIndexOfQrString)) {
          _item.qr_string = null;
        } else {
          _item.qr_string = _cursor.getString(_cursorIndexOfQrString);
        }
        _item.checkin_count = _cursor.getInt(_cursorIndexOfCheckinCount);
        if (_cursor.isNull(_cursorIndexOfCheckinUserName)) {
          _item.checkin_user_name = null;
        } else {
          _item.checkin_user_name = _cursor.getString(_cursorIndexOfCheckinUserName);
        }
        if (_cursor.isNull(_cursorIndexOfTicketType)) {
          _item.ticket_type = null;
        } else {
          _item.ticket_type = _cursor.getString(_cursorIndexOfTicketType);
        }
        if (_cursor.isNull(_cursorIndexOfLotteryStatus)) {
          _item.lottery_status = null;
        } else {
          _item.lottery_status = _cursor.getString(_cursorIndexOfLotteryStatus);
        }
        if (_cursor.isNull(_cursorIndexOfChargeCode)) {
          _item.charge_code = null;
        } else {
          _item.charge_code = _cursor.getString(_cursorIndexOfChargeCode);
        }
        if (_cursor.isNull(_cursorIndexOfChargeCancelKey)) {
          _item.charge_cancel_key = null;
        } else {
          _item.charge_cancel_key = _cursor.getString(_cursorIndexOfChargeCancelKey);
        }
        _item.success_ticket_slot_id = _cursor.getInt(_cursorIndexOfSuccessTicketSlotId);
        if (_cursor.isNull(_cursorIndexOfSuccessTicketSlotTextLabel)) {
          _item.success_ticket_slot_text_label = null;
        } else {
          _item.success_ticket_slot_text_label = _cursor.getString(_cursorIndexOfSuccessTicketSlotTextLabel);
        }
        if (_cursor.isNull(_cursorIndexOfSuccessTicketSlotLabelType)) {
          _item.success_ticket_slot_label_type = null;
        } else {
          _item.success_ticket_slot_label_type = _cursor.getString(_cursorIndexOfSuccessTicketSlotLabelType);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnableMultiplePrice);
        _item.enable_multiple_price = _tmp_2 != 0;
        _item.ticket_multiple_price_id = _cursor.getInt(_cursorIndexOfTicketMultiplePriceId);
        if (_cursor.isNull(_cursorIndexOfTicketMultiplePriceLabel)) {
          _item.ticket_multiple_price_label = null;
        } else {
          _item.ticket_multiple_price_label = _cursor.getString(_cursorIndexOfTicketMultiplePriceLabel);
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
        if (_cursor.isNull(_cursorIndexOfAvailableStartedAt)) {
          _item.available_started_at = null;
        } else {
          _item.available_started_at = _cursor.getLong(_cursorIndexOfAvailableStartedAt);
        }
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDynamicCheckinPeriod);
        _item.dynamic_checkin_period = _tmp_3 != 0;
        _item.checkin_period_days = _cursor.getInt(_cursorIndexOfCheckinPeriodDays);
        if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
          _item.payment_method = null;
        } else {
          _item.payment_method = _cursor.getString(_cursorIndexOfPaymentMethod);
        }
        if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
          _item.payment_status = null;
        } else {
          _item.payment_status = _cursor.getString(_cursorIndexOfPaymentStatus);
        }
        _item.transferred_user_id = _cursor.getInt(_cursorIndexOfTransferredUserId);
        if (_cursor.isNull(_cursorIndexOfTransferCode)) {
          _item.transfer_code = null;
        } else {
          _item.transfer_code = _cursor.getString(_cursorIndexOfTransferCode);
        }
        if (_cursor.isNull(_cursorIndexOfTransferExpiryEndAt)) {
          _item.transfer_expiry_end_at = null;
        } else {
          _item.transfer_expiry_end_at = _cursor.getString(_cursorIndexOfTransferExpiryEndAt);
        }
        if (_cursor.isNull(_cursorIndexOfTransferStatus)) {
          _item.transfer_status = null;
        } else {
          _item.transfer_status = _cursor.getString(_cursorIndexOfTransferStatus);
        }
        if (_cursor.isNull(_cursorIndexOfTransferUrl)) {
          _item.transfer_url = null;
        } else {
          _item.transfer_url = _cursor.getString(_cursorIndexOfTransferUrl);
        }
        final PersonalTicket.PaymentInfo _tmpPaymentInfo;
        // As in the other ticket readers, payment info is absent only when all three of its
        // columns are NULL.
        if (!(_cursor.isNull(_cursorIndexOfPaymentInfoClientSecret) && _cursor.isNull(_cursorIndexOfPaymentInfoLimit) && _cursor.isNull(_cursorIndexOfPaymentInfoBankInfo))) {
          _tmpPaymentInfo = new PersonalTicket.PaymentInfo();
          if (_cursor.isNull(_cursorIndexOfPaymentInfoClientSecret)) {
            _tmpPaymentInfo.client_secret = null;
          } else {
            _tmpPaymentInfo.client_secret = _cursor.getString(_cursorIndexOfPaymentInfoClientSecret);
          }
          if (_cursor.isNull(_cursorIndexOfPaymentInfoLimit)) {
            _tmpPaymentInfo.limit = null;
          } else {
            _tmpPaymentInfo.limit = _cursor.getLong(_cursorIndexOfPaymentInfoLimit);
          }
          if (_cursor.isNull(_cursorIndexOfPaymentInfoBankInfo)) {
            _tmpPaymentInfo.bank_info = null;
          } else {
            _tmpPaymentInfo.bank_info = _cursor.getString(_cursorIndexOfPaymentInfoBankInfo);
          }
        } else {
          _tmpPaymentInfo = null;
        }
        _item.payment_info = _tmpPaymentInfo;
        _result.add(_item);
      }
      // Returns an empty list when no live ticket has the given ticket_id.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the unprocessed charges that are not canceled, in ascending ticket_charge_id order.
  // The list is empty, not null, when none exist.
  @Override
  public List<PersonalUnprocessedTicketEntity> getUnprocessedAll() {
    final String _sql = "SELECT * FROM personal_unprocessed_ticket WHERE canceled = 0 order by ticket_charge_id asc";
    // No arguments are bound, so the pooled query object is acquired for zero parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTicketChargeId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_charge_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
      final int _cursorIndexOfTicketContentSnapshot = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_content_snapshot");
      final int _cursorIndexOfEnableMultiplePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_multiple_price");
      final int _cursorIndexOfLotteryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lottery_status");
      final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_status");
      final int _cursorIndexOfChargeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_code");
      final int _cursorIndexOfChargeCancelKey = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_cancel_key");
      final int _cursorIndexOfPaymentLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_limit");
      final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
      final int _cursorIndexOfEnableExtraSlot = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_extra_slot");
      // The lookup fails here with IllegalArgumentException if the table has no details column,
      // before any rows are mapped.
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final List<PersonalUnprocessedTicketEntity> _result = new ArrayList<PersonalUnprocessedTicketEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PersonalUnprocessedTicketEntity _item;
        _item = new PersonalUnprocessedTicketEntity();
        _item.ticket_charge_id = _cursor.getInt(_cursorIndexOfTicketChargeId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.ticket_id = _cursor.getInt(_cursorIndexOfTicketId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTicketContentSnapshot)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTicketContentSnapshot);
        }
        // The snapshot goes through the same converter that personal_ticket uses. A NULL column
        // arrives as a null string.
        _item.ticket_content_snapshot = __ticketEntityConverter.to(_tmp);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnableMultiplePrice);
        _item.enable_multiple_price = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfLotteryStatus)) {
          _item.lottery_status = null;
        } else {
          _item.lottery_status = _cursor.getString(_cursorIndexOfLotteryStatus);
        }
        if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
          _item.payment_status = null;
        } else {
          _item.payment_status = _cursor.getString(_cursorIndexOfPaymentStatus);
        }
        if (_cursor.isNull(_cursorIndexOfChargeCode)) {
          _item.charge_code = null;
        } else {
          _item.charge_code = _cursor.getString(_cursorIndexOfChargeCode);
        }
        if (_cursor.isNull(_cursorIndexOfChargeCancelKey)) {
          _item.charge_cancel_key = null;
        } else {
          _item.charge_cancel_key = _cursor.getString(_cursorIndexOfChargeCancelKey);
        }
        // payment_limit stays null when the column is NULL, instead of turning into 0.
        if (_cursor.isNull(_cursorIndexOfPaymentLimit)) {
          _item.payment_limit = null;
        } else {
          _item.payment_limit = _cursor.getLong(_cursorIndexOfPaymentLimit);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCanceled);
        // Always false for the rows returned, because the query keeps only canceled = 0.
        _item.canceled = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfEnableExtraSlot);
        _item.enable_extra_slot = _tmp_3 != 0;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfDetails);
        }
        // toDetails receives null for a NULL column, so it decides what a missing details value
        // becomes on the entity.
        _item.details = __ticketUnprocessedTicketDetailConverter.toDetails(_tmp_4);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // This is the same mapping as getUnprocessedAll, restricted to one content id and still ordered
  // by ticket_charge_id.
  @Override
  public List<PersonalUnprocessedTicketEntity> getUnprocessedByContentId(final int contentId) {
    final String _sql = "SELECT * FROM personal_unprocessed_ticket WHERE content_id=? And canceled = 0 order by ticket_charge_id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single argument is bound at index 1, the position of the only ? in the SQL.
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTicketChargeId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_charge_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
      final int _cursorIndexOfTicketContentSnapshot = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_content_snapshot");
      final int _cursorIndexOfEnableMultiplePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_multiple_price");
      final int _cursorIndexOfLotteryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lottery_status");
      final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_status");
      final int _cursorIndexOfChargeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_code");
      final int _cursorIndexOfChargeCancelKey = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_cancel_key");
      final int _cursorIndexOfPaymentLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_limit");
      final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
      final int _cursorIndexOfEnableExtraSlot = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_extra_slot");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final List<PersonalUnprocessedTicketEntity> _result = new ArrayList<PersonalUnprocessedTicketEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PersonalUnprocessedTicketEntity _item;
        _item = new PersonalUnprocessedTicketEntity();
        _item.ticket_charge_id = _cursor.getInt(_cursorIndexOfTicketChargeId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.ticket_id = _cursor.getInt(_cursorIndexOfTicketId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTicketContentSnapshot)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTicketContentSnapshot);
        }
        _item.ticket_content_snapshot = __ticketEntityConverter.to(_tmp);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnableMultiplePrice);
        _item.enable_multiple_price = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfLotteryStatus)) {
          _item.lottery_status = null;
        } else {
          _item.lottery_status = _cursor.getString(_cursorIndexOfLotteryStatus);
        }
        if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
          _item.payment_status = null;
        } else {
          _item.payment_status = _cursor.getString(_cursorIndexOfPaymentStatus);
        }
        if (_cursor.isNull(_cursorIndexOfChargeCode)) {
          _item.charge_code = null;
        } else {
          _item.charge_code = _cursor.getString(_cursorIndexOfChargeCode);
        }
        if (_cursor.isNull(_cursorIndexOfChargeCancelKey)) {
          _item.charge_cancel_key = null;
        } else {
          _item.charge_cancel_key = _cursor.getString(_cursorIndexOfChargeCancelKey);
        }
        if (_cursor.isNull(_cursorIndexOfPaymentLimit)) {
          _item.payment_limit = null;
        } else {
          _item.payment_limit = _cursor.getLong(_cursorIndexOfPaymentLimit);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCanceled);
        _item.canceled = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfEnableExtraSlot);
        _item.enable_extra_slot = _tmp_3 != 0;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfDetails);
        }
        // The details of each row are converted on their own, so a bad value in one row throws for
        // the whole call.
        _item.details = __ticketUnprocessedTicketDetailConverter.toDetails(_tmp_4);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the live unprocessed charge with this ticket_charge_id, or null if none exists or it
  // is canceled.
  @Override
  public PersonalUnprocessedTicketEntity getUnprocessedById(final int ticketChargeId) {
    final String _sql = "SELECT * FROM personal_unprocessed_ticket WHERE ticket_charge_id=? And canceled = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ticketChargeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTicketChargeId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_charge_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
      final int _cursorIndexOfTicketContentSnapshot = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_content_snapshot");
      final int _cursorIndexOfEnableMultiplePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_multiple_price");
      final int _cursorIndexOfLotteryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lottery_status");
      final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_status");
      final int _cursorIndexOfChargeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_code");
      final int _cursorIndexOfChargeCancelKey = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_cancel_key");
      final int _cursorIndexOfPaymentLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_limit");
      final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
      final int _cursorIndexOfEnableExtraSlot = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_extra_slot");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final PersonalUnprocessedTicketEntity _result;
      // Only the first matching row is mapped. An empty result gives null.
      if(_cursor.moveToFirst()) {
        _result = new PersonalUnprocessedTicketEntity();
        _result.ticket_charge_id = _cursor.getInt(_cursorIndexOfTicketChargeId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.ticket_id = _cursor.getInt(_cursorIndexOfTicketId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTicketContentSnapshot)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTicketContentSnapshot);
        }
        _result.ticket_content_snapshot = __ticketEntityConverter.to(_tmp);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnableMultiplePrice);
        _result.enable_multiple_price = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfLotteryStatus)) {
          _result.lottery_status = null;
        } else {
          _result.lottery_status = _cursor.getString(_cursorIndexOfLotteryStatus);
        }
        if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
          _result.payment_status = null;
        } else {
          _result.payment_status = _cursor.getString(_cursorIndexOfPaymentStatus);
        }
        if (_cursor.isNull(_cursorIndexOfChargeCode)) {
          _result.charge_code = null;
        } else {
          _result.charge_code = _cursor.getString(_cursorIndexOfChargeCode);
        }
        if (_cursor.isNull(_cursorIndexOfChargeCancelKey)) {
          _result.charge_cancel_key = null;
        } else {
          _result.charge_cancel_key = _cursor.getString(_cursorIndexOfChargeCancelKey);
        }
        if (_cursor.isNull(_cursorIndexOfPaymentLimit)) {
          _result.payment_limit = null;
        } else {
          _result.payment_limit = _cursor.getLong(_cursorIndexOfPaymentLimit);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCanceled);
        _result.canceled = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfEnableExtraSlot);
        _result.enable_extra_slot = _tmp_3 != 0;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfDetails);
        }
        _result.details = __ticketUnprocessedTicketDetailConverter.toDetails(_tmp_4);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one entity even though several non-canceled charges could share a ticket_id. With no
  // ORDER BY, the query does not fix which of them moveToFirst reaches.
  @Override
  public PersonalUnprocessedTicketEntity getUnprocessedByTicketId(final int ticketId) {
    final String _sql = "SELECT * FROM personal_unprocessed_ticket WHERE ticket_id=? And canceled = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ticketId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTicketChargeId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_charge_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
      final int _cursorIndexOfTicketContentSnapshot = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_content_snapshot");
      final int _cursorIndexOfEnableMultiplePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_multiple_price");
      final int _cursorIndexOfLotteryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lottery_status");
      final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_status");
      final int _cursorIndexOfChargeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_code");
      final int _cursorIndexOfChargeCancelKey = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_cancel_key");
      final int _cursorIndexOfPaymentLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_limit");
      final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
      final int _cursorIndexOfEnableExtraSlot = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_extra_slot");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final PersonalUnprocessedTicketEntity _result;
      // No match, or a match that is canceled, gives null, the same as a ticket id that was never
      // stored.
      if(_cursor.moveToFirst()) {
        _result = new PersonalUnprocessedTicketEntity();
        _result.ticket_charge_id = _cursor.getInt(_cursorIndexOfTicketChargeId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.ticket_id = _cursor.getInt(_cursorIndexOfTicketId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTicketContentSnapshot)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTicketContentSnapshot);
        }
        _result.ticket_content_snapshot = __ticketEntityConverter.to(_tmp);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnableMultiplePrice);
        _result.enable_multiple_price = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfLotteryStatus)) {
          _result.lottery_status = null;
        } else {
          _result.lottery_status = _cursor.getString(_cursorIndexOfLotteryStatus);
        }
        if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
          _result.payment_status = null;
        } else {
          _result.payment_status = _cursor.getString(_cursorIndexOfPaymentStatus);
        }
        if (_cursor.isNull(_cursorIndexOfChargeCode)) {
          _result.charge_code = null;
        } else {
          _result.charge_code = _cursor.getString(_cursorIndexOfChargeCode);
        }
        if (_cursor.isNull(_cursorIndexOfChargeCancelKey)) {
          _result.charge_cancel_key = null;
        } else {
          _result.charge_cancel_key = _cursor.getString(_cursorIndexOfChargeCancelKey);
        }
        if (_cursor.isNull(_cursorIndexOfPaymentLimit)) {
          _result.payment_limit = null;
        } else {
          _result.payment_limit = _cursor.getLong(_cursorIndexOfPaymentLimit);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCanceled);
        _result.canceled = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfEnableExtraSlot);
        _result.enable_extra_slot = _tmp_3 != 0;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfDetails);
        }
        // details is converted last; a conversion failure here throws out of the method after the
        // finally block has freed the cursor and the statement.
        _result.details = __ticketUnprocessedTicketDetailConverter.toDetails(_tmp_4);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every stored profile answer, with no filter and no ORDER BY. The order of the list is
  // therefore whatever SQLite returns.
  @Override
  public List<PersonalTicketProfileEntity> getAllProfiles() {
    final String _sql = "SELECT * FROM personal_ticket_profile";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAnswerMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_method");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      // Profiles have only these three columns, so the mapping needs no nested objects and no
      // boolean handling.
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final List<PersonalTicketProfileEntity> _result = new ArrayList<PersonalTicketProfileEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PersonalTicketProfileEntity _item;
        _item = new PersonalTicketProfileEntity();
        if (_cursor.isNull(_cursorIndexOfAnswerMethod)) {
          _item.answer_method = null;
        } else {
          _item.answer_method = _cursor.getString(_cursorIndexOfAnswerMethod);
        }
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _item.key = null;
        } else {
          _item.key = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfValue);
        }
        // The stored text goes through the profile list converter. A NULL value column reaches it
        // as null.
        _item.value = __ticketProfileListConverter.to(_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up the used discount code of one purchased ticket. This table has no canceled filter, so
  // the first matching row is returned whatever its state, or null if none exists. If several rows
  // share the purchased ticket id, the others are ignored.
  @Override
  public PersonalUsedTicketDiscountCodeEntity getDiscountCode(final int purchasedTicketId) {
    final String _sql = "SELECT * FROM personal_used_ticket_discount_code WHERE purchased_ticket_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The purchased ticket id is the only argument, bound at index 1.
    _statement.bindLong(_argIndex, purchasedTicketId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfPurchasedTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchased_ticket_id");
      final int _cursorIndexOfTicketDiscountCodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_discount_code_id");
      final int _cursorIndexOfTicketDiscountCodeSnapshotCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_discount_code_snapshot_code");
      final int _cursorIndexOfTicketDiscountCodeSnapshotTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_discount_code_snapshot_title");
      final int _cursorIndexOfTicketDiscountCodeSnapshotPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_discount_code_snapshot_price");
      final int _cursorIndexOfUsedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "used_at");
      final PersonalUsedTicketDiscountCodeEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new PersonalUsedTicketDiscountCodeEntity();
        // This is the id that the insert adapter may have let SQLite assign through nullif, read
        // back as an int.
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.purchased_ticket_id = _cursor.getInt(_cursorIndexOfPurchasedTicketId);
        _result.ticket_discount_code_id = _cursor.getInt(_cursorIndexOfTicketDiscountCodeId);
        if (_cursor.isNull(_cursorIndexOfTicketDiscountCodeSnapshotCode)) {
          _result.ticket_discount_code_snapshot_code = null;
        } else {
          _result.ticket_discount_code_snapshot_code = _cursor.getString(_cursorIndexOfTicketDiscountCodeSnapshotCode);
        }
        if (_cursor.isNull(_cursorIndexOfTicketDiscountCodeSnapshotTitle)) {
          _result.ticket_discount_code_snapshot_title = null;
        } else {
          _result.ticket_discount_code_snapshot_title = _cursor.getString(_cursorIndexOfTicketDiscountCodeSnapshotTitle);
        }
        // The price is read with getInt, although it was bound with bindLong; values outside the
        // int range would not read back unchanged.
        _result.ticket_discount_code_snapshot_price = _cursor.getInt(_cursorIndexOfTicketDiscountCodeSnapshotPrice);
        if (_cursor.isNull(_cursorIndexOfUsedAt)) {
          _result.used_at = null;
        } else {
          // used_at stays null when the column is NULL, because of the isNull check above.
          _result.used_at = _cursor.getLong(_cursorIndexOfUsedAt);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Unlike the personal_ticket readers, this applies no canceled filter, so canceled unpaid
  // tickets are included. Rows are ordered by purchased_ticket_id.
  @Override
  public List<PersonalUnpaidTicketEntity> getUnpaidTicketAll() {
    final String _sql = "SELECT * FROM personal_unpaid_ticket ORDER BY purchased_ticket_id asc";
    // The query takes no arguments; the pooled object is returned to the pool in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPurchasedTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchased_ticket_id");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTicketChargeId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_charge_id");
      final int _cursorIndexOfCheckinUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_user_name");
      final int _cursorIndexOfEnableMultiplePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_multiple_price");
      final int _cursorIndexOfTicketMultiplePriceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_multiple_price_id");
      final int _cursorIndexOfTicketMultiplePriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_multiple_price_label");
      final int _cursorIndexOfTicketContentSnapshot = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_content_snapshot");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
      final int _cursorIndexOfCanceledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled_at");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfCancelKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_key");
      final int _cursorIndexOfCancelFee = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_fee");
      final int _cursorIndexOfChargeCancelKey = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_cancel_key");
      final int _cursorIndexOfChargeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_code");
      final int _cursorIndexOfCheckinPeriodStart = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_start");
      final int _cursorIndexOfCheckinPeriodEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_end");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method");
      final int _cursorIndexOfDynamicCheckinPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamic_checkin_period");
      final int _cursorIndexOfCheckinPeriodDays = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_days");
      final int _cursorIndexOfPaymentInfoClientSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_info_client_secret");
      final int _cursorIndexOfPaymentInfoLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_info_limit");
      final int _cursorIndexOfPaymentInfoBankInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_info_bank_info");
      // The list is sized to the row count; it is empty, not null, for an empty table.
      final List<PersonalUnpaidTicketEntity> _result = new ArrayList<PersonalUnpaidTicketEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PersonalUnpaidTicketEntity _item;
        _item = new PersonalUnpaidTicketEntity();
        _item.purchased_ticket_id = _cursor.getInt(_cursorIndexOfPurchasedTicketId);
        _item.ticket_id = _cursor.getInt(_cursorIndexOfTicketId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.ticket_charge_id = _cursor.getInt(_cursorIndexOfTicketChargeId);
        if (_cursor.isNull(_cursorIndexOfCheckinUserName)) {
          _item.checkin_user_name = null;
        } else {
          _item.checkin_user_name = _cursor.getString(_cursorIndexOfCheckinUserName);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnableMultiplePrice);
        _item.enable_multiple_price = _tmp != 0;
        _item.ticket_multiple_price_id = _cursor.getInt(_cursorIndexOfTicketMultiplePriceId);
        if (_cursor.isNull(_cursorIndexOfTicketMultiplePriceLabel)) {
          _item.ticket_multiple_price_label = null;
        } else {
          _item.ticket_multiple_price_label = _cursor.getString(_cursorIndexOfTicketMultiplePriceLabel);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTicketContentSnapshot)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTicketContentSnapshot);
        }
        _item.ticket_content_snapshot = __ticketEntityConverter.to(_tmp_1);
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _item.code = null;
        } else {
          _item.code = _cursor.getString(_cursorIndexOfCode);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCanceled);
        // This flag can be true here, because this query does not filter out canceled rows;
        // callers must check it themselves.
        _item.canceled = _tmp_2 != 0;
        if (_cursor.isNull(_cursorIndexOfCanceledAt)) {
          _item.canceled_at = null;
        } else {
          _item.canceled_at = _cursor.getLong(_cursorIndexOfCanceledAt);
        }
        _item.price = _cursor.getLong(_cursorIndexOfPrice);
        if (_cursor.isNull(_cursorIndexOfCancelKey)) {
          _item.cancel_key = null;
        } else {
          _item.cancel_key = _cursor.getString(_cursorIndexOfCancelKey);
        }
        _item.cancel_fee = _cursor.getLong(_cursorIndexOfCancelFee);
        if (_cursor.isNull(_cursorIndexOfChargeCancelKey)) {
          _item.charge_cancel_key = null;
        } else {
          _item.charge_cancel_key = _cursor.getString(_cursorIndexOfChargeCancelKey);
        }
        if (_cursor.isNull(_cursorIndexOfChargeCode)) {
          _item.charge_code = null;
        } else {
          _item.charge_code = _cursor.getString(_cursorIndexOfChargeCode);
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
        if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
          _item.payment_method = null;
        } else {
          _item.payment_method = _cursor.getString(_cursorIndexOfPaymentMethod);
        }
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDynamicCheckinPeriod);
        _item.dynamic_checkin_period = _tmp_3 != 0;
        _item.checkin_period_days = _cursor.getInt(_cursorIndexOfCheckinPeriodDays);
        final PersonalTicket.PaymentInfo _tmpPaymentInfo;
        // Payment info is rebuilt only when at least one of its three columns holds a value, the
        // same rule the insert adapter relies on.
        if (!(_cursor.isNull(_cursorIndexOfPaymentInfoClientSecret) && _cursor.isNull(_cursorIndexOfPaymentInfoLimit) && _cursor.isNull(_cursorIndexOfPaymentInfoBankInfo))) {
          _tmpPaymentInfo = new PersonalTicket.PaymentInfo();
          if (_cursor.isNull(_cursorIndexOfPaymentInfoClientSecret)) {
            _tmpPaymentInfo.client_secret = null;
          } else {
            _tmpPaymentInfo.client_secret = _cursor.getString(_cursorIndexOfPaymentInfoClientSecret);
          }
          if (_cursor.isNull(_cursorIndexOfPaymentInfoLimit)) {
            _tmpPaymentInfo.limit = null;
          } else {
            _tmpPaymentInfo.limit = _cursor.getLong(_cursorIndexOfPaymentInfoLimit);
          }
          if (_cursor.isNull(_cursorIndexOfPaymentInfoBankInfo)) {
            _tmpPaymentInfo.bank_info = null;
          } else {
            _tmpPaymentInfo.bank_info = _cursor.getString(_cursorIndexOfPaymentInfoBankInfo);
          }
        } else {
          _tmpPaymentInfo = null;
        }
        _item.payment_info = _tmpPaymentInfo;
        _result.add(_item);
      }
      // The list is returned after the loop, and the cursor and query object are freed in the
      // finally block.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all unpaid tickets of one content in purchased_ticket_id order, canceled ones
  // included.
  @Override
  public List<PersonalUnpaidTicketEntity> getUnpaidTicketByContentId(final int contentId) {
    final String _sql = "SELECT * FROM personal_unpaid_ticket WHERE content_id=? ORDER BY purchased_ticket_id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // contentId fills the only ? in the SQL.
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPurchasedTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchased_ticket_id");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTicketChargeId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_charge_id");
      final int _cursorIndexOfCheckinUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_user_name");
      final int _cursorIndexOfEnableMultiplePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_multiple_price");
      final int _cursorIndexOfTicketMultiplePriceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_multiple_price_id");
      final int _cursorIndexOfTicketMultiplePriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_multiple_price_label");
      final int _cursorIndexOfTicketContentSnapshot = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_content_snapshot");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
      final int _cursorIndexOfCanceledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled_at");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfCancelKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_key");
      final int _cursorIndexOfCancelFee = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_fee");
      final int _cursorIndexOfChargeCancelKey = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_cancel_key");
      final int _cursorIndexOfChargeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_code");
      final int _cursorIndexOfCheckinPeriodStart = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_start");
      final int _cursorIndexOfCheckinPeriodEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_end");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method");
      final int _cursorIndexOfDynamicCheckinPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamic_checkin_period");
      final int _cursorIndexOfCheckinPeriodDays = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_days");
      final int _cursorIndexOfPaymentInfoClientSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_info_client_secret");
      final int _cursorIndexOfPaymentInfoLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_info_limit");
      final int _cursorIndexOfPaymentInfoBankInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_info_bank_info");
      final List<PersonalUnpaidTicketEntity> _result = new ArrayList<PersonalUnpaidTicketEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PersonalUnpaidTicketEntity _item;
        _item = new PersonalUnpaidTicketEntity();
        _item.purchased_ticket_id = _cursor.getInt(_cursorIndexOfPurchasedTicketId);
        _item.ticket_id = _cursor.getInt(_cursorIndexOfTicketId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.ticket_charge_id = _cursor.getInt(_cursorIndexOfTicketChargeId);
        if (_cursor.isNull(_cursorIndexOfCheckinUserName)) {
          _item.checkin_user_name = null;
        } else {
          _item.checkin_user_name = _cursor.getString(_cursorIndexOfCheckinUserName);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnableMultiplePrice);
        _item.enable_multiple_price = _tmp != 0;
        _item.ticket_multiple_price_id = _cursor.getInt(_cursorIndexOfTicketMultiplePriceId);
        if (_cursor.isNull(_cursorIndexOfTicketMultiplePriceLabel)) {
          _item.ticket_multiple_price_label = null;
        } else {
          _item.ticket_multiple_price_label = _cursor.getString(_cursorIndexOfTicketMultiplePriceLabel);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTicketContentSnapshot)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTicketContentSnapshot);
        }
        _item.ticket_content_snapshot = __ticketEntityConverter.to(_tmp_1);
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _item.code = null;
        } else {
          _item.code = _cursor.getString(_cursorIndexOfCode);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCanceled);
        // True for canceled rows; this query does not exclude them.
        _item.canceled = _tmp_2 != 0;
        if (_cursor.isNull(_cursorIndexOfCanceledAt)) {
          _item.canceled_at = null;
        } else {
          _item.canceled_at = _cursor.getLong(_cursorIndexOfCanceledAt);
        }
        _item.price = _cursor.getLong(_cursorIndexOfPrice);
        if (_cursor.isNull(_cursorIndexOfCancelKey)) {
          _item.cancel_key = null;
        } else {
          _item.cancel_key = _cursor.getString(_cursorIndexOfCancelKey);
        }
        _item.cancel_fee = _cursor.getLong(_cursorIndexOfCancelFee);
        if (_cursor.isNull(_cursorIndexOfChargeCancelKey)) {
          _item.charge_cancel_key = null;
        } else {
          _item.charge_cancel_key = _cursor.getString(_cursorIndexOfChargeCancelKey);
        }
        if (_cursor.isNull(_cursorIndexOfChargeCode)) {
          _item.charge_code = null;
        } else {
          _item.charge_code = _cursor.getString(_cursorIndexOfChargeCode);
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
        if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
          _item.payment_method = null;
        } else {
          _item.payment_method = _cursor.getString(_cursorIndexOfPaymentMethod);
        }
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDynamicCheckinPeriod);
        _item.dynamic_checkin_period = _tmp_3 != 0;
        _item.checkin_period_days = _cursor.getInt(_cursorIndexOfCheckinPeriodDays);
        final PersonalTicket.PaymentInfo _tmpPaymentInfo;
        if (!(_cursor.isNull(_cursorIndexOfPaymentInfoClientSecret) && _cursor.isNull(_cursorIndexOfPaymentInfoLimit) && _cursor.isNull(_cursorIndexOfPaymentInfoBankInfo))) {
          _tmpPaymentInfo = new PersonalTicket.PaymentInfo();
          if (_cursor.isNull(_cursorIndexOfPaymentInfoClientSecret)) {
            _tmpPaymentInfo.client_secret = null;
          } else {
            _tmpPaymentInfo.client_secret = _cursor.getString(_cursorIndexOfPaymentInfoClientSecret);
          }
          if (_cursor.isNull(_cursorIndexOfPaymentInfoLimit)) {
            _tmpPaymentInfo.limit = null;
          } else {
            _tmpPaymentInfo.limit = _cursor.getLong(_cursorIndexOfPaymentInfoLimit);
          }
          if (_cursor.isNull(_cursorIndexOfPaymentInfoBankInfo)) {
            _tmpPaymentInfo.bank_info = null;
          } else {
            _tmpPaymentInfo.bank_info = _cursor.getString(_cursorIndexOfPaymentInfoBankInfo);
          }
        } else {
          _tmpPaymentInfo = null;
        }
        // Null when all three payment info columns of the row are NULL.
        _item.payment_info = _tmpPaymentInfo;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up an unpaid ticket by purchased_ticket_id without a canceled filter. A canceled row is
  // returned with canceled set to true, and a missing row gives null.
  @Override
  public PersonalUnpaidTicketEntity getUnpaidTicketById(final int purchasedTicketId) {
    final String _sql = "SELECT * FROM personal_unpaid_ticket WHERE purchased_ticket_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, purchasedTicketId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPurchasedTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchased_ticket_id");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTicketChargeId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_charge_id");
      final int _cursorIndexOfCheckinUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_user_name");
      final int _cursorIndexOfEnableMultiplePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_multiple_price");
      final int _cursorIndexOfTicketMultiplePriceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_multiple_price_id");
      final int _cursorIndexOfTicketMultiplePriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_multiple_price_label");
      final int _cursorIndexOfTicketContentSnapshot = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_content_snapshot");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
      final int _cursorIndexOfCanceledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled_at");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfCancelKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_key");
      final int _cursorIndexOfCancelFee = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_fee");
      final int _cursorIndexOfChargeCancelKey = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_cancel_key");
      final int _cursorIndexOfChargeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_code");
      final int _cursorIndexOfCheckinPeriodStart = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_start");
      final int _cursorIndexOfCheckinPeriodEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_end");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method");
      final int _cursorIndexOfDynamicCheckinPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamic_checkin_period");
      final int _cursorIndexOfCheckinPeriodDays = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_days");
      final int _cursorIndexOfPaymentInfoClientSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_info_client_secret");
      final int _cursorIndexOfPaymentInfoLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_info_limit");
      final int _cursorIndexOfPaymentInfoBankInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_info_bank_info");
      final PersonalUnpaidTicketEntity _result;
      // Only the first row is mapped. Payment info is built before the entity, which changes
      // nothing because every value comes from this one row.
      if(_cursor.moveToFirst()) {
        final PersonalTicket.PaymentInfo _tmpPaymentInfo;
        if (!(_cursor.isNull(_cursorIndexOfPaymentInfoClientSecret) && _cursor.isNull(_cursorIndexOfPaymentInfoLimit) && _cursor.isNull(_cursorIndexOfPaymentInfoBankInfo))) {
          _tmpPaymentInfo = new PersonalTicket.PaymentInfo();
          if (_cursor.isNull(_cursorIndexOfPaymentInfoClientSecret)) {
            _tmpPaymentInfo.client_secret = null;
          } else {
            _tmpPaymentInfo.client_secret = _cursor.getString(_cursorIndexOfPaymentInfoClientSecret);
          }
          if (_cursor.isNull(_cursorIndexOfPaymentInfoLimit)) {
            _tmpPaymentInfo.limit = null;
          } else {
            _tmpPaymentInfo.limit = _cursor.getLong(_cursorIndexOfPaymentInfoLimit);
          }
          if (_cursor.isNull(_cursorIndexOfPaymentInfoBankInfo)) {
            _tmpPaymentInfo.bank_info = null;
          } else {
            _tmpPaymentInfo.bank_info = _cursor.getString(_cursorIndexOfPaymentInfoBankInfo);
          }
        } else {
          _tmpPaymentInfo = null;
        }
        _result = new PersonalUnpaidTicketEntity();
        _result.purchased_ticket_id = _cursor.getInt(_cursorIndexOfPurchasedTicketId);
        _result.ticket_id = _cursor.getInt(_cursorIndexOfTicketId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.ticket_charge_id = _cursor.getInt(_cursorIndexOfTicketChargeId);
        if (_cursor.isNull(_cursorIndexOfCheckinUserName)) {
          _result.checkin_user_name = null;
        } else {
          _result.checkin_user_name = _cursor.getString(_cursorIndexOfCheckinUserName);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnableMultiplePrice);
        _result.enable_multiple_price = _tmp != 0;
        _result.ticket_multiple_price_id = _cursor.getInt(_cursorIndexOfTicketMultiplePriceId);
        if (_cursor.isNull(_cursorIndexOfTicketMultiplePriceLabel)) {
          _result.ticket_multiple_price_label = null;
        } else {
          _result.ticket_multiple_price_label = _cursor.getString(_cursorIndexOfTicketMultiplePriceLabel);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTicketContentSnapshot)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTicketContentSnapshot);
        }
        _result.ticket_content_snapshot = __ticketEntityConverter.to(_tmp_1);
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _result.code = null;
        } else {
          _result.code = _cursor.getString(_cursorIndexOfCode);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCanceled);
        // Can be true, because getUnpaidTicketById does not filter canceled rows.
        _result.canceled = _tmp_2 != 0;
        if (_cursor.isNull(_cursorIndexOfCanceledAt)) {
          _result.canceled_at = null;
        } else {
          _result.canceled_at = _cursor.getLong(_cursorIndexOfCanceledAt);
        }
        _result.price = _cursor.getLong(_cursorIndexOfPrice);
        if (_cursor.isNull(_cursorIndexOfCancelKey)) {
          _result.cancel_key = null;
        } else {
          _result.cancel_key = _cursor.getString(_cursorIndexOfCancelKey);
        }
        _result.cancel_fee = _cursor.getLong(_cursorIndexOfCancelFee);
        if (_cursor.isNull(_cursorIndexOfChargeCancelKey)) {
          _result.charge_cancel_key = null;
        } else {
          _result.charge_cancel_key = _cursor.getString(_cursorIndexOfChargeCancelKey);
        }
        if (_cursor.isNull(_cursorIndexOfChargeCode)) {
          _result.charge_code = null;
        } else {
          _result.charge_code = _cursor.getString(_cursorIndexOfChargeCode);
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
        if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
          _result.payment_method = null;
        } else {
          _result.payment_method = _cursor.getString(_cursorIndexOfPaymentMethod);
        }
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDynamicCheckinPeriod);
        _result.dynamic_checkin_period = _tmp_3 != 0;
        _result.checkin_period_days = _cursor.getInt(_cursorIndexOfCheckinPeriodDays);
        _result.payment_info = _tmpPaymentInfo;
      } else {
        // Reached only when no unpaid ticket has this purchased_ticket_id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The only unpaid reader that skips canceled rows. For the same row, getUnpaidTicketById returns
  // it with canceled set to true, while this method returns null. If several live rows share the
  // ticket_id, only the first one SQLite returns is mapped.
  @Override
  public PersonalUnpaidTicketEntity getUnpaidTicketByTicketId(final int ticketId) {
    final String _sql = "SELECT * FROM personal_unpaid_ticket WHERE ticket_id=? And canceled = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // ticketId is bound to the single ?, and canceled = 0 is fixed in the SQL.
    _statement.bindLong(_argIndex, ticketId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPurchasedTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchased_ticket_id");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTicketChargeId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_charge_id");
      final int _cursorIndexOfCheckinUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_user_name");
      final int _cursorIndexOfEnableMultiplePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_multiple_price");
      final int _cursorIndexOfTicketMultiplePriceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_multiple_price_id");
      final int _cursorIndexOfTicketMultiplePriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_multiple_price_label");
      final int _cursorIndexOfTicketContentSnapshot = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_content_snapshot");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
      final int _cursorIndexOfCanceledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled_at");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfCancelKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_key");
      final int _cursorIndexOfCancelFee = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_fee");
      final int _cursorIndexOfChargeCancelKey = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_cancel_key");
      final int _cursorIndexOfChargeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_code");
      final int _cursorIndexOfCheckinPeriodStart = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_start");
      final int _cursorIndexOfCheckinPeriodEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_end");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method");
      final int _cursorIndexOfDynamicCheckinPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamic_checkin_period");
      final int _cursorIndexOfCheckinPeriodDays = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_period_days");
      final int _cursorIndexOfPaymentInfoClientSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_info_client_secret");
      final int _cursorIndexOfPaymentInfoLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_info_limit");
      final int _cursorIndexOfPaymentInfoBankInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_info_bank_info");
      final PersonalUnpaidTicketEntity _result;
      if(_cursor.moveToFirst()) {
        final PersonalTicket.PaymentInfo _tmpPaymentInfo;
        if (!(_cursor.isNull(_cursorIndexOfPaymentInfoClientSecret) && _cursor.isNull(_cursorIndexOfPaymentInfoLimit) && _cursor.isNull(_cursorIndexOfPaymentInfoBankInfo))) {
          _tmpPaymentInfo = new PersonalTicket.PaymentInfo();
          if (_cursor.isNull(_cursorIndexOfPaymentInfoClientSecret)) {
            _tmpPaymentInfo.client_secret = null;
          } else {
            _tmpPaymentInfo.client_secret = _cursor.getString(_cursorIndexOfPaymentInfoClientSecret);
          }
          if (_cursor.isNull(_cursorIndexOfPaymentInfoLimit)) {
            _tmpPaymentInfo.limit = null;
          } else {
            _tmpPaymentInfo.limit = _cursor.getLong(_cursorIndexOfPaymentInfoLimit);
          }
          if (_cursor.isNull(_cursorIndexOfPaymentInfoBankInfo)) {
            _tmpPaymentInfo.bank_info = null;
          } else {
            _tmpPaymentInfo.bank_info = _cursor.getString(_cursorIndexOfPaymentInfoBankInfo);
          }
        } else {
          _tmpPaymentInfo = null;
        }
        _result = new PersonalUnpaidTicketEntity();
        _result.purchased_ticket_id = _cursor.getInt(_cursorIndexOfPurchasedTicketId);
        _result.ticket_id = _cursor.getInt(_cursorIndexOfTicketId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.ticket_charge_id = _cursor.getInt(_cursorIndexOfTicketChargeId);
        if (_cursor.isNull(_cursorIndexOfCheckinUserName)) {
          _result.checkin_user_name = null;
        } else {
          _result.checkin_user_name = _cursor.getString(_cursorIndexOfCheckinUserName);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnableMultiplePrice);
        _result.enable_multiple_price = _tmp != 0;
        _result.ticket_multiple_price_id = _cursor.getInt(_cursorIndexOfTicketMultiplePriceId);
        if (_cursor.isNull(_cursorIndexOfTicketMultiplePriceLabel)) {
          _result.ticket_multiple_price_label = null;
        } else {
          _result.ticket_multiple_price_label = _cursor.getString(_cursorIndexOfTicketMultiplePriceLabel);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTicketContentSnapshot)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTicketContentSnapshot);
        }
        _result.ticket_content_snapshot = __ticketEntityConverter.to(_tmp_1);
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _result.code = null;
        } else {
          _result.code = _cursor.getString(_cursorIndexOfCode);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCanceled);
        // Always false for a returned row, because of the canceled = 0 condition.
        _result.canceled = _tmp_2 != 0;
        if (_cursor.isNull(_cursorIndexOfCanceledAt)) {
          _result.canceled_at = null;
        } else {
          _result.canceled_at = _cursor.getLong(_cursorIndexOfCanceledAt);
        }
        _result.price = _cursor.getLong(_cursorIndexOfPrice);
        if (_cursor.isNull(_cursorIndexOfCancelKey)) {
          _result.cancel_key = null;
        } else {
          _result.cancel_key = _cursor.getString(_cursorIndexOfCancelKey);
        }
        _result.cancel_fee = _cursor.getLong(_cursorIndexOfCancelFee);
        if (_cursor.isNull(_cursorIndexOfChargeCancelKey)) {
          _result.charge_cancel_key = null;
        } else {
          _result.charge_cancel_key = _cursor.getString(_cursorIndexOfChargeCancelKey);
        }
        if (_cursor.isNull(_cursorIndexOfChargeCode)) {
          _result.charge_code = null;
        } else {
          _result.charge_code = _cursor.getString(_cursorIndexOfChargeCode);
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
        if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
          _result.payment_method = null;
        } else {
          _result.payment_method = _cursor.getString(_cursorIndexOfPaymentMethod);
        }
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDynamicCheckinPeriod);
        _result.dynamic_checkin_period = _tmp_3 != 0;
        _result.checkin_period_days = _cursor.getInt(_cursorIndexOfCheckinPeriodDays);
        // The payment info built before the entity is attached last and is null when all three of
        // its columns were NULL.
        _result.payment_info = _tmpPaymentInfo;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because all three converters are created in this class with new. The
  // database builder therefore does not need to be given any converter instances for this DAO.
  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
