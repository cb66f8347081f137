/*
 * Stores and reads InformationWidgetEntity rows in the information_widget table of the
 * RoomDatabase given to the constructor, which also builds reusable statements for insert, delete
 * by id and delete all. Each write runs in a transaction that commits only if the statement
 * finishes without throwing. Each read runs a pooled query, copies every cursor row into a new
 * entity, and in finally closes the cursor and returns the query to its pool. The four visibility
 * flags are written as 1 or 0 and read back as true for any nonzero column value.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.InformationWidgetEntity;

@SuppressWarnings("unchecked")
public final class InformationWidgetDao_ContentsDatabase_Impl implements InformationWidgetDao {
  private final RoomDatabase __db;

  /**
   * Binds all six columns in the order of the INSERT column list. With OR REPLACE, a new row that
   * clashes with an existing one on a key replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<InformationWidgetEntity> __insertionAdapterOfInformationWidgetEntity;

  /**
   * Deletes by content_id alone; the other fields of the passed entity are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<InformationWidgetEntity> __deletionAdapterOfInformationWidgetEntity;

  /**
   * One statement object shared by every deleteAll call, acquired before each run and released
   * after it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public InformationWidgetDao_ContentsDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInformationWidgetEntity = new EntityInsertionAdapter<InformationWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `information_widget` (`content_id`,`number_of_display`,`title_visible`,`thumbnail_visible`,`sentence_visible`,`date_visible`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InformationWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.number_of_display);
        // Booleans are stored as 1 or 0, so a true title_visible binds 1 to the third placeholder.
        final int _tmp;
        _tmp = value.title_visible ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.thumbnail_visible ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.sentence_visible ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.date_visible ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
      }
    };
    this.__deletionAdapterOfInformationWidgetEntity = new EntityDeletionOrUpdateAdapter<InformationWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `information_widget` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InformationWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM information_widget";
        return _query;
      }
    };
  }

  @Override
  public void insert(final InformationWidgetEntity... widgets) {
    __db.assertNotSuspendingTransaction();
    // One transaction around the whole batch makes the varargs insert all-or-nothing: if the third
    // of five widgets fails, setTransactionSuccessful is never reached and endTransaction rolls
    // back the first two.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInformationWidgetEntity.insert(widgets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final InformationWidgetEntity widget) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE once with the entity's content_id; an id with no row deletes
      // nothing and raises no error.
      __deletionAdapterOfInformationWidgetEntity.handle(widget);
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
      // Releasing in finally, after endTransaction, hands the shared statement back even when the
      // delete throws, so later calls can reuse it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<InformationWidgetEntity> getAll() {
    final String _sql = "SELECT * FROM information_widget";
    // A pooled query with no arguments; it is released in finally only after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name so the loop reads by position; a missing column
      // throws before any row is read.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfNumberOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_display");
      final int _cursorIndexOfTitleVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "title_visible");
      final int _cursorIndexOfThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_visible");
      final int _cursorIndexOfSentenceVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence_visible");
      final int _cursorIndexOfDateVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "date_visible");
      // An empty table yields an empty list, never null.
      final List<InformationWidgetEntity> _result = new ArrayList<InformationWidgetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InformationWidgetEntity _item;
        _item = new InformationWidgetEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.number_of_display = _cursor.getInt(_cursorIndexOfNumberOfDisplay);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTitleVisible);
        // Any nonzero value counts as true, so a stored 2 reads back as true, while a stored 1 or
        // 0 returns exactly the value that was written.
        _item.title_visible = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfThumbnailVisible);
        _item.thumbnail_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSentenceVisible);
        _item.sentence_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDateVisible);
        _item.date_visible = _tmp_3 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public InformationWidgetEntity getByContentId(final int content_id) {
    final String _sql = "SELECT * FROM information_widget WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfNumberOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_display");
      final int _cursorIndexOfTitleVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "title_visible");
      final int _cursorIndexOfThumbnailVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_visible");
      final int _cursorIndexOfSentenceVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence_visible");
      final int _cursorIndexOfDateVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "date_visible");
      final InformationWidgetEntity _result;
      // Only the first matching row is read; with no match the method returns null, so callers
      // must check for null.
      if(_cursor.moveToFirst()) {
        _result = new InformationWidgetEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.number_of_display = _cursor.getInt(_cursorIndexOfNumberOfDisplay);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTitleVisible);
        _result.title_visible = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfThumbnailVisible);
        _result.thumbnail_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSentenceVisible);
        _result.sentence_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDateVisible);
        _result.date_visible = _tmp_3 != 0;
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
   * Returns an empty list because every column is mapped inline to int or boolean, so no converter
   * class is required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
