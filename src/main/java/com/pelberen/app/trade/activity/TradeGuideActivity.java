/*
 * A guest landing screen with two choices, open an account or log in; whichever is tapped starts
 * that screen and closes this one, so Back does not return here. onClick is reached from the
 * layout, which gets this activity through setContext.
 */
package com.pelberen.app.trade.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityTradeGuideBinding;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.login.OpenPanActivity;

/**
 * Shown to a guest who opens the trade tab: trading needs an account, so it offers to open one or
 * to log in.
 */
public class TradeGuideActivity extends BaseActivity {

    private ActivityTradeGuideBinding binding;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trade_guide);
        // The layout's click handlers call onClick on this activity.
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

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_open:
                startActivity(OpenPanActivity.class);
                // Finishing keeps the guide out of the back stack once the user has moved on.
                finish();
                break;
            case R.id.tv_login:
                startActivity(LoginActivity.class);
                finish();
                break;
        }
    }
}
