/*
 * Collects the absolute endpoint addresses used by the app as string constants, and provides three
 * static helpers that turn relative paths into absolute ones. Each API path is kept as a two-slot
 * array; the public URL constants are built at class initialisation by joining a base address with
 * slot 0 of the matching array. Most templates contain positional %s slots, which the caller must
 * fill in path order. The helpers leave input starting with "http:" or "https:" untouched and
 * otherwise prefix a fixed root; the image helper first moves "temp/" paths under a folder for the
 * stored client and user ids.
 */
package jp.co.calsazo.eventos.common;

import jp.co.calsazo.eventos.common.preference.TrayPreference;

/**
 * Holds the absolute URLs of the API, web pages and logging endpoints,
 * and turns relative service, image and document paths into absolute URLs.
 */
public class URLBuilder {

	private static final String TAG = URLBuilder.class.getSimpleName();

	/**
	 * Root address shared by the API bases, the web base, the login/logout entrance URLs and the
	 * relative-path helpers, so changing it moves all of them together.
	 */
	private static final String SERVICE_URL = "https://portal.example";
	private static final String IMAGE_BASE_URL_PRODUCTION = SERVICE_URL;
	private static final String API_BASE_URL_PRODUCTION = SERVICE_URL + "/api";

	private static final String AUTH_WEB_URL = "https://login.example";
	private static final String LOG_URL = "https://logging.example";
	private static final String GPS_LOG_URL = "https://tracking.example";

	/**
	 * Both values come from the production image base plus "/staging", so they end up identical.
	 */
	private static final String IMAGE_BASE_URL_S3 = IMAGE_BASE_URL_PRODUCTION + "/staging";
	private static final String API_BASE_URL_S3 = IMAGE_BASE_URL_PRODUCTION + "/staging";

	/**
	 * The public bases are fixed to the production values, so for example API_BASE_URL is
	 * SERVICE_URL + "/api" and API_V2_BASE_URL below is SERVICE_URL + "/api/v2".
	 */
	public static final String IMAGE_BASE_URL = IMAGE_BASE_URL_PRODUCTION;
	public static final String API_BASE_URL = API_BASE_URL_PRODUCTION;
	public static final String API_V2_BASE_URL = API_BASE_URL_PRODUCTION + "/v2";
	public static final String WEB_BASE_URL = SERVICE_URL + "/web";

	/**
	 * Same value as WEB_BASE_URL.
	 */
	private static final String API_BASE_URL_WEB = SERVICE_URL + "/web";
	/**
	 * Logging and GPS logging have their own hosts, each with an "/api/v1" prefix, separate from
	 * SERVICE_URL.
	 */
	private static final String LOG_V1_BASE_URL = LOG_URL + "/api/v1";
	private static final String GPS_LOG_V1_BASE_URL = GPS_LOG_URL + "/api/v1";

	/**
	 * Has no %s slots, so it can be used as is.
	 */
	public static final String LOG_ACCESS_STORE_URL = LOG_V1_BASE_URL + "/log/access/store";

	/**
	 * Each entrance URL has a single %s slot at the end of the path.
	 */
	public static final String OPEN_IN_LOGIN_URL = SERVICE_URL + "/auth/entrance/%s";
	public static final String OPEN_IN_LOGOUT_URL = SERVICE_URL + "/auth/logout/entrance/%s";

	private static final String AUTH_WEB_LOGIN_PATH = "/";
	/**
	 * Query templates attached right after the login root "/". The portal form takes four values
	 * (hostname, portalId, language, appType) and the event form takes five, with eventId placed
	 * between portalId and language.
	 */
	private static final String AUTH_WEB_LOGIN_PORTAL_PARAM = "?hostname=%s&portalId=%s&isApplication=true&language=%s&appType=%s";
	private static final String AUTH_WEB_LOGIN_EVENT_PARAM = "?hostname=%s&portalId=%s&eventId=%s&isApplication=true&language=%s&appType=%s";

	/**
	 * Joined as host + "/" + "?hostname=...", so the query comes directly after the root slash.
	 * Values are inserted as given, so any that contain '&', '=' or spaces have to be URL-encoded
	 * before they are placed in a slot.
	 */
	public static final String AUTH_WEB_LOGIN_PORTAL_URL = AUTH_WEB_URL + AUTH_WEB_LOGIN_PATH + AUTH_WEB_LOGIN_PORTAL_PARAM;
	public static final String AUTH_WEB_LOGIN_EVENT_URL = AUTH_WEB_URL + AUTH_WEB_LOGIN_PATH + AUTH_WEB_LOGIN_EVENT_PARAM;


	/**
	 * Query suffixes for web pages. The ticket and credit-card forms take only a language. The two
	 * payment forms first take a chargeCode or a clientSecret and then the language, and they fix
	 * a different type value.
	 */
	private static final String WEB_EVENT_TICKET_PARAM = "?isApplication=true&language=%s";
	private static final String WEB_EVENT_TICKET_PAYMENT_CREDIT_PARAM = "?chargeCode=%s&isApplication=true&language=%s&type=CreditCard";
	private static final String WEB_EVENT_TICKET_PAYMENT_KONBINI_PARAM = "?clientSecret=%s&isApplication=true&language=%s&type=Konbini";
	private static final String WEB_EVENT_USERS_MYPAGE_CREDIT_CARD_PARAM = "?isApplication=true&language=%s";

