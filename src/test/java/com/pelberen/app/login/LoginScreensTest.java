/*
 * Robolectric tests of the account screens (login, code login and sign-up, opening an account,
 * password reset, password change and the welcome screen) built on the AccountFlows helpers.
 * registered() makes an account with PWD through OpenPanViewModel and clears the token again, and
 * Accounts.lastCode supplies the code recorded for a phone. Each flow types into fields, clicks,
 * then uses await to poll the main looper until the screen finishes or a toast appears, and next()
 * names the activity started afterwards. Screens opened in a test are destroyed after it, and
 * StandInServer is started once for the class.
 */
package com.pelberen.app.login;

import static com.pelberen.app.login.AccountFlows.PWD;
import static com.pelberen.app.login.AccountFlows.await;
import static com.pelberen.app.login.AccountFlows.awaitToast;
import static com.pelberen.app.login.AccountFlows.click;
import static com.pelberen.app.login.AccountFlows.closeAll;
import static com.pelberen.app.login.AccountFlows.first;
import static com.pelberen.app.login.AccountFlows.newPhone;
import static com.pelberen.app.login.AccountFlows.open;
import static com.pelberen.app.login.AccountFlows.registered;
import static com.pelberen.app.login.AccountFlows.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.mine.activity.AccountSaftyActivity;
import com.pelberen.app.mine.dialog.AskIdentifyDialog;
import com.pelberen.util.PreferenceUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Accounts;
import standin.StandInServer;

