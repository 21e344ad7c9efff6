/*
 * Runs gesture setup. The view reports each finished drawing to onGesture. It keeps the first
 * valid pattern and compares the second with it. On a match it saves the pattern, turns gesture
 * login on, returns RESULT_OK and closes; on a mismatch it clears the pending pattern so both
 * drawings start over. GestureChangeActivity reuses this flow through the protected binding,
 * onGesture and showTip.
 */
package com.pelberen.app.mine.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityGestureSetBinding;
import com.pelberen.util.PreferenceUtil;
import com.pelberen.util.ToastUtil;

/**
 * Sets the unlock gesture: the pattern is drawn twice, stored when both agree, and gesture login
 * is turned on.
 */
public class GestureSetActivity extends BaseActivity {

    protected ActivityGestureSetBinding binding;
    /**
     * The first drawing, waiting for its confirmation; null while none is pending.
     */
    private String firstPattern;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gesture_set);
    }

    @Override
    public void before(Bundle savedInstanceState) {
    }

    @Override
    public void initView() {
        binding.glv.setShowPath(true);
        // Every finished drawing, valid or not, goes to onGesture, which subclasses override.
        binding.glv.setOnGestureFinishListener(this::onGesture);
    }

    @Override
    public void initData() {
    }

    protected void onGesture(boolean success, String pattern) {
        // A rejected drawing leaves firstPattern as it is, so a pending first pattern still waits
        // for its confirmation.
        if (!success) {
            showTip(getString(R.string.gesture_set_short), true);
        } else if (firstPattern == null) {
            firstPattern = pattern;
            showTip(getString(R.string.gesture_set_again), false);
        } else if (firstPattern.equals(pattern)) {
            PreferenceUtil.setGesturePwd(pattern);
            PreferenceUtil.setGestureLogin(true);
            ToastUtil.show(getString(R.string.gesture_set_success));
            setResult(RESULT_OK);
            finish();
        } else {
            firstPattern = null;
            showTip(getString(R.string.gesture_set_differ), true);
        }
    }

    protected void showTip(String tip, boolean error) {
        binding.tvTip.setText(tip);
        // Error tips use the red colour; prompts use the normal text colour.
        binding.tvTip.setTextColor(ContextCompat.getColor(this, error ? R.color.common_red : R.color.f3));
    }
}
