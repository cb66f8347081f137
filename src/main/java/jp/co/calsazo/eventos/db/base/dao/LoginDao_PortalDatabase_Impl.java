/*
 * Stores and reads login settings in the SQLite table `login` through Room. Each LoginEntity is a
 * content_id plus an optional Base whose fields are spread across columns. Inside Base are two
 * optional ImageObject groups, stored in columns prefixed image_ and title_image_. Three converter
 * instances turn list and setting fields into strings when writing and back when reading. insert,
 * delete and deleteAll each run one statement inside a transaction on the shared RoomDatabase. get
 * and getByContentId run one query, map at most the first row, and close the cursor and release
 * the query in a finally block.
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

import jp.co.calsazo.eventos.common.typeconverters.LoginAuthMethodConverter;
import jp.co.calsazo.eventos.common.typeconverters.LoginLockConverter;
import jp.co.calsazo.eventos.common.typeconverters.LoginShareOpenIdConverter;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LoginDao_PortalDatabase_Impl implements LoginDao {
  // The database handed in by the caller; every adapter, shared statement and query below runs
  // against it, and each public method first checks that the call is not made from inside a
  // suspending transaction.
  private final RoomDatabase __db;

  // Binds all 23 columns of one entity into a single INSERT OR REPLACE, so its parameter indices
  // must stay in step with the column list in its query.
  private final EntityInsertionAdapter<LoginEntity> __insertionAdapterOfLoginEntity;

  // Deletes by content_id alone; the other fields of the passed entity play no part in which row
  // is removed.
  private final EntityDeletionOrUpdateAdapter<LoginEntity> __deletionAdapterOfLoginEntity;

  // One DELETE statement reused across deleteAll calls; each use must pair acquire with release so
  // the statement goes back to the shared slot.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Encodes auth_method to a string for column 5 and decodes it back in the read methods; both
  // directions must agree or a round trip changes the value.
  private final LoginAuthMethodConverter __loginAuthMethodConverter = new LoginAuthMethodConverter();

  // Same round-trip role for lock, stored in column 12.
  private final LoginLockConverter __loginLockConverter = new LoginLockConverter();

  // Same round-trip role for share_open_id_setting, stored in column 13.
  private final LoginShareOpenIdConverter __loginShareOpenIdConverter = new LoginShareOpenIdConverter();

  public LoginDao_PortalDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoginEntity = new EntityInsertionAdapter<LoginEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that hits a constraint conflict remove the conflicting row
        // and write the new one instead of failing. The 23 columns are listed in the exact order
        // bind uses, from 1 for content_id to 23 for title_image_size.
        return "INSERT OR REPLACE INTO `login` (`content_id`,`is_enabled`,`title_text`,`title_type`,`auth_method`,`description`,`auth_division_code`,`is_required_at_startup`,`is_required_registration`,`is_enabled_skip_at_startup`,`bnid_description`,`lock`,`share_open_id_setting`,`image_file`,`image_width`,`image_height`,`image_mime`,`image_size`,`title_image_file`,`title_image_width`,`title_image_height`,`title_image_mime`,`title_image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginEntity value) {
        // content_id is a primitive, so it is always bound and never NULL, even when base is null.
        stmt.bindLong(1, value.content_id);
        final LoginEntity.Base _tmpBase = value.base;
        // Base fields fill parameters 2 to 23 only when base exists; the else branch writes NULL
        // into all of them, and that all-NULL pattern is what the read methods use to rebuild a
        // null base.
        if (_tmpBase != null) {
          // Booleans are stored as 1 or 0; reading treats any nonzero value as true.
          stmt.bindLong(2, _tmpBase.is_enabled ? 1L : 0L);
          if (_tmpBase.title_text == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpBase.title_text);
          }
          if (_tmpBase.title_type == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpBase.title_type);
          }
          // The converter output is bound as text, and a null result is bound as SQL NULL rather
          // than an empty string.
          final String _tmp = __loginAuthMethodConverter.fromAuthMethodsList(_tmpBase.auth_method);
          if (_tmp == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmp);
          }
          if (_tmpBase.description == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpBase.description);
          }
          if (_tmpBase.auth_division_code == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpBase.auth_division_code);
          }
          stmt.bindLong(8, _tmpBase.is_required_at_startup ? 1L : 0L);
          stmt.bindLong(9, _tmpBase.is_required_registration ? 1L : 0L);
          stmt.bindLong(10, _tmpBase.is_enabled_skip_at_startup ? 1L : 0L);
          if (_tmpBase.bnid_description == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpBase.bnid_description);
          }
          final String _tmp_1 = __loginLockConverter.fromLockList(_tmpBase.lock);
          if (_tmp_1 == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmp_1);
          }
          final String _tmp_2 = __loginShareOpenIdConverter.from(_tmpBase.share_open_id_setting);
          if (_tmp_2 == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmp_2);
          }
          // The main image uses parameters 14 to 18. When the image is present, width, height and
          // size are bound as numbers and are never NULL.
          final ImageObject _tmpImage = _tmpBase.image;
          if (_tmpImage != null) {
            if (_tmpImage.file == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _tmpImage.file);
            }
            // Because width is always bound here, an image with every field at its default (file
            // null, width 0) still reads back as a non-null ImageObject: the stored 0 is not NULL,
            // so the read check sees a non-null column.
            stmt.bindLong(15, _tmpImage.width);
            stmt.bindLong(16, _tmpImage.height);
            if (_tmpImage.mime == null) {
              stmt.bindNull(17);
            } else {
              stmt.bindString(17, _tmpImage.mime);
            }
            stmt.bindLong(18, _tmpImage.size);
          } else {
            // A missing image becomes five NULLs, which the read path turns back into a null
            // image.
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
          }
          // The title image mirrors the main image, using parameters 19 to 23.
          final ImageObject _tmpTitle_image = _tmpBase.title_image;
          if (_tmpTitle_image != null) {
            if (_tmpTitle_image.file == null) {
              stmt.bindNull(19);
            } else {
              stmt.bindString(19, _tmpTitle_image.file);
            }
            stmt.bindLong(20, _tmpTitle_image.width);
            stmt.bindLong(21, _tmpTitle_image.height);
            if (_tmpTitle_image.mime == null) {
              stmt.bindNull(22);
            } else {
              stmt.bindString(22, _tmpTitle_image.mime);
            }
            stmt.bindLong(23, _tmpTitle_image.size);
          } else {
            stmt.bindNull(19);
            stmt.bindNull(20);
            stmt.bindNull(21);
            stmt.bindNull(22);
            stmt.bindNull(23);
          }
        } else {
          // No base means NULL in every column except content_id. On read, this row yields an
          // entity with its content_id and a null base.
          stmt.bindNull(2);
          stmt.bindNull(3);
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
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
      }
    };
    this.__deletionAdapterOfLoginEntity = new EntityDeletionOrUpdateAdapter<LoginEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the key column is bound; if no row has that content_id, nothing is removed and no
        // error is raised.
        return "DELETE FROM `login` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginEntity value) {
        // Binds the same content_id the insert wrote at index 1.
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row in the table without any condition.
        final String _query = "DELETE FROM login";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LoginEntity loginEntity) {
    // The insert runs in its own transaction. If the adapter throws, setTransactionSuccessful is
    // skipped and endTransaction in finally rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter compiles its statement, binds the entity through bind above, and executes it.
      __insertionAdapterOfLoginEntity.insert(loginEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LoginEntity loginEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted; that count is dropped here, so callers cannot
      // tell whether a row matched.
      __deletionAdapterOfLoginEntity.handle(loginEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens. It is released only after
    // endTransaction, in the same finally block, so it returns to the shared slot even when the
    // delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of removed rows is ignored; deleting from an empty table succeeds silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LoginEntity get() {
    // LIMIT 1 with no ORDER BY returns one row chosen by SQLite. When the table holds several
    // rows, which one comes back is not fixed by this query.
    final String _sql = "SELECT * FROM login LIMIT 1";
    // No parameters are bound, so the pooled query is acquired with an argument count of zero.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per call. Any column missing from the result,
      // for example after a schema mismatch, throws before a row is read.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
      final int _cursorIndexOfTitleText = CursorUtil.getColumnIndexOrThrow(_cursor, "title_text");
      final int _cursorIndexOfTitleType = CursorUtil.getColumnIndexOrThrow(_cursor, "title_type");
      final int _cursorIndexOfAuthMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_method");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAuthDivisionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_division_code");
      final int _cursorIndexOfIsRequiredAtStartup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_required_at_startup");
      final int _cursorIndexOfIsRequiredRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "is_required_registration");
      final int _cursorIndexOfIsEnabledSkipAtStartup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled_skip_at_startup");
      final int _cursorIndexOfBnidDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "bnid_description");
      final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
      final int _cursorIndexOfShareOpenIdSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "share_open_id_setting");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final int _cursorIndexOfFile_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_file");
      final int _cursorIndexOfWidth_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_width");
      final int _cursorIndexOfHeight_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_height");
      final int _cursorIndexOfMime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_mime");
      final int _cursorIndexOfSize_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_size");
      final LoginEntity _result;
      // An empty table leaves the cursor with no first row, so the method returns null rather than
      // an entity.
      if(_cursor.moveToFirst()) {
        final LoginEntity.Base _tmpBase;
        // Base is rebuilt unless all 22 non-key columns are NULL. A single non-NULL column is
        // enough: with only title_text set, a Base is created, and is_enabled reads as false
        // because getInt on a NULL column yields 0.
        if (! (_cursor.isNull(_cursorIndexOfIsEnabled) && _cursor.isNull(_cursorIndexOfTitleText) && _cursor.isNull(_cursorIndexOfTitleType) && _cursor.isNull(_cursorIndexOfAuthMethod) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAuthDivisionCode) && _cursor.isNull(_cursorIndexOfIsRequiredAtStartup) && _cursor.isNull(_cursorIndexOfIsRequiredRegistration) && _cursor.isNull(_cursorIndexOfIsEnabledSkipAtStartup) && _cursor.isNull(_cursorIndexOfBnidDescription) && _cursor.isNull(_cursorIndexOfLock) && _cursor.isNull(_cursorIndexOfShareOpenIdSetting) && _cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfFile_1) && _cursor.isNull(_cursorIndexOfWidth_1) && _cursor.isNull(_cursorIndexOfHeight_1) && _cursor.isNull(_cursorIndexOfMime_1) && _cursor.isNull(_cursorIndexOfSize_1))) {
          final ImageObject _tmpImage;
          // The main image is rebuilt when any one of its five columns is non-NULL, and left null
          // only when all five are NULL.
          if (! (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize))) {
            _tmpImage = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfFile)) {
              _tmpImage.file = null;
            } else {
              _tmpImage.file = _cursor.getString(_cursorIndexOfFile);
            }
            // Numeric image fields are read without a NULL check. A row with image_file set but
            // image_width NULL therefore gets width 0.
            _tmpImage.width = _cursor.getInt(_cursorIndexOfWidth);
            _tmpImage.height = _cursor.getInt(_cursorIndexOfHeight);
            if (_cursor.isNull(_cursorIndexOfMime)) {
              _tmpImage.mime = null;
            } else {
              _tmpImage.mime = _cursor.getString(_cursorIndexOfMime);
            }
            // size is read as an int even though bind wrote it as a long.
            _tmpImage.size = _cursor.getInt(_cursorIndexOfSize);
          }  else  {
            _tmpImage = null;
          }
          final ImageObject _tmpTitle_image;
          // The title image uses the same any-column-non-NULL rule over title_image_file through
          // title_image_size.
          if (! (_cursor.isNull(_cursorIndexOfFile_1) && _cursor.isNull(_cursorIndexOfWidth_1) && _cursor.isNull(_cursorIndexOfHeight_1) && _cursor.isNull(_cursorIndexOfMime_1) && _cursor.isNull(_cursorIndexOfSize_1))) {
            _tmpTitle_image = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfFile_1)) {
              _tmpTitle_image.file = null;
            } else {
              _tmpTitle_image.file = _cursor.getString(_cursorIndexOfFile_1);
            }
            _tmpTitle_image.width = _cursor.getInt(_cursorIndexOfWidth_1);
            _tmpTitle_image.height = _cursor.getInt(_cursorIndexOfHeight_1);
            if (_cursor.isNull(_cursorIndexOfMime_1)) {
              _tmpTitle_image.mime = null;
            } else {
              _tmpTitle_image.mime = _cursor.getString(_cursorIndexOfMime_1);
            }
            _tmpTitle_image.size = _cursor.getInt(_cursorIndexOfSize_1);
          }  else  {
            _tmpTitle_image = null;
          }
          // Both image objects are finished before the Base exists, and only then attached to it.
          _tmpBase = new LoginEntity.Base();
          // Any nonzero stored value counts as true, and a NULL value reads as false.
          _tmpBase.is_enabled = _cursor.getInt(_cursorIndexOfIsEnabled) != 0;
          if (_cursor.isNull(_cursorIndexOfTitleText)) {
            _tmpBase.title_text = null;
          } else {
            _tmpBase.title_text = _cursor.getString(_cursorIndexOfTitleText);
          }
          if (_cursor.isNull(_cursorIndexOfTitleType)) {
            _tmpBase.title_type = null;
          } else {
            _tmpBase.title_type = _cursor.getString(_cursorIndexOfTitleType);
          }
          final String _tmp;
          // A NULL column is passed to the converter as null. What the field then holds depends on
          // the converter's own handling of null.
          if (_cursor.isNull(_cursorIndexOfAuthMethod)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfAuthMethod);
          }
          _tmpBase.auth_method = __loginAuthMethodConverter.toAuthMethodsList(_tmp);
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpBase.description = null;
          } else {
            _tmpBase.description = _cursor.getString(_cursorIndexOfDescription);
          }
          if (_cursor.isNull(_cursorIndexOfAuthDivisionCode)) {
            _tmpBase.auth_division_code = null;
          } else {
            _tmpBase.auth_division_code = _cursor.getString(_cursorIndexOfAuthDivisionCode);
          }
          // These three flags follow the same rule as is_enabled: nonzero is true, and 0 or NULL
          // is false.
          _tmpBase.is_required_at_startup = _cursor.getInt(_cursorIndexOfIsRequiredAtStartup) != 0;
          _tmpBase.is_required_registration = _cursor.getInt(_cursorIndexOfIsRequiredRegistration) != 0;
          _tmpBase.is_enabled_skip_at_startup = _cursor.getInt(_cursorIndexOfIsEnabledSkipAtStartup) != 0;
          if (_cursor.isNull(_cursorIndexOfBnidDescription)) {
            _tmpBase.bnid_description = null;
          } else {
            _tmpBase.bnid_description = _cursor.getString(_cursorIndexOfBnidDescription);
          }
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfLock)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfLock);
          }
          // lock is decoded from column 12 by the same converter instance that encoded it on
          // insert.
          _tmpBase.lock = __loginLockConverter.toLockList(_tmp_1);
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfShareOpenIdSetting)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfShareOpenIdSetting);
          }
          // share_open_id_setting is decoded from column 13 through its converter in the same way.
          _tmpBase.share_open_id_setting = __loginShareOpenIdConverter.to(_tmp_2);
          _tmpBase.image = _tmpImage;
          _tmpBase.title_image = _tmpTitle_image;
        }  else  {
          _tmpBase = null;
        }
        // The entity is created whenever a row exists, even if base stayed null, so a caller may
        // get a non-null result with a null base.
        _result = new LoginEntity();
        // content_id is read as an int even though bind wrote it as a long.
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.base = _tmpBase;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, on success, on a null
      // result, or on an exception during mapping.
      _cursor.close();
      _statement.release();
    }
  }

  // Works like get but filtered to one key: it returns the row whose content_id equals idx, or
  // null when none matches. The row mapping, including the null-group rules, matches get.
  @Override
  public LoginEntity getByContentId(final int idx) {
    final String _sql = "SELECT * FROM login WHERE content_id=? LIMIT 1";
    // An argument count of 1 matches the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // idx is widened to a long and bound to the one placeholder at index 1, before the query runs.
    _statement.bindLong(_argIndex, idx);
    __db.assertNotSuspendingTransaction();
    // The query runs on the shared database with the bound key. LIMIT 1 caps the result at one row
    // even if several rows share the same content_id.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
      final int _cursorIndexOfTitleText = CursorUtil.getColumnIndexOrThrow(_cursor, "title_text");
      final int _cursorIndexOfTitleType = CursorUtil.getColumnIndexOrThrow(_cursor, "title_type");
      final int _cursorIndexOfAuthMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_method");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAuthDivisionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_division_code");
      final int _cursorIndexOfIsRequiredAtStartup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_required_at_startup");
      final int _cursorIndexOfIsRequiredRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "is_required_registration");
      final int _cursorIndexOfIsEnabledSkipAtStartup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled_skip_at_startup");
      final int _cursorIndexOfBnidDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "bnid_description");
      final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
      final int _cursorIndexOfShareOpenIdSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "share_open_id_setting");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final int _cursorIndexOfFile_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_file");
      final int _cursorIndexOfWidth_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_width");
      final int _cursorIndexOfHeight_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_height");
      final int _cursorIndexOfMime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_mime");
      final int _cursorIndexOfSize_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_size");
      final LoginEntity _result;
      if(_cursor.moveToFirst()) {
        final LoginEntity.Base _tmpBase;
        // The base is kept only when some non-key column is non-NULL, so a row written with a null
        // base comes back with only content_id filled.
        if (! (_cursor.isNull(_cursorIndexOfIsEnabled) && _cursor.isNull(_cursorIndexOfTitleText) && _cursor.isNull(_cursorIndexOfTitleType) && _cursor.isNull(_cursorIndexOfAuthMethod) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAuthDivisionCode) && _cursor.isNull(_cursorIndexOfIsRequiredAtStartup) && _cursor.isNull(_cursorIndexOfIsRequiredRegistration) && _cursor.isNull(_cursorIndexOfIsEnabledSkipAtStartup) && _cursor.isNull(_cursorIndexOfBnidDescription) && _cursor.isNull(_cursorIndexOfLock) && _cursor.isNull(_cursorIndexOfShareOpenIdSetting) && _cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfFile_1) && _cursor.isNull(_cursorIndexOfWidth_1) && _cursor.isNull(_cursorIndexOfHeight_1) && _cursor.isNull(_cursorIndexOfMime_1) && _cursor.isNull(_cursorIndexOfSize_1))) {
          final ImageObject _tmpImage;
          // The main image is built when any of columns image_file through image_size is non-NULL.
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
          }  else  {
            _tmpImage = null;
          }
          final ImageObject _tmpTitle_image;
          // The title image follows the same rule over its five title_image_ columns.
          if (! (_cursor.isNull(_cursorIndexOfFile_1) && _cursor.isNull(_cursorIndexOfWidth_1) && _cursor.isNull(_cursorIndexOfHeight_1) && _cursor.isNull(_cursorIndexOfMime_1) && _cursor.isNull(_cursorIndexOfSize_1))) {
            _tmpTitle_image = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfFile_1)) {
              _tmpTitle_image.file = null;
            } else {
              _tmpTitle_image.file = _cursor.getString(_cursorIndexOfFile_1);
            }
            _tmpTitle_image.width = _cursor.getInt(_cursorIndexOfWidth_1);
            _tmpTitle_image.height = _cursor.getInt(_cursorIndexOfHeight_1);
            if (_cursor.isNull(_cursorIndexOfMime_1)) {
              _tmpTitle_image.mime = null;
            } else {
              _tmpTitle_image.mime = _cursor.getString(_cursorIndexOfMime_1);
            }
            _tmpTitle_image.size = _cursor.getInt(_cursorIndexOfSize_1);
          }  else  {
            _tmpTitle_image = null;
          }
          _tmpBase = new LoginEntity.Base();
          _tmpBase.is_enabled = _cursor.getInt(_cursorIndexOfIsEnabled) != 0;
          if (_cursor.isNull(_cursorIndexOfTitleText)) {
            _tmpBase.title_text = null;
          } else {
            _tmpBase.title_text = _cursor.getString(_cursorIndexOfTitleText);
          }
          if (_cursor.isNull(_cursorIndexOfTitleType)) {
            _tmpBase.title_type = null;
          } else {
            _tmpBase.title_type = _cursor.getString(_cursorIndexOfTitleType);
          }
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfAuthMethod)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfAuthMethod);
          }
          // auth_method passes through its converter here as it does in get, so both read paths
          // decode the same way.
          _tmpBase.auth_method = __loginAuthMethodConverter.toAuthMethodsList(_tmp);
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpBase.description = null;
          } else {
            _tmpBase.description = _cursor.getString(_cursorIndexOfDescription);
          }
          if (_cursor.isNull(_cursorIndexOfAuthDivisionCode)) {
            _tmpBase.auth_division_code = null;
          } else {
            _tmpBase.auth_division_code = _cursor.getString(_cursorIndexOfAuthDivisionCode);
          }
          _tmpBase.is_required_at_startup = _cursor.getInt(_cursorIndexOfIsRequiredAtStartup) != 0;
          _tmpBase.is_required_registration = _cursor.getInt(_cursorIndexOfIsRequiredRegistration) != 0;
          _tmpBase.is_enabled_skip_at_startup = _cursor.getInt(_cursorIndexOfIsEnabledSkipAtStartup) != 0;
          if (_cursor.isNull(_cursorIndexOfBnidDescription)) {
            _tmpBase.bnid_description = null;
          } else {
            _tmpBase.bnid_description = _cursor.getString(_cursorIndexOfBnidDescription);
          }
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfLock)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfLock);
          }
          _tmpBase.lock = __loginLockConverter.toLockList(_tmp_1);
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfShareOpenIdSetting)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfShareOpenIdSetting);
          }
          _tmpBase.share_open_id_setting = __loginShareOpenIdConverter.to(_tmp_2);
          _tmpBase.image = _tmpImage;
          _tmpBase.title_image = _tmpTitle_image;
        }  else  {
          _tmpBase = null;
        }
        // A matching row always yields an entity, whose base may be null.
        _result = new LoginEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.base = _tmpBase;
      } else {
        // No matching content_id gives null rather than an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup mirrors get: the cursor is closed and the query released whatever happens during
      // mapping.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: this class names no converter classes that must be supplied from
  // outside, because it creates its three converters itself.
  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
