/*
 * Stores, deletes and reads rows of the `coupon` table for `CouponDao`, mapping each row to a
 * `CouponEntity` whose key columns sit on the entity and whose other ten columns sit on a nested
 * `Items` object. The constructor prepares three reusable write paths (insert-or-replace, delete
 * by `pk_id`, delete all), and each write method wraps one of them in its own transaction. The
 * read methods bind arguments into a pooled `RoomSQLiteQuery`, walk the cursor and copy columns
 * into entities. They always close the cursor and release the query in `finally`. The two filtered
 * queries share one visibility rule: `is_visible` must be 1, and the row is kept either when
 * `visible_period` is 0 or when its start/end text window contains the current time.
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

import jp.co.calsazo.eventos.db.event.entity.CouponEntity;
import jp.co.calsazo.eventos.db.event.entity.CouponEntity.Items;

/**
 * Every method runs synchronously on the calling thread against the `RoomDatabase` passed to the
 * constructor. None of them returns observable or asynchronous results, so callers must keep them
 * off any thread that forbids blocking database work.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CouponDao_Impl implements CouponDao {
  // Shared database handle. It supplies transactions, query execution and the thread check used by
  // every method below.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by `insert`, so the INSERT text and its binding logic
  // are not rebuilt per call.
  private final EntityInsertionAdapter<CouponEntity> __insertionAdapterOfCouponEntity;

  // Used only by `delete`. Its statement matches rows by `pk_id` alone.
  private final EntityDeletionOrUpdateAdapter<CouponEntity> __deletionAdapterOfCouponEntity;

  // Reusable prepared statement for `deleteAll`. It is borrowed and handed back on each call
  // rather than compiled each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // All three adapters are created here and bound to the same database, so the DAO needs no
  // further setup before its first call.
  public CouponDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCouponEntity = new EntityInsertionAdapter<CouponEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides on a unique or primary key is replaced rather than
        // causing a failure. `nullif(?, 0)` turns a `pk_id` of 0 into NULL. For an integer primary
        // key this lets SQLite pick a new rowid, so a fresh entity with `pk_id` 0 is added as a
        // new row instead of overwriting row 0.
        return "INSERT OR REPLACE INTO `coupon` (`pk_id`,`content_id`,`coupon_id`,`priority`,`is_visible`,`coupon_name`,`description`,`detail_description`,`after_use_image`,`before_use_image`,`visible_start_date`,`visible_end_date`,`visible_period`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CouponEntity value) {
        // Placeholders are numbered in the same order as the column list in `createQuery`.
        // Reordering either side without the other would write values into the wrong columns.
        stmt.bindLong(1, value.pk_id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.coupon_id);
        // When `items` is non-null, `is_visible` and `visible_period` are always bound as 0 or 1.
        // Such a row therefore never has all ten `Items` columns NULL, and reading it back yields
        // a non-null `items`.
        if (value.items != null) {
          stmt.bindLong(4, value.items.priority);
        final int _tmp;
          // Booleans are stored as integers: true becomes 1 and false becomes 0. This matches the
          // `is_visible = 1` and `visible_period = 0` tests in the filtered queries.
          _tmp = value.items.is_visible ? 1 : 0;
          stmt.bindLong(5, _tmp);
          // Each nullable string is checked before binding. A null field is written as SQL NULL,
          // which the queries' `is null` tests treat as an open start or end of the window.
          if (value.items.coupon_name == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, value.items.coupon_name);
          }
          if (value.items.description == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, value.items.description);
          }
          if (value.items.detail_description == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, value.items.detail_description);
          }
          if (value.items.after_use_image == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, value.items.after_use_image);
          }
          if (value.items.before_use_image == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, value.items.before_use_image);
          }
          if (value.items.visible_start_date == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, value.items.visible_start_date);
          }
          if (value.items.visible_end_date == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, value.items.visible_end_date);
          }
          final int _tmp_1;
          _tmp_1 = value.items.visible_period ? 1 : 0;
          stmt.bindLong(13, _tmp_1);
        } else {
          // A null `items` is written as NULL in all ten dependent columns. The readers map
          // exactly that all-NULL pattern back to a null `items`, so the null round-trips.
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
      }
    };
    this.__deletionAdapterOfCouponEntity = new EntityDeletionOrUpdateAdapter<CouponEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key is used, so the other fields of the passed entity can be stale or
        // empty without affecting which row is removed.
        return "DELETE FROM `coupon` WHERE `pk_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CouponEntity value) {
        stmt.bindLong(1, value.pk_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every coupon for every `content_id` is removed.
        final String _query = "DELETE FROM coupon";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CouponEntity... coupon) {
    // Fails fast if called from inside a suspending (coroutine) transaction, where this blocking
    // call would run outside that transaction's context.
    __db.assertNotSuspendingTransaction();
    // All entities in the varargs array go into one transaction. Either every row is written or,
    // if any insert throws, none are, because `setTransactionSuccessful` is then never reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCouponEntity.insert(coupon);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CouponEntity coupon) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the single row whose `pk_id` matches. The count of affected rows is discarded, so
      // deleting a row that no longer exists passes silently.
      __deletionAdapterOfCouponEntity.handle(coupon);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released in `finally`, so it goes
    // back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after `endTransaction` so the statement stays held for the whole transaction. A
      // later `deleteAll` can then reuse it instead of compiling a new one.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<CouponEntity> getAll() {
    final String _sql = "SELECT * FROM coupon";
    // The second argument is the number of bound parameters. It is 0 here because the SQL has no
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved once before the loop and reused for every row. A missing
      // column throws here instead of returning wrong data.
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfCouponName = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDetailDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_description");
      final int _cursorIndexOfAfterUseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "after_use_image");
      final int _cursorIndexOfBeforeUseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "before_use_image");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfVisiblePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_period");
      // The list is pre-sized to the row count. An empty table gives an empty list, never null.
      final List<CouponEntity> _result = new ArrayList<CouponEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CouponEntity _item;
        final Items _tmpItems;
        // `items` is left null only when all ten dependent columns are NULL. If even one holds a
        // value, a full `Items` object is built and the NULL string columns stay null inside it.
        if (_cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfIsVisible) && _cursor.isNull(_cursorIndexOfCouponName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfDetailDescription) && _cursor.isNull(_cursorIndexOfAfterUseImage) && _cursor.isNull(_cursorIndexOfBeforeUseImage) && _cursor.isNull(_cursorIndexOfVisibleStartDate) && _cursor.isNull(_cursorIndexOfVisibleEndDate) && _cursor.isNull(_cursorIndexOfVisiblePeriod)) {
          _tmpItems = null;
        } else {
          _tmpItems = new Items();
          // `priority` and the two booleans are read without their own NULL checks. Any non-zero
          // integer in a flag column counts as true.
          _tmpItems.priority = _cursor.getInt(_cursorIndexOfPriority);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
          _tmpItems.is_visible = _tmp != 0;
          if (_cursor.isNull(_cursorIndexOfCouponName)) {
            _tmpItems.coupon_name = null;
          } else {
            _tmpItems.coupon_name = _cursor.getString(_cursorIndexOfCouponName);
          }
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpItems.description = null;
          } else {
            _tmpItems.description = _cursor.getString(_cursorIndexOfDescription);
          }
          if (_cursor.isNull(_cursorIndexOfDetailDescription)) {
            _tmpItems.detail_description = null;
          } else {
            _tmpItems.detail_description = _cursor.getString(_cursorIndexOfDetailDescription);
          }
          if (_cursor.isNull(_cursorIndexOfAfterUseImage)) {
            _tmpItems.after_use_image = null;
          } else {
            _tmpItems.after_use_image = _cursor.getString(_cursorIndexOfAfterUseImage);
          }
          if (_cursor.isNull(_cursorIndexOfBeforeUseImage)) {
            _tmpItems.before_use_image = null;
          } else {
            _tmpItems.before_use_image = _cursor.getString(_cursorIndexOfBeforeUseImage);
          }
          if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
            _tmpItems.visible_start_date = null;
          } else {
            _tmpItems.visible_start_date = _cursor.getString(_cursorIndexOfVisibleStartDate);
          }
          if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
            _tmpItems.visible_end_date = null;
          } else {
            _tmpItems.visible_end_date = _cursor.getString(_cursorIndexOfVisibleEndDate);
          }
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfVisiblePeriod);
          _tmpItems.visible_period = _tmp_1 != 0;
        }
        // Key fields come straight from the row, whatever `items` turned out to be, so every
        // returned entity has its `pk_id`, `content_id` and `coupon_id` set.
        _item = new CouponEntity();
        _item.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.coupon_id = _cursor.getInt(_cursorIndexOfCouponId);
        _item.items = _tmpItems;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and returning the pooled query happen on every exit path, including a
      // throw from a missing column.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCountByContentId(final int content_id) {
    // AND binds tighter than OR, so a row passes when `visible_period` is 0, or when both the
    // start test and the end test hold. The window uses SQLite's `CURRENT_TIMESTAMP`, which is UTC
    // text in the form `YYYY-MM-DD HH:MM:SS`, and compares it as text. Stored dates therefore
    // order correctly only in that same form. Example: with `is_visible` 1, `visible_period` 1, a
    // start in the past and a NULL end, the row is counted.
    final String _sql = "SELECT count(*) FROM coupon WHERE content_id=? and is_visible = 1 and (visible_period = 0 OR (visible_start_date is null OR (visible_start_date <= CURRENT_TIMESTAMP)) and (visible_end_date is null OR (visible_end_date > CURRENT_TIMESTAMP)))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // `count(*)` yields one row, so the fallback to 0 only covers a cursor that unexpectedly
      // comes back empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CouponEntity> getByContentId(final int content_id, final String now) {
    // This is the same filter as `getCountByContentId`, except that the caller's `now` text
    // replaces `CURRENT_TIMESTAMP`. To get matching results from both methods, `now` must use the
    // same UTC `YYYY-MM-DD HH:MM:SS` form. The end bound is exclusive: a row whose end equals
    // `now` is dropped. Results are sorted by ascending priority, with `coupon_id` breaking ties.
    final String _sql = "SELECT * FROM coupon WHERE content_id=? and is_visible = 1 and (visible_period = 0 OR (visible_start_date is null OR (visible_start_date <= ?)) and (visible_end_date is null OR (visible_end_date > ?))) order by priority asc, coupon_id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    // A null `now` is bound as NULL in both slots. Any comparison with NULL is not true, so a row
    // with `visible_period` non-zero then passes only if both its start and end are NULL.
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfCouponName = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDetailDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_description");
      final int _cursorIndexOfAfterUseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "after_use_image");
      final int _cursorIndexOfBeforeUseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "before_use_image");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfVisiblePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_period");
      // Rows are added in cursor order, so the list keeps the priority-then-`coupon_id` ordering
      // from the SQL.
      final List<CouponEntity> _result = new ArrayList<CouponEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CouponEntity _item;
        final Items _tmpItems;
        // The mapping is the same as in `getAll`. A row with all ten dependent columns NULL gets a
        // null `items`; any other row gets a filled one.
        if (_cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfIsVisible) && _cursor.isNull(_cursorIndexOfCouponName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfDetailDescription) && _cursor.isNull(_cursorIndexOfAfterUseImage) && _cursor.isNull(_cursorIndexOfBeforeUseImage) && _cursor.isNull(_cursorIndexOfVisibleStartDate) && _cursor.isNull(_cursorIndexOfVisibleEndDate) && _cursor.isNull(_cursorIndexOfVisiblePeriod)) {
          _tmpItems = null;
        } else {
          _tmpItems = new Items();
          _tmpItems.priority = _cursor.getInt(_cursorIndexOfPriority);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
          _tmpItems.is_visible = _tmp != 0;
          if (_cursor.isNull(_cursorIndexOfCouponName)) {
            _tmpItems.coupon_name = null;
          } else {
            _tmpItems.coupon_name = _cursor.getString(_cursorIndexOfCouponName);
          }
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpItems.description = null;
          } else {
            _tmpItems.description = _cursor.getString(_cursorIndexOfDescription);
          }
          if (_cursor.isNull(_cursorIndexOfDetailDescription)) {
            _tmpItems.detail_description = null;
          } else {
            _tmpItems.detail_description = _cursor.getString(_cursorIndexOfDetailDescription);
          }
          if (_cursor.isNull(_cursorIndexOfAfterUseImage)) {
            _tmpItems.after_use_image = null;
          } else {
            _tmpItems.after_use_image = _cursor.getString(_cursorIndexOfAfterUseImage);
          }
          if (_cursor.isNull(_cursorIndexOfBeforeUseImage)) {
            _tmpItems.before_use_image = null;
          } else {
            _tmpItems.before_use_image = _cursor.getString(_cursorIndexOfBeforeUseImage);
          }
          if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
            _tmpItems.visible_start_date = null;
          } else {
            _tmpItems.visible_start_date = _cursor.getString(_cursorIndexOfVisibleStartDate);
          }
          if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
            _tmpItems.visible_end_date = null;
          } else {
            _tmpItems.visible_end_date = _cursor.getString(_cursorIndexOfVisibleEndDate);
          }
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfVisiblePeriod);
          _tmpItems.visible_period = _tmp_1 != 0;
        }
        _item = new CouponEntity();
        _item.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.coupon_id = _cursor.getInt(_cursorIndexOfCouponId);
        _item.items = _tmpItems;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CouponEntity getById(final int coupon_id) {
    // No visibility filter is applied here, so a hidden or out-of-window coupon is still returned
    // by its id.
    final String _sql = "SELECT * FROM coupon WHERE coupon_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, coupon_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfCouponName = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDetailDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_description");
      final int _cursorIndexOfAfterUseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "after_use_image");
      final int _cursorIndexOfBeforeUseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "before_use_image");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfVisiblePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_period");
      final CouponEntity _result;
      // Only the first row is mapped. If several rows share this `coupon_id`, the one returned
      // depends on the order SQLite yields them in, since the SQL has no ORDER BY.
      if(_cursor.moveToFirst()) {
        final Items _tmpItems;
        if (_cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfIsVisible) && _cursor.isNull(_cursorIndexOfCouponName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfDetailDescription) && _cursor.isNull(_cursorIndexOfAfterUseImage) && _cursor.isNull(_cursorIndexOfBeforeUseImage) && _cursor.isNull(_cursorIndexOfVisibleStartDate) && _cursor.isNull(_cursorIndexOfVisibleEndDate) && _cursor.isNull(_cursorIndexOfVisiblePeriod)) {
          _tmpItems = null;
        } else {
          _tmpItems = new Items();
          _tmpItems.priority = _cursor.getInt(_cursorIndexOfPriority);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
          _tmpItems.is_visible = _tmp != 0;
          if (_cursor.isNull(_cursorIndexOfCouponName)) {
            _tmpItems.coupon_name = null;
          } else {
            _tmpItems.coupon_name = _cursor.getString(_cursorIndexOfCouponName);
          }
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpItems.description = null;
          } else {
            _tmpItems.description = _cursor.getString(_cursorIndexOfDescription);
          }
          if (_cursor.isNull(_cursorIndexOfDetailDescription)) {
            _tmpItems.detail_description = null;
          } else {
            _tmpItems.detail_description = _cursor.getString(_cursorIndexOfDetailDescription);
          }
          if (_cursor.isNull(_cursorIndexOfAfterUseImage)) {
            _tmpItems.after_use_image = null;
          } else {
            _tmpItems.after_use_image = _cursor.getString(_cursorIndexOfAfterUseImage);
          }
          if (_cursor.isNull(_cursorIndexOfBeforeUseImage)) {
            _tmpItems.before_use_image = null;
          } else {
            _tmpItems.before_use_image = _cursor.getString(_cursorIndexOfBeforeUseImage);
          }
          if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
            _tmpItems.visible_start_date = null;
          } else {
            _tmpItems.visible_start_date = _cursor.getString(_cursorIndexOfVisibleStartDate);
          }
          if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
            _tmpItems.visible_end_date = null;
          } else {
            _tmpItems.visible_end_date = _cursor.getString(_cursorIndexOfVisibleEndDate);
          }
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfVisiblePeriod);
          _tmpItems.visible_period = _tmp_1 != 0;
        }
        _result = new CouponEntity();
        _result.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.coupon_id = _cursor.getInt(_cursorIndexOfCouponId);
        _result.items = _tmpItems;
      } else {
        // No matching row gives null rather than an empty entity, so callers must check the result
        // before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every column maps to a primitive, boolean or String that is bound and read directly, so no
  // type converters are needed and the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
