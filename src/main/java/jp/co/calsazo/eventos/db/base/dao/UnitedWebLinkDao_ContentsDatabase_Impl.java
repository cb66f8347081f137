/*
 * Stores and reads web link records in the `united_web_link` SQLite table through Room. Each row
 * maps to a UnitedWebLinkEntity whose nested Items holds the link settings, and whose Items in
 * turn holds an ImageObject for the five banner image columns. Writes use three statements set up
 * once in the constructor against the shared RoomDatabase: an insert-or-replace, a delete by
 * `united_web_link_id`, and a delete of every row, and each write runs inside its own transaction.
 * Reads bind their arguments into a pooled RoomSQLiteQuery, run it through DBUtil.query, and
 * rebuild entities with one null-checking pattern. That pattern returns Items or the banner image
 * as null only when all of their columns are NULL, which mirrors how insert binds a null Items or
 * banner image.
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
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkEntity;

/**
 * Implements UnitedWebLinkDao over a single RoomDatabase. The adapters and the shared delete-all
 * statement are kept as fields so that one statement object serves every call instead of being
 * rebuilt each time.
 */
public final class UnitedWebLinkDao_ContentsDatabase_Impl implements UnitedWebLinkDao {
  /**
   * Database that every statement and query runs against; it also owns the transactions that the
   * write methods open and close.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE, binding all eighteen columns from the entity and
   * its nested objects.
   */
  private final EntityInsertionAdapter<UnitedWebLinkEntity> __insertionAdapterOfUnitedWebLinkEntity;

  /**
   * Deletes one row matched only by `united_web_link_id`; no other field of the passed entity is
   * used.
   */
  private final EntityDeletionOrUpdateAdapter<UnitedWebLinkEntity> __deletionAdapterOfUnitedWebLinkEntity;

