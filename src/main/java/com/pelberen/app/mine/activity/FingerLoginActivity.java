/*
 * Lock screen that unlocks by fingerprint. initData creates a FingerprintIdentify and, after a
 * short delay, hands it to VerifyFingerErrorDialog and shows that dialog, whose callbacks decide
 * the outcome. Success closes the screen and failure sends the user to LoginActivity, and both
 * reset GestureLoginActivity.count. A link to the gesture screen is shown only when gesture login
 * is enabled, and onDestroy cancels identification and closes the dialog.
 */
package com.pelberen.app.mine.activity;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityFingerLoginBinding;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.mine.dialog.VerifyFingerErrorDialog;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.PreferenceUtil;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;

import java.util.HashMap;

public class FingerLoginActivity extends BaseActivity {

    private ActivityFingerLoginBinding binding;
    private FingerprintIdentify mFingerprintIdentify;
    private VerifyFingerErrorDialog verifyFingerErrorDialog;

    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_finger_login);
        binding.setContext(this);
    }

    public void before(Bundle savedInstanceState) {
    }

    public void initView() {
        MobclickAgentUtil.onEvent(this, "60013");
    }

    public void initData() {
        mFingerprintIdentify = new FingerprintIdentify(this);

        // Dialog setup waits 300 ms, posted through the topbar view, instead of running directly
        // inside initData.
        binding.topbar.postDelayed(() -> {
            verifyFingerErrorDialog = new VerifyFingerErrorDialog(this);

            verifyFingerErrorDialog.setmFingerprintCore(mFingerprintIdentify);
            verifyFingerErrorDialog.setOnVerifySuccess(new VerifyFingerErrorDialog.OnVerifySuccessListener() {
                @Override
                public void onSuccess() {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("result", "success");
                    MobclickAgentUtil.onEvent(FingerLoginActivity.this, "60016", hashMap);
                    // Resets the gesture attempts so a later gesture screen starts again with all
                    // five.
                    GestureLoginActivity.count = 5;

                    finish();
                }

                @Override
                public void onFail() {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("result", "fail");
                    MobclickAgentUtil.onEvent(FingerLoginActivity.this, "60016", hashMap);

                    GestureLoginActivity.count = 5;
                    startActivity(LoginActivity.class);
                    finish();
                }
            });
            // Shows the dialog only while the activity is alive; isDestroyed exists only from API
            // 17, so older devices check isFinishing alone.
            if (null != mActivity && !mActivity.isFinishing() && (Build.VERSION.SDK_INT < 17 || !mActivity.isDestroyed())) {
                verifyFingerErrorDialog.show();
            }
        }, 300);

        if (PreferenceUtil.isGestureLogin()) {
            binding.tvGestureLogin.setVisibility(View.VISIBLE);
        } else {
            binding.tvGestureLogin.setVisibility(View.GONE);
        }
    }

    /**
     * A click routed here replaces this screen with the gesture screen.
     */
    public void onClick(View view) {
        startActivity(GestureLoginActivity.class);
        finish();
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mFingerprintIdentify != null) {
            mFingerprintIdentify.cancelIdentify();
            mFingerprintIdentify = null;
        }

        // The dialog is dismissed and dropped only if it is still showing, and a hidden one keeps
        // its reference.
        if (verifyFingerErrorDialog != null && verifyFingerErrorDialog.isShowing()) {
            verifyFingerErrorDialog.dismiss();
            verifyFingerErrorDialog = null;
        }
    }
}
