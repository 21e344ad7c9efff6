package com.pelberen.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.pelberen.app.login.RegisterViewModel;
import com.pelberen.app.mine.fragment.FillEmailViewModel;
import com.pelberen.app.mine.fragment.UploadIdCardViewModel;
import com.pelberen.entity.Result;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import io.reactivex.Flowable;
import standin.Accounts;

/**
 * The phone's part in the profile tests: a signed-in user, pictures the camera or gallery would
 * give, waiting for answers, and choosing in a picker.
 */
public final class Phone {

    /** A 1x1 PNG. */
    public static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";
    /** A valid resident ID number. */
    public static final String ID = "11010519491231002X";

    private Phone() {
    }

    /** Signs a new user in by SMS code; returns the phone. */
    public static String login() {
        forgetFileProviderRoots();
        String phone = "137" + String.format("%08d", new Random().nextInt(100000000));
        RegisterViewModel vm = new RegisterViewModel();
        first(vm.getPhoneCode(phone));
        Result<?> login = first(vm.loginByPhone(phone, Accounts.lastCode(phone)));
        assertTrue(login.getMessage(), login.isSuccess());
        return phone;
    }

    /**
     * FileProvider keeps the roots it read (this test's temporary directories) in a static cache
     * that outlives the test; the next test's files would lie outside them.
     */
    private static void forgetFileProviderRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Makes the signed-in user verified through the identity check's own calls. */
    public static void verify() {
        UploadIdCardViewModel uploads = new UploadIdCardViewModel();
        String hand = first(uploads.uploadIdCardWithMan(png("hand"))).getValue().getId();
        String front = first(uploads.uploadIdCardFront(png("front"))).getValue().getId();
        String back = first(uploads.uploadIdCardBehind(png("back"))).getValue().getId();
        Result<?> r = first(new FillEmailViewModel().identify("张三", ID, front, back, "a@qq.com", hand));
        assertTrue(r.getMessage(), r.isSuccess());
    }

    /** A PNG file as the camera or gallery would leave it. */
    public static File png(String name) {
        return write(new File(System.getProperty("java.io.tmpdir"), name + System.nanoTime() + ".png"));
    }

    public static File write(File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode(PNG, Base64.DEFAULT));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** A picture of these lines of text, black on white, in the Android fonts Robolectric carries. */
    public static File draw(File file, String... lines) {
        try {
            Font latin = Font.createFont(Font.TRUETYPE_FONT, Phone.class.getResourceAsStream("/fonts/Roboto-Regular.ttf"));
            Font chinese = Font.createFont(Font.TRUETYPE_FONT, Phone.class.getResourceAsStream("/fonts/DroidSansFallback.ttf"));
            BufferedImage picture = new BufferedImage(900, 100 + 80 * lines.length, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = picture.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, picture.getWidth(), picture.getHeight());
            g.setColor(Color.BLACK);
            for (int i = 0; i < lines.length; i++) {
                int x = 40;
                for (char c : lines[i].toCharArray()) {
                    g.setFont((latin.canDisplay(c) ? latin : chinese).deriveFont(48f));
                    g.drawString(String.valueOf(c), x, 100 + 80 * i);
                    x += g.getFontMetrics().charWidth(c);
                }
            }
            ImageIO.write(picture, "png", file);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** Runs the main looper until the condition holds (or 10 s pass). */
    public static void until(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until this toast shows; fails when it does not come. */
    public static void toast(String text) {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** The first item of the stream, running the main looper until it arrives. */
    public static <T> T first(Flowable<T> flowable) {
        List<T> items = new CopyOnWriteArrayList<>();
        flowable.subscribe(items::add, e -> { });
        until(() -> !items.isEmpty());
        return items.isEmpty() ? null : items.get(0);
    }

    /** Answers the activity's next request for a result (which must have this code) with RESULT_OK. */
    public static Intent answer(Activity activity, int requestCode, Intent data) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode & 0xffff);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
        return request.intent;
    }

    /** Sets the wheels of the picker that is showing and confirms. */
    public static void pick(int... positions) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        List<View> found = new CopyOnWriteArrayList<>();
        collect(root, found);
        int wheel = 0;
        for (View v : found) {
            if (v instanceof NumberPicker && wheel < positions.length) {
                ((NumberPicker) v).setValue(positions[wheel++]);
            }
        }
        for (View v : found) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
