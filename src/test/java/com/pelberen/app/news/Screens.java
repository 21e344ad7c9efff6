package com.pelberen.app.news;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.home.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the news tests share: a host for a screen, waiting for answers, reading a screen. */
final class Screens {

    private Screens() {
    }

    /** Shows fragment in the home host's container, as its tab would. */
    static MainActivity host(Fragment fragment) {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commitNow();
        idle();
        return activity;
    }

    /**
     * Runs the main looper for one frame (layout passes wait for the next frame), a task at a time
     * with the clock moving on, so that animations which post themselves again (the pull-to-refresh
     * header) come to their end.
     */
    static void idle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        ShadowSystemClock.advanceBy(Duration.ofMillis(16));
        for (int i = 0; i < 1000 && !looper.isIdle(); i++) {
            looper.runOneTask();
            ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        }
    }

    /** Runs the main looper for a second, for answers still on their way. */
    static void settle() {
        long end = System.currentTimeMillis() + 1000;
        until(() -> System.currentTimeMillis() > end);
    }

    /** Runs the main looper until done holds (answers come from the stand-in on I/O threads). */
    static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Texts of the shown text views under view, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Taps the shown view under root whose text is text (its clickable parent when it is not). */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no " + text + " in " + texts(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Items of a list (headers and the load-more footer not counted). */
    static int rows(View root, int rvId) {
        RecyclerView rv = root.findViewById(rvId);
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }
}
