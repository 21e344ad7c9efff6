package com.pelberen.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Shares a web page (title, text and link) through the system share sheet. The callback, if any,
 * runs once the share sheet was opened.
 */
public class ShareUtil {

    public static void shareWeb(Activity activity, String desc, String title, String url, String imageUrl, Callback callback) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + desc + "\n" + url);
        try {
            ActivityManager.canOpen = false;
            activity.startActivity(Intent.createChooser(intent, title));
            if (callback != null) {
                callback.onShared();
            }
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("没有可用的分享应用");
        }
    }

    public static void shareWebForFragment(Fragment fragment, String desc, String title, String url, String imageUrl) {
        shareWeb(fragment.getActivity(), desc, title, url, imageUrl, null);
    }

    public interface Callback {
        void onShared();
    }
}
