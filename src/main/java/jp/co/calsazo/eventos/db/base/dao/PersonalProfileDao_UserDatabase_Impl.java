/*
 * Stores and reads rows of the personal_profile table as PersonalProfileEntity objects over the
 * RoomDatabase passed in. The constructor builds the insert and delete adapters and two reusable
 * delete statements once. Each write method then runs its statement inside its own transaction on
 * that shared database. Reads run a SELECT and map each cursor row into an entity. The stored
 * selector_value text is turned back into a list through the same ProfileSelectorValueConverter
 * that the insert path uses in the other direction, so writes and reads agree on the format.
 * Single-row lookups return null when no row matches.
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
public final class PersonalProfileDao_UserDatabase_Impl implements PersonalProfileDao {
  // Every statement and transaction in this class runs against this database; it is set once in
  // the constructor and never replaced.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE, so an entity that conflicts with a stored row on
  // a key or unique column overwrites that row instead of failing.
  private final EntityInsertionAdapter<PersonalProfileEntity> __insertionAdapterOfPersonalProfileEntity;

  // One converter instance, shared by the insert binding and every read, that maps selector_value
  // between the entity's list form and a single text column.
  private final ProfileSelectorValueConverter __profileSelectorValueConverter = new ProfileSelectorValueConverter();

  // Deletes the row that matches both the entity's content_id and its entry_form_key.
  private final EntityDeletionOrUpdateAdapter<PersonalProfileEntity> __deletionAdapterOfPersonalProfileEntity;

  // Compiled statement reused across deleteAll calls; it must be acquired before use and released
  // afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement that removes every entry for one content_id, whatever its entry_form_key.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByContentId;

  public PersonalProfileDao_UserDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPersonalProfileEntity = new EntityInsertionAdapter<PersonalProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order must match the bind indexes below: 1 content_id, 2 is_share, 3
        // entry_form_key, 4 text_value, 5 selector_value.
        return "INSERT OR REPLACE INTO `personal_profile` (`content_id`,`is_share`,`entry_form_key`,`text_value`,`selector_value`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonalProfileEntity value) {
        stmt.bindLong(1, value.content_id);
        final int _tmp;
        // is_share is stored as 1 for true and 0 for false; the reads below treat any nonzero
        // value as true.
        _tmp = value.is_share ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // A null string is bound as SQL NULL rather than passed to bindString.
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
        // The list is turned into one string; if the converter yields null, the column is written
        // as NULL.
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
        // The match uses =, so an entity whose entry_form_key is null binds NULL and, under SQL
        // comparison rules, matches no row, so nothing is deleted.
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
        final String _query = "DELETE FROM personal_profile";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByContentId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM personal_profile WHERE content_id=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PersonalProfileEntity... personalProfileEntityList) {
    // Room guard that stops this blocking call from running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPersonalProfileEntity.insert(personalProfileEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PersonalProfileEntity personalProfileEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds content_id and entry_form_key and runs the DELETE; matching no row is not an
      // error.
      __deletionAdapterOfPersonalProfileEntity.handle(personalProfileEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so it is
    // returned even when the delete throws.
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
  public void deleteByContentId(final int contentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByContentId.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction starts; the statement keeps the binding until it
    // runs.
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // With false and null, the cursor is not copied into memory and no cancellation signal is
    // used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name; a missing column throws instead of reading
      // the wrong field.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfIsShare = CursorUtil.getColumnIndexOrThrow(_cursor, "is_share");
      final int _cursorIndexOfEntryFormKey = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_form_key");
      final int _cursorIndexOfTextValue = CursorUtil.getColumnIndexOrThrow(_cursor, "text_value");
      final int _cursorIndexOfSelectorValue = CursorUtil.getColumnIndexOrThrow(_cursor, "selector_value");
      // The list is presized to the row count so it does not grow while rows are added.
      final List<PersonalProfileEntity> _result = new ArrayList<PersonalProfileEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PersonalProfileEntity _item;
        final int _tmpContentId;
        _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
        final boolean _tmpIs_share;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsShare);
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
        // The constructor takes only the four scalar columns; selector_value is assigned
        // afterwards from the converter.
        _item = new PersonalProfileEntity(_tmpContentId,_tmpIs_share,_tmpEntry_form_key,_tmpText_value);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSelectorValue)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSelectorValue);
        }
        // For a NULL column, toSelectorValueList receives null, and its result decides what the
        // entity holds.
        _item.selector_value = __profileSelectorValueConverter.toSelectorValueList(_tmp_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PersonalProfileEntity getAvatarPersonalProfile(final boolean is_share) {
    final String _sql = "SELECT * FROM personal_profile WHERE entry_form_key = 'AVATAR' AND is_share=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = is_share ? 1 : 0;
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
        final int _tmpContentId;
        _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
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
        _result = new PersonalProfileEntity(_tmpContentId,_tmpIs_share,_tmpEntry_form_key,_tmpText_value);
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
  public PersonalProfileEntity getNamePersonalProfile(final boolean is_share) {
    final String _sql = "SELECT * FROM personal_profile WHERE entry_form_key = 'NAME' AND is_share=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = is_share ? 1 : 0;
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
        final int _tmpContentId;
        _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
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
        _result = new PersonalProfileEntity(_tmpContentId,_tmpIs_share,_tmpEntry_form_key,_tmpText_value);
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
  public PersonalProfileEntity getMailAddressPersonalProfile(final boolean is_share) {
    final String _sql = "SELECT * FROM personal_profile WHERE entry_form_key = 'MAILADDRESS' AND is_share=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = is_share ? 1 : 0;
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
        final int _tmpContentId;
        _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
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
        _result = new PersonalProfileEntity(_tmpContentId,_tmpIs_share,_tmpEntry_form_key,_tmpText_value);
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

  // Empty because the one converter is created directly as a field here, not supplied from the
  // database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