	/**
	 * Uses {client_id} and {user_id} markers instead of %s; getServiceImageUrl fills them with
	 * String.replace. The path starts and ends with "/", so the "temp/..." name appended after it
	 * needs no extra separator.
	 */
	private static final String USER_IMAGE_TEMP_PATH = "/images/{client_id}/user/{user_id}/";

	/**
	 * Index of the slot read from each path pair; every public URL below takes slot 0.
	 */
	private static final int API_INDEX = 0;

	/**
	 * Names for the two slots of a path pair; the first holds the same value, 0, as API_INDEX.
	 */
	private static final int PRODUCTION_INDEX = 0;
	private static final int S3_INDEX = 1;

	/**
	 * Slot 0 holds the server path template with %s slots; slot 1 holds either a second path or
	 * "". The final modifier only fixes the array reference. The URL fields copy slot 0 once
	 * during class initialisation, so writing to an element later would not change them.
	 */
	private static final String[] API_PORTAL_EVENTS_PATH = { "/portal/%s/events", "/json/portal_events.json" };
	private static final String[] API_PORTAL_USERDATA_PATH = { "/userdata/released/%s", "/json/latest_portal_edition.json" };
	private static final String[] API_EVENT_USERDATA_PATH = { "/userdata/released/%s/%s", "/develop/4.6/userdata.json" };
	private static final String[] API_PORTAL_CONTENTS_UPDATED_PATH = { "/contents_updated/%s", "/json/updated_at.json" };
	private static final String[] API_EVENT_CONTENTS_UPDATED_PATH = { "/contents_updated/%s/%s", "/json/updated_at.json" };
	/**
	 * An empty second slot, as here and in most pairs below, leaves the pair with only a server
	 * path.
	 */
	private static final String[] API_USER_COUPON_HISTORY_PATH = { "/user_coupon_history/%s/%s/%s/%s", "" };
	private static final String[] API_USER_VIEW_COUPON_HISTORY_PATH = { "/user_view_coupon_history/%s/%s/%s/%s", "" };
	/**
	 * Takes two slots and ends in the fixed segment "/list", not a third value.
	 */
	private static final String[] API_USER_COUPON_HISTORY_SYNC_PATH = { "/user_coupon_history/%s/%s/list", "" };
	private static final String[] API_FAVORITE_APPEND_PATH = { "/favorite/%s/%s/%s/log/append", "" };
	private static final String[] API_FAVORITE_DELETE_PATH = { "/favorite/%s/%s/%s/log/delete", "" };
	private static final String[] API_FAVORITE_PATH = { "/favorite/%s/%s", "" };

	/**
	 * The portal form takes one slot and the event form two. The same one-versus-two pattern holds
	 * for most portal/event pairs in this file.
	 */
	private static final String[] API_PORTAL_LANGUAGE_PATH = { "/language/%s", "/json/language_portal.json" };
	private static final String[] API_EVENT_LANGUAGE_PATH = { "/language/%s/%s", "/json/language.json" };
	private static final String[] API_USER_ADVERTISEMENT_DISPLAY_PATH = { "/user_advertisement_display/%s/%s/%s/%s", "/json/message.json" };
	private static final String[] API_USER_ADVERTISEMENT_CLICK_PATH = { "/user_advertisement_click/%s/%s/%s/%s", "/json/message.json" };

	/**
	 * The booth variant takes four slots, one more than the plain questionnaire answer and reward
	 * paths.
	 */
	private static final String[] API_QUESTIONNAIRE_ANSWER_PATH = { "/questionnaire/%s/%s/%s/answer", "" };
	private static final String[] API_BOOTH_QUESTIONNAIRE_ANSWER_PATH = { "/booth/questionnaire/%s/%s/%s/%s/answer", "" };
	private static final String[] API_QUESTIONNAIRE_REWARD_PATH = { "/questionnaire/%s/%s/%s/reward_url", "" };

	private static final String[] API_DIRECT_ACCESS_KEY_PATH = { "/portal/access/key/%s/%s", "" };
	private static final String[] API_DIRECT_ACCESS_QRCODE_PATH = { "/portal/access/qr_code/%s/%s", "" };

	private static final String[] API_CUSTOM_TOKEN_PATH = { "/firebaseuser/custom_token/%s", "" };
	private static final String[] API_CUSTOM_TOKEN_EVENT_PATH = { "/firebaseuser/custom_token/%s/event/%s", "" };
	/**
	 * The event GPS path takes two slots and is combined with the v2 API base. The plain GPS path
	 * has no slots and is combined with the separate GPS log base.
	 */
	private static final String[] API_EVENT_GPS_LOG_PATH = { "/store_gps_log/%s/%s", "/json/v2message.json" };
	private static final String[] API_GPS_LOG_PATH = { "/log/store", "/json/v2message.json" };

	private static final String[] API_STAMP_SCAN_PATH = { "/stamp/%s/%s/%s/scan-qrcode", "" };
	private static final String[] API_STAMP_EXCHANGE_PATH = { "/stamp/%s/%s/%s/exchange-gift", "" };

