/*
 * Stores and queries event schedule data in SQLite through a RoomDatabase: two tables holding one
 * text payload per content_id, a contents table of titled and dated entries, and a table linking
 * schedule ids to booth ids. Writes go through insertion adapters and shared DELETE statements
 * that the constructor builds once for reuse, and each write runs in its own transaction. Reads
 * borrow a pooled query, bind arguments in placeholder order, map cursor rows to entities or count
 * models, and close the cursor and release the query in finally. Most contents reads keep only
 * rows whose visibility window contains the caller's now.
 */
package jp.co.calsazo.eventos.db.event.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.ScheduleBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleBoothRefEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleSearchEntity;
import jp.co.calsazo.eventos.model.event.TagCountModel;

/**
 * Each instance method runs synchronously on the calling thread and starts by asserting it is not
 * inside a suspending transaction. Instances keep no per-call state; the fields below are all
 * built in the constructor and reused by every later call.
 */
public final class ScheduleDao_Impl implements ScheduleDao {
  /**
   * Database passed to the constructor; the adapters, shared statements and pooled queries all run
   * against it, and its transaction calls bracket every write below.
   */
  private final RoomDatabase __db;

  /**
   * Insert helper for schedule_base; insertBase sends every entity of a call through this one
   * adapter, which compiles its INSERT OR REPLACE once and then reuses it.
   */
  private final EntityInsertionAdapter<ScheduleBaseEntity> __insertionAdapterOfScheduleBaseEntity;

  /**
   * Same role as the base adapter but for schedule_search, whose column list and binding have the
   * same two-column shape.
   */
  private final EntityInsertionAdapter<ScheduleSearchEntity> __insertionAdapterOfScheduleSearchEntity;

  /**
   * Insert helper for schedule_contents; its bind method must keep placeholders 1 to 15 aligned
   * with the column list in its SQL.
   */
  private final EntityInsertionAdapter<ScheduleContentsEntity> __insertionAdapterOfScheduleContentsEntity;

  /**
   * Insert helper for schedule_booth_relations, binding only the two integer link columns.
   */
  private final EntityInsertionAdapter<ScheduleBoothRefEntity> __insertionAdapterOfScheduleBoothRefEntity;

