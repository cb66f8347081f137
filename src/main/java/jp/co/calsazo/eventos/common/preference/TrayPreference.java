/*
 * Keeps app settings as key/value pairs in Tray's app-wide preference store, exposed as static
 * get/put pairs. Most accessors pass a raw key and a scope flag to private typed helpers; getKey
 * turns the raw key into "common_<key>" for shared values or "event_<currentEventId>_<key>" for
 * values tied to the event currently selected. The current event id is itself stored in common
 * scope, so calling putCurrentEventId redirects every later event-scoped read and write. Account
 * tokens use a separate scheme that puts the auth division code directly in front of the key.
 * deleteEvent and deleteAccount clear a whole scope by scanning all stored keys for a prefix.
 */
package jp.co.calsazo.eventos.common.preference;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;

import net.grandcentrix.tray.TrayAppPreferences;
import net.grandcentrix.tray.provider.TrayItem;

public class TrayPreference {

    private static final String TAG = "TrayPreference";

    /**
     * Scope prefixes used by getKey and deleteEvent; event-scoped keys add the event id after this
     * prefix, separated by underscores.
     */
    private static final String PREFERENCE_NAME_COMMON = "common";
    private static final String PREFERENCE_NAME_EVENT = "event";

    /**
     * The language keys are reused by both the portal accessors (common scope) and the plain
     * accessors (event scope), so the same raw name maps to two separate stored entries.
     */
    private static final String PREFERENCE_KEY_LANGUAGE_SETTING = "LANGUAGE_SETTING";
    private static final String PREFERENCE_KEY_BEFORE_LANGUAGE_SETTING = "BEFORE_LANGUAGE_SETTING";
    private static final String PREFERENCE_KEY_LOGIN_ACCOUNT = "LOGIN_ACCOUNT";
    private static final String PREFERENCE_KEY_LOGIN_ACCESS_TOKEN = "LOGIN_ACCESS_TOKEN";
    private static final String PREFERENCE_KEY_LOGIN_REFRESH_TOKEN = "LOGIN_REFRESH_TOKEN";
    private static final String PREFERENCE_KEY_LOGIN_PERSONAL_ACQUIRED = "LOGIN_PERSONAL_ACQUIRED";
    private static final String PREFERENCE_KEY_LOGIN_AUTH_METHOD = "LOGIN_AUTH_METHOD";
    private static final String PREFERENCE_KEY_ACCOUNT = "ACCOUNT";
    private static final String PREFERENCE_KEY_AUTH_METHOD = "AUTH_METHOD";
    private static final String PREFERENCE_KEY_STATUS = "STATUS";
    private static final String PREFERENCE_KEY_TRANSFER_CODE = "TRANSFER_CODE";
    /**
     * Flag keys stored as ints; their readers treat only the value 1 as enabled.
     */
    private static final String ENABLE_FAST_REGISTER = "ENABLE_FAST_REGISTER";
    private static final String ENABLE_AUTO_GENERATE_PASSWORD = "ENABLE_AUTO_GENERATE_PASSWORD";

    private static final String PREFERENCE_KEY_USER_ID = "USER_ID";
    private static final String PREFERENCE_KEY_USER_UUID = "USER_UUID";
    private static final String PAYMENT_AGENT = "PAYMENT_AGENT";
    private static final String STRIPE_USER_ID = "STRIPE_USER_ID";
    private static final String STRIPE_USE_CREDIT_CARD = "STRIPE_USE_CREDIT_CARD";
    private static final String PAYGENT_USE_CREDIT_CARD = "PAYGENT_USE_CREDIT_CARD";
    private static final String STRIPE_DISPLAY_NAME = "STRIPE_DISPLAY_NAME";
    private static final String PREFERENCE_KEY_UUID = "UUID";
    private static final String PREFERENCE_KEY_USER_QR_CODE = "USER_QR_CODE";
    private static final String PREFERENCE_KEY_TICKET_TRANSFER_CONTENT_ID = "TICKET_TRANSFER_CONTENT_ID";
    private static final String PREFERENCE_KEY_TICKET_TRANSFER_ID = "TICKET_TRANSFER_ID";
    private static final String PREFERENCE_KEY_MOVE_EVENT_ID = "MOVE_EVENT_ID";
    private static final String PREFERENCE_KEY_DEEP_LINK_URL = "DEEP_LINK_URL";

    /**
     * Four fixed slots that getUserArCode and putUserArCode map to list indexes 0 to 3.
     */
    private static final String PREFERENCE_KEY_USER_AR_CODE_PIC_1 = "USER_AR_CODE_PIC_1";
    private static final String PREFERENCE_KEY_USER_AR_CODE_PIC_2 = "USER_AR_CODE_PIC_2";
    private static final String PREFERENCE_KEY_USER_AR_CODE_PIC_3 = "USER_AR_CODE_PIC_3";
    private static final String PREFERENCE_KEY_USER_AR_CODE_PIC_4 = "USER_AR_CODE_PIC_4";

    private static final String PREFERENCE_KEY_IS_MAIL_DELIVER_ENABLE = "IS_MAIL_DELIVER_ENABLE";

