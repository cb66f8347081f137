/*
 * Concrete LogDatabase that Room instantiates. It creates the log and gps_log tables at schema
 * version 4, checks an opened file against the expected column layout, and hands out lazily
 * created DAOs. createOpenHelper plugs a RoomOpenHelper delegate into the SQLite open helper
 * factory taken from the configuration. Room then calls createAllTables on a new file, runs the
 * migrations (LogMigration, added by EventosDatabase) on an older one, and calls onValidateSchema
 * after either. The CREATE statements, the column maps here and LogMigration must all describe the
 * same schema, or opening the file fails.
 */
package jp.co.calsazo.eventos.db.base;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.calsazo.eventos.db.base.dao.GpsLogDao;
import jp.co.calsazo.eventos.db.base.dao.GpsLogDao_Impl;
import jp.co.calsazo.eventos.db.base.dao.LogDao;
import jp.co.calsazo.eventos.db.base.dao.LogDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LogDatabase_Impl extends LogDatabase {
  // Volatile so the double-checked creation in LogDao() publishes a fully built DAO to other
  // threads.
  private volatile LogDao _logDao;

  private volatile GpsLogDao _gpsLogDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 4 is the schema version; it has to equal the last target version in LogMigration, or
    // upgrades from older files find no path.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // NOT NULL flags here must match the notNull flags in onValidateSchema; for example,
        // error_count and is_login are NOT NULL, while the other log columns except id are
        // nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `error_count` INTEGER NOT NULL, `log_check_key` TEXT, `user_id` INTEGER, `is_login` INTEGER NOT NULL, `anonymous_token` TEXT, `action` TEXT, `client_id` INTEGER, `portal_id` INTEGER, `event_id` INTEGER, `detail_id` INTEGER, `content_id` INTEGER, `page` TEXT, `click_item` TEXT, `click_item_value` TEXT, `type` TEXT, `device` TEXT, `url` TEXT, `action_time` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gps_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `error_count` INTEGER NOT NULL, `event_id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `is_publish` INTEGER NOT NULL, `datetime` TEXT, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL)");
        // room_master_table keeps the schema identity hash under row id 42; on later opens Room
        // compares it with the hash passed below to detect a schema change.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f9bee435b21302c4567a997a339ae541')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Room calls this when it recreates the schema destructively; after the drops, registered
        // callbacks are told about the destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `log`");
        _db.execSQL("DROP TABLE IF EXISTS `gps_log`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the file is first created, after createAllTables, and forwards the event
        // to any registered callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker initialised before callbacks run, so
        // observers set up in onOpen already see table changes.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before migrations run so the migrations can alter tables
        // freely.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 19 matches the 19 log columns; each Column takes name, type affinity, not-null
        // flag, primary key position (1 only for id) and default value (none here).
        final HashMap<String, TableInfo.Column> _columnsLog = new HashMap<String, TableInfo.Column>(19);
        _columnsLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("error_count", new TableInfo.Column("error_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("log_check_key", new TableInfo.Column("log_check_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("is_login", new TableInfo.Column("is_login", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("anonymous_token", new TableInfo.Column("anonymous_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("client_id", new TableInfo.Column("client_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("portal_id", new TableInfo.Column("portal_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("event_id", new TableInfo.Column("event_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("detail_id", new TableInfo.Column("detail_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("content_id", new TableInfo.Column("content_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("page", new TableInfo.Column("page", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("click_item", new TableInfo.Column("click_item", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("click_item_value", new TableInfo.Column("click_item_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("device", new TableInfo.Column("device", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("action_time", new TableInfo.Column("action_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLog = new TableInfo("log", _columnsLog, _foreignKeysLog, _indicesLog);
        // TableInfo.read reads the real table from the file; any difference yields a failed result
        // with the expected and found layouts, which RoomOpenHelper turns into an exception.
        final TableInfo _existingLog = TableInfo.read(_db, "log");
        if (! _infoLog.equals(_existingLog)) {
          return new RoomOpenHelper.ValidationResult(false, "log(jp.co.calsazo.eventos.db.base.entity.LogEntity).\n"
                  + " Expected:\n" + _infoLog + "\n"
                  + " Found:\n" + _existingLog);
        }
        // The 9 gps_log columns are all NOT NULL except datetime, matching the CREATE statement
        // here and the one in the 3 to 4 migration.
        final HashMap<String, TableInfo.Column> _columnsGpsLog = new HashMap<String, TableInfo.Column>(9);
        _columnsGpsLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsLog.put("error_count", new TableInfo.Column("error_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsLog.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsLog.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsLog.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsLog.put("is_publish", new TableInfo.Column("is_publish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsLog.put("datetime", new TableInfo.Column("datetime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsLog.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsLog.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGpsLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGpsLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGpsLog = new TableInfo("gps_log", _columnsGpsLog, _foreignKeysGpsLog, _indicesGpsLog);
        final TableInfo _existingGpsLog = TableInfo.read(_db, "gps_log");
        if (! _infoGpsLog.equals(_existingGpsLog)) {
          return new RoomOpenHelper.ValidationResult(false, "gps_log(jp.co.calsazo.eventos.db.base.entity.GpsLogEntity).\n"
                  + " Expected:\n" + _infoGpsLog + "\n"
                  + " Found:\n" + _existingGpsLog);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f9bee435b21302c4567a997a339ae541", "d148d591ebc7c3047f92624e24322c56");
    // The file name comes from the configuration, which is LOG_DB_NAME when the database is built
    // through EventosDatabase.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so the tracker only watches log and gps_log, and
    // writes to either one notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "log","gps_log");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed on the builder, which
    // EventosDatabase does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both tables are emptied in one transaction, so either both are cleared or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `log`");
      _db.execSQL("DELETE FROM `gps_log`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint writes the deletions back to the main file before VACUUM shrinks
      // it; VACUUM is skipped when an outer transaction is still open because SQLite refuses to
      // VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Lists the type converters each DAO needs, so Room can check them against the converters
    // supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LogDao.class, LogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GpsLogDao.class, GpsLogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because this database declares no auto-migrations; all upgrades come from
    // LogMigration.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public LogDao LogDao() {
    // Fast path without locking; the second null check inside the lock ensures only one
    // LogDao_Impl is created even if two threads race here.
    if (_logDao != null) {
      return _logDao;
    } else {
      synchronized(this) {
        if(_logDao == null) {
          _logDao = new LogDao_Impl(this);
        }
        return _logDao;
      }
    }
  }

  @Override
  public GpsLogDao GpsLogDao() {
    // Same double-checked pattern as LogDao(), guarding a single GpsLogDao_Impl.
    if (_gpsLogDao != null) {
      return _gpsLogDao;
    } else {
      synchronized(this) {
        if(_gpsLogDao == null) {
          _gpsLogDao = new GpsLogDao_Impl(this);
        }
        return _gpsLogDao;
      }
    }
  }
}