	/**
	 * In each account pair the portal path takes one slot and the event path takes two, adding a
	 * second trailing segment. The paired URL fields below preserve that count.
	 */
	private static final String[] API_PORTAL_ACCOUNT_AUTHENTICATION_PATH = { "/account_authentication/%s", "" };
	private static final String[] API_EVENT_ACCOUNT_AUTHENTICATION_PATH = { "/account_authentication/%s/%s", "" };
	private static final String[] API_PORTAL_CREATE_ACCOUNT_PATH = { "/create_account/%s", "" };
	private static final String[] API_EVENT_CREATE_ACCOUNT_PATH = { "/create_account/%s/%s", "" };
	private static final String[] API_EVENT_CREATE_ACCOUNT_FAST_PATH = { "/create_account_fast/%s/%s", "" };
	private static final String[] API_PORTAL_CREATE_ACCOUNT_FAST_PATH = { "/create_account_fast/%s", "" };
	private static final String[] API_PORTAL_ACCOUNT_APPROVAL_PATH = { "/account_approval/%s", "" };
	private static final String[] API_EVENT_ACCOUNT_APPROVAL_PATH = { "/account_approval/%s/%s", "" };
	private static final String[] API_PORTAL_ACCOUNT_AUTH_PASSCODE_PATH = { "/account_authentication_passcode/%s", "" };
	private static final String[] API_EVENT_ACCOUNT_AUTH_PASSCODE_PATH = { "/account_authentication_passcode/%s/%s", "" };
	private static final String[] API_PORTAL_ACCOUNT_AUTH_RESEND_PASSCODE_PATH = { "/account_authentication_resend_passcode/%s", "" };
	private static final String[] API_EVENT_ACCOUNT_AUTH_RESEND_PASSCODE_PATH = { "/account_authentication_resend_passcode/%s/%s", "" };
	private static final String[] API_PORTAL_ACCOUNT_REFRESHMENT_PATH = { "/account_refreshment/%s", "" };
	private static final String[] API_EVENT_ACCOUNT_REFRESHMENT_PATH = { "/account_refreshment/%s/%s", "" };
	private static final String[] API_PORTAL_PASSWORD_RESET_PASSCODE_PATH = { "/password_reset_passcode/%s", "" };
	private static final String[] API_EVENT_PASSWORD_RESET_PASSCODE_PATH = { "/password_reset_passcode/%s/%s", "" };
	private static final String[] API_PORTAL_PASSWORD_RESET_PATH = { "/password_reset/%s", "" };
	private static final String[] API_EVENT_PASSWORD_RESET_PATH = { "/password_reset/%s/%s", "" };
	private static final String[] API_PORTAL_CHANGE_PASSWORD_PATH = { "/change_password/%s", "" };
	private static final String[] API_EVENT_CHANGE_PASSWORD_PATH = { "/change_password/%s/%s", "" };
	private static final String[] API_PORTAL_CHANGE_ACCOUNT_PASSCODE_PATH = { "/change_account_passcode/%s", "" };
	private static final String[] API_EVENT_CHANGE_ACCOUNT_PASSCODE_PATH = { "/change_account_passcode/%s/%s", "" };
	/**
	 * The "change_account" segment is shared by both pairs of paths here.
	 */
	private static final String[] API_PORTAL_ACCOUNT_PASSCODE_PATH = { "/change_account/%s", "" };
	private static final String[] API_EVENT_ACCOUNT_PASSCODE_PATH = { "/change_account/%s/%s", "" };
	private static final String[] API_PORTAL_ACCOUNT_UNSUBSCRIBE_PATH = { "/unsubscribe_account/%s", "" };
	private static final String[] API_EVENT_ACCOUNT_UNSUBSCRIBE_PATH = { "/unsubscribe_account/%s/%s", "" };
	private static final String[] API_PORTAL_ACCOUNT_CONNECTION_PATH = { "/account_connection/%s", "" };
	private static final String[] API_EVENT_ACCOUNT_CONNECTION_PATH = { "/account_connection/%s/%s", "" };

	private static final String[] API_PORTAL_PERSONAL_PATH = { "/personal/%s", "" };
	private static final String[] API_EVENT_PERSONAL_PATH = { "/personal/%s/%s", "" };
	private static final String[] API_PORTAL_PERSONAL_MAIL_DELIVER_SETTING_PATH = { "/personal/mail_deliver_setting/%s", "" };
	private static final String[] API_EVENT_PERSONAL_MAIL_DELIVER_SETTING_PATH = { "/personal/mail_deliver_setting/%s/%s", "" };

	/**
	 * In this pair the portal profile already takes two slots and the event profile three, one
	 * more than the usual portal/event pattern.
	 */
	private static final String[] API_PORTAL_PROFILE_PATH = { "/profile/%s/%s", "" };
	private static final String[] API_EVENT_PROFILE_PATH = { "/profile/%s/%s/%s", "" };
	/**
	 * The search value goes into a query string that is already part of the path. It must be
	 * URL-encoded before insertion, or characters such as '&' or '#' will change the query. Four
	 * slots in the event form, two in the shared form.
	 */
	private static final String[] API_SHARE_PROFILE_SEARCH_TEXT_PATH = { "/profile/search_text/%s?search_value=%s", "" };
	private static final String[] API_EVENT_PROFILE_SEARCH_TEXT_PATH = { "/event_profile/search_text/%s/%s/%s?search_value=%s", "" };

