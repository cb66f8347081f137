/*
 * Stores personal profile rows in the SQLite table personal_profile through Room, turning each
 * PersonalProfileEntity into five columns and back again. Writes use prebuilt statements: an
 * insertion adapter that replaces conflicting rows, a deletion adapter keyed on content_id plus
 * entry_form_key, and two shared delete statements that are reused across calls by pairing acquire
 * with release. Reads run SELECTs, look up column indexes by name and rebuild entities, turning
 * is_share back from 0/1 and selector_value back through the converter this DAO owns. Each write
 * runs in its own transaction, and each insert, delete and query first asserts that it is not
 * inside a suspending transaction.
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

import jp.co.calsazo.eventos.common.typeconverters.ProfileSelectorValueConverter;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PersonalProfileDao_PortalUserDatabase_Impl implements PersonalProfileDao {
  // Database handle used by all adapters and shared statements below, and the one on which every
  // transaction here is begun and ended.
  private final RoomDatabase __db;

  // Writes with INSERT OR REPLACE, so a row that conflicts with a unique constraint of the table
  // is replaced instead of failing the insert.
  private final EntityInsertionAdapter<PersonalProfileEntity> __insertionAdapterOfPersonalProfileEntity;

  // Deletes by the pair content_id and entry_form_key, and ignores the entity's other fields.
  private final EntityDeletionOrUpdateAdapter<PersonalProfileEntity> __deletionAdapterOfPersonalProfileEntity;

  // A shared statement is compiled once and reused, so each acquire must be matched by a release,
  // which the delete methods do in their finally blocks.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByContentId;

  // One converter instance, used both to turn selector_value into a column string on insert and to
  // turn that string back into a list on read.
  private final ProfileSelectorValueConverter __profileSelectorValueConverter = new ProfileSelectorValueConverter();

  public PersonalProfileDao_PortalUserDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPersonalProfileEntity = new EntityInsertionAdapter<PersonalProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 5 used in bind below, so the two must
        // change together.
        return "INSERT OR REPLACE INTO `personal_profile` (`content_id`,`is_share`,`entry_form_key`,`text_value`,`selector_value`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonalProfileEntity value) {
        stmt.bindLong(1, value.content_id);
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the read methods
        // treat any nonzero value as true.
        _tmp = value.is_share ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Null strings are bound with bindNull so the column gets SQL NULL, and bindString is only
        // reached for non-null values.
        if (value.entry_form_key == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.entry_form_key);
        }
        if (value.text_value == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.text_value);
        }
        final String _tmp_1;
        // The converter may return null, and in that case column 5 is written as NULL instead of a
        // string.
        _tmp_1 = __profileSelectorValueConverter.fromSelectorValueList(value.selector_value);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfPersonalProfileEntity = new EntityDeletionOrUpdateAdapter<PersonalProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // In SQL a comparison with NULL is never true, so an entity whose entry_form_key is null
        // matches no row here and nothing is deleted.
        return "DELETE FROM `personal_profile` WHERE `content_id` = ? AND `entry_form_key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonalProfileEntity value) {
        stmt.bindLong(1, value.content_id);
        if (value.entry_form_key == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.entry_form_key);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM personal_profile";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByContentId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row for the content id, whatever its entry_form_key or is_share value.
        final String _query = "DELETE FROM personal_profile WHERE content_id=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PersonalProfileEntity... personalProfileEntities) {
    __db.assertNotSuspendingTransaction();
    // All the varargs entities are inserted in one transaction. For example, with three entities
    // where the second insert throws, setTransactionSuccessful is skipped and endTransaction rolls
    // back, so none of the three is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPersonalProfileEntity.insert(personalProfileEntities);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on exception alike, so the transaction is always closed and is
      // committed only when it was marked successful.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PersonalProfileEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds content_id and entry_form_key from the entity and runs the delete; a pair that
      // matches no row is not treated as an error.
      __deletionAdapterOfPersonalProfileEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only after it has
    // ended, so it is never handed back while still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returning the statement lets the next deleteAll reuse the compiled query.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByContentId(final int contentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByContentId.acquire();
    int _argIndex = 1;
    // The query has a single placeholder, so the content id always goes to index 1.
    _stmt.bindLong(_argIndex, contentId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByContentId.release(_stmt);
    }
  }

  @Override
  public List<PersonalProfileEntity> getAll() {
    final String _sql = "SELECT * FROM personal_profile";
    // Zero is the number of bind arguments, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once before the loop and reused for every row; if a
      // column is missing, the lookup throws before any rows are read.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsShare = CursorUtil.getColumnIndexOrThrow(_cursor, "is_share");
      final int _cursorIndexOfEntryFormKey = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_form_key");
      final int _cursorIndexOfTextValue = CursorUtil.getColumnIndexOrThrow(_cursor, "text_value");
      final int _cursorIndexOfSelectorValue = CursorUtil.getColumnIndexOrThrow(_cursor, "selector_value");
      // The list capacity is preset to the row count so the list does not grow while rows are
      // added.
      final List<PersonalProfileEntity> _result = new ArrayList<PersonalProfileEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PersonalProfileEntity _item;
        final int _tmpContent_id;
        _tmpContent_id = _cursor.getInt(_cursorIndexOfContentId);
        final boolean _tmpIs_share;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsShare);
        // Any nonzero value reads as true, so 1 gives true and 0 gives false.
        _tmpIs_share = _tmp != 0;
        final String _tmpEntry_form_key;
        if (_cursor.isNull(_cursorIndexOfEntryFormKey)) {
          _tmpEntry_form_key = null;
        } else {
          _tmpEntry_form_key = _cursor.getString(_cursorIndexOfEntryFormKey);
        }
        final String _tmpText_value;
        if (_cursor.isNull(_cursorIndexOfTextValue)) {
          _tmpText_value = null;
        } else {
          _tmpText_value = _cursor.getString(_cursorIndexOfTextValue);
        }
        // The constructor takes only four fields, so selector_value is assigned afterwards,
        // directly on the new object.
        _item = new PersonalProfileEntity(_tmpContent_id,_tmpIs_share,_tmpEntry_form_key,_tmpText_value);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSelectorValue)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSelectorValue);
        }
        // A NULL column reaches the converter as null, and whatever the converter returns for that
        // becomes the field value.
        _item.selector_value = __profileSelectorValueConverter.toSelectorValueList(_tmp_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Closing the cursor and releasing the query run even if a column lookup throws.
      _statement.release();
    }
  }

  @Override
  public PersonalProfileEntity getAvatarPersonalProfile(final boolean share) {
    // The form key is a fixed literal in the SQL. Without an ORDER BY, limit 1 leaves unspecified
    // which row is returned when several match.
    final String _sql = "SELECT * FROM personal_profile WHERE entry_form_key = 'AVATAR' AND is_share=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The boolean argument is turned into 1 or 0 so it compares equal to the stored is_share
    // values.
    _tmp = share ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsShare = CursorUtil.getColumnIndexOrThrow(_cursor, "is_share");
      final int _cursorIndexOfEntryFormKey = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_form_key");
      final int _cursorIndexOfTextValue = CursorUtil.getColumnIndexOrThrow(_cursor, "text_value");
      final int _cursorIndexOfSelectorValue = CursorUtil.getColumnIndexOrThrow(_cursor, "selector_value");
      final PersonalProfileEntity _result;
      // An empty cursor makes the method return null instead of throwing, so callers must check
      // for null.
      if(_cursor.moveToFirst()) {
        final int _tmpContent_id;
        _tmpContent_id = _cursor.getInt(_cursorIndexOfContentId);
        final boolean _tmpIs_share;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsShare);
        _tmpIs_share = _tmp_1 != 0;
        final String _tmpEntry_form_key;
        if (_cursor.isNull(_cursorIndexOfEntryFormKey)) {
          _tmpEntry_form_key = null;
        } else {
          _tmpEntry_form_key = _cursor.getString(_cursorIndexOfEntryFormKey);
        }
        final String _tmpText_value;
        if (_cursor.isNull(_cursorIndexOfTextValue)) {
          _tmpText_value = null;
        } else {
          _tmpText_value = _cursor.getString(_cursorIndexOfTextValue);
        }
        _result = new PersonalProfileEntity(_tmpContent_id,_tmpIs_share,_tmpEntry_form_key,_tmpText_value);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSelectorValue)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSelectorValue);
        }
        _result.selector_value = __profileSelectorValueConverter.toSelectorValueList(_tmp_2);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PersonalProfileEntity getNamePersonalProfile(final boolean share) {
    // Same lookup as the avatar query, but it matches the literal key 'NAME'; share=true binds 1
    // and selects only rows stored with is_share 1.
    final String _sql = "SELECT * FROM personal_profile WHERE entry_form_key = 'NAME' AND is_share=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = share ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsShare = CursorUtil.getColumnIndexOrThrow(_cursor, "is_share");
      final int _cursorIndexOfEntryFormKey = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_form_key");
      final int _cursorIndexOfTextValue = CursorUtil.getColumnIndexOrThrow(_cursor, "text_value");
      final int _cursorIndexOfSelectorValue = CursorUtil.getColumnIndexOrThrow(_cursor, "selector_value");
      final PersonalProfileEntity _result;
      // As in the avatar query, no match gives a null result.
      if(_cursor.moveToFirst()) {
        final int _tmpContent_id;
        _tmpContent_id = _cursor.getInt(_cursorIndexOfContentId);
        final boolean _tmpIs_share;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsShare);
        _tmpIs_share = _tmp_1 != 0;
        final String _tmpEntry_form_key;
        if (_cursor.isNull(_cursorIndexOfEntryFormKey)) {
          _tmpEntry_form_key = null;
        } else {
          _tmpEntry_form_key = _cursor.getString(_cursorIndexOfEntryFormKey);
        }
        final String _tmpText_value;
        if (_cursor.isNull(_cursorIndexOfTextValue)) {
          _tmpText_value = null;
        } else {
          _tmpText_value = _cursor.getString(_cursorIndexOfTextValue);
        }
        _result = new PersonalProfileEntity(_tmpContent_id,_tmpIs_share,_tmpEntry_form_key,_tmpText_value);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSelectorValue)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSelectorValue);
        }
        _result.selector_value = __profileSelectorValueConverter.toSelectorValueList(_tmp_2);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PersonalProfileEntity getMailAddressPersonalProfile(final boolean share) {
    // Same lookup again, with the literal key 'MAILADDRESS', and at most one row is read.
    final String _sql = "SELECT * FROM personal_profile WHERE entry_form_key = 'MAILADDRESS' AND is_share=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = share ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsShare = CursorUtil.getColumnIndexOrThrow(_cursor, "is_share");
      final int _cursorIndexOfEntryFormKey = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_form_key");
      final int _cursorIndexOfTextValue = CursorUtil.getColumnIndexOrThrow(_cursor, "text_value");
      final int _cursorIndexOfSelectorValue = CursorUtil.getColumnIndexOrThrow(_cursor, "selector_value");
      final PersonalProfileEntity _result;
      if(_cursor.moveToFirst()) {
        final int _tmpContent_id;
        _tmpContent_id = _cursor.getInt(_cursorIndexOfContentId);
        final boolean _tmpIs_share;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsShare);
        _tmpIs_share = _tmp_1 != 0;
        final String _tmpEntry_form_key;
        if (_cursor.isNull(_cursorIndexOfEntryFormKey)) {
          _tmpEntry_form_key = null;
        } else {
          _tmpEntry_form_key = _cursor.getString(_cursorIndexOfEntryFormKey);
        }
        final String _tmpText_value;
        if (_cursor.isNull(_cursorIndexOfTextValue)) {
          _tmpText_value = null;
        } else {
          _tmpText_value = _cursor.getString(_cursorIndexOfTextValue);
        }
        _result = new PersonalProfileEntity(_tmpContent_id,_tmpIs_share,_tmpEntry_form_key,_tmpText_value);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSelectorValue)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSelectorValue);
        }
        // Selector values are decoded exactly as in getAll, so a NULL column is handed to the
        // converter as null.
        _result.selector_value = __profileSelectorValueConverter.toSelectorValueList(_tmp_2);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, because the only converter used here is created directly by the field
  // above instead of being supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
