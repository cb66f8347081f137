package jp.co.calsazo.eventos.common.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.EVQuestionnaire;
import jp.co.calsazo.eventos.common.util.DateUtils;

/**
 * EventOS用のPreferenceのラッパークラス.<br>
 */
public class EVPreference {

    /**
     * ログ出力用.
     */
    private static final String TAG = "EVPreference";

    /**
     * Values live in two separate files. "common" is shared by all events. "event_<id>" belongs to
     * the event TrayPreference reports as current. The same key name, such as PASSCODE or
     * LOGGED_IN, holds an independent value in each file.
     */
    private static final String PREFERENCE_NAME_COMMON = "common";
    private static final String PREFERENCE_NAME_EVENT = "event";

    private static final String PREFERENCE_KEY_CURRENT_DATABASE_NAME = "CURRENT_DATABASE_NAME";
    private static final String PREFERENCE_KEY_OLD_DATABASE_NAME = "OLD_DATABASE_NAME";
    private static final String PREFERENCE_KEY_APP_START_FLAG = "APP_START_FLAG";
    private static final String PREFERENCE_KEY_LOGGED_IN = "LOGGED_IN";
    private static final String PREFERENCE_KEY_PASSCODE = "PASSCODE";
    private static final String PREFERENCE_KEY_ANSWERED_QUESTION = "ANSWERED_QUESTION";
    private static final String PREFERENCE_KEY_SELECTABLE_LANGUAGE = "SELECTABLE_LANGUAGE";
    private static final String PREFERENCE_KEY_FIREBASE_TOKEN = "FIREBASE_TOKEN";
    private static final String PREFERENCE_KEY_FIREBASE_ID = "FIREBASE_ID";
    private static final String PREFERENCE_KEY_REPORT_RSS_DATE = "REPORT_RSS_DATE";
    private static final String PREFERENCE_KEY_GOT_NEW_STAMP = "PREFERENCE_KEY_GOT_NEW_STAMP";
    private static final String PREFERENCE_KEY_MATCH_VIEWER_TUTORIAL_VISIBLE = "PREFERENCE_KEY_MATCH_VIEWER_TUTORIAL_VISIBLE";
    private static final String PREFERENCE_KEY_TIME_5G = "PREFERENCE_KEY_TIME_5G";
    private static final String PREFERENCE_KEY_SHOW_INIT_AR = "PREFERENCE_KEY_SHOW_INIT_AR";
    private static final String PREFERENCE_KEY_LANGUAGE_API_REQUIRED = "LANGUAGE_API_REQUIRED";

    /**
     * [URL]に遷移した際に渡される値を保存.
     * @param context コンテキスト
     * @param db_name データベース名
     */
    public static void putPortalCurrentDatabaseName(Context context, String db_name) {
        // The key is prefixed with the portal language code, so each language keeps its own
        // database name; for example, code "ja" gives "jaCURRENT_DATABASE_NAME". After a language
        // change, reads go to a different key and return "" until that key is written.
        EVPreference.putString(context, EVLanguage.getPortalLanguageCode(context)+PREFERENCE_KEY_CURRENT_DATABASE_NAME, db_name, true);
    }

    /**
     * [URL]で付加されている値を取得.
     * @param context コンテキスト
     * @return データベース名
     */
    public static String getPortalCurrentDatabaseName(Context context) {
        return EVPreference.getString(context, EVLanguage.getPortalLanguageCode(context)+PREFERENCE_KEY_CURRENT_DATABASE_NAME, "", true);
    }

    /**
     * [URL]に遷移した際に渡される値を保存.
     * @param context コンテキスト
     * @param db_name データベース名
     */
    public static void putPortalOldDatabaseName(Context context, String db_name) {
        EVPreference.putString(context, EVLanguage.getPortalLanguageCode(context)+PREFERENCE_KEY_OLD_DATABASE_NAME, db_name, true);
    }

    /**
     * [URL]で付加されている値を取得.
     * @param context コンテキスト
     * @return データベース名
     */
    public static String getPortalOldDatabaseName(Context context) {
        return EVPreference.getString(context, EVLanguage.getPortalLanguageCode(context)+PREFERENCE_KEY_OLD_DATABASE_NAME, "", true);
    }

    /**
     * [SELECTABLE_LANGUAGE]で付加されている値を取得.
     * @param context コンテキスト
     * @return 選択可能な言語
     */
    public static String getPortalSelectableLanguage(Context context) {
        // Unlike the database names, the selectable language key has no language prefix.
        return EVPreference.getString(context, PREFERENCE_KEY_SELECTABLE_LANGUAGE, "", true);
    }

