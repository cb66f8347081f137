/*
 * Records which contentIds appear in questionnaire_answer_finished, a table whose only column is
 * contentId. Inserts and deletes each run in their own transaction, through an insertion adapter
 * or one of two reusable delete statements. findByContentId maps at most one matching row back to
 * an entity. Every pooled statement and cursor is released in a finally block.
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

import jp.co.calsazo.eventos.db.event.entity.QuestionnaireAnswerFinishedEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionnaireAnswerFinishedDao_Impl implements QuestionnaireAnswerFinishedDao {
  private final RoomDatabase __db;

  // Writes only contentId with INSERT OR REPLACE. A constraint clash replaces the existing row
  // instead of raising an error.
  private final EntityInsertionAdapter<QuestionnaireAnswerFinishedEntity> __insertionAdapterOfQuestionnaireAnswerFinishedEntity;

  // The shared delete statement is compiled once. Each call acquires it, binds contentId at
  // placeholder 1 and releases it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByContentId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public QuestionnaireAnswerFinishedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionnaireAnswerFinishedEntity = new EntityInsertionAdapter<QuestionnaireAnswerFinishedEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `questionnaire_answer_finished` (`contentId`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionnaireAnswerFinishedEntity value) {
        stmt.bindLong(1, value.contentId);
      }
    };
    this.__preparedStmtOfDeleteByContentId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM questionnaire_answer_finished WHERE contentId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM questionnaire_answer_finished";
        return _query;
      }
    };
  }

  @Override
  public void insert(final QuestionnaireAnswerFinishedEntity... questionnaire) {
    __db.assertNotSuspendingTransaction();
    // All entities passed in are written in one transaction. If one insert throws, endTransaction
    // runs without setTransactionSuccessful and none of them are kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestionnaireAnswerFinishedEntity.insert(questionnaire);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByContentId(final int contentId) {
    __db.assertNotSuspendingTransaction();
    // contentId is bound again on each call, so no value from an earlier call survives in the
    // shared statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByContentId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, contentId);
    __db.beginTransaction();
    try {
      // Removes every row with this contentId. When none match, the transaction still commits with
      // nothing changed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByContentId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Takes no arguments and empties the whole table inside a single transaction.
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
  public QuestionnaireAnswerFinishedEntity findByContentId(final int contentId) {
    final String _sql = "SELECT * FROM questionnaire_answer_finished WHERE contentId = ?";
    // Takes a pooled query with one slot and binds contentId to it before running the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final QuestionnaireAnswerFinishedEntity _result;
      // A non-null result means a row exists for that contentId. If contentId 5 was never
      // inserted, moveToFirst returns false and the method returns null.
      if (_cursor.moveToFirst()) {
        _result = new QuestionnaireAnswerFinishedEntity();
        _result.contentId = _cursor.getInt(_cursorIndexOfContentId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor closes first and the query then returns to the pool, on both the return path
      // and the throw path.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because the only column is an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
