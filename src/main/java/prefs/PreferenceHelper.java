/*
 * Thin wrapper over a named SharedPreferences file of the application context. Each factory call
 * builds a new wrapper; of, forKey and edit do the same thing, and getInstance uses the file
 * "BASE_URL_KEY". Reads fall back to "" or the given default. Writes go through apply, so readers
 * of the same file see them at once while the disk write happens later.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.quanelin.myframe.MyApplication;

/**
 * Shared preferences of the app. getInstance() is the default file "BASE_URL_KEY"; of/forKey/edit
 * name another file.
 */
public final class PreferenceHelper {

    private final SharedPreferences prefs;

    private PreferenceHelper(String name) {
        // Depends on MyApplication.context being set before any instance is made.
        prefs = MyApplication.context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static PreferenceHelper getInstance() {
        return of("BASE_URL_KEY");
    }

    public static PreferenceHelper of(String name) {
        return new PreferenceHelper(name);
    }

    public static PreferenceHelper forKey(String name) {
        return of(name);
    }

    public static PreferenceHelper edit(String name) {
        return of(name);
    }

    /** Returns "" for a missing key. */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    /**
     * getStringValue and readString are plain aliases of getString.
     */
    public String getStringValue(String key) {
        return getString(key);
    }

    public String readString(String key) {
        return getString(key);
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /** The user id of the session. */
    public void putLong(Long value) {
        // Stored under the fixed key "userId"; the Long is unboxed, so it must not be null.
        prefs.edit().putLong("userId", value).apply();
    }

    public void put(String key, Object value) {
        putValue(key, value);
    }

    public void putValue(String key, Object value) {
        // Booleans keep their type. Every other value, numbers included, is stored as its
        // String.valueOf text, so 42 becomes "42" and must be read back with getString.
        if (value instanceof Boolean) {
            putBoolean(key, (Boolean) value);
        } else {
            // A null value reaches putString as null, which SharedPreferences treats as removing
            // the key.
            putString(key, value == null ? null : String.valueOf(value));
        }
    }
}