    private static final String PREFERENCE_KEY_LOGIN_TYPE = "LOGIN_TYPE";
    private static final String PREFERENCE_KEY_CLIENT_ID = "CLIENT_ID";
    private static final String PREFERENCE_KEY_IS_EVENTOS_APP = "IS_EVENTOS_APP";
    private static final String PREFERENCE_KEY_IS_EVENTOS_VIEWER = "IS_EVENTOS_VIEWER";
    private static final String PREFERENCE_KEY_HOSTNAME = "HOSTNAME";
    private static final String PREFERENCE_KEY_IS_UNSUBSCRIBE_ENABLED = "IS_UNSUBSCRIBE_ENABLED";
    private static final String PREFERENCE_KEY_IS_INIT_UPLOADED_FAVORITE = "IS_INIT_UPLOADED_FAVORITE";
    private static final String PREFERENCE_KEY_IS_FORCE_RELOAD_MY_TICKET_DATA = "IS_FORCE_RELOAD_MY_TICKET_DATA";
    private static final String PREFERENCE_KEY_CURRENT_LIVE_MAP_CONTENT_ID = "CURRENT_LIVE_MAP_CONTENT_ID";
    private static final String PREFERENCE_KEY_GPS_API_KEY = "GPS_API_KEY";
    private static final String ENABLE_SHOW_EXCLUSION_COMPLETE_WINDOW = "ENABLE_SHOW_EXCLUSION_COMPLETE_WINDOW";
    private static final String EXCLUSION_COMPLETE_WINDOW_WYSIWYG = "EXCLUSION_COMPLETE_WINDOW_WYSIWYG";
    private static final String PREFERENCE_KEY_EVENTOS_LOGIN_ACCOUNT_MODE = "EVENTOS_LOGIN_ACCOUNT_MODE";
    private static final String PREFERENCE_KEY_ENABLE_AUTO_LOGIN_ID_GENERATE = "ENABLE_AUTO_LOGIN_ID_GENERATE";

    private static final String PREFERENCE_KEY_STARTUP_INFORMATION = "STARTUP_INFORMATION";
    private static final String PREFERENCE_KEY_GLOBAL_LANGUAGE_SETTING = "GLOBAL_LANGUAGE_SETTING";
    private static final String PREFERENCE_KEY_LANGUAGE_UPDATE = "LANGUAGE_UPDATE";
    private static final String PREFERENCE_KEY_PORTAL_EVENT_GET_TIME = "PORTAL_EVENT_GET_TIME";
    private static final String PREFERENCE_KEY_CURRENT_EVENT_ID = "CURRENT_EVENT_ID";

    private static final String PREFERENCE_KEY_PRE_TOURNAMENT_TITLE = "PRE_TOURNAMENT_TITLE";
    private static final String PREFERENCE_KEY_PRE_TOURNAMENT_BODY = "PRE_TOURNAMENT_BODY";

    /**
     * Returns a constant string; putStartupInformation writes this value into common scope.
     */
    public static String getNowStartupInformation() {
        return "sample_event_654";
    }

    /**
     * アプリ起動情報記録
     * @param context
     */
    public static void putStartupInformation(Context context) {
        putString(context, PREFERENCE_KEY_STARTUP_INFORMATION, TrayPreference.getNowStartupInformation(), true);
    }

    public static String getStartupInformation(Context context) {
        // Defaults to null rather than "" like most getters, so a null result means nothing has
        // been recorded yet.
        return getString(context, PREFERENCE_KEY_STARTUP_INFORMATION, null, true);
    }

    public static void putPortalEventGetTime(Context context, long time) {
        // The language code is glued to the key with no separator, so each portal language keeps
        // its own timestamp; a code such as "en" ends up stored as
        // "common_enPORTAL_EVENT_GET_TIME".
        String code = EVLanguage.getPortalLanguageCode(context);

        putLong(context, code + PREFERENCE_KEY_PORTAL_EVENT_GET_TIME, time, true);
    }

    public static long getPortalEventGetTime(Context context) {
        String code = EVLanguage.getPortalLanguageCode(context);

        // -1 is returned when no time has been stored for the current portal language.
        return getLong(context, code + PREFERENCE_KEY_PORTAL_EVENT_GET_TIME, (long)-1, true);
    }

    public static void putCurrentEventId(Context context, int eventId) {
        // Kept in common scope on purpose: getKey reads this value to build every event-scoped
        // key, and reading it from event scope would need the event id to find the event id.
        putInt(context, PREFERENCE_KEY_CURRENT_EVENT_ID, eventId, true);
    }

    public static int getCurrentEventId(Context context) {
        // Returns -1 until an event is set, in which case event-scoped keys resolve to
        // "event_-1_<key>".
        return getInt(context, PREFERENCE_KEY_CURRENT_EVENT_ID, -1, true);
    }

    public static void putGlobalLanguageCodeSetting(Context context, String languageCode) {
        putString(context, PREFERENCE_KEY_GLOBAL_LANGUAGE_SETTING, languageCode, true);
    }

    public static String getGlobalLanguageCodeSetting(Context context) {
        // Common-scope value; returns "" when unset.
        return getString(context, PREFERENCE_KEY_GLOBAL_LANGUAGE_SETTING, "", true);
    }

    public static void putLanguageCodeUpdate(Context context, boolean update) {
        putBoolean(context, PREFERENCE_KEY_LANGUAGE_UPDATE, update, true);
    }

    public static boolean isLanguageCodeUpdate(Context context) {
        // Defaults to false when the flag has never been written.
        return getBoolean(context, PREFERENCE_KEY_LANGUAGE_UPDATE, false, true);
    }

    public static void putPortalLanguageCodeSetting(Context context, String languageCode) {
        // Writes "common_LANGUAGE_SETTING", which is a different entry from the event-scoped one
        // written by putLanguageCodeSetting.
        putString(context, PREFERENCE_KEY_LANGUAGE_SETTING, languageCode, true);
    }

