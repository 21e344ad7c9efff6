/*
 * Confirmation screen shown to newly registered users. Its onClick handler sends every tap to
 * AccountManager.toChurujin with this activity and 2.
 */
package com.pelberen.app.login;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityRegisterSuccessBinding;
import com.pelberen.manager.AccountManager;

public class RegisterSuccessActivity extends BaseActivity {
    private ActivityRegisterSuccessBinding binding;

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_success);
        binding.setContext(this);

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    public void onClick(View view) {
        // The tapped view is not checked; every view bound to this handler does the same thing.
        AccountManager.getInstance().toChurujin(this, 2);
    }
}
