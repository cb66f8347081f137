/*
 * Keeps geofence area-push state in the private "area_push" SharedPreferences file: an
 * initialization flag, the registered request IDs as a Gson JSON array, a last-push timestamp per
 * ID and a location-check flag per ID. Each public accessor goes through a private typed helper,
 * and every write uses apply(), so the disk write is asynchronous. hasNotifiedToday reads the
 * timestamp that setGeofencePushTime stores, so both must be given the same ID.
 */
package jp.co.calsazo.eventos.common.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class AreaPushPreference {

    //geofenceのinit
    private static final String PREFERENCE_KEY_GEOFENCE_INIT = "GEOFENCE_INIT";
    //geofenceRequestIdのリスト
    private static final String PREFERENCE_KEY_GEOFENCE_REQUEST_IDS = "GEOFENCE_REQUEST_IDS";

    /**
     * Joined with the request ID, this gives each geofence its own flag key, apart from the
     * bare-ID timestamp keys.
     */
    private static final String READY_FOR_LOCATION_CHECK_PREFIX = "ready_for_location_check_";



    private static final String PREFERENCE_NAME = "area_push";

    /**
     * Package-private so other classes in this package can open the same file.
     */
    static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    private static void putString(Context context, final String key, final String text) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(key, text);
        editor.apply();
    }

    private static String getString(Context context, final String key, final String defaultText) {
        return getPreferences(context).getString(key, defaultText);
    }

    private static void putBoolean(Context context, final String key, final boolean flag) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putBoolean(key, flag);
        editor.apply();
    }

    private static boolean getBoolean(Context context, final String key, final boolean defaultFlag) {
        return getPreferences(context).getBoolean(key, defaultFlag);
    }

    private static void putLong(Context context, final String key, final long value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    private static long getLong(Context context, final String key, final long defaultValue) {
        return getPreferences(context).getLong(key, defaultValue);
    }



    public static void putInitialized(Context context, final boolean isInitialized) {
        putBoolean(context, PREFERENCE_KEY_GEOFENCE_INIT, isInitialized);
    }

    public static boolean isInitialized(Context context) {
        return getBoolean(context, PREFERENCE_KEY_GEOFENCE_INIT, false);
    }

    public static void putGeofenceRequestIds(Context context, ArrayList<String> geofenceRequestIds) {
        String json = new Gson().toJson(geofenceRequestIds);
        putString(context, PREFERENCE_KEY_GEOFENCE_REQUEST_IDS, json);
    }

    /**
     * A missing key falls back to "[]", which parses to an empty list. JSON that fails to parse is
     * also replaced by an empty list.
     */
    public static ArrayList<String> getGeofenceRequestIds(Context context) {
        String json = getString(context, PREFERENCE_KEY_GEOFENCE_REQUEST_IDS, "[]");
        ArrayList<String> result;
        try {
            result = new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
            }.getType());
        } catch (Exception e) {
            result = new ArrayList<>();
        }
        return result;
    }

    /**
     * The raw ID is the key itself, with no prefix, and the value is epoch milliseconds.
     */
    public static void setGeofencePushTime(Context context, String geoId) {
        putLong(context, geoId, System.currentTimeMillis());
    }

    public static long getGeofencePushTime(Context context, String geoId) {
        return getLong(context, geoId, 0);
    }

    public static void putLocalCheck(Context context, String requestId, boolean readyForLocationCheck){
        putBoolean(context, READY_FOR_LOCATION_CHECK_PREFIX + requestId, readyForLocationCheck);
    }

    public static boolean getLocalCheck(Context context, String requestId, boolean defaultValue) {
        return getBoolean(context, READY_FOR_LOCATION_CHECK_PREFIX + requestId, defaultValue);
    }

    public static boolean hasNotifiedToday(Context context, String requestId) {
        long timeStamp = getGeofencePushTime(context, requestId);
        // 1000 × 60 × 60 × 24 = 86,400,000 ms, which fits in an int before it is widened to long.
        final long ONE_DAY_TIME = 1000 * 60 * 60 * 24;
        // 0 is the getLong default, so it means no push was ever recorded for this ID.
        if(timeStamp == 0) {
            return false;
        }
        // This is a rolling 24-hour window, not a calendar day. A push at 23:00 checked at 08:00
        // the next day is 9 hours old, so the method returns true.
        if(System.currentTimeMillis() - timeStamp < ONE_DAY_TIME) {
            return true;
        }
        return false;
    }
}
