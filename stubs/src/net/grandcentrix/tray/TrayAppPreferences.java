// Stand-in for the Tray preferences library: the app's preferences on SharedPreferences, every
// value stored as a string as Tray does.
package net.grandcentrix.tray;

import android.content.Context;
import android.content.SharedPreferences;

import net.grandcentrix.tray.provider.TrayItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class TrayAppPreferences {
    private static final String NAME = "tray_app_preferences";

    private final SharedPreferences prefs;

    public TrayAppPreferences(Context context) {
        // The values live in one private SharedPreferences file, so writes made in another process
        // of the app may not be seen here, unlike Tray, which keeps them in a ContentProvider
        // shared across processes.
        prefs = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public boolean put(String key, String value) { return prefs.edit().putString(key, value).commit(); }

    public boolean put(String key, int value) { return put(key, String.valueOf(value)); }

    public boolean put(String key, long value) { return put(key, String.valueOf(value)); }

    public boolean put(String key, boolean value) { return put(key, String.valueOf(value)); }

    public String getString(String key, String defaultValue) { return prefs.getString(key, defaultValue); }

    public int getInt(String key, int defaultValue) {
        String v = prefs.getString(key, null);
        try {
            return v == null ? defaultValue : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public long getLong(String key, long defaultValue) {
        String v = prefs.getString(key, null);
        try {
            return v == null ? defaultValue : Long.parseLong(v);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String v = prefs.getString(key, null);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public boolean remove(String key) { return prefs.edit().remove(key).commit(); }

    public Collection<TrayItem> getAll() {
        Collection<TrayItem> items = new ArrayList<>();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            items.add(new TrayItem(e.getKey(), e.getValue() == null ? null : e.getValue().toString()));
        }
        return items;
    }
}
