/*
 * Resets a forgotten password by phone. The user first requests an SMS code, then submits the
 * phone, the code and a new password through ForgetPwdViewModel. getPhoneCode drives a countdown
 * on the code button from numbers the view model emits. resetPwd closes the screen on success and
 * shows the server's message otherwise.
 */
package com.pelberen.app.login;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityForgetPwdBinding;
import com.pelberen.util.StringUtils;
import com.pelberen.util.ToastUtil;

public class ForgetPwdActivity extends BaseActivity {
    private ActivityForgetPwdBinding binding;
    private ForgetPwdViewModel viewModel;

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_pwd);
        binding.setContext(this);
    }

    @Override
    public void initView() {
        // Only the new-password field has a visibility toggle.
        binding.ivEye.bindEditText(binding.etPwd);
    }

    @Override
    public void initData() {
        viewModel = new ForgetPwdViewModel();
    }

    /**
     * Both buttons share this handler, which dispatches on the clicked view's id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_phone_code:
                getPhoneCode();
                break;
            case R.id.tv_update:
                resetPwd();
                break;
        }
    }

    /**
     * The phone must be non-empty and pass StringUtils.isMobile before a code is requested.
     */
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
        // Emitted values are handled as follows. Value 1 closes the progress dialog and then still
        // falls through to the countdown text. Value 100 closes the dialog and leaves the button
        // untouched. Value 60 restores the original text and re-enables the button. Any other
        // value disables the button and shows 60 minus the value, so 15 displays "(45)" and 1
        // displays "(59)".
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

    /**
     * The fields are checked in order (phone, code, password), and the first empty one is
     * reported. The phone format is not re-checked here.
     */
    private void resetPwd() {
        String phone = binding.etPhone.getText().toString().trim();
        String phoneCode = binding.etPhoneCode.getText().toString().trim();
        String pwd = binding.etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(getString(R.string.notnull_phone));
            return;
        }
        if (TextUtils.isEmpty(phoneCode)) {
            ToastUtil.show(getString(R.string.notnull_code));
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.show(getString(R.string.notnull_pwd));
            return;
        }
        progressUtil.showProgress();
        viewModel.resetPwd(phone, phoneCode, pwd).compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                ToastUtil.show(getString(R.string.reset_pwd_success));
                finish();
            } else {
                ToastUtil.show(result.getMessage());
            }
            progressUtil.closeProgress();
        });
    }
}