    public static String getPortalLanguageCodeSetting(Context context) {
        return getString(context, PREFERENCE_KEY_LANGUAGE_SETTING, "", true);
    }

    public static void putPortalBeforeLanguageSetting(Context context, String languageCode) {
        // Common-scope copy of the previous language, separate from putBeforeLanguageSetting's
        // event-scoped entry.
        putString(context, PREFERENCE_KEY_BEFORE_LANGUAGE_SETTING, languageCode, true);
    }

    public static String getPortalBeforeLanguageSetting(Context context) {
        return getString(context, PREFERENCE_KEY_BEFORE_LANGUAGE_SETTING, "", true);
    }

    /***
     * PORTAL
     * @param context
     * @param languageCode
     */
    public static void putLanguageCodeSetting(Context context, String languageCode) {
        // Event-scoped: the stored entry is "event_<currentEventId>_LANGUAGE_SETTING", so each
        // event keeps its own language choice.
        putString(context, PREFERENCE_KEY_LANGUAGE_SETTING, languageCode, false);
    }

    /***
     * PORTAL
     * @param context
     * @return
     */
    public static String getLanguageCodeSetting(Context context) {
        // Returns "" when the current event has no language stored.
        return getString(context, PREFERENCE_KEY_LANGUAGE_SETTING, "", false);
    }

    /***
     * PORTAL
     * @param context
     * @param languageCode
     */
    public static void putBeforeLanguageSetting(Context context, String languageCode) {
        // Event-scoped previous language for the current event.
        putString(context, PREFERENCE_KEY_BEFORE_LANGUAGE_SETTING, languageCode, false);
    }

    /***
     * PORTAL
     * @param context
     * @return
     */
    public static String getBeforeLanguageSetting(Context context) {
        return getString(context, PREFERENCE_KEY_BEFORE_LANGUAGE_SETTING, "", false);
    }

    /***
     * ACCOUNT
     * @param context
     * @param authDivisionCode auth区分
     * @return
     */
    public static String getLoginAccount(Context context, String authDivisionCode) {
        // Account values bypass getKey, so they are neither common- nor event-prefixed; with a
        // code "X" the stored key is "XLOGIN_ACCOUNT", shared across all events.
        return getAccountString(context, PREFERENCE_KEY_LOGIN_ACCOUNT, "", authDivisionCode);
    }

    /***
     * ACCOUNT
     * @param context
     * @param account
     * @param authDivisionCode auth区分
     */
    public static void putLoginAccount(Context context, String account, String authDivisionCode) {
        // Written per auth division code; deleteAccount with the same code removes it.
        putAccountString(context, PREFERENCE_KEY_LOGIN_ACCOUNT, account, authDivisionCode);
    }

    /***
     * ACCOUNT
     * @param context
     * @param authDivisionCode auth区分
     * @return
     */
    public static String getLoginAccessToken(Context context, String authDivisionCode) {
        // Returns "" when no token has been stored for this auth division code.
        return getAccountString(context, PREFERENCE_KEY_LOGIN_ACCESS_TOKEN, "", authDivisionCode);
    }

    /***
     * ACCOUNT
     * @param context
     * @param accessToken
     * @param authDivisionCode auth区分
     */
    public static void putLoginAccessToken(Context context, String accessToken, String authDivisionCode) {
        // Stored under the code-prefixed key, not scoped to any event.
        putAccountString(context, PREFERENCE_KEY_LOGIN_ACCESS_TOKEN, accessToken, authDivisionCode);
    }

    /***
     * ACCOUNT
     * @param context
     * @param authDivisionCode auth区分
     * @return
     */
    public static String getLoginRefreshToken(Context context, String authDivisionCode) {
        // Returns "" when no refresh token has been stored for this auth division code.
        return getAccountString(context, PREFERENCE_KEY_LOGIN_REFRESH_TOKEN, "", authDivisionCode);
    }

    /***
     * ACCOUNT
     * @param context
     * @param refreshToken
     * @param authDivisionCode auth区分
     */
    public static void putLoginRefreshToken(Context context, String refreshToken, String authDivisionCode) {
        // Stored under the code-prefixed key alongside the access token.
        putAccountString(context, PREFERENCE_KEY_LOGIN_REFRESH_TOKEN, refreshToken, authDivisionCode);
    }

    /***
     * PORTAL
     * @param context
     * @return
     */
    public static boolean getPortalLoginPersonalAcquired(Context context) {
        // Common-scope flag; the same raw key in event scope is read by getLoginPersonalAcquired.
        return getBoolean(context, PREFERENCE_KEY_LOGIN_PERSONAL_ACQUIRED, false, true);
    }

    /***
     * PORTAL
     * @param context
     * @param personalAcquired
     */
    public static void putPortalLoginPersonalAcquired(Context context, boolean personalAcquired) {
        // Writes "common_LOGIN_PERSONAL_ACQUIRED", leaving the event-scoped copy unchanged.
        putBoolean(context, PREFERENCE_KEY_LOGIN_PERSONAL_ACQUIRED, personalAcquired, true);
    }

    /***
     * ACCOUNT
     * @param context
     * @return
     */
    public static boolean getLoginPersonalAcquired(Context context) {
        // Event-scoped flag for the current event, false when unset.
        return getBoolean(context, PREFERENCE_KEY_LOGIN_PERSONAL_ACQUIRED, false, false);
    }