  /**
   * Holds the unfiltered DELETE used by deleteAll, acquired and released around each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only supplies SQL text and binding logic to the adapters; no statement runs against the
   * database until one of the DAO methods is called.
   */
  public UnitedWebLinkDao_ContentsDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnitedWebLinkEntity = new EntityInsertionAdapter<UnitedWebLinkEntity>(__db) {
      @Override
      public String createQuery() {
        // On a unique or primary key conflict, SQLite removes the old row and inserts this one, so
        // inserting an entity whose row already exists overwrites it instead of failing. The
        // eighteen placeholders are numbered 1 to 18 in column order, and bind must use exactly
        // those indices.
        return "INSERT OR REPLACE INTO `united_web_link` (`united_web_link_id`,`content_id`,`priority`,`visible`,`external`,`external_dialog_visible`,`external_dialog_message`,`name`,`url`,`description`,`browser_back_button_enable`,`css_flag`,`css_over_write`,`banner_image_file`,`banner_image_width`,`banner_image_height`,`banner_image_mime`,`banner_image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitedWebLinkEntity value) {
        // Both ids are primitive fields and are always bound, even when Items is null.
        stmt.bindLong(1, value.united_web_link_id);
        stmt.bindLong(2, value.content_id);
        // A null Items binds NULL to columns 3 to 18. getAll and the other readers read that
        // all-NULL shape back as a null Items, so the null round-trips.
        final UnitedWebLinkEntity.Items _tmpItems = value.items;
        if (_tmpItems != null) {
          // Priority is nullable and stays NULL here. The ordered queries rely on that to sort
          // rows without a priority after rows that have one.
          if (_tmpItems.priority == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindLong(3, _tmpItems.priority);
          }
          final int _tmp;
          // Booleans are stored as 1 or 0. The `visible=1` filter in the count and content queries
          // depends on that encoding.
          _tmp = _tmpItems.visible ? 1 : 0;
          stmt.bindLong(4, _tmp);
          final int _tmp_1;
          _tmp_1 = _tmpItems.external ? 1 : 0;
          stmt.bindLong(5, _tmp_1);
          final int _tmp_2;
          _tmp_2 = _tmpItems.external_dialog_visible ? 1 : 0;
          stmt.bindLong(6, _tmp_2);
          // Each nullable string is bound as NULL when absent, because binding a null string
          // directly is not allowed by the statement API.
          if (_tmpItems.external_dialog_message == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpItems.external_dialog_message);
          }
          if (_tmpItems.name == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpItems.name);
          }
          if (_tmpItems.url == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpItems.url);
          }
          if (_tmpItems.description == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpItems.description);
          }
          final int _tmp_3;
          _tmp_3 = _tmpItems.browser_back_button_enable ? 1 : 0;
          stmt.bindLong(11, _tmp_3);
          final int _tmp_4;
          _tmp_4 = _tmpItems.css_flag ? 1 : 0;
          stmt.bindLong(12, _tmp_4);
          if (_tmpItems.css_over_write == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpItems.css_over_write);
          }
          // Banner image fields occupy columns 14 to 18. Width, height and size are primitive ints
          // and are bound directly when an image is present.
          final ImageObject _tmpBanner_image = _tmpItems.banner_image;
          if (_tmpBanner_image != null) {
            if (_tmpBanner_image.file == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _tmpBanner_image.file);
            }
            stmt.bindLong(15, _tmpBanner_image.width);
            stmt.bindLong(16, _tmpBanner_image.height);
            if (_tmpBanner_image.mime == null) {
              stmt.bindNull(17);
            } else {
              stmt.bindString(17, _tmpBanner_image.mime);
            }
            stmt.bindLong(18, _tmpBanner_image.size);
          } else {
            // A missing banner image leaves all five image columns NULL, which is the exact test
            // the readers use to return a null banner image.
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
          }
        } else {
          // With no Items, every column after the two ids is NULL, so a later read cannot tell a
          // stored false or 0 from an absent Items only if all sixteen are NULL.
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
        }
      }
    };
    // Only the key column is bound, so deleting an entity that has a matching id but different
    // other values still removes the stored row.
    this.__deletionAdapterOfUnitedWebLinkEntity = new EntityDeletionOrUpdateAdapter<UnitedWebLinkEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `united_web_link` WHERE `united_web_link_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitedWebLinkEntity value) {
        stmt.bindLong(1, value.united_web_link_id);
      }
    };
    // Unfiltered delete that removes every row in the table regardless of content_id or
    // visibility.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM united_web_link";
        return _query;
      }
    };
  }

  /**
   * All entities passed in one call are written in a single transaction. If any insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back the whole batch. An empty
   * array opens and ends a transaction that writes nothing.
   */
  @Override
  public void insert(final UnitedWebLinkEntity... entities) {
    // Throws when a suspending transaction is in progress, because this blocking call cannot take
    // part in it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUnitedWebLinkEntity.insert(entities);
      // Marks the transaction to commit; endTransaction in the finally block commits only if this
      // line was reached, otherwise it rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose `united_web_link_id` equals the entity's. The number of deleted rows is
   * not returned, so an entity with no stored row silently deletes nothing.
   */
  @Override
  public void delete(final UnitedWebLinkEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUnitedWebLinkEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the whole table inside one transaction.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released in the finally
    // block after it ends, so it goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns every row, including those with visible set to 0. The SQL has no ORDER BY, so the list
   * order is whatever SQLite yields. An empty table gives an empty list, never null.
   */
  @Override
  public List<UnitedWebLinkEntity> getAll() {
    final String _sql = "SELECT * FROM united_web_link";
    // The second argument is the number of bind parameters, zero here. The pooled query must be
    // released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false runs the query without copying the cursor into memory first, and null means no
    // cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once before the loop. Each lookup throws if the column is
      // absent from the result, so a renamed column fails here rather than silently reading wrong
      // data.
      final int _cursorIndexOfUnitedWebLinkLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "united_web_link_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
      final int _cursorIndexOfExternalDialogVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "external_dialog_visible");
      final int _cursorIndexOfExternalDialogMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "external_dialog_message");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfBrowserBackButtonEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "browser_back_button_enable");
      final int _cursorIndexOfCssFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "css_flag");
      final int _cursorIndexOfCssOverWrite = CursorUtil.getColumnIndexOrThrow(_cursor, "css_over_write");
      final int _cursorIndexOfBannerImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_file");
      final int _cursorIndexOfBannerImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_width");
      final int _cursorIndexOfBannerImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_height");
      final int _cursorIndexOfBannerImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_mime");
      final int _cursorIndexOfBannerImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_size");
      // Sizing the list from the cursor count avoids regrowth while rows are added.
      final List<UnitedWebLinkEntity> _result = new ArrayList<UnitedWebLinkEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UnitedWebLinkEntity _item;
        final UnitedWebLinkEntity.Items _tmpItems;
        // Items is null only when all sixteen of its columns are NULL. For example, a row with
        // only priority set to 3 still builds an Items with priority 3, NULL strings left null,
        // and NULL booleans read as 0 and so false.
        if (_cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfVisible) && _cursor.isNull(_cursorIndexOfExternal) && _cursor.isNull(_cursorIndexOfExternalDialogVisible) && _cursor.isNull(_cursorIndexOfExternalDialogMessage) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBrowserBackButtonEnable) && _cursor.isNull(_cursorIndexOfCssFlag) && _cursor.isNull(_cursorIndexOfCssOverWrite) && _cursor.isNull(_cursorIndexOfBannerImageFile) && _cursor.isNull(_cursorIndexOfBannerImageWidth) && _cursor.isNull(_cursorIndexOfBannerImageHeight) && _cursor.isNull(_cursorIndexOfBannerImageMime) && _cursor.isNull(_cursorIndexOfBannerImageSize)) {
          _tmpItems = null;
        } else {
          final ImageObject _tmpBanner_image;
          // The banner image is null only when all five image columns are NULL. A row with just a
          // file name gets an ImageObject whose width, height and size read as 0.
          if (_cursor.isNull(_cursorIndexOfBannerImageFile) && _cursor.isNull(_cursorIndexOfBannerImageWidth) && _cursor.isNull(_cursorIndexOfBannerImageHeight) && _cursor.isNull(_cursorIndexOfBannerImageMime) && _cursor.isNull(_cursorIndexOfBannerImageSize)) {
            _tmpBanner_image = null;
          } else {
            _tmpBanner_image = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfBannerImageFile)) {
              _tmpBanner_image.file = null;
            } else {
              _tmpBanner_image.file = _cursor.getString(_cursorIndexOfBannerImageFile);
            }
            // Width, height and size are read with getInt, so a NULL in any of them becomes 0
            // instead of staying null.
            _tmpBanner_image.width = _cursor.getInt(_cursorIndexOfBannerImageWidth);
            _tmpBanner_image.height = _cursor.getInt(_cursorIndexOfBannerImageHeight);
            if (_cursor.isNull(_cursorIndexOfBannerImageMime)) {
              _tmpBanner_image.mime = null;
            } else {
              _tmpBanner_image.mime = _cursor.getString(_cursorIndexOfBannerImageMime);
            }
            _tmpBanner_image.size = _cursor.getInt(_cursorIndexOfBannerImageSize);
          }
          _tmpItems = new UnitedWebLinkEntity.Items();
          // Priority is nullable in Items, so a NULL column is kept as null rather than turned
          // into 0.
          if (_cursor.isNull(_cursorIndexOfPriority)) {
            _tmpItems.priority = null;
          } else {
            _tmpItems.priority = _cursor.getInt(_cursorIndexOfPriority);
          }
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfVisible);
          // Any nonzero stored value reads as true, not only 1.
          _tmpItems.visible = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfExternal);
          _tmpItems.external = _tmp_1 != 0;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfExternalDialogVisible);
          _tmpItems.external_dialog_visible = _tmp_2 != 0;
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
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpItems.description = null;
          } else {
            _tmpItems.description = _cursor.getString(_cursorIndexOfDescription);
          }
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfBrowserBackButtonEnable);
          _tmpItems.browser_back_button_enable = _tmp_3 != 0;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfCssFlag);
          _tmpItems.css_flag = _tmp_4 != 0;
          if (_cursor.isNull(_cursorIndexOfCssOverWrite)) {
            _tmpItems.css_over_write = null;
          } else {
            _tmpItems.css_over_write = _cursor.getString(_cursorIndexOfCssOverWrite);
          }
          // The banner image is attached after Items exists; when the image columns were all NULL
          // it stays null here.
          _tmpItems.banner_image = _tmpBanner_image;
        }
        _item = new UnitedWebLinkEntity();
        // Both ids are read for every row, whether or not Items was built.
        _item.united_web_link_id = _cursor.getInt(_cursorIndexOfUnitedWebLinkLinkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.items = _tmpItems;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to the pool, and both happen even
      // if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the rows for one content_id that have visible equal to 1. For example, a content with
   * three rows, one of them with visible 0, gives 2. Rows whose visible column is NULL are not
   * counted.
   */
  @Override
  public int getCountByContentId(final int content_id) {
    final String _sql = "SELECT count(*) FROM united_web_link WHERE content_id=? and visible=1";
    // One bind parameter, filled with content_id at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always yields one row, so the 0 fallback is only reached if the cursor
      // unexpectedly has none.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UnitedWebLinkEntity> getByContentId(final int content_id) {
    // `priority is null` evaluates to 0 for rows with a priority and 1 for rows without, so
    // ascending order puts prioritized rows first. Those rows sort by ascending priority, and ties
    // and null priorities fall back to ascending id. Example: ids 1 (null), 2 (5), 3 (2) and 4 (5)
    // come back as 3, 2, 4, 1.
    final String _sql = "SELECT * FROM united_web_link WHERE content_id=? and visible=1 order by priority is null asc, priority asc, united_web_link_id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    // The cursor is read without in-memory copying; it is closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUnitedWebLinkLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "united_web_link_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
      final int _cursorIndexOfExternalDialogVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "external_dialog_visible");
      final int _cursorIndexOfExternalDialogMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "external_dialog_message");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfBrowserBackButtonEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "browser_back_button_enable");
      final int _cursorIndexOfCssFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "css_flag");
      final int _cursorIndexOfCssOverWrite = CursorUtil.getColumnIndexOrThrow(_cursor, "css_over_write");
      final int _cursorIndexOfBannerImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_file");
      final int _cursorIndexOfBannerImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_width");
      final int _cursorIndexOfBannerImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_height");
      final int _cursorIndexOfBannerImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_mime");
      final int _cursorIndexOfBannerImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_size");
      // Rows reaching this loop all matched `visible=1`, so each built Items has visible true.
      final List<UnitedWebLinkEntity> _result = new ArrayList<UnitedWebLinkEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UnitedWebLinkEntity _item;
        final UnitedWebLinkEntity.Items _tmpItems;
        // Same all-NULL test as getAll, so Items and banner image nullability behave identically
        // across readers.
        if (_cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfVisible) && _cursor.isNull(_cursorIndexOfExternal) && _cursor.isNull(_cursorIndexOfExternalDialogVisible) && _cursor.isNull(_cursorIndexOfExternalDialogMessage) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBrowserBackButtonEnable) && _cursor.isNull(_cursorIndexOfCssFlag) && _cursor.isNull(_cursorIndexOfCssOverWrite) && _cursor.isNull(_cursorIndexOfBannerImageFile) && _cursor.isNull(_cursorIndexOfBannerImageWidth) && _cursor.isNull(_cursorIndexOfBannerImageHeight) && _cursor.isNull(_cursorIndexOfBannerImageMime) && _cursor.isNull(_cursorIndexOfBannerImageSize)) {
          _tmpItems = null;
        } else {
          final ImageObject _tmpBanner_image;
          if (_cursor.isNull(_cursorIndexOfBannerImageFile) && _cursor.isNull(_cursorIndexOfBannerImageWidth) && _cursor.isNull(_cursorIndexOfBannerImageHeight) && _cursor.isNull(_cursorIndexOfBannerImageMime) && _cursor.isNull(_cursorIndexOfBannerImageSize)) {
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
          _tmpItems = new UnitedWebLinkEntity.Items();
          if (_cursor.isNull(_cursorIndexOfPriority)) {
            _tmpItems.priority = null;
          } else {
            _tmpItems.priority = _cursor.getInt(_cursorIndexOfPriority);
          }
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfVisible);
          _tmpItems.visible = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfExternal);
          _tmpItems.external = _tmp_1 != 0;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfExternalDialogVisible);
          _tmpItems.external_dialog_visible = _tmp_2 != 0;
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
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpItems.description = null;
          } else {
            _tmpItems.description = _cursor.getString(_cursorIndexOfDescription);
          }
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfBrowserBackButtonEnable);
          _tmpItems.browser_back_button_enable = _tmp_3 != 0;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfCssFlag);
          _tmpItems.css_flag = _tmp_4 != 0;
          if (_cursor.isNull(_cursorIndexOfCssOverWrite)) {
            _tmpItems.css_over_write = null;
          } else {
            _tmpItems.css_over_write = _cursor.getString(_cursorIndexOfCssOverWrite);
          }
          _tmpItems.banner_image = _tmpBanner_image;
        }
        _item = new UnitedWebLinkEntity();
        _item.united_web_link_id = _cursor.getInt(_cursorIndexOfUnitedWebLinkLinkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.items = _tmpItems;
        // Rows are appended in the cursor's order, which keeps the SQL ordering in the returned
        // list.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same filter and ordering as the single-argument version, with at most `limit` rows returned.
   * By SQLite's LIMIT rules, 0 gives an empty list and a negative value applies no limit.
   */
  @Override
  public List<UnitedWebLinkEntity> getByContentId(final int content_id, final int limit) {
    final String _sql = "SELECT * FROM united_web_link WHERE content_id=? and visible=1 order by priority is null asc, priority asc, united_web_link_id asc limit ?";
    // Two parameters: content_id at index 1 and the limit at index 2, matching the order of the
    // placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUnitedWebLinkLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "united_web_link_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
      final int _cursorIndexOfExternalDialogVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "external_dialog_visible");
      final int _cursorIndexOfExternalDialogMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "external_dialog_message");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfBrowserBackButtonEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "browser_back_button_enable");
      final int _cursorIndexOfCssFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "css_flag");
      final int _cursorIndexOfCssOverWrite = CursorUtil.getColumnIndexOrThrow(_cursor, "css_over_write");
      final int _cursorIndexOfBannerImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_file");
      final int _cursorIndexOfBannerImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_width");
      final int _cursorIndexOfBannerImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_height");
      final int _cursorIndexOfBannerImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_mime");
      final int _cursorIndexOfBannerImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_size");
      // The list can be shorter than the limit when fewer visible rows exist for the content.
      final List<UnitedWebLinkEntity> _result = new ArrayList<UnitedWebLinkEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UnitedWebLinkEntity _item;
        final UnitedWebLinkEntity.Items _tmpItems;
        if (_cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfVisible) && _cursor.isNull(_cursorIndexOfExternal) && _cursor.isNull(_cursorIndexOfExternalDialogVisible) && _cursor.isNull(_cursorIndexOfExternalDialogMessage) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBrowserBackButtonEnable) && _cursor.isNull(_cursorIndexOfCssFlag) && _cursor.isNull(_cursorIndexOfCssOverWrite) && _cursor.isNull(_cursorIndexOfBannerImageFile) && _cursor.isNull(_cursorIndexOfBannerImageWidth) && _cursor.isNull(_cursorIndexOfBannerImageHeight) && _cursor.isNull(_cursorIndexOfBannerImageMime) && _cursor.isNull(_cursorIndexOfBannerImageSize)) {
          _tmpItems = null;
        } else {
          final ImageObject _tmpBanner_image;
          if (_cursor.isNull(_cursorIndexOfBannerImageFile) && _cursor.isNull(_cursorIndexOfBannerImageWidth) && _cursor.isNull(_cursorIndexOfBannerImageHeight) && _cursor.isNull(_cursorIndexOfBannerImageMime) && _cursor.isNull(_cursorIndexOfBannerImageSize)) {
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
          _tmpItems = new UnitedWebLinkEntity.Items();
          if (_cursor.isNull(_cursorIndexOfPriority)) {
            _tmpItems.priority = null;
          } else {
            _tmpItems.priority = _cursor.getInt(_cursorIndexOfPriority);
          }
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfVisible);
          _tmpItems.visible = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfExternal);
          _tmpItems.external = _tmp_1 != 0;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfExternalDialogVisible);
          _tmpItems.external_dialog_visible = _tmp_2 != 0;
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
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpItems.description = null;
          } else {
            _tmpItems.description = _cursor.getString(_cursorIndexOfDescription);
          }
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfBrowserBackButtonEnable);
          _tmpItems.browser_back_button_enable = _tmp_3 != 0;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfCssFlag);
          _tmpItems.css_flag = _tmp_4 != 0;
          if (_cursor.isNull(_cursorIndexOfCssOverWrite)) {
            _tmpItems.css_over_write = null;
          } else {
            _tmpItems.css_over_write = _cursor.getString(_cursorIndexOfCssOverWrite);
          }
          _tmpItems.banner_image = _tmpBanner_image;
        }
        _item = new UnitedWebLinkEntity();
        _item.united_web_link_id = _cursor.getInt(_cursorIndexOfUnitedWebLinkLinkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.items = _tmpItems;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by `united_web_link_id`, including rows with visible set to 0, and returns
   * null when none matches.
   */
  @Override
  public UnitedWebLinkEntity getById(final int id) {
    final String _sql = "SELECT * FROM united_web_link WHERE united_web_link_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUnitedWebLinkLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "united_web_link_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
      final int _cursorIndexOfExternalDialogVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "external_dialog_visible");
      final int _cursorIndexOfExternalDialogMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "external_dialog_message");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfBrowserBackButtonEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "browser_back_button_enable");
      final int _cursorIndexOfCssFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "css_flag");
      final int _cursorIndexOfCssOverWrite = CursorUtil.getColumnIndexOrThrow(_cursor, "css_over_write");
      final int _cursorIndexOfBannerImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_file");
      final int _cursorIndexOfBannerImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_width");
      final int _cursorIndexOfBannerImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_height");
      final int _cursorIndexOfBannerImageMime = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_mime");
      final int _cursorIndexOfBannerImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_size");
      final UnitedWebLinkEntity _result;
      // Only the first row is read; any further rows with the same id would be ignored.
      if(_cursor.moveToFirst()) {
        final UnitedWebLinkEntity.Items _tmpItems;
        // Same all-NULL rule as the list readers, so a row stored with a null Items comes back
        // with a null Items here too.
        if (_cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfVisible) && _cursor.isNull(_cursorIndexOfExternal) && _cursor.isNull(_cursorIndexOfExternalDialogVisible) && _cursor.isNull(_cursorIndexOfExternalDialogMessage) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBrowserBackButtonEnable) && _cursor.isNull(_cursorIndexOfCssFlag) && _cursor.isNull(_cursorIndexOfCssOverWrite) && _cursor.isNull(_cursorIndexOfBannerImageFile) && _cursor.isNull(_cursorIndexOfBannerImageWidth) && _cursor.isNull(_cursorIndexOfBannerImageHeight) && _cursor.isNull(_cursorIndexOfBannerImageMime) && _cursor.isNull(_cursorIndexOfBannerImageSize)) {
          _tmpItems = null;
        } else {
          final ImageObject _tmpBanner_image;
          if (_cursor.isNull(_cursorIndexOfBannerImageFile) && _cursor.isNull(_cursorIndexOfBannerImageWidth) && _cursor.isNull(_cursorIndexOfBannerImageHeight) && _cursor.isNull(_cursorIndexOfBannerImageMime) && _cursor.isNull(_cursorIndexOfBannerImageSize)) {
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
          _tmpItems = new UnitedWebLinkEntity.Items();
          if (_cursor.isNull(_cursorIndexOfPriority)) {
            _tmpItems.priority = null;
          } else {
            _tmpItems.priority = _cursor.getInt(_cursorIndexOfPriority);
          }
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfVisible);
          _tmpItems.visible = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfExternal);
          _tmpItems.external = _tmp_1 != 0;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfExternalDialogVisible);
          _tmpItems.external_dialog_visible = _tmp_2 != 0;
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
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpItems.description = null;
          } else {
            _tmpItems.description = _cursor.getString(_cursorIndexOfDescription);
          }
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfBrowserBackButtonEnable);
          _tmpItems.browser_back_button_enable = _tmp_3 != 0;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfCssFlag);
          _tmpItems.css_flag = _tmp_4 != 0;
          if (_cursor.isNull(_cursorIndexOfCssOverWrite)) {
            _tmpItems.css_over_write = null;
          } else {
            _tmpItems.css_over_write = _cursor.getString(_cursorIndexOfCssOverWrite);
          }
          _tmpItems.banner_image = _tmpBanner_image;
        }
        _result = new UnitedWebLinkEntity();
        _result.united_web_link_id = _cursor.getInt(_cursorIndexOfUnitedWebLinkLinkId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.items = _tmpItems;
      } else {
        // No matching row gives null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column is mapped by hand as an int, a string or a 0/1
   * boolean, so no type converters are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
