/*
 * Changes the account's phone number. The user types the new number and requests an SMS code,
 * which drives a countdown on the code button. The number and code are then submitted through
 * UpdatePhoneViewModel, and success closes the screen.
 */
package com.pelberen.app.mine.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityUpdatePhoneBinding;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.StringUtils;
import com.pelberen.util.ToastUtil;

public class UpdatePhoneActivity extends BaseActivity {

    private ActivityUpdatePhoneBinding binding;
    private UpdatePhoneViewModel viewModel;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_phone);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle bundle) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        viewModel = new UpdatePhoneViewModel();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_phone_code:
                getPhoneCode();
                break;
            case R.id.tv_login:
                update();
                break;
        }
    }

    private void getPhoneCode() {
        String phone = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(getString(R.string.notnull_phone));
            return;
        }
        if (!StringUtils.isMobile(phone)) {
            ToastUtil.show(getString(R.string.right_phone));
            return;
        }
        progressUtil.showProgress();
        // Emitted values drive the button: 1 also closes progress, 100 closes progress and stops,
        // 60 restores the original text and enables it, and other values show 60 minus the value
        // while disabled, e.g. 20 shows "(40)".
        viewModel.getPhoneCode(phone).compose(bindToLifecycle()).subscribe(aLong -> {
            if (aLong == 1) {
                progressUtil.closeProgress();
            }
            if (aLong == 100) {
                progressUtil.closeProgress();
                return;
            }
            if (aLong == 60) {
                binding.tvGetPhoneCode.setText(getString(R.string.open_get_code));
                binding.tvGetPhoneCode.setEnabled(true);
            } else {
                binding.tvGetPhoneCode.setText(getString(R.string.re_send) + "(" + (60 - aLong) + ")");
                binding.tvGetPhoneCode.setEnabled(false);
            }
        });
    }

    private void update() {
        // The number is re-read and re-validated, so it may differ from the one the code was
        // requested for.
        String phone = binding.etPhone.getText().toString().trim();
        String phoneCode = binding.etPhoneCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(getString(R.string.notnull_phone));
            return;
        }
        if (!StringUtils.isMobile(phone)) {
            ToastUtil.show(getString(R.string.right_phone));
            return;
        }
        if (TextUtils.isEmpty(phoneCode)) {
            ToastUtil.show(getString(R.string.notnull_code));
            return;
        }
        progressUtil.showProgress(getString(R.string.update_mt4_wait));
        viewModel.updatePhone(phone, phoneCode).compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                ToastUtil.show(getString(R.string.update_phone_success));
                finish();
            } else {
                ToastUtil.show(result.getMessage());
            }
            progressUtil.closeProgress();
        });
        // Reported on every submit that passes validation, right after the request starts and
        // whatever its result.
        MobclickAgentUtil.onEvent(this, "80004");
    }
}
