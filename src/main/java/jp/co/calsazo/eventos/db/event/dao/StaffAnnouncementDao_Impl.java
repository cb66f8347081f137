/*
 * Keeps staff announcement rows in the staff_announcement table. Each row carries its own pk_id,
 * the content_id and staff_announcement_id it belongs to, and four optional display columns held
 * in a nested Items object. Writes go through insert, delete by pk_id and deleteAll, each in its
 * own transaction on the shared RoomDatabase, using statements built once in the constructor.
 * Reads come from getAll, getByContentId (a list ordered by phonetic) and getByDetailId (the first
 * row for a content and announcement pair, or null). The write path flattens Items into four
 * columns and the read paths rebuild it, so both sides must follow the same all-null rule.
 */
package jp.co.calsazo.eventos.db.event.dao;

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

import jp.co.calsazo.eventos.db.event.entity.StaffAnnouncementEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StaffAnnouncementDao_Impl implements StaffAnnouncementDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StaffAnnouncementEntity> __insertionAdapterOfStaffAnnouncementEntity;

  private final EntityDeletionOrUpdateAdapter<StaffAnnouncementEntity> __deletionAdapterOfStaffAnnouncementEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StaffAnnouncementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStaffAnnouncementEntity = new EntityInsertionAdapter<StaffAnnouncementEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound pk_id of 0 into NULL. An entity whose pk_id was left at 0 then lets
        // SQLite pick the key, if pk_id is an integer primary key. A nonzero pk_id targets that
        // exact row, and OR REPLACE overwrites it.
        return "INSERT OR REPLACE INTO `staff_announcement` (`pk_id`,`content_id`,`staff_announcement_id`,`icon_url`,`title`,`phonetic`,`web_view_url`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StaffAnnouncementEntity value) {
        stmt.bindLong(1, value.pk_id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.staff_announcement_id);
        // The nested Items object has no table of its own; its four fields map onto parameters 4
        // to 7 of the same row.
        final StaffAnnouncementEntity.Items _tmpItems = value.items;
        if (_tmpItems != null) {
          // Each Items field is checked separately, so a partly filled Items stores NULL only in
          // the columns whose field is null.
          if (_tmpItems.icon_url == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpItems.icon_url);
          }
          if (_tmpItems.title == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpItems.title);
          }
          if (_tmpItems.phonetic == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpItems.phonetic);
          }
          if (_tmpItems.web_view_url == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpItems.web_view_url);
          }
        } else {
          // A null items field is stored as four NULL columns. This is exactly the shape that the
          // read methods turn back into a null items, so the round trip preserves null.
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
        }
      }
    };
    this.__deletionAdapterOfStaffAnnouncementEntity = new EntityDeletionOrUpdateAdapter<StaffAnnouncementEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on pk_id, not content_id. The entity must carry the key stored in the
        // table, such as one read back by getAll. insert returns nothing, so an entity still
        // holding pk_id 0 matches no stored key that SQLite assigned.
        return "DELETE FROM `staff_announcement` WHERE `pk_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StaffAnnouncementEntity value) {
        // Only pk_id is bound, so the content, announcement and display fields of the passed
        // entity are ignored when choosing the row.
        stmt.bindLong(1, value.pk_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM staff_announcement";
        return _query;
      }
    };
  }

  @Override
  public void insert(final StaffAnnouncementEntity... staff_announcement) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities in the array share one transaction. One failure ends it without
      // setTransactionSuccessful, so every insert in the call is undone.
      __insertionAdapterOfStaffAnnouncementEntity.insert(staff_announcement);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StaffAnnouncementEntity staff_announcement) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting a pk_id that has no row completes without error and changes nothing.
      __deletionAdapterOfStaffAnnouncementEntity.handle(staff_announcement);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so the shared statement is reusable even if the delete throws.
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
  public List<StaffAnnouncementEntity> getAll() {
    final String _sql = "SELECT * FROM staff_announcement";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor opens with no cancellation signal, and the query binds nothing because the SQL
    // has no placeholders.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfStaffAnnouncementId = CursorUtil.getColumnIndexOrThrow(_cursor, "staff_announcement_id");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfWebViewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "web_view_url");
      // The list is presized to the row count. An empty table gives an empty list, not null.
      final List<StaffAnnouncementEntity> _result = new ArrayList<StaffAnnouncementEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StaffAnnouncementEntity _item;
        final StaffAnnouncementEntity.Items _tmpItems;
        // Items is built only when at least one of the four display columns is non-null. For
        // example, if icon_url holds a value and the other three are NULL, Items is created with
        // just icon_url set. If all four are NULL, items stays null. So an Items written with
        // every field null reads back as null, not as an empty object.
        if (! (_cursor.isNull(_cursorIndexOfIconUrl) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPhonetic) && _cursor.isNull(_cursorIndexOfWebViewUrl))) {
          _tmpItems = new StaffAnnouncementEntity.Items();
          if (_cursor.isNull(_cursorIndexOfIconUrl)) {
            _tmpItems.icon_url = null;
          } else {
            _tmpItems.icon_url = _cursor.getString(_cursorIndexOfIconUrl);
          }
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpItems.title = null;
          } else {
            _tmpItems.title = _cursor.getString(_cursorIndexOfTitle);
          }
          if (_cursor.isNull(_cursorIndexOfPhonetic)) {
            _tmpItems.phonetic = null;
          } else {
            _tmpItems.phonetic = _cursor.getString(_cursorIndexOfPhonetic);
          }
          if (_cursor.isNull(_cursorIndexOfWebViewUrl)) {
            _tmpItems.web_view_url = null;
          } else {
            _tmpItems.web_view_url = _cursor.getString(_cursorIndexOfWebViewUrl);
          }
        }  else  {
          _tmpItems = null;
        }
        // The entity itself is always created; only its items may be null. The key columns are
        // read as plain ints, with no null check, whatever the display columns hold.
        _item = new StaffAnnouncementEntity();
        _item.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.staff_announcement_id = _cursor.getInt(_cursorIndexOfStaffAnnouncementId);
        _item.items = _tmpItems;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StaffAnnouncementEntity> getByContentId(final int content_id) {
    // In ascending order SQLite sorts NULL before any text, so rows with no phonetic, including
    // those whose items is null, come first in the list.
    final String _sql = "SELECT * FROM staff_announcement WHERE content_id=? order by phonetic asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // content_id is bound as a long into the single placeholder; a value with no rows gives an
    // empty list.
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfStaffAnnouncementId = CursorUtil.getColumnIndexOrThrow(_cursor, "staff_announcement_id");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfWebViewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "web_view_url");
      final List<StaffAnnouncementEntity> _result = new ArrayList<StaffAnnouncementEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StaffAnnouncementEntity _item;
        final StaffAnnouncementEntity.Items _tmpItems;
        // Uses the same all-null rule as getAll: items comes back null only when icon_url, title,
        // phonetic and web_view_url are all NULL.
        if (! (_cursor.isNull(_cursorIndexOfIconUrl) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPhonetic) && _cursor.isNull(_cursorIndexOfWebViewUrl))) {
          _tmpItems = new StaffAnnouncementEntity.Items();
          if (_cursor.isNull(_cursorIndexOfIconUrl)) {
            _tmpItems.icon_url = null;
          } else {
            _tmpItems.icon_url = _cursor.getString(_cursorIndexOfIconUrl);
          }
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpItems.title = null;
          } else {
            _tmpItems.title = _cursor.getString(_cursorIndexOfTitle);
          }
          if (_cursor.isNull(_cursorIndexOfPhonetic)) {
            _tmpItems.phonetic = null;
          } else {
            _tmpItems.phonetic = _cursor.getString(_cursorIndexOfPhonetic);
          }
          if (_cursor.isNull(_cursorIndexOfWebViewUrl)) {
            _tmpItems.web_view_url = null;
          } else {
            _tmpItems.web_view_url = _cursor.getString(_cursorIndexOfWebViewUrl);
          }
        }  else  {
          _tmpItems = null;
        }
        _item = new StaffAnnouncementEntity();
        _item.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.staff_announcement_id = _cursor.getInt(_cursorIndexOfStaffAnnouncementId);
        _item.items = _tmpItems;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public StaffAnnouncementEntity getByDetailId(final int content_id, final int detail_id) {
    // Two placeholders are bound in order: content_id first, then detail_id matched against
    // staff_announcement_id.
    final String _sql = "SELECT * FROM staff_announcement WHERE content_id=? and staff_announcement_id=? order by phonetic asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, detail_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfStaffAnnouncementId = CursorUtil.getColumnIndexOrThrow(_cursor, "staff_announcement_id");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfWebViewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "web_view_url");
      final StaffAnnouncementEntity _result;
      // Only the first row is mapped. If several rows share the same pair, the one with the lowest
      // phonetic (NULL first) wins. With no match the result is null.
      if(_cursor.moveToFirst()) {
        final StaffAnnouncementEntity.Items _tmpItems;
        // Items is rebuilt under the same all-null rule as the list queries, so a match with four
        // empty display columns returns an entity whose items is null.
        if (! (_cursor.isNull(_cursorIndexOfIconUrl) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPhonetic) && _cursor.isNull(_cursorIndexOfWebViewUrl))) {
          _tmpItems = new StaffAnnouncementEntity.Items();
          if (_cursor.isNull(_cursorIndexOfIconUrl)) {
            _tmpItems.icon_url = null;
          } else {
            _tmpItems.icon_url = _cursor.getString(_cursorIndexOfIconUrl);
          }
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpItems.title = null;
          } else {
            _tmpItems.title = _cursor.getString(_cursorIndexOfTitle);
          }
          if (_cursor.isNull(_cursorIndexOfPhonetic)) {
            _tmpItems.phonetic = null;
          } else {
            _tmpItems.phonetic = _cursor.getString(_cursorIndexOfPhonetic);
          }
          if (_cursor.isNull(_cursorIndexOfWebViewUrl)) {
            _tmpItems.web_view_url = null;
          } else {
            _tmpItems.web_view_url = _cursor.getString(_cursorIndexOfWebViewUrl);
          }
        }  else  {
          _tmpItems = null;
        }
        _result = new StaffAnnouncementEntity();
        _result.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.staff_announcement_id = _cursor.getInt(_cursorIndexOfStaffAnnouncementId);
        _result.items = _tmpItems;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally frees both on every path,
      // including a missing column that throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since Items is flattened into plain string columns by hand in
  // bind and in the read methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
