/*
 * Builds one analytics log record: a constructor picks an ACTION and either a PAGE or a
 * CLICK_ITEM, and init fills the remaining ids and login state from stored preferences. The enums
 * turn their constants into the strings stored in action, page and click_item, and PAGE.fromString
 * maps such a page string back to a constant. Fields init never touches (type, device, url,
 * action_time, anonymous_token) keep their declared defaults unless a caller assigns them, and the
 * two transient fields are left out by Java serialization. The no-argument constructor skips init
 * entirely, so log_check_key and all ids stay null.
 */
package jp.co.calsazo.eventos.db.base.entity;

import java.util.UUID;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.preference.TrayPreference;

public class LogEntity {
    /**
     * Each constant carries the lowercase string written to the action field, e.g. CHAT_REGISTER
     * gives "chat_register".
     */
    public enum ACTION {
        VIEW("view"),
        LOGIN("login"),
        LOGOUT("logout"),
        REGISTER("register"),
        CHAT_REGISTER("chat_register"),
        CLICK("click"),
        APP_LAUNCH("app_launch"),
        UNSUBSCRIBE("unsubscribe");

        private final String text;

        ACTION(final String text) {
            this.text = text;
        }

        /**
         * Package-private, so only code in this package, such as init, reads the string.
         */
        String getText() {
            return this.text;
        }
    };

