package com.pelberen.app.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.pelberen.util.PreferenceUtil;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import standin.Accounts;

/**
 * Test helpers of the account screens: waiting on the main looper, typing, opening an account at
 * the stand-in.
 */
public class AccountFlows {

    public static final String PWD = "abc12345";

    private static final List<ActivityController<?>> screens = new ArrayList<>();

    public static <T extends Activity> T open(Class<T> cls) {
        return open(cls, null);
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Destroys the screens opened, which ends their code countdowns (call after each test). */
    public static void closeAll() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
    }

    /** Runs the main looper until done holds (10 s at most). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("waited in vain", true, done.getAsBoolean());
    }

    /** Waits for a toast with this text. */
    public static void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String newPhone() {
        return "139" + String.format("%08d", new Random().nextInt(100000000));
    }

    /** Opens an account with PWD for a new phone and logs out again; returns the phone. */
    public static String registered() throws InterruptedException {
        String phone = newPhone();
        OpenPanViewModel openPan = new OpenPanViewModel();
        first(openPan.getPhoneCode(phone));
        first(openPan.register("张三", phone, Accounts.lastCode(phone), PWD));
        PreferenceUtil.setUserToken("");
        return phone;
    }

    /** The first item of the stream, delivered on the main looper. */
    public static <T> T first(Flowable<T> flowable) throws InterruptedException {
        Object[] item = new Object[1];
        Disposable subscription = flowable.subscribe(t -> item[0] = t);
        await(() -> item[0] != null);
        subscription.dispose();
        @SuppressWarnings("unchecked") T t = (T) item[0];
        return t;
    }
}
