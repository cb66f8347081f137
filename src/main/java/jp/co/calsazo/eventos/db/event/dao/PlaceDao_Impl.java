/*
 * Stores and reads place rows through a RoomDatabase, mapping each PlaceEntity to a flat
 * six-column table. Writes use prebuilt statements (insert-or-replace, delete by place_id,
 * delete-all), each run in a transaction that commits only if no exception escapes. The three
 * reads share one row mapping. schedule_ids round-trips through IntegerItemsConverter as a single
 * text column. The nested Items object is flattened into the name column on write and rebuilt from
 * it on read. Cursors are closed and queries released in finally blocks.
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

import jp.co.calsazo.eventos.common.typeconverters.IntegerItemsConverter;
import jp.co.calsazo.eventos.db.event.entity.PlaceEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlaceDao_Impl implements PlaceDao {
  // Database shared by all statements, queries and transaction calls in this class.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PlaceEntity> __insertionAdapterOfPlaceEntity;

  private final EntityDeletionOrUpdateAdapter<PlaceEntity> __deletionAdapterOfPlaceEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PlaceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlaceEntity = new EntityInsertionAdapter<PlaceEntity>(__db) {
      @Override
      public String createQuery() {
        // place_id is bound as given, with no nullif, so the caller chooses the key and 0 is
        // stored as 0. A row that conflicts on a unique constraint is replaced.
        return "INSERT OR REPLACE INTO `place` (`place_id`,`content_id`,`priority`,`output_html`,`schedule_ids`,`name`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaceEntity value) {
        stmt.bindLong(1, value.place_id);
        stmt.bindLong(2, value.content_id);
        stmt.bindLong(3, value.priority);
        if (value.output_html == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.output_html);
        }
        final String _tmp;
        // The schedule id list is stored as one string, and a null converter result is written as
        // SQL NULL.
        _tmp = IntegerItemsConverter.fromArrayList(value.schedule_ids);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // The nested Items supplies the name column. A null items and an items with a null name
        // both write NULL, and both read back as items == null.
        final PlaceEntity.Items _tmpItems = value.items;
        if (_tmpItems != null) {
          if (_tmpItems.name == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpItems.name);
          }
        } else {
          stmt.bindNull(6);
        }
      }
    };
    this.__deletionAdapterOfPlaceEntity = new EntityDeletionOrUpdateAdapter<PlaceEntity>(__db) {
      @Override
      public String createQuery() {
        // Only place_id selects the row, so the other fields of the passed entity do not affect
        // the delete.
        return "DELETE FROM `place` WHERE `place_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaceEntity value) {
        stmt.bindLong(1, value.place_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM place";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PlaceEntity... places) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All places in the array share one transaction, so a failure rolls back the ones already
      // written.
      __insertionAdapterOfPlaceEntity.insert(places);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PlaceEntity place) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPlaceEntity.handle(place);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in finally after endTransaction, so it is returned for
    // reuse even when the delete throws.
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
  public List<PlaceEntity> getAll() {
    // Rows come back sorted by priority, lowest first. Places with equal priority have no fixed
    // order among themselves.
    final String _sql = "SELECT * FROM place ORDER BY priority asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfScheduleIds = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_ids");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // Capacity comes from the row count, so an empty table yields an empty list rather than
      // null.
      final List<PlaceEntity> _result = new ArrayList<PlaceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlaceEntity _item;
        final PlaceEntity.Items _tmpItems;
        // Items is created only when name is non-NULL. For example, name "Hall A" gives items.name
        // "Hall A", while a NULL name leaves items null rather than an empty Items.
        if (! (_cursor.isNull(_cursorIndexOfName))) {
          _tmpItems = new PlaceEntity.Items();
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpItems.name = null;
          } else {
            _tmpItems.name = _cursor.getString(_cursorIndexOfName);
          }
        }  else  {
          _tmpItems = null;
        }
        _item = new PlaceEntity();
        _item.place_id = _cursor.getInt(_cursorIndexOfPlaceId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _item.output_html = null;
        } else {
          _item.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        // A NULL schedule_ids column is passed to fromString as null without calling getString.
        _item.schedule_ids = IntegerItemsConverter.fromString(_cursor.isNull(_cursorIndexOfScheduleIds) ? null : _cursor.getString(_cursorIndexOfScheduleIds));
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
  public PlaceEntity getByPlaceId(final int place_id) {
    final String _sql = "SELECT * FROM place WHERE place_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, place_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfScheduleIds = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_ids");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final PlaceEntity _result;
      // Returns null when no place has this place_id; otherwise the first matching row is mapped
      // the same way as in getAll.
      if(_cursor.moveToFirst()) {
        final PlaceEntity.Items _tmpItems;
        if (! (_cursor.isNull(_cursorIndexOfName))) {
          _tmpItems = new PlaceEntity.Items();
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpItems.name = null;
          } else {
            _tmpItems.name = _cursor.getString(_cursorIndexOfName);
          }
        }  else  {
          _tmpItems = null;
        }
        _result = new PlaceEntity();
        _result.place_id = _cursor.getInt(_cursorIndexOfPlaceId);
        _result.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _result.priority = _cursor.getInt(_cursorIndexOfPriority);
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _result.output_html = null;
        } else {
          _result.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        _result.schedule_ids = IntegerItemsConverter.fromString(_cursor.isNull(_cursorIndexOfScheduleIds) ? null : _cursor.getString(_cursorIndexOfScheduleIds));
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
  public List<PlaceEntity> getPlaceByLivemap() {
    // EXISTS keeps a place when at least one live_map_spot of type 'Place' has a non-NULL
    // connection_id equal to its place_id. Spots of other types with the same id do not count. A
    // place with two matching spots still appears once: place 5 with spots A and B yields one row.
    // The tabs are only whitespace inside the SQL.
    final String _sql = "SELECT place.* FROM place WHERE exists ( \tSELECT 1 FROM live_map_spot WHERE \tplace.place_id = live_map_spot.connection_id \tAND live_map_spot.connection_id IS NOT NULL \tAND live_map_spot.type = 'Place' ) ORDER BY place.priority ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Bare column names work here because place.* returns only the place table's columns.
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfOutputHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "output_html");
      final int _cursorIndexOfScheduleIds = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_ids");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<PlaceEntity> _result = new ArrayList<PlaceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlaceEntity _item;
        final PlaceEntity.Items _tmpItems;
        if (! (_cursor.isNull(_cursorIndexOfName))) {
          _tmpItems = new PlaceEntity.Items();
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpItems.name = null;
          } else {
            _tmpItems.name = _cursor.getString(_cursorIndexOfName);
          }
        }  else  {
          _tmpItems = null;
        }
        _item = new PlaceEntity();
        _item.place_id = _cursor.getInt(_cursorIndexOfPlaceId);
        _item.content_id = _cursor.getInt(_cursorIndexOfContentId);
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        if (_cursor.isNull(_cursorIndexOfOutputHtml)) {
          _item.output_html = null;
        } else {
          _item.output_html = _cursor.getString(_cursorIndexOfOutputHtml);
        }
        _item.schedule_ids = IntegerItemsConverter.fromString(_cursor.isNull(_cursorIndexOfScheduleIds) ? null : _cursor.getString(_cursorIndexOfScheduleIds));
        _item.items = _tmpItems;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: no converter classes are declared for this DAO, and the
  // IntegerItemsConverter calls above are static.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
