/*
 * Stores and reads the force_update table of a Room database, mapping rows to ForceUpdateEntity
 * with an integer key, a version number, a store URL and a message. The constructor builds an
 * insert adapter, a delete-by-key adapter and a shared clear-table statement. insert, delete and
 * deleteAll each run these inside a transaction on __db. get reads only the first row of the
 * table, so it serves as a single-record lookup.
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

import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ForceUpdateEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ForceUpdateDao_ContentsDatabase_Impl implements ForceUpdateDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ForceUpdateEntity> __insertionAdapterOfForceUpdateEntity;

    private final EntityDeletionOrUpdateAdapter<ForceUpdateEntity> __deletionAdapterOfForceUpdateEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ForceUpdateDao_ContentsDatabase_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfForceUpdateEntity = new EntityInsertionAdapter<ForceUpdateEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a pk_id of 0 into NULL, so an entity whose key was left at 0
                // does not write key 0. For example, pk_id 0 stores NULL and the column's own rule
                // decides the key, while pk_id 7 stores 7. OR REPLACE overwrites a row with the
                // same key.
                return "INSERT OR REPLACE INTO `force_update` (`pk_id`,`android_version_id`,`android_store_url`,`message`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ForceUpdateEntity value) {
                stmt.bindLong(1, value.pk_id);
                stmt.bindLong(2, value.android_version_id);
                if (value.android_store_url == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.android_store_url);
                }
                // The field is named messages but binds to the column message; get maps it back
                // the same way.
                if (value.messages == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.messages);
                }
            }
        };
        this.__deletionAdapterOfForceUpdateEntity = new EntityDeletionOrUpdateAdapter<ForceUpdateEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `force_update` WHERE `pk_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ForceUpdateEntity value) {
                // Deletes by pk_id only, so an entity still holding 0 matches a row only if one
                // has key 0.
                stmt.bindLong(1, value.pk_id);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM force_update";
                return _query;
            }
        };
    }

    @Override
    public void insert(final ForceUpdateEntity... entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All entities are written in one transaction. If any of them fails, endTransaction
            // runs without setTransactionSuccessful and rolls back the whole call.
            __insertionAdapterOfForceUpdateEntity.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final ForceUpdateEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfForceUpdateEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after endTransaction, so the
        // shared statement is returned even when the delete throws.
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
    public ForceUpdateEntity get() {
        // LIMIT 1 has no ORDER BY, so when several rows exist SQLite decides which one comes back;
        // only a one-row table gives a fixed answer.
        final String _sql = "SELECT * FROM force_update LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
            final int _cursorIndexOfAndroidVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "android_version_id");
            final int _cursorIndexOfAndroidStoreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "android_store_url");
            // The message column is read into the messages field.
            final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final ForceUpdateEntity _result;
            if(_cursor.moveToFirst()) {
                _result = new ForceUpdateEntity();
                _result.pk_id = _cursor.getInt(_cursorIndexOfPkId);
                _result.android_version_id = _cursor.getInt(_cursorIndexOfAndroidVersionId);
                if (_cursor.isNull(_cursorIndexOfAndroidStoreUrl)) {
                    _result.android_store_url = null;
                } else {
                    _result.android_store_url = _cursor.getString(_cursorIndexOfAndroidStoreUrl);
                }
                if (_cursor.isNull(_cursorIndexOfMessages)) {
                    _result.messages = null;
                } else {
                    _result.messages = _cursor.getString(_cursorIndexOfMessages);
                }
            } else {
                // An empty table gives null.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Empty, because every column maps directly to int or String and needs no type converter.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
