/*
 * Identity verification flow with two pages, UploadIdCardFragment and FillIdEmailFragment, shown
 * in one container with a highlighted tab for the current page. Back steps to the previous page
 * and finishes on the first. On start it configures the face SDK's liveness actions and shows
 * HtDialog. An HtEvent carrying a Base64 image is decoded to a temporary PNG and uploaded through
 * UploadIdCardViewModel, and the returned id is kept in image. A CloseIdentifyEvent from
 * IdentifyFailActivity finishes the screen.
 */
package com.pelberen.app.mine.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityIdentificationBinding;
import com.pelberen.app.mine.fragment.FillIdEmailFragment;
import com.pelberen.app.mine.fragment.UploadIdCardFragment;
import com.pelberen.app.mine.fragment.UploadIdCardViewModel;
import com.pelberen.datasource.http.MySchedulerTransformer;
import com.pelberen.entity.event.CloseIdentifyEvent;
import com.pelberen.entity.event.HtEvent;
import com.pelberen.util.ActivityManager;
import com.pelberen.util.ToastUtil;
import com.pelberen.util.face.Config;
import com.pelberen.util.face.HtDialog;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IdentificationActivity extends BaseActivity {

    private ActivityIdentificationBinding binding;

    private FragmentManager fm;
    private List<Fragment> fragmentList;
    private UploadIdCardFragment uploadIdCardFragment;
    private FillIdEmailFragment fillIdEmailFragment;
    private List<TextView> textViewList;
    private int currentIndex = 0;
    private UploadIdCardViewModel viewModel;
    private HtDialog htDialog;
    /**
     * Fragment tags, listed in the same order as fragmentList; before uses them to find fragments
     * the system restored.
     */
    private String[] tags = {"UploadIdCardFragment", "FillIdEmailFragment"};
    public String realname;
    public String idCard;
    public String email;
    public String image;
    public String idCardFrontImg;
    public String idCardBehindImg;

    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_identification);
    }

    public void before(Bundle savedInstanceState) {
        fm = getSupportFragmentManager();
        // After recreation the fragment manager already holds the fragments, so they are looked up
        // instead of new ones being added on top.
        if (savedInstanceState != null) {
            uploadIdCardFragment = (UploadIdCardFragment) fm.findFragmentByTag(tags[0]);
            fillIdEmailFragment = (FillIdEmailFragment) fm.findFragmentByTag(tags[1]);
        }
    }

    public void initView() {
        fragmentList = new ArrayList<>();
        textViewList = new ArrayList<>();
        if (uploadIdCardFragment == null) {
            uploadIdCardFragment = new UploadIdCardFragment();
        }
        fragmentList.add(uploadIdCardFragment);
        if (fillIdEmailFragment == null) {
            fillIdEmailFragment = new FillIdEmailFragment();
        }
        fragmentList.add(fillIdEmailFragment);

        textViewList.add(binding.tvIdNumber);
        textViewList.add(binding.tvUpBankcard);

        // currentIndex starts at 0 each time the activity is created, so the first page is shown.
        switchFragment(currentIndex);

        binding.topbar.setOnLeftIvClickListener(() -> {
            if (currentIndex == 0) {
                finish();
            } else {
                -- currentIndex;
                switchFragment(currentIndex);
            }
        });

        // Registration here pairs with unregistration in onDestroy, and both onRecv methods depend
        // on it.
        EventBusReg();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUnreg();
    }

    @Override
    public void initData() {
        viewModel = new UploadIdCardViewModel();

        initLib();
        htDialog = new HtDialog(this);
        // The dialog is opened only after initLib has set up the face SDK.
        htDialog.show();
    }

    public void switchFragment(int index) {
        this.currentIndex = index;
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // Every page is hidden first and only the chosen one is shown, so exactly one is visible
        // after the commit.
        for (Fragment fragment : fragmentList) {
            fragmentTransaction.hide(fragment);
        }
        for (TextView textView : textViewList) {
            textView.setTextColor(ContextCompat.getColor(this, R.color.f6));
        }
        textViewList.get(index).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        Fragment fragment = fragmentList.get(index);

        if (fragment != null) {
            if (!fragment.isAdded()) {
                // Each fragment is added only once, under its tag; for example, index 1 adds
                // FillIdEmailFragment as "FillIdEmailFragment" and highlights tvUpBankcard.
                fragmentTransaction.add(R.id.fl_container, fragment, tags[index]);
            }
        }
        fragmentTransaction.show(fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        if (currentIndex == 0) {
            finish();
        } else {
            -- currentIndex;
            switchFragment(currentIndex);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Clears the shared ActivityManager.canOpen flag before the result is handled.
        ActivityManager.canOpen = false;
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the upload fragment, whatever its requestCode.
        uploadIdCardFragment.onActivityResult(requestCode, resultCode, data);
    }

    // 接收EventBus的关闭页面消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(CloseIdentifyEvent data) {
        finish();
    }

    // 活体检测完成后上传图片
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(HtEvent htEvent) {
        // Events with an empty image are ignored and leave the dialog open.
        if (!TextUtils.isEmpty(htEvent.getImage())) {
            htDialog.dismiss();
            progressUtil.showProgress(getString(R.string.auth_uploading));
            // Flowable.just evaluates its argument at once, so decoding and writing the file
            // happen on the main thread. Only the upload follows observeOn(io), and the temp file
            // is deleted when the upload ends either way.
            Flowable.just(decoderBase64File(htEvent.getImage())).compose(bindToLifecycle()).observeOn(Schedulers.io()).flatMap(file -> viewModel.uploadIdCardWithMan(file).doAfterTerminate(() -> file.delete()))
                    .compose(new MySchedulerTransformer<>()).subscribe(result -> {
                if (result.isSuccess()) {
                    // Stores the id from the upload reply in the public image field.
                    image = result.getValue().getId();
                } else {
                    ToastUtil.show(result.getMessage());
                }
                progressUtil.closeProgress();
            });
        }
    }

    private void initLib() {
        // The list is cleared first so repeated calls do not add the three actions twice.
        TheApplication.livenessList.clear();
        TheApplication.livenessList.add(LivenessTypeEnum.Eye);
        TheApplication.livenessList.add(LivenessTypeEnum.HeadLeft);
        TheApplication.livenessList.add(LivenessTypeEnum.HeadRight);


        FaceSDKManager.getInstance().initialize(this, Config.licenseID, Config.licenseFileName);
        FaceConfig faceConfig = FaceSDKManager.getInstance().getFaceConfig();
        // The config is fetched, given the list and set back, so the SDK uses these three actions.
        faceConfig.setLivenessTypeList(TheApplication.livenessList);

        FaceSDKManager.getInstance().setFaceConfig(faceConfig);
    }

    public static File decoderBase64File(String base64Code) {
        // The file is named after the current time in milliseconds, with a .png suffix, in the JVM
        // temp directory.
        File file = new File(System.getProperty("java.io.tmpdir"), System.currentTimeMillis() + ".png");
        byte[] buffer = Base64.decode(base64Code, Base64.DEFAULT);
        // Any exception while writing is printed, and the File is still returned whether or not it
        // holds the full data.
        try {
            FileOutputStream out = new FileOutputStream(file.getPath());
            out.write(buffer);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }
}
