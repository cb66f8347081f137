/*
 * Stores and reads portal events in the SQLite table portal_event through a Room database. On
 * write, each PortalEventEntity, with its nested Information and the ImageObject inside that, is
 * flattened into sixteen columns. On read, the nested objects are rebuilt from those columns by
 * one mapping routine that every list or single-row query repeats. Six queries read rows: a full
 * listing, a lookup by id, and pick-up lists and a count that join portal_pickup filtered by
 * visibility and a time window. The other two are keyword searches that split matches by event end
 * time. The only shared state is __db plus two statement helpers built once in the constructor.
 * Every method that touches the database checks for a suspending transaction first, and read
 * methods always close the cursor and release the query object in a finally block.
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

import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;

/**
 * Implements PortalEventDao on the RoomDatabase passed in. It keeps no row data of its own, only
 * the database handle and two reusable statement helpers, so every call reads or writes the table
 * directly.
 */
@SuppressWarnings("unchecked")
public final class PortalEventDao_Impl implements PortalEventDao {
  /**
   * The database every method runs against. Each transaction begun on it is ended in the same
   * method's finally block, so no method leaves a transaction open behind it.
   */
  private final RoomDatabase __db;

  /**
   * Writes PortalEventEntity rows for insert. It is built once in the constructor and reused for
   * every batch, so its SQL text comes from createQuery and its column binding from bind.
   */
  private final EntityInsertionAdapter<PortalEventEntity> __insertionAdapterOfPortalEventEntity;

