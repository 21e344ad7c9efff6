/*
 * Runs the account-opening screen, which takes a real name, phone, SMS code and password, checks
 * them locally, and sends them through OpenPanViewModel. Getting a code shows a progress dialog
 * and then drives the code button's label from the Long values the view model emits. A successful
 * registration stores the user in TheApplication.user, opens AccountSaftyActivity with the phone,
 * posts the UserInfo on the default EventBus and closes the screen. RegisterActivity finishes when
 * it receives that post. A HomeViewModel loads a login ad, and the first banner becomes the
 * tappable image; banner stays null until that load succeeds.
 */
package com.pelberen.app.login;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.base.H5ForServiceActivity;
import com.pelberen.app.databinding.ActivityOpenPanBinding;
import com.pelberen.app.home.fragment.HomeViewModel;
import com.pelberen.app.mine.activity.AccountSaftyActivity;
import com.pelberen.entity.Banner;
import com.pelberen.util.GlideUtil;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.StringUtils;
import com.pelberen.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class OpenPanActivity extends BaseActivity {

    private ActivityOpenPanBinding binding;
    private OpenPanViewModel viewModel;


    @Override
    public void before(Bundle savedInstanceState) {

    }


    @Override
    public void dataBinding() {
        // binding is assigned only here, and initView, the click handlers and the ad callback all
        // dereference it, so this must run before any of them.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_open_pan);
        binding.setContext(this);
    }

    @Override
    public void initView() {
        // Links the eye icon to the password field so the two work as one control.
        binding.ivEye.bindEditText(binding.etPwd);
    }

    @Override
    public void initData() {
        // The click handlers call viewModel directly, so it has to exist before the user can tap
        // get-code or next.
        viewModel = new OpenPanViewModel();
        MobclickAgentUtil.onEvent(this, "60006");
        // Must be assigned before requestLoginAd, which dereferences it on the next line.
        homeViewModel = new HomeViewModel();
        requestLoginAd();

    }

    /**
     * Dispatches on the tapped view's id; an id with no case does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_phone_code://获取手机验证码
                getPhoneCode();
                break;
            case R.id.tv_next://开户
                register();
                // Logged on every tap, whether or not register() passed validation and sent a
                // request.
                MobclickAgentUtil.onEvent(this, "60012");
                break;
            case R.id.tv_account_login:
                startActivity(LoginActivity.class);
                break;
            case R.id.tv_service:
                H5ForServiceActivity.startActivity(this, getString(R.string.service_online), "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TENANT_ID&scene=YOUR_SCENE_ID");
                break;
            case R.id.iv:
                // banner is set only by a successful ad load, so taps on the image before then are
                // ignored.
                if (banner != null) {
                    H5Activity.startActivity(this, banner.getName(), banner.getClickurl());
                    MobclickAgentUtil.onEvent(this, "80002");
                }
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getPhoneCode() {
        // Trimmed before both checks, so " 13800000000 " is validated as "13800000000".
        String phone = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(getString(R.string.notnull_phone));
            return;
        }
        if (!StringUtils.isMobile(phone)) {
            ToastUtil.show(getString(R.string.right_phone));
            return;
        }
        // Opened before the request; the subscriber below closes it on the emission equal to 1 or
        // 100.
        progressUtil.showProgress();
        // Each emitted Long is handled as follows: 1 closes the dialog and is then shown like any
        // other tick; 100 only closes the dialog and leaves the button alone; 60 restores the
        // button; any other value shows the remaining seconds and keeps the button disabled.
        viewModel.getPhoneCode(phone).compose(bindToLifecycle()).subscribe((seconds) -> {
            if (seconds == 1) {
                progressUtil.closeProgress();
            }
            // The early return stops the label code below from running for this value.
            if (seconds == 100) {
                progressUtil.closeProgress();
                return;
            }
            // Re-enabling the button here is what allows the user to request another code.
            if (seconds == 60) {
                binding.tvGetPhoneCode.setText(getString(R.string.open_get_code));
                binding.tvGetPhoneCode.setEnabled(true);
            } else {
                // The remaining time is 60 minus the emitted value, so seconds = 15 displays
                // re_send text followed by "(45)".
                binding.tvGetPhoneCode.setText(getString(R.string.re_send) + "(" + (60 - seconds) + ")");
                binding.tvGetPhoneCode.setEnabled(false);
            }
        });
    }

    /**
     * 注册
     */
    private void register() {
        String name = binding.etRealname.getText().toString().trim();
        String phone = binding.etPhone.getText().toString().trim();
        String phoneCode = binding.etPhoneCode.getText().toString().trim();
        // The password is trimmed like the other fields, so its leading and trailing spaces are
        // never sent.
        String pwd = binding.etPwd.getText().toString().trim();
        // The checks run in a fixed order: name, empty phone, phone format, code, password. The
        // first one that fails shows its toast and returns, so nothing is sent.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(getString(R.string.notnull_name));
            return;
        }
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
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.show(getString(R.string.notnull_pwd));
            return;
        }
        // The dialog is closed at the end of the callback on both the success and the failure
        // path.
        progressUtil.showProgress(getString(R.string.open_opening));
        viewModel.register(name, phone, phoneCode, pwd).compose(bindToLifecycle()).subscribe((result) -> {
            if (result.isSuccess()) {
                ToastUtil.show(getString(R.string.open_open_success));
                // The global user is set before the event is posted, so subscribers that read
                // TheApplication.user see the new account.
                TheApplication.user = result.getValue();
                AccountSaftyActivity.startActivity(phone, OpenPanActivity.this);
                // RegisterActivity.onEvent receives this UserInfo and finishes itself, so the
                // register screen below this one also closes.
                EventBus.getDefault().post(result.getValue());
                MobclickAgentUtil.onEvent(this, "60011");
                // Called after AccountSaftyActivity has been started, so that screen replaces this
                // one.
                finish();
            } else {
                // On failure the form stays filled in, so the user can correct it and tap next
                // again.
                ToastUtil.show(result.getMessage());
            }
            progressUtil.closeProgress();
        });
    }
    /**
     * Kept only so requestLoginAd can call it after initData has assigned it.
     */
    private HomeViewModel homeViewModel;
    /**
     * Holds the first ad banner from the latest successful load, and stays null otherwise.
     */
    private Banner banner;

    /**
     * Shows the ad only when the request succeeds and returns at least one banner. In any other
     * case the image's visibility is not changed here.
     */
    private void requestLoginAd() {
        homeViewModel.getLoginAd().compose(bindToLifecycle()).subscribe(result -> {

            // The null and size checks guard get(0) against a missing or empty list.
            if (result.isSuccess() && result.getValue() != null && result.getValue().size() > 0) {
                binding.iv.setVisibility(View.VISIBLE);
                banner = result.getValue().get(0);
                GlideUtil.load(this, binding.iv, banner.getImgurl(),0);

            }
        });
    }

}
