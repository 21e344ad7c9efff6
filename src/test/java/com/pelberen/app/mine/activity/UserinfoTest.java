/*
 * Drives the profile activity under Robolectric, with StandInServer.start() run once before any
 * test in the class. The first test signs in and waits for the profile to fill. It checks the
 * labels of the unverified rows, then edits the nickname: a blank one is refused and a real one
 * shows after saving. It then replaces the avatar by answering the camera and crop requests. The
 * second test clicks each row before and after Phone.verify and checks which activity, if any,
 * each click starts.
 */
package com.pelberen.app.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.mine.Phone;
import com.pelberen.util.CameraUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import standin.StandInServer;

/**
 * The profile screen: what it shows, editing the nickname, a new avatar, and where its rows lead.
 */
@RunWith(RobolectricTestRunner.class)
public class UserinfoTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /**
     * Reads the view's text as a String; a ClassCastException means the id does not belong to a
     * TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Consumes the next started intent from the activity's shadow, so two calls in a row read two
     * different starts; it throws a NullPointerException when nothing was started.
     */
    private static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theProfileShowsTheUserAndSavesANewNicknameAndAvatar() {
        String phone = Phone.login();
        UserinfoActivity activity = Robolectric.buildActivity(UserinfoActivity.class).setup().get();
        // The profile fills in after setup, so the row checks wait until the phone row shows the
        // number that Phone.login returned.
        Phone.until(() -> text(activity, R.id.tv_phone).equals(phone));
        assertEquals("点击认证", text(activity, R.id.tv_realname));
        assertEquals("点击绑定", text(activity, R.id.tv_card));
        assertEquals("点击认证", text(activity, R.id.tv_email));
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_avatar)).getDrawable());

        activity.findViewById(R.id.iv_edit).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_edit).getVisibility());
        ((EditText) activity.findViewById(R.id.et_nickname)).setText("  ");
        // A nickname of two spaces counts as empty: this confirm click must end in the refusal
        // toast rather than a save.
        activity.findViewById(R.id.tv_confirm_edit).performClick();
        Phone.toast("昵称不能为空");
        ((EditText) activity.findViewById(R.id.et_nickname)).setText("小明");
        activity.findViewById(R.id.tv_confirm_edit).performClick();
        Phone.toast("提交成功");
        // The saved name shows with its label prefix only once the reload arrives, so the wait
        // comes before the equality check.
        Phone.until(() -> text(activity, R.id.tv_nickname).equals("昵称：小明"));
        assertEquals("昵称：小明", text(activity, R.id.tv_nickname));

        // A camera picture, then the crop.
        activity.findViewById(R.id.iv_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
        // The photo file is written before the answer so the activity finds a picture at
        // CameraUtil's camera path. Request code 100 is the camera request, and the intent that
        // answer returns must carry the capture action.
        Phone.write(new File(CameraUtil.cameraPhotoName));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, Phone.answer(activity, 100, null).getAction());
        // The crop output is written the same way before request 102 is answered; that answer
        // leads to the upload and its success toast.
        Phone.write(new File(CameraUtil.cropPhotoName));
        Phone.answer(activity, 102, null);
        Phone.toast("头像上传成功");
        // A fresh view model reads the stored user, whose avatar path must now contain the image
        // segment, showing the new avatar reached the user data.
        assertTrue(Phone.first(new UserInfoViewModel().userinfoFlowable).getValue().getAvatar().contains("/tw/img/"));
    }

    @Test
    public void theRowsLeadToTheirScreensByVerificationState() {
        Phone.login();
        UserinfoActivity activity = Robolectric.buildActivity(UserinfoActivity.class).setup().get();
        // Any non-empty phone text means the profile has loaded, and the rows' targets depend on
        // that data.
        Phone.until(() -> !text(activity, R.id.tv_phone).isEmpty());
        activity.findViewById(R.id.ll_card).performClick();
        // Unverified, the card row leads to identity verification rather than to card binding.
        assertEquals(IdentificationActivity.class.getName(), next(activity));
        activity.findViewById(R.id.ll_phone).performClick();
        assertEquals(UpdatePhoneActivity.class.getName(), next(activity));
        activity.findViewById(R.id.ll_email).performClick();
        Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals(EmailStep1Activity.class.getName(), email.getComponent().getClassName());

        // A new activity is built after verification because the first one loaded the unverified
        // state; the real name then replaces the unverified label.
        Phone.verify();
        UserinfoActivity verified = Robolectric.buildActivity(UserinfoActivity.class).setup().get();
        Phone.until(() -> text(verified, R.id.tv_realname).equals("张三"));
        verified.findViewById(R.id.ll_realname).performClick();
        // Once the user is verified, the real-name row starts nothing, so the next intent is
        // checked for null instead of calling next(), which would throw.
        assertEquals(null, shadowOf(verified).getNextStartedActivity());
        verified.findViewById(R.id.ll_card).performClick();
        Intent card = shadowOf(verified).getNextStartedActivity();
        assertEquals(UpdateBankCardActivity.class.getName(), card.getComponent().getClassName());
        // The card screen must receive type 0; the default of -1 would show that the extra is
        // missing.
        assertEquals(0, card.getIntExtra("type", -1));
    }
}
