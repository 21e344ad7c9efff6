/*
 * Changes the password from three input fields, each with its own visibility toggle. Input is
 * validated locally before one request is sent through ChangePwdViewModel. On success the screen
 * shows a message and closes. On failure it shows the server's message. The progress dialog is
 * closed in both cases.
 */
package com.pelberen.app.login;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityChangePwdBinding;
import com.pelberen.util.ToastUtil;

public class ChangePwdActivity extends BaseActivity {
    private ActivityChangePwdBinding binding;
    private ChangePwdViewModel viewModel;

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_pwd);
        binding.setContext(this);
    }

    @Override
    public void initView() {
        // Each eye icon is bound to one field and toggles only that field's text visibility.
        binding.ivEye.bindEditText(binding.etPwd);
        binding.ivEye1.bindEditText(binding.etNewPwd);
        binding.ivEye2.bindEditText(binding.etSureNewPwd);
    }

    @Override
    public void initData() {
        viewModel = new ChangePwdViewModel();
    }

    /**
     * Every click routed here submits; the view id is not checked.
     */
    public void onClick(View view) {
        changePwd();
    }

    /**
     * Checks run in order: the old password, then the new one, then the confirmation must be
     * non-empty, and finally the new password must equal the confirmation. The first failing check
     * shows its message and stops. Values are trimmed, so whitespace-only input counts as empty.
     * For example, "abc" against "abd" shows the mismatch toast and sends no request.
     */
    private void changePwd() {
        String oldPwd = binding.etPwd.getText().toString().trim();
        String newPwd = binding.etNewPwd.getText().toString().trim();
        String sureNewPwd = binding.etSureNewPwd.getText().toString().trim();

        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtil.show(getString(R.string.update_pwd_notnull_old));
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtil.show(getString(R.string.update_pwd_notnull_new));
            return;
        }
        if (TextUtils.isEmpty(sureNewPwd)) {
            ToastUtil.show(getString(R.string.update_pwd_notnull_confirm));
            return;
        }
        if (!newPwd.equals(sureNewPwd)) {
            ToastUtil.show(getString(R.string.update_pwd_not_equal));
            return;
        }
        // The progress dialog is shown only after validation passes. Every path that shows it
        // reaches closeProgress in the callback.
        progressUtil.showProgress();
        viewModel.changePwd(oldPwd, newPwd, sureNewPwd).compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                ToastUtil.show(getString(R.string.update_pwd_success));
                finish();
            } else {
                ToastUtil.show(result.getMessage());
            }
            progressUtil.closeProgress();
        });
    }
}
