package com.pelberen.app.base;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelberen.app.login.OpenPanViewModel;
import com.pelberen.entity.Result;
import com.pelberen.entity.UserInfo;

import org.robolectric.shadows.ShadowToast;

import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import standin.Accounts;

/**
 * Test helpers of the web and push screens: waiting on the main looper and opening an account at
 * the stand-in.
 */
public class WebFlows {

    /** Runs the main looper until done holds (5 s at most). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("waited in vain", done.getAsBoolean());
    }

    public static void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens an account for a new phone, which logs it in; returns the user. */
    public static UserInfo logIn() throws InterruptedException {
        String phone = "137" + String.format("%08d", new Random().nextInt(100000000));
        OpenPanViewModel openPan = new OpenPanViewModel();
        AtomicReference<Object> code = new AtomicReference<>();
        openPan.getPhoneCode(phone).subscribe(code::set);
        await(() -> code.get() != null);
        AtomicReference<Result<UserInfo>> user = new AtomicReference<>();
        openPan.register("李四", phone, Accounts.lastCode(phone), "abc12345").subscribe(user::set);
        await(() -> user.get() != null);
        return user.get().getValue();
    }
}
