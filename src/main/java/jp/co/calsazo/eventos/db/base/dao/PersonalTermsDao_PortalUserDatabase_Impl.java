/*
 * Persists PersonalTermsEntity rows in the personal_terms table of the database passed in. Inserts
 * and deletes run in their own transactions, using adapters and a reusable DELETE statement that
 * the constructor builds once. get reads at most one row back. Each row holds a content_id and an
 * optional agreed_at number; a null agreed_at is written as NULL and read back as null.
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

import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.PersonalTermsEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PersonalTermsDao_PortalUserDatabase_Impl implements PersonalTermsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PersonalTermsEntity> __insertionAdapterOfPersonalTermsEntity;

  private final EntityDeletionOrUpdateAdapter<PersonalTermsEntity> __deletionAdapterOfPersonalTermsEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PersonalTermsDao_PortalUserDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPersonalTermsEntity = new EntityInsertionAdapter<PersonalTermsEntity>(__db) {
      @Override
      public String createQuery() {
        // On conflict with a stored row, INSERT OR REPLACE overwrites that row rather than raising
        // an error.
        return "INSERT OR REPLACE INTO `personal_terms` (`content_id`,`agreed_at`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonalTermsEntity value) {
        stmt.bindLong(1, value.content_id);
        // agreed_at is a boxed Long; null is written as SQL NULL, otherwise it is unboxed and
        // bound as a 64-bit integer.
        if (value.agreed_at == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.agreed_at);
        }
      }
    };
    this.__deletionAdapterOfPersonalTermsEntity = new EntityDeletionOrUpdateAdapter<PersonalTermsEntity>(__db) {
      @Override
      public String createQuery() {
        // The match uses content_id only, so agreed_at plays no part in deleting.
        return "DELETE FROM `personal_terms` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonalTermsEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM personal_terms";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PersonalTermsEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPersonalTermsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PersonalTermsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPersonalTermsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so it is returned
    // even when the delete fails.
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
  public PersonalTermsEntity get() {
    // LIMIT 1 with no ORDER BY: if several rows exist, SQLite decides which one comes back.
    final String _sql = "SELECT * FROM personal_terms LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfAgreedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "agreed_at");
      final PersonalTermsEntity _result;
      // With no row the result is null. Otherwise the fields are filled on a no-argument entity,
      // and a NULL agreed_at stays null instead of becoming 0.
      if(_cursor.moveToFirst()) {
        _result = new PersonalTermsEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfAgreedAt)) {
          _result.agreed_at = null;
        } else {
          _result.agreed_at = _cursor.getLong(_cursorIndexOfAgreedAt);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs whether or not reading throws, and returns the pooled query for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  // No outside converters are needed because both columns map to plain number types.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