    /**
     * [SELECTABLE_LANGUAGE]に遷移した際に渡される値を保存.
     * @param context コンテキスト
     * @param language 選択可能な言語
     */
    public static void putPortalSelectableLanguage(Context context, String language) {
        EVPreference.putString(context, PREFERENCE_KEY_SELECTABLE_LANGUAGE, language, true);
    }

    /**
     * [PASSCODE]に遷移した際に渡される値を保存.
     * @param context コンテキスト
     * @param passcode パスコード
     */
    public static void putPortalPasscode(Context context, String passcode) {
        // This is the same key name as putPasscode, but in the common file, so the two passcodes
        // never overwrite each other.
        EVPreference.putString(context, PREFERENCE_KEY_PASSCODE, passcode, true);
    }

    /**
     * [PASSCODE]で付加されている値を取得.<br>
     * @param context コンテキスト
     * @return 表示されたパスコード
     */
    public static String getPortalPasscode(Context context) {
        String result = EVPreference.getString(context, PREFERENCE_KEY_PASSCODE, "", true);
        return result;
    }

    /**
     * 共通のLOGGED_INを保存.
     * @param context コンテキスト
     * @param loggedIn ログイン済みかどうか
     */
    public static void putPortalLoggedIn(Context context, boolean loggedIn) {
        EVPreference.putBoolean(context, PREFERENCE_KEY_LOGGED_IN, loggedIn, true);
    }

    /**
     * 共通のLOGGED_INを取得.<br>
     * @param context コンテキスト
     * @return ログイン済みかどうか
     */
    public static boolean getPortalLoggedIn(Context context) {
        return EVPreference.getBoolean(context, PREFERENCE_KEY_LOGGED_IN, false, true);
    }

    /**
     * [PASSCODE]遷移した際に渡される値を保存.
     * @param context コンテキスト
     * @param passcode パスコード
     */
    public static void putPasscode(Context context, String passcode) {
        EVPreference.putString(context, PREFERENCE_KEY_PASSCODE, passcode, false);
    }

    /**
     * [PASSCODE]で付加されている値を取得.<br>
     * @param context コンテキスト
     * @return 表示されたパスコード
     */
    public static String getPasscode(Context context) {
        String result = EVPreference.getString(context, PREFERENCE_KEY_PASSCODE, "", false);
        return result;
    }

    /**
     * [URL]遷移した際に渡される値を保存.
     * @param context コンテキスト
     * @param db_name データベース名
     */
    public static void putCurrentDatabaseName(Context context, String db_name) {
        // This uses getLanguageCode rather than the portal code and writes to the current event's
        // file. The key therefore depends on both the language and the event id.
        EVPreference.putString(context, EVLanguage.getLanguageCode(context)+PREFERENCE_KEY_CURRENT_DATABASE_NAME, db_name, false);
    }

    /**
     * [URL]で付加されている値を取得.
     * @param context コンテキスト
     * @return データベース名
     */
    public static String getCurrentDatabaseName(Context context) {
        return EVPreference.getString(context, EVLanguage.getLanguageCode(context)+PREFERENCE_KEY_CURRENT_DATABASE_NAME, "", false);
    }

    /**
     * [URL]に遷移した際に渡される値を保存.
     * @param context コンテキスト
     * @param db_name データベース名
     */
    public static void putOldDatabaseName(Context context, String db_name) {
        EVPreference.putString(context, EVLanguage.getLanguageCode(context)+PREFERENCE_KEY_OLD_DATABASE_NAME, db_name, false);
    }

    /**
     * [URL]で付加されている値を取得.
     * @param context コンテキスト
     * @return データベース名
     */
    public static String getOldDatabaseName(Context context) {
        return EVPreference.getString(context, EVLanguage.getLanguageCode(context)+PREFERENCE_KEY_OLD_DATABASE_NAME, "", false);
    }

    /**
     * アプリが起動されたかのフラグを保存.
     * @param context コンテキスト
     * @param flag フラグ
     */
    public static void putAppStartFlag(Context context, boolean flag) {
        EVPreference.putBoolean(context, PREFERENCE_KEY_APP_START_FLAG, flag, false);
    }

    /**
     * [APP_START_FLAG]で付加されている値を取得.
     * @param context コンテキスト
     * @return アプリの起動されたかのフラグ
     */
    public static boolean getAppStartFlag(Context context) {
        return EVPreference.getBoolean(context, PREFERENCE_KEY_APP_START_FLAG, false, false);
    }

