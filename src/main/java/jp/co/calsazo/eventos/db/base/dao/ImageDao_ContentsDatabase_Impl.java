/*
 * Writes rows of image_uri and filename pairs and reads them back, either every row or the single
 * filename stored for one URI. All entities in one insert call share a transaction. Each read
 * takes a pooled query and releases it, together with its cursor, in finally. Because the insert
 * uses OR REPLACE, a later insert overwrites a row that clashes with it on the table's key.
 */
package jp.co.calsazo.eventos.db.base.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ImageEntity;

/**
 * Reads and writes the images table, which maps an image URL to its file name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ImageDao_ContentsDatabase_Impl implements ImageDao {
  // The database used by both the insertion adapter and the two queries.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ImageEntity> __insertionAdapterOfImageEntity;

  public ImageDao_ContentsDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImageEntity = new EntityInsertionAdapter<ImageEntity>(__db) {
      @Override
      public String createQuery() {
        // Both columns may be NULL. A row that clashes with an existing row on a unique key
        // replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `images` (`image_uri`,`filename`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageEntity value) {
        // Null strings bind SQL NULL, so getAll returns those fields as null rather than as text.
        if (value.image_uri == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.image_uri);
        }
        if (value.filename == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.filename);
        }
      }
    };
  }

  @Override
  public void insert(final ImageEntity... images) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities of one call are written in one transaction, so if any insert throws, none of
      // them stay. An empty array writes nothing.
      __insertionAdapterOfImageEntity.insert(images);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ImageEntity> getAll() {
    // There is no ORDER BY, so rows come back in whatever order SQLite yields.
    final String _sql = "SELECT * FROM images";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "image_uri");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      // The list is sized from the row count; an empty table gives an empty list, never null.
      final List<ImageEntity> _result = new ArrayList<ImageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ImageEntity _item;
        _item = new ImageEntity();
        if (_cursor.isNull(_cursorIndexOfImageUri)) {
          _item.image_uri = null;
        } else {
          _item.image_uri = _cursor.getString(_cursorIndexOfImageUri);
        }
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _item.filename = null;
        } else {
          _item.filename = _cursor.getString(_cursorIndexOfFilename);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getByImageUri(final String image_uri) {
    // Selects only filename, so the value is read from column 0.
    final String _sql = "SELECT filename FROM images WHERE image_uri=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL. Because image_uri=NULL is never true in SQL, such a lookup
    // matches nothing and returns null.
    if (image_uri == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, image_uri);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first row is read when several match.
      if(_cursor.moveToFirst()) {
        // A row with a NULL filename and the absence of any matching row both return null, so a
        // caller cannot tell the two apart.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released whether or not reading succeeds.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because neither column needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
