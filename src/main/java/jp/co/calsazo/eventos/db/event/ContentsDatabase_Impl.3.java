package jp.co.calsazo.eventos.db.event;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
 * The class is final and overrides only this method, so the table below is the one place here
 * where DAOs are paired with their converter lists. Unchecked and deprecation warnings are
 * silenced for the whole class, so new code added to it will not raise those warnings either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentsDatabase_Impl extends ContentsDatabase {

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
}
