package com.pelberen.app.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.mine.Phone;
import com.pelberen.app.mine.fragment.UploadIdCardViewModel;
import com.pelberen.entity.event.HtEvent;
import com.pelberen.util.CameraUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import standin.StandInServer;

/**
 * The identity check: liveness picture, ID card pictures (the OCR service is unreachable), e-mail,
 * and the success and failure pages.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentificationTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    private IdentificationActivity open() {
        Phone.login();
        shadowOf((android.app.Application) TheApplication.instance).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        IdentificationActivity activity = Robolectric.buildActivity(IdentificationActivity.class).setup().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The liveness dialog's picture, as HtDialog posts it after the capture.
        EventBus.getDefault().post(new HtEvent(Phone.PNG));
        Phone.until(() -> activity.image != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    /** The card camera's picture of one side, as the OCR SDK's camera screen returns it. */
    private static void camera(IdentificationActivity activity, int view, String side) {
        activity.findViewById(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent request = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), request.getComponent().getClassName());
        Phone.write(new File(request.getStringExtra(CameraActivity.KEY_OUTPUT_FILE_PATH)));
        Phone.answer(activity, 103, new Intent().putExtra(CameraActivity.KEY_CONTENT_TYPE, side));
    }

    @Test
    public void verificationWithoutOcrRunsUpToTheEmailAndSucceeds() {
        IdentificationActivity activity = open();
        activity.findViewById(R.id.tv_next).performClick();
        Phone.toast("请上传身份证正面照");

        camera(activity, R.id.iv_front, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
        Phone.toast("身份证识别失败，请重新选择");
        camera(activity, R.id.iv_reverse, CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
        Phone.toast("上传成功");
        assertNotNull(activity.idCardBehindImg);

        // What the OCR reading of the front would have given.
        activity.realname = "张三";
        activity.idCard = Phone.ID;
        activity.idCardFrontImg = Phone.first(new UploadIdCardViewModel().uploadIdCardFront(Phone.png("f"))).getValue().getId();
        activity.findViewById(R.id.tv_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) activity.findViewById(R.id.et_email)).setText("zhangsan@qq.com");
        activity.findViewById(R.id.tv_submit).performClick();
        Phone.until(activity::isFinishing);
        assertEquals(IdentifySuccessActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, Phone.first(new UserInfoViewModel().userinfoFlowable).getValue().getCertStatus());
    }

    @Test
    public void aRefusedCheckOpensTheFailurePageWhoseBackLeavesTheFlow() {
        IdentificationActivity activity = open();
        UploadIdCardViewModel uploads = new UploadIdCardViewModel();
        activity.realname = "张三";
        activity.idCard = "110105194912310021";
        activity.idCardFrontImg = Phone.first(uploads.uploadIdCardFront(Phone.png("f"))).getValue().getId();
        activity.idCardBehindImg = Phone.first(uploads.uploadIdCardBehind(Phone.png("b"))).getValue().getId();
        activity.switchFragment(1);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.et_email)).setText("zhangsan@qq.com");
        activity.findViewById(R.id.tv_submit).performClick();
        Phone.until(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        IdentifyFailActivity fail = Robolectric.buildActivity(IdentifyFailActivity.class, next).setup().get();
        assertEquals("身份证号码校验失败，请核对后重新认证", ((TextView) fail.findViewById(R.id.tv_message)).getText().toString());
        fail.findViewById(R.id.topbar_left).performClick();
        assertTrue(fail.isFinishing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theEmailAndIdCardStepsCheckTheirInput() {
        IdentificationActivity activity = open();
        activity.findViewById(R.id.iv_front).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).getNextStartedActivityForResult();
        activity.realname = "张三";
        activity.idCard = Phone.ID;
        activity.idCardFrontImg = "1";
        activity.findViewById(R.id.tv_next).performClick();
        Phone.toast("请上传身份证反面照");

        activity.switchFragment(1);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_submit).performClick();
        Phone.toast("请输入邮箱地址");
        ((EditText) activity.findViewById(R.id.et_email)).setText("zhangsan.qq.com");
        activity.findViewById(R.id.tv_submit).performClick();
        Phone.toast("请输入正确的邮箱地址");
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(null, CameraUtil.cropPhotoName);
    }
}
