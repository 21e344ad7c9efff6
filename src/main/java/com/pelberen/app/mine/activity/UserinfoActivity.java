/*
 * Shows the signed-in user's profile and lets them edit the nickname, replace the avatar, and open
 * the identity, phone, bank card, email and funds screens. Each onResume subscribes to the view
 * model's user-info stream, and every non-null value is stored in mUserInfo and drawn by
 * updateUserInfoView. Most click handlers do nothing until that first value has arrived. An avatar
 * change runs through onActivityResult: a camera or gallery image is handed to CameraUtil for
 * cropping, and the cropped file is uploaded, after which the profile is fetched again.
 */
package com.pelberen.app.mine.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.databinding.ActivityUserinfoBinding;
import com.pelberen.app.mine.dialog.PhotoDialog;
import com.pelberen.entity.UserInfo;
import com.pelberen.manager.AccountManager;
import com.pelberen.util.ActivityManager;
import com.pelberen.util.CameraUtil;
import com.pelberen.util.FileProvider7;
import com.pelberen.util.GlideUtil;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.ToastUtil;

import java.io.File;

public class UserinfoActivity extends BaseActivity {
    private ActivityUserinfoBinding binding;
    private UserInfoViewModel viewModel;
    /**
     * Latest profile from the stream. It stays null until the first value arrives, and the click
     * handlers check it before use.
     */
    private UserInfo mUserInfo;

