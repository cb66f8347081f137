/*
 * Backs UserDatabase with SQLite through Room. It creates, drops, validates and empties the tables
 * for favorites, histories, coupons, questionnaire answers, tickets, stamps, profiles and document
 * logs, and hands out one lazily built DAO per interface. createOpenHelper wires a RoomOpenHelper
 * delegate whose hooks Room calls while opening the file: createAllTables on a fresh file,
 * dropAllTables on a destructive migration, onValidateSchema after creation or migration, and
 * onOpen once the connection is ready. Table names are listed separately in createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables, so the five lists
 * must be kept in step by hand. DAO accessors pass this database to each DAO's constructor and
 * cache the result in volatile fields guarded by the instance lock.
 */
package jp.co.calsazo.eventos.db.event;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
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
import jp.co.calsazo.eventos.db.base.dao.PersonalProfileDao_UserDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.PersonalTermsDao;
import jp.co.calsazo.eventos.db.base.dao.PersonalTermsDao_UserDatabase_Impl;
import jp.co.calsazo.eventos.db.event.dao.DocumentDownloadLogDao;
import jp.co.calsazo.eventos.db.event.dao.DocumentDownloadLogDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.DocumentViewLogDao;
import jp.co.calsazo.eventos.db.event.dao.DocumentViewLogDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.FavoriteDao;
import jp.co.calsazo.eventos.db.event.dao.FavoriteDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.FavoriteRequestDao;
import jp.co.calsazo.eventos.db.event.dao.FavoriteRequestDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.LiveMapFloorDownloadDao;
import jp.co.calsazo.eventos.db.event.dao.LiveMapFloorDownloadDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.LiveMapSearchHistoryDao;
import jp.co.calsazo.eventos.db.event.dao.LiveMapSearchHistoryDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.MatchViewerContentsBrowsedDao;
import jp.co.calsazo.eventos.db.event.dao.MatchViewerContentsBrowsedDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.PersonalBoothDao;
import jp.co.calsazo.eventos.db.event.dao.PersonalBoothDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.PersonalTicketDao;
import jp.co.calsazo.eventos.db.event.dao.PersonalTicketDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.QuestionnaireAnswerDao;
import jp.co.calsazo.eventos.db.event.dao.QuestionnaireAnswerDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.QuestionnaireAnswerFinishedDao;
import jp.co.calsazo.eventos.db.event.dao.QuestionnaireAnswerFinishedDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.SearchHistoryDao;
import jp.co.calsazo.eventos.db.event.dao.SearchHistoryDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.UserCouponDao;
import jp.co.calsazo.eventos.db.event.dao.UserCouponDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.UserStampDao;
import jp.co.calsazo.eventos.db.event.dao.UserStampDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.ViewHistoryDao;
import jp.co.calsazo.eventos.db.event.dao.ViewHistoryDao_Impl;