	/**
	 * Except for complete_purchase, which takes three slots, the ticket paths in this group each
	 * take two.
	 */
	private static final String[] API_EVENT_TICKET_REMAINING_PATH = { "/ticket/remaining/%s/%s", "" };
	private static final String[] API_EVENT_TICKET_COMPLETE_PURCHASE_PATH = { "/ticket/complete_purchase/%s/%s/%s", "" };
	private static final String[] API_EVENT_TICKET_CHECKIN_PATH = { "/ticket/checkin/%s/%s", "" };
	private static final String[] API_EVENT_TICKET_CANCEL_PATH = { "/ticket/cancel/%s/%s", "" };
	private static final String[] API_EVENT_TICKET_CHARGE_CANCEL_PATH = { "/ticket/charge_cancel/%s/%s", "" };
	/**
	 * Already ends with the query "?type=LiveHome", so any further parameter has to be joined with
	 * '&', not '?'. Takes three slots.
	 */
	private static final String[] API_EVENT_TICKET_GET_PATH = { "/ticket/%s/%s/%s?type=LiveHome", "" };
	private static final String[] API_EVENT_TICKET_TRANSFER_INFO_PATH = { "/ticket/transfer/info/%s/%s", "" };
	private static final String[] API_EVENT_TICKET_TRANSFER_CANCEL_PATH = { "/ticket/transfer/cancel/%s/%s", "" };
	private static final String[] API_EVENT_TICKET_TRANSFER_PATH = { "/ticket/transfer/%s/%s", "" };
	private static final String[] API_EVENT_TICKET_TRANSFER_RECEIVE_PATH = { "/ticket/transfer/receive/%s/%s", "" };
	private static final String[] API_EVENT_TICKET_TRANSFER_RETURN_PATH = { "/ticket/transfer/return/%s/%s", "" };

	private static final String[] API_EVENT_MATCH_VIEWER_DATA_PATH = { "/match_viewer/data/%s/%s/%s", "" };
	private static final String[] API_COMMENTARY_CHANNEL_PATH = { "/commentary/channel/%s/%s/%s", "" };
	private static final String[] API_LIVE_STREAM_PLAYBACK_REQUEST_PATH = { "/live_stream/playback_request/%s/%s/%s", "" };
	private static final String[] API_BOOTH_INTEREST_PATH = { "/booth/%s/%s/%s/%s/interest", "" };
	private static final String[] API_BOOTH_CONTACT_PATH = { "/booth/%s/%s/%s/%s/contact", "" };
	private static final String[] API_BOOTH_QUESTIONNAIRE_REWARD_PATH = { "/booth/questionnaire/%s/%s/%s/%s/reward_url", "" };
	/**
	 * Takes five slots, the most of any path here, followed by the fixed segment "/url".
	 */
	private static final String[] API_BOOTH_MEDIA_DOWNLOAD_PATH = { "/booth/media_download/%s/%s/%s/%s/%s/url", "" };
	private static final String[] API_DOCUMENT_LOG_PATH = { "/document/download/log/%s/%s/%s/%s", "" };

	/**
	 * The server path takes three slots.
	 */
	private static final String[] API_BADGE_VISITOR_FILE_SINGLE_PATH = { "/badge/visitor/file/single/download/%s/%s/%s", "/develop/2.3/doc/badge_2021-09-27-11-30-32.pdf" };

	private static final String[] API_PORTAL_TERMS_AGREE_PATH = { "/terms/agree/%s/%s", "" };
	private static final String[] API_EVENT_TERMS_AGREE_PATH = { "/terms/agree/%s/%s/%s", "" };

	/**
	 * Neither of these last two API paths has a slot, so their URLs can be used without
	 * formatting.
	 */
	private static final String[] API_APP_WEB_LOGIN_TOKEN_PATH = { "/app_web_login/token", "" };

	private static final String[] API_CLIENT_IMAGE_UPLOAD_PATH = { "/upload/image", "" };

	/**
	 * Web page paths end in "/" so the query suffix is attached straight after the slash. This one
	 * takes three path slots.
	 */
	private static final String[] WEB_EVENT_TICKET_PATH = { "/portal/%s/event/%s/module/ticket/%s/", "" };

	/**
	 * Both payment URLs share this three-slot path and differ only in the query suffix attached to
	 * it.
	 */
	private static final String[] WEB_EVENT_TICKET_PAYMENT_PATH = { "/portal/%s/event/%s/users/my-ticket/%s/payment/", "" };

	private static final String[] WEB_PORTAL_USERS_MYPAGE_CREDIT_CARD_PATH = { "/portal/%s/users/mypage/credit-card/", "" };
	private static final String[] WEB_EVENT_USERS_MYPAGE_CREDIT_CARD_PATH = { "/portal/%s/event/%s/users/mypage/credit-card/", "" };

