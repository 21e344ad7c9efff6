package com.pelberen.app.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Build placeholder, not the screen: the given DepositActivity (area 13) is still excluded from the
 * build; AccountManager.toChurujin names it. Its starter opens it as the given one does. Compiled
 * before the main sources (pom execution "placeholders"); delete this file when the given one
 * compiles.
 */
public class DepositActivity extends Activity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, DepositActivity.class));
    }
}
