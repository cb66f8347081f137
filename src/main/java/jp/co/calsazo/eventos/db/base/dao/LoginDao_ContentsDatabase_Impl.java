/*
 * Stores and loads rows of the `login` table through a RoomDatabase, turning a LoginEntity into 23
 * flat columns and back. A write takes content_id plus a nested Base, which itself holds two
 * nested ImageObject groups. Insert, delete-by-key and delete-all each run in their own
 * transaction, using statement objects built once in the constructor and kept for the life of this
 * instance. The two readers run one pooled query, read at most one row, rebuild the nesting, and
 * release the cursor and query in a finally block. Three converter instances turn list or setting
 * fields into strings for storage and back again when read.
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

/**
 * Every public method runs on the calling thread and opens its own transaction or cursor. None of
 * them keeps a cursor or transaction open after it returns, so callers never need to clean up.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LoginDao_ContentsDatabase_Impl implements LoginDao {
  // Shared by every adapter and statement below. They compile their SQL against this database, and
  // each public method opens and ends its transactions on it.
  private final RoomDatabase __db;

  // Writes with INSERT OR REPLACE, so a new row that clashes with a uniqueness constraint of the
  // table replaces the old row instead of raising a conflict error.
  private final EntityInsertionAdapter<LoginEntity> __insertionAdapterOfLoginEntity;

  // Deletes by content_id alone. The other fields of the entity passed in are ignored when the row
  // is matched.
  private final EntityDeletionOrUpdateAdapter<LoginEntity> __deletionAdapterOfLoginEntity;

  // Compiled once and reused by deleteAll. Each acquire must be paired with a release, or the
  // shared statement is never handed back.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Used in both directions: fromAuthMethodsList when binding, toAuthMethodsList when reading. The
  // stored text must therefore read back through the same converter.
  private final LoginAuthMethodConverter __loginAuthMethodConverter = new LoginAuthMethodConverter();

  // Encodes the lock field as one string column with fromLockList and decodes it with toLockList.
  private final LoginLockConverter __loginLockConverter = new LoginLockConverter();

  // Maps share_open_id_setting to a string with from() and back with to(). A null result is stored
  // as SQL NULL.
  private final LoginShareOpenIdConverter __loginShareOpenIdConverter = new LoginShareOpenIdConverter();

  public LoginDao_ContentsDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter's bind method fills the 23 placeholders of createQuery by position. Placeholder
    // n must line up with the n-th column in the column list.
    this.__insertionAdapterOfLoginEntity = new EntityInsertionAdapter<LoginEntity>(__db) {
      @Override
      public String createQuery() {
        // Adding or moving a column means changing this list, every bind index below, and the
        // column lookups in both get and getByContentId. They are all kept in step only by hand.
        return "INSERT OR REPLACE INTO `login` (`content_id`,`is_enabled`,`title_text`,`title_type`,`auth_method`,`description`,`auth_division_code`,`is_required_at_startup`,`is_required_registration`,`is_enabled_skip_at_startup`,`bnid_description`,`lock`,`share_open_id_setting`,`image_file`,`image_width`,`image_height`,`image_mime`,`image_size`,`title_image_file`,`title_image_width`,`title_image_height`,`title_image_mime`,`title_image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginEntity value) {
        // content_id is a primitive field, so it is always bound, even when base is null. A row is
        // therefore never written without its key.
        stmt.bindLong(1, value.content_id);
        // When base is null, all 22 columns from 2 to 23 are written as NULL (see the else
        // branch). The readers turn that all-NULL group back into a null base.
        if (value.base != null) {
          final int _tmp;
          // Booleans are stored as integers: true becomes 1 and false becomes 0. The readers treat
          // any non-zero value as true.
          _tmp = value.base.is_enabled ? 1 : 0;
          stmt.bindLong(2, _tmp);
          if (value.base.title_text == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.base.title_text);
          }
          if (value.base.title_type == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, value.base.title_type);
          }
          final String _tmp_1;
          // The auth method list goes through the converter first. If the converter returns null,
          // the column gets SQL NULL rather than a string.
          _tmp_1 = __loginAuthMethodConverter.fromAuthMethodsList(value.base.auth_method);
          if (_tmp_1 == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmp_1);
          }
          if (value.base.description == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, value.base.description);
          }
          if (value.base.auth_division_code == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, value.base.auth_division_code);
          }
          // The three startup and registration flags use the same 1/0 encoding as is_enabled, at
          // positions 8, 9 and 10.
          final int _tmp_2;
          _tmp_2 = value.base.is_required_at_startup ? 1 : 0;
          stmt.bindLong(8, _tmp_2);
          final int _tmp_3;
          _tmp_3 = value.base.is_required_registration ? 1 : 0;
          stmt.bindLong(9, _tmp_3);
          final int _tmp_4;
          _tmp_4 = value.base.is_enabled_skip_at_startup ? 1 : 0;
          stmt.bindLong(10, _tmp_4);
          if (value.base.bnid_description == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, value.base.bnid_description);
          }
          final String _tmp_5;
          // The lock field is handled like auth_method: encoded to a string, with a null result
          // stored as NULL in column 12.
          _tmp_5 = __loginLockConverter.fromLockList(value.base.lock);
          if (_tmp_5 == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmp_5);
          }
          final String _tmp_6;
          _tmp_6 = __loginShareOpenIdConverter.from(value.base.share_open_id_setting);
          if (_tmp_6 == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmp_6);
          }
          // When image is present, width, height and size are bound as numbers even when they are
          // 0, and only file and mime can be NULL. When image is absent, all five columns from 14
          // to 18 are NULL.
          if (value.base.image != null) {
            if (value.base.image.file == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, value.base.image.file);
            }
            stmt.bindLong(15, value.base.image.width);
            stmt.bindLong(16, value.base.image.height);
            if (value.base.image.mime == null) {
              stmt.bindNull(17);
            } else {
              stmt.bindString(17, value.base.image.mime);
            }
            stmt.bindLong(18, value.base.image.size);
          } else {
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
          }
          // title_image follows the same pattern as image, using columns 19 to 23.
          if (value.base.title_image != null) {
            if (value.base.title_image.file == null) {
              stmt.bindNull(19);
            } else {
              stmt.bindString(19, value.base.title_image.file);
            }
            stmt.bindLong(20, value.base.title_image.width);
            stmt.bindLong(21, value.base.title_image.height);
            if (value.base.title_image.mime == null) {
              stmt.bindNull(22);
            } else {
              stmt.bindString(22, value.base.title_image.mime);
            }
            stmt.bindLong(23, value.base.title_image.size);
          } else {
            stmt.bindNull(19);
            stmt.bindNull(20);
            stmt.bindNull(21);
            stmt.bindNull(22);
            stmt.bindNull(23);
          }
        } else {
          // Every column except the key is NULL here. That is the exact pattern the readers check
          // for to leave base null.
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
    // The deletion adapter's query takes one placeholder, which bind fills with the entity's key.
    this.__deletionAdapterOfLoginEntity = new EntityDeletionOrUpdateAdapter<LoginEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `login` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginEntity value) {
        // Only the key is bound. An entity with the same content_id but different other fields
        // still deletes the stored row.
        stmt.bindLong(1, value.content_id);
      }
    };
    // Built lazily by SharedSQLiteStatement and reused across deleteAll calls instead of being
    // compiled each time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement has no WHERE clause, so it removes every row of the table.
        final String _query = "DELETE FROM login";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LoginEntity entity) {
    // Throws if the call is made from inside a suspending transaction, where running this blocking
    // call on the current thread is not allowed.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped. endTransaction in the finally
    // block then rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoginEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LoginEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of rows deleted is ignored. Deleting an entity whose content_id is not stored
      // changes nothing and does not fail.
      __deletionAdapterOfLoginEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released after it ends. The
    // release sits in the finally block, so the shared statement goes back even when the delete
    // throws.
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
  public LoginEntity get() {
    // Picks a single row without any ordering. If the table holds more than one row, the query
    // does not fix which one comes back.
    final String _sql = "SELECT * FROM login LIMIT 1";
    // A pooled query object with zero bound arguments. It must be released once the cursor is
    // done, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory (false) and cannot be cancelled (null signal). It is
    // read directly and closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name, so a missing column throws here instead of silently
      // reading the wrong column. The order of SELECT * therefore does not matter.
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
      final int _cursorIndexOfImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file");
      final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime");
      final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final int _cursorIndexOfTitleImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_file");
      final int _cursorIndexOfTitleImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_width");
      final int _cursorIndexOfTitleImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_height");
      final int _cursorIndexOfTitleImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_mime");
      final int _cursorIndexOfTitleImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_size");
      final LoginEntity _result;
      // An empty table makes moveToFirst return false, and the method returns null instead of an
      // entity.
      if(_cursor.moveToFirst()) {
        final LoginEntity.Base _tmpBase;
        // Base is rebuilt only when at least one of its 22 columns is non-NULL. For example, a row
        // with is_enabled 0 and every other column NULL still gives a Base with is_enabled false,
        // null strings and no images. Only the all-NULL row written for a null base reads back as
        // null.
        if ( ! (_cursor.isNull(_cursorIndexOfIsEnabled) && _cursor.isNull(_cursorIndexOfTitleText) && _cursor.isNull(_cursorIndexOfTitleType) && _cursor.isNull(_cursorIndexOfAuthMethod) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAuthDivisionCode) && _cursor.isNull(_cursorIndexOfIsRequiredAtStartup) && _cursor.isNull(_cursorIndexOfIsRequiredRegistration) && _cursor.isNull(_cursorIndexOfIsEnabledSkipAtStartup) && _cursor.isNull(_cursorIndexOfBnidDescription) && _cursor.isNull(_cursorIndexOfLock) && _cursor.isNull(_cursorIndexOfShareOpenIdSetting) && _cursor.isNull(_cursorIndexOfImageFile) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageMime) && _cursor.isNull(_cursorIndexOfImageSize) && _cursor.isNull(_cursorIndexOfTitleImageFile) && _cursor.isNull(_cursorIndexOfTitleImageWidth) && _cursor.isNull(_cursorIndexOfTitleImageHeight) && _cursor.isNull(_cursorIndexOfTitleImageMime) && _cursor.isNull(_cursorIndexOfTitleImageSize))) {
          final ImageObject _tmpImage;
          // Same rule for each image group: if any of the five columns is non-NULL, an ImageObject
          // is created. If all five are NULL, the field stays null, which mirrors how bind writes
          // an absent image.
          if ( ! (_cursor.isNull(_cursorIndexOfImageFile) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageMime) && _cursor.isNull(_cursorIndexOfImageSize))) {
            _tmpImage = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfImageFile)) {
              _tmpImage.file = null;
            } else {
              _tmpImage.file = _cursor.getString(_cursorIndexOfImageFile);
            }
            // Width, height and size are read with getInt without a null check. Only file and mime
            // are tested for NULL.
            _tmpImage.width = _cursor.getInt(_cursorIndexOfImageWidth);
            _tmpImage.height = _cursor.getInt(_cursorIndexOfImageHeight);
            if (_cursor.isNull(_cursorIndexOfImageMime)) {
              _tmpImage.mime = null;
            } else {
              _tmpImage.mime = _cursor.getString(_cursorIndexOfImageMime);
            }
            _tmpImage.size = _cursor.getInt(_cursorIndexOfImageSize);
          }  else  {
            _tmpImage = null;
          }
          final ImageObject _tmpTitle_image;
          // The title image group is decoded exactly like image, from the five title_image_
          // columns.
          if ( ! (_cursor.isNull(_cursorIndexOfTitleImageFile) && _cursor.isNull(_cursorIndexOfTitleImageWidth) && _cursor.isNull(_cursorIndexOfTitleImageHeight) && _cursor.isNull(_cursorIndexOfTitleImageMime) && _cursor.isNull(_cursorIndexOfTitleImageSize))) {
            _tmpTitle_image = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfTitleImageFile)) {
              _tmpTitle_image.file = null;
            } else {
              _tmpTitle_image.file = _cursor.getString(_cursorIndexOfTitleImageFile);
            }
            _tmpTitle_image.width = _cursor.getInt(_cursorIndexOfTitleImageWidth);
            _tmpTitle_image.height = _cursor.getInt(_cursorIndexOfTitleImageHeight);
            if (_cursor.isNull(_cursorIndexOfTitleImageMime)) {
              _tmpTitle_image.mime = null;
            } else {
              _tmpTitle_image.mime = _cursor.getString(_cursorIndexOfTitleImageMime);
            }
            _tmpTitle_image.size = _cursor.getInt(_cursorIndexOfTitleImageSize);
          }  else  {
            _tmpTitle_image = null;
          }
          _tmpBase = new LoginEntity.Base();
          final int _tmp;
          // Any non-zero integer becomes true. For example, a stored 1 gives true and a stored 0
          // gives false.
          _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
          _tmpBase.is_enabled = _tmp != 0;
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
          final String _tmp_1;
          // The raw column text, or null, goes to the converter unchanged. What an empty or null
          // list turns into is decided by toAuthMethodsList.
          if (_cursor.isNull(_cursorIndexOfAuthMethod)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfAuthMethod);
          }
          _tmpBase.auth_method = __loginAuthMethodConverter.toAuthMethodsList(_tmp_1);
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
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsRequiredAtStartup);
          _tmpBase.is_required_at_startup = _tmp_2 != 0;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsRequiredRegistration);
          _tmpBase.is_required_registration = _tmp_3 != 0;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsEnabledSkipAtStartup);
          _tmpBase.is_enabled_skip_at_startup = _tmp_4 != 0;
          if (_cursor.isNull(_cursorIndexOfBnidDescription)) {
            _tmpBase.bnid_description = null;
          } else {
            _tmpBase.bnid_description = _cursor.getString(_cursorIndexOfBnidDescription);
          }
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfLock)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfLock);
          }
          // Lock and share_open_id_setting are decoded the same way: a null column passes null to
          // the converter.
          _tmpBase.lock = __loginLockConverter.toLockList(_tmp_5);
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfShareOpenIdSetting)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfShareOpenIdSetting);
          }
          _tmpBase.share_open_id_setting = __loginShareOpenIdConverter.to(_tmp_6);
          // The two images are decoded before Base exists and are attached only at the end, after
          // the scalar fields are set.
          _tmpBase.image = _tmpImage;
          _tmpBase.title_image = _tmpTitle_image;
        }  else  {
          _tmpBase = null;
        }
        _result = new LoginEntity();
        // content_id is read whether or not base was rebuilt, so a returned entity always carries
        // its key.
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.base = _tmpBase;
      }  else  {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both the normal path and the exception path. It closes the cursor first, then
      // returns the pooled query to Room.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LoginEntity getByContentId(final int content_id) {
    // Same decoding as get, but the row is limited to the given content_id. If no row has that
    // key, the method returns null.
    final String _sql = "SELECT * FROM login WHERE content_id=? LIMIT 1";
    // The pooled query is sized for one argument, which matches the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQL arguments are numbered from 1, so the id fills the first and only placeholder.
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name just as in get. A column missing from the table throws before
      // any row is read.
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
      final int _cursorIndexOfImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file");
      final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime");
      final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final int _cursorIndexOfTitleImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_file");
      final int _cursorIndexOfTitleImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_width");
      final int _cursorIndexOfTitleImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_height");
      final int _cursorIndexOfTitleImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_mime");
      final int _cursorIndexOfTitleImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_size");
      final LoginEntity _result;
      if(_cursor.moveToFirst()) {
        final LoginEntity.Base _tmpBase;
        // Base stays null only when all 22 of its columns are NULL. One non-NULL value, even a
        // false flag, is enough to create it.
        if ( ! (_cursor.isNull(_cursorIndexOfIsEnabled) && _cursor.isNull(_cursorIndexOfTitleText) && _cursor.isNull(_cursorIndexOfTitleType) && _cursor.isNull(_cursorIndexOfAuthMethod) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAuthDivisionCode) && _cursor.isNull(_cursorIndexOfIsRequiredAtStartup) && _cursor.isNull(_cursorIndexOfIsRequiredRegistration) && _cursor.isNull(_cursorIndexOfIsEnabledSkipAtStartup) && _cursor.isNull(_cursorIndexOfBnidDescription) && _cursor.isNull(_cursorIndexOfLock) && _cursor.isNull(_cursorIndexOfShareOpenIdSetting) && _cursor.isNull(_cursorIndexOfImageFile) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageMime) && _cursor.isNull(_cursorIndexOfImageSize) && _cursor.isNull(_cursorIndexOfTitleImageFile) && _cursor.isNull(_cursorIndexOfTitleImageWidth) && _cursor.isNull(_cursorIndexOfTitleImageHeight) && _cursor.isNull(_cursorIndexOfTitleImageMime) && _cursor.isNull(_cursorIndexOfTitleImageSize))) {
          final ImageObject _tmpImage;
          // Each image group becomes an object as soon as any one of its five columns holds a
          // value.
          if ( ! (_cursor.isNull(_cursorIndexOfImageFile) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageMime) && _cursor.isNull(_cursorIndexOfImageSize))) {
            _tmpImage = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfImageFile)) {
              _tmpImage.file = null;
            } else {
              _tmpImage.file = _cursor.getString(_cursorIndexOfImageFile);
            }
            _tmpImage.width = _cursor.getInt(_cursorIndexOfImageWidth);
            _tmpImage.height = _cursor.getInt(_cursorIndexOfImageHeight);
            if (_cursor.isNull(_cursorIndexOfImageMime)) {
              _tmpImage.mime = null;
            } else {
              _tmpImage.mime = _cursor.getString(_cursorIndexOfImageMime);
            }
            _tmpImage.size = _cursor.getInt(_cursorIndexOfImageSize);
          }  else  {
            _tmpImage = null;
          }
          final ImageObject _tmpTitle_image;
          if ( ! (_cursor.isNull(_cursorIndexOfTitleImageFile) && _cursor.isNull(_cursorIndexOfTitleImageWidth) && _cursor.isNull(_cursorIndexOfTitleImageHeight) && _cursor.isNull(_cursorIndexOfTitleImageMime) && _cursor.isNull(_cursorIndexOfTitleImageSize))) {
            _tmpTitle_image = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfTitleImageFile)) {
              _tmpTitle_image.file = null;
            } else {
              _tmpTitle_image.file = _cursor.getString(_cursorIndexOfTitleImageFile);
            }
            _tmpTitle_image.width = _cursor.getInt(_cursorIndexOfTitleImageWidth);
            _tmpTitle_image.height = _cursor.getInt(_cursorIndexOfTitleImageHeight);
            if (_cursor.isNull(_cursorIndexOfTitleImageMime)) {
              _tmpTitle_image.mime = null;
            } else {
              _tmpTitle_image.mime = _cursor.getString(_cursorIndexOfTitleImageMime);
            }
            _tmpTitle_image.size = _cursor.getInt(_cursorIndexOfTitleImageSize);
          }  else  {
            _tmpTitle_image = null;
          }
          _tmpBase = new LoginEntity.Base();
          final int _tmp;
          // Flags are read as integers and mapped to booleans by testing for non-zero, as in get.
          _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
          _tmpBase.is_enabled = _tmp != 0;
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
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfAuthMethod)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfAuthMethod);
          }
          // The converters decode the list and setting columns here, in the same order as get:
          // auth method, then lock, then share setting.
          _tmpBase.auth_method = __loginAuthMethodConverter.toAuthMethodsList(_tmp_1);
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
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsRequiredAtStartup);
          _tmpBase.is_required_at_startup = _tmp_2 != 0;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsRequiredRegistration);
          _tmpBase.is_required_registration = _tmp_3 != 0;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsEnabledSkipAtStartup);
          _tmpBase.is_enabled_skip_at_startup = _tmp_4 != 0;
          if (_cursor.isNull(_cursorIndexOfBnidDescription)) {
            _tmpBase.bnid_description = null;
          } else {
            _tmpBase.bnid_description = _cursor.getString(_cursorIndexOfBnidDescription);
          }
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfLock)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfLock);
          }
          _tmpBase.lock = __loginLockConverter.toLockList(_tmp_5);
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfShareOpenIdSetting)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfShareOpenIdSetting);
          }
          _tmpBase.share_open_id_setting = __loginShareOpenIdConverter.to(_tmp_6);
          _tmpBase.image = _tmpImage;
          _tmpBase.title_image = _tmpTitle_image;
        }  else  {
          _tmpBase = null;
        }
        _result = new LoginEntity();
        // The key comes from the matched row, so it always equals the requested content_id.
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.base = _tmpBase;
      }  else  {
        // Reached when no row has the requested id. The caller gets null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // An empty list means none of the three converters has to be supplied from outside. Each one is
  // created in this class's own field initializers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