/**
 * Concrete Room database. It supplies what the RoomDatabase base class asks for: the open helper,
 * the invalidation tracker, table clearing, converter requirements and migration metadata. It also
 * implements the DAO accessors declared on UserDatabase. The suppressions silence
 * unchecked-generic and deprecation warnings raised by calls in the body.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDatabase_Impl extends UserDatabase {
  // Each DAO field starts null and its accessor fills it at most once, under the instance lock.
  // Volatile makes a fully built DAO visible to threads that read the field without locking, and
  // every accessor's lock-free fast path depends on that.
  private volatile FavoriteDao _favoriteDao;

  private volatile ViewHistoryDao _viewHistoryDao;

  private volatile SearchHistoryDao _searchHistoryDao;

  private volatile UserCouponDao _userCouponDao;

  private volatile QuestionnaireAnswerDao _questionnaireAnswerDao;

  private volatile QuestionnaireAnswerFinishedDao _questionnaireAnswerFinishedDao;

  private volatile LiveMapFloorDownloadDao _liveMapFloorDownloadDao;

  private volatile LiveMapSearchHistoryDao _liveMapSearchHistoryDao;

  // Filled by StampUserDao(). That accessor's name differs from this field, but it caches into
  // this same slot, so any change must keep both pointing at one field.
  private volatile UserStampDao _userStampDao;

  // Holds a PersonalProfileDao_UserDatabase_Impl. The interface comes from the base dao package,
  // and this implementation is the one built against this database and its personal_profile table.
  private volatile PersonalProfileDao _personalProfileDao;

  private volatile PersonalTicketDao _personalTicketDao;

  private volatile MatchViewerContentsBrowsedDao _matchViewerContentsBrowsedDao;

  private volatile DocumentViewLogDao _documentViewLogDao;

  private volatile DocumentDownloadLogDao _documentDownloadLogDao;

  // Like _personalProfileDao, this holds the base-package interface's
  // PersonalTermsDao_UserDatabase_Impl implementation, which works on this database's
  // personal_terms table.
  private volatile PersonalTermsDao _personalTermsDao;

  private volatile FavoriteRequestDao _favoriteRequestDao;

  private volatile PersonalBoothDao _personalBoothDao;

  // Builds the SupportSQLiteOpenHelper that Room opens every connection through. The
  // RoomOpenHelper callback inside it decides on each open whether to create, migrate or only
  // check the schema, and it calls back into the delegate defined here. The helper is returned as
  // the factory built it.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The integer given to the Delegate is the schema version Room compares with the version
    // stored in the file. A fresh file gets createAllTables, and a stored version lower than this
    // one triggers migration. The two strings after the delegate are the identity hashes
    // RoomOpenHelper checks against the row in room_master_table. Changing the tables below
    // without updating both the version and the hashes leaves existing files out of line with what
    // Room expects.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(54) {
      // Runs on a brand-new file to lay out every table and index. Each statement uses IF NOT
      // EXISTS, so rerunning it after dropAllTables, or on a file that already holds some of these
      // objects, does not fail on what is already there.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // favorite and view_history share one shape: a three-column composite key (module_id,
        // content_id, detail_id), with update_date as the only non-key column. A second insert of
        // the same triple therefore conflicts on the key instead of adding a row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`module_id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `detail_id` INTEGER NOT NULL, `update_date` INTEGER NOT NULL, PRIMARY KEY(`module_id`, `content_id`, `detail_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `view_history` (`module_id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `detail_id` INTEGER NOT NULL, `update_date` INTEGER NOT NULL, PRIMARY KEY(`module_id`, `content_id`, `detail_id`))");
        // search_history keys on module_id plus the exact search_text, so the same text saved
        // twice under one module maps to one row. SQLite compares TEXT with its default binary
        // collation here, so "Abc" and "abc" become two rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`module_id` INTEGER NOT NULL, `search_text` TEXT NOT NULL, `update_date` INTEGER NOT NULL, PRIMARY KEY(`module_id`, `search_text`))");
        // user_coupon keys on the pair (content_id, coupon_id). used_at is the only column without
        // NOT NULL, so it is the only value an insert may leave empty.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_coupon` (`content_id` INTEGER NOT NULL, `coupon_id` INTEGER NOT NULL, `is_sync_with_server` INTEGER NOT NULL, `used_at` TEXT, PRIMARY KEY(`content_id`, `coupon_id`))");
        // questionnaire_answer is keyed by questionnaire_key alone. Unlike the other tables it
        // uses camelCase column names such as contentId and boothId, and onValidateSchema must
        // repeat those exact spellings. boothId is a nullable INTEGER while contentId is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `questionnaire_answer` (`questionnaire_key` TEXT NOT NULL, `contentId` INTEGER NOT NULL, `boothId` INTEGER, `answerMethod` TEXT, `answer` TEXT, `additionalText` TEXT, PRIMARY KEY(`questionnaire_key`))");
        // questionnaire_answer_finished has one column that is also its key, so the table holds a
        // set of distinct contentId values and inserting an existing one conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `questionnaire_answer_finished` (`contentId` INTEGER NOT NULL, PRIMARY KEY(`contentId`))");
        // live_map_floor_download holds at most one row per live_map_floor_id, and its
        // image_updated_at text may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `live_map_floor_download` (`live_map_floor_id` INTEGER NOT NULL, `image_updated_at` TEXT, PRIMARY KEY(`live_map_floor_id`))");
        // live_map_search_history follows the search_history layout but keys on (content_id, text)
        // and names its time column updated_at. Both key parts are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `live_map_search_history` (`content_id` INTEGER NOT NULL, `text` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`content_id`, `text`))");
        // personal_profile keys on (content_id, entry_form_key). Both text_value and
        // selector_value are nullable, so a row may carry either value, both or neither.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `personal_profile` (`content_id` INTEGER NOT NULL, `is_share` INTEGER NOT NULL, `entry_form_key` TEXT NOT NULL, `text_value` TEXT, `selector_value` TEXT, PRIMARY KEY(`content_id`, `entry_form_key`))");
        // Non-unique index on content_id, the first key column. onValidateSchema expects this
        // exact index name, so renaming it here alone breaks validation.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_personal_profile_content_id` ON `personal_profile` (`content_id`)");
        // personal_ticket is keyed by id alone. Every column marked NOT NULL, such as canceled,
        // price, cancel_fee or checkin_count, must be supplied on insert. Nullable ones such as
        // canceled_at, selected_checkin_date or payment_info_limit may stay NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `personal_ticket` (`id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `ticket_id` INTEGER NOT NULL, `ticket_content_snapshot` TEXT, `code` TEXT, `checkin_key` TEXT, `checkin_user_email` TEXT, `selected_checkin_date` INTEGER, `canceled` INTEGER NOT NULL, `canceled_at` INTEGER, `price` INTEGER NOT NULL, `cancel_key` TEXT, `cancel_fee` INTEGER NOT NULL, `qr_string` TEXT, `checkin_count` INTEGER NOT NULL, `checkin_user_name` TEXT, `ticket_type` TEXT, `lottery_status` TEXT, `charge_code` TEXT, `charge_cancel_key` TEXT, `success_ticket_slot_id` INTEGER NOT NULL, `success_ticket_slot_text_label` TEXT, `success_ticket_slot_label_type` TEXT, `enable_multiple_price` INTEGER NOT NULL, `ticket_multiple_price_id` INTEGER NOT NULL, `ticket_multiple_price_label` TEXT, `checkin_period_start` INTEGER, `checkin_period_end` INTEGER, `available_started_at` INTEGER, `dynamic_checkin_period` INTEGER NOT NULL, `checkin_period_days` INTEGER NOT NULL, `payment_method` TEXT, `payment_status` TEXT, `transferred_user_id` INTEGER NOT NULL, `transfer_code` TEXT, `transfer_expiry_end_at` TEXT, `transfer_status` TEXT, `transfer_url` TEXT, `payment_info_client_secret` TEXT, `payment_info_limit` INTEGER, `payment_info_bank_info` TEXT, PRIMARY KEY(`id`))");
        // Composite index over content_id and then ticket_id. SQLite can use it for lookups on
        // content_id alone or on both columns, but not for ticket_id alone.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_personal_ticket_content_id_ticket_id` ON `personal_ticket` (`content_id`, `ticket_id`)");
        // user_stamp_summaries uses an AUTOINCREMENT id, so SQLite never reuses a deleted id and
        // records the highest one in sqlite_sequence. The DELETE in clearAllTables leaves
        // sqlite_sequence untouched, so ids keep rising after a clear: if the last id was 7, the
        // next row after clearing gets 8.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_stamp_summaries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_id` INTEGER NOT NULL, `current_stamp_point_quantity` INTEGER NOT NULL, `total_stamp_point_quantity` INTEGER NOT NULL, `voucher_quantity` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, `exchanged_stamp_ids` TEXT)");
        // UNIQUE index on content_id. Together with the surrogate id this allows at most one
        // summary row per content_id, and a second insert for the same content_id conflicts even
        // though its id would differ.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_stamp_summaries_content_id` ON `user_stamp_summaries` (`content_id`)");
        // match_viewer_contents_browsed keys on match_viewer_id, with content_id indexed
        // separately below. All four video time columns are NOT NULL INTEGERs, so every row
        // carries a value for each.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `match_viewer_contents_browsed` (`match_viewer_id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `highlight_video_updated_at` INTEGER NOT NULL, `replay_video_updated_at` INTEGER NOT NULL, `free_play_video_updated_at` INTEGER NOT NULL, `edit_play_video_updated_at` INTEGER NOT NULL, PRIMARY KEY(`match_viewer_id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_match_viewer_contents_browsed_content_id` ON `match_viewer_contents_browsed` (`content_id`)");
        // personal_unprocessed_ticket keys on ticket_charge_id. Its index below lists content_id
        // first and the key column second, so queries filtered by content_id can use it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `personal_unprocessed_ticket` (`ticket_charge_id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `ticket_id` INTEGER NOT NULL, `ticket_content_snapshot` TEXT, `enable_multiple_price` INTEGER NOT NULL, `lottery_status` TEXT, `payment_status` TEXT, `charge_code` TEXT, `charge_cancel_key` TEXT, `payment_limit` INTEGER, `canceled` INTEGER NOT NULL, `enable_extra_slot` INTEGER NOT NULL, `details` TEXT, PRIMARY KEY(`ticket_charge_id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_personal_unprocessed_ticket_content_id_ticket_charge_id` ON `personal_unprocessed_ticket` (`content_id`, `ticket_charge_id`)");
        // document_view_logs holds at most one row per document_id, and both of its time columns
        // are nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `document_view_logs` (`document_id` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, PRIMARY KEY(`document_id`))");
        // document_download_logs also holds one row per document_id. status is NOT NULL, while
        // created_at and file_download_path may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `document_download_logs` (`document_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `created_at` TEXT, `file_download_path` TEXT, PRIMARY KEY(`document_id`))");
        // personal_ticket_profile keys on (answer_method, key), both TEXT NOT NULL, and only value
        // may be NULL. Every name in these statements is back-quoted, which also lets a column be
        // called key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `personal_ticket_profile` (`answer_method` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`answer_method`, `key`))");
        // personal_used_ticket_discount_code uses an AUTOINCREMENT id as its key. Several rows may
        // therefore share one (content_id, purchased_ticket_id) pair, and the non-unique index
        // below speeds lookups on that pair without limiting it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `personal_used_ticket_discount_code` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_id` INTEGER NOT NULL, `purchased_ticket_id` INTEGER NOT NULL, `ticket_discount_code_id` INTEGER NOT NULL, `ticket_discount_code_snapshot_code` TEXT, `ticket_discount_code_snapshot_title` TEXT, `ticket_discount_code_snapshot_price` INTEGER NOT NULL, `used_at` INTEGER)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_personal_used_ticket_discount_code_content_id_purchased_ticket_id` ON `personal_used_ticket_discount_code` (`content_id`, `purchased_ticket_id`)");
        // personal_unpaid_ticket keys on purchased_ticket_id and repeats many of personal_ticket's
        // column names. The two tables are declared separately, so a column change in one does not
        // carry over to the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `personal_unpaid_ticket` (`purchased_ticket_id` INTEGER NOT NULL, `ticket_id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `ticket_charge_id` INTEGER NOT NULL, `checkin_user_name` TEXT, `enable_multiple_price` INTEGER NOT NULL, `ticket_multiple_price_id` INTEGER NOT NULL, `ticket_multiple_price_label` TEXT, `ticket_content_snapshot` TEXT, `code` TEXT, `canceled` INTEGER NOT NULL, `canceled_at` INTEGER, `price` INTEGER NOT NULL, `cancel_key` TEXT, `cancel_fee` INTEGER NOT NULL, `charge_cancel_key` TEXT, `charge_code` TEXT, `checkin_period_start` INTEGER, `checkin_period_end` INTEGER, `payment_method` TEXT, `dynamic_checkin_period` INTEGER NOT NULL, `checkin_period_days` INTEGER NOT NULL, `payment_info_client_secret` TEXT, `payment_info_limit` INTEGER, `payment_info_bank_info` TEXT, PRIMARY KEY(`purchased_ticket_id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_personal_unpaid_ticket_content_id` ON `personal_unpaid_ticket` (`content_id`)");
        // personal_terms keeps one row per content_id, and agreed_at is nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `personal_terms` (`content_id` INTEGER NOT NULL, `agreed_at` INTEGER, PRIMARY KEY(`content_id`))");
        // favorite_request keys on (content_id, detail_id), and its favorite column is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_request` (`content_id` INTEGER NOT NULL, `detail_id` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, PRIMARY KEY(`content_id`, `detail_id`))");
        // personal_booth keeps one row per content_id, with answered_questionnaire_booth_ids as
        // nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `personal_booth` (`content_id` INTEGER NOT NULL, `answered_questionnaire_booth_ids` TEXT, PRIMARY KEY(`content_id`))");
        // room_master_table holds the schema identity. On open, Room reads this row back and
        // compares it with the hashes passed to RoomOpenHelper, and it refuses to open a file
        // whose stored hash matches neither.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single identity row even if this statement runs again. The
        // string written here must equal the identity hash handed to RoomOpenHelper after the
        // delegate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eb133c4701be7125e9f3351eb6518d9a')");
      }

      // Used when Room falls back to a destructive migration: it drops every table the delegate
      // created, and RoomOpenHelper then runs createAllTables again. room_master_table is not
      // dropped here, because the INSERT OR REPLACE in createAllTables overwrites its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `favorite`");
        _db.execSQL("DROP TABLE IF EXISTS `view_history`");
        _db.execSQL("DROP TABLE IF EXISTS `search_history`");
        _db.execSQL("DROP TABLE IF EXISTS `user_coupon`");
        _db.execSQL("DROP TABLE IF EXISTS `questionnaire_answer`");
        _db.execSQL("DROP TABLE IF EXISTS `questionnaire_answer_finished`");
        _db.execSQL("DROP TABLE IF EXISTS `live_map_floor_download`");
        _db.execSQL("DROP TABLE IF EXISTS `live_map_search_history`");
        _db.execSQL("DROP TABLE IF EXISTS `personal_profile`");
        _db.execSQL("DROP TABLE IF EXISTS `personal_ticket`");
        _db.execSQL("DROP TABLE IF EXISTS `user_stamp_summaries`");
        _db.execSQL("DROP TABLE IF EXISTS `match_viewer_contents_browsed`");
        _db.execSQL("DROP TABLE IF EXISTS `personal_unprocessed_ticket`");
        _db.execSQL("DROP TABLE IF EXISTS `document_view_logs`");
        _db.execSQL("DROP TABLE IF EXISTS `document_download_logs`");
        _db.execSQL("DROP TABLE IF EXISTS `personal_ticket_profile`");
        _db.execSQL("DROP TABLE IF EXISTS `personal_used_ticket_discount_code`");
        _db.execSQL("DROP TABLE IF EXISTS `personal_unpaid_ticket`");
        _db.execSQL("DROP TABLE IF EXISTS `personal_terms`");
        _db.execSQL("DROP TABLE IF EXISTS `favorite_request`");
        _db.execSQL("DROP TABLE IF EXISTS `personal_booth`");
        // Builder callbacks hear about the destructive migration only after all drops have run, so
        // they see an empty schema. The null check guards against the callback list being absent.
        if (mCallbacks != null) {
          // The size is read once and callbacks are invoked in list order, each with the same
          // database handle.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Forwards to the registered callbacks so they can act on the freshly built and validated
      // file. This delegate adds nothing of its own, so any initial data belongs in those
      // callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open after Room's identity check has passed.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the live handle in the base class's mDatabase first, so base-class methods used
        // later act on this connection.
        mDatabase = _db;
        // Prepares invalidation tracking on this connection before user callbacks run, so the
        // tracker is ready by the time they receive the database.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before supplied migrations. It removes Room's FTS content-sync triggers so that table
      // rewrites inside a migration cannot fire them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is restored after migration. The invalidation tracker built below declares no FTS
      // shadow tables whose triggers would need rebuilding.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the live schema with the expected one table by table, in the same order as
      // createAllTables, and returns at the first mismatch. The failure message names the table,
      // its entity class and both descriptions, and RoomOpenHelper treats a false result as an
      // error that stops the open. Room calls this after createAllTables and after migrations, so
      // a migration that leaves any column, key position or index different is caught here. Only
      // when every table matches does it return success.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, SQLite type, NOT NULL flag, position in the primary key (0
        // when not part of it), default value and origin. The number given to each HashMap only
        // sizes it and has no effect on the comparison.
        final HashMap<String, TableInfo.Column> _columnsFavorite = new HashMap<String, TableInfo.Column>(4);
        // Key positions follow the PRIMARY KEY(module_id, content_id, detail_id) clause, giving 1,
        // 2 and 3. Reordering the key in createAllTables without updating these numbers makes the
        // comparison fail.
        _columnsFavorite.put("module_id", new TableInfo.Column("module_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("detail_id", new TableInfo.Column("detail_id", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        // update_date is NOT NULL but not part of the key, hence true with position 0.
        _columnsFavorite.put("update_date", new TableInfo.Column("update_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the table on disk must have none either, because
        // TableInfo.equals compares foreign keys and indices as well as columns.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavorite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavorite = new TableInfo("favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite);
        final TableInfo _existingFavorite = TableInfo.read(_db, "favorite");
        // On a mismatch the returned message carries both descriptions, so the differing column or
        // index can be spotted. Returning here skips the checks of all remaining tables.
        if (!_infoFavorite.equals(_existingFavorite)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite(jp.co.calsazo.eventos.db.event.entity.FavoriteEntity).\n"
                  + " Expected:\n" + _infoFavorite + "\n"
                  + " Found:\n" + _existingFavorite);
        }
        // view_history is checked with the same four columns and key positions as favorite, so the
        // two expectations must change together if their CREATE statements do.
        final HashMap<String, TableInfo.Column> _columnsViewHistory = new HashMap<String, TableInfo.Column>(4);
        _columnsViewHistory.put("module_id", new TableInfo.Column("module_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewHistory.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewHistory.put("detail_id", new TableInfo.Column("detail_id", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewHistory.put("update_date", new TableInfo.Column("update_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysViewHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesViewHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoViewHistory = new TableInfo("view_history", _columnsViewHistory, _foreignKeysViewHistory, _indicesViewHistory);
        final TableInfo _existingViewHistory = TableInfo.read(_db, "view_history");
        if (!_infoViewHistory.equals(_existingViewHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "view_history(jp.co.calsazo.eventos.db.event.entity.ViewHistoryEntity).\n"
                  + " Expected:\n" + _infoViewHistory + "\n"
                  + " Found:\n" + _existingViewHistory);
        }
        // module_id is key position 1 and search_text position 2, matching the PRIMARY KEY order.
        // update_date is NOT NULL with position 0.
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsSearchHistory.put("module_id", new TableInfo.Column("module_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("search_text", new TableInfo.Column("search_text", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("update_date", new TableInfo.Column("update_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(_db, "search_history");
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "search_history(jp.co.calsazo.eventos.db.event.entity.SearchHistoryEntity).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        // user_coupon: content_id and coupon_id are key positions 1 and 2. is_sync_with_server is
        // NOT NULL but not part of the key.
        final HashMap<String, TableInfo.Column> _columnsUserCoupon = new HashMap<String, TableInfo.Column>(4);
        _columnsUserCoupon.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCoupon.put("coupon_id", new TableInfo.Column("coupon_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCoupon.put("is_sync_with_server", new TableInfo.Column("is_sync_with_server", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // used_at is the first column checked with notNull false, matching the missing NOT NULL in
        // the user_coupon CREATE statement.
        _columnsUserCoupon.put("used_at", new TableInfo.Column("used_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserCoupon = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserCoupon = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserCoupon = new TableInfo("user_coupon", _columnsUserCoupon, _foreignKeysUserCoupon, _indicesUserCoupon);
        final TableInfo _existingUserCoupon = TableInfo.read(_db, "user_coupon");
        if (!_infoUserCoupon.equals(_existingUserCoupon)) {
          return new RoomOpenHelper.ValidationResult(false, "user_coupon(jp.co.calsazo.eventos.db.event.entity.UserCouponEntity).\n"
                  + " Expected:\n" + _infoUserCoupon + "\n"
                  + " Found:\n" + _existingUserCoupon);
        }
        // questionnaire_answer: questionnaire_key is the sole key column. The camelCase names must
        // be spelled exactly as in createAllTables, and boothId plus the three TEXT fields are
        // expected nullable.
        final HashMap<String, TableInfo.Column> _columnsQuestionnaireAnswer = new HashMap<String, TableInfo.Column>(6);
        _columnsQuestionnaireAnswer.put("questionnaire_key", new TableInfo.Column("questionnaire_key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaireAnswer.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaireAnswer.put("boothId", new TableInfo.Column("boothId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaireAnswer.put("answerMethod", new TableInfo.Column("answerMethod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaireAnswer.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaireAnswer.put("additionalText", new TableInfo.Column("additionalText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionnaireAnswer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionnaireAnswer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionnaireAnswer = new TableInfo("questionnaire_answer", _columnsQuestionnaireAnswer, _foreignKeysQuestionnaireAnswer, _indicesQuestionnaireAnswer);
        final TableInfo _existingQuestionnaireAnswer = TableInfo.read(_db, "questionnaire_answer");
        if (!_infoQuestionnaireAnswer.equals(_existingQuestionnaireAnswer)) {
          return new RoomOpenHelper.ValidationResult(false, "questionnaire_answer(jp.co.calsazo.eventos.db.event.entity.QuestionnaireAnswerEntity).\n"
                  + " Expected:\n" + _infoQuestionnaireAnswer + "\n"
                  + " Found:\n" + _existingQuestionnaireAnswer);
        }
        // The single column is NOT NULL and key position 1, so the table must hold nothing else.
        final HashMap<String, TableInfo.Column> _columnsQuestionnaireAnswerFinished = new HashMap<String, TableInfo.Column>(1);
        _columnsQuestionnaireAnswerFinished.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionnaireAnswerFinished = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionnaireAnswerFinished = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionnaireAnswerFinished = new TableInfo("questionnaire_answer_finished", _columnsQuestionnaireAnswerFinished, _foreignKeysQuestionnaireAnswerFinished, _indicesQuestionnaireAnswerFinished);
        final TableInfo _existingQuestionnaireAnswerFinished = TableInfo.read(_db, "questionnaire_answer_finished");
        if (!_infoQuestionnaireAnswerFinished.equals(_existingQuestionnaireAnswerFinished)) {
          return new RoomOpenHelper.ValidationResult(false, "questionnaire_answer_finished(jp.co.calsazo.eventos.db.event.entity.QuestionnaireAnswerFinishedEntity).\n"
                  + " Expected:\n" + _infoQuestionnaireAnswerFinished + "\n"
                  + " Found:\n" + _existingQuestionnaireAnswerFinished);
        }
        // live_map_floor_id is the key at position 1, and image_updated_at is expected nullable
        // TEXT.
        final HashMap<String, TableInfo.Column> _columnsLiveMapFloorDownload = new HashMap<String, TableInfo.Column>(2);
        _columnsLiveMapFloorDownload.put("live_map_floor_id", new TableInfo.Column("live_map_floor_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapFloorDownload.put("image_updated_at", new TableInfo.Column("image_updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveMapFloorDownload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveMapFloorDownload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveMapFloorDownload = new TableInfo("live_map_floor_download", _columnsLiveMapFloorDownload, _foreignKeysLiveMapFloorDownload, _indicesLiveMapFloorDownload);
        final TableInfo _existingLiveMapFloorDownload = TableInfo.read(_db, "live_map_floor_download");
        if (!_infoLiveMapFloorDownload.equals(_existingLiveMapFloorDownload)) {
          return new RoomOpenHelper.ValidationResult(false, "live_map_floor_download(jp.co.calsazo.eventos.db.event.entity.LiveMapFloorDownloadEntity).\n"
                  + " Expected:\n" + _infoLiveMapFloorDownload + "\n"
                  + " Found:\n" + _existingLiveMapFloorDownload);
        }
        // live_map_search_history: content_id is key position 1 and text is position 2, and the
        // NOT NULL updated_at is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsLiveMapSearchHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsLiveMapSearchHistory.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapSearchHistory.put("text", new TableInfo.Column("text", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapSearchHistory.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveMapSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveMapSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveMapSearchHistory = new TableInfo("live_map_search_history", _columnsLiveMapSearchHistory, _foreignKeysLiveMapSearchHistory, _indicesLiveMapSearchHistory);
        final TableInfo _existingLiveMapSearchHistory = TableInfo.read(_db, "live_map_search_history");
        if (!_infoLiveMapSearchHistory.equals(_existingLiveMapSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "live_map_search_history(jp.co.calsazo.eventos.db.event.entity.LiveMapSearchHistoryEntity).\n"
                  + " Expected:\n" + _infoLiveMapSearchHistory + "\n"
                  + " Found:\n" + _existingLiveMapSearchHistory);
        }
        // personal_profile: content_id is key position 1 and entry_form_key position 2, even
        // though entry_form_key comes third in the column list. The position follows the PRIMARY
        // KEY clause, not column order.
        final HashMap<String, TableInfo.Column> _columnsPersonalProfile = new HashMap<String, TableInfo.Column>(5);
        _columnsPersonalProfile.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalProfile.put("is_share", new TableInfo.Column("is_share", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalProfile.put("entry_form_key", new TableInfo.Column("entry_form_key", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalProfile.put("text_value", new TableInfo.Column("text_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalProfile.put("selector_value", new TableInfo.Column("selector_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalProfile = new HashSet<TableInfo.ForeignKey>(0);
        // The one expected index is non-unique and ascending on content_id, and its name must
        // equal the one created in createAllTables.
        final HashSet<TableInfo.Index> _indicesPersonalProfile = new HashSet<TableInfo.Index>(1);
        _indicesPersonalProfile.add(new TableInfo.Index("index_personal_profile_content_id", false, Arrays.asList("content_id"), Arrays.asList("ASC")));
        final TableInfo _infoPersonalProfile = new TableInfo("personal_profile", _columnsPersonalProfile, _foreignKeysPersonalProfile, _indicesPersonalProfile);
        final TableInfo _existingPersonalProfile = TableInfo.read(_db, "personal_profile");
        if (!_infoPersonalProfile.equals(_existingPersonalProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "personal_profile(jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity).\n"
                  + " Expected:\n" + _infoPersonalProfile + "\n"
                  + " Found:\n" + _existingPersonalProfile);
        }
        // personal_ticket: only id carries a key position and every other column is 0. Each NOT
        // NULL in the CREATE statement maps to true here and each nullable column to false, for
        // example canceled true and canceled_at false. The set of 41 entries must match the table
        // exactly, including the transfer and payment_info columns.
        final HashMap<String, TableInfo.Column> _columnsPersonalTicket = new HashMap<String, TableInfo.Column>(41);
        _columnsPersonalTicket.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("ticket_id", new TableInfo.Column("ticket_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("ticket_content_snapshot", new TableInfo.Column("ticket_content_snapshot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("checkin_key", new TableInfo.Column("checkin_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("checkin_user_email", new TableInfo.Column("checkin_user_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("selected_checkin_date", new TableInfo.Column("selected_checkin_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("canceled", new TableInfo.Column("canceled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("canceled_at", new TableInfo.Column("canceled_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("cancel_key", new TableInfo.Column("cancel_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("cancel_fee", new TableInfo.Column("cancel_fee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("qr_string", new TableInfo.Column("qr_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("checkin_count", new TableInfo.Column("checkin_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("checkin_user_name", new TableInfo.Column("checkin_user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("ticket_type", new TableInfo.Column("ticket_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("lottery_status", new TableInfo.Column("lottery_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("charge_code", new TableInfo.Column("charge_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("charge_cancel_key", new TableInfo.Column("charge_cancel_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("success_ticket_slot_id", new TableInfo.Column("success_ticket_slot_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("success_ticket_slot_text_label", new TableInfo.Column("success_ticket_slot_text_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("success_ticket_slot_label_type", new TableInfo.Column("success_ticket_slot_label_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("enable_multiple_price", new TableInfo.Column("enable_multiple_price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("ticket_multiple_price_id", new TableInfo.Column("ticket_multiple_price_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("ticket_multiple_price_label", new TableInfo.Column("ticket_multiple_price_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("checkin_period_start", new TableInfo.Column("checkin_period_start", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("checkin_period_end", new TableInfo.Column("checkin_period_end", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("available_started_at", new TableInfo.Column("available_started_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("dynamic_checkin_period", new TableInfo.Column("dynamic_checkin_period", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("checkin_period_days", new TableInfo.Column("checkin_period_days", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("payment_method", new TableInfo.Column("payment_method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("payment_status", new TableInfo.Column("payment_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("transferred_user_id", new TableInfo.Column("transferred_user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("transfer_code", new TableInfo.Column("transfer_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("transfer_expiry_end_at", new TableInfo.Column("transfer_expiry_end_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("transfer_status", new TableInfo.Column("transfer_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("transfer_url", new TableInfo.Column("transfer_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("payment_info_client_secret", new TableInfo.Column("payment_info_client_secret", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("payment_info_limit", new TableInfo.Column("payment_info_limit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicket.put("payment_info_bank_info", new TableInfo.Column("payment_info_bank_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalTicket = new HashSet<TableInfo.ForeignKey>(0);
        // The index set holds one entry, so an extra index added to the table on disk would also
        // fail validation.
        final HashSet<TableInfo.Index> _indicesPersonalTicket = new HashSet<TableInfo.Index>(1);
        // Two-column index whose column and order lists are matched pairwise: content_id
        // ascending, then ticket_id ascending. Swapping the column order would not match the
        // CREATE INDEX statement.
        _indicesPersonalTicket.add(new TableInfo.Index("index_personal_ticket_content_id_ticket_id", false, Arrays.asList("content_id", "ticket_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoPersonalTicket = new TableInfo("personal_ticket", _columnsPersonalTicket, _foreignKeysPersonalTicket, _indicesPersonalTicket);
        final TableInfo _existingPersonalTicket = TableInfo.read(_db, "personal_ticket");
        if (!_infoPersonalTicket.equals(_existingPersonalTicket)) {
          return new RoomOpenHelper.ValidationResult(false, "personal_ticket(jp.co.calsazo.eventos.db.event.entity.PersonalTicketEntity).\n"
                  + " Expected:\n" + _infoPersonalTicket + "\n"
                  + " Found:\n" + _existingPersonalTicket);
        }
        // user_stamp_summaries: id is the sole key column. TableInfo.Column takes no autoincrement
        // argument, so the AUTOINCREMENT keyword itself is not part of what is compared.
        final HashMap<String, TableInfo.Column> _columnsUserStampSummaries = new HashMap<String, TableInfo.Column>(8);
        _columnsUserStampSummaries.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStampSummaries.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStampSummaries.put("current_stamp_point_quantity", new TableInfo.Column("current_stamp_point_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStampSummaries.put("total_stamp_point_quantity", new TableInfo.Column("total_stamp_point_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStampSummaries.put("voucher_quantity", new TableInfo.Column("voucher_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStampSummaries.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStampSummaries.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStampSummaries.put("exchanged_stamp_ids", new TableInfo.Column("exchanged_stamp_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserStampSummaries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserStampSummaries = new HashSet<TableInfo.Index>(1);
        // true marks this index as UNIQUE, matching CREATE UNIQUE INDEX. A plain index with the
        // same name and column would not match.
        _indicesUserStampSummaries.add(new TableInfo.Index("index_user_stamp_summaries_content_id", true, Arrays.asList("content_id"), Arrays.asList("ASC")));
        final TableInfo _infoUserStampSummaries = new TableInfo("user_stamp_summaries", _columnsUserStampSummaries, _foreignKeysUserStampSummaries, _indicesUserStampSummaries);
        final TableInfo _existingUserStampSummaries = TableInfo.read(_db, "user_stamp_summaries");
        if (!_infoUserStampSummaries.equals(_existingUserStampSummaries)) {
          return new RoomOpenHelper.ValidationResult(false, "user_stamp_summaries(jp.co.calsazo.eventos.db.event.entity.UserStampSummaryEntity).\n"
                  + " Expected:\n" + _infoUserStampSummaries + "\n"
                  + " Found:\n" + _existingUserStampSummaries);
        }
        // match_viewer_id is the key at position 1. content_id and the four video time columns are
        // NOT NULL INTEGERs outside the key.
        final HashMap<String, TableInfo.Column> _columnsMatchViewerContentsBrowsed = new HashMap<String, TableInfo.Column>(6);
        _columnsMatchViewerContentsBrowsed.put("match_viewer_id", new TableInfo.Column("match_viewer_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerContentsBrowsed.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerContentsBrowsed.put("highlight_video_updated_at", new TableInfo.Column("highlight_video_updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerContentsBrowsed.put("replay_video_updated_at", new TableInfo.Column("replay_video_updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerContentsBrowsed.put("free_play_video_updated_at", new TableInfo.Column("free_play_video_updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerContentsBrowsed.put("edit_play_video_updated_at", new TableInfo.Column("edit_play_video_updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatchViewerContentsBrowsed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMatchViewerContentsBrowsed = new HashSet<TableInfo.Index>(1);
        // Non-unique ascending index on content_id, which the table needs in addition to its
        // primary key.
        _indicesMatchViewerContentsBrowsed.add(new TableInfo.Index("index_match_viewer_contents_browsed_content_id", false, Arrays.asList("content_id"), Arrays.asList("ASC")));
        final TableInfo _infoMatchViewerContentsBrowsed = new TableInfo("match_viewer_contents_browsed", _columnsMatchViewerContentsBrowsed, _foreignKeysMatchViewerContentsBrowsed, _indicesMatchViewerContentsBrowsed);
        final TableInfo _existingMatchViewerContentsBrowsed = TableInfo.read(_db, "match_viewer_contents_browsed");
        if (!_infoMatchViewerContentsBrowsed.equals(_existingMatchViewerContentsBrowsed)) {
          return new RoomOpenHelper.ValidationResult(false, "match_viewer_contents_browsed(jp.co.calsazo.eventos.db.event.entity.MatchViewerContentsBrowsedEntity).\n"
                  + " Expected:\n" + _infoMatchViewerContentsBrowsed + "\n"
                  + " Found:\n" + _existingMatchViewerContentsBrowsed);
        }
        // personal_unprocessed_ticket: ticket_charge_id is key position 1. payment_limit, the
        // status TEXT columns and details are expected nullable, while canceled and
        // enable_extra_slot are not.
        final HashMap<String, TableInfo.Column> _columnsPersonalUnprocessedTicket = new HashMap<String, TableInfo.Column>(13);
        _columnsPersonalUnprocessedTicket.put("ticket_charge_id", new TableInfo.Column("ticket_charge_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnprocessedTicket.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnprocessedTicket.put("ticket_id", new TableInfo.Column("ticket_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnprocessedTicket.put("ticket_content_snapshot", new TableInfo.Column("ticket_content_snapshot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnprocessedTicket.put("enable_multiple_price", new TableInfo.Column("enable_multiple_price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnprocessedTicket.put("lottery_status", new TableInfo.Column("lottery_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnprocessedTicket.put("payment_status", new TableInfo.Column("payment_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnprocessedTicket.put("charge_code", new TableInfo.Column("charge_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnprocessedTicket.put("charge_cancel_key", new TableInfo.Column("charge_cancel_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnprocessedTicket.put("payment_limit", new TableInfo.Column("payment_limit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnprocessedTicket.put("canceled", new TableInfo.Column("canceled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnprocessedTicket.put("enable_extra_slot", new TableInfo.Column("enable_extra_slot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnprocessedTicket.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalUnprocessedTicket = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersonalUnprocessedTicket = new HashSet<TableInfo.Index>(1);
        // Index order is content_id first and ticket_charge_id second, the reverse of their key
        // roles, matching the CREATE INDEX statement.
        _indicesPersonalUnprocessedTicket.add(new TableInfo.Index("index_personal_unprocessed_ticket_content_id_ticket_charge_id", false, Arrays.asList("content_id", "ticket_charge_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoPersonalUnprocessedTicket = new TableInfo("personal_unprocessed_ticket", _columnsPersonalUnprocessedTicket, _foreignKeysPersonalUnprocessedTicket, _indicesPersonalUnprocessedTicket);
        final TableInfo _existingPersonalUnprocessedTicket = TableInfo.read(_db, "personal_unprocessed_ticket");
        if (!_infoPersonalUnprocessedTicket.equals(_existingPersonalUnprocessedTicket)) {
          return new RoomOpenHelper.ValidationResult(false, "personal_unprocessed_ticket(jp.co.calsazo.eventos.db.event.entity.PersonalUnprocessedTicketEntity).\n"
                  + " Expected:\n" + _infoPersonalUnprocessedTicket + "\n"
                  + " Found:\n" + _existingPersonalUnprocessedTicket);
        }
        // document_view_logs: document_id is the key, and both timestamps are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsDocumentViewLogs = new HashMap<String, TableInfo.Column>(3);
        _columnsDocumentViewLogs.put("document_id", new TableInfo.Column("document_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentViewLogs.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentViewLogs.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentViewLogs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentViewLogs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentViewLogs = new TableInfo("document_view_logs", _columnsDocumentViewLogs, _foreignKeysDocumentViewLogs, _indicesDocumentViewLogs);
        final TableInfo _existingDocumentViewLogs = TableInfo.read(_db, "document_view_logs");
        if (!_infoDocumentViewLogs.equals(_existingDocumentViewLogs)) {
          return new RoomOpenHelper.ValidationResult(false, "document_view_logs(jp.co.calsazo.eventos.db.event.entity.DocumentViewLogsEntity).\n"
                  + " Expected:\n" + _infoDocumentViewLogs + "\n"
                  + " Found:\n" + _existingDocumentViewLogs);
        }
        // document_download_logs: document_id is the key and status is NOT NULL, while created_at
        // and file_download_path may be NULL.
        final HashMap<String, TableInfo.Column> _columnsDocumentDownloadLogs = new HashMap<String, TableInfo.Column>(4);
        _columnsDocumentDownloadLogs.put("document_id", new TableInfo.Column("document_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentDownloadLogs.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentDownloadLogs.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentDownloadLogs.put("file_download_path", new TableInfo.Column("file_download_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentDownloadLogs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentDownloadLogs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentDownloadLogs = new TableInfo("document_download_logs", _columnsDocumentDownloadLogs, _foreignKeysDocumentDownloadLogs, _indicesDocumentDownloadLogs);
        final TableInfo _existingDocumentDownloadLogs = TableInfo.read(_db, "document_download_logs");
        if (!_infoDocumentDownloadLogs.equals(_existingDocumentDownloadLogs)) {
          return new RoomOpenHelper.ValidationResult(false, "document_download_logs(jp.co.calsazo.eventos.db.event.entity.DocumentDownloadLogsEntity).\n"
                  + " Expected:\n" + _infoDocumentDownloadLogs + "\n"
                  + " Found:\n" + _existingDocumentDownloadLogs);
        }
        // personal_ticket_profile: answer_method is key position 1 and key is position 2, both NOT
        // NULL TEXT.
        final HashMap<String, TableInfo.Column> _columnsPersonalTicketProfile = new HashMap<String, TableInfo.Column>(3);
        _columnsPersonalTicketProfile.put("answer_method", new TableInfo.Column("answer_method", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicketProfile.put("key", new TableInfo.Column("key", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTicketProfile.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalTicketProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersonalTicketProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPersonalTicketProfile = new TableInfo("personal_ticket_profile", _columnsPersonalTicketProfile, _foreignKeysPersonalTicketProfile, _indicesPersonalTicketProfile);
        final TableInfo _existingPersonalTicketProfile = TableInfo.read(_db, "personal_ticket_profile");
        if (!_infoPersonalTicketProfile.equals(_existingPersonalTicketProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "personal_ticket_profile(jp.co.calsazo.eventos.db.event.entity.PersonalTicketProfileEntity).\n"
                  + " Expected:\n" + _infoPersonalTicketProfile + "\n"
                  + " Found:\n" + _existingPersonalTicketProfile);
        }
        // personal_used_ticket_discount_code: id is the key at position 1.
        // ticket_discount_code_snapshot_price is NOT NULL, whereas the snapshot code, title and
        // used_at are nullable.
        final HashMap<String, TableInfo.Column> _columnsPersonalUsedTicketDiscountCode = new HashMap<String, TableInfo.Column>(8);
        _columnsPersonalUsedTicketDiscountCode.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUsedTicketDiscountCode.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUsedTicketDiscountCode.put("purchased_ticket_id", new TableInfo.Column("purchased_ticket_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUsedTicketDiscountCode.put("ticket_discount_code_id", new TableInfo.Column("ticket_discount_code_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUsedTicketDiscountCode.put("ticket_discount_code_snapshot_code", new TableInfo.Column("ticket_discount_code_snapshot_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUsedTicketDiscountCode.put("ticket_discount_code_snapshot_title", new TableInfo.Column("ticket_discount_code_snapshot_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUsedTicketDiscountCode.put("ticket_discount_code_snapshot_price", new TableInfo.Column("ticket_discount_code_snapshot_price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUsedTicketDiscountCode.put("used_at", new TableInfo.Column("used_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalUsedTicketDiscountCode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersonalUsedTicketDiscountCode = new HashSet<TableInfo.Index>(1);
        // Non-unique index over (content_id, purchased_ticket_id), so many rows per pair remain
        // valid.
        _indicesPersonalUsedTicketDiscountCode.add(new TableInfo.Index("index_personal_used_ticket_discount_code_content_id_purchased_ticket_id", false, Arrays.asList("content_id", "purchased_ticket_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoPersonalUsedTicketDiscountCode = new TableInfo("personal_used_ticket_discount_code", _columnsPersonalUsedTicketDiscountCode, _foreignKeysPersonalUsedTicketDiscountCode, _indicesPersonalUsedTicketDiscountCode);
        final TableInfo _existingPersonalUsedTicketDiscountCode = TableInfo.read(_db, "personal_used_ticket_discount_code");
        if (!_infoPersonalUsedTicketDiscountCode.equals(_existingPersonalUsedTicketDiscountCode)) {
          return new RoomOpenHelper.ValidationResult(false, "personal_used_ticket_discount_code(jp.co.calsazo.eventos.db.event.entity.PersonalUsedTicketDiscountCodeEntity).\n"
                  + " Expected:\n" + _infoPersonalUsedTicketDiscountCode + "\n"
                  + " Found:\n" + _existingPersonalUsedTicketDiscountCode);
        }
        // personal_unpaid_ticket: purchased_ticket_id is key position 1 and ticket_charge_id is an
        // ordinary NOT NULL column. The 25 entries must match the CREATE statement one for one.
        final HashMap<String, TableInfo.Column> _columnsPersonalUnpaidTicket = new HashMap<String, TableInfo.Column>(25);
        _columnsPersonalUnpaidTicket.put("purchased_ticket_id", new TableInfo.Column("purchased_ticket_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnpaidTicket.put("ticket_id", new TableInfo.Column("ticket_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnpaidTicket.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnpaidTicket.put("ticket_charge_id", new TableInfo.Column("ticket_charge_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnpaidTicket.put("checkin_user_name", new TableInfo.Column("checkin_user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnpaidTicket.put("enable_multiple_price", new TableInfo.Column("enable_multiple_price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnpaidTicket.put("ticket_multiple_price_id", new TableInfo.Column("ticket_multiple_price_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnpaidTicket.put("ticket_multiple_price_label", new TableInfo.Column("ticket_multiple_price_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnpaidTicket.put("ticket_content_snapshot", new TableInfo.Column("ticket_content_snapshot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnpaidTicket.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnpaidTicket.put("canceled", new TableInfo.Column("canceled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnpaidTicket.put("canceled_at", new TableInfo.Column("canceled_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnpaidTicket.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnpaidTicket.put("cancel_key", new TableInfo.Column("cancel_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnpaidTicket.put("cancel_fee", new TableInfo.Column("cancel_fee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnpaidTicket.put("charge_cancel_key", new TableInfo.Column("charge_cancel_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnpaidTicket.put("charge_code", new TableInfo.Column("charge_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnpaidTicket.put("checkin_period_start", new TableInfo.Column("checkin_period_start", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnpaidTicket.put("checkin_period_end", new TableInfo.Column("checkin_period_end", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnpaidTicket.put("payment_method", new TableInfo.Column("payment_method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnpaidTicket.put("dynamic_checkin_period", new TableInfo.Column("dynamic_checkin_period", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnpaidTicket.put("checkin_period_days", new TableInfo.Column("checkin_period_days", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnpaidTicket.put("payment_info_client_secret", new TableInfo.Column("payment_info_client_secret", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnpaidTicket.put("payment_info_limit", new TableInfo.Column("payment_info_limit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalUnpaidTicket.put("payment_info_bank_info", new TableInfo.Column("payment_info_bank_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalUnpaidTicket = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersonalUnpaidTicket = new HashSet<TableInfo.Index>(1);
        // Non-unique ascending index on content_id alone.
        _indicesPersonalUnpaidTicket.add(new TableInfo.Index("index_personal_unpaid_ticket_content_id", false, Arrays.asList("content_id"), Arrays.asList("ASC")));
        final TableInfo _infoPersonalUnpaidTicket = new TableInfo("personal_unpaid_ticket", _columnsPersonalUnpaidTicket, _foreignKeysPersonalUnpaidTicket, _indicesPersonalUnpaidTicket);
        final TableInfo _existingPersonalUnpaidTicket = TableInfo.read(_db, "personal_unpaid_ticket");
        if (!_infoPersonalUnpaidTicket.equals(_existingPersonalUnpaidTicket)) {
          return new RoomOpenHelper.ValidationResult(false, "personal_unpaid_ticket(jp.co.calsazo.eventos.db.event.entity.PersonalUnpaidTicketEntity).\n"
                  + " Expected:\n" + _infoPersonalUnpaidTicket + "\n"
                  + " Found:\n" + _existingPersonalUnpaidTicket);
        }
        // personal_terms: content_id is the key and agreed_at is expected nullable INTEGER.
        final HashMap<String, TableInfo.Column> _columnsPersonalTerms = new HashMap<String, TableInfo.Column>(2);
        _columnsPersonalTerms.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalTerms.put("agreed_at", new TableInfo.Column("agreed_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalTerms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersonalTerms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPersonalTerms = new TableInfo("personal_terms", _columnsPersonalTerms, _foreignKeysPersonalTerms, _indicesPersonalTerms);
        final TableInfo _existingPersonalTerms = TableInfo.read(_db, "personal_terms");
        if (!_infoPersonalTerms.equals(_existingPersonalTerms)) {
          return new RoomOpenHelper.ValidationResult(false, "personal_terms(jp.co.calsazo.eventos.db.base.entity.PersonalTermsEntity).\n"
                  + " Expected:\n" + _infoPersonalTerms + "\n"
                  + " Found:\n" + _existingPersonalTerms);
        }
        // favorite_request: content_id and detail_id are key positions 1 and 2, and favorite is
        // NOT NULL outside the key.
        final HashMap<String, TableInfo.Column> _columnsFavoriteRequest = new HashMap<String, TableInfo.Column>(3);
        _columnsFavoriteRequest.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteRequest.put("detail_id", new TableInfo.Column("detail_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteRequest.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteRequest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteRequest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteRequest = new TableInfo("favorite_request", _columnsFavoriteRequest, _foreignKeysFavoriteRequest, _indicesFavoriteRequest);
        final TableInfo _existingFavoriteRequest = TableInfo.read(_db, "favorite_request");
        if (!_infoFavoriteRequest.equals(_existingFavoriteRequest)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite_request(jp.co.calsazo.eventos.db.event.entity.FavoriteRequestEntity).\n"
                  + " Expected:\n" + _infoFavoriteRequest + "\n"
                  + " Found:\n" + _existingFavoriteRequest);
        }
        // personal_booth: content_id is the key and answered_questionnaire_booth_ids is nullable
        // TEXT.
        final HashMap<String, TableInfo.Column> _columnsPersonalBooth = new HashMap<String, TableInfo.Column>(2);
        _columnsPersonalBooth.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalBooth.put("answered_questionnaire_booth_ids", new TableInfo.Column("answered_questionnaire_booth_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalBooth = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersonalBooth = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPersonalBooth = new TableInfo("personal_booth", _columnsPersonalBooth, _foreignKeysPersonalBooth, _indicesPersonalBooth);
        final TableInfo _existingPersonalBooth = TableInfo.read(_db, "personal_booth");
        if (!_infoPersonalBooth.equals(_existingPersonalBooth)) {
          return new RoomOpenHelper.ValidationResult(false, "personal_booth(jp.co.calsazo.eventos.db.event.entity.PersonalBoothEntity).\n"
                  + " Expected:\n" + _infoPersonalBooth + "\n"
                  + " Found:\n" + _existingPersonalBooth);
        }
        // Reached only when every table matched, so the open may proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "eb133c4701be7125e9f3351eb6518d9a", "c430005cc238289b908c40f4b7350a04");
    // The database name and the RoomOpenHelper callback go into the configuration for the helper
    // factory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, so the same callback works with whichever
    // SupportSQLiteOpenHelper implementation was chosen there.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that tells observers when the listed tables change.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The empty shadow-table and view maps mean no FTS tables and no database views are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match createAllTables exactly. A table missing from this list cannot be
    // observed through the tracker, so adding a table above without adding it here leaves
    // observers of it unsupported.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorite","view_history","search_history","user_coupon","questionnaire_answer","questionnaire_answer_finished","live_map_floor_download","live_map_search_history","personal_profile","personal_ticket","user_stamp_summaries","match_viewer_contents_browsed","personal_unprocessed_ticket","document_view_logs","document_download_logs","personal_ticket_profile","personal_used_ticket_discount_code","personal_unpaid_ticket","personal_terms","favorite_request","personal_booth");
  }

  // Empties every table in one transaction, then checkpoints and compacts the file. Table
  // definitions and room_master_table are kept.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so a failure partway leaves every table as it was:
      // endTransaction in the finally block rolls back unless setTransactionSuccessful was
      // reached.
      super.beginTransaction();
      // No table declares a foreign key, so the order of these deletes has no constraint effect.
      _db.execSQL("DELETE FROM `favorite`");
      _db.execSQL("DELETE FROM `view_history`");
      _db.execSQL("DELETE FROM `search_history`");
      _db.execSQL("DELETE FROM `user_coupon`");
      _db.execSQL("DELETE FROM `questionnaire_answer`");
      _db.execSQL("DELETE FROM `questionnaire_answer_finished`");
      _db.execSQL("DELETE FROM `live_map_floor_download`");
      _db.execSQL("DELETE FROM `live_map_search_history`");
      _db.execSQL("DELETE FROM `personal_profile`");
      _db.execSQL("DELETE FROM `personal_ticket`");
      _db.execSQL("DELETE FROM `user_stamp_summaries`");
      _db.execSQL("DELETE FROM `match_viewer_contents_browsed`");
      _db.execSQL("DELETE FROM `personal_unprocessed_ticket`");
      _db.execSQL("DELETE FROM `document_view_logs`");
      _db.execSQL("DELETE FROM `document_download_logs`");
      _db.execSQL("DELETE FROM `personal_ticket_profile`");
      _db.execSQL("DELETE FROM `personal_used_ticket_discount_code`");
      _db.execSQL("DELETE FROM `personal_unpaid_ticket`");
      _db.execSQL("DELETE FROM `personal_terms`");
      _db.execSQL("DELETE FROM `favorite_request`");
      _db.execSQL("DELETE FROM `personal_booth`");
      // Marks the transaction for commit only after all deletes have succeeded.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not a delete threw, committing or rolling back as marked.
      super.endTransaction();
      // Forces a full WAL checkpoint so the deletions reach the main file before VACUUM. The
      // cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so compaction is skipped when this call sits
      // inside an outer transaction that is still open. The rows are still deleted in that case;
      // only the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Tells Room which type converter classes each DAO implementation needs, keyed by DAO interface.
  // Room checks these against the converters supplied to the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry's list comes from the matching implementation's static getRequiredConverters.
    _typeConvertersMap.put(FavoriteDao.class, FavoriteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ViewHistoryDao.class, ViewHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchHistoryDao.class, SearchHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserCouponDao.class, UserCouponDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionnaireAnswerDao.class, QuestionnaireAnswerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionnaireAnswerFinishedDao.class, QuestionnaireAnswerFinishedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LiveMapFloorDownloadDao.class, LiveMapFloorDownloadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LiveMapSearchHistoryDao.class, LiveMapSearchHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserStampDao.class, UserStampDao_Impl.getRequiredConverters());
    // PersonalProfileDao and PersonalTermsDao map to the _UserDatabase_Impl classes, the same ones
    // their accessors below instantiate.
    _typeConvertersMap.put(PersonalProfileDao.class, PersonalProfileDao_UserDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(PersonalTicketDao.class, PersonalTicketDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MatchViewerContentsBrowsedDao.class, MatchViewerContentsBrowsedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocumentViewLogDao.class, DocumentViewLogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocumentDownloadLogDao.class, DocumentDownloadLogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PersonalTermsDao.class, PersonalTermsDao_UserDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteRequestDao.class, FavoriteRequestDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PersonalBoothDao.class, PersonalBoothDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are required, so this set is always empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns no automatic migrations. Schema changes therefore depend on Migration objects given to
  // the builder or, if enabled, on destructive fallback through dropAllTables.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Lazily builds one FavoriteDao_Impl per database with double-checked locking. Once the field is
  // set, reads skip the lock, and the second check inside synchronized(this) stops two threads
  // that both saw null from creating two instances.
  @Override
  public FavoriteDao FavoriteDao() {
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      // The lock is the database object itself, shared by every accessor, so building one DAO
      // briefly delays another accessor's first call.
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDao_Impl(this);
        }
        // Returning inside the lock hands back the value that this thread or another has just
        // stored.
        return _favoriteDao;
      }
    }
  }

  // Same lazy, locked pattern as FavoriteDao(), caching a ViewHistoryDao_Impl in _viewHistoryDao.
  @Override
  public ViewHistoryDao ViewHistoryDao() {
    if (_viewHistoryDao != null) {
      return _viewHistoryDao;
    } else {
      synchronized(this) {
        if(_viewHistoryDao == null) {
          _viewHistoryDao = new ViewHistoryDao_Impl(this);
        }
        return _viewHistoryDao;
      }
    }
  }

  // Same pattern, building SearchHistoryDao_Impl once and reusing it on every later call.
  @Override
  public SearchHistoryDao SearchHistoryDao() {
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDao_Impl(this);
        }
        return _searchHistoryDao;
      }
    }
  }

  // Same pattern for UserCouponDao_Impl, cached in _userCouponDao after the first call.
  @Override
  public UserCouponDao UserCouponDao() {
    if (_userCouponDao != null) {
      return _userCouponDao;
    } else {
      synchronized(this) {
        if(_userCouponDao == null) {
          _userCouponDao = new UserCouponDao_Impl(this);
        }
        return _userCouponDao;
      }
    }
  }

  // Same pattern for QuestionnaireAnswerDao_Impl, with the null check repeated under the lock.
  @Override
  public QuestionnaireAnswerDao QuestionnaireAnswerDao() {
    if (_questionnaireAnswerDao != null) {
      return _questionnaireAnswerDao;
    } else {
      synchronized(this) {
        if(_questionnaireAnswerDao == null) {
          _questionnaireAnswerDao = new QuestionnaireAnswerDao_Impl(this);
        }
        return _questionnaireAnswerDao;
      }
    }
  }

  // Same pattern for QuestionnaireAnswerFinishedDao_Impl.
  @Override
  public QuestionnaireAnswerFinishedDao QuestionnaireAnswerFinishedDao() {
    if (_questionnaireAnswerFinishedDao != null) {
      return _questionnaireAnswerFinishedDao;
    } else {
      synchronized(this) {
        if(_questionnaireAnswerFinishedDao == null) {
          _questionnaireAnswerFinishedDao = new QuestionnaireAnswerFinishedDao_Impl(this);
        }
        return _questionnaireAnswerFinishedDao;
      }
    }
  }

  // Same pattern for LiveMapFloorDownloadDao_Impl, cached in _liveMapFloorDownloadDao.
  @Override
  public LiveMapFloorDownloadDao LiveMapFloorDownloadDao() {
    if (_liveMapFloorDownloadDao != null) {
      return _liveMapFloorDownloadDao;
    } else {
      synchronized(this) {
        if(_liveMapFloorDownloadDao == null) {
          _liveMapFloorDownloadDao = new LiveMapFloorDownloadDao_Impl(this);
        }
        return _liveMapFloorDownloadDao;
      }
    }
  }

  // Same pattern for LiveMapSearchHistoryDao_Impl.
  @Override
  public LiveMapSearchHistoryDao LiveMapSearchHistoryDao() {
    if (_liveMapSearchHistoryDao != null) {
      return _liveMapSearchHistoryDao;
    } else {
      synchronized(this) {
        if(_liveMapSearchHistoryDao == null) {
          _liveMapSearchHistoryDao = new LiveMapSearchHistoryDao_Impl(this);
        }
        return _liveMapSearchHistoryDao;
      }
    }
  }

  // StampUserDao() returns the UserStampDao cached in _userStampDao, built as UserStampDao_Impl on
  // first use. Callers reach that DAO only through this method name.
  @Override
  public UserStampDao StampUserDao() {
    if (_userStampDao != null) {
      return _userStampDao;
    } else {
      synchronized(this) {
        if(_userStampDao == null) {
          _userStampDao = new UserStampDao_Impl(this);
        }
        return _userStampDao;
      }
    }
  }

  // Same pattern, but it builds PersonalProfileDao_UserDatabase_Impl, the implementation bound to
  // this database.
  @Override
  public PersonalProfileDao PersonalProfileDao() {
    if (_personalProfileDao != null) {
      return _personalProfileDao;
    } else {
      synchronized(this) {
        if(_personalProfileDao == null) {
          _personalProfileDao = new PersonalProfileDao_UserDatabase_Impl(this);
        }
        return _personalProfileDao;
      }
    }
  }

  // Same pattern for PersonalTicketDao_Impl.
  @Override
  public PersonalTicketDao PersonalTicketDao() {
    if (_personalTicketDao != null) {
      return _personalTicketDao;
    } else {
      synchronized(this) {
        if(_personalTicketDao == null) {
          _personalTicketDao = new PersonalTicketDao_Impl(this);
        }
        return _personalTicketDao;
      }
    }
  }

  // Same pattern for MatchViewerContentsBrowsedDao_Impl.
  @Override
  public MatchViewerContentsBrowsedDao MatchViewerContentsBrowsedDao() {
    if (_matchViewerContentsBrowsedDao != null) {
      return _matchViewerContentsBrowsedDao;
    } else {
      synchronized(this) {
        if(_matchViewerContentsBrowsedDao == null) {
          _matchViewerContentsBrowsedDao = new MatchViewerContentsBrowsedDao_Impl(this);
        }
        return _matchViewerContentsBrowsedDao;
      }
    }
  }

  // Same pattern for DocumentViewLogDao_Impl.
  @Override
  public DocumentViewLogDao DocumentViewLogDao() {
    if (_documentViewLogDao != null) {
      return _documentViewLogDao;
    } else {
      synchronized(this) {
        if(_documentViewLogDao == null) {
          _documentViewLogDao = new DocumentViewLogDao_Impl(this);
        }
        return _documentViewLogDao;
      }
    }
  }

  // DocumentDownloadLogsDao() caches a DocumentDownloadLogDao_Impl in _documentDownloadLogDao, the
  // same way as the other accessors.
  @Override
  public DocumentDownloadLogDao DocumentDownloadLogsDao() {
    if (_documentDownloadLogDao != null) {
      return _documentDownloadLogDao;
    } else {
      synchronized(this) {
        if(_documentDownloadLogDao == null) {
          _documentDownloadLogDao = new DocumentDownloadLogDao_Impl(this);
        }
        return _documentDownloadLogDao;
      }
    }
  }

  // Same pattern, building PersonalTermsDao_UserDatabase_Impl for this database.
  @Override
  public PersonalTermsDao PersonalTermsDao() {
    if (_personalTermsDao != null) {
      return _personalTermsDao;
    } else {
      synchronized(this) {
        if(_personalTermsDao == null) {
          _personalTermsDao = new PersonalTermsDao_UserDatabase_Impl(this);
        }
        return _personalTermsDao;
      }
    }
  }

  // Same pattern for FavoriteRequestDao_Impl.
  @Override
  public FavoriteRequestDao FavoriteRequestDao() {
    if (_favoriteRequestDao != null) {
      return _favoriteRequestDao;
    } else {
      synchronized(this) {
        if(_favoriteRequestDao == null) {
          _favoriteRequestDao = new FavoriteRequestDao_Impl(this);
        }
        return _favoriteRequestDao;
      }
    }
  }

  // Same pattern for PersonalBoothDao_Impl, the last of the cached DAOs.
  @Override
  public PersonalBoothDao PersonalBoothDao() {
    if (_personalBoothDao != null) {
      return _personalBoothDao;
    } else {
      synchronized(this) {
        if(_personalBoothDao == null) {
          _personalBoothDao = new PersonalBoothDao_Impl(this);
        }
        return _personalBoothDao;
      }
    }
  }
}
