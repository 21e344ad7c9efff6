/*
 * Runs the login, account-opening and user-detail view models under Robolectric against
 * StandInServer, which is started once for the class and found through the app.server system
 * property. Each test opens an account for a fresh random phone with register() and reads every
 * stream through first(), which pumps the main looper until a result arrives. One test points
 * app.server at a dead port and then at a bad server, restoring it afterwards. Another reopens the
 * database file to read the stored user back.
 */
package com.pelberen.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.persistence.room.Room;
import android.os.Looper;

import com.pelberen.app.TheApplication;
import com.pelberen.app.login.LoginViewModel;
import com.pelberen.app.login.OpenPanViewModel;
import com.pelberen.app.mine.activity.UserInfoViewModel;
import com.pelberen.app.mine.activity.UserinfoActivity;
import com.pelberen.app.mine.dialog.ServerErrorDialog;
import com.pelberen.app.mine.fragment.MineViewModel;
import com.pelberen.dagger.DatabaseModule;
import com.pelberen.datasource.dao.AppDatabase;
import com.pelberen.entity.Result;
import com.pelberen.entity.UserInfo;
import com.pelberen.util.PreferenceUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import standin.Accounts;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AccountRepositoryTest {

    private static final String PWD = "abc12345";

    @BeforeClass
    public static void server() throws Exception {
        // The server lives for the whole class, so accounts from earlier tests remain; the random
        // phones make a clash between tests unlikely.
        StandInServer.start();
    }

    @Test
    public void registerThenLogInAndReadTheUserDetail() throws Exception {
        String phone = register();
        Result<UserInfo> login = first(new LoginViewModel().login(phone, PWD));
        assertTrue(login.getMessage(), login.isSuccess());
        assertEquals(login.getValue().getUserToken(), PreferenceUtil.getUserToken());

        Result<UserInfo> detail = first(new MineViewModel().getUserInfo());
        assertTrue(detail.getMessage(), detail.isSuccess());
        assertEquals(phone, detail.getValue().getPhone());
        assertEquals("张三", detail.getValue().getRealName());
        assertFalse(detail.getValue().getTranAccount().isEmpty());

        assertTrue(first(new MineViewModel().logout()).isSuccess());
        // The same detail request that succeeded before logout now fails, so logout ends the
        // session that request relied on.
        assertFalse(first(new MineViewModel().getUserInfo()).isSuccess());
    }

    @Test
    public void aWrongPasswordFails() throws Exception {
        String phone = register();
        Result<UserInfo> login = first(new LoginViewModel().login(phone, PWD + "x"));
        assertFalse(login.isSuccess());
        assertEquals("手机号或密码错误", login.getMessage());
    }

    @Test
    public void anUnreachableServerOrABadAnswerFails() throws Exception {
        String server = System.getProperty("app.server");
        // Binding port 0 gets a free port, and closing the socket at the end of the block leaves
        // that port with no listener, so the login below meets a refused connection.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("app.server", "http://127.0.0.1:" + socket.getLocalPort());
        }
        HttpServer bad = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        try {
            Result<UserInfo> login = first(new LoginViewModel().login("13900000000", PWD));
            assertFalse(login.isSuccess());
            assertEquals("网络错误", login.getMessage());

            // A boolean where the envelope has an int: the notice opens over the screen that asked.
            bad.createContext("/", ex -> {
                ex.sendResponseHeaders(200, 0);
                ex.getResponseBody().write("{\"success\": true}".getBytes());
                ex.close();
            });
            bad.start();
            System.setProperty("app.server", "http://127.0.0.1:" + bad.getAddress().getPort());
            // The activity is created before the request so the dialog asserted below has a screen
            // to show over.
            Robolectric.buildActivity(UserinfoActivity.class).setup();
            assertFalse(first(new UserInfoViewModel().userinfoFlowable).isSuccess());
            assertTrue(ShadowDialog.getLatestDialog() instanceof ServerErrorDialog);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            bad.stop(0);
            System.setProperty("app.server", server);
        }
    }

    @Test
    public void theLoggedInUserSurvivesAReopenOfTheDatabase() throws Exception {
        String phone = register();
        String token = first(new LoginViewModel().login(phone, PWD)).getValue().getUserToken();
        // The view model stores the user without waiting for the write.
        UserInfo stored = null;
        // Polls for up to 20 seconds until the local user carries this login's token, since a row
        // with another token, or none, may be read before the write lands.
        long deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < deadline && (stored == null || !token.equals(stored.getUserToken()))) {
            stored = first(new MineViewModel().getUserInfoLocal());
        }
        assertEquals(phone, stored.getPhone());

        // Closing the shared instance and building a second Room database on the same file name
        // means the read below comes from the file, not from the first instance.
        DatabaseModule.appDatabase().close();
        AppDatabase reopened = Room.databaseBuilder(TheApplication.instance, AppDatabase.class,
                DatabaseModule.DATABASE_NAME).build();
        // Room will not query on the main thread, so the read runs on the io scheduler and the
        // test blocks for it.
        UserInfo read = Flowable.fromCallable(() -> reopened.userDao().findUserInfo())
                .subscribeOn(Schedulers.io()).blockingFirst();
        assertEquals(token, read.getUserToken());
        reopened.close();
    }

    /** Opens an account for a new phone with the SMS code the stand-in sent; returns the phone. */
    private static String register() throws Exception {
        // nextInt(100000000) gives 0 to 99,999,999 and %08d pads it to 8 digits, so 4217 becomes
        // 13900004217 and every phone has 11 digits.
        String phone = "139" + String.format("%08d", new Random().nextInt(100000000));
        OpenPanViewModel openPan = new OpenPanViewModel();
        assertEquals(1L, (long) first(openPan.getPhoneCode(phone)));
        String code = Accounts.lastCode(phone);
        assertNotNull(code);
        Result<UserInfo> result = first(openPan.register("张三", phone, code, PWD));
        assertTrue(result.getMessage(), result.isSuccess());
        return phone;
    }

    /** Runs the main looper until the first item arrives on it; null when the stream ends empty. */
    private static <T> T first(Flowable<T> flowable) throws InterruptedException {
        // Thread-safe holders, since the subscriber may run on another thread while this one
        // polls.
        List<T> items = new CopyOnWriteArrayList<>();
        AtomicBoolean done = new AtomicBoolean();
        // An error ends the wait just like completion, so a failing stream also gives null.
        Disposable subscription = flowable.subscribe(items::add, e -> done.set(true), () -> done.set(true));
        // At most 1000 rounds of idling the main looper, which runs results posted to it, then
        // sleeping 10 ms: roughly ten seconds before giving up with null.
        for (int i = 0; i < 1000 && items.isEmpty() && !done.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        subscription.dispose();
        return items.isEmpty() ? null : items.get(0);
    }
}
