/*
 * Persists per-content visibility flags in the document_base table through a Room database handle.
 * The constructor builds an insert-or-replace adapter and a shared delete-all statement once.
 * insertBase and deleteAllBase run those inside a transaction, and getBaseById reads a single row
 * back. Booleans are stored as the integers 1 or 0 and read back as true for any non-zero value.
 * insertBase, deleteAllBase and getBaseById each first assert they are not inside a suspending
 * transaction, so they must be called from blocking code.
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

import jp.co.calsazo.eventos.db.event.entity.DocumentBaseEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DocumentBaseDao_Impl implements DocumentBaseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DocumentBaseEntity> __insertionAdapterOfDocumentBaseEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBase;

  public DocumentBaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles the INSERT once and reuses it for every entity in a batch. With OR
    // REPLACE, a row that clashes on a unique key is replaced instead of raising a conflict error.
    this.__insertionAdapterOfDocumentBaseEntity = new EntityInsertionAdapter<DocumentBaseEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `document_base` (`content_id`,`image_visible`,`file_name_visible`,`description_visible`,`period_visible`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentBaseEntity value) {
        // Placeholder positions follow the column list in createQuery. file_size_visible goes into
        // the fourth placeholder, which is the description_visible column, and getBaseById reads
        // that column back into the same field, so both sides must change together.
        stmt.bindLong(1, value.content_id);
        final int _tmp;
        _tmp = value.image_visible ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.file_name_visible ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.file_size_visible ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.period_visible ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
      }
    };
    this.__preparedStmtOfDeleteAllBase = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM document_base";
        return _query;
      }
    };
  }

  @Override
  public void insertBase(final DocumentBaseEntity... base) {
    // The whole varargs batch commits or rolls back as one. If insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row. An empty array
    // commits nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocumentBaseEntity.insert(base);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllBase() {
    __db.assertNotSuspendingTransaction();
    // The shared compiled statement is acquired before the transaction. It is released in finally
    // after endTransaction, so it goes back for reuse even when the delete throws.
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBase.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllBase.release(_stmt);
    }
  }

  @Override
  public DocumentBaseEntity getBaseById(final int content_id) {
    final String _sql = "SELECT * FROM document_base WHERE content_id=?";
    // The query object comes from a pool with room for one argument. The finally block releases it
    // only after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfImageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "image_visible");
      final int _cursorIndexOfFileNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name_visible");
      // This index belongs to the description_visible column but feeds file_size_visible below,
      // mirroring the write binding.
      final int _cursorIndexOfFileSizeVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "description_visible");
      final int _cursorIndexOfPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "period_visible");
      final DocumentBaseEntity _result;
      // Only the first row is mapped, and no match returns null, so callers must check for it.
      // Example: a stored row (5,1,0,0,1) read by getBaseById(5) gives image_visible and
      // period_visible true and the other two flags false.
      if(_cursor.moveToFirst()) {
        _result = new DocumentBaseEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfImageVisible);
        _result.image_visible = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFileNameVisible);
        _result.file_name_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFileSizeVisible);
        _result.file_size_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPeriodVisible);
        _result.period_visible = _tmp_3 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because every column maps to an int or boolean field without a type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
