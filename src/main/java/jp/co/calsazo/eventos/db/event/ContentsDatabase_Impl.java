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

import jp.co.calsazo.eventos.db.base.dao.AppvisorPushDao;
import jp.co.calsazo.eventos.db.base.dao.AppvisorPushDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.ChatDataSourceDao;
import jp.co.calsazo.eventos.db.base.dao.ChatDataSourceDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.ClientSettingsDao;
import jp.co.calsazo.eventos.db.base.dao.ClientSettingsDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.ContentModulesDao;
import jp.co.calsazo.eventos.db.base.dao.ContentModulesDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.ContentUpdatedAtDao;
import jp.co.calsazo.eventos.db.base.dao.ContentUpdatedAtDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.ContentsInfoDao;
import jp.co.calsazo.eventos.db.base.dao.ContentsInfoDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.ForceUpdateDao;
import jp.co.calsazo.eventos.db.base.dao.ForceUpdateDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.ImageDao;
import jp.co.calsazo.eventos.db.base.dao.ImageDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.InformationBaseDao;
import jp.co.calsazo.eventos.db.base.dao.InformationBaseDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.InformationDao;
import jp.co.calsazo.eventos.db.base.dao.InformationDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.InformationWidgetDao;
import jp.co.calsazo.eventos.db.base.dao.InformationWidgetDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.LoginDao;
import jp.co.calsazo.eventos.db.base.dao.LoginDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.MypageDao;
import jp.co.calsazo.eventos.db.base.dao.MypageDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.OwnDomainDao;
import jp.co.calsazo.eventos.db.base.dao.OwnDomainDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.PasscodeDao;
import jp.co.calsazo.eventos.db.base.dao.PasscodeDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.ProfileShareDao;
import jp.co.calsazo.eventos.db.base.dao.ProfileShareDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.ShareAccountSettingDao;
import jp.co.calsazo.eventos.db.base.dao.ShareAccountSettingDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.TermsDao;
import jp.co.calsazo.eventos.db.base.dao.TermsDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.ThemeColorDao;
import jp.co.calsazo.eventos.db.base.dao.ThemeColorDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.UnitedWebLinkBaseDao;
import jp.co.calsazo.eventos.db.base.dao.UnitedWebLinkBaseDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.UnitedWebLinkDao;
import jp.co.calsazo.eventos.db.base.dao.UnitedWebLinkDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.UnitedWebLinkWidgetDao;
import jp.co.calsazo.eventos.db.base.dao.UnitedWebLinkWidgetDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.WebLinkBaseDao;
import jp.co.calsazo.eventos.db.base.dao.WebLinkBaseDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.WebLinkDao;
import jp.co.calsazo.eventos.db.base.dao.WebLinkDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.WebLinkWidgetDao;
import jp.co.calsazo.eventos.db.base.dao.WebLinkWidgetDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.WebPageDao;
import jp.co.calsazo.eventos.db.base.dao.WebPageDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.WebPageWidgetDao;
import jp.co.calsazo.eventos.db.base.dao.WebPageWidgetDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.event.dao.AdvertiseDao;
import jp.co.calsazo.eventos.db.event.dao.AdvertiseDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.AreaPushDao;
import jp.co.calsazo.eventos.db.event.dao.AreaPushDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.BadgeDao;
import jp.co.calsazo.eventos.db.event.dao.BadgeDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.GaldeliaDao;
import jp.co.calsazo.eventos.db.event.dao.GaldeliaDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.BoothCategoryDao;
import jp.co.calsazo.eventos.db.event.dao.BoothCategoryDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.BoothDao;
import jp.co.calsazo.eventos.db.event.dao.BoothDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.BoothItemDao;
import jp.co.calsazo.eventos.db.event.dao.BoothItemDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.BoothWidgetCategoryDao;
import jp.co.calsazo.eventos.db.event.dao.BoothWidgetCategoryDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.BoothWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.BoothWidgetDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.CategoryDao;
import jp.co.calsazo.eventos.db.event.dao.CategoryDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.CommentaryBaseDao;
import jp.co.calsazo.eventos.db.event.dao.CommentaryBaseDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.CommentaryChannelDao;
import jp.co.calsazo.eventos.db.event.dao.CommentaryChannelDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.CommentaryContentDao;
import jp.co.calsazo.eventos.db.event.dao.CommentaryContentDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.CommentaryProfileDao;
import jp.co.calsazo.eventos.db.event.dao.CommentaryProfileDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.CouponDao;
import jp.co.calsazo.eventos.db.event.dao.CouponDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.CouponWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.CouponWidgetDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.DigestDao;
import jp.co.calsazo.eventos.db.event.dao.DigestDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.DivisionDao;
import jp.co.calsazo.eventos.db.event.dao.DivisionDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.DocumentBaseDao;
import jp.co.calsazo.eventos.db.event.dao.DocumentBaseDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.DocumentContentsDao;
import jp.co.calsazo.eventos.db.event.dao.DocumentContentsDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.DocumentWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.DocumentWidgetDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.EventDao;
import jp.co.calsazo.eventos.db.event.dao.EventDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.FavoriteContentsDao;
import jp.co.calsazo.eventos.db.event.dao.FavoriteContentsDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.GeneralWebDao;
import jp.co.calsazo.eventos.db.event.dao.GeneralWebDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.LinkDao;
import jp.co.calsazo.eventos.db.event.dao.LinkDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.LiveMapDao;
import jp.co.calsazo.eventos.db.event.dao.LiveMapDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.LiveStreamDao;
import jp.co.calsazo.eventos.db.event.dao.LiveStreamDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.MapLinkDao;
import jp.co.calsazo.eventos.db.event.dao.MapLinkDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.MatchViewerDao;
import jp.co.calsazo.eventos.db.event.dao.MatchViewerDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.MenuDao;
import jp.co.calsazo.eventos.db.event.dao.MenuDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.NGWordsDao;
import jp.co.calsazo.eventos.db.event.dao.NGWordsDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.NumberedTicketDao;
import jp.co.calsazo.eventos.db.event.dao.NumberedTicketDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.PlaceDao;
import jp.co.calsazo.eventos.db.event.dao.PlaceDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.QuestionnaireDao;
import jp.co.calsazo.eventos.db.event.dao.QuestionnaireDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.QuestionnaireWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.QuestionnaireWidgetDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.ReportRssDao;
import jp.co.calsazo.eventos.db.event.dao.ReportRssDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.ScheduleDao;
import jp.co.calsazo.eventos.db.event.dao.ScheduleDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.ScheduleWidgetCategoryDao;
import jp.co.calsazo.eventos.db.event.dao.ScheduleWidgetCategoryDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.ScheduleWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.ScheduleWidgetDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.SnsDao;
import jp.co.calsazo.eventos.db.event.dao.SnsDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.SnsWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.SnsWidgetDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.StaffAnnouncementDao;
import jp.co.calsazo.eventos.db.event.dao.StaffAnnouncementDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.StampBaseDao;
import jp.co.calsazo.eventos.db.event.dao.StampBaseDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.StampContentDao;
import jp.co.calsazo.eventos.db.event.dao.StampContentDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.StampListDao;
import jp.co.calsazo.eventos.db.event.dao.StampListDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.StampPrizeDetailDao;
import jp.co.calsazo.eventos.db.event.dao.StampPrizeDetailDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.StampWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.StampWidgetDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.SummaryDetailDao;
import jp.co.calsazo.eventos.db.event.dao.SummaryDetailDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.SummaryWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.SummaryWidgetDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.TabDao;
import jp.co.calsazo.eventos.db.event.dao.TabDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.TicketDao;
import jp.co.calsazo.eventos.db.event.dao.TicketDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.TicketEntryDao;
import jp.co.calsazo.eventos.db.event.dao.TicketEntryDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.TicketExclusiveSettingDao;
import jp.co.calsazo.eventos.db.event.dao.TicketExclusiveSettingDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.TicketLimitedDao;
import jp.co.calsazo.eventos.db.event.dao.TicketLimitedDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.TicketListDao;
import jp.co.calsazo.eventos.db.event.dao.TicketListDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.TicketWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.TicketWidgetDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.TicketWidgetLargeCategoryDao;
import jp.co.calsazo.eventos.db.event.dao.TicketWidgetLargeCategoryDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.TicketWidgetTicketDao;
import jp.co.calsazo.eventos.db.event.dao.TicketWidgetTicketDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.TweetMarqueeDao;
import jp.co.calsazo.eventos.db.event.dao.TweetMarqueeDao_Impl;

