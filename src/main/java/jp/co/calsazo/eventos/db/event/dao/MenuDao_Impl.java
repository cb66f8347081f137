/*
 * Manages two menu tables. menu_list holds entries with a content id, text and list_order;
 * menu_child_list holds the same plus a parent_id. Each table has its own INSERT OR REPLACE
 * adapter and its own shared DELETE statement that empties it outright, and every write call runs
 * in its own transaction. Reads map cursor columns by name into MenuListEntity or
 * MenuChildListEntity, sorting by list_order where the query says so. The two tables are inserted
 * into and cleared separately, and no method here checks that a child's parent_id matches an
 * existing menu_list row.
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

import jp.co.calsazo.eventos.db.event.entity.MenuChildListEntity;
import jp.co.calsazo.eventos.db.event.entity.MenuListEntity;

@SuppressWarnings("unchecked")
public final class MenuDao_Impl implements MenuDao {
  /**
   * Every query and write in this class goes through this handle and its transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Writes menu_list rows; an entry that clashes on a unique or primary key replaces the stored
   * one.
   */
  private final EntityInsertionAdapter<MenuListEntity> __insertionAdapterOfMenuListEntity;

  /**
   * Writes menu_child_list rows under the same replace-on-conflict rule.
   */
  private final EntityInsertionAdapter<MenuChildListEntity> __insertionAdapterOfMenuChildListEntity;

  /**
   * A compiled DELETE that is reused across calls. Callers acquire it, and must release it after
   * use so the shared instance becomes available again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMenu;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllChild;

  public MenuDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMenuListEntity = new EntityInsertionAdapter<MenuListEntity>(__db) {
      @Override
      public String createQuery() {
        // The three placeholders follow the column list, and bind() fills them in the same order.
        return "INSERT OR REPLACE INTO `menu_list` (`content_id`,`content`,`list_order`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuListEntity value) {
        stmt.bindLong(1, value.content_id);
        // content is the only nullable value. A null string is stored as SQL NULL, not as an empty
        // string.
        if (value.content == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.content);
        }
        stmt.bindLong(3, value.list_order);
      }
    };
    this.__insertionAdapterOfMenuChildListEntity = new EntityInsertionAdapter<MenuChildListEntity>(__db) {
      @Override
      public String createQuery() {
        // Same scheme as menu_list, with parent_id added at position 2.
        return "INSERT OR REPLACE INTO `menu_child_list` (`content_id`,`parent_id`,`content`,`list_order`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuChildListEntity value) {
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.parent_id);
        if (value.content == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.content);
        }
        stmt.bindLong(4, value.list_order);
      }
    };
    this.__preparedStmtOfDeleteAllMenu = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of menu_list is removed; menu_child_list is left
        // untouched.
        final String _query = "DELETE FROM menu_list";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllChild = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This clears only the child table; parent rows stay.
        final String _query = "DELETE FROM menu_child_list";
        return _query;
      }
    };
  }

  @Override
  public void insertList(final MenuListEntity... menuLists) {
    __db.assertNotSuspendingTransaction();
    // All entries in one call commit together, or none do if any insert throws.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMenuListEntity.insert(menuLists);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertChildList(final MenuChildListEntity... menuChildLists) {
    __db.assertNotSuspendingTransaction();
    // The children batch also commits or rolls back as a whole, independent of any parent insert.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMenuChildListEntity.insert(menuChildLists);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllMenu() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released in finally after it
    // ends, so it is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMenu.acquire();
    __db.beginTransaction();
    try {
      // The count of removed rows that executeUpdateDelete returns is discarded; emptying an
      // already empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllMenu.release(_stmt);
    }
  }

  @Override
  public void deleteAllChild() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllChild.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllChild.release(_stmt);
    }
  }

  @Override
  public List<MenuListEntity> getMenuById(int content_id) {
    // Filters by content id and sorts by list_order ascending. Rows with equal list_order have no
    // further defined order. No match gives an empty list.
    final String _sql = "SELECT * FROM menu_list WHERE content_id=? ORDER BY list_order";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    // The cursor is neither copied nor cancellable, and the finally block below closes it together
    // with the pooled statement.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfListOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "list_order");
      // The capacity is preset from the row count, avoiding regrowth while rows are added.
      final List<MenuListEntity> _result = new ArrayList<MenuListEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MenuListEntity _item;
        _item = new MenuListEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        // The null check keeps a NULL content as null rather than turning it into a string.
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        _item.list_order = _cursor.getInt(_cursorIndexOfListOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MenuListEntity> getMenuList() {
    // Unlike getMenuById, this query has no filter and no ORDER BY. It returns every menu_list row
    // in whatever order SQLite produces, so callers needing list_order order must sort.
    final String _sql = "SELECT * FROM menu_list ";
    // No argument slots are reserved, because nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfListOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "list_order");
      final List<MenuListEntity> _result = new ArrayList<MenuListEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MenuListEntity _item;
        _item = new MenuListEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        _item.list_order = _cursor.getInt(_cursorIndexOfListOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MenuChildListEntity> getChildByParentId(int content_id, int parent_id) {
    // Both ids must match. For example, content_id 3 with parent_id 10 returns only the children
    // of parent 10 within content 3, ascending by list_order.
    final String _sql = "SELECT * FROM menu_child_list WHERE content_id=? AND parent_id=? ORDER BY list_order";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    // Binding is positional: content_id fills the first ? and parent_id the second. Swapping them
    // would silently query the wrong rows.
    _argIndex = 2;
    _statement.bindLong(_argIndex, parent_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfListOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "list_order");
      final List<MenuChildListEntity> _result = new ArrayList<MenuChildListEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MenuChildListEntity _item;
        _item = new MenuChildListEntity();
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.parent_id = _cursor.getInt(_cursorIndexOfParentId);
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        _item.list_order = _cursor.getInt(_cursorIndexOfListOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * An empty list means no type converters are needed, since the fields are ints and strings.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
