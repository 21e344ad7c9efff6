/*
 * Exercises the gesture-lock screens by sending synthetic touches to GestureLockView. draw maps
 * each digit 0–8 to the centre of a cell in a 3×3 grid and sends DOWN, then MOVEs, then a final
 * UP. Before opening a screen, tests set preferences such as the stored pattern directly through
 * PreferenceUtil. They then check the tip text, the preferences, the finishing state and the next
 * started activity. closeAll runs after each test.
 */
package com.pelberen.app.mine.activity;

import static com.pelberen.app.login.AccountFlows.closeAll;
import static com.pelberen.app.login.AccountFlows.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.MotionEvent;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.view.gesture.GestureLockView;
import com.pelberen.util.PreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Setting, changing, options and use of the unlock gesture (drawn on the pattern view), and the
 * fingerprint unlock on a phone without the hardware.
 */
@RunWith(RobolectricTestRunner.class)
public class UnlockTest {

    @After
    public void close() {
        // Closes the screens opened through open, so later tests start clean.
        closeAll();
    }

    /** Draws the pattern through the nodes given as a string of their numbers (0–8). */
    static void draw(Activity activity, String nodes) {
        GestureLockView glv = activity.findViewById(R.id.glv);
        // Idling first lets the view be laid out, so its width and height are real before any cell
        // position is computed.
        shadowOf(Looper.getMainLooper()).idle();
        // The grid is a centred square whose side is min(width, height). For example, a 900×1200
        // view gives cell 300, left 0 and top 150.
        float cell = Math.min(glv.getWidth(), glv.getHeight()) / 3f;
        float left = (glv.getWidth() - cell * 3) / 2;
        float top = (glv.getHeight() - cell * 3) / 2;
        long t = SystemClock.uptimeMillis();
        // An empty string sends no events at all.
        for (int i = 0; i < nodes.length(); i++) {
            int n = nodes.charAt(i) - '0';
            // Node n sits in column n % 3 and row n / 3; in the example above, node 5 lands at
            // (750, 600).
            float x = left + cell * (n % 3 + 0.5f);
            float y = top + cell * (n / 3 + 0.5f);
            // Every event shares one timestamp; the first node opens the gesture with DOWN and
            // each later node extends it with MOVE.
            glv.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            // UP is sent at the last node's point, so a one-node string sends DOWN and then UP.
            if (i == nodes.length() - 1) {
                glv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    static String tip(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_tip)).getText().toString();
    }

    @Test
    public void setGestureDrawnTwiceIsStoredAndTurnsGestureLoginOn() {
        GestureSetActivity activity = open(GestureSetActivity.class);
        // Three nodes are refused as too few; four nodes bring the ask to draw again; a matching
        // second drawing stores the digits and turns gesture login on.
        draw(activity, "012");
        assertEquals("至少连接4个点，请重新绘制", tip(activity));
        draw(activity, "0125");
        assertEquals("请再次绘制手势密码", tip(activity));
        draw(activity, "0125");
        assertTrue(activity.isFinishing());
        assertEquals("0125", PreferenceUtil.getGesturePwd());
        assertTrue(PreferenceUtil.isGestureLogin());
    }

    @Test
    public void aSecondDrawingThatDiffersStartsOver() {
        GestureSetActivity activity = open(GestureSetActivity.class);
        draw(activity, "0125");
        // A differing second drawing starts over, so the 0148 drawn next counts as a new first
        // drawing.
        draw(activity, "0148");
        assertEquals("与第一次绘制不一致，请重新绘制", tip(activity));
        draw(activity, "0148");
        assertEquals("请再次绘制手势密码", tip(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void changeGestureChecksTheOldPatternFirst() {
        PreferenceUtil.setGesturePwd("0125");
        GestureChangeActivity activity = open(GestureChangeActivity.class);
        // A wrong old pattern is refused before any new one is taken.
        draw(activity, "3456");
        assertEquals("原手势密码错误，请重新绘制", tip(activity));
        draw(activity, "0125");
        assertEquals("请绘制新手势密码", tip(activity));
        // The new pattern, drawn twice, replaces the stored one and closes the screen.
        draw(activity, "3456");
        draw(activity, "3456");
        assertEquals("3456", PreferenceUtil.getGesturePwd());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gestureOptionsToggleTheirPreferencesAndOpenChange() {
        GestureOptionActivity activity = open(GestureOptionActivity.class);
        // This switch turns gesture login on and shows itself as selected.
        activity.findViewById(R.id.iv_open_fingerprint).performClick();
        assertTrue(PreferenceUtil.isGestureLogin());
        assertTrue(activity.findViewById(R.id.iv_open_fingerprint).isSelected());
        activity.findViewById(R.id.iv_show_path).performClick();
        assertFalse(PreferenceUtil.isShowGesturePath());
        activity.findViewById(R.id.ll_change_gesture).performClick();
        assertEquals(GestureChangeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gestureUnlockOpensOnTheStoredPatternAndFiveWrongOnesSendToLogin() {
        PreferenceUtil.setGesturePwd("0125");
        GestureLoginActivity activity = open(GestureLoginActivity.class);
        draw(activity, "0125");
        assertEquals("解锁成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        activity = open(GestureLoginActivity.class);
        // Back does not close the lock screen, as the finishing check after the loop confirms.
        activity.onBackPressed();
        // Each wrong drawing counts the remaining tries down through 4, 3, 2 and 1; the fifth one
        // finishes the screen and starts LoginActivity.
        for (int i = 4; i > 0; i--) {
            draw(activity, "3456");
            assertEquals("手势密码错误，还可尝试" + i + "次", tip(activity));
        }
        assertFalse(activity.isFinishing());
        draw(activity, "3456");
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A forgotten gesture is set anew over the lock screen, which then opens on the new one.
        ActivityController<GestureLoginActivity> lock = Robolectric.buildActivity(GestureLoginActivity.class).setup();
        lock.get().findViewById(R.id.tv_forget_gesture).performClick();
        assertEquals(GestureSetActivity.class.getName(),
                shadowOf(lock.get()).getNextStartedActivity().getComponent().getClassName());
        // The lock screen is stopped while the set screen is in front, as happens when another
        // screen covers it.
        lock.pause().stop();
        GestureSetActivity set = open(GestureSetActivity.class);
        draw(set, "3456");
        draw(set, "3456");
        // On restart, the lock screen accepts the pattern the set screen has just stored.
        lock.restart().resume();
        draw(lock.get(), "3456");
        assertTrue(lock.get().isFinishing());
        // Ends the lifecycle of the lock screen that was built here with its own controller.
        lock.pause().stop().destroy();
    }

    @Test
    public void goingByTheFingerprintScreenKeepsTheWrongGesturesCounted() {
        PreferenceUtil.setGesturePwd("0125");
        PreferenceUtil.setGestureLogin(true);
        PreferenceUtil.setFingerLogin(true);
        GestureLoginActivity activity = open(GestureLoginActivity.class);
        // Four wrong drawings leave one try.
        for (int i = 0; i < 4; i++) {
            draw(activity, "3456");
        }
        // The trip to the fingerprint screen and back opens a new GestureLoginActivity, yet one
        // more wrong drawing finishes it, so the wrong-try count survives the round trip.
        activity.findViewById(R.id.tv_finger_login).performClick();
        FingerLoginActivity finger = open(FingerLoginActivity.class, shadowOf(activity).getNextStartedActivity());
        finger.findViewById(R.id.tv_gesture_login).performClick();
        activity = open(GestureLoginActivity.class, shadowOf(finger).getNextStartedActivity());
        draw(activity, "3456");
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fingerprintUnlockWithoutHardwareFallsBackToLogin() {
        PreferenceUtil.setGestureLogin(true);
        FingerLoginActivity activity = open(FingerLoginActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_gesture_login).getVisibility());
        // Back does not close the fingerprint screen at once; after 300 ms of main-looper time it
        // finishes and starts LoginActivity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
