/*
 * Builds and manages the SQLite database for the portal data through the Room library. It creates,
 * drops, validates and empties forty-five tables, and it hands out one lazily built DAO object for
 * each of its forty-four DAO interfaces. Control enters through createOpenHelper, whose
 * RoomOpenHelper delegate creates the schema on first open, drops it on a destructive migration
 * and checks every table against an expected layout. On each open the delegate also records the
 * live database and starts change tracking. The table list appears in five places that must stay
 * in step: creation, dropping, validation, invalidation tracking and clearing.
 */
package jp.co.calsazo.eventos.db.portal;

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

import jp.co.calsazo.eventos.db.base.dao.AppvisorPushDao;
import jp.co.calsazo.eventos.db.base.dao.AppvisorPushDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.ChatDataSourceDao;
import jp.co.calsazo.eventos.db.base.dao.ChatDataSourceDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.ClientSettingsDao;
import jp.co.calsazo.eventos.db.base.dao.ClientSettingsDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.ContentModulesDao;
import jp.co.calsazo.eventos.db.base.dao.ContentModulesDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.ContentUpdatedAtDao;
import jp.co.calsazo.eventos.db.base.dao.ContentUpdatedAtDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.ContentsInfoDao;
import jp.co.calsazo.eventos.db.base.dao.ContentsInfoDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.ForceUpdateDao;
import jp.co.calsazo.eventos.db.base.dao.ForceUpdateDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.ImageDao;
import jp.co.calsazo.eventos.db.base.dao.ImageDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.InformationBaseDao;
import jp.co.calsazo.eventos.db.base.dao.InformationBaseDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.InformationDao;
import jp.co.calsazo.eventos.db.base.dao.InformationDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.InformationWidgetDao;
import jp.co.calsazo.eventos.db.base.dao.InformationWidgetDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.LoginDao;
import jp.co.calsazo.eventos.db.base.dao.LoginDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.MypageDao;
import jp.co.calsazo.eventos.db.base.dao.MypageDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.OwnDomainDao;
import jp.co.calsazo.eventos.db.base.dao.OwnDomainDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.PasscodeDao;
import jp.co.calsazo.eventos.db.base.dao.PasscodeDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.ProfileShareDao;
import jp.co.calsazo.eventos.db.base.dao.ProfileShareDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.ShareAccountSettingDao;
import jp.co.calsazo.eventos.db.base.dao.ShareAccountSettingDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.TermsDao;
import jp.co.calsazo.eventos.db.base.dao.TermsDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.ThemeColorDao;
import jp.co.calsazo.eventos.db.base.dao.ThemeColorDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.UnitedWebLinkBaseDao;
import jp.co.calsazo.eventos.db.base.dao.UnitedWebLinkBaseDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.UnitedWebLinkDao;
import jp.co.calsazo.eventos.db.base.dao.UnitedWebLinkDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.UnitedWebLinkWidgetDao;
import jp.co.calsazo.eventos.db.base.dao.UnitedWebLinkWidgetDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.WebLinkBaseDao;
import jp.co.calsazo.eventos.db.base.dao.WebLinkBaseDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.WebLinkDao;
import jp.co.calsazo.eventos.db.base.dao.WebLinkDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.WebLinkWidgetDao;
import jp.co.calsazo.eventos.db.base.dao.WebLinkWidgetDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.WebPageDao;
import jp.co.calsazo.eventos.db.base.dao.WebPageDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.WebPageWidgetDao;
import jp.co.calsazo.eventos.db.base.dao.WebPageWidgetDao_PortalDatabase_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalConditionalEventListDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalConditionalEventListDao_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalConditionalEventWidgetDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalConditionalEventWidgetDao_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalDao_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalDigestDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalDigestDao_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalEventBrowsingHistoryListDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalEventBrowsingHistoryListDao_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalEventBrowsingHistoryWidgetDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalEventBrowsingHistoryWidgetDao_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalEventDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalEventDao_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalEventSearchListDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalEventSearchListDao_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalEventSearchSettingDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalEventSearchSettingDao_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalEventSearchWidgetDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalEventSearchWidgetDao_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalInvitingEventListDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalInvitingEventListDao_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalInvitingEventWidgetDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalInvitingEventWidgetDao_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalMenuDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalMenuDao_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalPickupBaseDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalPickupBaseDao_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalPickupDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalPickupDao_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalPickupWidgetDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalPickupWidgetDao_Impl;
import jp.co.calsazo.eventos.db.portal.dao.PortalTabDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalTabDao_Impl;

