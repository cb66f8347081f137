/*
 * Stores and queries download records in the document_download_logs table via Room. Each row holds
 * a document_id, an integer status, a created_at string and a download path. The constructor
 * builds three reusable statements once: an insert-or-replace adapter, a delete adapter keyed on
 * document_id, and a delete-all statement. The write methods wrap these in a transaction that
 * commits only if nothing throws. The read methods bind arguments to a pooled query, map each
 * cursor row to a fresh entity (turning SQL NULL into Java null for the two string columns), and
 * always close the cursor and release the query.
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

import jp.co.calsazo.eventos.db.event.entity.DocumentDownloadLogsEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DocumentDownloadLogDao_Impl implements DocumentDownloadLogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DocumentDownloadLogsEntity> __insertionAdapterOfDocumentDownloadLogsEntity;

  private final EntityDeletionOrUpdateAdapter<DocumentDownloadLogsEntity> __deletionAdapterOfDocumentDownloadLogsEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DocumentDownloadLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Because of OR REPLACE, inserting a log whose document_id matches an existing row replaces
    // that row. Re-inserting with a new status therefore acts as an update.
    this.__insertionAdapterOfDocumentDownloadLogsEntity = new EntityInsertionAdapter<DocumentDownloadLogsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `document_download_logs` (`document_id`,`status`,`created_at`,`file_download_path`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentDownloadLogsEntity value) {
        stmt.bindLong(1, value.document_id);
        stmt.bindLong(2, value.status);
        // Null strings go through bindNull, because bindString does not accept a null value. A
        // null created_at or file_download_path is stored as SQL NULL.
        if (value.created_at == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.created_at);
        }
        if (value.file_download_path == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.file_download_path);
        }
      }
    };
    // Deletes match on document_id alone, and the other fields of the passed entity are ignored.
    // This matches Room's rule that a delete adapter targets the primary key.
    this.__deletionAdapterOfDocumentDownloadLogsEntity = new EntityDeletionOrUpdateAdapter<DocumentDownloadLogsEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `document_download_logs` WHERE `document_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentDownloadLogsEntity value) {
        stmt.bindLong(1, value.document_id);
      }
    };
    // This is a single parameterless statement compiled once and shared by every deleteAll call
    // through acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM document_download_logs";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DocumentDownloadLogsEntity... entities) {
    // All entities go in one transaction. If any bind or insert throws, setTransactionSuccessful
    // is never reached and none of the rows remain.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocumentDownloadLogsEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DocumentDownloadLogsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle deletes the row whose document_id matches. An entity with no stored row deletes
      // nothing and the transaction still commits.
      __deletionAdapterOfDocumentDownloadLogsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins. It is released in finally after
    // endTransaction, so a failed delete still returns it for reuse.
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
  public DocumentDownloadLogsEntity getByDocumentId(final int document_id) {
    final String _sql = "SELECT * FROM document_download_logs WHERE document_id=?";
    // The second argument is the number of placeholders, here one for document_id. It must match
    // the question marks in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, document_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails immediately if the table lacks any column the mapping expects,
      // rather than reading wrong values later.
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfFileDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_download_path");
      final DocumentDownloadLogsEntity _result;
      // No log for the id returns null, so callers must handle that. Otherwise only the first row
      // is mapped.
      if(_cursor.moveToFirst()) {
        _result = new DocumentDownloadLogsEntity();
        _result.document_id = _cursor.getInt(_cursorIndexOfDocumentId);
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
        // isNull is checked first so that a SQL NULL becomes Java null, since reading a NULL
        // column with getString directly is not relied on here.
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _result.created_at = null;
        } else {
          _result.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfFileDownloadPath)) {
          _result.file_download_path = null;
        } else {
          _result.file_download_path = _cursor.getString(_cursorIndexOfFileDownloadPath);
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
  public List<DocumentDownloadLogsEntity> getAllDocumentLog() {
    final String _sql = "SELECT * FROM document_download_logs";
    // No arguments are bound, so the pooled query is acquired with zero placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfFileDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_download_path");
      // The list is presized to the row count. An empty table gives an empty list, never null.
      final List<DocumentDownloadLogsEntity> _result = new ArrayList<DocumentDownloadLogsEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once. There is no
      // ORDER BY, so the order is whatever SQLite returns.
      while(_cursor.moveToNext()) {
        final DocumentDownloadLogsEntity _item;
        _item = new DocumentDownloadLogsEntity();
        _item.document_id = _cursor.getInt(_cursorIndexOfDocumentId);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfFileDownloadPath)) {
          _item.file_download_path = null;
        } else {
          _item.file_download_path = _cursor.getString(_cursorIndexOfFileDownloadPath);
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
  public List<DocumentDownloadLogsEntity> getDocumentsStatus(final int status) {
    // This is an exact integer match on status. For example, getDocumentsStatus(2) returns every
    // row whose status column is 2, or an empty list if there are none.
    final String _sql = "SELECT * FROM document_download_logs WHERE status =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfFileDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_download_path");
      final List<DocumentDownloadLogsEntity> _result = new ArrayList<DocumentDownloadLogsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DocumentDownloadLogsEntity _item;
        _item = new DocumentDownloadLogsEntity();
        _item.document_id = _cursor.getInt(_cursorIndexOfDocumentId);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfFileDownloadPath)) {
          _item.file_download_path = null;
        } else {
          _item.file_download_path = _cursor.getString(_cursorIndexOfFileDownloadPath);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement keeps the pooled query from being reused
      // while rows are still being read.
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because every column maps to an int or String field without a type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
