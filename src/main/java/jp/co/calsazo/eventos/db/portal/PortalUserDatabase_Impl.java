/*
 * Supplies the concrete Room database for five tables: portal browse events, personal profiles,
 * conditional events, inviting events and terms agreements. Room's setup calls createOpenHelper,
 * whose callback creates, drops and checks the tables at schema version 4, and
 * createInvalidationTracker, which lists the same tables for change tracking. When SQLite opens
 * the file, the callback stores the handle and starts the tracker before user callbacks run. The
 * DAO accessors then hand out one lazily built DAO per type, each bound to this instance.
 * clearAllTables empties every table in one transaction and then compacts the file.
 */
package jp.co.calsazo.eventos.db.portal;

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

import jp.co.calsazo.eventos.db.base.dao.PersonalProfileDao;
import jp.co.calsazo.eventos.db.base.dao.PersonalProfileDao_PortalUserDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.PersonalTermsDao;
import jp.co.calsazo.eventos.db.base.dao.PersonalTermsDao_PortalUserDatabase_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalBrowseEventDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalBrowseEventDao_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalPersonalConditionalEventDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalPersonalConditionalEventDao_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalPersonalInvitingEventDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalPersonalInvitingEventDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PortalUserDatabase_Impl extends PortalUserDatabase {
  // Each of these five fields caches one DAO and stays null until its accessor is first called;
  // volatile lets the double-checked locking in the accessors publish the instance to other
  // threads.
  private volatile PortalBrowseEventDao _portalBrowseEventDao;

  private volatile PersonalProfileDao _personalProfileDao;

  private volatile PortalPersonalConditionalEventDao _portalPersonalConditionalEventDao;

  private volatile PortalPersonalInvitingEventDao _portalPersonalInvitingEventDao;

  private volatile PersonalTermsDao _personalTermsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 is the schema version stored in the file. The two hash strings are the identity hash
    // the file must carry and a legacy hash Room also accepts; the first must equal the literal
    // written into room_master_table below, or the open is treated as a schema mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `portal_browse_event` (`event_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `browse_date` INTEGER NOT NULL)");
        // The composite key means one row per content_id and entry_form_key pair, so one content
        // can hold many form entries; the validation below expects this key as positions 1 and 2.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `personal_profile` (`content_id` INTEGER NOT NULL, `is_share` INTEGER NOT NULL, `entry_form_key` TEXT NOT NULL, `text_value` TEXT, `selector_value` TEXT, PRIMARY KEY(`content_id`, `entry_form_key`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_personal_profile_content_id` ON `personal_profile` (`content_id`)");
        // AUTOINCREMENT here lets SQLite assign ids when the entity's id is left unset.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `personal_conditional_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_id` INTEGER NOT NULL, `event_id` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_personal_conditional_event_content_id` ON `personal_conditional_event` (`content_id`)");
        // Unlike personal_conditional_event, this id is declared without AUTOINCREMENT, with the
        // key given in a separate clause.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `personal_inviting_event` (`id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `event_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_personal_inviting_event_content_id` ON `personal_inviting_event` (`content_id`)");
        // agreed_at is the only nullable column here, and content_id alone is the key, so each
        // content has at most one terms row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `personal_terms` (`content_id` INTEGER NOT NULL, `agreed_at` INTEGER, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row id is fixed, so INSERT OR REPLACE keeps exactly one identity row, even when
        // createAllTables runs again after a destructive drop.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c261a3e63d60f95621b7afff30a5b4ac')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is not dropped; createAllTables later overwrites its single row
        // instead.
        _db.execSQL("DROP TABLE IF EXISTS `portal_browse_event`");
        _db.execSQL("DROP TABLE IF EXISTS `personal_profile`");
        _db.execSQL("DROP TABLE IF EXISTS `personal_conditional_event`");
        _db.execSQL("DROP TABLE IF EXISTS `personal_inviting_event`");
        _db.execSQL("DROP TABLE IF EXISTS `personal_terms`");
        // Listeners hear about a destructive migration only after every table is gone, so they see
        // the empty state.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the tracker starts and before callbacks run, so code they
        // trigger can already use this database.
        mDatabase = _db;
        // Sets up change tracking on this connection for the table names passed in
        // createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text sync triggers before migrations run, so migration SQL does not
        // collide with them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is rebuilt after a migration, because this schema has no full-text tables whose
      // triggers would need restoring.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each block builds the expected shape of one table, reads the actual shape from SQLite,
        // and returns at the first mismatch, so later tables go unchecked once one fails.
        final HashMap<String, TableInfo.Column> _columnsPortalBrowseEvent = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are name, SQLite type, not-null flag, primary key position (0 means
        // outside the key), and default value; event_id is the key's only column, so its position
        // is 1.
        _columnsPortalBrowseEvent.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalBrowseEvent.put("browse_date", new TableInfo.Column("browse_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortalBrowseEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortalBrowseEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortalBrowseEvent = new TableInfo("portal_browse_event", _columnsPortalBrowseEvent, _foreignKeysPortalBrowseEvent, _indicesPortalBrowseEvent);
        // TableInfo.read describes the table as it exists in the open file, including its columns
        // and indices.
        final TableInfo _existingPortalBrowseEvent = TableInfo.read(_db, "portal_browse_event");
        // A failed result carries the table, its entity class, and both descriptions;
        // RoomOpenHelper then fails the open with an exception, not a silent fallback.
        if (! _infoPortalBrowseEvent.equals(_existingPortalBrowseEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "portal_browse_event(jp.co.calsazo.eventos.db.portal.entity.PortalBrowseEventEntity).\n"
                  + " Expected:\n" + _infoPortalBrowseEvent + "\n"
                  + " Found:\n" + _existingPortalBrowseEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsPersonalProfile = new HashMap<String, TableInfo.Column>(5);
        _columnsPersonalProfile.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalProfile.put("is_share", new TableInfo.Column("is_share", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 matches entry_form_key's place in PRIMARY KEY(content_id, entry_form_key);
        // swapping the positions of the two columns would fail validation against tables created
        // above.
        _columnsPersonalProfile.put("entry_form_key", new TableInfo.Column("entry_form_key", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalProfile.put("text_value", new TableInfo.Column("text_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalProfile.put("selector_value", new TableInfo.Column("selector_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersonalProfile = new HashSet<TableInfo.Index>(1);
        // The expected index must match the CREATE INDEX statement in name, uniqueness (false),
        // columns and order, or validation fails; change both together.
        _indicesPersonalProfile.add(new TableInfo.Index("index_personal_profile_content_id", false, Arrays.asList("content_id"), Arrays.asList("ASC")));
        final TableInfo _infoPersonalProfile = new TableInfo("personal_profile", _columnsPersonalProfile, _foreignKeysPersonalProfile, _indicesPersonalProfile);
        final TableInfo _existingPersonalProfile = TableInfo.read(_db, "personal_profile");
        if (! _infoPersonalProfile.equals(_existingPersonalProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "personal_profile(jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity).\n"
                  + " Expected:\n" + _infoPersonalProfile + "\n"
                  + " Found:\n" + _existingPersonalProfile);
        }
        final HashMap<String, TableInfo.Column> _columnsPersonalConditionalEvent = new HashMap<String, TableInfo.Column>(3);
        _columnsPersonalConditionalEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalConditionalEvent.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalConditionalEvent.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalConditionalEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersonalConditionalEvent = new HashSet<TableInfo.Index>(1);
        _indicesPersonalConditionalEvent.add(new TableInfo.Index("index_personal_conditional_event_content_id", false, Arrays.asList("content_id"), Arrays.asList("ASC")));
        final TableInfo _infoPersonalConditionalEvent = new TableInfo("personal_conditional_event", _columnsPersonalConditionalEvent, _foreignKeysPersonalConditionalEvent, _indicesPersonalConditionalEvent);
        final TableInfo _existingPersonalConditionalEvent = TableInfo.read(_db, "personal_conditional_event");
        if (! _infoPersonalConditionalEvent.equals(_existingPersonalConditionalEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "personal_conditional_event(jp.co.calsazo.eventos.db.portal.entity.PortalPersonalConditionalEventEntity).\n"
                  + " Expected:\n" + _infoPersonalConditionalEvent + "\n"
                  + " Found:\n" + _existingPersonalConditionalEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsPersonalInvitingEvent = new HashMap<String, TableInfo.Column>(3);
        _columnsPersonalInvitingEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalInvitingEvent.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalInvitingEvent.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalInvitingEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersonalInvitingEvent = new HashSet<TableInfo.Index>(1);
        _indicesPersonalInvitingEvent.add(new TableInfo.Index("index_personal_inviting_event_content_id", false, Arrays.asList("content_id"), Arrays.asList("ASC")));
        final TableInfo _infoPersonalInvitingEvent = new TableInfo("personal_inviting_event", _columnsPersonalInvitingEvent, _foreignKeysPersonalInvitingEvent, _indicesPersonalInvitingEvent);
        final TableInfo _existingPersonalInvitingEvent = TableInfo.read(_db, "personal_inviting_event");
        if (! _infoPersonalInvitingEvent.equals(_existingPersonalInvitingEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "personal_inviting_event(jp.co.calsazo.eventos.db.portal.entity.PortalPersonalInvitingEventEntity).\n"
                  + " Expected:\n" + _infoPersonalInvitingEvent + "\n"
                  + " Found:\n" + _existingPersonalInvitingEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsPersonalTerms = new HashMap<String, TableInfo.Column>(2);
        _columnsPersonalTerms.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Not-null false matches the nullable agreed_at column, so a row may hold a content_id
        // with no agreement time.
        _columnsPersonalTerms.put("agreed_at", new TableInfo.Column("agreed_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalTerms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersonalTerms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPersonalTerms = new TableInfo("personal_terms", _columnsPersonalTerms, _foreignKeysPersonalTerms, _indicesPersonalTerms);
        final TableInfo _existingPersonalTerms = TableInfo.read(_db, "personal_terms");
        if (! _infoPersonalTerms.equals(_existingPersonalTerms)) {
          return new RoomOpenHelper.ValidationResult(false, "personal_terms(jp.co.calsazo.eventos.db.base.entity.PersonalTermsEntity).\n"
                  + " Expected:\n" + _infoPersonalTerms + "\n"
                  + " Found:\n" + _existingPersonalTerms);
        }
        // Reached only if all five tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c261a3e63d60f95621b7afff30a5b4ac", "3836d6c7f3aaeb63b2188d702a601a66");
    // The database file name comes from the builder's configuration; a null name makes the
    // framework helper open an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory chooses the SQLite implementation, and the callback is how that
    // helper reaches the create, migrate and validate steps above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text shadow tables and no views, so the
    // tracker watches only the five tables named below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A table added to the schema must also be named here, or observers of queries on it are not
    // notified of changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "portal_browse_event","personal_profile","personal_conditional_event","personal_inviting_event","personal_terms");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction, so a failure leaves every table as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `portal_browse_event`");
      _db.execSQL("DELETE FROM `personal_profile`");
      _db.execSQL("DELETE FROM `personal_conditional_event`");
      _db.execSQL("DELETE FROM `personal_inviting_event`");
      _db.execSQL("DELETE FROM `personal_terms`");
      super.setTransactionSuccessful();
    } finally {
      // Ending in finally rolls back if setTransactionSuccessful was never reached and releases
      // the transaction either way.
      super.endTransaction();
      // A full checkpoint moves committed pages from the write-ahead log into the main file; the
      // cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction; if the caller had an outer transaction open,
      // endTransaction only closed the nested one, so compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converter classes it needs; Room checks this against the
    // converters given to the builder and reports any that are missing.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PortalBrowseEventDao.class, PortalBrowseEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PersonalProfileDao.class, PersonalProfileDao_PortalUserDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortalPersonalConditionalEventDao.class, PortalPersonalConditionalEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortalPersonalInvitingEventDao.class, PortalPersonalInvitingEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PersonalTermsDao.class, PersonalTermsDao_PortalUserDatabase_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: no auto-migration specs are required.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations exist, so version changes depend on migrations given to the builder or on
    // destructive fallback.
    return Arrays.asList();
  }

  @Override
  public PortalBrowseEventDao PortalBrowseEventDao() {
    // Double-checked locking: the fast path reads the volatile field without a lock. If two
    // threads both see null, the first to enter the block builds the DAO, and the second then
    // finds it set and returns the same instance.
    if (_portalBrowseEventDao != null) {
      return _portalBrowseEventDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, because another thread may have built the DAO between the
        // first check and entering the block.
        if(_portalBrowseEventDao == null) {
          _portalBrowseEventDao = new PortalBrowseEventDao_Impl(this);
        }
        return _portalBrowseEventDao;
      }
    }
  }

  @Override
  public PersonalProfileDao PersonalProfileDao() {
    if (_personalProfileDao != null) {
      return _personalProfileDao;
    } else {
      synchronized(this) {
        if(_personalProfileDao == null) {
          // The profile DAO implementation is specific to this database type, unlike the portal
          // DAO classes.
          _personalProfileDao = new PersonalProfileDao_PortalUserDatabase_Impl(this);
        }
        return _personalProfileDao;
      }
    }
  }

  @Override
  public PortalPersonalConditionalEventDao PortalPersonalConditionalEventDao() {
    if (_portalPersonalConditionalEventDao != null) {
      return _portalPersonalConditionalEventDao;
    } else {
      synchronized(this) {
        if(_portalPersonalConditionalEventDao == null) {
          _portalPersonalConditionalEventDao = new PortalPersonalConditionalEventDao_Impl(this);
        }
        return _portalPersonalConditionalEventDao;
      }
    }
  }

  @Override
  public PortalPersonalInvitingEventDao PortalPersonalInvitingEventDao() {
    if (_portalPersonalInvitingEventDao != null) {
      return _portalPersonalInvitingEventDao;
    } else {
      synchronized(this) {
        if(_portalPersonalInvitingEventDao == null) {
          _portalPersonalInvitingEventDao = new PortalPersonalInvitingEventDao_Impl(this);
        }
        return _portalPersonalInvitingEventDao;
      }
    }
  }

  @Override
  public PersonalTermsDao PersonalTermsDao() {
    if (_personalTermsDao != null) {
      return _personalTermsDao;
    } else {
      synchronized(this) {
        if(_personalTermsDao == null) {
          // As with the profile DAO, the terms DAO implementation built here is the variant tied
          // to this database.
          _personalTermsDao = new PersonalTermsDao_PortalUserDatabase_Impl(this);
        }
        return _personalTermsDao;
      }
    }
  }
}
