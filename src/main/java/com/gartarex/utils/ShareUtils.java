/*
 * Reads and writes typed key-value pairs in one private SharedPreferences file named by NAME,
 * fetched from the AppDroid instance on every call. Writes use commit(), which writes
 * synchronously to disk, and its boolean result is discarded.
 */
package com.gartarex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.gartarex.AppDroid;

public class ShareUtils {
    private final static ShareUtils instance = new ShareUtils();

    public static ShareUtils getInstance() {
        return instance;
    }

    /**
     * Changing this name points every method at a different file, so values saved under the old
     * name would no longer be read.
     */
    public final String NAME = "config_xie_yi";

    public void putString(String key, String value) {
        SharedPreferences sp = AppDroid.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
        sp.edit().putString(key, value).commit();
    }

    public void putLong(String key, long value) {
        SharedPreferences sp = AppDroid.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
        sp.edit().putLong(key, value).commit();
    }

    public String getString(String key, String def) {
        return AppDroid.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, def);
    }

    public long getLong(String key, long def) {
        return AppDroid.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE).getLong(key, def);
    }

    public void putInt(String key, int value) {
        SharedPreferences sp = AppDroid.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
        sp.edit().putInt(key, value).commit();
    }

    public int getInt(String key, int def) {
        return AppDroid.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(key, def);
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences sp = AppDroid.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
        sp.edit().putBoolean(key, value).commit();
    }

    /**
     * def is a boxed Boolean unboxed for getBoolean, so passing null throws NullPointerException.
     */
    public boolean getBoolean(String key, Boolean def) {
        return AppDroid.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(key, def);
    }

    /**
     * Removes one key; an absent key leaves the file unchanged.
     */
    public void deleShare(String key) {
        SharedPreferences sp = AppDroid.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
        sp.edit().remove(key).commit();
    }

    /**
     * Clears every key in this file only; other preference files are untouched.
     */
    public void deleAll() {
        SharedPreferences sp = AppDroid.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
        sp.edit().clear().commit();
    }
}
