/*
 * Tests SettingActivity's toggles, colour scheme switch, version check and the rows that open
 * other screens. It also tests the two password-change screens reached through follow. Screens are
 * opened with AccountFlows.open and closed after every test by closeAll. The password tests
 * register a new account and log it in before settings opens. The trading-password test also waits
 * for the code issued for that phone.
 */
package com.pelberen.app.mine.activity;

import static com.pelberen.app.login.AccountFlows.PWD;
import static com.pelberen.app.login.AccountFlows.await;
import static com.pelberen.app.login.AccountFlows.awaitToast;
import static com.pelberen.app.login.AccountFlows.click;
import static com.pelberen.app.login.AccountFlows.closeAll;
import static com.pelberen.app.login.AccountFlows.first;
import static com.pelberen.app.login.AccountFlows.open;
import static com.pelberen.app.login.AccountFlows.registered;
import static com.pelberen.app.login.AccountFlows.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.login.LoginViewModel;
import com.pelberen.entity.event.RedGreenEvent;
import com.pelberen.util.PreferenceUtil;
import com.pelberen.util.RedGreenColorUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.Accounts;
import standin.StandInServer;

/**
 * The settings screen and the two password screens it opens, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Counts the RedGreenEvent posts this test instance receives while it is registered on the
     * EventBus.
     */
    private int redGreenEvents;

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Subscribe
    public void onEvent(RedGreenEvent event) {
        // Only events posted between the register and unregister calls in
        // switchesColoursAndTheVersionCheck reach this method.
        redGreenEvents++;
    }

    @After
    public void close() {
        // Closes every screen opened during the test, so each test starts with none open.
        closeAll();
    }

    private static SettingActivity settings() {
        return open(SettingActivity.class);
    }

    /** Clicks the row and opens the screen it started. */
    private static Activity follow(Activity from, int row) throws Exception {
        click(from, row);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The started class is loaded by name, and asSubclass throws ClassCastException if the row
        // started anything other than an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return open(cls, intent);
    }

    @Test
    public void switchesColoursAndTheVersionCheck() throws Exception {
        SettingActivity settings = settings();
        assertEquals("V1.0.0", ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());

        // Each toggle flips its own preference. Quick trade turns on and push turns off.
        // Fingerprint stays off, with the toast saying the device lacks the hardware.
        click(settings, R.id.iv_quick_trade);
        assertTrue(PreferenceUtil.isQuickTrade());
        assertTrue(settings.findViewById(R.id.iv_quick_trade).isSelected());
        click(settings, R.id.iv_push);
        assertFalse(PreferenceUtil.isPush());
        click(settings, R.id.iv_fingerprint);
        assertEquals("您的设备不支持指纹识别", ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceUtil.isFingerLogin());

        // The subscriber is registered only around the click, so exactly the one event posted by
        // the colour switch is counted.
        EventBus.getDefault().register(this);
        click(settings, R.id.ll_zhangdie);
        EventBus.getDefault().unregister(this);
        assertEquals(1, redGreenEvents);
        // After the switch, the red-green flag is false and the label shows the other scheme.
        assertFalse(RedGreenColorUtils.getIsRedGreen());
        assertEquals("绿涨红跌", ((TextView) settings.findViewById(R.id.tv_zhangdie)).getText().toString());

        click(settings, R.id.ll_update);
        // awaitToast waits for the version check's answer to appear as a toast.
        awaitToast("发现新版本 V2.4.1");

        click(settings, R.id.ll_gesture);
        assertEquals(GestureSetActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // This test does not log in, and the row then starts LoginActivity; the password tests log
        // in first and get the change screen instead.
        click(settings, R.id.ll_change_pwd);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changeTheLoginPassword() throws Exception {
        String phone = registered();
        // first takes the login's first result, so the session exists before settings opens.
        first(new LoginViewModel().login(phone, PWD));
        Activity change = follow(settings(), R.id.ll_change_pwd);
        type(change, R.id.et_pwd, PWD);
        type(change, R.id.et_new_pwd, "new12345");
        type(change, R.id.et_sure_new_pwd, "new12345");
        click(change, R.id.tv_update);
        await(change::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The change counts as done only if a fresh login with the new password succeeds.
        assertTrue(first(new LoginViewModel().login(phone, "new12345")).isSuccess());
    }

    @Test
    public void changeTheTradingAccountPassword() throws Exception {
        String phone = registered();
        first(new LoginViewModel().login(phone, PWD));
        Activity mt4 = follow(settings(), R.id.ll_change_mt4);
        TextView account = mt4.findViewById(R.id.tv_mt4);
        // The trading account number arrives after the screen opens, so the test waits for it
        // before checking the phone shown.
        await(() -> account.length() > 0);
        assertEquals(phone, ((TextView) mt4.findViewById(R.id.tv_phone)).getText().toString());

        click(mt4, R.id.tv_get_phone_code);
        // Waits until a code has been issued for this phone; it is typed in further down.
        await(() -> Accounts.lastCode(phone) != null);
        type(mt4, R.id.et_pwd, "abc123");
        type(mt4, R.id.et_pwd_again, "abc123");
        // Submitting before the code is typed is refused with the enter-code toast.
        click(mt4, R.id.tv_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(mt4, R.id.et_phone_code, Accounts.lastCode(phone));
        click(mt4, R.id.tv_login);
        await(mt4::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
    }
}