    /**
     * Each constant is a one- or two-level page path; page2 is null for top-level pages, and NULL
     * uses an empty page1 so the comparison in fromString never meets a null page1.
     */
    public enum PAGE {
        NULL("", null),
        DIGEST("home", null),
        MENU("menu", null),
        PASSCODE("passcode", null),
        LOGIN("login", null),
        LOGIN_PASSCODE("login", "passcode"),
        LOGIN_OPEN_ID("login", "open-id"),
        LOGIN_REGISTER("login","register"),
        LOGIN_REGISTER_CONFIRM("login", "register-confirm"),
        LOGIN_REGISTER_COMPLETE("login", "register-complete"),
        LOGIN_RESET("login", "reset"),
        LOGIN_RESET_CONFIRM("login", "reset-confirm"),
        LOGIN_CHANGE_EMAIL("login", "change-email"),
        LOGIN_CHANGE_EMAIL_CONFIRM("login", "change-email-confirm"),
        LOGIN_CHANGE_PASSWORD("login", "change-password"),
        TERMS_TERMS("terms", "terms"),
        TERMS_PRIVACY_POLICY("terms", "privacy-policy"),
        TERMS_RE_AGREE("terms", "re-agree"),
        MYPAGE("mypage", null),
        MYPAGE_LOGIN_INFO("mypage", "login-info"),
        MYPAGE_MEMBER_PROFILE("mypage", "member-profile"),
        MYPAGE_MY_TICKET("mypage", "my-ticket"),
        MYPAGE_FAVORITE("mypage", "favorite"),
        MYPAGE_BADGE("mypage", "badge"),
        MYPAGE_BADGE_TICKET_LIMITED("mypage", "badge-ticket-limited"),
        MYPAGE_PROFILE("mypage", "profile"),
        MYPAGE_UNSUBSCRIBE("mypage", "unsubscribe"),
        MYPAGE_CREDIT_CARD("mypage", "credit-card"),
        BOOTH("booth", null),
        BOOTH_LIST("booth", "list"),
        BOOTH_DETAIL("booth", "detail"),
        BOOTH_CONTACT("booth", "contact"),
        BOOTH_INTEREST("booth", "interest"),
        SCHEDULE("schedule", null),
        SCHEDULE_LIST("schedule", "list"),
        SCHEDULE_DETAIL("schedule", "detail"),
        QUESTIONNAIRE_DETAIL("questionnaire", "detail"),
        QUESTIONNAIRE_COMPLETE("questionnaire", "complete"),
        FAVORITE("favorite", null),
        SNS("sns", null),
        COUPON_LIST("coupon", "list"),
        COUPON_DETAIL("coupon", "detail"),
        REPORT_RSS("report_rss", null),
        LANGUAGE_SETTING("language_setting", null),
        STAFF_ANNOUNCEMENT_LIST("staff_announcement", "list"),
        STAFF_ANNOUNCEMENT_DETAIL("staff_announcement", "detail"),
        NUMBERED_TICKET("numbered_ticket", null),
        WEB_PAGE_DETAIL("web_page","detail"),
        UNITED_WEB_LINK_LIST("united_web_link", "list"),
        INFORMATION_LIST("information", "list"),
        INFORMATION_DETAIL("information", "detail"),
        LIVE_MAP("live_map", null),
        LIVE_MAP_AR("live_map", "ar"),
        TICKET_LIST("ticket", "list"),
        TICKET_PROFILE("ticket", "profile"),
        TICKET_PARTNER("ticket", "partner"),
        TICKET_PAYMENT("ticket", "payment"),
        TICKET_CONFIRM("ticket", "confirm"),
        TICKET_COMPLETE("ticket", "complete"),
        TICKET_MY_TICKET("ticket", "my-ticket"),
        TICKET_MY_TICKET_DETAIL("ticket", "my-ticket-detail"),
        TICKET_MY_TICKET_DETAIL_CREDIT("ticket", "my-ticket-detail-credit"),
        TICKET_MY_TICKET_DETAIL_KONBINI("ticket", "my-ticket-detail-konbini"),
        TICKET_LIMITED("ticket_limited", null),
        TICKET_TRANSFER_RECEIVE_INFO("ticket", "ticket-transfer-receive-info"),
        STAMP_LIST("stamp", "list"),
        STAMP_DETAIL("stamp", "detail"),
        STAMP_QR("stamp", "qr"),
        MATCH_VIEWER("match_viewer", null),
        COMMENTARY("commentary", null),
        SUMMARY("summary", null),
        DOCUMENT_LIST("document", "list"),
        LIVE_STREAM_LIST("live_stream", "list"),
        LIVE_STREAM_DETAIL("live_stream", "detail"),
        PICKUP("pickup", "list"),
        EVENT_SEARCH("event_search", "list"),
        EVENT_BROWSING_HISTORY("event_browsing_history", "list"),
        EVENT_DIRECT_ACCESS("event_direct_access", null),
        EVENT_DIRECT_ACCESS_KEY("event_direct_access", "key"),
        EVENT_DIRECT_ACCESS_QR("event_direct_access", "qr"),
        CONDITIONAL_EVENT("conditional_event", "list"),
        INVITING_EVENT("inviting_event", "list"),
        REGISTER_USER_BLOCK("register_user_block", null);

        final String page1;
        final String page2;

        private PAGE(final String page1, final String page2) {
            this.page1 = page1;
            this.page2 = page2;
        }

        /**
         * Joins the two levels with a slash, e.g. LOGIN_PASSCODE gives "login/passcode" and MYPAGE
         * gives "mypage"; NULL gives null, so a record without a page stores null rather than an
         * empty string.
         */
        String getText() {
            if (this == NULL) {
                return null;
            }
            return page1 + (page2 != null ? "/" + page2 : "");
        }

        /**
         * 文字列からenumを解析します
         */
        public static PAGE fromString(String string) {
            // The argument must not be null. split drops trailing empty pieces, so "login/" yields
            // just "login", and segments after the second are ignored, so "login/passcode/x" still
            // resolves to LOGIN_PASSCODE.
            String[] strings = string.split("/");
            String page1;
            String page2;
            page1 = strings.length > 0 ? strings[0] : null;
            page2 = strings.length > 1 ? strings[1] : null;

            // Scans in declaration order with case-sensitive matching; page2 must match exactly,
            // including both being null, so "login" resolves to LOGIN and not to a login sub-page.
            // Unmatched input such as "Login" falls back to NULL.
            for (final PAGE data : values()) {
                if (data.page1.equals(page1) && (data.page2 == null ? page2 == null : data.page2.equals(page2))) {
                    return data;
                }
            }
            return NULL;
        }
    }

