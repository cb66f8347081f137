package jp.co.calsazo.eventos.common.module;

import android.content.Context;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.Locale;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.preference.TrayPreference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EVLanguage {
    //Locale.SIMPLIFIED_CHINESE = "zh_CN" (java.util.Locale.java)

    private static final String TAG = "EVLanguage";
    public static final String LANGUAGE_CODE_JAPAN = "jpn";
    public static final String LANGUAGE_CODE_ENGLISH = "eng";
    public static final String LANGUAGE_CODE_SIMPLIFIED_CHINESE = "chi";
    public static final String LANGUAGE_CODE_TRADITIONAL_CHINESE = "zhtw";
    public static final String LANGUAGE_CODE_KOREA = "kor";
    public String name = "";
    public String code = "";//Codes are JPN, ENG, CHI, ZHTW, KOR
    public String languageCode = "";//Locale.getLanguage() . Language Codes are ja, en, zh, zh, ko
    public String countryCode = "";//Locale.getCountry() . Country Codes are JP, (empty), CN, TW, KR
    /**
     * 言語名を定義
     */
    public static String LANGUAGE_NAME_JAPAN = ApplicationController.getInstance().getString(R.string.language_name_ja);
    public static String LANGUAGE_NAME_ENGLISH = ApplicationController.getInstance().getString(R.string.language_name_en);
    public static String LANGUAGE_NAME_SIMPLIFIED_CHINESE = ApplicationController.getInstance().getString(R.string.language_name_zh);
    public static String LANGUAGE_NAME_TRADITIONAL_CHINESE = ApplicationController.getInstance().getString(R.string.language_name_zhtw);
    public static String LANGUAGE_NAME_KOREA = ApplicationController.getInstance().getString(R.string.language_name_ko);
    /**
     * These instances must stay below the name fields. Static fields initialise in textual order,
     * so moving them up would capture null names. The names are read from resources once, when the
     * class loads, so they follow the locale in effect then. Loading this class requires the
     * ApplicationController instance to exist.
     */
    public static final EVLanguage JAPAN = new EVLanguage(LANGUAGE_NAME_JAPAN, LANGUAGE_CODE_JAPAN,
            Locale.JAPAN.getLanguage(), Locale.JAPAN.getCountry());
    public static final EVLanguage ENGLISH = new EVLanguage(LANGUAGE_NAME_ENGLISH, LANGUAGE_CODE_ENGLISH,
            Locale.ENGLISH.getLanguage(), Locale.ENGLISH.getCountry());
    public static final EVLanguage SIMPLIFIED_CHINESE = new EVLanguage(LANGUAGE_NAME_SIMPLIFIED_CHINESE, LANGUAGE_CODE_SIMPLIFIED_CHINESE,
            Locale.SIMPLIFIED_CHINESE.getLanguage(), Locale.SIMPLIFIED_CHINESE.getCountry());
    public static final EVLanguage TRADITIONAL_CHINESE = new EVLanguage(LANGUAGE_NAME_TRADITIONAL_CHINESE, LANGUAGE_CODE_TRADITIONAL_CHINESE,
            Locale.TRADITIONAL_CHINESE.getLanguage(), Locale.TRADITIONAL_CHINESE.getCountry());
    public static final EVLanguage KOREA = new EVLanguage(LANGUAGE_NAME_KOREA, LANGUAGE_CODE_KOREA,
            Locale.KOREA.getLanguage(), Locale.KOREA.getCountry());
    /**
     * The order sets match priority in getLanguage(Locale). For a bare "zh" fallback,
     * SIMPLIFIED_CHINESE wins because it comes before TRADITIONAL_CHINESE.
     */
    private static final EVLanguage[] languages = {JAPAN, ENGLISH, SIMPLIFIED_CHINESE, TRADITIONAL_CHINESE, KOREA};

    private EVLanguage(String name, String code, String languageCode, String countryCode) {
        this.name = name;
        this.code = code;
        this.languageCode = languageCode;
        this.countryCode = countryCode;
    }

    /**
     * Matching is exact and case-sensitive against the lowercase codes above, e.g. "jpn". An
     * unknown or null code returns null.
     */
    public static EVLanguage getLanguage(String code) {
        for (EVLanguage language : languages) {
            if (language.code.equals(code)) {
                return language;
            }
        }
        return null;
    }

    /**
     * Two passes: language plus country first, then language only. Example: en_US has no exact
     * entry because ENGLISH has an empty country, so the second pass returns ENGLISH. zh_TW
     * matches TRADITIONAL_CHINESE exactly, and zh_HK falls back to SIMPLIFIED_CHINESE. Unsupported
     * languages return null.
     */
    public static EVLanguage getLanguage(Locale locale) {
        //If both language and country match, return it
        for (EVLanguage language : languages) {
            if (language.languageCode.equals(locale.getLanguage()) && language.countryCode.equals(locale.getCountry())) {
                return language;
            }
        }
        //If the language element is matched, return it
        for (EVLanguage language : languages) {
            if (language.languageCode.equals(locale.getLanguage())) {
                return language;
            }
        }
        return null;
    }

    /**
     * Builds the list from the stored JSON array of objects with a "code" field, keeping the
     * stored order. A JSON error stops parsing and is only logged. Entries read before the error
     * are kept, and a value that cannot be parsed at all yields an empty list.
     */
    public static ArrayList<EVLanguage> getAvailableLanguage() {
        ArrayList<EVLanguage> evLanguageArrayList = new ArrayList<>();
        String selectableCode = EVPreference.getSelectableLanguage(ApplicationController.getInstance());
        try {
            JSONArray jsonArray = new JSONArray(selectableCode);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                final String code = json.get("code").toString();
                evLanguageArrayList.add(EVLanguage.getLanguage(code));
            }
        } catch (JSONException e) {
            DebugLog.d(TAG, e.getMessage());
        }
        return evLanguageArrayList;
    }

    /**
     * Get the language supported by the portal
     * @return
     */
    public static ArrayList<EVLanguage> getPortalAvailableLanguage() {
        ArrayList<EVLanguage> evLanguageArrayList = new ArrayList<>();
        String selectableCode = EVPreference.getPortalSelectableLanguage(ApplicationController.getInstance());
        try {
            JSONArray jsonArray = new JSONArray(selectableCode);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                final String code = json.get("code").toString();
                evLanguageArrayList.add(EVLanguage.getLanguage(code));
            }
        } catch (JSONException e) {
            DebugLog.d(TAG, e.getMessage());
        }
        return evLanguageArrayList;
    }

    /**
     * Set the language of the entire site
     *
     * @param context
     * @param code
     */
    public static void setGlobalLanguage(Context context, String code) {
        TrayPreference.putGlobalLanguageCodeSetting(context, code);
    }

    public static EVLanguage getGlobalLanguage(Context context) {
        return getLanguage(getGlobalLanguageCode(context));
    }

    public static String getGlobalLanguageCode(Context context) {
        return TrayPreference.getGlobalLanguageCodeSetting(context);
    }

    /**
     * Language change flag
     * @param context
     * @param update
     */
    public static void setLanguageUpdate(Context context, boolean update){
        TrayPreference.putLanguageCodeUpdate(context, update);
    }
    public static boolean isLanguageUpdate(Context context){
        return TrayPreference.isLanguageCodeUpdate(context);
    }

    /**
     * Set the configuration so that the configuration language matches the portal language
     *
     * @param context
     */
    public static void updatePortalConfiguration(Context context) {
        setConfiguration(context, getPortalLanguageCode(context));
    }

    /**
     * Set the configuration so that the configuration language matches the user language
     *
     * @param context
     */
    public static void updateConfiguration(Context context) {
        setConfiguration(context, getLanguageCode(context));
    }

    /**
     * Set the configuration so that the configuration language matches the selected language
     * @param context
     * @param code
     */
    private static void setConfiguration(Context context, String code) {
        EVLanguage language = getLanguage(code);
        if (language == null) {//Do nothing
            return;
        }
        final Locale locale = new Locale(language.languageCode, language.countryCode);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        context.getResources().updateConfiguration(config, null);
    }

    /**
     * Get portal language
     *
     * @param context
     * @return
     */
    public static EVLanguage getPortalLanguage(Context context) {
        return getLanguage(getPortalLanguageCode(context));
    }

    /**
     * Get portal language code
     *
     * @param context
     * @return
     */
    public static String getPortalLanguageCode(Context context) {
        // Reads the same stored setting as getLanguageCode, so portal and user language are one
        // value. setPortalLanguage and setLanguage overwrite each other.
        return TrayPreference.getLanguageCodeSetting(context);
    }

    /**
     * Set the portal language
     * The language is saved, and the configuration is changed according to the language after setting.
     */
    public static void setPortalLanguage(Context context, String code) {
        TrayPreference.putLanguageCodeSetting(context, code);
        updatePortalConfiguration(context);
    }

    /**
     * At the time of the first activation Global → Portal → Default locale (empty language if none)
     *
     * @param context
     * @return
     */
    public static EVLanguage getFirstPortalLanguage(Context context) {
        EVLanguage language;
        language = getGlobalLanguage(context);//Get global language
        if (language != null) {
            return language;
        }
        language = EVLanguage.getPortalLanguage(context);//Get portal language
        if (language != null) {
            return language;
        }
        language = EVLanguage.getLanguage(Locale.getDefault());//Get default language
        if (language != null) {
            return language;
        }
        return new EVLanguage("", "", "", "");
    }

    /**
     * Get user language
     *
     * @param context
     * @return
     */
    public static EVLanguage getLanguage(Context context) {
        return getLanguage(getLanguageCode(context));
    }

    /**
     * Get user language code
     *
     * @param context
     * @return
     */
    public static String getLanguageCode(Context context) {
        return TrayPreference.getLanguageCodeSetting(context);
    }

    /**
     * Set user language
     * The language is saved, and the configuration is changed according to the language after setting.
     */
    public static void setLanguage(Context context, String code) {
        TrayPreference.putLanguageCodeSetting(context, code);
        updateConfiguration(context);
    }

    /**
     * At first activation Global → User → Portal → Default locale (empty language if none)
     *
     * @param context
     * @return
     */
    public static EVLanguage getFirstLanguage(Context context) {
        EVLanguage language;
        language = getGlobalLanguage(context);//Get global language
        if (language != null) {
            return language;
        }
        language = EVLanguage.getLanguage(context);//Get user language
        if (language != null) {
            return language;
        }
        language = EVLanguage.getPortalLanguage(context);//Get portal language
        if (language != null) {
            return language;
        }
        language = EVLanguage.getLanguage(Locale.getDefault());//Get default language
        if (language != null) {
            return language;
        }
        return new EVLanguage("", "", "", "");
    }

    /**
     * Snapshots the current global code so that isBeforeLanguageSetting can detect a later change.
     */
    public static void putBeforeLanguageSetting(Context context) {
        TrayPreference.putBeforeLanguageSetting(context, getGlobalLanguageCode(context));
    }

    public static void resetBeforeLanguageSetting(Context context) {
        // An empty string is the "no snapshot" marker that isBeforeLanguageSetting checks for.
        TrayPreference.putBeforeLanguageSetting(context, "");
    }

    public static String getBeforeLanguageSetting(Context context) {
        return TrayPreference.getBeforeLanguageSetting(context);
    }

    /**
     * True only when a snapshot exists and differs from the current global code. Example: snapshot
     * "jpn" with global now "eng" gives true. A snapshot of "", or one equal to the global code,
     * gives false.
     */
    public static boolean isBeforeLanguageSetting(Context context) {
        String beforeLanguage = getBeforeLanguageSetting(context);
        return (!"".equals(beforeLanguage) && !beforeLanguage.equals(getGlobalLanguageCode(context)));
    }
}
