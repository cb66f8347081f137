/*
 * Stores and reads booth data in five SQLite tables through Room: base, search, detail, option and
 * contents rows. Writes go through per-table INSERT OR REPLACE adapters and table-wide DELETE
 * statements, each run inside its own transaction. Reads bind arguments into pooled queries, run
 * them on the shared RoomDatabase, and copy each cursor row field by field into a new entity.
 * Every booth_contents read except the one taking a caller-built query keeps only rows whose
 * visibility window contains the caller's now value. Several reads narrow the set further by
 * joining category_ref or division_ref on content_id and booth_id. Each read closes its cursor and
 * releases its pooled query in a finally block, so both are returned even when mapping throws.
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
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.BoothBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothDetailEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothOptionEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothSearchEntity;

/**
 * Implements BoothDao against one RoomDatabase. Every field is set once in the constructor and
 * then shared by all calls, so the insert adapters and delete statements are reused rather than
 * rebuilt on each call.
 */
public final class BoothDao_Impl implements BoothDao {
  /**
   * The database every method runs against; transactions, query execution and the statement reuse
   * behind the adapters all go through it.
   */
  private final RoomDatabase __db;

  /**
   * Each insertion adapter holds one INSERT OR REPLACE statement and a bind routine for its entity
   * type; insert(...) binds and runs that statement once for each element of the array it is
   * given.
   */
  private final EntityInsertionAdapter<BoothBaseEntity> __insertionAdapterOfBoothBaseEntity;

  private final EntityInsertionAdapter<BoothSearchEntity> __insertionAdapterOfBoothSearchEntity;

  private final EntityInsertionAdapter<BoothDetailEntity> __insertionAdapterOfBoothDetailEntity;

  private final EntityInsertionAdapter<BoothOptionEntity> __insertionAdapterOfBoothOptionEntity;

  private final EntityInsertionAdapter<BoothContentsEntity> __insertionAdapterOfBoothContentsEntity;