    /**
     * Each constant's text is a fixed "area/item" string written to click_item; NULL carries null,
     * so records that are not clicks store no click item.
     */
    public enum CLICK_ITEM {
        NULL(null) ,

        PASSCODE_LOGIN("passcode/login"),
        LOGIN_PASSCODE("login/passcode"),
        LOGIN_PASSCODE_RESEND("login/passcode_resend"),

        BOOTH_MAIN_MOVIE("booth/main_movie"),
        BOOTH_LIVE_STREAM("booth/live_stream"),
        BOOTH_QUESTIONNAIRE("booth/questionnaire"),
        BOOTH_QUESTIONNAIRE_MEDIA_DOWNLOAD("booth/questionnaire_media_download"),
        BOOTH_MEDIA_DOWNLOAD("booth/media_download"),
        BOOTH_CONTACT("booth/contact"),
        BOOTH_INTEREST("booth/interest"),

        LIVE_STREAM_PLAY("live_stream/play"),

        MYPAGE_QR("mypage/qr"),
        QUESTIONNAIRE_COMPLETE("questionnaire/complete"),
        QUESTIONNAIRE_MEDIA_DOWNLOAD("questionnaire/media_download"),

        TICKET_COMPLETE("ticket/complete"),
        TICKET_CANCEL("ticket/cancel"),
        TICKET_LOTTERY_CANCEL("ticket/lottery_cancel"),
        TICKET_SELF_CHECKIN("ticket/self_checkin"),
        TICKET_TRANSFER_CANCEL("ticket/transfer_cancel"),
        TICKET_TRANSFER("ticket/transfer"),
        TICKET_TRANSFER_RETURN("ticket/transfer_return"),

        MYPAGE_TRANSFER_RECEIVE("mypage/transfer_receive"),
        MYPAGE_TRANSFER_CANCEL("mypage/transfer_cancel"),
        MYPAGE_TRANSFER("mypage/transfer"),
        MYPAGE_TRANSFER_RETURN("mypage/transfer_return"),

        UNITED_WEB_LINK_CLICK("united_web_link/click"),
        WEB_LINK_CLICK("web_link/click"),
        DOCUMENT_CLICK("document/click"),

        ADVERTISEMENT_CLICK("advertisement/click"),

        COUPON_USE("coupon/use"),
        STAMP_GET("stamp/get"),
        STAMP_CHANGE("stamp/change"),

        TERMS_RE_AGREE("terms/re-agree"),

        FAVORITE_ADD("favorite/add"),
        FAVORITE_DELETE("favorite/delete");

        private final String text;

        CLICK_ITEM(final String text) {
            this.text = text;
        }

        String getText() {
            return this.text;
        }
    }

    // ログに記録するポータルID（固定値）
    private static final String TEMP_SPECIFIED_PORTAL_ID = "654";

    // <editor-fold desc="ログ保持項目">
    // ログ保持項目

    // ローカルデータ用ID
    public transient long id = 0;

    // エラーカウント用項目
    public transient int error_count = 0;

    // 行動重複チェック用
    public String log_check_key = null;

    // 匿名トークン
    public String anonymous_token = null;

    // action: 種別
    public String action = null;
    // client_id:
    public Integer client_id = null;
    // portal_id:
    public Integer portal_id = null;
    // event_id:
    public Integer event_id = null;
    // user_id : nullable
    public Integer user_id = null;
    // is_login:
    public boolean is_login;
    // detail_id: nullable
    public Integer detail_id = null;
    // content_id: nullable
    public Integer content_id = null;
    // page: nullable
    public String page = null;
    // click_item: nullable
    public String click_item = null;
    // click_item_value: nullable
    public String click_item_value = null;
    // type : string
    public String type = "App";
    // device : string
    public String device = "Android";


