/*
 * Lock screen that unlocks by drawing the saved gesture. The glv view compares each drawing with
 * the key from PreferenceUtil and reports success or failure to the listener set in initView.
 * Failures count down the shared static count, and reaching zero sends the user to LoginActivity.
 * Links lead to resetting the gesture, or to the fingerprint screen when fingerprint login is
 * enabled.
 */
package com.pelberen.app.mine.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityGestureLoginBinding;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.PreferenceUtil;
import com.pelberen.util.ToastUtil;

import java.util.HashMap;

public class GestureLoginActivity extends BaseActivity {

    private ActivityGestureLoginBinding binding;
    /**
     * Attempts left. It is kept across instances of this screen and goes back to 5 after an
     * unlock or a lockout.
     */
    static int count = 5;

    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gesture_login);
        binding.setContext(this);
    }

    public void before(Bundle savedInstanceState) {
    }

    public void initView() {
        // Whether the drawn path stays visible follows the option saved by GestureOptionActivity.
        binding.glv.setShowPath(PreferenceUtil.isShowGesturePath());
        binding.glv.setKey(PreferenceUtil.getGesturePwd());
        binding.glv.setOnGestureFinishListener((success, message) -> {
            if (success) {
                ToastUtil.show(getString(R.string.gesture_success));
                count = 5;

                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("result", "success");
                MobclickAgentUtil.onEvent(GestureLoginActivity.this, "60015", hashMap);

                finish();
            } else {
                // Worked case: starting at 5, the first failure leaves 4 and the tip shows 4. The
                // fifth failure reaches 0, which resets count to 5 and opens LoginActivity before
                // any tip or fail event.
                --count;
                if (count == 0) {
                    count = 5;
                    startActivity(LoginActivity.class);
                    finish();
                    return;
                }
                // gesture_error is formatted with the number of attempts remaining.
                binding.tvTip.setText(getString(R.string.gesture_error, count));
                binding.tvTip.setTextColor(ContextCompat.getColor(GestureLoginActivity.this, R.color.common_red));
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("result", "fail");
                MobclickAgentUtil.onEvent(GestureLoginActivity.this, "60015", hashMap);
            }
        });
        MobclickAgentUtil.onEvent(this, "60014");

    }

    public void initData() {
        if (PreferenceUtil.isFingerLogin()) {
            binding.tvFingerLogin.setVisibility(View.VISIBLE);
        } else {
            binding.tvFingerLogin.setVisibility(View.GONE);
        }
    }

    /**
     * A gesture set through tv_forget_gesture replaces the one this screen was opened with.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        binding.glv.setKey(PreferenceUtil.getGesturePwd());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_gesture:
                // This screen stays open, so onRestart reloads the key once the set screen
                // returns.
                startActivity(GestureSetActivity.class);
                break;
            case R.id.tv_finger_login:
                // Unlike the gesture reset, this finishes the current screen, so the fingerprint
                // screen replaces it.
                startActivity(FingerLoginActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {

    }
}
