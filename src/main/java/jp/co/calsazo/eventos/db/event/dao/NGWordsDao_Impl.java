/*
 * Keeps the NG word list in the ng_word table. Words are added in batches, the whole table can be
 * cleared at once, and the full list can be read back. The insert statement wraps the id in
 * nullif, so an entity whose id is 0 is written with NULL for the id column, while any other id is
 * written as given under replace-on-conflict. Reads construct each entity from its word and then
 * assign the id taken from the row.
 */
package jp.co.calsazo.eventos.db.event.dao;

import android.database.Cursor;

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

import jp.co.calsazo.eventos.db.event.entity.NGWordsEntity;

@SuppressWarnings("unchecked")
public final class NGWordsDao_Impl implements NGWordsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NGWordsEntity> __insertionAdapterOfNGWordsEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NGWordsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNGWordsEntity = new EntityInsertionAdapter<NGWordsEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) passes NULL instead of a bound 0: id 0 becomes NULL, and id 5 stays 5.
        return "INSERT OR REPLACE INTO `ng_word` (`id`,`word`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NGWordsEntity value) {
        // The id is bound even when it is 0; the conversion happens in the SQL, not here.
        stmt.bindLong(1, value.id);
        if (value.word == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.word);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ng_word";
        return _query;
      }
    };
  }

  @Override
  public void insertWord(final NGWordsEntity... word) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNGWordsEntity.insert(word);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared DELETE is returned
    // even if it fails.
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
  public List<NGWordsEntity> getListWord() {
    // No ORDER BY, so words come back in SQLite's order; an empty table yields an empty list.
    final String _sql = "SELECT * FROM ng_word";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final List<NGWordsEntity> _result = new ArrayList<NGWordsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NGWordsEntity _item;
        final String _tmpWord;
        // The word has to be read before the entity exists, because the entity is built through a
        // constructor that takes the word.
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item = new NGWordsEntity(_tmpWord);
        // The id is assigned from the row only after construction.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * An empty list means no type converters are required, since the id is an int and the word is a
   * string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
