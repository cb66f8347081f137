/*
 * Room data-access implementation for the portal_tab table, which stores rows of content_id,
 * content and list_order. The constructor builds reusable statements once: an INSERT OR REPLACE
 * adapter, a delete-by-content_id adapter and a shared DELETE-all statement. Each write method
 * runs inside its own transaction, and getTab reads the first row into a PortalTabEntity.
 */
package jp.co.calsazo.eventos.db.portal.dao;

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

import jp.co.calsazo.eventos.db.portal.entity.PortalTabEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PortalTabDao_Impl implements PortalTabDao {
  // The single database that every statement and adapter in this class is bound to and runs
  // against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PortalTabEntity> __insertionAdapterOfPortalTabEntity;

  private final EntityDeletionOrUpdateAdapter<PortalTabEntity> __deletionAdapterOfPortalTabEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PortalTabDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPortalTabEntity = new EntityInsertionAdapter<PortalTabEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an insert that conflicts with an existing row replaces that row instead
        // of aborting the batch.
        return "INSERT OR REPLACE INTO `portal_tab` (`content_id`,`content`,`list_order`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalTabEntity value) {
        // Placeholders are bound by 1-based position, matching the column order in the query: 1
        // content_id, 2 content, 3 list_order.
        stmt.bindLong(1, value.content_id);
        // content is the only reference-typed column, so a null has to go through bindNull,
        // because Android's bindString rejects null.
        if (value.content == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.content);
        }
        stmt.bindLong(3, value.list_order);
      }
    };
    this.__deletionAdapterOfPortalTabEntity = new EntityDeletionOrUpdateAdapter<PortalTabEntity>(__db) {
      @Override
      public String createQuery() {
        // Only content_id is matched, so the other fields of the entity passed to delete do not
        // affect which row is removed.
        return "DELETE FROM `portal_tab` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalTabEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    // The DELETE-all statement is acquired and released on each call, so its compiled form can be
    // reused across calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM portal_tab";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PortalTabEntity... Tab) {
    // Room check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity in the varargs is written in one transaction. If any insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
      __insertionAdapterOfPortalTabEntity.insert(Tab);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PortalTabEntity Tab) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has the entity's content_id, nothing is deleted and no error is raised.
      __deletionAdapterOfPortalTabEntity.handle(Tab);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, so another caller cannot reuse
      // it while it is still executing.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public PortalTabEntity getTab() {
    // The query has no ORDER BY, so it does not fix which row comes back when the table holds
    // several.
    final String _sql = "SELECT * FROM portal_tab LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name, and an exception is thrown if the result lacks one
      // of them.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfListOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "list_order");
      final PortalTabEntity _result;
      // An empty table yields null rather than an empty entity.
      if(_cursor.moveToFirst()) {
        _result = new PortalTabEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _result.content = null;
        } else {
          _result.content = _cursor.getString(_cursorIndexOfContent);
        }
        _result.list_order = _cursor.getInt(_cursorIndexOfListOrder);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed and the query object is returned to Room's pool even when reading
      // throws.
      _statement.release();
    }
  }

  // No type converters are needed, because all three columns map directly to SQLite types.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
