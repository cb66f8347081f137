/*
 * Maps UnitedWebLinkEntity objects to and from rows of the SQLite table united_web_link through
 * Room. The constructor builds three write statements once: an insert-or-replace adapter that
 * flattens the entity's nested items and banner image into eighteen columns, a delete-by-id
 * adapter and a shared delete-all statement. Each write runs inside a database transaction. Reads
 * acquire a pooled query, walk the cursor and rebuild the nesting, turning a group of columns that
 * are all NULL back into a null items or banner_image. Every query filtered by content id keeps
 * only rows whose visible column is 1, and the list queries sort by priority with nulls last, then
 * by id.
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
 * Implements UnitedWebLinkDao against the RoomDatabase passed to the constructor. Each method
 * blocks the calling thread until its statement finishes, because it calls the database directly
 * instead of returning an observable or a future.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UnitedWebLinkDao_PortalDatabase_Impl implements UnitedWebLinkDao {
  // Database that owns the connection and transactions; all statements and adapters below are
  // bound to it.
  private final RoomDatabase __db;

  // Writes one row per entity, mapping fields to the eighteen placeholders of the INSERT OR
  // REPLACE statement in column order.
  private final EntityInsertionAdapter<UnitedWebLinkEntity> __insertionAdapterOfUnitedWebLinkEntity;

  // Deletes a single row chosen only by united_web_link_id; every other field of the entity passed
  // in is ignored.
  private final EntityDeletionOrUpdateAdapter<UnitedWebLinkEntity> __deletionAdapterOfUnitedWebLinkEntity;

  // Pre-compiled DELETE of the whole table, reused across deleteAll calls through acquire and
  // release rather than compiled on every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds every write statement holder up front, so later calls only bind values and execute.
  public UnitedWebLinkDao_PortalDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter's bind method must set all eighteen placeholders on every call, because a pooled
    // statement could otherwise keep values from a previous entity. For that reason both the null
    // items branch and the null banner branch bind NULL explicitly.
    this.__insertionAdapterOfUnitedWebLinkEntity = new EntityInsertionAdapter<UnitedWebLinkEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions follow this column list: 1 id, 2 content_id, 3 priority, 4 to 6
        // the three visibility and external flags, 7 to 10 message, name, url and description, 11
        // and 12 the back button and css flags, 13 css_over_write, 14 to 18 the banner image.
        // Reordering the list without reordering bind stores values in the wrong columns. A row
        // that collides on the table's primary key or a unique constraint replaces the stored row
        // instead of aborting the insert.
        return "INSERT OR REPLACE INTO `united_web_link` (`united_web_link_id`,`content_id`,`priority`,`visible`,`external`,`external_dialog_visible`,`external_dialog_message`,`name`,`url`,`description`,`browser_back_button_enable`,`css_flag`,`css_over_write`,`banner_image_file`,`banner_image_width`,`banner_image_height`,`banner_image_mime`,`banner_image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitedWebLinkEntity value) {
        // The id and content id are bound without a null check, so they are written even when
        // items is null.
        stmt.bindLong(1, value.united_web_link_id);
        stmt.bindLong(2, value.content_id);
        // items groups every column from 3 to 18; when it is null the else branch stores all of
        // them as NULL.
        if (value.items != null) {
          // priority is nullable. A null priority is stored as SQL NULL, which the content-id
          // queries sort after every numbered priority.
          if (value.items.priority == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindLong(3, value.items.priority);
          }
          // Booleans are stored as 1 for true and 0 for false. The visible=1 filter in the
          // content-id queries relies on a true visible being written as exactly 1.
          final int _tmp;
          _tmp = value.items.visible ? 1 : 0;
          stmt.bindLong(4, _tmp);
          final int _tmp_1;
          _tmp_1 = value.items.external ? 1 : 0;
          stmt.bindLong(5, _tmp_1);
          final int _tmp_2;
          _tmp_2 = value.items.external_dialog_visible ? 1 : 0;
          stmt.bindLong(6, _tmp_2);
          // A null string is stored as SQL NULL and read back as null, so nullness survives a
          // round trip for each text column.
          if (value.items.external_dialog_message == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, value.items.external_dialog_message);
          }
          if (value.items.name == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, value.items.name);
          }
          if (value.items.url == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, value.items.url);
          }
          if (value.items.description == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, value.items.description);
          }
          final int _tmp_3;
          _tmp_3 = value.items.browser_back_button_enable ? 1 : 0;
          stmt.bindLong(11, _tmp_3);
          final int _tmp_4;
          _tmp_4 = value.items.css_flag ? 1 : 0;
          stmt.bindLong(12, _tmp_4);
          if (value.items.css_over_write == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, value.items.css_over_write);
          }
          // A present banner image fills columns 14 to 18, and an absent one leaves all five NULL.
          // That all-NULL pattern is exactly what the readers test to restore banner_image as
          // null.
          if (value.items.banner_image != null) {
            if (value.items.banner_image.file == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, value.items.banner_image.file);
            }
            // width, height and size are bound as numbers whenever the image exists. A present
            // image therefore never stores all five banner columns as NULL, even if file and mime
            // are null, and it reads back as a non-null ImageObject.
            stmt.bindLong(15, value.items.banner_image.width);
            stmt.bindLong(16, value.items.banner_image.height);
            if (value.items.banner_image.mime == null) {
              stmt.bindNull(17);
            } else {
              stmt.bindString(17, value.items.banner_image.mime);
            }
            stmt.bindLong(18, value.items.banner_image.size);
          } else {
            // No banner image: all five banner columns become NULL so the readers restore
            // banner_image as null.
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
          }
        } else {
          // No items: all sixteen columns from 3 to 18 become NULL. The readers turn that back
          // into a null items. Such a row has a NULL visible column, so none of the content-id
          // queries ever returns it.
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
    // The delete adapter identifies rows by united_web_link_id alone, so deleting an entity whose
    // id matches no row changes nothing.
    this.__deletionAdapterOfUnitedWebLinkEntity = new EntityDeletionOrUpdateAdapter<UnitedWebLinkEntity>(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is filled by bind below with the entity's id.
        return "DELETE FROM `united_web_link` WHERE `united_web_link_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitedWebLinkEntity value) {
        // Only the id is bound. Two entities with the same id but different content delete the
        // same row.
        stmt.bindLong(1, value.united_web_link_id);
      }
    };
    // Holder for the unfiltered DELETE. acquire hands out the compiled statement and release
    // returns it for the next deleteAll.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so rows of every content id are removed.
        final String _query = "DELETE FROM united_web_link";
        return _query;
      }
    };
  }

  // Stores all given entities in one transaction. If any bind or insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch, so either
  // all of them are stored or none. An empty argument list opens and commits a transaction that
  // changes nothing.
  @Override
  public void insert(final UnitedWebLinkEntity... entities) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // throws instead of running.
    __db.assertNotSuspendingTransaction();
    // The transaction must begin before the adapter runs so that every row of the batch shares one
    // commit.
    __db.beginTransaction();
    try {
      // The adapter binds and executes once per entity in array order. With two entities sharing
      // an id, the later one is the row left stored, because of OR REPLACE.
      __insertionAdapterOfUnitedWebLinkEntity.insert(entities);
      // Marks the transaction for commit. It sits after the insert so that an exception thrown
      // earlier leaves the transaction unmarked and it rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not the insert threw: it commits if the transaction was marked successful
      // and rolls back otherwise.
      __db.endTransaction();
    }
  }

  // Removes the row with the entity's id inside a transaction. The affected-row count from handle
  // is discarded, so callers cannot tell whether a row existed.
  @Override
  public void delete(final UnitedWebLinkEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id through the deletion adapter and executes the DELETE.
      __deletionAdapterOfUnitedWebLinkEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table in a single transaction, regardless of content id or visibility.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the finally block
    // after endTransaction. That order returns it to the holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, which this method ignores.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release must follow acquire exactly once, or the holder keeps the statement marked as in
      // use.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns every row, including rows whose visible column is 0 or NULL. The SQL has no ORDER BY,
  // so the order is whatever SQLite yields and callers should not rely on it.
  @Override
  public List<UnitedWebLinkEntity> getAll() {
    final String _sql = "SELECT * FROM united_web_link";
    // Takes a pooled query with zero bound arguments. It is returned to the pool by release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread without copying the cursor into memory and without a
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once before the loop, so the order of columns
      // returned by SELECT * does not matter. A missing column throws IllegalArgumentException
      // before any row is read.
      final int _cursorIndexOfUnitedWebLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "united_web_link_id");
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
      // The list is presized to the cursor's row count. An empty table yields an empty list, not
      // null.
      final List<UnitedWebLinkEntity> _result = new ArrayList<UnitedWebLinkEntity>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop ends after the last row.
      while(_cursor.moveToNext()) {
        final UnitedWebLinkEntity _item;
        final UnitedWebLinkEntity.Items _tmpItems;
        // items is set to null only when all sixteen columns from 3 to 18 are NULL, which mirrors
        // how insert stores a null items. For example, a row with visible 0 and every other column
        // NULL still gets an Items object, with visible false and null strings.
        if (_cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfVisible) && _cursor.isNull(_cursorIndexOfExternal) && _cursor.isNull(_cursorIndexOfExternalDialogVisible) && _cursor.isNull(_cursorIndexOfExternalDialogMessage) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBrowserBackButtonEnable) && _cursor.isNull(_cursorIndexOfCssFlag) && _cursor.isNull(_cursorIndexOfCssOverWrite) && _cursor.isNull(_cursorIndexOfBannerImageFile) && _cursor.isNull(_cursorIndexOfBannerImageWidth) && _cursor.isNull(_cursorIndexOfBannerImageHeight) && _cursor.isNull(_cursorIndexOfBannerImageMime) && _cursor.isNull(_cursorIndexOfBannerImageSize)) {
          _tmpItems = null;
        } else {
          final ImageObject _tmpBanner_image;
          // The same rule applies to the banner image: all five of its columns must be NULL for
          // banner_image to be null.
          if (_cursor.isNull(_cursorIndexOfBannerImageFile) && _cursor.isNull(_cursorIndexOfBannerImageWidth) && _cursor.isNull(_cursorIndexOfBannerImageHeight) && _cursor.isNull(_cursorIndexOfBannerImageMime) && _cursor.isNull(_cursorIndexOfBannerImageSize)) {
            _tmpBanner_image = null;
          } else {
            // If any one of the five banner columns holds a value, an ImageObject is built and
            // every banner field is read.
            _tmpBanner_image = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfBannerImageFile)) {
              _tmpBanner_image.file = null;
            } else {
              _tmpBanner_image.file = _cursor.getString(_cursorIndexOfBannerImageFile);
            }
            // width, height and size are read without a null check, unlike file and mime, which
            // keep null distinct from a stored value.
            _tmpBanner_image.width = _cursor.getInt(_cursorIndexOfBannerImageWidth);
            _tmpBanner_image.height = _cursor.getInt(_cursorIndexOfBannerImageHeight);
            if (_cursor.isNull(_cursorIndexOfBannerImageMime)) {
              _tmpBanner_image.mime = null;
            } else {
              _tmpBanner_image.mime = _cursor.getString(_cursorIndexOfBannerImageMime);
            }
            // size is read with getInt, so the stored value is taken as a 32-bit int.
            _tmpBanner_image.size = _cursor.getInt(_cursorIndexOfBannerImageSize);
          }
          // Items is created after the banner image so that the image can be attached as the last
          // step of this branch.
          _tmpItems = new UnitedWebLinkEntity.Items();
          // The null check keeps a missing priority distinct from a priority of 0.
          if (_cursor.isNull(_cursorIndexOfPriority)) {
            _tmpItems.priority = null;
          } else {
            _tmpItems.priority = _cursor.getInt(_cursorIndexOfPriority);
          }
          final int _tmp;
          // Any nonzero integer reads as true: a stored 1 or 2 gives true and 0 gives false.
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
          // Attaches the banner built above, which may be null under the rule checked before it.
          _tmpItems.banner_image = _tmpBanner_image;
        }
        // A UnitedWebLinkEntity is created for every row; only its items can be null.
        _item = new UnitedWebLinkEntity();
        // The id and content id are read without null checks, as they are bound unconditionally by
        // insert.
        _item.united_web_link_id = _cursor.getInt(_cursorIndexOfUnitedWebLinkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.items = _tmpItems;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen in finally, so both run even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Counts visible rows for one content id. It uses the same WHERE clause as getByContentId, so it
  // equals the size of the unlimited list.
  @Override
  public int getCountByContentId(final int content_id) {
    // Rows whose visible column is 0 or NULL are not counted.
    final String _sql = "SELECT count(*) FROM united_web_link WHERE content_id=? and visible=1";
    // The pooled query needs one argument, matching the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Argument indexes start at 1, matching SQLite's placeholder numbering.
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate count returns one row. The moveToFirst check falls back to 0 if no row comes
      // back.
      if(_cursor.moveToFirst()) {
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

  // Returns the visible rows of one content id, with numbered priorities first in ascending order,
  // then NULL priorities, and ties broken by ascending id.
  @Override
  public List<UnitedWebLinkEntity> getByContentId(final int content_id) {
    // The expression priority is null gives 0 for numbered rows and 1 for NULL rows, so sorting it
    // ascending puts NULLs last. Example: ids 5, 6 and 7 with priorities 2, NULL and 1 come back
    // as 7, 5, 6. Two rows with priority 3 and ids 9 and 4 come back as 4, then 9.
    final String _sql = "SELECT * FROM united_web_link WHERE content_id=? and visible=1 order by priority is null asc, priority asc, united_web_link_id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the content id into the only placeholder.
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread without copying the cursor into memory and without a cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUnitedWebLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "united_web_link_id");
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
      // The list is presized to the number of matching rows; no match gives an empty list.
      final List<UnitedWebLinkEntity> _result = new ArrayList<UnitedWebLinkEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UnitedWebLinkEntity _item;
        final UnitedWebLinkEntity.Items _tmpItems;
        // Every row here passed visible=1, so its visible column is not NULL and this all-NULL
        // test cannot succeed. items is therefore non-null for each entity this query returns.
        if (_cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfVisible) && _cursor.isNull(_cursorIndexOfExternal) && _cursor.isNull(_cursorIndexOfExternalDialogVisible) && _cursor.isNull(_cursorIndexOfExternalDialogMessage) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBrowserBackButtonEnable) && _cursor.isNull(_cursorIndexOfCssFlag) && _cursor.isNull(_cursorIndexOfCssOverWrite) && _cursor.isNull(_cursorIndexOfBannerImageFile) && _cursor.isNull(_cursorIndexOfBannerImageWidth) && _cursor.isNull(_cursorIndexOfBannerImageHeight) && _cursor.isNull(_cursorIndexOfBannerImageMime) && _cursor.isNull(_cursorIndexOfBannerImageSize)) {
          _tmpItems = null;
        } else {
          final ImageObject _tmpBanner_image;
          // banner_image can still be null here, for a visible row stored without a banner image.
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
        _item.united_web_link_id = _cursor.getInt(_cursorIndexOfUnitedWebLinkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.items = _tmpItems;
        _result.add(_item);
      }
      // Returns the rows in the SQL order above; the loop keeps that order when adding to the
      // list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same filter and order as the one-argument overload, cut to at most limit rows. For example, a
  // limit of 3 with five matching rows returns the first three in priority order.
  @Override
  public List<UnitedWebLinkEntity> getByContentId(final int content_id, final int limit) {
    // In SQLite a LIMIT of 0 returns no rows and a negative LIMIT means no limit.
    final String _sql = "SELECT * FROM united_web_link WHERE content_id=? and visible=1 order by priority is null asc, priority asc, united_web_link_id asc limit ?";
    // Two arguments: content id at placeholder 1 and limit at placeholder 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    // The limit is bound second because its placeholder comes after the content-id placeholder in
    // the SQL.
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread without copying the cursor into memory and without a cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUnitedWebLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "united_web_link_id");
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
      final List<UnitedWebLinkEntity> _result = new ArrayList<UnitedWebLinkEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UnitedWebLinkEntity _item;
        final UnitedWebLinkEntity.Items _tmpItems;
        // visible=1 in the query guarantees that visible is not NULL, so this test fails and items
        // is non-null for each returned row.
        if (_cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfVisible) && _cursor.isNull(_cursorIndexOfExternal) && _cursor.isNull(_cursorIndexOfExternalDialogVisible) && _cursor.isNull(_cursorIndexOfExternalDialogMessage) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfBrowserBackButtonEnable) && _cursor.isNull(_cursorIndexOfCssFlag) && _cursor.isNull(_cursorIndexOfCssOverWrite) && _cursor.isNull(_cursorIndexOfBannerImageFile) && _cursor.isNull(_cursorIndexOfBannerImageWidth) && _cursor.isNull(_cursorIndexOfBannerImageHeight) && _cursor.isNull(_cursorIndexOfBannerImageMime) && _cursor.isNull(_cursorIndexOfBannerImageSize)) {
          _tmpItems = null;
        } else {
          final ImageObject _tmpBanner_image;
          // banner_image is null only when all five banner columns are NULL.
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
        _item.united_web_link_id = _cursor.getInt(_cursorIndexOfUnitedWebLinkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.items = _tmpItems;
        _result.add(_item);
      }
      // Holds at most limit entities, in the SQL order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one row by united_web_link_id, with no visibility filter. Returns null when no row
  // has that id.
  @Override
  public UnitedWebLinkEntity getById(final int id) {
    // No visible filter here, so hidden rows and rows without items are returned too.
    final String _sql = "SELECT * FROM united_web_link WHERE united_web_link_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the requested id into the only placeholder.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUnitedWebLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "united_web_link_id");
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
      // Only the first row is read. If no row matches, the else branch returns null.
      if(_cursor.moveToFirst()) {
        final UnitedWebLinkEntity.Items _tmpItems;
        // Unlike the content-id queries there is no visibility filter, so a row stored with a null
        // items returns an entity whose items is null.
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
          // The flags are converted the same way as in the list methods, only through an extra
          // local variable: nonzero means true.
          final boolean _tmpBrowser_back_button_enable;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfBrowserBackButtonEnable);
          _tmpBrowser_back_button_enable = _tmp_3 != 0;
          _tmpItems.browser_back_button_enable = _tmpBrowser_back_button_enable;
          final boolean _tmpCss_flag;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfCssFlag);
          _tmpCss_flag = _tmp_4 != 0;
          _tmpItems.css_flag = _tmpCss_flag;
          if (_cursor.isNull(_cursorIndexOfCssOverWrite)) {
            _tmpItems.css_over_write = null;
          } else {
            _tmpItems.css_over_write = _cursor.getString(_cursorIndexOfCssOverWrite);
          }
          // The banner built above is attached last and may be null.
          _tmpItems.banner_image = _tmpBanner_image;
        }
        _result = new UnitedWebLinkEntity();
        _result.united_web_link_id = _cursor.getInt(_cursorIndexOfUnitedWebLinkId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.items = _tmpItems;
      } else {
        // No row has this id, so the method returns null rather than throwing.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because this class converts every column itself: numbers and 0/1 flags
  // through getInt and bindLong, and text through getString and bindString. No TypeConverter
  // classes are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