/**
 * Logging in, code login and sign-up, opening an account and resetting a password, each from its
 * screen against the stand-in; then the checks the forms make before sending.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @After
    public void close() {
        // Destroying every opened screen keeps code countdowns from one test posting to the looper
        // during the next.
        closeAll();
    }

    private static String next(Activity activity) {
        // Reads the last intent the activity started; if none was started the call throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void logInWithPhoneAndPasswordAndAWrongPasswordIsRefused() throws Exception {
        String phone = registered();
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_phone, phone);
        // Appending "x" makes the password wrong; the screen must show the refusal toast and stay
        // open.
        type(login, R.id.et_pwd, PWD + "x");
        click(login, R.id.tv_login);
        awaitToast("手机号或密码错误");
        assertFalse(login.isFinishing());

        type(login, R.id.et_pwd, PWD);
        click(login, R.id.tv_login);
        // On success the screen finishes, the user and token are stored, and the security screen
        // is started next.
        await(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, TheApplication.user.getPhone());
        assertFalse(PreferenceUtil.getUserToken().isEmpty());
        assertEquals(AccountSaftyActivity.class.getName(), next(login));

        // Opening the login screen again logs the account out first.
        open(LoginActivity.class);
        // Polled because the token is cleared during the looper work that follows opening the
        // screen.
        await(() -> PreferenceUtil.getUserToken().isEmpty());
    }

    @Test
    public void oneKeyLoginIsNotOfferedAndTheCodeLoginIs() {
        LoginActivity login = open(LoginActivity.class);
        assertEquals(View.GONE, login.findViewById(R.id.tv_onekey_login).getVisibility());
        // The code login link leads to RegisterActivity, which also hides one-key login.
        click(login, R.id.tv_code_login);
        assertEquals(RegisterActivity.class.getName(), next(login));
        assertEquals(View.GONE, open(RegisterActivity.class).findViewById(R.id.tv_onekey_login).getVisibility());
    }

    @Test
    public void codeLoginSignsUpANewPhoneAndWelcomesIt() throws Exception {
        String phone = newPhone();
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.et_phone, phone);
        click(register, R.id.tv_get_phone_code);
        TextView send = register.findViewById(R.id.tv_get_phone_code);
        // After the request the button counts down; the text with 59 comes from its first tick,
        // and the button is disabled meanwhile.
        await(() -> send.getText().toString().equals("重新发送(59)"));
        assertFalse(send.isEnabled());

        type(register, R.id.et_phone_code, Accounts.lastCode(phone));
        click(register, R.id.tv_login);
        await(register::isFinishing);
        // A phone with no account gets the sign-up toast and RegisterSuccessActivity.
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RegisterSuccessActivity.class.getName(), next(register));

        // The deposit it offers asks the new, unverified user to verify first.
        RegisterSuccessActivity welcome = open(RegisterSuccessActivity.class);
        click(welcome, R.id.tv_identify);
        await(() -> ShadowDialog.getLatestDialog() instanceof AskIdentifyDialog);
    }

    @Test
    public void codeLoginOfAKnownPhoneGoesToTheSecuritySetUp() throws Exception {
        String phone = registered();
        RegisterActivity register = open(RegisterActivity.class);
        // The code is requested through RegisterViewModel instead of the button, so no countdown
        // starts; first() waits for the reply.
        first(new RegisterViewModel().getPhoneCode(phone));
        type(register, R.id.et_phone, phone);
        type(register, R.id.et_phone_code, Accounts.lastCode(phone));
        click(register, R.id.tv_login);
        await(register::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // A known phone logs in and goes to the security screen instead of the welcome screen.
        assertEquals(AccountSaftyActivity.class.getName(), next(register));
    }

    @Test
    public void openAnAccount() throws Exception {
        String phone = newPhone();
        OpenPanActivity openPan = open(OpenPanActivity.class);
        type(openPan, R.id.et_realname, "李四");
        type(openPan, R.id.et_phone, phone);
        click(openPan, R.id.tv_get_phone_code);
        // The code request completes asynchronously, so this waits until a code is recorded for
        // the phone.
        await(() -> Accounts.lastCode(phone) != null);
        type(openPan, R.id.et_phone_code, Accounts.lastCode(phone));
        type(openPan, R.id.et_pwd, PWD);
        click(openPan, R.id.tv_next);
        await(openPan::isFinishing);
        assertEquals("开户成功", ShadowToast.getTextOfLatestToast());
        assertEquals("李四", TheApplication.user.getRealName());
        assertEquals(AccountSaftyActivity.class.getName(), next(openPan));
        // Logging in through LoginViewModel with PWD confirms that the new account accepts the
        // password it was opened with.
        assertTrue(first(new LoginViewModel().login(phone, PWD)).isSuccess());
    }

    @Test
    public void resetAForgottenPassword() throws Exception {
        String phone = registered();
        ForgetPwdActivity forget = open(ForgetPwdActivity.class);
        type(forget, R.id.et_phone, phone);
        click(forget, R.id.tv_get_phone_code);
        await(() -> Accounts.lastCode(phone) != null);
        type(forget, R.id.et_phone_code, Accounts.lastCode(phone));
        type(forget, R.id.et_pwd, "new12345");
        click(forget, R.id.tv_update);
        await(forget::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // After the reset the old password must fail and the new one must succeed.
        assertFalse(first(new LoginViewModel().login(phone, PWD)).isSuccess());
        assertTrue(first(new LoginViewModel().login(phone, "new12345")).isSuccess());
    }

    /**
     * fieldsAndToasts holds pairs: each round clicks the button, expects the second entry as the
     * latest toast, then types "x" into the field named by the first entry (looked up by resource
     * name) so the next click trips the next check. A null field leaves the form unchanged.
     */
    private static void checks(Activity screen, int button, String... fieldsAndToasts) {
        for (int i = 0; i < fieldsAndToasts.length; i += 2) {
            click(screen, button);
            assertEquals(fieldsAndToasts[i + 1], ShadowToast.getTextOfLatestToast());
            if (fieldsAndToasts[i] != null) {
                type(screen, screen.getResources().getIdentifier(fieldsAndToasts[i], "id", screen.getPackageName()), "x");
            }
        }
    }

    @Test
    public void formsCheckTheirFieldsBeforeSending() {
        // Login: an empty form gives the first toast; once the phone holds "x", a click gives the
        // password toast.
        checks(open(LoginActivity.class), R.id.tv_login,
                "et_phone", "请输入账号", null, "请输入密码");
        RegisterActivity register = open(RegisterActivity.class);
        // With the phone set to "x", the code request fails the phone format check and shows the
        // second toast.
        checks(register, R.id.tv_get_phone_code, "et_phone", "请输入手机号", null, "请输入正确的手机号");
        // A well-formed number gets past the phone checks, so the login click reaches the code
        // check.
        type(register, R.id.et_phone, "13912345678");
        checks(register, R.id.tv_login, null, "请输入验证码");
        checks(open(OpenPanActivity.class), R.id.tv_next,
                "et_realname", "请输入真实姓名", "et_phone", "请输入手机号");
        checks(open(ForgetPwdActivity.class), R.id.tv_update,
                "et_phone", "请输入手机号", "et_phone_code", "请输入验证码", null, "请输入密码");
        ChangePwdActivity change = open(ChangePwdActivity.class);
        checks(change, R.id.tv_update, "et_pwd", "请输入原密码", "et_new_pwd", "请输入新密码",
                "et_sure_new_pwd", "请再次输入新密码");
        // The new password field already holds "x" from the previous round, so "y" in the confirm
        // field yields the mismatch toast.
        type(change, R.id.et_sure_new_pwd, "y");
        checks(change, R.id.tv_update, null, "两次输入的密码不一致");
    }
}
