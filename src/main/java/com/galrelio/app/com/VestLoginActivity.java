package com.galrelio.app.com;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.pelberen.app.base.BaseActivity;
import com.pelberen.util.ToastUtil;

/**
 * The shop's login form. The shop has no account server: a phone number and a password log the
 * user in for this process (VestMainActivity.isLogin) and the screen closes.
 */
public class VestLoginActivity extends BaseActivity {

    private EditText etPhone;
    private EditText etPassword;

    @Override
    public void dataBinding() {
        setContentView(R.layout.activity_vest_login);
    }

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        etPhone = findViewById(R.id.et_phone);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.tv_submit).setOnClickListener(v -> login());
    }

    @Override
    public void initData() {

    }

    private void login() {
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtil.show(getString(R.string.vest_phone_hint));
            return;
        }
        if (TextUtils.isEmpty(etPassword.getText().toString())) {
            ToastUtil.show(getString(R.string.vest_password_hint));
            return;
        }
        VestMainActivity.isLogin = true;
        ToastUtil.show(getString(R.string.vest_login_done));
        finish();
    }
}
