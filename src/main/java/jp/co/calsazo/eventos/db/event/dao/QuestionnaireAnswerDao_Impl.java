/*
 * Runs the questionnaire_answer queries against a RoomDatabase. Writes go through an insertion
 * adapter, a delete-by-key adapter and three reusable delete statements, and each write runs in
 * its own transaction. Reads take a pooled query, bind its arguments, and copy each cursor row
 * into a QuestionnaireAnswerEntity column by column. Columns are looked up by name first, so a
 * missing column throws instead of returning misplaced data. Every column except contentId is
 * checked with isNull, so SQL NULL becomes a Java null.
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

import jp.co.calsazo.eventos.db.event.entity.QuestionnaireAnswerEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionnaireAnswerDao_Impl implements QuestionnaireAnswerDao {
  // The single database that every statement, cursor and transaction in this class uses.
  private final RoomDatabase __db;

  // Its statement is INSERT OR REPLACE, so a row that clashes with an existing row on a constraint
  // replaces that row instead of causing an error.
  private final EntityInsertionAdapter<QuestionnaireAnswerEntity> __insertionAdapterOfQuestionnaireAnswerEntity;

  // Deletes by questionnaire_key alone. The other fields of the passed entity play no part in
  // which row is removed.
  private final EntityDeletionOrUpdateAdapter<QuestionnaireAnswerEntity> __deletionAdapterOfQuestionnaireAnswerEntity;

  // Compiled once and reused through acquire and release, so each call only binds and executes.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByContentId;

  // The _1 suffix marks the statement for the two-argument deleteByContentId overload. Its boothId
  // placeholder is the second argument.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByContentId_1;

  public QuestionnaireAnswerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionnaireAnswerEntity = new EntityInsertionAdapter<QuestionnaireAnswerEntity>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order must match the bind indices below: 1 key, 2 contentId, 3 boothId,
        // 4 answerMethod, 5 answer, 6 additionalText.
        return "INSERT OR REPLACE INTO `questionnaire_answer` (`questionnaire_key`,`contentId`,`boothId`,`answerMethod`,`answer`,`additionalText`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionnaireAnswerEntity value) {
        // Each nullable field binds SQL NULL when the Java value is null. A null key is therefore
        // stored as NULL and not as text.
        if (value.questionnaire_key == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.questionnaire_key);
        }
        // contentId is bound directly, without the null check the other fields get.
        stmt.bindLong(2, value.contentId);
        if (value.boothId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.boothId);
        }
        if (value.answerMethod == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.answerMethod);
        }
        if (value.answer == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.answer);
        }
        if (value.additionalText == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.additionalText);
        }
      }
    };
    this.__deletionAdapterOfQuestionnaireAnswerEntity = new EntityDeletionOrUpdateAdapter<QuestionnaireAnswerEntity>(__db) {
      @Override
      public String createQuery() {
        // With a null key, the condition questionnaire_key = NULL is never true in SQL, so nothing
        // is deleted.
        return "DELETE FROM `questionnaire_answer` WHERE `questionnaire_key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionnaireAnswerEntity value) {
        if (value.questionnaire_key == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.questionnaire_key);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM questionnaire_answer";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByContentId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The check uses "is null" because "= ?" can never match a NULL column. This statement
        // therefore only touches rows that have no booth.
        final String _query = "DELETE FROM questionnaire_answer WHERE contentId = ? AND boothId is null";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByContentId_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM questionnaire_answer WHERE contentId = ? AND boothId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final QuestionnaireAnswerEntity... questionnaire) {
    // Room's check that this blocking call is not made while a suspending transaction is in
    // progress. It runs before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    // All entities in the varargs array share one transaction. If any bind or insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch. An empty
    // array commits with no rows written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestionnaireAnswerEntity.insert(questionnaire);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final QuestionnaireAnswerEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's key into the delete statement and runs it. Zero matching rows is
      // not an error.
      __deletionAdapterOfQuestionnaireAnswerEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens. It is released in finally
    // only after endTransaction, so it is returned even if the delete throws.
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
    // Arguments are bound again on every call, because the shared statement may still hold the
    // previous call's values.
    int _argIndex = 1;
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
  public void deleteByContentId(final int contentId, final int boothId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByContentId_1.acquire();
    int _argIndex = 1;
    // contentId goes to placeholder 1 and boothId to placeholder 2, in the order of the SQL in
    // createQuery.
    _stmt.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, boothId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByContentId_1.release(_stmt);
    }
  }

  @Override
  public QuestionnaireAnswerEntity getAll() {
    final String _sql = "SELECT * FROM questionnaire_answer";
    // Takes a pooled query with zero argument slots, because this SQL has no placeholders. It must
    // be released after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once per query, not once per row. A renamed or missing
      // column throws here before any entity is built.
      final int _cursorIndexOfQuestionnaireKey = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaire_key");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfBoothId = CursorUtil.getColumnIndexOrThrow(_cursor, "boothId");
      final int _cursorIndexOfAnswerMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "answerMethod");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final int _cursorIndexOfAdditionalText = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalText");
      final QuestionnaireAnswerEntity _result;
      // Only the row under moveToFirst is mapped. With three rows stored, one entity comes back:
      // the first row in cursor order, which this SQL leaves unspecified because it has no ORDER
      // BY. An empty table gives null.
      if (_cursor.moveToFirst()) {
        _result = new QuestionnaireAnswerEntity();
        if (_cursor.isNull(_cursorIndexOfQuestionnaireKey)) {
          _result.questionnaire_key = null;
        } else {
          _result.questionnaire_key = _cursor.getString(_cursorIndexOfQuestionnaireKey);
        }
        _result.contentId = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfBoothId)) {
          _result.boothId = null;
        } else {
          _result.boothId = _cursor.getInt(_cursorIndexOfBoothId);
        }
        if (_cursor.isNull(_cursorIndexOfAnswerMethod)) {
          _result.answerMethod = null;
        } else {
          _result.answerMethod = _cursor.getString(_cursorIndexOfAnswerMethod);
        }
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _result.answer = null;
        } else {
          _result.answer = _cursor.getString(_cursorIndexOfAnswer);
        }
        if (_cursor.isNull(_cursorIndexOfAdditionalText)) {
          _result.additionalText = null;
        } else {
          _result.additionalText = _cursor.getString(_cursorIndexOfAdditionalText);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor closes first and the query then goes back to the pool. Both steps run whether
      // the method returns or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QuestionnaireAnswerEntity> findByContentId(final int contentId) {
    final String _sql = "SELECT * FROM questionnaire_answer WHERE contentId = ? AND boothId is null";
    // Takes a pooled query with one argument slot for contentId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuestionnaireKey = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaire_key");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfBoothId = CursorUtil.getColumnIndexOrThrow(_cursor, "boothId");
      final int _cursorIndexOfAnswerMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "answerMethod");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final int _cursorIndexOfAdditionalText = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalText");
      // The list is sized from the row count. No matching rows yields an empty list, never null.
      final List<QuestionnaireAnswerEntity> _result = new ArrayList<QuestionnaireAnswerEntity>(_cursor.getCount());
      // The cursor starts before the first row, so each moveToNext advances one row until all have
      // been mapped.
      while(_cursor.moveToNext()) {
        final QuestionnaireAnswerEntity _item;
        _item = new QuestionnaireAnswerEntity();
        if (_cursor.isNull(_cursorIndexOfQuestionnaireKey)) {
          _item.questionnaire_key = null;
        } else {
          _item.questionnaire_key = _cursor.getString(_cursorIndexOfQuestionnaireKey);
        }
        _item.contentId = _cursor.getInt(_cursorIndexOfContentId);
        // Under this query's WHERE boothId is null, every row takes the null branch, so every
        // returned entity has a null boothId.
        if (_cursor.isNull(_cursorIndexOfBoothId)) {
          _item.boothId = null;
        } else {
          _item.boothId = _cursor.getInt(_cursorIndexOfBoothId);
        }
        if (_cursor.isNull(_cursorIndexOfAnswerMethod)) {
          _item.answerMethod = null;
        } else {
          _item.answerMethod = _cursor.getString(_cursorIndexOfAnswerMethod);
        }
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _item.answer = null;
        } else {
          _item.answer = _cursor.getString(_cursorIndexOfAnswer);
        }
        if (_cursor.isNull(_cursorIndexOfAdditionalText)) {
          _item.additionalText = null;
        } else {
          _item.additionalText = _cursor.getString(_cursorIndexOfAdditionalText);
        }
        // Rows are added in cursor order, so the list order follows the database's result order.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QuestionnaireAnswerEntity> findByContentId(final int contentId, final int boothId) {
    final String _sql = "SELECT * FROM questionnaire_answer WHERE contentId = ? AND boothId = ?";
    // Takes a pooled query with two argument slots: contentId first, then boothId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, boothId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuestionnaireKey = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaire_key");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfBoothId = CursorUtil.getColumnIndexOrThrow(_cursor, "boothId");
      final int _cursorIndexOfAnswerMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "answerMethod");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final int _cursorIndexOfAdditionalText = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalText");
      final List<QuestionnaireAnswerEntity> _result = new ArrayList<QuestionnaireAnswerEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionnaireAnswerEntity _item;
        _item = new QuestionnaireAnswerEntity();
        if (_cursor.isNull(_cursorIndexOfQuestionnaireKey)) {
          _item.questionnaire_key = null;
        } else {
          _item.questionnaire_key = _cursor.getString(_cursorIndexOfQuestionnaireKey);
        }
        _item.contentId = _cursor.getInt(_cursorIndexOfContentId);
        // The WHERE clause requires boothId = ?, which never matches NULL, so every row here takes
        // the else branch and holds the requested boothId.
        if (_cursor.isNull(_cursorIndexOfBoothId)) {
          _item.boothId = null;
        } else {
          _item.boothId = _cursor.getInt(_cursorIndexOfBoothId);
        }
        if (_cursor.isNull(_cursorIndexOfAnswerMethod)) {
          _item.answerMethod = null;
        } else {
          _item.answerMethod = _cursor.getString(_cursorIndexOfAnswerMethod);
        }
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _item.answer = null;
        } else {
          _item.answer = _cursor.getString(_cursorIndexOfAnswer);
        }
        if (_cursor.isNull(_cursorIndexOfAdditionalText)) {
          _item.additionalText = null;
        } else {
          _item.additionalText = _cursor.getString(_cursorIndexOfAdditionalText);
        }
        _result.add(_item);
      }
      // Rows that belong to the same contentId but have no booth are absent from this list. The
      // one-argument overload returns those.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public QuestionnaireAnswerEntity findByKey(final String key) {
    final String _sql = "SELECT * FROM questionnaire_answer WHERE " + " questionnaire_key = ?";
    // Takes a pooled query with one slot for the key. The two string pieces of the SQL join into a
    // single condition on questionnaire_key.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key is bound as SQL NULL. The condition questionnaire_key = NULL is never true, so
    // the method then returns null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuestionnaireKey = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaire_key");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfBoothId = CursorUtil.getColumnIndexOrThrow(_cursor, "boothId");
      final int _cursorIndexOfAnswerMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "answerMethod");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final int _cursorIndexOfAdditionalText = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalText");
      final QuestionnaireAnswerEntity _result;
      // Only the first matching row is mapped. A key with no row gives null, which callers must
      // handle.
      if (_cursor.moveToFirst()) {
        _result = new QuestionnaireAnswerEntity();
        if (_cursor.isNull(_cursorIndexOfQuestionnaireKey)) {
          _result.questionnaire_key = null;
        } else {
          _result.questionnaire_key = _cursor.getString(_cursorIndexOfQuestionnaireKey);
        }
        _result.contentId = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfBoothId)) {
          _result.boothId = null;
        } else {
          _result.boothId = _cursor.getInt(_cursorIndexOfBoothId);
        }
        if (_cursor.isNull(_cursorIndexOfAnswerMethod)) {
          _result.answerMethod = null;
        } else {
          _result.answerMethod = _cursor.getString(_cursorIndexOfAnswerMethod);
        }
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _result.answer = null;
        } else {
          _result.answer = _cursor.getString(_cursorIndexOfAnswer);
        }
        if (_cursor.isNull(_cursorIndexOfAdditionalText)) {
          _result.additionalText = null;
        } else {
          _result.additionalText = _cursor.getString(_cursorIndexOfAdditionalText);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to a string or integer, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