/**
 * Final, so no subclass can replace the DAO fields held here. One object of this class carries
 * DAOs from both the shared base.dao package and the event-specific event.dao package.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentsDatabase_Impl extends ContentsDatabase {
  /**
   * Every DAO field here follows the same rule. None has an initializer, so each starts as null.
   * Being volatile, a reference written by one thread is visible to reads on any other thread
   * without extra locking. Volatile does not make a null check and the assignment after it one
   * atomic step, so code that fills a field on first use must hold a lock across both if each
   * field is to keep exactly one instance.
   */
  private volatile BoothDao _boothDao;

  private volatile SummaryWidgetDao _summaryWidgetDao;

  private volatile UnitedWebLinkBaseDao _unitedWebLinkBaseDao;

  private volatile NumberedTicketDao _numberedTicketDao;

  private volatile DigestDao _digestDao;

  private volatile GeneralWebDao _generalWebDao;

  private volatile TicketEntryDao _ticketEntryDao;

  private volatile LinkDao _linkDao;

  private volatile BoothItemDao _boothItemDao;

  /**
   * ContentsInfoDao comes from base.dao, not event.dao. The list mixes the two packages with no
   * grouping, so a DAO's package has to be read from the imports rather than from where its field
   * sits.
   */
  private volatile ContentsInfoDao _contentsInfoDao;

  private volatile ChatDataSourceDao _chatDataSourceDao;

  private volatile StaffAnnouncementDao _staffAnnouncementDao;

  private volatile BoothCategoryDao _boothCategoryDao;

  private volatile StampContentDao _stampContentDao;

  private volatile MypageDao _mypageDao;

  private volatile ShareAccountSettingDao _shareAccountSettingDao;

  private volatile QuestionnaireWidgetDao _questionnaireWidgetDao;

  private volatile QuestionnaireDao _questionnaireDao;

  private volatile WebLinkDao _webLinkDao;

  private volatile UnitedWebLinkWidgetDao _unitedWebLinkWidgetDao;

  private volatile ProfileShareDao _profileShareDao;

  private volatile TicketWidgetTicketDao _ticketWidgetTicketDao;

  private volatile InformationWidgetDao _informationWidgetDao;

  private volatile TicketListDao _ticketListDao;

  private volatile DocumentContentsDao _documentContentsDao;

  private volatile CategoryDao _categoryDao;

  private volatile ImageDao _imageDao;

  private volatile ScheduleWidgetDao _scheduleWidgetDao;

  private volatile AdvertiseDao _advertiseDao;

  private volatile InformationBaseDao _informationBaseDao;

  private volatile BoothWidgetCategoryDao _boothWidgetCategoryDao;

  private volatile UnitedWebLinkDao _unitedWebLinkDao;

  private volatile ReportRssDao _reportRssDao;

  private volatile CommentaryProfileDao _commentaryProfileDao;

  private volatile WebPageWidgetDao _webPageWidgetDao;

  private volatile ForceUpdateDao _forceUpdateDao;

  private volatile GaldeliaDao _galdeliaDao;

  private volatile CommentaryChannelDao _commentaryChannelDao;

  private volatile ThemeColorDao _themeColorDao;

  private volatile BoothWidgetDao _boothWidgetDao;

  private volatile TermsDao _termsDao;

  private volatile DivisionDao _divisionDao;

  private volatile DocumentBaseDao _documentBaseDao;

  private volatile StampBaseDao _stampBaseDao;

  private volatile CommentaryContentDao _commentaryContentDao;

  private volatile MatchViewerDao _matchViewerDao;

  private volatile BadgeDao _badgeDao;

  private volatile CouponWidgetDao _couponWidgetDao;

  private volatile StampListDao _stampListDao;

  private volatile StampPrizeDetailDao _stampPrizeDetailDao;

  private volatile ScheduleDao _scheduleDao;

  private volatile WebPageDao _webPageDao;

  private volatile CommentaryBaseDao _commentaryBaseDao;

  private volatile ScheduleWidgetCategoryDao _scheduleWidgetCategoryDao;

  /**
   * AppvisorPushDao is also a base.dao type, declared next to event.dao ones. Moving fields
   * between the two import groups changes nothing here as long as the import matches the type's
   * package.
   */
  private volatile AppvisorPushDao _appvisorPushDao;

  private volatile DocumentWidgetDao _documentWidgetDao;

  private volatile InformationDao _informationDao;

  private volatile LiveMapDao _liveMapDao;

  private volatile OwnDomainDao _ownDomainDao;

  private volatile CouponDao _couponDao;

  private volatile ContentModulesDao _contentModulesDao;

  private volatile TicketLimitedDao _ticketLimitedDao;

  private volatile ClientSettingsDao _clientSettingsDao;

  private volatile SnsDao _snsDao;

  private volatile MapLinkDao _mapLinkDao;

  private volatile MenuDao _menuDao;

  private volatile TabDao _tabDao;

  private volatile TicketWidgetLargeCategoryDao _ticketWidgetLargeCategoryDao;

  private volatile TicketDao _ticketDao;

  private volatile NGWordsDao _nGWordsDao;

  private volatile WebLinkBaseDao _webLinkBaseDao;

  private volatile WebLinkWidgetDao _webLinkWidgetDao;

  private volatile AreaPushDao _areaPushDao;

  private volatile StampWidgetDao _stampWidgetDao;

  private volatile TweetMarqueeDao _tweetMarqueeDao;

  private volatile ContentUpdatedAtDao _contentUpdatedAtDao;

  private volatile PasscodeDao _passcodeDao;

  private volatile TicketWidgetDao _ticketWidgetDao;

  private volatile LiveStreamDao _liveStreamDao;

  private volatile EventDao _eventDao;

  private volatile PlaceDao _placeDao;

  private volatile FavoriteContentsDao _favoriteContentsDao;

  private volatile LoginDao _loginDao;

  private volatile SnsWidgetDao _snsWidgetDao;

  private volatile SummaryDetailDao _summaryDetailDao;

  /**
   * Declaration order carries no meaning. With no initializers and no field referring to another,
   * a new DAO field can go anywhere in the list, and reordering changes nothing at runtime.
   */
  private volatile TicketExclusiveSettingDao _ticketExclusiveSettingDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Each content update writes a new database file and the builder falls back to a destructive
    // migration, so the version only has to agree with the identity hash below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The tables shared with PortalDatabase are created exactly as PortalDatabase_Impl creates
        // them; the column lists of the others follow the INSERT statements of their DAOs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `content_updated_at` (`content_updated_at` TEXT NOT NULL, PRIMARY KEY(`content_updated_at`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`pk_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `code` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contents_info` (`content_id` INTEGER NOT NULL, `title` TEXT, `widget_title` TEXT, `is_visible` INTEGER NOT NULL, `is_digest_visible` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tab` (`content_id` INTEGER NOT NULL, `content` TEXT, `list_order` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `menu_list` (`content_id` INTEGER NOT NULL, `content` TEXT, `list_order` INTEGER NOT NULL, PRIMARY KEY(`content_id`, `list_order`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `menu_child_list` (`content_id` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `content` TEXT, `list_order` INTEGER NOT NULL, PRIMARY KEY(`content_id`, `list_order`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `digest` (`content_id` INTEGER NOT NULL, `content` TEXT, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `images` (`image_uri` TEXT NOT NULL, `filename` TEXT, PRIMARY KEY(`image_uri`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `booth_base` (`content_id` INTEGER NOT NULL, `content` TEXT, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `booth_search` (`content_id` INTEGER NOT NULL, `content` TEXT, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `booth_contents` (`content_id` INTEGER NOT NULL, `booth_id` INTEGER NOT NULL, `title` TEXT, `title_kana` TEXT, `keyword` TEXT, `visible_start_date` INTEGER NOT NULL, `visible_end_date` INTEGER NOT NULL, `output_html` TEXT, `image_url` TEXT, `updated_at` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `pickup_priority` INTEGER NOT NULL, `pickup` INTEGER NOT NULL, `visible_period` INTEGER NOT NULL, PRIMARY KEY(`content_id`, `booth_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `schedule_base` (`content_id` INTEGER NOT NULL, `content` TEXT, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `schedule_search` (`content_id` INTEGER NOT NULL, `content` TEXT, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `schedule_booth_relations` (`schedule_id` INTEGER NOT NULL, `booth_id` INTEGER NOT NULL, PRIMARY KEY(`schedule_id`, `booth_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `schedule_contents` (`content_id` INTEGER NOT NULL, `schedule_id` INTEGER NOT NULL, `title` TEXT, `title_kana` TEXT, `keyword` TEXT, `start_date` INTEGER NOT NULL, `end_date` INTEGER NOT NULL, `visible_start_date` INTEGER NOT NULL, `visible_end_date` INTEGER NOT NULL, `output_html` TEXT, `place_id` INTEGER NOT NULL, `image_url` TEXT, `updated_at` INTEGER NOT NULL, `pickup_priority` INTEGER NOT NULL, `pickup` INTEGER NOT NULL, PRIMARY KEY(`content_id`, `schedule_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `link` (`pk_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_id` INTEGER NOT NULL, `link_id` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `uri` TEXT, `text` TEXT, `inside_link` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sns` (`content_id` INTEGER NOT NULL, `title` TEXT, `contents` TEXT, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tweet_marquee` (`content_id` INTEGER NOT NULL, `hash_tag` TEXT, `feed_url` TEXT, `quantity` INTEGER NOT NULL, `status` TEXT, `data` TEXT, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `questionnaire` (`content_id` INTEGER NOT NULL, `contents` TEXT, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `advertise` (`content_id` INTEGER NOT NULL, `title` TEXT, `enable` INTEGER NOT NULL, `display_seconds` INTEGER NOT NULL, `contents` TEXT, `priority_type` TEXT, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `general_web` (`content_id` INTEGER NOT NULL, `general_web_id` INTEGER NOT NULL, `body` TEXT, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `division` (`division_id` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`division_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `division_ref` (`content_id` INTEGER NOT NULL, `detail_id` INTEGER NOT NULL, `division_id` INTEGER NOT NULL, PRIMARY KEY(`content_id`, `detail_id`, `division_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`category_id` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`category_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category_ref` (`content_id` INTEGER NOT NULL, `detail_id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, PRIMARY KEY(`content_id`, `detail_id`, `category_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `place` (`place_id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `output_html` TEXT, `schedule_ids` TEXT, `name` TEXT, PRIMARY KEY(`place_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `theme_color` (`items` TEXT NOT NULL, PRIMARY KEY(`items`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `staff_announcement` (`pk_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_id` INTEGER NOT NULL, `staff_announcement_id` INTEGER NOT NULL, `icon_url` TEXT, `title` TEXT, `phonetic` TEXT, `web_view_url` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `coupon` (`pk_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_id` INTEGER NOT NULL, `coupon_id` INTEGER NOT NULL, `priority` INTEGER, `is_visible` INTEGER, `coupon_name` TEXT, `description` TEXT, `detail_description` TEXT, `after_use_image` TEXT, `before_use_image` TEXT, `visible_start_date` TEXT, `visible_end_date` TEXT, `visible_period` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `map_link_base` (`content_id` INTEGER NOT NULL, `content` TEXT, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `map_link_contents` (`pk_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_id` INTEGER NOT NULL, `map_link_contents_id` INTEGER NOT NULL, `is_visible` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `zoom` REAL, `title` TEXT, `bearing` REAL, `latitude` REAL, `longitude` REAL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_contents` (`pk_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_id` INTEGER NOT NULL, `favorite_contents_id` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `target_content_id` INTEGER, `title` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `content_modules` (`content_id` INTEGER NOT NULL, `module_id` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_content_modules_module_id` ON `content_modules` (`module_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `numbered_ticket` (`pk_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_id` INTEGER NOT NULL, `url` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `appvisor_push_cooperation` (`pk_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_id` INTEGER NOT NULL, `app_id` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `galdelia_cooperation` (`pk_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_id` INTEGER NOT NULL, `activation_key` TEXT, `secret_key` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `report_rss` (`content_id` INTEGER NOT NULL, `url` TEXT, `xml` TEXT, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `force_update` (`pk_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `android_version_id` INTEGER NOT NULL, `android_store_url` TEXT, `message` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `passcode` (`pk_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_id` INTEGER NOT NULL, `logged_in_once` INTEGER NOT NULL, `placeholder` TEXT, `description` TEXT, `banner_visible` INTEGER NOT NULL, `banner_link_url` TEXT, `banner_link_dialog_visible` INTEGER NOT NULL, `banner_link_dialog_message` TEXT, `passcode_value` TEXT, `background_image_file` TEXT, `background_image_width` INTEGER, `background_image_height` INTEGER, `background_image_mime` TEXT, `background_image_size` INTEGER, `main_image_file` TEXT, `main_image_width` INTEGER, `main_image_height` INTEGER, `main_image_mime` TEXT, `main_image_size` INTEGER, `banner_image_file` TEXT, `banner_image_width` INTEGER, `banner_image_height` INTEGER, `banner_image_mime` TEXT, `banner_image_size` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `information` (`information_id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `title` TEXT, `content` TEXT, `output_html` TEXT, `public_start` INTEGER, `public_end` INTEGER, `public_period` INTEGER NOT NULL, `created_at` INTEGER, `display_date` INTEGER, `main_image_file` TEXT, `main_image_width` INTEGER, `main_image_height` INTEGER, `main_image_mime` TEXT, `main_image_size` INTEGER, PRIMARY KEY(`information_id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_information_content_id` ON `information` (`content_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `information_base` (`content_id` INTEGER NOT NULL, `list_title` TEXT, `list_thumbnail_visible` INTEGER, `list_date_visible` INTEGER, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `information_widget` (`content_id` INTEGER NOT NULL, `number_of_display` INTEGER NOT NULL, `title_visible` INTEGER NOT NULL, `thumbnail_visible` INTEGER NOT NULL, `sentence_visible` INTEGER NOT NULL, `date_visible` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `web_link` (`web_link_id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `external` INTEGER, `external_dialog_visible` INTEGER, `external_dialog_message` TEXT, `name` TEXT, `url` TEXT, `css_flag` INTEGER, `css_over_write` TEXT, `description` TEXT, `browser_back_button_enable` INTEGER, `banner_image_file` TEXT, `banner_image_width` INTEGER, `banner_image_height` INTEGER, `banner_image_mime` TEXT, `banner_image_size` INTEGER, PRIMARY KEY(`web_link_id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_web_link_content_id` ON `web_link` (`content_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `web_link_base` (`content_id` INTEGER NOT NULL, `share_enable` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `web_link_widget` (`content_id` INTEGER NOT NULL, `banner_visible` INTEGER NOT NULL, `name_visible` INTEGER NOT NULL, `description_visible` INTEGER NOT NULL, `thumbnail_visible` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `united_web_link` (`united_web_link_id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `priority` INTEGER, `visible` INTEGER, `external` INTEGER, `external_dialog_visible` INTEGER, `external_dialog_message` TEXT, `name` TEXT, `url` TEXT, `description` TEXT, `browser_back_button_enable` INTEGER, `css_flag` INTEGER, `css_over_write` TEXT, `banner_image_file` TEXT, `banner_image_width` INTEGER, `banner_image_height` INTEGER, `banner_image_mime` TEXT, `banner_image_size` INTEGER, PRIMARY KEY(`united_web_link_id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_united_web_link_content_id` ON `united_web_link` (`content_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `united_web_link_base` (`content_id` INTEGER NOT NULL, `base_share_enable` INTEGER, `list_title` TEXT, `list_description_visible` INTEGER, `list_banner_visible` INTEGER, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `united_web_link_widget` (`content_id` INTEGER NOT NULL, `number_of_display` INTEGER NOT NULL, `name_visible` INTEGER NOT NULL, `description_visible` INTEGER NOT NULL, `banner_visible` INTEGER NOT NULL, `thumbnail_visible` INTEGER NOT NULL, `panel_visible` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `web_page` (`content_id` INTEGER NOT NULL, `body` TEXT, `title` TEXT, `output_html` TEXT, `image_file` TEXT, `image_width` INTEGER, `image_height` INTEGER, `image_mime` TEXT, `image_size` INTEGER, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_web_page_content_id` ON `web_page` (`content_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `web_page_widget` (`content_id` INTEGER NOT NULL, `image_visible` INTEGER NOT NULL, `title_visible` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_data_source` (`content_id` INTEGER NOT NULL, `key` TEXT, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `booth_widget` (`content_id` INTEGER NOT NULL, `header_visible` INTEGER NOT NULL, `display_type` TEXT, `filter_type` TEXT, `title_visible` INTEGER NOT NULL, `category_visible` INTEGER NOT NULL, `image_visible` INTEGER NOT NULL, `number_of_display` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `schedule_widget` (`content_id` INTEGER NOT NULL, `header_visible` INTEGER NOT NULL, `display_type` TEXT, `filter_type` TEXT, `title_visible` INTEGER NOT NULL, `image_visible` INTEGER NOT NULL, `date_visible` INTEGER NOT NULL, `remaining_visible` INTEGER NOT NULL, `number_of_display` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `booth_widget_category` (`pk_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `schedule_widget_category` (`pk_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sns_widget` (`content_id` INTEGER NOT NULL, `header_visible` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `questionnaire_widget` (`content_id` INTEGER NOT NULL, `header_visible` INTEGER NOT NULL, `display_type` TEXT, `title_visible` INTEGER NOT NULL, `icon_visible` INTEGER NOT NULL, `date_visible` INTEGER NOT NULL, `image_visible` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `coupon_widget` (`content_id` INTEGER NOT NULL, `header_visible` INTEGER NOT NULL, `display_type` TEXT, `title_visible` INTEGER NOT NULL, `icon_visible` INTEGER NOT NULL, `date_visible` INTEGER NOT NULL, `image_visible` INTEGER NOT NULL, `number_of_display` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `live_map_base` (`content_id` INTEGER NOT NULL, `max_zoom` INTEGER NOT NULL, `booth_name` TEXT, `place_name` TEXT, `google_map_flag` INTEGER NOT NULL, `spot_name_visible` INTEGER NOT NULL, `number_of_spot` INTEGER NOT NULL, `map_screenshot` INTEGER NOT NULL, `initial_display_mode` INTEGER NOT NULL, `ar_mode_visible` INTEGER NOT NULL, `initial_message_show` INTEGER NOT NULL, `ar_scale_top` INTEGER NOT NULL, `ar_scale_bottom` INTEGER NOT NULL, `input_message` TEXT, `ar_icon_help_show` INTEGER NOT NULL, `ar_help_image_scale` REAL NOT NULL, `ar_help_image_pos_x` REAL NOT NULL, `ar_help_image_pos_y` REAL NOT NULL, `change_google_map_style` INTEGER NOT NULL, `google_map_style_json` TEXT, `image_ar_iconfile` TEXT, `image_ar_iconwidth` INTEGER, `image_ar_iconheight` INTEGER, `image_ar_iconmime` TEXT, `image_ar_iconsize` INTEGER, `image_icon_helpfile` TEXT, `image_icon_helpwidth` INTEGER, `image_icon_helpheight` INTEGER, `image_icon_helpmime` TEXT, `image_icon_helpsize` INTEGER, `gps_logger_enabled` INTEGER, `gps_logger_live_map_only` INTEGER, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `live_map_drawer_layout` (`pk_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_id` INTEGER NOT NULL, `type` TEXT, `value` TEXT, `enable` INTEGER NOT NULL, `priority` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `live_map_floor` (`live_map_floor_id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `live_map_venue_id` INTEGER NOT NULL, `name` TEXT, `image_zip` TEXT, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `image_updated_at` TEXT, `level` INTEGER NOT NULL, `is_default` INTEGER NOT NULL, PRIMARY KEY(`content_id`, `live_map_floor_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `live_map_spot` (`live_map_spot_id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `live_map_floor_id` INTEGER NOT NULL, `type` TEXT, `connection_id` INTEGER, `name` TEXT, `keyword` TEXT, `is_recommend` INTEGER NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `ar_color_spot` TEXT, `booth_image` TEXT, `pin_setting` TEXT, PRIMARY KEY(`content_id`, `live_map_spot_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `live_map_venue` (`live_map_venue_id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `name` TEXT, `zoom` INTEGER NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `rotate` REAL NOT NULL, `enable_gps_logger_limit` INTEGER NOT NULL, `gps_logger_limit` INTEGER NOT NULL, `image_file` TEXT, `image_width` INTEGER, `image_height` INTEGER, `image_mime` TEXT, `image_size` INTEGER, PRIMARY KEY(`content_id`, `live_map_venue_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `live_map_widget` (`content_id` INTEGER NOT NULL, `header_visible` INTEGER NOT NULL, `image_file` TEXT, `image_width` INTEGER, `image_height` INTEGER, `image_mime` TEXT, `image_size` INTEGER, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `live_map_purpose` (`live_map_purpose_id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `name` TEXT, `color` TEXT, `image_file` TEXT, `image_width` INTEGER, `image_height` INTEGER, `image_mime` TEXT, `image_size` INTEGER, PRIMARY KEY(`content_id`, `live_map_purpose_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `live_map_guide` (`live_map_guide_id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `name` TEXT, `scale` REAL NOT NULL, `ar_color_guide` TEXT, `pos_x` REAL NOT NULL, `pos_y` REAL NOT NULL, `image_file` TEXT, `image_width` INTEGER, `image_height` INTEGER, `image_mime` TEXT, `image_size` INTEGER, PRIMARY KEY(`content_id`, `live_map_guide_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profile_share` (`share_profile_id` INTEGER NOT NULL, `profile_id` INTEGER NOT NULL, `is_share` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `is_enabled` INTEGER NOT NULL, `label` TEXT, `entry_form_key` TEXT, `answer_method` TEXT, `priority` INTEGER NOT NULL, `is_required` INTEGER NOT NULL, `is_uneditable` INTEGER NOT NULL, `is_hidden` INTEGER NOT NULL, `selector_items` TEXT, `setting_use_kana` INTEGER, `setting_place_holder` TEXT, `setting_result_label` TEXT, `setting_mail_deliver_label` TEXT, `setting_use_mail_deliver` INTEGER, `setting_width` INTEGER, `setting_height` INTEGER, `setting_specify_size` INTEGER, `setting_last_name_is_required` INTEGER, `setting_last_name_place_holder` TEXT, `setting_last_name_label` TEXT, `setting_last_name_is_used` INTEGER, `setting_first_name_is_required` INTEGER, `setting_first_name_place_holder` TEXT, `setting_first_name_label` TEXT, `setting_first_name_is_used` INTEGER, `setting_last_name_kana_is_required` INTEGER, `setting_last_name_kana_place_holder` TEXT, `setting_last_name_kana_label` TEXT, `setting_last_name_kana_is_used` INTEGER, `setting_first_name_kana_is_required` INTEGER, `setting_first_name_kana_place_holder` TEXT, `setting_first_name_kana_label` TEXT, `setting_first_name_kana_is_used` INTEGER, `setting_address1_is_required` INTEGER, `setting_address1_place_holder` TEXT, `setting_address1_label` TEXT, `setting_address1_is_used` INTEGER, `setting_address2_is_required` INTEGER, `setting_address2_place_holder` TEXT, `setting_address2_label` TEXT, `setting_address2_is_used` INTEGER, `setting_address3_is_required` INTEGER, `setting_address3_place_holder` TEXT, `setting_address3_label` TEXT, `setting_address3_is_used` INTEGER, `setting_prefecture_is_required` INTEGER, `setting_prefecture_place_holder` TEXT, `setting_prefecture_label` TEXT, `setting_prefecture_is_used` INTEGER, `setting_postal_code_is_required` INTEGER, `setting_postal_code_place_holder` TEXT, `setting_postal_code_label` TEXT, `setting_postal_code_is_used` INTEGER, `setting_avatar_is_required` INTEGER, `setting_avatar_place_holder` TEXT, `setting_avatar_label` TEXT, `setting_avatar_is_used` INTEGER, `setting_nickname_is_required` INTEGER, `setting_nickname_place_holder` TEXT, `setting_nickname_label` TEXT, `setting_nickname_is_used` INTEGER, PRIMARY KEY(`share_profile_id`, `profile_id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_profile_share_content_id` ON `profile_share` (`content_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `login` (`content_id` INTEGER NOT NULL, `is_enabled` INTEGER, `title_text` TEXT, `title_type` TEXT, `auth_method` TEXT, `description` TEXT, `auth_division_code` TEXT, `is_required_at_startup` INTEGER, `is_required_registration` INTEGER, `is_enabled_skip_at_startup` INTEGER, `bnid_description` TEXT, `lock` TEXT, `share_open_id_setting` TEXT, `image_file` TEXT, `image_width` INTEGER, `image_height` INTEGER, `image_mime` TEXT, `image_size` INTEGER, `title_image_file` TEXT, `title_image_width` INTEGER, `title_image_height` INTEGER, `title_image_mime` TEXT, `title_image_size` INTEGER, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `terms` (`content_id` INTEGER NOT NULL, `terms` TEXT, `privacy` TEXT, `output_html_terms` TEXT, `switch_terms` INTEGER, `title_terms` TEXT, `output_html_privacy` TEXT, `switch_privacy` INTEGER, `title_privacy` TEXT, `type_terms` TEXT, `url_terms` TEXT, `type_privacy` TEXT, `url_privacy` TEXT, `reset_at` INTEGER, `re_agreement_title` TEXT, `re_agreement_body` TEXT, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ticket_list` (`content_id` INTEGER NOT NULL, `title` TEXT, `my_ticket_title` TEXT, `ticket_large_categories` TEXT, `checkin_period_visible` INTEGER NOT NULL, `show_qr` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ticket_widget` (`content_id` INTEGER NOT NULL, `header_visible` INTEGER NOT NULL, `number_of_display` INTEGER NOT NULL, `image_visible` INTEGER NOT NULL, `price_visible` INTEGER NOT NULL, `status_visible` INTEGER NOT NULL, `my_ticket_image_visible` INTEGER NOT NULL, `my_ticket_price_visible` INTEGER NOT NULL, `my_ticket_status_visible` INTEGER NOT NULL, `my_ticket_visible` INTEGER NOT NULL, `my_ticket_title_visible` INTEGER NOT NULL, `sale_ticket_visible` INTEGER NOT NULL, `sale_ticket_title_visible` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ticket_entry` (`content_id` INTEGER NOT NULL, `discount_code_label` TEXT, `local_payment_text` TEXT, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ticket` (`content_id` INTEGER NOT NULL, `ticket_id` INTEGER NOT NULL, `enable_sales_period` INTEGER NOT NULL, `sales_period_start` INTEGER, `sales_period_end` INTEGER, `enable_release_period` INTEGER NOT NULL, `release_period_start` INTEGER, `release_period_end` INTEGER, `is_pay` INTEGER NOT NULL, `enable_free_price_text` INTEGER NOT NULL, `price` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `enable_number_sold` INTEGER NOT NULL, `number_sold` INTEGER NOT NULL, `disable_from_selling_list` INTEGER NOT NULL, `enable_purchasable_number` INTEGER NOT NULL, `purchasable_number` INTEGER NOT NULL, `enable_remaining_number` INTEGER NOT NULL, `border_remaining_number` INTEGER NOT NULL, `enable_remaining_text` INTEGER NOT NULL, `enable_cancel_period` INTEGER NOT NULL, `cancel_period_start` INTEGER, `cancel_period_end` INTEGER, `cancel_fee` INTEGER NOT NULL, `selectable_checkin_date` INTEGER NOT NULL, `selected_checkin_period_end` INTEGER, `checkin_period_start` INTEGER, `checkin_period_end` INTEGER, `enable_unlimit_checkin` INTEGER NOT NULL, `enable_checkin_user_form` INTEGER NOT NULL, `enable_entry_user_form` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `remaining_text` TEXT, `cancel_policy` TEXT, `visible_period` INTEGER NOT NULL, `visible_start_date` INTEGER, `visible_end_date` INTEGER, `remaining` INTEGER NOT NULL, `ticket_type` TEXT, `select_slot_number` INTEGER NOT NULL, `enable_secondary_lottery` INTEGER NOT NULL, `enable_multiple_price` INTEGER NOT NULL, `slot_label_type` TEXT, `multiple_prices` TEXT, `slots` TEXT, `ticket_large_category_id` INTEGER NOT NULL, `my_ticket_description` TEXT, `dynamic_checkin_period` INTEGER NOT NULL, `checkin_period_days` INTEGER NOT NULL, `enable_transfer` INTEGER NOT NULL, `checkin_method_qr` INTEGER, `checkin_method_manual` INTEGER, `image_file` TEXT, `image_width` INTEGER, `image_height` INTEGER, `image_mime` TEXT, `image_size` INTEGER, PRIMARY KEY(`content_id`, `ticket_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ticket_widget_large_category` (`content_id` INTEGER NOT NULL, `ticket_large_category_id` INTEGER NOT NULL, `sales_period_start` INTEGER, `sales_period_end` INTEGER, `remaining_status` TEXT, PRIMARY KEY(`content_id`, `ticket_large_category_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ticket_widget_ticket` (`content_id` INTEGER NOT NULL, `ticket_id` INTEGER NOT NULL, PRIMARY KEY(`content_id`, `ticket_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stamp_bases` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_id` INTEGER NOT NULL, `period_visible` INTEGER NOT NULL, `period_start_date` TEXT, `period_end_date` TEXT, `stamp_name` TEXT, `qrcode_scan_done_message` TEXT, `qrcode_scan_done_title` TEXT, `stamp_header_title` TEXT, `stamp_unit_name` TEXT, `stamp_total_number` INTEGER NOT NULL, `unauthorized_prevent_visible` INTEGER NOT NULL, `unauthorized_prevent_day_limit` TEXT, `unauthorized_prevent_scan_times_limit` TEXT, `unauthorized_prevent_time_reset` TEXT, `voucher_name` TEXT, `voucher_get_message` TEXT, `prize_exchange_confirm_message` TEXT, `stamp_get_before_imagefile` TEXT, `stamp_get_before_imagewidth` INTEGER, `stamp_get_before_imageheight` INTEGER, `stamp_get_before_imagemime` TEXT, `stamp_get_before_imagesize` INTEGER, `stamp_get_after_imagefile` TEXT, `stamp_get_after_imagewidth` INTEGER, `stamp_get_after_imageheight` INTEGER, `stamp_get_after_imagemime` TEXT, `stamp_get_after_imagesize` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stamp_contents` (`id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `stamp_id` INTEGER NOT NULL, `period_visible` INTEGER NOT NULL, `visible_start_date` TEXT, `visible_end_date` TEXT, `name` TEXT, `description` TEXT, `voucher_need_stamp_number` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `create_at` TEXT, `update_at` TEXT, `after_exchanged_description` TEXT, `exchange_dialog_message` TEXT, `after_exchanged_dialog_message` TEXT, `exchange_once` INTEGER NOT NULL, `imagefile` TEXT, `imagewidth` INTEGER, `imageheight` INTEGER, `imagemime` TEXT, `imagesize` INTEGER, PRIMARY KEY(`content_id`, `stamp_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stamp_widgets` (`content_id` INTEGER NOT NULL, `stamp_image_visible` INTEGER NOT NULL, `stamp_count_visiable` INTEGER NOT NULL, `number_of_display` INTEGER NOT NULL, `name_visiable` INTEGER NOT NULL, `end_date_visible` INTEGER NOT NULL, `description_visible` INTEGER NOT NULL, `image_visible` INTEGER NOT NULL, `voucher_need_stamp_number_visible` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stamp_prize_detail` (`content_id` INTEGER NOT NULL, `name_visiable` INTEGER NOT NULL, `end_date_visible` INTEGER NOT NULL, `description_visible` INTEGER NOT NULL, `image_visible` INTEGER NOT NULL, `voucher_need_stamp_number_visible` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stamp_lists` (`content_id` INTEGER NOT NULL, `name_visiable` INTEGER NOT NULL, `end_date_visible` INTEGER NOT NULL, `description_visible` INTEGER NOT NULL, `image_visible` INTEGER NOT NULL, `voucher_need_stamp_number_visible` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `summary_widgets` (`content_id` INTEGER NOT NULL, `content` TEXT, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `summary_details` (`content_id` INTEGER NOT NULL, `content` TEXT, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `match_viewer_base` (`content_id` INTEGER NOT NULL, `location_enable` INTEGER NOT NULL, `location_latitude` REAL NOT NULL, `location_longitude` REAL NOT NULL, `location_distance` REAL NOT NULL, `location_contents_streaming` INTEGER, `location_contents_vod` INTEGER, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `match_viewer_widget` (`content_id` INTEGER NOT NULL, `scoreboard_url` TEXT, `player_url` TEXT, `banner_image_file` TEXT, `banner_image_width` INTEGER, `banner_image_height` INTEGER, `banner_image_mime` TEXT, `banner_image_size` INTEGER, `video_line4` TEXT, `video_line5` TEXT, `video_public_period_enable` INTEGER, `video_public_period_start` INTEGER, `video_public_period_end` INTEGER, `video_sora_signaling_url` TEXT, `video_sora_signaling_key` TEXT, `video_sora_channel_id` TEXT, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `match_viewer_progress` (`content_id` INTEGER NOT NULL, `url` TEXT, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `match_viewer_statistics` (`content_id` INTEGER NOT NULL, `url` TEXT, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `match_viewer_chant` (`content_id` INTEGER NOT NULL, `enable` INTEGER NOT NULL, `url` TEXT, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `match_viewer_contents` (`match_viewer_id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `title` TEXT, `thumbnail_url` TEXT, `highlight_video_visible_5g` INTEGER NOT NULL, `highlight_video_url` TEXT, `highlight_video_display` INTEGER NOT NULL, `highlight_video_location_restrictions` INTEGER NOT NULL, `highlight_video_updated_at` INTEGER, `replay_video_visible_5g` INTEGER NOT NULL, `replay_video_url` TEXT, `replay_video_display` INTEGER NOT NULL, `replay_video_location_restrictions` INTEGER NOT NULL, `replay_video_updated_at` INTEGER, `free_play_video_visible_5g` INTEGER NOT NULL, `free_play_video_url` TEXT, `free_play_video_display` INTEGER NOT NULL, `free_play_video_status` INTEGER NOT NULL, `free_play_video_location_restrictions` INTEGER NOT NULL, `free_play_video_updated_at` INTEGER, `edit_play_video_visible_5g` INTEGER NOT NULL, `edit_play_video_url` TEXT, `edit_play_video_display` INTEGER NOT NULL, `edit_play_video_status` INTEGER NOT NULL, `edit_play_video_location_restrictions` INTEGER NOT NULL, `edit_play_video_updated_at` INTEGER, `updated_at` INTEGER, PRIMARY KEY(`content_id`, `match_viewer_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `match_viewer_streaming` (`content_id` INTEGER NOT NULL, `player_url` TEXT, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `match_viewer_streaming_video` (`id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `name` TEXT, `public_period_enable` INTEGER NOT NULL, `public_period_start` INTEGER, `public_period_end` INTEGER, `public_status` INTEGER NOT NULL, `location_restrictions` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `streaming_visible_5g` INTEGER NOT NULL, `urls` TEXT, `sora_signaling_url` TEXT, `sora_signaling_key` TEXT, `sora_channel_id` TEXT, PRIMARY KEY(`content_id`, `id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `match_viewer_streaming_qualities` (`match_viewer_streaming_quality_id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `label` TEXT, `priority` INTEGER NOT NULL, PRIMARY KEY(`content_id`, `match_viewer_streaming_quality_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `commentary_contents` (`content_id` INTEGER NOT NULL, `commentary_id` INTEGER NOT NULL, `commentary_key` TEXT, `name` TEXT, `priority` INTEGER NOT NULL, `auth_required` INTEGER NOT NULL, `auth_method` TEXT, `created_at` TEXT, `updated_at` TEXT, `is_visible` INTEGER NOT NULL, `iconfile` TEXT, `iconwidth` INTEGER, `iconheight` INTEGER, `iconmime` TEXT, `iconsize` INTEGER, PRIMARY KEY(`content_id`, `commentary_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `commentary_base` (`content_id` INTEGER NOT NULL, `auth_required_label` TEXT, `location_enable` INTEGER NOT NULL, `location_latitude` REAL NOT NULL, `location_longitude` REAL NOT NULL, `location_distance` INTEGER NOT NULL, `location_content_commentary` TEXT, `location_content_supporters_chat` TEXT, `commentator_screen_title` TEXT, `supporters_chat_screen_title` TEXT, `created_at` TEXT, `update_at` TEXT, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `commentary_channel_contents` (`id` INTEGER NOT NULL, `commentary_channel_id` INTEGER NOT NULL, `commentary_id` INTEGER NOT NULL, `live_stream_url` TEXT, `is_visible` INTEGER NOT NULL, `visible_start_date` TEXT, `visible_end_date` TEXT, `broadcast_start_date` TEXT, `broadcast_end_date` TEXT, `channel_key_draft` TEXT, `channel_key_release` TEXT, `created_at` TEXT, `updated_at` TEXT, `is_join_channel` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `commentary_profiles` (`pk_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_id` INTEGER NOT NULL, `commentary_id` INTEGER NOT NULL, `label` TEXT, `value` TEXT, `enable` INTEGER NOT NULL, `priority` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ng_word` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `document_base` (`content_id` INTEGER NOT NULL, `image_visible` INTEGER NOT NULL, `file_name_visible` INTEGER NOT NULL, `description_visible` INTEGER NOT NULL, `period_visible` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `document_contents` (`id` INTEGER NOT NULL, `document_id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `is_visible` INTEGER NOT NULL, `file_name` TEXT, `real_file_name` TEXT, `file_path` TEXT, `period_visible` INTEGER NOT NULL, `visible_start_date` TEXT, `visible_end_date` TEXT, `is_pickup` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `file_type` TEXT, `file_size` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, `imagefile` TEXT, `imagewidth` INTEGER, `imageheight` INTEGER, `imagemime` TEXT, `imagesize` INTEGER, PRIMARY KEY(`content_id`, `document_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `document_widgets` (`content_id` INTEGER NOT NULL, `display_type` TEXT, `image_visible` INTEGER NOT NULL, `file_name_visible` INTEGER NOT NULL, `file_size_visible` INTEGER NOT NULL, `period_visible` INTEGER NOT NULL, `filter_type` TEXT, `number_of_display` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `live_stream_widget` (`content_id` INTEGER NOT NULL, `display_type` TEXT, `number_of_display` INTEGER NOT NULL, `title_visible` INTEGER NOT NULL, `image_visible` INTEGER NOT NULL, `image_file` TEXT, `image_width` INTEGER, `image_height` INTEGER, `image_mime` TEXT, `image_size` INTEGER, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `live_stream_list` (`content_id` INTEGER NOT NULL, `title_visible` INTEGER NOT NULL, `image_visible` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `live_stream_details` (`content_id` INTEGER NOT NULL, `firebase_key` TEXT, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `live_stream_contents` (`live_stream_id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `title` TEXT, `visible_period` INTEGER NOT NULL, `visible_start_date` INTEGER, `visible_end_date` INTEGER, `is_commentable` INTEGER NOT NULL, `output_html` TEXT, `is_viewers` INTEGER NOT NULL, `delivery_date_enabled` INTEGER NOT NULL, `delivery_start_date` INTEGER, `delivery_end_date` INTEGER, `image_file` TEXT, `image_width` INTEGER, `image_height` INTEGER, `image_mime` TEXT, `image_size` INTEGER, `before_image_file` TEXT, `before_image_width` INTEGER, `before_image_height` INTEGER, `before_image_mime` TEXT, `before_image_size` INTEGER, `after_image_file` TEXT, `after_image_width` INTEGER, `after_image_height` INTEGER, `after_image_mime` TEXT, `after_image_size` INTEGER, PRIMARY KEY(`live_stream_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `live_stream_video_html` (`content_id` INTEGER NOT NULL, `video_html` TEXT, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ticket_limited` (`content_id` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `contents` TEXT, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `booth_detail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_id` INTEGER NOT NULL, `type` TEXT, `is_enabled` INTEGER NOT NULL, `button_title` TEXT, `message` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `booth_option` (`content_id` INTEGER NOT NULL, `use_booth_category` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `booth_category` (`content_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `parent_booth_category_id` INTEGER, `title` TEXT, `priority` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `booth_category_ref` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_id` INTEGER NOT NULL, `booth_id` INTEGER NOT NULL, `booth_category_id` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `badge` (`id` INTEGER NOT NULL, `name` TEXT, `enable_user_print` INTEGER NOT NULL, `required_ticket_id` INTEGER, `is_show_ticket_name` INTEGER NOT NULL, `ticket_alert_message` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mypage` (`content_id` INTEGER NOT NULL, `login_display_setting_description` TEXT, `login_display_setting_is_enable_qr` INTEGER, `login_display_setting_is_enable_my_folder` INTEGER, `login_display_setting_shortcuts` TEXT, `login_display_setting_is_enable_fast_ar_code` INTEGER, `not_login_display_setting_description` TEXT, `not_login_display_setting_button_title_login` TEXT, `not_login_display_setting_button_title_register` TEXT, `is_enable_qr` INTEGER, `is_show_my_ticket` INTEGER, `my_ticket_title` TEXT, `badge_print_title` TEXT, `is_show_credit_card` INTEGER, `is_enable_fast_ar_code` INTEGER, `favorite_is_enable` INTEGER, `favorite_title` TEXT, `favorite_enable_contents` TEXT, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `share_account_setting` (`id` INTEGER NOT NULL, `user_account_label` TEXT, `user_account_placeholder` TEXT, `user_password_label` TEXT, `user_password_placeholder` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `booth_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_id` INTEGER NOT NULL, `booth_id` INTEGER NOT NULL, `enable` INTEGER NOT NULL, `key` TEXT, `type` TEXT, `value` TEXT, `adoption` INTEGER, `priority` INTEGER, `phonetic` TEXT, `ids` TEXT, `path` TEXT, `visible_start_date` INTEGER, `visible_end_date` INTEGER, `visible_period` INTEGER, `words` TEXT, `texts` TEXT, `title` TEXT, `url` TEXT, `content` TEXT, `live_enable` INTEGER, `live_show_icon` INTEGER, `live_show_viewer_count` INTEGER, `live_start_date` INTEGER, `live_end_date` INTEGER, `movie_original_duration` REAL, `movie_original_file_name` TEXT, `movie_original_file_size` INTEGER, `relational_booth_ids` TEXT, `reward` TEXT, `questionnaire_layout` TEXT, `media_download_layout` TEXT, `image_file` TEXT, `image_width` INTEGER, `image_height` INTEGER, `image_mime` TEXT, `image_size` INTEGER, `live_before_image_file` TEXT, `live_before_image_width` INTEGER, `live_before_image_height` INTEGER, `live_before_image_mime` TEXT, `live_before_image_size` INTEGER, `live_after_image_file` TEXT, `live_after_image_width` INTEGER, `live_after_image_height` INTEGER, `live_after_image_mime` TEXT, `live_after_image_size` INTEGER, `thumbnail_imagefile` TEXT, `thumbnail_imagewidth` INTEGER, `thumbnail_imageheight` INTEGER, `thumbnail_imagemime` TEXT, `thumbnail_imagesize` INTEGER, `layout_setting_label` TEXT, `layout_setting_enable` INTEGER, `layout_setting_is_label` INTEGER, `layout_setting_detail_visible` INTEGER, `layout_setting_multiple` INTEGER, `layout_setting_external` INTEGER, `base_once` INTEGER, `base_title` TEXT, `base_end_text` TEXT, `base_description` TEXT, `base_visible_end_date` TEXT, `base_visible_start_date` TEXT, `base_enable_visible_period` INTEGER, `base_over_visible_period_message` TEXT, `base_number_type` TEXT, `base_enable_end_banner` INTEGER, `base_push` INTEGER, `base_push_message` TEXT, `base_push_second` INTEGER, `base_end_image_file` TEXT, `base_end_image_width` INTEGER, `base_end_image_height` INTEGER, `base_end_image_mime` TEXT, `base_end_image_size` INTEGER, `base_top_image_file` TEXT, `base_top_image_width` INTEGER, `base_top_image_height` INTEGER, `base_top_image_mime` TEXT, `base_top_image_size` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ticket_exclusive_setting` (`id` INTEGER NOT NULL, `purchasable_count` INTEGER NOT NULL, `tickets` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `own_domain` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `portal` TEXT, `event` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `client_settings` (`pk_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `registration_title` TEXT, `registration_description` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `area_push_base` (`content_id` INTEGER NOT NULL, `permission_prompt` TEXT, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `area_pushes` (`area_push_id` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `enable_notification_datetime` INTEGER NOT NULL, `notification_range` INTEGER NOT NULL, `title` TEXT, `notification_message` TEXT, `url` TEXT, `notification_start_time` INTEGER, `notification_end_time` INTEGER, PRIMARY KEY(`area_push_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ea86d87335f310b8added31e3f8a0a07')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `content_updated_at`");
        _db.execSQL("DROP TABLE IF EXISTS `events`");
        _db.execSQL("DROP TABLE IF EXISTS `contents_info`");
        _db.execSQL("DROP TABLE IF EXISTS `tab`");
        _db.execSQL("DROP TABLE IF EXISTS `menu_list`");
        _db.execSQL("DROP TABLE IF EXISTS `menu_child_list`");
        _db.execSQL("DROP TABLE IF EXISTS `digest`");
        _db.execSQL("DROP TABLE IF EXISTS `images`");
        _db.execSQL("DROP TABLE IF EXISTS `booth_base`");
        _db.execSQL("DROP TABLE IF EXISTS `booth_search`");
        _db.execSQL("DROP TABLE IF EXISTS `booth_contents`");
        _db.execSQL("DROP TABLE IF EXISTS `schedule_base`");
        _db.execSQL("DROP TABLE IF EXISTS `schedule_search`");
        _db.execSQL("DROP TABLE IF EXISTS `schedule_booth_relations`");
        _db.execSQL("DROP TABLE IF EXISTS `schedule_contents`");
        _db.execSQL("DROP TABLE IF EXISTS `link`");
        _db.execSQL("DROP TABLE IF EXISTS `sns`");
        _db.execSQL("DROP TABLE IF EXISTS `tweet_marquee`");
        _db.execSQL("DROP TABLE IF EXISTS `questionnaire`");
        _db.execSQL("DROP TABLE IF EXISTS `advertise`");
        _db.execSQL("DROP TABLE IF EXISTS `general_web`");
        _db.execSQL("DROP TABLE IF EXISTS `division`");
        _db.execSQL("DROP TABLE IF EXISTS `division_ref`");
        _db.execSQL("DROP TABLE IF EXISTS `category`");
        _db.execSQL("DROP TABLE IF EXISTS `category_ref`");
        _db.execSQL("DROP TABLE IF EXISTS `place`");
        _db.execSQL("DROP TABLE IF EXISTS `theme_color`");
        _db.execSQL("DROP TABLE IF EXISTS `staff_announcement`");
        _db.execSQL("DROP TABLE IF EXISTS `coupon`");
        _db.execSQL("DROP TABLE IF EXISTS `map_link_base`");
        _db.execSQL("DROP TABLE IF EXISTS `map_link_contents`");
        _db.execSQL("DROP TABLE IF EXISTS `favorite_contents`");
        _db.execSQL("DROP TABLE IF EXISTS `content_modules`");
        _db.execSQL("DROP TABLE IF EXISTS `numbered_ticket`");
        _db.execSQL("DROP TABLE IF EXISTS `appvisor_push_cooperation`");
        _db.execSQL("DROP TABLE IF EXISTS `galdelia_cooperation`");
        _db.execSQL("DROP TABLE IF EXISTS `report_rss`");
        _db.execSQL("DROP TABLE IF EXISTS `force_update`");
        _db.execSQL("DROP TABLE IF EXISTS `passcode`");
        _db.execSQL("DROP TABLE IF EXISTS `information`");
        _db.execSQL("DROP TABLE IF EXISTS `information_base`");
        _db.execSQL("DROP TABLE IF EXISTS `information_widget`");
        _db.execSQL("DROP TABLE IF EXISTS `web_link`");
        _db.execSQL("DROP TABLE IF EXISTS `web_link_base`");
        _db.execSQL("DROP TABLE IF EXISTS `web_link_widget`");
        _db.execSQL("DROP TABLE IF EXISTS `united_web_link`");
        _db.execSQL("DROP TABLE IF EXISTS `united_web_link_base`");
        _db.execSQL("DROP TABLE IF EXISTS `united_web_link_widget`");
        _db.execSQL("DROP TABLE IF EXISTS `web_page`");
        _db.execSQL("DROP TABLE IF EXISTS `web_page_widget`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_data_source`");
        _db.execSQL("DROP TABLE IF EXISTS `booth_widget`");
        _db.execSQL("DROP TABLE IF EXISTS `schedule_widget`");
        _db.execSQL("DROP TABLE IF EXISTS `booth_widget_category`");
        _db.execSQL("DROP TABLE IF EXISTS `schedule_widget_category`");
        _db.execSQL("DROP TABLE IF EXISTS `sns_widget`");
        _db.execSQL("DROP TABLE IF EXISTS `questionnaire_widget`");
        _db.execSQL("DROP TABLE IF EXISTS `coupon_widget`");
        _db.execSQL("DROP TABLE IF EXISTS `live_map_base`");
        _db.execSQL("DROP TABLE IF EXISTS `live_map_drawer_layout`");
        _db.execSQL("DROP TABLE IF EXISTS `live_map_floor`");
        _db.execSQL("DROP TABLE IF EXISTS `live_map_spot`");
        _db.execSQL("DROP TABLE IF EXISTS `live_map_venue`");
        _db.execSQL("DROP TABLE IF EXISTS `live_map_widget`");
        _db.execSQL("DROP TABLE IF EXISTS `live_map_purpose`");
        _db.execSQL("DROP TABLE IF EXISTS `live_map_guide`");
        _db.execSQL("DROP TABLE IF EXISTS `profile_share`");
        _db.execSQL("DROP TABLE IF EXISTS `login`");
        _db.execSQL("DROP TABLE IF EXISTS `terms`");
        _db.execSQL("DROP TABLE IF EXISTS `ticket_list`");
        _db.execSQL("DROP TABLE IF EXISTS `ticket_widget`");
        _db.execSQL("DROP TABLE IF EXISTS `ticket_entry`");
        _db.execSQL("DROP TABLE IF EXISTS `ticket`");
        _db.execSQL("DROP TABLE IF EXISTS `ticket_widget_large_category`");
        _db.execSQL("DROP TABLE IF EXISTS `ticket_widget_ticket`");
        _db.execSQL("DROP TABLE IF EXISTS `stamp_bases`");
        _db.execSQL("DROP TABLE IF EXISTS `stamp_contents`");
        _db.execSQL("DROP TABLE IF EXISTS `stamp_widgets`");
        _db.execSQL("DROP TABLE IF EXISTS `stamp_prize_detail`");
        _db.execSQL("DROP TABLE IF EXISTS `stamp_lists`");
        _db.execSQL("DROP TABLE IF EXISTS `summary_widgets`");
        _db.execSQL("DROP TABLE IF EXISTS `summary_details`");
        _db.execSQL("DROP TABLE IF EXISTS `match_viewer_base`");
        _db.execSQL("DROP TABLE IF EXISTS `match_viewer_widget`");
        _db.execSQL("DROP TABLE IF EXISTS `match_viewer_progress`");
        _db.execSQL("DROP TABLE IF EXISTS `match_viewer_statistics`");
        _db.execSQL("DROP TABLE IF EXISTS `match_viewer_chant`");
        _db.execSQL("DROP TABLE IF EXISTS `match_viewer_contents`");
        _db.execSQL("DROP TABLE IF EXISTS `match_viewer_streaming`");
        _db.execSQL("DROP TABLE IF EXISTS `match_viewer_streaming_video`");
        _db.execSQL("DROP TABLE IF EXISTS `match_viewer_streaming_qualities`");
        _db.execSQL("DROP TABLE IF EXISTS `commentary_contents`");
        _db.execSQL("DROP TABLE IF EXISTS `commentary_base`");
        _db.execSQL("DROP TABLE IF EXISTS `commentary_channel_contents`");
        _db.execSQL("DROP TABLE IF EXISTS `commentary_profiles`");
        _db.execSQL("DROP TABLE IF EXISTS `ng_word`");
        _db.execSQL("DROP TABLE IF EXISTS `document_base`");
        _db.execSQL("DROP TABLE IF EXISTS `document_contents`");
        _db.execSQL("DROP TABLE IF EXISTS `document_widgets`");
        _db.execSQL("DROP TABLE IF EXISTS `live_stream_widget`");
        _db.execSQL("DROP TABLE IF EXISTS `live_stream_list`");
        _db.execSQL("DROP TABLE IF EXISTS `live_stream_details`");
        _db.execSQL("DROP TABLE IF EXISTS `live_stream_contents`");
        _db.execSQL("DROP TABLE IF EXISTS `live_stream_video_html`");
        _db.execSQL("DROP TABLE IF EXISTS `ticket_limited`");
        _db.execSQL("DROP TABLE IF EXISTS `booth_detail`");
        _db.execSQL("DROP TABLE IF EXISTS `booth_option`");
        _db.execSQL("DROP TABLE IF EXISTS `booth_category`");
        _db.execSQL("DROP TABLE IF EXISTS `booth_category_ref`");
        _db.execSQL("DROP TABLE IF EXISTS `badge`");
        _db.execSQL("DROP TABLE IF EXISTS `mypage`");
        _db.execSQL("DROP TABLE IF EXISTS `share_account_setting`");
        _db.execSQL("DROP TABLE IF EXISTS `booth_item`");
        _db.execSQL("DROP TABLE IF EXISTS `ticket_exclusive_setting`");
        _db.execSQL("DROP TABLE IF EXISTS `own_domain`");
        _db.execSQL("DROP TABLE IF EXISTS `client_settings`");
        _db.execSQL("DROP TABLE IF EXISTS `area_push_base`");
        _db.execSQL("DROP TABLE IF EXISTS `area_pushes`");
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table's shape in the file with the one createAllTables gives it and stops at
      // the first table that differs.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsContentUpdatedAt = new HashMap<String, TableInfo.Column>(1);
        _columnsContentUpdatedAt.put("content_updated_at", new TableInfo.Column("content_updated_at", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentUpdatedAt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentUpdatedAt = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContentUpdatedAt = new TableInfo("content_updated_at", _columnsContentUpdatedAt, _foreignKeysContentUpdatedAt, _indicesContentUpdatedAt);
        final TableInfo _existingContentUpdatedAt = TableInfo.read(_db, "content_updated_at");
        if (! _infoContentUpdatedAt.equals(_existingContentUpdatedAt)) {
          return new RoomOpenHelper.ValidationResult(false, "content_updated_at(jp.co.calsazo.eventos.db.base.entity.ContentUpdatedAtEntity).\n"
                  + " Expected:\n" + _infoContentUpdatedAt + "\n"
                  + " Found:\n" + _existingContentUpdatedAt);
        }
        final HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(3);
        _columnsEvents.put("pk_id", new TableInfo.Column("pk_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("code", new TableInfo.Column("code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        final TableInfo _existingEvents = TableInfo.read(_db, "events");
        if (! _infoEvents.equals(_existingEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "events(jp.co.calsazo.eventos.db.event.entity.EventEntity).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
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
        final HashMap<String, TableInfo.Column> _columnsTab = new HashMap<String, TableInfo.Column>(3);
        _columnsTab.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTab.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTab.put("list_order", new TableInfo.Column("list_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTab = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTab = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTab = new TableInfo("tab", _columnsTab, _foreignKeysTab, _indicesTab);
        final TableInfo _existingTab = TableInfo.read(_db, "tab");
        if (! _infoTab.equals(_existingTab)) {
          return new RoomOpenHelper.ValidationResult(false, "tab(jp.co.calsazo.eventos.db.event.entity.TabEntity).\n"
                  + " Expected:\n" + _infoTab + "\n"
                  + " Found:\n" + _existingTab);
        }
        final HashMap<String, TableInfo.Column> _columnsMenuList = new HashMap<String, TableInfo.Column>(3);
        _columnsMenuList.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuList.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuList.put("list_order", new TableInfo.Column("list_order", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenuList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenuList = new TableInfo("menu_list", _columnsMenuList, _foreignKeysMenuList, _indicesMenuList);
        final TableInfo _existingMenuList = TableInfo.read(_db, "menu_list");
        if (! _infoMenuList.equals(_existingMenuList)) {
          return new RoomOpenHelper.ValidationResult(false, "menu_list(jp.co.calsazo.eventos.db.event.entity.MenuListEntity).\n"
                  + " Expected:\n" + _infoMenuList + "\n"
                  + " Found:\n" + _existingMenuList);
        }
        final HashMap<String, TableInfo.Column> _columnsMenuChildList = new HashMap<String, TableInfo.Column>(4);
        _columnsMenuChildList.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuChildList.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuChildList.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuChildList.put("list_order", new TableInfo.Column("list_order", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuChildList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenuChildList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenuChildList = new TableInfo("menu_child_list", _columnsMenuChildList, _foreignKeysMenuChildList, _indicesMenuChildList);
        final TableInfo _existingMenuChildList = TableInfo.read(_db, "menu_child_list");
        if (! _infoMenuChildList.equals(_existingMenuChildList)) {
          return new RoomOpenHelper.ValidationResult(false, "menu_child_list(jp.co.calsazo.eventos.db.event.entity.MenuChildListEntity).\n"
                  + " Expected:\n" + _infoMenuChildList + "\n"
                  + " Found:\n" + _existingMenuChildList);
        }
        final HashMap<String, TableInfo.Column> _columnsDigest = new HashMap<String, TableInfo.Column>(2);
        _columnsDigest.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigest.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDigest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDigest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDigest = new TableInfo("digest", _columnsDigest, _foreignKeysDigest, _indicesDigest);
        final TableInfo _existingDigest = TableInfo.read(_db, "digest");
        if (! _infoDigest.equals(_existingDigest)) {
          return new RoomOpenHelper.ValidationResult(false, "digest(jp.co.calsazo.eventos.db.event.entity.DigestEntity).\n"
                  + " Expected:\n" + _infoDigest + "\n"
                  + " Found:\n" + _existingDigest);
        }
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
        final HashMap<String, TableInfo.Column> _columnsBoothBase = new HashMap<String, TableInfo.Column>(2);
        _columnsBoothBase.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothBase.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBoothBase = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBoothBase = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBoothBase = new TableInfo("booth_base", _columnsBoothBase, _foreignKeysBoothBase, _indicesBoothBase);
        final TableInfo _existingBoothBase = TableInfo.read(_db, "booth_base");
        if (! _infoBoothBase.equals(_existingBoothBase)) {
          return new RoomOpenHelper.ValidationResult(false, "booth_base(jp.co.calsazo.eventos.db.event.entity.BoothBaseEntity).\n"
                  + " Expected:\n" + _infoBoothBase + "\n"
                  + " Found:\n" + _existingBoothBase);
        }
        final HashMap<String, TableInfo.Column> _columnsBoothSearch = new HashMap<String, TableInfo.Column>(2);
        _columnsBoothSearch.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothSearch.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBoothSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBoothSearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBoothSearch = new TableInfo("booth_search", _columnsBoothSearch, _foreignKeysBoothSearch, _indicesBoothSearch);
        final TableInfo _existingBoothSearch = TableInfo.read(_db, "booth_search");
        if (! _infoBoothSearch.equals(_existingBoothSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "booth_search(jp.co.calsazo.eventos.db.event.entity.BoothSearchEntity).\n"
                  + " Expected:\n" + _infoBoothSearch + "\n"
                  + " Found:\n" + _existingBoothSearch);
        }
        final HashMap<String, TableInfo.Column> _columnsBoothContents = new HashMap<String, TableInfo.Column>(14);
        _columnsBoothContents.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothContents.put("booth_id", new TableInfo.Column("booth_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothContents.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothContents.put("title_kana", new TableInfo.Column("title_kana", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothContents.put("keyword", new TableInfo.Column("keyword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothContents.put("visible_start_date", new TableInfo.Column("visible_start_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothContents.put("visible_end_date", new TableInfo.Column("visible_end_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothContents.put("output_html", new TableInfo.Column("output_html", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothContents.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothContents.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothContents.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothContents.put("pickup_priority", new TableInfo.Column("pickup_priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothContents.put("pickup", new TableInfo.Column("pickup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothContents.put("visible_period", new TableInfo.Column("visible_period", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBoothContents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBoothContents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBoothContents = new TableInfo("booth_contents", _columnsBoothContents, _foreignKeysBoothContents, _indicesBoothContents);
        final TableInfo _existingBoothContents = TableInfo.read(_db, "booth_contents");
        if (! _infoBoothContents.equals(_existingBoothContents)) {
          return new RoomOpenHelper.ValidationResult(false, "booth_contents(jp.co.calsazo.eventos.db.event.entity.BoothContentsEntity).\n"
                  + " Expected:\n" + _infoBoothContents + "\n"
                  + " Found:\n" + _existingBoothContents);
        }
        final HashMap<String, TableInfo.Column> _columnsScheduleBase = new HashMap<String, TableInfo.Column>(2);
        _columnsScheduleBase.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleBase.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleBase = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheduleBase = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduleBase = new TableInfo("schedule_base", _columnsScheduleBase, _foreignKeysScheduleBase, _indicesScheduleBase);
        final TableInfo _existingScheduleBase = TableInfo.read(_db, "schedule_base");
        if (! _infoScheduleBase.equals(_existingScheduleBase)) {
          return new RoomOpenHelper.ValidationResult(false, "schedule_base(jp.co.calsazo.eventos.db.event.entity.ScheduleBaseEntity).\n"
                  + " Expected:\n" + _infoScheduleBase + "\n"
                  + " Found:\n" + _existingScheduleBase);
        }
        final HashMap<String, TableInfo.Column> _columnsScheduleSearch = new HashMap<String, TableInfo.Column>(2);
        _columnsScheduleSearch.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleSearch.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheduleSearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduleSearch = new TableInfo("schedule_search", _columnsScheduleSearch, _foreignKeysScheduleSearch, _indicesScheduleSearch);
        final TableInfo _existingScheduleSearch = TableInfo.read(_db, "schedule_search");
        if (! _infoScheduleSearch.equals(_existingScheduleSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "schedule_search(jp.co.calsazo.eventos.db.event.entity.ScheduleSearchEntity).\n"
                  + " Expected:\n" + _infoScheduleSearch + "\n"
                  + " Found:\n" + _existingScheduleSearch);
        }
        final HashMap<String, TableInfo.Column> _columnsScheduleBoothRelations = new HashMap<String, TableInfo.Column>(2);
        _columnsScheduleBoothRelations.put("schedule_id", new TableInfo.Column("schedule_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleBoothRelations.put("booth_id", new TableInfo.Column("booth_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleBoothRelations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheduleBoothRelations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduleBoothRelations = new TableInfo("schedule_booth_relations", _columnsScheduleBoothRelations, _foreignKeysScheduleBoothRelations, _indicesScheduleBoothRelations);
        final TableInfo _existingScheduleBoothRelations = TableInfo.read(_db, "schedule_booth_relations");
        if (! _infoScheduleBoothRelations.equals(_existingScheduleBoothRelations)) {
          return new RoomOpenHelper.ValidationResult(false, "schedule_booth_relations(jp.co.calsazo.eventos.db.event.entity.ScheduleBoothRefEntity).\n"
                  + " Expected:\n" + _infoScheduleBoothRelations + "\n"
                  + " Found:\n" + _existingScheduleBoothRelations);
        }
        final HashMap<String, TableInfo.Column> _columnsScheduleContents = new HashMap<String, TableInfo.Column>(15);
        _columnsScheduleContents.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleContents.put("schedule_id", new TableInfo.Column("schedule_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleContents.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleContents.put("title_kana", new TableInfo.Column("title_kana", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleContents.put("keyword", new TableInfo.Column("keyword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleContents.put("start_date", new TableInfo.Column("start_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleContents.put("end_date", new TableInfo.Column("end_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleContents.put("visible_start_date", new TableInfo.Column("visible_start_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleContents.put("visible_end_date", new TableInfo.Column("visible_end_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleContents.put("output_html", new TableInfo.Column("output_html", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleContents.put("place_id", new TableInfo.Column("place_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleContents.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleContents.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleContents.put("pickup_priority", new TableInfo.Column("pickup_priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleContents.put("pickup", new TableInfo.Column("pickup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleContents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheduleContents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduleContents = new TableInfo("schedule_contents", _columnsScheduleContents, _foreignKeysScheduleContents, _indicesScheduleContents);
        final TableInfo _existingScheduleContents = TableInfo.read(_db, "schedule_contents");
        if (! _infoScheduleContents.equals(_existingScheduleContents)) {
          return new RoomOpenHelper.ValidationResult(false, "schedule_contents(jp.co.calsazo.eventos.db.event.entity.ScheduleContentsEntity).\n"
                  + " Expected:\n" + _infoScheduleContents + "\n"
                  + " Found:\n" + _existingScheduleContents);
        }
        final HashMap<String, TableInfo.Column> _columnsLink = new HashMap<String, TableInfo.Column>(7);
        _columnsLink.put("pk_id", new TableInfo.Column("pk_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLink.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLink.put("link_id", new TableInfo.Column("link_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLink.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLink.put("uri", new TableInfo.Column("uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLink.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLink.put("inside_link", new TableInfo.Column("inside_link", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLink = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLink = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLink = new TableInfo("link", _columnsLink, _foreignKeysLink, _indicesLink);
        final TableInfo _existingLink = TableInfo.read(_db, "link");
        if (! _infoLink.equals(_existingLink)) {
          return new RoomOpenHelper.ValidationResult(false, "link(jp.co.calsazo.eventos.db.event.entity.LinkEntity).\n"
                  + " Expected:\n" + _infoLink + "\n"
                  + " Found:\n" + _existingLink);
        }
        final HashMap<String, TableInfo.Column> _columnsSns = new HashMap<String, TableInfo.Column>(3);
        _columnsSns.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSns.put("contents", new TableInfo.Column("contents", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSns = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSns = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSns = new TableInfo("sns", _columnsSns, _foreignKeysSns, _indicesSns);
        final TableInfo _existingSns = TableInfo.read(_db, "sns");
        if (! _infoSns.equals(_existingSns)) {
          return new RoomOpenHelper.ValidationResult(false, "sns(jp.co.calsazo.eventos.db.event.entity.SnsEntity).\n"
                  + " Expected:\n" + _infoSns + "\n"
                  + " Found:\n" + _existingSns);
        }
        final HashMap<String, TableInfo.Column> _columnsTweetMarquee = new HashMap<String, TableInfo.Column>(6);
        _columnsTweetMarquee.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTweetMarquee.put("hash_tag", new TableInfo.Column("hash_tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTweetMarquee.put("feed_url", new TableInfo.Column("feed_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTweetMarquee.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTweetMarquee.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTweetMarquee.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTweetMarquee = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTweetMarquee = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTweetMarquee = new TableInfo("tweet_marquee", _columnsTweetMarquee, _foreignKeysTweetMarquee, _indicesTweetMarquee);
        final TableInfo _existingTweetMarquee = TableInfo.read(_db, "tweet_marquee");
        if (! _infoTweetMarquee.equals(_existingTweetMarquee)) {
          return new RoomOpenHelper.ValidationResult(false, "tweet_marquee(jp.co.calsazo.eventos.db.event.entity.TweetMarqueeEntity).\n"
                  + " Expected:\n" + _infoTweetMarquee + "\n"
                  + " Found:\n" + _existingTweetMarquee);
        }
        final HashMap<String, TableInfo.Column> _columnsQuestionnaire = new HashMap<String, TableInfo.Column>(2);
        _columnsQuestionnaire.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaire.put("contents", new TableInfo.Column("contents", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionnaire = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionnaire = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionnaire = new TableInfo("questionnaire", _columnsQuestionnaire, _foreignKeysQuestionnaire, _indicesQuestionnaire);
        final TableInfo _existingQuestionnaire = TableInfo.read(_db, "questionnaire");
        if (! _infoQuestionnaire.equals(_existingQuestionnaire)) {
          return new RoomOpenHelper.ValidationResult(false, "questionnaire(jp.co.calsazo.eventos.db.event.entity.QuestionnaireEntity).\n"
                  + " Expected:\n" + _infoQuestionnaire + "\n"
                  + " Found:\n" + _existingQuestionnaire);
        }
        final HashMap<String, TableInfo.Column> _columnsAdvertise = new HashMap<String, TableInfo.Column>(6);
        _columnsAdvertise.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvertise.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvertise.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvertise.put("display_seconds", new TableInfo.Column("display_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvertise.put("contents", new TableInfo.Column("contents", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvertise.put("priority_type", new TableInfo.Column("priority_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdvertise = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdvertise = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdvertise = new TableInfo("advertise", _columnsAdvertise, _foreignKeysAdvertise, _indicesAdvertise);
        final TableInfo _existingAdvertise = TableInfo.read(_db, "advertise");
        if (! _infoAdvertise.equals(_existingAdvertise)) {
          return new RoomOpenHelper.ValidationResult(false, "advertise(jp.co.calsazo.eventos.db.event.entity.AdvertiseEntity).\n"
                  + " Expected:\n" + _infoAdvertise + "\n"
                  + " Found:\n" + _existingAdvertise);
        }
        final HashMap<String, TableInfo.Column> _columnsGeneralWeb = new HashMap<String, TableInfo.Column>(3);
        _columnsGeneralWeb.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWeb.put("general_web_id", new TableInfo.Column("general_web_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWeb.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeneralWeb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeneralWeb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeneralWeb = new TableInfo("general_web", _columnsGeneralWeb, _foreignKeysGeneralWeb, _indicesGeneralWeb);
        final TableInfo _existingGeneralWeb = TableInfo.read(_db, "general_web");
        if (! _infoGeneralWeb.equals(_existingGeneralWeb)) {
          return new RoomOpenHelper.ValidationResult(false, "general_web(jp.co.calsazo.eventos.db.base.entity.GeneralWebEntity).\n"
                  + " Expected:\n" + _infoGeneralWeb + "\n"
                  + " Found:\n" + _existingGeneralWeb);
        }
        final HashMap<String, TableInfo.Column> _columnsDivision = new HashMap<String, TableInfo.Column>(3);
        _columnsDivision.put("division_id", new TableInfo.Column("division_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDivision.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDivision.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDivision = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDivision = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDivision = new TableInfo("division", _columnsDivision, _foreignKeysDivision, _indicesDivision);
        final TableInfo _existingDivision = TableInfo.read(_db, "division");
        if (! _infoDivision.equals(_existingDivision)) {
          return new RoomOpenHelper.ValidationResult(false, "division(jp.co.calsazo.eventos.db.event.entity.DivisionEntity).\n"
                  + " Expected:\n" + _infoDivision + "\n"
                  + " Found:\n" + _existingDivision);
        }
        final HashMap<String, TableInfo.Column> _columnsDivisionRef = new HashMap<String, TableInfo.Column>(3);
        _columnsDivisionRef.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDivisionRef.put("detail_id", new TableInfo.Column("detail_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDivisionRef.put("division_id", new TableInfo.Column("division_id", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDivisionRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDivisionRef = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDivisionRef = new TableInfo("division_ref", _columnsDivisionRef, _foreignKeysDivisionRef, _indicesDivisionRef);
        final TableInfo _existingDivisionRef = TableInfo.read(_db, "division_ref");
        if (! _infoDivisionRef.equals(_existingDivisionRef)) {
          return new RoomOpenHelper.ValidationResult(false, "division_ref(jp.co.calsazo.eventos.db.event.entity.DivisionRefEntity).\n"
                  + " Expected:\n" + _infoDivisionRef + "\n"
                  + " Found:\n" + _existingDivisionRef);
        }
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsCategory.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(_db, "category");
        if (! _infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "category(jp.co.calsazo.eventos.db.event.entity.CategoryEntity).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsCategoryRef = new HashMap<String, TableInfo.Column>(3);
        _columnsCategoryRef.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryRef.put("detail_id", new TableInfo.Column("detail_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryRef.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryRef = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryRef = new TableInfo("category_ref", _columnsCategoryRef, _foreignKeysCategoryRef, _indicesCategoryRef);
        final TableInfo _existingCategoryRef = TableInfo.read(_db, "category_ref");
        if (! _infoCategoryRef.equals(_existingCategoryRef)) {
          return new RoomOpenHelper.ValidationResult(false, "category_ref(jp.co.calsazo.eventos.db.event.entity.CategoryRefEntity).\n"
                  + " Expected:\n" + _infoCategoryRef + "\n"
                  + " Found:\n" + _existingCategoryRef);
        }
        final HashMap<String, TableInfo.Column> _columnsPlace = new HashMap<String, TableInfo.Column>(6);
        _columnsPlace.put("place_id", new TableInfo.Column("place_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlace.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlace.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlace.put("output_html", new TableInfo.Column("output_html", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlace.put("schedule_ids", new TableInfo.Column("schedule_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlace.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlace = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlace = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlace = new TableInfo("place", _columnsPlace, _foreignKeysPlace, _indicesPlace);
        final TableInfo _existingPlace = TableInfo.read(_db, "place");
        if (! _infoPlace.equals(_existingPlace)) {
          return new RoomOpenHelper.ValidationResult(false, "place(jp.co.calsazo.eventos.db.event.entity.PlaceEntity).\n"
                  + " Expected:\n" + _infoPlace + "\n"
                  + " Found:\n" + _existingPlace);
        }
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
        final HashMap<String, TableInfo.Column> _columnsStaffAnnouncement = new HashMap<String, TableInfo.Column>(7);
        _columnsStaffAnnouncement.put("pk_id", new TableInfo.Column("pk_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffAnnouncement.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffAnnouncement.put("staff_announcement_id", new TableInfo.Column("staff_announcement_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffAnnouncement.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffAnnouncement.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffAnnouncement.put("phonetic", new TableInfo.Column("phonetic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaffAnnouncement.put("web_view_url", new TableInfo.Column("web_view_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStaffAnnouncement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStaffAnnouncement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStaffAnnouncement = new TableInfo("staff_announcement", _columnsStaffAnnouncement, _foreignKeysStaffAnnouncement, _indicesStaffAnnouncement);
        final TableInfo _existingStaffAnnouncement = TableInfo.read(_db, "staff_announcement");
        if (! _infoStaffAnnouncement.equals(_existingStaffAnnouncement)) {
          return new RoomOpenHelper.ValidationResult(false, "staff_announcement(jp.co.calsazo.eventos.db.event.entity.StaffAnnouncementEntity).\n"
                  + " Expected:\n" + _infoStaffAnnouncement + "\n"
                  + " Found:\n" + _existingStaffAnnouncement);
        }
        final HashMap<String, TableInfo.Column> _columnsCoupon = new HashMap<String, TableInfo.Column>(13);
        _columnsCoupon.put("pk_id", new TableInfo.Column("pk_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoupon.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoupon.put("coupon_id", new TableInfo.Column("coupon_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoupon.put("priority", new TableInfo.Column("priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoupon.put("is_visible", new TableInfo.Column("is_visible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoupon.put("coupon_name", new TableInfo.Column("coupon_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoupon.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoupon.put("detail_description", new TableInfo.Column("detail_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoupon.put("after_use_image", new TableInfo.Column("after_use_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoupon.put("before_use_image", new TableInfo.Column("before_use_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoupon.put("visible_start_date", new TableInfo.Column("visible_start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoupon.put("visible_end_date", new TableInfo.Column("visible_end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoupon.put("visible_period", new TableInfo.Column("visible_period", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoupon = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoupon = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCoupon = new TableInfo("coupon", _columnsCoupon, _foreignKeysCoupon, _indicesCoupon);
        final TableInfo _existingCoupon = TableInfo.read(_db, "coupon");
        if (! _infoCoupon.equals(_existingCoupon)) {
          return new RoomOpenHelper.ValidationResult(false, "coupon(jp.co.calsazo.eventos.db.event.entity.CouponEntity).\n"
                  + " Expected:\n" + _infoCoupon + "\n"
                  + " Found:\n" + _existingCoupon);
        }
        final HashMap<String, TableInfo.Column> _columnsMapLinkBase = new HashMap<String, TableInfo.Column>(2);
        _columnsMapLinkBase.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapLinkBase.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMapLinkBase = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMapLinkBase = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMapLinkBase = new TableInfo("map_link_base", _columnsMapLinkBase, _foreignKeysMapLinkBase, _indicesMapLinkBase);
        final TableInfo _existingMapLinkBase = TableInfo.read(_db, "map_link_base");
        if (! _infoMapLinkBase.equals(_existingMapLinkBase)) {
          return new RoomOpenHelper.ValidationResult(false, "map_link_base(jp.co.calsazo.eventos.db.event.entity.MapLinkBaseEntity).\n"
                  + " Expected:\n" + _infoMapLinkBase + "\n"
                  + " Found:\n" + _existingMapLinkBase);
        }
        final HashMap<String, TableInfo.Column> _columnsMapLinkContents = new HashMap<String, TableInfo.Column>(10);
        _columnsMapLinkContents.put("pk_id", new TableInfo.Column("pk_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapLinkContents.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapLinkContents.put("map_link_contents_id", new TableInfo.Column("map_link_contents_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapLinkContents.put("is_visible", new TableInfo.Column("is_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapLinkContents.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapLinkContents.put("zoom", new TableInfo.Column("zoom", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapLinkContents.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapLinkContents.put("bearing", new TableInfo.Column("bearing", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapLinkContents.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapLinkContents.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMapLinkContents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMapLinkContents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMapLinkContents = new TableInfo("map_link_contents", _columnsMapLinkContents, _foreignKeysMapLinkContents, _indicesMapLinkContents);
        final TableInfo _existingMapLinkContents = TableInfo.read(_db, "map_link_contents");
        if (! _infoMapLinkContents.equals(_existingMapLinkContents)) {
          return new RoomOpenHelper.ValidationResult(false, "map_link_contents(jp.co.calsazo.eventos.db.event.entity.MapLinkContentsEntity).\n"
                  + " Expected:\n" + _infoMapLinkContents + "\n"
                  + " Found:\n" + _existingMapLinkContents);
        }
        final HashMap<String, TableInfo.Column> _columnsFavoriteContents = new HashMap<String, TableInfo.Column>(6);
        _columnsFavoriteContents.put("pk_id", new TableInfo.Column("pk_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteContents.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteContents.put("favorite_contents_id", new TableInfo.Column("favorite_contents_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteContents.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteContents.put("target_content_id", new TableInfo.Column("target_content_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteContents.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteContents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteContents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteContents = new TableInfo("favorite_contents", _columnsFavoriteContents, _foreignKeysFavoriteContents, _indicesFavoriteContents);
        final TableInfo _existingFavoriteContents = TableInfo.read(_db, "favorite_contents");
        if (! _infoFavoriteContents.equals(_existingFavoriteContents)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite_contents(jp.co.calsazo.eventos.db.event.entity.FavoriteContentsEntity).\n"
                  + " Expected:\n" + _infoFavoriteContents + "\n"
                  + " Found:\n" + _existingFavoriteContents);
        }
        final HashMap<String, TableInfo.Column> _columnsContentModules = new HashMap<String, TableInfo.Column>(2);
        _columnsContentModules.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentModules.put("module_id", new TableInfo.Column("module_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentModules = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentModules = new HashSet<TableInfo.Index>(1);
        _indicesContentModules.add(new TableInfo.Index("index_content_modules_module_id", false, Arrays.asList("module_id"), Arrays.asList("ASC")));
        final TableInfo _infoContentModules = new TableInfo("content_modules", _columnsContentModules, _foreignKeysContentModules, _indicesContentModules);
        final TableInfo _existingContentModules = TableInfo.read(_db, "content_modules");
        if (! _infoContentModules.equals(_existingContentModules)) {
          return new RoomOpenHelper.ValidationResult(false, "content_modules(jp.co.calsazo.eventos.db.base.entity.ContentModulesEntity).\n"
                  + " Expected:\n" + _infoContentModules + "\n"
                  + " Found:\n" + _existingContentModules);
        }
        final HashMap<String, TableInfo.Column> _columnsNumberedTicket = new HashMap<String, TableInfo.Column>(3);
        _columnsNumberedTicket.put("pk_id", new TableInfo.Column("pk_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberedTicket.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberedTicket.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNumberedTicket = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNumberedTicket = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNumberedTicket = new TableInfo("numbered_ticket", _columnsNumberedTicket, _foreignKeysNumberedTicket, _indicesNumberedTicket);
        final TableInfo _existingNumberedTicket = TableInfo.read(_db, "numbered_ticket");
        if (! _infoNumberedTicket.equals(_existingNumberedTicket)) {
          return new RoomOpenHelper.ValidationResult(false, "numbered_ticket(jp.co.calsazo.eventos.db.event.entity.NumberedTicketEntity).\n"
                  + " Expected:\n" + _infoNumberedTicket + "\n"
                  + " Found:\n" + _existingNumberedTicket);
        }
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
        final HashMap<String, TableInfo.Column> _columnsGaldeliaCooperation = new HashMap<String, TableInfo.Column>(4);
        _columnsGaldeliaCooperation.put("pk_id", new TableInfo.Column("pk_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGaldeliaCooperation.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGaldeliaCooperation.put("activation_key", new TableInfo.Column("activation_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGaldeliaCooperation.put("secret_key", new TableInfo.Column("secret_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGaldeliaCooperation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGaldeliaCooperation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGaldeliaCooperation = new TableInfo("galdelia_cooperation", _columnsGaldeliaCooperation, _foreignKeysGaldeliaCooperation, _indicesGaldeliaCooperation);
        final TableInfo _existingGaldeliaCooperation = TableInfo.read(_db, "galdelia_cooperation");
        if (! _infoGaldeliaCooperation.equals(_existingGaldeliaCooperation)) {
          return new RoomOpenHelper.ValidationResult(false, "galdelia_cooperation(jp.co.calsazo.eventos.db.event.entity.GaldeliaEntity).\n"
                  + " Expected:\n" + _infoGaldeliaCooperation + "\n"
                  + " Found:\n" + _existingGaldeliaCooperation);
        }
        final HashMap<String, TableInfo.Column> _columnsReportRss = new HashMap<String, TableInfo.Column>(3);
        _columnsReportRss.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportRss.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportRss.put("xml", new TableInfo.Column("xml", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReportRss = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReportRss = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReportRss = new TableInfo("report_rss", _columnsReportRss, _foreignKeysReportRss, _indicesReportRss);
        final TableInfo _existingReportRss = TableInfo.read(_db, "report_rss");
        if (! _infoReportRss.equals(_existingReportRss)) {
          return new RoomOpenHelper.ValidationResult(false, "report_rss(jp.co.calsazo.eventos.db.event.entity.ReportRssEntity).\n"
                  + " Expected:\n" + _infoReportRss + "\n"
                  + " Found:\n" + _existingReportRss);
        }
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
        _indicesInformation.add(new TableInfo.Index("index_information_content_id", false, Arrays.asList("content_id"), Arrays.asList("ASC")));
        final TableInfo _infoInformation = new TableInfo("information", _columnsInformation, _foreignKeysInformation, _indicesInformation);
        final TableInfo _existingInformation = TableInfo.read(_db, "information");
        if (! _infoInformation.equals(_existingInformation)) {
          return new RoomOpenHelper.ValidationResult(false, "information(jp.co.calsazo.eventos.db.base.entity.InformationEntity).\n"
                  + " Expected:\n" + _infoInformation + "\n"
                  + " Found:\n" + _existingInformation);
        }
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
        final HashMap<String, TableInfo.Column> _columnsBoothWidget = new HashMap<String, TableInfo.Column>(8);
        _columnsBoothWidget.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothWidget.put("header_visible", new TableInfo.Column("header_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothWidget.put("display_type", new TableInfo.Column("display_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothWidget.put("filter_type", new TableInfo.Column("filter_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothWidget.put("title_visible", new TableInfo.Column("title_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothWidget.put("category_visible", new TableInfo.Column("category_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothWidget.put("image_visible", new TableInfo.Column("image_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothWidget.put("number_of_display", new TableInfo.Column("number_of_display", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBoothWidget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBoothWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBoothWidget = new TableInfo("booth_widget", _columnsBoothWidget, _foreignKeysBoothWidget, _indicesBoothWidget);
        final TableInfo _existingBoothWidget = TableInfo.read(_db, "booth_widget");
        if (! _infoBoothWidget.equals(_existingBoothWidget)) {
          return new RoomOpenHelper.ValidationResult(false, "booth_widget(jp.co.calsazo.eventos.db.event.entity.BoothWidgetEntity).\n"
                  + " Expected:\n" + _infoBoothWidget + "\n"
                  + " Found:\n" + _existingBoothWidget);
        }
        final HashMap<String, TableInfo.Column> _columnsScheduleWidget = new HashMap<String, TableInfo.Column>(9);
        _columnsScheduleWidget.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleWidget.put("header_visible", new TableInfo.Column("header_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleWidget.put("display_type", new TableInfo.Column("display_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleWidget.put("filter_type", new TableInfo.Column("filter_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleWidget.put("title_visible", new TableInfo.Column("title_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleWidget.put("image_visible", new TableInfo.Column("image_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleWidget.put("date_visible", new TableInfo.Column("date_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleWidget.put("remaining_visible", new TableInfo.Column("remaining_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleWidget.put("number_of_display", new TableInfo.Column("number_of_display", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleWidget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheduleWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduleWidget = new TableInfo("schedule_widget", _columnsScheduleWidget, _foreignKeysScheduleWidget, _indicesScheduleWidget);
        final TableInfo _existingScheduleWidget = TableInfo.read(_db, "schedule_widget");
        if (! _infoScheduleWidget.equals(_existingScheduleWidget)) {
          return new RoomOpenHelper.ValidationResult(false, "schedule_widget(jp.co.calsazo.eventos.db.event.entity.ScheduleWidgetEntity).\n"
                  + " Expected:\n" + _infoScheduleWidget + "\n"
                  + " Found:\n" + _existingScheduleWidget);
        }
        final HashMap<String, TableInfo.Column> _columnsBoothWidgetCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsBoothWidgetCategory.put("pk_id", new TableInfo.Column("pk_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothWidgetCategory.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothWidgetCategory.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBoothWidgetCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBoothWidgetCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBoothWidgetCategory = new TableInfo("booth_widget_category", _columnsBoothWidgetCategory, _foreignKeysBoothWidgetCategory, _indicesBoothWidgetCategory);
        final TableInfo _existingBoothWidgetCategory = TableInfo.read(_db, "booth_widget_category");
        if (! _infoBoothWidgetCategory.equals(_existingBoothWidgetCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "booth_widget_category(jp.co.calsazo.eventos.db.event.entity.BoothWidgetCategoryEntity).\n"
                  + " Expected:\n" + _infoBoothWidgetCategory + "\n"
                  + " Found:\n" + _existingBoothWidgetCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsScheduleWidgetCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsScheduleWidgetCategory.put("pk_id", new TableInfo.Column("pk_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleWidgetCategory.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleWidgetCategory.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleWidgetCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheduleWidgetCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduleWidgetCategory = new TableInfo("schedule_widget_category", _columnsScheduleWidgetCategory, _foreignKeysScheduleWidgetCategory, _indicesScheduleWidgetCategory);
        final TableInfo _existingScheduleWidgetCategory = TableInfo.read(_db, "schedule_widget_category");
        if (! _infoScheduleWidgetCategory.equals(_existingScheduleWidgetCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "schedule_widget_category(jp.co.calsazo.eventos.db.event.entity.ScheduleWidgetCategoryEntity).\n"
                  + " Expected:\n" + _infoScheduleWidgetCategory + "\n"
                  + " Found:\n" + _existingScheduleWidgetCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsSnsWidget = new HashMap<String, TableInfo.Column>(2);
        _columnsSnsWidget.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnsWidget.put("header_visible", new TableInfo.Column("header_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSnsWidget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSnsWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSnsWidget = new TableInfo("sns_widget", _columnsSnsWidget, _foreignKeysSnsWidget, _indicesSnsWidget);
        final TableInfo _existingSnsWidget = TableInfo.read(_db, "sns_widget");
        if (! _infoSnsWidget.equals(_existingSnsWidget)) {
          return new RoomOpenHelper.ValidationResult(false, "sns_widget(jp.co.calsazo.eventos.db.event.entity.SnsWidgetEntity).\n"
                  + " Expected:\n" + _infoSnsWidget + "\n"
                  + " Found:\n" + _existingSnsWidget);
        }
        final HashMap<String, TableInfo.Column> _columnsQuestionnaireWidget = new HashMap<String, TableInfo.Column>(7);
        _columnsQuestionnaireWidget.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaireWidget.put("header_visible", new TableInfo.Column("header_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaireWidget.put("display_type", new TableInfo.Column("display_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaireWidget.put("title_visible", new TableInfo.Column("title_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaireWidget.put("icon_visible", new TableInfo.Column("icon_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaireWidget.put("date_visible", new TableInfo.Column("date_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaireWidget.put("image_visible", new TableInfo.Column("image_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionnaireWidget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionnaireWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionnaireWidget = new TableInfo("questionnaire_widget", _columnsQuestionnaireWidget, _foreignKeysQuestionnaireWidget, _indicesQuestionnaireWidget);
        final TableInfo _existingQuestionnaireWidget = TableInfo.read(_db, "questionnaire_widget");
        if (! _infoQuestionnaireWidget.equals(_existingQuestionnaireWidget)) {
          return new RoomOpenHelper.ValidationResult(false, "questionnaire_widget(jp.co.calsazo.eventos.db.event.entity.QuestionnaireWidgetEntity).\n"
                  + " Expected:\n" + _infoQuestionnaireWidget + "\n"
                  + " Found:\n" + _existingQuestionnaireWidget);
        }
        final HashMap<String, TableInfo.Column> _columnsCouponWidget = new HashMap<String, TableInfo.Column>(8);
        _columnsCouponWidget.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponWidget.put("header_visible", new TableInfo.Column("header_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponWidget.put("display_type", new TableInfo.Column("display_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponWidget.put("title_visible", new TableInfo.Column("title_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponWidget.put("icon_visible", new TableInfo.Column("icon_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponWidget.put("date_visible", new TableInfo.Column("date_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponWidget.put("image_visible", new TableInfo.Column("image_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponWidget.put("number_of_display", new TableInfo.Column("number_of_display", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCouponWidget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCouponWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCouponWidget = new TableInfo("coupon_widget", _columnsCouponWidget, _foreignKeysCouponWidget, _indicesCouponWidget);
        final TableInfo _existingCouponWidget = TableInfo.read(_db, "coupon_widget");
        if (! _infoCouponWidget.equals(_existingCouponWidget)) {
          return new RoomOpenHelper.ValidationResult(false, "coupon_widget(jp.co.calsazo.eventos.db.event.entity.CouponWidgetEntity).\n"
                  + " Expected:\n" + _infoCouponWidget + "\n"
                  + " Found:\n" + _existingCouponWidget);
        }
        final HashMap<String, TableInfo.Column> _columnsLiveMapBase = new HashMap<String, TableInfo.Column>(32);
        _columnsLiveMapBase.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapBase.put("max_zoom", new TableInfo.Column("max_zoom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapBase.put("booth_name", new TableInfo.Column("booth_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapBase.put("place_name", new TableInfo.Column("place_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapBase.put("google_map_flag", new TableInfo.Column("google_map_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapBase.put("spot_name_visible", new TableInfo.Column("spot_name_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapBase.put("number_of_spot", new TableInfo.Column("number_of_spot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapBase.put("map_screenshot", new TableInfo.Column("map_screenshot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapBase.put("initial_display_mode", new TableInfo.Column("initial_display_mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapBase.put("ar_mode_visible", new TableInfo.Column("ar_mode_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapBase.put("initial_message_show", new TableInfo.Column("initial_message_show", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapBase.put("ar_scale_top", new TableInfo.Column("ar_scale_top", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapBase.put("ar_scale_bottom", new TableInfo.Column("ar_scale_bottom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapBase.put("input_message", new TableInfo.Column("input_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapBase.put("ar_icon_help_show", new TableInfo.Column("ar_icon_help_show", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapBase.put("ar_help_image_scale", new TableInfo.Column("ar_help_image_scale", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapBase.put("ar_help_image_pos_x", new TableInfo.Column("ar_help_image_pos_x", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapBase.put("ar_help_image_pos_y", new TableInfo.Column("ar_help_image_pos_y", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapBase.put("change_google_map_style", new TableInfo.Column("change_google_map_style", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapBase.put("google_map_style_json", new TableInfo.Column("google_map_style_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapBase.put("image_ar_iconfile", new TableInfo.Column("image_ar_iconfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapBase.put("image_ar_iconwidth", new TableInfo.Column("image_ar_iconwidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapBase.put("image_ar_iconheight", new TableInfo.Column("image_ar_iconheight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapBase.put("image_ar_iconmime", new TableInfo.Column("image_ar_iconmime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapBase.put("image_ar_iconsize", new TableInfo.Column("image_ar_iconsize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapBase.put("image_icon_helpfile", new TableInfo.Column("image_icon_helpfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapBase.put("image_icon_helpwidth", new TableInfo.Column("image_icon_helpwidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapBase.put("image_icon_helpheight", new TableInfo.Column("image_icon_helpheight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapBase.put("image_icon_helpmime", new TableInfo.Column("image_icon_helpmime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapBase.put("image_icon_helpsize", new TableInfo.Column("image_icon_helpsize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapBase.put("gps_logger_enabled", new TableInfo.Column("gps_logger_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapBase.put("gps_logger_live_map_only", new TableInfo.Column("gps_logger_live_map_only", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveMapBase = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveMapBase = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveMapBase = new TableInfo("live_map_base", _columnsLiveMapBase, _foreignKeysLiveMapBase, _indicesLiveMapBase);
        final TableInfo _existingLiveMapBase = TableInfo.read(_db, "live_map_base");
        if (! _infoLiveMapBase.equals(_existingLiveMapBase)) {
          return new RoomOpenHelper.ValidationResult(false, "live_map_base(jp.co.calsazo.eventos.db.event.entity.LiveMapBaseEntity).\n"
                  + " Expected:\n" + _infoLiveMapBase + "\n"
                  + " Found:\n" + _existingLiveMapBase);
        }
        final HashMap<String, TableInfo.Column> _columnsLiveMapDrawerLayout = new HashMap<String, TableInfo.Column>(6);
        _columnsLiveMapDrawerLayout.put("pk_id", new TableInfo.Column("pk_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapDrawerLayout.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapDrawerLayout.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapDrawerLayout.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapDrawerLayout.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapDrawerLayout.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveMapDrawerLayout = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveMapDrawerLayout = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveMapDrawerLayout = new TableInfo("live_map_drawer_layout", _columnsLiveMapDrawerLayout, _foreignKeysLiveMapDrawerLayout, _indicesLiveMapDrawerLayout);
        final TableInfo _existingLiveMapDrawerLayout = TableInfo.read(_db, "live_map_drawer_layout");
        if (! _infoLiveMapDrawerLayout.equals(_existingLiveMapDrawerLayout)) {
          return new RoomOpenHelper.ValidationResult(false, "live_map_drawer_layout(jp.co.calsazo.eventos.db.event.entity.LiveMapDrawerLayoutEntity).\n"
                  + " Expected:\n" + _infoLiveMapDrawerLayout + "\n"
                  + " Found:\n" + _existingLiveMapDrawerLayout);
        }
        final HashMap<String, TableInfo.Column> _columnsLiveMapFloor = new HashMap<String, TableInfo.Column>(10);
        _columnsLiveMapFloor.put("live_map_floor_id", new TableInfo.Column("live_map_floor_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapFloor.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapFloor.put("live_map_venue_id", new TableInfo.Column("live_map_venue_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapFloor.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapFloor.put("image_zip", new TableInfo.Column("image_zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapFloor.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapFloor.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapFloor.put("image_updated_at", new TableInfo.Column("image_updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapFloor.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapFloor.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveMapFloor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveMapFloor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveMapFloor = new TableInfo("live_map_floor", _columnsLiveMapFloor, _foreignKeysLiveMapFloor, _indicesLiveMapFloor);
        final TableInfo _existingLiveMapFloor = TableInfo.read(_db, "live_map_floor");
        if (! _infoLiveMapFloor.equals(_existingLiveMapFloor)) {
          return new RoomOpenHelper.ValidationResult(false, "live_map_floor(jp.co.calsazo.eventos.db.event.entity.LiveMapFloorEntity).\n"
                  + " Expected:\n" + _infoLiveMapFloor + "\n"
                  + " Found:\n" + _existingLiveMapFloor);
        }
        final HashMap<String, TableInfo.Column> _columnsLiveMapSpot = new HashMap<String, TableInfo.Column>(13);
        _columnsLiveMapSpot.put("live_map_spot_id", new TableInfo.Column("live_map_spot_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapSpot.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapSpot.put("live_map_floor_id", new TableInfo.Column("live_map_floor_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapSpot.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapSpot.put("connection_id", new TableInfo.Column("connection_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapSpot.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapSpot.put("keyword", new TableInfo.Column("keyword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapSpot.put("is_recommend", new TableInfo.Column("is_recommend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapSpot.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapSpot.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapSpot.put("ar_color_spot", new TableInfo.Column("ar_color_spot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapSpot.put("booth_image", new TableInfo.Column("booth_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapSpot.put("pin_setting", new TableInfo.Column("pin_setting", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveMapSpot = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveMapSpot = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveMapSpot = new TableInfo("live_map_spot", _columnsLiveMapSpot, _foreignKeysLiveMapSpot, _indicesLiveMapSpot);
        final TableInfo _existingLiveMapSpot = TableInfo.read(_db, "live_map_spot");
        if (! _infoLiveMapSpot.equals(_existingLiveMapSpot)) {
          return new RoomOpenHelper.ValidationResult(false, "live_map_spot(jp.co.calsazo.eventos.db.event.entity.LiveMapSpotEntity).\n"
                  + " Expected:\n" + _infoLiveMapSpot + "\n"
                  + " Found:\n" + _existingLiveMapSpot);
        }
        final HashMap<String, TableInfo.Column> _columnsLiveMapVenue = new HashMap<String, TableInfo.Column>(14);
        _columnsLiveMapVenue.put("live_map_venue_id", new TableInfo.Column("live_map_venue_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapVenue.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapVenue.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapVenue.put("zoom", new TableInfo.Column("zoom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapVenue.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapVenue.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapVenue.put("rotate", new TableInfo.Column("rotate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapVenue.put("enable_gps_logger_limit", new TableInfo.Column("enable_gps_logger_limit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapVenue.put("gps_logger_limit", new TableInfo.Column("gps_logger_limit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapVenue.put("image_file", new TableInfo.Column("image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapVenue.put("image_width", new TableInfo.Column("image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapVenue.put("image_height", new TableInfo.Column("image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapVenue.put("image_mime", new TableInfo.Column("image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapVenue.put("image_size", new TableInfo.Column("image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveMapVenue = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveMapVenue = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveMapVenue = new TableInfo("live_map_venue", _columnsLiveMapVenue, _foreignKeysLiveMapVenue, _indicesLiveMapVenue);
        final TableInfo _existingLiveMapVenue = TableInfo.read(_db, "live_map_venue");
        if (! _infoLiveMapVenue.equals(_existingLiveMapVenue)) {
          return new RoomOpenHelper.ValidationResult(false, "live_map_venue(jp.co.calsazo.eventos.db.event.entity.LiveMapVenueEntity).\n"
                  + " Expected:\n" + _infoLiveMapVenue + "\n"
                  + " Found:\n" + _existingLiveMapVenue);
        }
        final HashMap<String, TableInfo.Column> _columnsLiveMapWidget = new HashMap<String, TableInfo.Column>(7);
        _columnsLiveMapWidget.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapWidget.put("header_visible", new TableInfo.Column("header_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapWidget.put("image_file", new TableInfo.Column("image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapWidget.put("image_width", new TableInfo.Column("image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapWidget.put("image_height", new TableInfo.Column("image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapWidget.put("image_mime", new TableInfo.Column("image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapWidget.put("image_size", new TableInfo.Column("image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveMapWidget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveMapWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveMapWidget = new TableInfo("live_map_widget", _columnsLiveMapWidget, _foreignKeysLiveMapWidget, _indicesLiveMapWidget);
        final TableInfo _existingLiveMapWidget = TableInfo.read(_db, "live_map_widget");
        if (! _infoLiveMapWidget.equals(_existingLiveMapWidget)) {
          return new RoomOpenHelper.ValidationResult(false, "live_map_widget(jp.co.calsazo.eventos.db.event.entity.LiveMapWidgetEntity).\n"
                  + " Expected:\n" + _infoLiveMapWidget + "\n"
                  + " Found:\n" + _existingLiveMapWidget);
        }
        final HashMap<String, TableInfo.Column> _columnsLiveMapPurpose = new HashMap<String, TableInfo.Column>(9);
        _columnsLiveMapPurpose.put("live_map_purpose_id", new TableInfo.Column("live_map_purpose_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapPurpose.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapPurpose.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapPurpose.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapPurpose.put("image_file", new TableInfo.Column("image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapPurpose.put("image_width", new TableInfo.Column("image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapPurpose.put("image_height", new TableInfo.Column("image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapPurpose.put("image_mime", new TableInfo.Column("image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapPurpose.put("image_size", new TableInfo.Column("image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveMapPurpose = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveMapPurpose = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveMapPurpose = new TableInfo("live_map_purpose", _columnsLiveMapPurpose, _foreignKeysLiveMapPurpose, _indicesLiveMapPurpose);
        final TableInfo _existingLiveMapPurpose = TableInfo.read(_db, "live_map_purpose");
        if (! _infoLiveMapPurpose.equals(_existingLiveMapPurpose)) {
          return new RoomOpenHelper.ValidationResult(false, "live_map_purpose(jp.co.calsazo.eventos.db.event.entity.LiveMapPurposeEntity).\n"
                  + " Expected:\n" + _infoLiveMapPurpose + "\n"
                  + " Found:\n" + _existingLiveMapPurpose);
        }
        final HashMap<String, TableInfo.Column> _columnsLiveMapGuide = new HashMap<String, TableInfo.Column>(12);
        _columnsLiveMapGuide.put("live_map_guide_id", new TableInfo.Column("live_map_guide_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapGuide.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapGuide.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapGuide.put("scale", new TableInfo.Column("scale", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapGuide.put("ar_color_guide", new TableInfo.Column("ar_color_guide", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapGuide.put("pos_x", new TableInfo.Column("pos_x", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapGuide.put("pos_y", new TableInfo.Column("pos_y", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapGuide.put("image_file", new TableInfo.Column("image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapGuide.put("image_width", new TableInfo.Column("image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapGuide.put("image_height", new TableInfo.Column("image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapGuide.put("image_mime", new TableInfo.Column("image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveMapGuide.put("image_size", new TableInfo.Column("image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveMapGuide = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveMapGuide = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveMapGuide = new TableInfo("live_map_guide", _columnsLiveMapGuide, _foreignKeysLiveMapGuide, _indicesLiveMapGuide);
        final TableInfo _existingLiveMapGuide = TableInfo.read(_db, "live_map_guide");
        if (! _infoLiveMapGuide.equals(_existingLiveMapGuide)) {
          return new RoomOpenHelper.ValidationResult(false, "live_map_guide(jp.co.calsazo.eventos.db.event.entity.LiveMapGuideEntity).\n"
                  + " Expected:\n" + _infoLiveMapGuide + "\n"
                  + " Found:\n" + _existingLiveMapGuide);
        }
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
        _indicesProfileShare.add(new TableInfo.Index("index_profile_share_content_id", false, Arrays.asList("content_id"), Arrays.asList("ASC")));
        final TableInfo _infoProfileShare = new TableInfo("profile_share", _columnsProfileShare, _foreignKeysProfileShare, _indicesProfileShare);
        final TableInfo _existingProfileShare = TableInfo.read(_db, "profile_share");
        if (! _infoProfileShare.equals(_existingProfileShare)) {
          return new RoomOpenHelper.ValidationResult(false, "profile_share(jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity).\n"
                  + " Expected:\n" + _infoProfileShare + "\n"
                  + " Found:\n" + _existingProfileShare);
        }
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
        final HashMap<String, TableInfo.Column> _columnsTicketList = new HashMap<String, TableInfo.Column>(6);
        _columnsTicketList.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("my_ticket_title", new TableInfo.Column("my_ticket_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("ticket_large_categories", new TableInfo.Column("ticket_large_categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("checkin_period_visible", new TableInfo.Column("checkin_period_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("show_qr", new TableInfo.Column("show_qr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTicketList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTicketList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTicketList = new TableInfo("ticket_list", _columnsTicketList, _foreignKeysTicketList, _indicesTicketList);
        final TableInfo _existingTicketList = TableInfo.read(_db, "ticket_list");
        if (! _infoTicketList.equals(_existingTicketList)) {
          return new RoomOpenHelper.ValidationResult(false, "ticket_list(jp.co.calsazo.eventos.db.event.entity.TicketListEntity).\n"
                  + " Expected:\n" + _infoTicketList + "\n"
                  + " Found:\n" + _existingTicketList);
        }
        final HashMap<String, TableInfo.Column> _columnsTicketWidget = new HashMap<String, TableInfo.Column>(13);
        _columnsTicketWidget.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketWidget.put("header_visible", new TableInfo.Column("header_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketWidget.put("number_of_display", new TableInfo.Column("number_of_display", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketWidget.put("image_visible", new TableInfo.Column("image_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketWidget.put("price_visible", new TableInfo.Column("price_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketWidget.put("status_visible", new TableInfo.Column("status_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketWidget.put("my_ticket_image_visible", new TableInfo.Column("my_ticket_image_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketWidget.put("my_ticket_price_visible", new TableInfo.Column("my_ticket_price_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketWidget.put("my_ticket_status_visible", new TableInfo.Column("my_ticket_status_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketWidget.put("my_ticket_visible", new TableInfo.Column("my_ticket_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketWidget.put("my_ticket_title_visible", new TableInfo.Column("my_ticket_title_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketWidget.put("sale_ticket_visible", new TableInfo.Column("sale_ticket_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketWidget.put("sale_ticket_title_visible", new TableInfo.Column("sale_ticket_title_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTicketWidget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTicketWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTicketWidget = new TableInfo("ticket_widget", _columnsTicketWidget, _foreignKeysTicketWidget, _indicesTicketWidget);
        final TableInfo _existingTicketWidget = TableInfo.read(_db, "ticket_widget");
        if (! _infoTicketWidget.equals(_existingTicketWidget)) {
          return new RoomOpenHelper.ValidationResult(false, "ticket_widget(jp.co.calsazo.eventos.db.event.entity.TicketWidgetEntity).\n"
                  + " Expected:\n" + _infoTicketWidget + "\n"
                  + " Found:\n" + _existingTicketWidget);
        }
        final HashMap<String, TableInfo.Column> _columnsTicketEntry = new HashMap<String, TableInfo.Column>(3);
        _columnsTicketEntry.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntry.put("discount_code_label", new TableInfo.Column("discount_code_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketEntry.put("local_payment_text", new TableInfo.Column("local_payment_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTicketEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTicketEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTicketEntry = new TableInfo("ticket_entry", _columnsTicketEntry, _foreignKeysTicketEntry, _indicesTicketEntry);
        final TableInfo _existingTicketEntry = TableInfo.read(_db, "ticket_entry");
        if (! _infoTicketEntry.equals(_existingTicketEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "ticket_entry(jp.co.calsazo.eventos.db.event.entity.TicketEntryEntity).\n"
                  + " Expected:\n" + _infoTicketEntry + "\n"
                  + " Found:\n" + _existingTicketEntry);
        }
        final HashMap<String, TableInfo.Column> _columnsTicket = new HashMap<String, TableInfo.Column>(58);
        _columnsTicket.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("ticket_id", new TableInfo.Column("ticket_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("enable_sales_period", new TableInfo.Column("enable_sales_period", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("sales_period_start", new TableInfo.Column("sales_period_start", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("sales_period_end", new TableInfo.Column("sales_period_end", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("enable_release_period", new TableInfo.Column("enable_release_period", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("release_period_start", new TableInfo.Column("release_period_start", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("release_period_end", new TableInfo.Column("release_period_end", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("is_pay", new TableInfo.Column("is_pay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("enable_free_price_text", new TableInfo.Column("enable_free_price_text", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("enable_number_sold", new TableInfo.Column("enable_number_sold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("number_sold", new TableInfo.Column("number_sold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("disable_from_selling_list", new TableInfo.Column("disable_from_selling_list", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("enable_purchasable_number", new TableInfo.Column("enable_purchasable_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("purchasable_number", new TableInfo.Column("purchasable_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("enable_remaining_number", new TableInfo.Column("enable_remaining_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("border_remaining_number", new TableInfo.Column("border_remaining_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("enable_remaining_text", new TableInfo.Column("enable_remaining_text", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("enable_cancel_period", new TableInfo.Column("enable_cancel_period", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("cancel_period_start", new TableInfo.Column("cancel_period_start", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("cancel_period_end", new TableInfo.Column("cancel_period_end", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("cancel_fee", new TableInfo.Column("cancel_fee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("selectable_checkin_date", new TableInfo.Column("selectable_checkin_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("selected_checkin_period_end", new TableInfo.Column("selected_checkin_period_end", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("checkin_period_start", new TableInfo.Column("checkin_period_start", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("checkin_period_end", new TableInfo.Column("checkin_period_end", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("enable_unlimit_checkin", new TableInfo.Column("enable_unlimit_checkin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("enable_checkin_user_form", new TableInfo.Column("enable_checkin_user_form", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("enable_entry_user_form", new TableInfo.Column("enable_entry_user_form", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("remaining_text", new TableInfo.Column("remaining_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("cancel_policy", new TableInfo.Column("cancel_policy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("visible_period", new TableInfo.Column("visible_period", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("visible_start_date", new TableInfo.Column("visible_start_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("visible_end_date", new TableInfo.Column("visible_end_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("remaining", new TableInfo.Column("remaining", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("ticket_type", new TableInfo.Column("ticket_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("select_slot_number", new TableInfo.Column("select_slot_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("enable_secondary_lottery", new TableInfo.Column("enable_secondary_lottery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("enable_multiple_price", new TableInfo.Column("enable_multiple_price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("slot_label_type", new TableInfo.Column("slot_label_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("multiple_prices", new TableInfo.Column("multiple_prices", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("slots", new TableInfo.Column("slots", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("ticket_large_category_id", new TableInfo.Column("ticket_large_category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("my_ticket_description", new TableInfo.Column("my_ticket_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("dynamic_checkin_period", new TableInfo.Column("dynamic_checkin_period", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("checkin_period_days", new TableInfo.Column("checkin_period_days", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("enable_transfer", new TableInfo.Column("enable_transfer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("checkin_method_qr", new TableInfo.Column("checkin_method_qr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("checkin_method_manual", new TableInfo.Column("checkin_method_manual", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("image_file", new TableInfo.Column("image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("image_width", new TableInfo.Column("image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("image_height", new TableInfo.Column("image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("image_mime", new TableInfo.Column("image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicket.put("image_size", new TableInfo.Column("image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTicket = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTicket = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTicket = new TableInfo("ticket", _columnsTicket, _foreignKeysTicket, _indicesTicket);
        final TableInfo _existingTicket = TableInfo.read(_db, "ticket");
        if (! _infoTicket.equals(_existingTicket)) {
          return new RoomOpenHelper.ValidationResult(false, "ticket(jp.co.calsazo.eventos.db.event.entity.TicketEntity).\n"
                  + " Expected:\n" + _infoTicket + "\n"
                  + " Found:\n" + _existingTicket);
        }
        final HashMap<String, TableInfo.Column> _columnsTicketWidgetLargeCategory = new HashMap<String, TableInfo.Column>(5);
        _columnsTicketWidgetLargeCategory.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketWidgetLargeCategory.put("ticket_large_category_id", new TableInfo.Column("ticket_large_category_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketWidgetLargeCategory.put("sales_period_start", new TableInfo.Column("sales_period_start", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketWidgetLargeCategory.put("sales_period_end", new TableInfo.Column("sales_period_end", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketWidgetLargeCategory.put("remaining_status", new TableInfo.Column("remaining_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTicketWidgetLargeCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTicketWidgetLargeCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTicketWidgetLargeCategory = new TableInfo("ticket_widget_large_category", _columnsTicketWidgetLargeCategory, _foreignKeysTicketWidgetLargeCategory, _indicesTicketWidgetLargeCategory);
        final TableInfo _existingTicketWidgetLargeCategory = TableInfo.read(_db, "ticket_widget_large_category");
        if (! _infoTicketWidgetLargeCategory.equals(_existingTicketWidgetLargeCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "ticket_widget_large_category(jp.co.calsazo.eventos.db.event.entity.TicketWidgetLargeCategoryEntity).\n"
                  + " Expected:\n" + _infoTicketWidgetLargeCategory + "\n"
                  + " Found:\n" + _existingTicketWidgetLargeCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsTicketWidgetTicket = new HashMap<String, TableInfo.Column>(2);
        _columnsTicketWidgetTicket.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketWidgetTicket.put("ticket_id", new TableInfo.Column("ticket_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTicketWidgetTicket = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTicketWidgetTicket = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTicketWidgetTicket = new TableInfo("ticket_widget_ticket", _columnsTicketWidgetTicket, _foreignKeysTicketWidgetTicket, _indicesTicketWidgetTicket);
        final TableInfo _existingTicketWidgetTicket = TableInfo.read(_db, "ticket_widget_ticket");
        if (! _infoTicketWidgetTicket.equals(_existingTicketWidgetTicket)) {
          return new RoomOpenHelper.ValidationResult(false, "ticket_widget_ticket(jp.co.calsazo.eventos.db.event.entity.TicketWidgetTicketEntity).\n"
                  + " Expected:\n" + _infoTicketWidgetTicket + "\n"
                  + " Found:\n" + _existingTicketWidgetTicket);
        }
        final HashMap<String, TableInfo.Column> _columnsStampBases = new HashMap<String, TableInfo.Column>(28);
        _columnsStampBases.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampBases.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampBases.put("period_visible", new TableInfo.Column("period_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampBases.put("period_start_date", new TableInfo.Column("period_start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampBases.put("period_end_date", new TableInfo.Column("period_end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampBases.put("stamp_name", new TableInfo.Column("stamp_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampBases.put("qrcode_scan_done_message", new TableInfo.Column("qrcode_scan_done_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampBases.put("qrcode_scan_done_title", new TableInfo.Column("qrcode_scan_done_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampBases.put("stamp_header_title", new TableInfo.Column("stamp_header_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampBases.put("stamp_unit_name", new TableInfo.Column("stamp_unit_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampBases.put("stamp_total_number", new TableInfo.Column("stamp_total_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampBases.put("unauthorized_prevent_visible", new TableInfo.Column("unauthorized_prevent_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampBases.put("unauthorized_prevent_day_limit", new TableInfo.Column("unauthorized_prevent_day_limit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampBases.put("unauthorized_prevent_scan_times_limit", new TableInfo.Column("unauthorized_prevent_scan_times_limit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampBases.put("unauthorized_prevent_time_reset", new TableInfo.Column("unauthorized_prevent_time_reset", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampBases.put("voucher_name", new TableInfo.Column("voucher_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampBases.put("voucher_get_message", new TableInfo.Column("voucher_get_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampBases.put("prize_exchange_confirm_message", new TableInfo.Column("prize_exchange_confirm_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampBases.put("stamp_get_before_imagefile", new TableInfo.Column("stamp_get_before_imagefile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampBases.put("stamp_get_before_imagewidth", new TableInfo.Column("stamp_get_before_imagewidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampBases.put("stamp_get_before_imageheight", new TableInfo.Column("stamp_get_before_imageheight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampBases.put("stamp_get_before_imagemime", new TableInfo.Column("stamp_get_before_imagemime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampBases.put("stamp_get_before_imagesize", new TableInfo.Column("stamp_get_before_imagesize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampBases.put("stamp_get_after_imagefile", new TableInfo.Column("stamp_get_after_imagefile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampBases.put("stamp_get_after_imagewidth", new TableInfo.Column("stamp_get_after_imagewidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampBases.put("stamp_get_after_imageheight", new TableInfo.Column("stamp_get_after_imageheight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampBases.put("stamp_get_after_imagemime", new TableInfo.Column("stamp_get_after_imagemime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampBases.put("stamp_get_after_imagesize", new TableInfo.Column("stamp_get_after_imagesize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStampBases = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStampBases = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStampBases = new TableInfo("stamp_bases", _columnsStampBases, _foreignKeysStampBases, _indicesStampBases);
        final TableInfo _existingStampBases = TableInfo.read(_db, "stamp_bases");
        if (! _infoStampBases.equals(_existingStampBases)) {
          return new RoomOpenHelper.ValidationResult(false, "stamp_bases(jp.co.calsazo.eventos.db.event.entity.StampBaseEntity).\n"
                  + " Expected:\n" + _infoStampBases + "\n"
                  + " Found:\n" + _existingStampBases);
        }
        final HashMap<String, TableInfo.Column> _columnsStampContents = new HashMap<String, TableInfo.Column>(21);
        _columnsStampContents.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampContents.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampContents.put("stamp_id", new TableInfo.Column("stamp_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampContents.put("period_visible", new TableInfo.Column("period_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampContents.put("visible_start_date", new TableInfo.Column("visible_start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampContents.put("visible_end_date", new TableInfo.Column("visible_end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampContents.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampContents.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampContents.put("voucher_need_stamp_number", new TableInfo.Column("voucher_need_stamp_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampContents.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampContents.put("create_at", new TableInfo.Column("create_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampContents.put("update_at", new TableInfo.Column("update_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampContents.put("after_exchanged_description", new TableInfo.Column("after_exchanged_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampContents.put("exchange_dialog_message", new TableInfo.Column("exchange_dialog_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampContents.put("after_exchanged_dialog_message", new TableInfo.Column("after_exchanged_dialog_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampContents.put("exchange_once", new TableInfo.Column("exchange_once", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampContents.put("imagefile", new TableInfo.Column("imagefile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampContents.put("imagewidth", new TableInfo.Column("imagewidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampContents.put("imageheight", new TableInfo.Column("imageheight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampContents.put("imagemime", new TableInfo.Column("imagemime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampContents.put("imagesize", new TableInfo.Column("imagesize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStampContents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStampContents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStampContents = new TableInfo("stamp_contents", _columnsStampContents, _foreignKeysStampContents, _indicesStampContents);
        final TableInfo _existingStampContents = TableInfo.read(_db, "stamp_contents");
        if (! _infoStampContents.equals(_existingStampContents)) {
          return new RoomOpenHelper.ValidationResult(false, "stamp_contents(jp.co.calsazo.eventos.db.event.entity.StampContentsEntity).\n"
                  + " Expected:\n" + _infoStampContents + "\n"
                  + " Found:\n" + _existingStampContents);
        }
        final HashMap<String, TableInfo.Column> _columnsStampWidgets = new HashMap<String, TableInfo.Column>(9);
        _columnsStampWidgets.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampWidgets.put("stamp_image_visible", new TableInfo.Column("stamp_image_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampWidgets.put("stamp_count_visiable", new TableInfo.Column("stamp_count_visiable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampWidgets.put("number_of_display", new TableInfo.Column("number_of_display", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampWidgets.put("name_visiable", new TableInfo.Column("name_visiable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampWidgets.put("end_date_visible", new TableInfo.Column("end_date_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampWidgets.put("description_visible", new TableInfo.Column("description_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampWidgets.put("image_visible", new TableInfo.Column("image_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampWidgets.put("voucher_need_stamp_number_visible", new TableInfo.Column("voucher_need_stamp_number_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStampWidgets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStampWidgets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStampWidgets = new TableInfo("stamp_widgets", _columnsStampWidgets, _foreignKeysStampWidgets, _indicesStampWidgets);
        final TableInfo _existingStampWidgets = TableInfo.read(_db, "stamp_widgets");
        if (! _infoStampWidgets.equals(_existingStampWidgets)) {
          return new RoomOpenHelper.ValidationResult(false, "stamp_widgets(jp.co.calsazo.eventos.db.event.entity.StampWidgetEntity).\n"
                  + " Expected:\n" + _infoStampWidgets + "\n"
                  + " Found:\n" + _existingStampWidgets);
        }
        final HashMap<String, TableInfo.Column> _columnsStampPrizeDetail = new HashMap<String, TableInfo.Column>(6);
        _columnsStampPrizeDetail.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampPrizeDetail.put("name_visiable", new TableInfo.Column("name_visiable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampPrizeDetail.put("end_date_visible", new TableInfo.Column("end_date_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampPrizeDetail.put("description_visible", new TableInfo.Column("description_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampPrizeDetail.put("image_visible", new TableInfo.Column("image_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampPrizeDetail.put("voucher_need_stamp_number_visible", new TableInfo.Column("voucher_need_stamp_number_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStampPrizeDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStampPrizeDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStampPrizeDetail = new TableInfo("stamp_prize_detail", _columnsStampPrizeDetail, _foreignKeysStampPrizeDetail, _indicesStampPrizeDetail);
        final TableInfo _existingStampPrizeDetail = TableInfo.read(_db, "stamp_prize_detail");
        if (! _infoStampPrizeDetail.equals(_existingStampPrizeDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "stamp_prize_detail(jp.co.calsazo.eventos.db.event.entity.StampPrizeDetailEntity).\n"
                  + " Expected:\n" + _infoStampPrizeDetail + "\n"
                  + " Found:\n" + _existingStampPrizeDetail);
        }
        final HashMap<String, TableInfo.Column> _columnsStampLists = new HashMap<String, TableInfo.Column>(6);
        _columnsStampLists.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampLists.put("name_visiable", new TableInfo.Column("name_visiable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampLists.put("end_date_visible", new TableInfo.Column("end_date_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampLists.put("description_visible", new TableInfo.Column("description_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampLists.put("image_visible", new TableInfo.Column("image_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampLists.put("voucher_need_stamp_number_visible", new TableInfo.Column("voucher_need_stamp_number_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStampLists = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStampLists = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStampLists = new TableInfo("stamp_lists", _columnsStampLists, _foreignKeysStampLists, _indicesStampLists);
        final TableInfo _existingStampLists = TableInfo.read(_db, "stamp_lists");
        if (! _infoStampLists.equals(_existingStampLists)) {
          return new RoomOpenHelper.ValidationResult(false, "stamp_lists(jp.co.calsazo.eventos.db.event.entity.StampListEntity).\n"
                  + " Expected:\n" + _infoStampLists + "\n"
                  + " Found:\n" + _existingStampLists);
        }
        final HashMap<String, TableInfo.Column> _columnsSummaryWidgets = new HashMap<String, TableInfo.Column>(2);
        _columnsSummaryWidgets.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaryWidgets.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSummaryWidgets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSummaryWidgets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSummaryWidgets = new TableInfo("summary_widgets", _columnsSummaryWidgets, _foreignKeysSummaryWidgets, _indicesSummaryWidgets);
        final TableInfo _existingSummaryWidgets = TableInfo.read(_db, "summary_widgets");
        if (! _infoSummaryWidgets.equals(_existingSummaryWidgets)) {
          return new RoomOpenHelper.ValidationResult(false, "summary_widgets(jp.co.calsazo.eventos.db.event.entity.SummaryWidgetEntity).\n"
                  + " Expected:\n" + _infoSummaryWidgets + "\n"
                  + " Found:\n" + _existingSummaryWidgets);
        }
        final HashMap<String, TableInfo.Column> _columnsSummaryDetails = new HashMap<String, TableInfo.Column>(2);
        _columnsSummaryDetails.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaryDetails.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSummaryDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSummaryDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSummaryDetails = new TableInfo("summary_details", _columnsSummaryDetails, _foreignKeysSummaryDetails, _indicesSummaryDetails);
        final TableInfo _existingSummaryDetails = TableInfo.read(_db, "summary_details");
        if (! _infoSummaryDetails.equals(_existingSummaryDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "summary_details(jp.co.calsazo.eventos.db.event.entity.SummaryDetailEntity).\n"
                  + " Expected:\n" + _infoSummaryDetails + "\n"
                  + " Found:\n" + _existingSummaryDetails);
        }
        final HashMap<String, TableInfo.Column> _columnsMatchViewerBase = new HashMap<String, TableInfo.Column>(7);
        _columnsMatchViewerBase.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerBase.put("location_enable", new TableInfo.Column("location_enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerBase.put("location_latitude", new TableInfo.Column("location_latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerBase.put("location_longitude", new TableInfo.Column("location_longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerBase.put("location_distance", new TableInfo.Column("location_distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerBase.put("location_contents_streaming", new TableInfo.Column("location_contents_streaming", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerBase.put("location_contents_vod", new TableInfo.Column("location_contents_vod", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatchViewerBase = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMatchViewerBase = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMatchViewerBase = new TableInfo("match_viewer_base", _columnsMatchViewerBase, _foreignKeysMatchViewerBase, _indicesMatchViewerBase);
        final TableInfo _existingMatchViewerBase = TableInfo.read(_db, "match_viewer_base");
        if (! _infoMatchViewerBase.equals(_existingMatchViewerBase)) {
          return new RoomOpenHelper.ValidationResult(false, "match_viewer_base(jp.co.calsazo.eventos.db.event.entity.MatchViewerBaseEntity).\n"
                  + " Expected:\n" + _infoMatchViewerBase + "\n"
                  + " Found:\n" + _existingMatchViewerBase);
        }
        final HashMap<String, TableInfo.Column> _columnsMatchViewerWidget = new HashMap<String, TableInfo.Column>(16);
        _columnsMatchViewerWidget.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerWidget.put("scoreboard_url", new TableInfo.Column("scoreboard_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerWidget.put("player_url", new TableInfo.Column("player_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerWidget.put("banner_image_file", new TableInfo.Column("banner_image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerWidget.put("banner_image_width", new TableInfo.Column("banner_image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerWidget.put("banner_image_height", new TableInfo.Column("banner_image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerWidget.put("banner_image_mime", new TableInfo.Column("banner_image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerWidget.put("banner_image_size", new TableInfo.Column("banner_image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerWidget.put("video_line4", new TableInfo.Column("video_line4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerWidget.put("video_line5", new TableInfo.Column("video_line5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerWidget.put("video_public_period_enable", new TableInfo.Column("video_public_period_enable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerWidget.put("video_public_period_start", new TableInfo.Column("video_public_period_start", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerWidget.put("video_public_period_end", new TableInfo.Column("video_public_period_end", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerWidget.put("video_sora_signaling_url", new TableInfo.Column("video_sora_signaling_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerWidget.put("video_sora_signaling_key", new TableInfo.Column("video_sora_signaling_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerWidget.put("video_sora_channel_id", new TableInfo.Column("video_sora_channel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatchViewerWidget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMatchViewerWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMatchViewerWidget = new TableInfo("match_viewer_widget", _columnsMatchViewerWidget, _foreignKeysMatchViewerWidget, _indicesMatchViewerWidget);
        final TableInfo _existingMatchViewerWidget = TableInfo.read(_db, "match_viewer_widget");
        if (! _infoMatchViewerWidget.equals(_existingMatchViewerWidget)) {
          return new RoomOpenHelper.ValidationResult(false, "match_viewer_widget(jp.co.calsazo.eventos.db.event.entity.MatchViewerWidgetEntity).\n"
                  + " Expected:\n" + _infoMatchViewerWidget + "\n"
                  + " Found:\n" + _existingMatchViewerWidget);
        }
        final HashMap<String, TableInfo.Column> _columnsMatchViewerProgress = new HashMap<String, TableInfo.Column>(2);
        _columnsMatchViewerProgress.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerProgress.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatchViewerProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMatchViewerProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMatchViewerProgress = new TableInfo("match_viewer_progress", _columnsMatchViewerProgress, _foreignKeysMatchViewerProgress, _indicesMatchViewerProgress);
        final TableInfo _existingMatchViewerProgress = TableInfo.read(_db, "match_viewer_progress");
        if (! _infoMatchViewerProgress.equals(_existingMatchViewerProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "match_viewer_progress(jp.co.calsazo.eventos.db.event.entity.MatchViewerProgressEntity).\n"
                  + " Expected:\n" + _infoMatchViewerProgress + "\n"
                  + " Found:\n" + _existingMatchViewerProgress);
        }
        final HashMap<String, TableInfo.Column> _columnsMatchViewerStatistics = new HashMap<String, TableInfo.Column>(2);
        _columnsMatchViewerStatistics.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerStatistics.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatchViewerStatistics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMatchViewerStatistics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMatchViewerStatistics = new TableInfo("match_viewer_statistics", _columnsMatchViewerStatistics, _foreignKeysMatchViewerStatistics, _indicesMatchViewerStatistics);
        final TableInfo _existingMatchViewerStatistics = TableInfo.read(_db, "match_viewer_statistics");
        if (! _infoMatchViewerStatistics.equals(_existingMatchViewerStatistics)) {
          return new RoomOpenHelper.ValidationResult(false, "match_viewer_statistics(jp.co.calsazo.eventos.db.event.entity.MatchViewerStatisticsEntity).\n"
                  + " Expected:\n" + _infoMatchViewerStatistics + "\n"
                  + " Found:\n" + _existingMatchViewerStatistics);
        }
        final HashMap<String, TableInfo.Column> _columnsMatchViewerChant = new HashMap<String, TableInfo.Column>(3);
        _columnsMatchViewerChant.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerChant.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerChant.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatchViewerChant = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMatchViewerChant = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMatchViewerChant = new TableInfo("match_viewer_chant", _columnsMatchViewerChant, _foreignKeysMatchViewerChant, _indicesMatchViewerChant);
        final TableInfo _existingMatchViewerChant = TableInfo.read(_db, "match_viewer_chant");
        if (! _infoMatchViewerChant.equals(_existingMatchViewerChant)) {
          return new RoomOpenHelper.ValidationResult(false, "match_viewer_chant(jp.co.calsazo.eventos.db.event.entity.MatchViewerChantEntity).\n"
                  + " Expected:\n" + _infoMatchViewerChant + "\n"
                  + " Found:\n" + _existingMatchViewerChant);
        }
        final HashMap<String, TableInfo.Column> _columnsMatchViewerContents = new HashMap<String, TableInfo.Column>(28);
        _columnsMatchViewerContents.put("match_viewer_id", new TableInfo.Column("match_viewer_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerContents.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerContents.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerContents.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerContents.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerContents.put("highlight_video_visible_5g", new TableInfo.Column("highlight_video_visible_5g", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerContents.put("highlight_video_url", new TableInfo.Column("highlight_video_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerContents.put("highlight_video_display", new TableInfo.Column("highlight_video_display", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerContents.put("highlight_video_location_restrictions", new TableInfo.Column("highlight_video_location_restrictions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerContents.put("highlight_video_updated_at", new TableInfo.Column("highlight_video_updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerContents.put("replay_video_visible_5g", new TableInfo.Column("replay_video_visible_5g", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerContents.put("replay_video_url", new TableInfo.Column("replay_video_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerContents.put("replay_video_display", new TableInfo.Column("replay_video_display", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerContents.put("replay_video_location_restrictions", new TableInfo.Column("replay_video_location_restrictions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerContents.put("replay_video_updated_at", new TableInfo.Column("replay_video_updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerContents.put("free_play_video_visible_5g", new TableInfo.Column("free_play_video_visible_5g", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerContents.put("free_play_video_url", new TableInfo.Column("free_play_video_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerContents.put("free_play_video_display", new TableInfo.Column("free_play_video_display", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerContents.put("free_play_video_status", new TableInfo.Column("free_play_video_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerContents.put("free_play_video_location_restrictions", new TableInfo.Column("free_play_video_location_restrictions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerContents.put("free_play_video_updated_at", new TableInfo.Column("free_play_video_updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerContents.put("edit_play_video_visible_5g", new TableInfo.Column("edit_play_video_visible_5g", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerContents.put("edit_play_video_url", new TableInfo.Column("edit_play_video_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerContents.put("edit_play_video_display", new TableInfo.Column("edit_play_video_display", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerContents.put("edit_play_video_status", new TableInfo.Column("edit_play_video_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerContents.put("edit_play_video_location_restrictions", new TableInfo.Column("edit_play_video_location_restrictions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerContents.put("edit_play_video_updated_at", new TableInfo.Column("edit_play_video_updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerContents.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatchViewerContents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMatchViewerContents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMatchViewerContents = new TableInfo("match_viewer_contents", _columnsMatchViewerContents, _foreignKeysMatchViewerContents, _indicesMatchViewerContents);
        final TableInfo _existingMatchViewerContents = TableInfo.read(_db, "match_viewer_contents");
        if (! _infoMatchViewerContents.equals(_existingMatchViewerContents)) {
          return new RoomOpenHelper.ValidationResult(false, "match_viewer_contents(jp.co.calsazo.eventos.db.event.entity.MatchViewerContentsEntity).\n"
                  + " Expected:\n" + _infoMatchViewerContents + "\n"
                  + " Found:\n" + _existingMatchViewerContents);
        }
        final HashMap<String, TableInfo.Column> _columnsMatchViewerStreaming = new HashMap<String, TableInfo.Column>(2);
        _columnsMatchViewerStreaming.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerStreaming.put("player_url", new TableInfo.Column("player_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatchViewerStreaming = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMatchViewerStreaming = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMatchViewerStreaming = new TableInfo("match_viewer_streaming", _columnsMatchViewerStreaming, _foreignKeysMatchViewerStreaming, _indicesMatchViewerStreaming);
        final TableInfo _existingMatchViewerStreaming = TableInfo.read(_db, "match_viewer_streaming");
        if (! _infoMatchViewerStreaming.equals(_existingMatchViewerStreaming)) {
          return new RoomOpenHelper.ValidationResult(false, "match_viewer_streaming(jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingEntity).\n"
                  + " Expected:\n" + _infoMatchViewerStreaming + "\n"
                  + " Found:\n" + _existingMatchViewerStreaming);
        }
        final HashMap<String, TableInfo.Column> _columnsMatchViewerStreamingVideo = new HashMap<String, TableInfo.Column>(14);
        _columnsMatchViewerStreamingVideo.put("id", new TableInfo.Column("id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerStreamingVideo.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerStreamingVideo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerStreamingVideo.put("public_period_enable", new TableInfo.Column("public_period_enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerStreamingVideo.put("public_period_start", new TableInfo.Column("public_period_start", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerStreamingVideo.put("public_period_end", new TableInfo.Column("public_period_end", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerStreamingVideo.put("public_status", new TableInfo.Column("public_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerStreamingVideo.put("location_restrictions", new TableInfo.Column("location_restrictions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerStreamingVideo.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerStreamingVideo.put("streaming_visible_5g", new TableInfo.Column("streaming_visible_5g", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerStreamingVideo.put("urls", new TableInfo.Column("urls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerStreamingVideo.put("sora_signaling_url", new TableInfo.Column("sora_signaling_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerStreamingVideo.put("sora_signaling_key", new TableInfo.Column("sora_signaling_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerStreamingVideo.put("sora_channel_id", new TableInfo.Column("sora_channel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatchViewerStreamingVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMatchViewerStreamingVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMatchViewerStreamingVideo = new TableInfo("match_viewer_streaming_video", _columnsMatchViewerStreamingVideo, _foreignKeysMatchViewerStreamingVideo, _indicesMatchViewerStreamingVideo);
        final TableInfo _existingMatchViewerStreamingVideo = TableInfo.read(_db, "match_viewer_streaming_video");
        if (! _infoMatchViewerStreamingVideo.equals(_existingMatchViewerStreamingVideo)) {
          return new RoomOpenHelper.ValidationResult(false, "match_viewer_streaming_video(jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingVideosEntity).\n"
                  + " Expected:\n" + _infoMatchViewerStreamingVideo + "\n"
                  + " Found:\n" + _existingMatchViewerStreamingVideo);
        }
        final HashMap<String, TableInfo.Column> _columnsMatchViewerStreamingQualities = new HashMap<String, TableInfo.Column>(4);
        _columnsMatchViewerStreamingQualities.put("match_viewer_streaming_quality_id", new TableInfo.Column("match_viewer_streaming_quality_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerStreamingQualities.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerStreamingQualities.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchViewerStreamingQualities.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatchViewerStreamingQualities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMatchViewerStreamingQualities = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMatchViewerStreamingQualities = new TableInfo("match_viewer_streaming_qualities", _columnsMatchViewerStreamingQualities, _foreignKeysMatchViewerStreamingQualities, _indicesMatchViewerStreamingQualities);
        final TableInfo _existingMatchViewerStreamingQualities = TableInfo.read(_db, "match_viewer_streaming_qualities");
        if (! _infoMatchViewerStreamingQualities.equals(_existingMatchViewerStreamingQualities)) {
          return new RoomOpenHelper.ValidationResult(false, "match_viewer_streaming_qualities(jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingQualitiesEntity).\n"
                  + " Expected:\n" + _infoMatchViewerStreamingQualities + "\n"
                  + " Found:\n" + _existingMatchViewerStreamingQualities);
        }
        final HashMap<String, TableInfo.Column> _columnsCommentaryContents = new HashMap<String, TableInfo.Column>(15);
        _columnsCommentaryContents.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryContents.put("commentary_id", new TableInfo.Column("commentary_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryContents.put("commentary_key", new TableInfo.Column("commentary_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryContents.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryContents.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryContents.put("auth_required", new TableInfo.Column("auth_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryContents.put("auth_method", new TableInfo.Column("auth_method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryContents.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryContents.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryContents.put("is_visible", new TableInfo.Column("is_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryContents.put("iconfile", new TableInfo.Column("iconfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryContents.put("iconwidth", new TableInfo.Column("iconwidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryContents.put("iconheight", new TableInfo.Column("iconheight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryContents.put("iconmime", new TableInfo.Column("iconmime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryContents.put("iconsize", new TableInfo.Column("iconsize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommentaryContents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommentaryContents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommentaryContents = new TableInfo("commentary_contents", _columnsCommentaryContents, _foreignKeysCommentaryContents, _indicesCommentaryContents);
        final TableInfo _existingCommentaryContents = TableInfo.read(_db, "commentary_contents");
        if (! _infoCommentaryContents.equals(_existingCommentaryContents)) {
          return new RoomOpenHelper.ValidationResult(false, "commentary_contents(jp.co.calsazo.eventos.db.event.entity.CommentaryContentEntity).\n"
                  + " Expected:\n" + _infoCommentaryContents + "\n"
                  + " Found:\n" + _existingCommentaryContents);
        }
        final HashMap<String, TableInfo.Column> _columnsCommentaryBase = new HashMap<String, TableInfo.Column>(12);
        _columnsCommentaryBase.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryBase.put("auth_required_label", new TableInfo.Column("auth_required_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryBase.put("location_enable", new TableInfo.Column("location_enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryBase.put("location_latitude", new TableInfo.Column("location_latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryBase.put("location_longitude", new TableInfo.Column("location_longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryBase.put("location_distance", new TableInfo.Column("location_distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryBase.put("location_content_commentary", new TableInfo.Column("location_content_commentary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryBase.put("location_content_supporters_chat", new TableInfo.Column("location_content_supporters_chat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryBase.put("commentator_screen_title", new TableInfo.Column("commentator_screen_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryBase.put("supporters_chat_screen_title", new TableInfo.Column("supporters_chat_screen_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryBase.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryBase.put("update_at", new TableInfo.Column("update_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommentaryBase = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommentaryBase = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommentaryBase = new TableInfo("commentary_base", _columnsCommentaryBase, _foreignKeysCommentaryBase, _indicesCommentaryBase);
        final TableInfo _existingCommentaryBase = TableInfo.read(_db, "commentary_base");
        if (! _infoCommentaryBase.equals(_existingCommentaryBase)) {
          return new RoomOpenHelper.ValidationResult(false, "commentary_base(jp.co.calsazo.eventos.db.event.entity.CommentaryBaseEntity).\n"
                  + " Expected:\n" + _infoCommentaryBase + "\n"
                  + " Found:\n" + _existingCommentaryBase);
        }
        final HashMap<String, TableInfo.Column> _columnsCommentaryChannelContents = new HashMap<String, TableInfo.Column>(14);
        _columnsCommentaryChannelContents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryChannelContents.put("commentary_channel_id", new TableInfo.Column("commentary_channel_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryChannelContents.put("commentary_id", new TableInfo.Column("commentary_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryChannelContents.put("live_stream_url", new TableInfo.Column("live_stream_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryChannelContents.put("is_visible", new TableInfo.Column("is_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryChannelContents.put("visible_start_date", new TableInfo.Column("visible_start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryChannelContents.put("visible_end_date", new TableInfo.Column("visible_end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryChannelContents.put("broadcast_start_date", new TableInfo.Column("broadcast_start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryChannelContents.put("broadcast_end_date", new TableInfo.Column("broadcast_end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryChannelContents.put("channel_key_draft", new TableInfo.Column("channel_key_draft", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryChannelContents.put("channel_key_release", new TableInfo.Column("channel_key_release", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryChannelContents.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryChannelContents.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryChannelContents.put("is_join_channel", new TableInfo.Column("is_join_channel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommentaryChannelContents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommentaryChannelContents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommentaryChannelContents = new TableInfo("commentary_channel_contents", _columnsCommentaryChannelContents, _foreignKeysCommentaryChannelContents, _indicesCommentaryChannelContents);
        final TableInfo _existingCommentaryChannelContents = TableInfo.read(_db, "commentary_channel_contents");
        if (! _infoCommentaryChannelContents.equals(_existingCommentaryChannelContents)) {
          return new RoomOpenHelper.ValidationResult(false, "commentary_channel_contents(jp.co.calsazo.eventos.db.event.entity.CommentaryChannelContentEntity).\n"
                  + " Expected:\n" + _infoCommentaryChannelContents + "\n"
                  + " Found:\n" + _existingCommentaryChannelContents);
        }
        final HashMap<String, TableInfo.Column> _columnsCommentaryProfiles = new HashMap<String, TableInfo.Column>(7);
        _columnsCommentaryProfiles.put("pk_id", new TableInfo.Column("pk_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryProfiles.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryProfiles.put("commentary_id", new TableInfo.Column("commentary_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryProfiles.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryProfiles.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryProfiles.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentaryProfiles.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommentaryProfiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommentaryProfiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommentaryProfiles = new TableInfo("commentary_profiles", _columnsCommentaryProfiles, _foreignKeysCommentaryProfiles, _indicesCommentaryProfiles);
        final TableInfo _existingCommentaryProfiles = TableInfo.read(_db, "commentary_profiles");
        if (! _infoCommentaryProfiles.equals(_existingCommentaryProfiles)) {
          return new RoomOpenHelper.ValidationResult(false, "commentary_profiles(jp.co.calsazo.eventos.db.event.entity.CommentaryProfileEntity).\n"
                  + " Expected:\n" + _infoCommentaryProfiles + "\n"
                  + " Found:\n" + _existingCommentaryProfiles);
        }
        final HashMap<String, TableInfo.Column> _columnsNgWord = new HashMap<String, TableInfo.Column>(2);
        _columnsNgWord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNgWord.put("word", new TableInfo.Column("word", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNgWord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNgWord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNgWord = new TableInfo("ng_word", _columnsNgWord, _foreignKeysNgWord, _indicesNgWord);
        final TableInfo _existingNgWord = TableInfo.read(_db, "ng_word");
        if (! _infoNgWord.equals(_existingNgWord)) {
          return new RoomOpenHelper.ValidationResult(false, "ng_word(jp.co.calsazo.eventos.db.event.entity.NGWordsEntity).\n"
                  + " Expected:\n" + _infoNgWord + "\n"
                  + " Found:\n" + _existingNgWord);
        }
        final HashMap<String, TableInfo.Column> _columnsDocumentBase = new HashMap<String, TableInfo.Column>(5);
        _columnsDocumentBase.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentBase.put("image_visible", new TableInfo.Column("image_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentBase.put("file_name_visible", new TableInfo.Column("file_name_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentBase.put("description_visible", new TableInfo.Column("description_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentBase.put("period_visible", new TableInfo.Column("period_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentBase = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentBase = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentBase = new TableInfo("document_base", _columnsDocumentBase, _foreignKeysDocumentBase, _indicesDocumentBase);
        final TableInfo _existingDocumentBase = TableInfo.read(_db, "document_base");
        if (! _infoDocumentBase.equals(_existingDocumentBase)) {
          return new RoomOpenHelper.ValidationResult(false, "document_base(jp.co.calsazo.eventos.db.event.entity.DocumentBaseEntity).\n"
                  + " Expected:\n" + _infoDocumentBase + "\n"
                  + " Found:\n" + _existingDocumentBase);
        }
        final HashMap<String, TableInfo.Column> _columnsDocumentContents = new HashMap<String, TableInfo.Column>(21);
        _columnsDocumentContents.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentContents.put("document_id", new TableInfo.Column("document_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentContents.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentContents.put("is_visible", new TableInfo.Column("is_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentContents.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentContents.put("real_file_name", new TableInfo.Column("real_file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentContents.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentContents.put("period_visible", new TableInfo.Column("period_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentContents.put("visible_start_date", new TableInfo.Column("visible_start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentContents.put("visible_end_date", new TableInfo.Column("visible_end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentContents.put("is_pickup", new TableInfo.Column("is_pickup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentContents.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentContents.put("file_type", new TableInfo.Column("file_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentContents.put("file_size", new TableInfo.Column("file_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentContents.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentContents.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentContents.put("imagefile", new TableInfo.Column("imagefile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentContents.put("imagewidth", new TableInfo.Column("imagewidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentContents.put("imageheight", new TableInfo.Column("imageheight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentContents.put("imagemime", new TableInfo.Column("imagemime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentContents.put("imagesize", new TableInfo.Column("imagesize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentContents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentContents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentContents = new TableInfo("document_contents", _columnsDocumentContents, _foreignKeysDocumentContents, _indicesDocumentContents);
        final TableInfo _existingDocumentContents = TableInfo.read(_db, "document_contents");
        if (! _infoDocumentContents.equals(_existingDocumentContents)) {
          return new RoomOpenHelper.ValidationResult(false, "document_contents(jp.co.calsazo.eventos.db.event.entity.DocumentContentsEntity).\n"
                  + " Expected:\n" + _infoDocumentContents + "\n"
                  + " Found:\n" + _existingDocumentContents);
        }
        final HashMap<String, TableInfo.Column> _columnsDocumentWidgets = new HashMap<String, TableInfo.Column>(8);
        _columnsDocumentWidgets.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentWidgets.put("display_type", new TableInfo.Column("display_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentWidgets.put("image_visible", new TableInfo.Column("image_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentWidgets.put("file_name_visible", new TableInfo.Column("file_name_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentWidgets.put("file_size_visible", new TableInfo.Column("file_size_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentWidgets.put("period_visible", new TableInfo.Column("period_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentWidgets.put("filter_type", new TableInfo.Column("filter_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentWidgets.put("number_of_display", new TableInfo.Column("number_of_display", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentWidgets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentWidgets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentWidgets = new TableInfo("document_widgets", _columnsDocumentWidgets, _foreignKeysDocumentWidgets, _indicesDocumentWidgets);
        final TableInfo _existingDocumentWidgets = TableInfo.read(_db, "document_widgets");
        if (! _infoDocumentWidgets.equals(_existingDocumentWidgets)) {
          return new RoomOpenHelper.ValidationResult(false, "document_widgets(jp.co.calsazo.eventos.db.event.entity.DocumentWidgetsEntity).\n"
                  + " Expected:\n" + _infoDocumentWidgets + "\n"
                  + " Found:\n" + _existingDocumentWidgets);
        }
        final HashMap<String, TableInfo.Column> _columnsLiveStreamWidget = new HashMap<String, TableInfo.Column>(10);
        _columnsLiveStreamWidget.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamWidget.put("display_type", new TableInfo.Column("display_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamWidget.put("number_of_display", new TableInfo.Column("number_of_display", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamWidget.put("title_visible", new TableInfo.Column("title_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamWidget.put("image_visible", new TableInfo.Column("image_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamWidget.put("image_file", new TableInfo.Column("image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamWidget.put("image_width", new TableInfo.Column("image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamWidget.put("image_height", new TableInfo.Column("image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamWidget.put("image_mime", new TableInfo.Column("image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamWidget.put("image_size", new TableInfo.Column("image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveStreamWidget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveStreamWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveStreamWidget = new TableInfo("live_stream_widget", _columnsLiveStreamWidget, _foreignKeysLiveStreamWidget, _indicesLiveStreamWidget);
        final TableInfo _existingLiveStreamWidget = TableInfo.read(_db, "live_stream_widget");
        if (! _infoLiveStreamWidget.equals(_existingLiveStreamWidget)) {
          return new RoomOpenHelper.ValidationResult(false, "live_stream_widget(jp.co.calsazo.eventos.db.event.entity.LiveStreamWidgetEntity).\n"
                  + " Expected:\n" + _infoLiveStreamWidget + "\n"
                  + " Found:\n" + _existingLiveStreamWidget);
        }
        final HashMap<String, TableInfo.Column> _columnsLiveStreamList = new HashMap<String, TableInfo.Column>(3);
        _columnsLiveStreamList.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamList.put("title_visible", new TableInfo.Column("title_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamList.put("image_visible", new TableInfo.Column("image_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveStreamList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveStreamList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveStreamList = new TableInfo("live_stream_list", _columnsLiveStreamList, _foreignKeysLiveStreamList, _indicesLiveStreamList);
        final TableInfo _existingLiveStreamList = TableInfo.read(_db, "live_stream_list");
        if (! _infoLiveStreamList.equals(_existingLiveStreamList)) {
          return new RoomOpenHelper.ValidationResult(false, "live_stream_list(jp.co.calsazo.eventos.db.event.entity.LiveStreamListEntity).\n"
                  + " Expected:\n" + _infoLiveStreamList + "\n"
                  + " Found:\n" + _existingLiveStreamList);
        }
        final HashMap<String, TableInfo.Column> _columnsLiveStreamDetails = new HashMap<String, TableInfo.Column>(2);
        _columnsLiveStreamDetails.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamDetails.put("firebase_key", new TableInfo.Column("firebase_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveStreamDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveStreamDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveStreamDetails = new TableInfo("live_stream_details", _columnsLiveStreamDetails, _foreignKeysLiveStreamDetails, _indicesLiveStreamDetails);
        final TableInfo _existingLiveStreamDetails = TableInfo.read(_db, "live_stream_details");
        if (! _infoLiveStreamDetails.equals(_existingLiveStreamDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "live_stream_details(jp.co.calsazo.eventos.db.event.entity.LiveStreamDetailsEntity).\n"
                  + " Expected:\n" + _infoLiveStreamDetails + "\n"
                  + " Found:\n" + _existingLiveStreamDetails);
        }
        final HashMap<String, TableInfo.Column> _columnsLiveStreamContents = new HashMap<String, TableInfo.Column>(28);
        _columnsLiveStreamContents.put("live_stream_id", new TableInfo.Column("live_stream_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamContents.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamContents.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamContents.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamContents.put("visible_period", new TableInfo.Column("visible_period", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamContents.put("visible_start_date", new TableInfo.Column("visible_start_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamContents.put("visible_end_date", new TableInfo.Column("visible_end_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamContents.put("is_commentable", new TableInfo.Column("is_commentable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamContents.put("output_html", new TableInfo.Column("output_html", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamContents.put("is_viewers", new TableInfo.Column("is_viewers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamContents.put("delivery_date_enabled", new TableInfo.Column("delivery_date_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamContents.put("delivery_start_date", new TableInfo.Column("delivery_start_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamContents.put("delivery_end_date", new TableInfo.Column("delivery_end_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamContents.put("image_file", new TableInfo.Column("image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamContents.put("image_width", new TableInfo.Column("image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamContents.put("image_height", new TableInfo.Column("image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamContents.put("image_mime", new TableInfo.Column("image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamContents.put("image_size", new TableInfo.Column("image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamContents.put("before_image_file", new TableInfo.Column("before_image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamContents.put("before_image_width", new TableInfo.Column("before_image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamContents.put("before_image_height", new TableInfo.Column("before_image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamContents.put("before_image_mime", new TableInfo.Column("before_image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamContents.put("before_image_size", new TableInfo.Column("before_image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamContents.put("after_image_file", new TableInfo.Column("after_image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamContents.put("after_image_width", new TableInfo.Column("after_image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamContents.put("after_image_height", new TableInfo.Column("after_image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamContents.put("after_image_mime", new TableInfo.Column("after_image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamContents.put("after_image_size", new TableInfo.Column("after_image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveStreamContents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveStreamContents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveStreamContents = new TableInfo("live_stream_contents", _columnsLiveStreamContents, _foreignKeysLiveStreamContents, _indicesLiveStreamContents);
        final TableInfo _existingLiveStreamContents = TableInfo.read(_db, "live_stream_contents");
        if (! _infoLiveStreamContents.equals(_existingLiveStreamContents)) {
          return new RoomOpenHelper.ValidationResult(false, "live_stream_contents(jp.co.calsazo.eventos.db.event.entity.LiveStreamContentsEntity).\n"
                  + " Expected:\n" + _infoLiveStreamContents + "\n"
                  + " Found:\n" + _existingLiveStreamContents);
        }
        final HashMap<String, TableInfo.Column> _columnsLiveStreamVideoHtml = new HashMap<String, TableInfo.Column>(2);
        _columnsLiveStreamVideoHtml.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveStreamVideoHtml.put("video_html", new TableInfo.Column("video_html", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveStreamVideoHtml = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveStreamVideoHtml = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveStreamVideoHtml = new TableInfo("live_stream_video_html", _columnsLiveStreamVideoHtml, _foreignKeysLiveStreamVideoHtml, _indicesLiveStreamVideoHtml);
        final TableInfo _existingLiveStreamVideoHtml = TableInfo.read(_db, "live_stream_video_html");
        if (! _infoLiveStreamVideoHtml.equals(_existingLiveStreamVideoHtml)) {
          return new RoomOpenHelper.ValidationResult(false, "live_stream_video_html(jp.co.calsazo.eventos.db.event.entity.LiveStreamVideoHtmlEntity).\n"
                  + " Expected:\n" + _infoLiveStreamVideoHtml + "\n"
                  + " Found:\n" + _existingLiveStreamVideoHtml);
        }
        final HashMap<String, TableInfo.Column> _columnsTicketLimited = new HashMap<String, TableInfo.Column>(3);
        _columnsTicketLimited.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketLimited.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketLimited.put("contents", new TableInfo.Column("contents", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTicketLimited = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTicketLimited = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTicketLimited = new TableInfo("ticket_limited", _columnsTicketLimited, _foreignKeysTicketLimited, _indicesTicketLimited);
        final TableInfo _existingTicketLimited = TableInfo.read(_db, "ticket_limited");
        if (! _infoTicketLimited.equals(_existingTicketLimited)) {
          return new RoomOpenHelper.ValidationResult(false, "ticket_limited(jp.co.calsazo.eventos.db.event.entity.TicketLimitedEntity).\n"
                  + " Expected:\n" + _infoTicketLimited + "\n"
                  + " Found:\n" + _existingTicketLimited);
        }
        final HashMap<String, TableInfo.Column> _columnsBoothDetail = new HashMap<String, TableInfo.Column>(6);
        _columnsBoothDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothDetail.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothDetail.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothDetail.put("is_enabled", new TableInfo.Column("is_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothDetail.put("button_title", new TableInfo.Column("button_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothDetail.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBoothDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBoothDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBoothDetail = new TableInfo("booth_detail", _columnsBoothDetail, _foreignKeysBoothDetail, _indicesBoothDetail);
        final TableInfo _existingBoothDetail = TableInfo.read(_db, "booth_detail");
        if (! _infoBoothDetail.equals(_existingBoothDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "booth_detail(jp.co.calsazo.eventos.db.event.entity.BoothDetailEntity).\n"
                  + " Expected:\n" + _infoBoothDetail + "\n"
                  + " Found:\n" + _existingBoothDetail);
        }
        final HashMap<String, TableInfo.Column> _columnsBoothOption = new HashMap<String, TableInfo.Column>(2);
        _columnsBoothOption.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothOption.put("use_booth_category", new TableInfo.Column("use_booth_category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBoothOption = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBoothOption = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBoothOption = new TableInfo("booth_option", _columnsBoothOption, _foreignKeysBoothOption, _indicesBoothOption);
        final TableInfo _existingBoothOption = TableInfo.read(_db, "booth_option");
        if (! _infoBoothOption.equals(_existingBoothOption)) {
          return new RoomOpenHelper.ValidationResult(false, "booth_option(jp.co.calsazo.eventos.db.event.entity.BoothOptionEntity).\n"
                  + " Expected:\n" + _infoBoothOption + "\n"
                  + " Found:\n" + _existingBoothOption);
        }
        final HashMap<String, TableInfo.Column> _columnsBoothCategory = new HashMap<String, TableInfo.Column>(5);
        _columnsBoothCategory.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothCategory.put("parent_booth_category_id", new TableInfo.Column("parent_booth_category_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothCategory.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothCategory.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBoothCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBoothCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBoothCategory = new TableInfo("booth_category", _columnsBoothCategory, _foreignKeysBoothCategory, _indicesBoothCategory);
        final TableInfo _existingBoothCategory = TableInfo.read(_db, "booth_category");
        if (! _infoBoothCategory.equals(_existingBoothCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "booth_category(jp.co.calsazo.eventos.db.event.entity.BoothCategoryEntity).\n"
                  + " Expected:\n" + _infoBoothCategory + "\n"
                  + " Found:\n" + _existingBoothCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsBoothCategoryRef = new HashMap<String, TableInfo.Column>(4);
        _columnsBoothCategoryRef.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothCategoryRef.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothCategoryRef.put("booth_id", new TableInfo.Column("booth_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothCategoryRef.put("booth_category_id", new TableInfo.Column("booth_category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBoothCategoryRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBoothCategoryRef = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBoothCategoryRef = new TableInfo("booth_category_ref", _columnsBoothCategoryRef, _foreignKeysBoothCategoryRef, _indicesBoothCategoryRef);
        final TableInfo _existingBoothCategoryRef = TableInfo.read(_db, "booth_category_ref");
        if (! _infoBoothCategoryRef.equals(_existingBoothCategoryRef)) {
          return new RoomOpenHelper.ValidationResult(false, "booth_category_ref(jp.co.calsazo.eventos.db.event.entity.BoothCategoryRefEntity).\n"
                  + " Expected:\n" + _infoBoothCategoryRef + "\n"
                  + " Found:\n" + _existingBoothCategoryRef);
        }
        final HashMap<String, TableInfo.Column> _columnsBadge = new HashMap<String, TableInfo.Column>(6);
        _columnsBadge.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadge.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadge.put("enable_user_print", new TableInfo.Column("enable_user_print", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadge.put("required_ticket_id", new TableInfo.Column("required_ticket_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadge.put("is_show_ticket_name", new TableInfo.Column("is_show_ticket_name", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadge.put("ticket_alert_message", new TableInfo.Column("ticket_alert_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBadge = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBadge = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBadge = new TableInfo("badge", _columnsBadge, _foreignKeysBadge, _indicesBadge);
        final TableInfo _existingBadge = TableInfo.read(_db, "badge");
        if (! _infoBadge.equals(_existingBadge)) {
          return new RoomOpenHelper.ValidationResult(false, "badge(jp.co.calsazo.eventos.db.event.entity.BadgeEntity).\n"
                  + " Expected:\n" + _infoBadge + "\n"
                  + " Found:\n" + _existingBadge);
        }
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
        final HashMap<String, TableInfo.Column> _columnsBoothItem = new HashMap<String, TableInfo.Column>(81);
        _columnsBoothItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("booth_id", new TableInfo.Column("booth_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("adoption", new TableInfo.Column("adoption", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("priority", new TableInfo.Column("priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("phonetic", new TableInfo.Column("phonetic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("ids", new TableInfo.Column("ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("visible_start_date", new TableInfo.Column("visible_start_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("visible_end_date", new TableInfo.Column("visible_end_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("visible_period", new TableInfo.Column("visible_period", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("words", new TableInfo.Column("words", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("texts", new TableInfo.Column("texts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("live_enable", new TableInfo.Column("live_enable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("live_show_icon", new TableInfo.Column("live_show_icon", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("live_show_viewer_count", new TableInfo.Column("live_show_viewer_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("live_start_date", new TableInfo.Column("live_start_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("live_end_date", new TableInfo.Column("live_end_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("movie_original_duration", new TableInfo.Column("movie_original_duration", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("movie_original_file_name", new TableInfo.Column("movie_original_file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("movie_original_file_size", new TableInfo.Column("movie_original_file_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("relational_booth_ids", new TableInfo.Column("relational_booth_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("reward", new TableInfo.Column("reward", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("questionnaire_layout", new TableInfo.Column("questionnaire_layout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("media_download_layout", new TableInfo.Column("media_download_layout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("image_file", new TableInfo.Column("image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("image_width", new TableInfo.Column("image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("image_height", new TableInfo.Column("image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("image_mime", new TableInfo.Column("image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("image_size", new TableInfo.Column("image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("live_before_image_file", new TableInfo.Column("live_before_image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("live_before_image_width", new TableInfo.Column("live_before_image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("live_before_image_height", new TableInfo.Column("live_before_image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("live_before_image_mime", new TableInfo.Column("live_before_image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("live_before_image_size", new TableInfo.Column("live_before_image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("live_after_image_file", new TableInfo.Column("live_after_image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("live_after_image_width", new TableInfo.Column("live_after_image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("live_after_image_height", new TableInfo.Column("live_after_image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("live_after_image_mime", new TableInfo.Column("live_after_image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("live_after_image_size", new TableInfo.Column("live_after_image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("thumbnail_imagefile", new TableInfo.Column("thumbnail_imagefile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("thumbnail_imagewidth", new TableInfo.Column("thumbnail_imagewidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("thumbnail_imageheight", new TableInfo.Column("thumbnail_imageheight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("thumbnail_imagemime", new TableInfo.Column("thumbnail_imagemime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("thumbnail_imagesize", new TableInfo.Column("thumbnail_imagesize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("layout_setting_label", new TableInfo.Column("layout_setting_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("layout_setting_enable", new TableInfo.Column("layout_setting_enable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("layout_setting_is_label", new TableInfo.Column("layout_setting_is_label", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("layout_setting_detail_visible", new TableInfo.Column("layout_setting_detail_visible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("layout_setting_multiple", new TableInfo.Column("layout_setting_multiple", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("layout_setting_external", new TableInfo.Column("layout_setting_external", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("base_once", new TableInfo.Column("base_once", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("base_title", new TableInfo.Column("base_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("base_end_text", new TableInfo.Column("base_end_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("base_description", new TableInfo.Column("base_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("base_visible_end_date", new TableInfo.Column("base_visible_end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("base_visible_start_date", new TableInfo.Column("base_visible_start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("base_enable_visible_period", new TableInfo.Column("base_enable_visible_period", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("base_over_visible_period_message", new TableInfo.Column("base_over_visible_period_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("base_number_type", new TableInfo.Column("base_number_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("base_enable_end_banner", new TableInfo.Column("base_enable_end_banner", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("base_push", new TableInfo.Column("base_push", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("base_push_message", new TableInfo.Column("base_push_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("base_push_second", new TableInfo.Column("base_push_second", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("base_end_image_file", new TableInfo.Column("base_end_image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("base_end_image_width", new TableInfo.Column("base_end_image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("base_end_image_height", new TableInfo.Column("base_end_image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("base_end_image_mime", new TableInfo.Column("base_end_image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("base_end_image_size", new TableInfo.Column("base_end_image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("base_top_image_file", new TableInfo.Column("base_top_image_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("base_top_image_width", new TableInfo.Column("base_top_image_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("base_top_image_height", new TableInfo.Column("base_top_image_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("base_top_image_mime", new TableInfo.Column("base_top_image_mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoothItem.put("base_top_image_size", new TableInfo.Column("base_top_image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBoothItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBoothItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBoothItem = new TableInfo("booth_item", _columnsBoothItem, _foreignKeysBoothItem, _indicesBoothItem);
        final TableInfo _existingBoothItem = TableInfo.read(_db, "booth_item");
        if (! _infoBoothItem.equals(_existingBoothItem)) {
          return new RoomOpenHelper.ValidationResult(false, "booth_item(jp.co.calsazo.eventos.db.event.entity.BoothItemEntity).\n"
                  + " Expected:\n" + _infoBoothItem + "\n"
                  + " Found:\n" + _existingBoothItem);
        }
        final HashMap<String, TableInfo.Column> _columnsTicketExclusiveSetting = new HashMap<String, TableInfo.Column>(3);
        _columnsTicketExclusiveSetting.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketExclusiveSetting.put("purchasable_count", new TableInfo.Column("purchasable_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketExclusiveSetting.put("tickets", new TableInfo.Column("tickets", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTicketExclusiveSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTicketExclusiveSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTicketExclusiveSetting = new TableInfo("ticket_exclusive_setting", _columnsTicketExclusiveSetting, _foreignKeysTicketExclusiveSetting, _indicesTicketExclusiveSetting);
        final TableInfo _existingTicketExclusiveSetting = TableInfo.read(_db, "ticket_exclusive_setting");
        if (! _infoTicketExclusiveSetting.equals(_existingTicketExclusiveSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "ticket_exclusive_setting(jp.co.calsazo.eventos.db.event.entity.TicketExclusiveSettingEntity).\n"
                  + " Expected:\n" + _infoTicketExclusiveSetting + "\n"
                  + " Found:\n" + _existingTicketExclusiveSetting);
        }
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
        final HashMap<String, TableInfo.Column> _columnsAreaPushBase = new HashMap<String, TableInfo.Column>(2);
        _columnsAreaPushBase.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaPushBase.put("permission_prompt", new TableInfo.Column("permission_prompt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAreaPushBase = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAreaPushBase = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAreaPushBase = new TableInfo("area_push_base", _columnsAreaPushBase, _foreignKeysAreaPushBase, _indicesAreaPushBase);
        final TableInfo _existingAreaPushBase = TableInfo.read(_db, "area_push_base");
        if (! _infoAreaPushBase.equals(_existingAreaPushBase)) {
          return new RoomOpenHelper.ValidationResult(false, "area_push_base(jp.co.calsazo.eventos.db.event.entity.AreaPushBaseEntity).\n"
                  + " Expected:\n" + _infoAreaPushBase + "\n"
                  + " Found:\n" + _existingAreaPushBase);
        }
        final HashMap<String, TableInfo.Column> _columnsAreaPushes = new HashMap<String, TableInfo.Column>(11);
        _columnsAreaPushes.put("area_push_id", new TableInfo.Column("area_push_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaPushes.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaPushes.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaPushes.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaPushes.put("enable_notification_datetime", new TableInfo.Column("enable_notification_datetime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaPushes.put("notification_range", new TableInfo.Column("notification_range", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaPushes.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaPushes.put("notification_message", new TableInfo.Column("notification_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaPushes.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaPushes.put("notification_start_time", new TableInfo.Column("notification_start_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaPushes.put("notification_end_time", new TableInfo.Column("notification_end_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAreaPushes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAreaPushes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAreaPushes = new TableInfo("area_pushes", _columnsAreaPushes, _foreignKeysAreaPushes, _indicesAreaPushes);
        final TableInfo _existingAreaPushes = TableInfo.read(_db, "area_pushes");
        if (! _infoAreaPushes.equals(_existingAreaPushes)) {
          return new RoomOpenHelper.ValidationResult(false, "area_pushes(jp.co.calsazo.eventos.db.event.entity.AreaPushEntity).\n"
                  + " Expected:\n" + _infoAreaPushes + "\n"
                  + " Found:\n" + _existingAreaPushes);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ea86d87335f310b8added31e3f8a0a07", "6011b6c97872e5c67b7137bc8d0b19e4");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers of queries are notified only for the table names listed here. This list must hold
    // the same tables that clearAllTables empties; a table added to one and not the other leaves
    // stale observers or stale rows. Both maps are empty, so no table is redirected through a
    // shadow table and no view is tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "content_updated_at","events","contents_info","tab","menu_list","menu_child_list","digest","images","booth_base","booth_search","booth_contents","schedule_base","schedule_search","schedule_booth_relations","schedule_contents","link","sns","tweet_marquee","questionnaire","advertise","general_web","division","division_ref","category","category_ref","place","theme_color","staff_announcement","coupon","map_link_base","map_link_contents","favorite_contents","content_modules","numbered_ticket","appvisor_push_cooperation","galdelia_cooperation","report_rss","force_update","passcode","information","information_base","information_widget","web_link","web_link_base","web_link_widget","united_web_link","united_web_link_base","united_web_link_widget","web_page","web_page_widget","chat_data_source","booth_widget","schedule_widget","booth_widget_category","schedule_widget_category","sns_widget","questionnaire_widget","coupon_widget","live_map_base","live_map_drawer_layout","live_map_floor","live_map_spot","live_map_venue","live_map_widget","live_map_purpose","live_map_guide","profile_share","login","terms","ticket_list","ticket_widget","ticket_entry","ticket","ticket_widget_large_category","ticket_widget_ticket","stamp_bases","stamp_contents","stamp_widgets","stamp_prize_detail","stamp_lists","summary_widgets","summary_details","match_viewer_base","match_viewer_widget","match_viewer_progress","match_viewer_statistics","match_viewer_chant","match_viewer_contents","match_viewer_streaming","match_viewer_streaming_video","match_viewer_streaming_qualities","commentary_contents","commentary_base","commentary_channel_contents","commentary_profiles","ng_word","document_base","document_contents","document_widgets","live_stream_widget","live_stream_list","live_stream_details","live_stream_contents","live_stream_video_html","ticket_limited","booth_detail","booth_option","booth_category","booth_category_ref","badge","mypage","share_account_setting","booth_item","ticket_exclusive_setting","own_domain","client_settings","area_push_base","area_pushes");
  }

  /**
   * Empties every table and then shrinks the file on disk. It must be called off the main thread.
   */
  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread, unless main-thread queries were allowed on
    // the builder. Wiping this many tables is too slow for the UI thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through the database object rather than _db so Room's invalidation tracker sees the
      // transaction and notifies observers once it ends.
      super.beginTransaction();
      // DELETE without WHERE removes every row but keeps each table and its schema. The whole list
      // runs in one transaction, so readers never see a half-cleared state.
      _db.execSQL("DELETE FROM `content_updated_at`");
      _db.execSQL("DELETE FROM `events`");
      _db.execSQL("DELETE FROM `contents_info`");
      _db.execSQL("DELETE FROM `tab`");
      _db.execSQL("DELETE FROM `menu_list`");
      _db.execSQL("DELETE FROM `menu_child_list`");
      _db.execSQL("DELETE FROM `digest`");
      _db.execSQL("DELETE FROM `images`");
      _db.execSQL("DELETE FROM `booth_base`");
      _db.execSQL("DELETE FROM `booth_search`");
      _db.execSQL("DELETE FROM `booth_contents`");
      _db.execSQL("DELETE FROM `schedule_base`");
      _db.execSQL("DELETE FROM `schedule_search`");
      _db.execSQL("DELETE FROM `schedule_booth_relations`");
      _db.execSQL("DELETE FROM `schedule_contents`");
      _db.execSQL("DELETE FROM `link`");
      _db.execSQL("DELETE FROM `sns`");
      _db.execSQL("DELETE FROM `tweet_marquee`");
      _db.execSQL("DELETE FROM `questionnaire`");
      _db.execSQL("DELETE FROM `advertise`");
      _db.execSQL("DELETE FROM `general_web`");
      _db.execSQL("DELETE FROM `division`");
      _db.execSQL("DELETE FROM `division_ref`");
      _db.execSQL("DELETE FROM `category`");
      _db.execSQL("DELETE FROM `category_ref`");
      _db.execSQL("DELETE FROM `place`");
      _db.execSQL("DELETE FROM `theme_color`");
      _db.execSQL("DELETE FROM `staff_announcement`");
      _db.execSQL("DELETE FROM `coupon`");
      _db.execSQL("DELETE FROM `map_link_base`");
      _db.execSQL("DELETE FROM `map_link_contents`");
      _db.execSQL("DELETE FROM `favorite_contents`");
      _db.execSQL("DELETE FROM `content_modules`");
      _db.execSQL("DELETE FROM `numbered_ticket`");
      _db.execSQL("DELETE FROM `appvisor_push_cooperation`");
      _db.execSQL("DELETE FROM `galdelia_cooperation`");
      _db.execSQL("DELETE FROM `report_rss`");
      _db.execSQL("DELETE FROM `force_update`");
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
      _db.execSQL("DELETE FROM `web_page`");
      _db.execSQL("DELETE FROM `web_page_widget`");
      _db.execSQL("DELETE FROM `chat_data_source`");
      _db.execSQL("DELETE FROM `booth_widget`");
      _db.execSQL("DELETE FROM `schedule_widget`");
      _db.execSQL("DELETE FROM `booth_widget_category`");
      _db.execSQL("DELETE FROM `schedule_widget_category`");
      _db.execSQL("DELETE FROM `sns_widget`");
      _db.execSQL("DELETE FROM `questionnaire_widget`");
      _db.execSQL("DELETE FROM `coupon_widget`");
      _db.execSQL("DELETE FROM `live_map_base`");
      _db.execSQL("DELETE FROM `live_map_drawer_layout`");
      _db.execSQL("DELETE FROM `live_map_floor`");
      _db.execSQL("DELETE FROM `live_map_spot`");
      _db.execSQL("DELETE FROM `live_map_venue`");
      _db.execSQL("DELETE FROM `live_map_widget`");
      _db.execSQL("DELETE FROM `live_map_purpose`");
      _db.execSQL("DELETE FROM `live_map_guide`");
      _db.execSQL("DELETE FROM `profile_share`");
      _db.execSQL("DELETE FROM `login`");
      _db.execSQL("DELETE FROM `terms`");
      _db.execSQL("DELETE FROM `ticket_list`");
      _db.execSQL("DELETE FROM `ticket_widget`");
      _db.execSQL("DELETE FROM `ticket_entry`");
      _db.execSQL("DELETE FROM `ticket`");
      _db.execSQL("DELETE FROM `ticket_widget_large_category`");
      _db.execSQL("DELETE FROM `ticket_widget_ticket`");
      _db.execSQL("DELETE FROM `stamp_bases`");
      _db.execSQL("DELETE FROM `stamp_contents`");
      _db.execSQL("DELETE FROM `stamp_widgets`");
      _db.execSQL("DELETE FROM `stamp_prize_detail`");
      _db.execSQL("DELETE FROM `stamp_lists`");
      _db.execSQL("DELETE FROM `summary_widgets`");
      _db.execSQL("DELETE FROM `summary_details`");
      _db.execSQL("DELETE FROM `match_viewer_base`");
      _db.execSQL("DELETE FROM `match_viewer_widget`");
      _db.execSQL("DELETE FROM `match_viewer_progress`");
      _db.execSQL("DELETE FROM `match_viewer_statistics`");
      _db.execSQL("DELETE FROM `match_viewer_chant`");
      _db.execSQL("DELETE FROM `match_viewer_contents`");
      _db.execSQL("DELETE FROM `match_viewer_streaming`");
      _db.execSQL("DELETE FROM `match_viewer_streaming_video`");
      _db.execSQL("DELETE FROM `match_viewer_streaming_qualities`");
      _db.execSQL("DELETE FROM `commentary_contents`");
      _db.execSQL("DELETE FROM `commentary_base`");
      _db.execSQL("DELETE FROM `commentary_channel_contents`");
      _db.execSQL("DELETE FROM `commentary_profiles`");
      _db.execSQL("DELETE FROM `ng_word`");
      _db.execSQL("DELETE FROM `document_base`");
      _db.execSQL("DELETE FROM `document_contents`");
      _db.execSQL("DELETE FROM `document_widgets`");
      _db.execSQL("DELETE FROM `live_stream_widget`");
      _db.execSQL("DELETE FROM `live_stream_list`");
      _db.execSQL("DELETE FROM `live_stream_details`");
      _db.execSQL("DELETE FROM `live_stream_contents`");
      _db.execSQL("DELETE FROM `live_stream_video_html`");
      _db.execSQL("DELETE FROM `ticket_limited`");
      _db.execSQL("DELETE FROM `booth_detail`");
      _db.execSQL("DELETE FROM `booth_option`");
      _db.execSQL("DELETE FROM `booth_category`");
      _db.execSQL("DELETE FROM `booth_category_ref`");
      _db.execSQL("DELETE FROM `badge`");
      _db.execSQL("DELETE FROM `mypage`");
      _db.execSQL("DELETE FROM `share_account_setting`");
      _db.execSQL("DELETE FROM `booth_item`");
      _db.execSQL("DELETE FROM `ticket_exclusive_setting`");
      _db.execSQL("DELETE FROM `own_domain`");
      _db.execSQL("DELETE FROM `client_settings`");
      _db.execSQL("DELETE FROM `area_push_base`");
      _db.execSQL("DELETE FROM `area_pushes`");
      super.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is always closed. If any DELETE throws,
      // setTransactionSuccessful is never reached and every table rolls back, so a clear is all or
      // nothing.
      super.endTransaction();
      // Runs only after endTransaction so the deletes are committed first. A FULL checkpoint
      // copies the write-ahead log back into the main file. The returned cursor is closed at once
      // because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction. If a caller already holds an outer transaction,
      // endTransaction above only closes the inner level, so the file is not compacted in that
      // case.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Builds the map from each DAO interface to the type converters it requires.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A fresh HashMap is built on every call and handed back as is, so each caller gets its own
    // mutable map and changing it has no effect on later calls. HashMap keeps no insertion order,
    // so the order of the put calls below has no meaning and entries may be moved without changing
    // the result.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keys are DAO interface classes, not implementation classes, so a lookup must use the
    // interface, for example ContentUpdatedAtDao.class. Each interface must appear once: put
    // replaces any earlier value for the same key, so a repeated interface would silently keep
    // only the last list.
    _typeConvertersMap.put(ContentUpdatedAtDao.class, ContentUpdatedAtDao_ContentsDatabase_Impl.getRequiredConverters());
    // Interfaces from the event dao package pair with a class named after the interface plus
    // _Impl. Interfaces from the base dao package, like the one above, pair with the interface
    // name plus _ContentsDatabase_Impl. A new entry must use the class that matches its
    // interface's package, as listed in the imports.
    _typeConvertersMap.put(EventDao.class, EventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContentsInfoDao.class, ContentsInfoDao_ContentsDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(TabDao.class, TabDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MenuDao.class, MenuDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DigestDao.class, DigestDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ImageDao.class, ImageDao_ContentsDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(BoothDao.class, BoothDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScheduleDao.class, ScheduleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LinkDao.class, LinkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SnsDao.class, SnsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TweetMarqueeDao.class, TweetMarqueeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionnaireDao.class, QuestionnaireDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdvertiseDao.class, AdvertiseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GeneralWebDao.class, GeneralWebDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DivisionDao.class, DivisionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlaceDao.class, PlaceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThemeColorDao.class, ThemeColorDao_ContentsDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(StaffAnnouncementDao.class, StaffAnnouncementDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CouponDao.class, CouponDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MapLinkDao.class, MapLinkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteContentsDao.class, FavoriteContentsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContentModulesDao.class, ContentModulesDao_ContentsDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(NumberedTicketDao.class, NumberedTicketDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppvisorPushDao.class, AppvisorPushDao_ContentsDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(GaldeliaDao.class, GaldeliaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReportRssDao.class, ReportRssDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ForceUpdateDao.class, ForceUpdateDao_ContentsDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(PasscodeDao.class, PasscodeDao_ContentsDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(InformationDao.class, InformationDao_ContentsDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(InformationBaseDao.class, InformationBaseDao_ContentsDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(InformationWidgetDao.class, InformationWidgetDao_ContentsDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(WebLinkDao.class, WebLinkDao_ContentsDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(WebLinkBaseDao.class, WebLinkBaseDao_ContentsDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(WebLinkWidgetDao.class, WebLinkWidgetDao_ContentsDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(UnitedWebLinkDao.class, UnitedWebLinkDao_ContentsDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(UnitedWebLinkBaseDao.class, UnitedWebLinkBaseDao_ContentsDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(UnitedWebLinkWidgetDao.class, UnitedWebLinkWidgetDao_ContentsDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(WebPageDao.class, WebPageDao_ContentsDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(WebPageWidgetDao.class, WebPageWidgetDao_ContentsDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatDataSourceDao.class, ChatDataSourceDao_ContentsDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(BoothWidgetDao.class, BoothWidgetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScheduleWidgetDao.class, ScheduleWidgetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SnsWidgetDao.class, SnsWidgetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionnaireWidgetDao.class, QuestionnaireWidgetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CouponWidgetDao.class, CouponWidgetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BoothWidgetCategoryDao.class, BoothWidgetCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScheduleWidgetCategoryDao.class, ScheduleWidgetCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LiveMapDao.class, LiveMapDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StampWidgetDao.class, StampWidgetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StampContentDao.class, StampContentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StampBaseDao.class, StampBaseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StampPrizeDetailDao.class, StampPrizeDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StampListDao.class, StampListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProfileShareDao.class, ProfileShareDao_ContentsDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(LoginDao.class, LoginDao_ContentsDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(TermsDao.class, TermsDao_ContentsDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(TicketListDao.class, TicketListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TicketWidgetDao.class, TicketWidgetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TicketEntryDao.class, TicketEntryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TicketDao.class, TicketDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TicketWidgetTicketDao.class, TicketWidgetTicketDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TicketWidgetLargeCategoryDao.class, TicketWidgetLargeCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SummaryWidgetDao.class, SummaryWidgetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SummaryDetailDao.class, SummaryDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MatchViewerDao.class, MatchViewerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommentaryBaseDao.class, CommentaryBaseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommentaryContentDao.class, CommentaryContentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommentaryChannelDao.class, CommentaryChannelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommentaryProfileDao.class, CommentaryProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NGWordsDao.class, NGWordsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocumentBaseDao.class, DocumentBaseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocumentContentsDao.class, DocumentContentsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocumentWidgetDao.class, DocumentWidgetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LiveStreamDao.class, LiveStreamDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TicketLimitedDao.class, TicketLimitedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BoothCategoryDao.class, BoothCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BadgeDao.class, BadgeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MypageDao.class, MypageDao_ContentsDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShareAccountSettingDao.class, ShareAccountSettingDao_ContentsDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(BoothItemDao.class, BoothItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TicketExclusiveSettingDao.class, TicketExclusiveSettingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OwnDomainDao.class, OwnDomainDao_ContentsDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(ClientSettingsDao.class, ClientSettingsDao_ContentsDatabase_Impl.getRequiredConverters());
    // The table holds 86 entries: 27 base-package DAOs and 59 event-package DAOs, one per imported
    // interface. A DAO added to the database but left out here has no entry in the returned map.
    _typeConvertersMap.put(AreaPushDao.class, AreaPushDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Reports which AutoMigrationSpec classes Room must be given before it can run auto-migrations;
   * here there are none.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration needs a spec class, so the set is empty. A new HashSet is made on each
    // call, so changes a caller makes to it do not carry over to the next call.
    final HashSet<Class<? extends AutoMigrationSpec>> _specsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _specsSet;
  }

  /**
   * Returns the auto-migrations Room applies on top of any manual Migration objects; here the list
   * is always empty.
   */
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList over an empty array gives a fixed-size empty list, so a caller that tries to
    // add or remove entries gets UnsupportedOperationException. The autoMigrationSpecs argument is
    // not read because there are no auto-migrations to build from it.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  /**
   * Returns the single ContentUpdatedAtDao for this database, creating it on first use.
   */
  @Override
  public ContentUpdatedAtDao ContentUpdatedAtDao() {
    // Once the field is set, it is returned without locking. The second null check inside the lock
    // stops two threads that both saw null from each creating an instance, so every caller gets
    // the same DAO for this database object. All accessors below follow this pattern; dropping
    // either check or the volatile modifier breaks that guarantee.
    if (_contentUpdatedAtDao != null) {
      return _contentUpdatedAtDao;
    } else {
      // All accessors lock on the database object itself. First-time creation of different DAOs is
      // therefore serialized, and any other code that synchronizes on this instance contends with
      // it.
      synchronized(this) {
        if(_contentUpdatedAtDao == null) {
          // DAOs from the db.base.dao package are built from classes whose names end in this
          // database's name, while the event DAOs use the plain _Impl classes. When adding an
          // accessor, construct the class that matches the DAO's package in the same way.
          _contentUpdatedAtDao = new ContentUpdatedAtDao_ContentsDatabase_Impl(this);
        }
        return _contentUpdatedAtDao;
      }
    }
  }

  /**
   * Returns the single EventDao for this database, creating it on first use.
   */
  @Override
  public EventDao EventDao() {
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          // The DAO receives this database and stays cached for its lifetime. Another
          // ContentsDatabase_Impl instance gets its own separate set of DAOs, because the fields
          // are per instance.
          _eventDao = new EventDao_Impl(this);
        }
        return _eventDao;
      }
    }
  }

  @Override
  public ContentsInfoDao ContentsInfoDao() {
    if (_contentsInfoDao != null) {
      return _contentsInfoDao;
    } else {
      synchronized(this) {
        if(_contentsInfoDao == null) {
          _contentsInfoDao = new ContentsInfoDao_ContentsDatabase_Impl(this);
        }
        return _contentsInfoDao;
      }
    }
  }

  @Override
  public TabDao TabDao() {
    if (_tabDao != null) {
      return _tabDao;
    } else {
      synchronized(this) {
        if(_tabDao == null) {
          _tabDao = new TabDao_Impl(this);
        }
        return _tabDao;
      }
    }
  }

  @Override
  public MenuDao MenuDao() {
    if (_menuDao != null) {
      return _menuDao;
    } else {
      synchronized(this) {
        if(_menuDao == null) {
          _menuDao = new MenuDao_Impl(this);
        }
        return _menuDao;
      }
    }
  }

  @Override
  public DigestDao DigestDao() {
    if (_digestDao != null) {
      return _digestDao;
    } else {
      synchronized(this) {
        if(_digestDao == null) {
          _digestDao = new DigestDao_Impl(this);
        }
        return _digestDao;
      }
    }
  }

  @Override
  public ImageDao ImageDao() {
    if (_imageDao != null) {
      return _imageDao;
    } else {
      synchronized(this) {
        if(_imageDao == null) {
          _imageDao = new ImageDao_ContentsDatabase_Impl(this);
        }
        return _imageDao;
      }
    }
  }

  @Override
  public BoothDao BoothDao() {
    if (_boothDao != null) {
      return _boothDao;
    } else {
      synchronized(this) {
        if(_boothDao == null) {
          _boothDao = new BoothDao_Impl(this);
        }
        return _boothDao;
      }
    }
  }

  @Override
  public ScheduleDao ScheduleDao() {
    if (_scheduleDao != null) {
      return _scheduleDao;
    } else {
      synchronized(this) {
        if(_scheduleDao == null) {
          _scheduleDao = new ScheduleDao_Impl(this);
        }
        return _scheduleDao;
      }
    }
  }

  @Override
  public LinkDao LinkDao() {
    if (_linkDao != null) {
      return _linkDao;
    } else {
      synchronized(this) {
        if(_linkDao == null) {
          _linkDao = new LinkDao_Impl(this);
        }
        return _linkDao;
      }
    }
  }

  @Override
  public SnsDao SnsDao() {
    if (_snsDao != null) {
      return _snsDao;
    } else {
      synchronized(this) {
        if(_snsDao == null) {
          _snsDao = new SnsDao_Impl(this);
        }
        return _snsDao;
      }
    }
  }

  @Override
  public TweetMarqueeDao TweetMarqueeDao() {
    if (_tweetMarqueeDao != null) {
      return _tweetMarqueeDao;
    } else {
      synchronized(this) {
        if(_tweetMarqueeDao == null) {
          _tweetMarqueeDao = new TweetMarqueeDao_Impl(this);
        }
        return _tweetMarqueeDao;
      }
    }
  }

  @Override
  public QuestionnaireDao QuestionnaireDao() {
    if (_questionnaireDao != null) {
      return _questionnaireDao;
    } else {
      synchronized(this) {
        if(_questionnaireDao == null) {
          _questionnaireDao = new QuestionnaireDao_Impl(this);
        }
        return _questionnaireDao;
      }
    }
  }

  @Override
  public AdvertiseDao AdvertiseDao() {
    if (_advertiseDao != null) {
      return _advertiseDao;
    } else {
      synchronized(this) {
        if(_advertiseDao == null) {
          _advertiseDao = new AdvertiseDao_Impl(this);
        }
        return _advertiseDao;
      }
    }
  }

  @Override
  public GeneralWebDao GeneralWebDao() {
    if (_generalWebDao != null) {
      return _generalWebDao;
    } else {
      synchronized(this) {
        if(_generalWebDao == null) {
          _generalWebDao = new GeneralWebDao_Impl(this);
        }
        return _generalWebDao;
      }
    }
  }

  @Override
  public DivisionDao DivisionDao() {
    if (_divisionDao != null) {
      return _divisionDao;
    } else {
      synchronized(this) {
        if(_divisionDao == null) {
          _divisionDao = new DivisionDao_Impl(this);
        }
        return _divisionDao;
      }
    }
  }

  @Override
  public CategoryDao CategoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  @Override
  public PlaceDao PlaceDao() {
    if (_placeDao != null) {
      return _placeDao;
    } else {
      synchronized(this) {
        if(_placeDao == null) {
          _placeDao = new PlaceDao_Impl(this);
        }
        return _placeDao;
      }
    }
  }

  @Override
  public ThemeColorDao ThemeColorDao() {
    if (_themeColorDao != null) {
      return _themeColorDao;
    } else {
      synchronized(this) {
        if(_themeColorDao == null) {
          _themeColorDao = new ThemeColorDao_ContentsDatabase_Impl(this);
        }
        return _themeColorDao;
      }
    }
  }

  @Override
  public StaffAnnouncementDao StaffAnnouncementDao() {
    if (_staffAnnouncementDao != null) {
      return _staffAnnouncementDao;
    } else {
      synchronized(this) {
        if(_staffAnnouncementDao == null) {
          _staffAnnouncementDao = new StaffAnnouncementDao_Impl(this);
        }
        return _staffAnnouncementDao;
      }
    }
  }

  @Override
  public CouponDao CouponDao() {
    if (_couponDao != null) {
      return _couponDao;
    } else {
      synchronized(this) {
        if(_couponDao == null) {
          _couponDao = new CouponDao_Impl(this);
        }
        return _couponDao;
      }
    }
  }

  @Override
  public MapLinkDao MapLinkDao() {
    if (_mapLinkDao != null) {
      return _mapLinkDao;
    } else {
      synchronized(this) {
        if(_mapLinkDao == null) {
          _mapLinkDao = new MapLinkDao_Impl(this);
        }
        return _mapLinkDao;
      }
    }
  }

  @Override
  public FavoriteContentsDao FavoriteContentsDao() {
    if (_favoriteContentsDao != null) {
      return _favoriteContentsDao;
    } else {
      synchronized(this) {
        if(_favoriteContentsDao == null) {
          _favoriteContentsDao = new FavoriteContentsDao_Impl(this);
        }
        return _favoriteContentsDao;
      }
    }
  }

  @Override
  public ContentModulesDao ContentModulesDao() {
    if (_contentModulesDao != null) {
      return _contentModulesDao;
    } else {
      synchronized(this) {
        if(_contentModulesDao == null) {
          _contentModulesDao = new ContentModulesDao_ContentsDatabase_Impl(this);
        }
        return _contentModulesDao;
      }
    }
  }

  @Override
  public NumberedTicketDao NumberedTicketDao() {
    if (_numberedTicketDao != null) {
      return _numberedTicketDao;
    } else {
      synchronized(this) {
        if(_numberedTicketDao == null) {
          _numberedTicketDao = new NumberedTicketDao_Impl(this);
        }
        return _numberedTicketDao;
      }
    }
  }

  @Override
  public AppvisorPushDao AppvisorPushDao() {
    if (_appvisorPushDao != null) {
      return _appvisorPushDao;
    } else {
      synchronized(this) {
        if(_appvisorPushDao == null) {
          _appvisorPushDao = new AppvisorPushDao_ContentsDatabase_Impl(this);
        }
        return _appvisorPushDao;
      }
    }
  }

  @Override
  public GaldeliaDao GaldeliaDao() {
    if (_galdeliaDao != null) {
      return _galdeliaDao;
    } else {
      synchronized(this) {
        if(_galdeliaDao == null) {
          _galdeliaDao = new GaldeliaDao_Impl(this);
        }
        return _galdeliaDao;
      }
    }
  }

  @Override
  public ReportRssDao ReportRssDao() {
    if (_reportRssDao != null) {
      return _reportRssDao;
    } else {
      synchronized(this) {
        if(_reportRssDao == null) {
          _reportRssDao = new ReportRssDao_Impl(this);
        }
        return _reportRssDao;
      }
    }
  }

  @Override
  public ForceUpdateDao ForceUpdateDao() {
    if (_forceUpdateDao != null) {
      return _forceUpdateDao;
    } else {
      synchronized(this) {
        if(_forceUpdateDao == null) {
          _forceUpdateDao = new ForceUpdateDao_ContentsDatabase_Impl(this);
        }
        return _forceUpdateDao;
      }
    }
  }

  /**
   * This accessor appears last although its field is declared near the top. Order has no effect,
   * because each accessor touches only its own field.
   */
  @Override
  public PasscodeDao PasscodeDao() {
    if (_passcodeDao != null) {
      return _passcodeDao;
    } else {
      synchronized(this) {
        if(_passcodeDao == null) {
          _passcodeDao = new PasscodeDao_ContentsDatabase_Impl(this);
        }
        return _passcodeDao;
      }
    }
  }

  @Override
  public InformationDao InformationDao() {
    // This is the fast path: once the DAO exists, calls take no lock at all.
    if (_informationDao != null) {
      return _informationDao;
    } else {
      // All accessors lock on the database object itself. First-time creation of different DAOs
      // therefore runs one at a time, and any outside code holding this monitor delays them. After
      // creation the lock is no longer reached.
      synchronized(this) {
        // This second check is needed because another thread may have created the DAO between the
        // unlocked check and taking the lock. Without it, two instances would be built and the
        // later one would replace the earlier one, which a caller might already hold.
        if(_informationDao == null) {
          // The DAO keeps a reference to this database, so each database instance gets its own
          // DAO, not one shared across databases.
          _informationDao = new InformationDao_ContentsDatabase_Impl(this);
        }
        // The field is read under the lock here, so the thread that lost the race returns the
        // instance the winner stored.
        return _informationDao;
      }
    }
  }

  /**
   * Follows the same single-instance, double-checked pattern as InformationDao(), and so do all
   * the accessors below. A new accessor needs its own volatile field and both null checks.
   */
  @Override
  public InformationBaseDao InformationBaseDao() {
    if (_informationBaseDao != null) {
      return _informationBaseDao;
    } else {
      synchronized(this) {
        if(_informationBaseDao == null) {
          _informationBaseDao = new InformationBaseDao_ContentsDatabase_Impl(this);
        }
        return _informationBaseDao;
      }
    }
  }

  @Override
  public InformationWidgetDao InformationWidgetDao() {
    if (_informationWidgetDao != null) {
      return _informationWidgetDao;
    } else {
      synchronized(this) {
        if(_informationWidgetDao == null) {
          _informationWidgetDao = new InformationWidgetDao_ContentsDatabase_Impl(this);
        }
        return _informationWidgetDao;
      }
    }
  }

  @Override
  public WebLinkDao WebLinkDao() {
    if (_webLinkDao != null) {
      return _webLinkDao;
    } else {
      synchronized(this) {
        if(_webLinkDao == null) {
          _webLinkDao = new WebLinkDao_ContentsDatabase_Impl(this);
        }
        return _webLinkDao;
      }
    }
  }

  @Override
  public WebLinkBaseDao WebLinkBaseDao() {
    if (_webLinkBaseDao != null) {
      return _webLinkBaseDao;
    } else {
      synchronized(this) {
        if(_webLinkBaseDao == null) {
          _webLinkBaseDao = new WebLinkBaseDao_ContentsDatabase_Impl(this);
        }
        return _webLinkBaseDao;
      }
    }
  }

  @Override
  public WebLinkWidgetDao WebLinkWidgetDao() {
    if (_webLinkWidgetDao != null) {
      return _webLinkWidgetDao;
    } else {
      synchronized(this) {
        if(_webLinkWidgetDao == null) {
          _webLinkWidgetDao = new WebLinkWidgetDao_ContentsDatabase_Impl(this);
        }
        return _webLinkWidgetDao;
      }
    }
  }

  @Override
  public UnitedWebLinkDao UnitedWebLinkDao() {
    if (_unitedWebLinkDao != null) {
      return _unitedWebLinkDao;
    } else {
      synchronized(this) {
        if(_unitedWebLinkDao == null) {
          _unitedWebLinkDao = new UnitedWebLinkDao_ContentsDatabase_Impl(this);
        }
        return _unitedWebLinkDao;
      }
    }
  }

  @Override
  public UnitedWebLinkBaseDao UnitedWebLinkBaseDao() {
    if (_unitedWebLinkBaseDao != null) {
      return _unitedWebLinkBaseDao;
    } else {
      synchronized(this) {
        if(_unitedWebLinkBaseDao == null) {
          _unitedWebLinkBaseDao = new UnitedWebLinkBaseDao_ContentsDatabase_Impl(this);
        }
        return _unitedWebLinkBaseDao;
      }
    }
  }

  @Override
  public UnitedWebLinkWidgetDao UnitedWebLinkWidgetDao() {
    if (_unitedWebLinkWidgetDao != null) {
      return _unitedWebLinkWidgetDao;
    } else {
      synchronized(this) {
        if(_unitedWebLinkWidgetDao == null) {
          _unitedWebLinkWidgetDao = new UnitedWebLinkWidgetDao_ContentsDatabase_Impl(this);
        }
        return _unitedWebLinkWidgetDao;
      }
    }
  }

  @Override
  public WebPageDao WebPageDao() {
    if (_webPageDao != null) {
      return _webPageDao;
    } else {
      synchronized(this) {
        if(_webPageDao == null) {
          _webPageDao = new WebPageDao_ContentsDatabase_Impl(this);
        }
        return _webPageDao;
      }
    }
  }

  @Override
  public WebPageWidgetDao WebPageWidgetDao() {
    if (_webPageWidgetDao != null) {
      return _webPageWidgetDao;
    } else {
      synchronized(this) {
        if(_webPageWidgetDao == null) {
          _webPageWidgetDao = new WebPageWidgetDao_ContentsDatabase_Impl(this);
        }
        return _webPageWidgetDao;
      }
    }
  }

  /**
   * This is the last accessor here whose DAO class carries this database's name. Those interfaces
   * live in the base dao package.
   */
  @Override
  public ChatDataSourceDao ChatDataSourceDao() {
    if (_chatDataSourceDao != null) {
      return _chatDataSourceDao;
    } else {
      synchronized(this) {
        if(_chatDataSourceDao == null) {
          _chatDataSourceDao = new ChatDataSourceDao_ContentsDatabase_Impl(this);
        }
        return _chatDataSourceDao;
      }
    }
  }

  /**
   * From here to LiveMapDao() and the stamp accessors, the interfaces come from the event dao
   * package, and their classes use the plain _Impl suffix.
   */
  @Override
  public BoothWidgetDao BoothWidgetDao() {
    if (_boothWidgetDao != null) {
      return _boothWidgetDao;
    } else {
      synchronized(this) {
        if(_boothWidgetDao == null) {
          _boothWidgetDao = new BoothWidgetDao_Impl(this);
        }
        return _boothWidgetDao;
      }
    }
  }

  @Override
  public ScheduleWidgetDao ScheduleWidgetDao() {
    if (_scheduleWidgetDao != null) {
      return _scheduleWidgetDao;
    } else {
      synchronized(this) {
        if(_scheduleWidgetDao == null) {
          _scheduleWidgetDao = new ScheduleWidgetDao_Impl(this);
        }
        return _scheduleWidgetDao;
      }
    }
  }

  @Override
  public SnsWidgetDao SnsWidgetDao() {
    if (_snsWidgetDao != null) {
      return _snsWidgetDao;
    } else {
      synchronized(this) {
        if(_snsWidgetDao == null) {
          _snsWidgetDao = new SnsWidgetDao_Impl(this);
        }
        return _snsWidgetDao;
      }
    }
  }

  @Override
  public QuestionnaireWidgetDao QuestionnaireWidgetDao() {
    if (_questionnaireWidgetDao != null) {
      return _questionnaireWidgetDao;
    } else {
      synchronized(this) {
        if(_questionnaireWidgetDao == null) {
          _questionnaireWidgetDao = new QuestionnaireWidgetDao_Impl(this);
        }
        return _questionnaireWidgetDao;
      }
    }
  }

  @Override
  public CouponWidgetDao CouponWidgetDao() {
    if (_couponWidgetDao != null) {
      return _couponWidgetDao;
    } else {
      synchronized(this) {
        if(_couponWidgetDao == null) {
          _couponWidgetDao = new CouponWidgetDao_Impl(this);
        }
        return _couponWidgetDao;
      }
    }
  }

  @Override
  public BoothWidgetCategoryDao BoothWidgetCategoryDao() {
    if (_boothWidgetCategoryDao != null) {
      return _boothWidgetCategoryDao;
    } else {
      synchronized(this) {
        if(_boothWidgetCategoryDao == null) {
          _boothWidgetCategoryDao = new BoothWidgetCategoryDao_Impl(this);
        }
        return _boothWidgetCategoryDao;
      }
    }
  }

  @Override
  public ScheduleWidgetCategoryDao ScheduleWidgetCategoryDao() {
    if (_scheduleWidgetCategoryDao != null) {
      return _scheduleWidgetCategoryDao;
    } else {
      synchronized(this) {
        if(_scheduleWidgetCategoryDao == null) {
          _scheduleWidgetCategoryDao = new ScheduleWidgetCategoryDao_Impl(this);
        }
        return _scheduleWidgetCategoryDao;
      }
    }
  }

  @Override
  public LiveMapDao LiveMapDao() {
    if (_liveMapDao != null) {
      return _liveMapDao;
    } else {
      synchronized(this) {
        if(_liveMapDao == null) {
          _liveMapDao = new LiveMapDao_Impl(this);
        }
        return _liveMapDao;
      }
    }
  }

  @Override
  public StampWidgetDao StampWidgetDao() {
    if (_stampWidgetDao != null) {
      return _stampWidgetDao;
    } else {
      synchronized(this) {
        if(_stampWidgetDao == null) {
          _stampWidgetDao = new StampWidgetDao_Impl(this);
        }
        return _stampWidgetDao;
      }
    }
  }

  @Override
  public StampContentDao StampContentDao() {
    if (_stampContentDao != null) {
      return _stampContentDao;
    } else {
      synchronized(this) {
        if(_stampContentDao == null) {
          _stampContentDao = new StampContentDao_Impl(this);
        }
        return _stampContentDao;
      }
    }
  }

  @Override
  public StampBaseDao StampBaseDao() {
    if (_stampBaseDao != null) {
      return _stampBaseDao;
    } else {
      synchronized(this) {
        if(_stampBaseDao == null) {
          _stampBaseDao = new StampBaseDao_Impl(this);
        }
        return _stampBaseDao;
      }
    }
  }

  @Override
  public StampPrizeDetailDao StampPrizeDetailDao() {
    if (_stampPrizeDetailDao != null) {
      return _stampPrizeDetailDao;
    } else {
      synchronized(this) {
        if(_stampPrizeDetailDao == null) {
          _stampPrizeDetailDao = new StampPrizeDetailDao_Impl(this);
        }
        return _stampPrizeDetailDao;
      }
    }
  }

  @Override
  public StampListDao StampListDao() {
    if (_stampListDao != null) {
      return _stampListDao;
    } else {
      synchronized(this) {
        if(_stampListDao == null) {
          _stampListDao = new StampListDao_Impl(this);
        }
        return _stampListDao;
      }
    }
  }

  /**
   * ProfileShareDao and LoginDao are again base-package interfaces and use the class named with
   * this database. Keep the naming in line with that package when adding a DAO.
   */
  @Override
  public ProfileShareDao ProfileShareDao() {
    if (_profileShareDao != null) {
      return _profileShareDao;
    } else {
      synchronized(this) {
        if(_profileShareDao == null) {
          _profileShareDao = new ProfileShareDao_ContentsDatabase_Impl(this);
        }
        return _profileShareDao;
      }
    }
  }

  @Override
  public LoginDao LoginDao() {
    if (_loginDao != null) {
      return _loginDao;
    } else {
      synchronized(this) {
        if(_loginDao == null) {
          _loginDao = new LoginDao_ContentsDatabase_Impl(this);
        }
        return _loginDao;
      }
    }
  }

    /**
     * Returns the one TermsDao for this database object, creating it on first use. Every accessor
     * below uses the same double-checked pattern. An unlocked read serves the common case, and a
     * locked re-check makes concurrent first callers share one instance.
     */
    @Override
    public TermsDao TermsDao() {
        // This fast path takes no lock. The field is read twice here, once for the check and once
        // for the return. Both reads see the same value because nothing in this class ever sets a
        // field back to null.
        if (_termsDao != null) {
            return _termsDao;
        } else {
            // All accessors lock on this database object. So the first creation of any one DAO
            // briefly blocks the first creation of every other DAO. Outside code that synchronizes
            // on this instance delays them as well.
            synchronized (this) {
                // This test is repeated under the lock because two threads can both pass the outer
                // null check. Without it, the second thread would overwrite the first thread's
                // instance, and callers would hold different DAO objects for the same database.
                if(_termsDao == null) {
                    // The DAO is built with this database instance, so the cache belongs to this
                    // object and not to the class. A separate ContentsDatabase_Impl builds and
                    // keeps its own set of DAOs.
                    _termsDao = new TermsDao_ContentsDatabase_Impl(this);
                }
                // This is returned while the lock is still held. The value is either the one just
                // stored or one stored earlier by another thread, and it is never null at this
                // point.
                return _termsDao;
            }
        }
    }

    /**
     * This accessor follows the same once-per-instance lazy creation as TermsDao, and every
     * accessor after it does the same. Only the field and the implementation class it constructs
     * differ.
     */
    @Override
    public TicketListDao TicketListDao() {
        if (_ticketListDao != null) {
            return _ticketListDao;
        } else {
            synchronized (this) {
                if(_ticketListDao == null) {
                    // The constructor runs while the database monitor is held. Any slow work done
                    // during construction holds up first access to all other DAOs of this
                    // database.
                    _ticketListDao = new TicketListDao_Impl(this);
                }
                return _ticketListDao;
            }
        }
    }

    @Override
    public TicketWidgetDao TicketWidgetDao() {
        if (_ticketWidgetDao != null) {
            return _ticketWidgetDao;
        } else {
            synchronized (this) {
                if(_ticketWidgetDao == null) {
                    _ticketWidgetDao = new TicketWidgetDao_Impl(this);
                }
                return _ticketWidgetDao;
            }
        }
    }

    @Override
    public TicketEntryDao TicketEntryDao() {
        if (_ticketEntryDao != null) {
            return _ticketEntryDao;
        } else {
            synchronized (this) {
                if(_ticketEntryDao == null) {
                    _ticketEntryDao = new TicketEntryDao_Impl(this);
                }
                return _ticketEntryDao;
            }
        }
    }

    @Override
    public TicketDao TicketDao() {
        if (_ticketDao != null) {
            return _ticketDao;
        } else {
            synchronized (this) {
                if(_ticketDao == null) {
                    _ticketDao = new TicketDao_Impl(this);
                }
                return _ticketDao;
            }
        }
    }

    @Override
    public TicketWidgetTicketDao TicketWidgetTicketDao() {
        if (_ticketWidgetTicketDao != null) {
            return _ticketWidgetTicketDao;
        } else {
            synchronized (this) {
                if(_ticketWidgetTicketDao == null) {
                    _ticketWidgetTicketDao = new TicketWidgetTicketDao_Impl(this);
                }
                return _ticketWidgetTicketDao;
            }
        }
    }

    @Override
    public TicketWidgetLargeCategoryDao TicketWidgetLargeCategoryDao() {
        if (_ticketWidgetLargeCategoryDao != null) {
            return _ticketWidgetLargeCategoryDao;
        } else {
            synchronized (this) {
                if(_ticketWidgetLargeCategoryDao == null) {
                    _ticketWidgetLargeCategoryDao = new TicketWidgetLargeCategoryDao_Impl(this);
                }
                return _ticketWidgetLargeCategoryDao;
            }
        }
    }

    @Override
    public SummaryWidgetDao SummaryWidgetDao() {
        if (_summaryWidgetDao != null) {
            return _summaryWidgetDao;
        } else {
            synchronized (this) {
                if(_summaryWidgetDao == null) {
                    _summaryWidgetDao = new SummaryWidgetDao_Impl(this);
                }
                return _summaryWidgetDao;
            }
        }
    }

    @Override
    public SummaryDetailDao SummaryDetailDao() {
        if (_summaryDetailDao != null) {
            return _summaryDetailDao;
        } else {
            synchronized (this) {
                if(_summaryDetailDao == null) {
                    _summaryDetailDao = new SummaryDetailDao_Impl(this);
                }
                return _summaryDetailDao;
            }
        }
    }

    @Override
    public MatchViewerDao MatchViewerDao() {
        if (_matchViewerDao != null) {
            return _matchViewerDao;
        } else {
            synchronized (this) {
                if(_matchViewerDao == null) {
                    _matchViewerDao = new MatchViewerDao_Impl(this);
                }
                return _matchViewerDao;
            }
        }
    }

    @Override
    public CommentaryBaseDao CommentaryBaseDao() {
        if (_commentaryBaseDao != null) {
            return _commentaryBaseDao;
        } else {
            synchronized (this) {
                if(_commentaryBaseDao == null) {
                    _commentaryBaseDao = new CommentaryBaseDao_Impl(this);
                }
                return _commentaryBaseDao;
            }
        }
    }

    @Override
    public CommentaryContentDao CommentaryContentDao() {
        if (_commentaryContentDao != null) {
            return _commentaryContentDao;
        } else {
            synchronized (this) {
                if(_commentaryContentDao == null) {
                    _commentaryContentDao = new CommentaryContentDao_Impl(this);
                }
                return _commentaryContentDao;
            }
        }
    }

    @Override
    public CommentaryChannelDao CommentaryChannelDao() {
        if (_commentaryChannelDao != null) {
            return _commentaryChannelDao;
        } else {
            synchronized (this) {
                if(_commentaryChannelDao == null) {
                    _commentaryChannelDao = new CommentaryChannelDao_Impl(this);
                }
                return _commentaryChannelDao;
            }
        }
    }

    @Override
    public CommentaryProfileDao CommentaryProfileDao() {
        if (_commentaryProfileDao != null) {
            return _commentaryProfileDao;
        } else {
            synchronized (this) {
                if(_commentaryProfileDao == null) {
                    _commentaryProfileDao = new CommentaryProfileDao_Impl(this);
                }
                return _commentaryProfileDao;
            }
        }
    }

    @Override
    public NGWordsDao NGWordsDao() {
        if (_nGWordsDao != null) {
            return _nGWordsDao;
        } else {
            synchronized (this) {
                if(_nGWordsDao == null) {
                    _nGWordsDao = new NGWordsDao_Impl(this);
                }
                return _nGWordsDao;
            }
        }
    }

    @Override
    public DocumentBaseDao DocumentBaseDao() {
        if (_documentBaseDao != null) {
            return _documentBaseDao;
        } else {
            synchronized (this) {
                if(_documentBaseDao == null) {
                    _documentBaseDao = new DocumentBaseDao_Impl(this);
                }
                return _documentBaseDao;
            }
        }
    }

    @Override
    public DocumentContentsDao DocumentContentsDao() {
        if (_documentContentsDao != null) {
            return _documentContentsDao;
        } else {
            synchronized (this) {
                if(_documentContentsDao == null) {
                    _documentContentsDao = new DocumentContentsDao_Impl(this);
                }
                return _documentContentsDao;
            }
        }
    }

    @Override
    public DocumentWidgetDao DocumentWidgetDao() {
        if (_documentWidgetDao != null) {
            return _documentWidgetDao;
        } else {
            synchronized (this) {
                if(_documentWidgetDao == null) {
                    _documentWidgetDao = new DocumentWidgetDao_Impl(this);
                }
                return _documentWidgetDao;
            }
        }
    }

    @Override
    public LiveStreamDao LiveStreamDao() {
        if (_liveStreamDao != null) {
            return _liveStreamDao;
        } else {
            synchronized (this) {
                if(_liveStreamDao == null) {
                    _liveStreamDao = new LiveStreamDao_Impl(this);
                }
                return _liveStreamDao;
            }
        }
    }

    @Override
    public TicketLimitedDao TicketLimitedDao() {
        if (_ticketLimitedDao != null) {
            return _ticketLimitedDao;
        } else {
            synchronized (this) {
                if(_ticketLimitedDao == null) {
                    _ticketLimitedDao = new TicketLimitedDao_Impl(this);
                }
                return _ticketLimitedDao;
            }
        }
    }

    @Override
    public BoothCategoryDao BoothCategoryDao() {
        if (_boothCategoryDao != null) {
            return _boothCategoryDao;
        } else {
            synchronized (this) {
                if(_boothCategoryDao == null) {
                    _boothCategoryDao = new BoothCategoryDao_Impl(this);
                }
                return _boothCategoryDao;
            }
        }
    }

    @Override
    public BadgeDao BadgeDao() {
        if (_badgeDao != null) {
            return _badgeDao;
        } else {
            synchronized (this) {
                if(_badgeDao == null) {
                    _badgeDao = new BadgeDao_Impl(this);
                }
                return _badgeDao;
            }
        }
    }

    /**
     * MypageDao comes from the base dao package. Like TermsDao, ShareAccountSettingDao,
     * OwnDomainDao and ClientSettingsDao, it is built from a class carrying the ContentsDatabase
     * suffix rather than a plain _Impl. When changing these five, keep that pairing of interface
     * and implementation.
     */
    @Override
    public MypageDao MypageDao() {
        if (_mypageDao != null) {
            return _mypageDao;
        } else {
            synchronized (this) {
                if(_mypageDao == null) {
                    // The cached field has the interface type, so callers only ever see MypageDao,
                    // whichever implementation class is constructed here.
                    _mypageDao = new MypageDao_ContentsDatabase_Impl(this);
                }
                return _mypageDao;
            }
        }
    }

    @Override
    public ShareAccountSettingDao ShareAccountSettingDao() {
        if (_shareAccountSettingDao != null) {
            return _shareAccountSettingDao;
        } else {
            synchronized (this) {
                if(_shareAccountSettingDao == null) {
                    _shareAccountSettingDao = new ShareAccountSettingDao_ContentsDatabase_Impl(this);
                }
                return _shareAccountSettingDao;
            }
        }
    }

    @Override
    public BoothItemDao BoothItemDao() {
        if (_boothItemDao != null) {
            return _boothItemDao;
        } else {
            synchronized (this) {
                if(_boothItemDao == null) {
                    _boothItemDao = new BoothItemDao_Impl(this);
                }
                return _boothItemDao;
            }
        }
    }

    @Override
    public TicketExclusiveSettingDao TicketExclusiveSettingDao() {
        if (_ticketExclusiveSettingDao != null) {
            return _ticketExclusiveSettingDao;
        } else {
            synchronized (this) {
                if(_ticketExclusiveSettingDao == null) {
                    _ticketExclusiveSettingDao = new TicketExclusiveSettingDao_Impl(this);
                }
                return _ticketExclusiveSettingDao;
            }
        }
    }

    @Override
    public OwnDomainDao OwnDomainDao() {
        if (_ownDomainDao != null) {
            return _ownDomainDao;
        } else {
            synchronized (this) {
                if(_ownDomainDao == null) {
                    _ownDomainDao = new OwnDomainDao_ContentsDatabase_Impl(this);
                }
                return _ownDomainDao;
            }
        }
    }

    @Override
    public ClientSettingsDao ClientSettingsDao() {
        if (_clientSettingsDao != null) {
            return _clientSettingsDao;
        } else {
            synchronized (this) {
                if(_clientSettingsDao == null) {
                    _clientSettingsDao = new ClientSettingsDao_ContentsDatabase_Impl(this);
                }
                return _clientSettingsDao;
            }
        }
    }

    /**
     * This is the last accessor. The cached instance lives as long as this database object,
     * because no code here clears or replaces it once it is set.
     */
    @Override
    public AreaPushDao AreaPushDao() {
        if (_areaPushDao != null) {
            return _areaPushDao;
        } else {
            synchronized (this) {
                if(_areaPushDao == null) {
                    _areaPushDao = new AreaPushDao_Impl(this);
                }
                return _areaPushDao;
            }
        }
    }
}
