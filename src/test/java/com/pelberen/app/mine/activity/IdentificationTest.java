/*
 * Drives the identity check end to end under Robolectric. Each test signs in and opens
 * IdentificationActivity through open, which answers the liveness dialog by posting an HtEvent. It
 * then feeds ID card pictures back through the card camera's result path before the e-mail step is
 * submitted. camera and idCard imitate the OCR SDK's camera: they draw text into the file the
 * activity asked for, then return a result carrying the side that was taken. open must run first
 * in every test, because it grants permissions and waits until the liveness picture is held. All
 * three tests rely on the server started once in server().
 */
package com.pelberen.app.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.mine.Phone;
import com.pelberen.app.mine.dialog.AskIdentifyDialog;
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
 * The identity check: liveness picture, ID card pictures (the front read by OCR), e-mail, and the
 * success and failure pages.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentificationTest {

    /**
     * Starts StandInServer once, before the first test of the class; the submission outcomes
     * asserted below depend on its answers.
     */
    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /** The signed-in user's identity check, opened by this intent (or directly). */
    private IdentificationActivity open(Intent intent) {
        // The camera and storage permissions are granted on the application before the activity is
        // built, so they are already held while setup runs its lifecycle.
        shadowOf((android.app.Application) TheApplication.instance).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setup() runs create, start and resume; the next line expects a dialog to be showing by
        // then.
        IdentificationActivity activity = Robolectric.buildActivity(IdentificationActivity.class, intent).setup().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The liveness dialog's picture, as HtDialog posts it after the capture.
        EventBus.getDefault().post(new HtEvent(Phone.PNG));
        // The test goes on only once the activity has stored the posted picture in image; after
        // that, the liveness dialog is expected to be dismissed.
        Phone.until(() -> activity.image != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    /** The card camera's picture of one side showing these lines, as the OCR SDK's camera screen returns it. */
    private static void camera(IdentificationActivity activity, int view, String side, String... lines) {
        // The side's view starts the card camera for a result; idling the main looper runs any
        // posted work before the started intent is read.
        activity.findViewById(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // peek leaves the intent queued, which is why idCard clears the queue once both sides are
        // taken.
        Intent request = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), request.getComponent().getClassName());
        // The lines are drawn into the exact path the activity put in KEY_OUTPUT_FILE_PATH, so
        // reading that file on the result finds them.
        Phone.draw(new File(request.getStringExtra(CameraActivity.KEY_OUTPUT_FILE_PATH)), lines);
        // The result is delivered with request code 103, and KEY_CONTENT_TYPE names which side of
        // the card was taken.
        Phone.answer(activity, 103, new Intent().putExtra(CameraActivity.KEY_CONTENT_TYPE, side));
    }

    /** Both sides taken with the card camera; the front's name and number are read from the picture. */
    private static void idCard(IdentificationActivity activity, String id) {
        // The front carries a name line and an ID number line, which the first test expects to see
        // read back; the back carries only an issuing-authority line.
        camera(activity, R.id.iv_front, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT, "姓名 王小明", "公民身份号码 " + id);
        // Each side is waited on through its image field before the next camera opens, so the two
        // results never overlap.
        Phone.until(() -> activity.idCardFrontImg != null);
        camera(activity, R.id.iv_reverse, CameraActivity.CONTENT_TYPE_ID_CARD_BACK, "签发机关 北京市公安局");
        Phone.until(() -> activity.idCardBehindImg != null);
        // Clearing the queue keeps the card camera intents from being taken for the next screen
        // when a test later reads getNextStartedActivity.
        shadowOf(activity).clearNextStartedActivities();
    }

    @Test
    public void aNewUserVerifiesFromMineWithTheIdCardReadFromItsPicture() {
        Phone.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.switchFragment(MainActivity.TAB_MINE);
        shadowOf(Looper.getMainLooper()).idle();
        // The verify icon on the Mine tab raises AskIdentifyDialog, and its confirm button starts
        // IdentificationActivity; that started intent is what open is given.
        main.findViewById(R.id.iv_shiming).performClick();
        Phone.until(() -> ShadowDialog.getLatestDialog() instanceof AskIdentifyDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        IdentificationActivity activity = open(shadowOf(main).getNextStartedActivity());
        // Next, pressed before any card picture is taken, is refused with the toast asking for the
        // front.
        activity.findViewById(R.id.tv_next).performClick();
        Phone.toast("请上传身份证正面照");

        idCard(activity, Phone.ID);
        // The name and number shown are the lines read from the drawn front picture, each behind
        // its label.
        assertEquals("姓名：王小明", ((TextView) activity.findViewById(R.id.tv_name_ocr)).getText().toString());
        assertEquals("身份证号：" + Phone.ID, ((TextView) activity.findViewById(R.id.tv_id_number_ocr)).getText().toString());
        activity.findViewById(R.id.tv_next).performClick();
        // Idling lets the switch to the e-mail step finish before et_email is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.et_email)).setText("wangxiaoming@qq.com");
        activity.findViewById(R.id.tv_submit).performClick();
        // A successful submit finishes the activity and starts IdentifySuccessActivity.
        Phone.until(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IdentifySuccessActivity.class.getName(), next.getComponent().getClassName());
        // The refreshed user info must now carry cert status 1.
        assertEquals(1, Phone.first(new UserInfoViewModel().userinfoFlowable).getValue().getCertStatus());
        IdentifySuccessActivity success = Robolectric.buildActivity(IdentifySuccessActivity.class, next).setup().get();
        success.findViewById(R.id.tv_deposit).performClick();
        Phone.until(() -> shadowOf(success).peekNextStartedActivity() != null);
        assertEquals(DepositActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedCheckOpensTheFailurePageWhoseBackLeavesTheFlow() {
        Phone.login();
        IdentificationActivity activity = open(null);
        // This number, unlike Phone.ID, leads to the refusal asserted below.
        idCard(activity, "110105194912310021");
        activity.findViewById(R.id.tv_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.et_email)).setText("zhangsan@qq.com");
        activity.findViewById(R.id.tv_submit).performClick();
        // The test waits with peek so the intent stays queued for getNextStartedActivity just
        // after.
        Phone.until(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        IdentifyFailActivity fail = Robolectric.buildActivity(IdentifyFailActivity.class, next).setup().get();
        assertEquals("身份证号码校验失败，请核对后重新认证", ((TextView) fail.findViewById(R.id.tv_message)).getText().toString());
        // Back on the failure page finishes both the page itself and the identification activity,
        // so the whole flow is left.
        fail.findViewById(R.id.topbar_left).performClick();
        assertTrue(fail.isFinishing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theEmailAndIdCardStepsCheckTheirInput() {
        Phone.login();
        IdentificationActivity activity = open(null);
        // The camera intent is taken off the queue without being answered, so no front picture
        // comes back.
        activity.findViewById(R.id.iv_front).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).getNextStartedActivityForResult();
        // The fields are set as if the front had been read, so Next now fails only on the missing
        // back picture.
        activity.realname = "张三";
        activity.idCard = Phone.ID;
        activity.idCardFrontImg = "1";
        activity.findViewById(R.id.tv_next).performClick();
        Phone.toast("请上传身份证反面照");

        // switchFragment(1) goes straight to the e-mail step and skips the card step's checks.
        activity.switchFragment(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Submit checks for an empty e-mail first, then checks its format.
        activity.findViewById(R.id.tv_submit).performClick();
        Phone.toast("请输入邮箱地址");
        ((EditText) activity.findViewById(R.id.et_email)).setText("zhangsan.qq.com");
        activity.findViewById(R.id.tv_submit).performClick();
        Phone.toast("请输入正确的邮箱地址");
        // The first back press only leaves the e-mail step; the second one closes the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Closing the activity leaves no crop file name behind in CameraUtil.
        assertEquals(null, CameraUtil.cropPhotoName);
    }
}
