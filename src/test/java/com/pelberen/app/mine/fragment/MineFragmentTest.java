/*
 * Checks the Mine tab of MainActivity for a signed-out and a signed-in user. mineTab builds the
 * visible home activity, switches to the Mine tab, runs the main looper and keeps the fragment's
 * view in mine. The fields main and mine are per-test state read by the text, shown and click
 * helpers, so mineTab must run first. The signed-in test deposits funds before building the tab.
 * It checks the header, unread badge and asset total, follows each shortcut, then logs out and
 * checks that the tab and account state return to signed out.
 */
package com.pelberen.app.mine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.mine.Phone;
import com.pelberen.app.mine.activity.DepositActivity;
import com.pelberen.app.mine.activity.MsgActivity;
import com.pelberen.app.mine.activity.UserinfoActivity;
import com.pelberen.manager.AccountManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import standin.TradeApi;

/**
 * The Mine tab of the home screen, signed out and in, and logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    private MainActivity main;
    private View mine;

    /** The home screen on its Mine tab. */
    private void mineTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.switchFragment(MainActivity.TAB_MINE);
        // The tab switch is a fragment transaction posted to the main looper; without idling, the
        // fragment list would lack MineFragment and mine would stay null.
        shadowOf(Looper.getMainLooper()).idle();
        // Only a MineFragment's view is kept; if none is found, mine stays null and every helper
        // throws a NullPointerException.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = f.getView();
            }
        }
    }

    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return mine.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void click(int id) {
        mine.findViewById(id).performClick();
    }

    /**
     * Consumes the started intent, so each click is checked right after it happens.
     */
    private static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signedOutTheTabOffersLoginAndGatesItsShortcuts() {
        mineTab();
        assertTrue(shown(R.id.ll_login));
        assertTrue(!shown(R.id.ll_info) && !shown(R.id.tv_logout));
        // With no account, the asset total shows as zero in dollar form.
        assertEquals("$0.00", text(R.id.tv_asset));
        click(R.id.tv_msg);
        assertEquals(LoginActivity.class.getName(), next(main));
        click(R.id.tv_deposit);
        assertEquals(LoginActivity.class.getName(), next(main));
        click(R.id.tv_asset_question);
        // The question mark opens a dialog rather than a screen, even when signed out.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void signedInTheTabShowsTheUserAndUnreadMessagesUntilLogout() {
        String phone = Phone.login();
        // The deposit goes to the id of the signed-in user as the view model reports it, before
        // the tab exists. The first load therefore already holds 1234.5, shown as $1,234.50 with a
        // grouping comma and two decimals.
        TradeApi.deposit(Phone.first(new MineViewModel().getUserInfo()).getValue().getId(), 1234.5);
        mineTab();
        // Both the header and the unread badge appear only after the user data loads, so the test
        // waits for both.
        Phone.until(() -> shown(R.id.ll_info) && shown(R.id.tv_count_msg));
        assertEquals("(" + phone + ")", text(R.id.tv_phone));
        assertEquals("迷你账户", text(R.id.tv_type));
        Phone.until(() -> text(R.id.tv_asset).equals("$1,234.50"));
        assertEquals("$1,234.50", text(R.id.tv_asset));
        assertTrue(text(R.id.tv_mt4).startsWith("交易账号：800"));
        assertTrue(shown(R.id.tv_count_msg));
        click(R.id.ll_info);
        assertEquals(UserinfoActivity.class.getName(), next(main));
        click(R.id.tv_msg);
        assertEquals(MsgActivity.class.getName(), next(main));
        // Verification comes before the deposit click. The start of DepositActivity arrives later
        // than the click, so the test peeks until an intent exists, which leaves it in place for
        // next() to read.
        Phone.verify();
        click(R.id.tv_deposit);
        Phone.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(DepositActivity.class.getName(), next(main));

        // Logout must restore the signed-out layout and clear both the account manager's login and
        // the application's cached user.
        click(R.id.tv_logout);
        Phone.until(() -> shown(R.id.ll_login));
        assertTrue(!shown(R.id.ll_info) && !shown(R.id.tv_logout));
        assertEquals("$0.00", text(R.id.tv_asset));
        assertTrue(!AccountManager.isLogin());
        assertNull(TheApplication.user);
    }
}