  /**
   * Reusable compiled DELETE for schedule_base; deleteAllBase acquires it and releases it in
   * finally, so the SQL is not recompiled on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBase;

  /**
   * Shared DELETE used by deleteAllSearch, following the same acquire and release cycle.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSearch;

  /**
   * Shared DELETE used by deleteAllContents, with the same acquire and release cycle.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllContents;

  /**
   * Shared DELETE used by deleteAllRef, with the same acquire and release cycle.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRef;

  /**
   * Only creates the helper objects; no SQL runs here, and each statement is compiled when it is
   * first acquired by a write method.
   */
  public ScheduleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScheduleBaseEntity = new EntityInsertionAdapter<ScheduleBaseEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that violates a uniqueness or primary key constraint delete
        // the conflicting stored row and write the new one, instead of throwing a constraint
        // error.
        return "INSERT OR REPLACE INTO `schedule_base` (`content_id`,`content`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleBaseEntity value) {
        // Placeholder 1 is content_id and placeholder 2 is content, matching the column list order
        // in createQuery.
        stmt.bindLong(1, value.content_id);
        // bindString rejects null, so a missing content is stored as SQL NULL through bindNull
        // instead.
        if (value.content == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.content);
        }
      }
    };
    this.__insertionAdapterOfScheduleSearchEntity = new EntityInsertionAdapter<ScheduleSearchEntity>(__db) {
      @Override
      public String createQuery() {
        // schedule_search has the same two columns as schedule_base, so this adapter differs only
        // in its table name.
        return "INSERT OR REPLACE INTO `schedule_search` (`content_id`,`content`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleSearchEntity value) {
        // Same binding as the base adapter: content_id first, then content or NULL.
        stmt.bindLong(1, value.content_id);
        if (value.content == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.content);
        }
      }
    };
    this.__insertionAdapterOfScheduleContentsEntity = new EntityInsertionAdapter<ScheduleContentsEntity>(__db) {
      @Override
      public String createQuery() {
        // Fifteen columns in a fixed order; the bind method fills placeholders 1 to 15 in exactly
        // this sequence, so adding, removing or moving a column means changing this list and every
        // index below together.
        return "INSERT OR REPLACE INTO `schedule_contents` (`content_id`,`schedule_id`,`title`,`title_kana`,`keyword`,`start_date`,`end_date`,`visible_start_date`,`visible_end_date`,`output_html`,`place_id`,`image_url`,`updated_at`,`pickup_priority`,`pickup`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleContentsEntity value) {
        // content_id and schedule_id are primitives, so they are bound directly with no null
        // check.
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.schedule_id);
        // The text fields title, title_kana and keyword each become SQL NULL when null, which
        // later means a LIKE search on that column cannot match it.
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.title_kana == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.title_kana);
        }
        if (value.keyword == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.keyword);
        }
        // The four time values are stored as given with no range or ordering check; the read
        // queries compare visible_start_date and visible_end_date against now, so a row whose
        // visible start is later than its visible end is never returned by them.
        stmt.bindLong(6, value.start_date);
        stmt.bindLong(7, value.end_date);
        stmt.bindLong(8, value.visible_start_date);
        stmt.bindLong(9, value.visible_end_date);
        // output_html and image_url follow the same null rule as the other text columns.
        if (value.output_html == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.output_html);
        }
        // place_id, updated_at and pickup_priority are primitives and always get a number, never
        // NULL.
        stmt.bindLong(11, value.place_id);
        if (value.image_url == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.image_url);
        }
        stmt.bindLong(13, value.updated_at);
        stmt.bindLong(14, value.pickup_priority);
        final int _tmp;
        // SQLite has no boolean type, so pickup is written as 1 for true and 0 for false;
        // getPickupContents depends on this by filtering pickup = 1.
        _tmp = value.pickup ? 1 : 0;
        stmt.bindLong(15, _tmp);
      }
    };
    this.__insertionAdapterOfScheduleBoothRefEntity = new EntityInsertionAdapter<ScheduleBoothRefEntity>(__db) {
      @Override
      public String createQuery() {
        // Each link row pairs one schedule_id with one booth_id; OR REPLACE turns a re-insert that
        // violates a uniqueness constraint into an overwrite.
        return "INSERT OR REPLACE INTO `schedule_booth_relations` (`schedule_id`,`booth_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleBoothRefEntity value) {
        // Both link columns are primitives, bound at 1 and 2 in column-list order.
        stmt.bindLong(1, value.schedule_id);
        stmt.bindLong(2, value.booth_id);
      }
    };
    this.__preparedStmtOfDeleteAllBase = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of schedule_base is removed.
        final String _query = "DELETE FROM schedule_base";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSearch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of schedule_search is removed.
        final String _query = "DELETE FROM schedule_search";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllContents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of schedule_contents is removed.
        final String _query = "DELETE FROM schedule_contents";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllRef = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of schedule_booth_relations is removed.
        final String _query = "DELETE FROM schedule_booth_relations";
        return _query;
      }
    };
  }

  @Override
  public void insertBase(final ScheduleBaseEntity... base) {
    // Fails fast when called from a suspending transaction, where this blocking path may not be
    // used.
    __db.assertNotSuspendingTransaction();
    // Wrapping the whole varargs batch in one transaction makes it all-or-nothing: if any row
    // fails, endTransaction rolls back the rows already written in this call.
    __db.beginTransaction();
    try {
      // Binds and executes the shared INSERT once per element in array order; with an empty array
      // nothing is executed and the empty transaction still commits.
      __insertionAdapterOfScheduleBaseEntity.insert(base);
      // Marks success only after every insert has returned; an exception skips this line, so the
      // batch is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike, committing if marked successful and rolling back
      // otherwise, so the transaction is never left open.
      __db.endTransaction();
    }
  }

  @Override
  public void insertSearch(final ScheduleSearchEntity... search) {
    __db.assertNotSuspendingTransaction();
    // Same all-or-nothing transaction pattern as insertBase, applied to schedule_search rows.
    __db.beginTransaction();
    try {
      // Each element is bound and inserted in turn; an empty call writes nothing.
      __insertionAdapterOfScheduleSearchEntity.insert(search);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertContents(final ScheduleContentsEntity... contents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A replaced contents row is rewritten from all fifteen fields of the entity, so any field
      // left at its default value overwrites what was stored.
      __insertionAdapterOfScheduleContentsEntity.insert(contents);
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction after the batch; a failure partway through rolls back the contents
      // rows already written in this call.
      __db.endTransaction();
    }
  }

  @Override
  public void insertRef(final ScheduleBoothRefEntity... ref) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Link rows are written together in one transaction, so a failure leaves none of this call's
      // links behind.
      __insertionAdapterOfScheduleBoothRefEntity.insert(ref);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllBase() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts and released in finally, so
    // the next delete call can reuse it even when this one throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBase.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports the number of deleted rows, which is not used; deleting from
      // an empty table is not an error.
      _stmt.executeUpdateDelete();
      // Only reached when the DELETE did not throw; otherwise endTransaction rolls the deletion
      // back and the table keeps its rows.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is handed back only once the transaction
      // has ended.
      __preparedStmtOfDeleteAllBase.release(_stmt);
    }
  }

  @Override
  public void deleteAllSearch() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, transaction and release order as deleteAllBase, on the search table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSearch.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSearch.release(_stmt);
    }
  }

  @Override
  public void deleteAllContents() {
    __db.assertNotSuspendingTransaction();
    // This method runs only the schedule_contents DELETE; the other three tables have their own
    // delete methods, so a full reset calls each one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllContents.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned to the shared holder after the transaction ends, whether or not the delete
      // succeeded.
      __preparedStmtOfDeleteAllContents.release(_stmt);
    }
  }

  @Override
  public void deleteAllRef() {
    __db.assertNotSuspendingTransaction();
    // Clears every booth link through the same shared-statement pattern.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRef.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRef.release(_stmt);
    }
  }

  @Override
  public ScheduleBaseEntity getBaseById(final int content_id) {
    // Looks up one base row by content_id; the single placeholder takes the id.
    final String _sql = "SELECT * FROM schedule_base WHERE content_id=?";
    // Borrows a query object from a shared pool sized for one argument; the release in finally
    // returns it to the pool for later queries.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    // Checked after binding and before the query runs, so a call from a suspending transaction
    // fails before any database access.
    __db.assertNotSuspendingTransaction();
    // Runs the query on the current thread; false asks for no copy of the cursor, and null means
    // the query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before reading; a missing column throws
      // IllegalArgumentException instead of reading the wrong field.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final ScheduleBaseEntity _result;
      // Only the first row is read, so if several rows share the content_id the others are
      // ignored; no row at all gives a null result.
      if(_cursor.moveToFirst()) {
        _result = new ScheduleBaseEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        // The isNull check keeps a stored NULL as a Java null rather than reading it through
        // getString.
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _result.content = null;
        } else {
          _result.content = _cursor.getString(_cursorIndexOfContent);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally frees both even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ScheduleSearchEntity getSearchById(final int content_id) {
    // Reads schedule_search the same way getBaseById reads schedule_base; an unknown content_id
    // returns null.
    final String _sql = "SELECT * FROM schedule_search WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final ScheduleSearchEntity _result;
      // First matching row only; an unknown id yields null, so callers must check before using the
      // result.
      if(_cursor.moveToFirst()) {
        _result = new ScheduleSearchEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _result.content = null;
        } else {
          _result.content = _cursor.getString(_cursorIndexOfContent);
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

  /**
   * Fetches one contents row for a content_id and schedule_id pair, but only while now lies inside
   * its visibility window, both ends inclusive.
   */
  @Override
  public ScheduleContentsEntity getContentsByScheduleId(final int content_id, final int schedule_id,
      final long now) {
    // Worked case: a row with visible_start_date 100 and visible_end_date 200 is found for now =
    // 100, 150 or 200, while now = 99 or 201 yields null.
    final String _sql = "SELECT * FROM schedule_contents sc WHERE sc.content_id=? AND sc.schedule_id=? "
        + " AND sc.visible_start_date <=? "
        + "  AND sc.visible_end_date >=? ";
    // Pool entry sized for exactly four arguments, matching the four placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, schedule_id);
    _argIndex = 3;
    // now fills both placeholders 3 and 4 because each ? needs its own argument even when the
    // value is the same.
    _statement.bindLong(_argIndex, now);
    _argIndex = 4;
    _statement.bindLong(_argIndex, now);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every contents query resolves these fifteen column indexes by name; they must stay in step
      // with the column names the insert adapter writes.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleKana = CursorUtil.getColumnIndexOrThrow(_cursor, "title_kana");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfPickupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_priority");
      final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup");
      final ScheduleContentsEntity _result;
      // There is no ORDER BY, so if more than one visible row matches the pair, which one
      // moveToFirst lands on is left to SQLite.
      if(_cursor.moveToFirst()) {
        _result = new ScheduleContentsEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.schedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfTitleKana)) {
          _result.title_kana = null;
        } else {
          _result.title_kana = _cursor.getString(_cursorIndexOfTitleKana);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _result.keyword = null;
        } else {
          _result.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        // Time columns are read back as longs, the same type they were bound with on insert.
        _result.start_date = _cursor.getLong(_cursorIndexOfStartDate);
        _result.end_date = _cursor.getLong(_cursorIndexOfEndDate);
        _result.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        _result.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _result.output_html = null;
        } else {
          _result.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        _result.place_id = _cursor.getInt(_cursorIndexOfPlaceId);
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _result.image_url = null;
        } else {
          _result.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _result.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _result.pickup_priority = _cursor.getInt(_cursorIndexOfPickupPriority);
        final int _tmp;
        // Any non-zero integer reads as true, mirroring the 1 and 0 written by the insert adapter.
        _tmp = _cursor.getInt(_cursorIndexOfPickup);
        _result.pickup = _tmp != 0;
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
   * The SQL is built at call time because the IN list needs one placeholder per schedule id, so
   * its text differs for each array length.
   */
  @Override
  public List<ScheduleContentsEntity> getContentsByScheduleIds(final int content_id,
      final int[] schedule_ids, final long now) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // content_id narrows the match to one content before the schedule id list is applied.
    _stringBuilder.append("SELECT * FROM schedule_contents sc WHERE sc.content_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND sc.schedule_id IN (");
    // schedule_ids must not be null, since its length is read here and sets both the placeholder
    // count and the argument count.
    final int _inputSize = schedule_ids.length;
    // appendPlaceholders writes ?,?,? for three ids; an empty array gives IN (), which SQLite
    // evaluates as false for every row, so the result is an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("   AND sc.visible_start_date <=");
    _stringBuilder.append("?");
    _stringBuilder.append("   AND sc.visible_end_date >=");
    _stringBuilder.append("?");
    // Rows come back ordered by start_date, then end_date, both ascending; rows with equal times
    // have no defined order between them.
    _stringBuilder.append(" ORDER BY start_date ASC, end_date ASC");
    final String _sql = _stringBuilder.toString();
    // content_id, then the ids, then two copies of now: with three ids that is 1 + 3 + 1 + 1 = 6
    // arguments.
    final int _argCount = 1 + _inputSize + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    // Ids fill placeholders 2 through 1 + n in array order; ids {7, 8, 9} land at 2, 3 and 4.
    for (int _item : schedule_ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The index is recomputed rather than taken from the loop, so now lands at 1 + n + 1 and 1 + n
    // + 2, which is 5 and 6 for three ids.
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, now);
    _argIndex = 1 + _inputSize + 1 + 1;
    _statement.bindLong(_argIndex, now);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleKana = CursorUtil.getColumnIndexOrThrow(_cursor, "title_kana");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfPickupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_priority");
      final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup");
      // The cursor's row count pre-sizes the list; repeating an id in schedule_ids does not repeat
      // rows, because IN only tests membership.
      final List<ScheduleContentsEntity> _result = new ArrayList<ScheduleContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleContentsEntity _item_1;
        _item_1 = new ScheduleContentsEntity();
        _item_1.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item_1.schedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item_1.title = null;
        } else {
          _item_1.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfTitleKana)) {
          _item_1.title_kana = null;
        } else {
          _item_1.title_kana = _cursor.getString(_cursorIndexOfTitleKana);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _item_1.keyword = null;
        } else {
          _item_1.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        _item_1.start_date = _cursor.getLong(_cursorIndexOfStartDate);
        _item_1.end_date = _cursor.getLong(_cursorIndexOfEndDate);
        _item_1.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        _item_1.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _item_1.output_html = null;
        } else {
          _item_1.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        _item_1.place_id = _cursor.getInt(_cursorIndexOfPlaceId);
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item_1.image_url = null;
        } else {
          _item_1.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item_1.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item_1.pickup_priority = _cursor.getInt(_cursorIndexOfPickupPriority);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPickup);
        _item_1.pickup = _tmp != 0;
        _result.add(_item_1);
      }
      // An empty list, never null, is returned when no row matches.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Unlike the int[] overload, this one does not filter on content_id, so rows from any content
   * with a listed schedule id are returned.
   */
  @Override
  public List<ScheduleContentsEntity> getContentsByScheduleIds(final Integer[] schedule_ids,
      final long now) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM schedule_contents sc WHERE sc.schedule_id IN (");
    final int _inputSize = schedule_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("   AND sc.visible_start_date <=");
    _stringBuilder.append("?");
    _stringBuilder.append("   AND sc.visible_end_date >=");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY start_date ASC, end_date ASC");
    final String _sql = _stringBuilder.toString();
    // With no content_id argument, two ids give 2 + 1 + 1 = 4 arguments: ids at 1 and 2, now at 3
    // and 4.
    final int _argCount = _inputSize + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : schedule_ids) {
      // A null element is bound as SQL NULL; a NULL inside an IN list never equals a schedule_id,
      // so it matches nothing without failing the query.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // now goes right after the last id, at n + 1 and n + 2.
    _argIndex = _inputSize + 1;
    _statement.bindLong(_argIndex, now);
    _argIndex = _inputSize + 1 + 1;
    _statement.bindLong(_argIndex, now);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleKana = CursorUtil.getColumnIndexOrThrow(_cursor, "title_kana");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfPickupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_priority");
      final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup");
      // Same mapping as the int[] overload; each row's content_id shows which content it belongs
      // to, since this query does not fix it.
      final List<ScheduleContentsEntity> _result = new ArrayList<ScheduleContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleContentsEntity _item_1;
        _item_1 = new ScheduleContentsEntity();
        _item_1.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item_1.schedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item_1.title = null;
        } else {
          _item_1.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfTitleKana)) {
          _item_1.title_kana = null;
        } else {
          _item_1.title_kana = _cursor.getString(_cursorIndexOfTitleKana);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _item_1.keyword = null;
        } else {
          _item_1.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        _item_1.start_date = _cursor.getLong(_cursorIndexOfStartDate);
        _item_1.end_date = _cursor.getLong(_cursorIndexOfEndDate);
        _item_1.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        _item_1.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _item_1.output_html = null;
        } else {
          _item_1.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        _item_1.place_id = _cursor.getInt(_cursorIndexOfPlaceId);
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item_1.image_url = null;
        } else {
          _item_1.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item_1.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item_1.pickup_priority = _cursor.getInt(_cursorIndexOfPickupPriority);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPickup);
        _item_1.pickup = _tmp != 0;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ScheduleContentsEntity> getContentsByContentId(final int content_id,
      final long now) {
    // Returns every visible contents row for one content_id with no joins, so each stored row
    // appears at most once; ordering is by start_date then end_date.
    final String _sql = "SELECT sc.* FROM schedule_contents sc WHERE sc.content_id=? "
        + "  AND sc.visible_start_date <=? "
        + "  AND sc.visible_end_date >=? "
        + "ORDER BY start_date ASC, end_date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Argument order follows the SQL: content_id at 1, then now twice for the lower and upper
    // window tests.
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, now);
    _argIndex = 3;
    _statement.bindLong(_argIndex, now);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleKana = CursorUtil.getColumnIndexOrThrow(_cursor, "title_kana");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfPickupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_priority");
      final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup");
      // Pre-sized from the row count; an empty list, never null, comes back when nothing is
      // visible.
      final List<ScheduleContentsEntity> _result = new ArrayList<ScheduleContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleContentsEntity _item;
        _item = new ScheduleContentsEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.schedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfTitleKana)) {
          _item.title_kana = null;
        } else {
          _item.title_kana = _cursor.getString(_cursorIndexOfTitleKana);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        _item.start_date = _cursor.getLong(_cursorIndexOfStartDate);
        _item.end_date = _cursor.getLong(_cursorIndexOfEndDate);
        _item.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        _item.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _item.output_html = null;
        } else {
          _item.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        _item.place_id = _cursor.getInt(_cursorIndexOfPlaceId);
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.pickup_priority = _cursor.getInt(_cursorIndexOfPickupPriority);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPickup);
        _item.pickup = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Keeps visible contents rows that division_ref links to division_id, matching
   * division_ref.content_id to content_id and division_ref.detail_id to schedule_id.
   */
  @Override
  public List<ScheduleContentsEntity> getContentsByDivisionId(final int division_id,
      final int content_id, final long now) {
    // Because the WHERE tests dr.division_id, a contents row with no matching division_ref row has
    // NULL there and is dropped, so the LEFT JOIN acts as an inner join. With no GROUP BY, a
    // schedule with several division_ref rows for the same division and content appears once per
    // such row.
    final String _sql = "SELECT sc.* FROM schedule_contents sc LEFT JOIN division_ref dr "
        + "    ON dr.content_id=sc.content_id AND dr.detail_id=sc.schedule_id"
        + " WHERE sc.content_id=? "
        + " AND dr.division_id=? "
        + "  AND sc.visible_start_date <=? "
        + "  AND sc.visible_end_date >=? "
        + "ORDER BY start_date ASC, end_date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Bound in SQL order, not parameter order: content_id goes to 1 even though division_id is the
    // first parameter.
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, division_id);
    _argIndex = 3;
    _statement.bindLong(_argIndex, now);
    _argIndex = 4;
    _statement.bindLong(_argIndex, now);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleKana = CursorUtil.getColumnIndexOrThrow(_cursor, "title_kana");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfPickupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_priority");
      final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup");
      final List<ScheduleContentsEntity> _result = new ArrayList<ScheduleContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleContentsEntity _item;
        _item = new ScheduleContentsEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.schedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfTitleKana)) {
          _item.title_kana = null;
        } else {
          _item.title_kana = _cursor.getString(_cursorIndexOfTitleKana);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        _item.start_date = _cursor.getLong(_cursorIndexOfStartDate);
        _item.end_date = _cursor.getLong(_cursorIndexOfEndDate);
        _item.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        _item.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _item.output_html = null;
        } else {
          _item.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        _item.place_id = _cursor.getInt(_cursorIndexOfPlaceId);
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.pickup_priority = _cursor.getInt(_cursorIndexOfPickupPriority);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPickup);
        _item.pickup = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns visible rows for one content_id whose place_id is among place_ids, one row per
   * schedule_id.
   */
  @Override
  public List<ScheduleContentsEntity> getContentsByPlaceId(final int content_id,
      final int[] place_ids, final long now) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Filtering on p.place_id means a contents row whose place_id has no row in place is dropped,
    // even when that place_id is listed.
    _stringBuilder.append("SELECT sc.* FROM schedule_contents sc LEFT JOIN place p ");
    _stringBuilder.append("    ON p.place_id=sc.place_id");
    _stringBuilder.append(" WHERE sc.content_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND p.place_id IN(");
    // place_ids must not be null; an empty array makes the IN test false for every row and gives
    // an empty list.
    final int _inputSize = place_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("   AND sc.visible_start_date <=");
    _stringBuilder.append("?");
    _stringBuilder.append("   AND sc.visible_end_date >=");
    _stringBuilder.append("?");
    // GROUP BY sc.schedule_id keeps one row per schedule id; the other selected columns take their
    // values from one row of each group.
    _stringBuilder.append(" GROUP BY sc.schedule_id");
    _stringBuilder.append(" ORDER BY start_date ASC, end_date ASC");
    final String _sql = _stringBuilder.toString();
    // With two place ids, 1 + 2 + 1 + 1 = 5 arguments: content_id at 1, places at 2 and 3, now at
    // 4 and 5.
    final int _argCount = 1 + _inputSize + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    for (int _item : place_ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The index jumps straight past the n place ids to the first now placeholder.
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, now);
    _argIndex = 1 + _inputSize + 1 + 1;
    _statement.bindLong(_argIndex, now);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleKana = CursorUtil.getColumnIndexOrThrow(_cursor, "title_kana");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfPickupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_priority");
      final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup");
      final List<ScheduleContentsEntity> _result = new ArrayList<ScheduleContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleContentsEntity _item_1;
        _item_1 = new ScheduleContentsEntity();
        _item_1.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item_1.schedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item_1.title = null;
        } else {
          _item_1.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfTitleKana)) {
          _item_1.title_kana = null;
        } else {
          _item_1.title_kana = _cursor.getString(_cursorIndexOfTitleKana);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _item_1.keyword = null;
        } else {
          _item_1.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        _item_1.start_date = _cursor.getLong(_cursorIndexOfStartDate);
        _item_1.end_date = _cursor.getLong(_cursorIndexOfEndDate);
        _item_1.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        _item_1.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _item_1.output_html = null;
        } else {
          _item_1.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        _item_1.place_id = _cursor.getInt(_cursorIndexOfPlaceId);
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item_1.image_url = null;
        } else {
          _item_1.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item_1.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item_1.pickup_priority = _cursor.getInt(_cursorIndexOfPickupPriority);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPickup);
        _item_1.pickup = _tmp != 0;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Combines the place filter with the division filter; a row must match both joins to be
   * returned.
   */
  @Override
  public List<ScheduleContentsEntity> getContentsByPlaceId(final int division_id,
      final int content_id, final int[] place_ids, final long now) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT sc.* FROM schedule_contents sc LEFT JOIN place p ");
    _stringBuilder.append("    ON p.place_id=sc.place_id");
    // As in getContentsByDivisionId, testing dr.division_id in WHERE drops rows that division_ref
    // does not link, and GROUP BY then collapses repeats per schedule id.
    _stringBuilder.append(" LEFT JOIN division_ref dr");
    _stringBuilder.append("     ON dr.content_id=sc.content_id AND dr.detail_id=sc.schedule_id");
    _stringBuilder.append(" WHERE sc.content_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND p.place_id IN(");
    final int _inputSize = place_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("  AND dr.division_id=");
    _stringBuilder.append("?");
    _stringBuilder.append("   AND sc.visible_start_date <=");
    _stringBuilder.append("?");
    _stringBuilder.append("   AND sc.visible_end_date >=");
    _stringBuilder.append("?");
    _stringBuilder.append(" GROUP BY sc.schedule_id");
    _stringBuilder.append(" ORDER BY start_date ASC, end_date ASC");
    final String _sql = _stringBuilder.toString();
    // Four fixed arguments plus the places: with two place ids, content_id at 1, places at 2 and
    // 3, division_id at 4, now at 5 and 6.
    final int _argCount = 1 + _inputSize + 1 + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    for (int _item : place_ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // division_id follows the place list because its placeholder comes after the IN list in the
    // SQL.
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, division_id);
    _argIndex = 1 + _inputSize + 1 + 1;
    _statement.bindLong(_argIndex, now);
    _argIndex = 1 + _inputSize + 1 + 1 + 1;
    _statement.bindLong(_argIndex, now);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleKana = CursorUtil.getColumnIndexOrThrow(_cursor, "title_kana");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfPickupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_priority");
      final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup");
      final List<ScheduleContentsEntity> _result = new ArrayList<ScheduleContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleContentsEntity _item_1;
        _item_1 = new ScheduleContentsEntity();
        _item_1.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item_1.schedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item_1.title = null;
        } else {
          _item_1.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfTitleKana)) {
          _item_1.title_kana = null;
        } else {
          _item_1.title_kana = _cursor.getString(_cursorIndexOfTitleKana);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _item_1.keyword = null;
        } else {
          _item_1.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        _item_1.start_date = _cursor.getLong(_cursorIndexOfStartDate);
        _item_1.end_date = _cursor.getLong(_cursorIndexOfEndDate);
        _item_1.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        _item_1.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _item_1.output_html = null;
        } else {
          _item_1.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        _item_1.place_id = _cursor.getInt(_cursorIndexOfPlaceId);
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item_1.image_url = null;
        } else {
          _item_1.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item_1.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item_1.pickup_priority = _cursor.getInt(_cursorIndexOfPickupPriority);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPickup);
        _item_1.pickup = _tmp != 0;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns visible rows of one content_id in one division whose start_date falls in the day-long
   * window beginning at firstTime.
   */
  @Override
  public List<ScheduleContentsEntity> getContentsByDay(final int division_id, final int content_id,
      final long firstTime, final long now) {
    // 86399999 is 24 × 60 × 60 × 1000 − 1, and BETWEEN includes both ends, so with firstTime = 0
    // the window covers start_date 0 through 86399999, one day of milliseconds; a start at exactly
    // 86400000 falls outside it.
    final String _sql = "SELECT sc.* FROM schedule_contents sc LEFT JOIN place p "
        + "    ON p.place_id=sc.place_id"
        + " LEFT JOIN division_ref dr"
        + "     ON dr.content_id=sc.content_id AND dr.detail_id=sc.schedule_id"
        + " WHERE sc.content_id=?"
        + " AND sc.start_date between ? AND (? + 86399999) "
        + " AND dr.division_id=? "
        + "  AND sc.visible_start_date <=? "
        + "  AND sc.visible_end_date >=?"
        + " GROUP BY sc.schedule_id ORDER BY start_date ASC, end_date ASC";
    // Six arguments in SQL order: content_id, firstTime twice, division_id, then now twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    // firstTime fills placeholders 2 and 3: once as the lower bound and once as the base of the
    // upper bound computed in SQL.
    _statement.bindLong(_argIndex, firstTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, firstTime);
    _argIndex = 4;
    // division_id follows the date bounds, matching its placeholder position in the SQL.
    _statement.bindLong(_argIndex, division_id);
    _argIndex = 5;
    _statement.bindLong(_argIndex, now);
    _argIndex = 6;
    _statement.bindLong(_argIndex, now);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleKana = CursorUtil.getColumnIndexOrThrow(_cursor, "title_kana");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfPickupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_priority");
      final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup");
      // Rows arrive one per schedule id, ordered by start_date then end_date; an empty list comes
      // back for a day with no visible rows.
      final List<ScheduleContentsEntity> _result = new ArrayList<ScheduleContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleContentsEntity _item;
        _item = new ScheduleContentsEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.schedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfTitleKana)) {
          _item.title_kana = null;
        } else {
          _item.title_kana = _cursor.getString(_cursorIndexOfTitleKana);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        _item.start_date = _cursor.getLong(_cursorIndexOfStartDate);
        _item.end_date = _cursor.getLong(_cursorIndexOfEndDate);
        _item.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        _item.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _item.output_html = null;
        } else {
          _item.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        _item.place_id = _cursor.getInt(_cursorIndexOfPlaceId);
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.pickup_priority = _cursor.getInt(_cursorIndexOfPickupPriority);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPickup);
        _item.pickup = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same day window as the division overload, without the division filter; the place join adds no
   * WHERE condition, and GROUP BY sc.schedule_id keeps one row per schedule id.
   */
  @Override
  public List<ScheduleContentsEntity> getContentsByDay(final int content_id, final long firstTime,
      final long now) {
    final String _sql = "SELECT sc.* FROM schedule_contents sc LEFT JOIN place p "
        + "    ON p.place_id=sc.place_id"
        + " WHERE sc.content_id=?"
        + " AND sc.start_date between ? AND (? + 86399999) "
        + "  AND sc.visible_start_date <=? "
        + "  AND sc.visible_end_date >=?"
        + " GROUP BY sc.schedule_id ORDER BY start_date ASC, end_date ASC";
    // Five arguments in SQL order: content_id, firstTime twice, then now twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, firstTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, firstTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, now);
    _argIndex = 5;
    _statement.bindLong(_argIndex, now);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleKana = CursorUtil.getColumnIndexOrThrow(_cursor, "title_kana");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfPickupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_priority");
      final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup");
      final List<ScheduleContentsEntity> _result = new ArrayList<ScheduleContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleContentsEntity _item;
        _item = new ScheduleContentsEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.schedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfTitleKana)) {
          _item.title_kana = null;
        } else {
          _item.title_kana = _cursor.getString(_cursorIndexOfTitleKana);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        _item.start_date = _cursor.getLong(_cursorIndexOfStartDate);
        _item.end_date = _cursor.getLong(_cursorIndexOfEndDate);
        _item.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        _item.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _item.output_html = null;
        } else {
          _item.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        _item.place_id = _cursor.getInt(_cursorIndexOfPlaceId);
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.pickup_priority = _cursor.getInt(_cursorIndexOfPickupPriority);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPickup);
        _item.pickup = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Substring search within one content and division, restricted to visible rows and returning one
   * row per schedule id.
   */
  @Override
  public List<ScheduleContentsEntity> getContentsByKeyword(final int division_id,
      final int content_id, final String keyword, final long now) {
    // '%' || ? || '%' wraps the keyword so it matches anywhere inside title, title_kana or
    // keyword, and a row qualifies if any one of the three contains it; keyword "ab" matches title
    // "xaby". SQLite LIKE ignores case only for ASCII letters by default, and % or _ inside the
    // keyword keep their wildcard meaning.
    final String _sql = "SELECT sc.* FROM schedule_contents sc LEFT JOIN division_ref dr "
        + "    ON dr.content_id=sc.content_id AND dr.detail_id=sc.schedule_id"
        + " WHERE sc.content_id=? "
        + " AND dr.division_id=? "
        + "  AND sc.visible_start_date <=? "
        + "  AND sc.visible_end_date >=? "
        + "  AND (title LIKE '%' || ? || '%'"
        + " OR title_kana LIKE '%' || ? || '%'"
        + " OR keyword LIKE '%' || ? || '%')"
        + " GROUP BY schedule_id ORDER BY start_date ASC, end_date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    // Bound in SQL order, so division_id goes to 2 after content_id although it is the first
    // parameter.
    _statement.bindLong(_argIndex, division_id);
    _argIndex = 3;
    _statement.bindLong(_argIndex, now);
    _argIndex = 4;
    _statement.bindLong(_argIndex, now);
    _argIndex = 5;
    // A null keyword is bound as NULL; '%' || NULL yields NULL, so no LIKE test is true and the
    // list comes back empty.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // The same keyword fills three separate placeholders, one for each column test.
    _argIndex = 6;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 7;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleKana = CursorUtil.getColumnIndexOrThrow(_cursor, "title_kana");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfPickupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_priority");
      final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup");
      // A row whose title is NULL can still qualify when title_kana or keyword contains the
      // keyword.
      final List<ScheduleContentsEntity> _result = new ArrayList<ScheduleContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleContentsEntity _item;
        _item = new ScheduleContentsEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.schedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfTitleKana)) {
          _item.title_kana = null;
        } else {
          _item.title_kana = _cursor.getString(_cursorIndexOfTitleKana);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        _item.start_date = _cursor.getLong(_cursorIndexOfStartDate);
        _item.end_date = _cursor.getLong(_cursorIndexOfEndDate);
        _item.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        _item.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _item.output_html = null;
        } else {
          _item.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        _item.place_id = _cursor.getInt(_cursorIndexOfPlaceId);
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.pickup_priority = _cursor.getInt(_cursorIndexOfPickupPriority);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPickup);
        _item.pickup = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same three-column substring search without the division join, restricted to visible rows of
   * one content_id.
   */
  @Override
  public List<ScheduleContentsEntity> getContentsByKeyword(final int content_id, final String keyword,
      final long now) {
    // GROUP BY schedule_id collapses any rows that share a schedule_id into one, and the result is
    // ordered by start_date then end_date.
    final String _sql = "SELECT sc.* FROM schedule_contents sc WHERE sc.content_id=? "
        + "  AND sc.visible_start_date <=? "
        + "  AND sc.visible_end_date >=? "
        + "  AND (title LIKE '%' || ? || '%'"
        + " OR title_kana LIKE '%' || ? || '%'"
        + " OR keyword LIKE '%' || ? || '%')"
        + " GROUP BY schedule_id ORDER BY start_date ASC, end_date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, now);
    _argIndex = 3;
    _statement.bindLong(_argIndex, now);
    _argIndex = 4;
    // Placeholders 4 to 6 all take the keyword, or NULL when it is null, which makes every LIKE
    // test fail.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 5;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 6;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleKana = CursorUtil.getColumnIndexOrThrow(_cursor, "title_kana");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfPickupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_priority");
      final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup");
      final List<ScheduleContentsEntity> _result = new ArrayList<ScheduleContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleContentsEntity _item;
        _item = new ScheduleContentsEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.schedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfTitleKana)) {
          _item.title_kana = null;
        } else {
          _item.title_kana = _cursor.getString(_cursorIndexOfTitleKana);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        _item.start_date = _cursor.getLong(_cursorIndexOfStartDate);
        _item.end_date = _cursor.getLong(_cursorIndexOfEndDate);
        _item.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        _item.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _item.output_html = null;
        } else {
          _item.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        _item.place_id = _cursor.getInt(_cursorIndexOfPlaceId);
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.pickup_priority = _cursor.getInt(_cursorIndexOfPickupPriority);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPickup);
        _item.pickup = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts visible contents rows per place for one content and division, limited to place_ids and
   * sorted by place.priority.
   */
  @Override
  public List<TagCountModel> getCountContentsByPlaceId(final int division_id, final int content_id,
      final int[] place_ids, final long now) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Aliases id, name and count set the column order the loop reads by position 0, 1 and 2, so
    // the SELECT list must keep that order.
    _stringBuilder.append("SELECT place.place_id id, place.name name, count(*) count FROM place LEFT JOIN schedule_contents ");
    _stringBuilder.append("   ON place.place_id = schedule_contents.place_id");
    _stringBuilder.append(" LEFT JOIN division_ref");
    // Conditions on schedule_contents and division_ref in WHERE drop places with no matching rows,
    // so a place with nothing visible is missing from the list rather than reported with count 0.
    _stringBuilder.append("    ON division_ref.detail_id = schedule_contents.schedule_id AND division_ref.content_id = schedule_contents.content_id");
    _stringBuilder.append(" WHERE schedule_contents.content_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND division_ref.division_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND place.place_id IN(");
    final int _inputSize = place_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("    AND schedule_contents.visible_start_date <=");
    _stringBuilder.append("?");
    _stringBuilder.append("    AND schedule_contents.visible_end_date >=");
    _stringBuilder.append("?");
    // count(*) counts joined rows, so a contents row that division_ref links twice to the same
    // division adds 2 to its place's count.
    _stringBuilder.append(" GROUP BY place.place_id, place.name");
    _stringBuilder.append(" ORDER BY place.priority ASC");
    final String _sql = _stringBuilder.toString();
    // content_id and division_id come before the ids here: three places give 1 + 1 + 3 + 1 + 1 = 7
    // arguments, ids at 3 to 5 and now at 6 and 7.
    final int _argCount = 1 + 1 + _inputSize + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, division_id);
    // The id loop starts at 3 because two fixed arguments precede the IN list.
    _argIndex = 3;
    for (int _item : place_ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    _argIndex = 1 + 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, now);
    _argIndex = 1 + 1 + _inputSize + 1 + 1;
    _statement.bindLong(_argIndex, now);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // One TagCountModel per place row; only the name column is checked for NULL, since id and
      // count are read as ints.
      final List<TagCountModel> _result = new ArrayList<TagCountModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TagCountModel _item_1;
        _item_1 = new TagCountModel();
        _item_1.id = _cursor.getInt(0);
        if (_cursor.isNull(1)) {
          _item_1.name = null;
        } else {
          _item_1.name = _cursor.getString(1);
        }
        // count is at least 1 for every returned place, because the WHERE clause only keeps places
        // with at least one joined contents row.
        _item_1.count = _cursor.getInt(2);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same per-place count without the division join; places with no visible rows still drop out
   * because the WHERE tests schedule_contents.content_id.
   */
  @Override
  public List<TagCountModel> getCountContentsByPlaceId(final int content_id,
      final int[] place_ids, final long now) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT place.place_id id, place.name name, count(*) count FROM place LEFT JOIN schedule_contents ");
    _stringBuilder.append("   ON place.place_id = schedule_contents.place_id");
    _stringBuilder.append(" WHERE schedule_contents.content_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND place.place_id IN(");
    final int _inputSize = place_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("    AND schedule_contents.visible_start_date <=");
    _stringBuilder.append("?");
    _stringBuilder.append("    AND schedule_contents.visible_end_date >=");
    _stringBuilder.append("?");
    _stringBuilder.append(" GROUP BY place.place_id, place.name");
    _stringBuilder.append(" ORDER BY place.priority ASC");
    final String _sql = _stringBuilder.toString();
    // Three places give 1 + 3 + 1 + 1 = 6 arguments: content_id at 1, ids at 2 to 4, now at 5 and
    // 6.
    final int _argCount = 1 + _inputSize + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    for (int _item : place_ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, now);
    _argIndex = 1 + _inputSize + 1 + 1;
    _statement.bindLong(_argIndex, now);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TagCountModel> _result = new ArrayList<TagCountModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TagCountModel _item_1;
        _item_1 = new TagCountModel();
        _item_1.id = _cursor.getInt(0);
        if (_cursor.isNull(1)) {
          _item_1.name = null;
        } else {
          _item_1.name = _cursor.getString(1);
        }
        _item_1.count = _cursor.getInt(2);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Total count of visible contents rows for one content and division, returned in the same
   * TagCountModel shape as the per-place counts.
   */
  @Override
  public TagCountModel getAllCountContents(final int division_id, final int content_id,
      final long now) {
    // An aggregate with no GROUP BY yields exactly one row even when nothing matches, so this
    // returns a model with count 0 rather than null; the literal null id and name fill the other
    // two positions.
    final String _sql = "SELECT null id, null name, count(*) count FROM schedule_contents sc LEFT JOIN division_ref dr "
        + "    ON dr.content_id=sc.content_id AND dr.detail_id=sc.schedule_id"
        + " WHERE sc.content_id=? "
        + " AND dr.division_id=? "
        + "  AND sc.visible_start_date <=? "
        + "  AND sc.visible_end_date >=? ";
    // Four arguments in SQL order: content_id, division_id, then now twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, division_id);
    _argIndex = 3;
    _statement.bindLong(_argIndex, now);
    _argIndex = 4;
    _statement.bindLong(_argIndex, now);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final TagCountModel _result;
      if(_cursor.moveToFirst()) {
        _result = new TagCountModel();
        // id is NULL in that row, and Android's window-backed cursors return 0 from getInt for
        // NULL, so id reads as 0 while name stays null.
        _result.id = _cursor.getInt(0);
        if (_cursor.isNull(1)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(1);
        }
        // count is read from position 2; each division_ref row linking a schedule to this division
        // adds to it.
        _result.count = _cursor.getInt(2);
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
   * Total visible rows for one content_id with no division filter; the aggregate always yields one
   * row, with count 0 when none match.
   */
  @Override
  public TagCountModel getAllCountContents(final int content_id, final long now) {
    final String _sql = "SELECT null id, null name, count(*) count FROM schedule_contents sc"
        + " WHERE sc.content_id=? "
        + "  AND sc.visible_start_date <=? "
        + "  AND sc.visible_end_date >=? ";
    // Three arguments: content_id and two copies of now.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, now);
    _argIndex = 3;
    _statement.bindLong(_argIndex, now);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final TagCountModel _result;
      if(_cursor.moveToFirst()) {
        _result = new TagCountModel();
        _result.id = _cursor.getInt(0);
        if (_cursor.isNull(1)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(1);
        }
        _result.count = _cursor.getInt(2);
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
   * Visible rows of one content_id linked through category_ref to any listed category; GROUP BY
   * schedule_id returns a schedule once even when it carries several of the listed categories.
   */
  @Override
  public List<ScheduleContentsEntity> getContentsByCategoryIds(final int content_id,
      final int[] category_ids, final long now) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT sc.*");
    _stringBuilder.append("FROM schedule_contents sc LEFT JOIN category_ref cr ");
    // category_ref rows are matched on content_id and on detail_id equal to schedule_id, the same
    // linking scheme division_ref uses.
    _stringBuilder.append("    ON cr.content_id=sc.content_id AND cr.detail_id = sc.schedule_id");
    _stringBuilder.append(" WHERE sc.content_id=");
    _stringBuilder.append("?");
    // Testing cr.category_id in WHERE drops rows with no category link, so the LEFT JOIN behaves
    // like an inner join; an empty category_ids array matches nothing.
    _stringBuilder.append(" AND cr.category_id IN (");
    final int _inputSize = category_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("   AND sc.visible_start_date <=");
    _stringBuilder.append("?");
    _stringBuilder.append("   AND sc.visible_end_date >=");
    _stringBuilder.append("?");
    _stringBuilder.append(" GROUP BY schedule_id");
    // Sorted by title_kana ascending instead of by time; SQLite places NULL title_kana values
    // first.
    _stringBuilder.append(" ORDER BY title_kana");
    final String _sql = _stringBuilder.toString();
    // Two categories give 1 + 2 + 1 + 1 = 5 arguments: content_id at 1, categories at 2 and 3, now
    // at 4 and 5.
    final int _argCount = 1 + _inputSize + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    for (int _item : category_ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, now);
    _argIndex = 1 + _inputSize + 1 + 1;
    _statement.bindLong(_argIndex, now);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleKana = CursorUtil.getColumnIndexOrThrow(_cursor, "title_kana");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfPickupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_priority");
      final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup");
      final List<ScheduleContentsEntity> _result = new ArrayList<ScheduleContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleContentsEntity _item_1;
        _item_1 = new ScheduleContentsEntity();
        _item_1.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item_1.schedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item_1.title = null;
        } else {
          _item_1.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfTitleKana)) {
          _item_1.title_kana = null;
        } else {
          _item_1.title_kana = _cursor.getString(_cursorIndexOfTitleKana);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _item_1.keyword = null;
        } else {
          _item_1.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        _item_1.start_date = _cursor.getLong(_cursorIndexOfStartDate);
        _item_1.end_date = _cursor.getLong(_cursorIndexOfEndDate);
        _item_1.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        _item_1.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _item_1.output_html = null;
        } else {
          _item_1.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        _item_1.place_id = _cursor.getInt(_cursorIndexOfPlaceId);
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item_1.image_url = null;
        } else {
          _item_1.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item_1.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item_1.pickup_priority = _cursor.getInt(_cursorIndexOfPickupPriority);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPickup);
        _item_1.pickup = _tmp != 0;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Adds the division filter to the category filter; rows must be linked in both category_ref and
   * division_ref.
   */
  @Override
  public List<ScheduleContentsEntity> getContentsByCategoryIds(final int division_id,
      final int content_id, final int[] category_ids, final long now) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT sc.*");
    _stringBuilder.append("FROM schedule_contents sc LEFT JOIN category_ref cr ");
    _stringBuilder.append("    ON cr.content_id=sc.content_id AND cr.detail_id = sc.schedule_id");
    _stringBuilder.append(" LEFT JOIN division_ref dr");
    _stringBuilder.append("     ON dr.content_id=sc.content_id AND dr.detail_id=sc.schedule_id");
    _stringBuilder.append(" WHERE sc.content_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND cr.category_id IN (");
    final int _inputSize = category_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("  AND dr.division_id=");
    _stringBuilder.append("?");
    _stringBuilder.append("   AND sc.visible_start_date <=");
    _stringBuilder.append("?");
    _stringBuilder.append("   AND sc.visible_end_date >=");
    _stringBuilder.append("?");
    _stringBuilder.append(" GROUP BY schedule_id");
    _stringBuilder.append(" ORDER BY title_kana");
    final String _sql = _stringBuilder.toString();
    // Two categories give 1 + 2 + 1 + 1 + 1 = 6 arguments: content_id at 1, categories at 2 and 3,
    // division_id at 4, now at 5 and 6.
    final int _argCount = 1 + _inputSize + 1 + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    for (int _item : category_ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // division_id follows the category list because its placeholder sits after the IN list.
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, division_id);
    _argIndex = 1 + _inputSize + 1 + 1;
    _statement.bindLong(_argIndex, now);
    _argIndex = 1 + _inputSize + 1 + 1 + 1;
    _statement.bindLong(_argIndex, now);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleKana = CursorUtil.getColumnIndexOrThrow(_cursor, "title_kana");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfPickupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_priority");
      final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup");
      final List<ScheduleContentsEntity> _result = new ArrayList<ScheduleContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleContentsEntity _item_1;
        _item_1 = new ScheduleContentsEntity();
        _item_1.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item_1.schedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item_1.title = null;
        } else {
          _item_1.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfTitleKana)) {
          _item_1.title_kana = null;
        } else {
          _item_1.title_kana = _cursor.getString(_cursorIndexOfTitleKana);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _item_1.keyword = null;
        } else {
          _item_1.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        _item_1.start_date = _cursor.getLong(_cursorIndexOfStartDate);
        _item_1.end_date = _cursor.getLong(_cursorIndexOfEndDate);
        _item_1.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        _item_1.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _item_1.output_html = null;
        } else {
          _item_1.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        _item_1.place_id = _cursor.getInt(_cursorIndexOfPlaceId);
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item_1.image_url = null;
        } else {
          _item_1.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item_1.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item_1.pickup_priority = _cursor.getInt(_cursorIndexOfPickupPriority);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPickup);
        _item_1.pickup = _tmp != 0;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Visible rows of one content_id flagged as pickup, in pickup_priority order.
   */
  @Override
  public List<ScheduleContentsEntity> getPickupContents(final int content_id, final long now) {
    // pickup = 1 matches exactly the rows the insert adapter wrote with pickup true; ties in
    // pickup_priority are broken by schedule_id, so rows with distinct schedule ids come back in a
    // fixed order.
    final String _sql = "SELECT sc.* FROM schedule_contents sc WHERE sc.content_id=? "
        + "  AND sc.visible_start_date <=? "
        + "  AND sc.visible_end_date >=? "
        + "  AND sc.pickup = 1 ORDER BY pickup_priority, schedule_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, now);
    _argIndex = 3;
    _statement.bindLong(_argIndex, now);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleKana = CursorUtil.getColumnIndexOrThrow(_cursor, "title_kana");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfPickupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_priority");
      final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup");
      // Pre-sized from the row count; an empty list, never null, when no pickup row is visible.
      final List<ScheduleContentsEntity> _result = new ArrayList<ScheduleContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleContentsEntity _item;
        _item = new ScheduleContentsEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.schedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfTitleKana)) {
          _item.title_kana = null;
        } else {
          _item.title_kana = _cursor.getString(_cursorIndexOfTitleKana);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        _item.start_date = _cursor.getLong(_cursorIndexOfStartDate);
        _item.end_date = _cursor.getLong(_cursorIndexOfEndDate);
        _item.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        _item.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _item.output_html = null;
        } else {
          _item.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        _item.place_id = _cursor.getInt(_cursorIndexOfPlaceId);
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.pickup_priority = _cursor.getInt(_cursorIndexOfPickupPriority);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPickup);
        _item.pickup = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Pickup rows limited to one division through division_ref; without GROUP BY, a schedule linked
   * more than once to the division appears once per link.
   */
  @Override
  public List<ScheduleContentsEntity> getPickupContents(final int division_id, final int content_id,
      final long now) {
    final String _sql = "SELECT sc.* FROM schedule_contents sc LEFT JOIN division_ref dr "
        + "    ON dr.content_id=sc.content_id AND dr.detail_id=sc.schedule_id"
        + " WHERE sc.content_id=? "
        + " AND dr.division_id=? "
        + "  AND sc.visible_start_date <=? "
        + "  AND sc.visible_end_date >=? "
        + "  AND sc.pickup = 1 ORDER BY pickup_priority, schedule_id";
    // Four arguments in SQL order: content_id, division_id, then now twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, division_id);
    _argIndex = 3;
    _statement.bindLong(_argIndex, now);
    _argIndex = 4;
    _statement.bindLong(_argIndex, now);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleKana = CursorUtil.getColumnIndexOrThrow(_cursor, "title_kana");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfPickupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_priority");
      final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup");
      final List<ScheduleContentsEntity> _result = new ArrayList<ScheduleContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleContentsEntity _item;
        _item = new ScheduleContentsEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.schedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfTitleKana)) {
          _item.title_kana = null;
        } else {
          _item.title_kana = _cursor.getString(_cursorIndexOfTitleKana);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        _item.start_date = _cursor.getLong(_cursorIndexOfStartDate);
        _item.end_date = _cursor.getLong(_cursorIndexOfEndDate);
        _item.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        _item.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _item.output_html = null;
        } else {
          _item.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        _item.place_id = _cursor.getInt(_cursorIndexOfPlaceId);
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.pickup_priority = _cursor.getInt(_cursorIndexOfPickupPriority);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPickup);
        _item.pickup = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every booth link of one schedule_id, in whatever order SQLite returns them since there is no
   * ORDER BY; no links gives an empty list, never null.
   */
  @Override
  public List<ScheduleBoothRefEntity> getRef(final int schedule_id) {
    final String _sql = "SELECT * FROM schedule_booth_relations WHERE schedule_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, schedule_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfBoothId = CursorUtil.getColumnIndexOrThrow(_cursor, "booth_id");
      // Each row becomes one ScheduleBoothRefEntity holding the schedule id and one booth id.
      final List<ScheduleBoothRefEntity> _result = new ArrayList<ScheduleBoothRefEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleBoothRefEntity _item;
        _item = new ScheduleBoothRefEntity();
        _item.schedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        _item.booth_id = _cursor.getInt(_cursorIndexOfBoothId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column here maps directly to an int, long, boolean or
   * String, so no type converter classes are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
