package com.pelberen.app.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Build placeholder, not the screen: the given NewsDetailActivity (area 14) is still excluded from
 * the build; the home headlines open it. Its starters open it as the given ones do (type 1
 * announcement, 2 strategy). Compiled before the main sources (pom execution "placeholders");
 * delete this file when the given one compiles.
 */
public class NewsDetailActivity extends Activity {

    public static void startActivity(Context activity, String id) {
        activity.startActivity(new Intent(activity, NewsDetailActivity.class).putExtra("id", id).putExtra("type", 2));
    }

    public static void startActivityForAnnouncement(Context activity, String id) {
        activity.startActivity(new Intent(activity, NewsDetailActivity.class).putExtra("id", id).putExtra("type", 1));
    }

    public static void startActivityForAnnouncementPush(Context activity, String id) {
        activity.startActivity(new Intent(activity, NewsDetailActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("id", id).putExtra("type", 1));
    }
}
