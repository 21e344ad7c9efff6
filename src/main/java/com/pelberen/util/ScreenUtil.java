/*
 * Reads the screen width in pixels and turns dp into pixels by the display density, so 10dp at
 * density 3 gives 30px.
 */
package com.pelberen.util;

import android.content.Context;

/**
 * Screen size and dp conversion.
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
