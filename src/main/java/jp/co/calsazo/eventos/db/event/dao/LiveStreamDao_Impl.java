/*
 * Stores and reads live-stream data in five SQLite tables through Room: widget, list, details and
 * video-HTML rows looked up by a content id, plus a contents table that can hold many rows per
 * content id. The constructor builds a fixed set of helpers over the one shared __db: an upsert
 * adapter and a single-row delete adapter per table, and a clear-all statement per table. Every
 * write method wraps one of these helpers in its own transaction, so a failure rolls back the
 * whole call. Every read binds its parameters into a pooled query, maps each cursor row field by
 * field into an entity, and rebuilds nested ImageObject groups from flattened columns. Each read
 * closes the cursor and releases the query in a finally block.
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

import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamDetailsEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamListEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamVideoHtmlEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamWidgetEntity;

/**
 * The database handle and the adapters and statements below are its only state. All of them are
 * created in the constructor and reused by every call, so repeated calls do not rebuild their SQL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveStreamDao_Impl implements LiveStreamDao {
    // Every adapter and statement is built over this handle. Each method also starts and ends its
    // transactions and runs its queries through it.
    private final RoomDatabase __db;

    // The five insertion adapters each hold one INSERT OR REPLACE statement and a bind routine for
    // one table. The insert overloads hand them whole arrays to write.
    private final EntityInsertionAdapter<LiveStreamWidgetEntity> __insertionAdapterOfLiveStreamWidgetEntity;

    private final EntityInsertionAdapter<LiveStreamListEntity> __insertionAdapterOfLiveStreamListEntity;

    private final EntityInsertionAdapter<LiveStreamDetailsEntity> __insertionAdapterOfLiveStreamDetailsEntity;

    private final EntityInsertionAdapter<LiveStreamContentsEntity> __insertionAdapterOfLiveStreamContentsEntity;

    private final EntityInsertionAdapter<LiveStreamVideoHtmlEntity> __insertionAdapterOfLiveStreamVideoHtmlEntity;

    // The five deletion adapters each delete one row per entity, matched by that table's key
    // column. The rest of the entity is ignored.
    private final EntityDeletionOrUpdateAdapter<LiveStreamWidgetEntity> __deletionAdapterOfLiveStreamWidgetEntity;

    private final EntityDeletionOrUpdateAdapter<LiveStreamListEntity> __deletionAdapterOfLiveStreamListEntity;

    private final EntityDeletionOrUpdateAdapter<LiveStreamDetailsEntity> __deletionAdapterOfLiveStreamDetailsEntity;

    // This adapter matches on live_stream_id rather than content_id, because several contents rows
    // can share a content id.
    private final EntityDeletionOrUpdateAdapter<LiveStreamContentsEntity> __deletionAdapterOfLiveStreamContentsEntity;

    private final EntityDeletionOrUpdateAdapter<LiveStreamVideoHtmlEntity> __deletionAdapterOfLiveStreamVideoHtmlEntity;

    // These five statements carry an unconditional DELETE per table. They are acquired and
    // released around each deleteAll call instead of being compiled every time.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllWidget;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllList;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllDetails;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllContents;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllVideoHtml;

    // Each adapter and statement is given the same __db, so every write made through this object
    // lands in that one database.
    public LiveStreamDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLiveStreamWidgetEntity = new EntityInsertionAdapter<LiveStreamWidgetEntity>(__db) {
            @Override
            public String createQuery() {
                // The column list fixes the bind positions used below: content_id is 1, the four
                // widget settings are 2 to 5, and the image columns are 6 to 10. With OR REPLACE,
                // a row that clashes with an existing one on a primary or unique key replaces it
                // instead of failing the insert.
                return "INSERT OR REPLACE INTO `live_stream_widget` (`content_id`,`display_type`,`number_of_display`,`title_visible`,`image_visible`,`image_file`,`image_width`,`image_height`,`image_mime`,`image_size`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LiveStreamWidgetEntity value) {
                // content_id and number_of_display are bound as plain numbers with no null branch,
                // unlike the text columns.
                stmt.bindLong(1, value.content_id);
                if (value.display_type == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.display_type);
                }
                stmt.bindLong(3, value.number_of_display);
                // SQLite has no boolean type, so flags are stored as 1 or 0. The getters turn them
                // back with a != 0 test.
                final int _tmp;
                _tmp = value.title_visible ? 1 : 0;
                stmt.bindLong(4, _tmp);
                final int _tmp_1;
                _tmp_1 = value.image_visible ? 1 : 0;
                stmt.bindLong(5, _tmp_1);
                // The embedded image is flattened into five image_* columns. When the image is
                // null, all five are written as NULL, and that is exactly the state the read side
                // turns back into a null image.
                final ImageObject _tmpImage = value.image;
                if (_tmpImage != null) {
                    // Inside a present image, file and mime are nullable text. Width, height and
                    // size are always bound as numbers, so a present image never leaves those
                    // three columns NULL.
                    if (_tmpImage.file == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, _tmpImage.file);
                    }
                    stmt.bindLong(7, _tmpImage.width);
                    stmt.bindLong(8, _tmpImage.height);
                    if (_tmpImage.mime == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, _tmpImage.mime);
                    }
                    stmt.bindLong(10, _tmpImage.size);
                } else {
                    // All five columns go NULL together. If any one were set, getWidgetByContentId
                    // would build an ImageObject instead of returning null.
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                }
            }
        };
        this.__insertionAdapterOfLiveStreamListEntity = new EntityInsertionAdapter<LiveStreamListEntity>(__db) {
            @Override
            public String createQuery() {
                // Positions 1 to 3 match the binds below. A clash on the key replaces the stored
                // row.
                return "INSERT OR REPLACE INTO `live_stream_list` (`content_id`,`title_visible`,`image_visible`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LiveStreamListEntity value) {
                stmt.bindLong(1, value.content_id);
                final int _tmp;
                // Both visibility flags are stored as 1 or 0, and getListByContentId reads them
                // back with != 0.
                _tmp = value.title_visible ? 1 : 0;
                stmt.bindLong(2, _tmp);
                final int _tmp_1;
                _tmp_1 = value.image_visible ? 1 : 0;
                stmt.bindLong(3, _tmp_1);
            }
        };
        this.__insertionAdapterOfLiveStreamDetailsEntity = new EntityInsertionAdapter<LiveStreamDetailsEntity>(__db) {
            @Override
            public String createQuery() {
                // Two columns: the id at position 1 and firebase_key at position 2.
                return "INSERT OR REPLACE INTO `live_stream_details` (`content_id`,`firebase_key`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LiveStreamDetailsEntity value) {
                stmt.bindLong(1, value.content_id);
                // A null firebase_key is stored as NULL, and getDetailsByContentId reads it back
                // as null rather than an empty string.
                if (value.firebase_key == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.firebase_key);
                }
            }
        };
        this.__insertionAdapterOfLiveStreamContentsEntity = new EntityInsertionAdapter<LiveStreamContentsEntity>(__db) {
            @Override
            public String createQuery() {
                // Twenty-eight placeholders in bind order. Positions 1 to 3 hold the ids and
                // priority, 4 the title, 5 visible_period, 6 and 7 the visibility window, 8 to 11
                // the commentable flag, HTML, viewers flag and delivery flag, and 12 and 13 the
                // delivery window. The three five-column image groups start at 14, 19 and 24.
                // Adding a column shifts every later position here and in each contents reader.
                return "INSERT OR REPLACE INTO `live_stream_contents` (`live_stream_id`,`content_id`,`priority`,`title`,`visible_period`,`visible_start_date`,`visible_end_date`,`is_commentable`,`output_html`,`is_viewers`,`delivery_date_enabled`,`delivery_start_date`,`delivery_end_date`,`image_file`,`image_width`,`image_height`,`image_mime`,`image_size`,`before_image_file`,`before_image_width`,`before_image_height`,`before_image_mime`,`before_image_size`,`after_image_file`,`after_image_width`,`after_image_height`,`after_image_mime`,`after_image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LiveStreamContentsEntity value) {
                // live_stream_id is the column the contents deletion adapter matches on.
                // content_id groups the rows that the list queries return together.
                stmt.bindLong(1, value.live_stream_id);
                stmt.bindLong(2, value.content_id);
                stmt.bindLong(3, value.priority);
                if (value.title == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.title);
                }
                // visible_period is stored as 1 or 0. The time-window queries do not test it; they
                // compare only the two dates.
                final int _tmp;
                _tmp = value.visible_period ? 1 : 0;
                stmt.bindLong(5, _tmp);
                // The visibility dates are nullable and stored as NULL when absent. The contents
                // queries compare them with now, and an SQL comparison against NULL is never true.
                // A row with either date NULL is therefore never returned by
                // getContentsByContentId or getContentsByLiveStreamId.
                if (value.visible_start_date == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.visible_start_date);
                }
                if (value.visible_end_date == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.visible_end_date);
                }
                final int _tmp_1;
                _tmp_1 = value.is_commentable ? 1 : 0;
                stmt.bindLong(8, _tmp_1);
                if (value.output_html == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.output_html);
                }
                final int _tmp_2;
                _tmp_2 = value.is_viewers ? 1 : 0;
                stmt.bindLong(10, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.delivery_date_enabled ? 1 : 0;
                stmt.bindLong(11, _tmp_3);
                // The delivery dates are nullable like the visibility dates. No query in this
                // class filters on them or on delivery_date_enabled.
                if (value.delivery_start_date == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.delivery_start_date);
                }
                if (value.delivery_end_date == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.delivery_end_date);
                }
                // The main image fills positions 14 to 18, using the same all-NULL rule as the
                // widget image.
                final ImageObject _tmpImage = value.image;
                if (_tmpImage != null) {
                    if (_tmpImage.file == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindString(14, _tmpImage.file);
                    }
                    stmt.bindLong(15, _tmpImage.width);
                    stmt.bindLong(16, _tmpImage.height);
                    if (_tmpImage.mime == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, _tmpImage.mime);
                    }
                    stmt.bindLong(18, _tmpImage.size);
                } else {
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                }
                // before_image fills positions 19 to 23. It is independent of the other two
                // groups, so any mix of present and absent images round-trips.
                final ImageObject _tmpBefore_image = value.before_image;
                if (_tmpBefore_image != null) {
                    if (_tmpBefore_image.file == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, _tmpBefore_image.file);
                    }
                    stmt.bindLong(20, _tmpBefore_image.width);
                    stmt.bindLong(21, _tmpBefore_image.height);
                    if (_tmpBefore_image.mime == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindString(22, _tmpBefore_image.mime);
                    }
                    stmt.bindLong(23, _tmpBefore_image.size);
                } else {
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                }
                // after_image fills the last group, positions 24 to 28. This is why the statement
                // needs exactly 28 placeholders.
                final ImageObject _tmpAfter_image = value.after_image;
                if (_tmpAfter_image != null) {
                    if (_tmpAfter_image.file == null) {
                        stmt.bindNull(24);
                    } else {
                        stmt.bindString(24, _tmpAfter_image.file);
                    }
                    stmt.bindLong(25, _tmpAfter_image.width);
                    stmt.bindLong(26, _tmpAfter_image.height);
                    if (_tmpAfter_image.mime == null) {
                        stmt.bindNull(27);
                    } else {
                        stmt.bindString(27, _tmpAfter_image.mime);
                    }
                    stmt.bindLong(28, _tmpAfter_image.size);
                } else {
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                    stmt.bindNull(28);
                }
            }
        };
        this.__insertionAdapterOfLiveStreamVideoHtmlEntity = new EntityInsertionAdapter<LiveStreamVideoHtmlEntity>(__db) {
            @Override
            public String createQuery() {
                // A null video_html is bound as NULL at position 2, and getVideoHtmlByContentId
                // returns it as null.
                return "INSERT OR REPLACE INTO `live_stream_video_html` (`content_id`,`video_html`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LiveStreamVideoHtmlEntity value) {
                stmt.bindLong(1, value.content_id);
                if (value.video_html == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.video_html);
                }
            }
        };
        this.__deletionAdapterOfLiveStreamWidgetEntity = new EntityDeletionOrUpdateAdapter<LiveStreamWidgetEntity>(__db) {
            @Override
            public String createQuery() {
                // Only the entity's content_id is bound, so any widget object carrying the right
                // id deletes the stored row, whatever its other fields hold.
                return "DELETE FROM `live_stream_widget` WHERE `content_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LiveStreamWidgetEntity value) {
                stmt.bindLong(1, value.content_id);
            }
        };
        this.__deletionAdapterOfLiveStreamListEntity = new EntityDeletionOrUpdateAdapter<LiveStreamListEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `live_stream_list` WHERE `content_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LiveStreamListEntity value) {
                stmt.bindLong(1, value.content_id);
            }
        };
        this.__deletionAdapterOfLiveStreamDetailsEntity = new EntityDeletionOrUpdateAdapter<LiveStreamDetailsEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `live_stream_details` WHERE `content_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LiveStreamDetailsEntity value) {
                stmt.bindLong(1, value.content_id);
            }
        };
        this.__deletionAdapterOfLiveStreamContentsEntity = new EntityDeletionOrUpdateAdapter<LiveStreamContentsEntity>(__db) {
            @Override
            public String createQuery() {
                // Deleting one contents entity removes only the row or rows with its
                // live_stream_id. Sibling rows under the same content_id stay.
                return "DELETE FROM `live_stream_contents` WHERE `live_stream_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LiveStreamContentsEntity value) {
                stmt.bindLong(1, value.live_stream_id);
            }
        };
        this.__deletionAdapterOfLiveStreamVideoHtmlEntity = new EntityDeletionOrUpdateAdapter<LiveStreamVideoHtmlEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `live_stream_video_html` WHERE `content_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LiveStreamVideoHtmlEntity value) {
                stmt.bindLong(1, value.content_id);
            }
        };
        this.__preparedStmtOfDeleteAllWidget = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause, this empties the table. Running it on an empty table
                // succeeds and changes nothing.
                final String _query = "DELETE FROM live_stream_widget";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllList = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM live_stream_list";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllDetails = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM live_stream_details";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllContents = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM live_stream_contents";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllVideoHtml = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM live_stream_video_html";
                return _query;
            }
        };
    }

    @Override
    public void insert(final LiveStreamWidgetEntity... items) {
        // Room's check rejects this blocking call when it is made inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // All items in the array share one transaction. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row from this
        // call, so three items either all land or none do.
        __db.beginTransaction();
        try {
            __insertionAdapterOfLiveStreamWidgetEntity.insert(items);
            // The transaction is marked for commit only after the last item is written. Reaching
            // endTransaction without this mark discards the writes.
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so the transaction is closed even on an exception.
            // Leaving it open would hold the database lock for later calls.
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final LiveStreamListEntity... items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Same all-or-nothing pattern as the widget insert, applied to live_stream_list rows.
            __insertionAdapterOfLiveStreamListEntity.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final LiveStreamDetailsEntity... items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Same transactional upsert, over live_stream_details.
            __insertionAdapterOfLiveStreamDetailsEntity.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final LiveStreamContentsEntity... items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each item becomes or replaces one row. Rows already stored for the same content id
            // that are not in this array stay, unless deleteAllContents or delete removes them
            // first.
            __insertionAdapterOfLiveStreamContentsEntity.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final LiveStreamVideoHtmlEntity... items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Same transactional upsert, over live_stream_video_html.
            __insertionAdapterOfLiveStreamVideoHtmlEntity.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final LiveStreamWidgetEntity item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the entity's key into the DELETE and runs it. The affected-row count it
            // returns is dropped, so deleting an entity with no stored row is a silent no-op.
            __deletionAdapterOfLiveStreamWidgetEntity.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final LiveStreamListEntity item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfLiveStreamListEntity.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final LiveStreamDetailsEntity item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfLiveStreamDetailsEntity.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final LiveStreamContentsEntity item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // This delete binds live_stream_id, so passing an entity whose live_stream_id is unset
            // removes whatever row has that id value, not the row its other fields describe.
            __deletionAdapterOfLiveStreamContentsEntity.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final LiveStreamVideoHtmlEntity item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfLiveStreamVideoHtmlEntity.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllWidget() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction starts. Each acquire must be
        // matched by the release in finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWidget.acquire();
        __db.beginTransaction();
        try {
            // The number of deleted rows is ignored, so clearing an already empty table looks the
            // same to the caller.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement is released after endTransaction, and it is released even when the
            // delete throws, so the shared statement is always returned.
            __preparedStmtOfDeleteAllWidget.release(_stmt);
        }
    }

    @Override
    public void deleteAllList() {
        __db.assertNotSuspendingTransaction();
        // Same acquire, run and release order as deleteAllWidget, against live_stream_list.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllList.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllList.release(_stmt);
        }
    }

    @Override
    public void deleteAllDetails() {
        __db.assertNotSuspendingTransaction();
        // Same clear-all pattern, against live_stream_details.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDetails.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllDetails.release(_stmt);
        }
    }

    @Override
    public void deleteAllContents() {
        __db.assertNotSuspendingTransaction();
        // Empties every contents row for every content id in one statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllContents.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllContents.release(_stmt);
        }
    }

    @Override
    public void deleteAllVideoHtml() {
        __db.assertNotSuspendingTransaction();
        // Same clear-all pattern, against live_stream_video_html.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllVideoHtml.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllVideoHtml.release(_stmt);
        }
    }

    @Override
    public LiveStreamWidgetEntity getWidgetByContentId(final int content_id) {
        // Returns at most one widget. If several rows matched, only the first the cursor yields
        // would be used.
        final String _sql = "SELECT * FROM live_stream_widget WHERE content_id=?";
        // Takes a pooled query with room for one argument. It must go back with release once the
        // cursor is closed, as the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, content_id);
        __db.assertNotSuspendingTransaction();
        // The read runs outside any explicit transaction, so it sees whatever each earlier write
        // call has committed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are found by name in the SELECT * result, so their order in the table does
            // not matter. If a name is missing, this throws instead of mapping the wrong column.
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "display_type");
            final int _cursorIndexOfNumberOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_display");
            final int _cursorIndexOfTitleVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "title_visible");
            final int _cursorIndexOfImageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "image_visible");
            final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
            final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
            final LiveStreamWidgetEntity _result;
            // When no row matches, moveToFirst fails and the method returns null instead of an
            // empty entity.
            if(_cursor.moveToFirst()) {
                final ImageObject _tmpImage;
                // An ImageObject is built only when at least one of the five image columns is
                // non-NULL. For example, a stored image with file NULL, width 0, height 0, mime
                // NULL and size 0 still comes back as an object because width is not NULL. All
                // five NULL gives image = null.
                if (! (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize))) {
                    _tmpImage = new ImageObject();
                    if (_cursor.isNull(_cursorIndexOfFile)) {
                        _tmpImage.file = null;
                    } else {
                        _tmpImage.file = _cursor.getString(_cursorIndexOfFile);
                    }
                    // Width, height and size are read with getInt without a null test, unlike file
                    // and mime.
                    _tmpImage.width = _cursor.getInt(_cursorIndexOfWidth);
                    _tmpImage.height = _cursor.getInt(_cursorIndexOfHeight);
                    if (_cursor.isNull(_cursorIndexOfMime)) {
                        _tmpImage.mime = null;
                    } else {
                        _tmpImage.mime = _cursor.getString(_cursorIndexOfMime);
                    }
                    _tmpImage.size = _cursor.getInt(_cursorIndexOfSize);
                }  else  {
                    _tmpImage = null;
                }
                _result = new LiveStreamWidgetEntity();
                _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
                if (_cursor.isNull(_cursorIndexOfDisplayType)) {
                    _result.display_type = null;
                } else {
                    _result.display_type = _cursor.getString(_cursorIndexOfDisplayType);
                }
                _result.number_of_display = _cursor.getInt(_cursorIndexOfNumberOfDisplay);
                final int _tmp;
                // Any non-zero stored value reads as true: 2 gives true and 0 gives false.
                _tmp = _cursor.getInt(_cursorIndexOfTitleVisible);
                _result.title_visible = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfImageVisible);
                _result.image_visible = _tmp_1 != 0;
                // The image is attached last, after it was built from the same row before the
                // entity existed.
                _result.image = _tmpImage;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, and both happen even when mapping
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveStreamListEntity getListByContentId(final int content_id) {
        // Single-row lookup by content id. It returns null when nothing matches.
        final String _sql = "SELECT * FROM live_stream_list WHERE content_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, content_id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfTitleVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "title_visible");
            final int _cursorIndexOfImageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "image_visible");
            final LiveStreamListEntity _result;
            if(_cursor.moveToFirst()) {
                _result = new LiveStreamListEntity();
                _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
                final int _tmp;
                // Both flags decode with != 0, the reverse of the 1/0 encoding in the list
                // insertion adapter.
                _tmp = _cursor.getInt(_cursorIndexOfTitleVisible);
                _result.title_visible = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfImageVisible);
                _result.image_visible = _tmp_1 != 0;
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
    public LiveStreamDetailsEntity getDetailsByContentId(final int content_id) {
        // Returns the details row for the id, or null when none is stored.
        final String _sql = "SELECT * FROM live_stream_details WHERE content_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, content_id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfFirebaseKey = CursorUtil.getColumnIndexOrThrow(_cursor, "firebase_key");
            final LiveStreamDetailsEntity _result;
            if(_cursor.moveToFirst()) {
                _result = new LiveStreamDetailsEntity();
                _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
                // A stored NULL stays null rather than becoming an empty string.
                if (_cursor.isNull(_cursorIndexOfFirebaseKey)) {
                    _result.firebase_key = null;
                } else {
                    _result.firebase_key = _cursor.getString(_cursorIndexOfFirebaseKey);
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
    public List<LiveStreamContentsEntity> getContentsByContentId(final int content_id, final long now) {
        // Returns every contents row for the content id whose visibility window contains now,
        // inclusive at both ends. For example, start 100 and end 200 match now 100, 150 and 200
        // but not 99 or 201. Rows are sorted by priority ascending, then live_stream_id
        // descending: (priority 1, id 5), (1, 9) and (0, 3) come back as ids 3, 9, 5.
        final String _sql = "SELECT * FROM live_stream_contents WHERE content_id=? AND visible_start_date <= ? AND visible_end_date >= ? order by priority asc, live_stream_id desc";
        // Three arguments are needed because now fills both the start and the end comparison.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, content_id);
        _argIndex = 2;
        // The same now value is bound at positions 2 and 3 so both bounds use one instant.
        _statement.bindLong(_argIndex, now);
        _argIndex = 3;
        _statement.bindLong(_argIndex, now);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfLiveStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_stream_id");
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfVisiblePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_period");
            final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
            final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
            final int _cursorIndexOfIsCommentable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_commentable");
            final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
            final int _cursorIndexOfIsViewers = CursorUtil.getColumnIndexOrThrow(_cursor, "is_viewers");
            final int _cursorIndexOfDeliveryDateEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_date_enabled");
            final int _cursorIndexOfDeliveryStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_start_date");
            final int _cursorIndexOfDeliveryEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_end_date");
            final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
            final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
            final int _cursorIndexOfFile_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "before_image_file");
            final int _cursorIndexOfWidth_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "before_image_width");
            final int _cursorIndexOfHeight_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "before_image_height");
            final int _cursorIndexOfMime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "before_image_mime");
            final int _cursorIndexOfSize_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "before_image_size");
            final int _cursorIndexOfFile_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "after_image_file");
            final int _cursorIndexOfWidth_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "after_image_width");
            final int _cursorIndexOfHeight_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "after_image_height");
            final int _cursorIndexOfMime_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "after_image_mime");
            final int _cursorIndexOfSize_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "after_image_size");
            // The list is sized to the row count up front. When nothing matches, an empty list is
            // returned, never null.
            final List<LiveStreamContentsEntity> _result = new ArrayList<LiveStreamContentsEntity>(_cursor.getCount());
            // moveToNext starts before the first row, so the loop visits each result row once and
            // keeps the SQL order.
            while(_cursor.moveToNext()) {
                final LiveStreamContentsEntity _item;
                final ImageObject _tmpImage;
                // The main image follows the same rule as in the widget reader: it is null only
                // when all five columns are NULL.
                if (! (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize))) {
                    _tmpImage = new ImageObject();
                    if (_cursor.isNull(_cursorIndexOfFile)) {
                        _tmpImage.file = null;
                    } else {
                        _tmpImage.file = _cursor.getString(_cursorIndexOfFile);
                    }
                    _tmpImage.width = _cursor.getInt(_cursorIndexOfWidth);
                    _tmpImage.height = _cursor.getInt(_cursorIndexOfHeight);
                    if (_cursor.isNull(_cursorIndexOfMime)) {
                        _tmpImage.mime = null;
                    } else {
                        _tmpImage.mime = _cursor.getString(_cursorIndexOfMime);
                    }
                    _tmpImage.size = _cursor.getInt(_cursorIndexOfSize);
                }  else  {
                    _tmpImage = null;
                }
                final ImageObject _tmpBefore_image;
                // before_image is rebuilt from its own five columns. It can be present while the
                // main image is null.
                if (! (_cursor.isNull(_cursorIndexOfFile_1) && _cursor.isNull(_cursorIndexOfWidth_1) && _cursor.isNull(_cursorIndexOfHeight_1) && _cursor.isNull(_cursorIndexOfMime_1) && _cursor.isNull(_cursorIndexOfSize_1))) {
                    _tmpBefore_image = new ImageObject();
                    if (_cursor.isNull(_cursorIndexOfFile_1)) {
                        _tmpBefore_image.file = null;
                    } else {
                        _tmpBefore_image.file = _cursor.getString(_cursorIndexOfFile_1);
                    }
                    _tmpBefore_image.width = _cursor.getInt(_cursorIndexOfWidth_1);
                    _tmpBefore_image.height = _cursor.getInt(_cursorIndexOfHeight_1);
                    if (_cursor.isNull(_cursorIndexOfMime_1)) {
                        _tmpBefore_image.mime = null;
                    } else {
                        _tmpBefore_image.mime = _cursor.getString(_cursorIndexOfMime_1);
                    }
                    _tmpBefore_image.size = _cursor.getInt(_cursorIndexOfSize_1);
                }  else  {
                    _tmpBefore_image = null;
                }
                final ImageObject _tmpAfter_image;
                // after_image uses the third column group with the same all-NULL test.
                if (! (_cursor.isNull(_cursorIndexOfFile_2) && _cursor.isNull(_cursorIndexOfWidth_2) && _cursor.isNull(_cursorIndexOfHeight_2) && _cursor.isNull(_cursorIndexOfMime_2) && _cursor.isNull(_cursorIndexOfSize_2))) {
                    _tmpAfter_image = new ImageObject();
                    if (_cursor.isNull(_cursorIndexOfFile_2)) {
                        _tmpAfter_image.file = null;
                    } else {
                        _tmpAfter_image.file = _cursor.getString(_cursorIndexOfFile_2);
                    }
                    _tmpAfter_image.width = _cursor.getInt(_cursorIndexOfWidth_2);
                    _tmpAfter_image.height = _cursor.getInt(_cursorIndexOfHeight_2);
                    if (_cursor.isNull(_cursorIndexOfMime_2)) {
                        _tmpAfter_image.mime = null;
                    } else {
                        _tmpAfter_image.mime = _cursor.getString(_cursorIndexOfMime_2);
                    }
                    _tmpAfter_image.size = _cursor.getInt(_cursorIndexOfSize_2);
                }  else  {
                    _tmpAfter_image = null;
                }
                _item = new LiveStreamContentsEntity();
                _item.live_stream_id = _cursor.getInt(_cursorIndexOfLiveStreamId);
                _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
                _item.priority = _cursor.getInt(_cursorIndexOfPriority);
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(_cursorIndexOfTitle);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfVisiblePeriod);
                _item.visible_period = _tmp != 0;
                // The dates stay null rather than 0 when stored NULL, so callers can tell an
                // absent date from a stored 0.
                if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
                    _item.visible_start_date = null;
                } else {
                    _item.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
                }
                if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
                    _item.visible_end_date = null;
                } else {
                    _item.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
                }
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsCommentable);
                _item.is_commentable = _tmp_1 != 0;
                if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
                    _item.output_html = null;
                } else {
                    _item.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
                }
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsViewers);
                _item.is_viewers = _tmp_2 != 0;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfDeliveryDateEnabled);
                _item.delivery_date_enabled = _tmp_3 != 0;
                if (_cursor.isNull(_cursorIndexOfDeliveryStartDate)) {
                    _item.delivery_start_date = null;
                } else {
                    _item.delivery_start_date = _cursor.getLong(_cursorIndexOfDeliveryStartDate);
                }
                if (_cursor.isNull(_cursorIndexOfDeliveryEndDate)) {
                    _item.delivery_end_date = null;
                } else {
                    _item.delivery_end_date = _cursor.getLong(_cursorIndexOfDeliveryEndDate);
                }
                _item.image = _tmpImage;
                _item.before_image = _tmpBefore_image;
                _item.after_image = _tmpAfter_image;
                // Rows are appended in cursor order, so the list keeps the priority and id
                // ordering from the SQL.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<LiveStreamContentsEntity> getContentsByContentId(final int content_id, final long now,
            final int limit) {
        // Same filter and order as the two-argument overload, then cut to limit rows after
        // sorting. On the example above, limit 2 yields ids 3 and 9. In SQLite a negative LIMIT
        // means no limit, and 0 returns an empty list.
        final String _sql = "SELECT * FROM live_stream_contents WHERE content_id=? AND visible_start_date <= ? AND visible_end_date >= ? order by priority asc, live_stream_id desc limit ?";
        // Four arguments: the id, now twice, and the limit.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, content_id);
        _argIndex = 2;
        _statement.bindLong(_argIndex, now);
        _argIndex = 3;
        _statement.bindLong(_argIndex, now);
        _argIndex = 4;
        // The limit is bound last, matching the position of the final placeholder after the ORDER
        // BY.
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfLiveStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_stream_id");
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfVisiblePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_period");
            final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
            final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
            final int _cursorIndexOfIsCommentable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_commentable");
            final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
            final int _cursorIndexOfIsViewers = CursorUtil.getColumnIndexOrThrow(_cursor, "is_viewers");
            final int _cursorIndexOfDeliveryDateEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_date_enabled");
            final int _cursorIndexOfDeliveryStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_start_date");
            final int _cursorIndexOfDeliveryEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_end_date");
            final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
            final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
            final int _cursorIndexOfFile_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "before_image_file");
            final int _cursorIndexOfWidth_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "before_image_width");
            final int _cursorIndexOfHeight_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "before_image_height");
            final int _cursorIndexOfMime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "before_image_mime");
            final int _cursorIndexOfSize_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "before_image_size");
            final int _cursorIndexOfFile_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "after_image_file");
            final int _cursorIndexOfWidth_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "after_image_width");
            final int _cursorIndexOfHeight_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "after_image_height");
            final int _cursorIndexOfMime_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "after_image_mime");
            final int _cursorIndexOfSize_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "after_image_size");
            // The list is sized to the already limited row count, so it never holds more than
            // limit entries when limit is positive.
            final List<LiveStreamContentsEntity> _result = new ArrayList<LiveStreamContentsEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final LiveStreamContentsEntity _item;
                final ImageObject _tmpImage;
                if (! (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize))) {
                    _tmpImage = new ImageObject();
                    if (_cursor.isNull(_cursorIndexOfFile)) {
                        _tmpImage.file = null;
                    } else {
                        _tmpImage.file = _cursor.getString(_cursorIndexOfFile);
                    }
                    _tmpImage.width = _cursor.getInt(_cursorIndexOfWidth);
                    _tmpImage.height = _cursor.getInt(_cursorIndexOfHeight);
                    if (_cursor.isNull(_cursorIndexOfMime)) {
                        _tmpImage.mime = null;
                    } else {
                        _tmpImage.mime = _cursor.getString(_cursorIndexOfMime);
                    }
                    _tmpImage.size = _cursor.getInt(_cursorIndexOfSize);
                }  else  {
                    _tmpImage = null;
                }
                final ImageObject _tmpBefore_image;
                if (! (_cursor.isNull(_cursorIndexOfFile_1) && _cursor.isNull(_cursorIndexOfWidth_1) && _cursor.isNull(_cursorIndexOfHeight_1) && _cursor.isNull(_cursorIndexOfMime_1) && _cursor.isNull(_cursorIndexOfSize_1))) {
                    _tmpBefore_image = new ImageObject();
                    if (_cursor.isNull(_cursorIndexOfFile_1)) {
                        _tmpBefore_image.file = null;
                    } else {
                        _tmpBefore_image.file = _cursor.getString(_cursorIndexOfFile_1);
                    }
                    _tmpBefore_image.width = _cursor.getInt(_cursorIndexOfWidth_1);
                    _tmpBefore_image.height = _cursor.getInt(_cursorIndexOfHeight_1);
                    if (_cursor.isNull(_cursorIndexOfMime_1)) {
                        _tmpBefore_image.mime = null;
                    } else {
                        _tmpBefore_image.mime = _cursor.getString(_cursorIndexOfMime_1);
                    }
                    _tmpBefore_image.size = _cursor.getInt(_cursorIndexOfSize_1);
                }  else  {
                    _tmpBefore_image = null;
                }
                final ImageObject _tmpAfter_image;
                if (! (_cursor.isNull(_cursorIndexOfFile_2) && _cursor.isNull(_cursorIndexOfWidth_2) && _cursor.isNull(_cursorIndexOfHeight_2) && _cursor.isNull(_cursorIndexOfMime_2) && _cursor.isNull(_cursorIndexOfSize_2))) {
                    _tmpAfter_image = new ImageObject();
                    if (_cursor.isNull(_cursorIndexOfFile_2)) {
                        _tmpAfter_image.file = null;
                    } else {
                        _tmpAfter_image.file = _cursor.getString(_cursorIndexOfFile_2);
                    }
                    _tmpAfter_image.width = _cursor.getInt(_cursorIndexOfWidth_2);
                    _tmpAfter_image.height = _cursor.getInt(_cursorIndexOfHeight_2);
                    if (_cursor.isNull(_cursorIndexOfMime_2)) {
                        _tmpAfter_image.mime = null;
                    } else {
                        _tmpAfter_image.mime = _cursor.getString(_cursorIndexOfMime_2);
                    }
                    _tmpAfter_image.size = _cursor.getInt(_cursorIndexOfSize_2);
                }  else  {
                    _tmpAfter_image = null;
                }
                _item = new LiveStreamContentsEntity();
                _item.live_stream_id = _cursor.getInt(_cursorIndexOfLiveStreamId);
                _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
                _item.priority = _cursor.getInt(_cursorIndexOfPriority);
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(_cursorIndexOfTitle);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfVisiblePeriod);
                _item.visible_period = _tmp != 0;
                if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
                    _item.visible_start_date = null;
                } else {
                    _item.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
                }
                if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
                    _item.visible_end_date = null;
                } else {
                    _item.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
                }
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsCommentable);
                _item.is_commentable = _tmp_1 != 0;
                if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
                    _item.output_html = null;
                } else {
                    _item.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
                }
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsViewers);
                _item.is_viewers = _tmp_2 != 0;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfDeliveryDateEnabled);
                _item.delivery_date_enabled = _tmp_3 != 0;
                if (_cursor.isNull(_cursorIndexOfDeliveryStartDate)) {
                    _item.delivery_start_date = null;
                } else {
                    _item.delivery_start_date = _cursor.getLong(_cursorIndexOfDeliveryStartDate);
                }
                if (_cursor.isNull(_cursorIndexOfDeliveryEndDate)) {
                    _item.delivery_end_date = null;
                } else {
                    _item.delivery_end_date = _cursor.getLong(_cursorIndexOfDeliveryEndDate);
                }
                _item.image = _tmpImage;
                _item.before_image = _tmpBefore_image;
                _item.after_image = _tmpAfter_image;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveStreamContentsEntity getContentsByLiveStreamId(final int live_stream_id,
            final long now) {
        // Looks up by live_stream_id under the same inclusive window. It returns null both when no
        // row has that id and when the row exists but now falls outside its dates or either date
        // is NULL.
        final String _sql = "SELECT * FROM live_stream_contents WHERE live_stream_id=? AND visible_start_date <= ? AND visible_end_date >= ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, live_stream_id);
        _argIndex = 2;
        _statement.bindLong(_argIndex, now);
        _argIndex = 3;
        _statement.bindLong(_argIndex, now);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfLiveStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_stream_id");
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfVisiblePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_period");
            final int _cursorIndexOfVisibleStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_start_date");
            final int _cursorIndexOfVisibleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_end_date");
            final int _cursorIndexOfIsCommentable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_commentable");
            final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
            final int _cursorIndexOfIsViewers = CursorUtil.getColumnIndexOrThrow(_cursor, "is_viewers");
            final int _cursorIndexOfDeliveryDateEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_date_enabled");
            final int _cursorIndexOfDeliveryStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_start_date");
            final int _cursorIndexOfDeliveryEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_end_date");
            final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
            final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
            final int _cursorIndexOfFile_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "before_image_file");
            final int _cursorIndexOfWidth_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "before_image_width");
            final int _cursorIndexOfHeight_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "before_image_height");
            final int _cursorIndexOfMime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "before_image_mime");
            final int _cursorIndexOfSize_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "before_image_size");
            final int _cursorIndexOfFile_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "after_image_file");
            final int _cursorIndexOfWidth_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "after_image_width");
            final int _cursorIndexOfHeight_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "after_image_height");
            final int _cursorIndexOfMime_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "after_image_mime");
            final int _cursorIndexOfSize_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "after_image_size");
            final LiveStreamContentsEntity _result;
            // The query has no ORDER BY, so if several rows share the id, which one comes first is
            // not fixed by this SQL.
            if(_cursor.moveToFirst()) {
                final ImageObject _tmpImage;
                if (! (_cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMime) && _cursor.isNull(_cursorIndexOfSize))) {
                    _tmpImage = new ImageObject();
                    if (_cursor.isNull(_cursorIndexOfFile)) {
                        _tmpImage.file = null;
                    } else {
                        _tmpImage.file = _cursor.getString(_cursorIndexOfFile);
                    }
                    _tmpImage.width = _cursor.getInt(_cursorIndexOfWidth);
                    _tmpImage.height = _cursor.getInt(_cursorIndexOfHeight);
                    if (_cursor.isNull(_cursorIndexOfMime)) {
                        _tmpImage.mime = null;
                    } else {
                        _tmpImage.mime = _cursor.getString(_cursorIndexOfMime);
                    }
                    _tmpImage.size = _cursor.getInt(_cursorIndexOfSize);
                }  else  {
                    _tmpImage = null;
                }
                final ImageObject _tmpBefore_image;
                if (! (_cursor.isNull(_cursorIndexOfFile_1) && _cursor.isNull(_cursorIndexOfWidth_1) && _cursor.isNull(_cursorIndexOfHeight_1) && _cursor.isNull(_cursorIndexOfMime_1) && _cursor.isNull(_cursorIndexOfSize_1))) {
                    _tmpBefore_image = new ImageObject();
                    if (_cursor.isNull(_cursorIndexOfFile_1)) {
                        _tmpBefore_image.file = null;
                    } else {
                        _tmpBefore_image.file = _cursor.getString(_cursorIndexOfFile_1);
                    }
                    _tmpBefore_image.width = _cursor.getInt(_cursorIndexOfWidth_1);
                    _tmpBefore_image.height = _cursor.getInt(_cursorIndexOfHeight_1);
                    if (_cursor.isNull(_cursorIndexOfMime_1)) {
                        _tmpBefore_image.mime = null;
                    } else {
                        _tmpBefore_image.mime = _cursor.getString(_cursorIndexOfMime_1);
                    }
                    _tmpBefore_image.size = _cursor.getInt(_cursorIndexOfSize_1);
                }  else  {
                    _tmpBefore_image = null;
                }
                final ImageObject _tmpAfter_image;
                if (! (_cursor.isNull(_cursorIndexOfFile_2) && _cursor.isNull(_cursorIndexOfWidth_2) && _cursor.isNull(_cursorIndexOfHeight_2) && _cursor.isNull(_cursorIndexOfMime_2) && _cursor.isNull(_cursorIndexOfSize_2))) {
                    _tmpAfter_image = new ImageObject();
                    if (_cursor.isNull(_cursorIndexOfFile_2)) {
                        _tmpAfter_image.file = null;
                    } else {
                        _tmpAfter_image.file = _cursor.getString(_cursorIndexOfFile_2);
                    }
                    _tmpAfter_image.width = _cursor.getInt(_cursorIndexOfWidth_2);
                    _tmpAfter_image.height = _cursor.getInt(_cursorIndexOfHeight_2);
                    if (_cursor.isNull(_cursorIndexOfMime_2)) {
                        _tmpAfter_image.mime = null;
                    } else {
                        _tmpAfter_image.mime = _cursor.getString(_cursorIndexOfMime_2);
                    }
                    _tmpAfter_image.size = _cursor.getInt(_cursorIndexOfSize_2);
                }  else  {
                    _tmpAfter_image = null;
                }
                // The entity is filled exactly as in the list readers, so the same NULL-to-null
                // and != 0 rules apply to the single result.
                _result = new LiveStreamContentsEntity();
                _result.live_stream_id = _cursor.getInt(_cursorIndexOfLiveStreamId);
                _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
                _result.priority = _cursor.getInt(_cursorIndexOfPriority);
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _result.title = null;
                } else {
                    _result.title = _cursor.getString(_cursorIndexOfTitle);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfVisiblePeriod);
                _result.visible_period = _tmp != 0;
                if (_cursor.isNull(_cursorIndexOfVisibleStartDate)) {
                    _result.visible_start_date = null;
                } else {
                    _result.visible_start_date = _cursor.getLong(_cursorIndexOfVisibleStartDate);
                }
                if (_cursor.isNull(_cursorIndexOfVisibleEndDate)) {
                    _result.visible_end_date = null;
                } else {
                    _result.visible_end_date = _cursor.getLong(_cursorIndexOfVisibleEndDate);
                }
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsCommentable);
                _result.is_commentable = _tmp_1 != 0;
                if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
                    _result.output_html = null;
                } else {
                    _result.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
                }
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsViewers);
                _result.is_viewers = _tmp_2 != 0;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfDeliveryDateEnabled);
                _result.delivery_date_enabled = _tmp_3 != 0;
                if (_cursor.isNull(_cursorIndexOfDeliveryStartDate)) {
                    _result.delivery_start_date = null;
                } else {
                    _result.delivery_start_date = _cursor.getLong(_cursorIndexOfDeliveryStartDate);
                }
                if (_cursor.isNull(_cursorIndexOfDeliveryEndDate)) {
                    _result.delivery_end_date = null;
                } else {
                    _result.delivery_end_date = _cursor.getLong(_cursorIndexOfDeliveryEndDate);
                }
                _result.image = _tmpImage;
                _result.before_image = _tmpBefore_image;
                _result.after_image = _tmpAfter_image;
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
    public LiveStreamVideoHtmlEntity getVideoHtmlByContentId(final int content_id) {
        // Returns the stored HTML row for the id, or null when none exists.
        final String _sql = "SELECT * FROM live_stream_video_html WHERE content_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, content_id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfVideoHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "video_html");
            final LiveStreamVideoHtmlEntity _result;
            if(_cursor.moveToFirst()) {
                _result = new LiveStreamVideoHtmlEntity();
                _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
                // NULL HTML stays null, matching how the insertion adapter binds a null
                // video_html.
                if (_cursor.isNull(_cursorIndexOfVideoHtml)) {
                    _result.video_html = null;
                } else {
                    _result.video_html = _cursor.getString(_cursorIndexOfVideoHtml);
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

    public static List<Class<?>> getRequiredConverters() {
        // No type converters are listed. Every field is bound and read directly in this class as a
        // number, text or 1/0 flag, and the image groups are flattened by hand.
        return Collections.emptyList();
    }
}