	/**
	 * These fields index arrays, so they are not compile-time constants. They are evaluated in
	 * declaration order during class initialisation, which is why every path array is declared
	 * above the fields that read it. Example: SERVICE_URL + "/api" + "/portal/%s/events".
	 */
	public static final String API_PORTAL_EVENTS_URL = API_BASE_URL + API_PORTAL_EVENTS_PATH[API_INDEX];
	/**
	 * The two userdata URLs use the v2 base, while the other URLs in this first group use the
	 * v1-style API_BASE_URL.
	 */
	public static final String API_PORTAL_USERDATA_URL = API_V2_BASE_URL + API_PORTAL_USERDATA_PATH[API_INDEX];
	public static final String API_EVENT_USERDATA_URL = API_V2_BASE_URL + API_EVENT_USERDATA_PATH[API_INDEX];
	public static final String API_PORTAL_CONTENTS_UPDATED_URL = API_BASE_URL + API_PORTAL_CONTENTS_UPDATED_PATH[API_INDEX];
	public static final String API_EVENT_CONTENTS_UPDATED_URL = API_BASE_URL + API_EVENT_CONTENTS_UPDATED_PATH[API_INDEX];
	public static final String API_USER_COUPON_HISTORY_URL = API_BASE_URL + API_USER_COUPON_HISTORY_PATH[API_INDEX];
	public static final String API_USER_COUPON_HISTORY_SYNC_URL = API_BASE_URL + API_USER_COUPON_HISTORY_SYNC_PATH[API_INDEX];
	public static final String API_FAVORITE_APPEND_URL = API_BASE_URL + API_FAVORITE_APPEND_PATH[API_INDEX];
	public static final String API_FAVORITE_DELETE_URL = API_BASE_URL + API_FAVORITE_DELETE_PATH[API_INDEX];
	/**
	 * Favorite listing uses the v2 base even though append and delete just above use API_BASE_URL;
	 * the two path forms differ as well.
	 */
	public static final String API_FAVORITE_URL = API_V2_BASE_URL + API_FAVORITE_PATH[API_INDEX];
	public static final String API_PORTAL_LANGUAGE_URL = API_BASE_URL + API_PORTAL_LANGUAGE_PATH[API_INDEX];
	public static final String API_EVENT_LANGUAGE_URL = API_BASE_URL + API_EVENT_LANGUAGE_PATH[API_INDEX];
	public static final String API_USER_ADVERTISEMENT_DISPLAY_URL = API_BASE_URL + API_USER_ADVERTISEMENT_DISPLAY_PATH[API_INDEX];
	public static final String API_USER_ADVERTISEMENT_CLICK_URL = API_BASE_URL + API_USER_ADVERTISEMENT_CLICK_PATH[API_INDEX];

	/**
	 * From here on every API URL except API_GPS_LOG_URL is built on API_V2_BASE_URL.
	 */
	public static final String API_QUESTIONNAIRE_ANSWER_URL = API_V2_BASE_URL + API_QUESTIONNAIRE_ANSWER_PATH[API_INDEX];
	public static final String API_BOOTH_QUESTIONNAIRE_ANSWER_URL = API_V2_BASE_URL + API_BOOTH_QUESTIONNAIRE_ANSWER_PATH[API_INDEX];
	public static final String API_QUESTIONNAIRE_REWARD_URL = API_V2_BASE_URL + API_QUESTIONNAIRE_REWARD_PATH[API_INDEX];

	public static final String API_DIRECT_ACCESS_KEY_URL = API_V2_BASE_URL + API_DIRECT_ACCESS_KEY_PATH[API_INDEX];
	public static final String API_DIRECT_ACCESS_QRCODE_URL = API_V2_BASE_URL + API_DIRECT_ACCESS_QRCODE_PATH[API_INDEX];

	public static final String API_USER_VIEW_COUPON_HISTORY_URL = API_V2_BASE_URL + API_USER_VIEW_COUPON_HISTORY_PATH[API_INDEX];

	public static final String API_CUSTOM_TOKEN_URL = API_V2_BASE_URL + API_CUSTOM_TOKEN_PATH[API_INDEX];
	public static final String API_CUSTOM_TOKEN_EVENT_URL = API_V2_BASE_URL + API_CUSTOM_TOKEN_EVENT_PATH[API_INDEX];

	public static final String API_EVENT_GPS_LOG_URL = API_V2_BASE_URL + API_EVENT_GPS_LOG_PATH[API_INDEX];
	/**
	 * Resolves to GPS_LOG_URL + "/api/v1/log/store", which has no slots and is not under
	 * SERVICE_URL.
	 */
	public static final String API_GPS_LOG_URL = GPS_LOG_V1_BASE_URL + API_GPS_LOG_PATH[API_INDEX];

	public static final String API_STAMP_SCAN_QR_URL = API_V2_BASE_URL + API_STAMP_SCAN_PATH[API_INDEX];
	public static final String API_STAMP_EXCHANGE_URL = API_V2_BASE_URL + API_STAMP_EXCHANGE_PATH[API_INDEX];