    /***
     * ACCOUNT
     * @param context
     * @param personalAcquired
     */
    public static void putLoginPersonalAcquired(Context context, boolean personalAcquired) {
        // Writes the current event's copy, leaving the common-scope flag unchanged.
        putBoolean(context, PREFERENCE_KEY_LOGIN_PERSONAL_ACQUIRED, personalAcquired, false);
    }

    /***
     * ACCOUNT
     * @param context
     * @param authDivisionCode auth区分
     * @return
     */
    public static LoginEntity.MethodType getLoginAuthMethod(Context context, String authDivisionCode) {
        // The default is the Unknown constant's string form, so an unset entry goes through the
        // same conversion as a stored one.
        String type = getAccountString(context, PREFERENCE_KEY_LOGIN_AUTH_METHOD, LoginEntity.MethodType.Unknown.toString(), authDivisionCode);
        return LoginEntity.convertStringToAuthMethod(type);
    }

    /***
     * ACCOUNT
     * @param context
     * @param loginAuthMethod
     * @param authDivisionCode auth区分
     */
    public static void putLoginAuthMethod(Context context, LoginEntity.MethodType loginAuthMethod, String authDivisionCode) {
        // The enum's string form is stored; a null loginAuthMethod throws a NullPointerException
        // here before anything is written.
        String type = loginAuthMethod.toString();
        putAccountString(context, PREFERENCE_KEY_LOGIN_AUTH_METHOD, type, authDivisionCode);
    }

    /***
     * USER_APPLICATION
     * @param context
     * @return
     */
    public static int getUserId(Context context) {
        // Event-scoped; -1 when no user id has been stored for the current event.
        return getInt(context, PREFERENCE_KEY_USER_ID, -1, false);
    }

    /***
     * USER_APPLICATION
     * @param context
     * @param userId
     */
    public static void putUserId(Context context, int userId) {
        putInt(context, PREFERENCE_KEY_USER_ID, userId, false);
    }

    /***
     * USER_APPLICATION
     * @param context
     * @return
     */
    public static String getUserUuid(Context context) {
        // Event-scoped; "" when unset.
        return getString(context, PREFERENCE_KEY_USER_UUID, "", false);
    }

    /***
     * USER_APPLICATION
     * @param context
     * @param userUuid
     */
    public static void putUserUuid(Context context, String userUuid) {
        putString(context, PREFERENCE_KEY_USER_UUID, userUuid, false);
    }

    public static boolean getIsEventosApp(Context context) {
        // Common-scope flag, false until written.
        return getBoolean(context, PREFERENCE_KEY_IS_EVENTOS_APP,  false, true);
    }

    public static void putIsEventosApp(Context context, boolean isEventosApp) {
        putBoolean(context, PREFERENCE_KEY_IS_EVENTOS_APP, isEventosApp, true);
    }

    public static boolean getIsEventosViewer(Context context) {
        // Common-scope flag, false until written.
        return getBoolean(context, PREFERENCE_KEY_IS_EVENTOS_VIEWER,  false, true);
    }

    public static void putIsEventosViewer(Context context, boolean isEventosViewer) {
        putBoolean(context, PREFERENCE_KEY_IS_EVENTOS_VIEWER, isEventosViewer, true);
    }

    public static String getServiceUrl(Context context) {
        String hostname = TrayPreference.getHostname(context);
        if (hostname.isEmpty()) {
            return "https://default.service.example";
        } else {
            return "https://" + hostname + ".service.example";
        }
    }

    public static String getServiceDomain(Context context) {
        // Same choice as getServiceUrl without the scheme; "abc" yields "abc.service.example", so
        // the two methods must be changed together.
        String hostname = TrayPreference.getHostname(context);
        if (hostname.isEmpty()) {
            return "default.service.example";
        } else {
            return hostname + ".service.example";
        }
    }

    public static String getHostname(Context context) {
        // Event-scoped; "" when unset, which makes getServiceUrl and getServiceDomain use their
        // defaults.
        return getString(context, PREFERENCE_KEY_HOSTNAME, "", false);
    }

    public static void putHostname(Context context, String hostname) {
        putString(context, PREFERENCE_KEY_HOSTNAME, hostname, false);
    }


    public static boolean isFastRegister(Context context) {
        // Only the stored value 1 counts as enabled; 0, 2 or the unset default 0 all give false.
        return getInt(context, ENABLE_FAST_REGISTER, 0, false) == 1;
    }

    public static void putEnableFastRegister(Context context, int fastRegister) {
        // The int is stored as given; callers must pass 1 to enable.
        putInt(context, ENABLE_FAST_REGISTER, fastRegister, false);
    }

    public static boolean isEnableAutoPasswordGenerate(Context context) {
        // Only 1 reads as enabled; the default 0 gives false.
        return getInt(context, ENABLE_AUTO_GENERATE_PASSWORD, 0, false) == 1;
    }

    public static void putEnableAutoPasswordGenerate(Context context, int fastRegister) {
        // Writes the auto-generate-password flag; only a value of 1 will read back as enabled.
        putInt(context, ENABLE_AUTO_GENERATE_PASSWORD, fastRegister, false);
    }

    public static String getPaymentAgent(Context context) {
       // Event-scoped; "" when no payment agent is stored.
       return getString(context, PAYMENT_AGENT, "", false);
    }

    public static void putPaymentAgent(Context context, String paymentAgent) {
        putString(context, PAYMENT_AGENT, paymentAgent, false);
    }

