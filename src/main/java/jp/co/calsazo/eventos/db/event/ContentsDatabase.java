/*
 * Declares the contents database as an abstract RoomDatabase subclass whose abstract methods each
 * hand out one DAO. The DAO types come from both the shared db.base.dao package and the
 * event-specific db.event.dao package, so all of them are reached through one database object.
 * Callers get a database instance and call the accessor for the table group they need. No method
 * here runs queries or holds data itself. The only state is the public eventId field.
 */
package jp.co.calsazo.eventos.db.event;

import androidx.room.RoomDatabase;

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
 * Being abstract, this class gets its accessor bodies from a concrete subclass, such as the one
 * Room generates. Adding a DAO means adding an abstract no-argument method returning that type,
 * plus its import above.
 */
public abstract class ContentsDatabase extends RoomDatabase {
    private static final String TAG = "ContentsDatabase";
    /**
     * A public, mutable int that starts at 0, because nothing in this class assigns it. Any code
     * that relies on it has to set it on the instance it holds.
     */
    public int eventId;

    /**
     * Each accessor method is named exactly like the DAO type it returns, capital letter included.
     * Callers therefore write db.ClientSettingsDao(); renaming one of these methods breaks every
     * such call site.
     */
    public abstract ClientSettingsDao ClientSettingsDao();

    /**
     * ContentsInfoDao comes from the base package, like the entity that
     * ContentsInfoEntitiesCreator in this package builds. Removing an accessor only removes access
     * through this class; it does not change the set of tables.
     */
    public abstract ContentsInfoDao ContentsInfoDao();

    public abstract InformationBaseDao InformationBaseDao();

    public abstract InformationDao InformationDao();

    public abstract CategoryDao CategoryDao();

    public abstract FavoriteContentsDao FavoriteContentsDao();

    public abstract TabDao TabDao();

    /**
     * The four Commentary accessors (base, content, profile, channel) all come from the event DAO
     * package and are kept next to each other.
     */
    public abstract CommentaryBaseDao CommentaryBaseDao();

    public abstract CommentaryContentDao CommentaryContentDao();

    public abstract CommentaryProfileDao CommentaryProfileDao();

    public abstract CommentaryChannelDao CommentaryChannelDao();

    public abstract ScheduleDao ScheduleDao();

    public abstract MenuDao MenuDao();

    public abstract SnsDao SnsDao();

    /**
     * ContentModulesDao is one of the base-package DAOs mixed in among the event ones. Its queries
     * run against this same database rather than a separate one.
     */
    public abstract ContentModulesDao ContentModulesDao();

    public abstract EventDao EventDao();

    public abstract LiveMapDao LiveMapDao();

    public abstract QuestionnaireDao QuestionnaireDao();

    public abstract DigestDao DigestDao();

    public abstract PlaceDao PlaceDao();

    public abstract LinkDao LinkDao();

    public abstract DivisionDao DivisionDao();
    /**
     * This accessor has no blank line before it, unlike its neighbours. That spacing has no
     * effect; the order of abstract methods does not matter to the language.
     */
    public abstract GaldeliaDao GaldeliaDao();

    /**
     * The WebLink and UnitedWebLink accessors, including the widget variants further down, all
     * come from the base DAO package.
     */
    public abstract WebLinkBaseDao WebLinkBaseDao();

    public abstract WebLinkDao WebLinkDao();

    public abstract UnitedWebLinkBaseDao UnitedWebLinkBaseDao();

    public abstract UnitedWebLinkDao UnitedWebLinkDao();

    public abstract TweetMarqueeDao TweetMarqueeDao();

    public abstract GeneralWebDao GeneralWebDao();

    public abstract LiveStreamDao LiveStreamDao();

    public abstract AdvertiseDao AdvertiseDao();

    public abstract DocumentBaseDao DocumentBaseDao();

    public abstract DocumentContentsDao DocumentContentsDao();

    /**
     * AppvisorPushDao is a base-package DAO, while AreaPushDao on the next accessor is an
     * event-package DAO. The import path above tells which package each type lives in when both
     * kinds sit side by side.
     */
    public abstract AppvisorPushDao AppvisorPushDao();

