/*
 * Draws the chart views for real, using native graphics on a fixed landscape 640×360 dp xhdpi
 * screen, so pixels and touch positions are repeatable. Each test puts a view on a bare Activity
 * through show(), which records it so the @After step can switch it off. The K-line test covers
 * MACD and KDJ, bar colours, the one-second reload, drag and long press. Other tests cover a retry
 * after a failed load, the filled minute line and a pushed quote, and the trade-screen chart
 * swapping its minutes chart for K-lines. save() writes each picture to target and returns it for
 * the pixel checks.
 */
package com.pelberen.chartcopy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import charting.charts.AJChart;
import charting.charts.KLineCombinedChart;
import charting.charts.MinutesChart;
import charting.data.BarData;
import charting.data.Entry;
import charting.model.KDJ;

import com.pelberen.app.R;
import com.pelberen.entity.QuotationInfo;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * The chart views against the stand-in: K-lines with indicators, the time-share line, a pushed
 * quote moving the minute line. Pictures go to target/*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class ChartViewsTest {

    /**
     * Starts StandInServer once, before any test in the class runs.
     */
    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /**
     * Per-test list of the views show() started; JUnit makes a new instance for each test, so it
     * starts empty every time.
     */
    private final List<BaseChartView> shown = new ArrayList<>();

    @After
    public void stopRefreshing() {
        for (BaseChartView view : shown) {
            view.setActive(false);
        }
    }

    private <T extends BaseChartView> T show(T view) {
        shown.add(view);
        ((Activity) view.getContext()).setContentView(view);
        view.setActive(true);
        view.start();
        view.initData();
        return view;
    }

    /**
     * Arguments the chart views read: symbol, period type as a string ("60" for hourly bars, "1"
     * for the minute line), format 2 and the full-screen flag.
     */
    private static Bundle bundle(String type) {
        Bundle b = new Bundle();
        b.putString("code", "XAUUSD");
        b.putString("type", type);
        b.putInt("format", 2);
        b.putBoolean("fullScreen", true);
        return b;
    }

    @Test
    public void kLinesWithIndicators() throws Exception {
        KLineView view = show(new KLineView(Robolectric.setupActivity(Activity.class), bundle("60")));
        KLineCombinedChart chart = view.findViewById(R.id.klineChart);
        // Waits for the lower chart's data; both charts are checked next.
        waitFor(() -> chart.getAffilateChart().getData() != null);
        // 200 hourly bars; the lower chart shows MACD (bars and DIF/DEA)
        assertEquals(200, chart.getKlineChart().getXValCount());
        BarData macd = chart.getAffilateChart().getBarData();
        assertEquals(200, macd.getDataSets().get(0).getEntryCount());
        Bitmap picture = save(view, "kline_macd.png");
        // candle bodies (and MACD bars) in the rise and fall colours
        assertTrue(count(picture, view.getResources().getColor(R.color.common_red)) > 500);
        assertTrue(count(picture, view.getResources().getColor(R.color.common_green)) > 500);

        // a second later the view reloads from its newest bar
        Object loaded = chart.getKlineChart().getData();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> chart.getKlineChart().getData() != loaded && chart.getAffilateChart().getData() != null);
        assertEquals(200, chart.getKlineChart().getXValCount());

        // dragging the K-lines right scrolls both charts back in time; a long press shows the
        // crosshair on both
        AJChart main = chart.getKlineChart();
        float end = main.getViewPortHandler().getTransX();
        // Down at x 300, then moves to 400 and 500: a 200 px drag to the right, which should grow
        // the main chart's translation by 200 (within 1 px) and give the lower chart the same
        // translation.
        touch(main, MotionEvent.ACTION_DOWN, 300);
        touch(main, MotionEvent.ACTION_MOVE, 400);
        touch(main, MotionEvent.ACTION_MOVE, 500);
        touch(main, MotionEvent.ACTION_UP, 500);
        assertEquals(end + 200, main.getViewPortHandler().getTransX(), 1);
        assertEquals(main.getViewPortHandler().getTransX(), chart.getAffilateChart().getViewPortHandler().getTransX(), 0.01);
        touch(main, MotionEvent.ACTION_DOWN, 300);
        // The press is held while the looper clock moves on one second with no movement, which
        // counts as a long press and should highlight values in both charts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(main, MotionEvent.ACTION_UP, 300);
        assertTrue(main.valuesToHighlight() && chart.getAffilateChart().valuesToHighlight());

        chart.performIndexClick("KDJ");
        shadowOf(Looper.getMainLooper()).idle();
        // Index 199 is the last of the 200 hourly bars; its entry is expected to carry a KDJ
        // object once KDJ is the lower indicator.
        Entry k = chart.getAffilateChart().getLineData().getDataSetByIndex(0).getYVals().get(199);
        assertTrue(k.getData() instanceof KDJ);
        // HqKlineDb is expected to store the KDJ choice as the bottom index, so the pick is saved
        // beyond the view.
        assertEquals(IndexModel.IX_KDJ, new HqKlineDb(view.getContext()).getBottomIndex());
    }

    @Test
    public void kLineRetryAfterARefreshEndsItsLoading() throws Exception {
        Bundle unknown = bundle("60");
        // A code the server doesn't know makes the first load end with the retry text in the empty
        // view.
        unknown.putString("code", "NOPE");
        KLineView view = show(new KLineView(Robolectric.setupActivity(Activity.class), unknown));
        waitFor(() -> "网络异常，点击重试".contentEquals(view.emptyView.getText()));

        view.refreshData();
        // A refresh followed by a tap on retry is expected to end once more in the retry text.
        view.emptyView.performClick();
        waitFor(() -> "网络异常，点击重试".contentEquals(view.emptyView.getText()));
    }

    @Test
    public void minuteLineFollowsAPushedQuote() throws Exception {
        MinutesView view = show(new MinutesView(Robolectric.setupActivity(Activity.class), bundle("1")));
        MinutesChart chart = view.findViewById(R.id.minutesChart);
        waitFor(() -> chart.getMinutesChart().getData() != null);
        List<Entry> points = chart.getMinutesChart().getData().getDataSetByIndex(0).getYVals();
        Entry last = points.get(points.size() - 1);
        Bitmap picture = save(view, "minutes.png");
        // the area below the line is filled up to the last point only
        float[] end = {last.getXIndex(), last.getVal()};
        chart.getMinutesChart().getTransformer(charting.components.YAxis.AxisDependency.LEFT).pointValuesToPixel(end);
        int bottom = (int) chart.getMinutesChart().getViewPortHandler().contentBottom() - 3;
        assertTrue(bluish(picture.getPixel((int) end[0] - 10, bottom)));
        assertFalse(bluish(picture.getPixel((int) end[0] + 10, bottom)));

        QuotationInfo tick = new QuotationInfo();
        tick.code = "XAUUSD";
        tick.last = String.valueOf(last.getVal() + 5);
        tick.quoteTime = String.valueOf(System.currentTimeMillis() / 1000);
        // QuotationInfo holds its prices and times as strings, with quoteTime in seconds; the last
        // point is checked right after the call, with no looper idling.
        view.updateLastData(tick);
        points = chart.getMinutesChart().getData().getDataSetByIndex(0).getYVals();
        assertEquals(last.getVal() + 5, points.get(points.size() - 1).getVal(), 0.001);
    }

    @Test
    public void tradeScreenChartSwitchesPeriods() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        KlineTopTabView top = new KlineTopTabView(activity, null);
        activity.setContentView(top);
        top.setData(activity, "EURUSD", "欧元美元", 5, true);
        MinutesChart minutes = top.findViewById(R.id.minutesChart);
        waitFor(() -> minutes.getMinutesChart().getData() != null);

        ((TabScrollButton) top.getChildAt(0)).perFormClick(2);
        KLineCombinedChart kline = top.findViewById(R.id.klineChart);
        waitFor(() -> kline.getKlineChart().getData() != null);
        // Tab 2 gives 288 bars, and the minutes chart is expected to be gone from the view tree,
        // not just hidden.
        assertEquals(288, kline.getKlineChart().getXValCount());
        assertTrue(top.findViewById(R.id.minutesChart) == null);
        // This view was not put on through show(), so it is switched off here rather than in the
        // @After step.
        top.setActive(false);
    }

    private static void touch(View v, int action, float x) {
        // The down time is 0 and y is always 200, so each gesture moves only along x; the event is
        // recycled once dispatched.
        MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 200, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private static boolean bluish(int pixel) {
        // True when the blue channel is more than 20 above the red one, e.g. a fill of red 100 and
        // blue 130 counts.
        return Color.blue(pixel) > Color.red(pixel) + 20;
    }

    private static int count(Bitmap b, int color) {
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        int n = 0;
        for (int p : pixels) {
            n += p == color ? 1 : 0;
        }
        return n;
    }

    /**
     * Unlike the wait in ChartActivityTest, idle() runs only tasks already due and doesn't move
     * the looper clock; the real sleeps give background loads time, for at most 10 s.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static Bitmap save(View view, String name) throws Exception {
        View root = view.getRootView();
        // Sized from the root view, so the picture covers the whole window; the white fill first
        // gives see-through areas a known colour.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);
        root.draw(c);
        // Writes into a target folder under the working directory; the stream fails if that folder
        // doesn't exist.
        try (FileOutputStream out = new FileOutputStream(new File("target", name))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return b;
    }
}
