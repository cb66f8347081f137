package jp.co.calsazo.eventos.db.event;

import jp.co.calsazo.eventos.db.base.dao.AppvisorPushDao;
import jp.co.calsazo.eventos.db.base.dao.ChatDataSourceDao;
import jp.co.calsazo.eventos.db.base.dao.ClientSettingsDao;
import jp.co.calsazo.eventos.db.base.dao.ContentModulesDao;
import jp.co.calsazo.eventos.db.base.dao.ContentUpdatedAtDao;
import jp.co.calsazo.eventos.db.base.dao.ContentsInfoDao;
import jp.co.calsazo.eventos.db.base.dao.ForceUpdateDao;
import jp.co.calsazo.eventos.db.base.dao.ImageDao;
import jp.co.calsazo.eventos.db.base.dao.InformationBaseDao;
import jp.co.calsazo.eventos.db.base.dao.InformationDao;
import jp.co.calsazo.eventos.db.base.dao.InformationWidgetDao;
import jp.co.calsazo.eventos.db.base.dao.LoginDao;
import jp.co.calsazo.eventos.db.base.dao.MypageDao;
import jp.co.calsazo.eventos.db.base.dao.OwnDomainDao;
import jp.co.calsazo.eventos.db.base.dao.PasscodeDao;
import jp.co.calsazo.eventos.db.base.dao.ProfileShareDao;
import jp.co.calsazo.eventos.db.base.dao.ShareAccountSettingDao;
import jp.co.calsazo.eventos.db.base.dao.TermsDao;
import jp.co.calsazo.eventos.db.base.dao.ThemeColorDao;
import jp.co.calsazo.eventos.db.base.dao.UnitedWebLinkBaseDao;
import jp.co.calsazo.eventos.db.base.dao.UnitedWebLinkDao;
import jp.co.calsazo.eventos.db.base.dao.UnitedWebLinkWidgetDao;
import jp.co.calsazo.eventos.db.base.dao.WebLinkBaseDao;
import jp.co.calsazo.eventos.db.base.dao.WebLinkDao;
import jp.co.calsazo.eventos.db.base.dao.WebLinkWidgetDao;
import jp.co.calsazo.eventos.db.base.dao.WebPageDao;
import jp.co.calsazo.eventos.db.base.dao.WebPageWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.AdvertiseDao;
import jp.co.calsazo.eventos.db.event.dao.AreaPushDao;
import jp.co.calsazo.eventos.db.event.dao.BadgeDao;
import jp.co.calsazo.eventos.db.event.dao.GaldeliaDao;
import jp.co.calsazo.eventos.db.event.dao.BoothCategoryDao;
import jp.co.calsazo.eventos.db.event.dao.BoothDao;
import jp.co.calsazo.eventos.db.event.dao.BoothItemDao;
import jp.co.calsazo.eventos.db.event.dao.BoothWidgetCategoryDao;
import jp.co.calsazo.eventos.db.event.dao.BoothWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.CategoryDao;
import jp.co.calsazo.eventos.db.event.dao.CommentaryBaseDao;
import jp.co.calsazo.eventos.db.event.dao.CommentaryChannelDao;
import jp.co.calsazo.eventos.db.event.dao.CommentaryContentDao;
import jp.co.calsazo.eventos.db.event.dao.CommentaryProfileDao;
import jp.co.calsazo.eventos.db.event.dao.CouponDao;
import jp.co.calsazo.eventos.db.event.dao.CouponWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.DigestDao;
import jp.co.calsazo.eventos.db.event.dao.DivisionDao;
import jp.co.calsazo.eventos.db.event.dao.DocumentBaseDao;
import jp.co.calsazo.eventos.db.event.dao.DocumentContentsDao;
import jp.co.calsazo.eventos.db.event.dao.DocumentWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.EventDao;
import jp.co.calsazo.eventos.db.event.dao.FavoriteContentsDao;
import jp.co.calsazo.eventos.db.event.dao.GeneralWebDao;
import jp.co.calsazo.eventos.db.event.dao.LinkDao;
import jp.co.calsazo.eventos.db.event.dao.LiveMapDao;
import jp.co.calsazo.eventos.db.event.dao.LiveStreamDao;
import jp.co.calsazo.eventos.db.event.dao.MapLinkDao;
import jp.co.calsazo.eventos.db.event.dao.MatchViewerDao;
import jp.co.calsazo.eventos.db.event.dao.MenuDao;
import jp.co.calsazo.eventos.db.event.dao.NGWordsDao;
import jp.co.calsazo.eventos.db.event.dao.NumberedTicketDao;
import jp.co.calsazo.eventos.db.event.dao.PlaceDao;
import jp.co.calsazo.eventos.db.event.dao.QuestionnaireDao;
import jp.co.calsazo.eventos.db.event.dao.QuestionnaireWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.ReportRssDao;
import jp.co.calsazo.eventos.db.event.dao.ScheduleDao;
import jp.co.calsazo.eventos.db.event.dao.ScheduleWidgetCategoryDao;
import jp.co.calsazo.eventos.db.event.dao.ScheduleWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.SnsDao;
import jp.co.calsazo.eventos.db.event.dao.SnsWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.StaffAnnouncementDao;
import jp.co.calsazo.eventos.db.event.dao.StampBaseDao;
import jp.co.calsazo.eventos.db.event.dao.StampContentDao;
import jp.co.calsazo.eventos.db.event.dao.StampListDao;
import jp.co.calsazo.eventos.db.event.dao.StampPrizeDetailDao;
import jp.co.calsazo.eventos.db.event.dao.StampWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.SummaryDetailDao;
import jp.co.calsazo.eventos.db.event.dao.SummaryWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.TabDao;
import jp.co.calsazo.eventos.db.event.dao.TicketDao;
import jp.co.calsazo.eventos.db.event.dao.TicketEntryDao;
import jp.co.calsazo.eventos.db.event.dao.TicketExclusiveSettingDao;
import jp.co.calsazo.eventos.db.event.dao.TicketLimitedDao;
import jp.co.calsazo.eventos.db.event.dao.TicketListDao;
import jp.co.calsazo.eventos.db.event.dao.TicketWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.TicketWidgetLargeCategoryDao;
import jp.co.calsazo.eventos.db.event.dao.TicketWidgetTicketDao;
import jp.co.calsazo.eventos.db.event.dao.TweetMarqueeDao;

/**
 * Final, so no subclass can replace the DAO fields held here. One object of this class carries
 * DAOs from both the shared base.dao package and the event-specific event.dao package.
 */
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
}
