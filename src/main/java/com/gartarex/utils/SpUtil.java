/*
 * Provides static get and put helpers over the SharedPreferences file that ShareUtils names, and
 * opens that file again on each call. Writes use apply(), so a value can be read back at once from
 * memory, while the disk write happens in the background. Lists of ProgramaFileListBean are stored
 * as JSON strings through putString and getString.
 */
package com.gartarex.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.gartarex.bean.ProgramaFileListBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Player state, in the same preferences file and under the same keys that ShareUtils writes.
 * Lists are kept as Gson JSON text (as ShareUtils.putString("dirs", json) stores them), and
 * getInt also reads a value that was stored as a long.
 */
public class SpUtil {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(ShareUtils.getInstance().NAME, Context.MODE_PRIVATE);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int def) {
        // getAll reads the stored object whatever its type, so both int and long values are
        // accepted. A long above the int range is truncated by intValue(). A stored String or
        // boolean gives def.
        Object value = sp(context).getAll().get(key);
        return value instanceof Number ? ((Number) value).intValue() : def;
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A missing key gives "", and getList treats that as an empty list.
        return sp(context).getString(key, "");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return sp(context).getBoolean(key, def);
    }

    public static void putList(Context context, String key, List<ProgramaFileListBean> list) {
        putString(context, key, new Gson().toJson(list));
    }

    public static List<ProgramaFileListBean> getList(Context context, String key) {
        String json = getString(context, key);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        // Text that is not a JSON list of beans throws from Gson. A null list saved with putList
        // is stored as "null", which reads back as null here rather than as an empty list.
        return new Gson().fromJson(json, new TypeToken<List<ProgramaFileListBean>>() {}.getType());
    }

    public static void deleAll(Context context) {
        // clear() removes every key in the shared file, including keys written through ShareUtils.
        sp(context).edit().clear().apply();
    }
}