    /**
     * [SELECTABLE_LANGUAGE]で付加されている値を取得.
     * @param context コンテキスト
     * @return 選択可能な言語
     */
    public static String getSelectableLanguage(Context context) {
        return EVPreference.getString(context, PREFERENCE_KEY_SELECTABLE_LANGUAGE, "", false);
    }

    /**
     * [SELECTABLE_LANGUAGE]に遷移した際に渡される値を保存.
     * @param context コンテキスト
     * @param language 選択可能な言語
     */
    public static void putSelectableLanguage(Context context, String language) {
        EVPreference.putString(context, PREFERENCE_KEY_SELECTABLE_LANGUAGE, language, false);
    }

    /**
     * 現在のイベントでのLOGGED_INを保存.
     * @param context コンテキスト
     * @param loggedIn フラグ
     */
    public static void putLoggedIn(Context context, boolean loggedIn) {
        EVPreference.putBoolean(context, PREFERENCE_KEY_LOGGED_IN, loggedIn, false);
    }

    /**
     * 現在のイベントでのLOGGED_INを取得.<br>
     * @param context コンテキスト
     * @return ログイン済みかどうか
     */
    public static boolean getLoggedIn(Context context) {
        return EVPreference.getBoolean(context, PREFERENCE_KEY_LOGGED_IN, false, false);
    }

    /**
     * 回答済みのアンケートを取得.
     * @param context コンテキスト
     * @return アンケート情報.
     */
    public static List<EVQuestionnaire> getAnsweredQuestion(Context context) {
        // Nothing stored reads as "", and Gson returns null for empty input, so callers get null
        // rather than an empty list. Malformed JSON throws here, because there is no fallback as
        // in AreaPushPreference.
        List<EVQuestionnaire> questionnaires;
        Gson gson = new Gson();
        String json = EVPreference.getString(context, PREFERENCE_KEY_ANSWERED_QUESTION, "", false);
        Type listType = new TypeToken<List<EVQuestionnaire>>(){}.getType();
        questionnaires = gson.fromJson(json, listType);
        return questionnaires;
    }

    /**
     * 回答済みのアンケートを保存.
     * @param context コンテキスト
     * @param questions アンケート
     */
    public static void putAnsweredQuestion(Context context, List<EVQuestionnaire> questions) {
        // Java オブジェクトを Json に変換
        Gson gson = new Gson();
        String json = gson.toJson(questions);
        EVPreference.putString(context, PREFERENCE_KEY_ANSWERED_QUESTION, json, false);
    }

    /**
     * 回答済みのアンケートを削除.
     * @param context コンテキスト
     */
    public static void deleteAnsweredQuestion(Context context) {
        // After removal, getAnsweredQuestion returns null again for this event.
        EVPreference.removeString(context, PREFERENCE_KEY_ANSWERED_QUESTION, false);
    }

    /**
     * FireBaseのTokenを取得.
     * @param context コンテキスト
     * @return fireBaseToken
     */
    public static String getFirebaseToken(Context context) {
        // The Firebase token and id sit in the common file, so they stay the same when the current
        // event changes.
        return EVPreference.getString(context, PREFERENCE_KEY_FIREBASE_TOKEN, "", true);
    }

    /**
     * FireBaseのTokenを保存.
     * @param context コンテキスト
     * @param fbToken FireBaseToken
     */
    public static void putFirebaseToken(Context context, String fbToken) {
        EVPreference.putString(context, PREFERENCE_KEY_FIREBASE_TOKEN, fbToken, true);
    }

    /**
     * FireBaseのIDを取得.
     * @param context コンテキスト
     * @return ID
     */
    public static String getFirebaseId(Context context) {
        return EVPreference.getString(context, PREFERENCE_KEY_FIREBASE_ID, "", true);
    }

    /**
     * FireBaseのIDを保存.
     * @param context コンテキスト
     * @param fbTokenId ID
     */
    public static void putFirebaseId(Context context, String fbTokenId) {
        EVPreference.putString(context, PREFERENCE_KEY_FIREBASE_ID, fbTokenId, true);
    }

    /**
     * RSSで報告されたデータを取得した時間を保存.
     * @param context コンテキスト
     */
    public static void putReportRssAcquisitionTime(Context context) {
        // This is stored in the current event's file, so each event keeps its own acquisition
        // time.
        EVPreference.putLong(context, PREFERENCE_KEY_REPORT_RSS_DATE, DateUtils.getCurrentJst(), false);
    }


