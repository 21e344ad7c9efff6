/*
 * Settings screen for gesture unlock. Each toggle reads its current preference, flips it, updates
 * the icon's selected state and saves the new value, so icon and PreferenceUtil stay in step.
 * Another row opens GestureChangeActivity.
 */
package com.pelberen.app.mine.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityGestureOptionBinding;
import com.pelberen.util.PreferenceUtil;

public class GestureOptionActivity extends BaseActivity {

    private ActivityGestureOptionBinding binding;

    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gesture_option);
        binding.setContext(this);
    }

    public void before(Bundle savedInstanceState) {

    }

    public void initView() {
        // Despite its id, this icon reflects the gesture-login preference, which the fingerprint
        // screen reads to show its gesture link.
        binding.ivOpenFingerprint.setSelected(PreferenceUtil.isGestureLogin());
        binding.ivShowPath.setSelected(PreferenceUtil.isShowGesturePath());
    }

    public void initData() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_open_fingerprint:
                // Flips the stored value (for example, true becomes false), and both the icon and
                // the preference take the result.
                boolean isGestureLogin = !PreferenceUtil.isGestureLogin();
                binding.ivOpenFingerprint.setSelected(isGestureLogin);
                PreferenceUtil.setGestureLogin(isGestureLogin);
                break;
            case R.id.iv_show_path:
                boolean isShowPath = !PreferenceUtil.isShowGesturePath();
                binding.ivShowPath.setSelected(isShowPath);
                PreferenceUtil.setIsShowGesturePath(isShowPath);
                break;
            case R.id.ll_change_gesture:
                startActivity(GestureChangeActivity.class);
                break;
        }
    }
}
