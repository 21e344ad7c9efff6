package com.pelberen.manager;

import android.text.TextUtils;

import com.pelberen.util.PreferenceUtil;

/**
 * Login state of the app.
 */
public class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    /**
     * Logged in while a login token is stored (login/register store it, logout clears it).
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(PreferenceUtil.getUserToken());
    }
}
