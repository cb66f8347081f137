/*
 * Writes and reads one row of account and password label and placeholder text in the
 * share_account_setting table through Room. insert passes an entity to a reusable insertion
 * adapter inside a transaction. get maps at most one row back onto a new entity. The two methods
 * share only the database handle given to the constructor.
 */
package jp.co.calsazo.eventos.db.base.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ShareAccountSettingEntity;

@SuppressWarnings("unchecked")
public final class ShareAccountSettingDao_ContentsDatabase_Impl implements ShareAccountSettingDao {
  private final RoomDatabase db;

  /**
   * This adapter is built once in the constructor and reused by every insert, which fills its
   * statement through bind.
   */
  private final EntityInsertionAdapter<ShareAccountSettingEntity> __insertionAdapterOfShareAccountSettingEntity;

  public ShareAccountSettingDao_ContentsDatabase_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfShareAccountSettingEntity = new EntityInsertionAdapter<ShareAccountSettingEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a clash on a primary or unique key deletes the old row and writes
        // this one, instead of failing.
        return "INSERT OR REPLACE INTO `share_account_setting` (`id`,`user_account_label`,`user_account_placeholder`,`user_password_label`,`user_password_placeholder`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShareAccountSettingEntity value) {
        // Positions 1 to 5 follow the column list in createQuery, so a change to one side must be
        // matched on the other.
        stmt.bindLong(1, value.id);
        // Each nullable text field is bound as SQL NULL explicitly, because bindString does not
        // accept null.
        if (value.user_account_label == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.user_account_label);
        }
        if (value.user_account_placeholder == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.user_account_placeholder);
        }
        if (value.user_password_label == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.user_password_label);
        }
        if (value.user_password_placeholder == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.user_password_placeholder);
        }
      }
    };
  }

  @Override
  public void insert(final ShareAccountSettingEntity entity) {
    this.db.assertNotSuspendingTransaction();
    // If the adapter throws, the call to setTransactionSuccessful is skipped, so endTransaction in
    // the finally block rolls the write back.
    this.db.beginTransaction();
    try {
      this.__insertionAdapterOfShareAccountSettingEntity.insert(entity);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public ShareAccountSettingEntity get() {
    // There is no ORDER BY, so when the table holds several rows the one returned is whichever
    // SQLite yields first.
    final String _sql = "SELECT * FROM share_account_setting LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order from SELECT * does not matter, and a
      // missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserAccountLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "user_account_label");
      final int _cursorIndexOfUserAccountPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "user_account_placeholder");
      final int _cursorIndexOfUserPasswordLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "user_password_label");
      final int _cursorIndexOfUserPasswordPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "user_password_placeholder");
      final ShareAccountSettingEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new ShareAccountSettingEntity();
        // The id is bound as a long on insert but read back here as an int.
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfUserAccountLabel)) {
          _result.user_account_label = null;
        } else {
          _result.user_account_label = _cursor.getString(_cursorIndexOfUserAccountLabel);
        }
        if (_cursor.isNull(_cursorIndexOfUserAccountPlaceholder)) {
          _result.user_account_placeholder = null;
        } else {
          _result.user_account_placeholder = _cursor.getString(_cursorIndexOfUserAccountPlaceholder);
        }
        if (_cursor.isNull(_cursorIndexOfUserPasswordLabel)) {
          _result.user_password_label = null;
        } else {
          _result.user_password_label = _cursor.getString(_cursorIndexOfUserPasswordLabel);
        }
        if (_cursor.isNull(_cursorIndexOfUserPasswordPlaceholder)) {
          _result.user_password_placeholder = null;
        } else {
          _result.user_password_placeholder = _cursor.getString(_cursorIndexOfUserPasswordPlaceholder);
        }
      } else {
        // An empty table yields null, not an entity with default fields.
        _result = null;
      }
      return _result;
    } finally {
      // This runs even if mapping throws, so the cursor is always closed and the pooled query
      // released.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps to an int or a String.
    return Collections.emptyList();
  }
}
