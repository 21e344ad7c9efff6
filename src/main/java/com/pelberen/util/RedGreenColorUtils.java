package com.pelberen.util;

import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.TheApplication;

/**
 * The up/down colour scheme: RED is the colour resource of a rise and GREEN of a fall. With the
 * default "red up, green down" (红涨绿跌) they are red and green; the other scheme swaps them.
 */
public class RedGreenColorUtils {
    private static final String RED_GREEN = "isRedGreen";
    public static int RED;
    public static int GREEN;

    static {
        apply(getIsRedGreen());
    }

    /**
     * true = red up, green down (default).
     */
    public static boolean getIsRedGreen() {
        return TheApplication.instance == null || PreferenceUtil.sp().getBoolean(RED_GREEN, true);
    }

    public static void setIsRedGreen(boolean redUp) {
        PreferenceUtil.sp().edit().putBoolean(RED_GREEN, redUp).apply();
        apply(redUp);
    }

    private static void apply(boolean redUp) {
        RED = redUp ? R.color.common_red : R.color.common_green;
        GREEN = redUp ? R.color.common_green : R.color.common_red;
    }

    /**
     * Colours the text by the sign of change; no change leaves the colour as it is.
     */
    public static void setTextWithRedGreen(TextView textView, float change) {
        if (change > 0) {
            textView.setTextColor(textView.getResources().getColor(RED));
        } else if (change < 0) {
            textView.setTextColor(textView.getResources().getColor(GREEN));
        }
    }
}
