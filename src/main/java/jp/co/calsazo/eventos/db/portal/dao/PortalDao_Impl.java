/*
 * Saves and loads rows of the portal table. Each row holds a portal_id and two optional images,
 * event_loading_image and logo_image, each flattened into five columns. insert and deleteAll each
 * run in their own transaction against the RoomDatabase passed to the constructor, reusing an
 * insert adapter and a shared DELETE statement built once there. get reads back one row and
 * rebuilds both images, returning null when the table is empty.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.portal.entity.PortalEntity;

@SuppressWarnings("unchecked")
public final class PortalDao_Impl implements PortalDao {
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so a row that clashes with an existing key replaces that row instead
   * of failing.
   */
  private final EntityInsertionAdapter<PortalEntity> __insertionAdapterOfPortalEntity;

  /**
   * Shared statement that empties the table; deleteAll acquires it and must release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PortalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPortalEntity = new EntityInsertionAdapter<PortalEntity>(__db) {
      @Override
      public String createQuery() {
        // The eleven placeholders hold portal_id, then the five event_loading_image columns at
        // indexes 2–6, then the five logo_image columns at indexes 7–11, matching the bind indexes
        // below.
        return "INSERT OR REPLACE INTO `portal` (`portal_id`,`event_loading_image_file`,`event_loading_image_width`,`event_loading_image_height`,`event_loading_image_mime`,`event_loading_image_size`,`logo_image_file`,`logo_image_width`,`logo_image_height`,`logo_image_mime`,`logo_image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalEntity value) {
        stmt.bindLong(1, value.portal_id);

        // An absent image binds NULL to all five of its columns, which get reads back as a null
        // ImageObject. A present image always writes width, height and size as numbers, so it
        // never reads back as null.
        final ImageObject _tmpEvent_loading_image = value.event_loading_image;
        if (_tmpEvent_loading_image != null) {
          if (_tmpEvent_loading_image.file == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, _tmpEvent_loading_image.file);
          }
          stmt.bindLong(3, _tmpEvent_loading_image.width);
          stmt.bindLong(4, _tmpEvent_loading_image.height);
          if (_tmpEvent_loading_image.mime == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpEvent_loading_image.mime);
          }
          stmt.bindLong(6, _tmpEvent_loading_image.size);
        } else {
          stmt.bindNull(2);
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
        }

        // The logo uses the same scheme, shifted by five to indexes 7–11.
        final ImageObject _tmpLogo_image = value.logo_image;
        if (_tmpLogo_image != null) {
          if (_tmpLogo_image.file == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpLogo_image.file);
          }
          stmt.bindLong(8, _tmpLogo_image.width);
          stmt.bindLong(9, _tmpLogo_image.height);
          if (_tmpLogo_image.mime == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpLogo_image.mime);
          }
          stmt.bindLong(11, _tmpLogo_image.size);
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM portal";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PortalEntity... entities) {
    // All entities commit together, or, if one throws, endTransaction rolls back the whole batch.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPortalEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after it ends, inside finally,
    // so the shared statement is returned on every path.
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
  public PortalEntity get() {
    // With limit 1 and no ORDER BY, when several rows exist the one returned is whichever row
    // SQLite yields first.
    final String _sql = "SELECT * FROM portal limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPortalId = CursorUtil.getColumnIndexOrThrow(_cursor, "portal_id");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "event_loading_image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "event_loading_image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "event_loading_image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "event_loading_image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "event_loading_image_size");
      // The _1 suffix marks the logo_image column indexes, keeping them apart from the
      // event_loading_image indexes above.
      final int _cursorIndexOfFile_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_image_file");
      final int _cursorIndexOfWidth_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_image_width");
      final int _cursorIndexOfHeight_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_image_height");
      final int _cursorIndexOfMime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_image_mime");
      final int _cursorIndexOfSize_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_image_size");
      final PortalEntity _result;
      if(_cursor.moveToFirst()) {
        final ImageObject _tmpEvent_loading_image;
        // The event loading image is null only when all five of its columns are NULL. For example,
        // file NULL but size 2048 still yields an ImageObject with a null file and size 2048.
        if (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize)) {
          _tmpEvent_loading_image = null;
        } else {
          _tmpEvent_loading_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpEvent_loading_image.file = null;
          } else {
            _tmpEvent_loading_image.file = _cursor.getString(_cursorIndexOfFile);
          }
          _tmpEvent_loading_image.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpEvent_loading_image.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _tmpEvent_loading_image.mime = null;
          } else {
            _tmpEvent_loading_image.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _tmpEvent_loading_image.size = _cursor.getInt(_cursorIndexOfSize);
        }
        final ImageObject _tmpLogo_image;
        // The logo image is decided independently of the other image, so a row can come back with
        // one image and not the other.
        if (_cursor.isNull(_cursorIndexOfFile_1) && _cursor.isNull(_cursorIndexOfWidth_1) && _cursor.isNull(_cursorIndexOfHeight_1) && _cursor.isNull(_cursorIndexOfMime_1) && _cursor.isNull(_cursorIndexOfSize_1)) {
          _tmpLogo_image = null;
        } else {
          _tmpLogo_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile_1)) {
            _tmpLogo_image.file = null;
          } else {
            _tmpLogo_image.file = _cursor.getString(_cursorIndexOfFile_1);
          }
          _tmpLogo_image.width = _cursor.getInt(_cursorIndexOfWidth_1);
          _tmpLogo_image.height = _cursor.getInt(_cursorIndexOfHeight_1);
          if (_cursor.isNull(_cursorIndexOfMime_1)) {
            _tmpLogo_image.mime = null;
          } else {
            _tmpLogo_image.mime = _cursor.getString(_cursorIndexOfMime_1);
          }
          _tmpLogo_image.size = _cursor.getInt(_cursorIndexOfSize_1);
        }
        _result = new PortalEntity();
        _result.portal_id = _cursor.getInt(_cursorIndexOfPortalId);
        _result.event_loading_image = _tmpEvent_loading_image;
        _result.logo_image = _tmpLogo_image;
      } else {
        // An empty table gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, since every column here is a plain integer or text value that needs no
   * type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
