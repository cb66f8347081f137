/*
 * Provides the client_settings DAO for the portal database, issuing the same statements as
 * ClientSettingsDao_ContentsDatabase_Impl: an OR REPLACE insert of one entity, a LIMIT 1 read and
 * a full-table delete. Each write is wrapped in its own transaction, and each read releases its
 * cursor and pooled query when done.
 */
package jp.co.calsazo.eventos.db.base.dao;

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

import jp.co.calsazo.eventos.db.base.entity.ClientSettingEntity;

/**
 * Reads and writes the client_settings table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClientSettingsDao_PortalDatabase_Impl implements ClientSettingsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ClientSettingEntity> __insertionAdapterOfClientSettingEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ClientSettingsDao_PortalDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClientSettingEntity = new EntityInsertionAdapter<ClientSettingEntity>(__db) {
      @Override
      public String createQuery() {
        // A pk_id of 0 reaches the table as NULL through nullif rather than as 0, and an insert
        // that hits a conflict replaces the existing row.
        return "INSERT OR REPLACE INTO `client_settings` (`pk_id`,`registration_title`,`registration_description`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClientSettingEntity value) {
        // Parameter indexes 1 to 3 follow the column order in the INSERT list.
        stmt.bindLong(1, value.pk_id);
        // A null title or description is bound as NULL and comes back as null from get.
        if (value.registration_title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.registration_title);
        }
        if (value.registration_description == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.registration_description);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM client_settings";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquiring before beginTransaction and releasing after endTransaction keeps one compiled
    // DELETE in reuse across calls.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row, so get returns null until the next insert.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insert(final ClientSettingEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A thrown exception skips setTransactionSuccessful, so nothing from this insert is kept.
      __insertionAdapterOfClientSettingEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ClientSettingEntity get() {
    // LIMIT 1 returns at most one row. With several rows stored and no ORDER BY, which one comes
    // back is unspecified.
    final String _sql = "SELECT * FROM client_settings LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfRegistrationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_title");
      final int _cursorIndexOfRegistrationDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_description");
      final ClientSettingEntity _result;
      // moveToFirst fails on an empty result, which gives null instead of an empty entity.
      if(_cursor.moveToFirst()) {
        _result = new ClientSettingEntity();
        _result.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        if (_cursor.isNull(_cursorIndexOfRegistrationTitle)) {
          _result.registration_title = null;
        } else {
          _result.registration_title = _cursor.getString(_cursorIndexOfRegistrationTitle);
        }
        if (_cursor.isNull(_cursorIndexOfRegistrationDescription)) {
          _result.registration_description = null;
        } else {
          _result.registration_description = _cursor.getString(_cursorIndexOfRegistrationDescription);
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
    // Empty because pk_id and both strings map to cursor types directly, so no converters are
    // required.
    return Collections.emptyList();
  }
}
