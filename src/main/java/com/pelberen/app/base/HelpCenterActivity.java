/*
 * Help-center screen. On each resume it fetches the user's identity-certification status and bank
 * card and sets the two button labels from them. The fetched UserInfo is kept in mUserInfo, and
 * onClick reads it to decide where the identity and bank-card taps lead. Withdraw and the two user
 * buttons first require a login. The numbered tiles open help pages in H5Activity help-center
 * mode, and the service button opens H5ForServiceActivity.
 */
package com.pelberen.app.base;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pelberen.app.R;
import com.pelberen.app.databinding.ActivityHelpCenterBinding;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.mine.activity.IdentificationActivity;
import com.pelberen.app.mine.activity.UpdateBankCardActivity;
import com.pelberen.app.mine.dialog.AskIdentifyDialog;
import com.pelberen.app.mine.fragment.MineViewModel;
import com.pelberen.entity.UserInfo;
import com.pelberen.manager.AccountManager;

public class HelpCenterActivity extends BaseActivity {

    private ActivityHelpCenterBinding binding;

    private MineViewModel mineViewModel;
    private UserInfo mUserInfo;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_help_center);
        // Gives the layout this activity as its context variable.
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

    }

    @Override
    protected void onResume() {
        // The fetch runs on every resume, so labels update after the user returns from
        // certification or bank-card screens.
        super.onResume();
        getUserInfo();
    }

    /**
     * This relies on mineViewModel, which is created in initData rather than in the constructor.
     */
    private void getUserInfo() {
        // 获取玩家实名认证和银行卡状态
        mineViewModel.getUserInfo()
                .compose(HelpCenterActivity.this.bindToLifecycle())
                .subscribe(result -> {
                    // A null value leaves both labels and the previous mUserInfo as they were.
                    if (result.getValue() != null) {
                        mUserInfo = result.getValue();
                        // Statuses 0 and -1 take the same path and leave the button clickable; any
                        // other status shows the certified label and disables it.
                        if (mUserInfo.getCertStatus() == 0 || mUserInfo.getCertStatus() == -1) {
                            binding.tvIdentify.setText(getString(R.string.help_auth_go));
                            binding.tvIdentify.setEnabled(true);
                            binding.tvIdentify.setBackgroundResource(R.drawable.shape_blue_btn_soild_corner15);
                        } else {
                            binding.tvIdentify.setText(getString(R.string.help_authed));
                            binding.tvIdentify.setEnabled(false);
                            binding.tvIdentify.setBackgroundResource(R.drawable.shape_gray_btn_soild_corner15);
                        }
                        // An empty or null bank card gives the bind label; otherwise the update
                        // label is shown.
                        if (TextUtils.isEmpty(mUserInfo.getBankCard())) {
                            binding.tvCard.setText(getString(R.string.help_update_bank_go));
                        } else {
                            binding.tvCard.setText(getString(R.string.help_update_go));
                        }
                    }
                });
    }

    @Override
    public void initData() {
        mineViewModel = new MineViewModel();

    }

    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_identify:
                if (!AccountManager.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // Taps before the first successful fetch are ignored, because the status is not
                // known yet.
                if (mUserInfo == null) {
                    return;
                }
                // Only statuses 0 and -1 open certification; otherwise the tap does nothing.
                if (mUserInfo.getCertStatus() == 0 || mUserInfo.getCertStatus() == -1) {
                    startActivity(IdentificationActivity.class);
                }
                break;
            case R.id.tv_card:
                if (!AccountManager.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (mUserInfo == null) {
                    return;
                }
                // Card taps for an uncertified user ask for certification first. For status 1 the
                // bank-card screen opens in mode 0 when no card exists and mode 1 otherwise. Any
                // other status does nothing.
                if (mUserInfo.getCertStatus() == 0 || mUserInfo.getCertStatus() == -1) {
                    new AskIdentifyDialog(this).show();

                } else if (mUserInfo.getCertStatus() == 1) {
                    if (TextUtils.isEmpty(mUserInfo.getBankCard())) {
                        UpdateBankCardActivity.startActivity(this, 0);
                    } else {
                        UpdateBankCardActivity.startActivity(this, 1);
                    }
                }
                break;
            case R.id.tv_withdraw:
                if (!AccountManager.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // Opens the same native screen and mode that H5Activity uses for deposit links.
                AccountManager.getInstance().toChurujin(HelpCenterActivity.this, 2);
                break;


            case R.id.iv1:
                // The tiles pass an empty title, which the loaded document's title then fills in
                // help-center mode.
                H5Activity.startActivityForHelpCenter(HelpCenterActivity.this, "", "https://h5.brokerweb.example/app/kh.html");
                break;
            case R.id.iv2:
                H5Activity.startActivityForHelpCenter(HelpCenterActivity.this, "", "https://h5.brokerweb.example/app/zhlx.html");
                break;
            case R.id.iv3:
                H5Activity.startActivityForHelpCenter(HelpCenterActivity.this, "", "https://h5.brokerweb.example/app/crj.html");
                break;
            case R.id.iv4:
                H5Activity.startActivityForHelpCenter(HelpCenterActivity.this, "", "https://h5.brokerweb.example/app/jy.html");
                break;
            case R.id.iv5:
                H5Activity.startActivityForHelpCenter(HelpCenterActivity.this, "", "https://h5.brokerweb.example/app/fk.html");
                break;
            case R.id.iv6:
                H5Activity.startActivityForHelpCenter(HelpCenterActivity.this, "", "https://h5.brokerweb.example/app/guide.html");
                break;
            case R.id.tv_service:
                // Opens the chat page in H5ForServiceActivity, which appends cinfo and key to this
                // URL's existing query string.
                H5ForServiceActivity.startActivity(this, "在线客服", "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID");
                break;
        }
    }
}