	/**
	 * Each portal/event account URL keeps the one-slot or two-slot count of its path.
	 */
	public static final String API_PORTAL_ACCOUNT_AUTHENTICATION_URL = API_V2_BASE_URL + API_PORTAL_ACCOUNT_AUTHENTICATION_PATH[API_INDEX];
	public static final String API_EVENT_ACCOUNT_AUTHENTICATION_URL = API_V2_BASE_URL + API_EVENT_ACCOUNT_AUTHENTICATION_PATH[API_INDEX];
	public static final String API_PORTAL_CREATE_ACCOUNT_URL = API_V2_BASE_URL + API_PORTAL_CREATE_ACCOUNT_PATH[API_INDEX];
	public static final String API_EVENT_CREATE_ACCOUNT_URL = API_V2_BASE_URL + API_EVENT_CREATE_ACCOUNT_PATH[API_INDEX];
	public static final String API_PORTAL_CREATE_ACCOUNT_FAST_URL = API_V2_BASE_URL + API_PORTAL_CREATE_ACCOUNT_FAST_PATH[API_INDEX];
	public static final String API_EVENT_CREATE_ACCOUNT_FAST_URL = API_V2_BASE_URL + API_EVENT_CREATE_ACCOUNT_FAST_PATH[API_INDEX];
	public static final String API_PORTAL_ACCOUNT_APPROVAL_URL = API_V2_BASE_URL + API_PORTAL_ACCOUNT_APPROVAL_PATH[API_INDEX];
	public static final String API_EVENT_ACCOUNT_APPROVAL_URL = API_V2_BASE_URL + API_EVENT_ACCOUNT_APPROVAL_PATH[API_INDEX];
	public static final String API_PORTAL_ACCOUNT_AUTH_PASSCODE_URL = API_V2_BASE_URL + API_PORTAL_ACCOUNT_AUTH_PASSCODE_PATH[API_INDEX];
	public static final String API_EVENT_ACCOUNT_AUTH_PASSCODE_URL = API_V2_BASE_URL + API_EVENT_ACCOUNT_AUTH_PASSCODE_PATH[API_INDEX];
	public static final String API_PORTAL_ACCOUNT_AUTH_RESEND_PASSCODE_URL = API_V2_BASE_URL + API_PORTAL_ACCOUNT_AUTH_RESEND_PASSCODE_PATH[API_INDEX];
	public static final String API_EVENT_ACCOUNT_AUTH_RESEND_PASSCODE_URL = API_V2_BASE_URL + API_EVENT_ACCOUNT_AUTH_RESEND_PASSCODE_PATH[API_INDEX];
	public static final String API_PORTAL_ACCOUNT_REFRESHMENT_URL = API_V2_BASE_URL + API_PORTAL_ACCOUNT_REFRESHMENT_PATH[API_INDEX];
	public static final String API_EVENT_ACCOUNT_REFRESHMENT_URL = API_V2_BASE_URL + API_EVENT_ACCOUNT_REFRESHMENT_PATH[API_INDEX];
	public static final String API_PORTAL_PASSWORD_RESET_PASSCODE_URL = API_V2_BASE_URL + API_PORTAL_PASSWORD_RESET_PASSCODE_PATH[API_INDEX];
	public static final String API_EVENT_PASSWORD_RESET_PASSCODE_URL = API_V2_BASE_URL + API_EVENT_PASSWORD_RESET_PASSCODE_PATH[API_INDEX];
	public static final String API_PORTAL_PASSWORD_RESET_URL = API_V2_BASE_URL + API_PORTAL_PASSWORD_RESET_PATH[API_INDEX];
	public static final String API_EVENT_PASSWORD_RESET_URL = API_V2_BASE_URL + API_EVENT_PASSWORD_RESET_PATH[API_INDEX];
	public static final String API_PORTAL_CHANGE_PASSWORD_URL = API_V2_BASE_URL + API_PORTAL_CHANGE_PASSWORD_PATH[API_INDEX];
	public static final String API_EVENT_CHANGE_PASSWORD_URL = API_V2_BASE_URL + API_EVENT_CHANGE_PASSWORD_PATH[API_INDEX];
	public static final String API_PORTAL_CHANGE_ACCOUNT_PASSCODE_URL = API_V2_BASE_URL + API_PORTAL_CHANGE_ACCOUNT_PASSCODE_PATH[API_INDEX];
	public static final String API_EVENT_CHANGE_ACCOUNT_PASSCODE_URL = API_V2_BASE_URL + API_EVENT_CHANGE_ACCOUNT_PASSCODE_PATH[API_INDEX];
	public static final String API_PORTAL_ACCOUNT_PASSCODE_URL = API_V2_BASE_URL + API_PORTAL_ACCOUNT_PASSCODE_PATH[API_INDEX];
	public static final String API_EVENT_ACCOUNT_PASSCODE_URL = API_V2_BASE_URL + API_EVENT_ACCOUNT_PASSCODE_PATH[API_INDEX];
	public static final String API_PORTAL_ACCOUNT_UNSUBSCRIBE_URL = API_V2_BASE_URL + API_PORTAL_ACCOUNT_UNSUBSCRIBE_PATH[API_INDEX];
	public static final String API_EVENT_ACCOUNT_UNSUBSCRIBE_URL = API_V2_BASE_URL + API_EVENT_ACCOUNT_UNSUBSCRIBE_PATH[API_INDEX];
	public static final String API_PORTAL_ACCOUNT_CONNECTION_URL = API_V2_BASE_URL + API_PORTAL_ACCOUNT_CONNECTION_PATH[API_INDEX];
	public static final String API_EVENT_ACCOUNT_CONNECTION_URL = API_V2_BASE_URL + API_EVENT_ACCOUNT_CONNECTION_PATH[API_INDEX];

