/*
 * Persists per-content widget visibility settings in the `web_page_widget` table of whichever
 * RoomDatabase it is given. Three statements are prepared once in the constructor and reused: an
 * insert-or-replace, a delete keyed on `content_id` and a delete of every row. Each write runs
 * inside a database transaction, and the reads turn cursor rows back into entities, mapping
 * integer columns onto boolean fields.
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

import jp.co.calsazo.eventos.db.base.entity.WebPageWidgetEntity;

public final class WebPageWidgetDao_PortalDatabase_Impl implements WebPageWidgetDao {
    /**
     * Matches rows by `content_id` alone, so an entity with stale flag values still deletes the
     * right row.
     */
    private final EntityDeletionOrUpdateAdapter<WebPageWidgetEntity> __deletionAdapterOfWebPageWidgetEntity;
    private final EntityInsertionAdapter<WebPageWidgetEntity> __insertionAdapterOfWebPageWidgetEntity;
    private final RoomDatabase __db;
    /**
     * A single reusable delete-all statement, acquired and released around each `deleteAll` call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public WebPageWidgetDao_PortalDatabase_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWebPageWidgetEntity = new EntityInsertionAdapter<WebPageWidgetEntity>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // Acts as an upsert: a row whose `content_id` is already present is replaced
                // wholesale by the new values.
                return "INSERT OR REPLACE INTO `web_page_widget` (`content_id`,`image_visible`,`title_visible`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WebPageWidgetEntity value) {
                stmt.bindLong(1, value.content_id);
                // Each flag is written as the integer 1 or 0, because SQLite stores booleans as
                // numbers.
                stmt.bindLong(2, value.image_visible ? 1L : 0L);
                stmt.bindLong(3, value.title_visible ? 1L : 0L);
            }
        };
        this.__deletionAdapterOfWebPageWidgetEntity = new EntityDeletionOrUpdateAdapter<WebPageWidgetEntity>(__db) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public String createQuery() {
                return "DELETE FROM `web_page_widget` WHERE `content_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WebPageWidgetEntity value) {
                stmt.bindLong(1, value.content_id);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM web_page_widget";
            }
        };
    }

    @Override // jp.co.calsazo.eventos.db.base.dao.WebPageWidgetDao
    public void insert(final WebPageWidgetEntity... webPageWidgetEntity) {
        this.__db.assertNotSuspendingTransaction();
        // Wrapping the adapter call means a varargs batch either lands completely or, if any row
        // fails, not at all, since `endTransaction` without a success mark rolls back.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfWebPageWidgetEntity.insert(webPageWidgetEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // jp.co.calsazo.eventos.db.base.dao.WebPageWidgetDao
    public void delete(final WebPageWidgetEntity webPageWidgetEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // If no row has this `content_id`, nothing changes and no exception is raised; the
            // affected-row count is not returned.
            this.__deletionAdapterOfWebPageWidgetEntity.handle(webPageWidgetEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // jp.co.calsazo.eventos.db.base.dao.WebPageWidgetDao
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is released only after the transaction ends, in the finally block, so a
        // thrown delete still returns it for later calls.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override // jp.co.calsazo.eventos.db.base.dao.WebPageWidgetDao
    public List<WebPageWidgetEntity> getAll() {
        // The query is borrowed with 0 bind slots and must be released, which the finally block
        // below does.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM web_page_widget", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // A missing column name throws here instead of silently reading another column.
            int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            int _cursorIndexOfImageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "image_visible");
            int _cursorIndexOfTitleVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "title_visible");
            // An empty table yields an empty list rather than null.
            List<WebPageWidgetEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                WebPageWidgetEntity _item = new WebPageWidgetEntity();
                _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
                // A stored 0 maps to false and any other integer maps to true.
                _item.image_visible = _cursor.getInt(_cursorIndexOfImageVisible) != 0;
                _item.title_visible = _cursor.getInt(_cursorIndexOfTitleVisible) != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query run whether or not row mapping succeeds.
            _cursor.close();
            _statement.release();
        }
    }

    @Override // jp.co.calsazo.eventos.db.base.dao.WebPageWidgetDao
    public WebPageWidgetEntity getByContentId(final int content_id) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM web_page_widget WHERE content_id=?", 1);
        _statement.bindLong(1, content_id);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            int _cursorIndexOfImageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "image_visible");
            int _cursorIndexOfTitleVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "title_visible");
            WebPageWidgetEntity _result = null;
            // When nothing matches, this stays null and the caller gets null. For example, looking
            // up 12 against a stored row (12, 0, 1) gives `image_visible` false and
            // `title_visible` true.
            if (_cursor.moveToFirst()) {
                WebPageWidgetEntity _item = new WebPageWidgetEntity();
                _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
                _item.image_visible = _cursor.getInt(_cursorIndexOfImageVisible) != 0;
                _item.title_visible = _cursor.getInt(_cursorIndexOfTitleVisible) != 0;
                _result = _item;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Empty because every column is an int or a boolean, which need no type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
