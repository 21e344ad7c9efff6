/*
 * Checks HelpCenterActivity's buttons against the user's state. Logged out, every account button
 * opens login. Logged in but unverified, identify opens verification and card asks for identity
 * first. Once verified, identify is disabled, card opens with type 0 and withdraw opens deposit.
 * The guide image and the service button open their web pages, and started screens are read with
 * next from H5ActivityTest, which pops the newest one.
 */
package com.pelberen.app.base;

import static com.pelberen.app.base.H5ActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.mine.Phone;
import com.pelberen.app.mine.dialog.AskIdentifyDialog;
import com.pelberen.util.PreferenceUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * The help center: its buttons follow the user's verification and bank card, and its guides and
 * chat open their pages.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpCenterActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        // Started before any test in the class runs.
        StandInServer.start();
    }

    private static TextView text(HelpCenterActivity help, int id) {
        return help.findViewById(id);
    }

    @Test
    public void theButtonsFollowTheUsersVerification() {
        Phone.login();
        ActivityController<HelpCenterActivity> controller = Robolectric.buildActivity(HelpCenterActivity.class).setup();
        HelpCenterActivity help = controller.get();
        // A tap does nothing until the user's state has come back from the server.
        Phone.until(() -> help.findViewById(R.id.tv_identify).performClick()
                && shadowOf(help).peekNextStartedActivity() != null);
        // Unverified, the identify button stays enabled and leads to IdentificationActivity.
        assertEquals("IdentificationActivity", next(help));
        assertEquals("去认证", text(help, R.id.tv_identify).getText().toString());
        assertTrue(text(help, R.id.tv_identify).isEnabled());
        assertEquals("去绑定", text(help, R.id.tv_card).getText().toString());
        help.findViewById(R.id.tv_card).performClick();
        // Before verification, card binding shows AskIdentifyDialog instead of starting a screen.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AskIdentifyDialog);

        Phone.verify();
        // After Phone.verify the texts change only once the screen has gone through pause and
        // resume.
        controller.pause().resume();
        Phone.until(() -> text(help, R.id.tv_identify).getText().toString().equals("已认证"));
        assertFalse(text(help, R.id.tv_identify).isEnabled());
        help.findViewById(R.id.tv_card).performClick();
        Intent card = shadowOf(help).getNextStartedActivity();
        // The card screen is opened with a type extra of 0.
        assertEquals(0, card.getIntExtra("type", -1));
        help.findViewById(R.id.tv_withdraw).performClick();
        // Withdraw starts its screen later, not during the click, so the test waits for it.
        Phone.until(() -> shadowOf(help).peekNextStartedActivity() != null);
        assertEquals("DepositActivity", next(help));

        help.findViewById(R.id.iv3).performClick();
        Intent guide = shadowOf(help).getNextStartedActivity();
        // The guide image iv3 opens crj.html flagged as a help-center page.
        assertEquals("https://h5.brokerweb.example/app/crj.html", guide.getStringExtra("url"));
        assertTrue(guide.getBooleanExtra("isHelpCenter", false));
        help.findViewById(R.id.tv_service).performClick();
        assertEquals("H5ForServiceActivity", next(help));
    }

    @Test
    public void loggedOutTheAccountButtonsAskToLogIn() {
        PreferenceUtil.setUserToken("");
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        // Each of the three account buttons tapped while logged out starts LoginActivity; next
        // pops that start, so each check sees only its own screen.
        for (int id : new int[]{R.id.tv_identify, R.id.tv_card, R.id.tv_withdraw}) {
            help.findViewById(id).performClick();
            assertEquals("LoginActivity", next(help));
        }
    }
}
