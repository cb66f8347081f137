/*
 * Stores and reads questionnaire rows, each an integer content_id and nullable contents text,
 * through a Room database. Every write asserts it is not running inside a suspending transaction,
 * then wraps its statement in a database transaction. That transaction is marked successful only
 * if the statement returns without throwing. Reads run a query through DBUtil and map the first
 * row, if there is one, to a QuestionnaireEntity. The insert and delete adapters and the shared
 * DELETE statement are built once in the constructor and reused on every call.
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

import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.QuestionnaireEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionnaireDao_Impl implements QuestionnaireDao {
  // Database that all adapters and queries run against; every method begins and ends its
  // transaction here.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QuestionnaireEntity> __insertionAdapterOfQuestionnaireEntity;

  private final EntityDeletionOrUpdateAdapter<QuestionnaireEntity> __deletionAdapterOfQuestionnaireEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public QuestionnaireDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE makes a row that conflicts on a unique key be overwritten instead of raising an
    // error, so inserting an existing entity updates it in place.
    this.__insertionAdapterOfQuestionnaireEntity = new EntityInsertionAdapter<QuestionnaireEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `questionnaire` (`content_id`,`contents`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionnaireEntity value) {
        stmt.bindLong(1, value.content_id);
        // A null contents is bound as SQL NULL explicitly instead of being passed to bindString.
        if (value.contents == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.contents);
        }
      }
    };
    // Deletion matches on content_id alone, so the entity's contents value plays no part in which
    // row is removed.
    this.__deletionAdapterOfQuestionnaireEntity = new EntityDeletionOrUpdateAdapter<QuestionnaireEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `questionnaire` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionnaireEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    // Compiled once and handed out through acquire/release; every acquire must be paired with a
    // release or the shared statement stays held.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM questionnaire";
        return _query;
      }
    };
  }

  @Override
  public void insert(final QuestionnaireEntity... questionnaire) {
    // Fails fast if this blocking call is made while a suspending transaction is active, since
    // beginTransaction here could not join it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All varargs entities go in one transaction: if any bind or execute throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back every row. An empty
      // array commits an empty transaction.
      __insertionAdapterOfQuestionnaireEntity.insert(questionnaire);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final QuestionnaireEntity questionnaire) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so deleting an entity with no matching row neither
      // fails nor reports anything.
      __deletionAdapterOfQuestionnaireEntity.handle(questionnaire);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the
    // statement is returned even when the delete throws.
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
  public QuestionnaireEntity getAll() {
    final String _sql = "SELECT * FROM questionnaire";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the row is read, and a missing column
      // throws instead of reading the wrong index.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
      final QuestionnaireEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new QuestionnaireEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfContents)) {
          _result.contents = null;
        } else {
          _result.contents = _cursor.getString(_cursorIndexOfContents);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the query returns the pooled RoomSQLiteQuery only
      // after nothing reads through it any more.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public QuestionnaireEntity findByContentId(final int contentId) {
    final String _sql = "SELECT * FROM questionnaire WHERE content_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
      final QuestionnaireEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new QuestionnaireEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfContents)) {
          _result.contents = null;
        } else {
          _result.contents = _cursor.getString(_cursorIndexOfContents);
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
