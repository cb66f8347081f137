/*
 * Persists ContentsInfoEntity rows in contents_info and reads them back one at a time, by id list,
 * or through the content_modules link table. The constructor prepares three reusable pieces on the
 * given RoomDatabase: an upsert adapter, a delete-by-id adapter and a delete-everything statement.
 * insert, delete and deleteAll each run one of these inside their own transaction. The query
 * methods bind arguments into a pooled RoomSQLiteQuery and turn every cursor row into a new
 * entity, mapping NULL text to null and 0/1 flags to booleans. They release the cursor and the
 * query in finally blocks. A single-row lookup with no match returns null, and list lookups return
 * an empty list.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ContentsInfoEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentsInfoDao_ContentsDatabase_Impl implements ContentsInfoDao {
    // Source of transactions and cursors, and all three prepared helpers below are bound to this
    // same database.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ContentsInfoEntity> __insertionAdapterOfContentsInfoEntity;

    // Used only by delete, and it identifies rows by content_id alone.
    private final EntityDeletionOrUpdateAdapter<ContentsInfoEntity> __deletionAdapterOfContentsInfoEntity;

    // Compiled DELETE with no WHERE clause, shared across deleteAll calls so that it is not
    // rebuilt each time.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ContentsInfoDao_ContentsDatabase_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfContentsInfoEntity = new EntityInsertionAdapter<ContentsInfoEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE turns insert into an upsert: a row that conflicts, for example on the
                // same content_id, is replaced wholesale, so null title or widget_title fields
                // overwrite stored text with NULL.
                return "INSERT OR REPLACE INTO `contents_info` (`content_id`,`title`,`widget_title`,`is_visible`,`is_digest_visible`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ContentsInfoEntity value) {
                // Parameters follow the column order in the INSERT: content_id 1, title 2,
                // widget_title 3, is_visible 4, is_digest_visible 5. Reordering one side without
                // the other would store values in the wrong columns.
                stmt.bindLong(1, value.content_id);
                // Nullable text is bound as SQL NULL rather than as a string, so a later read
                // restores null.
                if (value.title == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.title);
                }
                if (value.widget_title == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.widget_title);
                }
                final int _tmp;
                // SQLite has no boolean type, so flags are stored as 1 or 0; the read paths treat
                // any nonzero value as true.
                _tmp = value.is_visible ? 1 : 0;
                stmt.bindLong(4, _tmp);
                final int _tmp_1;
                // For example, an entity with is_visible true and is_digest_visible false binds 1
                // to parameter 4 and 0 to parameter 5.
                _tmp_1 = value.is_digest_visible ? 1 : 0;
                stmt.bindLong(5, _tmp_1);
            }
        };
        this.__deletionAdapterOfContentsInfoEntity = new EntityDeletionOrUpdateAdapter<ContentsInfoEntity>(__db) {
            @Override
            public String createQuery() {
                // Only content_id is bound, so the other fields of the entity passed to delete are
                // ignored; an id with no row deletes nothing.
                return "DELETE FROM `contents_info` WHERE `content_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ContentsInfoEntity value) {
                stmt.bindLong(1, value.content_id);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM contents_info";
                return _query;
            }
        };
    }

    @Override
    public void insert(final ContentsInfoEntity... contentsInfo) {
        // Throws when the current thread is inside a suspending Room transaction, because this
        // method opens a blocking one.
        __db.assertNotSuspendingTransaction();
        // All varargs entities are written in one transaction, so a failure on any of them rolls
        // back the whole batch.
        __db.beginTransaction();
        try {
            // Each entity in the array is bound and executed in turn on the same compiled
            // statement. An empty array writes nothing but still commits.
            __insertionAdapterOfContentsInfoEntity.insert(contentsInfo);
            // Reached only after every row was written. If insert throws, this line is skipped and
            // the batch is not marked successful.
            __db.setTransactionSuccessful();
        } finally {
            // Commits when success was marked and rolls back otherwise. Running in finally closes
            // the transaction on every path.
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final ContentsInfoEntity contentsInfo) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds this one entity's content_id and runs the prepared DELETE inside the
            // transaction opened above.
            __deletionAdapterOfContentsInfoEntity.handle(contentsInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released only after it ends,
        // so it stays valid for the whole delete and is returned even if execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        // The delete runs in its own transaction, so it either removes all rows or, on failure,
        // leaves the table as it was.
        __db.beginTransaction();
        try {
            // Removes every row of contents_info in one statement. The affected-row count it
            // returns is discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public ContentsInfoEntity getById(final int content_id) {
        // SELECT * returns all five columns, and the content_id filter is bound as the only
        // parameter.
        final String _sql = "SELECT * FROM contents_info WHERE content_id=?";
        // Borrows a pooled query sized for one argument, and the finally block releases it after
        // the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, content_id);
        __db.assertNotSuspendingTransaction();
        // Runs on the calling thread, and the null argument means no cancellation signal is
        // attached.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved by name once, before any row is read. A missing column
            // throws rather than reading the wrong field.
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfWidgetTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_title");
            final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
            final int _cursorIndexOfIsDigestVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_digest_visible");
            final ContentsInfoEntity _result;
            // Reads only the first row, and if no row has this id the result is null.
            if(_cursor.moveToFirst()) {
                _result = new ContentsInfoEntity();
                _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
                // Title and widget_title are copied as null when the column is NULL and as text
                // otherwise.
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _result.title = null;
                } else {
                    _result.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfWidgetTitle)) {
                    _result.widget_title = null;
                } else {
                    _result.widget_title = _cursor.getString(_cursorIndexOfWidgetTitle);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
                _result.is_visible = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsDigestVisible);
                _result.is_digest_visible = _tmp_1 != 0;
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
    public String getTitleById(final int content_id) {
        // Selects a single column, so the value is read by position 0 instead of by name.
        final String _sql = "SELECT title FROM contents_info WHERE content_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, content_id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            // Returns null both when no row has this id and when the row exists with a NULL title.
            // Callers cannot tell these apart from the result.
            if(_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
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
    public List<ContentsInfoEntity> getByModuleId(final int module_id) {
        // The WHERE on content_modules.module_id drops contents with no module link, so only
        // linked contents are returned. A content linked to the same module more than once appears
        // once per link. A row is kept when either visibility flag is 1.
        final String _sql = "SELECT contents_info.* FROM contents_info LEFT JOIN content_modules ON contents_info.content_id = content_modules.content_id WHERE content_modules.module_id = ? AND (contents_info.is_visible = 1 OR contents_info.is_digest_visible = 1) ORDER BY contents_info.content_id DESC ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, module_id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The contents_info.* projection returns only contents_info columns, so these names
            // cannot be confused with content_modules.content_id.
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfWidgetTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_title");
            final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
            final int _cursorIndexOfIsDigestVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_digest_visible");
            // getCount only sizes the list; an empty cursor yields an empty list, never null.
            final List<ContentsInfoEntity> _result = new ArrayList<ContentsInfoEntity>(_cursor.getCount());
            // Each row becomes a new entity in the query's order, highest content_id first. If ids
            // 5, 12 and 9 are linked and visible, the list is 12, 9, 5.
            while(_cursor.moveToNext()) {
                final ContentsInfoEntity _item;
                _item = new ContentsInfoEntity();
                _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfWidgetTitle)) {
                    _item.widget_title = null;
                } else {
                    _item.widget_title = _cursor.getString(_cursorIndexOfWidgetTitle);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
                _item.is_visible = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsDigestVisible);
                _item.is_digest_visible = _tmp_1 != 0;
                _result.add(_item);
            }
            // The list is returned after the loop, and the finally block closes the cursor and
            // releases the query on this path as well as on an exception.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ContentsInfoEntity> getByModuleIdAllWithHidden(final int module_id) {
        // Same join and descending content_id order as getByModuleId, but without the visibility
        // filter, so hidden contents are included.
        final String _sql = "SELECT contents_info.* FROM contents_info LEFT JOIN content_modules ON contents_info.content_id = content_modules.content_id WHERE content_modules.module_id = ? ORDER BY contents_info.content_id DESC ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, module_id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column lookup and row mapping are the same as in getByModuleId, so both methods
            // return entities of the same shape.
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfWidgetTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_title");
            final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
            final int _cursorIndexOfIsDigestVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_digest_visible");
            final List<ContentsInfoEntity> _result = new ArrayList<ContentsInfoEntity>(_cursor.getCount());
            // Hidden rows are mapped like visible ones. A content with both flags stored as 0
            // comes back with both booleans false.
            while(_cursor.moveToNext()) {
                final ContentsInfoEntity _item;
                _item = new ContentsInfoEntity();
                _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfWidgetTitle)) {
                    _item.widget_title = null;
                } else {
                    _item.widget_title = _cursor.getString(_cursorIndexOfWidgetTitle);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
                _item.is_visible = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsDigestVisible);
                _item.is_digest_visible = _tmp_1 != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ContentsInfoEntity> getByContentIds(final List<Integer> content_ids) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The IN list gets one placeholder per element: for [3, 7, 9] the SQL ends in "in (?,?,?)"
        // and the values bind to indexes 1 to 3.
        _stringBuilder.append("SELECT * from contents_info WHERE content_id in (");
        // A null content_ids list throws NullPointerException here, before the placeholders are
        // appended.
        final int _inputSize = content_ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // No parameters come before the list, so the argument count equals the list size.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Integer _item : content_ids) {
            // A null element binds SQL NULL, which never matches in an IN test, so it contributes
            // no row.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                // The Integer is unboxed and widened to long for binding.
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
        __db.assertNotSuspendingTransaction();
        // Rows come back in whatever order SQLite chooses, not in the order of content_ids. Ids
        // with no row are simply absent, and repeated ids do not repeat rows.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The plain SELECT * must include the five column names looked up here, or the lookup
            // throws.
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfWidgetTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_title");
            final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
            final int _cursorIndexOfIsDigestVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_digest_visible");
            // An empty content_ids list produces "in ()", which SQLite accepts and which matches
            // nothing, so the list here stays empty.
            final List<ContentsInfoEntity> _result = new ArrayList<ContentsInfoEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ContentsInfoEntity _item_1;
                _item_1 = new ContentsInfoEntity();
                _item_1.content_id = _cursor.getInt(_cursorIndexOfContentId);
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item_1.title = null;
                } else {
                    _item_1.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfWidgetTitle)) {
                    _item_1.widget_title = null;
                } else {
                    _item_1.widget_title = _cursor.getString(_cursorIndexOfWidgetTitle);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
                _item_1.is_visible = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsDigestVisible);
                _item_1.is_digest_visible = _tmp_1 != 0;
                _result.add(_item_1);
            }
            // Each call returns a newly filled list, and no cursor stays open once the method
            // returns.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed, since the flags are converted to integers inline.
        return Collections.emptyList();
    }
}
