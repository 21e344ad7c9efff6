/*
 * Static helpers that ask the PackageManager about this app and others. One reads a meta-data
 * entry from the manifest, and getChannel is built on it. One reads the version name. Two others
 * test whether a fixed package is installed. Each helper catches NameNotFoundException and falls
 * back to "" or false rather than throwing.
 */
package com.pelberen.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.pelberen.app.TheApplication;

/**
 * App facts: manifest meta-data, channel, version, installed clients.
 */
public class AppUtil {

    /**
     * The application's meta-data value for key, "" when absent.
     */
    public static String getMetaDataValue(String key) {
        try {
            // Reads through the static application instance rather than a passed Context, so it
            // works from anywhere once that field has been set.
            Context context = TheApplication.instance;
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // String.valueOf also turns non-string meta-data into text, so an integer 5 becomes
            // "5". A missing bundle or key falls through to "".
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached both when the key is absent and when the lookup failed, so callers cannot tell
        // the two apart.
        return "";
    }

    /**
     * The distribution channel: meta-data APP_CHANNEL.
     */
    public static String getChannel() {
        return getMetaDataValue("APP_CHANNEL");
    }

    public static String getVersionName(Context context) {
        try {
            // A package lookup for this app's own name returns its versionName from the manifest.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    public static boolean isAliPayAvailable(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, so
            // reaching the next line means it was found.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
