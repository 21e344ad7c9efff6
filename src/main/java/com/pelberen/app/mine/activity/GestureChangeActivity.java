package com.pelberen.app.mine.activity;

import com.pelberen.app.R;
import com.pelberen.util.PreferenceUtil;

/**
 * Changes the unlock gesture: the stored pattern is drawn first, then a new one is set as in
 * GestureSetActivity.
 */
public class GestureChangeActivity extends GestureSetActivity {

    private boolean oldChecked;

    @Override
    public void initView() {
        super.initView();
        binding.topbar.setTitle(getString(R.string.gesture_change_title));
        binding.glv.setKey(PreferenceUtil.getGesturePwd());
        showTip(getString(R.string.gesture_change_old), false);
    }

    @Override
    protected void onGesture(boolean success, String pattern) {
        if (oldChecked) {
            super.onGesture(success, pattern);
        } else if (success) {
            oldChecked = true;
            binding.glv.setKey(null);
            showTip(getString(R.string.gesture_change_new), false);
        } else {
            showTip(getString(R.string.gesture_change_wrong), true);
        }
    }
}
