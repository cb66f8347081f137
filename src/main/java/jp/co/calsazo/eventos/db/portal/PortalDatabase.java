/*
 * Declares the Room database that serves the portal data: an abstract RoomDatabase whose only
 * members are abstract getters, one per DAO. Room's annotation processor generates the concrete
 * subclass and the getter bodies, so callers get an instance from a Room builder and then ask it
 * for the DAO they need. The DAOs come from two packages: portal ones for tabs, menus, pickups,
 * event search, browsing history and invitations, and shared base ones for information, web pages
 * and links, settings, images, terms, login and push. Every DAO from one instance works on that
 * instance's single SQLite file, so writes made through different DAOs can be grouped in one
 * runInTransaction call.
 */
package jp.co.calsazo.eventos.db.portal;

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
import jp.co.calsazo.eventos.db.portal.dao.PortalConditionalEventListDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalConditionalEventWidgetDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalDigestDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalEventBrowsingHistoryListDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalEventBrowsingHistoryWidgetDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalEventDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalEventSearchListDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalEventSearchSettingDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalEventSearchWidgetDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalInvitingEventListDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalInvitingEventWidgetDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalMenuDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalPickupBaseDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalPickupDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalPickupWidgetDao;
import jp.co.calsazo.eventos.db.portal.dao.PortalTabDao;

/**
 * The class stays abstract because Room supplies the implementation, so it cannot be constructed
 * directly. Any change to the set of getters, or to the DAOs they return, changes what the
 * generated code must provide, so the project has to be rebuilt for the processor to regenerate
 * it.
 */
public abstract class PortalDatabase extends RoomDatabase {

    /**
     * Each getter name repeats its DAO type name with a leading capital, so callers write
     * database.PortalDao(). Renaming a getter means updating every call site, because the
     * generated subclass simply overrides whatever name is declared here.
     */
    public abstract PortalDao PortalDao();
    public abstract PortalTabDao PortalTabDao();
    public abstract PortalMenuDao PortalMenuDao();
    public abstract PortalPickupDao PortalPickupDao();
    public abstract PortalEventDao PortalEventDao();
    public abstract PortalPickupWidgetDao PortalPickupWidgetDao();
    public abstract PortalPickupBaseDao PortalPickupBaseDao();
    public abstract PortalEventSearchSettingDao PortalEventSearchSettingDao();
    public abstract PortalEventSearchWidgetDao PortalEventSearchWidgetDao();
    public abstract PortalEventSearchListDao PortalEventSearchListDao();
    public abstract PortalEventBrowsingHistoryListDao PortalEventBrowsingHistoryListDao();
    public abstract PortalEventBrowsingHistoryWidgetDao PortalEventBrowsingHistoryWidgetDao();
    public abstract PortalConditionalEventListDao PortalConditionalEventListDao();
    public abstract PortalConditionalEventWidgetDao PortalConditionalEventWidgetDao();
    public abstract PortalInvitingEventListDao PortalInvitingEventListDao();
    public abstract PortalInvitingEventWidgetDao PortalInvitingEventWidgetDao();
    /**
     * From here on, the getters return DAOs from the shared base package rather than the portal
     * package. The one exception is PortalDigestDao below.
     */
    public abstract InformationDao InformationDao();
    public abstract InformationWidgetDao InformationWidgetDao();
    public abstract InformationBaseDao InformationBaseDao();
    public abstract WebPageDao WebPageDao();
    public abstract WebPageWidgetDao WebPageWidgetDao();
    public abstract WebLinkDao WebLinkDao();
    public abstract WebLinkWidgetDao WebLinkWidgetDao();
    public abstract WebLinkBaseDao WebLinkBaseDao();
    public abstract ContentModulesDao ContentModulesDao();
    public abstract ContentsInfoDao ContentsInfoDao();
    public abstract OwnDomainDao OwnDomainDao();
    public abstract ClientSettingsDao ClientSettingsDao();
    public abstract MypageDao MypageDao();
    public abstract UnitedWebLinkWidgetDao UnitedWebLinkWidgetDao();
    public abstract UnitedWebLinkDao UnitedWebLinkDao();
    public abstract UnitedWebLinkBaseDao UnitedWebLinkBaseDao();
    public abstract ForceUpdateDao ForceUpdateDao();
    public abstract ImageDao ImageDao();
    public abstract ThemeColorDao ThemeColorDao();
    public abstract ContentUpdatedAtDao ContentUpdatedAtDao();
    public abstract TermsDao TermsDao();
    public abstract PasscodeDao PasscodeDao();
    public abstract ProfileShareDao ProfileShareDao();
    public abstract PortalDigestDao PortalDigestDao();
    public abstract LoginDao LoginDao();
    public abstract ChatDataSourceDao ChatDataSourceDao();
    public abstract ShareAccountSettingDao ShareAccountSettingDao();
    /**
     * To add a DAO, add another abstract getter here. Room requires each getter to take no
     * arguments and to return a type annotated as a DAO.
     */
    public abstract AppvisorPushDao AppvisorPushDao();

}
