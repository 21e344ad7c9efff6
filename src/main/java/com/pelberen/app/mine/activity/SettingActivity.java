/*
 * Drives the settings screen: initView reflects the stored switches and the red/green choice, and
 * onClick dispatches each row by view id. Switch rows flip a PreferenceUtil flag and mirror it in
 * the icon's selected state. Rows that need an account go through startLoggedIn, and the colour
 * row also posts a RedGreenEvent. Cache clearing and the update check run their slow part on an io
 * thread and report back on the main thread.
 */
package com.pelberen.app.mine.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.base.HelpCenterActivity;
import com.pelberen.app.databinding.ActivitySettingBinding;
import com.pelberen.app.login.ChangePwdActivity;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.login.PrivacyActivity;
import com.pelberen.app.market.AppMarket;
import com.pelberen.chartcopy.IndexSetActivity;
import com.pelberen.entity.event.RedGreenEvent;
import com.pelberen.manager.AccountManager;
import com.pelberen.util.AppUtil;
import com.pelberen.util.PreferenceUtil;
import com.pelberen.util.RedGreenColorUtils;
import com.pelberen.util.ToastUtil;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Settings: unlock and quick-trade switches, passwords, up/down colours, K-line indicators, push,
 * help, about, cache, rating, update check and privacy.
 */
public class SettingActivity extends BaseActivity {

    private static final String ABOUT_URL = "https://h5.app.example/app/about";

    private ActivitySettingBinding binding;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {
    }

    @Override
    public void initView() {
        // Selected state stands for on; onClick keeps it in step with the stored flag.
        binding.ivFingerprint.setSelected(PreferenceUtil.isFingerLogin());
        binding.ivQuickTrade.setSelected(PreferenceUtil.isQuickTrade());
        binding.ivPush.setSelected(PreferenceUtil.isPush());
        showRedGreen();
        // Shows the version name with a V in front, e.g. V2.3.1 for version name 2.3.1.
        binding.tvVersion.setText("V" + AppUtil.getVersionName(this));
    }

    @Override
    public void initData() {
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_fingerprint:
                // Turning it on needs fingerprint hardware; turning it off never does.
                boolean finger = !PreferenceUtil.isFingerLogin();
                // Hardware is only checked when the new value is on; returning early leaves both
                // the flag and the icon unchanged.
                if (finger && !new FingerprintIdentify(this).isHardwareEnable()) {
                    ToastUtil.show(getString(R.string.finger_not_support));
                    return;
                }
                PreferenceUtil.setFingerLogin(finger);
                binding.ivFingerprint.setSelected(finger);
                break;
            case R.id.ll_gesture:
                // With no stored gesture the user sets one; otherwise the options screen opens.
                if (TextUtils.isEmpty(PreferenceUtil.getGesturePwd())) {
                    startActivity(GestureSetActivity.class);
                } else {
                    startActivity(GestureOptionActivity.class);
                }
                break;
            case R.id.ll_change_pwd:
                startLoggedIn(ChangePwdActivity.class);
                break;
            case R.id.iv_quick_trade:
                boolean quickTrade = !PreferenceUtil.isQuickTrade();
                PreferenceUtil.setQuickTrade(quickTrade);
                binding.ivQuickTrade.setSelected(quickTrade);
                break;
            case R.id.ll_change_mt4:
                startLoggedIn(UpdateMt4Activity.class);
                break;
            case R.id.ll_zhangdie:
                // Flips the stored scheme and relabels this row. It then posts the event so
                // screens subscribed on EventBus can repaint their colours.
                RedGreenColorUtils.setIsRedGreen(!RedGreenColorUtils.getIsRedGreen());
                showRedGreen();
                EventBus.getDefault().post(new RedGreenEvent());
                break;
            case R.id.ll_kline:
                IndexSetActivity.startActivity(this);
                break;
            case R.id.iv_push:
                boolean push = !PreferenceUtil.isPush();
                PreferenceUtil.setPush(push);
                binding.ivPush.setSelected(push);
                break;
            case R.id.ll_help_center:
                startActivity(HelpCenterActivity.class);
                break;
            case R.id.ll_about:
                H5Activity.startActivity(this, getString(R.string.setting_about), ABOUT_URL);
                break;
            case R.id.ll_clear_cache:
                clearCache();
                break;
            case R.id.ll_score:
                openStore();
                break;
            case R.id.ll_update:
                checkUpdate();
                break;
            case R.id.ll_private:
                PrivacyActivity.startActivity(this, 0);
                break;
        }
    }

    private void startLoggedIn(Class<?> cls) {
        // Without a login, the login screen opens instead of the requested one.
        startActivity(AccountManager.isLogin() ? cls : LoginActivity.class);
    }

    private void showRedGreen() {
        binding.tvZhangdie.setText(getString(RedGreenColorUtils.getIsRedGreen()
                ? R.string.setting_red_up : R.string.setting_green_up));
    }

    private void clearCache() {
        // Glide clears its memory cache on the main thread and its disk cache on a background
        // thread, hence the split. The toast appears only after the disk clear finishes, and a
        // failure is just printed.
        Glide.get(this).clearMemory();
        Completable.fromAction(() -> Glide.get(getApplicationContext()).clearDiskCache())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(() -> ToastUtil.show(getString(R.string.setting_cache_cleared)), Throwable::printStackTrace);
    }

    private void openStore() {
        try {
            // market: links are handled by an installed store app; with none, startActivity throws
            // ActivityNotFoundException and a toast is shown instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(getString(R.string.setting_no_store));
        }
    }

    /**
     * Asks the app store for its newest version; a newer one than this opens the store.
     */
    private void checkUpdate() {
        // The progress is closed on both success and error.
        progressUtil.showProgress();
        AppMarket.getLastVersionOnYingyongbao(getPackageName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(version -> {
                    progressUtil.closeProgress();
                    // A newer store version shows a toast naming it, then opens the store page
                    // through openStore.
                    if (isNewer(version, AppUtil.getVersionName(this))) {
                        ToastUtil.show(getString(R.string.setting_new_version, version));
                        openStore();
                    } else {
                        ToastUtil.show(getString(R.string.setting_latest));
                    }
                }, e -> {
                    progressUtil.closeProgress();
                    ToastUtil.show(getString(R.string.setting_update_failed));
                });
    }

    /**
     * Compares "x.y.z" versions part by part.
     */
    static boolean isNewer(String version, String current) {
        // split takes a regular expression, so the dot is escaped.
        String[] a = version.split("\\.");
        String[] b = current.split("\\.");
        // Missing parts count as 0, and the first differing part decides. 1.10 against 1.9.3
        // compares 10 with 9 and is newer; 2.0 against 2.0.0 never differs and gives false.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // A part that is not a whole number makes parseInt throw NumberFormatException.
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }
}
