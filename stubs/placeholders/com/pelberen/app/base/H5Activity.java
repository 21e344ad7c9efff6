package com.pelberen.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Build placeholder, not the screen: the given H5Activity (area 16) is still excluded from the build;
 * the account screens name it for their links. Its starter opens it as the given one does.
 * Compiled before the main sources (pom execution "placeholders"); delete this file when the given
 * one compiles.
 */
public class H5Activity extends Activity {

    public static void startActivity(Context context, String title, String url) {
        context.startActivity(new Intent(context, H5Activity.class).putExtra("url", url).putExtra("title", title));
    }

    /** With a text button on the right of the top bar (the Mine tab's invite page). */
    public static void startActivity(Context context, String title, String url, String rightText) {
        context.startActivity(new Intent(context, H5Activity.class).putExtra("url", url).putExtra("title", title)
                .putExtra("rightText", rightText));
    }
}
