/*
 * Stores and reads the display settings of a questionnaire widget in the questionnaire_widget
 * table. Each row is keyed by content_id and holds a nullable display_type and five flags. The
 * flags are written to SQLite as integers 1 or 0 and read back as true for any nonzero value.
 * Writes run inside a transaction that commits only when the statement completes. Reads open a
 * cursor, resolve every column index by name and build entities row by row. The cursor and pooled
 * query are then closed and released in finally. The adapters and the shared delete-all statement
 * are created once per instance in the constructor.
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

import jp.co.calsazo.eventos.db.event.entity.QuestionnaireWidgetEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionnaireWidgetDao_Impl implements QuestionnaireWidgetDao {
  // Database shared by every adapter and query in this class.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QuestionnaireWidgetEntity> __insertionAdapterOfQuestionnaireWidgetEntity;

  private final EntityDeletionOrUpdateAdapter<QuestionnaireWidgetEntity> __deletionAdapterOfQuestionnaireWidgetEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public QuestionnaireWidgetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionnaireWidgetEntity = new EntityInsertionAdapter<QuestionnaireWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices 1 to 7 used below; adding or reordering a
        // column means changing both together.
        return "INSERT OR REPLACE INTO `questionnaire_widget` (`content_id`,`header_visible`,`display_type`,`title_visible`,`icon_visible`,`date_visible`,`image_visible`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionnaireWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false.
        _tmp = value.header_visible ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // display_type is the only nullable column and is bound as SQL NULL when absent.
        if (value.display_type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.display_type);
        }
        final int _tmp_1;
        _tmp_1 = value.title_visible ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.icon_visible ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.date_visible ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.image_visible ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
      }
    };
    // Rows are matched by content_id only; the other six fields of the entity are ignored when
    // deleting.
    this.__deletionAdapterOfQuestionnaireWidgetEntity = new EntityDeletionOrUpdateAdapter<QuestionnaireWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `questionnaire_widget` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionnaireWidgetEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    // One shared DELETE statement reused across calls through acquire/release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM questionnaire_widget";
        return _query;
      }
    };
  }

  @Override
  public void insert(final QuestionnaireWidgetEntity... questionnaireWidget) {
    // Blocks on the calling thread, so it refuses to run while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity in the array is written in one transaction; a failure on any of them rolls
      // back the whole batch.
      __insertionAdapterOfQuestionnaireWidgetEntity.insert(questionnaireWidget);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final QuestionnaireWidgetEntity questionnaireWidget) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A missing row is not an error: the delete simply affects zero rows.
      __deletionAdapterOfQuestionnaireWidgetEntity.handle(questionnaireWidget);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction begins and always released in finally, even if
    // the delete throws.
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
  public List<QuestionnaireWidgetEntity> getAll() {
    final String _sql = "SELECT * FROM questionnaire_widget";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfHeaderVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "header_visible");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "display_type");
      final int _cursorIndexOfTitleVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "title_visible");
      final int _cursorIndexOfIconVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_visible");
      final int _cursorIndexOfDateVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "date_visible");
      final int _cursorIndexOfImageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "image_visible");
      // The list is presized to the cursor's row count to avoid regrowth while rows are appended.
      final List<QuestionnaireWidgetEntity> _result = new ArrayList<QuestionnaireWidgetEntity>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits every row exactly once and
      // the loop ends after the last.
      while(_cursor.moveToNext()) {
        final QuestionnaireWidgetEntity _item;
        _item = new QuestionnaireWidgetEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHeaderVisible);
        // Any nonzero integer counts as true: a stored 2 reads as true, only 0 reads as false.
        _item.header_visible = _tmp != 0;
        // isNull is checked first so a NULL display_type stays null in the entity.
        if (_cursor.isNull(_cursorIndexOfDisplayType)) {
          _item.display_type = null;
        } else {
          _item.display_type = _cursor.getString(_cursorIndexOfDisplayType);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTitleVisible);
        _item.title_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIconVisible);
        _item.icon_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDateVisible);
        _item.date_visible = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfImageVisible);
        _item.image_visible = _tmp_4 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public QuestionnaireWidgetEntity getByContentId(final int content_id) {
    final String _sql = "SELECT * FROM questionnaire_widget WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfHeaderVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "header_visible");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "display_type");
      final int _cursorIndexOfTitleVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "title_visible");
      final int _cursorIndexOfIconVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_visible");
      final int _cursorIndexOfDateVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "date_visible");
      final int _cursorIndexOfImageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "image_visible");
      final QuestionnaireWidgetEntity _result;
      // Only the first row is read; if several rows share content_id, the rest are ignored.
      if(_cursor.moveToFirst()) {
        _result = new QuestionnaireWidgetEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHeaderVisible);
        _result.header_visible = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfDisplayType)) {
          _result.display_type = null;
        } else {
          _result.display_type = _cursor.getString(_cursorIndexOfDisplayType);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTitleVisible);
        _result.title_visible = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIconVisible);
        _result.icon_visible = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDateVisible);
        _result.date_visible = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfImageVisible);
        _result.image_visible = _tmp_4 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor closed and pooled query released in finally, so both are freed even if mapping a
      // column throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