  /**
   * Holds the single DELETE statement used by deleteAll. Each acquire must be matched by a
   * release, or the statement cannot be handed out again for the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the two statement helpers around the given database. No SQL runs here; the
   * statements are prepared later, when insert or deleteAll first needs them.
   */
  public PortalEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPortalEventEntity = new EntityInsertionAdapter<PortalEventEntity>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a new row that would break a uniqueness constraint on the table
        // makes SQLite delete the conflicting old row and write the new one, instead of failing
        // the insert. The column order in this list fixes the placeholder numbers that bind fills:
        // 1 id, 2 to 5 the four timestamps, 6 to 9 the event's own strings, 10 and 11 the
        // Information text, and 12 to 16 the icon.
        return "INSERT OR REPLACE INTO `portal_event` (`id`,`created_at`,`updated_at`,`hold_started_at`,`hold_ended_at`,`original_name`,`keyword`,`posted_eventos_application_type`,`portal_application_type`,`name`,`explanation`,`icon_url_file`,`icon_url_width`,`icon_url_height`,`icon_url_mime`,`icon_url_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the sixteen placeholders. Each nullable field is checked first, so
      // a Java null becomes SQL NULL rather than a value. id gets no null branch and is always
      // bound as a number.
      @Override
      public void bind(SupportSQLiteStatement stmt, PortalEventEntity value) {
        stmt.bindLong(1, value.id);
        // The four timestamps are stored as longs. Keeping null as NULL lets the read methods
        // restore null instead of inventing a number.
        if (value.created_at == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.created_at);
        }
        if (value.updated_at == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.updated_at);
        }
        if (value.hold_started_at == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.hold_started_at);
        }
        if (value.hold_ended_at == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.hold_ended_at);
        }
        // The entity's top-level name goes to column original_name at position 6, not to the
        // column called name. Column name, at position 10, holds information.name instead. The
        // read methods keep the same pairing through _cursorIndexOfName and _cursorIndexOfName_1.
        if (value.name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.name);
        }
        if (value.keyword == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.keyword);
        }
        // Both application-type strings are stored as given. The keyword searches later compare
        // them to the literal 'opened', so only that exact text makes an event searchable.
        if (value.posted_eventos_application_type == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.posted_eventos_application_type);
        }
        if (value.portal_application_type == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.portal_application_type);
        }
        // Information has no table of its own. Its fields and its icon's fields are spread over
        // columns 10 to 16 of the same row.
        final PortalEventEntity.Information _tmpInformation = value.information;
        if (_tmpInformation != null) {
          if (_tmpInformation.name == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpInformation.name);
          }
          if (_tmpInformation.explanation == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpInformation.explanation);
          }
          final ImageObject _tmpIcon_url = _tmpInformation.icon_url;
          // When an icon is present, file and mime may still be null one by one, while width,
          // height and size are always written as numbers. So every row written with an icon has
          // its three numeric icon columns filled.
          if (_tmpIcon_url != null) {
            if (_tmpIcon_url.file == null) {
              stmt.bindNull(12);
            } else {
              stmt.bindString(12, _tmpIcon_url.file);
            }
            stmt.bindLong(13, _tmpIcon_url.width);
            stmt.bindLong(14, _tmpIcon_url.height);
            if (_tmpIcon_url.mime == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _tmpIcon_url.mime);
            }
            stmt.bindLong(16, _tmpIcon_url.size);
          } else {
            stmt.bindNull(12);
            stmt.bindNull(13);
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
          }
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
      }
    };
    // Shared statement that empties the whole table. It takes no parameters, so one compiled copy
    // can be reused by every deleteAll call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM portal_event";
        return _query;
      }
    };
  }

  /**
   * Writes all given entities inside one transaction. With three entities where the second fails,
   * setTransactionSuccessful is never reached, endTransaction rolls back, and this call leaves no
   * rows behind. Passing zero entities opens and commits an empty transaction.
   */
  @Override
  public void insert(final PortalEventEntity... entities) {
    // Room's check that this blocking call is not made inside a suspending transaction. It runs
    // before any database work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPortalEventEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure. It commits only if setTransactionSuccessful was reached
      // and otherwise rolls back.
      __db.endTransaction();
    }
  }

  /**
   * Removes every portal_event row and returns nothing. On an empty table the delete simply
   * affects no rows.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released after it ends, both
    // inside the finally path. This keeps the shared statement returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows that executeUpdateDelete returns is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns every row of portal_event as entities. The SQL has no ORDER BY, so the list follows
   * whatever order SQLite yields. An empty table gives an empty list, never null.
   */
  @Override
  public List<PortalEventEntity> get() {
    final String _sql = "SELECT * FROM portal_event";
    // Takes a pooled query object with no arguments. It goes back to the pool through release in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per call, so the row loop never searches by
      // name. getColumnIndexOrThrow throws if a column is missing from the result, for example if
      // the table had no icon_url_mime column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfHoldStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "hold_started_at");
      final int _cursorIndexOfHoldEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "hold_ended_at");
      // original_name feeds the entity's own name field, matching position 6 on the write side.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "original_name");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfPostedEventosApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "posted_eventos_application_type");
      final int _cursorIndexOfPortalApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "portal_application_type");
      // name feeds information.name. The _1 suffix only keeps it apart from the original_name
      // index above.
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
      final int _cursorIndexOfIconUrlFile = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_file");
      final int _cursorIndexOfIconUrlWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_width");
      final int _cursorIndexOfIconUrlHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_height");
      final int _cursorIndexOfIconUrlMime = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_mime");
      final int _cursorIndexOfIconUrlSize = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_size");
      // Sized to the row count up front, so adding rows in the loop does not make the list grow
      // step by step.
      final List<PortalEventEntity> _result = new ArrayList<PortalEventEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PortalEventEntity.Information _tmpInformation;
        // Information is rebuilt only if at least one of its seven columns is non-null, which
        // mirrors the writer storing a null Information as seven NULLs. Example: name set to 'A'
        // and the other six NULL gives an Information with name 'A', explanation null and icon_url
        // null.
        if (! (_cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfExplanation) && _cursor.isNull(_cursorIndexOfIconUrlFile) && _cursor.isNull(_cursorIndexOfIconUrlWidth) && _cursor.isNull(_cursorIndexOfIconUrlHeight) && _cursor.isNull(_cursorIndexOfIconUrlMime) && _cursor.isNull(_cursorIndexOfIconUrlSize))) {
          final ImageObject _tmpIcon_url;
          // The icon is left null only when all five icon columns are NULL. If any one is set, for
          // example only mime, a full ImageObject is built and its numbers are read with getInt.
          if ( (_cursor.isNull(_cursorIndexOfIconUrlFile) && _cursor.isNull(_cursorIndexOfIconUrlWidth) && _cursor.isNull(_cursorIndexOfIconUrlHeight) && _cursor.isNull(_cursorIndexOfIconUrlMime) && _cursor.isNull(_cursorIndexOfIconUrlSize)) ) {
            _tmpIcon_url = null;
          } else {
            _tmpIcon_url = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfIconUrlFile)) {
              _tmpIcon_url.file = null;
            } else {
              _tmpIcon_url.file = _cursor.getString(_cursorIndexOfIconUrlFile);
            }
            // width and height are read with no null check. The writer fills them whenever it
            // stores an icon.
            _tmpIcon_url.width = _cursor.getInt(_cursorIndexOfIconUrlWidth);
            _tmpIcon_url.height = _cursor.getInt(_cursorIndexOfIconUrlHeight);
            if (_cursor.isNull(_cursorIndexOfIconUrlMime)) {
              _tmpIcon_url.mime = null;
            } else {
              _tmpIcon_url.mime = _cursor.getString(_cursorIndexOfIconUrlMime);
            }
            _tmpIcon_url.size = _cursor.getInt(_cursorIndexOfIconUrlSize);
          }
          // The Information object is built after the icon, so the finished icon, or null, can be
          // attached to it at the end of this branch.
          _tmpInformation = new PortalEventEntity.Information();
          if (_cursor.isNull(_cursorIndexOfName_1)) {
            _tmpInformation.name = null;
          } else {
            _tmpInformation.name = _cursor.getString(_cursorIndexOfName_1);
          }
          if (_cursor.isNull(_cursorIndexOfExplanation)) {
            _tmpInformation.explanation = null;
          } else {
            _tmpInformation.explanation = _cursor.getString(_cursorIndexOfExplanation);
          }
          _tmpInformation.icon_url = _tmpIcon_url;
        } else {
          _tmpInformation = null;
        }
        final PortalEventEntity _item;
        _item = new PortalEventEntity();
        // id is read as an int. The write side binds it with bindLong.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // Each nullable column is tested before reading, so a NULL timestamp stays null in the
        // entity.
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item.updated_at = null;
        } else {
          _item.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfHoldStartedAt)) {
          _item.hold_started_at = null;
        } else {
          _item.hold_started_at = _cursor.getLong(_cursorIndexOfHoldStartedAt);
        }
        if (_cursor.isNull(_cursorIndexOfHoldEndedAt)) {
          _item.hold_ended_at = null;
        } else {
          _item.hold_ended_at = _cursor.getLong(_cursorIndexOfHoldEndedAt);
        }
        // original_name becomes the entity's name, as on the write side.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        if (_cursor.isNull(_cursorIndexOfPostedEventosApplicationType)) {
          _item.posted_eventos_application_type = null;
        } else {
          _item.posted_eventos_application_type = _cursor.getString(_cursorIndexOfPostedEventosApplicationType);
        }
        if (_cursor.isNull(_cursorIndexOfPortalApplicationType)) {
          _item.portal_application_type = null;
        } else {
          _item.portal_application_type = _cursor.getString(_cursorIndexOfPortalApplicationType);
        }
        // Attached last. It may be null, following the all-NULL rule above.
        _item.information = _tmpInformation;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query object here also happens when mapping a row
      // throws, so neither leaks.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one event by id and returns it, or null when no row matches.
   */
  @Override
  public PortalEventEntity getEvent(final int event_id) {
    final String _sql = "SELECT * FROM portal_event where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound as a long to the single placeholder.
    _statement.bindLong(_argIndex, event_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfHoldStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "hold_started_at");
      final int _cursorIndexOfHoldEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "hold_ended_at");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "original_name");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfPostedEventosApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "posted_eventos_application_type");
      final int _cursorIndexOfPortalApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "portal_application_type");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
      final int _cursorIndexOfIconUrlFile = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_file");
      final int _cursorIndexOfIconUrlWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_width");
      final int _cursorIndexOfIconUrlHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_height");
      final int _cursorIndexOfIconUrlMime = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_mime");
      final int _cursorIndexOfIconUrlSize = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_size");
      final PortalEventEntity _result;
      // Only the first row is mapped. If none exists the result is null. If several rows matched,
      // the others are ignored.
      if(_cursor.moveToFirst()) {
        final PortalEventEntity.Information _tmpInformation;
        // Same rebuild rule as in get: Information exists only if one of its seven columns holds a
        // value.
        if (! (_cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfExplanation) && _cursor.isNull(_cursorIndexOfIconUrlFile) && _cursor.isNull(_cursorIndexOfIconUrlWidth) && _cursor.isNull(_cursorIndexOfIconUrlHeight) && _cursor.isNull(_cursorIndexOfIconUrlMime) && _cursor.isNull(_cursorIndexOfIconUrlSize))) {
          final ImageObject _tmpIcon_url;
          // The icon is null only when all five icon columns are NULL.
          if ( (_cursor.isNull(_cursorIndexOfIconUrlFile) && _cursor.isNull(_cursorIndexOfIconUrlWidth) && _cursor.isNull(_cursorIndexOfIconUrlHeight) && _cursor.isNull(_cursorIndexOfIconUrlMime) && _cursor.isNull(_cursorIndexOfIconUrlSize)) ) {
            _tmpIcon_url = null;
          } else {
            _tmpIcon_url = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfIconUrlFile)) {
              _tmpIcon_url.file = null;
            } else {
              _tmpIcon_url.file = _cursor.getString(_cursorIndexOfIconUrlFile);
            }
            _tmpIcon_url.width = _cursor.getInt(_cursorIndexOfIconUrlWidth);
            _tmpIcon_url.height = _cursor.getInt(_cursorIndexOfIconUrlHeight);
            if (_cursor.isNull(_cursorIndexOfIconUrlMime)) {
              _tmpIcon_url.mime = null;
            } else {
              _tmpIcon_url.mime = _cursor.getString(_cursorIndexOfIconUrlMime);
            }
            _tmpIcon_url.size = _cursor.getInt(_cursorIndexOfIconUrlSize);
          }
          // name and explanation are copied into the new Information with their nulls kept.
          _tmpInformation = new PortalEventEntity.Information();
          if (_cursor.isNull(_cursorIndexOfName_1)) {
            _tmpInformation.name = null;
          } else {
            _tmpInformation.name = _cursor.getString(_cursorIndexOfName_1);
          }
          if (_cursor.isNull(_cursorIndexOfExplanation)) {
            _tmpInformation.explanation = null;
          } else {
            _tmpInformation.explanation = _cursor.getString(_cursorIndexOfExplanation);
          }
          _tmpInformation.icon_url = _tmpIcon_url;
        } else {
          _tmpInformation = null;
        }
        _result = new PortalEventEntity();
        // The entity's own fields are filled from the same columns and with the same null rules as
        // in get.
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _result.created_at = null;
        } else {
          _result.created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _result.updated_at = null;
        } else {
          _result.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfHoldStartedAt)) {
          _result.hold_started_at = null;
        } else {
          _result.hold_started_at = _cursor.getLong(_cursorIndexOfHoldStartedAt);
        }
        if (_cursor.isNull(_cursorIndexOfHoldEndedAt)) {
          _result.hold_ended_at = null;
        } else {
          _result.hold_ended_at = _cursor.getLong(_cursorIndexOfHoldEndedAt);
        }
        // original_name maps to the entity's top-level name here as well.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _result.keyword = null;
        } else {
          _result.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        if (_cursor.isNull(_cursorIndexOfPostedEventosApplicationType)) {
          _result.posted_eventos_application_type = null;
        } else {
          _result.posted_eventos_application_type = _cursor.getString(_cursorIndexOfPostedEventosApplicationType);
        }
        if (_cursor.isNull(_cursorIndexOfPortalApplicationType)) {
          _result.portal_application_type = null;
        } else {
          _result.portal_application_type = _cursor.getString(_cursorIndexOfPortalApplicationType);
        }
        // The nested object built above, possibly null, completes the entity.
        _result.information = _tmpInformation;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and pooled statement are freed whether a row was found or not.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns events chosen for one content_id through portal_pickup, filtered by visibility and by
   * a time window around systemTime, with no row limit.
   */
  @Override
  public List<PortalEventEntity> getPickUpEvents(final int content_id, final long systemTime) {
    // Joins each event to its pickup rows and keeps a pairing only when visible is 1 and
    // systemTime lies within public_start and public_end. The bounds are inclusive and a NULL
    // bound is open. Example: start 100, end 200 keeps systemTime 100 to 200 and drops 201.
    // Results sort by priority, then event id. Because this is an inner join, an event with two
    // matching pickup rows for the content appears twice.
    final String _sql = "SELECT portal_event.* FROM portal_event INNER JOIN portal_pickup ON portal_event.id = portal_pickup.event_id WHERE portal_pickup.content_id = ? AND portal_pickup.visible = 1 AND (portal_pickup.public_start is null OR portal_pickup.public_start <= ?) AND (portal_pickup.public_end is null OR portal_pickup.public_end >= ?) ORDER BY portal_pickup.priority ASC, portal_event.id ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Placeholders are bound in text order: content_id first.
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    // systemTime is bound twice, once for the start check and once for the end check, because each
    // ? is its own placeholder.
    _statement.bindLong(_argIndex, systemTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, systemTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfHoldStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "hold_started_at");
      final int _cursorIndexOfHoldEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "hold_ended_at");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "original_name");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfPostedEventosApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "posted_eventos_application_type");
      final int _cursorIndexOfPortalApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "portal_application_type");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
      final int _cursorIndexOfIconUrlFile = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_file");
      final int _cursorIndexOfIconUrlWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_width");
      final int _cursorIndexOfIconUrlHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_height");
      final int _cursorIndexOfIconUrlMime = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_mime");
      final int _cursorIndexOfIconUrlSize = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_size");
      final List<PortalEventEntity> _result = new ArrayList<PortalEventEntity>(_cursor.getCount());
      // Each joined row is mapped by the same routine as in get. Only portal_event columns are
      // selected, so the pickup columns never reach the entity.
      while(_cursor.moveToNext()) {
        final PortalEventEntity.Information _tmpInformation;
        // Information is kept only if one of its seven columns is non-null.
        if (! (_cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfExplanation) && _cursor.isNull(_cursorIndexOfIconUrlFile) && _cursor.isNull(_cursorIndexOfIconUrlWidth) && _cursor.isNull(_cursorIndexOfIconUrlHeight) && _cursor.isNull(_cursorIndexOfIconUrlMime) && _cursor.isNull(_cursorIndexOfIconUrlSize))) {
          final ImageObject _tmpIcon_url;
          if ( (_cursor.isNull(_cursorIndexOfIconUrlFile) && _cursor.isNull(_cursorIndexOfIconUrlWidth) && _cursor.isNull(_cursorIndexOfIconUrlHeight) && _cursor.isNull(_cursorIndexOfIconUrlMime) && _cursor.isNull(_cursorIndexOfIconUrlSize)) ) {
            _tmpIcon_url = null;
          } else {
            _tmpIcon_url = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfIconUrlFile)) {
              _tmpIcon_url.file = null;
            } else {
              _tmpIcon_url.file = _cursor.getString(_cursorIndexOfIconUrlFile);
            }
            _tmpIcon_url.width = _cursor.getInt(_cursorIndexOfIconUrlWidth);
            _tmpIcon_url.height = _cursor.getInt(_cursorIndexOfIconUrlHeight);
            if (_cursor.isNull(_cursorIndexOfIconUrlMime)) {
              _tmpIcon_url.mime = null;
            } else {
              _tmpIcon_url.mime = _cursor.getString(_cursorIndexOfIconUrlMime);
            }
            _tmpIcon_url.size = _cursor.getInt(_cursorIndexOfIconUrlSize);
          }
          _tmpInformation = new PortalEventEntity.Information();
          if (_cursor.isNull(_cursorIndexOfName_1)) {
            _tmpInformation.name = null;
          } else {
            _tmpInformation.name = _cursor.getString(_cursorIndexOfName_1);
          }
          if (_cursor.isNull(_cursorIndexOfExplanation)) {
            _tmpInformation.explanation = null;
          } else {
            _tmpInformation.explanation = _cursor.getString(_cursorIndexOfExplanation);
          }
          _tmpInformation.icon_url = _tmpIcon_url;
        } else {
          _tmpInformation = null;
        }
        final PortalEventEntity _item;
        _item = new PortalEventEntity();
        // id comes from portal_event.id, the column that the SELECT portal_event.* list provides.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item.updated_at = null;
        } else {
          _item.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfHoldStartedAt)) {
          _item.hold_started_at = null;
        } else {
          _item.hold_started_at = _cursor.getLong(_cursorIndexOfHoldStartedAt);
        }
        if (_cursor.isNull(_cursorIndexOfHoldEndedAt)) {
          _item.hold_ended_at = null;
        } else {
          _item.hold_ended_at = _cursor.getLong(_cursorIndexOfHoldEndedAt);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        if (_cursor.isNull(_cursorIndexOfPostedEventosApplicationType)) {
          _item.posted_eventos_application_type = null;
        } else {
          _item.posted_eventos_application_type = _cursor.getString(_cursorIndexOfPostedEventosApplicationType);
        }
        if (_cursor.isNull(_cursorIndexOfPortalApplicationType)) {
          _item.portal_application_type = null;
        } else {
          _item.portal_application_type = _cursor.getString(_cursorIndexOfPortalApplicationType);
        }
        // Rows are added in the query's priority and id order.
        _item.information = _tmpInformation;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and statement are released even on a mapping error.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same pick-up selection and order as the three-argument overload, cut to at most limit rows.
   */
  @Override
  public List<PortalEventEntity> getPickUpEvents(final int content_id, final int limit,
      final long systemTime) {
    // The filters and ordering match the unlimited query, with a trailing LIMIT. In SQLite, LIMIT
    // 0 returns no rows and a negative limit means no upper bound. Because ordering happens before
    // limiting, a limit of 3 keeps the three lowest priorities, with ties broken by event id.
    final String _sql = "SELECT portal_event.* FROM portal_event INNER JOIN portal_pickup ON portal_event.id = portal_pickup.event_id WHERE portal_pickup.content_id = ? AND portal_pickup.visible = 1 AND (portal_pickup.public_start is null OR portal_pickup.public_start <= ?) AND (portal_pickup.public_end is null OR portal_pickup.public_end >= ?) ORDER BY portal_pickup.priority ASC, portal_event.id ASC limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, systemTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, systemTime);
    _argIndex = 4;
    // limit is bound to placeholder 4 even though it is the second Java parameter, because its ?
    // comes last in the SQL.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfHoldStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "hold_started_at");
      final int _cursorIndexOfHoldEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "hold_ended_at");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "original_name");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfPostedEventosApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "posted_eventos_application_type");
      final int _cursorIndexOfPortalApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "portal_application_type");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
      final int _cursorIndexOfIconUrlFile = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_file");
      final int _cursorIndexOfIconUrlWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_width");
      final int _cursorIndexOfIconUrlHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_height");
      final int _cursorIndexOfIconUrlMime = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_mime");
      final int _cursorIndexOfIconUrlSize = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_size");
      final List<PortalEventEntity> _result = new ArrayList<PortalEventEntity>(_cursor.getCount());
      // Mapping per row is the same as in the other list queries.
      while(_cursor.moveToNext()) {
        final PortalEventEntity.Information _tmpInformation;
        // The same seven-column rule decides whether Information is rebuilt.
        if (! (_cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfExplanation) && _cursor.isNull(_cursorIndexOfIconUrlFile) && _cursor.isNull(_cursorIndexOfIconUrlWidth) && _cursor.isNull(_cursorIndexOfIconUrlHeight) && _cursor.isNull(_cursorIndexOfIconUrlMime) && _cursor.isNull(_cursorIndexOfIconUrlSize))) {
          final ImageObject _tmpIcon_url;
          if ( (_cursor.isNull(_cursorIndexOfIconUrlFile) && _cursor.isNull(_cursorIndexOfIconUrlWidth) && _cursor.isNull(_cursorIndexOfIconUrlHeight) && _cursor.isNull(_cursorIndexOfIconUrlMime) && _cursor.isNull(_cursorIndexOfIconUrlSize)) ) {
            _tmpIcon_url = null;
          } else {
            _tmpIcon_url = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfIconUrlFile)) {
              _tmpIcon_url.file = null;
            } else {
              _tmpIcon_url.file = _cursor.getString(_cursorIndexOfIconUrlFile);
            }
            _tmpIcon_url.width = _cursor.getInt(_cursorIndexOfIconUrlWidth);
            _tmpIcon_url.height = _cursor.getInt(_cursorIndexOfIconUrlHeight);
            if (_cursor.isNull(_cursorIndexOfIconUrlMime)) {
              _tmpIcon_url.mime = null;
            } else {
              _tmpIcon_url.mime = _cursor.getString(_cursorIndexOfIconUrlMime);
            }
            _tmpIcon_url.size = _cursor.getInt(_cursorIndexOfIconUrlSize);
          }
          _tmpInformation = new PortalEventEntity.Information();
          if (_cursor.isNull(_cursorIndexOfName_1)) {
            _tmpInformation.name = null;
          } else {
            _tmpInformation.name = _cursor.getString(_cursorIndexOfName_1);
          }
          if (_cursor.isNull(_cursorIndexOfExplanation)) {
            _tmpInformation.explanation = null;
          } else {
            _tmpInformation.explanation = _cursor.getString(_cursorIndexOfExplanation);
          }
          _tmpInformation.icon_url = _tmpIcon_url;
        } else {
          _tmpInformation = null;
        }
        final PortalEventEntity _item;
        _item = new PortalEventEntity();
        // The entity's own fields follow the same null handling as in get.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item.updated_at = null;
        } else {
          _item.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfHoldStartedAt)) {
          _item.hold_started_at = null;
        } else {
          _item.hold_started_at = _cursor.getLong(_cursorIndexOfHoldStartedAt);
        }
        if (_cursor.isNull(_cursorIndexOfHoldEndedAt)) {
          _item.hold_ended_at = null;
        } else {
          _item.hold_ended_at = _cursor.getLong(_cursorIndexOfHoldEndedAt);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        if (_cursor.isNull(_cursorIndexOfPostedEventosApplicationType)) {
          _item.posted_eventos_application_type = null;
        } else {
          _item.posted_eventos_application_type = _cursor.getString(_cursorIndexOfPostedEventosApplicationType);
        }
        if (_cursor.isNull(_cursorIndexOfPortalApplicationType)) {
          _item.portal_application_type = null;
        } else {
          _item.portal_application_type = _cursor.getString(_cursorIndexOfPortalApplicationType);
        }
        // The Information built for this row, or null, is attached.
        _item.information = _tmpInformation;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both resources are freed on every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the same joined rows that the unlimited getPickUpEvents would return for these
   * arguments, duplicates from several pickup rows included.
   */
  @Override
  public int getCountPickUpEvents(final int content_id, final long systemTime) {
    // Uses the same filters as the pick-up lists without ORDER BY, since order does not change a
    // count.
    final String _sql = "SELECT count(*) FROM portal_event INNER JOIN portal_pickup ON portal_event.id = portal_pickup.event_id WHERE portal_pickup.content_id = ? AND portal_pickup.visible = 1 AND (portal_pickup.public_start is null OR portal_pickup.public_start <= ?) AND (portal_pickup.public_end is null OR portal_pickup.public_end >= ?) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, systemTime);
    _argIndex = 3;
    // The second systemTime binding feeds the public_end check.
    _statement.bindLong(_argIndex, systemTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) yields one row. The 0 fallback only applies if the cursor is somehow empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Searches opened events by keyword for the portal application type, grouping matches by whether
   * their end time is still ahead, already past, or missing.
   */
  @Override
  public List<PortalEventEntity> getEventSearchKeywordForPoratlApp(
      final String searchKeyWord, final long systemTime) {
    // Three selects are joined in this sequence. The first takes events ending at or after
    // systemTime with start ascending. The second takes those ended before it with start
    // descending. The third takes those with no end, start descending. The three hold_ended_at
    // tests never overlap, so UNION ALL lists no event twice. LIKE '%'||?||'%' matches the keyword
    // anywhere in the column, and an unescaped % or _ in the keyword acts as a wildcard. A row
    // whose keyword is NULL never matches.
    final String _sql = "SELECT * FROM (SELECT * FROM portal_event WHERE keyword LIKE '%' || ? || '%' AND portal_application_type = 'opened' AND hold_ended_at >= ? Order By hold_started_at asc, id asc ) UNION ALL SELECT * FROM (SELECT * FROM portal_event WHERE keyword LIKE '%' || ? || '%' AND portal_application_type = 'opened' AND hold_ended_at < ? Order By hold_started_at desc, id asc ) UNION ALL SELECT * FROM (SELECT * FROM portal_event WHERE keyword LIKE '%' || ? || '%' AND portal_application_type = 'opened' AND hold_ended_at is null Order By hold_started_at desc, id asc )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // The same keyword fills placeholders 1, 3 and 5. If it is null, '%' || NULL || '%' is NULL,
    // the LIKE test never holds, and the result is an empty list. An empty string gives '%%',
    // which matches every non-null keyword.
    if (searchKeyWord == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKeyWord);
    }
    _argIndex = 2;
    // systemTime fills placeholders 2 and 4, the end-time tests of the first two selects. The
    // third select needs no time.
    _statement.bindLong(_argIndex, systemTime);
    _argIndex = 3;
    if (searchKeyWord == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKeyWord);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, systemTime);
    _argIndex = 5;
    if (searchKeyWord == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKeyWord);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfHoldStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "hold_started_at");
      final int _cursorIndexOfHoldEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "hold_ended_at");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "original_name");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfPostedEventosApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "posted_eventos_application_type");
      final int _cursorIndexOfPortalApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "portal_application_type");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
      final int _cursorIndexOfIconUrlFile = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_file");
      final int _cursorIndexOfIconUrlWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_width");
      final int _cursorIndexOfIconUrlHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_height");
      final int _cursorIndexOfIconUrlMime = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_mime");
      final int _cursorIndexOfIconUrlSize = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_size");
      final List<PortalEventEntity> _result = new ArrayList<PortalEventEntity>(_cursor.getCount());
      // Rows are mapped exactly as in get, in the order the cursor yields them.
      while(_cursor.moveToNext()) {
        final PortalEventEntity.Information _tmpInformation;
        // Information is rebuilt only when one of its seven columns holds a value.
        if (! (_cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfExplanation) && _cursor.isNull(_cursorIndexOfIconUrlFile) && _cursor.isNull(_cursorIndexOfIconUrlWidth) && _cursor.isNull(_cursorIndexOfIconUrlHeight) && _cursor.isNull(_cursorIndexOfIconUrlMime) && _cursor.isNull(_cursorIndexOfIconUrlSize))) {
          final ImageObject _tmpIcon_url;
          if ( (_cursor.isNull(_cursorIndexOfIconUrlFile) && _cursor.isNull(_cursorIndexOfIconUrlWidth) && _cursor.isNull(_cursorIndexOfIconUrlHeight) && _cursor.isNull(_cursorIndexOfIconUrlMime) && _cursor.isNull(_cursorIndexOfIconUrlSize)) ) {
            _tmpIcon_url = null;
          } else {
            _tmpIcon_url = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfIconUrlFile)) {
              _tmpIcon_url.file = null;
            } else {
              _tmpIcon_url.file = _cursor.getString(_cursorIndexOfIconUrlFile);
            }
            _tmpIcon_url.width = _cursor.getInt(_cursorIndexOfIconUrlWidth);
            _tmpIcon_url.height = _cursor.getInt(_cursorIndexOfIconUrlHeight);
            if (_cursor.isNull(_cursorIndexOfIconUrlMime)) {
              _tmpIcon_url.mime = null;
            } else {
              _tmpIcon_url.mime = _cursor.getString(_cursorIndexOfIconUrlMime);
            }
            _tmpIcon_url.size = _cursor.getInt(_cursorIndexOfIconUrlSize);
          }
          _tmpInformation = new PortalEventEntity.Information();
          if (_cursor.isNull(_cursorIndexOfName_1)) {
            _tmpInformation.name = null;
          } else {
            _tmpInformation.name = _cursor.getString(_cursorIndexOfName_1);
          }
          if (_cursor.isNull(_cursorIndexOfExplanation)) {
            _tmpInformation.explanation = null;
          } else {
            _tmpInformation.explanation = _cursor.getString(_cursorIndexOfExplanation);
          }
          _tmpInformation.icon_url = _tmpIcon_url;
        } else {
          _tmpInformation = null;
        }
        final PortalEventEntity _item;
        _item = new PortalEventEntity();
        // The entity's own columns are copied with nulls kept.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item.updated_at = null;
        } else {
          _item.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfHoldStartedAt)) {
          _item.hold_started_at = null;
        } else {
          _item.hold_started_at = _cursor.getLong(_cursorIndexOfHoldStartedAt);
        }
        if (_cursor.isNull(_cursorIndexOfHoldEndedAt)) {
          _item.hold_ended_at = null;
        } else {
          _item.hold_ended_at = _cursor.getLong(_cursorIndexOfHoldEndedAt);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        if (_cursor.isNull(_cursorIndexOfPostedEventosApplicationType)) {
          _item.posted_eventos_application_type = null;
        } else {
          _item.posted_eventos_application_type = _cursor.getString(_cursorIndexOfPostedEventosApplicationType);
        }
        if (_cursor.isNull(_cursorIndexOfPortalApplicationType)) {
          _item.portal_application_type = null;
        } else {
          _item.portal_application_type = _cursor.getString(_cursorIndexOfPortalApplicationType);
        }
        // The nested Information, possibly null, is attached before the row is added.
        _item.information = _tmpInformation;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and pooled query are freed on every exit.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same keyword search and grouping as getEventSearchKeywordForPoratlApp, except that an event
   * must be opened for the eventos application type.
   */
  @Override
  public List<PortalEventEntity> getEventSearchKeywordForEventosApp(final String searchKeyWord,
      final long systemTime) {
    // Matches the portal search in structure, but filters on posted_eventos_application_type =
    // 'opened' instead of portal_application_type. The three end-time groups are again disjoint,
    // so no event is listed twice.
    final String _sql = "SELECT * FROM (SELECT * FROM portal_event WHERE keyword LIKE '%' || ? || '%' AND posted_eventos_application_type = 'opened' AND hold_ended_at >= ? Order By hold_started_at asc, id asc ) UNION ALL SELECT * FROM (SELECT * FROM portal_event WHERE keyword LIKE '%' || ? || '%' AND posted_eventos_application_type = 'opened' AND hold_ended_at < ? Order By hold_started_at desc, id asc ) UNION ALL SELECT * FROM (SELECT * FROM portal_event WHERE keyword LIKE '%' || ? || '%' AND posted_eventos_application_type = 'opened' AND hold_ended_at is null Order By hold_started_at desc, id asc )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // Placeholders 1, 3 and 5 take the keyword. A null keyword matches nothing.
    if (searchKeyWord == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKeyWord);
    }
    _argIndex = 2;
    // Placeholders 2 and 4 take systemTime for the upcoming and the ended groups.
    _statement.bindLong(_argIndex, systemTime);
    _argIndex = 3;
    if (searchKeyWord == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKeyWord);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, systemTime);
    _argIndex = 5;
    if (searchKeyWord == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKeyWord);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfHoldStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "hold_started_at");
      final int _cursorIndexOfHoldEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "hold_ended_at");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "original_name");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfPostedEventosApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "posted_eventos_application_type");
      final int _cursorIndexOfPortalApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "portal_application_type");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
      final int _cursorIndexOfIconUrlFile = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_file");
      final int _cursorIndexOfIconUrlWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_width");
      final int _cursorIndexOfIconUrlHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_height");
      final int _cursorIndexOfIconUrlMime = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_mime");
      final int _cursorIndexOfIconUrlSize = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_size");
      final List<PortalEventEntity> _result = new ArrayList<PortalEventEntity>(_cursor.getCount());
      // Each row goes through the same mapping as the other queries.
      while(_cursor.moveToNext()) {
        final PortalEventEntity.Information _tmpInformation;
        // The seven-column rule for Information applies here as well.
        if (! (_cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfExplanation) && _cursor.isNull(_cursorIndexOfIconUrlFile) && _cursor.isNull(_cursorIndexOfIconUrlWidth) && _cursor.isNull(_cursorIndexOfIconUrlHeight) && _cursor.isNull(_cursorIndexOfIconUrlMime) && _cursor.isNull(_cursorIndexOfIconUrlSize))) {
          final ImageObject _tmpIcon_url;
          if ( (_cursor.isNull(_cursorIndexOfIconUrlFile) && _cursor.isNull(_cursorIndexOfIconUrlWidth) && _cursor.isNull(_cursorIndexOfIconUrlHeight) && _cursor.isNull(_cursorIndexOfIconUrlMime) && _cursor.isNull(_cursorIndexOfIconUrlSize)) ) {
            _tmpIcon_url = null;
          } else {
            _tmpIcon_url = new ImageObject();
            if (_cursor.isNull(_cursorIndexOfIconUrlFile)) {
              _tmpIcon_url.file = null;
            } else {
              _tmpIcon_url.file = _cursor.getString(_cursorIndexOfIconUrlFile);
            }
            _tmpIcon_url.width = _cursor.getInt(_cursorIndexOfIconUrlWidth);
            _tmpIcon_url.height = _cursor.getInt(_cursorIndexOfIconUrlHeight);
            if (_cursor.isNull(_cursorIndexOfIconUrlMime)) {
              _tmpIcon_url.mime = null;
            } else {
              _tmpIcon_url.mime = _cursor.getString(_cursorIndexOfIconUrlMime);
            }
            _tmpIcon_url.size = _cursor.getInt(_cursorIndexOfIconUrlSize);
          }
          _tmpInformation = new PortalEventEntity.Information();
          if (_cursor.isNull(_cursorIndexOfName_1)) {
            _tmpInformation.name = null;
          } else {
            _tmpInformation.name = _cursor.getString(_cursorIndexOfName_1);
          }
          if (_cursor.isNull(_cursorIndexOfExplanation)) {
            _tmpInformation.explanation = null;
          } else {
            _tmpInformation.explanation = _cursor.getString(_cursorIndexOfExplanation);
          }
          _tmpInformation.icon_url = _tmpIcon_url;
        } else {
          _tmpInformation = null;
        }
        final PortalEventEntity _item;
        _item = new PortalEventEntity();
        // Entity fields are filled from the selected columns with their null checks.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.created_at = null;
        } else {
          _item.created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _item.updated_at = null;
        } else {
          _item.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfHoldStartedAt)) {
          _item.hold_started_at = null;
        } else {
          _item.hold_started_at = _cursor.getLong(_cursorIndexOfHoldStartedAt);
        }
        if (_cursor.isNull(_cursorIndexOfHoldEndedAt)) {
          _item.hold_ended_at = null;
        } else {
          _item.hold_ended_at = _cursor.getLong(_cursorIndexOfHoldEndedAt);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        if (_cursor.isNull(_cursorIndexOfPostedEventosApplicationType)) {
          _item.posted_eventos_application_type = null;
        } else {
          _item.posted_eventos_application_type = _cursor.getString(_cursorIndexOfPostedEventosApplicationType);
        }
        if (_cursor.isNull(_cursorIndexOfPortalApplicationType)) {
          _item.portal_application_type = null;
        } else {
          _item.portal_application_type = _cursor.getString(_cursorIndexOfPortalApplicationType);
        }
        // The Information for this row, or null, is attached last.
        _item.information = _tmpInformation;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Resources are released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column here is read and written with plain cursor and
   * statement calls, so this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
