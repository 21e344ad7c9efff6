/*
 * Login screen offering password login, carrier one-key login through the JVerification SDK, and a
 * promotional image loaded from the server. On start it logs out any existing session. It listens
 * on EventBus for UserInfo so the screen closes when a login is posted from anywhere. Both login
 * paths store the user in TheApplication.user, post the UserInfo and finish with RESULT_OK.
 * EventBus registration happens in initView and is undone in onDestroy.
 */
package com.pelberen.app.login;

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
import com.pelberen.app.databinding.ActivityLoginBinding;
import com.pelberen.app.home.fragment.HomeViewModel;
import com.pelberen.app.mine.activity.AccountSaftyActivity;
import com.pelberen.app.mine.fragment.MineViewModel;
import com.pelberen.entity.Banner;
import com.pelberen.entity.UserInfo;
import com.pelberen.entity.event.LogOutEvent;
import com.pelberen.manager.AccountManager;
import com.pelberen.util.GlideUtil;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {
    private ActivityLoginBinding binding;
    private LoginViewModel loginViewModel;
    private MineViewModel mineViewModel;
    private HomeViewModel homeViewModel;
    private Banner banner;
    private RxPermissions rxPermissions;

    @Override
    public void before(Bundle savedInstanceState) {
    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.setContext(this);
    }

    @Override
    public void initView() {
        binding.ivEye.bindEditText(binding.etPwd);
        // This registration is what lets onEvent below receive UserInfo; it is paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        rxPermissions = new RxPermissions(this);

        if (JVerificationInterface.checkVerifyEnable(this)) {
            //设备支持认证，可以进行一键登录尝试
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
        loginViewModel = new LoginViewModel();
        mineViewModel = new MineViewModel();
        homeViewModel = new HomeViewModel();
        // Opening this screen while logged in signs the current account out first. LogOutEvent is
        // posted only if the logout succeeds. This subscription is not bound to the activity
        // lifecycle.
        if (AccountManager.isLogin()) {
            mineViewModel.logout().subscribe(logoutResult -> {
                if (logoutResult.isSuccess()) {
                    //退出登录成功
                    EventBus.getDefault().post(new LogOutEvent());
                }
            });
        }
        // The promotional image is requested independently of any login action.
        requestLoginAd();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_pwd:
                startActivity(ForgetPwdActivity.class);
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_open_pan:
                startActivity(OpenPanActivity.class);
                // Analytics event "60002" is logged each time the account-opening screen is
                // launched.
                MobclickAgentUtil.onEvent(this, "60002");
                break;
            case R.id.tv_code_login:
                startActivity(RegisterActivity.class);
                break;
            // The image tap does nothing until requestLoginAd has stored a banner.
            case R.id.iv:
                if (banner != null) {
                    H5Activity.startActivity(this, banner.getName(), banner.getClickurl());
                }
                break;
            case R.id.tv_onekey_login:
                // READ_PHONE_STATE must be granted before the SDK auth starts; a denial only shows
                // a toast.
                rxPermissions.request("android.permission.READ_PHONE_STATE").subscribe(granted -> {
                    if (granted) {
                        progressUtil.showProgress();
                        JVerificationInterface.loginAuth(this, new VerifyListener() {
                            @Override
                            public void onResult(int code, String content, String operator) {
                                // 6000 carries the login token in content. 6002 just closes the
                                // progress dialog. Any other code is shown to the user along with
                                // its number.
                                if (code == 6000) {
                                    //授权成功，用返回的token登录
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

    /**
     * The phone and password must be non-empty. Analytics event "60001" is logged only after
     * validation passes, right after the request is subscribed, whatever its outcome.
     */
    private void login() {
        String phone = binding.etPhone.getText().toString().trim();
        String pwd = binding.etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(getString(R.string.notnull_account));
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.show(getString(R.string.notnull_pwd));
            return;
        }
        progressUtil.showProgress(getString(R.string.logining));
        loginViewModel.login(phone, pwd).compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                ToastUtil.show(getString(R.string.login_success));
                TheApplication.user = result.getValue();

                // Only password login opens AccountSaftyActivity with the phone. The UserInfo
                // posted next also reaches this activity's own onEvent, which repeats setResult
                // and finish.
                AccountSaftyActivity.startActivity(phone, this);
                EventBus.getDefault().post(result.getValue());
                setResult(RESULT_OK);
                finish();
            } else {
                ToastUtil.show(result.getMessage());
            }
            progressUtil.closeProgress();
        });
        MobclickAgentUtil.onEvent(this, "60001");
    }

    /**
     * Exchanges the SDK token for a user session through the server. Unlike password login, it
     * opens no follow-up screen.
     */
    private void oneKeyLogin(String loginToken) {
        if (TextUtils.isEmpty(loginToken)) {
            return;
        }
        loginViewModel.oneKeyLogin(loginToken).compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                ToastUtil.show(getString(R.string.login_success));
                TheApplication.user = result.getValue();
                EventBus.getDefault().post(result.getValue());
                setResult(RESULT_OK);
                finish();
            } else {
                ToastUtil.show(result.getMessage());
            }
            progressUtil.closeProgress();
        });
    }

    /**
     * Only the first banner of a successful, non-empty result is shown. Otherwise the image keeps
     * its layout visibility and taps on it stay inert.
     */
    private void requestLoginAd() {
        homeViewModel.getLoginAd().compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                if (result.getValue() != null && result.getValue().size() > 0) {
                    binding.iv.setVisibility(View.VISIBLE);
                    banner = result.getValue().get(0);
                    GlideUtil.load(this, binding.iv, banner.getImgurl(), 0);
                }
            }
        });
    }

    /**
     * Runs on the main thread. Any UserInfo posted to EventBus closes this screen with RESULT_OK,
     * including those posted by this activity's own logins.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfo userInfo) {
        setResult(RESULT_OK);
        finish();
    }
}
