/*
 * Saves and loads web pages with Room. The insertion adapter flattens a WebPageEntity and its
 * nested ImageObject into nine columns, with the image spread over the five image_* columns.
 * getByContentId rebuilds one entity from the first matching row. Inserts use INSERT OR REPLACE,
 * so a row that conflicts with an existing key replaces it, and each insert call writes its whole
 * batch in one transaction. A null image is written as five NULL columns, and a read treats a row
 * as having no image only when all five are NULL.
 */
package jp.co.calsazo.eventos.db.base.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.base.entity.WebPageEntity;

/**
 * Reads and writes the web_page table, one page per content_id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WebPageDao_PortalDatabase_Impl implements WebPageDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call, so the INSERT statement text is
  // fixed for the life of this object.
  private final EntityInsertionAdapter<WebPageEntity> __insertionAdapterOfWebPageEntity;

  public WebPageDao_PortalDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWebPageEntity = new EntityInsertionAdapter<WebPageEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes used in bind(): content_id is 1, body is 2,
        // and so on up to image_size at 9. Changing one without the other shifts values into the
        // wrong columns.
        return "INSERT OR REPLACE INTO `web_page` (`content_id`,`body`,`title`,`output_html`,`image_file`,`image_width`,`image_height`,`image_mime`,`image_size`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebPageEntity value) {
        stmt.bindLong(1, value.content_id);
        // Each nullable string gets an explicit bindNull branch instead of passing null to
        // bindString; title and output_html follow the same pattern.
        if (value.body == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.body);
        }
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.output_html == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.output_html);
        }
        final ImageObject _tmpImage = value.image;
        if (_tmpImage != null) {
          if (_tmpImage.file == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpImage.file);
          }
          // width, height and size are primitive ints, so when an image is present they are always
          // stored as numbers, including 0.
          stmt.bindLong(6, _tmpImage.width);
          stmt.bindLong(7, _tmpImage.height);
          if (_tmpImage.mime == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpImage.mime);
          }
          stmt.bindLong(9, _tmpImage.size);
        } else {
          // With no image, all five image columns are NULL, which is exactly the case
          // getByContentId reads back as a null image.
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
      }
    };
  }

  @Override
  public void insert(final WebPageEntity... entities) {
    __db.assertNotSuspendingTransaction();
    // All entities in the array are written inside one transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWebPageEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public WebPageEntity getByContentId(final int content_id) {
    final String _sql = "SELECT * FROM web_page WHERE content_id=?";
    // Pooled statement with one argument slot; the finally block below releases it back to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final WebPageEntity _result;
      // Only the first row is used; when no row matches, the method returns null rather than an
      // empty entity.
      if(_cursor.moveToFirst()) {
        final ImageObject _tmpImage;
        // An ImageObject is built if any of the five image columns holds a value. For example, a
        // row with image_file NULL but image_width 200 still gives an image with file null and
        // width 200.
        if (! (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize))) {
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
        } else {
          _tmpImage = null;
        }
        _result = new WebPageEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _result.body = null;
        } else {
          _result.body = _cursor.getString(_cursorIndexOfBody);
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _result.output_html = null;
        } else {
          _result.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        // Overwrites the empty ImageObject that WebPageEntity creates in its field initializer, so
        // a page stored without an image comes back with image set to null rather than an empty
        // object.
        _result.image = _tmpImage;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both the normal return and an exception: the cursor is closed and the statement is
      // handed back to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps directly to an int or a String, so this DAO needs no type
  // converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