	public static final String API_PORTAL_PERSONAL_URL = API_V2_BASE_URL + API_PORTAL_PERSONAL_PATH[API_INDEX];
	public static final String API_EVENT_PERSONAL_URL = API_V2_BASE_URL + API_EVENT_PERSONAL_PATH[API_INDEX];
	public static final String API_PORTAL_PERSONAL_MAIL_DELIVER_SETTING_URL = API_V2_BASE_URL + API_PORTAL_PERSONAL_MAIL_DELIVER_SETTING_PATH[API_INDEX];
	public static final String API_EVENT_PERSONAL_MAIL_DELIVER_SETTING_URL = API_V2_BASE_URL + API_EVENT_PERSONAL_MAIL_DELIVER_SETTING_PATH[API_INDEX];

	public static final String API_PORTAL_PROFILE_URL = API_V2_BASE_URL + API_PORTAL_PROFILE_PATH[API_INDEX];
	public static final String API_EVENT_PROFILE_URL = API_V2_BASE_URL + API_EVENT_PROFILE_PATH[API_INDEX];
	/**
	 * Because the query is part of the template, the result already contains '?'. Example with two
	 * values: API_V2_BASE_URL + "/profile/search_text/<first>?search_value=<second>".
	 */
	public static final String API_SHARE_PROFILE_SEARCH_TEXT_URL = API_V2_BASE_URL + API_SHARE_PROFILE_SEARCH_TEXT_PATH[API_INDEX];
	public static final String API_EVENT_PROFILE_SEARCH_TEXT_URL = API_V2_BASE_URL + API_EVENT_PROFILE_SEARCH_TEXT_PATH[API_INDEX];

	public static final String API_EVENT_TICKET_REMAINING_URL = API_V2_BASE_URL + API_EVENT_TICKET_REMAINING_PATH[API_INDEX];
	public static final String API_EVENT_TICKET_COMPLETE_PURCHASE_URL = API_V2_BASE_URL + API_EVENT_TICKET_COMPLETE_PURCHASE_PATH[API_INDEX];
	public static final String API_EVENT_TICKET_CHECKIN_URL = API_V2_BASE_URL + API_EVENT_TICKET_CHECKIN_PATH[API_INDEX];
	public static final String API_EVENT_TICKET_CANCEL_URL = API_V2_BASE_URL + API_EVENT_TICKET_CANCEL_PATH[API_INDEX];
	public static final String API_EVENT_TICKET_CHARGE_CANCEL_URL = API_V2_BASE_URL + API_EVENT_TICKET_CHARGE_CANCEL_PATH[API_INDEX];
	/**
	 * The result already contains "?type=LiveHome", so it is a complete query-bearing URL after
	 * its three slots are filled.
	 */
	public static final String API_EVENT_TICKET_GET_URL = API_V2_BASE_URL + API_EVENT_TICKET_GET_PATH[API_INDEX];
	public static final String API_EVENT_TICKET_TRANSFER_INFO_URL = API_V2_BASE_URL + API_EVENT_TICKET_TRANSFER_INFO_PATH[API_INDEX];
	public static final String API_EVENT_TICKET_TRANSFER_CANCEL_URL = API_V2_BASE_URL + API_EVENT_TICKET_TRANSFER_CANCEL_PATH[API_INDEX];
	public static final String API_EVENT_TICKET_TRANSFER_URL = API_V2_BASE_URL + API_EVENT_TICKET_TRANSFER_PATH[API_INDEX];
	public static final String API_EVENT_TICKET_TRANSFER_RECEIVE_URL = API_V2_BASE_URL + API_EVENT_TICKET_TRANSFER_RECEIVE_PATH[API_INDEX];
	public static final String API_EVENT_TICKET_TRANSFER_RETURN_URL = API_V2_BASE_URL + API_EVENT_TICKET_TRANSFER_RETURN_PATH[API_INDEX];

	public static final String API_EVENT_MATCH_VIEWER_DATA_URL = API_V2_BASE_URL + API_EVENT_MATCH_VIEWER_DATA_PATH[API_INDEX];
	public static final String API_COMMENTARY_CHANNEL_URL = API_V2_BASE_URL + API_COMMENTARY_CHANNEL_PATH[API_INDEX];
	public static final String API_LIVE_STREAM_PLAYBACK_REQUEST_URL = API_V2_BASE_URL + API_LIVE_STREAM_PLAYBACK_REQUEST_PATH[API_INDEX];
	public static final String API_BOOTH_INTEREST_URL = API_V2_BASE_URL + API_BOOTH_INTEREST_PATH[API_INDEX];
	public static final String API_BOOTH_CONTACT_URL = API_V2_BASE_URL + API_BOOTH_CONTACT_PATH[API_INDEX];
	public static final String API_BOOTH_QUESTIONNAIRE_REWARD_URL = API_V2_BASE_URL + API_BOOTH_QUESTIONNAIRE_REWARD_PATH[API_INDEX];
	/**
	 * Needs five values in path order before it is a usable URL.
	 */
	public static final String API_BOOTH_MEDIA_DOWNLOAD_URL = API_V2_BASE_URL + API_BOOTH_MEDIA_DOWNLOAD_PATH[API_INDEX];
	public static final String API_DOCUMENT_LOG_URL = API_V2_BASE_URL + API_DOCUMENT_LOG_PATH[API_INDEX];

	public static final String API_BADGE_VISITOR_FILE_SINGLE_URL = API_V2_BASE_URL + API_BADGE_VISITOR_FILE_SINGLE_PATH[API_INDEX];

