/*
 * Writes, deletes and reads rows of the `passcode` table through Room. Each row holds an id, a
 * content id, three boolean flags stored as 0/1, several texts and three optional images, each
 * image flattened into five columns. `insert`, `delete` and `deleteAll` each run inside their own
 * transaction on the shared database. `getAll` returns only the row with the lowest `pk_id`,
 * rebuilding each image object only when at least one of its columns is non-NULL.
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

@SuppressWarnings("unchecked")
public final class PasscodeDao_ContentsDatabase_Impl implements PasscodeDao {
  /**
   * Database used by all three prepared statements and by `getAll`.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PasscodeEntity> __insertionAdapterOfPasscodeEntity;

  /**
   * Deletes by `pk_id` alone; every other field of the passed entity is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<PasscodeEntity> __deletionAdapterOfPasscodeEntity;

  /**
   * One statement reused across `deleteAll` calls; each `acquire` must be paired with a `release`.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PasscodeDao_ContentsDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPasscodeEntity = new EntityInsertionAdapter<PasscodeEntity>(__db) {
      @Override
      public String createQuery() {
        // 25 columns and 25 placeholders, bound in this order by `bind` below. A `pk_id` of 0
        // becomes NULL via `nullif`, and a matching nonzero `pk_id` replaces the existing row.
        return "INSERT OR REPLACE INTO `passcode` (`pk_id`,`content_id`,`logged_in_once`,`placeholder`,`description`,`banner_visible`,`banner_link_url`,`banner_link_dialog_visible`,`banner_link_dialog_message`,`passcode_value`,`background_image_file`,`background_image_width`,`background_image_height`,`background_image_mime`,`background_image_size`,`main_image_file`,`main_image_width`,`main_image_height`,`main_image_mime`,`main_image_size`,`banner_image_file`,`banner_image_width`,`banner_image_height`,`banner_image_mime`,`banner_image_size`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PasscodeEntity value) {
        stmt.bindLong(1, value.pk_id);
        stmt.bindLong(2, value.content_id);
        final int _tmp;
        // Booleans are stored as integers: true is 1, false is 0. `getAll` reverses this with `!=
        // 0`.
        _tmp = value.logged_in_once ? 1 : 0;
        stmt.bindLong(3, _tmp);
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
        // The background image fills columns 11–15. A null image binds all five as NULL. A
        // non-null image with a null `file` still writes its width, height and size as numbers.
        // For example, an image with a null file and null mime but width 0 still leaves three
        // non-NULL columns, which `getAll` later reads back as an object rather than null.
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
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        // The main image uses the same five-column layout in positions 16–20.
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
        // The banner image uses the same layout in positions 21–25.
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
    this.__deletionAdapterOfPasscodeEntity = new EntityDeletionOrUpdateAdapter<PasscodeEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes at most the row whose key equals the entity's `pk_id`.
        return "DELETE FROM `passcode` WHERE `pk_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PasscodeEntity value) {
        stmt.bindLong(1, value.pk_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM passcode";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PasscodeEntity... passcodeEntity) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities passed in share this one transaction: if any insert throws, none of them is
      // committed. An empty array inserts nothing and the transaction simply commits.
      __insertionAdapterOfPasscodeEntity.insert(passcodeEntity);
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
      // When no row has this `pk_id`, zero rows are deleted and no error is raised. The returned
      // count is not used.
      __deletionAdapterOfPasscodeEntity.handle(passcodeEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction starts and handed back in `finally` after it
    // ends, so it is released on both success and failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is discarded; an empty table is not treated as an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public PasscodeEntity getAll() {
    // Despite the method name, only one entity is returned: ORDER BY `pk_id` with LIMIT 1 selects
    // the row with the lowest key.
    final String _sql = "SELECT * FROM passcode order by pk_id limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before reading. Each lookup throws if the column
      // is absent.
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
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_size");
      final int _cursorIndexOfFile_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_file");
      final int _cursorIndexOfWidth_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_width");
      final int _cursorIndexOfHeight_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_height");
      final int _cursorIndexOfMime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_mime");
      final int _cursorIndexOfSize_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "main_image_size");
      final int _cursorIndexOfFile_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_file");
      final int _cursorIndexOfWidth_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_width");
      final int _cursorIndexOfHeight_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_height");
      final int _cursorIndexOfMime_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_mime");
      final int _cursorIndexOfSize_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_size");
      final PasscodeEntity _result;
      if(_cursor.moveToFirst()) {
        final ImageObject _tmpBackground_image;
        // An image is rebuilt unless all five of its columns are NULL. For example, a row written
        // with a null `background_image` has NULL in all five columns and reads back as null. A
        // row written with a non-null image always has width, height and size set, so it reads
        // back as an object, even if its file and mime are NULL.
        if (!(_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize))) {
          _tmpBackground_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpBackground_image.file = null;
          } else {
            _tmpBackground_image.file = _cursor.getString(_cursorIndexOfFile);
          }
          _tmpBackground_image.width = _cursor.getInt(_cursorIndexOfWidth);
          _tmpBackground_image.height = _cursor.getInt(_cursorIndexOfHeight);
          if (_cursor.isNull(_cursorIndexOfMime)) {
            _tmpBackground_image.mime = null;
          } else {
            _tmpBackground_image.mime = _cursor.getString(_cursorIndexOfMime);
          }
          _tmpBackground_image.size = _cursor.getInt(_cursorIndexOfSize);
        } else {
          _tmpBackground_image = null;
        }
        final ImageObject _tmpMain_image;
        // Same all-five-NULL test for the main image columns.
        if (!(_cursor.isNull(_cursorIndexOfFile_1) && _cursor.isNull(_cursorIndexOfWidth_1) && _cursor.isNull(_cursorIndexOfHeight_1) && _cursor.isNull(_cursorIndexOfMime_1) && _cursor.isNull(_cursorIndexOfSize_1))) {
          _tmpMain_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile_1)) {
            _tmpMain_image.file = null;
          } else {
            _tmpMain_image.file = _cursor.getString(_cursorIndexOfFile_1);
          }
          _tmpMain_image.width = _cursor.getInt(_cursorIndexOfWidth_1);
          _tmpMain_image.height = _cursor.getInt(_cursorIndexOfHeight_1);
          if (_cursor.isNull(_cursorIndexOfMime_1)) {
            _tmpMain_image.mime = null;
          } else {
            _tmpMain_image.mime = _cursor.getString(_cursorIndexOfMime_1);
          }
          _tmpMain_image.size = _cursor.getInt(_cursorIndexOfSize_1);
        } else {
          _tmpMain_image = null;
        }
        final ImageObject _tmpBanner_image;
        // Same test for the banner image columns.
        if (!(_cursor.isNull(_cursorIndexOfFile_2) && _cursor.isNull(_cursorIndexOfWidth_2) && _cursor.isNull(_cursorIndexOfHeight_2) && _cursor.isNull(_cursorIndexOfMime_2) && _cursor.isNull(_cursorIndexOfSize_2))) {
          _tmpBanner_image = new ImageObject();
          if (_cursor.isNull(_cursorIndexOfFile_2)) {
            _tmpBanner_image.file = null;
          } else {
            _tmpBanner_image.file = _cursor.getString(_cursorIndexOfFile_2);
          }
          _tmpBanner_image.width = _cursor.getInt(_cursorIndexOfWidth_2);
          _tmpBanner_image.height = _cursor.getInt(_cursorIndexOfHeight_2);
          if (_cursor.isNull(_cursorIndexOfMime_2)) {
            _tmpBanner_image.mime = null;
          } else {
            _tmpBanner_image.mime = _cursor.getString(_cursorIndexOfMime_2);
          }
          _tmpBanner_image.size = _cursor.getInt(_cursorIndexOfSize_2);
        } else {
          _tmpBanner_image = null;
        }
        // The three images are built first and attached after the scalar fields are read.
        _result = new PasscodeEntity();
        _result.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLoggedInOnce);
        // Any nonzero stored value reads as true, not just 1.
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
        // An empty table yields null, so callers must handle a missing row.
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, closing the cursor and returning the query object to Room's pool even
      // if reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
