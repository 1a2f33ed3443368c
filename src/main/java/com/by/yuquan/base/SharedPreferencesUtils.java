/*
 * Reads and writes single values in the private preferences file "share_data". put picks the typed
 * editor call from the runtime class of the value, and get picks the typed getter from the runtime
 * class of the default. Values of any other type go through String.valueOf, so a null is stored as
 * "null" and a Double is stored as text.
 */
package com.by.yuquan.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file. get returns the stored value in the type of its default.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        // apply changes the in-memory copy at once and writes to disk later, so a get that follows
        // immediately returns the new value.
        editor.apply();
    }

    /**
     * A default of 0 returns an Integer and a default of false returns a Boolean. A key stored
     * with another type makes the typed getter throw ClassCastException, and a null default reads
     * as a string with the default "null".
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getString(key, String.valueOf(defaultValue));
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
