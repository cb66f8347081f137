/*
 * Persists web link records in the SQLite table `web_link` through Room and reads them back. Each
 * WebLinkEntity is flattened into sixteen columns: its two int ids, its nested Items, and the
 * banner ImageObject inside Items. The constructor prepares three reusable statements on the
 * shared RoomDatabase: an insert-or-replace, a delete keyed on web_link_id, and a delete of every
 * row. Each write method wraps its statement in its own transaction. The three queries turn cursor
 * rows back into entities, and they rebuild Items and ImageObject only when at least one of their
 * columns holds a value.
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
 * Suppresses unchecked and deprecation warnings for the whole class, so the compiler does not flag
 * the Room calls made below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WebLinkDao_PortalDatabase_Impl implements WebLinkDao {
  // Database that all three prepared statements are bound to. Every write opens and ends its
  // transaction here, and every query runs through it.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE. A row whose key clashes with an existing row
  // replaces that row and does not raise a constraint error.
  private final EntityInsertionAdapter<WebLinkEntity> __insertionAdapterOfWebLinkEntity;

  // Deletes rows by web_link_id alone. Every other field of the entity passed to delete is
  // ignored.
  private final EntityDeletionOrUpdateAdapter<WebLinkEntity> __deletionAdapterOfWebLinkEntity;

  // Statement with no arguments, used by deleteAll. It is acquired and released around each call
  // so the compiled statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only wires the statements to the database and supplies their SQL. No query or write runs while
  // the object is being built.
  public WebLinkDao_PortalDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWebLinkEntity = new EntityInsertionAdapter<WebLinkEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder positions 1 to 16 used in bind below. Adding
        // or moving a column means changing both places together.
        return "INSERT OR REPLACE INTO `web_link` (`web_link_id`,`content_id`,`external`,`external_dialog_visible`,`external_dialog_message`,`name`,`url`,`css_flag`,`css_over_write`,`description`,`browser_back_button_enable`,`banner_image_file`,`banner_image_width`,`banner_image_height`,`banner_image_mime`,`banner_image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebLinkEntity value) {
        // Both ids are primitive ints, so positions 1 and 2 are always bound as numbers and never
        // as NULL.
        stmt.bindLong(1, value.web_link_id);
        stmt.bindLong(2, value.content_id);
        // A null Items leaves all fourteen columns from 3 to 16 NULL. The read methods rely on
        // exactly that pattern to restore items as null.
        final WebLinkEntity.Items _tmpItems = value.items;
        if (_tmpItems != null) {
          final int _tmp;
          // Booleans are stored as the integers 1 or 0. The read side treats any nonzero value as
          // true.
          _tmp = _tmpItems.external ? 1 : 0;
          stmt.bindLong(3, _tmp);
          final int _tmp_1;
          _tmp_1 = _tmpItems.external_dialog_visible ? 1 : 0;
          stmt.bindLong(4, _tmp_1);
          // A null string is bound explicitly as SQL NULL, so the column reads back as null and
          // not as text.
          if (_tmpItems.external_dialog_message == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpItems.external_dialog_message);
          }
          if (_tmpItems.name == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpItems.name);
          }
          if (_tmpItems.url == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpItems.url);
          }
          final int _tmp_2;
          _tmp_2 = _tmpItems.css_flag ? 1 : 0;
          stmt.bindLong(8, _tmp_2);
          if (_tmpItems.css_over_write == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpItems.css_over_write);
          }
          if (_tmpItems.description == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpItems.description);
          }
          final int _tmp_3;
          _tmp_3 = _tmpItems.browser_back_button_enable ? 1 : 0;
          stmt.bindLong(11, _tmp_3);
          // Columns 12 to 16 hold the banner image. Width, height and size are primitives, so an
          // ImageObject that is present always binds them as numbers. For example, a width of 0 is
          // stored as 0, not NULL.
          final ImageObject _tmpBanner_image = _tmpItems.banner_image;
          if (_tmpBanner_image != null) {
            if (_tmpBanner_image.file == null) {
              stmt.bindNull(12);
            } else {
              stmt.bindString(12, _tmpBanner_image.file);
            }
            stmt.bindLong(13, _tmpBanner_image.width);
            stmt.bindLong(14, _tmpBanner_image.height);
            if (_tmpBanner_image.mime == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _tmpBanner_image.mime);
            }
            stmt.bindLong(16, _tmpBanner_image.size);
          } else {
            // With no banner image, all five image columns are NULL. That is the only state the
            // read side maps back to a null banner_image.
            stmt.bindNull(12);
            stmt.bindNull(13);
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
          }
        } else {
          // Every nested column becomes NULL, including the boolean ones. They would otherwise be
          // stored as 0, and a read would then wrongly rebuild a non-null Items.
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
        // Removes at most the rows whose web_link_id matches. An id that is not present removes
        // nothing and does not raise an error.
        return "DELETE FROM `web_link` WHERE `web_link_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebLinkEntity value) {
        // Only the key is bound. The single placeholder above matches this one binding.
        stmt.bindLong(1, value.web_link_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in web_link is removed.
        final String _query = "DELETE FROM web_link";
        return _query;
      }
    };
  }

  @Override
  public void insert(final WebLinkEntity... entities) {
    // Room check that this blocking write is not issued from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // All entities passed in one call share a single transaction. If the second of three inserts
    // throws, setTransactionSuccessful is skipped and endTransaction rolls back the first one too.
    __db.beginTransaction();
    try {
      // Runs the prepared statement once per array element. An empty array writes nothing and
      // commits an empty transaction.
      __insertionAdapterOfWebLinkEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not the insert threw, so the transaction is never left open. Without the
      // success flag, ending it rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final WebLinkEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds this entity's web_link_id and executes the delete inside the transaction opened just
      // above.
      __deletionAdapterOfWebLinkEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction begins and handed back in the finally block,
    // so it is released even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded. An empty table simply deletes zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<WebLinkEntity> getAll() {
    final String _sql = "SELECT * FROM web_link";
    // Pooled query object with zero arguments. It must be released in the finally block below so
    // the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the SELECT on the calling thread. The cursor is used directly rather than copied, and
    // no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query, so the table's physical column
      // order does not matter. A missing column throws before any row is read.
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
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_size");
      // Sizes the list to the row count, so building it needs no reallocation.
      final List<WebLinkEntity> _result = new ArrayList<WebLinkEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WebLinkEntity _item;
        final WebLinkEntity.Items _tmpItems;
        // Items is rebuilt only if at least one of its fourteen columns is non-null. A row written
        // with null items, where all fourteen are NULL, reads back with items null. A row where
        // only name is set still yields an Items object, with external false.
        if (!(_cursor.isNull(_cursorIndexOfExternal) && _cursor.isNull(_cursorIndexOfExternalDialogVisible) && _cursor.isNull(_cursorIndexOfExternalDialogMessage) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfCssFlag) && _cursor.isNull(_cursorIndexOfCssOverWrite) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBrowserBackButtonEnable) && _cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize))) {
          final ImageObject _tmpBanner_image;
          // The same rule applies to the five banner columns. If only banner_image_file has a
          // value, an ImageObject is still created, and its numeric fields fall back as described
          // next.
          if (!(_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize))) {
            _tmpBanner_image = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfFile)) {
              _tmpBanner_image.file = null;
            } else {
              _tmpBanner_image.file = _cursor.getString(_cursorIndexOfFile);
            }
            // On Android, getInt on a NULL column returns 0. So a stored image with a file but
            // NULL width reads back with width 0.
            _tmpBanner_image.width = _cursor.getInt(_cursorIndexOfWidth);
            _tmpBanner_image.height = _cursor.getInt(_cursorIndexOfHeight);
            if (_cursor.isNull(_cursorIndexOfMime)) {
              _tmpBanner_image.mime = null;
            } else {
              _tmpBanner_image.mime = _cursor.getString(_cursorIndexOfMime);
            }
            _tmpBanner_image.size = _cursor.getInt(_cursorIndexOfSize);
          } else {
            _tmpBanner_image = null;
          }
          _tmpItems = new WebLinkEntity.Items();
          final int _tmp;
          // The stored 1 or 0 becomes a boolean. A NULL here, with other columns set, reads as 0
          // and therefore false.
          _tmp = _cursor.getInt(_cursorIndexOfExternal);
          _tmpItems.external = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfExternalDialogVisible);
          _tmpItems.external_dialog_visible = _tmp_1 != 0;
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
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfCssFlag);
          _tmpItems.css_flag = _tmp_2 != 0;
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
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfBrowserBackButtonEnable);
          _tmpItems.browser_back_button_enable = _tmp_3 != 0;
          // Attached last, so banner_image is null whenever all five image columns were NULL.
          _tmpItems.banner_image = _tmpBanner_image;
        } else {
          _tmpItems = null;
        }
        _item = new WebLinkEntity();
        // The ids are read unconditionally, so the outer entity is always created even when items
        // ends up null.
        _item.web_link_id = _cursor.getInt(_cursorIndexOfWebLinkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.items = _tmpItems;
        _result.add(_item);
      }
      // An empty table produces an empty list, never null.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement happen even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WebLinkEntity> getByContentId(final int content_id) {
    // The same mapping as getAll, restricted to rows whose content_id equals the argument.
    final String _sql = "SELECT * FROM web_link WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholder indices start at 1. The int argument is widened to long for binding.
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    // Runs the filtered query on the calling thread, with the same cursor handling as getAll.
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
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_size");
      final List<WebLinkEntity> _result = new ArrayList<WebLinkEntity>(_cursor.getCount());
      // Each matching row becomes one entity, using the same null-column rules as getAll for Items
      // and banner_image.
      while(_cursor.moveToNext()) {
        final WebLinkEntity _item;
        final WebLinkEntity.Items _tmpItems;
        // The Items rule from getAll applies: Items is null only when all fourteen nested columns
        // are NULL.
        if (!(_cursor.isNull(_cursorIndexOfExternal) && _cursor.isNull(_cursorIndexOfExternalDialogVisible) && _cursor.isNull(_cursorIndexOfExternalDialogMessage) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfCssFlag) && _cursor.isNull(_cursorIndexOfCssOverWrite) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBrowserBackButtonEnable) && _cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize))) {
          final ImageObject _tmpBanner_image;
          // As in getAll, the banner ImageObject is built unless all five image columns are NULL.
          if (!(_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize))) {
            _tmpBanner_image = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfFile)) {
              _tmpBanner_image.file = null;
            } else {
              _tmpBanner_image.file = _cursor.getString(_cursorIndexOfFile);
            }
            _tmpBanner_image.width = _cursor.getInt(_cursorIndexOfWidth);
            _tmpBanner_image.height = _cursor.getInt(_cursorIndexOfHeight);
            if (_cursor.isNull(_cursorIndexOfMime)) {
              _tmpBanner_image.mime = null;
            } else {
              _tmpBanner_image.mime = _cursor.getString(_cursorIndexOfMime);
            }
            _tmpBanner_image.size = _cursor.getInt(_cursorIndexOfSize);
          } else {
            _tmpBanner_image = null;
          }
          _tmpItems = new WebLinkEntity.Items();
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfExternal);
          _tmpItems.external = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfExternalDialogVisible);
          _tmpItems.external_dialog_visible = _tmp_1 != 0;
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
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfCssFlag);
          _tmpItems.css_flag = _tmp_2 != 0;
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
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfBrowserBackButtonEnable);
          _tmpItems.browser_back_button_enable = _tmp_3 != 0;
          _tmpItems.banner_image = _tmpBanner_image;
        } else {
          _tmpItems = null;
        }
        _item = new WebLinkEntity();
        _item.web_link_id = _cursor.getInt(_cursorIndexOfWebLinkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.items = _tmpItems;
        _result.add(_item);
      }
      // A content_id with no rows returns an empty list, not null.
      return _result;
    } finally {
      // The cursor and the query object are always released, as in the other queries.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WebLinkEntity getById(final int id) {
    // Looks up one entity by web_link_id, using the same column mapping as the list queries.
    final String _sql = "SELECT * FROM web_link WHERE web_link_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id argument fills the single placeholder at position 1.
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
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_file");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_height");
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_mime");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_size");
      final WebLinkEntity _result;
      // Only the first row is read. If the query matched several rows, the rest would be ignored.
      if (_cursor.moveToFirst()) {
        final WebLinkEntity.Items _tmpItems;
        // The same rule as the list queries: Items stays null only when all fourteen nested
        // columns are NULL.
        if (!(_cursor.isNull(_cursorIndexOfExternal) && _cursor.isNull(_cursorIndexOfExternalDialogVisible) && _cursor.isNull(_cursorIndexOfExternalDialogMessage) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfCssFlag) && _cursor.isNull(_cursorIndexOfCssOverWrite) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBrowserBackButtonEnable) && _cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize))) {
          final ImageObject _tmpBanner_image;
          // The banner ImageObject is rebuilt unless all five image columns are NULL, so partly
          // filled image data still yields an object.
          if (!(_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize))) {
            _tmpBanner_image = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfFile)) {
              _tmpBanner_image.file = null;
            } else {
              _tmpBanner_image.file = _cursor.getString(_cursorIndexOfFile);
            }
            _tmpBanner_image.width = _cursor.getInt(_cursorIndexOfWidth);
            _tmpBanner_image.height = _cursor.getInt(_cursorIndexOfHeight);
            if (_cursor.isNull(_cursorIndexOfMime)) {
              _tmpBanner_image.mime = null;
            } else {
              _tmpBanner_image.mime = _cursor.getString(_cursorIndexOfMime);
            }
            _tmpBanner_image.size = _cursor.getInt(_cursorIndexOfSize);
          } else {
            _tmpBanner_image = null;
          }
          _tmpItems = new WebLinkEntity.Items();
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfExternal);
          _tmpItems.external = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfExternalDialogVisible);
          _tmpItems.external_dialog_visible = _tmp_1 != 0;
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
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfCssFlag);
          _tmpItems.css_flag = _tmp_2 != 0;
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
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfBrowserBackButtonEnable);
          _tmpItems.browser_back_button_enable = _tmp_3 != 0;
          _tmpItems.banner_image = _tmpBanner_image;
        } else {
          _tmpItems = null;
        }
        _result = new WebLinkEntity();
        // The ids are set after Items is built, the same way as in the list queries.
        _result.web_link_id = _cursor.getInt(_cursorIndexOfWebLinkId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.items = _tmpItems;
      } else {
        // An id with no matching row yields null, so callers must check the result before use.
        _result = null;
      }
      return _result;
    } finally {
      // Releases the cursor and the pooled query object whether or not a row was found.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to a long, int or string binding, so
  // no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