    public static String getStripeUserId(Context context) {
        return getString(context, STRIPE_USER_ID, "", false);
    }

    public static void putStripeUserId(Context context, String stripeUserId) {
        putString(context, STRIPE_USER_ID, stripeUserId, false);
    }

    public static boolean isStripeUseCreditCard(Context context) {
        // Only 1 reads as true; the unset default 0 gives false.
        return getInt(context, STRIPE_USE_CREDIT_CARD, 0, false) == 1;
    }

    public static void putStripeUseCreditCard(Context context, int isStripeUseCreditCard) {
        putInt(context, STRIPE_USE_CREDIT_CARD, isStripeUseCreditCard, false);
    }

    public static boolean isPaygentUseCreditCard(Context context) {
        // Only 1 reads as true; the unset default 0 gives false.
        return getInt(context, PAYGENT_USE_CREDIT_CARD, 0, false) == 1;
    }

    public static void putPaygentUseCreditCard(Context context, int isPaygentUseCreditCard) {
        putInt(context, PAYGENT_USE_CREDIT_CARD, isPaygentUseCreditCard, false);
    }

    public static String getStripeDisplayName(Context context) {
        return getString(context, STRIPE_DISPLAY_NAME, "", false);
    }

    public static void putStripeDisplayName(Context context, String stripeDisplayName) {
        putString(context, STRIPE_DISPLAY_NAME, stripeDisplayName, false);
    }

    public static String getUuid(Context context) {
        // Common scope, so the id stays the same when the current event changes.
        String res = getString(context, PREFERENCE_KEY_UUID, "", true);
        if (res.isEmpty()) {
            // Generated lazily on the first read and written back, so later calls return the same
            // random id.
            res = UUID.randomUUID().toString();
            putUuid(context, res);
        }
        return res;
    }

    public static void putUuid(Context context, String uuid) {
        putString(context, PREFERENCE_KEY_UUID, uuid, true);
    }

    public static boolean getIsMailDeliverEnable(Context context) {
        // Defaults to true, so delivery counts as enabled until explicitly turned off.
        return getBoolean(context, PREFERENCE_KEY_IS_MAIL_DELIVER_ENABLE, true, false);
    }

    public static void putIsMailDeliverEnable(Context context, Boolean isMailDeliverEnable) {
        // A null argument is stored as true, matching the getter's default.
        putBoolean(context, PREFERENCE_KEY_IS_MAIL_DELIVER_ENABLE, (isMailDeliverEnable == null) ? true : isMailDeliverEnable.booleanValue(),
                false);
    }

    public static String getUserQrCode(Context context) {
        return getString(context, PREFERENCE_KEY_USER_QR_CODE, "", false);
    }

    public static void putUserQrCode(Context context, String userQrCode) {
        putString(context, PREFERENCE_KEY_USER_QR_CODE, userQrCode, false);
    }

    /** ACCOUNT */
    public static String getAccount(Context context) {
        // Event-scoped account value; "" when unset.
        return getString(context, PREFERENCE_KEY_ACCOUNT, "", false);
    }

    /** ACCOUNT */
    public static void putAccount(Context context, String account) {
        putString(context, PREFERENCE_KEY_ACCOUNT, account, false);
    }

    /** ACCOUNT */
    public static String getAuthMethod(Context context) {
        return getString(context, PREFERENCE_KEY_AUTH_METHOD, "", false);
    }

    /** ACCOUNT */
    public static void putAuthMethod(Context context, String authMethod) {
        putString(context, PREFERENCE_KEY_AUTH_METHOD, authMethod, false);
    }

    /** ACCOUNT */
    public static String getStatus(Context context) {
        return getString(context, PREFERENCE_KEY_STATUS, "", false);
    }

    /** ACCOUNT */
    public static void putStatus(Context context, String status) {
        putString(context, PREFERENCE_KEY_STATUS, status, false);
    }

    /** ACCOUNT */
    public static String getTransferCode(Context context) {
        return getString(context, PREFERENCE_KEY_TRANSFER_CODE, "", false);
    }

    /** ACCOUNT */
    public static void putTransferCode(Context context, String transferCode) {
        putString(context, PREFERENCE_KEY_TRANSFER_CODE, transferCode, false);
    }

    /** ACCOUNT */
    public static void removeTransferCode(Context context) {
        // Deleting the entry makes getTransferCode return its "" default again.
        remove(context, PREFERENCE_KEY_TRANSFER_CODE, false);
    }

    /** ACCOUNT */
    public static int getTicketTransferContentId(Context context) {
        // -1 when no transfer content id is stored for the current event.
        return getInt(context, PREFERENCE_KEY_TICKET_TRANSFER_CONTENT_ID, -1, false);
    }

    /** ACCOUNT */
    public static void putTicketTransferContentId(Context context, int transferCode) {
        putInt(context, PREFERENCE_KEY_TICKET_TRANSFER_CONTENT_ID, transferCode, false);
    }

    /** ACCOUNT */
    public static void removeTicketTransferContentId(Context context) {
        // After removal the getter returns -1 again.
        remove(context, PREFERENCE_KEY_TICKET_TRANSFER_CONTENT_ID, false);
    }

    /** ACCOUNT */
    public static int getTicketTransferId(Context context) {
        // -1 when no transfer id is stored for the current event.
        return getInt(context, PREFERENCE_KEY_TICKET_TRANSFER_ID, -1, false);
    }

    /** ACCOUNT */
    public static void putTicketTransferId(Context context, int transferCode) {
        putInt(context, PREFERENCE_KEY_TICKET_TRANSFER_ID, transferCode, false);
    }

