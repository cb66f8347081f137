/*
 * Keeps one cached feed record per content_id in the report_rss table: a nullable url and a
 * nullable xml body. Writes go through transactions that commit only on success, covering
 * insert-or-replace of whole rows, deletion by content_id, an in-place update of the xml column
 * and a full clear. Pooled statements are returned in finally blocks. getById maps at most one row
 * back into a ReportRssEntity, with null standing for no row.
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

import jp.co.calsazo.eventos.db.event.entity.ReportRssEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReportRssDao_Impl implements ReportRssDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReportRssEntity> __insertionAdapterOfReportRssEntity;

  private final EntityDeletionOrUpdateAdapter<ReportRssEntity> __deletionAdapterOfReportRssEntity;

  // Statement that rewrites only the xml column of an existing row, leaving url untouched.
  private final SharedSQLiteStatement __preparedStmtOfUpdateXml;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ReportRssDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReportRssEntity = new EntityInsertionAdapter<ReportRssEntity>(__db) {
      @Override
      public String createQuery() {
        // Both url and xml are nullable and are bound as SQL NULL when absent.
        return "INSERT OR REPLACE INTO `report_rss` (`content_id`,`url`,`xml`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportRssEntity value) {
        stmt.bindLong(1, value.content_id);
        if (value.url == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.url);
        }
        if (value.xml == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.xml);
        }
      }
    };
    // Deletes by content_id alone; url and xml on the passed entity do not affect which row goes.
    this.__deletionAdapterOfReportRssEntity = new EntityDeletionOrUpdateAdapter<ReportRssEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `report_rss` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportRssEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfUpdateXml = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE report_rss SET xml =? WHERE content_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM report_rss";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ReportRssEntity... reportRss) {
    // Refuses to run while a suspending transaction is active, then writes the whole batch in one
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReportRssEntity.insert(reportRss);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ReportRssEntity... reportRss) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is deleted in turn inside the same transaction, so one failure rolls back the
      // earlier deletions too.
      __deletionAdapterOfReportRssEntity.handleMultiple(reportRss);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateXml(final int content_id, final String xml) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateXml.acquire();
    int _argIndex = 1;
    // Placeholders bind in SQL order, xml at index 1 and content_id at index 2, so reordering the
    // SQL requires swapping these indices.
    if (xml == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, xml);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, content_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction in finally, so the shared statement is freed whether the
      // update committed or threw.
      __preparedStmtOfUpdateXml.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and always released in finally, even when the delete
    // throws.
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
  public ReportRssEntity getById(final int content_id) {
    final String _sql = "SELECT * FROM report_rss  WHERE content_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfXml = CursorUtil.getColumnIndexOrThrow(_cursor, "xml");
      final ReportRssEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new ReportRssEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _result.url = null;
        } else {
          _result.url = _cursor.getString(_cursorIndexOfUrl);
        }
        if (_cursor.isNull(_cursorIndexOfXml)) {
          _result.xml = null;
        } else {
          _result.xml = _cursor.getString(_cursorIndexOfXml);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both the success and the
      // exception paths.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
