/*
 * Drives the full-screen chart the way a user reaches it: the home screen loads symbol data into
 * QuotationManager, the XAUUSD quote screen opens, the one-hour period is picked and the
 * full-screen icon tapped, and ChartActivity is built from the intent that tap started. The test
 * then checks the carried-over tab, the time-share chart, a quote posted on the default EventBus,
 * the daily K-line tab and its lower indicator, and the result sent back on close. It ends by
 * rebuilding the quote screen to check that the one-hour pick outlives the activity instance.
 */
package com.pelberen.chartcopy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import charting.charts.KLineCombinedChart;
import charting.charts.MinutesChart;
import charting.data.Entry;

import com.brilerix.adt.hq.model.nano.Quotation;
import com.pelberen.app.R;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.quotation.activity.QuotationDetailActivity;
import com.pelberen.manager.QuotationManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * The full-screen chart against the stand-in, opened from the quote screen on its period: title
 * from the quote, time-share tab, a pushed quote, the daily K-line tab and its lower indicator,
 * closing with the tab index.
 */
@RunWith(RobolectricTestRunner.class)
public class ChartActivityTest {

    /**
     * Starts StandInServer once, before any test in the class runs.
     */
    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void fullScreenChartOfGold() throws Exception {
        // the home tab loads the symbols' specifications, then the quote screen opens as a tile does
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The quote screen is opened only once QuotationManager can find the category for XAUUSD,
        // which the home screen fills in from its own load.
        waitFor(() -> QuotationManager.getCategoryByCode("XAUUSD") != null);
        Intent quote = new Intent(main.get(), QuotationDetailActivity.class).putExtra("code", "XAUUSD");
        ActivityController<QuotationDetailActivity> detailScreen = Robolectric.buildActivity(QuotationDetailActivity.class, quote).setup();
        QuotationDetailActivity detail = detailScreen.get();
        // Waits until the quote screen shows a price, so its quote has arrived before the period
        // pick and the full-screen tap.
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_price)).getText().length() > 0);
        detail.findViewById(R.id.rbOneHour).performClick();
        detail.findViewById(R.id.iv_full_screen).performClick();
        // The intent the full-screen tap asked to start is built here by hand, so whatever extras
        // it carries (such as the picked period) reach ChartActivity.
        Intent open = shadowOf(detail).getNextStartedActivity();
        ActivityController<ChartActivity> screen = Robolectric.buildActivity(ChartActivity.class, open).setup();
        ChartActivity activity = screen.get();
        TabScrollButton tabs = activity.findViewById(R.id.segment_button);
        assertEquals("1H", picked(tabs));
        // Tab 0 is the time-share tab, which is expected to show the minutes chart with the big
        // price.
        tabs.perFormClick(0);
        TextView price = activity.findViewById(R.id.tvBigP);
        MinutesChart minutes = activity.findViewById(R.id.minutesChart);
        waitFor(() -> price.getText().length() > 0 && minutes.getMinutesChart().getData() != null);
        assertEquals("现货黄金", ((TextView) activity.findViewById(R.id.tvBigName)).getText().toString());

        Quotation.QuotationData tick = new Quotation.QuotationData();
        tick.code = "XAUUSD";
        // The tick is 3 above the shown price and its other prices 10 below it, so the asserts can
        // tell the pushed value from the loaded one.
        tick.last = Float.parseFloat(price.getText().toString()) + 3;
        tick.lastclose = tick.open = tick.high = tick.low = tick.last - 10;
        tick.quoteTime = System.currentTimeMillis() / 1000;
        tick.status = 1;
        EventBus.getDefault().post(tick);
        // No looper idling comes between the post and this assert, so the price text and the last
        // minute point are expected to change on the posting thread.
        assertEquals(tick.last, Float.parseFloat(price.getText().toString()), 0.01);
        List<? extends Entry> points = minutes.getMinutesChart().getData().getDataSetByIndex(0).getYVals();
        assertEquals(tick.last, points.get(points.size() - 1).getVal(), 0.001);

        // Tab 7 is the daily K-line tab; its index is also the one expected back as tabIndex when
        // the screen closes.
        tabs.perFormClick(7);
        KLineCombinedChart kline = activity.findViewById(R.id.klineChart);
        waitFor(() -> kline.getKlineChart().getData() != null);
        assertEquals(400, kline.getKlineChart().getXValCount());
        // RSI picked in the indicator list names the lower chart; a tap on the name steps on to ADX
        ((ViewGroup) activity.findViewById(R.id.rgIndexType)).getChildAt(2).performClick();
        // Reached by child index: the second child of the K-line chart is the lower chart's
        // container, and its second child is the label naming the lower indicator.
        TextView lower = (TextView) ((ViewGroup) kline.getChildAt(1)).getChildAt(1);
        assertEquals("RSI", lower.getText().toString());
        lower.performClick();
        assertEquals("ADX", lower.getText().toString());

        activity.findViewById(R.id.ivBigDel).performClick();
        assertTrue(activity.isFinishing());
        // Closing reports result code 2 with the last tab picked (7, the daily tab), not the 1H
        // tab that the screen was opened on.
        assertEquals(2, shadowOf(activity).getResultCode());
        assertEquals(7, shadowOf(activity).getResultIntent().getIntExtra("tabIndex", -1));
        assertFalse(activity.findViewById(R.id.lnTrade).isShown());
        screen.pause().stop().destroy();
        // the quote screen keeps its own pick
        detailScreen.pause().stop().destroy();
        // Rebuilt from the same intent after the first instance is destroyed, so a selected
        // one-hour button shows the pick is kept outside the activity.
        detailScreen = Robolectric.buildActivity(QuotationDetailActivity.class, quote).setup();
        QuotationDetailActivity again = detailScreen.get();
        waitFor(() -> again.findViewById(R.id.rbOneHour).isSelected());
        detailScreen.pause().stop().destroy();
        main.pause().stop().destroy();
    }

    /**
     * Each tab in the first child row of TabScrollButton is a group whose first child is its
     * title; returns the text of the selected title, or null when none is selected.
     */
    private static String picked(TabScrollButton tabs) {
        ViewGroup row = (ViewGroup) tabs.getChildAt(0);
        for (int i = 0; i < row.getChildCount(); i++) {
            TextView title = (TextView) ((ViewGroup) row.getChildAt(i)).getChildAt(0);
            if (title.isSelected()) {
                return title.getText().toString();
            }
        }
        return null;
    }

    /**
     * Moves the main looper's clock on by 50 ms and sleeps 20 ms of real time per round, so both
     * posted tasks and background threads progress; after 30 s the final assert fails the test
     * instead of letting it go on.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
