package com.pelberen.manager;

import android.content.Context;
import android.text.TextUtils;

import com.pelberen.app.mine.activity.ChooseDepositWithdrawActivity;
import com.pelberen.app.mine.activity.DepositActivity;
import com.pelberen.app.mine.activity.WithdrawActivity;
import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.HomeRepository;
import com.pelberen.util.PreferenceUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Login state of the app.
 */
public class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    @Inject
    HomeRepository homeRepository;

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    /**
     * Logged in while a login token is stored (login/register store it, logout clears it).
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(PreferenceUtil.getUserToken());
    }

    /**
     * Loads the market's long/short ratio and posts its Duokong.DuoKongBean as a sticky event for
     * the home quote tiles; a failed load posts nothing, so the tiles keep the last ratio.
     */
    public void getDuokong() {
        if (homeRepository == null) {
            DaggerViewModelComponent.create().inject(this);
        }
        homeRepository.getDuokong().subscribe(result -> {
            if (result.isSuccess() && result.getValue() != null && result.getValue().getData() != null) {
                EventBus.getDefault().postSticky(result.getValue().getData());
            }
        });
    }

    /**
     * Opens the funds screens: mode 2 deposit, 1 withdrawal, 0 the deposit/withdrawal hub.
     */
    public void toChurujin(Context context, int mode) {
        if (mode == 2) {
            DepositActivity.startActivity(context);
        } else if (mode == 1) {
            WithdrawActivity.startActivity(context);
        } else {
            ChooseDepositWithdrawActivity.startActivity(context);
        }
    }
}
