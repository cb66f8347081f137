/*
 * Records document views in document_view_logs, keyed by document_id, with created_at and
 * updated_at stored as strings. The constructor prepares an insert-or-replace adapter, a
 * delete-by-document_id adapter and a delete-all statement. The write methods run these inside
 * transactions that roll back if anything throws. The two queries map cursor rows to new entities,
 * turning SQL NULL into Java null for both timestamp columns. Re-inserting an entity for an
 * existing document_id replaces that row, so a repeat view can refresh its timestamps.
 * getAllOrderByUpdated lists the most recently updated rows first.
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

import jp.co.calsazo.eventos.db.event.entity.DocumentViewLogsEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DocumentViewLogDao_Impl implements DocumentViewLogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DocumentViewLogsEntity> __insertionAdapterOfDocumentViewLogsEntity;

  private final EntityDeletionOrUpdateAdapter<DocumentViewLogsEntity> __deletionAdapterOfDocumentViewLogsEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DocumentViewLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Because of OR REPLACE, the whole stored row is overwritten, including created_at. Callers
    // that want to keep the original created_at must copy it into the entity before re-inserting.
    this.__insertionAdapterOfDocumentViewLogsEntity = new EntityInsertionAdapter<DocumentViewLogsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `document_view_logs` (`document_id`,`created_at`,`updated_at`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentViewLogsEntity value) {
        stmt.bindLong(1, value.document_id);
        // A null timestamp is bound as SQL NULL, because bindString does not accept a null value.
        if (value.created_at == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.created_at);
        }
        if (value.updated_at == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.updated_at);
        }
      }
    };
    // Only document_id is bound, so deleting needs just that field set on the passed entity.
    this.__deletionAdapterOfDocumentViewLogsEntity = new EntityDeletionOrUpdateAdapter<DocumentViewLogsEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `document_view_logs` WHERE `document_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentViewLogsEntity value) {
        stmt.bindLong(1, value.document_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM document_view_logs";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DocumentViewLogsEntity... entities) {
    // The batch runs in one transaction. A throw on any entity skips setTransactionSuccessful, and
    // endTransaction undoes every row in the call.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocumentViewLogsEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DocumentViewLogsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A document_id with no stored row deletes nothing, and the transaction still commits.
      __deletionAdapterOfDocumentViewLogsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins. It is released in finally
    // after endTransaction, so it returns for reuse even on failure.
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
  public List<DocumentViewLogsEntity> getAllOrderByUpdated() {
    // updated_at is compared as text, so the order is chronological only if every timestamp uses
    // one zero-padded, largest-unit-first format. Rows with a NULL updated_at sort last under DESC
    // in SQLite.
    final String _sql = "SELECT * FROM document_view_logs ORDER BY updated_at DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      // The list is presized to the row count. An empty table yields an empty list, never null.
      final List<DocumentViewLogsEntity> _result = new ArrayList<DocumentViewLogsEntity>(_cursor.getCount());
      // Rows are added in cursor order, which keeps the newest-updated-first sequence from the
      // ORDER BY.
      while(_cursor.moveToNext()) {
        final DocumentViewLogsEntity _item;
        _item = new DocumentViewLogsEntity();
        _item.document_id = _cursor.getInt(_cursorIndexOfDocumentId);
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item.updated_at = null;
        } else {
          _item.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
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
  public DocumentViewLogsEntity getByDocumentId(final int document_id) {
    final String _sql = "SELECT * FROM document_view_logs WHERE document_id=?";
    // One placeholder is reserved, matching the single question mark bound to document_id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, document_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final DocumentViewLogsEntity _result;
      // No view log for the id returns null. Otherwise only the first row is mapped.
      if(_cursor.moveToFirst()) {
        _result = new DocumentViewLogsEntity();
        _result.document_id = _cursor.getInt(_cursorIndexOfDocumentId);
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _result.created_at = null;
        } else {
          _result.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _result.updated_at = null;
        } else {
          _result.updated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, so the query is not reused while
      // rows are still being read.
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because the int and String fields need no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
