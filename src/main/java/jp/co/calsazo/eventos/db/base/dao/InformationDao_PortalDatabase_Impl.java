/*
 * Maps rows of the SQLite table `information` to and from InformationEntity objects for the
 * InformationDao interface, working through a RoomDatabase handle. The constructor builds three
 * reusable statements on that handle: an insert-or-replace adapter that binds all fifteen columns,
 * a delete-by-id adapter, and a shared delete-all statement. Each write method runs its statement
 * inside a begin, set-successful, end transaction, so nothing is committed if the statement
 * throws. The three read methods run a SELECT and look up column indexes by name. They rebuild
 * each entity, including a nested ImageObject spread over five main_image_* columns, and then
 * close the cursor and release the pooled query in a finally block.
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
public final class InformationDao_PortalDatabase_Impl implements InformationDao {
  // Database handle shared by every adapter and query below; all public methods assert against it
  // and open their transactions on it.
  private final RoomDatabase __db;

  // INSERT OR REPLACE means a row that conflicts with an existing one replaces it instead of
  // making the insert fail, so insert also works as an upsert.
  private final EntityInsertionAdapter<InformationEntity> __insertionAdapterOfInformationEntity;

  // Deletes by information_id alone; every other field of the entity passed in is ignored.
  private final EntityDeletionOrUpdateAdapter<InformationEntity> __deletionAdapterOfInformationEntity;

  // Compiled once and lent out through acquire/release, so deleteAll does not rebuild the DELETE
  // on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public InformationDao_PortalDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInformationEntity = new EntityInsertionAdapter<InformationEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 15 in bind below; adding or moving a
        // column means changing the list, the placeholder count and every bind index together.
        return "INSERT OR REPLACE INTO `information` (`information_id`,`content_id`,`title`,`content`,`output_html`,`public_start`,`public_end`,`public_period`,`created_at`,`display_date`,`main_image_file`,`main_image_width`,`main_image_height`,`main_image_mime`,`main_image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InformationEntity value) {
        // The two id fields are bound straight as numbers with no null branch, so they always
        // reach the row as non-NULL values.
        stmt.bindLong(1, value.information_id);
        stmt.bindLong(2, value.content_id);
        // Each nullable string or boxed number is bound as SQL NULL when absent and as its value
        // otherwise, so the read methods can restore the same null.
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
        // SQLite has no boolean type, so public_period is stored as 1 for true and 0 for false;
        // the read methods turn any nonzero value back into true.
        final int _tmp;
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
        // The embedded image is flattened into columns 11 to 15. width, height and size are bound
        // as numbers with no null check, while file and mime may be NULL individually.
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
          // A null main_image writes NULL into all five image columns, and the readers turn an
          // all-NULL group back into a null image. An ImageObject whose file and mime are null
          // still writes its numeric fields, so it comes back as a non-null object.
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    // The single placeholder is filled with information_id in bind below; a row with no matching
    // id is simply left untouched.
    this.__deletionAdapterOfInformationEntity = new EntityDeletionOrUpdateAdapter<InformationEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `information` WHERE `information_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InformationEntity value) {
        stmt.bindLong(1, value.information_id);
      }
    };
    // Carries no WHERE clause, so running it empties the whole table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM information";
        return _query;
      }
    };
  }

  // All entities are written in one transaction, so if binding or executing any of them throws,
  // endTransaction rolls back the rows already written in that call. An empty argument list
  // commits with nothing inserted.
  @Override
  public void insert(final InformationEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInformationEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The delete runs in its own transaction; an entity whose id is not in the table changes nothing
  // and raises no error.
  @Override
  public void delete(final InformationEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfInformationEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The statement is acquired before the transaction begins and released in finally only after
  // endTransaction, so it goes back to the shared slot even when the delete throws.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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

  // Returns every row; with no ORDER BY, the list order is whatever SQLite yields, and an empty
  // table gives an empty list, never null.
  @Override
  public List<InformationEntity> getAll() {
    final String _sql = "SELECT * FROM information";
    // A pooled query object with zero bind arguments; it must be handed back with release, which
    // the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, before the loop; getColumnIndexOrThrow throws if the
      // table lacks any expected column, for example after a schema change.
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
      // Sized to the cursor's row count up front, so the list does not grow while rows are added.
      final List<InformationEntity> _result = new ArrayList<InformationEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ImageObject _tmpMain_image;
        // The image is null only when all five image columns are NULL. If any one holds a value,
        // an ImageObject is built; for example, a row with only main_image_mime set yields an
        // image with that mime and a null file.
        if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _tmpMain_image = null;
        } else {
          _tmpMain_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpMain_image.file = null;
          } else {
            _tmpMain_image.file = _cursor.getString(_cursorIndexOfFile);
          }
          // width and height are read with getInt and no null check, unlike file and mime, which
          // keep SQL NULL as Java null.
          _tmpMain_image.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpMain_image.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _tmpMain_image.mime = null;
          } else {
            _tmpMain_image.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _tmpMain_image.size = _cursor.getInt(_cursorIndexOfSize);
        }
        final InformationEntity _item;
        _item = new InformationEntity();
        // Both id columns are read with getInt with no null branch, matching how insert always
        // binds them as numbers.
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
        // Boxed longs come back as null for SQL NULL, so a missing timestamp stays distinct from a
        // stored 0.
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
        final boolean _tmpPublic_period;
        final int _tmp;
        // Any nonzero integer counts as true; a stored 1 reads as true and 0 as false.
        _tmp = _cursor.getInt(_cursorIndexOfPublicPeriod);
        _tmpPublic_period = _tmp != 0;
        _item.public_period = _tmpPublic_period;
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
        // The image built before the scalar fields is attached last; it may be null, as decided by
        // the all-NULL test above.
        _item.main_image = _tmpMain_image;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both resources are freed even when mapping a row throws: the cursor is closed and the
      // pooled query is returned for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<InformationEntity> getByContentId(final int content_id) {
    final String _sql = "SELECT * FROM information WHERE content_id=? order by display_date desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Fills the only placeholder (index 1) with content_id before the query runs; the index must
    // match the position of the ? in the SQL above.
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The row mapping from here on repeats getAll field for field; a change to the columns or
      // their null handling must be made in all three read methods.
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
      while (_cursor.moveToNext()) {
        final ImageObject _tmpMain_image;
        // The same all-NULL rule as in getAll decides whether main_image is null for each row.
        if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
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
        final InformationEntity _item;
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
        final boolean _tmpPublic_period;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPublicPeriod);
        _tmpPublic_period = _tmp != 0;
        _item.public_period = _tmpPublic_period;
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
      // Rows keep the cursor's order, so the descending display_date sort from the SQL carries
      // through to the list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public InformationEntity getById(final int id) {
    final String _sql = "SELECT * FROM information WHERE information_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id fills the single placeholder of the WHERE clause before the cursor is opened.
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
      // moveToFirst returns false on an empty result, which sends control to the null branch; only
      // the first row is mapped even if the query returned several.
      if(_cursor.moveToFirst()) {
        final ImageObject _tmpMain_image;
        // The image follows the same rule as in the list readers: null only when all five image
        // columns are NULL.
        if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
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
        final boolean _tmpPublic_period;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPublicPeriod);
        _tmpPublic_period = _tmp != 0;
        _result.public_period = _tmpPublic_period;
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
        // No row found gives null rather than an exception, so callers must check the result
        // before using it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released on both the found and not-found paths, and
      // also when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: every column here maps to an int, long, boolean or String without any
  // converter class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