    /** ACCOUNT */
    public static void removeTicketTransferId(Context context) {
        // After removal the getter returns -1 again.
        remove(context, PREFERENCE_KEY_TICKET_TRANSFER_ID, false);
    }

    public static boolean isForceReloadMyTicketData(Context context) {
        // Event-scoped; false when unset or after removeIsForceReloadMyTicketData.
        return getBoolean(context, PREFERENCE_KEY_IS_FORCE_RELOAD_MY_TICKET_DATA, false, false);
    }

    public static void putIsForceReloadMyTicketData(Context context, boolean isForce) {
        putBoolean(context, PREFERENCE_KEY_IS_FORCE_RELOAD_MY_TICKET_DATA, isForce, false);
    }

    public static void removeIsForceReloadMyTicketData(Context context) {
        remove(context, PREFERENCE_KEY_IS_FORCE_RELOAD_MY_TICKET_DATA, false);
    }

    /**
     * Always returns a list of exactly four entries in slot order, with "" for each slot that has
     * no stored value.
     */
    public static List<String> getUserArCode(Context context) {
        List<String> list = new ArrayList<>();
        list.add(getString(context, PREFERENCE_KEY_USER_AR_CODE_PIC_1, "", false));
        list.add(getString(context, PREFERENCE_KEY_USER_AR_CODE_PIC_2, "", false));
        list.add(getString(context, PREFERENCE_KEY_USER_AR_CODE_PIC_3, "", false));
        list.add(getString(context, PREFERENCE_KEY_USER_AR_CODE_PIC_4, "", false));
        return list;
    }

    /**
     * True when at least one of the four slots holds a non-empty string; all four empty gives
     * false.
     */
    public static boolean isDataUserArCodeExisted(Context context){
        List<String> listPic = getUserArCode(context);
        boolean isEmpty = true;
        if (!listPic.isEmpty()) {
            // Stops at the first non-empty slot since one is enough.
            for (String string : listPic) {
                if (!TextUtils.isEmpty(string)) {
                    isEmpty = false;
                    break;
                }
            }
        }
        return !isEmpty;
    }

    public static void putUserArCode(Context context, List<String> images) {
        // Only indexes 0 to 3 are written; any later entries are ignored by the default branch.
        if (images != null && !images.isEmpty()) {
            // A shorter list overwrites only the leading slots: two items replace slots 1 and 2
            // and leave slots 3 and 4 with their previous values.
            for (int i = 0; i < images.size(); i++) {
                String s = images.get(i);
                switch (i) {
                case 0:
                    putString(context, PREFERENCE_KEY_USER_AR_CODE_PIC_1, s, false);
                    break;
                case 1:
                    putString(context, PREFERENCE_KEY_USER_AR_CODE_PIC_2, s, false);
                    break;
                case 2:
                    putString(context, PREFERENCE_KEY_USER_AR_CODE_PIC_3, s, false);
                    break;
                case 3:
                    putString(context, PREFERENCE_KEY_USER_AR_CODE_PIC_4, s, false);
                    break;

                default:
                    break;
                }
            }
        } else {
            // A null or empty list clears all four slots, so getUserArCode then returns four ""
            // entries.
            remove(context, PREFERENCE_KEY_USER_AR_CODE_PIC_1, false);
            remove(context, PREFERENCE_KEY_USER_AR_CODE_PIC_2, false);
            remove(context, PREFERENCE_KEY_USER_AR_CODE_PIC_3, false);
            remove(context, PREFERENCE_KEY_USER_AR_CODE_PIC_4, false);
        }
    }

    public static String getLoginType(Context context) {
        String type = getString(context, PREFERENCE_KEY_LOGIN_TYPE, "", false);
        // Unset or empty login types come back as "".
        if(StringUtil.nullOrEmpty(type)) {
            return  "";
        }

        // The stored value "login id" is replaced by a localized title from resources; any other
        // stored value is returned unchanged.
        if(context != null && type.equals("login id")) {
            return context.getString(R.string.my_page_login_info_login_id_type_unique_id_title);
        } else {
            return type;
        }

    }

    public static void putLoginType(Context context, String loginType) {
        putString(context, PREFERENCE_KEY_LOGIN_TYPE, loginType, false);
    }

    public static int getClientId(Context context) {
        // Event-scoped; -1 when unset.
        return getInt(context, PREFERENCE_KEY_CLIENT_ID, -1, false);
    }

    public static void putClientId(Context context, int clientId) {
        putInt(context, PREFERENCE_KEY_CLIENT_ID, clientId, false);
    }

    public static boolean isUnsubscribeEnabled(Context context) {
        // Only 1 reads as enabled; the unset default 0 gives false.
        return getInt(context, PREFERENCE_KEY_IS_UNSUBSCRIBE_ENABLED, 0, false) == 1;
    }

    public static void putUnsubscribeEnabled(Context context, int isUnsubscribeEnabled) {
        putInt(context, PREFERENCE_KEY_IS_UNSUBSCRIBE_ENABLED, isUnsubscribeEnabled, false);
    }

    public static boolean isInitUploadedFavorite(Context context) {
        // Reads the int written by putInitUploadedFavorite, where 1 means true.
        return getInt(context, PREFERENCE_KEY_IS_INIT_UPLOADED_FAVORITE, 0, false) == 1;
    }

