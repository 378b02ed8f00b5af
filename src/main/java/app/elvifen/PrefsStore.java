/*
 * Wraps one private SharedPreferences file behind a process-wide singleton with typed getters and
 * setters. init must run first and also initialises ContextProvider. get returns null until init
 * has run, and calling init again keeps the first instance. Writes use apply, so they show in
 * memory at once and reach disk asynchronously.
 */
package app.elvifen;

import android.content.Context;
import android.content.SharedPreferences;

import app.toolkit.context.ContextProvider;

public class PrefsStore {
    public static String prefsName = "hdphoto_editor_prf";
    public SharedPreferences prefs;
    public static PrefsStore instance;

    /**
     * The constructor is public, so extra instances can be built. They all read and write the same
     * named file.
     */
    public PrefsStore(Context context) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static PrefsStore init(Context context) {
        ContextProvider.init(context);
        if (instance == null) instance = new PrefsStore(context);

        return instance;
    }

    public static PrefsStore get() {
        return instance;
    }

    /**
     * The Boolean is unboxed when it is stored, so a null value throws NullPointerException.
     */
    public void putBoolean(String key, Boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean getBoolean(String key, Boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void putFloat(String key, float value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * Dispatches on the runtime type. A null value, or any type other than Boolean, String,
     * Integer, Long or Float, is ignored without error; a Double, for example, is not saved.
     */
    public void put(String key, Object value) {
        if (value == null) return;
        if (value instanceof Boolean) {
            putBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            putString(key, (String) value);
        } else if (value instanceof Integer) {
            putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            putLong(key, (Long) value);
        } else if (value instanceof Float) {
            putFloat(key, (Float) value);
        }
    }
}