    /**
     * RSSで報告されたデータを取得した時間を取得.
     * @param context コンテキスト
     * @return 取得日
     */
    public static long getReportRssAcquisitionTime(Context context) {
        return EVPreference.getLong(context, PREFERENCE_KEY_REPORT_RSS_DATE, 0, false);
    }

    /**
     * RSSで報告されたデータの取得時からの経過時間を取得.
     * @param context コンテキスト
     * @return 経過時間
     */
    public static long diffReportRssAcquisitionTime(Context context) {
        // If no time was ever stored, acquisitionTime is 0 and the result equals the whole
        // getCurrentJst() value, which reads as a very long elapsed time.
        long acquisitionTime = EVPreference.getReportRssAcquisitionTime(context);
        long currentTime = DateUtils.getCurrentJst();
        long diffTime = currentTime - acquisitionTime;
        return diffTime;
    }


    /**
     * スタンプアニメーションを次回表示するかを保存.
     * @param context コンテキスト
     * @param flag フラグ
     */
    public static void putStampAnimation(Context context, boolean flag) {
        EVPreference.putBoolean(context, PREFERENCE_KEY_GOT_NEW_STAMP, flag, false);
    }
    /**
     * スタンプアニメーションを次回表示するかを取得.
     * @param context コンテキスト
     */
    public static boolean checkStampAnimation(Context context) {
        return EVPreference.getBoolean(context, PREFERENCE_KEY_GOT_NEW_STAMP, false, false);
    }

    /**
     * MatchViewerでチュートリアルを表示するかどうかを保存
     * @param context コンテキスト
     * @param visible フラグ
     */
    public static void putMatchViewerTutorialVisible(Context context, boolean visible) {
        // Paired with isMatchViewerTutorialVisible, whose default is true. The tutorial shows
        // until false is written for this event.
        putBoolean(context, PREFERENCE_KEY_MATCH_VIEWER_TUTORIAL_VISIBLE, visible, false);
    }

    /**
     * ARの初回起動を保存
     * @param context コンテキスト
     */
    public static void putShowInitAR(Context context, boolean flag) {
        EVPreference.putBoolean(context, PREFERENCE_KEY_SHOW_INIT_AR, flag, false);
    }

    /**
     * ARの初回起動を取得
     * @param context コンテキスト
     */
    public static boolean checkShowInitAR(Context context) {
        return EVPreference.getBoolean(context, PREFERENCE_KEY_SHOW_INIT_AR, false, false);
    }

    /**
     * MatchViewerでチュートリアルが表示するかどうかを取得　初期値はtrueとする
     * @param context コンテキスト
     */
    public static boolean isMatchViewerTutorialVisible(Context context) {
        return getBoolean(context, PREFERENCE_KEY_MATCH_VIEWER_TUTORIAL_VISIBLE, true, false);
    }

    /**
     * 5G接続の時間を保存.
     * @param context コンテキスト
     * @param lastTime 保存する時間
     */
    public static void putTimeConnect5G(Context context, Long lastTime) {
        // lastTime is unboxed to long, so passing null throws NullPointerException.
        putLong(context, PREFERENCE_KEY_TIME_5G, lastTime, false);
    }

    /**
     * 5G接続の時間を取得.
     * @param context コンテキスト
     * @return 保存された時間
     */
    public static Long getTimeConnect5G(Context context) {
        // Returns 0, boxed, when nothing has been stored for this event.
        return getLong(context, PREFERENCE_KEY_TIME_5G, 0, false);
    }

    public static void putLanguageApiRequired(Context context, boolean languageApiRequired) {
        EVPreference.putBoolean(context, PREFERENCE_KEY_LANGUAGE_API_REQUIRED, languageApiRequired, false);
    }

    public static boolean getLanguageApiRequired(Context context) {
        // Defaults to false for an event where the flag was never written.
        return EVPreference.getBoolean(context, PREFERENCE_KEY_LANGUAGE_API_REQUIRED, false, false);
    }

    /**
     * preferenceを取得.
     * @param context コンテキスト.
     * @param isCommon 共通パラメータの場合true；イベントパラメーターはfalse.
     * @return preference.
     */
    private static SharedPreferences getPreferences(Context context, boolean isCommon) {
        // The target file is chosen on every call. A value written under one event is not visible
        // after the current event id changes.
        SharedPreferences preferences;
        if (isCommon) {
            preferences = getCommonPreference(context);
        } else {
            preferences = getCurrentEventPreference(context);
        }
        return preferences;
    }

