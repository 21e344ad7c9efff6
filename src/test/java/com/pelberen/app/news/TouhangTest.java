/*
 * Drives TouhangFragment under Robolectric against the server that StandInServer.start brings up
 * once for the class, using Screens to host it, run the main looper and read what it shows. The
 * first test reads today's positions, switches to statistics and history, then turns on the
 * automatic refresh and steps the shadow clock through its 30-second countdown. The second test
 * checks that statistics still load after the host activity is recreated and the fragment manager
 * restores the fragment.
 */
package com.pelberen.app.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.news.fragment.TouhangFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

import standin.StandInServer;

/** Investment-bank views: today's positions, statistics, history, and the automatic refresh. */
@RunWith(RobolectricTestRunner.class)
public class TouhangTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void positionsStatisticsAndHistory() {
        TouhangFragment fragment = new TouhangFragment();
        // host commits the fragment with commitNow and idles one frame, so getView already returns
        // the laid-out view.
        Screens.host(fragment);
        View root = fragment.getView();
        // Every bank holds one position today.
        Screens.until(() -> Screens.texts(root).contains("持仓中"));
        List<String> now = Screens.texts(root);
        assertTrue(now.toString(), now.stream().anyMatch(t -> t.startsWith("高盛 ")));
        // rows counts the adapter's data, so headers and the load-more footer do not change the
        // expected 6.
        assertEquals(6, Screens.rows(root, R.id.rv));

        root.findViewById(R.id.tv_statistics).performClick();
        // until idles and sleeps between checks, for up to 30 s, because the statistics answer
        // arrives after the tap returns.
        Screens.until(() -> Screens.texts(root).stream().anyMatch(t -> t.contains("交易") && t.contains("胜")));
        root.findViewById(R.id.tv_history).performClick();
        Screens.until(() -> Screens.texts(root).stream().anyMatch(t -> t.startsWith("开仓") && t.contains("平仓")));
        // Only the list container is captured, so the refresh counter's changing text stays out of
        // the final comparison.
        List<String> history = Screens.texts(root.findViewById(R.id.fl_container));
        Screens.settle(); // prices move on

        // Automatic refresh counts down from 30 seconds and starts again after reloading.
        TextView counter = root.findViewById(R.id.tv_counter);
        root.findViewById(R.id.iv_refresh_check).performClick();
        assertEquals("30秒后刷新", counter.getText().toString());
        // Each of the 29 one-second clock steps is followed by an idle pass so the posted
        // countdown tick runs: 30 - 29 leaves 1 second.
        for (int i = 0; i < 29; i++) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            Screens.idle();
        }
        assertEquals("1秒后刷新", counter.getText().toString());
        // The thirtieth second reloads and restarts the counter at 30 instead of showing 0.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Screens.idle();
        assertEquals("30秒后刷新", counter.getText().toString());
        // the reloaded trades keep their prices
        Screens.settle();
        assertEquals(history, Screens.texts(root.findViewById(R.id.fl_container)));
        // A second tap on the same control turns the refresh off again.
        root.findViewById(R.id.iv_refresh_check).performClick();
        assertEquals("自动刷新", counter.getText().toString());
    }

    @Test
    public void theStatisticsOpenAfterTheScreenIsRecreatedOnTheFirstTab() {
        // A bare FragmentActivity with the fragment added under a tag, so it can be found again
        // after recreate.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new TouhangFragment(), "touhang").commitNow();
        Screens.idle();
        host.recreate();
        Screens.idle();
        // recreate replaces the activity, so the restored fragment and its view must be fetched
        // anew through the tag.
        View root = host.get().getSupportFragmentManager().findFragmentByTag("touhang").getView();
        root.findViewById(R.id.tv_statistics).performClick();
        Screens.until(() -> Screens.texts(root).stream().anyMatch(t -> t.contains("交易") && t.contains("胜")));
    }
}