  /**
   * Each shared delete statement is handed out by acquire() and must be given back with release()
   * after use, so that later calls can reuse the same compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBase;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSearch;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDetail;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllContents;

  /**
   * Builds all adapters and delete statements against the given database. No SQL is executed here;
   * the anonymous subclasses only supply query text and binding logic.
   */
  public BoothDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Adapter for booth_base: two columns, content_id and an optional text content.
    this.__insertionAdapterOfBoothBaseEntity = new EntityInsertionAdapter<BoothBaseEntity>(__db) {
      @Override
      public String createQuery() {
        // Columns are listed explicitly, so the bind order below (content_id at 1, content at 2)
        // must match this list. A row that conflicts with an existing one on a unique key of
        // booth_base replaces it instead of raising an error.
        return "INSERT OR REPLACE INTO `booth_base` (`content_id`,`content`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BoothBaseEntity value) {
        // Placeholder indexes are 1-based and follow the column list of the query above.
        stmt.bindLong(1, value.content_id);
        // A null content is stored as SQL NULL, not as text, and the readers below turn NULL back
        // into a Java null.
        if (value.content == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.content);
        }
      }
    };
    // Same shape as the booth_base adapter, but it writes to booth_search, which has the same two
    // columns.
    this.__insertionAdapterOfBoothSearchEntity = new EntityInsertionAdapter<BoothSearchEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `booth_search` (`content_id`,`content`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BoothSearchEntity value) {
        stmt.bindLong(1, value.content_id);
        if (value.content == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.content);
        }
      }
    };
    // Adapter for booth_detail, the only adapter whose SQL rewrites a bound value before storing
    // it.
    this.__insertionAdapterOfBoothDetailEntity = new EntityInsertionAdapter<BoothDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an entity whose id is still 0 is
        // written with a NULL id. A non-zero id is written as given and, under OR REPLACE,
        // replaces any row it clashes with on a unique key.
        return "INSERT OR REPLACE INTO `booth_detail` (`id`,`content_id`,`type`,`is_enabled`,`button_title`,`message`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BoothDetailEntity value) {
        // The raw id is bound even when it is 0; the nullif in the SQL, not this code, maps 0 to
        // NULL.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.content_id);
        if (value.type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.type);
        }
        final int _tmp;
        // SQLite has no boolean type, so is_enabled is stored as 1 for true and 0 for false;
        // getDetailById reverses this with a non-zero test.
        _tmp = value.is_enabled ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.button_title == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.button_title);
        }
        if (value.message == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.message);
        }
      }
    };
    // Adapter for booth_option, which holds one flag for each content_id.
    this.__insertionAdapterOfBoothOptionEntity = new EntityInsertionAdapter<BoothOptionEntity>(__db) {
      @Override
      public String createQuery() {
        // Only two columns here, and use_booth_category is written as an integer flag in the same
        // 1/0 form as the other booleans.
        return "INSERT OR REPLACE INTO `booth_option` (`content_id`,`use_booth_category`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BoothOptionEntity value) {
        // content_id is bound first; getOptionById later looks rows up by this value.
        stmt.bindLong(1, value.content_id);
        final int _tmp;
        _tmp = value.use_booth_category ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    // Adapter for booth_contents, the table that every list query in this class reads.
    this.__insertionAdapterOfBoothContentsEntity = new EntityInsertionAdapter<BoothContentsEntity>(__db) {
      @Override
      public String createQuery() {
        // Fourteen columns in fixed order. bind() below uses indexes 1 to 14 in exactly this
        // order, so adding or moving a column means changing both this list and every index after
        // it.
        return "INSERT OR REPLACE INTO `booth_contents` (`content_id`,`booth_id`,`title`,`title_kana`,`keyword`,`visible_start_date`,`visible_end_date`,`output_html`,`image_url`,`updated_at`,`created_at`,`pickup_priority`,`pickup`,`visible_period`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BoothContentsEntity value) {
        // content_id and booth_id are plain ints with no null check; they are the values most
        // queries filter and group by.
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.booth_id);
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
        // The visibility bounds are stored as plain integers. The reads below compare them with
        // the caller's now value, so they must use the same unit and clock as that value.
        stmt.bindLong(6, value.visible_start_date);
        stmt.bindLong(7, value.visible_end_date);
        if (value.output_html == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.output_html);
        }
        if (value.image_url == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.image_url);
        }
        // The timestamps are copied as longs without change; nothing in this class interprets
        // them.
        stmt.bindLong(10, value.updated_at);
        stmt.bindLong(11, value.created_at);
        // pickup_priority is the primary sort key of both pickup queries, which order by it
        // ascending and then by booth_id.
        stmt.bindLong(12, value.pickup_priority);
        final int _tmp;
        // pickup is written as exactly 1 for true, which is the value the pickup queries test with
        // bc.pickup = 1.
        _tmp = value.pickup ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final int _tmp_1;
        // visible_period is stored the same 1/0 way; no query in this class filters on it.
        _tmp_1 = value.visible_period ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
      }
    };
    // Deletes every row of booth_base, as the statement has no WHERE clause.
    this.__preparedStmtOfDeleteAllBase = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM booth_base";
        return _query;
      }
    };
    // Table-wide delete for booth_search, used the same way as the booth_base one.
    this.__preparedStmtOfDeleteAllSearch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM booth_search";
        return _query;
      }
    };
    // Table-wide delete for booth_detail; removing its rows does not touch booth_base or
    // booth_contents.
    this.__preparedStmtOfDeleteAllDetail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM booth_detail";
        return _query;
      }
    };
    // Table-wide delete for booth_contents, after which every contents query returns null or an
    // empty list until new rows are inserted.
    this.__preparedStmtOfDeleteAllContents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM booth_contents";
        return _query;
      }
    };
  }

  @Override
  public void insertBase(final BoothBaseEntity... base) {
    // Room's guard against calling this blocking method from within a suspending transaction; it
    // runs before the transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and runs the adapter's statement once for each array element, in array order; with
      // OR REPLACE, a later element that shares a key with an earlier one overwrites it.
      __insertionAdapterOfBoothBaseEntity.insert(base);
      // Marks the transaction for commit. It is reached only if every insert succeeded, so an
      // exception skips it and endTransaction rolls the whole batch back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both paths, committing or rolling back depending on whether
      // setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  @Override
  public void insertSearch(final BoothSearchEntity... search) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBoothSearchEntity.insert(search);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDetail(final BoothDetailEntity... search) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBoothDetailEntity.insert(search);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOption(final BoothOptionEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBoothOptionEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertContents(final BoothContentsEntity... contents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBoothContentsEntity.insert(contents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllBase() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released only after it
    // ends, so it is not handed to another caller while this delete is running.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBase.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete runs the DELETE and returns the number of rows removed, which is
      // ignored here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released inside the finally block after endTransaction, so the statement goes back to its
      // shared slot even when the delete throws.
      __preparedStmtOfDeleteAllBase.release(_stmt);
    }
  }

  @Override
  public void deleteAllSearch() {
    __db.assertNotSuspendingTransaction();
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
  public void deleteAllDetail() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDetail.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDetail.release(_stmt);
    }
  }

  @Override
  public void deleteAllContents() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllContents.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllContents.release(_stmt);
    }
  }

  @Override
  public BoothBaseEntity getBaseById(final int content_id) {
    // SELECT * ties column positions to the table layout, so the indexes are looked up by name
    // below instead of being assumed.
    final String _sql = "SELECT * FROM booth_base WHERE content_id=?";
    // Takes a pooled query object sized for one argument. It must be released once, which the
    // finally block does, and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int content_id is widened to a long for binding, and SQLite compares it as an integer.
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread and returns an open cursor that this method owns and
    // must close.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the result lacks this column, so a renamed column fails at this point instead of
      // silently leaving a field at its default.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final BoothBaseEntity _result;
      // moveToFirst returns false on an empty result, which leads to the null return; if several
      // rows matched, all but the first would be ignored.
      if(_cursor.moveToFirst()) {
        _result = new BoothBaseEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        // A NULL content stays null in the entity instead of becoming an empty string.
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
      // The cursor is closed and the pooled query released on every path, including when a getter
      // throws during mapping.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BoothSearchEntity getSearchById(final int content_id) {
    final String _sql = "SELECT * FROM booth_search WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final BoothSearchEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new BoothSearchEntity();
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

  @Override
  public BoothDetailEntity getDetailById(final int content_id, final String type) {
    final String _sql = "SELECT * FROM booth_detail WHERE content_id=? and type=?";
    // Two placeholders: content_id at 1 and type at 2, matching their order in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    // A null type is bound as NULL, and since type = NULL is never true in SQL, a null argument
    // always yields a null result.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
      final int _cursorIndexOfButtonTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "button_title");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final BoothDetailEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new BoothDetailEntity();
        // id is read back as stored; the nullif rewrite happens only on insert, so the value seen
        // here is whatever the table holds.
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.type = null;
        } else {
          _result.type = _cursor.getString(_cursorIndexOfType);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
        // Any non-zero stored value reads as true, so 1 becomes true and 0 false, which mirrors
        // how the detail adapter wrote the flag.
        _result.is_enabled = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfButtonTitle)) {
          _result.button_title = null;
        } else {
          _result.button_title = _cursor.getString(_cursorIndexOfButtonTitle);
        }
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _result.message = null;
        } else {
          _result.message = _cursor.getString(_cursorIndexOfMessage);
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

  @Override
  public BoothOptionEntity getOptionById(final int content_id) {
    final String _sql = "SELECT * FROM booth_option WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfUseBoothCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "use_booth_category");
      final BoothOptionEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new BoothOptionEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUseBoothCategory);
        // Converts the stored integer back to a boolean: 0 gives false and any other value gives
        // true.
        _result.use_booth_category = _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BoothContentsEntity getByBoothId(final int booth_id, final long now) {
    // The window test is inclusive at both ends: a row with visible_start_date 100 and
    // visible_end_date 200 matches now values 100 through 200, but not 99 or 201.
    final String _sql = "SELECT * FROM booth_contents bc WHERE bc.booth_id=?"
            + "   AND bc.visible_start_date <=?"
            + "   AND bc.visible_end_date >=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, booth_id);
    _argIndex = 2;
    // now fills both window comparisons, so the same value is bound twice, at 2 and 3.
    _statement.bindLong(_argIndex, now);
    _argIndex = 3;
    _statement.bindLong(_argIndex, now);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfBoothId = CursorUtil.getColumnIndexOrThrow(_cursor, "booth_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleKana = CursorUtil.getColumnIndexOrThrow(_cursor, "title_kana");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfPickupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_priority");
      final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup");
      final int _cursorIndexOfVisiblePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_period");
      final BoothContentsEntity _result;
      // Only the first matching row is mapped; an empty result returns null instead of an entity
      // with default fields.
      if(_cursor.moveToFirst()) {
        _result = new BoothContentsEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.booth_id = _cursor.getInt(_cursorIndexOfBoothId);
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
        // Dates are read back as longs exactly as stored; the filtering already happened in SQL,
        // so no comparison with now is repeated here.
        _result.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        _result.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _result.output_html = null;
        } else {
          _result.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _result.image_url = null;
        } else {
          _result.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _result.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _result.created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        _result.pickup_priority = _cursor.getInt(_cursorIndexOfPickupPriority);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPickup);
        // A stored 1 becomes true; any other non-zero value would also read as true.
        _result.pickup = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisiblePeriod);
        _result.visible_period = _tmp_1 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BoothContentsEntity getContentsByBoothId(final int content_id, final int booth_id,
      final long now) {
    final String _sql = "SELECT * FROM booth_contents bc WHERE bc.content_id=?"
            + "   AND bc.booth_id=?"
            + "   AND bc.visible_start_date <=?"
            + "   AND bc.visible_end_date >=? ";
    // Four placeholders bound in SQL order: content_id, booth_id, then now twice for the two
    // window bounds.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, booth_id);
    _argIndex = 3;
    _statement.bindLong(_argIndex, now);
    _argIndex = 4;
    _statement.bindLong(_argIndex, now);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfBoothId = CursorUtil.getColumnIndexOrThrow(_cursor, "booth_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleKana = CursorUtil.getColumnIndexOrThrow(_cursor, "title_kana");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfPickupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_priority");
      final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup");
      final int _cursorIndexOfVisiblePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_period");
      final BoothContentsEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new BoothContentsEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.booth_id = _cursor.getInt(_cursorIndexOfBoothId);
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
        _result.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        _result.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _result.output_html = null;
        } else {
          _result.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _result.image_url = null;
        } else {
          _result.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _result.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _result.created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        _result.pickup_priority = _cursor.getInt(_cursorIndexOfPickupPriority);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPickup);
        _result.pickup = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisiblePeriod);
        _result.visible_period = _tmp_1 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BoothContentsEntity> getContentsByBoothIds(final int content_id,
      final int[] booth_ids, final long now) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only the placeholder text '?' is appended, never the values themselves; the ids are bound
    // further down.
    _stringBuilder.append("SELECT * FROM booth_contents bc WHERE bc.content_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND bc.booth_id IN(");
    // booth_ids must not be null; its length decides how many placeholders are appended and how
    // many arguments the query is sized for.
    final int _inputSize = booth_ids.length;
    // Appends one '?' per element, separated by commas: 3 ids give '?,?,?'.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("   AND bc.visible_start_date <=");
    _stringBuilder.append("?");
    _stringBuilder.append("   AND bc.visible_end_date >=");
    _stringBuilder.append("?");
    // In SQLite's ascending order, rows with a NULL title_kana sort before all others.
    _stringBuilder.append(" ORDER BY title_kana");
    final String _sql = _stringBuilder.toString();
    // One slot for content_id, one per id and two for now. For booth_ids {5, 8}: 1 + 2 + 1 + 1 = 5
    // arguments.
    final int _argCount = 1 + _inputSize + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    // Ids are bound from index 2 upward in array order. A duplicate id only repeats a value in the
    // IN list and does not duplicate result rows.
    for (int _item : booth_ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The start bound goes right after the ids: for {5, 8} it is 1 + 2 + 1 = 4, and the end bound
    // is 5. With an empty array they become 2 and 3.
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, now);
    _argIndex = 1 + _inputSize + 2;
    _statement.bindLong(_argIndex, now);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfBoothId = CursorUtil.getColumnIndexOrThrow(_cursor, "booth_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleKana = CursorUtil.getColumnIndexOrThrow(_cursor, "title_kana");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfPickupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_priority");
      final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup");
      final int _cursorIndexOfVisiblePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_period");
      // getCount() pre-sizes the list to the exact row count; an empty result gives an empty list,
      // never null.
      final List<BoothContentsEntity> _result = new ArrayList<BoothContentsEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row, the first
      // included, once in the query's order.
      while(_cursor.moveToNext()) {
        final BoothContentsEntity _item_1;
        _item_1 = new BoothContentsEntity();
        _item_1.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item_1.booth_id = _cursor.getInt(_cursorIndexOfBoothId);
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
        _item_1.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        _item_1.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _item_1.output_html = null;
        } else {
          _item_1.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item_1.image_url = null;
        } else {
          _item_1.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item_1.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item_1.created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item_1.pickup_priority = _cursor.getInt(_cursorIndexOfPickupPriority);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPickup);
        _item_1.pickup = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisiblePeriod);
        _item_1.visible_period = _tmp_1 != 0;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BoothContentsEntity> getContentsByCategoryId(final int division_id,
      final int content_id, final int category_id, final long now) {
    // Although both joins are LEFT JOINs, the WHERE tests on cr.category_id and dr.division_id
    // drop any booth lacking matching reference rows, since NULL never equals the bound value.
    // GROUP BY booth_id then collapses the rows that several matching reference rows produce into
    // one per booth, and because bc.* is selected, each group's values come from one of its rows.
    final String _sql = "SELECT bc.*"
            + "FROM booth_contents bc LEFT JOIN category_ref cr "
            + "    ON cr.content_id=bc.content_id AND cr.detail_id = bc.booth_id LEFT JOIN division_ref dr "
            + "    ON dr.content_id=bc.content_id AND dr.detail_id = bc.booth_id WHERE bc.content_id=?"
            + " AND cr.category_id=? "
            + " AND dr.division_id=?"
            + "   AND bc.visible_start_date <=?"
            + "   AND bc.visible_end_date >=? GROUP BY booth_id ORDER BY title_kana";
    // Five arguments in SQL order, not parameter order: content_id at 1, category_id at 2,
    // division_id at 3 though it is the first parameter, then now at 4 and 5.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, category_id);
    _argIndex = 3;
    _statement.bindLong(_argIndex, division_id);
    _argIndex = 4;
    _statement.bindLong(_argIndex, now);
    _argIndex = 5;
    _statement.bindLong(_argIndex, now);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfBoothId = CursorUtil.getColumnIndexOrThrow(_cursor, "booth_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleKana = CursorUtil.getColumnIndexOrThrow(_cursor, "title_kana");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfPickupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_priority");
      final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup");
      final int _cursorIndexOfVisiblePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_period");
      // Rows arrive already grouped and sorted by SQL, and the loop keeps that order in the list.
      final List<BoothContentsEntity> _result = new ArrayList<BoothContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BoothContentsEntity _item;
        _item = new BoothContentsEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.booth_id = _cursor.getInt(_cursorIndexOfBoothId);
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
        _item.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        _item.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _item.output_html = null;
        } else {
          _item.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.pickup_priority = _cursor.getInt(_cursorIndexOfPickupPriority);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPickup);
        _item.pickup = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisiblePeriod);
        _item.visible_period = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BoothContentsEntity> getContentsByCategoryId(final int content_id,
      final int category_id, final long now) {
    // The LEFT JOIN acts as a filter because the WHERE clause requires cr.category_id to equal the
    // bound value, and GROUP BY booth_id removes the repeats that the join can produce.
    final String _sql = "SELECT bc.*"
            + "FROM booth_contents bc LEFT JOIN category_ref cr "
            + "    ON cr.content_id=bc.content_id AND cr.detail_id = bc.booth_id WHERE bc.content_id=?"
            + " AND cr.category_id=?"
            + "   AND bc.visible_start_date <=?"
            + "   AND bc.visible_end_date >=? GROUP BY booth_id ORDER BY title_kana";
    // Four arguments: content_id, category_id and now twice, all in parameter order this time.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, category_id);
    _argIndex = 3;
    _statement.bindLong(_argIndex, now);
    _argIndex = 4;
    _statement.bindLong(_argIndex, now);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfBoothId = CursorUtil.getColumnIndexOrThrow(_cursor, "booth_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleKana = CursorUtil.getColumnIndexOrThrow(_cursor, "title_kana");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfPickupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_priority");
      final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup");
      final int _cursorIndexOfVisiblePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_period");
      final List<BoothContentsEntity> _result = new ArrayList<BoothContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BoothContentsEntity _item;
        _item = new BoothContentsEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.booth_id = _cursor.getInt(_cursorIndexOfBoothId);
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
        _item.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        _item.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _item.output_html = null;
        } else {
          _item.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.pickup_priority = _cursor.getInt(_cursorIndexOfPickupPriority);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPickup);
        _item.pickup = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisiblePeriod);
        _item.visible_period = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BoothContentsEntity> getContentsByCategoryIds(final int division_id,
      final int content_id, final int[] category_ids, final long now) {
    // The query is assembled on each call because the IN list length follows category_ids.length.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT bc.*");
    _stringBuilder.append("FROM booth_contents bc LEFT JOIN category_ref cr ");
    _stringBuilder.append("    ON cr.content_id=bc.content_id AND cr.detail_id = bc.booth_id LEFT JOIN division_ref dr ");
    _stringBuilder.append("    ON dr.content_id=bc.content_id AND dr.detail_id = bc.booth_id WHERE bc.content_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND cr.category_id IN (");
    // category_ids must not be null; its length fixes both the placeholder count and every
    // argument index after the list.
    final int _inputSize = category_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Closes the IN list. The division placeholder follows, so its index depends on how many
    // category placeholders came before it.
    _stringBuilder.append(")  AND dr.division_id=");
    _stringBuilder.append("?");
    _stringBuilder.append("   AND bc.visible_start_date <=");
    _stringBuilder.append("?");
    _stringBuilder.append("   AND bc.visible_end_date >=");
    _stringBuilder.append("?");
    _stringBuilder.append(" GROUP BY booth_id ORDER BY title_kana");
    final String _sql = _stringBuilder.toString();
    // Slots for content_id, the category ids, division_id and now twice. For category_ids {3, 7,
    // 9}: 1 + 3 + 1 + 1 + 1 = 7.
    final int _argCount = 1 + _inputSize + 1 + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    for (int _item : category_ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Derived from the array length: with 3 category ids, division_id goes to 5 and now to 6 and
    // 7. A wrong offset would shift every later value into the wrong comparison.
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, division_id);
    _argIndex = 1 + _inputSize + 2;
    _statement.bindLong(_argIndex, now);
    _argIndex = 1 + _inputSize + 3;
    _statement.bindLong(_argIndex, now);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfBoothId = CursorUtil.getColumnIndexOrThrow(_cursor, "booth_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleKana = CursorUtil.getColumnIndexOrThrow(_cursor, "title_kana");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfPickupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_priority");
      final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup");
      final int _cursorIndexOfVisiblePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_period");
      // An empty list comes back when no booth meets all the conditions.
      final List<BoothContentsEntity> _result = new ArrayList<BoothContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BoothContentsEntity _item_1;
        _item_1 = new BoothContentsEntity();
        _item_1.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item_1.booth_id = _cursor.getInt(_cursorIndexOfBoothId);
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
        _item_1.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        _item_1.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _item_1.output_html = null;
        } else {
          _item_1.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item_1.image_url = null;
        } else {
          _item_1.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item_1.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item_1.created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item_1.pickup_priority = _cursor.getInt(_cursorIndexOfPickupPriority);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPickup);
        _item_1.pickup = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisiblePeriod);
        _item_1.visible_period = _tmp_1 != 0;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BoothContentsEntity> getContentsByCategoryIds(final int content_id,
      final int[] category_ids, final long now) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT bc.*");
    _stringBuilder.append("FROM booth_contents bc LEFT JOIN category_ref cr ");
    _stringBuilder.append("    ON cr.content_id=bc.content_id AND cr.detail_id = bc.booth_id WHERE bc.content_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND cr.category_id IN (");
    final int _inputSize = category_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("   AND bc.visible_start_date <=");
    _stringBuilder.append("?");
    _stringBuilder.append("   AND bc.visible_end_date >=");
    _stringBuilder.append("?");
    _stringBuilder.append(" GROUP BY booth_id ORDER BY title_kana");
    final String _sql = _stringBuilder.toString();
    // For {3, 7, 9}: 1 + 3 + 1 + 1 = 6 arguments, with now bound at 5 and 6.
    final int _argCount = 1 + _inputSize + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    for (int _item : category_ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // With an empty category_ids, the two now slots fall at 2 and 3, directly after content_id.
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, now);
    _argIndex = 1 + _inputSize + 2;
    _statement.bindLong(_argIndex, now);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfBoothId = CursorUtil.getColumnIndexOrThrow(_cursor, "booth_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleKana = CursorUtil.getColumnIndexOrThrow(_cursor, "title_kana");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfPickupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_priority");
      final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup");
      final int _cursorIndexOfVisiblePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_period");
      final List<BoothContentsEntity> _result = new ArrayList<BoothContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BoothContentsEntity _item_1;
        _item_1 = new BoothContentsEntity();
        _item_1.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item_1.booth_id = _cursor.getInt(_cursorIndexOfBoothId);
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
        _item_1.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        _item_1.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _item_1.output_html = null;
        } else {
          _item_1.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item_1.image_url = null;
        } else {
          _item_1.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item_1.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item_1.created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item_1.pickup_priority = _cursor.getInt(_cursorIndexOfPickupPriority);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPickup);
        _item_1.pickup = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisiblePeriod);
        _item_1.visible_period = _tmp_1 != 0;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BoothContentsEntity> getContentsByKeyword(final int division_id, final int content_id,
      final String keyword, final long now) {
    // '%' || ? || '%' wraps the bound keyword in wildcards, so keyword 'ab' becomes '%ab%'. Any
    // '%' or '_' inside keyword also acts as a wildcard, and SQLite's LIKE ignores case only for
    // ASCII letters by default. The category_ref join is not used in WHERE, so it only multiplies
    // rows that GROUP BY folds back together.
    final String _sql = "SELECT bc.* FROM booth_contents bc LEFT JOIN category_ref cr "
            + "    ON cr.content_id=bc.content_id AND cr.detail_id = bc.booth_id LEFT JOIN division_ref dr "
            + "    ON dr.content_id=bc.content_id AND dr.detail_id = bc.booth_id WHERE bc.content_id=? AND dr.division_id=?"
            + "   AND bc.visible_start_date <=?"
            + "   AND bc.visible_end_date >=? AND (title LIKE '%' || ? || '%' OR title_kana LIKE '%' || ? || '%' OR keyword LIKE '%' || ? || '%') GROUP BY booth_id ORDER BY title_kana";
    // Seven arguments: content_id, division_id, now twice, and keyword three times, once for each
    // LIKE.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, division_id);
    _argIndex = 3;
    _statement.bindLong(_argIndex, now);
    _argIndex = 4;
    _statement.bindLong(_argIndex, now);
    _argIndex = 5;
    // The same keyword is bound at 5, 6 and 7. A null keyword makes every pattern NULL, so no row
    // matches and the list comes back empty.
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
      final int _cursorIndexOfBoothId = CursorUtil.getColumnIndexOrThrow(_cursor, "booth_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleKana = CursorUtil.getColumnIndexOrThrow(_cursor, "title_kana");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfPickupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_priority");
      final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup");
      final int _cursorIndexOfVisiblePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_period");
      // An empty list, never null, when no booth's text contains the keyword.
      final List<BoothContentsEntity> _result = new ArrayList<BoothContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BoothContentsEntity _item;
        _item = new BoothContentsEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.booth_id = _cursor.getInt(_cursorIndexOfBoothId);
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
        _item.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        _item.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _item.output_html = null;
        } else {
          _item.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.pickup_priority = _cursor.getInt(_cursorIndexOfPickupPriority);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPickup);
        _item.pickup = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisiblePeriod);
        _item.visible_period = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BoothContentsEntity> getContentsByKeyword(final int content_id, final String keyword,
      final long now) {
    // The LEFT JOIN on category_ref is not used by the WHERE clause, so a booth is kept whether or
    // not it has category rows, and GROUP BY booth_id folds the extra rows the join can add back
    // into one.
    final String _sql = "SELECT bc.* FROM booth_contents bc LEFT JOIN category_ref cr "
            + "    ON cr.content_id=bc.content_id AND cr.detail_id = bc.booth_id WHERE bc.content_id=? "
            + " AND bc.visible_start_date <=?"
            + "   AND bc.visible_end_date >=? AND (title LIKE '%' || ? || '%' OR title_kana LIKE '%' || ? || '%' OR keyword LIKE '%' || ? || '%') GROUP BY booth_id ORDER BY title_kana";
    // Six arguments: content_id, now twice and keyword three times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, now);
    _argIndex = 3;
    _statement.bindLong(_argIndex, now);
    _argIndex = 4;
    // Bound at 4, 5 and 6 after content_id and the two now values; a null keyword binds NULL in
    // all three, which matches no row.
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
      final int _cursorIndexOfBoothId = CursorUtil.getColumnIndexOrThrow(_cursor, "booth_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleKana = CursorUtil.getColumnIndexOrThrow(_cursor, "title_kana");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfPickupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_priority");
      final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup");
      final int _cursorIndexOfVisiblePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_period");
      final List<BoothContentsEntity> _result = new ArrayList<BoothContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BoothContentsEntity _item;
        _item = new BoothContentsEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.booth_id = _cursor.getInt(_cursorIndexOfBoothId);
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
        _item.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        _item.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _item.output_html = null;
        } else {
          _item.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.pickup_priority = _cursor.getInt(_cursorIndexOfPickupPriority);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPickup);
        _item.pickup = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisiblePeriod);
        _item.visible_period = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BoothContentsEntity> getContentsByDivisionId(final int division_id,
      final int content_id, final long now) {
    // The WHERE test on dr.division_id drops booths without a matching division_ref row, despite
    // the LEFT JOIN.
    final String _sql = "SELECT bc.* FROM booth_contents bc LEFT JOIN division_ref dr "
            + "    ON dr.content_id=bc.content_id AND dr.detail_id = bc.booth_id WHERE bc.content_id=? "
            + " AND dr.division_id=?"
            + "   AND bc.visible_start_date <=?"
            + "   AND bc.visible_end_date >=? ";
    // Bound as content_id, division_id, now, now; division_id is the first parameter but the
    // second placeholder.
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
      final int _cursorIndexOfBoothId = CursorUtil.getColumnIndexOrThrow(_cursor, "booth_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleKana = CursorUtil.getColumnIndexOrThrow(_cursor, "title_kana");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfPickupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_priority");
      final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup");
      final int _cursorIndexOfVisiblePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_period");
      final List<BoothContentsEntity> _result = new ArrayList<BoothContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BoothContentsEntity _item;
        _item = new BoothContentsEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.booth_id = _cursor.getInt(_cursorIndexOfBoothId);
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
        _item.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        _item.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _item.output_html = null;
        } else {
          _item.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.pickup_priority = _cursor.getInt(_cursorIndexOfPickupPriority);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPickup);
        _item.pickup = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisiblePeriod);
        _item.visible_period = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BoothContentsEntity> getContents(final int content_id, final long now) {
    // Reads booth_contents alone, so no join can repeat rows and each table row appears at most
    // once.
    final String _sql = "SELECT bc.* FROM booth_contents bc WHERE bc.content_id=?"
            + "   AND bc.visible_start_date <=?"
            + "   AND bc.visible_end_date >=? ";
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
      final int _cursorIndexOfBoothId = CursorUtil.getColumnIndexOrThrow(_cursor, "booth_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleKana = CursorUtil.getColumnIndexOrThrow(_cursor, "title_kana");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfPickupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_priority");
      final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup");
      final int _cursorIndexOfVisiblePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_period");
      // The list is sized from the cursor's row count before any row is read.
      final List<BoothContentsEntity> _result = new ArrayList<BoothContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BoothContentsEntity _item;
        _item = new BoothContentsEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.booth_id = _cursor.getInt(_cursorIndexOfBoothId);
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
        _item.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        _item.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _item.output_html = null;
        } else {
          _item.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.pickup_priority = _cursor.getInt(_cursorIndexOfPickupPriority);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPickup);
        _item.pickup = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisiblePeriod);
        _item.visible_period = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BoothContentsEntity> getContentsOrderKana(final int content_id, final long now) {
    final String _sql = "SELECT bc.* FROM booth_contents bc WHERE bc.content_id=?"
            + "   AND bc.visible_start_date <=?"
            + "   AND bc.visible_end_date >=? ORDER BY bc.title_kana";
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
      final int _cursorIndexOfBoothId = CursorUtil.getColumnIndexOrThrow(_cursor, "booth_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleKana = CursorUtil.getColumnIndexOrThrow(_cursor, "title_kana");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfPickupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_priority");
      final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup");
      final int _cursorIndexOfVisiblePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_period");
      // Rows already arrive in title_kana order, and the loop keeps that order in the list.
      final List<BoothContentsEntity> _result = new ArrayList<BoothContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BoothContentsEntity _item;
        _item = new BoothContentsEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.booth_id = _cursor.getInt(_cursorIndexOfBoothId);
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
        _item.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        _item.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _item.output_html = null;
        } else {
          _item.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.pickup_priority = _cursor.getInt(_cursorIndexOfPickupPriority);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPickup);
        _item.pickup = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisiblePeriod);
        _item.visible_period = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BoothContentsEntity> getContentsByDivisionIdOrderKana(final int division_id,
      final int content_id, final long now) {
    final String _sql = "SELECT bc.* FROM booth_contents bc LEFT JOIN division_ref dr "
            + "    ON dr.content_id=bc.content_id AND dr.detail_id = bc.booth_id WHERE bc.content_id=? "
            + " AND dr.division_id=?"
            + "   AND bc.visible_start_date <=?"
            + "   AND bc.visible_end_date >=? ORDER BY title_kana";
    // Four arguments: content_id, division_id and now twice, in SQL order.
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
      final int _cursorIndexOfBoothId = CursorUtil.getColumnIndexOrThrow(_cursor, "booth_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleKana = CursorUtil.getColumnIndexOrThrow(_cursor, "title_kana");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfPickupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_priority");
      final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup");
      final int _cursorIndexOfVisiblePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_period");
      final List<BoothContentsEntity> _result = new ArrayList<BoothContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BoothContentsEntity _item;
        _item = new BoothContentsEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.booth_id = _cursor.getInt(_cursorIndexOfBoothId);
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
        _item.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        _item.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _item.output_html = null;
        } else {
          _item.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.pickup_priority = _cursor.getInt(_cursorIndexOfPickupPriority);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPickup);
        _item.pickup = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisiblePeriod);
        _item.visible_period = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BoothContentsEntity> getPickupContents(final int content_id, final long now) {
    // pickup = 1 matches the 1 the contents adapter writes for true, and rows stored with 0 are
    // left out. Example: priorities 2, 1, 1 on booths 30, 20, 10 come back as booth 10, booth 20,
    // booth 30.
    final String _sql = "SELECT bc.* FROM booth_contents bc WHERE bc.content_id=?"
            + "   AND bc.visible_start_date <=?"
            + "   AND bc.visible_end_date >=?"
            + "   AND bc.pickup = 1 ORDER BY pickup_priority, booth_id";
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
      final int _cursorIndexOfBoothId = CursorUtil.getColumnIndexOrThrow(_cursor, "booth_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleKana = CursorUtil.getColumnIndexOrThrow(_cursor, "title_kana");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfPickupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_priority");
      final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup");
      final int _cursorIndexOfVisiblePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_period");
      // An empty list comes back when no visible row has the pickup flag set.
      final List<BoothContentsEntity> _result = new ArrayList<BoothContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BoothContentsEntity _item;
        _item = new BoothContentsEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.booth_id = _cursor.getInt(_cursorIndexOfBoothId);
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
        _item.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        _item.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _item.output_html = null;
        } else {
          _item.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.pickup_priority = _cursor.getInt(_cursorIndexOfPickupPriority);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPickup);
        _item.pickup = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisiblePeriod);
        _item.visible_period = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BoothContentsEntity> getPickupContents(final int division_id, final int content_id,
      final long now) {
    // The WHERE test on dr.division_id turns the LEFT JOIN into a filter, so booths without that
    // division are excluded.
    final String _sql = "SELECT bc.* FROM booth_contents bc LEFT JOIN division_ref dr "
            + "    ON dr.content_id=bc.content_id AND dr.detail_id = bc.booth_id WHERE bc.content_id=? "
            + " AND dr.division_id=?"
            + "   AND bc.visible_start_date <=?"
            + "   AND bc.visible_end_date >=?"
            + "   AND bc.pickup = 1 ORDER BY pickup_priority, booth_id";
    // Arguments in SQL order: content_id, division_id, then now twice; the method's parameters put
    // division_id first.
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
      final int _cursorIndexOfBoothId = CursorUtil.getColumnIndexOrThrow(_cursor, "booth_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleKana = CursorUtil.getColumnIndexOrThrow(_cursor, "title_kana");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
      final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfPickupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_priority");
      final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup");
      final int _cursorIndexOfVisiblePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_period");
      final List<BoothContentsEntity> _result = new ArrayList<BoothContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BoothContentsEntity _item;
        _item = new BoothContentsEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.booth_id = _cursor.getInt(_cursorIndexOfBoothId);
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
        _item.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
        _item.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _item.output_html = null;
        } else {
          _item.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.image_url = null;
        } else {
          _item.image_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.pickup_priority = _cursor.getInt(_cursorIndexOfPickupPriority);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPickup);
        _item.pickup = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisiblePeriod);
        _item.visible_period = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BoothContentsEntity> getContentsByBoothCategoryIds(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // No visibility window, ordering or grouping is added here; whatever the caller's SQL selects
    // is returned as is.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<BoothContentsEntity> _result = new ArrayList<BoothContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BoothContentsEntity _item;
        // Column indexes are looked up again for every row inside the converter, which keeps this
        // method independent of the caller's projection.
        _item = __entityCursorConverter_jpCoCalsazoEventosDbEventEntityBoothContentsEntity(_cursor);
        _result.add(_item);
      }
      // The list holds one entity per cursor row, in cursor order; an empty result gives an empty
      // list.
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns an empty list: every column here is stored as a plain integer or string, so this DAO
   * needs no type converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps the current cursor row into a new BoothContentsEntity while tolerating missing columns.
   * getColumnIndex returns -1 for a column absent from the projection, and that field then keeps
   * the entity's default value.
   */
  private BoothContentsEntity __entityCursorConverter_jpCoCalsazoEventosDbEventEntityBoothContentsEntity(
      Cursor cursor) {
    // Unlike the fixed queries above, a missing column is not an error here.
    final int _cursorIndexOfContentId = CursorUtil.getColumnIndex(cursor, "content_id");
    final int _cursorIndexOfBoothId = CursorUtil.getColumnIndex(cursor, "booth_id");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(cursor, "title");
    final int _cursorIndexOfTitleKana = CursorUtil.getColumnIndex(cursor, "title_kana");
    final int _cursorIndexOfKeyword = CursorUtil.getColumnIndex(cursor, "keyword");
    final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndex(cursor, "visible_start_date");
    final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndex(cursor, "visible_end_date");
    final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndex(cursor, "output_html");
    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(cursor, "image_url");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(cursor, "updated_at");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(cursor, "created_at");
    final int _cursorIndexOfPickupPriority = CursorUtil.getColumnIndex(cursor, "pickup_priority");
    final int _cursorIndexOfPickup = CursorUtil.getColumnIndex(cursor, "pickup");
    final int _cursorIndexOfVisiblePeriod = CursorUtil.getColumnIndex(cursor, "visible_period");
    final BoothContentsEntity _entity = new BoothContentsEntity();
    // A query selecting only content_id and title, for example, yields an entity with those two
    // fields set and every other field at its default.
    if (_cursorIndexOfContentId != -1) {
      _entity.content_id = cursor.getInt(_cursorIndexOfContentId);
    }
    if (_cursorIndexOfBoothId != -1) {
      _entity.booth_id = cursor.getInt(_cursorIndexOfBoothId);
    }
    if (_cursorIndexOfTitle != -1) {
      // A present-but-NULL column and an absent one both leave title null, but only the present
      // case assigns it explicitly.
      if (cursor.isNull(_cursorIndexOfTitle)) {
        _entity.title = null;
      } else {
        _entity.title = cursor.getString(_cursorIndexOfTitle);
      }
    }
    if (_cursorIndexOfTitleKana != -1) {
      if (cursor.isNull(_cursorIndexOfTitleKana)) {
        _entity.title_kana = null;
      } else {
        _entity.title_kana = cursor.getString(_cursorIndexOfTitleKana);
      }
    }
    if (_cursorIndexOfKeyword != -1) {
      if (cursor.isNull(_cursorIndexOfKeyword)) {
        _entity.keyword = null;
      } else {
        _entity.keyword = cursor.getString(_cursorIndexOfKeyword);
      }
    }
    if (_cursorIndexOfVisibleStartDate != -1) {
      // The window bounds are copied without any check against now; filtering is left entirely to
      // the caller's query.
      _entity.visible_start_date = cursor.getLong(_cursorIndexOfVisibleStartDate);
    }
    if (_cursorIndexOfVisibleEndDate != -1) {
      _entity.visible_end_date = cursor.getLong(_cursorIndexOfVisibleEndDate);
    }
    if (_cursorIndexOfOutputHtml != -1) {
      if (cursor.isNull(_cursorIndexOfOutputHtml)) {
        _entity.output_html = null;
      } else {
        _entity.output_html = cursor.getString(_cursorIndexOfOutputHtml);
      }
    }
    if (_cursorIndexOfImageUrl != -1) {
      if (cursor.isNull(_cursorIndexOfImageUrl)) {
        _entity.image_url = null;
      } else {
        _entity.image_url = cursor.getString(_cursorIndexOfImageUrl);
      }
    }
    if (_cursorIndexOfUpdatedAt != -1) {
      _entity.updated_at = cursor.getLong(_cursorIndexOfUpdatedAt);
    }
    if (_cursorIndexOfCreatedAt != -1) {
      _entity.created_at = cursor.getLong(_cursorIndexOfCreatedAt);
    }
    if (_cursorIndexOfPickupPriority != -1) {
      _entity.pickup_priority = cursor.getInt(_cursorIndexOfPickupPriority);
    }
    // The pickup flag converts as elsewhere: 0 reads false and any non-zero value true; if the
    // column is absent the field keeps its default.
    if (_cursorIndexOfPickup != -1) {
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfPickup);
      _entity.pickup = _tmp != 0;
    }
    if (_cursorIndexOfVisiblePeriod != -1) {
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfVisiblePeriod);
      _entity.visible_period = _tmp_1 != 0;
    }
    // The cursor is neither moved nor closed here; the calling loop advances it and closes it.
    return _entity;
  }
}
