/*
 * Shows the screen after an identity submission. The layout gets the activity through setContext,
 * and any click it routes to onClick hands over to AccountManager.toChurujin with 2, then closes
 * this screen.
 */
package com.pelberen.app.mine.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityIdentifySuccessBinding;
import com.pelberen.manager.AccountManager;

/**
 * The identity check was submitted; "去入金" opens the deposit screen.
 */
public class IdentifySuccessActivity extends BaseActivity {

    private ActivityIdentifySuccessBinding binding;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_identify_success);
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
    }

    public void onClick(View view) {
        AccountManager.getInstance().toChurujin(this, 2);
        // Finishing here keeps Back from returning to this screen.
        finish();
    }
}