    public static void putInitUploadedFavorite(Context context, boolean isUploadedFavorite) {
        // The boolean is stored as 1 or 0 to match the int-based reader.
        int value = isUploadedFavorite ? 1 : 0;
        putInt(context, PREFERENCE_KEY_IS_INIT_UPLOADED_FAVORITE, value, false);
    }

    public static int getMoveEventId(Context context) {
        // Common scope, unlike most content values, so it is readable regardless of the current
        // event; -1 when unset.
        return getInt(context, PREFERENCE_KEY_MOVE_EVENT_ID, -1, true);

    }

    public static void putMoveEventId(Context context, int eventId) {
        putInt(context, PREFERENCE_KEY_MOVE_EVENT_ID, eventId, true);
    }

    public static String getDeepLinkUrl(Context context) {
        // Common scope; "" when unset.
        return getString(context, PREFERENCE_KEY_DEEP_LINK_URL, "", true);
    }

    public static void putDeepLinkUrl(Context context, String deepLinkUrl) {
        putString(context, PREFERENCE_KEY_DEEP_LINK_URL, deepLinkUrl, true);
    }

    public static int getCurrentLiveMapContentId(Context context) {
        // Defaults to 0 rather than -1 when no content id is stored for the current event.
        return getInt(context, PREFERENCE_KEY_CURRENT_LIVE_MAP_CONTENT_ID, 0, false);
    }

    public static void putCurrentLiveMapContentId(Context context, int contentId) {
        putInt(context, PREFERENCE_KEY_CURRENT_LIVE_MAP_CONTENT_ID, contentId, false);
    }

    public static String getGpsApiKey(Context context) {
        // Common scope; "" when unset.
        return getString(context, PREFERENCE_KEY_GPS_API_KEY, "", true);
    }

    public static void putGpsApiKey(Context context, String gpsApiKey) {
        putString(context, PREFERENCE_KEY_GPS_API_KEY, gpsApiKey, true);
    }

    public static void putEnableShowExclusionCompleteWindow(Context context, int showExclusionCompleteWindow) {
        putInt(context, ENABLE_SHOW_EXCLUSION_COMPLETE_WINDOW, showExclusionCompleteWindow, false);
    }

    public static boolean isEnableShowExclusionCompleteWindow(Context context) {
        // Only 1 reads as enabled; the unset default 0 gives false.
        return getInt(context, ENABLE_SHOW_EXCLUSION_COMPLETE_WINDOW, 0, false) == 1;
    }

    public static String getExclusionCompleteWindowWysiwyg(Context context) {
        return getString(context, EXCLUSION_COMPLETE_WINDOW_WYSIWYG, "", false);
    }

    public static void putExclusionCompleteWindowWysiwyg(Context context, String exclusionCompleteWindowWysiwyg) {
        // A null or empty value removes the entry instead of storing it, so the getter falls back
        // to its "" default.
        if (StringUtil.nullOrEmpty(exclusionCompleteWindowWysiwyg)) {
            remove(context, EXCLUSION_COMPLETE_WINDOW_WYSIWYG, false);
        } else {
            putString(context, EXCLUSION_COMPLETE_WINDOW_WYSIWYG, exclusionCompleteWindowWysiwyg, false);
        }
    }

    public static boolean isUniqueKeyLoginAccount(Context context) {
        String flag = getEventosLoginAccountMode(context);
        // A null or empty mode counts as not unique-key.
        if (StringUtil.nullOrEmpty(flag)) {
            return false;
        }
        // True only for the exact string "UniqueKey"; the default "MailAddress" and any other
        // value give false.
        return flag.equals("UniqueKey");
    }

    public static String getEventosLoginAccountMode(Context context) {
        // Common scope; an unset entry reads as "MailAddress".
        return getString(context, PREFERENCE_KEY_EVENTOS_LOGIN_ACCOUNT_MODE, "MailAddress", true);
    }

    public static void putEventosLoginAccountMode(Context context, String mode) {
        // Normalizes the input: null, empty or any value other than "UniqueKey" is stored as
        // "MailAddress", so the stored mode is always one of those two strings.
        if (StringUtil.nullOrEmpty(mode) || !mode.equals("UniqueKey")) {
            putString(context, PREFERENCE_KEY_EVENTOS_LOGIN_ACCOUNT_MODE, "MailAddress", true);
            return;
        }
        putString(context, PREFERENCE_KEY_EVENTOS_LOGIN_ACCOUNT_MODE, mode, true);
    }

    public static boolean enableAutoLoginIdGenerate(Context context) {
        // Common-scope int flag; only 1 reads as enabled.
        return getInt(context, PREFERENCE_KEY_ENABLE_AUTO_LOGIN_ID_GENERATE, 0, true) == 1;
    }

    public static void putEnableAutoLoginIdGenerate(Context context, int value) {
        putInt(context, PREFERENCE_KEY_ENABLE_AUTO_LOGIN_ID_GENERATE, value, true);
    }


    private static void putString(Context context, String key, String value, boolean isCommon) {
        // Every typed helper resolves the scoped key first, then opens a fresh TrayAppPreferences
        // on the given context for the single operation.
        String resultKey = getKey(context, key, isCommon);
        TrayAppPreferences preference = new TrayAppPreferences(context);
        preference.put(resultKey, value);
    }

    private static String getString(Context context, String key, String defaultValue, boolean isCommon) {
        String resultKey = getKey(context, key, isCommon);
        TrayAppPreferences preference = new TrayAppPreferences(context);
        // The default is returned when the resolved key has no stored entry.
        return preference.getString(resultKey, defaultValue);
    }

