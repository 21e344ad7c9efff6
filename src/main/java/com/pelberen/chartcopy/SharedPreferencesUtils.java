package com.pelberen.chartcopy;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.pelberen.util.RedGreenColorUtils;

/**
 * Chart settings in the app's default preferences: "red_green" (true: red rises; read from
 * RedGreenColorUtils), "kline_style",
 * "isFastTrade", and "touch" (which K-line chart the finger is on).
 */
public final class SharedPreferencesUtils {

    private SharedPreferencesUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The stored text, "" when there is none. */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        if ("red_green".equals(key)) {
            // one store for the up/down colours: the colour setting of RedGreenColorUtils
            return RedGreenColorUtils.getIsRedGreen();
        }
        return prefs(context).getBoolean(key, defValue);
    }
}
