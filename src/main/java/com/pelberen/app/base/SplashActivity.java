/*
 * Runs the launch screen: it captures an optional "su" query value from a launching URI and seeds
 * a fixed symbol list on first start. It then decides whether the trade and related features stay
 * visible. Unless the CHANNEL_TYPE metadata matches a fixed value, it asks HomeRepository.getAb
 * for the channel list. It clears MainActivity.showWh and showTrade when this app's channel has
 * status 0 or the request reports failure. Both paths meet in delayStartActivity, which keeps the
 * splash up for at least DELAY_TIME. startActivity then chooses the guide, a package-specific home
 * or the news screen, and may stack a fingerprint or gesture login on top.
 */
package com.pelberen.app.base;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;

import com.pelberen.app.R;
import com.pelberen.app.databinding.ActivitySplashBinding;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.home.activity.NewsActivity;
import com.pelberen.app.mine.activity.FingerLoginActivity;
import com.pelberen.app.mine.activity.GestureLoginActivity;
import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.HomeRepository;
import com.pelberen.entity.ChannelData;
import com.pelberen.manager.AccountManager;
import com.pelberen.util.AppUtil;
import com.pelberen.util.PreferenceUtil;
import com.pelberen.util.SelfSpUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity {
    /**
     * This is the minimum time, in milliseconds, that the splash stays on screen, measured from
     * mLaunchTime.
     */
    private static long DELAY_TIME = 800;
    private long mLaunchTime;
    @Inject
    HomeRepository mHomeRepository;
    private ActivitySplashBinding binding;
    private String su;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so mHomeRepository is already set for anything the
        // base class runs during creation.
        DaggerViewModelComponent.create().inject(this);
        super.onCreate(savedInstanceState);
        mLaunchTime = System.currentTimeMillis();

    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
    }

    @Override
    public void before(Bundle saveInstanceState) {
        // Only launches that carry a data URI are examined. The "su" parameter is URL-decoded as
        // UTF-8, and if decoding throws, su stays null and is later passed on as a null extra.
        if (getIntent() != null && getIntent().getData() != null) {
            Uri uri = getIntent().getData();
            String scheme = uri.toString();
            String data = uri.getQuery();
            String rawSu = uri.getQueryParameter("su");
            if (rawSu != null) {
                try {
                    su = URLDecoder.decode(rawSu, "utf-8");
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void initView() {
        // The first-start flag is cleared only at the end of startActivity, so on a first launch
        // this check and the guide check both see true.
        if (PreferenceUtil.isFirstStart()) {
            addSelf();
        }

        Log.i("MyLog", "AppUtil.getChannel()=" + AppUtil.getChannel());
        Log.i("MyLog", "CHANNEL_TYPE=" + AppUtil.getMetaDataValue("CHANNEL_TYPE"));

        // This channel type skips the remote channel check, so the two MainActivity flags keep
        // whatever values they already held.
        if (AppUtil.getMetaDataValue("CHANNEL_TYPE").equals("guanwang")) {
            delayStartActivity();
            return;
        }

        // Only a channel whose id equals this build's channel and whose status is 0 turns the
        // features off. Other channels, and a missing match, leave the flags unchanged. A failed
        // result turns both off. Either way navigation continues.
        mHomeRepository.getAb().subscribe(result -> {
            if (result.isSuccess()) {
                List<ChannelData.ChannelsBean> channel = result.getValue().getChannels();

                String App_Channel = AppUtil.getChannel();
                for (ChannelData.ChannelsBean beanData : channel) {
                    //根据渠道开关隐藏交易
                    if (App_Channel.equals(beanData.getId())) {
                        if (beanData.getStatus() == 0) {
                            MainActivity.showWh = false;
                            MainActivity.showTrade = false;
                        }
                    }
                }
            } else {
                MainActivity.showWh = false;
                MainActivity.showTrade = false;
            }
            delayStartActivity();
        });

    }

    /**
     * Adds these seven symbols in this order through SelfSpUtil. It runs only on first start.
     */
    private void addSelf() {
        SelfSpUtil.addSelf("EURUSD");
        SelfSpUtil.addSelf("USDJPY");
        SelfSpUtil.addSelf("GBPUSD");
        SelfSpUtil.addSelf("USDCHF");
        SelfSpUtil.addSelf("AUDUSD");
        SelfSpUtil.addSelf("NZDUSD");
        SelfSpUtil.addSelf("USDCAD");
    }

    @Override
    public void initData() {
    }

    /**
     * The wait is padded up to DELAY_TIME: if 300 ms have passed since mLaunchTime, differ is 300
     * and startActivity is posted after 500 ms; if 900 ms have passed, it runs at once.
     */
    private void delayStartActivity() {
        long currTime = System.currentTimeMillis();
        long differ = currTime - mLaunchTime;
        if (differ >= DELAY_TIME) {
            startActivity();
        } else {
            new Handler().postDelayed(() -> startActivity(), DELAY_TIME - differ);
        }
    }

    private void startActivity() {
        // The guide appears only on first start and only for the "com.pelberen.app" package.
        if (PreferenceUtil.isFirstStart() && getPackageName().equals("com.pelberen.app")) {
            startActivity(GuideActivity.class);
        } else {
            // The default target is the implicit HOME action. The checks below replace it only for
            // particular package names while showWh is false. Since the package names differ, at
            // most one replacement applies.
            Intent intent = new Intent("com.pelberen.app.HOME");
            Log.d("Splash", "appid=" + getPackageName());
            Log.d("Splash", "show=" + MainActivity.showWh);
            Log.d("Splash", "CHANNEL_TYPE=" + AppUtil.getMetaDataValue("CHANNEL_TYPE"));
            if ((getPackageName().equals("com.phgzqh.app") && !MainActivity.showWh)
                    || (getPackageName().equals("com.phgjs.app")
                    && AppUtil.getMetaDataValue("CHANNEL_TYPE").equals("huawei") && !MainActivity.showWh)) {
                // The news theme flag is set only on this path, before NewsActivity is opened.
                MainActivity.isNewsTheme = true;
                intent = new Intent(SplashActivity.this, NewsActivity.class);
            }

            if (getPackageName().equals("com.plzx.app") && !MainActivity.showWh) {
                intent = new Intent("com.plzx.app.VestHome");
            }

            if (getPackageName().equals("com.plqhgz.app") && !MainActivity.showWh) {
                intent = new Intent("com.plqhgz.app.VestHome");
            }

            if (getPackageName().equals("com.htcx.main") && !MainActivity.showWh) {
                intent = new Intent("com.htcx.main.VestHome");
            }

            if (getPackageName().equals("com.dzh.main") && !MainActivity.showWh) {
                intent = new Intent("com.dzh.main.VestHome");
            }

            if (getPackageName().equals("com.galrelio.app.com") && !MainActivity.showWh) {
                intent = new Intent("com.galrelio.app.com.VestHome");
            }
            // setPackage limits the implicit action to activities inside this app. The decoded
            // "su" value is forwarded as an extra.
            intent.setPackage(getPackageName());
            intent.putExtra("su", su);
            startActivity(intent);
            // The login screen is started after the home screen, so it sits on top of it.
            // Fingerprint login takes priority whenever it is enabled, and gesture login is used
            // only when fingerprint login is off.
            if (AccountManager.isLogin()) {
                if (PreferenceUtil.isFingerLogin() && PreferenceUtil.isGestureLogin()) {
                    startActivity(FingerLoginActivity.class);
                } else if (PreferenceUtil.isFingerLogin()) {
                    startActivity(FingerLoginActivity.class);
                } else if (PreferenceUtil.isGestureLogin()) {
                    startActivity(GestureLoginActivity.class);
                }
            }
        }
        // Clearing the flag here makes later launches skip both the symbol seeding and the guide.
        // finish() removes the splash from the back stack.
        if (PreferenceUtil.isFirstStart()) {
            PreferenceUtil.setIsNotFirstStart();
        }
        finish();
    }

    private void startNewsActivity() {
        startActivity(NewsActivity.class);
    }
}