    private static void remove(Context context, String key, boolean isCommon) {
        // Removing a missing key leaves the store as it was.
        String resultKey = getKey(context, key, isCommon);
        TrayAppPreferences preference = new TrayAppPreferences(context);
        preference.remove(resultKey);
    }

    private static void putBoolean(Context context, String key, boolean value, boolean isCommon) {
        String resultKey = getKey(context, key, isCommon);
        TrayAppPreferences preference = new TrayAppPreferences(context);
        preference.put(resultKey, value);
    }

    private static boolean getBoolean(Context context, String key, boolean defaultValue, boolean isCommon) {
        String resultKey = getKey(context, key, isCommon);
        TrayAppPreferences preference = new TrayAppPreferences(context);
        return preference.getBoolean(resultKey, defaultValue);
    }

    private static void putInt(Context context, String key, int value, boolean isCommon) {
        String resultKey = getKey(context, key, isCommon);
        TrayAppPreferences preference = new TrayAppPreferences(context);
        preference.put(resultKey, value);
    }

    private static int getInt(Context context, String key, int defaultValue, boolean isCommon) {
        String resultKey = getKey(context, key, isCommon);
        TrayAppPreferences preference = new TrayAppPreferences(context);
        return preference.getInt(resultKey, defaultValue);
    }

    /**
     * Takes a boxed Long and unboxes it for storage; a null value would throw a
     * NullPointerException on unboxing.
     */
    private static void putLong(Context context, String key, Long value, boolean isCommon) {
        String resultKey = getKey(context, key, isCommon);
        TrayAppPreferences preference = new TrayAppPreferences(context);
        preference.put(resultKey, value.longValue());
    }

    private static Long getLong(Context context, String key, long defaultValue, boolean isCommon) {
        String resultKey = getKey(context, key, isCommon);
        TrayAppPreferences preference = new TrayAppPreferences(context);
        // The primitive long from Tray is boxed to match the return type; callers assign it back
        // to long.
        return preference.getLong(resultKey, defaultValue);
    }

    private static String getKey(Context context, String key, boolean isCommon) {

        String prefix;
        // Common keys become "common_<key>", for example "common_UUID".
        if (isCommon == true) {
            prefix = PREFERENCE_NAME_COMMON;
        } else {
            // Event keys embed the event id read at this moment; with current event 12, "USER_ID"
            // becomes "event_12_USER_ID", and before any event is set it becomes
            // "event_-1_USER_ID".
            prefix = PREFERENCE_NAME_EVENT + "_" + String.valueOf(TrayPreference.getCurrentEventId(context));
        }
        return prefix + "_" + key;
    }

    /**
     * 指定したイベントのプリファレンスをすべて削除する。
     */
    public static void deleteEvent(Context context, int event_id) {
        TrayAppPreferences preference = new TrayAppPreferences(context);
        // Scans every stored item, whatever its scope, and removes the matching ones one key at a
        // time.
        for (TrayItem item : preference.getAll()) {
            // The trailing underscore keeps the match exact, so deleting event 1 leaves
            // "event_12_..." keys intact; common and account keys never match this prefix.
            if (item.key().startsWith(PREFERENCE_NAME_EVENT + "_" + event_id + "_")) {
                preference.remove(item.key());
            }
        }
    }

    /**
     * Account writes skip getKey, so the value is shared across events and only the auth division
     * code separates one account type from another.
     */
    private static void putAccountString(Context context, String key, String value, String authDivisionCode) {
        String resultKey = getAccountKey(context, key, authDivisionCode);
        TrayAppPreferences preference = new TrayAppPreferences(context);
        preference.put(resultKey, value);
    }

    private static String getAccountString(Context context, String key, String defaultValue, String authDivisionCode) {
        String resultKey = getAccountKey(context, key, authDivisionCode);
        TrayAppPreferences preference = new TrayAppPreferences(context);
        return preference.getString(resultKey, defaultValue);
    }

    /**
     * Plain concatenation with no separator: code "X" and key "LOGIN_ACCOUNT" give
     * "XLOGIN_ACCOUNT"; the context argument is not used.
     */
    private static String getAccountKey(Context context, String key, String authDivisionCode) {
        return authDivisionCode + key;
    }

    /**
     * 指定したauth区分のアカウントのプリファレンスをすべて削除する。
     */
    public static void deleteAccount(Context context, String authDivisionCode) {
        TrayAppPreferences preference = new TrayAppPreferences(context);
        // Removes every stored key that begins with the given code, which includes any common- or
        // event-scoped key whose full name happens to start with the same characters.
        for (TrayItem item : preference.getAll()) {
            if (item.key().startsWith(authDivisionCode)) {
                preference.remove(item.key());
            }
        }
    }

    public static String getPreTournamentTitle(Context context) {
        // Common scope; null rather than "" when no title has been stored.
        return getString(context, PREFERENCE_KEY_PRE_TOURNAMENT_TITLE, null, true);
    }

    public static void putPreTournamentTitle(Context context, String title) {
        putString(context, PREFERENCE_KEY_PRE_TOURNAMENT_TITLE, title, true);
    }

    public static String getPreTournamentBody(Context context) {
        // Common scope; null rather than "" when no body has been stored.
        return getString(context, PREFERENCE_KEY_PRE_TOURNAMENT_BODY, null, true);
    }

    public static void putPreTournamentBody(Context context, String body) {
        putString(context, PREFERENCE_KEY_PRE_TOURNAMENT_BODY, body, true);
    }

}
