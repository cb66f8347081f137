/*
 * Stores one nullable text body per content id in the summary_widgets table and reads it back by
 * id. The constructor prepares the insert-or-replace, the keyed delete and the delete-all
 * statement once. Each write method runs inside a transaction that is committed only if the
 * statement finishes without throwing. The lookup returns a fresh entity built from the first
 * matching row, or null when the id has no row. A null content is stored as SQL NULL and comes
 * back as null.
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

import jp.co.calsazo.eventos.db.event.entity.SummaryWidgetEntity;

@SuppressWarnings("unchecked")
public final class SummaryWidgetDao_Impl implements SummaryWidgetDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SummaryWidgetEntity> __insertionAdapterOfSummaryWidgetEntity;

  private final EntityDeletionOrUpdateAdapter<SummaryWidgetEntity> __deletionAdapterOfSummaryWidgetEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWidget;

  public SummaryWidgetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes a second insert for a content id that clashes with an existing
    // unique key overwrite the earlier text instead of raising an error.
    this.__insertionAdapterOfSummaryWidgetEntity = new EntityInsertionAdapter<SummaryWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `summary_widgets` (`content_id`,`content`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SummaryWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
        // A null string cannot go through bindString, so it is written as SQL NULL instead.
        if (value.content == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.content);
        }
      }
    };
    // Only content_id is bound, so a row is removed whatever the passed entity's content holds.
    this.__deletionAdapterOfSummaryWidgetEntity = new EntityDeletionOrUpdateAdapter<SummaryWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `summary_widgets` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SummaryWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAllWidget = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM summary_widgets";
        return _query;
      }
    };
  }

  @Override
  public void insertWidget(final SummaryWidgetEntity... base) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, the success mark is skipped and endTransaction rolls back, so none of
    // the varargs entities are kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSummaryWidgetEntity.insert(base);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SummaryWidgetEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSummaryWidgetEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllWidget() {
    __db.assertNotSuspendingTransaction();
    // The shared DELETE statement is borrowed here and released in the finally block after the
    // transaction closes, even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWidget.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllWidget.release(_stmt);
    }
  }

  @Override
  public SummaryWidgetEntity getWidgetByContentId(final int content_id) {
    final String _sql = "SELECT * FROM summary_widgets WHERE content_id=?";
    // A pooled query with a single bind slot, handed back in the finally block once the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name, so a table missing either one makes this call throw.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final SummaryWidgetEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new SummaryWidgetEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        // A stored NULL is kept as null rather than read through getString.
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _result.content = null;
        } else {
          _result.content = _cursor.getString(_cursorIndexOfContent);
        }
      } else {
        // An id with no row returns null, so callers must handle a missing widget.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The empty list means no type converters are used, as the fields are a plain int and a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
