/*
 * Stores and loads WebLinkEntity objects in the `web_link` SQLite table through a RoomDatabase.
 * Writes go through an INSERT OR REPLACE adapter, a delete adapter keyed on web_link_id and a
 * shared delete-everything statement, each wrapped in its own transaction. Reads run SELECT
 * queries and rebuild each row, turning the flat columns back into the nested Items object and its
 * banner ImageObject. The embedded objects are flattened: Items fills columns 3 to 11 and the
 * banner image fills 12 to 16, a null object is written as all-NULL columns, and an all-NULL group
 * is read back as null. Every insert, delete and query method calls assertNotSuspendingTransaction
 * before it touches the database.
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
import jp.co.calsazo.eventos.db.base.entity.WebLinkEntity;

/**
 * Implements WebLinkDao against a single RoomDatabase; the two adapters and the shared statement
 * are built once in the constructor and reused by every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WebLinkDao_ContentsDatabase_Impl implements WebLinkDao {
  // Database that every statement is compiled against and every transaction is opened on.
  private final RoomDatabase __db;

  // Writes the entity's id, content id and flattened Items and banner fields in the fixed order of
  // the INSERT column list.
  private final EntityInsertionAdapter<WebLinkEntity> __insertionAdapterOfWebLinkEntity;

  // Only ever binds web_link_id, so the other fields of the entity passed to delete have no effect
  // on which row is removed.
  private final EntityDeletionOrUpdateAdapter<WebLinkEntity> __deletionAdapterOfWebLinkEntity;

  // One compiled DELETE statement shared across calls; every acquire must be paired with a release
  // so the statement goes back for reuse.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the statement objects only; nothing is run against the database until one of the DAO
  // methods is called.
  public WebLinkDao_ContentsDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWebLinkEntity = new EntityInsertionAdapter<WebLinkEntity>(__db) {
      @Override
      public String createQuery() {
        // The placeholder positions 1 to 16 correspond one-to-one with the bindX indexes in bind
        // below, so adding or reordering a column means changing both together.
        return "INSERT OR REPLACE INTO `web_link` (`web_link_id`,`content_id`,`external`,`external_dialog_visible`,`external_dialog_message`,`name`,`url`,`css_flag`,`css_over_write`,`description`,`browser_back_button_enable`,`banner_image_file`,`banner_image_width`,`banner_image_height`,`banner_image_mime`,`banner_image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebLinkEntity value) {
        // Both ids are read back with getInt, so the long binding here only widens the int values.
        stmt.bindLong(1, value.web_link_id);
        stmt.bindLong(2, value.content_id);
        // When items is null, the else branch writes NULL into all fourteen embedded columns (3 to
        // 16), and the read path then restores items as null.
        if (value.items != null) {
          // Booleans are stored as 1 or 0; the read side treats any nonzero integer as true.
          stmt.bindLong(3, value.items.external ? 1L : 0L);
          stmt.bindLong(4, value.items.external_dialog_visible ? 1L : 0L);
          // Each nullable string is bound as SQL NULL rather than as an empty string, so the read
          // side can tell a missing value from an empty one.
          if (value.items.external_dialog_message == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, value.items.external_dialog_message);
          }
          if (value.items.name == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, value.items.name);
          }
          if (value.items.url == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, value.items.url);
          }
          stmt.bindLong(8, value.items.css_flag ? 1L : 0L);
          if (value.items.css_over_write == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, value.items.css_over_write);
          }
          if (value.items.description == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, value.items.description);
          }
          stmt.bindLong(11, value.items.browser_back_button_enable ? 1L : 0L);
          // The banner image occupies columns 12 to 16; a null image leaves all five as NULL,
          // which the read side turns back into a null banner_image.
          final ImageObject _tmpBanner_image = value.items.banner_image;
          if (_tmpBanner_image != null) {
            if (_tmpBanner_image.file == null) {
              stmt.bindNull(12);
            } else {
              stmt.bindString(12, _tmpBanner_image.file);
            }
            // Width, height and size are always bound as numbers when an image is present, so an
            // image with zero width stores 0, not NULL.
            stmt.bindLong(13, _tmpBanner_image.width);
            stmt.bindLong(14, _tmpBanner_image.height);
            if (_tmpBanner_image.mime == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _tmpBanner_image.mime);
            }
            stmt.bindLong(16, _tmpBanner_image.size);
          } else {
            stmt.bindNull(12);
            stmt.bindNull(13);
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
          }
        } else {
          // Every embedded column is NULL here, which is exactly the condition the read methods
          // use to leave items null.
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
        }
      }
    };
    this.__deletionAdapterOfWebLinkEntity = new EntityDeletionOrUpdateAdapter<WebLinkEntity>(__db) {
      @Override
      public String createQuery() {
        // Removes at most the rows whose web_link_id matches; if there is no match, nothing is
        // deleted and no error is raised.
        return "DELETE FROM `web_link` WHERE `web_link_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebLinkEntity value) {
        // Binds the only placeholder in the DELETE statement.
        stmt.bindLong(1, value.web_link_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so running this empties the whole table.
        final String _query = "DELETE FROM web_link";
        return _query;
      }
    };
  }

  @Override
  public void insert(final WebLinkEntity... entities) {
    // Room's check that this blocking call is not made while a suspending transaction is open on
    // the database.
    __db.assertNotSuspendingTransaction();
    // The whole varargs batch runs in one transaction, so if any row fails to insert, the earlier
    // rows of the same call are rolled back too.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWebLinkEntity.insert(entities);
      // Reached only if every insert succeeded; if insert throws, this is skipped and
      // endTransaction rolls the batch back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final WebLinkEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's web_link_id into the DELETE statement and executes it.
      __deletionAdapterOfWebLinkEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens and released after it ends, so
    // a failure in between still returns it through the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Runs the unconditional DELETE; the number of removed rows is not passed back to the
      // caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, so no other caller can take it while this
      // transaction still uses it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<WebLinkEntity> getAll() {
    // Uses SELECT *, so each column position is looked up by name below rather than assumed from
    // the table layout.
    final String _sql = "SELECT * FROM web_link";
    // Zero bind arguments; the pooled query object is handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false and null mean the cursor is not copied and no cancellation signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails immediately if a column is missing, rather than mapping values
      // from the wrong position.
      final int _cursorIndexOfWebLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "web_link_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
      final int _cursorIndexOfExternalDialogVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "external_dialog_visible");
      final int _cursorIndexOfExternalDialogMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "external_dialog_message");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfCssFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "css_flag");
      final int _cursorIndexOfCssOverWrite = CursorUtil.getColumnIndexOrThrow(_cursor, "css_over_write");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfBrowserBackButtonEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "browser_back_button_enable");
      final int _cursorIndexOfBannerImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_file");
      final int _cursorIndexOfBannerImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_width");
      final int _cursorIndexOfBannerImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_height");
      final int _cursorIndexOfBannerImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_mime");
      final int _cursorIndexOfBannerImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_size");
      // The list is pre-sized to the row count; an empty table yields an empty list, never null.
      final List<WebLinkEntity> _result = new ArrayList<WebLinkEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WebLinkEntity _item;
        final WebLinkEntity.Items _tmpItems;
        final boolean _tmp_external_dialog_visible;
        final boolean _tmp_css_flag;
        final boolean _tmp_browser_back_button_enable;
        // Items is built only if at least one of the fourteen embedded columns is non-NULL. For
        // example, a row where only name is set still gets an Items object with that name, while a
        // row with all fourteen NULL gets items == null, mirroring how bind stores a null items.
        if (!(_cursor.isNull(_cursorIndexOfExternal) && _cursor.isNull(_cursorIndexOfExternalDialogVisible) && _cursor.isNull(_cursorIndexOfExternalDialogMessage) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfCssFlag) && _cursor.isNull(_cursorIndexOfCssOverWrite) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBrowserBackButtonEnable) && _cursor.isNull(_cursorIndexOfBannerImageFile) && _cursor.isNull(_cursorIndexOfBannerImageWidth) && _cursor.isNull(_cursorIndexOfBannerImageHeight) && _cursor.isNull(_cursorIndexOfBannerImageMime) && _cursor.isNull(_cursorIndexOfBannerImageSize))) {
          _tmpItems = new WebLinkEntity.Items();
          final ImageObject _tmpBanner_image;
          // The banner image is null only when all five image columns are NULL; if even one
          // column, such as mime, is set, an ImageObject is created.
          if ((_cursor.isNull(_cursorIndexOfBannerImageFile) && _cursor.isNull(_cursorIndexOfBannerImageWidth) && _cursor.isNull(_cursorIndexOfBannerImageHeight) && _cursor.isNull(_cursorIndexOfBannerImageMime) && _cursor.isNull(_cursorIndexOfBannerImageSize))) {
            _tmpBanner_image = null;
          } else {
            _tmpBanner_image = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfBannerImageFile)) {
              _tmpBanner_image.file = null;
            } else {
              _tmpBanner_image.file = _cursor.getString(_cursorIndexOfBannerImageFile);
            }
            // The numeric image fields are read with getInt and have no NULL check, unlike file
            // and mime.
            _tmpBanner_image.width = _cursor.getInt(_cursorIndexOfBannerImageWidth);
            _tmpBanner_image.height = _cursor.getInt(_cursorIndexOfBannerImageHeight);
            if (_cursor.isNull(_cursorIndexOfBannerImageMime)) {
              _tmpBanner_image.mime = null;
            } else {
              _tmpBanner_image.mime = _cursor.getString(_cursorIndexOfBannerImageMime);
            }
            _tmpBanner_image.size = _cursor.getInt(_cursorIndexOfBannerImageSize);
          }
          _tmpItems.banner_image = _tmpBanner_image;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfExternal);
          // Nonzero means true, matching the 1/0 that bind writes for booleans.
          _tmpItems.external = _tmp != 0;
          _tmp_external_dialog_visible = _cursor.getInt(_cursorIndexOfExternalDialogVisible) != 0;
          _tmpItems.external_dialog_visible = _tmp_external_dialog_visible;
          if (_cursor.isNull(_cursorIndexOfExternalDialogMessage)) {
            _tmpItems.external_dialog_message = null;
          } else {
            _tmpItems.external_dialog_message = _cursor.getString(_cursorIndexOfExternalDialogMessage);
          }
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpItems.name = null;
          } else {
            _tmpItems.name = _cursor.getString(_cursorIndexOfName);
          }
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpItems.url = null;
          } else {
            _tmpItems.url = _cursor.getString(_cursorIndexOfUrl);
          }
          _tmp_css_flag = _cursor.getInt(_cursorIndexOfCssFlag) != 0;
          _tmpItems.css_flag = _tmp_css_flag;
          if (_cursor.isNull(_cursorIndexOfCssOverWrite)) {
            _tmpItems.css_over_write = null;
          } else {
            _tmpItems.css_over_write = _cursor.getString(_cursorIndexOfCssOverWrite);
          }
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpItems.description = null;
          } else {
            _tmpItems.description = _cursor.getString(_cursorIndexOfDescription);
          }
          _tmp_browser_back_button_enable = _cursor.getInt(_cursorIndexOfBrowserBackButtonEnable) != 0;
          _tmpItems.browser_back_button_enable = _tmp_browser_back_button_enable;
        } else {
          _tmpItems = null;
        }
        // The two id columns are read for every row, whether or not Items was built.
        _item = new WebLinkEntity();
        _item.web_link_id = _cursor.getInt(_cursorIndexOfWebLinkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.items = _tmpItems;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to Room's pool even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WebLinkEntity> getByContentId(final int content_id) {
    // Uses the same row mapping as getAll, but limited to rows whose content_id equals the
    // argument.
    final String _sql = "SELECT * FROM web_link WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The only placeholder is at index 1, and the acquire call above reserved exactly one argument
    // slot.
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWebLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "web_link_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
      final int _cursorIndexOfExternalDialogVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "external_dialog_visible");
      final int _cursorIndexOfExternalDialogMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "external_dialog_message");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfCssFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "css_flag");
      final int _cursorIndexOfCssOverWrite = CursorUtil.getColumnIndexOrThrow(_cursor, "css_over_write");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfBrowserBackButtonEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "browser_back_button_enable");
      final int _cursorIndexOfBannerImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_file");
      final int _cursorIndexOfBannerImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_width");
      final int _cursorIndexOfBannerImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_height");
      final int _cursorIndexOfBannerImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_mime");
      final int _cursorIndexOfBannerImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_size");
      final List<WebLinkEntity> _result = new ArrayList<WebLinkEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WebLinkEntity _item;
        final WebLinkEntity.Items _tmpItems;
        final boolean _tmp_external_dialog_visible;
        final boolean _tmp_css_flag;
        final boolean _tmp_browser_back_button_enable;
        // Same rule as in getAll: an all-NULL group of embedded columns means items stays null.
        if (!(_cursor.isNull(_cursorIndexOfExternal) && _cursor.isNull(_cursorIndexOfExternalDialogVisible) && _cursor.isNull(_cursorIndexOfExternalDialogMessage) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfCssFlag) && _cursor.isNull(_cursorIndexOfCssOverWrite) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBrowserBackButtonEnable) && _cursor.isNull(_cursorIndexOfBannerImageFile) && _cursor.isNull(_cursorIndexOfBannerImageWidth) && _cursor.isNull(_cursorIndexOfBannerImageHeight) && _cursor.isNull(_cursorIndexOfBannerImageMime) && _cursor.isNull(_cursorIndexOfBannerImageSize))) {
          _tmpItems = new WebLinkEntity.Items();
          final ImageObject _tmpBanner_image;
          // As in getAll, only all five image columns being NULL leaves banner_image null.
          if ((_cursor.isNull(_cursorIndexOfBannerImageFile) && _cursor.isNull(_cursorIndexOfBannerImageWidth) && _cursor.isNull(_cursorIndexOfBannerImageHeight) && _cursor.isNull(_cursorIndexOfBannerImageMime) && _cursor.isNull(_cursorIndexOfBannerImageSize))) {
            _tmpBanner_image = null;
          } else {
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
          }
          _tmpItems.banner_image = _tmpBanner_image;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfExternal);
          // Nonzero means true, matching the 1/0 written by bind.
          _tmpItems.external = _tmp != 0;
          _tmp_external_dialog_visible = _cursor.getInt(_cursorIndexOfExternalDialogVisible) != 0;
          _tmpItems.external_dialog_visible = _tmp_external_dialog_visible;
          if (_cursor.isNull(_cursorIndexOfExternalDialogMessage)) {
            _tmpItems.external_dialog_message = null;
          } else {
            _tmpItems.external_dialog_message = _cursor.getString(_cursorIndexOfExternalDialogMessage);
          }
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpItems.name = null;
          } else {
            _tmpItems.name = _cursor.getString(_cursorIndexOfName);
          }
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpItems.url = null;
          } else {
            _tmpItems.url = _cursor.getString(_cursorIndexOfUrl);
          }
          _tmp_css_flag = _cursor.getInt(_cursorIndexOfCssFlag) != 0;
          _tmpItems.css_flag = _tmp_css_flag;
          if (_cursor.isNull(_cursorIndexOfCssOverWrite)) {
            _tmpItems.css_over_write = null;
          } else {
            _tmpItems.css_over_write = _cursor.getString(_cursorIndexOfCssOverWrite);
          }
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpItems.description = null;
          } else {
            _tmpItems.description = _cursor.getString(_cursorIndexOfDescription);
          }
          _tmp_browser_back_button_enable = _cursor.getInt(_cursorIndexOfBrowserBackButtonEnable) != 0;
          _tmpItems.browser_back_button_enable = _tmp_browser_back_button_enable;
        } else {
          _tmpItems = null;
        }
        _item = new WebLinkEntity();
        _item.web_link_id = _cursor.getInt(_cursorIndexOfWebLinkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.items = _tmpItems;
        _result.add(_item);
      }
      // When no row has this content_id, the result is an empty list rather than null.
      return _result;
    } finally {
      // Released in finally so the pooled query is reused even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WebLinkEntity getById(final int id) {
    // Looks up a single entity by web_link_id, using the same column mapping as the list queries.
    final String _sql = "SELECT * FROM web_link WHERE web_link_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the requested id into the single placeholder.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWebLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "web_link_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
      final int _cursorIndexOfExternalDialogVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "external_dialog_visible");
      final int _cursorIndexOfExternalDialogMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "external_dialog_message");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfCssFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "css_flag");
      final int _cursorIndexOfCssOverWrite = CursorUtil.getColumnIndexOrThrow(_cursor, "css_over_write");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfBrowserBackButtonEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "browser_back_button_enable");
      final int _cursorIndexOfBannerImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_file");
      final int _cursorIndexOfBannerImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_width");
      final int _cursorIndexOfBannerImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_height");
      final int _cursorIndexOfBannerImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_mime");
      final int _cursorIndexOfBannerImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_size");
      final WebLinkEntity _result;
      // Only the first row is mapped; if the query matched more than one row, the rest are
      // ignored.
      if(_cursor.moveToFirst()) {
        final WebLinkEntity.Items _tmpItems;
        final boolean _tmp_external_dialog_visible;
        final boolean _tmp_css_flag;
        final boolean _tmp_browser_back_button_enable;
        // An all-NULL group of embedded columns means items stays null, as in the list queries.
        if (!(_cursor.isNull(_cursorIndexOfExternal) && _cursor.isNull(_cursorIndexOfExternalDialogVisible) && _cursor.isNull(_cursorIndexOfExternalDialogMessage) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfCssFlag) && _cursor.isNull(_cursorIndexOfCssOverWrite) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBrowserBackButtonEnable) && _cursor.isNull(_cursorIndexOfBannerImageFile) && _cursor.isNull(_cursorIndexOfBannerImageWidth) && _cursor.isNull(_cursorIndexOfBannerImageHeight) && _cursor.isNull(_cursorIndexOfBannerImageMime) && _cursor.isNull(_cursorIndexOfBannerImageSize))) {
          _tmpItems = new WebLinkEntity.Items();
          final ImageObject _tmpBanner_image;
          if ((_cursor.isNull(_cursorIndexOfBannerImageFile) && _cursor.isNull(_cursorIndexOfBannerImageWidth) && _cursor.isNull(_cursorIndexOfBannerImageHeight) && _cursor.isNull(_cursorIndexOfBannerImageMime) && _cursor.isNull(_cursorIndexOfBannerImageSize))) {
            _tmpBanner_image = null;
          } else {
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
          }
          _tmpItems.banner_image = _tmpBanner_image;
          // Nonzero means true, the same conversion used for the other boolean columns.
          _tmpItems.external = _cursor.getInt(_cursorIndexOfExternal) != 0;
          _tmp_external_dialog_visible = _cursor.getInt(_cursorIndexOfExternalDialogVisible) != 0;
          _tmpItems.external_dialog_visible = _tmp_external_dialog_visible;
          if (_cursor.isNull(_cursorIndexOfExternalDialogMessage)) {
            _tmpItems.external_dialog_message = null;
          } else {
            _tmpItems.external_dialog_message = _cursor.getString(_cursorIndexOfExternalDialogMessage);
          }
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpItems.name = null;
          } else {
            _tmpItems.name = _cursor.getString(_cursorIndexOfName);
          }
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpItems.url = null;
          } else {
            _tmpItems.url = _cursor.getString(_cursorIndexOfUrl);
          }
          _tmp_css_flag = _cursor.getInt(_cursorIndexOfCssFlag) != 0;
          _tmpItems.css_flag = _tmp_css_flag;
          if (_cursor.isNull(_cursorIndexOfCssOverWrite)) {
            _tmpItems.css_over_write = null;
          } else {
            _tmpItems.css_over_write = _cursor.getString(_cursorIndexOfCssOverWrite);
          }
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpItems.description = null;
          } else {
            _tmpItems.description = _cursor.getString(_cursorIndexOfDescription);
          }
          _tmp_browser_back_button_enable = _cursor.getInt(_cursorIndexOfBrowserBackButtonEnable) != 0;
          _tmpItems.browser_back_button_enable = _tmp_browser_back_button_enable;
        } else {
          _tmpItems = null;
        }
        _result = new WebLinkEntity();
        _result.web_link_id = _cursor.getInt(_cursorIndexOfWebLinkId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.items = _tmpItems;
      } else {
        // Returns null when no row has the requested id, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs whether a row was found, was missing, or mapping threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column is either a primitive, a string or part of a
  // flattened embedded object, so no type converter classes are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
