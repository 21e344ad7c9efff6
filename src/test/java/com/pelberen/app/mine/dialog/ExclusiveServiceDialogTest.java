/*
 * Shows ExclusiveServiceDialog on a bare activity and checks what it loads for a signed-in and a
 * signed-out user. Signed in, the advisor's WeChat id appears. The copy button puts that text on
 * the system clipboard, shows a toast and closes the dialog. Signed out, a sign-in prompt takes
 * the id's place, copying is disabled and the dialog stays open.
 */
package com.pelberen.app.mine.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.mine.Phone;
import com.pelberen.util.PreferenceUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import standin.StandInServer;

/**
 * The exclusive service dialog shows the user's advisor's WeChat id, to be copied.
 */
@RunWith(RobolectricTestRunner.class)
public class ExclusiveServiceDialogTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void theAdvisorsWechatIdIsShownAndCopied() throws Exception {
        Phone.login();
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        ExclusiveServiceDialog dialog = new ExclusiveServiceDialog(mine);
        dialog.show();
        TextView wechat = dialog.findViewById(R.id.tv_wechat);
        // The id arrives after show(), so the test waits for it before asserting.
        Phone.until(() -> wechat.getText().toString().equals("fx_service_vip01"));
        assertEquals("fx_service_vip01", wechat.getText().toString());

        dialog.findViewById(R.id.tv_copy).performClick();
        Phone.toast("微信号已复制");
        ClipboardManager clipboard = (ClipboardManager) mine.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's first item must equal the shown text exactly.
        assertEquals(wechat.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void loggedOutThereIsNothingToCopy() throws Exception {
        // The token is replaced before the dialog is built, so a login left by another test in the
        // class does not decide what the dialog loads.
        PreferenceUtil.setUserToken("");
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        ExclusiveServiceDialog dialog = new ExclusiveServiceDialog(mine);
        dialog.show();
        TextView wechat = dialog.findViewById(R.id.tv_wechat);
        Phone.until(() -> wechat.getText().toString().equals("请先登录"));
        assertEquals("请先登录", wechat.getText().toString());
        // With nothing to copy, the button is disabled instead of copying the prompt, and the
        // dialog is left open.
        assertFalse(dialog.findViewById(R.id.tv_copy).isEnabled());
        assertTrue(dialog.isShowing());
    }
}
