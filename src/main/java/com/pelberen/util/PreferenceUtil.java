/*
 * Stores the user's settings in one private SharedPreferences file: the login token, the trade and
 * login switches, the gesture password, the push switch, first-start and guide flags, and the
 * read-message list. Every getter supplies its own default for a key that was never written. Every
 * setter writes with apply.
 */
package com.pelberen.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelberen.app.TheApplication;

/**
 * The user's settings in SharedPreferences (through the application context).
 */
public class PreferenceUtil {
    /**
     * The file name; changing it leaves every stored setting behind in the old file.
     */
    private static final String NAME = "app_settings";
    /**
     * The key strings below are the stored names; renaming one makes its old value unreachable and
     * the getter returns its default.
     */
    private static final String USER_TOKEN = "userToken";
    private static final String QUICK_TRADE = "quickTrade";
    private static final String GESTURE_LOGIN = "gestureLogin";
    private static final String SHOW_GESTURE_PATH = "showGesturePath";
    private static final String GESTURE_PWD = "gesturePwd";
    private static final String FINGER_LOGIN = "fingerLogin";
    private static final String PUSH = "push";
    private static final String FIRST_START = "firstStart";
    private static final String READ_MSG_IDS = "readMsgIds";
    private static final String SHOWED_PENDING_GUIDE = "showedPendingGuide";
    private static final String SHOWED_CURRENT_GUIDE = "showedCurrentGuide";

    /**
     * Needs TheApplication.instance already set; the preferences object is fetched again on every
     * call.
     */
    static SharedPreferences sp() {
        return TheApplication.instance.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getUserToken() {
        // Defaults to "", which AccountManager.isLogin treats as logged out.
        return sp().getString(USER_TOKEN, "");
    }

    public static void setUserToken(String token) {
        // apply updates memory at once and writes to disk in the background, so a following
        // getUserToken already sees the new value.
        sp().edit().putString(USER_TOKEN, token).apply();
    }

    /**
     * Logout clears the token through this name: same key as setUserToken.
     */
    public static void setAuthToken(String token) {
        setUserToken(token);
    }

    public static boolean isQuickTrade() {
        return sp().getBoolean(QUICK_TRADE, false);
    }

    public static void setQuickTrade(boolean quickTrade) {
        sp().edit().putBoolean(QUICK_TRADE, quickTrade).apply();
    }

    public static boolean isGestureLogin() {
        return sp().getBoolean(GESTURE_LOGIN, false);
    }

    public static void setGestureLogin(boolean gestureLogin) {
        sp().edit().putBoolean(GESTURE_LOGIN, gestureLogin).apply();
    }

    public static boolean isShowGesturePath() {
        // The gesture path is shown until the user turns it off.
        return sp().getBoolean(SHOW_GESTURE_PATH, true);
    }

    public static void setIsShowGesturePath(boolean show) {
        sp().edit().putBoolean(SHOW_GESTURE_PATH, show).apply();
    }

    public static String getGesturePwd() {
        return sp().getString(GESTURE_PWD, "");
    }

    public static void setGesturePwd(String gesturePwd) {
        sp().edit().putString(GESTURE_PWD, gesturePwd).apply();
    }

    public static boolean isFingerLogin() {
        return sp().getBoolean(FINGER_LOGIN, false);
    }

    public static void setFingerLogin(boolean fingerLogin) {
        sp().edit().putBoolean(FINGER_LOGIN, fingerLogin).apply();
    }

    /**
     * The push switch of the settings screen (on by default).
     */
    public static boolean isPush() {
        return sp().getBoolean(PUSH, true);
    }

    public static void setPush(boolean push) {
        sp().edit().putBoolean(PUSH, push).apply();
    }

    public static boolean isFirstStart() {
        // Reports true until setIsNotFirstStart has been called once.
        return sp().getBoolean(FIRST_START, true);
    }

    public static void setIsNotFirstStart() {
        sp().edit().putBoolean(FIRST_START, false).apply();
    }

    /**
     * Ids of read messages, each followed by a comma and the first one preceded by one
     * (",3,7,"), so that callers can search for "," + id + ",".
     */
    public static String getReadMsgIds() {
        // A fresh install starts with "," so that the first added id still gets a leading comma.
        return sp().getString(READ_MSG_IDS, ",");
    }

    public static void addReadMsgIds(String id) {
        String ids = getReadMsgIds();
        // The commas prevent partial matches: with ",12," stored, adding "1" searches for ",1,"
        // and finds nothing. With ",3,7," stored, adding "7" writes nothing and adding "12" gives
        // ",3,7,12,".
        if (!ids.contains("," + id + ",")) {
            sp().edit().putString(READ_MSG_IDS, ids + id + ",").apply();
        }
    }

    /**
     * true once the pending-order guide was shown.
     */
    public static boolean getShowPendingGuide() {
        // false until setShowedPendingGuide has run.
        return sp().getBoolean(SHOWED_PENDING_GUIDE, false);
    }

    public static void setShowedPendingGuide() {
        sp().edit().putBoolean(SHOWED_PENDING_GUIDE, true).apply();
    }

    /**
     * true once the market-order guide was shown.
     */
    public static boolean getShowCurrentGuide() {
        // false until setShowedCurrentGuide has run.
        return sp().getBoolean(SHOWED_CURRENT_GUIDE, false);
    }

    public static void setShowedCurrentGuide() {
        sp().edit().putBoolean(SHOWED_CURRENT_GUIDE, true).apply();
    }
}
