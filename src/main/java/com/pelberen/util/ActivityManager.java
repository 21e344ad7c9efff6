package com.pelberen.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracks the activity on top (registered by TheApplication as lifecycle callbacks).
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Set false before the app leaves for the camera, sharing or a service page.
     */
    public static boolean canOpen = true;
    private static Activity topActivity;

    public static Activity getTopActivity() {
        return topActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        topActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (topActivity == activity) {
            topActivity = null;
        }
    }
}
