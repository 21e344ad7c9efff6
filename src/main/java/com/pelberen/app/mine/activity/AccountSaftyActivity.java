/*
 * Lets the user pick an unlock method after logging in. The gesture choice moves on to
 * GestureSetActivity, the fingerprint choice runs one recognition and stores a device-wide flag on
 * success, and skip just closes the screen. The fingerprint helper is created in initData and
 * cancelled in onDestroy.
 */
package com.pelberen.app.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityAccountSaftyBinding;
import com.pelberen.util.PreferenceUtil;
import com.pelberen.util.ToastUtil;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

/**
 * Offered after a login: set a gesture, turn on fingerprint unlock, or skip.
 */
public class AccountSaftyActivity extends BaseActivity {

    private ActivityAccountSaftyBinding binding;
    private FingerprintIdentify fingerprintIdentify;

    /**
     * phone: the account just logged in; the unlock settings belong to the device, so it is not
     * kept.
     */
    public static void startActivity(String phone, Context context) {
        context.startActivity(new Intent(context, AccountSaftyActivity.class));
    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_safty);
        // Gives the layout this activity, so that its buttons' clicks reach onClick.
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // setFinger and onDestroy both use this helper.
        fingerprintIdentify = new FingerprintIdentify(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_set_gesture:
                startActivity(GestureSetActivity.class);
                // Closes this screen so that going back from the gesture screen does not return
                // here.
                finish();
                break;
            case R.id.tv_set_finger:
                setFinger();
                break;
            case R.id.tv_skip:
                finish();
                break;
        }
    }

    /**
     * Fingerprint unlock is turned on only after the finger was recognised once.
     */
    private void setFinger() {
        // Without usable fingerprint hardware the user is told so, and the screen stays open for
        // another choice.
        if (!fingerprintIdentify.isHardwareEnable()) {
            ToastUtil.show(getString(R.string.finger_not_support));
            return;
        }
        ToastUtil.show(getString(R.string.finger_put));
        // Allows up to five tries, and each miss reports how many tries are left.
        fingerprintIdentify.startIdentify(5, new BaseFingerprint.FingerprintIdentifyListener() {
            @Override
            public void onSucceed() {
                // The flag is stored only on a successful match, and then the screen closes.
                PreferenceUtil.setFingerLogin(true);
                ToastUtil.show(getString(R.string.finger_set_success));
                finish();
            }

            @Override
            public void onNotMatch(int availableTimes) {
                ToastUtil.show(getString(R.string.finger_not_match, availableTimes));
            }

            @Override
            public void onFailed(boolean isDeviceLocked) {
                // Failures only show a toast; the screen stays open so the user can still set a
                // gesture or skip.
                ToastUtil.show(getString(R.string.finger_failed));
            }

            @Override
            public void onStartFailedByDeviceLocked() {
                ToastUtil.show(getString(R.string.finger_failed));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any pending recognition so the sensor is not left listening once the screen is
        // gone.
        fingerprintIdentify.cancelIdentify();
    }
}