    private PhotoDialog photoDialog;

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_userinfo);
        binding.setContext(this);
    }

    @Override
    public void initView() {
        // Created once and reused; it is only shown from the avatar click after a profile has
        // loaded.
        photoDialog = new PhotoDialog(this);
    }

    @Override
    public void initData() {
        viewModel = new UserInfoViewModel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume lets the screen pick up changes made in the screens opened from
        // here, such as identification, phone or bank card.
        getUserInfo();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                if (mUserInfo == null) {
                    return;
                }
                photoDialog.show();
                MobclickAgentUtil.onEvent(this, "50008");
                break;

            case R.id.iv_edit:
                if (mUserInfo == null) {
                    return;
                }
                // Swaps the read-only info row for the nickname editor; a successful save in
                // updateNickname swaps them back.
                binding.llEdit.setVisibility(View.VISIBLE);
                binding.llInfo.setVisibility(View.GONE);
                MobclickAgentUtil.onEvent(this, "50009");
                break;

            case R.id.tv_confirm_edit:
                updateNickname();
                break;

            case R.id.ll_mt4:
                H5Activity.startActivity(UserinfoActivity.this, getString(R.string.account_intro), "https://h5.broker.example/app/spread.html");
                MobclickAgentUtil.onEvent(this, "50010");
                break;

            case R.id.ll_realname:
                if (mUserInfo == null) {
                    return;
                }
                // Only unverified (0) or rejected (-1) users are sent to identification; for any
                // other status the tap only records the event.
                if (mUserInfo.getCertStatus() == 0
                || mUserInfo.getCertStatus() == -1) {
                    startActivity(IdentificationActivity.class);
                }
                MobclickAgentUtil.onEvent(this, "50011");
                break;

            case R.id.ll_phone:
                if (mUserInfo == null) {
                    return;
                }
                startActivity(UpdatePhoneActivity.class);
                break;

            case R.id.ll_card:
                if (mUserInfo == null) {
                    return;
                }
                // Status 0 or -1 leads to identification. Status 1 opens the bank card screen in
                // mode 0 when no card is stored and mode 1 when one is. Any other status, such as
                // 2, opens nothing.
                if (mUserInfo.getCertStatus() == 0
                || mUserInfo.getCertStatus() == -1) {
                    startActivity(IdentificationActivity.class);
                } else if (mUserInfo.getCertStatus() == 1) {
                    if (TextUtils.isEmpty(mUserInfo.getBankCard())) {
                        UpdateBankCardActivity.startActivity(UserinfoActivity.this, 0);
                    } else {
                        UpdateBankCardActivity.startActivity(UserinfoActivity.this, 1);
                    }
                }
                MobclickAgentUtil.onEvent(this, "50012");
                break;

            case R.id.ll_email:
                // Unlike most other entries, this one works before the profile loads and passes an
                // empty email in that case.
                EmailStep1Activity.startActivity(UserinfoActivity.this, mUserInfo != null ? mUserInfo.getEmail() : "");
                MobclickAgentUtil.onEvent(this, "50013");
                break;

            case R.id.tv_money:
                AccountManager.getInstance().toChurujin(UserinfoActivity.this, 0);
                break;

            default:
                break;
        }
    }

    private void updateNickname() {
        // The text is trimmed, so a name made only of spaces counts as empty and is refused before
        // any request is sent.
        String nickname = binding.etNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtil.show(getString(R.string.nickname_not_null));
            return;
        }
        progressUtil.showProgress();
        viewModel.updateNickname(nickname)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        binding.llEdit.setVisibility(View.GONE);
                        binding.llInfo.setVisibility(View.VISIBLE);
                        ToastUtil.show(getString(R.string.submit_success));
                        // Refetching redraws the nickname from the server's value rather than from
                        // the edit box.
                        getUserInfo();
                    } else {
                        ToastUtil.show(result.getMessage());
                    }
                    // The spinner is closed on both the success and the failure branch.
                    progressUtil.closeProgress();
                });
    }

    private void getUserInfo() {
        viewModel.userinfoFlowable
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // Null values are skipped, so the last good profile stays on screen.
                    if (result.getValue() != null) {
                        mUserInfo = result.getValue();
                        updateUserInfoView();
                    }
                });
    }

    private void updateUserInfoView() {
        if (mUserInfo == null) {
            return;
        }
        binding.tvNickname.setText(getString(R.string.nickname) + mUserInfo.getNickname());
        binding.etNickname.setText(mUserInfo.getNickname());
        // Moves the cursor to the end of the prefilled nickname.
        binding.etNickname.setSelection(binding.etNickname.length());
        binding.tvType.setText(mUserInfo.getAccountLevel());
        binding.tvPhone.setText(mUserInfo.getPhone());
        binding.tvMt4.setText(mUserInfo.getTranAccount());
        binding.tvEmail.setText(mUserInfo.getEmail());
        GlideUtil.loadAvatar(this, binding.ivAvatar, mUserInfo.getAvatar());
        //0：未认证  -1：已拒绝  1：成功   2：待认证

        if (mUserInfo.getCertStatus() == 1) {
            // Verified users see their stored name and card as they are.
            binding.tvRealname.setText(mUserInfo.getRealName());
            binding.tvCard.setText(mUserInfo.getBankCard());
        } else if (mUserInfo.getCertStatus() == 2) {
            binding.tvRealname.setText(TextUtils.isEmpty(mUserInfo.getRealName()) ? getString(R.string.verifying) : mUserInfo.getRealName());
            // For a pending card such as "6222", the text becomes "6222(" plus the verifying
            // string plus ")". An empty card shows only the verifying string, which the empty-card
            // check below then replaces.
            binding.tvCard.setText(TextUtils.isEmpty(mUserInfo.getBankCard()) ? getString(R.string.verifying) : mUserInfo.getBankCard() + "(" + getString(R.string.verifying) + ")");
        } else if (mUserInfo.getCertStatus() == 0) {
            binding.tvRealname.setText(getString(R.string.not_auth));
            binding.tvCard.setText(getString(R.string.not_auth));
        }

        // These checks run after the status branches and override them. An empty card shows the
        // bind prompt even while pending, and an empty real name shows the auth prompt whatever
        // the status. Status -1 matches no branch above, so for it those two fields keep their
        // earlier text unless an empty value overrides it.
        if (TextUtils.isEmpty(mUserInfo.getEmail())) {
            binding.tvEmail.setText(getString(R.string.click_auth));
        }
        if (TextUtils.isEmpty(mUserInfo.getBankCard())) {
            binding.tvCard.setText(getString(R.string.click_bind));
        }
        if (TextUtils.isEmpty(mUserInfo.getRealName())) {
            binding.tvRealname.setText(getString(R.string.click_auth));
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cleared for every result, whatever the request code or outcome.
        ActivityManager.canOpen = false;
        super.onActivityResult(requestCode, resultCode, data);

        // 100: camera photo, 101: picked image, 102: cropped image
        if (resultCode == RESULT_OK && requestCode == 100) {

            // Without a stored capture path there is no file to crop, so the result is ignored.
            if (TextUtils.isEmpty(CameraUtil.cameraPhotoName)) {
                return;
            }
            File file = new File(CameraUtil.cameraPhotoName);
            // The capture file is turned into a content Uri before it is passed to the crop step.
            Uri uri = FileProvider7.getUriForFile(this, file);
            CameraUtil.doCrop(this, uri);

            // Clearing the path means a repeated result with code 100 is ignored rather than
            // cropping the same file again.
            CameraUtil.cameraPhotoName = null;

        } else if (resultCode == RESULT_OK && requestCode == 101) {

            if (data == null) {
                return;
            }
            // The gallery result already carries a Uri, so it goes straight to cropping with no
            // file conversion.
            Uri uri = data.getData();
            CameraUtil.doCrop(this, uri);

        } else if (resultCode == RESULT_OK && requestCode == CameraUtil.REQUEST_CROP) {

            // A crop result without a stored output path has nothing to upload.
            if (TextUtils.isEmpty(CameraUtil.cropPhotoName)) {
                return;
            }

            File file = new File(CameraUtil.cropPhotoName);
            uploadAvatar(file);
        }
    }

    private void uploadAvatar(File file) {
        progressUtil.showProgress(getString(R.string.update_bank_uploading));
        viewModel.uploadAvatar(file)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        ToastUtil.show(getString(R.string.avatar_upload_success));
                        getUserInfo();
                    } else {
                        ToastUtil.show(result.getMessage());
                    }
                    // Cleared after the response on success and failure alike, so the next crop
                    // result needs a fresh path.
                    CameraUtil.cropPhotoName = null;
                    progressUtil.closeProgress();
                });
    }
}
