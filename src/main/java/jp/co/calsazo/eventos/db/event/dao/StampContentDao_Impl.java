/*
 * Stores, deletes and reads rows of the `stamp_contents` table through Room on the supplied
 * RoomDatabase. The constructor prepares three reusable SQL statements: an insert-or-replace, a
 * delete keyed on `content_id` plus `stamp_id`, and a delete of every row. The write methods reuse
 * those statements, each inside its own transaction. The read methods instead build a pooled query
 * per call, bind its arguments, walk the cursor and map each row into a StampContentsEntity. An
 * image is attached to a row only when at least one of its five image columns holds a value.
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

import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.event.entity.StampContentsEntity;

/**
 * Implements StampContentDao directly against SQLite, converting booleans to integers and
 * flattening the nested ImageObject into five columns inline, so no type converters are needed.
 */
public final class StampContentDao_Impl implements StampContentDao {
  /**
   * Database every statement and query runs against; it also supplies the transaction calls each
   * write method wraps its work in.
   */
  private final RoomDatabase __db;

  /**
   * Reusable insert statement; built once here and shared by every insertContent call on this
   * instance.
   */
  private final EntityInsertionAdapter<StampContentsEntity> __insertionAdapterOfStampContentsEntity;

  /**
   * Reusable delete statement whose row key comes only from an entity's content_id and stamp_id;
   * other fields of the passed entity are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<StampContentsEntity> __deletionAdapterOfStampContentsEntity;

  /**
   * Shared statement that empties the whole table; it must be acquired before use and released
   * afterwards so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWidget;

  /**
   * Only builds the statement holders; no SQL runs until one of the DAO methods is called.
   */
  public StampContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStampContentsEntity = new EntityInsertionAdapter<StampContentsEntity>(__db) {
      // Lists 21 columns and 21 placeholders in the same order that bind fills them. Any column
      // added to the entity needs a matching name, placeholder and bind index here. OR REPLACE
      // means a row that clashes with an existing key overwrites it instead of failing.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `stamp_contents` (`id`,`content_id`,`stamp_id`,`period_visible`,`visible_start_date`,`visible_end_date`,`name`,`description`,`voucher_need_stamp_number`,`priority`,`create_at`,`update_at`,`after_exchanged_description`,`exchange_dialog_message`,`after_exchanged_dialog_message`,`exchange_once`,`imagefile`,`imagewidth`,`imageheight`,`imagemime`,`imagesize`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 21 from one entity. Nullable strings get an explicit NULL, because
      // bindString does not accept a null value.
      @Override
      public void bind(SupportSQLiteStatement stmt, StampContentsEntity value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.stamp_id);
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers map any
        // non-zero value back to true.
        final int _tmp;
        _tmp = value.period_visible ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.visible_start_date == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.visible_start_date);
        }
        if (value.visible_end_date == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.visible_end_date);
        }
        if (value.name == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.name);
        }
        if (value.description == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.description);
        }
        stmt.bindLong(9, value.voucher_need_stamp_number);
        stmt.bindLong(10, value.priority);
        if (value.create_at == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.create_at);
        }
        if (value.update_at == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.update_at);
        }
        if (value.after_exchanged_description == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.after_exchanged_description);
        }
        if (value.exchange_dialog_message == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.exchange_dialog_message);
        }
        if (value.after_exchanged_dialog_message == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.after_exchanged_dialog_message);
        }
        // exchange_once is stored the same way as period_visible: 1 for true, 0 for false.
        final int _tmp_1;
        _tmp_1 = value.exchange_once ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        // The image is flattened into placeholders 17 to 21. A null image writes NULL into all
        // five, which is the pattern the readers test for to restore a null image.
        final ImageObject _tmpImage = value.image;
        // With an image present, width, height and size are always bound as numbers even if they
        // are 0. Such a row reads back with a non-null image even when file and mime are null.
        if (_tmpImage != null) {
          if (_tmpImage.file == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpImage.file);
          }
          stmt.bindLong(18, _tmpImage.width);
          stmt.bindLong(19, _tmpImage.height);
          if (_tmpImage.mime == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpImage.mime);
          }
          stmt.bindLong(21, _tmpImage.size);
        } else {
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
      }
    };
    // Although Room names this adapter for update too, the query it supplies is only a DELETE.
    this.__deletionAdapterOfStampContentsEntity = new EntityDeletionOrUpdateAdapter<StampContentsEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on content_id and stamp_id, not on id, so every row sharing that pair is
        // removed; a pair with no rows deletes nothing and raises no error.
        return "DELETE FROM `stamp_contents` WHERE `content_id` = ? AND `stamp_id` = ?";
      }

      // Only the two key fields are bound; they must match the order of the two placeholders.
      @Override
      public void bind(SupportSQLiteStatement stmt, StampContentsEntity value) {
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.stamp_id);
      }
    };
    // Holds the parameterless statement that removes every row of stamp_contents regardless of
    // content or stamp.
    this.__preparedStmtOfDeleteAllWidget = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM stamp_contents";
        return _query;
      }
    };
  }

  /**
   * Writes all given entities in one transaction, so they are committed together. If any row
   * throws, endTransaction runs without the success mark and the whole batch is rolled back. An
   * empty argument list commits an empty transaction.
   */
  @Override
  public void insertContent(final StampContentsEntity... base) {
    // Raises an error when called from inside a suspending Room transaction, where this blocking
    // call could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStampContentsEntity.insert(base);
      // Marks the work as committed; it must come after the insert so that a failure skips it and
      // the transaction is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      // Always closes the transaction, committing only if setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  /**
   * Removes every row whose content_id and stamp_id equal those of the given entity, inside its
   * own transaction. A failure rolls the delete back.
   */
  @Override
  public void delete(final StampContentsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfStampContentsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the whole table in a single transaction using the shared prepared statement.
   */
  @Override
  public void deleteAllWidget() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the finally block
    // after it ends. This keeps it from leaking even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWidget.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction returns the statement to the holder so the next
      // deleteAllWidget call can reuse it.
      __preparedStmtOfDeleteAllWidget.release(_stmt);
    }
  }

  /**
   * Returns up to limit visible rows for one content_id, ordered by priority and then by name. A
   * row is visible when period_visible is 0, or when period_visible is 1 and now falls inside its
   * window. A null or empty start or end bound leaves that side of the window open.
   */
  @Override
  public List<StampContentsEntity> getAllStampByContentId(final int content_id, final int limit,
      final String now) {
    // Bounds are compared with now as strings, so visible_start_date <= now holds when the stored
    // text sorts at or before now. For example, a start equal to now passes because the test is
    // inclusive. If now is null, both comparisons yield NULL. Then only rows with open bounds, or
    // with period_visible = 0, remain.
    final String _sql = "SELECT * FROM stamp_contents WHERE content_id=? AND ((period_visible = 1 AND (visible_start_date IS NULL OR visible_start_date == '' OR visible_start_date <= ?) AND (visible_end_date IS NULL OR visible_end_date == '' OR visible_end_date >= ?)) OR period_visible = 0) ORDER BY priority ASC, name ASC "
        + " LIMIT? ";
    // The placeholder count must equal the four ? marks in the SQL. The query object comes from a
    // pool and is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    // now fills both the start and the end comparison, so the same value is bound twice, at
    // positions 2 and 3.
    if (now == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, now);
    }
    _argIndex = 3;
    if (now == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, now);
    }
    _argIndex = 4;
    // A limit of 0 returns an empty list, and in SQLite a negative LIMIT means no upper bound.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    // Runs the query outside any explicit transaction; the false flag asks for no cancellation
    // signal handling beyond the default.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop. A missing column throws right away
      // instead of failing partway through the rows.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfStampId = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_id");
      final int _cursorIndexOfPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "period_visible");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfVoucherNeedStampNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_need_stamp_number");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "create_at");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
      final int _cursorIndexOfAfterExchangedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "after_exchanged_description");
      final int _cursorIndexOfExchangeDialogMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange_dialog_message");
      final int _cursorIndexOfAfterExchangedDialogMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "after_exchanged_dialog_message");
      final int _cursorIndexOfExchangeOnce = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange_once");
      final int _cursorIndexOfImagefile = CursorUtil.getColumnIndexOrThrow(_cursor, "imagefile");
      final int _cursorIndexOfImagewidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imagewidth");
      final int _cursorIndexOfImageheight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageheight");
      final int _cursorIndexOfImagemime = CursorUtil.getColumnIndexOrThrow(_cursor, "imagemime");
      final int _cursorIndexOfImagesize = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesize");
      // Presized to the row count, so the list does not grow while the rows are copied in.
      final List<StampContentsEntity> _result = new ArrayList<StampContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StampContentsEntity _item;
        final ImageObject _tmpImage;
        // An image is created unless all five image columns are NULL. A row written with a null
        // image reads back with image == null. A row with any one of the five set gets an
        // ImageObject.
        if (!(_cursor.isNull(_cursorIndexOfImagefile) && _cursor.isNull(_cursorIndexOfImagewidth) && _cursor.isNull(_cursorIndexOfImageheight) && _cursor.isNull(_cursorIndexOfImagemime) && _cursor.isNull(_cursorIndexOfImagesize))) {
            _tmpImage = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfImagefile)) {
            _tmpImage.file = null;
          } else {
            _tmpImage.file = _cursor.getString(_cursorIndexOfImagefile);
          }
          // Width, height and size are read with getInt even when only some image columns hold
          // values.
          _tmpImage.width = _cursor.getInt(_cursorIndexOfImagewidth);
          _tmpImage.height = _cursor.getInt(_cursorIndexOfImageheight);
          if (_cursor.isNull(_cursorIndexOfImagemime)) {
            _tmpImage.mime = null;
          } else {
            _tmpImage.mime = _cursor.getString(_cursorIndexOfImagemime);
          }
          _tmpImage.size = _cursor.getInt(_cursorIndexOfImagesize);
        }  else  {
            _tmpImage = null;
          }
        // The entity is built after the image so the finished image can be attached at the end of
        // the mapping.
        _item = new StampContentsEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final int _tmpContent_id;
        _tmpContent_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.content_id = _tmpContent_id;
        final int _tmpStamp_id;
        _tmpStamp_id = _cursor.getInt(_cursorIndexOfStampId);
        _item.stamp_id = _tmpStamp_id;
        final boolean _tmpPeriod_visible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPeriodVisible);
        // Any non-zero stored value maps to true, the reverse of the 1/0 encoding used on insert.
        _tmpPeriod_visible = _tmp != 0;
        _item.period_visible = _tmpPeriod_visible;
        // Each nullable text column is checked with isNull first, so NULL becomes a Java null
        // rather than being read through getString.
        if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
          _item.visible_start_date = null;
        } else {
          _item.visible_start_date = _cursor.getString(_cursorIndexOfVisibleStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
          _item.visible_end_date = null;
        } else {
          _item.visible_end_date = _cursor.getString(_cursorIndexOfVisibleEndDate);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        final int _tmpVoucher_need_stamp_number;
        _tmpVoucher_need_stamp_number = _cursor.getInt(_cursorIndexOfVoucherNeedStampNumber);
        _item.voucher_need_stamp_number = _tmpVoucher_need_stamp_number;
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item.priority = _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _item.create_at = null;
        } else {
          _item.create_at = _cursor.getString(_cursorIndexOfCreateAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
          _item.update_at = null;
        } else {
          _item.update_at = _cursor.getString(_cursorIndexOfUpdateAt);
        }
        if (_cursor.isNull(_cursorIndexOfAfterExchangedDescription)) {
          _item.after_exchanged_description = null;
        } else {
          _item.after_exchanged_description = _cursor.getString(_cursorIndexOfAfterExchangedDescription);
        }
        if (_cursor.isNull(_cursorIndexOfExchangeDialogMessage)) {
          _item.exchange_dialog_message = null;
        } else {
          _item.exchange_dialog_message = _cursor.getString(_cursorIndexOfExchangeDialogMessage);
        }
        if (_cursor.isNull(_cursorIndexOfAfterExchangedDialogMessage)) {
          _item.after_exchanged_dialog_message = null;
        } else {
          _item.after_exchanged_dialog_message = _cursor.getString(_cursorIndexOfAfterExchangedDialogMessage);
        }
        final boolean _tmpExchange_once;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfExchangeOnce);
        _tmpExchange_once = _tmp_1 != 0;
        _item.exchange_once = _tmpExchange_once;
        // Attaches either the image built above or null, following the all-columns-NULL rule.
        _item.image = _tmpImage;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even when mapping throws, so pooled query
      // objects are not lost.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same visibility filter and ordering as the overload above, but with no LIMIT, so every
   * matching row for content_id is returned.
   */
  @Override
  public List<StampContentsEntity> getAllStampByContentId(final int content_id,
      final String now) {
    // There are only three placeholders here: content_id, and now used twice for the start and end
    // bounds.
    final String _sql = "SELECT * FROM stamp_contents WHERE content_id=? AND ((period_visible = 1 AND (visible_start_date IS NULL OR visible_start_date == '' OR visible_start_date <= ?) AND (visible_end_date IS NULL OR visible_end_date == '' OR visible_end_date >= ?)) OR period_visible = 0)  ORDER BY priority ASC, name ASC";
    // The argument count of 3 matches the three ? marks, unlike the four of the limited overload.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    if (now == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, now);
    }
    _argIndex = 3;
    // now is bound a second time for the end-date comparison; a null now makes both date tests
    // yield NULL.
    if (now == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, now);
    }
    __db.assertNotSuspendingTransaction();
    // Rows come back already sorted by priority and then name, because the SQL applies the ORDER
    // BY.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfStampId = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_id");
      final int _cursorIndexOfPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "period_visible");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfVoucherNeedStampNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_need_stamp_number");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "create_at");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
      final int _cursorIndexOfAfterExchangedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "after_exchanged_description");
      final int _cursorIndexOfExchangeDialogMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange_dialog_message");
      final int _cursorIndexOfAfterExchangedDialogMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "after_exchanged_dialog_message");
      final int _cursorIndexOfExchangeOnce = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange_once");
      final int _cursorIndexOfImagefile = CursorUtil.getColumnIndexOrThrow(_cursor, "imagefile");
      final int _cursorIndexOfImagewidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imagewidth");
      final int _cursorIndexOfImageheight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageheight");
      final int _cursorIndexOfImagemime = CursorUtil.getColumnIndexOrThrow(_cursor, "imagemime");
      final int _cursorIndexOfImagesize = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesize");
      // Holds one mapped entity per cursor row, in the order the query returned them.
      final List<StampContentsEntity> _result = new ArrayList<StampContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StampContentsEntity _item;
        final ImageObject _tmpImage;
        // Builds an image only if at least one image column is non-NULL; a row with all five NULL
        // gets image == null.
        if (!(_cursor.isNull(_cursorIndexOfImagefile) && _cursor.isNull(_cursorIndexOfImagewidth) && _cursor.isNull(_cursorIndexOfImageheight) && _cursor.isNull(_cursorIndexOfImagemime) && _cursor.isNull(_cursorIndexOfImagesize))) {
            _tmpImage = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfImagefile)) {
            _tmpImage.file = null;
          } else {
            _tmpImage.file = _cursor.getString(_cursorIndexOfImagefile);
          }
          _tmpImage.width = _cursor.getInt(_cursorIndexOfImagewidth);
          _tmpImage.height = _cursor.getInt(_cursorIndexOfImageheight);
          if (_cursor.isNull(_cursorIndexOfImagemime)) {
            _tmpImage.mime = null;
          } else {
            _tmpImage.mime = _cursor.getString(_cursorIndexOfImagemime);
          }
          _tmpImage.size = _cursor.getInt(_cursorIndexOfImagesize);
        }  else  {
            _tmpImage = null;
          }
        // Every scalar column is copied below; boolean columns are decoded from their integer
        // form.
        _item = new StampContentsEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final int _tmpContent_id;
        _tmpContent_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.content_id = _tmpContent_id;
        final int _tmpStamp_id;
        _tmpStamp_id = _cursor.getInt(_cursorIndexOfStampId);
        _item.stamp_id = _tmpStamp_id;
        final boolean _tmpPeriod_visible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPeriodVisible);
        _tmpPeriod_visible = _tmp != 0;
        _item.period_visible = _tmpPeriod_visible;
        if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
          _item.visible_start_date = null;
        } else {
          _item.visible_start_date = _cursor.getString(_cursorIndexOfVisibleStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
          _item.visible_end_date = null;
        } else {
          _item.visible_end_date = _cursor.getString(_cursorIndexOfVisibleEndDate);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        final int _tmpVoucher_need_stamp_number;
        _tmpVoucher_need_stamp_number = _cursor.getInt(_cursorIndexOfVoucherNeedStampNumber);
        _item.voucher_need_stamp_number = _tmpVoucher_need_stamp_number;
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item.priority = _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _item.create_at = null;
        } else {
          _item.create_at = _cursor.getString(_cursorIndexOfCreateAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
          _item.update_at = null;
        } else {
          _item.update_at = _cursor.getString(_cursorIndexOfUpdateAt);
        }
        if (_cursor.isNull(_cursorIndexOfAfterExchangedDescription)) {
          _item.after_exchanged_description = null;
        } else {
          _item.after_exchanged_description = _cursor.getString(_cursorIndexOfAfterExchangedDescription);
        }
        if (_cursor.isNull(_cursorIndexOfExchangeDialogMessage)) {
          _item.exchange_dialog_message = null;
        } else {
          _item.exchange_dialog_message = _cursor.getString(_cursorIndexOfExchangeDialogMessage);
        }
        if (_cursor.isNull(_cursorIndexOfAfterExchangedDialogMessage)) {
          _item.after_exchanged_dialog_message = null;
        } else {
          _item.after_exchanged_dialog_message = _cursor.getString(_cursorIndexOfAfterExchangedDialogMessage);
        }
        final boolean _tmpExchange_once;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfExchangeOnce);
        _tmpExchange_once = _tmp_1 != 0;
        _item.exchange_once = _tmpExchange_once;
        // The image is attached last, after every other field of the row has been filled.
        _item.image = _tmpImage;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Always frees the cursor and returns the pooled query, even if mapping fails.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row whose content_id and stamp_id match, or null when none does. No ORDER BY is
   * given, so if several rows share the pair, which one comes first is not fixed by this query.
   */
  @Override
  public StampContentsEntity getContentByStampId(final int content_id, final int stamp_id) {
    final String _sql = "SELECT * FROM stamp_contents WHERE content_id=? AND stamp_id=? ";
    // Two placeholders, bound in order to content_id and then stamp_id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, stamp_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfStampId = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_id");
      final int _cursorIndexOfPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "period_visible");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfVoucherNeedStampNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_need_stamp_number");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "create_at");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
      final int _cursorIndexOfAfterExchangedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "after_exchanged_description");
      final int _cursorIndexOfExchangeDialogMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange_dialog_message");
      final int _cursorIndexOfAfterExchangedDialogMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "after_exchanged_dialog_message");
      final int _cursorIndexOfExchangeOnce = CursorUtil.getColumnIndexOrThrow(_cursor, "exchange_once");
      final int _cursorIndexOfImagefile = CursorUtil.getColumnIndexOrThrow(_cursor, "imagefile");
      final int _cursorIndexOfImagewidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imagewidth");
      final int _cursorIndexOfImageheight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageheight");
      final int _cursorIndexOfImagemime = CursorUtil.getColumnIndexOrThrow(_cursor, "imagemime");
      final int _cursorIndexOfImagesize = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesize");
      final StampContentsEntity _result;
      // Only the first cursor row is read; an empty result skips the mapping and returns null.
      if(_cursor.moveToFirst()) {
        final ImageObject _tmpImage;
        // Same image rule as the list queries: all five image columns NULL gives a null image.
        if (!(_cursor.isNull(_cursorIndexOfImagefile) && _cursor.isNull(_cursorIndexOfImagewidth) && _cursor.isNull(_cursorIndexOfImageheight) && _cursor.isNull(_cursorIndexOfImagemime) && _cursor.isNull(_cursorIndexOfImagesize))) {
            _tmpImage = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfImagefile)) {
            _tmpImage.file = null;
          } else {
            _tmpImage.file = _cursor.getString(_cursorIndexOfImagefile);
          }
          _tmpImage.width = _cursor.getInt(_cursorIndexOfImagewidth);
          _tmpImage.height = _cursor.getInt(_cursorIndexOfImageheight);
          if (_cursor.isNull(_cursorIndexOfImagemime)) {
            _tmpImage.mime = null;
          } else {
            _tmpImage.mime = _cursor.getString(_cursorIndexOfImagemime);
          }
          _tmpImage.size = _cursor.getInt(_cursorIndexOfImagesize);
        }  else  {
            _tmpImage = null;
          }
        // Unlike the list queries, fields are assigned straight from the cursor without temporary
        // variables; the result is the same mapping.
        _result = new StampContentsEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.stamp_id = _cursor.getInt(_cursorIndexOfStampId);
        final boolean _tmpPeriod_visible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPeriodVisible);
        _tmpPeriod_visible = _tmp != 0;
        // A stored 0 becomes false and any other value becomes true.
        _result.period_visible = _tmpPeriod_visible;
        if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
          _result.visible_start_date = null;
        } else {
          _result.visible_start_date = _cursor.getString(_cursorIndexOfVisibleStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
          _result.visible_end_date = null;
        } else {
          _result.visible_end_date = _cursor.getString(_cursorIndexOfVisibleEndDate);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _result.description = null;
        } else {
          _result.description = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.voucher_need_stamp_number = _cursor.getInt(_cursorIndexOfVoucherNeedStampNumber);
        _result.priority = _cursor.getInt(_cursorIndexOfPriority);
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _result.create_at = null;
        } else {
          _result.create_at = _cursor.getString(_cursorIndexOfCreateAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
          _result.update_at = null;
        } else {
          _result.update_at = _cursor.getString(_cursorIndexOfUpdateAt);
        }
        if (_cursor.isNull(_cursorIndexOfAfterExchangedDescription)) {
          _result.after_exchanged_description = null;
        } else {
          _result.after_exchanged_description = _cursor.getString(_cursorIndexOfAfterExchangedDescription);
        }
        if (_cursor.isNull(_cursorIndexOfExchangeDialogMessage)) {
          _result.exchange_dialog_message = null;
        } else {
          _result.exchange_dialog_message = _cursor.getString(_cursorIndexOfExchangeDialogMessage);
        }
        if (_cursor.isNull(_cursorIndexOfAfterExchangedDialogMessage)) {
          _result.after_exchanged_dialog_message = null;
        } else {
          _result.after_exchanged_dialog_message = _cursor.getString(_cursorIndexOfAfterExchangedDialogMessage);
        }
        final boolean _tmpExchange_once;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfExchangeOnce);
        _tmpExchange_once = _tmp_1 != 0;
        _result.exchange_once = _tmpExchange_once;
        // Attaches the image or null decided at the start of this row's mapping.
        _result.image = _tmpImage;
      } else {
        // No matching row: callers get null, not an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      // Runs whether a row was found or not, closing the cursor and returning the query to its
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because all value conversions in this class are written inline.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
