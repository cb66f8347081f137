/*
 * Maps portal module identifiers to the screens that show them. Each module has a numeric id and a
 * string code, and the Type enum pairs the two. moduleIdByCode turns a code into its id, and
 * newFragment turns a PortalPageInfo carrying that id into the fragment to display. newFragment
 * first asks PortalContentModulesWorker whether the content and module pair is a target. It then
 * picks a fragment by moduleId and by the concrete PortalPageInfo subclass and its page type,
 * falling back to UnknownFragment whenever no branch yields one. menuTabOnly singles out the
 * banner, language setting and HTML ids.
 */
package jp.co.calsazo.eventos.common.module;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalContentModulesWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalUnitedWebLinkWorker;
import jp.co.calsazo.eventos.page.portal.PortalEVWebPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalEventDirectAccessPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalEventSearchPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalInformationPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalLoginPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalMypagePageInfo;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalProfilePageInfo;
import jp.co.calsazo.eventos.page.portal.PortalTermsPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalUnitedWebLinkPageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.base.fragment.EVWebFragment;
import jp.co.calsazo.eventos.ui.base.fragment.LoginChangeAccountFragment;
import jp.co.calsazo.eventos.ui.base.fragment.LoginChangePasswordFragment;
import jp.co.calsazo.eventos.ui.base.fragment.LoginFragment;
import jp.co.calsazo.eventos.ui.base.fragment.LoginOpenIdFragment;
import jp.co.calsazo.eventos.ui.base.fragment.LogoutWebOpenIdFragment;
import jp.co.calsazo.eventos.ui.base.fragment.MailDeliverFragment;
import jp.co.calsazo.eventos.ui.base.fragment.TermsFragment;
import jp.co.calsazo.eventos.ui.base.fragment.UnknownFragment;
import jp.co.calsazo.eventos.ui.base.fragment.UnsubscribeFragment;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalConditionalEventFragment;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalDigestFragment;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalEventBrowsingHistoryFragment;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalEventDirectAccessFragment;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalEventDirectAccessKeyFragment;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalEventDirectAccessQrCodeFragment;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalEventSearchFragment;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalInformationFragment;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalInvitingEventFragment;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalLanguageSettingFragment;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalLoginInfoFragment;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalMenuFragment;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalMypageFragment;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalPickupFragment;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalProfileEditFragment;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalUnitedWebLinkFragment;
import jp.co.calsazo.eventos.ui.portal.maker.PortalInformationDetailMaker;
import jp.co.calsazo.eventos.ui.portal.maker.PortalTermsPageMaker;
import jp.co.calsazo.eventos.ui.portal.maker.PortalUnitedWebLinkDetailMaker;
import jp.co.calsazo.eventos.ui.portal.maker.PortalWebLinkDetailMaker;
import jp.co.calsazo.eventos.ui.portal.maker.PortalWebPageMaker;

public class PortalModule {

    private static final String TAG = PortalModule.class.getSimpleName();