/**
 * Extends PortalDatabase and supplies the library hooks it needs: the open helper, the
 * invalidation tracker, table clearing, the converter and auto-migration requirements, and one
 * accessor per DAO. The suppressed warnings cover unchecked generic casts and deprecated library
 * calls in the body. Every DAO accessor locks on this instance for its first call. Other code that
 * synchronizes on the database object for long work can therefore delay the first access to any
 * DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PortalDatabase_Impl extends PortalDatabase {
  // Holds the PortalDao built by the first call to PortalDao(), and stays null until then. It is
  // volatile so that a thread reading it outside the lock sees a fully built object once another
  // thread has stored it, which the double-checked getter depends on. It is never reset, so every
  // later call gets the same instance for the life of this database.
  private volatile PortalDao _portalDao;

  // Cached ContentUpdatedAtDao, filled once with a ContentUpdatedAtDao_PortalDatabase_Impl bound
  // to this database.
  private volatile ContentUpdatedAtDao _contentUpdatedAtDao;

  // Cached PortalEventDao; null until PortalEventDao() creates a PortalEventDao_Impl.
  private volatile PortalEventDao _portalEventDao;

  // Cached ImageDao, built lazily as ImageDao_PortalDatabase_Impl and then reused.
  private volatile ImageDao _imageDao;

  // Cached ForceUpdateDao; the getter fills it at most once under the instance lock.
  private volatile ForceUpdateDao _forceUpdateDao;

  // Cached PortalDigestDao, a PortalDigestDao_Impl once built.
  private volatile PortalDigestDao _portalDigestDao;

  // Cached PortalTabDao; like its siblings, it is read without locking on the fast path.
  private volatile PortalTabDao _portalTabDao;

  // Cached PortalMenuDao, built on first request as a PortalMenuDao_Impl.
  private volatile PortalMenuDao _portalMenuDao;

  // Cached ContentModulesDao; null until ContentModulesDao() runs for the first time.
  private volatile ContentModulesDao _contentModulesDao;

  // Cached ThemeColorDao, a ThemeColorDao_PortalDatabase_Impl once set.
  private volatile ThemeColorDao _themeColorDao;

  // Cached PasscodeDao; written only inside the synchronized block of its getter.
  private volatile PasscodeDao _passcodeDao;

  // Cached InformationDao, built on demand and kept for the life of this database.
  private volatile InformationDao _informationDao;

  // Cached InformationBaseDao; holds an InformationBaseDao_PortalDatabase_Impl after first use.
  private volatile InformationBaseDao _informationBaseDao;

  // Cached InformationWidgetDao, created lazily by InformationWidgetDao().
  private volatile InformationWidgetDao _informationWidgetDao;

  // Cached WebLinkDao; null until first requested.
  private volatile WebLinkDao _webLinkDao;

  // Cached WebLinkBaseDao, a WebLinkBaseDao_PortalDatabase_Impl after its first request.
  private volatile WebLinkBaseDao _webLinkBaseDao;

  // Cached WebLinkWidgetDao; set once and never cleared.
  private volatile WebLinkWidgetDao _webLinkWidgetDao;

  // Cached UnitedWebLinkDao, created by the getter of the same name.
  private volatile UnitedWebLinkDao _unitedWebLinkDao;

  // Cached UnitedWebLinkBaseDao; it is volatile for the same publication reason as the other DAO
  // fields.
  private volatile UnitedWebLinkBaseDao _unitedWebLinkBaseDao;

  // Cached UnitedWebLinkWidgetDao, built on first use.
  private volatile UnitedWebLinkWidgetDao _unitedWebLinkWidgetDao;

  // Cached PortalPickupDao; holds a PortalPickupDao_Impl once created.
  private volatile PortalPickupDao _portalPickupDao;

  // Cached PortalPickupBaseDao, filled by PortalPickupBaseDao().
  private volatile PortalPickupBaseDao _portalPickupBaseDao;

  // Cached PortalPickupWidgetDao; null until first asked for.
  private volatile PortalPickupWidgetDao _portalPickupWidgetDao;

  // Cached WebPageDao, a WebPageDao_PortalDatabase_Impl after first use.
  private volatile WebPageDao _webPageDao;

  // Cached WebPageWidgetDao; built once under the shared lock.
  private volatile WebPageWidgetDao _webPageWidgetDao;

  // Cached AppvisorPushDao, created lazily as AppvisorPushDao_PortalDatabase_Impl.
  private volatile AppvisorPushDao _appvisorPushDao;

  // Cached ContentsInfoDao; reused by every call after the first.
  private volatile ContentsInfoDao _contentsInfoDao;

  // Cached ChatDataSourceDao, built on demand.
  private volatile ChatDataSourceDao _chatDataSourceDao;

  // Cached PortalEventSearchWidgetDao; holds a PortalEventSearchWidgetDao_Impl once set.
  private volatile PortalEventSearchWidgetDao _portalEventSearchWidgetDao;

  // Cached PortalEventSearchListDao, filled by its getter at most once.
  private volatile PortalEventSearchListDao _portalEventSearchListDao;

  // Cached PortalEventBrowsingHistoryWidgetDao; null until first requested.
  private volatile PortalEventBrowsingHistoryWidgetDao _portalEventBrowsingHistoryWidgetDao;

  // Cached PortalEventBrowsingHistoryListDao, a PortalEventBrowsingHistoryListDao_Impl after first
  // use.
  private volatile PortalEventBrowsingHistoryListDao _portalEventBrowsingHistoryListDao;

  // Cached ProfileShareDao; built lazily and kept.
  private volatile ProfileShareDao _profileShareDao;

  // Cached LoginDao, created by LoginDao() on first call.
  private volatile LoginDao _loginDao;

  // Cached TermsDao; holds a TermsDao_PortalDatabase_Impl once built.
  private volatile TermsDao _termsDao;

  // Cached PortalConditionalEventListDao, set once under the instance lock.
  private volatile PortalConditionalEventListDao _portalConditionalEventListDao;

  // Cached PortalConditionalEventWidgetDao; null until its getter runs.
  private volatile PortalConditionalEventWidgetDao _portalConditionalEventWidgetDao;

  // Cached PortalInvitingEventListDao, a PortalInvitingEventListDao_Impl after first use.
  private volatile PortalInvitingEventListDao _portalInvitingEventListDao;

  // Cached PortalInvitingEventWidgetDao; built on first request and reused.
  private volatile PortalInvitingEventWidgetDao _portalInvitingEventWidgetDao;

  // Cached PortalEventSearchSettingDao, filled lazily.
  private volatile PortalEventSearchSettingDao _portalEventSearchSettingDao;

  // Cached ShareAccountSettingDao; holds a ShareAccountSettingDao_PortalDatabase_Impl once set.
  private volatile ShareAccountSettingDao _shareAccountSettingDao;

  // Cached OwnDomainDao, created by OwnDomainDao() on first call.
  private volatile OwnDomainDao _ownDomainDao;

  // Cached ClientSettingsDao; null until requested.
  private volatile ClientSettingsDao _clientSettingsDao;

  // Cached MypageDao, the last of the forty-four lazily built DAO fields.
  private volatile MypageDao _mypageDao;

  // Builds the SQLite open helper that the base class uses for all access. A RoomOpenHelper
  // callback wraps the delegate defined inline, so the create, upgrade, downgrade and open events
  // of the file are routed into the schema code below. The method does not open the file itself.
  // It only assembles the helper from the builder's configuration and factory.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is given 62 as its version, which RoomOpenHelper compares with the version
    // stored in the file to decide between creating, migrating or just opening. The two strings
    // passed after the delegate are identity hashes. The first must equal the value that
    // createAllTables writes into room_master_table, or the identity check on open fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(62) {
      // Runs on a brand-new file, before onCreate is forwarded to the callbacks, and also after
      // dropAllTables during a destructive migration. Every statement uses IF NOT EXISTS, so
      // running it against a file that already has some of the tables skips those tables instead
      // of throwing. No table declares a foreign key, so the order of creation does not matter for
      // success.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // A single TEXT column is also the primary key, so the table can hold any number of
        // distinct strings but never the same string twice. An insert of a value already present
        // hits the key constraint unless the statement resolves the conflict itself.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `content_updated_at` (`content_updated_at` TEXT NOT NULL, PRIMARY KEY(`content_updated_at`))");
        // Keyed by the NOT NULL portal_id, with every other column nullable. The columns form two
        // groups of five (file, width, height, mime, size), one for each image, and a row may
        // leave either group entirely empty. Column order here does not matter to validation,
        // which matches columns by name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `portal` (`portal_id` INTEGER NOT NULL, `event_loading_image_file` TEXT, `event_loading_image_width` INTEGER, `event_loading_image_height` INTEGER, `event_loading_image_mime` TEXT, `event_loading_image_size` INTEGER, `logo_image_file` TEXT, `logo_image_width` INTEGER, `logo_image_height` INTEGER, `logo_image_mime` TEXT, `logo_image_size` INTEGER, PRIMARY KEY(`portal_id`))");
        // Keyed by the event id. The timestamps are nullable INTEGER columns, and the text fields
        // and one icon image group are nullable too. Because only id is NOT NULL, a row holding
        // just an id is valid at the SQL level, and any stricter rule must come from the code that
        // writes it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `portal_event` (`id` INTEGER NOT NULL, `created_at` INTEGER, `updated_at` INTEGER, `hold_started_at` INTEGER, `hold_ended_at` INTEGER, `original_name` TEXT, `keyword` TEXT, `posted_eventos_application_type` TEXT, `portal_application_type` TEXT, `name` TEXT, `explanation` TEXT, `icon_url_file` TEXT, `icon_url_width` INTEGER, `icon_url_height` INTEGER, `icon_url_mime` TEXT, `icon_url_size` INTEGER, PRIMARY KEY(`id`))");
        // Maps an image_uri string to a filename. The URI itself is the primary key, so each URI
        // has at most one row, and a second write for the same URI must either replace the row or
        // fail. filename may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `images` (`image_uri` TEXT NOT NULL, `filename` TEXT, PRIMARY KEY(`image_uri`))");
        // pk_id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns the next value when an
        // insert leaves it NULL and never reuses a value, even after rows are deleted.
        // AUTOINCREMENT also makes SQLite keep a counter for this table in its internal
        // sqlite_sequence table. android_version_id is the only other NOT NULL column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `force_update` (`pk_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `android_version_id` INTEGER NOT NULL, `android_store_url` TEXT, `message` TEXT)");
        // One row per content_id with a nullable TEXT payload, so writing the same content_id
        // again collides with, or replaces, the earlier digest.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `portal_digest` (`content_id` INTEGER NOT NULL, `content` TEXT, PRIMARY KEY(`content_id`))");
        // The primary key is the pair (content_id, list_order), so one content_id may own many
        // rows as long as each has its own list_order. For example, (5, 0) and (5, 1) coexist,
        // while a second (5, 1) collides. Both key columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `portal_menu_list` (`content_id` INTEGER NOT NULL, `content` TEXT, `list_order` INTEGER NOT NULL, PRIMARY KEY(`content_id`, `list_order`))");
        // Has the same composite key as portal_menu_list, plus a NOT NULL parent_id that is
        // outside the key and has no index or foreign key. SQLite therefore does not tie a child
        // to any parent row, and removing a parent's row leaves its children until the caller
        // deletes them too.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `portal_menu_child_list` (`content_id` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `content` TEXT, `list_order` INTEGER NOT NULL, PRIMARY KEY(`content_id`, `list_order`))");
        // Unlike the menu tables, only content_id is the key here. list_order is NOT NULL but
        // plays no part in uniqueness, so two tabs may share an order value. Two rows with the
        // same content_id collide whatever their order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `portal_tab` (`content_id` INTEGER NOT NULL, `content` TEXT, `list_order` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        // Each content_id maps to exactly one module_id, because content_id is the key. One
        // module_id may still appear for many content_ids.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `content_modules` (`content_id` INTEGER NOT NULL, `module_id` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        // Non-unique index on module_id, which lets lookups by module avoid scanning the table.
        // Validation expects this exact index name, column and ascending order, so renaming or
        // dropping it without changing onValidateSchema makes the next fresh open fail.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_content_modules_module_id` ON `content_modules` (`module_id`)");
        // The whole items text is the primary key, so each distinct string is stored once. Editing
        // the text of a stored row changes its key, and writing the same text twice collides.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `theme_color` (`items` TEXT NOT NULL, PRIMARY KEY(`items`))");
        // Keyed by an autoincrement pk_id. content_id, logged_in_once, banner_visible and
        // banner_link_dialog_visible are NOT NULL. Three nullable five-column image groups follow
        // (background, main, banner). content_id is not unique here, so more than one row may
        // exist for the same content.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `passcode` (`pk_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_id` INTEGER NOT NULL, `logged_in_once` INTEGER NOT NULL, `placeholder` TEXT, `description` TEXT, `banner_visible` INTEGER NOT NULL, `banner_link_url` TEXT, `banner_link_dialog_visible` INTEGER NOT NULL, `banner_link_dialog_message` TEXT, `passcode_value` TEXT, `background_image_file` TEXT, `background_image_width` INTEGER, `background_image_height` INTEGER, `background_image_mime` TEXT, `background_image_size` INTEGER, `main_image_file` TEXT, `main_image_width` INTEGER, `main_image_height` INTEGER, `main_image_mime` TEXT, `main_image_size` INTEGER, `banner_image_file` TEXT, `banner_image_width` INTEGER, `banner_image_height` INTEGER, `banner_image_mime` TEXT, `banner_image_size` INTEGER)");
        // Keyed by information_id with a NOT NULL content_id. public_period is NOT NULL even
        // though public_start and public_end are nullable, so a row can carry the period flag with
        // neither bound set.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `information` (`information_id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `title` TEXT, `content` TEXT, `output_html` TEXT, `public_start` INTEGER, `public_end` INTEGER, `public_period` INTEGER NOT NULL, `created_at` INTEGER, `display_date` INTEGER, `main_image_file` TEXT, `main_image_width` INTEGER, `main_image_height` INTEGER, `main_image_mime` TEXT, `main_image_size` INTEGER, PRIMARY KEY(`information_id`))");
        // Non-unique index on content_id so that filtering information rows by content need not
        // scan the table. Many rows may share a content_id.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_information_content_id` ON `information` (`content_id`)");
        // One row per content_id. The two list flags are nullable INTEGER, unlike the NOT NULL
        // flags of information_widget, so they may be left unset.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `information_base` (`content_id` INTEGER NOT NULL, `list_title` TEXT, `list_thumbnail_visible` INTEGER, `list_date_visible` INTEGER, PRIMARY KEY(`content_id`))");
        // number_of_display and all four visibility flags are NOT NULL. SQLite has no boolean
        // type, so the flags use INTEGER, and an insert that leaves any of them NULL fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `information_widget` (`content_id` INTEGER NOT NULL, `number_of_display` INTEGER NOT NULL, `title_visible` INTEGER NOT NULL, `thumbnail_visible` INTEGER NOT NULL, `sentence_visible` INTEGER NOT NULL, `date_visible` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        // Keyed by web_link_id with a NOT NULL content_id. The link text, flags, CSS fields and
        // one banner image group are all nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `web_link` (`web_link_id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `external` INTEGER, `external_dialog_visible` INTEGER, `external_dialog_message` TEXT, `name` TEXT, `url` TEXT, `css_flag` INTEGER, `css_over_write` TEXT, `description` TEXT, `browser_back_button_enable` INTEGER, `banner_image_file` TEXT, `banner_image_width` INTEGER, `banner_image_height` INTEGER, `banner_image_mime` TEXT, `banner_image_size` INTEGER, PRIMARY KEY(`web_link_id`))");
        // Non-unique content_id index, which validation expects under exactly this name.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_web_link_content_id` ON `web_link` (`content_id`)");
        // Just a content_id key and a NOT NULL share_enable flag.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `web_link_base` (`content_id` INTEGER NOT NULL, `share_enable` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        // All four display flags are NOT NULL, so each row must set every one of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `web_link_widget` (`content_id` INTEGER NOT NULL, `banner_visible` INTEGER NOT NULL, `name_visible` INTEGER NOT NULL, `description_visible` INTEGER NOT NULL, `thumbnail_visible` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        // Shaped like web_link, but keyed by united_web_link_id and with nullable priority and
        // visible columns added.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `united_web_link` (`united_web_link_id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `priority` INTEGER, `visible` INTEGER, `external` INTEGER, `external_dialog_visible` INTEGER, `external_dialog_message` TEXT, `name` TEXT, `url` TEXT, `description` TEXT, `browser_back_button_enable` INTEGER, `css_flag` INTEGER, `css_over_write` TEXT, `banner_image_file` TEXT, `banner_image_width` INTEGER, `banner_image_height` INTEGER, `banner_image_mime` TEXT, `banner_image_size` INTEGER, PRIMARY KEY(`united_web_link_id`))");
        // Non-unique content_id index that mirrors the one on web_link.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_united_web_link_content_id` ON `united_web_link` (`content_id`)");
        // Keyed by content_id. The share flag, list title and the two list flags are nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `united_web_link_base` (`content_id` INTEGER NOT NULL, `base_share_enable` INTEGER, `list_title` TEXT, `list_description_visible` INTEGER, `list_banner_visible` INTEGER, PRIMARY KEY(`content_id`))");
        // number_of_display and five flags, including panel_visible, are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `united_web_link_widget` (`content_id` INTEGER NOT NULL, `number_of_display` INTEGER NOT NULL, `name_visible` INTEGER NOT NULL, `description_visible` INTEGER NOT NULL, `banner_visible` INTEGER NOT NULL, `thumbnail_visible` INTEGER NOT NULL, `panel_visible` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        // Keyed by portal_pickup_id. content_id, visible and event_id are NOT NULL, while the
        // public period bounds and priority are nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `portal_pickup` (`portal_pickup_id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `visible` INTEGER NOT NULL, `event_id` INTEGER NOT NULL, `public_start` INTEGER, `public_end` INTEGER, `priority` INTEGER, PRIMARY KEY(`portal_pickup_id`))");
        // Composite index with priority as the leading column. A query filtering on priority, or
        // on priority and content_id together, can use it. A query on content_id alone cannot,
        // because SQLite uses such an index only from its leftmost column. For example, WHERE
        // priority = 3 AND content_id = 9 uses both columns, and WHERE content_id = 9 uses
        // neither.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_portal_pickup_priority_content_id` ON `portal_pickup` (`priority`, `content_id`)");
        // Here the content_id key itself is AUTOINCREMENT. An insert that leaves it NULL receives
        // a new value, while an explicit value is stored as given. sqlite_sequence then tracks the
        // largest value seen, so later automatic values continue above it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `portal_pickup_base` (`content_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `list_title` TEXT, `list_name_visible` INTEGER, `list_thumbnail_visible` INTEGER, `list_explanation_visible` INTEGER, `list_holding_period_visible` INTEGER)");
        // Has the NOT NULL count and four flags, a nullable display_type and one nullable banner
        // image group.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `portal_pickup_widget` (`content_id` INTEGER NOT NULL, `number_of_display` INTEGER NOT NULL, `name_visible` INTEGER NOT NULL, `thumbnail_visible` INTEGER NOT NULL, `description_visible` INTEGER NOT NULL, `holding_period_visible` INTEGER NOT NULL, `display_type` TEXT, `banner_image_file` TEXT, `banner_image_width` INTEGER, `banner_image_height` INTEGER, `banner_image_mime` TEXT, `banner_image_size` INTEGER, PRIMARY KEY(`content_id`))");
        // One row per content_id holding body, title, output_html and one image group, all
        // nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `web_page` (`content_id` INTEGER NOT NULL, `body` TEXT, `title` TEXT, `output_html` TEXT, `image_file` TEXT, `image_width` INTEGER, `image_height` INTEGER, `image_mime` TEXT, `image_size` INTEGER, PRIMARY KEY(`content_id`))");
        // Declares a separate non-unique index on content_id, the table's key column. Validation
        // lists it too, so the two must be changed together.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_web_page_content_id` ON `web_page` (`content_id`)");
        // Just two NOT NULL flags keyed by content_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `web_page_widget` (`content_id` INTEGER NOT NULL, `image_visible` INTEGER NOT NULL, `title_visible` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        // Keyed by an autoincrement pk_id with a NOT NULL content_id and a nullable app_id.
        // content_id is not unique, so several rows may point at the same content.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `appvisor_push_cooperation` (`pk_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_id` INTEGER NOT NULL, `app_id` TEXT)");
        // One row per content_id. The two NOT NULL flags sit beside nullable title and
        // widget_title columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contents_info` (`content_id` INTEGER NOT NULL, `title` TEXT, `widget_title` TEXT, `is_visible` INTEGER NOT NULL, `is_digest_visible` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        // The second column is named key, an SQLite keyword. It works as a column name because it
        // is quoted with backticks, and any hand-written query against this table has to quote it
        // the same way.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_data_source` (`content_id` INTEGER NOT NULL, `key` TEXT, PRIMARY KEY(`content_id`))");
        // Keyed by content_id. place_holder and title are nullable, and the four visibility flags
        // are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `portal_event_search_list` (`content_id` INTEGER NOT NULL, `place_holder` TEXT, `title` TEXT, `name_visible` INTEGER NOT NULL, `thumbnail_visible` INTEGER NOT NULL, `explanation_visible` INTEGER NOT NULL, `holding_period_visible` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        // Just a content_id key and a nullable place_holder.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `portal_event_search_widget` (`content_id` INTEGER NOT NULL, `place_holder` TEXT, PRIMARY KEY(`content_id`))");
        // Has the same shape as the search list without place_holder: a nullable title and four
        // NOT NULL flags.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `portal_event_browsing_history_list` (`content_id` INTEGER NOT NULL, `title` TEXT, `name_visible` INTEGER NOT NULL, `thumbnail_visible` INTEGER NOT NULL, `explanation_visible` INTEGER NOT NULL, `holding_period_visible` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        // Uses the same widget layout as portal_pickup_widget: a NOT NULL count and flags, a
        // nullable display_type and a banner image group.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `portal_event_browsing_history_widget` (`content_id` INTEGER NOT NULL, `number_of_display` INTEGER NOT NULL, `name_visible` INTEGER NOT NULL, `thumbnail_visible` INTEGER NOT NULL, `description_visible` INTEGER NOT NULL, `holding_period_visible` INTEGER NOT NULL, `display_type` TEXT, `banner_image_file` TEXT, `banner_image_width` INTEGER, `banner_image_height` INTEGER, `banner_image_mime` TEXT, `banner_image_size` INTEGER, PRIMARY KEY(`content_id`))");
        // The primary key is the pair (share_profile_id, profile_id), so (1, 10) and (1, 11)
        // coexist while a second (1, 10) collides. The core columns are NOT NULL. Beyond them,
        // nullable setting columns come mostly in groups of four per field (is_required,
        // place_holder, label, is_used), which gives sixty-five columns in all.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profile_share` (`share_profile_id` INTEGER NOT NULL, `profile_id` INTEGER NOT NULL, `is_share` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `is_enabled` INTEGER NOT NULL, `label` TEXT, `entry_form_key` TEXT, `answer_method` TEXT, `priority` INTEGER NOT NULL, `is_required` INTEGER NOT NULL, `is_uneditable` INTEGER NOT NULL, `is_hidden` INTEGER NOT NULL, `selector_items` TEXT, `setting_use_kana` INTEGER, `setting_place_holder` TEXT, `setting_result_label` TEXT, `setting_mail_deliver_label` TEXT, `setting_use_mail_deliver` INTEGER, `setting_width` INTEGER, `setting_height` INTEGER, `setting_specify_size` INTEGER, `setting_last_name_is_required` INTEGER, `setting_last_name_place_holder` TEXT, `setting_last_name_label` TEXT, `setting_last_name_is_used` INTEGER, `setting_first_name_is_required` INTEGER, `setting_first_name_place_holder` TEXT, `setting_first_name_label` TEXT, `setting_first_name_is_used` INTEGER, `setting_last_name_kana_is_required` INTEGER, `setting_last_name_kana_place_holder` TEXT, `setting_last_name_kana_label` TEXT, `setting_last_name_kana_is_used` INTEGER, `setting_first_name_kana_is_required` INTEGER, `setting_first_name_kana_place_holder` TEXT, `setting_first_name_kana_label` TEXT, `setting_first_name_kana_is_used` INTEGER, `setting_address1_is_required` INTEGER, `setting_address1_place_holder` TEXT, `setting_address1_label` TEXT, `setting_address1_is_used` INTEGER, `setting_address2_is_required` INTEGER, `setting_address2_place_holder` TEXT, `setting_address2_label` TEXT, `setting_address2_is_used` INTEGER, `setting_address3_is_required` INTEGER, `setting_address3_place_holder` TEXT, `setting_address3_label` TEXT, `setting_address3_is_used` INTEGER, `setting_prefecture_is_required` INTEGER, `setting_prefecture_place_holder` TEXT, `setting_prefecture_label` TEXT, `setting_prefecture_is_used` INTEGER, `setting_postal_code_is_required` INTEGER, `setting_postal_code_place_holder` TEXT, `setting_postal_code_label` TEXT, `setting_postal_code_is_used` INTEGER, `setting_avatar_is_required` INTEGER, `setting_avatar_place_holder` TEXT, `setting_avatar_label` TEXT, `setting_avatar_is_used` INTEGER, `setting_nickname_is_required` INTEGER, `setting_nickname_place_holder` TEXT, `setting_nickname_label` TEXT, `setting_nickname_is_used` INTEGER, PRIMARY KEY(`share_profile_id`, `profile_id`))");
        // Non-unique content_id index for profile_share, which validation expects by this name.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_profile_share_content_id` ON `profile_share` (`content_id`)");
        // Keyed by content_id, with every other column nullable, including two image groups
        // (image_ and title_image_). lock is quoted with backticks like every identifier here, and
        // hand-written SQL should quote it too.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `login` (`content_id` INTEGER NOT NULL, `is_enabled` INTEGER, `title_text` TEXT, `title_type` TEXT, `auth_method` TEXT, `description` TEXT, `auth_division_code` TEXT, `is_required_at_startup` INTEGER, `is_required_registration` INTEGER, `is_enabled_skip_at_startup` INTEGER, `bnid_description` TEXT, `lock` TEXT, `share_open_id_setting` TEXT, `image_file` TEXT, `image_width` INTEGER, `image_height` INTEGER, `image_mime` TEXT, `image_size` INTEGER, `title_image_file` TEXT, `title_image_width` INTEGER, `title_image_height` INTEGER, `title_image_mime` TEXT, `title_image_size` INTEGER, PRIMARY KEY(`content_id`))");
        // One row per content_id. The terms and privacy columns mostly come in matching pairs
        // (text, html, switch, title, type, url), and reset_at is a nullable INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `terms` (`content_id` INTEGER NOT NULL, `terms` TEXT, `privacy` TEXT, `output_html_terms` TEXT, `switch_terms` INTEGER, `title_terms` TEXT, `output_html_privacy` TEXT, `switch_privacy` INTEGER, `title_privacy` TEXT, `type_terms` TEXT, `url_terms` TEXT, `type_privacy` TEXT, `url_privacy` TEXT, `reset_at` INTEGER, `re_agreement_title` TEXT, `re_agreement_body` TEXT, PRIMARY KEY(`content_id`))");
        // Keyed by content_id with four NOT NULL flags and nullable title and order_type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `portal_conditional_event_list` (`content_id` INTEGER NOT NULL, `title` TEXT, `name_visible` INTEGER NOT NULL, `thumbnail_visible` INTEGER NOT NULL, `explanation_visible` INTEGER NOT NULL, `holding_period_visible` INTEGER NOT NULL, `order_type` TEXT, PRIMARY KEY(`content_id`))");
        // Has the pickup widget layout plus a nullable order_type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `portal_conditional_event_widget` (`content_id` INTEGER NOT NULL, `number_of_display` INTEGER NOT NULL, `name_visible` INTEGER NOT NULL, `thumbnail_visible` INTEGER NOT NULL, `description_visible` INTEGER NOT NULL, `holding_period_visible` INTEGER NOT NULL, `display_type` TEXT, `order_type` TEXT, `banner_image_file` TEXT, `banner_image_width` INTEGER, `banner_image_height` INTEGER, `banner_image_mime` TEXT, `banner_image_size` INTEGER, PRIMARY KEY(`content_id`))");
        // Has the same columns as portal_conditional_event_list but is a separate table, so
        // changing one layout does not change the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `portal_inviting_event_list` (`content_id` INTEGER NOT NULL, `title` TEXT, `name_visible` INTEGER NOT NULL, `thumbnail_visible` INTEGER NOT NULL, `explanation_visible` INTEGER NOT NULL, `holding_period_visible` INTEGER NOT NULL, `order_type` TEXT, PRIMARY KEY(`content_id`))");
        // Has the same columns as portal_conditional_event_widget and is kept as its own table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `portal_inviting_event_widget` (`content_id` INTEGER NOT NULL, `number_of_display` INTEGER NOT NULL, `name_visible` INTEGER NOT NULL, `thumbnail_visible` INTEGER NOT NULL, `description_visible` INTEGER NOT NULL, `holding_period_visible` INTEGER NOT NULL, `display_type` TEXT, `order_type` TEXT, `banner_image_file` TEXT, `banner_image_width` INTEGER, `banner_image_height` INTEGER, `banner_image_mime` TEXT, `banner_image_size` INTEGER, PRIMARY KEY(`content_id`))");
        // One NOT NULL flag per content_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `portal_event_search_setting` (`content_id` INTEGER NOT NULL, `is_inviting_event_only` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        // id is a plain INTEGER PRIMARY KEY without AUTOINCREMENT. An insert without an id
        // therefore gets one more than the current largest id, and a value freed by deleting the
        // top row can be handed out again. The label and placeholder columns are nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `share_account_setting` (`id` INTEGER NOT NULL, `user_account_label` TEXT, `user_account_placeholder` TEXT, `user_password_label` TEXT, `user_password_placeholder` TEXT, PRIMARY KEY(`id`))");
        // id is AUTOINCREMENT, so, unlike share_account_setting, a deleted id is never handed out
        // again. portal and event are nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `own_domain` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `portal` TEXT, `event` TEXT)");
        // Keyed by an autoincrement pk_id with two nullable registration texts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `client_settings` (`pk_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `registration_title` TEXT, `registration_description` TEXT)");
        // One row per content_id with seventeen nullable settings columns. The first eight carry a
        // login_ or not_login_display_setting_ prefix and the rest sit at top level.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mypage` (`content_id` INTEGER NOT NULL, `login_display_setting_description` TEXT, `login_display_setting_is_enable_qr` INTEGER, `login_display_setting_is_enable_my_folder` INTEGER, `login_display_setting_shortcuts` TEXT, `login_display_setting_is_enable_fast_ar_code` INTEGER, `not_login_display_setting_description` TEXT, `not_login_display_setting_button_title_login` TEXT, `not_login_display_setting_button_title_register` TEXT, `is_enable_qr` INTEGER, `is_show_my_ticket` INTEGER, `my_ticket_title` TEXT, `badge_print_title` TEXT, `is_show_credit_card` INTEGER, `is_enable_fast_ar_code` INTEGER, `favorite_is_enable` INTEGER, `favorite_title` TEXT, `favorite_enable_contents` TEXT, PRIMARY KEY(`content_id`))");
        // This table is created outside the entity list and without backticks. dropAllTables does
        // not drop it, clearAllTables does not clear it and onValidateSchema does not check it, so
        // it survives all three. RoomOpenHelper reads its single row on each open to confirm that
        // the file matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one row, so running this again
        // overwrites that row instead of adding another. The string must be identical to the first
        // hash passed to RoomOpenHelper after the delegate, and any difference makes the identity
        // check fail when the file is next opened.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9499b7547d8f478ce584320241a9fe27')");
      }

      // Drops every entity table, in the same order as createAllTables, and then tells each
      // registered callback that a destructive migration happened. RoomOpenHelper calls this when
      // it falls back to destroying the schema, and it then rebuilds the schema through
      // createAllTables. SQLite drops a table's indexes together with the table, so no DROP INDEX
      // statements are needed.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets each drop succeed on a file where some tables are missing, such as one
        // left partly built.
        _db.execSQL("DROP TABLE IF EXISTS `content_updated_at`");
        _db.execSQL("DROP TABLE IF EXISTS `portal`");
        _db.execSQL("DROP TABLE IF EXISTS `portal_event`");
        _db.execSQL("DROP TABLE IF EXISTS `images`");
        _db.execSQL("DROP TABLE IF EXISTS `force_update`");
        _db.execSQL("DROP TABLE IF EXISTS `portal_digest`");
        _db.execSQL("DROP TABLE IF EXISTS `portal_menu_list`");
        _db.execSQL("DROP TABLE IF EXISTS `portal_menu_child_list`");
        _db.execSQL("DROP TABLE IF EXISTS `portal_tab`");
        _db.execSQL("DROP TABLE IF EXISTS `content_modules`");
        _db.execSQL("DROP TABLE IF EXISTS `theme_color`");
        _db.execSQL("DROP TABLE IF EXISTS `passcode`");
        // Dropping information also removes index_information_content_id.
        _db.execSQL("DROP TABLE IF EXISTS `information`");
        _db.execSQL("DROP TABLE IF EXISTS `information_base`");
        _db.execSQL("DROP TABLE IF EXISTS `information_widget`");
        _db.execSQL("DROP TABLE IF EXISTS `web_link`");
        _db.execSQL("DROP TABLE IF EXISTS `web_link_base`");
        _db.execSQL("DROP TABLE IF EXISTS `web_link_widget`");
        _db.execSQL("DROP TABLE IF EXISTS `united_web_link`");
        _db.execSQL("DROP TABLE IF EXISTS `united_web_link_base`");
        _db.execSQL("DROP TABLE IF EXISTS `united_web_link_widget`");
        _db.execSQL("DROP TABLE IF EXISTS `portal_pickup`");
        _db.execSQL("DROP TABLE IF EXISTS `portal_pickup_base`");
        _db.execSQL("DROP TABLE IF EXISTS `portal_pickup_widget`");
        _db.execSQL("DROP TABLE IF EXISTS `web_page`");
        _db.execSQL("DROP TABLE IF EXISTS `web_page_widget`");
        _db.execSQL("DROP TABLE IF EXISTS `appvisor_push_cooperation`");
        _db.execSQL("DROP TABLE IF EXISTS `contents_info`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_data_source`");
        _db.execSQL("DROP TABLE IF EXISTS `portal_event_search_list`");
        _db.execSQL("DROP TABLE IF EXISTS `portal_event_search_widget`");
        _db.execSQL("DROP TABLE IF EXISTS `portal_event_browsing_history_list`");
        _db.execSQL("DROP TABLE IF EXISTS `portal_event_browsing_history_widget`");
        // Dropping profile_share also removes its content_id index. Like every drop here, it needs
        // no ordering because no foreign keys exist.
        _db.execSQL("DROP TABLE IF EXISTS `profile_share`");
        _db.execSQL("DROP TABLE IF EXISTS `login`");
        _db.execSQL("DROP TABLE IF EXISTS `terms`");
        _db.execSQL("DROP TABLE IF EXISTS `portal_conditional_event_list`");
        _db.execSQL("DROP TABLE IF EXISTS `portal_conditional_event_widget`");
        _db.execSQL("DROP TABLE IF EXISTS `portal_inviting_event_list`");
        _db.execSQL("DROP TABLE IF EXISTS `portal_inviting_event_widget`");
        _db.execSQL("DROP TABLE IF EXISTS `portal_event_search_setting`");
        _db.execSQL("DROP TABLE IF EXISTS `share_account_setting`");
        _db.execSQL("DROP TABLE IF EXISTS `own_domain`");
        _db.execSQL("DROP TABLE IF EXISTS `client_settings`");
        // mypage is the last entity table. room_master_table is deliberately absent from this
        // list.
        _db.execSQL("DROP TABLE IF EXISTS `mypage`");
        // mCallbacks holds the callbacks registered with the database builder and may be null when
        // none were added, hence the check. The loop reads the size once and notifies callbacks in
        // registration order, after all drops, so they see a schema with no entity tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs on a new file after createAllTables has built the tables. It only forwards the event
      // to each registered callback, so callbacks may seed rows into tables that already exist.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Called on every open, after any creation or migration has finished. The order of the three
      // steps matters. The handle is recorded first, the invalidation tracker is set up on it
      // next, and the user callbacks run last, so anything they write already goes through a
      // tracked database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle in the inherited field that RoomDatabase consults, for example
        // when reporting whether the database is open.
        mDatabase = _db;
        // Sets up the tracker's bookkeeping on this database. It needs the handle stored above and
        // must run before the callbacks so that their writes are tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step and removes the triggers the library keeps for FTS content
      // sync, so migrations can alter tables without those triggers firing. This database
      // registers no FTS shadow tables in createInvalidationTracker.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each of the forty-five tables in the open file with the layout this code expects,
      // in the same order as createAllTables. It returns at the first mismatch with a message
      // naming the table, its entity class, and the expected and found layouts, so later tables go
      // unchecked. RoomOpenHelper runs it after creating or migrating the schema and throws an
      // IllegalStateException with that message when the result is invalid, which stops the open.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each expected column takes six arguments: name, declared type, whether it is NOT NULL,
        // its 1-based position in the primary key (0 when outside it), its default value (null
        // throughout this method) and a marker saying the expectation came from an entity. The
        // map's capacity equals the column count and is only a sizing hint.
        final HashMap<String, TableInfo.Column> _columnsContentUpdatedAt = new HashMap<String, TableInfo.Column>(1);
        _columnsContentUpdatedAt.put("content_updated_at", new TableInfo.Column("content_updated_at", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty sets mean the table is expected to have no foreign keys and no indices. An
        // index that exists in the file but not here also counts as a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentUpdatedAt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentUpdatedAt = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContentUpdatedAt = new TableInfo("content_updated_at", _columnsContentUpdatedAt, _foreignKeysContentUpdatedAt, _indicesContentUpdatedAt);
        final TableInfo _existingContentUpdatedAt = TableInfo.read(_db, "content_updated_at");
        // Equality covers the table name, every column as described above, the foreign keys and
        // the indices. A column that is nullable in the file but NOT NULL here is therefore enough
        // to fail.
        if (! _infoContentUpdatedAt.equals(_existingContentUpdatedAt)) {
          // The message pairs the table name with the entity class in parentheses and prints both
          // layouts, so the differing column can be found by comparing the Expected and Found
          // sections.
          return new RoomOpenHelper.ValidationResult(false, "content_updated_at(jp.co.calsazo.eventos.db.base.entity.ContentUpdatedAtEntity).\n"
                  + " Expected:\n" + _infoContentUpdatedAt + "\n"
                  + " Found:\n" + _existingContentUpdatedAt);
        }
        // Expects portal_id as the only key column (position 1) and ten nullable image columns
        // with position 0. Changing a NOT NULL clause in createAllTables without changing the
        // matching third argument here, or the reverse, makes every fresh install fail validation.
        final HashMap<String, TableInfo.Column> _columnsPortal = new HashMap<String, TableInfo.Column>(11);
        _columnsPortal.put("portal_id", new TableInfo.Column("portal_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortal.put("event_loading_image_file", new TableInfo.Column("event_loading_image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortal.put("event_loading_image_width", new TableInfo.Column("event_loading_image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortal.put("event_loading_image_height", new TableInfo.Column("event_loading_image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortal.put("event_loading_image_mime", new TableInfo.Column("event_loading_image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortal.put("event_loading_image_size", new TableInfo.Column("event_loading_image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortal.put("logo_image_file", new TableInfo.Column("logo_image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortal.put("logo_image_width", new TableInfo.Column("logo_image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortal.put("logo_image_height", new TableInfo.Column("logo_image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortal.put("logo_image_mime", new TableInfo.Column("logo_image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortal.put("logo_image_size", new TableInfo.Column("logo_image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortal = new TableInfo("portal", _columnsPortal, _foreignKeysPortal, _indicesPortal);
        final TableInfo _existingPortal = TableInfo.read(_db, "portal");
        if (! _infoPortal.equals(_existingPortal)) {
          return new RoomOpenHelper.ValidationResult(false, "portal(jp.co.calsazo.eventos.db.portal.entity.PortalEntity).\n"
                  + " Expected:\n" + _infoPortal + "\n"
                  + " Found:\n" + _existingPortal);
        }
        // Expects sixteen columns for portal_event, of which only id is NOT NULL and keyed. The
        // nullable timestamps must stay INTEGER here and in the CREATE statement alike.
        final HashMap<String, TableInfo.Column> _columnsPortalEvent = new HashMap<String, TableInfo.Column>(16);
        _columnsPortalEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEvent.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEvent.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEvent.put("hold_started_at", new TableInfo.Column("hold_started_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEvent.put("hold_ended_at", new TableInfo.Column("hold_ended_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEvent.put("original_name", new TableInfo.Column("original_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEvent.put("keyword", new TableInfo.Column("keyword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEvent.put("posted_eventos_application_type", new TableInfo.Column("posted_eventos_application_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEvent.put("portal_application_type", new TableInfo.Column("portal_application_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEvent.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEvent.put("explanation", new TableInfo.Column("explanation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEvent.put("icon_url_file", new TableInfo.Column("icon_url_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEvent.put("icon_url_width", new TableInfo.Column("icon_url_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEvent.put("icon_url_height", new TableInfo.Column("icon_url_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEvent.put("icon_url_mime", new TableInfo.Column("icon_url_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEvent.put("icon_url_size", new TableInfo.Column("icon_url_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortalEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortalEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortalEvent = new TableInfo("portal_event", _columnsPortalEvent, _foreignKeysPortalEvent, _indicesPortalEvent);
        final TableInfo _existingPortalEvent = TableInfo.read(_db, "portal_event");
        if (! _infoPortalEvent.equals(_existingPortalEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "portal_event(jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity).\n"
                  + " Expected:\n" + _infoPortalEvent + "\n"
                  + " Found:\n" + _existingPortalEvent);
        }
        // Expects image_uri as a TEXT key and filename as nullable TEXT. A change to the key's
        // type affinity counts as a mismatch just as a changed name would.
        final HashMap<String, TableInfo.Column> _columnsImages = new HashMap<String, TableInfo.Column>(2);
        _columnsImages.put("image_uri", new TableInfo.Column("image_uri", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImages = new TableInfo("images", _columnsImages, _foreignKeysImages, _indicesImages);
        final TableInfo _existingImages = TableInfo.read(_db, "images");
        if (! _infoImages.equals(_existingImages)) {
          return new RoomOpenHelper.ValidationResult(false, "images(jp.co.calsazo.eventos.db.base.entity.ImageEntity).\n"
                  + " Expected:\n" + _infoImages + "\n"
                  + " Found:\n" + _existingImages);
        }
        // Expects pk_id as NOT NULL key position 1 and android_version_id as NOT NULL. The
        // AUTOINCREMENT keyword has no field in TableInfo.Column, so this check cannot tell an
        // autoincrement key from a plain one.
        final HashMap<String, TableInfo.Column> _columnsForceUpdate = new HashMap<String, TableInfo.Column>(4);
        _columnsForceUpdate.put("pk_id", new TableInfo.Column("pk_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForceUpdate.put("android_version_id", new TableInfo.Column("android_version_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForceUpdate.put("android_store_url", new TableInfo.Column("android_store_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForceUpdate.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysForceUpdate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesForceUpdate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoForceUpdate = new TableInfo("force_update", _columnsForceUpdate, _foreignKeysForceUpdate, _indicesForceUpdate);
        final TableInfo _existingForceUpdate = TableInfo.read(_db, "force_update");
        if (! _infoForceUpdate.equals(_existingForceUpdate)) {
          return new RoomOpenHelper.ValidationResult(false, "force_update(jp.co.calsazo.eventos.db.base.entity.ForceUpdateEntity).\n"
                  + " Expected:\n" + _infoForceUpdate + "\n"
                  + " Found:\n" + _existingForceUpdate);
        }
        // Expects the two-column portal_digest: a keyed content_id and a nullable content.
        final HashMap<String, TableInfo.Column> _columnsPortalDigest = new HashMap<String, TableInfo.Column>(2);
        _columnsPortalDigest.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalDigest.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortalDigest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortalDigest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortalDigest = new TableInfo("portal_digest", _columnsPortalDigest, _foreignKeysPortalDigest, _indicesPortalDigest);
        final TableInfo _existingPortalDigest = TableInfo.read(_db, "portal_digest");
        if (! _infoPortalDigest.equals(_existingPortalDigest)) {
          return new RoomOpenHelper.ValidationResult(false, "portal_digest(jp.co.calsazo.eventos.db.portal.entity.PortalDigestEntity).\n"
                  + " Expected:\n" + _infoPortalDigest + "\n"
                  + " Found:\n" + _existingPortalDigest);
        }
        // Expects the composite key of portal_menu_list as positions 1 and 2.
        final HashMap<String, TableInfo.Column> _columnsPortalMenuList = new HashMap<String, TableInfo.Column>(3);
        _columnsPortalMenuList.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalMenuList.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // list_order gets key position 2, matching its place in PRIMARY KEY(content_id,
        // list_order). Key positions are compared, so swapping them here without swapping them in
        // the CREATE statement fails.
        _columnsPortalMenuList.put("list_order", new TableInfo.Column("list_order", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortalMenuList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortalMenuList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortalMenuList = new TableInfo("portal_menu_list", _columnsPortalMenuList, _foreignKeysPortalMenuList, _indicesPortalMenuList);
        final TableInfo _existingPortalMenuList = TableInfo.read(_db, "portal_menu_list");
        if (! _infoPortalMenuList.equals(_existingPortalMenuList)) {
          return new RoomOpenHelper.ValidationResult(false, "portal_menu_list(jp.co.calsazo.eventos.db.portal.entity.PortalMenuListEntity).\n"
                  + " Expected:\n" + _infoPortalMenuList + "\n"
                  + " Found:\n" + _existingPortalMenuList);
        }
        // Expects parent_id to be NOT NULL with key position 0, while content_id and list_order
        // hold positions 1 and 2.
        final HashMap<String, TableInfo.Column> _columnsPortalMenuChildList = new HashMap<String, TableInfo.Column>(4);
        _columnsPortalMenuChildList.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalMenuChildList.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalMenuChildList.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalMenuChildList.put("list_order", new TableInfo.Column("list_order", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortalMenuChildList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortalMenuChildList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortalMenuChildList = new TableInfo("portal_menu_child_list", _columnsPortalMenuChildList, _foreignKeysPortalMenuChildList, _indicesPortalMenuChildList);
        final TableInfo _existingPortalMenuChildList = TableInfo.read(_db, "portal_menu_child_list");
        if (! _infoPortalMenuChildList.equals(_existingPortalMenuChildList)) {
          return new RoomOpenHelper.ValidationResult(false, "portal_menu_child_list(jp.co.calsazo.eventos.db.portal.entity.PortalMenuChildListEntity).\n"
                  + " Expected:\n" + _infoPortalMenuChildList + "\n"
                  + " Found:\n" + _existingPortalMenuChildList);
        }
        final HashMap<String, TableInfo.Column> _columnsPortalTab = new HashMap<String, TableInfo.Column>(3);
        _columnsPortalTab.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalTab.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // list_order is NOT NULL here but has key position 0, because portal_tab's key is
        // content_id alone.
        _columnsPortalTab.put("list_order", new TableInfo.Column("list_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortalTab = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortalTab = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortalTab = new TableInfo("portal_tab", _columnsPortalTab, _foreignKeysPortalTab, _indicesPortalTab);
        final TableInfo _existingPortalTab = TableInfo.read(_db, "portal_tab");
        if (! _infoPortalTab.equals(_existingPortalTab)) {
          return new RoomOpenHelper.ValidationResult(false, "portal_tab(jp.co.calsazo.eventos.db.portal.entity.PortalTabEntity).\n"
                  + " Expected:\n" + _infoPortalTab + "\n"
                  + " Found:\n" + _existingPortalTab);
        }
        // Expects content_modules with two NOT NULL columns and the single module_id index.
        final HashMap<String, TableInfo.Column> _columnsContentModules = new HashMap<String, TableInfo.Column>(2);
        _columnsContentModules.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModules.put("module_id", new TableInfo.Column("module_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentModules = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentModules = new HashSet<TableInfo.Index>(1);
        // The index entry lists the name, whether it is unique (false), its columns and their sort
        // orders. Name, uniqueness, columns and order must all match the CREATE INDEX statement.
        _indicesContentModules.add(new TableInfo.Index("index_content_modules_module_id", false, Arrays.asList("module_id"), Arrays.asList("ASC")));
        final TableInfo _infoContentModules = new TableInfo("content_modules", _columnsContentModules, _foreignKeysContentModules, _indicesContentModules);
        final TableInfo _existingContentModules = TableInfo.read(_db, "content_modules");
        if (! _infoContentModules.equals(_existingContentModules)) {
          return new RoomOpenHelper.ValidationResult(false, "content_modules(jp.co.calsazo.eventos.db.base.entity.ContentModulesEntity).\n"
                  + " Expected:\n" + _infoContentModules + "\n"
                  + " Found:\n" + _existingContentModules);
        }
        // Expects the one-column theme_color table, where items is both NOT NULL and the key.
        final HashMap<String, TableInfo.Column> _columnsThemeColor = new HashMap<String, TableInfo.Column>(1);
        _columnsThemeColor.put("items", new TableInfo.Column("items", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThemeColor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThemeColor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThemeColor = new TableInfo("theme_color", _columnsThemeColor, _foreignKeysThemeColor, _indicesThemeColor);
        final TableInfo _existingThemeColor = TableInfo.read(_db, "theme_color");
        if (! _infoThemeColor.equals(_existingThemeColor)) {
          return new RoomOpenHelper.ValidationResult(false, "theme_color(jp.co.calsazo.eventos.db.base.entity.ThemeColorEntity).\n"
                  + " Expected:\n" + _infoThemeColor + "\n"
                  + " Found:\n" + _existingThemeColor);
        }
        // Expects twenty-five passcode columns: pk_id as the key, four NOT NULL columns, and three
        // nullable image groups of five.
        final HashMap<String, TableInfo.Column> _columnsPasscode = new HashMap<String, TableInfo.Column>(25);
        _columnsPasscode.put("pk_id", new TableInfo.Column("pk_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("logged_in_once", new TableInfo.Column("logged_in_once", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("placeholder", new TableInfo.Column("placeholder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("banner_visible", new TableInfo.Column("banner_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("banner_link_url", new TableInfo.Column("banner_link_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("banner_link_dialog_visible", new TableInfo.Column("banner_link_dialog_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("banner_link_dialog_message", new TableInfo.Column("banner_link_dialog_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("passcode_value", new TableInfo.Column("passcode_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("background_image_file", new TableInfo.Column("background_image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("background_image_width", new TableInfo.Column("background_image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("background_image_height", new TableInfo.Column("background_image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("background_image_mime", new TableInfo.Column("background_image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("background_image_size", new TableInfo.Column("background_image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("main_image_file", new TableInfo.Column("main_image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("main_image_width", new TableInfo.Column("main_image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("main_image_height", new TableInfo.Column("main_image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("main_image_mime", new TableInfo.Column("main_image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("main_image_size", new TableInfo.Column("main_image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("banner_image_file", new TableInfo.Column("banner_image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("banner_image_width", new TableInfo.Column("banner_image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("banner_image_height", new TableInfo.Column("banner_image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("banner_image_mime", new TableInfo.Column("banner_image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPasscode.put("banner_image_size", new TableInfo.Column("banner_image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPasscode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPasscode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPasscode = new TableInfo("passcode", _columnsPasscode, _foreignKeysPasscode, _indicesPasscode);
        final TableInfo _existingPasscode = TableInfo.read(_db, "passcode");
        if (! _infoPasscode.equals(_existingPasscode)) {
          return new RoomOpenHelper.ValidationResult(false, "passcode(jp.co.calsazo.eventos.db.base.entity.PasscodeEntity).\n"
                  + " Expected:\n" + _infoPasscode + "\n"
                  + " Found:\n" + _existingPasscode);
        }
        // Expects fifteen information columns, among them a NOT NULL public_period beside nullable
        // public_start and public_end.
        final HashMap<String, TableInfo.Column> _columnsInformation = new HashMap<String, TableInfo.Column>(15);
        _columnsInformation.put("information_id", new TableInfo.Column("information_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("output_html", new TableInfo.Column("output_html", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("public_start", new TableInfo.Column("public_start", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("public_end", new TableInfo.Column("public_end", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("public_period", new TableInfo.Column("public_period", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("display_date", new TableInfo.Column("display_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("main_image_file", new TableInfo.Column("main_image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("main_image_width", new TableInfo.Column("main_image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("main_image_height", new TableInfo.Column("main_image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("main_image_mime", new TableInfo.Column("main_image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformation.put("main_image_size", new TableInfo.Column("main_image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInformation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInformation = new HashSet<TableInfo.Index>(1);
        // The expectation includes index_information_content_id. Creating the index under another
        // name in a migration would fail this comparison even though the indexed column is the
        // same.
        _indicesInformation.add(new TableInfo.Index("index_information_content_id", false, Arrays.asList("content_id"), Arrays.asList("ASC")));
        final TableInfo _infoInformation = new TableInfo("information", _columnsInformation, _foreignKeysInformation, _indicesInformation);
        final TableInfo _existingInformation = TableInfo.read(_db, "information");
        if (! _infoInformation.equals(_existingInformation)) {
          return new RoomOpenHelper.ValidationResult(false, "information(jp.co.calsazo.eventos.db.base.entity.InformationEntity).\n"
                  + " Expected:\n" + _infoInformation + "\n"
                  + " Found:\n" + _existingInformation);
        }
        // Expects information_base with three nullable columns after its key.
        final HashMap<String, TableInfo.Column> _columnsInformationBase = new HashMap<String, TableInfo.Column>(4);
        _columnsInformationBase.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationBase.put("list_title", new TableInfo.Column("list_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationBase.put("list_thumbnail_visible", new TableInfo.Column("list_thumbnail_visible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationBase.put("list_date_visible", new TableInfo.Column("list_date_visible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInformationBase = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInformationBase = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInformationBase = new TableInfo("information_base", _columnsInformationBase, _foreignKeysInformationBase, _indicesInformationBase);
        final TableInfo _existingInformationBase = TableInfo.read(_db, "information_base");
        if (! _infoInformationBase.equals(_existingInformationBase)) {
          return new RoomOpenHelper.ValidationResult(false, "information_base(jp.co.calsazo.eventos.db.base.entity.InformationBaseEntity).\n"
                  + " Expected:\n" + _infoInformationBase + "\n"
                  + " Found:\n" + _existingInformationBase);
        }
        // Expects all six information_widget columns to be NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsInformationWidget = new HashMap<String, TableInfo.Column>(6);
        _columnsInformationWidget.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationWidget.put("number_of_display", new TableInfo.Column("number_of_display", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationWidget.put("title_visible", new TableInfo.Column("title_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationWidget.put("thumbnail_visible", new TableInfo.Column("thumbnail_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationWidget.put("sentence_visible", new TableInfo.Column("sentence_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationWidget.put("date_visible", new TableInfo.Column("date_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInformationWidget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInformationWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInformationWidget = new TableInfo("information_widget", _columnsInformationWidget, _foreignKeysInformationWidget, _indicesInformationWidget);
        final TableInfo _existingInformationWidget = TableInfo.read(_db, "information_widget");
        if (! _infoInformationWidget.equals(_existingInformationWidget)) {
          return new RoomOpenHelper.ValidationResult(false, "information_widget(jp.co.calsazo.eventos.db.base.entity.InformationWidgetEntity).\n"
                  + " Expected:\n" + _infoInformationWidget + "\n"
                  + " Found:\n" + _existingInformationWidget);
        }
        // Expects sixteen web_link columns with web_link_id keyed, content_id NOT NULL, and the
        // content_id index.
        final HashMap<String, TableInfo.Column> _columnsWebLink = new HashMap<String, TableInfo.Column>(16);
        _columnsWebLink.put("web_link_id", new TableInfo.Column("web_link_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLink.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLink.put("external", new TableInfo.Column("external", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLink.put("external_dialog_visible", new TableInfo.Column("external_dialog_visible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLink.put("external_dialog_message", new TableInfo.Column("external_dialog_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLink.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLink.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLink.put("css_flag", new TableInfo.Column("css_flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLink.put("css_over_write", new TableInfo.Column("css_over_write", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLink.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLink.put("browser_back_button_enable", new TableInfo.Column("browser_back_button_enable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLink.put("banner_image_file", new TableInfo.Column("banner_image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLink.put("banner_image_width", new TableInfo.Column("banner_image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLink.put("banner_image_height", new TableInfo.Column("banner_image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLink.put("banner_image_mime", new TableInfo.Column("banner_image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLink.put("banner_image_size", new TableInfo.Column("banner_image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWebLink = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWebLink = new HashSet<TableInfo.Index>(1);
        _indicesWebLink.add(new TableInfo.Index("index_web_link_content_id", false, Arrays.asList("content_id"), Arrays.asList("ASC")));
        final TableInfo _infoWebLink = new TableInfo("web_link", _columnsWebLink, _foreignKeysWebLink, _indicesWebLink);
        final TableInfo _existingWebLink = TableInfo.read(_db, "web_link");
        if (! _infoWebLink.equals(_existingWebLink)) {
          return new RoomOpenHelper.ValidationResult(false, "web_link(jp.co.calsazo.eventos.db.base.entity.WebLinkEntity).\n"
                  + " Expected:\n" + _infoWebLink + "\n"
                  + " Found:\n" + _existingWebLink);
        }
        // Expects the two NOT NULL web_link_base columns.
        final HashMap<String, TableInfo.Column> _columnsWebLinkBase = new HashMap<String, TableInfo.Column>(2);
        _columnsWebLinkBase.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLinkBase.put("share_enable", new TableInfo.Column("share_enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWebLinkBase = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWebLinkBase = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWebLinkBase = new TableInfo("web_link_base", _columnsWebLinkBase, _foreignKeysWebLinkBase, _indicesWebLinkBase);
        final TableInfo _existingWebLinkBase = TableInfo.read(_db, "web_link_base");
        if (! _infoWebLinkBase.equals(_existingWebLinkBase)) {
          return new RoomOpenHelper.ValidationResult(false, "web_link_base(jp.co.calsazo.eventos.db.base.entity.WebLinkBaseEntity).\n"
                  + " Expected:\n" + _infoWebLinkBase + "\n"
                  + " Found:\n" + _existingWebLinkBase);
        }
        // Expects five NOT NULL web_link_widget columns.
        final HashMap<String, TableInfo.Column> _columnsWebLinkWidget = new HashMap<String, TableInfo.Column>(5);
        _columnsWebLinkWidget.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLinkWidget.put("banner_visible", new TableInfo.Column("banner_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLinkWidget.put("name_visible", new TableInfo.Column("name_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLinkWidget.put("description_visible", new TableInfo.Column("description_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebLinkWidget.put("thumbnail_visible", new TableInfo.Column("thumbnail_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWebLinkWidget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWebLinkWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWebLinkWidget = new TableInfo("web_link_widget", _columnsWebLinkWidget, _foreignKeysWebLinkWidget, _indicesWebLinkWidget);
        final TableInfo _existingWebLinkWidget = TableInfo.read(_db, "web_link_widget");
        if (! _infoWebLinkWidget.equals(_existingWebLinkWidget)) {
          return new RoomOpenHelper.ValidationResult(false, "web_link_widget(jp.co.calsazo.eventos.db.base.entity.WebLinkWidgetEntity).\n"
                  + " Expected:\n" + _infoWebLinkWidget + "\n"
                  + " Found:\n" + _existingWebLinkWidget);
        }
        // Expects eighteen united_web_link columns, with priority and visible nullable, and the
        // content_id index.
        final HashMap<String, TableInfo.Column> _columnsUnitedWebLink = new HashMap<String, TableInfo.Column>(18);
        _columnsUnitedWebLink.put("united_web_link_id", new TableInfo.Column("united_web_link_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLink.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLink.put("priority", new TableInfo.Column("priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLink.put("visible", new TableInfo.Column("visible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLink.put("external", new TableInfo.Column("external", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLink.put("external_dialog_visible", new TableInfo.Column("external_dialog_visible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLink.put("external_dialog_message", new TableInfo.Column("external_dialog_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLink.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLink.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLink.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLink.put("browser_back_button_enable", new TableInfo.Column("browser_back_button_enable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLink.put("css_flag", new TableInfo.Column("css_flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLink.put("css_over_write", new TableInfo.Column("css_over_write", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLink.put("banner_image_file", new TableInfo.Column("banner_image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLink.put("banner_image_width", new TableInfo.Column("banner_image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLink.put("banner_image_height", new TableInfo.Column("banner_image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLink.put("banner_image_mime", new TableInfo.Column("banner_image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLink.put("banner_image_size", new TableInfo.Column("banner_image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnitedWebLink = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnitedWebLink = new HashSet<TableInfo.Index>(1);
        _indicesUnitedWebLink.add(new TableInfo.Index("index_united_web_link_content_id", false, Arrays.asList("content_id"), Arrays.asList("ASC")));
        final TableInfo _infoUnitedWebLink = new TableInfo("united_web_link", _columnsUnitedWebLink, _foreignKeysUnitedWebLink, _indicesUnitedWebLink);
        final TableInfo _existingUnitedWebLink = TableInfo.read(_db, "united_web_link");
        if (! _infoUnitedWebLink.equals(_existingUnitedWebLink)) {
          return new RoomOpenHelper.ValidationResult(false, "united_web_link(jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkEntity).\n"
                  + " Expected:\n" + _infoUnitedWebLink + "\n"
                  + " Found:\n" + _existingUnitedWebLink);
        }
        // Expects united_web_link_base with four nullable columns after its key.
        final HashMap<String, TableInfo.Column> _columnsUnitedWebLinkBase = new HashMap<String, TableInfo.Column>(5);
        _columnsUnitedWebLinkBase.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLinkBase.put("base_share_enable", new TableInfo.Column("base_share_enable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLinkBase.put("list_title", new TableInfo.Column("list_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLinkBase.put("list_description_visible", new TableInfo.Column("list_description_visible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLinkBase.put("list_banner_visible", new TableInfo.Column("list_banner_visible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnitedWebLinkBase = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnitedWebLinkBase = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnitedWebLinkBase = new TableInfo("united_web_link_base", _columnsUnitedWebLinkBase, _foreignKeysUnitedWebLinkBase, _indicesUnitedWebLinkBase);
        final TableInfo _existingUnitedWebLinkBase = TableInfo.read(_db, "united_web_link_base");
        if (! _infoUnitedWebLinkBase.equals(_existingUnitedWebLinkBase)) {
          return new RoomOpenHelper.ValidationResult(false, "united_web_link_base(jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkBaseEntity).\n"
                  + " Expected:\n" + _infoUnitedWebLinkBase + "\n"
                  + " Found:\n" + _existingUnitedWebLinkBase);
        }
        // Expects seven NOT NULL united_web_link_widget columns.
        final HashMap<String, TableInfo.Column> _columnsUnitedWebLinkWidget = new HashMap<String, TableInfo.Column>(7);
        _columnsUnitedWebLinkWidget.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLinkWidget.put("number_of_display", new TableInfo.Column("number_of_display", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLinkWidget.put("name_visible", new TableInfo.Column("name_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLinkWidget.put("description_visible", new TableInfo.Column("description_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLinkWidget.put("banner_visible", new TableInfo.Column("banner_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLinkWidget.put("thumbnail_visible", new TableInfo.Column("thumbnail_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitedWebLinkWidget.put("panel_visible", new TableInfo.Column("panel_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnitedWebLinkWidget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnitedWebLinkWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnitedWebLinkWidget = new TableInfo("united_web_link_widget", _columnsUnitedWebLinkWidget, _foreignKeysUnitedWebLinkWidget, _indicesUnitedWebLinkWidget);
        final TableInfo _existingUnitedWebLinkWidget = TableInfo.read(_db, "united_web_link_widget");
        if (! _infoUnitedWebLinkWidget.equals(_existingUnitedWebLinkWidget)) {
          return new RoomOpenHelper.ValidationResult(false, "united_web_link_widget(jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkWidgetEntity).\n"
                  + " Expected:\n" + _infoUnitedWebLinkWidget + "\n"
                  + " Found:\n" + _existingUnitedWebLinkWidget);
        }
        // Expects portal_pickup with three NOT NULL non-key columns and the two-column index.
        final HashMap<String, TableInfo.Column> _columnsPortalPickup = new HashMap<String, TableInfo.Column>(7);
        _columnsPortalPickup.put("portal_pickup_id", new TableInfo.Column("portal_pickup_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickup.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickup.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickup.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickup.put("public_start", new TableInfo.Column("public_start", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickup.put("public_end", new TableInfo.Column("public_end", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickup.put("priority", new TableInfo.Column("priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortalPickup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortalPickup = new HashSet<TableInfo.Index>(1);
        // The columns of this index are listed in the order priority, then content_id. That order
        // must match the CREATE INDEX statement, since a reversed order counts as a different
        // index.
        _indicesPortalPickup.add(new TableInfo.Index("index_portal_pickup_priority_content_id", false, Arrays.asList("priority","content_id"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoPortalPickup = new TableInfo("portal_pickup", _columnsPortalPickup, _foreignKeysPortalPickup, _indicesPortalPickup);
        final TableInfo _existingPortalPickup = TableInfo.read(_db, "portal_pickup");
        if (! _infoPortalPickup.equals(_existingPortalPickup)) {
          return new RoomOpenHelper.ValidationResult(false, "portal_pickup(jp.co.calsazo.eventos.db.portal.entity.PortalPickupEntity).\n"
                  + " Expected:\n" + _infoPortalPickup + "\n"
                  + " Found:\n" + _existingPortalPickup);
        }
        // Expects portal_pickup_base with content_id keyed and NOT NULL and five nullable list
        // columns. Its AUTOINCREMENT is invisible here, as it is for the pk_id tables.
        final HashMap<String, TableInfo.Column> _columnsPortalPickupBase = new HashMap<String, TableInfo.Column>(6);
        _columnsPortalPickupBase.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickupBase.put("list_title", new TableInfo.Column("list_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickupBase.put("list_name_visible", new TableInfo.Column("list_name_visible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickupBase.put("list_thumbnail_visible", new TableInfo.Column("list_thumbnail_visible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickupBase.put("list_explanation_visible", new TableInfo.Column("list_explanation_visible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickupBase.put("list_holding_period_visible", new TableInfo.Column("list_holding_period_visible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortalPickupBase = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortalPickupBase = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortalPickupBase = new TableInfo("portal_pickup_base", _columnsPortalPickupBase, _foreignKeysPortalPickupBase, _indicesPortalPickupBase);
        final TableInfo _existingPortalPickupBase = TableInfo.read(_db, "portal_pickup_base");
        if (! _infoPortalPickupBase.equals(_existingPortalPickupBase)) {
          return new RoomOpenHelper.ValidationResult(false, "portal_pickup_base(jp.co.calsazo.eventos.db.portal.entity.PortalPickupBaseEntity).\n"
                  + " Expected:\n" + _infoPortalPickupBase + "\n"
                  + " Found:\n" + _existingPortalPickupBase);
        }
        // Expects twelve portal_pickup_widget columns: six NOT NULL, then display_type and the
        // banner image group, all nullable.
        final HashMap<String, TableInfo.Column> _columnsPortalPickupWidget = new HashMap<String, TableInfo.Column>(12);
        _columnsPortalPickupWidget.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickupWidget.put("number_of_display", new TableInfo.Column("number_of_display", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickupWidget.put("name_visible", new TableInfo.Column("name_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickupWidget.put("thumbnail_visible", new TableInfo.Column("thumbnail_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickupWidget.put("description_visible", new TableInfo.Column("description_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickupWidget.put("holding_period_visible", new TableInfo.Column("holding_period_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickupWidget.put("display_type", new TableInfo.Column("display_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickupWidget.put("banner_image_file", new TableInfo.Column("banner_image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickupWidget.put("banner_image_width", new TableInfo.Column("banner_image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickupWidget.put("banner_image_height", new TableInfo.Column("banner_image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickupWidget.put("banner_image_mime", new TableInfo.Column("banner_image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalPickupWidget.put("banner_image_size", new TableInfo.Column("banner_image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortalPickupWidget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortalPickupWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortalPickupWidget = new TableInfo("portal_pickup_widget", _columnsPortalPickupWidget, _foreignKeysPortalPickupWidget, _indicesPortalPickupWidget);
        final TableInfo _existingPortalPickupWidget = TableInfo.read(_db, "portal_pickup_widget");
        if (! _infoPortalPickupWidget.equals(_existingPortalPickupWidget)) {
          return new RoomOpenHelper.ValidationResult(false, "portal_pickup_widget(jp.co.calsazo.eventos.db.portal.entity.PortalPickupWidgetEntity).\n"
                  + " Expected:\n" + _infoPortalPickupWidget + "\n"
                  + " Found:\n" + _existingPortalPickupWidget);
        }
        // Expects nine web_page columns and the separate content_id index.
        final HashMap<String, TableInfo.Column> _columnsWebPage = new HashMap<String, TableInfo.Column>(9);
        _columnsWebPage.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebPage.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebPage.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebPage.put("output_html", new TableInfo.Column("output_html", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebPage.put("image_file", new TableInfo.Column("image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebPage.put("image_width", new TableInfo.Column("image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebPage.put("image_height", new TableInfo.Column("image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebPage.put("image_mime", new TableInfo.Column("image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebPage.put("image_size", new TableInfo.Column("image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWebPage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWebPage = new HashSet<TableInfo.Index>(1);
        _indicesWebPage.add(new TableInfo.Index("index_web_page_content_id", false, Arrays.asList("content_id"), Arrays.asList("ASC")));
        final TableInfo _infoWebPage = new TableInfo("web_page", _columnsWebPage, _foreignKeysWebPage, _indicesWebPage);
        final TableInfo _existingWebPage = TableInfo.read(_db, "web_page");
        if (! _infoWebPage.equals(_existingWebPage)) {
          return new RoomOpenHelper.ValidationResult(false, "web_page(jp.co.calsazo.eventos.db.base.entity.WebPageEntity).\n"
                  + " Expected:\n" + _infoWebPage + "\n"
                  + " Found:\n" + _existingWebPage);
        }
        // Expects the three NOT NULL web_page_widget columns.
        final HashMap<String, TableInfo.Column> _columnsWebPageWidget = new HashMap<String, TableInfo.Column>(3);
        _columnsWebPageWidget.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebPageWidget.put("image_visible", new TableInfo.Column("image_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebPageWidget.put("title_visible", new TableInfo.Column("title_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWebPageWidget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWebPageWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWebPageWidget = new TableInfo("web_page_widget", _columnsWebPageWidget, _foreignKeysWebPageWidget, _indicesWebPageWidget);
        final TableInfo _existingWebPageWidget = TableInfo.read(_db, "web_page_widget");
        if (! _infoWebPageWidget.equals(_existingWebPageWidget)) {
          return new RoomOpenHelper.ValidationResult(false, "web_page_widget(jp.co.calsazo.eventos.db.base.entity.WebPageWidgetEntity).\n"
                  + " Expected:\n" + _infoWebPageWidget + "\n"
                  + " Found:\n" + _existingWebPageWidget);
        }
        // Expects the three cooperation columns, with pk_id keyed and content_id NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsAppvisorPushCooperation = new HashMap<String, TableInfo.Column>(3);
        _columnsAppvisorPushCooperation.put("pk_id", new TableInfo.Column("pk_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppvisorPushCooperation.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppvisorPushCooperation.put("app_id", new TableInfo.Column("app_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppvisorPushCooperation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppvisorPushCooperation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppvisorPushCooperation = new TableInfo("appvisor_push_cooperation", _columnsAppvisorPushCooperation, _foreignKeysAppvisorPushCooperation, _indicesAppvisorPushCooperation);
        final TableInfo _existingAppvisorPushCooperation = TableInfo.read(_db, "appvisor_push_cooperation");
        if (! _infoAppvisorPushCooperation.equals(_existingAppvisorPushCooperation)) {
          return new RoomOpenHelper.ValidationResult(false, "appvisor_push_cooperation(jp.co.calsazo.eventos.db.base.entity.AppvisorPushEntity).\n"
                  + " Expected:\n" + _infoAppvisorPushCooperation + "\n"
                  + " Found:\n" + _existingAppvisorPushCooperation);
        }
        // Expects contents_info with the two is_ flags NOT NULL and both titles nullable.
        final HashMap<String, TableInfo.Column> _columnsContentsInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsContentsInfo.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentsInfo.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentsInfo.put("widget_title", new TableInfo.Column("widget_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentsInfo.put("is_visible", new TableInfo.Column("is_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentsInfo.put("is_digest_visible", new TableInfo.Column("is_digest_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentsInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentsInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContentsInfo = new TableInfo("contents_info", _columnsContentsInfo, _foreignKeysContentsInfo, _indicesContentsInfo);
        final TableInfo _existingContentsInfo = TableInfo.read(_db, "contents_info");
        if (! _infoContentsInfo.equals(_existingContentsInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "contents_info(jp.co.calsazo.eventos.db.base.entity.ContentsInfoEntity).\n"
                  + " Expected:\n" + _infoContentsInfo + "\n"
                  + " Found:\n" + _existingContentsInfo);
        }
        // Expects chat_data_source with the backtick-quoted key column stored as nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsChatDataSource = new HashMap<String, TableInfo.Column>(2);
        _columnsChatDataSource.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatDataSource.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatDataSource = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatDataSource = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatDataSource = new TableInfo("chat_data_source", _columnsChatDataSource, _foreignKeysChatDataSource, _indicesChatDataSource);
        final TableInfo _existingChatDataSource = TableInfo.read(_db, "chat_data_source");
        if (! _infoChatDataSource.equals(_existingChatDataSource)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_data_source(jp.co.calsazo.eventos.db.base.entity.ChatDataSourceEntity).\n"
                  + " Expected:\n" + _infoChatDataSource + "\n"
                  + " Found:\n" + _existingChatDataSource);
        }
        // Expects seven portal_event_search_list columns, four of them NOT NULL flags.
        final HashMap<String, TableInfo.Column> _columnsPortalEventSearchList = new HashMap<String, TableInfo.Column>(7);
        _columnsPortalEventSearchList.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventSearchList.put("place_holder", new TableInfo.Column("place_holder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventSearchList.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventSearchList.put("name_visible", new TableInfo.Column("name_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventSearchList.put("thumbnail_visible", new TableInfo.Column("thumbnail_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventSearchList.put("explanation_visible", new TableInfo.Column("explanation_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventSearchList.put("holding_period_visible", new TableInfo.Column("holding_period_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortalEventSearchList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortalEventSearchList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortalEventSearchList = new TableInfo("portal_event_search_list", _columnsPortalEventSearchList, _foreignKeysPortalEventSearchList, _indicesPortalEventSearchList);
        final TableInfo _existingPortalEventSearchList = TableInfo.read(_db, "portal_event_search_list");
        if (! _infoPortalEventSearchList.equals(_existingPortalEventSearchList)) {
          return new RoomOpenHelper.ValidationResult(false, "portal_event_search_list(jp.co.calsazo.eventos.db.portal.entity.PortalEventSearchListEntity).\n"
                  + " Expected:\n" + _infoPortalEventSearchList + "\n"
                  + " Found:\n" + _existingPortalEventSearchList);
        }
        // Expects portal_event_search_widget's two columns.
        final HashMap<String, TableInfo.Column> _columnsPortalEventSearchWidget = new HashMap<String, TableInfo.Column>(2);
        _columnsPortalEventSearchWidget.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventSearchWidget.put("place_holder", new TableInfo.Column("place_holder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortalEventSearchWidget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortalEventSearchWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortalEventSearchWidget = new TableInfo("portal_event_search_widget", _columnsPortalEventSearchWidget, _foreignKeysPortalEventSearchWidget, _indicesPortalEventSearchWidget);
        final TableInfo _existingPortalEventSearchWidget = TableInfo.read(_db, "portal_event_search_widget");
        if (! _infoPortalEventSearchWidget.equals(_existingPortalEventSearchWidget)) {
          return new RoomOpenHelper.ValidationResult(false, "portal_event_search_widget(jp.co.calsazo.eventos.db.portal.entity.PortalEventSearchWidgetEntity).\n"
                  + " Expected:\n" + _infoPortalEventSearchWidget + "\n"
                  + " Found:\n" + _existingPortalEventSearchWidget);
        }
        // Expects six portal_event_browsing_history_list columns, matching the search list minus
        // place_holder.
        final HashMap<String, TableInfo.Column> _columnsPortalEventBrowsingHistoryList = new HashMap<String, TableInfo.Column>(6);
        _columnsPortalEventBrowsingHistoryList.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventBrowsingHistoryList.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventBrowsingHistoryList.put("name_visible", new TableInfo.Column("name_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventBrowsingHistoryList.put("thumbnail_visible", new TableInfo.Column("thumbnail_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventBrowsingHistoryList.put("explanation_visible", new TableInfo.Column("explanation_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventBrowsingHistoryList.put("holding_period_visible", new TableInfo.Column("holding_period_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortalEventBrowsingHistoryList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortalEventBrowsingHistoryList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortalEventBrowsingHistoryList = new TableInfo("portal_event_browsing_history_list", _columnsPortalEventBrowsingHistoryList, _foreignKeysPortalEventBrowsingHistoryList, _indicesPortalEventBrowsingHistoryList);
        final TableInfo _existingPortalEventBrowsingHistoryList = TableInfo.read(_db, "portal_event_browsing_history_list");
        if (! _infoPortalEventBrowsingHistoryList.equals(_existingPortalEventBrowsingHistoryList)) {
          return new RoomOpenHelper.ValidationResult(false, "portal_event_browsing_history_list(jp.co.calsazo.eventos.db.portal.entity.PortalEventBrowsingHistoryListEntity).\n"
                  + " Expected:\n" + _infoPortalEventBrowsingHistoryList + "\n"
                  + " Found:\n" + _existingPortalEventBrowsingHistoryList);
        }
        // Expects twelve portal_event_browsing_history_widget columns, laid out like the pickup
        // widget.
        final HashMap<String, TableInfo.Column> _columnsPortalEventBrowsingHistoryWidget = new HashMap<String, TableInfo.Column>(12);
        _columnsPortalEventBrowsingHistoryWidget.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventBrowsingHistoryWidget.put("number_of_display", new TableInfo.Column("number_of_display", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventBrowsingHistoryWidget.put("name_visible", new TableInfo.Column("name_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventBrowsingHistoryWidget.put("thumbnail_visible", new TableInfo.Column("thumbnail_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventBrowsingHistoryWidget.put("description_visible", new TableInfo.Column("description_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventBrowsingHistoryWidget.put("holding_period_visible", new TableInfo.Column("holding_period_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventBrowsingHistoryWidget.put("display_type", new TableInfo.Column("display_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventBrowsingHistoryWidget.put("banner_image_file", new TableInfo.Column("banner_image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventBrowsingHistoryWidget.put("banner_image_width", new TableInfo.Column("banner_image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventBrowsingHistoryWidget.put("banner_image_height", new TableInfo.Column("banner_image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventBrowsingHistoryWidget.put("banner_image_mime", new TableInfo.Column("banner_image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventBrowsingHistoryWidget.put("banner_image_size", new TableInfo.Column("banner_image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortalEventBrowsingHistoryWidget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortalEventBrowsingHistoryWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortalEventBrowsingHistoryWidget = new TableInfo("portal_event_browsing_history_widget", _columnsPortalEventBrowsingHistoryWidget, _foreignKeysPortalEventBrowsingHistoryWidget, _indicesPortalEventBrowsingHistoryWidget);
        final TableInfo _existingPortalEventBrowsingHistoryWidget = TableInfo.read(_db, "portal_event_browsing_history_widget");
        if (! _infoPortalEventBrowsingHistoryWidget.equals(_existingPortalEventBrowsingHistoryWidget)) {
          return new RoomOpenHelper.ValidationResult(false, "portal_event_browsing_history_widget(jp.co.calsazo.eventos.db.portal.entity.PortalEventBrowsingHistoryWidgetEntity).\n"
                  + " Expected:\n" + _infoPortalEventBrowsingHistoryWidget + "\n"
                  + " Found:\n" + _existingPortalEventBrowsingHistoryWidget);
        }
        // Expects sixty-five profile_share columns, with share_profile_id at key position 1 and
        // profile_id at 2. The eight core flags and priority are NOT NULL, and every setting_
        // column is nullable.
        final HashMap<String, TableInfo.Column> _columnsProfileShare = new HashMap<String, TableInfo.Column>(65);
        _columnsProfileShare.put("share_profile_id", new TableInfo.Column("share_profile_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("profile_id", new TableInfo.Column("profile_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("is_share", new TableInfo.Column("is_share", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("is_enabled", new TableInfo.Column("is_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("entry_form_key", new TableInfo.Column("entry_form_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("answer_method", new TableInfo.Column("answer_method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("is_required", new TableInfo.Column("is_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("is_uneditable", new TableInfo.Column("is_uneditable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("is_hidden", new TableInfo.Column("is_hidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("selector_items", new TableInfo.Column("selector_items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_use_kana", new TableInfo.Column("setting_use_kana", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_place_holder", new TableInfo.Column("setting_place_holder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_result_label", new TableInfo.Column("setting_result_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_mail_deliver_label", new TableInfo.Column("setting_mail_deliver_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_use_mail_deliver", new TableInfo.Column("setting_use_mail_deliver", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_width", new TableInfo.Column("setting_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_height", new TableInfo.Column("setting_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_specify_size", new TableInfo.Column("setting_specify_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_last_name_is_required", new TableInfo.Column("setting_last_name_is_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_last_name_place_holder", new TableInfo.Column("setting_last_name_place_holder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_last_name_label", new TableInfo.Column("setting_last_name_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_last_name_is_used", new TableInfo.Column("setting_last_name_is_used", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_first_name_is_required", new TableInfo.Column("setting_first_name_is_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_first_name_place_holder", new TableInfo.Column("setting_first_name_place_holder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_first_name_label", new TableInfo.Column("setting_first_name_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_first_name_is_used", new TableInfo.Column("setting_first_name_is_used", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_last_name_kana_is_required", new TableInfo.Column("setting_last_name_kana_is_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_last_name_kana_place_holder", new TableInfo.Column("setting_last_name_kana_place_holder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_last_name_kana_label", new TableInfo.Column("setting_last_name_kana_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_last_name_kana_is_used", new TableInfo.Column("setting_last_name_kana_is_used", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_first_name_kana_is_required", new TableInfo.Column("setting_first_name_kana_is_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_first_name_kana_place_holder", new TableInfo.Column("setting_first_name_kana_place_holder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_first_name_kana_label", new TableInfo.Column("setting_first_name_kana_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_first_name_kana_is_used", new TableInfo.Column("setting_first_name_kana_is_used", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_address1_is_required", new TableInfo.Column("setting_address1_is_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_address1_place_holder", new TableInfo.Column("setting_address1_place_holder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_address1_label", new TableInfo.Column("setting_address1_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_address1_is_used", new TableInfo.Column("setting_address1_is_used", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_address2_is_required", new TableInfo.Column("setting_address2_is_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_address2_place_holder", new TableInfo.Column("setting_address2_place_holder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_address2_label", new TableInfo.Column("setting_address2_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_address2_is_used", new TableInfo.Column("setting_address2_is_used", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_address3_is_required", new TableInfo.Column("setting_address3_is_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_address3_place_holder", new TableInfo.Column("setting_address3_place_holder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_address3_label", new TableInfo.Column("setting_address3_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_address3_is_used", new TableInfo.Column("setting_address3_is_used", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_prefecture_is_required", new TableInfo.Column("setting_prefecture_is_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_prefecture_place_holder", new TableInfo.Column("setting_prefecture_place_holder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_prefecture_label", new TableInfo.Column("setting_prefecture_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_prefecture_is_used", new TableInfo.Column("setting_prefecture_is_used", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_postal_code_is_required", new TableInfo.Column("setting_postal_code_is_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_postal_code_place_holder", new TableInfo.Column("setting_postal_code_place_holder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_postal_code_label", new TableInfo.Column("setting_postal_code_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_postal_code_is_used", new TableInfo.Column("setting_postal_code_is_used", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_avatar_is_required", new TableInfo.Column("setting_avatar_is_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_avatar_place_holder", new TableInfo.Column("setting_avatar_place_holder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_avatar_label", new TableInfo.Column("setting_avatar_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_avatar_is_used", new TableInfo.Column("setting_avatar_is_used", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_nickname_is_required", new TableInfo.Column("setting_nickname_is_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_nickname_place_holder", new TableInfo.Column("setting_nickname_place_holder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_nickname_label", new TableInfo.Column("setting_nickname_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileShare.put("setting_nickname_is_used", new TableInfo.Column("setting_nickname_is_used", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileShare = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileShare = new HashSet<TableInfo.Index>(1);
        // profile_share's content_id index is the only index this table is expected to have.
        _indicesProfileShare.add(new TableInfo.Index("index_profile_share_content_id", false, Arrays.asList("content_id"), Arrays.asList("ASC")));
        final TableInfo _infoProfileShare = new TableInfo("profile_share", _columnsProfileShare, _foreignKeysProfileShare, _indicesProfileShare);
        final TableInfo _existingProfileShare = TableInfo.read(_db, "profile_share");
        if (! _infoProfileShare.equals(_existingProfileShare)) {
          return new RoomOpenHelper.ValidationResult(false, "profile_share(jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity).\n"
                  + " Expected:\n" + _infoProfileShare + "\n"
                  + " Found:\n" + _existingProfileShare);
        }
        // Expects twenty-three login columns, all nullable except the content_id key.
        final HashMap<String, TableInfo.Column> _columnsLogin = new HashMap<String, TableInfo.Column>(23);
        _columnsLogin.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("is_enabled", new TableInfo.Column("is_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("title_text", new TableInfo.Column("title_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("title_type", new TableInfo.Column("title_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("auth_method", new TableInfo.Column("auth_method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("auth_division_code", new TableInfo.Column("auth_division_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("is_required_at_startup", new TableInfo.Column("is_required_at_startup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("is_required_registration", new TableInfo.Column("is_required_registration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("is_enabled_skip_at_startup", new TableInfo.Column("is_enabled_skip_at_startup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("bnid_description", new TableInfo.Column("bnid_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("lock", new TableInfo.Column("lock", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("share_open_id_setting", new TableInfo.Column("share_open_id_setting", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("image_file", new TableInfo.Column("image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("image_width", new TableInfo.Column("image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("image_height", new TableInfo.Column("image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("image_mime", new TableInfo.Column("image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("image_size", new TableInfo.Column("image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("title_image_file", new TableInfo.Column("title_image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("title_image_width", new TableInfo.Column("title_image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("title_image_height", new TableInfo.Column("title_image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("title_image_mime", new TableInfo.Column("title_image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("title_image_size", new TableInfo.Column("title_image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogin = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogin = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogin = new TableInfo("login", _columnsLogin, _foreignKeysLogin, _indicesLogin);
        final TableInfo _existingLogin = TableInfo.read(_db, "login");
        if (! _infoLogin.equals(_existingLogin)) {
          return new RoomOpenHelper.ValidationResult(false, "login(jp.co.calsazo.eventos.db.base.entity.LoginEntity).\n"
                  + " Expected:\n" + _infoLogin + "\n"
                  + " Found:\n" + _existingLogin);
        }
        // Expects sixteen terms columns, all nullable except the content_id key.
        final HashMap<String, TableInfo.Column> _columnsTerms = new HashMap<String, TableInfo.Column>(16);
        _columnsTerms.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerms.put("terms", new TableInfo.Column("terms", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerms.put("privacy", new TableInfo.Column("privacy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerms.put("output_html_terms", new TableInfo.Column("output_html_terms", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerms.put("switch_terms", new TableInfo.Column("switch_terms", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerms.put("title_terms", new TableInfo.Column("title_terms", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerms.put("output_html_privacy", new TableInfo.Column("output_html_privacy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerms.put("switch_privacy", new TableInfo.Column("switch_privacy", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerms.put("title_privacy", new TableInfo.Column("title_privacy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerms.put("type_terms", new TableInfo.Column("type_terms", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerms.put("url_terms", new TableInfo.Column("url_terms", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerms.put("type_privacy", new TableInfo.Column("type_privacy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerms.put("url_privacy", new TableInfo.Column("url_privacy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerms.put("reset_at", new TableInfo.Column("reset_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerms.put("re_agreement_title", new TableInfo.Column("re_agreement_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerms.put("re_agreement_body", new TableInfo.Column("re_agreement_body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTerms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTerms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTerms = new TableInfo("terms", _columnsTerms, _foreignKeysTerms, _indicesTerms);
        final TableInfo _existingTerms = TableInfo.read(_db, "terms");
        if (! _infoTerms.equals(_existingTerms)) {
          return new RoomOpenHelper.ValidationResult(false, "terms(jp.co.calsazo.eventos.db.base.entity.TermsEntity).\n"
                  + " Expected:\n" + _infoTerms + "\n"
                  + " Found:\n" + _existingTerms);
        }
        // Expects portal_conditional_event_list with four NOT NULL flags and a nullable
        // order_type.
        final HashMap<String, TableInfo.Column> _columnsPortalConditionalEventList = new HashMap<String, TableInfo.Column>(7);
        _columnsPortalConditionalEventList.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalConditionalEventList.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalConditionalEventList.put("name_visible", new TableInfo.Column("name_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalConditionalEventList.put("thumbnail_visible", new TableInfo.Column("thumbnail_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalConditionalEventList.put("explanation_visible", new TableInfo.Column("explanation_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalConditionalEventList.put("holding_period_visible", new TableInfo.Column("holding_period_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalConditionalEventList.put("order_type", new TableInfo.Column("order_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortalConditionalEventList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortalConditionalEventList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortalConditionalEventList = new TableInfo("portal_conditional_event_list", _columnsPortalConditionalEventList, _foreignKeysPortalConditionalEventList, _indicesPortalConditionalEventList);
        final TableInfo _existingPortalConditionalEventList = TableInfo.read(_db, "portal_conditional_event_list");
        if (! _infoPortalConditionalEventList.equals(_existingPortalConditionalEventList)) {
          return new RoomOpenHelper.ValidationResult(false, "portal_conditional_event_list(jp.co.calsazo.eventos.db.portal.entity.PortalConditionalEventListEntity).\n"
                  + " Expected:\n" + _infoPortalConditionalEventList + "\n"
                  + " Found:\n" + _existingPortalConditionalEventList);
        }
        // Expects thirteen portal_conditional_event_widget columns. order_type sits among the
        // nullable columns.
        final HashMap<String, TableInfo.Column> _columnsPortalConditionalEventWidget = new HashMap<String, TableInfo.Column>(13);
        _columnsPortalConditionalEventWidget.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalConditionalEventWidget.put("number_of_display", new TableInfo.Column("number_of_display", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalConditionalEventWidget.put("name_visible", new TableInfo.Column("name_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalConditionalEventWidget.put("thumbnail_visible", new TableInfo.Column("thumbnail_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalConditionalEventWidget.put("description_visible", new TableInfo.Column("description_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalConditionalEventWidget.put("holding_period_visible", new TableInfo.Column("holding_period_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalConditionalEventWidget.put("display_type", new TableInfo.Column("display_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalConditionalEventWidget.put("order_type", new TableInfo.Column("order_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalConditionalEventWidget.put("banner_image_file", new TableInfo.Column("banner_image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalConditionalEventWidget.put("banner_image_width", new TableInfo.Column("banner_image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalConditionalEventWidget.put("banner_image_height", new TableInfo.Column("banner_image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalConditionalEventWidget.put("banner_image_mime", new TableInfo.Column("banner_image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalConditionalEventWidget.put("banner_image_size", new TableInfo.Column("banner_image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortalConditionalEventWidget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortalConditionalEventWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortalConditionalEventWidget = new TableInfo("portal_conditional_event_widget", _columnsPortalConditionalEventWidget, _foreignKeysPortalConditionalEventWidget, _indicesPortalConditionalEventWidget);
        final TableInfo _existingPortalConditionalEventWidget = TableInfo.read(_db, "portal_conditional_event_widget");
        if (! _infoPortalConditionalEventWidget.equals(_existingPortalConditionalEventWidget)) {
          return new RoomOpenHelper.ValidationResult(false, "portal_conditional_event_widget(jp.co.calsazo.eventos.db.portal.entity.PortalConditionalEventWidgetEntity).\n"
                  + " Expected:\n" + _infoPortalConditionalEventWidget + "\n"
                  + " Found:\n" + _existingPortalConditionalEventWidget);
        }
        // Expects the same column set as the conditional list, checked separately under the
        // inviting table's own name.
        final HashMap<String, TableInfo.Column> _columnsPortalInvitingEventList = new HashMap<String, TableInfo.Column>(7);
        _columnsPortalInvitingEventList.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalInvitingEventList.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalInvitingEventList.put("name_visible", new TableInfo.Column("name_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalInvitingEventList.put("thumbnail_visible", new TableInfo.Column("thumbnail_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalInvitingEventList.put("explanation_visible", new TableInfo.Column("explanation_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalInvitingEventList.put("holding_period_visible", new TableInfo.Column("holding_period_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalInvitingEventList.put("order_type", new TableInfo.Column("order_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortalInvitingEventList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortalInvitingEventList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortalInvitingEventList = new TableInfo("portal_inviting_event_list", _columnsPortalInvitingEventList, _foreignKeysPortalInvitingEventList, _indicesPortalInvitingEventList);
        final TableInfo _existingPortalInvitingEventList = TableInfo.read(_db, "portal_inviting_event_list");
        if (! _infoPortalInvitingEventList.equals(_existingPortalInvitingEventList)) {
          return new RoomOpenHelper.ValidationResult(false, "portal_inviting_event_list(jp.co.calsazo.eventos.db.portal.entity.PortalInvitingEventListEntity).\n"
                  + " Expected:\n" + _infoPortalInvitingEventList + "\n"
                  + " Found:\n" + _existingPortalInvitingEventList);
        }
        // Expects the thirteen inviting widget columns, which mirror the conditional widget.
        final HashMap<String, TableInfo.Column> _columnsPortalInvitingEventWidget = new HashMap<String, TableInfo.Column>(13);
        _columnsPortalInvitingEventWidget.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalInvitingEventWidget.put("number_of_display", new TableInfo.Column("number_of_display", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalInvitingEventWidget.put("name_visible", new TableInfo.Column("name_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalInvitingEventWidget.put("thumbnail_visible", new TableInfo.Column("thumbnail_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalInvitingEventWidget.put("description_visible", new TableInfo.Column("description_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalInvitingEventWidget.put("holding_period_visible", new TableInfo.Column("holding_period_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalInvitingEventWidget.put("display_type", new TableInfo.Column("display_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalInvitingEventWidget.put("order_type", new TableInfo.Column("order_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalInvitingEventWidget.put("banner_image_file", new TableInfo.Column("banner_image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalInvitingEventWidget.put("banner_image_width", new TableInfo.Column("banner_image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalInvitingEventWidget.put("banner_image_height", new TableInfo.Column("banner_image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalInvitingEventWidget.put("banner_image_mime", new TableInfo.Column("banner_image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalInvitingEventWidget.put("banner_image_size", new TableInfo.Column("banner_image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortalInvitingEventWidget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortalInvitingEventWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortalInvitingEventWidget = new TableInfo("portal_inviting_event_widget", _columnsPortalInvitingEventWidget, _foreignKeysPortalInvitingEventWidget, _indicesPortalInvitingEventWidget);
        final TableInfo _existingPortalInvitingEventWidget = TableInfo.read(_db, "portal_inviting_event_widget");
        if (! _infoPortalInvitingEventWidget.equals(_existingPortalInvitingEventWidget)) {
          return new RoomOpenHelper.ValidationResult(false, "portal_inviting_event_widget(jp.co.calsazo.eventos.db.portal.entity.PortalInvitingEventWidgetEntity).\n"
                  + " Expected:\n" + _infoPortalInvitingEventWidget + "\n"
                  + " Found:\n" + _existingPortalInvitingEventWidget);
        }
        // Expects both portal_event_search_setting columns to be NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsPortalEventSearchSetting = new HashMap<String, TableInfo.Column>(2);
        _columnsPortalEventSearchSetting.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortalEventSearchSetting.put("is_inviting_event_only", new TableInfo.Column("is_inviting_event_only", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortalEventSearchSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortalEventSearchSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortalEventSearchSetting = new TableInfo("portal_event_search_setting", _columnsPortalEventSearchSetting, _foreignKeysPortalEventSearchSetting, _indicesPortalEventSearchSetting);
        final TableInfo _existingPortalEventSearchSetting = TableInfo.read(_db, "portal_event_search_setting");
        if (! _infoPortalEventSearchSetting.equals(_existingPortalEventSearchSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "portal_event_search_setting(jp.co.calsazo.eventos.db.portal.entity.PortalEventSearchSettingEntity).\n"
                  + " Expected:\n" + _infoPortalEventSearchSetting + "\n"
                  + " Found:\n" + _existingPortalEventSearchSetting);
        }
        // Expects share_account_setting with id keyed and four nullable text columns.
        final HashMap<String, TableInfo.Column> _columnsShareAccountSetting = new HashMap<String, TableInfo.Column>(5);
        _columnsShareAccountSetting.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareAccountSetting.put("user_account_label", new TableInfo.Column("user_account_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareAccountSetting.put("user_account_placeholder", new TableInfo.Column("user_account_placeholder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareAccountSetting.put("user_password_label", new TableInfo.Column("user_password_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareAccountSetting.put("user_password_placeholder", new TableInfo.Column("user_password_placeholder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShareAccountSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShareAccountSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShareAccountSetting = new TableInfo("share_account_setting", _columnsShareAccountSetting, _foreignKeysShareAccountSetting, _indicesShareAccountSetting);
        final TableInfo _existingShareAccountSetting = TableInfo.read(_db, "share_account_setting");
        if (! _infoShareAccountSetting.equals(_existingShareAccountSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "share_account_setting(jp.co.calsazo.eventos.db.base.entity.ShareAccountSettingEntity).\n"
                  + " Expected:\n" + _infoShareAccountSetting + "\n"
                  + " Found:\n" + _existingShareAccountSetting);
        }
        // Expects own_domain with an id key and nullable portal and event text.
        final HashMap<String, TableInfo.Column> _columnsOwnDomain = new HashMap<String, TableInfo.Column>(3);
        _columnsOwnDomain.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOwnDomain.put("portal", new TableInfo.Column("portal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOwnDomain.put("event", new TableInfo.Column("event", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOwnDomain = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOwnDomain = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOwnDomain = new TableInfo("own_domain", _columnsOwnDomain, _foreignKeysOwnDomain, _indicesOwnDomain);
        final TableInfo _existingOwnDomain = TableInfo.read(_db, "own_domain");
        if (! _infoOwnDomain.equals(_existingOwnDomain)) {
          return new RoomOpenHelper.ValidationResult(false, "own_domain(jp.co.calsazo.eventos.db.base.entity.OwnDomainEntity).\n"
                  + " Expected:\n" + _infoOwnDomain + "\n"
                  + " Found:\n" + _existingOwnDomain);
        }
        // Expects client_settings with pk_id keyed and two nullable texts. The entity class named
        // in the message is singular, unlike the table name.
        final HashMap<String, TableInfo.Column> _columnsClientSettings = new HashMap<String, TableInfo.Column>(3);
        _columnsClientSettings.put("pk_id", new TableInfo.Column("pk_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientSettings.put("registration_title", new TableInfo.Column("registration_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientSettings.put("registration_description", new TableInfo.Column("registration_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClientSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClientSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClientSettings = new TableInfo("client_settings", _columnsClientSettings, _foreignKeysClientSettings, _indicesClientSettings);
        final TableInfo _existingClientSettings = TableInfo.read(_db, "client_settings");
        if (! _infoClientSettings.equals(_existingClientSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "client_settings(jp.co.calsazo.eventos.db.base.entity.ClientSettingEntity).\n"
                  + " Expected:\n" + _infoClientSettings + "\n"
                  + " Found:\n" + _existingClientSettings);
        }
        // Expects eighteen mypage columns, every one nullable except the content_id key.
        final HashMap<String, TableInfo.Column> _columnsMypage = new HashMap<String, TableInfo.Column>(18);
        _columnsMypage.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMypage.put("login_display_setting_description", new TableInfo.Column("login_display_setting_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMypage.put("login_display_setting_is_enable_qr", new TableInfo.Column("login_display_setting_is_enable_qr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMypage.put("login_display_setting_is_enable_my_folder", new TableInfo.Column("login_display_setting_is_enable_my_folder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMypage.put("login_display_setting_shortcuts", new TableInfo.Column("login_display_setting_shortcuts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMypage.put("login_display_setting_is_enable_fast_ar_code", new TableInfo.Column("login_display_setting_is_enable_fast_ar_code", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMypage.put("not_login_display_setting_description", new TableInfo.Column("not_login_display_setting_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMypage.put("not_login_display_setting_button_title_login", new TableInfo.Column("not_login_display_setting_button_title_login", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMypage.put("not_login_display_setting_button_title_register", new TableInfo.Column("not_login_display_setting_button_title_register", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMypage.put("is_enable_qr", new TableInfo.Column("is_enable_qr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMypage.put("is_show_my_ticket", new TableInfo.Column("is_show_my_ticket", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMypage.put("my_ticket_title", new TableInfo.Column("my_ticket_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMypage.put("badge_print_title", new TableInfo.Column("badge_print_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMypage.put("is_show_credit_card", new TableInfo.Column("is_show_credit_card", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMypage.put("is_enable_fast_ar_code", new TableInfo.Column("is_enable_fast_ar_code", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMypage.put("favorite_is_enable", new TableInfo.Column("favorite_is_enable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMypage.put("favorite_title", new TableInfo.Column("favorite_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMypage.put("favorite_enable_contents", new TableInfo.Column("favorite_enable_contents", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMypage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMypage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMypage = new TableInfo("mypage", _columnsMypage, _foreignKeysMypage, _indicesMypage);
        final TableInfo _existingMypage = TableInfo.read(_db, "mypage");
        if (! _infoMypage.equals(_existingMypage)) {
          return new RoomOpenHelper.ValidationResult(false, "mypage(jp.co.calsazo.eventos.db.base.entity.MypageEntity).\n"
                  + " Expected:\n" + _infoMypage + "\n"
                  + " Found:\n" + _existingMypage);
        }
        // Reached only when all forty-five comparisons pass. A valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Runs after migrations and validation. This database has nothing to restore at that point,
      // so the body is empty.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "9499b7547d8f478ce584320241a9fe27", "1fb393bbf3b5ec0dd1c9f0c0aeba061d");
    // Passes the builder's database name, where a null name gives an in-memory database. It also
    // attaches the RoomOpenHelper callback so that file events reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory configured on the builder creates the helper. The file itself is opened later,
    // when the base class first asks the helper for a database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Names the tables whose writes the tracker watches, so that observed queries are rerun when one
  // of them changes. The list must hold every table spelled as in the CREATE statements, and a
  // table left out of it cannot be observed. Both maps are empty because no table is an FTS shadow
  // and no views are declared.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "content_updated_at","portal","portal_event","images","force_update","portal_digest","portal_menu_list","portal_menu_child_list","portal_tab","content_modules","theme_color","passcode","information","information_base","information_widget","web_link","web_link_base","web_link_widget","united_web_link","united_web_link_base","united_web_link_widget","portal_pickup","portal_pickup_base","portal_pickup_widget","web_page","web_page_widget","appvisor_push_cooperation","contents_info","chat_data_source","portal_event_search_list","portal_event_search_widget","portal_event_browsing_history_list","portal_event_browsing_history_widget","profile_share","login","terms","portal_conditional_event_list","portal_conditional_event_widget","portal_inviting_event_list","portal_inviting_event_widget","portal_event_search_setting","share_account_setting","own_domain","client_settings","mypage");
  }

  // Deletes every row from all forty-five entity tables in one transaction and then compacts the
  // file. The schema, the indexes and room_master_table stay in place, so the database can be used
  // again at once without being recreated.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries,
    // because the deletes, the checkpoint and VACUUM can take a long time.
    super.assertNotMainThread();
    // Opens the file first if no open has happened yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Begins the transaction through the base class rather than on _db directly, so the
      // library's own transaction bookkeeping, including the invalidation tracker, takes part. All
      // the deletes then commit or roll back together.
      super.beginTransaction();
      // DELETE without WHERE removes every row but keeps the table, its indexes and any
      // AUTOINCREMENT counter in sqlite_sequence. For example, if force_update last used pk_id 7,
      // the next insert after clearing gets 8, not 1.
      _db.execSQL("DELETE FROM `content_updated_at`");
      _db.execSQL("DELETE FROM `portal`");
      _db.execSQL("DELETE FROM `portal_event`");
      _db.execSQL("DELETE FROM `images`");
      _db.execSQL("DELETE FROM `force_update`");
      _db.execSQL("DELETE FROM `portal_digest`");
      _db.execSQL("DELETE FROM `portal_menu_list`");
      _db.execSQL("DELETE FROM `portal_menu_child_list`");
      _db.execSQL("DELETE FROM `portal_tab`");
      _db.execSQL("DELETE FROM `content_modules`");
      _db.execSQL("DELETE FROM `theme_color`");
      _db.execSQL("DELETE FROM `passcode`");
      _db.execSQL("DELETE FROM `information`");
      _db.execSQL("DELETE FROM `information_base`");
      _db.execSQL("DELETE FROM `information_widget`");
      _db.execSQL("DELETE FROM `web_link`");
      _db.execSQL("DELETE FROM `web_link_base`");
      _db.execSQL("DELETE FROM `web_link_widget`");
      _db.execSQL("DELETE FROM `united_web_link`");
      _db.execSQL("DELETE FROM `united_web_link_base`");
      _db.execSQL("DELETE FROM `united_web_link_widget`");
      _db.execSQL("DELETE FROM `portal_pickup`");
      _db.execSQL("DELETE FROM `portal_pickup_base`");
      _db.execSQL("DELETE FROM `portal_pickup_widget`");
      _db.execSQL("DELETE FROM `web_page`");
      _db.execSQL("DELETE FROM `web_page_widget`");
      _db.execSQL("DELETE FROM `appvisor_push_cooperation`");
      _db.execSQL("DELETE FROM `contents_info`");
      _db.execSQL("DELETE FROM `chat_data_source`");
      _db.execSQL("DELETE FROM `portal_event_search_list`");
      _db.execSQL("DELETE FROM `portal_event_search_widget`");
      _db.execSQL("DELETE FROM `portal_event_browsing_history_list`");
      _db.execSQL("DELETE FROM `portal_event_browsing_history_widget`");
      _db.execSQL("DELETE FROM `profile_share`");
      _db.execSQL("DELETE FROM `login`");
      _db.execSQL("DELETE FROM `terms`");
      _db.execSQL("DELETE FROM `portal_conditional_event_list`");
      _db.execSQL("DELETE FROM `portal_conditional_event_widget`");
      _db.execSQL("DELETE FROM `portal_inviting_event_list`");
      _db.execSQL("DELETE FROM `portal_inviting_event_widget`");
      _db.execSQL("DELETE FROM `portal_event_search_setting`");
      _db.execSQL("DELETE FROM `share_account_setting`");
      _db.execSQL("DELETE FROM `own_domain`");
      _db.execSQL("DELETE FROM `client_settings`");
      _db.execSQL("DELETE FROM `mypage`");
      // Marks the transaction for commit. If any DELETE threw, this line is skipped and
      // endTransaction rolls back every delete.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether the deletes succeeded or not. After a failure, the checkpoint and VACUUM
      // below still run before the exception propagates.
      super.endTransaction();
      // Asks SQLite for a full write-ahead-log checkpoint so that the deletions reach the main
      // file. The cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this method was called from
      // within an outer one. Otherwise it rebuilds the file and gives back the space the deleted
      // rows used.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports it needs. The base
  // class checks these against the converters supplied to the builder when the database is set up.
  // A DAO added to this class must appear here as well as gain a field and a getter.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The key is always the DAO interface and the list comes from its implementation class.
    // Interfaces from the base dao package use the _PortalDatabase_Impl implementations, and the
    // portal dao package uses _Impl.
    _typeConvertersMap.put(PortalDao.class, PortalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContentUpdatedAtDao.class, ContentUpdatedAtDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortalEventDao.class, PortalEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ImageDao.class, ImageDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(ForceUpdateDao.class, ForceUpdateDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortalDigestDao.class, PortalDigestDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortalTabDao.class, PortalTabDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortalMenuDao.class, PortalMenuDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContentModulesDao.class, ContentModulesDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThemeColorDao.class, ThemeColorDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(PasscodeDao.class, PasscodeDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(InformationDao.class, InformationDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(InformationBaseDao.class, InformationBaseDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(InformationWidgetDao.class, InformationWidgetDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(WebLinkDao.class, WebLinkDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(WebLinkBaseDao.class, WebLinkBaseDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(WebLinkWidgetDao.class, WebLinkWidgetDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(UnitedWebLinkDao.class, UnitedWebLinkDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(UnitedWebLinkBaseDao.class, UnitedWebLinkBaseDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(UnitedWebLinkWidgetDao.class, UnitedWebLinkWidgetDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortalPickupDao.class, PortalPickupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortalPickupBaseDao.class, PortalPickupBaseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortalPickupWidgetDao.class, PortalPickupWidgetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WebPageDao.class, WebPageDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(WebPageWidgetDao.class, WebPageWidgetDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppvisorPushDao.class, AppvisorPushDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContentsInfoDao.class, ContentsInfoDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatDataSourceDao.class, ChatDataSourceDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortalEventSearchWidgetDao.class, PortalEventSearchWidgetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortalEventSearchListDao.class, PortalEventSearchListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortalEventBrowsingHistoryWidgetDao.class, PortalEventBrowsingHistoryWidgetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortalEventBrowsingHistoryListDao.class, PortalEventBrowsingHistoryListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProfileShareDao.class, ProfileShareDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(LoginDao.class, LoginDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(TermsDao.class, TermsDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortalConditionalEventListDao.class, PortalConditionalEventListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortalConditionalEventWidgetDao.class, PortalConditionalEventWidgetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortalInvitingEventListDao.class, PortalInvitingEventListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortalInvitingEventWidgetDao.class, PortalInvitingEventWidgetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortalEventSearchSettingDao.class, PortalEventSearchSettingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShareAccountSettingDao.class, ShareAccountSettingDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(OwnDomainDao.class, OwnDomainDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(ClientSettingsDao.class, ClientSettingsDao_PortalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(MypageDao.class, MypageDao_PortalDatabase_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // An empty set means no auto-migration specs are needed.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // An empty list means no auto-migrations exist. Every upgrade relies on migrations supplied to
  // the builder or on the destructive fallback that calls dropAllTables.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // Returns the one PortalDao for this database, creating a PortalDao_Impl on first use with
  // double-checked locking. The unlocked read returns quickly once the volatile field is set.
  // Otherwise the field is checked again inside synchronized(this), so two threads racing on the
  // first call still share one instance. The return inside the lock reads the field that was just
  // written.
  @Override
  public PortalDao PortalDao() {
    if (_portalDao != null) {
      return _portalDao;
    } else {
      synchronized(this) {
        if(_portalDao == null) {
          _portalDao = new PortalDao_Impl(this);
        }
        return _portalDao;
      }
    }
  }

  // Returns the shared ContentUpdatedAtDao, building a ContentUpdatedAtDao_PortalDatabase_Impl
  // only if no thread has already done so.
  @Override
  public ContentUpdatedAtDao ContentUpdatedAtDao() {
    if (_contentUpdatedAtDao != null) {
      return _contentUpdatedAtDao;
    } else {
      synchronized(this) {
        if(_contentUpdatedAtDao == null) {
          _contentUpdatedAtDao = new ContentUpdatedAtDao_PortalDatabase_Impl(this);
        }
        return _contentUpdatedAtDao;
      }
    }
  }

  // Returns the PortalEventDao, creating a PortalEventDao_Impl under the instance lock on the
  // first call.
  @Override
  public PortalEventDao PortalEventDao() {
    if (_portalEventDao != null) {
      return _portalEventDao;
    } else {
      synchronized(this) {
        if(_portalEventDao == null) {
          _portalEventDao = new PortalEventDao_Impl(this);
        }
        return _portalEventDao;
      }
    }
  }

  // Returns the cached ImageDao, or builds an ImageDao_PortalDatabase_Impl when the field is still
  // null after the lock is taken.
  @Override
  public ImageDao ImageDao() {
    if (_imageDao != null) {
      return _imageDao;
    } else {
      synchronized(this) {
        if(_imageDao == null) {
          _imageDao = new ImageDao_PortalDatabase_Impl(this);
        }
        return _imageDao;
      }
    }
  }

  // Returns the single ForceUpdateDao. Only the first caller pays for the lock and the
  // construction.
  @Override
  public ForceUpdateDao ForceUpdateDao() {
    if (_forceUpdateDao != null) {
      return _forceUpdateDao;
    } else {
      synchronized(this) {
        if(_forceUpdateDao == null) {
          _forceUpdateDao = new ForceUpdateDao_PortalDatabase_Impl(this);
        }
        return _forceUpdateDao;
      }
    }
  }

  // Returns the PortalDigestDao, built once as a PortalDigestDao_Impl.
  @Override
  public PortalDigestDao PortalDigestDao() {
    if (_portalDigestDao != null) {
      return _portalDigestDao;
    } else {
      synchronized(this) {
        if(_portalDigestDao == null) {
          _portalDigestDao = new PortalDigestDao_Impl(this);
        }
        return _portalDigestDao;
      }
    }
  }

  // Returns the PortalTabDao, creating a PortalTabDao_Impl on first use.
  @Override
  public PortalTabDao PortalTabDao() {
    if (_portalTabDao != null) {
      return _portalTabDao;
    } else {
      synchronized(this) {
        if(_portalTabDao == null) {
          _portalTabDao = new PortalTabDao_Impl(this);
        }
        return _portalTabDao;
      }
    }
  }

  // Returns the PortalMenuDao. The second null check inside the lock stops a racing thread from
  // replacing an instance already handed out.
  @Override
  public PortalMenuDao PortalMenuDao() {
    if (_portalMenuDao != null) {
      return _portalMenuDao;
    } else {
      synchronized(this) {
        if(_portalMenuDao == null) {
          _portalMenuDao = new PortalMenuDao_Impl(this);
        }
        return _portalMenuDao;
      }
    }
  }

  // Returns the ContentModulesDao, built on demand from the base dao package's implementation.
  @Override
  public ContentModulesDao ContentModulesDao() {
    if (_contentModulesDao != null) {
      return _contentModulesDao;
    } else {
      synchronized(this) {
        if(_contentModulesDao == null) {
          _contentModulesDao = new ContentModulesDao_PortalDatabase_Impl(this);
        }
        return _contentModulesDao;
      }
    }
  }

  // Returns the ThemeColorDao, a ThemeColorDao_PortalDatabase_Impl created once.
  @Override
  public ThemeColorDao ThemeColorDao() {
    if (_themeColorDao != null) {
      return _themeColorDao;
    } else {
      synchronized(this) {
        if(_themeColorDao == null) {
          _themeColorDao = new ThemeColorDao_PortalDatabase_Impl(this);
        }
        return _themeColorDao;
      }
    }
  }

  // Returns the PasscodeDao, creating it under the same lock that guards every other DAO field.
  @Override
  public PasscodeDao PasscodeDao() {
    if (_passcodeDao != null) {
      return _passcodeDao;
    } else {
      synchronized(this) {
        if(_passcodeDao == null) {
          _passcodeDao = new PasscodeDao_PortalDatabase_Impl(this);
        }
        return _passcodeDao;
      }
    }
  }

  // Returns the InformationDao, building an InformationDao_PortalDatabase_Impl if none exists yet.
  @Override
  public InformationDao InformationDao() {
    if (_informationDao != null) {
      return _informationDao;
    } else {
      synchronized(this) {
        if(_informationDao == null) {
          _informationDao = new InformationDao_PortalDatabase_Impl(this);
        }
        return _informationDao;
      }
    }
  }

  // Returns the InformationBaseDao, created at most once per database instance.
  @Override
  public InformationBaseDao InformationBaseDao() {
    if (_informationBaseDao != null) {
      return _informationBaseDao;
    } else {
      synchronized(this) {
        if(_informationBaseDao == null) {
          _informationBaseDao = new InformationBaseDao_PortalDatabase_Impl(this);
        }
        return _informationBaseDao;
      }
    }
  }

  // Returns the InformationWidgetDao, built lazily from its base-package implementation.
  @Override
  public InformationWidgetDao InformationWidgetDao() {
    if (_informationWidgetDao != null) {
      return _informationWidgetDao;
    } else {
      synchronized(this) {
        if(_informationWidgetDao == null) {
          _informationWidgetDao = new InformationWidgetDao_PortalDatabase_Impl(this);
        }
        return _informationWidgetDao;
      }
    }
  }

  // Returns the WebLinkDao. After the first call it never takes the lock again.
  @Override
  public WebLinkDao WebLinkDao() {
    if (_webLinkDao != null) {
      return _webLinkDao;
    } else {
      synchronized(this) {
        if(_webLinkDao == null) {
          _webLinkDao = new WebLinkDao_PortalDatabase_Impl(this);
        }
        return _webLinkDao;
      }
    }
  }

  // Returns the WebLinkBaseDao, creating a WebLinkBaseDao_PortalDatabase_Impl on first request.
  @Override
  public WebLinkBaseDao WebLinkBaseDao() {
    if (_webLinkBaseDao != null) {
      return _webLinkBaseDao;
    } else {
      synchronized(this) {
        if(_webLinkBaseDao == null) {
          _webLinkBaseDao = new WebLinkBaseDao_PortalDatabase_Impl(this);
        }
        return _webLinkBaseDao;
      }
    }
  }

  // Returns the WebLinkWidgetDao, built once and reused.
  @Override
  public WebLinkWidgetDao WebLinkWidgetDao() {
    if (_webLinkWidgetDao != null) {
      return _webLinkWidgetDao;
    } else {
      synchronized(this) {
        if(_webLinkWidgetDao == null) {
          _webLinkWidgetDao = new WebLinkWidgetDao_PortalDatabase_Impl(this);
        }
        return _webLinkWidgetDao;
      }
    }
  }

  // Returns the UnitedWebLinkDao, creating its implementation under the instance lock when still
  // absent.
  @Override
  public UnitedWebLinkDao UnitedWebLinkDao() {
    if (_unitedWebLinkDao != null) {
      return _unitedWebLinkDao;
    } else {
      synchronized(this) {
        if(_unitedWebLinkDao == null) {
          _unitedWebLinkDao = new UnitedWebLinkDao_PortalDatabase_Impl(this);
        }
        return _unitedWebLinkDao;
      }
    }
  }

  // Returns the UnitedWebLinkBaseDao, built on first call.
  @Override
  public UnitedWebLinkBaseDao UnitedWebLinkBaseDao() {
    if (_unitedWebLinkBaseDao != null) {
      return _unitedWebLinkBaseDao;
    } else {
      synchronized(this) {
        if(_unitedWebLinkBaseDao == null) {
          _unitedWebLinkBaseDao = new UnitedWebLinkBaseDao_PortalDatabase_Impl(this);
        }
        return _unitedWebLinkBaseDao;
      }
    }
  }

  // Returns the UnitedWebLinkWidgetDao, created once from the base dao package.
  @Override
  public UnitedWebLinkWidgetDao UnitedWebLinkWidgetDao() {
    if (_unitedWebLinkWidgetDao != null) {
      return _unitedWebLinkWidgetDao;
    } else {
      synchronized(this) {
        if(_unitedWebLinkWidgetDao == null) {
          _unitedWebLinkWidgetDao = new UnitedWebLinkWidgetDao_PortalDatabase_Impl(this);
        }
        return _unitedWebLinkWidgetDao;
      }
    }
  }

  // Returns the PortalPickupDao, building a PortalPickupDao_Impl on first use.
  @Override
  public PortalPickupDao PortalPickupDao() {
    if (_portalPickupDao != null) {
      return _portalPickupDao;
    } else {
      synchronized(this) {
        if(_portalPickupDao == null) {
          _portalPickupDao = new PortalPickupDao_Impl(this);
        }
        return _portalPickupDao;
      }
    }
  }

  // Returns the PortalPickupBaseDao, created once as a PortalPickupBaseDao_Impl.
  @Override
  public PortalPickupBaseDao PortalPickupBaseDao() {
    if (_portalPickupBaseDao != null) {
      return _portalPickupBaseDao;
    } else {
      synchronized(this) {
        if(_portalPickupBaseDao == null) {
          _portalPickupBaseDao = new PortalPickupBaseDao_Impl(this);
        }
        return _portalPickupBaseDao;
      }
    }
  }

  // Returns the PortalPickupWidgetDao, built lazily and cached in its volatile field.
  @Override
  public PortalPickupWidgetDao PortalPickupWidgetDao() {
    if (_portalPickupWidgetDao != null) {
      return _portalPickupWidgetDao;
    } else {
      synchronized(this) {
        if(_portalPickupWidgetDao == null) {
          _portalPickupWidgetDao = new PortalPickupWidgetDao_Impl(this);
        }
        return _portalPickupWidgetDao;
      }
    }
  }

  // Returns the WebPageDao, creating a WebPageDao_PortalDatabase_Impl when first asked.
  @Override
  public WebPageDao WebPageDao() {
    if (_webPageDao != null) {
      return _webPageDao;
    } else {
      synchronized(this) {
        if(_webPageDao == null) {
          _webPageDao = new WebPageDao_PortalDatabase_Impl(this);
        }
        return _webPageDao;
      }
    }
  }

  // Returns the WebPageWidgetDao, built at most once.
  @Override
  public WebPageWidgetDao WebPageWidgetDao() {
    if (_webPageWidgetDao != null) {
      return _webPageWidgetDao;
    } else {
      synchronized(this) {
        if(_webPageWidgetDao == null) {
          _webPageWidgetDao = new WebPageWidgetDao_PortalDatabase_Impl(this);
        }
        return _webPageWidgetDao;
      }
    }
  }

  // Returns the AppvisorPushDao, created on first call from its base-package implementation.
  @Override
  public AppvisorPushDao AppvisorPushDao() {
    if (_appvisorPushDao != null) {
      return _appvisorPushDao;
    } else {
      synchronized(this) {
        if(_appvisorPushDao == null) {
          _appvisorPushDao = new AppvisorPushDao_PortalDatabase_Impl(this);
        }
        return _appvisorPushDao;
      }
    }
  }

  // Returns the ContentsInfoDao, reusing the first instance for every later call.
  @Override
  public ContentsInfoDao ContentsInfoDao() {
    if (_contentsInfoDao != null) {
      return _contentsInfoDao;
    } else {
      synchronized(this) {
        if(_contentsInfoDao == null) {
          _contentsInfoDao = new ContentsInfoDao_PortalDatabase_Impl(this);
        }
        return _contentsInfoDao;
      }
    }
  }

  // Returns the ChatDataSourceDao, built under the lock if the fast-path read found null.
  @Override
  public ChatDataSourceDao ChatDataSourceDao() {
    if (_chatDataSourceDao != null) {
      return _chatDataSourceDao;
    } else {
      synchronized(this) {
        if(_chatDataSourceDao == null) {
          _chatDataSourceDao = new ChatDataSourceDao_PortalDatabase_Impl(this);
        }
        return _chatDataSourceDao;
      }
    }
  }

  // Returns the PortalEventSearchWidgetDao, creating a PortalEventSearchWidgetDao_Impl once.
  @Override
  public PortalEventSearchWidgetDao PortalEventSearchWidgetDao() {
    if (_portalEventSearchWidgetDao != null) {
      return _portalEventSearchWidgetDao;
    } else {
      synchronized(this) {
        if(_portalEventSearchWidgetDao == null) {
          _portalEventSearchWidgetDao = new PortalEventSearchWidgetDao_Impl(this);
        }
        return _portalEventSearchWidgetDao;
      }
    }
  }

  // Returns the PortalEventSearchListDao, built lazily.
  @Override
  public PortalEventSearchListDao PortalEventSearchListDao() {
    if (_portalEventSearchListDao != null) {
      return _portalEventSearchListDao;
    } else {
      synchronized(this) {
        if(_portalEventSearchListDao == null) {
          _portalEventSearchListDao = new PortalEventSearchListDao_Impl(this);
        }
        return _portalEventSearchListDao;
      }
    }
  }

  // Returns the PortalEventBrowsingHistoryWidgetDao, creating its _Impl on first use.
  @Override
  public PortalEventBrowsingHistoryWidgetDao PortalEventBrowsingHistoryWidgetDao() {
    if (_portalEventBrowsingHistoryWidgetDao != null) {
      return _portalEventBrowsingHistoryWidgetDao;
    } else {
      synchronized(this) {
        if(_portalEventBrowsingHistoryWidgetDao == null) {
          _portalEventBrowsingHistoryWidgetDao = new PortalEventBrowsingHistoryWidgetDao_Impl(this);
        }
        return _portalEventBrowsingHistoryWidgetDao;
      }
    }
  }

  // Returns the PortalEventBrowsingHistoryListDao, built once and cached.
  @Override
  public PortalEventBrowsingHistoryListDao PortalEventBrowsingHistoryListDao() {
    if (_portalEventBrowsingHistoryListDao != null) {
      return _portalEventBrowsingHistoryListDao;
    } else {
      synchronized(this) {
        if(_portalEventBrowsingHistoryListDao == null) {
          _portalEventBrowsingHistoryListDao = new PortalEventBrowsingHistoryListDao_Impl(this);
        }
        return _portalEventBrowsingHistoryListDao;
      }
    }
  }

  // Returns the ProfileShareDao, created from its base-package implementation on the first call.
  @Override
  public ProfileShareDao ProfileShareDao() {
    if (_profileShareDao != null) {
      return _profileShareDao;
    } else {
      synchronized(this) {
        if(_profileShareDao == null) {
          _profileShareDao = new ProfileShareDao_PortalDatabase_Impl(this);
        }
        return _profileShareDao;
      }
    }
  }

  // Returns the LoginDao, building a LoginDao_PortalDatabase_Impl if none exists yet.
  @Override
  public LoginDao LoginDao() {
    if (_loginDao != null) {
      return _loginDao;
    } else {
      synchronized(this) {
        if(_loginDao == null) {
          _loginDao = new LoginDao_PortalDatabase_Impl(this);
        }
        return _loginDao;
      }
    }
  }

  // Returns the TermsDao, created once under the instance lock.
  @Override
  public TermsDao TermsDao() {
    if (_termsDao != null) {
      return _termsDao;
    } else {
      synchronized(this) {
        if(_termsDao == null) {
          _termsDao = new TermsDao_PortalDatabase_Impl(this);
        }
        return _termsDao;
      }
    }
  }

  // Returns the PortalConditionalEventListDao, built on demand as a
  // PortalConditionalEventListDao_Impl.
  @Override
  public PortalConditionalEventListDao PortalConditionalEventListDao() {
    if (_portalConditionalEventListDao != null) {
      return _portalConditionalEventListDao;
    } else {
      synchronized(this) {
        if(_portalConditionalEventListDao == null) {
          _portalConditionalEventListDao = new PortalConditionalEventListDao_Impl(this);
        }
        return _portalConditionalEventListDao;
      }
    }
  }

  // Returns the PortalConditionalEventWidgetDao, created at most once.
  @Override
  public PortalConditionalEventWidgetDao PortalConditionalEventWidgetDao() {
    if (_portalConditionalEventWidgetDao != null) {
      return _portalConditionalEventWidgetDao;
    } else {
      synchronized(this) {
        if(_portalConditionalEventWidgetDao == null) {
          _portalConditionalEventWidgetDao = new PortalConditionalEventWidgetDao_Impl(this);
        }
        return _portalConditionalEventWidgetDao;
      }
    }
  }

  // Returns the PortalInvitingEventListDao, built lazily and reused afterwards.
  @Override
  public PortalInvitingEventListDao PortalInvitingEventListDao() {
    if (_portalInvitingEventListDao != null) {
      return _portalInvitingEventListDao;
    } else {
      synchronized(this) {
        if(_portalInvitingEventListDao == null) {
          _portalInvitingEventListDao = new PortalInvitingEventListDao_Impl(this);
        }
        return _portalInvitingEventListDao;
      }
    }
  }

  // Returns the PortalInvitingEventWidgetDao, creating its implementation on the first request.
  @Override
  public PortalInvitingEventWidgetDao PortalInvitingEventWidgetDao() {
    if (_portalInvitingEventWidgetDao != null) {
      return _portalInvitingEventWidgetDao;
    } else {
      synchronized(this) {
        if(_portalInvitingEventWidgetDao == null) {
          _portalInvitingEventWidgetDao = new PortalInvitingEventWidgetDao_Impl(this);
        }
        return _portalInvitingEventWidgetDao;
      }
    }
  }

  // Returns the PortalEventSearchSettingDao, built once as a PortalEventSearchSettingDao_Impl.
  @Override
  public PortalEventSearchSettingDao PortalEventSearchSettingDao() {
    if (_portalEventSearchSettingDao != null) {
      return _portalEventSearchSettingDao;
    } else {
      synchronized(this) {
        if(_portalEventSearchSettingDao == null) {
          _portalEventSearchSettingDao = new PortalEventSearchSettingDao_Impl(this);
        }
        return _portalEventSearchSettingDao;
      }
    }
  }

  // Returns the ShareAccountSettingDao, created from the base dao package when first needed.
  @Override
  public ShareAccountSettingDao ShareAccountSettingDao() {
    if (_shareAccountSettingDao != null) {
      return _shareAccountSettingDao;
    } else {
      synchronized(this) {
        if(_shareAccountSettingDao == null) {
          _shareAccountSettingDao = new ShareAccountSettingDao_PortalDatabase_Impl(this);
        }
        return _shareAccountSettingDao;
      }
    }
  }

  // Returns the OwnDomainDao, building it under the lock if the field is still null.
  @Override
  public OwnDomainDao OwnDomainDao() {
    if (_ownDomainDao != null) {
      return _ownDomainDao;
    } else {
      synchronized(this) {
        if(_ownDomainDao == null) {
          _ownDomainDao = new OwnDomainDao_PortalDatabase_Impl(this);
        }
        return _ownDomainDao;
      }
    }
  }

  // Returns the ClientSettingsDao, created on first call and cached.
  @Override
  public ClientSettingsDao ClientSettingsDao() {
    if (_clientSettingsDao != null) {
      return _clientSettingsDao;
    } else {
      synchronized(this) {
        if(_clientSettingsDao == null) {
          _clientSettingsDao = new ClientSettingsDao_PortalDatabase_Impl(this);
        }
        return _clientSettingsDao;
      }
    }
  }

  // Returns the MypageDao, the last lazily built accessor. Its MypageDao_PortalDatabase_Impl is
  // created once and shared by all callers.
  @Override
  public MypageDao MypageDao() {
    if (_mypageDao != null) {
      return _mypageDao;
    } else {
      synchronized(this) {
        if(_mypageDao == null) {
          _mypageDao = new MypageDao_PortalDatabase_Impl(this);
        }
        return _mypageDao;
      }
    }
  }
}
