/*
 * Keeps a category tree for booths, and the links between booths and categories, through Room. Two
 * insertion adapters write booth_category rows and booth_category_ref link rows with INSERT OR
 * REPLACE. insert and insertRef each run one adapter in its own transaction. Three queries read
 * categories back: the top level of a content's tree, the children of one parent, and the
 * categories linked to a booth by joining through the ref table. Each query maps rows with the
 * same five-column layout into new BoothCategoryEntity objects, then closes its cursor and
 * releases its statement in a finally block.
 */
package jp.co.calsazo.eventos.db.event.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.BoothCategoryEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothCategoryRefEntity;

public final class BoothCategoryDao_Impl implements BoothCategoryDao {
  private final RoomDatabase __db;

  /**
   * Writes booth_category rows. parent_booth_category_id may be null, and a null parent is what
   * getRootByContentId treats as a top-level category.
   */
  private final EntityInsertionAdapter<BoothCategoryEntity> __insertionAdapterOfBoothCategoryEntity;

  /**
   * Writes link rows, each tying one booth to one category within a content.
   */
  private final EntityInsertionAdapter<BoothCategoryRefEntity> __insertionAdapterOfBoothCategoryRefEntity;

  public BoothCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBoothCategoryEntity = new EntityInsertionAdapter<BoothCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows that clash on a key are replaced by the new values, so sending a category again
        // updates its title, parent and priority.
        return "INSERT OR REPLACE INTO `booth_category` (`content_id`,`id`,`parent_booth_category_id`,`title`,`priority`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BoothCategoryEntity value) {
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.id);
        // A null parent is stored as SQL NULL, which the IS NULL test in getRootByContentId
        // matches.
        if (value.parent_booth_category_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.parent_booth_category_id);
        }
        if (value.title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.title);
        }
        stmt.bindLong(5, value.priority);
      }
    };
    this.__insertionAdapterOfBoothCategoryRefEntity = new EntityInsertionAdapter<BoothCategoryRefEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL before the insert. A ref built with id 0 is
        // written with a NULL id, while id 5 is written as 5.
        return "INSERT OR REPLACE INTO `booth_category_ref` (`id`,`content_id`,`booth_id`,`booth_category_id`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BoothCategoryRefEntity value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.booth_id);
        stmt.bindLong(4, value.booth_category_id);
      }
    };
  }

  @Override
  public void insert(final BoothCategoryEntity... booth_categories) {
    __db.assertNotSuspendingTransaction();
    // Each call is its own transaction: all the categories commit together, or none do if one
    // insert throws.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBoothCategoryEntity.insert(booth_categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRef(final BoothCategoryRefEntity... ref) {
    __db.assertNotSuspendingTransaction();
    // Links commit separately from categories. Calling insert and then insertRef uses two
    // transactions, so a failure in the second leaves the categories stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBoothCategoryRefEntity.insert(ref);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BoothCategoryEntity> getRootByContentId(final int content_id) {
    // Top-level categories are those with a NULL parent, and IS NULL is required because = NULL
    // matches nothing. Rows come back in ascending priority: priorities 3, 1, 2 are returned as 1,
    // 2, 3.
    final String _sql = "SELECT * FROM booth_category WHERE content_id=? AND parent_booth_category_id is null ORDER BY priority";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentBoothCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_booth_category_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      // The list is presized to the row count so it does not grow while rows are added.
      final List<BoothCategoryEntity> _result = new ArrayList<BoothCategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BoothCategoryEntity _item;
        _item = new BoothCategoryEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfParentBoothCategoryId)) {
          _item.parent_booth_category_id = null;
        } else {
          _item.parent_booth_category_id = _cursor.getInt(_cursorIndexOfParentBoothCategoryId);
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BoothCategoryEntity> getByContentIdAndParentId(final int content_id,
      final Integer parent_booth_category_id) {
    // Returns the children of one parent within a content, sorted by ascending priority.
    final String _sql = "SELECT * FROM booth_category WHERE content_id=? AND parent_booth_category_id=? ORDER BY priority";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    // A null parent is bound as NULL. In SQL, parent_booth_category_id = NULL is never true, so
    // passing null returns an empty list; root categories come from getRootByContentId instead.
    if (parent_booth_category_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, parent_booth_category_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentBoothCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_booth_category_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final List<BoothCategoryEntity> _result = new ArrayList<BoothCategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BoothCategoryEntity _item;
        _item = new BoothCategoryEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfParentBoothCategoryId)) {
          _item.parent_booth_category_id = null;
        } else {
          _item.parent_booth_category_id = _cursor.getInt(_cursorIndexOfParentBoothCategoryId);
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BoothCategoryEntity> getCategoryById(final int booth_id, final int content_Id) {
    // Joins through booth_category_ref to get every category linked to the booth in that content.
    // Rows follow the ref ids, so categories appear in the order of their link ids, and a category
    // linked twice appears twice.
    final String _sql = "SELECT booth_category.* FROM booth_category INNER JOIN booth_category_ref ON booth_category.id = booth_category_ref.booth_category_id WHERE booth_category_ref.booth_id = ? and booth_category_ref.content_id = ? ORDER BY booth_category_ref.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, booth_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, content_Id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // booth_category.* yields only booth_category columns, so the id and content_id found here
      // belong to the category, not to the ref row.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentBoothCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_booth_category_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final List<BoothCategoryEntity> _result = new ArrayList<BoothCategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BoothCategoryEntity _item;
        _item = new BoothCategoryEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfParentBoothCategoryId)) {
          _item.parent_booth_category_id = null;
        } else {
          _item.parent_booth_category_id = _cursor.getInt(_cursorIndexOfParentBoothCategoryId);
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        _result.add(_item);
      }
      // A booth with no links yields an empty list, not null.
      return _result;
    } finally {
      // Runs even if mapping throws, so the pooled query is always returned.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * All columns map directly to numbers or Strings, so no type converters are listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
