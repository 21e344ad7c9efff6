package com.pelberen.app.quotation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * What the quote screens' tests share: a host activity for a fragment, waiting for the stand-in's
 * answers on the main looper, and the texts a view shows.
 */
final class QuoteScreens {

    private QuoteScreens() {
    }

    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** Starts a screen; {@link #closeAll()} destroys it, ending its polls and event subscriptions. */
    static <A extends Activity> ActivityController<A> start(Class<A> type, Intent intent) {
        ActivityController<A> screen = Robolectric.buildActivity(type, intent).setup();
        started.add(screen);
        return screen;
    }

    static void closeAll() {
        for (ActivityController<?> screen : started) {
            screen.pause().stop().destroy();
        }
        started.clear();
    }

    static ActivityController<FragmentActivity> host(Fragment fragment) {
        ActivityController<FragmentActivity> host = start(FragmentActivity.class, null);
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** Runs the main looper (frames included) until the condition holds, at most 15 s. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The first item of a repository's answer (delivered on the main looper). */
    static <T> T first(Flowable<T> flowable) {
        List<T> items = new CopyOnWriteArrayList<>();
        Disposable subscription = flowable.subscribe(items::add);
        waitFor(() -> !items.isEmpty());
        subscription.dispose();
        return items.get(0);
    }

    /** The texts of the shown TextViews under view, each followed by "|". */
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(texts(group.getChildAt(i)));
            }
        }
        return out.toString();
    }
}