    /**
     * Lint-only set of valid module ids; with SOURCE retention it has no runtime effect, so an int
     * outside the list still compiles and only lint flags it.
     */
    @IntDef({MODULE_ID_UNKNOWN, MODULE_ID_PORTAL_TAB, MODULE_ID_PORTAL_MENU, MODULE_ID_PORTAL_PASSCODE, MODULE_ID_PORTAL_DIGEST
            , MODULE_ID_PORTAL_LANGUAGE_SETTING, MODULE_ID_PORTAL_APPVISOR_PUSH, MODULE_ID_PORTAL_INFORMATION, MODULE_ID_PORTAL_UNITED_WEB_LINK
            , MODULE_ID_PORTAL_WEB_LINK, MODULE_ID_PORTAL_PICKUP, MODULE_ID_PORTAL_WEB_PAGE, MODULE_ID_DUMMY, MODULE_ID_PORTAL_BANNER
            , MODULE_ID_PORTAL_CHAT, MODULE_ID_PORTAL_PROFILE
            , MODULE_ID_PORTAL_EVENT_SEARCH, MODULE_ID_PORTAL_EVENT_BROWSING_HISTORY, MODULE_ID_PORTAL_EVENT_DIRECT_ACCESS, MODULE_ID_PORTAL_LOGIN, MODULE_ID_PORTAL_TERMS
            , MODULE_ID_PORTAL_MYPAGE, MODULE_ID_PORTAL_CONDITIONAL_EVENT, MODULE_ID_PORTAL_INVITING_EVENT, MODULE_ID_PORTAL_HTML})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ModuleId {}
    /**
     * -1 is what moduleIdByCode returns for a code with no match. Ids 13, 15, 25 and 26 are not
     * defined, and DUMMY sits apart at 1000.
     */
    public static final int MODULE_ID_UNKNOWN = -1;
    public static final int MODULE_ID_DUMMY = 1000;
    public static final int MODULE_ID_PORTAL_TAB = 1;
    public static final int MODULE_ID_PORTAL_MENU = 2;
    public static final int MODULE_ID_PORTAL_DIGEST = 3;
    public static final int MODULE_ID_PORTAL_BANNER = 4;
    public static final int MODULE_ID_PORTAL_PASSCODE = 5;
    public static final int MODULE_ID_PORTAL_LANGUAGE_SETTING = 6;
    public static final int MODULE_ID_PORTAL_APPVISOR_PUSH = 7;
    public static final int MODULE_ID_PORTAL_INFORMATION = 8;
    public static final int MODULE_ID_PORTAL_UNITED_WEB_LINK = 9;
    public static final int MODULE_ID_PORTAL_WEB_LINK = 10;
    public static final int MODULE_ID_PORTAL_PICKUP = 11;
    public static final int MODULE_ID_PORTAL_WEB_PAGE = 12;
    public static final int MODULE_ID_PORTAL_CHAT = 14;
    public static final int MODULE_ID_PORTAL_PROFILE = 16;
    public static final int MODULE_ID_PORTAL_EVENT_SEARCH = 17;
    public static final int MODULE_ID_PORTAL_EVENT_BROWSING_HISTORY = 18;
    public static final int MODULE_ID_PORTAL_EVENT_DIRECT_ACCESS = 19;
    public static final int MODULE_ID_PORTAL_LOGIN = 20;
    public static final int MODULE_ID_PORTAL_TERMS = 21;
    public static final int MODULE_ID_PORTAL_MYPAGE = 22;
    public static final int MODULE_ID_PORTAL_CONDITIONAL_EVENT = 23;
    public static final int MODULE_ID_PORTAL_INVITING_EVENT = 24;
    public static final int MODULE_ID_PORTAL_HTML = 27;

