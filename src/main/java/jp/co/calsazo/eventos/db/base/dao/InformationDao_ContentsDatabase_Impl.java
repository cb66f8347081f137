/*
 * Stores and reads rows of the `information` table as InformationEntity objects through Room,
 * flattening each entity's optional ImageObject into five main_image_* columns on write and
 * rebuilding it from them on read. The constructor prepares three reusable statements on the one
 * RoomDatabase: an insert-or-replace, a delete by information_id, and an unconditional delete of
 * every row. Each write method wraps its statement in a transaction it begins and ends itself.
 * Each read method binds its arguments, runs the query, maps rows with the same column-to-field
 * rules, then closes the cursor and releases the query object. Every method first asserts that no
 * suspending transaction is active.
 */
package jp.co.calsazo.eventos.db.base.dao;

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
import jp.co.calsazo.eventos.db.base.entity.InformationEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InformationDao_ContentsDatabase_Impl implements InformationDao {
  // Database that every adapter and query runs against; its begin/set-successful/end calls bracket
  // each write so partial work is rolled back on failure.
  private final RoomDatabase __db;

  // Binds the 15 placeholders of its INSERT in the exact order of the column list, so adding or
  // reordering a column means changing both the query text and bind.
  private final EntityInsertionAdapter<InformationEntity> __insertionAdapterOfInformationEntity;

  // Binds only information_id, so the other fields of the entity handed to delete play no part in
  // which row is removed.
  private final EntityDeletionOrUpdateAdapter<InformationEntity> __deletionAdapterOfInformationEntity;

  // Held as a shared statement so the compiled DELETE can be acquired, reused and released across
  // deleteAll calls instead of being recompiled each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public InformationDao_ContentsDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInformationEntity = new EntityInsertionAdapter<InformationEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that would break a uniqueness constraint on the table replace the
        // stored row instead of failing the whole insert.
        return "INSERT OR REPLACE INTO `information` (`information_id`,`content_id`,`title`,`content`,`output_html`,`public_start`,`public_end`,`public_period`,`created_at`,`display_date`,`main_image_file`,`main_image_width`,`main_image_height`,`main_image_mime`,`main_image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InformationEntity value) {
        // Placeholder positions count from 1 and must line up with the column list above; binding
        // a value to the wrong index silently stores it in another column.
        stmt.bindLong(1, value.information_id);
        stmt.bindLong(2, value.content_id);
        // Nullable reference fields are checked first so a null goes through bindNull and is
        // stored as SQL NULL.
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.content == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.content);
        }
        if (value.output_html == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.output_html);
        }
        // public_start, public_end, created_at and display_date are compared with null, so they
        // are reference types; the check keeps bindLong from unboxing a null.
        if (value.public_start == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.public_start);
        }
        if (value.public_end == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.public_end);
        }
        final int _tmp;
        // The boolean is stored as the integer 1 or 0; the readers turn any nonzero value back
        // into true.
        _tmp = value.public_period ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.created_at == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.created_at);
        }
        if (value.display_date == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.display_date);
        }
        // The embedded image is spread over columns 11 to 15; its width, height and size are bound
        // without a null check, unlike file and mime.
        final ImageObject _tmpMain_image = value.main_image;
        if (_tmpMain_image != null) {
          if (_tmpMain_image.file == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpMain_image.file);
          }
          stmt.bindLong(12, _tmpMain_image.width);
          stmt.bindLong(13, _tmpMain_image.height);
          if (_tmpMain_image.mime == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpMain_image.mime);
          }
          stmt.bindLong(15, _tmpMain_image.size);
        } else {
          // With no image, all five image columns become NULL, which is exactly the pattern the
          // readers test to hand back a null main_image, so a null image round-trips as null.
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    this.__deletionAdapterOfInformationEntity = new EntityDeletionOrUpdateAdapter<InformationEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `information` WHERE `information_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InformationEntity value) {
        // Only the key is bound; deleting an entity whose information_id has no row affects zero
        // rows and raises no error.
        stmt.bindLong(1, value.information_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this empties the table.
        final String _query = "DELETE FROM information";
        return _query;
      }
    };
  }

  @Override
  public void insert(final InformationEntity... entities) {
    // All passed entities go in under one transaction: if any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back rows already inserted in
    // this call. An empty array commits with nothing written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInformationEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final InformationEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows that handle returns is not passed on to the caller.
      __deletionAdapterOfInformationEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally block after
    // endTransaction, so it returns to the shared pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<InformationEntity> getAll() {
    // No ORDER BY is given, so the order of the returned list is whatever SQLite yields.
    final String _sql = "SELECT * FROM information";
    // The second argument is the number of bind arguments; this query has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory and null passes no cancellation signal,
    // so rows are read straight from the live cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before the loop; getColumnIndexOrThrow throws
      // when a column is absent, so a table missing any of these 15 columns fails here rather than
      // mapping wrong data.
      final int _cursorIndexOfInformationId = CursorUtil.getColumnIndexOrThrow(_cursor, "information_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfPublicStart = CursorUtil.getColumnIndexOrThrow(_cursor, "public_start");
      final int _cursorIndexOfPublicEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "public_end");
      final int _cursorIndexOfPublicPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "public_period");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "display_date");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_size");
      // Sizing the list from the cursor's row count avoids regrowth; an empty table yields an
      // empty list, never null.
      final List<InformationEntity> _result = new ArrayList<InformationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InformationEntity _item;
        final ImageObject _tmpMain_image;
        // The image is treated as absent only when all five image columns are NULL. If any one
        // holds a value an ImageObject is built; for example file 'a.png' with the other four NULL
        // gives width 0, height 0, mime null and size 0, since getInt reads NULL as 0.
        final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize);
        if (_tmpIsNull) {
          _tmpMain_image = null;
        } else {
          _tmpMain_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpMain_image.file = null;
          } else {
            _tmpMain_image.file = _cursor.getString(_cursorIndexOfFile);
          }
          // Width and height are read without a null check, so a NULL in either comes back as 0
          // when the image exists.
          _tmpMain_image.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpMain_image.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _tmpMain_image.mime = null;
          } else {
            _tmpMain_image.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _tmpMain_image.size = _cursor.getInt(_cursorIndexOfSize);
        }
        _item = new InformationEntity();
        // The two ids are read with getInt and copied into the new entity before the nullable
        // fields.
        _item.information_id = _cursor.getInt(_cursorIndexOfInformationId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _item.output_html = null;
        } else {
          _item.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        // Each nullable long is set to null explicitly when the column is NULL, since getLong
        // would otherwise return 0 and lose the difference between missing and zero.
        if (_cursor.isNull(_cursorIndexOfPublicStart)) {
          _item.public_start = null;
        } else {
          _item.public_start = _cursor.getLong(_cursorIndexOfPublicStart);
        }
        if (_cursor.isNull(_cursorIndexOfPublicEnd)) {
          _item.public_end = null;
        } else {
          _item.public_end = _cursor.getLong(_cursorIndexOfPublicEnd);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPublicPeriod);
        // Any nonzero stored value maps to true; for example 1 gives true and 0 gives false.
        _item.public_period = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfDisplayDate)) {
          _item.display_date = null;
        } else {
          _item.display_date = _cursor.getLong(_cursorIndexOfDisplayDate);
        }
        // The image built above is attached last, so it is either null or a fully filled
        // ImageObject.
        _item.main_image = _tmpMain_image;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released in finally, on normal return and on any
      // exception thrown while mapping.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<InformationEntity> getByContentId(final int content_id) {
    // Rows for one content_id come newest display_date first; SQLite treats NULL as smaller than
    // any value, so rows with a NULL display_date come last under DESC.
    final String _sql = "SELECT * FROM information WHERE content_id=? order by display_date desc";
    // One bind argument is reserved, filled just below at position 1 with the requested
    // content_id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfInformationId = CursorUtil.getColumnIndexOrThrow(_cursor, "information_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfPublicStart = CursorUtil.getColumnIndexOrThrow(_cursor, "public_start");
      final int _cursorIndexOfPublicEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "public_end");
      final int _cursorIndexOfPublicPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "public_period");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "display_date");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_size");
      final List<InformationEntity> _result = new ArrayList<InformationEntity>(_cursor.getCount());
      // Each row is mapped with the same rules as getAll, so a change to the column mapping must
      // be made in all three readers.
      while(_cursor.moveToNext()) {
        final InformationEntity _item;
        final ImageObject _tmpMain_image;
        // Same all-five-NULL rule as getAll decides whether main_image is null.
        final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize);
        if (_tmpIsNull) {
          _tmpMain_image = null;
        } else {
          _tmpMain_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpMain_image.file = null;
          } else {
            _tmpMain_image.file = _cursor.getString(_cursorIndexOfFile);
          }
          _tmpMain_image.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpMain_image.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _tmpMain_image.mime = null;
          } else {
            _tmpMain_image.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _tmpMain_image.size = _cursor.getInt(_cursorIndexOfSize);
        }
        _item = new InformationEntity();
        _item.information_id = _cursor.getInt(_cursorIndexOfInformationId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _item.output_html = null;
        } else {
          _item.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        if (_cursor.isNull(_cursorIndexOfPublicStart)) {
          _item.public_start = null;
        } else {
          _item.public_start = _cursor.getLong(_cursorIndexOfPublicStart);
        }
        if (_cursor.isNull(_cursorIndexOfPublicEnd)) {
          _item.public_end = null;
        } else {
          _item.public_end = _cursor.getLong(_cursorIndexOfPublicEnd);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPublicPeriod);
        _item.public_period = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfDisplayDate)) {
          _item.display_date = null;
        } else {
          _item.display_date = _cursor.getLong(_cursorIndexOfDisplayDate);
        }
        _item.main_image = _tmpMain_image;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public InformationEntity getById(final int id) {
    // Looks up a single row by its information_id.
    final String _sql = "SELECT * FROM information WHERE information_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfInformationId = CursorUtil.getColumnIndexOrThrow(_cursor, "information_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfPublicStart = CursorUtil.getColumnIndexOrThrow(_cursor, "public_start");
      final int _cursorIndexOfPublicEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "public_end");
      final int _cursorIndexOfPublicPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "public_period");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "display_date");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_size");
      final InformationEntity _result;
      // Only the first row is mapped; any further rows the query returns are ignored.
      if(_cursor.moveToFirst()) {
        final ImageObject _tmpMain_image;
        // Same all-five-NULL test as the list readers decides whether the single result carries an
        // image.
        final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize);
        if (_tmpIsNull) {
          _tmpMain_image = null;
        } else {
          _tmpMain_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpMain_image.file = null;
          } else {
            _tmpMain_image.file = _cursor.getString(_cursorIndexOfFile);
          }
          _tmpMain_image.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpMain_image.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _tmpMain_image.mime = null;
          } else {
            _tmpMain_image.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _tmpMain_image.size = _cursor.getInt(_cursorIndexOfSize);
        }
        _result = new InformationEntity();
        _result.information_id = _cursor.getInt(_cursorIndexOfInformationId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _result.content = null;
        } else {
          _result.content = _cursor.getString(_cursorIndexOfContent);
        }
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _result.output_html = null;
        } else {
          _result.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        if (_cursor.isNull(_cursorIndexOfPublicStart)) {
          _result.public_start = null;
        } else {
          _result.public_start = _cursor.getLong(_cursorIndexOfPublicStart);
        }
        if (_cursor.isNull(_cursorIndexOfPublicEnd)) {
          _result.public_end = null;
        } else {
          _result.public_end = _cursor.getLong(_cursorIndexOfPublicEnd);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPublicPeriod);
        _result.public_period = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _result.created_at = null;
        } else {
          _result.created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfDisplayDate)) {
          _result.display_date = null;
        } else {
          _result.display_date = _cursor.getLong(_cursorIndexOfDisplayDate);
        }
        _result.main_image = _tmpMain_image;
      } else {
        // No matching row gives null rather than an exception, so callers must check the result
        // before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps through built-in bindings and no type
  // converters are needed for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