    /**
     * common用のpreferenceを取得.
     * @param context コンテキスト.
     * @return preference.
     */
    private static SharedPreferences getCommonPreference(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME_COMMON, Context.MODE_PRIVATE);
    }

    /**
     * 現在のイベント用のpreferenceを取得.
     * @param context コンテキスト.
     * @return preference.
     */
    private static SharedPreferences getCurrentEventPreference(Context context) {
        // The file name is rebuilt from the current event id on each access. A null id yields the
        // file "event_null".
        String id = String.valueOf(TrayPreference.getCurrentEventId(context));
        String name = PREFERENCE_NAME_EVENT + "_" + id;
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * booleanをpreferenceに保存する.
     * @param context コンテキスト
     * @param key key
     * @param flag true or false.
     * @param isCommon 共通パラメータの場合true；イベントパラメーターはfalse.
     */
    private static void putBoolean(Context context, final String key, final boolean flag, boolean isCommon) {
        SharedPreferences.Editor editor = getPreferences(context, isCommon).edit();
        editor.putBoolean(key, flag);
        // Asynchronous commit; the in-memory value is visible to reads immediately.
        editor.apply();
    }

    /**
     * booleanをpreferenceから取得する.
     * @param context コンテキスト
     * @param key key
     * @param defaultFlag 端末の設定に保存されていなかった場合のデフォルト値
     * @return flag.
     * @param isCommon 共通パラメータの場合true；イベントパラメーターはfalse.
     */
    private static boolean getBoolean(Context context, final String key, final boolean defaultFlag, boolean isCommon) {
        return getPreferences(context, isCommon).getBoolean(key, defaultFlag);
    }

    /**
     * intをpreferenceに保存する.
     * @param context コンテキスト
     * @param key key
     * @param value 必要となる数値
     * @param isCommon 共通パラメータの場合true；イベントパラメーターはfalse.
     */
    private static void putInt(Context context, final String key, final int value, boolean isCommon) {
        SharedPreferences.Editor editor = getPreferences(context, isCommon).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * intをpreferenceから取得する.
     * @param context コンテキスト
     * @param key key
     * @param defaultValue 端末の設定に保存されていなかった場合のデフォルト値
     * @return 保存された値.
     * @param isCommon 共通パラメータの場合true；イベントパラメーターはfalse.
     */
    private static int getInt(Context context, final String key, final int defaultValue, boolean isCommon) {
        return getPreferences(context, isCommon).getInt(key, defaultValue);
    }

    /**
     * longをpreferenceに保存する.
     * @param context コンテキスト
     * @param key key
     * @param value 必要となる数値
     * @param isCommon 共通パラメータの場合true；イベントパラメーターはfalse.
     */
    private static void putLong(Context context, final String key, final long value, boolean isCommon) {
        SharedPreferences.Editor editor = getPreferences(context, isCommon).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * longをpreferenceから取得する.
     * @param context コンテキスト
     * @param key key
     * @param defaultValue 端末の設定に保存されていなかった場合のデフォルト値
     * @return 保存された値.
     * @param isCommon 共通パラメータの場合true；イベントパラメーターはfalse.
     */
    private static long getLong(Context context, final String key, final long defaultValue, boolean isCommon) {
        return getPreferences(context, isCommon).getLong(key, defaultValue);
    }

    /**
     * Stringをpreferenceに保存する.
     * @param context コンテキスト
     * @param key key
     * @param text 保存するテキスト
     * @param isCommon 共通パラメータの場合true；イベントパラメーターはfalse.
     */
    private static void putString(Context context, final String key, final String text, boolean isCommon) {
        SharedPreferences.Editor editor = getPreferences(context, isCommon).edit();
        editor.putString(key, text);
        editor.apply();
    }

    /**
     * Stringをpreferenceから取得する.
     * @param context コンテキスト
     * @param key key
     * @param defaultText 端末に保存されていなかった場合のデフォルト値
     * @return 保存された文字列.
     * @param isCommon 共通パラメータの場合true；イベントパラメーターはfalse.
     */
    private static String getString(Context context, final String key, final String defaultText, boolean isCommon) {
        // If the key holds a value of another type, SharedPreferences throws ClassCastException
        // instead of returning the default.
        return getPreferences(context, isCommon).getString(key, defaultText);
    }
    /**
     * Stringをpreferenceから削除する
     * @param context コンテキスト
     * @param key key
     * @param isCommon 共通パラメータの場合true；イベントパラメーターはfalse.
     */
    private static void removeString(Context context, final String key, boolean isCommon) {
        // remove() deletes the key whatever type it holds, not only strings.
        getPreferences(context, isCommon).edit().remove(key).apply();
    }
}
