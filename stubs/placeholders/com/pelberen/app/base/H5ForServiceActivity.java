package com.pelberen.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Build placeholder, not the screen: the given H5ForServiceActivity (area 16) is still excluded from the build;
 * the account screens name it for their links. Its starter opens it as the given one does.
 * Compiled before the main sources (pom execution "placeholders"); delete this file when the given
 * one compiles.
 */
public class H5ForServiceActivity extends Activity {

    public static void startActivity(Context context, String title, String url) {
        context.startActivity(new Intent(context, H5ForServiceActivity.class).putExtra("url", url).putExtra("title", title));
    }
}
