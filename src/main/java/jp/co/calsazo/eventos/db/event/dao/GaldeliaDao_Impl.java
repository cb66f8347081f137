/*
 * Stores per-content cooperation settings, each made of an activation key and a secret key, and
 * reads them back. The constructor builds three reusable statements: an INSERT OR REPLACE adapter,
 * a delete adapter that matches on pk_id, and a shared DELETE that clears the table. Each write
 * runs inside its own transaction. Reads map the same four columns into new GaldeliaEntity
 * objects, either as a full list or as a single entity that is null when nothing matches.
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

import jp.co.calsazo.eventos.db.event.entity.GaldeliaEntity;

/**
 * Room access to the galdelia_cooperation table, keyed by pk_id.
 */
public final class GaldeliaDao_Impl implements GaldeliaDao {
  private final RoomDatabase __db;

  /**
   * Writes all four columns, and pk_id passes through nullif so a value of 0 becomes NULL.
   */
  private final EntityInsertionAdapter<GaldeliaEntity> __insertionAdapterOfGaldeliaEntity;

  /**
   * Matches rows by pk_id alone; the other fields of the entity passed in are not used.
   */
  private final EntityDeletionOrUpdateAdapter<GaldeliaEntity> __deletionAdapterOfGaldeliaEntity;

  /**
   * One statement is shared across deleteAll calls. It must be acquired before each use and
   * released afterward.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GaldeliaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGaldeliaEntity = new EntityInsertionAdapter<GaldeliaEntity>(__db) {
      @Override
      public String createQuery() {
        // An entity whose pk_id is still 0 is inserted with NULL in pk_id. A nonzero pk_id such as
        // 3 is written as 3, and a clash on a key replaces the old row.
        return "INSERT OR REPLACE INTO `galdelia_cooperation` (`pk_id`,`content_id`,`activation_key`,`secret_key`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GaldeliaEntity value) {
        stmt.bindLong(1, value.pk_id);
        stmt.bindLong(2, value.content_id);
        // Null keys are stored as SQL NULL, and the queries below read them back as null.
        if (value.activation_key == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.activation_key);
        }
        if (value.secret_key == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.secret_key);
        }
      }
    };
    this.__deletionAdapterOfGaldeliaEntity = new EntityDeletionOrUpdateAdapter<GaldeliaEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `galdelia_cooperation` WHERE `pk_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GaldeliaEntity value) {
        // Only pk_id is bound. A pk_id that matches no row deletes nothing and does not throw.
        stmt.bindLong(1, value.pk_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM galdelia_cooperation";
        return _query;
      }
    };
  }

  @Override
  public void insert(final GaldeliaEntity... galdelia) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGaldeliaEntity.insert(galdelia);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final GaldeliaEntity galdelia) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the bound DELETE for this one entity inside the surrounding transaction.
      __deletionAdapterOfGaldeliaEntity.handle(galdelia);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // the shared statement is handed back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in the table, whatever its content_id.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<GaldeliaEntity> getAll() {
    final String _sql = "SELECT * FROM galdelia_cooperation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfActivationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_key");
      final int _cursorIndexOfSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "secret_key");
      // An empty table gives an empty list, never null.
      final List<GaldeliaEntity> _result = new ArrayList<GaldeliaEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GaldeliaEntity _item;
        _item = new GaldeliaEntity();
        _item.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfActivationKey)) {
          _item.activation_key = null;
        } else {
          _item.activation_key = _cursor.getString(_cursorIndexOfActivationKey);
        }
        if (_cursor.isNull(_cursorIndexOfSecretKey)) {
          _item.secret_key = null;
        } else {
          _item.secret_key = _cursor.getString(_cursorIndexOfSecretKey);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GaldeliaEntity getOne() {
    // There is no ORDER BY, so when several rows exist this query does not fix which one is
    // returned. An empty table returns null.
    final String _sql = "SELECT * FROM galdelia_cooperation LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfActivationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_key");
      final int _cursorIndexOfSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "secret_key");
      final GaldeliaEntity _result;
      // moveToFirst returns false on an empty result, which selects the null branch.
      if(_cursor.moveToFirst()) {
        _result = new GaldeliaEntity();
        _result.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfActivationKey)) {
          _result.activation_key = null;
        } else {
          _result.activation_key = _cursor.getString(_cursorIndexOfActivationKey);
        }
        if (_cursor.isNull(_cursorIndexOfSecretKey)) {
          _result.secret_key = null;
        } else {
          _result.secret_key = _cursor.getString(_cursorIndexOfSecretKey);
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

  @Override
  public GaldeliaEntity getByContentId(final int content_id) {
    // There is no LIMIT. If several rows share the content_id, only the first row the cursor
    // yields is mapped and the rest are ignored. No match returns null.
    final String _sql = "SELECT * FROM galdelia_cooperation WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfActivationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_key");
      final int _cursorIndexOfSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "secret_key");
      final GaldeliaEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new GaldeliaEntity();
        _result.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfActivationKey)) {
          _result.activation_key = null;
        } else {
          _result.activation_key = _cursor.getString(_cursorIndexOfActivationKey);
        }
        if (_cursor.isNull(_cursorIndexOfSecretKey)) {
          _result.secret_key = null;
        } else {
          _result.secret_key = _cursor.getString(_cursorIndexOfSecretKey);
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

  /**
   * All columns map directly to numbers or Strings, so the converter list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
