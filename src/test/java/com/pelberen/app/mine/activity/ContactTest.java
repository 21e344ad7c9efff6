package com.pelberen.app.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.mine.Phone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Random;

import standin.Accounts;
import standin.StandInServer;

/**
 * Changing the phone and binding an e-mail, with their input checks.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void thePhoneChangesWithTheCodeSentToTheNewNumber() {
        Phone.login();
        UpdatePhoneActivity activity = Robolectric.buildActivity(UpdatePhoneActivity.class).setup().get();
        // With the field empty, asking for a code is refused before any request.
        activity.findViewById(R.id.tv_get_phone_code).performClick();
        Phone.toast("请输入手机号");
        type(activity, R.id.et_phone, "2345");
        // A four-digit number fails the format check on submit.
        activity.findViewById(R.id.tv_login).performClick();
        Phone.toast("请输入正确的手机号");

        // The 136 prefix keeps this number apart from the 137 number Phone.login signed in with.
        String phone = "136" + String.format("%08d", new Random().nextInt(100000000));
        type(activity, R.id.et_phone, phone);
        activity.findViewById(R.id.tv_login).performClick();
        Phone.toast("请输入验证码");
        activity.findViewById(R.id.tv_get_phone_code).performClick();
        TextView getCode = activity.findViewById(R.id.tv_get_phone_code);
        // Once the code is sent, the button turns into a resend countdown; until runs the looper
        // until that text appears.
        Phone.until(() -> getCode.getText().toString().startsWith("重新发送"));
        assertFalse(getCode.isEnabled());
        // A surely wrong code: whichever of 000000 and 111111 differs from the code actually sent.
        type(activity, R.id.et_phone_code, "000000".equals(Accounts.lastCode(phone)) ? "111111" : "000000");
        activity.findViewById(R.id.tv_login).performClick();
        Phone.toast("验证码错误");

        type(activity, R.id.et_phone_code, Accounts.lastCode(phone));
        activity.findViewById(R.id.tv_login).performClick();
        Phone.toast("手机号修改成功");
        assertTrue(activity.isFinishing());
        // A fresh view model reads the user back from the server, so the new phone must have been
        // stored.
        assertEquals(phone, Phone.first(new UserInfoViewModel().userinfoFlowable).getValue().getPhone());
    }

    @Test
    public void anEmailIsBoundWithADomainSuggestion() {
        Phone.login();
        // An empty email extra starts the screen with no address bound.
        Intent intent = new Intent().putExtra("email", "");
        // visible() puts the activity's window on screen, over which the suggestion popup is later
        // shown.
        EmailStep1Activity activity = Robolectric.buildActivity(EmailStep1Activity.class, intent).setup().visible().get();
        activity.findViewById(R.id.tv_submit).performClick();
        Phone.toast("请输入邮箱地址");
        type(activity, R.id.et_email, "zhang.qq.com");
        activity.findViewById(R.id.tv_submit).performClick();
        Phone.toast("请输入正确的邮箱地址");

        // Typing the @ brings up the domain suggestion popup.
        type(activity, R.id.et_email, "zhang@");
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        View list = pop.getContentView();
        // The popup's list is measured and laid out by hand at 800 pixels wide, so the
        // RecyclerView creates child views that can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 800, list.getMeasuredHeight());
        RecyclerView rv = list.findViewById(R.id.rv);
        // Eleven domains are offered; picking the second closes the popup and appends 163.com to
        // the typed name.
        assertEquals(11, rv.getAdapter().getItemCount());
        rv.getChildAt(1).performClick();
        assertFalse(pop.isShowing());
        assertEquals("zhang@163.com", ((EditText) activity.findViewById(R.id.et_email)).getText().toString());

        activity.findViewById(R.id.tv_submit).performClick();
        // The progress dialog shows first; the answer's dialog carries tv_content.
        Phone.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        assertEquals("验证邮件已发送至zhang@163.com，请登录邮箱完成验证",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        // The bound address is read back from the server while the answer's dialog is still open.
        assertEquals("zhang@163.com", Phone.first(new UserInfoViewModel().userinfoFlowable).getValue().getEmail());
        // Confirming the dialog closes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(activity.isFinishing());
    }
}