    // url: nullable
    public String url = null;
    // action_time: nullable
    public String action_time = null;

    // </editor-fold>

    // <editor-fold desc="コンストラクタ">

    public LogEntity() {
    }

    /**
     * Records an action with neither page nor click item: PAGE.NULL and CLICK_ITEM.NULL make page
     * and click_item null, and content_id and detail_id stay null.
     */
    public LogEntity(ACTION action) {
        init(action, PAGE.NULL, CLICK_ITEM.NULL, null, null, null);
    }

    /**
     * Click form: page becomes null via PAGE.NULL, while click_item gets the constant's text, e.g.
     * FAVORITE_ADD gives "favorite/add"; click_item_value is stored as given.
     */
    public LogEntity(ACTION action, CLICK_ITEM click_item, String click_item_value, Integer content_id) {
        init(action, PAGE.NULL, click_item, click_item_value, content_id, null);
    }

    /**
     * Same as the click form above, but also records detail_id.
     */
    public LogEntity(ACTION action, CLICK_ITEM click_item, String click_item_value, Integer content_id, Integer detail_id) {
        init(action, PAGE.NULL, click_item, click_item_value, content_id, detail_id);
    }

    /**
     * Page form: click_item and click_item_value stay null and page takes the PAGE text, e.g.
     * BOOTH_DETAIL gives "booth/detail".
     */
    public LogEntity(ACTION action, PAGE page, Integer content_id) {
        init(action, page, CLICK_ITEM.NULL, null, content_id, null);
    }

    /**
     * Page form that also records detail_id.
     */
    public LogEntity(ACTION action, PAGE page, Integer content_id, Integer detail_id) {
        init(action, page, CLICK_ITEM.NULL, null, content_id, detail_id);
    }

    /**
     * action, page and click_item must be non-null because their getText is called directly;
     * callers express absence with PAGE.NULL and CLICK_ITEM.NULL. Every value is computed into a
     * local first and then assigned to the fields together.
     */
    private void init(ACTION action, PAGE page, CLICK_ITEM click_item, String click_item_value, Integer content_id, Integer detail_id) {
        Integer userId = TrayPreference.getUserId(ApplicationController.getInstance());
        // A stored value of 0 or below means unset and becomes null, e.g. a stored user id of 0
        // yields user_id null; client and event ids follow the same rule.
        userId = userId > 0 ? userId : null;
        // A fresh random UUID for each record, so two records built from identical arguments still
        // get different log_check_key values.
        String temp_check_key = UUID.randomUUID().toString();

        Integer client_id_val = TrayPreference.getClientId(ApplicationController.getInstance());
        client_id_val = client_id_val > 0 ? client_id_val : null;
        // The portal id comes from the fixed constant rather than from preferences, so every
        // record built through init gets 654.
        int portal_id = Integer.parseInt(TEMP_SPECIFIED_PORTAL_ID);
        Integer event_id_value = TrayPreference.getCurrentEventId(ApplicationController.getInstance());
        event_id_value = event_id_value > 0 ? event_id_value : null;
        // The second argument is true exactly when no positive current event id is stored. Login
        // state is captured once here, so later login changes do not alter this record.
        boolean isLogin = LoginAccount.getInstance(ApplicationController.getInstance(), event_id_value == null).isLoggedIn();

        this.log_check_key = temp_check_key;
        this.user_id = userId;
        this.is_login = isLogin;
        this.action = action.getText();
        this.client_id = client_id_val;
        this.portal_id = portal_id;
        this.event_id = event_id_value;
        this.content_id = content_id;
        this.detail_id = detail_id;
        // Both a PAGE.NULL argument and a page that PAGE.fromString failed to match end up as page
        // null here.
        this.page = page.getText();
        this.click_item = click_item.getText();
        this.click_item_value = click_item_value;
    }

    // </editor-fold>
}
