/*
 * Keeps portal menu entries and their child entries in two tables, portal_menu_list and
 * portal_menu_child_list, through the given RoomDatabase. Child rows carry a parent_id alongside
 * content_id, and getChildByParentId selects children by matching both ids. Inserts replace
 * conflicting rows, and each varargs batch commits or rolls back as a whole. The two tables are
 * cleared by separate methods, so a full reset needs both deleteAllMenu and deleteAllChild. Reads
 * map cursor columns by name into new entity objects and return lists that are empty rather than
 * null when nothing matches.
 */
package jp.co.calsazo.eventos.db.portal.dao;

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

import jp.co.calsazo.eventos.db.portal.entity.PortalMenuChildListEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalMenuListEntity;

@SuppressWarnings("unchecked")
public final class PortalMenuDao_Impl implements PortalMenuDao {
  /**
   * Database shared by both insertion adapters, both delete statements and all queries; it also
   * provides the transactions.
   */
  private final RoomDatabase __db;

  /**
   * Writes top-level menu rows, overwriting any row that conflicts on a constraint such as a
   * repeated key.
   */
  private final EntityInsertionAdapter<PortalMenuListEntity> __insertionAdapterOfPortalMenuListEntity;

  /**
   * Writes child rows in the same replace-on-conflict way, into their own table.
   */
  private final EntityInsertionAdapter<PortalMenuChildListEntity> __insertionAdapterOfPortalMenuChildListEntity;

  /**
   * Shared DELETE-all statement for the top-level table; it must be acquired and released around
   * each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMenu;

  /**
   * Shared DELETE-all statement for the child table only; top-level rows are unaffected.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllChild;

  public PortalMenuDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPortalMenuListEntity = new EntityInsertionAdapter<PortalMenuListEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes placeholder indexes 1 to 3 used by bind below.
        return "INSERT OR REPLACE INTO `portal_menu_list` (`content_id`,`content`,`list_order`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalMenuListEntity value) {
        stmt.bindLong(1, value.content_id);
        // A null content is stored as SQL NULL and read back as null.
        if (value.content == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.content);
        }
        stmt.bindLong(3, value.list_order);
      }
    };
    this.__insertionAdapterOfPortalMenuChildListEntity = new EntityInsertionAdapter<PortalMenuChildListEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `portal_menu_child_list` (`content_id`,`parent_id`,`content`,`list_order`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalMenuChildListEntity value) {
        stmt.bindLong(1, value.content_id);
        // parent_id links the child to a parent entry and is one of the two values
        // getChildByParentId filters on.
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
        final String _query = "DELETE FROM portal_menu_list";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllChild = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM portal_menu_child_list";
        return _query;
      }
    };
  }

  @Override
  public void insertList(final PortalMenuListEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every array element is inserted in one transaction, so a failure partway through rolls
      // back the whole batch.
      __insertionAdapterOfPortalMenuListEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertChildList(final PortalMenuChildListEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Children are committed separately from top-level rows; inserting both kinds atomically
      // would need a transaction around both calls.
      __insertionAdapterOfPortalMenuChildListEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllMenu() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMenu.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction in finally, so the shared statement is returned even when
      // the delete fails.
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
  public List<PortalMenuListEntity> getMenuById(final int content_id) {
    // Rows come back in ascending list_order; an id with no rows gives an empty list.
    final String _sql = "SELECT * FROM portal_menu_list WHERE content_id=? ORDER BY list_order";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfListOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "list_order");
      // The list is presized to the cursor row count to avoid growing while rows are added.
      final List<PortalMenuListEntity> _result = new ArrayList<PortalMenuListEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PortalMenuListEntity _item;
        _item = new PortalMenuListEntity();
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
  public List<PortalMenuListEntity> getMenu() {
    // The query has no ORDER BY, so SQL does not fix the row order, unlike getMenuById.
    final String _sql = "SELECT * FROM portal_menu_list";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfListOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "list_order");
      final List<PortalMenuListEntity> _result = new ArrayList<PortalMenuListEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PortalMenuListEntity _item;
        _item = new PortalMenuListEntity();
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
  public List<PortalMenuChildListEntity> getChildByParentId(final int content_id,
      final int parent_id) {
    // A row is returned only when both ids match, for example content_id 5 and parent_id 2.
    // Results are sorted by list_order.
    final String _sql = "SELECT * FROM portal_menu_child_list WHERE content_id=? AND parent_id=? ORDER BY list_order";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Placeholders are bound in SQL order: content_id first, then parent_id.
    _statement.bindLong(1, content_id);
    _statement.bindLong(2, parent_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfListOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "list_order");
      final List<PortalMenuChildListEntity> _result = new ArrayList<PortalMenuChildListEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PortalMenuChildListEntity _item;
        _item = new PortalMenuChildListEntity();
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
   * Returns an empty list because every column here maps to an int or a String, so no type
   * converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
