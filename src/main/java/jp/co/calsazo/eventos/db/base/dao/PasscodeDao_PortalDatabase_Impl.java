/*
 * Writes passcode records to the `passcode` SQLite table and reads one back, using Room on a
 * shared RoomDatabase. The constructor prepares three statements. An insert-or-replace flattens a
 * PasscodeEntity and its three optional ImageObject values into 25 columns. The other two delete
 * one row by pk_id or every row. Each write runs inside its own transaction on that database.
 * getAll reads only the row with the lowest pk_id and rebuilds the nested images from their column
 * groups, and neither writes nor reads may be called while a suspending transaction is open.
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

import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.base.entity.PasscodeEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PasscodeDao_PortalDatabase_Impl implements PasscodeDao {
  // The database that every statement here is compiled against; all write methods begin and end
  // their transactions on it, so nesting them inside a caller's transaction joins that outer
  // transaction.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PasscodeEntity> __insertionAdapterOfPasscodeEntity;

  private final EntityDeletionOrUpdateAdapter<PasscodeEntity> __deletionAdapterOfPasscodeEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PasscodeDao_PortalDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Bind positions must match the column list in createQuery: 1 is pk_id, 2 to 10 are the scalar
    // fields, then five columns each for the background, main and banner images (11 to 15, 16 to
    // 20, 21 to 25); adding a field means changing both the SQL and these positions.
    this.__insertionAdapterOfPasscodeEntity = new EntityInsertionAdapter<PasscodeEntity>(__db) {
      @Override
      public String createQuery() {
        // A pk_id of 0 is bound as NULL through nullif, while any other value is written as given;
        // with OR REPLACE a row whose key already exists is overwritten instead of causing a
        // constraint failure.
        return "INSERT OR REPLACE INTO `passcode` (`pk_id`,`content_id`,`logged_in_once`,`placeholder`,`description`,`banner_visible`,`banner_link_url`,`banner_link_dialog_visible`,`banner_link_dialog_message`,`passcode_value`,`background_image_file`,`background_image_width`,`background_image_height`,`background_image_mime`,`background_image_size`,`main_image_file`,`main_image_width`,`main_image_height`,`main_image_mime`,`main_image_size`,`banner_image_file`,`banner_image_width`,`banner_image_height`,`banner_image_mime`,`banner_image_size`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PasscodeEntity value) {
        stmt.bindLong(1, value.pk_id);
        stmt.bindLong(2, value.content_id);
        final int _tmp;
        // Booleans are stored as the integers 1 or 0; getAll turns any nonzero value back into
        // true.
        _tmp = value.logged_in_once ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // Nullable strings go in as SQL NULL rather than an empty string, which lets getAll
        // restore them as null.
        if (value.placeholder == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.placeholder);
        }
        if (value.description == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.description);
        }
        final int _tmp_1;
        _tmp_1 = value.banner_visible ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.banner_link_url == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.banner_link_url);
        }
        final int _tmp_2;
        _tmp_2 = value.banner_link_dialog_visible ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        if (value.banner_link_dialog_message == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.banner_link_dialog_message);
        }
        if (value.passcode_value == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.passcode_value);
        }
        // A present image writes its file, width, height, mime and size to columns 11 to 15, with
        // width, height and size always bound as numbers even when zero, so a present image never
        // has all five columns NULL.
        final ImageObject _tmpBackground_image = value.background_image;
        if (_tmpBackground_image != null) {
          if (_tmpBackground_image.file == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpBackground_image.file);
          }
          stmt.bindLong(12, _tmpBackground_image.width);
          stmt.bindLong(13, _tmpBackground_image.height);
          if (_tmpBackground_image.mime == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpBackground_image.mime);
          }
          stmt.bindLong(15, _tmpBackground_image.size);
        } else {
          // Writing NULL to all five columns marks the image as absent; getAll only returns a null
          // image when every column in the group is NULL, which is exactly this case.
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        // Same five-column layout and null handling as the background image, at positions 16 to
        // 20.
        final ImageObject _tmpMain_image = value.main_image;
        if (_tmpMain_image != null) {
          if (_tmpMain_image.file == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpMain_image.file);
          }
          stmt.bindLong(17, _tmpMain_image.width);
          stmt.bindLong(18, _tmpMain_image.height);
          if (_tmpMain_image.mime == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpMain_image.mime);
          }
          stmt.bindLong(20, _tmpMain_image.size);
        } else {
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
        // Same layout again for the banner image at positions 21 to 25, the last parameters of the
        // insert.
        final ImageObject _tmpBanner_image = value.banner_image;
        if (_tmpBanner_image != null) {
          if (_tmpBanner_image.file == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpBanner_image.file);
          }
          stmt.bindLong(22, _tmpBanner_image.width);
          stmt.bindLong(23, _tmpBanner_image.height);
          if (_tmpBanner_image.mime == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpBanner_image.mime);
          }
          stmt.bindLong(25, _tmpBanner_image.size);
        } else {
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
      }
    };
    // Deletion matches only on pk_id, so the other fields of the passed entity can be stale or
    // empty without affecting which row is removed.
    this.__deletionAdapterOfPasscodeEntity = new EntityDeletionOrUpdateAdapter<PasscodeEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `passcode` WHERE `pk_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PasscodeEntity value) {
        stmt.bindLong(1, value.pk_id);
      }
    };
    // One compiled statement is reused across deleteAll calls; it has to be acquired before and
    // released after each use so the next call can take it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM passcode";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PasscodeEntity... passcodeEntities) {
    // Fails fast when the calling thread is inside a suspending transaction on this database,
    // before any statement is touched.
    __db.assertNotSuspendingTransaction();
    // Every entity in the varargs is inserted in one transaction: setTransactionSuccessful is
    // reached only after all inserts succeed, and endTransaction in finally commits or else rolls
    // back the whole batch; an empty array commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPasscodeEntity.insert(passcodeEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PasscodeEntity passcodeEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's pk_id and runs the delete; if no row has that key nothing
      // changes and no error is raised.
      __deletionAdapterOfPasscodeEntity.handle(passcodeEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even if the delete throws.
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
  public PasscodeEntity getAll() {
    // Despite the name, at most one entity comes back: ordering by pk_id with limit 1 yields the
    // row with the smallest key, or no row on an empty table.
    final String _sql = "SELECT * FROM passcode order by pk_id limit 1";
    // The query has no parameters, so zero bind arguments are reserved.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is resolved by name once before any row is read; if a column is missing,
      // an exception is thrown here instead of wrong values being read silently.
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfLoggedInOnce = CursorUtil.getColumnIndexOrThrow(_cursor, "logged_in_once");
      final int _cursorIndexOfPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfBannerVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_visible");
      final int _cursorIndexOfBannerLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_link_url");
      final int _cursorIndexOfBannerLinkDialogVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_link_dialog_visible");
      final int _cursorIndexOfBannerLinkDialogMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_link_dialog_message");
      final int _cursorIndexOfPasscodeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "passcode_value");
      final int _cursorIndexOfBackgroundImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_file");
      final int _cursorIndexOfBackgroundImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_width");
      final int _cursorIndexOfBackgroundImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_height");
      final int _cursorIndexOfBackgroundImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_mime");
      final int _cursorIndexOfBackgroundImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_size");
      final int _cursorIndexOfMainImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_file");
      final int _cursorIndexOfMainImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_width");
      final int _cursorIndexOfMainImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_height");
      final int _cursorIndexOfMainImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_mime");
      final int _cursorIndexOfMainImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_size");
      final int _cursorIndexOfBannerImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_file");
      final int _cursorIndexOfBannerImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_width");
      final int _cursorIndexOfBannerImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_height");
      final int _cursorIndexOfBannerImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_mime");
      final int _cursorIndexOfBannerImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_size");
      final PasscodeEntity _result;
      // An empty table leaves moveToFirst false and the method returns null, so callers must
      // handle a missing passcode.
      if (_cursor.moveToFirst()) {
        final ImageObject _tmpBackground_image;
        // An ImageObject is created when at least one of its five columns is non-NULL; for
        // example, a row with only background_image_width set to 0 still yields an image with null
        // file and mime, with height and size read through getInt even though their columns are
        // NULL.
        if (!(_cursor.isNull(_cursorIndexOfBackgroundImageFile) && _cursor.isNull(_cursorIndexOfBackgroundImageWidth) && _cursor.isNull(_cursorIndexOfBackgroundImageHeight) && _cursor.isNull(_cursorIndexOfBackgroundImageMime) && _cursor.isNull(_cursorIndexOfBackgroundImageSize))) {
          _tmpBackground_image = new ImageObject();
          // file and mime are checked for NULL first so they stay null instead of being read as
          // strings.
          if (_cursor.isNull(_cursorIndexOfBackgroundImageFile)) {
            _tmpBackground_image.file = null;
          } else {
            _tmpBackground_image.file = _cursor.getString(_cursorIndexOfBackgroundImageFile);
          }
          _tmpBackground_image.width = _cursor.getInt(_cursorIndexOfBackgroundImageWidth);
          _tmpBackground_image.height = _cursor.getInt(_cursorIndexOfBackgroundImageHeight);
          if (_cursor.isNull(_cursorIndexOfBackgroundImageMime)) {
            _tmpBackground_image.mime = null;
          } else {
            _tmpBackground_image.mime = _cursor.getString(_cursorIndexOfBackgroundImageMime);
          }
          _tmpBackground_image.size = _cursor.getInt(_cursorIndexOfBackgroundImageSize);
        } else {
          _tmpBackground_image = null;
        }
        final ImageObject _tmpMain_image;
        // The main image is rebuilt from its own five columns under the same all-NULL rule.
        if (!(_cursor.isNull(_cursorIndexOfMainImageFile) && _cursor.isNull(_cursorIndexOfMainImageWidth) && _cursor.isNull(_cursorIndexOfMainImageHeight) && _cursor.isNull(_cursorIndexOfMainImageMime) && _cursor.isNull(_cursorIndexOfMainImageSize))) {
          _tmpMain_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfMainImageFile)) {
            _tmpMain_image.file = null;
          } else {
            _tmpMain_image.file = _cursor.getString(_cursorIndexOfMainImageFile);
          }
          _tmpMain_image.width = _cursor.getInt(_cursorIndexOfMainImageWidth);
          _tmpMain_image.height = _cursor.getInt(_cursorIndexOfMainImageHeight);
          if (_cursor.isNull(_cursorIndexOfMainImageMime)) {
            _tmpMain_image.mime = null;
          } else {
            _tmpMain_image.mime = _cursor.getString(_cursorIndexOfMainImageMime);
          }
          _tmpMain_image.size = _cursor.getInt(_cursorIndexOfMainImageSize);
        } else {
          _tmpMain_image = null;
        }
        final ImageObject _tmpBanner_image;
        // The banner image follows the same rule, reading columns 21 to 25 of the insert layout.
        if (!(_cursor.isNull(_cursorIndexOfBannerImageFile) && _cursor.isNull(_cursorIndexOfBannerImageWidth) && _cursor.isNull(_cursorIndexOfBannerImageHeight) && _cursor.isNull(_cursorIndexOfBannerImageMime) && _cursor.isNull(_cursorIndexOfBannerImageSize))) {
          _tmpBanner_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfBannerImageFile)) {
            _tmpBanner_image.file = null;
          } else {
            _tmpBanner_image.file = _cursor.getString(_cursorIndexOfBannerImageFile);
          }
          _tmpBanner_image.width = _cursor.getInt(_cursorIndexOfBannerImageWidth);
          _tmpBanner_image.height = _cursor.getInt(_cursorIndexOfBannerImageHeight);
          if (_cursor.isNull(_cursorIndexOfBannerImageMime)) {
            _tmpBanner_image.mime = null;
          } else {
            _tmpBanner_image.mime = _cursor.getString(_cursorIndexOfBannerImageMime);
          }
          _tmpBanner_image.size = _cursor.getInt(_cursorIndexOfBannerImageSize);
        } else {
          _tmpBanner_image = null;
        }
        // The three images are assembled before the entity exists and attached at the end, so each
        // ends up either fully read or null.
        _result = new PasscodeEntity();
        _result.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLoggedInOnce);
        // Any nonzero stored integer maps to true, matching the 1 or 0 written by the insert.
        _result.logged_in_once = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfPlaceholder)) {
          _result.placeholder = null;
        } else {
          _result.placeholder = _cursor.getString(_cursorIndexOfPlaceholder);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _result.description = null;
        } else {
          _result.description = _cursor.getString(_cursorIndexOfDescription);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBannerVisible);
        _result.banner_visible = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfBannerLinkUrl)) {
          _result.banner_link_url = null;
        } else {
          _result.banner_link_url = _cursor.getString(_cursorIndexOfBannerLinkUrl);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBannerLinkDialogVisible);
        _result.banner_link_dialog_visible = _tmp_2 != 0;
        if (_cursor.isNull(_cursorIndexOfBannerLinkDialogMessage)) {
          _result.banner_link_dialog_message = null;
        } else {
          _result.banner_link_dialog_message = _cursor.getString(_cursorIndexOfBannerLinkDialogMessage);
        }
        if (_cursor.isNull(_cursorIndexOfPasscodeValue)) {
          _result.passcode_value = null;
        } else {
          _result.passcode_value = _cursor.getString(_cursorIndexOfPasscodeValue);
        }
        _result.background_image = _tmpBackground_image;
        _result.main_image = _tmpMain_image;
        _result.banner_image = _tmpBanner_image;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even when reading throws, including a
      // failure from getColumnIndexOrThrow.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps to an int, boolean or String, or to an
  // ImageObject field, with no type converter involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
