/*
 * Runs the phone-code login screen, with links to account opening, password login, online service
 * and a login ad. One-key login is offered only when JVerificationInterface reports it is
 * available. It asks for READ_PHONE_STATE and passes the SDK's token to LoginViewModel. The screen
 * registers on the default EventBus and finishes on any posted UserInfo, including the one
 * OpenPanActivity posts after opening an account. Both login paths set TheApplication.user, post
 * the user, set RESULT_OK and finish. New users are sent to RegisterSuccessActivity.
 */
package com.pelberen.app.login;

import android.Manifest;
import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.base.H5ForServiceActivity;
import com.pelberen.app.databinding.ActivityRegisterBinding;
import com.pelberen.app.home.fragment.HomeViewModel;
import com.pelberen.app.mine.activity.AccountSaftyActivity;
import com.pelberen.entity.Banner;
import com.pelberen.entity.Result;
import com.pelberen.entity.UserInfo;
import com.pelberen.util.GlideUtil;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.StringUtils;
import com.pelberen.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseActivity {

    private ActivityRegisterBinding binding;
    private RegisterViewModel viewModel;
    private LoginViewModel loginViewModel;

    @Override
    public void before(Bundle savedInstanceState) {
    }


    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);

        binding.setContext(this);
    }

    /**
     * Created in initView and used only by the one-key login tap.
     */
    private RxPermissions rxPermissions;

    @Override
    public void initView() {
        rxPermissions = new RxPermissions(this);
        // Registered here and unregistered in onDestroy; these two calls must stay paired.
        EventBus.getDefault().register(this);
        // The one-key entry is hidden whenever the SDK says verification can't be used on this
        // device.
        if (JVerificationInterface.checkVerifyEnable(this)) {
            binding.tvOnekeyLogin.setVisibility(View.VISIBLE);
        } else {
            binding.tvOnekeyLogin.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        // All three view models must exist before the click handlers and requestLoginAd use them.
        loginViewModel = new LoginViewModel();
        viewModel = new RegisterViewModel();
        homeViewModel = new HomeViewModel();
        requestLoginAd();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_phone_code://获取手机验证码
                getPhoneCode();
                // Like the login event below, this is logged even when validation stops the
                // request.
                MobclickAgentUtil.onEvent(this, "60004");
                break;
            case R.id.tv_login://登录
                login();
                MobclickAgentUtil.onEvent(this, "60005");
                break;
            case R.id.tv_open_pan://开户
                // This screen stays on the back stack; a successful account opening posts
                // UserInfo, and onEvent then closes it.
                startActivity(OpenPanActivity.class);
                MobclickAgentUtil.onEvent(this, "60010");
                break;
            case R.id.tv_account_login:
                startActivity(LoginActivity.class);
                break;
            case R.id.tv_service://在线客服
                H5ForServiceActivity.startActivity(this, getString(R.string.service_online), "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TENANT_ID&scene=YOUR_SCENE_ID");
                break;
            case R.id.iv:
                if (banner != null) {
                    H5Activity.startActivity(this, banner.getName(), banner.getClickurl());
                    MobclickAgentUtil.onEvent(this, "80001");
                }
                break;
            case R.id.tv_onekey_login:
                // One-key login starts only after the permission is granted; a denial shows the
                // open_auth toast and nothing more.
                rxPermissions.request(Manifest.permission.READ_PHONE_STATE).subscribe(granted -> {
                    if (granted) {
                        progressUtil.showProgress();
                        // The SDK reports the result through onResult with a code and content.
                        // Code 6000 passes content on as the login token; 6002 only closes the
                        // dialog; any other code N shows login_error followed by "(N)".
                        JVerificationInterface.loginAuth(this, new VerifyListener() {
                            @Override
                            public void onResult(final int code, final String content, String s2) {
                                if (code == 6000) {
                                    // View.post runs oneKeyLogin on the main thread, where its UI
                                    // and Rx calls are made. The dialog stays open until
                                    // oneKeyLogin's callback closes it.
                                    binding.tvOnekeyLogin.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            oneKeyLogin(content);
                                        }
                                    });
                                } else if (code == 6002) {
                                    progressUtil.closeProgress();
                                } else {
                                    ToastUtil.show(getString(R.string.login_error) + "(" + code + ")");
                                    progressUtil.closeProgress();
                                }
                            }
                        });
                    } else {
                        ToastUtil.show(getString(R.string.open_auth));
                    }
                });
                break;

        }
    }

    private void oneKeyLogin(String token) {
        // An empty token returns before any request is made.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        loginViewModel.oneKeyLogin(token).compose(bindToLifecycle()).subscribe((Result<UserInfo> result) -> {
            if (result.isSuccess()) {
                // getIsNew() == 1 opens RegisterSuccessActivity. Any other value only shows a
                // toast; unlike login(), this path does not open AccountSaftyActivity.
                if (result.getValue().getIsNew() == 1) {//新用户
                    ToastUtil.show(getString(R.string.reg_success));
                    startActivity(RegisterSuccessActivity.class);
                } else {//老用户
                    ToastUtil.show(getString(R.string.login_success));
                }
                TheApplication.user = result.getValue();
                // This post also reaches this activity's own onEvent, which calls finish as well.
                EventBus.getDefault().post(result.getValue());
                // Lets a caller that started this screen for a result see RESULT_OK.
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                ToastUtil.show(result.getMessage());
            }
            progressUtil.closeProgress();
        });
    }

    /**
     * 获取验证码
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
        // Uses the same countdown handling as OpenPanActivity: 100 only closes the dialog, 60
        // re-enables the button, and seconds = 20 shows "(40)".
        viewModel.getPhoneCode(phone).compose(bindToLifecycle()).subscribe((seconds) -> {
            if (seconds == 1) {
                progressUtil.closeProgress();
            }
            if (seconds == 100) {
                progressUtil.closeProgress();
                return;
            }
            if (seconds == 60) {
                binding.tvGetPhoneCode.setText(getString(R.string.open_get_code));
                binding.tvGetPhoneCode.setEnabled(true);
            } else {
                binding.tvGetPhoneCode.setText(getString(R.string.re_send) + "(" + (60 - seconds) + ")");
                binding.tvGetPhoneCode.setEnabled(false);
            }
        });
    }

    /**
     * 登录
     */
    private void login() {
        // Only the phone and code are needed here; there is no name or password.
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
        progressUtil.showProgress(getString(R.string.logining));
        viewModel.loginByPhone(phone, phoneCode).compose(bindToLifecycle()).subscribe((Result<UserInfo> result) -> {
            if (result.isSuccess()) {
                // New users go to RegisterSuccessActivity. Existing users get
                // AccountSaftyActivity, which receives the phone.
                if (result.getValue().getIsNew() == 1) {//新用户
                    ToastUtil.show(getString(R.string.reg_success));
                    startActivity(RegisterSuccessActivity.class);
                } else {//老用户
                    ToastUtil.show(getString(R.string.login_success));
                    AccountSaftyActivity.startActivity(phone, RegisterActivity.this);
                }
                TheApplication.user = result.getValue();
                EventBus.getDefault().post(result.getValue());

                setResult(Activity.RESULT_OK);
                finish();

            } else {
                ToastUtil.show(result.getMessage());
            }
            // Runs after both branches, so the dialog closes whether the login succeeded or
            // failed.
            progressUtil.closeProgress();
        });
    }

    private HomeViewModel homeViewModel;
    private Banner banner;

    /**
     * Uses the same ad rule as OpenPanActivity: the image is shown only for a non-empty successful
     * result, and the first banner is used.
     */
    private void requestLoginAd() {
        homeViewModel.getLoginAd().compose(bindToLifecycle()).subscribe(result -> {

            if (result.isSuccess() && result.getValue() != null && result.getValue().size() > 0) {
                binding.iv.setVisibility(View.VISIBLE);
                banner = result.getValue().get(0);
                GlideUtil.load(this, binding.iv, banner.getImgurl(), 0);

            }
        });
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread. Any UserInfo post closes this screen,
     * whoever posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfo info) {
        finish();
    }
}
