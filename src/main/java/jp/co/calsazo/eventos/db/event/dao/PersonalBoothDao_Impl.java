/*
 * Implements the personal_booth DAO on a RoomDatabase, using an insert-or-replace adapter and a
 * delete-all statement built once in the constructor. Writes run inside a transaction that commits
 * only when no exception escapes. getByContentId maps the first matching row to a
 * PersonalBoothEntity. The answered questionnaire booth ids live in a single text column:
 * IntegerItemsConverter.fromArrayList turns the list into a string on write, and fromString turns
 * it back on read.
 */
package jp.co.calsazo.eventos.db.event.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.common.typeconverters.IntegerItemsConverter;
import jp.co.calsazo.eventos.db.event.entity.PersonalBoothEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PersonalBoothDao_Impl implements PersonalBoothDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PersonalBoothEntity> __insertionAdapterOfPersonalBoothEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PersonalBoothDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPersonalBoothEntity = new EntityInsertionAdapter<PersonalBoothEntity>(__db) {
      @Override
      public String createQuery() {
        // content_id is bound as is, with no nullif wrapping, so a content_id of 0 is stored as 0.
        // A row that conflicts on a unique constraint is replaced.
        return "INSERT OR REPLACE INTO `personal_booth` (`content_id`,`answered_questionnaire_booth_ids`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonalBoothEntity value) {
        stmt.bindLong(1, value.content_id);
        final String _tmp;
        // The whole id list becomes one string, and a null result from the converter is stored as
        // SQL NULL.
        _tmp = IntegerItemsConverter.fromArrayList(value.answered_questionnaire_booth_ids);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM personal_booth";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PersonalBoothEntity... booths) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every booth in the array shares one transaction, so a failure partway through rolls all of
      // them back.
      __insertionAdapterOfPersonalBoothEntity.insert(booths);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared delete statement is returned in finally after the transaction ends, so it stays
    // reusable even if the delete throws.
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
  public PersonalBoothEntity getByContentId(final int content_id) {
    final String _sql = "SELECT * FROM personal_booth WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfAnsweredQuestionnaireBoothIds = CursorUtil.getColumnIndexOrThrow(_cursor, "answered_questionnaire_booth_ids");
      final PersonalBoothEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new PersonalBoothEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        // A NULL column reaches fromString as null without calling getString, so the entity then
        // holds whatever the converter returns for null.
        _result.answered_questionnaire_booth_ids = IntegerItemsConverter.fromString(_cursor.isNull(_cursorIndexOfAnsweredQuestionnaireBoothIds) ? null : _cursor.getString(_cursorIndexOfAnsweredQuestionnaireBoothIds));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
