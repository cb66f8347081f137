/*
 * Reads and writes PersonalTermsEntity rows in the personal_terms table of the database given to
 * the constructor. The constructor prepares an insert adapter, a delete-by-entity adapter and a
 * shared delete-all statement. Each write method wraps its statement in its own transaction. get
 * returns at most one row and maps it back to an entity, keeping a missing agreed_at as null.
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
public final class PersonalTermsDao_UserDatabase_Impl implements PersonalTermsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PersonalTermsEntity> __insertionAdapterOfPersonalTermsEntity;

  private final EntityDeletionOrUpdateAdapter<PersonalTermsEntity> __deletionAdapterOfPersonalTermsEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PersonalTermsDao_UserDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPersonalTermsEntity = new EntityInsertionAdapter<PersonalTermsEntity>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order is 1 content_id and 2 agreed_at, matching the bind calls below; a
        // row that conflicts with a stored one replaces it.
        return "INSERT OR REPLACE INTO `personal_terms` (`content_id`,`agreed_at`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonalTermsEntity value) {
        stmt.bindLong(1, value.content_id);
        // A null agreed_at is bound as NULL; otherwise the Long is unboxed, so any non-null value
        // is stored as an integer.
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
        // Only content_id identifies the row to delete; other fields of the passed entity are
        // ignored.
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
    // The statement is acquired before the transaction and released after endTransaction in
    // finally, so it is handed back on success and on failure.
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
    // Reads just one row with no ordering, so when the table holds several rows, which one is
    // returned is not fixed.
    final String _sql = "SELECT * FROM personal_terms LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfAgreedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "agreed_at");
      final PersonalTermsEntity _result;
      // An empty table gives null; otherwise content_id is read as an int and agreed_at is kept
      // null when the column is NULL.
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
      // The cursor is closed and the query released even when reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because no type converter is used for these columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
