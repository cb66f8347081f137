/*
 * Stores and reads event categories and their links to content items in a Room-managed SQLite
 * database, and counts visible booths per category. Writes go through insertion and deletion
 * adapters or shared statements, all built once in the constructor, and each write call runs in
 * its own transaction. Reads build a RoomSQLiteQuery, run it through DBUtil.query, map each cursor
 * row into CategoryEntity, CountEntity or TagCountModel objects, and close the cursor and release
 * the statement in a finally block. Booth counts keep only booths whose visibility window contains
 * now, inclusive at both ends, so now is bound to two placeholders. Every database method asserts
 * it is not running inside a suspending transaction before it touches the database.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.CategoryEntity;
import jp.co.calsazo.eventos.db.event.entity.CategoryRefEntity;
import jp.co.calsazo.eventos.db.event.entity.CountEntity;
import jp.co.calsazo.eventos.model.event.TagCountModel;

public final class CategoryDao_Impl implements CategoryDao {
  /**
   * Database handle shared by every adapter and query in this class; all transactions begin and
   * end on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CategoryEntity> __insertionAdapterOfCategoryEntity;

  private final EntityInsertionAdapter<CategoryRefEntity> __insertionAdapterOfCategoryRefEntity;

  private final EntityDeletionOrUpdateAdapter<CategoryEntity> __deletionAdapterOfCategoryEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRef;

  /**
   * Builds each adapter and shared statement once, so later calls reuse their SQL instead of
   * rebuilding it for every write.
   */
  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryEntity = new EntityInsertionAdapter<CategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing unique key overwrites that row
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `category` (`category_id`,`priority`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryEntity value) {
        stmt.bindLong(1, value.category_id);
        stmt.bindLong(2, value.priority);
        // A missing items object and an items object with a null name both store NULL, so after a
        // round trip through getAll either case comes back with items set to null.
        if (value.items != null) {
          if (value.items.name == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.items.name);
          }
        } else {
          stmt.bindNull(3);
        }
      }
    };
    this.__insertionAdapterOfCategoryRefEntity = new EntityInsertionAdapter<CategoryRefEntity>(__db) {
      @Override
      public String createQuery() {
        // Link rows tie one category to one detail within one content item; duplicates are
        // replaced, as in the category insert.
        return "INSERT OR REPLACE INTO `category_ref` (`content_id`,`detail_id`,`category_id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryRefEntity value) {
        stmt.bindLong(1, value.content_id);
        stmt.bindLong(2, value.detail_id);
        stmt.bindLong(3, value.category_id);
      }
    };
    // Deletion matches on category_id alone, so priority and name in the passed entity have no
    // effect on which row is removed.
    this.__deletionAdapterOfCategoryEntity = new EntityDeletionOrUpdateAdapter<CategoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `category` WHERE `category_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryEntity value) {
        stmt.bindLong(1, value.category_id);
      }
    };
    // Shared statement for clearing the whole category table; acquire and release hand the same
    // compiled statement to successive callers.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM category";
        return _query;
      }
    };
    // Clears every category link; it does not touch the category table, so deleteAll and
    // deleteAllRef are separate calls.
    this.__preparedStmtOfDeleteAllRef = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM category_ref";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CategoryEntity... categories) {
    __db.assertNotSuspendingTransaction();
    // Every entity in the varargs array is inserted inside one transaction, so if any insert
    // throws, endTransaction runs without the success flag and none of the rows are kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryEntity.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRef(final CategoryRefEntity... ref) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // Same all-or-nothing transaction rule as insert, applied to link rows.
    try {
      __insertionAdapterOfCategoryRefEntity.insert(ref);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CategoryEntity category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE once for the given entity; a category_id with no matching row
      // changes nothing and does not throw.
      __deletionAdapterOfCategoryEntity.handle(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally block after
    // endTransaction, so it is returned to the shared pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release must follow endTransaction; if it were skipped, the shared statement would stay
      // held by this call.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteAllRef() {
    __db.assertNotSuspendingTransaction();
    // Follows the same acquire, transaction and release order as deleteAll.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRef.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRef.release(_stmt);
    }
  }

  @Override
  public List<CategoryEntity> getAll() {
    final String _sql = "SELECT * FROM category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is closed and the pooled query is released in the finally block, even when a
    // column lookup throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once per query; a result set missing any of these
      // columns throws before any row is read.
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // The list is sized to the row count up front; an empty table yields an empty list, never
      // null.
      final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryEntity _item;
        final CategoryEntity.Items _tmpItems;
        // A NULL name makes items null rather than an Items holding null, which reverses the
        // binding rule in the insert adapter.
        if (!(_cursor.isNull(_cursorIndexOfName))) {
          _tmpItems = new CategoryEntity.Items();
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpItems.name = null;
          } else {
            _tmpItems.name = _cursor.getString(_cursorIndexOfName);
          }
        } else {
          _tmpItems = null;
        }
        _item = new CategoryEntity();
        _item.category_id = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        _item.items = _tmpItems;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CategoryEntity getByCategoryId(final int category_id) {
    final String _sql = "SELECT * FROM category WHERE category_id=?";
    // One placeholder, bound to the requested id before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, category_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final CategoryEntity _result;
      // Only the first row is read; when no category has this id the method returns null.
      if(_cursor.moveToFirst()) {
        final CategoryEntity.Items _tmpItems;
        if (!(_cursor.isNull(_cursorIndexOfName))) {
          _tmpItems = new CategoryEntity.Items();
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpItems.name = null;
          } else {
            _tmpItems.name = _cursor.getString(_cursorIndexOfName);
          }
        } else {
          _tmpItems = null;
        }
        _result = new CategoryEntity();
        _result.category_id = _cursor.getInt(_cursorIndexOfCategoryId);
        _result.priority = _cursor.getInt(_cursorIndexOfPriority);
        _result.items = _tmpItems;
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
  public TagCountModel getAllCountByIds(final int division_id, final int content_id, final long now) {
    // An aggregate with no GROUP BY gives exactly one row even when nothing matches, so the result
    // carries count 0 rather than being null; id and name are returned as SQL NULL.
    final String _sql = "SELECT null id, null name, count(*) count FROM booth_contents bc"
            + " LEFT JOIN division_ref dr "
            + "    ON dr.content_id=bc.content_id AND dr.detail_id = bc.booth_id"
            + " WHERE bc.content_id=? "
            + " AND dr.division_id=? "
            + "  AND bc.visible_start_date <=? "
            + "  AND bc.visible_end_date >=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Values are bound in placeholder order: content id, division id, then now twice for the start
    // and end bounds. Example: start 100, end 200 and now 200 still counts the booth.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, division_id);
    _argIndex = 3;
    _statement.bindLong(_argIndex, now);
    _argIndex = 4;
    _statement.bindLong(_argIndex, now);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final TagCountModel _result;
      // The result is read by column position (0 id, 1 name, 2 count), not by name, so the column
      // order in the SELECT must not change.
      if(_cursor.moveToFirst()) {
        _result = new TagCountModel();
        _result.id = _cursor.getInt(0);
        if (_cursor.isNull(1)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(1);
        }
        _result.count = _cursor.getInt(2);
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
  public TagCountModel getAllCountByIds(final int content_id, final long now) {
    // Same count as the division overload, but without the division_ref join, so booths are
    // counted whatever their division.
    final String _sql = "SELECT null id, null name, count(*) count FROM booth_contents bc"
            + " WHERE bc.content_id=? "
            + "  AND bc.visible_start_date <=? "
            + "  AND bc.visible_end_date >=? ";
    // Three placeholders: content id, then now for both sides of the visibility window.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, now);
    _argIndex = 3;
    _statement.bindLong(_argIndex, now);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final TagCountModel _result;
      if(_cursor.moveToFirst()) {
        _result = new TagCountModel();
        _result.id = _cursor.getInt(0);
        if (_cursor.isNull(1)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(1);
        }
        _result.count = _cursor.getInt(2);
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
  public List<CountEntity> getCountByIds(final int division_id, final int content_id,
                                         final int[] category_ids, final long now) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Although the joins are LEFT, the WHERE conditions on cr, bc and dr need non-null values, so
    // a category with no matching visible booth in this division gives no row instead of a zero
    // count.
    _stringBuilder.append("SELECT c.category_id id,c.name name, COUNT(bc.booth_id) num FROM category c");
    _stringBuilder.append(" LEFT JOIN category_ref cr ");
    _stringBuilder.append("    ON cr.category_id = c.category_id");
    _stringBuilder.append(" LEFT JOIN booth_contents bc ");
    _stringBuilder.append("    ON bc.booth_id = cr.detail_id AND cr.content_id = bc.content_id");
    _stringBuilder.append(" LEFT JOIN division_ref dr ");
    _stringBuilder.append("    ON dr.content_id=bc.content_id AND dr.detail_id = bc.booth_id");
    _stringBuilder.append(" WHERE cr.category_id IN (");
    // A null category_ids array throws here; an empty one writes no placeholders inside the IN
    // list.
    final int _inputSize = category_ids.length;
    // Writes one "?" per category id, comma-separated, so the IN list and the bind loop below stay
    // the same length.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    _stringBuilder.append(" AND dr.division_id=");
    _stringBuilder.append("?");
    _stringBuilder.append("   AND bc.content_id=");
    _stringBuilder.append("?");
    _stringBuilder.append("   AND bc.visible_start_date <=");
    _stringBuilder.append("?");
    _stringBuilder.append("   AND bc.visible_end_date >=");
    _stringBuilder.append("?");
    // Grouping by the category id alias gives one row per category, and rows come back in
    // ascending priority.
    _stringBuilder.append(" GROUP BY id ORDER BY c.priority asc");
    final String _sql = _stringBuilder.toString();
    // Example: category_ids {4, 7} gives 2 + 4 = 6 arguments; the ids take positions 1 and 2,
    // division 3, content 4, and now 5 and 6.
    final int _argCount = 1 + _inputSize + 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : category_ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // After the loop, the fixed arguments are placed directly after the ids, at an offset of the
    // array length.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, division_id);
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 3 + _inputSize;
    _statement.bindLong(_argIndex, now);
    _argIndex = 4 + _inputSize;
    _statement.bindLong(_argIndex, now);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each row maps to a CountEntity by position, with the SQL alias num read as count from
      // column 2.
      final List<CountEntity> _result = new ArrayList<CountEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CountEntity _item_1;
        _item_1 = new CountEntity();
        _item_1.id = _cursor.getInt(0);
        if (_cursor.isNull(1)) {
          _item_1.name = null;
        } else {
          _item_1.name = _cursor.getString(1);
        }
        _item_1.count = _cursor.getInt(2);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CountEntity> getCountByIds(final int content_id, final int[] category_ids, final long now) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same per-category count as the division overload, without the division_ref join or its
    // placeholder.
    _stringBuilder.append("SELECT c.category_id id,c.name name, COUNT(bc.booth_id) num FROM category c");
    _stringBuilder.append(" LEFT JOIN category_ref cr ");
    _stringBuilder.append("    ON cr.category_id = c.category_id");
    _stringBuilder.append(" LEFT JOIN booth_contents bc ");
    _stringBuilder.append("    ON bc.booth_id = cr.detail_id AND cr.content_id = bc.content_id");
    _stringBuilder.append(" WHERE cr.category_id IN (");
    final int _inputSize = category_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("   AND bc.content_id=");
    _stringBuilder.append("?");
    _stringBuilder.append("   AND bc.visible_start_date <=");
    _stringBuilder.append("?");
    _stringBuilder.append("   AND bc.visible_end_date >=");
    _stringBuilder.append("?");
    _stringBuilder.append(" GROUP BY id ORDER BY c.priority asc");
    final String _sql = _stringBuilder.toString();
    // Example: category_ids {4, 7} gives 5 arguments; ids at 1 and 2, content id at 3, now at 4
    // and 5.
    final int _argCount = _inputSize + 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : category_ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Positions resume at one past the last id, matching the order of placeholders in the built
    // SQL.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, now);
    _argIndex = 3 + _inputSize;
    _statement.bindLong(_argIndex, now);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CountEntity> _result = new ArrayList<CountEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CountEntity _item_1;
        _item_1 = new CountEntity();
        _item_1.id = _cursor.getInt(0);
        if (_cursor.isNull(1)) {
          _item_1.name = null;
        } else {
          _item_1.name = _cursor.getString(1);
        }
        // Count comes from column 2 by position; if the SELECT list changes, these indexes must
        // change with it.
        _item_1.count = _cursor.getInt(2);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CategoryEntity> getCategoryById(final int detailId, final int contentId) {
    // The inner join returns one category row for each link row that matches the detail and
    // content pair, with no ORDER BY, so the order is whatever SQLite produces.
    final String _sql = "SELECT category.* FROM category " +
            "INNER JOIN category_ref ON category.category_id = category_ref.category_id " +
            "WHERE category_ref.detail_id = ? and category_ref.content_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // detailId fills the first placeholder and contentId the second, which is the reverse of the
    // parameter names in the SQL text order of the other queries.
    _statement.bindLong(_argIndex, detailId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryEntity _item;
        final CategoryEntity.Items _tmpItems;
        if (!(_cursor.isNull(_cursorIndexOfName))) {
          _tmpItems = new CategoryEntity.Items();
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpItems.name = null;
          } else {
            _tmpItems.name = _cursor.getString(_cursorIndexOfName);
          }
        } else {
          _tmpItems = null;
        }
        _item = new CategoryEntity();
        _item.category_id = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        _item.items = _tmpItems;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CategoryEntity> getCategoryByLiveMap(final int live_map_content_id, final long now) {
    // EXISTS returns each category at most once, however many booth spots match, and LIMIT 1 stops
    // the subquery at its first match. A category qualifies only if one of its linked booths is
    // visible now and is placed as a 'Booth' spot on the given live map.
    final String _sql = "SELECT category.* FROM category WHERE exists (" +
            "    SELECT 1 FROM category_ref" +
            "    INNER JOIN booth_contents" +
            "        ON category_ref.detail_id = booth_contents.booth_id" +
            "        AND category_ref.content_id = booth_contents.content_id" +
            "   INNER JOIN live_map_spot" +
            "        ON live_map_spot.connection_id = booth_contents.booth_id" +
            "    WHERE" +
            "        category.category_id = category_ref.category_id" +
            "        AND live_map_spot.content_id = ?" +
            "        AND live_map_spot.type = 'Booth'" +
            "        AND live_map_spot.connection_id IS NOT NULL" +
            "        AND booth_contents.visible_start_date <= ?" +
            "        AND booth_contents.visible_end_date >= ?" +
            "    LIMIT 1 " +
            ") ORDER BY category.priority ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The live map content id is bound first, then now twice for the visibility bounds, in the
    // order the placeholders appear in the subquery.
    _statement.bindLong(_argIndex, live_map_content_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, now);
    _argIndex = 3;
    _statement.bindLong(_argIndex, now);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // Rows come back in ascending priority; a live map with no qualifying booths yields an empty
      // list.
      final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryEntity _item;
        final CategoryEntity.Items _tmpItems;
        if (!(_cursor.isNull(_cursorIndexOfName))) {
          _tmpItems = new CategoryEntity.Items();
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpItems.name = null;
          } else {
            _tmpItems.name = _cursor.getString(_cursorIndexOfName);
          }
        } else {
          _tmpItems = null;
        }
        _item = new CategoryEntity();
        _item.category_id = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        _item.items = _tmpItems;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because no column in these queries needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
