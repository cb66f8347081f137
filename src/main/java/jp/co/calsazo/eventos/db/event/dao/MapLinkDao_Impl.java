/*
 * Reads and writes two Room tables, map_link_contents and map_link_base, for the MapLinkDao
 * interface. The constructor builds one insert adapter, one delete adapter and one shared
 * delete-all statement per table, all tied to the same RoomDatabase. Each write method wraps its
 * statement in a transaction. Each read method acquires a pooled RoomSQLiteQuery, binds its
 * arguments, maps cursor rows into entities, and closes the cursor and releases the query in a
 * finally block. Every public operation first calls assertNotSuspendingTransaction, so none of
 * them may be called from inside a suspending transaction.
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

import jp.co.calsazo.eventos.db.event.entity.MapLinkBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.MapLinkContentsEntity;

/**
 * Holds no mutable state beyond the database handle and the statement helpers created once in the
 * constructor, so a single instance serves every call.
 */
@SuppressWarnings("unchecked")
public final class MapLinkDao_Impl implements MapLinkDao {
  /**
   * Every adapter and shared statement below is built against this same database, so all
   * transactions opened here run on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MapLinkContentsEntity> __insertionAdapterOfMapLinkContentsEntity;

  private final EntityInsertionAdapter<MapLinkBaseEntity> __insertionAdapterOfMapLinkBaseEntity;

  private final EntityDeletionOrUpdateAdapter<MapLinkContentsEntity> __deletionAdapterOfMapLinkContentsEntity;

  private final EntityDeletionOrUpdateAdapter<MapLinkBaseEntity> __deletionAdapterOfMapLinkBaseEntity;

  /**
   * A reusable statement for clearing map_link_base; deleteAllBase takes it with acquire and must
   * hand it back with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBase;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MapLinkDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Maps a MapLinkContentsEntity to ten columns: five scalar fields, then the five fields of its
    // nested items object, flattened in a fixed order.
    this.__insertionAdapterOfMapLinkContentsEntity = new EntityInsertionAdapter<MapLinkContentsEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row whose key conflicts overwrite the existing row rather than
        // fail. nullif turns a pk_id of 0 into NULL, which lets SQLite choose the key when pk_id
        // is the integer primary key.
        return "INSERT OR REPLACE INTO `map_link_contents` (`pk_id`,`content_id`,`map_link_contents_id`,`is_visible`,`priority`,`zoom`,`title`,`bearing`,`latitude`,`longitude`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapLinkContentsEntity value) {
        // The bind indexes 1 to 10 must follow the column order in the query above; shifting one
        // would write values into the wrong columns.
        stmt.bindLong(1, value.pk_id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.map_link_contents_id);
        stmt.bindLong(4, value.is_visible);
        stmt.bindLong(5, value.priority);
        // A null items object writes NULL into all five item columns. The readers treat that
        // all-NULL pattern as "no items", so a null items value survives a save and reload as
        // null.
        if (value.items != null) {
          stmt.bindDouble(6, value.items.zoom);
          // A title can be null on its own while the other item fields are set. Such a row still
          // reads back with a non-null items object, because zoom and the other numeric columns
          // are not NULL.
          if (value.items.title == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, value.items.title);
          }
          stmt.bindDouble(8, value.items.bearing);
          stmt.bindDouble(9, value.items.latitude);
          stmt.bindDouble(10, value.items.longitude);
        } else {
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
      }
    };
    this.__insertionAdapterOfMapLinkBaseEntity = new EntityInsertionAdapter<MapLinkBaseEntity>(__db) {
      @Override
      public String createQuery() {
        // Only content_id and content are written. A second insert whose key conflicts with a
        // stored row replaces that row.
        return "INSERT OR REPLACE INTO `map_link_base` (`content_id`,`content`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapLinkBaseEntity value) {
        stmt.bindLong(1, value.content_id);
        // A null content is stored as SQL NULL, and getBase maps it back to null.
        if (value.content == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.content);
        }
      }
    };
    // Deletion matches on pk_id alone, so the other fields of the passed entity are ignored; an
    // entity whose pk_id matches no row deletes nothing.
    this.__deletionAdapterOfMapLinkContentsEntity = new EntityDeletionOrUpdateAdapter<MapLinkContentsEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `map_link_contents` WHERE `pk_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapLinkContentsEntity value) {
        stmt.bindLong(1, value.pk_id);
      }
    };
    // Deletes by content_id only; the content text of the passed entity plays no part in the
    // match.
    this.__deletionAdapterOfMapLinkBaseEntity = new EntityDeletionOrUpdateAdapter<MapLinkBaseEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `map_link_base` WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapLinkBaseEntity value) {
        stmt.bindLong(1, value.content_id);
      }
    };
    // Shared statements compile their SQL once and are reused across calls through acquire and
    // release, rather than being rebuilt on every call.
    this.__preparedStmtOfDeleteAllBase = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM map_link_base";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM map_link_contents";
        return _query;
      }
    };
  }

  /**
   * All entities in the varargs array are inserted inside one transaction, so an exception on any
   * of them rolls back the whole batch. An empty array opens and commits a transaction that writes
   * nothing.
   */
  @Override
  public void insert(final MapLinkContentsEntity... map_link_contents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMapLinkContentsEntity.insert(map_link_contents);
      // endTransaction commits only if this flag was set first. An exception thrown before this
      // line skips it, and the finally block then rolls the transaction back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBase(final MapLinkBaseEntity... map_link_base) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMapLinkBaseEntity.insert(map_link_base);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the single row whose pk_id equals the entity's pk_id; a missing row is not an error.
   */
  @Override
  public void delete(final MapLinkContentsEntity map_link_contents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMapLinkContentsEntity.handle(map_link_contents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overloads delete for base entities, removing the row with the matching content_id inside its
   * own transaction.
   */
  @Override
  public void delete(final MapLinkBaseEntity map_link_base) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMapLinkBaseEntity.handle(map_link_base);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears every row of map_link_base. It leaves map_link_contents untouched, which has its own
   * deleteAll.
   */
  @Override
  public void deleteAllBase() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in the finally block
    // after endTransaction. That order returns it to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBase.acquire();
    __db.beginTransaction();
    try {
      // The statement has no WHERE clause, so it removes every row of its table.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllBase.release(_stmt);
    }
  }

  /**
   * Clears every row of map_link_contents and leaves map_link_base as it is.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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

  /**
   * Returns every map_link_contents row in whatever order SQLite yields, since the query has no
   * ORDER BY. An empty table gives an empty list, never null.
   */
  @Override
  public List<MapLinkContentsEntity> getAll() {
    final String _sql = "SELECT * FROM map_link_contents";
    // The second argument is the number of bind parameters. This query has none, and the pooled
    // object goes back to the pool through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query instead of once per row. A missing
      // column throws here before any row is read.
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfMapLinkContentsId = CursorUtil.getColumnIndexOrThrow(_cursor, "map_link_contents_id");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "bearing");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      // The list is presized to the cursor's row count, so adding one entity per row does not
      // regrow it.
      final List<MapLinkContentsEntity> _result = new ArrayList<MapLinkContentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MapLinkContentsEntity.Items _tmpItems;
        // Items is left null only when all five item columns are NULL; one non-NULL column is
        // enough to build it. For example, a row with title "A" and the four numeric columns NULL
        // yields a non-null Items.
        if (((_cursor.isNull(_cursorIndexOfZoom)) && (_cursor.isNull(_cursorIndexOfTitle)) && (_cursor.isNull(_cursorIndexOfBearing)) && (_cursor.isNull(_cursorIndexOfLatitude)) && (_cursor.isNull(_cursorIndexOfLongitude)))) {
          _tmpItems = null;
        } else {
          _tmpItems = new MapLinkContentsEntity.Items();
          _tmpItems.zoom = _cursor.getFloat(_cursorIndexOfZoom);
          // The title is null-checked because it is the only object-typed item field. The numeric
          // fields are read straight with getFloat.
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpItems.title = null;
          } else {
            _tmpItems.title = _cursor.getString(_cursorIndexOfTitle);
          }
          _tmpItems.bearing = _cursor.getFloat(_cursorIndexOfBearing);
          _tmpItems.latitude = _cursor.getFloat(_cursorIndexOfLatitude);
          _tmpItems.longitude = _cursor.getFloat(_cursorIndexOfLongitude);
        }
        final MapLinkContentsEntity _item;
        _item = new MapLinkContentsEntity();
        _item.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.map_link_contents_id = _cursor.getInt(_cursorIndexOfMapLinkContentsId);
        _item.is_visible = _cursor.getInt(_cursorIndexOfIsVisible);
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        // The Items object assembled above is attached last, after the scalar columns are copied
        // from the same row.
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
   * Returns contents rows for one content that are linked to the given division through
   * division_ref, ordered by priority from lowest to highest.
   */
  @Override
  public List<MapLinkContentsEntity> getByContentIdAndDivisionId(final int content_id,
      final int division_id) {
    // A contents row is matched when division_ref has the same content_id and a detail_id equal to
    // its map_link_contents_id. Because the join is inner, a contents row appears once for each
    // matching division_ref row.
    final String _sql = "SELECT mlc.* FROM map_link_contents mlc INNER JOIN division_ref dr ON mlc.content_id = dr.content_id AND mlc.map_link_contents_id = dr.detail_id WHERE mlc.content_id=? AND dr.division_id=? ORDER BY mlc.priority ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The bind indexes are 1-based and follow the placeholder order: 1 is mlc.content_id and 2 is
    // dr.division_id.
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, division_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only mlc.* is selected, so these column names resolve to map_link_contents columns and
      // never clash with division_ref columns.
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfMapLinkContentsId = CursorUtil.getColumnIndexOrThrow(_cursor, "map_link_contents_id");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "bearing");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final List<MapLinkContentsEntity> _result = new ArrayList<MapLinkContentsEntity>(_cursor.getCount());
      // Builds the same entities as getAll does, one per joined row, including the same all-NULL
      // rule for the nested items.
      while(_cursor.moveToNext()) {
        final MapLinkContentsEntity.Items _tmpItems;
        if (((_cursor.isNull(_cursorIndexOfZoom)) && (_cursor.isNull(_cursorIndexOfTitle)) && (_cursor.isNull(_cursorIndexOfBearing)) && (_cursor.isNull(_cursorIndexOfLatitude)) && (_cursor.isNull(_cursorIndexOfLongitude)))) {
          _tmpItems = null;
        } else {
          _tmpItems = new MapLinkContentsEntity.Items();
          _tmpItems.zoom = _cursor.getFloat(_cursorIndexOfZoom);
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpItems.title = null;
          } else {
            _tmpItems.title = _cursor.getString(_cursorIndexOfTitle);
          }
          _tmpItems.bearing = _cursor.getFloat(_cursorIndexOfBearing);
          _tmpItems.latitude = _cursor.getFloat(_cursorIndexOfLatitude);
          _tmpItems.longitude = _cursor.getFloat(_cursorIndexOfLongitude);
        }
        final MapLinkContentsEntity _item;
        _item = new MapLinkContentsEntity();
        _item.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.map_link_contents_id = _cursor.getInt(_cursorIndexOfMapLinkContentsId);
        _item.is_visible = _cursor.getInt(_cursorIndexOfIsVisible);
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
   * Returns all contents rows for one content_id in ascending priority order. Rows sharing a
   * priority have no defined order among themselves.
   */
  @Override
  public List<MapLinkContentsEntity> getByContentId(final int content_id) {
    final String _sql = "SELECT * FROM map_link_contents WHERE content_id=? ORDER BY priority ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Index 1 binds the single placeholder in the WHERE clause.
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfMapLinkContentsId = CursorUtil.getColumnIndexOrThrow(_cursor, "map_link_contents_id");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "bearing");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final List<MapLinkContentsEntity> _result = new ArrayList<MapLinkContentsEntity>(_cursor.getCount());
      // Row mapping is identical to getAll: five scalar columns copied as ints, plus items built
      // unless all five item columns are NULL.
      while(_cursor.moveToNext()) {
        final MapLinkContentsEntity.Items _tmpItems;
        if (((_cursor.isNull(_cursorIndexOfZoom)) && (_cursor.isNull(_cursorIndexOfTitle)) && (_cursor.isNull(_cursorIndexOfBearing)) && (_cursor.isNull(_cursorIndexOfLatitude)) && (_cursor.isNull(_cursorIndexOfLongitude)))) {
          _tmpItems = null;
        } else {
          _tmpItems = new MapLinkContentsEntity.Items();
          _tmpItems.zoom = _cursor.getFloat(_cursorIndexOfZoom);
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpItems.title = null;
          } else {
            _tmpItems.title = _cursor.getString(_cursorIndexOfTitle);
          }
          _tmpItems.bearing = _cursor.getFloat(_cursorIndexOfBearing);
          _tmpItems.latitude = _cursor.getFloat(_cursorIndexOfLatitude);
          _tmpItems.longitude = _cursor.getFloat(_cursorIndexOfLongitude);
        }
        final MapLinkContentsEntity _item;
        _item = new MapLinkContentsEntity();
        _item.pk_id = _cursor.getInt(_cursorIndexOfPkId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.map_link_contents_id = _cursor.getInt(_cursorIndexOfMapLinkContentsId);
        _item.is_visible = _cursor.getInt(_cursorIndexOfIsVisible);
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
   * Looks up the base row for one content_id and returns null when no row matches.
   */
  @Override
  public MapLinkBaseEntity getBase(final int content_id) {
    final String _sql = "SELECT * FROM map_link_base WHERE content_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final MapLinkBaseEntity _result;
      // moveToFirst reads only the first row. If several rows matched, the rest would be ignored,
      // and an empty result falls through to null.
      if(_cursor.moveToFirst()) {
        _result = new MapLinkBaseEntity();
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _result.content = null;
        } else {
          _result.content = _cursor.getString(_cursorIndexOfContent);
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

  /**
   * Returns an empty list because every column here maps to a primitive or a String, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
