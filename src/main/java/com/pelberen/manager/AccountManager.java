package com.pelberen.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.mine.activity.ChooseDepositWithdrawActivity;
import com.pelberen.app.mine.activity.DepositActivity;
import com.pelberen.app.mine.activity.UpdateBankCardActivity;
import com.pelberen.app.mine.activity.WithdrawActivity;
import com.pelberen.app.mine.dialog.AskIdentifyDialog;
import com.pelberen.app.mine.fragment.MineViewModel;
import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.HomeRepository;
import com.pelberen.entity.UserInfo;
import com.pelberen.util.PreferenceUtil;
import com.pelberen.util.ToastUtil;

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
     * Opens the funds screens: mode 2 deposit, 1 withdrawal, 0 the deposit/withdrawal hub. The
     * user's current record decides first: an unverified (0) or rejected (-1) identity is asked to
     * verify, and a withdrawal without a bank card opens the card binding instead.
     */
    public void toChurujin(Context context, int mode) {
        if (!isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        new MineViewModel().getUserInfo().subscribe(result -> {
            UserInfo user = result.getValue();
            if (!result.isSuccess() || user == null) {
                ToastUtil.show(result.getMessage());
            } else if (user.getCertStatus() == 0 || user.getCertStatus() == -1) {
                new AskIdentifyDialog(context).show();
            } else if (mode == 1 && TextUtils.isEmpty(user.getBankCard())) {
                UpdateBankCardActivity.startActivity(context, 0);
            } else if (mode == 2) {
                DepositActivity.startActivity(context);
            } else if (mode == 1) {
                WithdrawActivity.startActivity(context);
            } else {
                ChooseDepositWithdrawActivity.startActivity(context);
            }
        }, e -> ToastUtil.show(e.getMessage()));
    }
}
