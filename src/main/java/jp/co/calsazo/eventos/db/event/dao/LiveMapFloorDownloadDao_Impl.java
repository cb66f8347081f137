/*
 * Stores pairs of live_map_floor_id and an image_updated_at string in live_map_floor_download and
 * reads them all back. insert writes its whole array in one transaction, so a failure part way
 * leaves none of it written. getAll has no filter or ordering, so callers get every row in
 * whatever order SQLite returns.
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

import jp.co.calsazo.eventos.db.event.entity.LiveMapFloorDownloadEntity;

@SuppressWarnings("unchecked")
public final class LiveMapFloorDownloadDao_Impl implements LiveMapFloorDownloadDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LiveMapFloorDownloadEntity> __insertionAdapterOfLiveMapFloorDownloadEntity;

  public LiveMapFloorDownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLiveMapFloorDownloadEntity = new EntityInsertionAdapter<LiveMapFloorDownloadEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a unique or primary key replaces the stored row
        // instead of raising an error.
        return "INSERT OR REPLACE INTO `live_map_floor_download` (`live_map_floor_id`,`image_updated_at`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveMapFloorDownloadEntity value) {
        stmt.bindLong(1, value.live_map_floor_id);
        // image_updated_at may be null and is then stored as NULL; getAll maps NULL back to null,
        // so the value round-trips unchanged.
        if (value.image_updated_at == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.image_updated_at);
        }
      }
    };
  }

  @Override
  public void insert(final LiveMapFloorDownloadEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiveMapFloorDownloadEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LiveMapFloorDownloadEntity> getAll() {
    final String _sql = "SELECT * FROM live_map_floor_download";
    // Acquired with zero arguments because the query has no placeholders; the finally block
    // releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLiveMapFloorId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_map_floor_id");
      final int _cursorIndexOfImageUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "image_updated_at");
      // Sized to the row count up front; an empty table gives an empty list.
      final List<LiveMapFloorDownloadEntity> _result = new ArrayList<LiveMapFloorDownloadEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveMapFloorDownloadEntity _item;
        _item = new LiveMapFloorDownloadEntity();
        _item.live_map_floor_id = _cursor.getInt(_cursorIndexOfLiveMapFloorId);
        if (_cursor.isNull(_cursorIndexOfImageUpdatedAt)) {
          _item.image_updated_at = null;
        } else {
          _item.image_updated_at = _cursor.getString(_cursorIndexOfImageUpdatedAt);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
