/*
 * Lets the user reset the password of the account shown on screen. On start it loads user info to
 * fill the account and phone labels. The code button requests an SMS code for that phone and
 * drives a countdown on the button. Submit checks the new password, its confirmation and the code,
 * then sends account, password and code through the view model.
 */
package com.pelberen.app.mine.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityUpdateMt4Binding;
import com.pelberen.entity.UserInfo;
import com.pelberen.util.StringUtils;
import com.pelberen.util.ToastUtil;

public class UpdateMt4Activity extends BaseActivity {

    private ActivityUpdateMt4Binding binding;
    private UpdateMt4ViewModel viewModel;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_mt4);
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
        viewModel = new UpdateMt4ViewModel();
        // On failure or a null value the labels stay empty, which makes both the code request and
        // the submit return silently.
        getUserInfo();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_phone_code:
                getPhoneCode();
                break;
            case R.id.tv_login:
                updateMt4();
                break;
        }
    }

    /**
     * 获取mt4账号
     */
    private void getUserInfo() {
        viewModel.getUserInfo().compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess() && result.getValue() != null) {
                UserInfo userInfo = result.getValue();
                binding.tvMt4.setText(userInfo.getTranAccount());
                binding.tvPhone.setText(userInfo.getPhone());
            }
        });
    }

    /**
     * 获取手机验证码
     */
    private void getPhoneCode() {
        // The phone comes from the label filled by getUserInfo, not from user input.
        String phone = binding.tvPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        if (!StringUtils.isMobile(phone)) {
            ToastUtil.show(getString(R.string.right_phone));
            return;
        }
        progressUtil.showProgress();
        // Emitted values drive the button: 1 also closes progress, 100 closes progress and stops,
        // 60 restores the original text and re-enables it, and any other value shows the remaining
        // count disabled, e.g. 15 shows "(45)".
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
     * 修改mt4账号密码
     */
    private void updateMt4() {
        String mt4 = binding.tvMt4.getText().toString().trim();
        String phoneCode = binding.etPhoneCode.getText().toString().trim();
        String pwd = binding.etPwd.getText().toString().trim();
        String pwdAgain = binding.etPwdAgain.getText().toString().trim();
        // No account loaded means no toast, just no action.
        if (TextUtils.isEmpty(mt4)) {
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.show(getString(R.string.notnull_pwd));
            return;
        }
        if (TextUtils.isEmpty(pwdAgain)) {
            ToastUtil.show(getString(R.string.update_pwd_notnull_confirm));
            return;
        }
        // Inputs are trimmed, so surrounding spaces never count. The format is checked before the
        // two entries are compared, and the code is checked last.
        if (!StringUtils.isMT4Pwd(pwd)) {
            ToastUtil.show(getString(R.string.update_mt4_right_pwd));
            return;
        }
        if (!pwd.equals(pwdAgain)) {
            ToastUtil.show(getString(R.string.update_pwd_not_equal));
            return;
        }
        if (TextUtils.isEmpty(phoneCode)) {
            ToastUtil.show(getString(R.string.notnull_code));
            return;
        }
        progressUtil.showProgress(getString(R.string.update_mt4_wait));
        viewModel.updateMt4(mt4, pwd, phoneCode).compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                ToastUtil.show(getString(R.string.update_pwd_success));
                // Closes only on success; progress is closed in both outcomes.
                finish();
            } else {
                ToastUtil.show(result.getMessage());
            }
            progressUtil.closeProgress();
        });
    }
}
