/*
 * Stores per-content widget display settings in the document_widgets table through Room. The
 * constructor builds three reusable statements on the one shared database: an insert-or-replace, a
 * delete keyed on content_id, and a delete of every row. The write methods run these statements
 * inside transactions. Rows are keyed by content_id, so inserting settings for a content_id that
 * already has a row overwrites that row. getWidgetId reads one row back by that id and turns the
 * stored 1/0 flags back into booleans.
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

import jp.co.calsazo.eventos.db.event.entity.DocumentWidgetsEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DocumentWidgetDao_Impl implements DocumentWidgetDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DocumentWidgetsEntity> __insertionAdapterOfDocumentWidgetsEntity;

  private final EntityDeletionOrUpdateAdapter<DocumentWidgetsEntity> __deletionAdapterOfDocumentWidgetsEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DocumentWidgetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDocumentWidgetsEntity = new EntityInsertionAdapter<DocumentWidgetsEntity>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that collides on the key, such as an existing content_id,
        // is removed and rewritten rather than making the insert fail; content_id is bound as-is,
        // so 0 is stored as 0.
        return "INSERT OR REPLACE INTO `document_widgets` (`content_id`,`display_type`,`image_visible`,`file_name_visible`,`file_size_visible`,`period_visible`,`filter_type`,`number_of_display`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentWidgetsEntity value) {
        stmt.bindLong(1, value.content_id);
        // Null strings have to go through bindNull; display_type and filter_type may be absent and
        // are stored as NULL.
        if (value.display_type == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.display_type);
        }
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false;
        // getWidgetId reverses this with a nonzero test.
        _tmp = value.image_visible ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.file_name_visible ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.file_size_visible ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.period_visible ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        if (value.filter_type == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.filter_type);
        }
        stmt.bindLong(8, value.number_of_display);
      }
    };
    this.__deletionAdapterOfDocumentWidgetsEntity = new EntityDeletionOrUpdateAdapter<DocumentWidgetsEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `document_widgets` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentWidgetsEntity value) {
        // Only the key is bound, so the delete needs just a matching content_id and ignores the
        // entity's other fields.
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM document_widgets";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DocumentWidgetsEntity... entities) {
    // This call fails fast when made inside a coroutine-based transaction. The whole batch then
    // runs in one transaction: if any row throws, setTransactionSuccessful is skipped and
    // endTransaction rolls every row back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocumentWidgetsEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DocumentWidgetsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDocumentWidgetsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after the
    // transaction ends, so it is handed back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so an already empty table is not treated as an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Looks up one row by content_id and returns null when none matches. Column indexes are resolved
  // by name, so the mapping does not depend on the column order of SELECT *.
  @Override
  public DocumentWidgetsEntity getWidgetId(final int content_id) {
    final String _sql = "SELECT * FROM document_widgets WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "display_type");
      final int _cursorIndexOfImageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "image_visible");
      final int _cursorIndexOfFileNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name_visible");
      final int _cursorIndexOfFileSizeVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size_visible");
      final int _cursorIndexOfPeriodVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "period_visible");
      final int _cursorIndexOfFilterType = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_type");
      final int _cursorIndexOfNumberOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_display");
      final DocumentWidgetsEntity _result;
      // Only the first row is read; e.g. content_id 12 stored with image_visible 1 and filter_type
      // NULL yields an entity with image_visible true and filter_type null.
      if(_cursor.moveToFirst()) {
        _result = new DocumentWidgetsEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfDisplayType)) {
          _result.display_type = null;
        } else {
          _result.display_type = _cursor.getString(_cursorIndexOfDisplayType);
        }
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
        if (_cursor.isNull(_cursorIndexOfFilterType)) {
          _result.filter_type = null;
        } else {
          _result.filter_type = _cursor.getString(_cursorIndexOfFilterType);
        }
        _result.number_of_display = _cursor.getInt(_cursorIndexOfNumberOfDisplay);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that no type converters are needed, since every field maps directly to an SQLite
  // integer or text column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
