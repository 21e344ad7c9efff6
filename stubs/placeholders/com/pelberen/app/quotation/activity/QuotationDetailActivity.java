package com.pelberen.app.quotation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Build placeholder, not the screen: the given QuotationDetailActivity (area 07) is still excluded
 * from the build; the home quote tiles (view.HqViewHome, HqViewHomeNew) open it. Its starter opens
 * it as the given one does. Compiled before the main sources (pom execution "placeholders"); delete
 * this file when the given one compiles.
 */
public class QuotationDetailActivity extends Activity {

    public static void startActivity(Context context, String code) {
        if (!TextUtils.isEmpty(code)) {
            context.startActivity(new Intent(context, QuotationDetailActivity.class).putExtra("code", code));
        }
    }

    public static void startActivityForPush(Context context, String code) {
        if (!TextUtils.isEmpty(code)) {
            context.startActivity(new Intent(context, QuotationDetailActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("code", code));
        }
    }
}