    /**
     * Lint-only set of module codes, the string counterpart of ModuleId; Type pairs each code
     * below with the id constant of the same suffix.
     */
    @StringDef({MODULE_CODE_UNKNOWN, MODULE_CODE_DUMMY, MODULE_CODE_PORTAL_TAB, MODULE_CODE_PORTAL_MENU, MODULE_CODE_PORTAL_DIGEST
            , MODULE_CODE_PORTAL_BANNER, MODULE_CODE_PORTAL_PASSCODE, MODULE_CODE_PORTAL_LANGUAGE_SETTING, MODULE_CODE_PORTAL_APPVISOR_PUSH
            , MODULE_CODE_PORTAL_INFORMATION, MODULE_CODE_PORTAL_UNITED_WEB_LINK, MODULE_CODE_PORTAL_WEB_LINK, MODULE_CODE_PORTAL_PICKUP
            , MODULE_CODE_PORTAL_WEB_PAGE, MODULE_CODE_PORTAL_CHAT, MODULE_CODE_PORTAL_PROFILE
            , MODULE_CODE_PORTAL_EVENT_SEARCH, MODULE_CODE_PORTAL_EVENT_BROWSING_HISTORY, MODULE_CODE_PORTAL_EVENT_DIRECT_ACCESS
            , MODULE_CODE_PORTAL_LOGIN, MODULE_CODE_PORTAL_TERMS
            , MODULE_CODE_PORTAL_MYPAGE, MODULE_CODE_PORTAL_CONDITIONAL_EVENT, MODULE_CODE_PORTAL_INVITING_EVENT, MODULE_CODE_PORTAL_HTML})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ModuleCode {}
    public static final String MODULE_CODE_UNKNOWN = "unknown";
    public static final String MODULE_CODE_DUMMY = "dummy";
    public static final String MODULE_CODE_PORTAL_TAB = "portal_tab";
    public static final String MODULE_CODE_PORTAL_MENU = "portal_menu";
    public static final String MODULE_CODE_PORTAL_DIGEST = "portal_digest";
    public static final String MODULE_CODE_PORTAL_BANNER = "portal_banner";
    public static final String MODULE_CODE_PORTAL_PASSCODE = "portal_passcode";
    public static final String MODULE_CODE_PORTAL_LANGUAGE_SETTING = "portal_language_setting";
    /**
     * The code value lacks the _push suffix that the constant name carries, so compare against the
     * constant rather than a string built from the name.
     */
    public static final String MODULE_CODE_PORTAL_APPVISOR_PUSH = "portal_appvisor";
    public static final String MODULE_CODE_PORTAL_INFORMATION = "portal_information";
    public static final String MODULE_CODE_PORTAL_UNITED_WEB_LINK = "portal_united_web_link";
    public static final String MODULE_CODE_PORTAL_WEB_LINK = "portal_web_link";
    public static final String MODULE_CODE_PORTAL_PICKUP = "portal_pickup";
    public static final String MODULE_CODE_PORTAL_WEB_PAGE = "portal_web_page";
    public static final String MODULE_CODE_PORTAL_CHAT = "portal_chat";
    public static final String MODULE_CODE_PORTAL_PROFILE = "portal_profile";
    public static final String MODULE_CODE_PORTAL_EVENT_SEARCH = "portal_event_search";
    public static final String MODULE_CODE_PORTAL_EVENT_BROWSING_HISTORY = "portal_event_browsing_history";
    public static final String MODULE_CODE_PORTAL_EVENT_DIRECT_ACCESS = "portal_event_direct_access";
    public static final String MODULE_CODE_PORTAL_LOGIN = "portal_login";
    public static final String MODULE_CODE_PORTAL_TERMS = "portal_terms";
    public static final String MODULE_CODE_PORTAL_MYPAGE = "portal_mypage";
    public static final String MODULE_CODE_PORTAL_CONDITIONAL_EVENT = "portal_conditional_event";
    public static final String MODULE_CODE_PORTAL_INVITING_EVENT = "portal_inviting_event";
    public static final String MODULE_CODE_PORTAL_HTML = "portal_html";