    public abstract AreaPushDao AreaPushDao();

    public abstract TermsDao TermsDao();

    /**
     * The accessors from here to the next group end in Widget or WidgetCategory. Each one is a
     * separate DAO type with its own method.
     */
    public abstract InformationWidgetDao InformationWidgetDao();

    public abstract ScheduleWidgetDao ScheduleWidgetDao();

    public abstract SnsWidgetDao SnsWidgetDao();

    public abstract DocumentWidgetDao DocumentWidgetDao();

    public abstract ReportRssDao ReportRssDao();

    public abstract ScheduleWidgetCategoryDao ScheduleWidgetCategoryDao();

    /**
     * The Ticket accessors are split across several places in this class. TicketDao and
     * TicketLimitedDao appear further down, so search the whole class before adding another one.
     */
    public abstract TicketWidgetTicketDao TicketWidgetTicketDao();

    public abstract TicketWidgetDao TicketWidgetDao();

    public abstract TicketListDao TicketListDao();

    public abstract TicketEntryDao TicketEntryDao();

    public abstract TicketExclusiveSettingDao TicketExclusiveSettingDao();

    public abstract TicketWidgetLargeCategoryDao TicketWidgetLargeCategoryDao();

    public abstract WebLinkWidgetDao WebLinkWidgetDao();

    public abstract UnitedWebLinkWidgetDao UnitedWebLinkWidgetDao();

    public abstract ShareAccountSettingDao ShareAccountSettingDao();

    public abstract PasscodeDao PasscodeDao();

    public abstract MapLinkDao MapLinkDao();

    public abstract StaffAnnouncementDao StaffAnnouncementDao();

    public abstract ImageDao ImageDao();

    public abstract SummaryWidgetDao SummaryWidgetDao();

    public abstract SummaryDetailDao SummaryDetailDao();

    public abstract TicketLimitedDao TicketLimitedDao();

    public abstract MatchViewerDao MatchViewerDao();

    /**
     * The five Stamp accessors (list, content, widget, base, prize detail) all come from the event
     * DAO package.
     */
    public abstract StampListDao StampListDao();

    public abstract StampContentDao StampContentDao();

    public abstract StampWidgetDao StampWidgetDao();

    public abstract StampBaseDao StampBaseDao();

    public abstract StampPrizeDetailDao StampPrizeDetailDao();

    public abstract OwnDomainDao OwnDomainDao();

    public abstract TicketDao TicketDao();

    public abstract CouponDao CouponDao();

    public abstract ThemeColorDao ThemeColorDao();

    public abstract CouponWidgetDao CouponWidgetDao();

    public abstract LoginDao LoginDao();

    public abstract MypageDao MypageDao();

    /**
     * ForceUpdateDao is a base-package DAO, in the same package as ForceUpdateEntity.
     * EventContentUpdater parses and stores that entity through ForceUpdateWorker.
     */
    public abstract ForceUpdateDao ForceUpdateDao();

    public abstract NGWordsDao NGWordsDao();

    public abstract ProfileShareDao ProfileShareDao();

    public abstract ContentUpdatedAtDao ContentUpdatedAtDao();

    /**
     * The Booth accessors, like the Ticket ones, are split across this class; the BoothWidget and
     * BoothWidgetCategory accessors come a few methods later.
     */
    public abstract BoothDao BoothDao();

    public abstract BoothCategoryDao BoothCategoryDao();

    public abstract BoothItemDao BoothItemDao();

    /**
     * ChatDataSourceDao comes from the base package even though it sits among the Booth accessors
     * from the event package.
     */
    public abstract ChatDataSourceDao ChatDataSourceDao();

    public abstract BoothWidgetDao BoothWidgetDao();

    public abstract QuestionnaireWidgetDao QuestionnaireWidgetDao();

    public abstract NumberedTicketDao NumberedTicketDao();

    public abstract BoothWidgetCategoryDao BoothWidgetCategoryDao();

    public abstract WebPageDao WebPageDao();

    public abstract WebPageWidgetDao WebPageWidgetDao();

    public abstract BadgeDao BadgeDao();

}