	public static final String API_PORTAL_TERMS_AGREE_URL = API_V2_BASE_URL + API_PORTAL_TERMS_AGREE_PATH[API_INDEX];
	public static final String API_EVENT_TERMS_AGREE_URL = API_V2_BASE_URL + API_EVENT_TERMS_AGREE_PATH[API_INDEX];

	public static final String API_APP_WEB_LOGIN_TOKEN_URL = API_V2_BASE_URL + API_APP_WEB_LOGIN_TOKEN_PATH[API_INDEX];

	public static final String API_CLIENT_IMAGE_UPLOAD_URL = API_V2_BASE_URL + API_CLIENT_IMAGE_UPLOAD_PATH[API_INDEX];

	/**
	 * Combines base, path and query into one template with four slots: three for the path, then
	 * the language.
	 */
	public static final String WEB_EVENT_TICKET_URL = WEB_BASE_URL + WEB_EVENT_TICKET_PATH[API_INDEX] +  WEB_EVENT_TICKET_PARAM;
	/**
	 * Both payment URLs have five slots: three path values, then chargeCode or clientSecret, then
	 * language.
	 */
	public static final String WEB_EVENT_TICKET_PAYMENT_CREDIT_URL = WEB_BASE_URL + WEB_EVENT_TICKET_PAYMENT_PATH[API_INDEX] + WEB_EVENT_TICKET_PAYMENT_CREDIT_PARAM;
	public static final String WEB_EVENT_TICKET_PAYMENT_KONBINI_URL = WEB_BASE_URL + WEB_EVENT_TICKET_PAYMENT_PATH[API_INDEX] + WEB_EVENT_TICKET_PAYMENT_KONBINI_PARAM;

	/**
	 * The portal credit-card URL reuses the event query suffix, which has the same content as
	 * WEB_EVENT_TICKET_PARAM. It has two slots: portal value and language. The event form has
	 * three.
	 */
	public static final String WEB_PORTAL_USERS_MYPAGE_CREDIT_CARD_URL = WEB_BASE_URL + WEB_PORTAL_USERS_MYPAGE_CREDIT_CARD_PATH[API_INDEX] + WEB_EVENT_USERS_MYPAGE_CREDIT_CARD_PARAM;
	public static final String WEB_EVENT_USERS_MYPAGE_CREDIT_CARD_URL = WEB_BASE_URL + WEB_EVENT_USERS_MYPAGE_CREDIT_CARD_PATH[API_INDEX] + WEB_EVENT_USERS_MYPAGE_CREDIT_CARD_PARAM;

	/**
	 * @param serviceUrl  Partial URL to load
	 * @return  Full URL
	 */
	public static String getServiceUrl(String serviceUrl) {
		// The scheme check is case-sensitive, so "HTTP:..." would still receive the prefix. Input
		// without a scheme is appended to SERVICE_URL with no separator added, so "/img/a.png"
		// becomes SERVICE_URL + "/img/a.png". A null argument throws NullPointerException from
		// startsWith.
		return (serviceUrl.startsWith("http:") || serviceUrl.startsWith("https:")) ? serviceUrl : SERVICE_URL + serviceUrl;
	}

	/**
	 * @param serviceImageUrl  Partial URL to load
	 * @return  Full URL
	 */
	public static String getServiceImageUrl(String serviceImageUrl) {
		// Absolute URLs skip both steps and are returned unchanged. Any other value is prefixed
		// with SERVICE_URL, and a "temp/" value is first placed under the per-user folder. A null
		// argument throws NullPointerException.
		if (!serviceImageUrl.startsWith("http:") && !serviceImageUrl.startsWith("https:")) {
			// "temp/" images sit under the current user's image folder; no user (-1) maps to 0
			if (serviceImageUrl.startsWith("temp/")) {
				// The ids are read from TrayPreference on each call, so a change to the stored
				// client or user shows up in the next result.
				int client_id = TrayPreference.getClientId(ApplicationController.getInstance());
				int user_id = TrayPreference.getUserId(ApplicationController.getInstance());
				if (user_id == -1) {
					user_id = 0;
				}
				String temp_path = USER_IMAGE_TEMP_PATH;
				// String.replace substitutes every occurrence of each marker; the template
				// contains one of each.
				temp_path = temp_path
						.replace("{client_id}", String.valueOf(client_id))
						.replace("{user_id}", String.valueOf(user_id));

				// Example with client 3 and user 7: "temp/a.png" becomes
				// "/images/3/user/7/temp/a.png". The "temp/" prefix is kept, not stripped.
				serviceImageUrl = temp_path + serviceImageUrl;
			}
			// Applies to temp and non-temp relative paths alike. A non-temp value such as "/x.png"
			// becomes SERVICE_URL + "/x.png", again with no separator added.
			serviceImageUrl = SERVICE_URL + serviceImageUrl;
		}
		return serviceImageUrl;
	}

	/**
	 * Follows the same scheme check and direct concatenation as getServiceUrl, but the prefix is a
	 * fixed literal of its own instead of SERVICE_URL, and there is no "temp/" handling. A null
	 * argument throws NullPointerException.
	 */
	public static String getDocumentShare(String serviceUrl) {
		return (serviceUrl.startsWith("http:") || serviceUrl.startsWith("https:")) ? serviceUrl : "https://files.example" + serviceUrl;
	}

}