    /**
     * Binds each id to its code. Every id and every code appears in exactly one constant, so a
     * lookup in either direction finds at most one match.
     */
    public enum Type {
        Unknown(MODULE_ID_UNKNOWN, MODULE_CODE_UNKNOWN),
        /**
         * Sample carries the DUMMY id and code.
         */
        Sample(MODULE_ID_DUMMY, MODULE_CODE_DUMMY),
        PortalTab(MODULE_ID_PORTAL_TAB, MODULE_CODE_PORTAL_TAB),
        PortalMenu(MODULE_ID_PORTAL_MENU, MODULE_CODE_PORTAL_MENU),
        PortalDigest(MODULE_ID_PORTAL_DIGEST, MODULE_CODE_PORTAL_DIGEST),
        PortalBanner(MODULE_ID_PORTAL_BANNER, MODULE_CODE_PORTAL_BANNER),
        PortalPasscode(MODULE_ID_PORTAL_PASSCODE, MODULE_CODE_PORTAL_PASSCODE),
        PortalLanguageSetting(MODULE_ID_PORTAL_LANGUAGE_SETTING, MODULE_CODE_PORTAL_LANGUAGE_SETTING),
        PortalAppvisor(MODULE_ID_PORTAL_APPVISOR_PUSH, MODULE_CODE_PORTAL_APPVISOR_PUSH),
        PortalInformation(MODULE_ID_PORTAL_INFORMATION, MODULE_CODE_PORTAL_INFORMATION),
        PortalUnitedWebLink(MODULE_ID_PORTAL_UNITED_WEB_LINK, MODULE_CODE_PORTAL_UNITED_WEB_LINK),
        PortalWebLink(MODULE_ID_PORTAL_WEB_LINK, MODULE_CODE_PORTAL_WEB_LINK),
        PortalPickup(MODULE_ID_PORTAL_PICKUP, MODULE_CODE_PORTAL_PICKUP),
        PortaWebPage(MODULE_ID_PORTAL_WEB_PAGE, MODULE_CODE_PORTAL_WEB_PAGE),
        PortalChat(MODULE_ID_PORTAL_CHAT, MODULE_CODE_PORTAL_CHAT),
        PortalEventSearch(MODULE_ID_PORTAL_EVENT_SEARCH, MODULE_CODE_PORTAL_EVENT_SEARCH),
        PortalEventBrowsingHistory(MODULE_ID_PORTAL_EVENT_BROWSING_HISTORY, MODULE_CODE_PORTAL_EVENT_BROWSING_HISTORY),
        PortalEventDirectAccess(MODULE_ID_PORTAL_EVENT_DIRECT_ACCESS, MODULE_CODE_PORTAL_EVENT_DIRECT_ACCESS),
        PortalProfile(MODULE_ID_PORTAL_PROFILE, MODULE_CODE_PORTAL_PROFILE),
        PortalLogin(MODULE_ID_PORTAL_LOGIN, MODULE_CODE_PORTAL_LOGIN),
        PortalTerms(MODULE_ID_PORTAL_TERMS, MODULE_CODE_PORTAL_TERMS),
        PortalMypage(MODULE_ID_PORTAL_MYPAGE, MODULE_CODE_PORTAL_MYPAGE),
        PortalConditionalEvent(MODULE_ID_PORTAL_CONDITIONAL_EVENT, MODULE_CODE_PORTAL_CONDITIONAL_EVENT),
        PortalInvitingEvent(MODULE_ID_PORTAL_INVITING_EVENT, MODULE_CODE_PORTAL_INVITING_EVENT),
        PortalHtml(MODULE_ID_PORTAL_HTML, MODULE_CODE_PORTAL_HTML),
        ;

        private final int id;

        @ModuleCode private final String code;

        Type(int id, String code) {
            this.id = id;
            this.code = code;
        }

        public int getId() {
            return this.id;
        }

        @ModuleCode
        public String getCode() {
            return this.code;
        }

        /**
         * Linear scan over values(). Returns null, not Unknown, when nothing matches. A null key
         * also gives null, since every code is non-null and equals(null) is false. Example:
         * "portal_terms" gives PortalTerms, and "portal_tabs" gives null.
         */
        public static Type getByCode(@ModuleCode String key) {
            Type ret = null;
            for (Type type : Type.values()) {
                if (type.getCode().equals(key)) {
                    ret = type;
                    break;
                }
            }
            return ret;
        }

        /**
         * Same scan keyed on id. An id with no constant, such as 13, yields null, while -1 yields
         * Unknown.
         */
        public static Type getById(@ModuleId int id) {
            Type ret = null;
            for (Type type : Type.values()) {
                if (type.getId() == id) {
                    ret = type;
                    break;
                }
            }
            return ret;
        }
    }

    /**
     * Builds the fragment for one portal page. info must be non-null, since contentId and moduleId
     * are read before any check. The result is never null: it is either the fragment chosen below
     * or UnknownFragment. isSourceDigest is copied from info on every path except the early
     * rejection.
     */
    public static ContentsBaseFragment newFragment(PortalPageInfo info) {
        ContentsBaseFragment fragment = null;
        // Gate on the content and module pairing checked by PortalContentModulesWorker. A rejected
        // pair returns a bare UnknownFragment at once, skipping the isSourceDigest copy at the
        // end.
        boolean isAllowed = new PortalContentModulesWorker().isTargetContent(info.contentId, info.moduleId);
        if (!isAllowed) {
            return UnknownFragment.newInstance();
        }
        // Ids without a case of their own (tab, passcode, appvisor push, chat, HTML, dummy,
        // unknown) reach default and leave fragment null.
        switch (info.moduleId) {
            case PortalModule.MODULE_ID_PORTAL_MENU:
                fragment = PortalMenuFragment.newInstance(info.contentId);
                break;
            case PortalModule.MODULE_ID_PORTAL_DIGEST:
                fragment = PortalDigestFragment.newInstance(info.contentId);
                break;
            case PortalModule.MODULE_ID_PORTAL_LANGUAGE_SETTING:
                // This is the only case that forwards isUseOnRegister.
                fragment = PortalLanguageSettingFragment.newInstance(info.contentId, info.isUseOnRegister);
                break;
            case PortalModule.MODULE_ID_PORTAL_INFORMATION:
                // A PortalInformationPageInfo opens one item's detail only when its page type is
                // Detail. Any other page type leaves fragment null and ends as UnknownFragment. A
                // plain PortalPageInfo shows the information list.
                if (info instanceof PortalInformationPageInfo) {
                    PortalInformationPageInfo newsInfo = (PortalInformationPageInfo) info;
                    if (newsInfo.infoPageType == PortalInformationPageInfo.PortalInformationPageType.Detail) {
                        fragment = new PortalInformationDetailMaker().make(info.contentId, newsInfo.informationId, newsInfo.isSourceDigest);
                    }
                } else {
                    fragment = PortalInformationFragment.newInstance(info.contentId);
                }
                break;
            case PortalModule.MODULE_ID_PORTAL_UNITED_WEB_LINK:
                // An explicit detailId opens that link's detail directly.
                if (info instanceof PortalUnitedWebLinkPageInfo) {
                    fragment = new PortalUnitedWebLinkDetailMaker().make(info.contentId, ((PortalUnitedWebLinkPageInfo) info).detailId);
                } else {
                    // Without a detailId, a content holding exactly one link skips the list and
                    // opens that entry's detail by united_web_link_id. A null result, zero
                    // entries, or two or more entries show the list fragment.
                    List<UnitedWebLinkEntity> infoList = new PortalUnitedWebLinkWorker().getByContentId(info.contentId);
                    if (infoList != null && infoList.size() == 1) {
                        fragment = new PortalUnitedWebLinkDetailMaker().make(info.contentId, infoList.get(0).united_web_link_id);
                    } else {
                        fragment = PortalUnitedWebLinkFragment.newInstance(info.contentId);
                    }
                }
                break;
            case PortalModule.MODULE_ID_PORTAL_WEB_PAGE:
                // The page and link makers build from contentId alone; if one returns null, the
                // fallback below supplies UnknownFragment.
                fragment = new PortalWebPageMaker().make(info.contentId);
                break;
            case PortalModule.MODULE_ID_PORTAL_WEB_LINK:
                fragment = new PortalWebLinkDetailMaker().make(info.contentId);
                break;
            case PortalModule.MODULE_ID_PORTAL_PICKUP:
                fragment = PortalPickupFragment.newInstance(info.contentId);
                break;
            case PortalModule.MODULE_ID_PORTAL_PROFILE:
                // Profile editing needs isInit and mailAddress from PortalProfilePageInfo, so a
                // plain info cannot open it and gets UnknownFragment instead.
                if (info instanceof PortalProfilePageInfo) {
                    PortalProfilePageInfo profileInfo = (PortalProfilePageInfo) info;
                    fragment = PortalProfileEditFragment.newInstance(info.contentId, profileInfo.isInit, profileInfo.mailAddress);
                } else {
                    fragment = UnknownFragment.newInstance();
                }
                break;
            case PortalModule.MODULE_ID_PORTAL_EVENT_SEARCH:
                // The keyword is forwarded only from a PortalEventSearchPageInfo; otherwise the
                // search fragment is built without one.
                if (info instanceof PortalEventSearchPageInfo) {
                    fragment = PortalEventSearchFragment.newInstance(info.contentId, ((PortalEventSearchPageInfo) info).searchKeyWord);
                } else {
                    fragment = PortalEventSearchFragment.newInstance(info.contentId);
                }
                break;
            case PortalModule.MODULE_ID_PORTAL_EVENT_BROWSING_HISTORY:
                fragment = PortalEventBrowsingHistoryFragment.newInstance(info.contentId);
                break;
            case PortalModule.MODULE_ID_PORTAL_EVENT_DIRECT_ACCESS:
                // The QrCode page type opens PortalEventDirectAccessQrCodeFragment, and any other
                // page type opens PortalEventDirectAccessKeyFragment. A plain info opens
                // PortalEventDirectAccessFragment.
                if (info instanceof PortalEventDirectAccessPageInfo) {
                    if (((PortalEventDirectAccessPageInfo) info).infoPageType == PortalEventDirectAccessPageInfo.PageType.QrCode) {
                        fragment = PortalEventDirectAccessQrCodeFragment.newInstance(info.contentId);
                    } else {
                        fragment = PortalEventDirectAccessKeyFragment.newInstance(info.contentId);
                    }
                } else {
                    fragment = PortalEventDirectAccessFragment.newInstance(info.contentId);
                }
                break;
            case PortalModule.MODULE_ID_PORTAL_LOGIN:
                if (info instanceof PortalLoginPageInfo) {
                    PortalLoginPageInfo loginInfo = (PortalLoginPageInfo) info;
                    // Page types not listed below leave fragment null, giving UnknownFragment.
                    switch (loginInfo.pageType) {
                        case Login:
                            // LoginFragment is used when either isEventos or isOpenId is set;
                            // LoginOpenIdFragment is chosen only when both are false.
                            if (loginInfo.isEventos || loginInfo.isOpenId) {
                                fragment = LoginFragment.newInstance(info.contentId, loginInfo.enableSkip, loginInfo.enableBack);
                            } else {
                                fragment = LoginOpenIdFragment.newInstance(info.contentId, loginInfo.enableSkip, loginInfo.enableBack);
                            }
                            break;
                        case ChangePassword:
                            fragment = LoginChangePasswordFragment.newInstance(info.contentId);
                            break;
                        case ChangeAccount:
                            fragment = LoginChangeAccountFragment.newInstance(info.contentId);
                            break;
                        case WebLogout:
                            // WebLogout is built from methodType alone; contentId is not passed.
                            fragment = LogoutWebOpenIdFragment.newInstance(loginInfo.methodType);
                            break;
                        default:
                            break;
                    }
                } else {
                    fragment = UnknownFragment.newInstance();
                }
                break;
            case PortalModule.MODULE_ID_PORTAL_TERMS:
                if (info instanceof PortalTermsPageInfo) {
                    PortalTermsPageInfo termsInfo = (PortalTermsPageInfo) info;
                    // RE_AGREE uses TermsFragment. Every other terms page type goes through
                    // PortalTermsPageMaker, with the type passed along.
                    if (termsInfo.pageType == PortalTermsPageInfo.TermsPageType.RE_AGREE) {
                        fragment = TermsFragment.newInstance(info.contentId);
                    } else {
                        fragment = new PortalTermsPageMaker().make(info.contentId, termsInfo.pageType);
                    }
                } else {
                    fragment = UnknownFragment.newInstance();
                }
                break;
            case PortalModule.MODULE_ID_PORTAL_MYPAGE:
                // PortalEVWebPageInfo is tested first, so the PortalMypagePageInfo branch runs
                // only for infos that fail this test. The url, title and page go straight to
                // EVWebFragment.
                if (info instanceof PortalEVWebPageInfo) {
                    PortalEVWebPageInfo evWebPageInfo = (PortalEVWebPageInfo) info;
                    fragment = EVWebFragment.newInstance(evWebPageInfo.contentId, evWebPageInfo.detailId, evWebPageInfo.url, evWebPageInfo.title, evWebPageInfo.page);
                } else if (info instanceof PortalMypagePageInfo) {
                    PortalMypagePageInfo mypageInfo = (PortalMypagePageInfo) info;
                    // LoginInfo, MailDeliver and Unsubscribe each get their own screen. Other page
                    // types, like a plain info below, show PortalMypageFragment.
                    switch (mypageInfo.pageType) {
                        case LoginInfo:
                            fragment = PortalLoginInfoFragment.newInstance(info.contentId);
                            break;
                        case MailDeliver:
                            fragment = MailDeliverFragment.newInstance(info.contentId);
                            break;
                        case Unsubscribe:
                            fragment = UnsubscribeFragment.newInstance(info.contentId);
                            break;
                        default:
                            fragment = PortalMypageFragment.newInstance(info.contentId);
                            break;
                    }
                } else {
                    fragment = PortalMypageFragment.newInstance(info.contentId);
                }
                break;
            case PortalModule.MODULE_ID_PORTAL_CONDITIONAL_EVENT:
                fragment = PortalConditionalEventFragment.newInstance(info.contentId);
                break;
            case PortalModule.MODULE_ID_PORTAL_INVITING_EVENT:
                fragment = PortalInvitingEventFragment.newInstance(info.contentId);
                break;
            // Banner has a case but builds no fragment, so it ends as UnknownFragment like any
            // unlisted id.
            case PortalModule.MODULE_ID_PORTAL_BANNER:
            default:
                break;
        }
        // Single fallback for every path that left fragment null, which also guarantees the next
        // line has an object to write to.
        if (fragment == null) {
            fragment = UnknownFragment.newInstance();
        }
        // Copies isSourceDigest onto whatever fragment was chosen, including the fallback
        // UnknownFragment.
        fragment.isSourceDigest = info.isSourceDigest;
        return fragment;
    }

    /**
     * Resolves a code to its id, returning MODULE_ID_UNKNOWN rather than null when no Type
     * matches, unlike Type.getByCode. moduleCode must be non-null because equals is called on it.
     * Example: "portal_mypage" gives 22, "portal_foo" gives -1, and "unknown" also gives -1
     * through the Unknown constant.
     */
    @ModuleId
    public static int moduleIdByCode(@ModuleCode String moduleCode) {
        @ModuleId int ret = MODULE_ID_UNKNOWN;
        for (Type type : Type.values()) {
            if (moduleCode.equals(type.getCode())) {
                ret = type.getId();
                break;
            }
        }
        return ret;
    }

    /**
     * True for exactly three ids: banner (4), language setting (6) and HTML (27). Every other id,
     * including MODULE_ID_UNKNOWN, gives false.
     */
    public static boolean menuTabOnly(@ModuleId int moduleId) {
        return moduleId == MODULE_ID_PORTAL_BANNER
                || moduleId == MODULE_ID_PORTAL_LANGUAGE_SETTING
                || moduleId == MODULE_ID_PORTAL_HTML
                ;
    }

}
