package com.pelberen.chartcopy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import charting.charts.KLineCombinedChart;
import charting.charts.MinutesChart;
import charting.data.Entry;

import com.brilerix.adt.hq.model.nano.Quotation;
import com.pelberen.app.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * The full-screen chart against the stand-in: title from the quote, time-share tab, a pushed
 * quote, the daily K-line tab, closing with the tab index.
 */
@RunWith(RobolectricTestRunner.class)
public class ChartActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void fullScreenChartOfGold() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("name", "现货黄金(XAUUSD)");
        bundle.putString("code", "XAUUSD");
        bundle.putInt("format", 2);
        Activity detail = Robolectric.setupActivity(Activity.class);
        ChartActivity.startActivity(detail, bundle);
        Intent open = shadowOf(detail).getNextStartedActivity();
        ActivityController<ChartActivity> screen = Robolectric.buildActivity(ChartActivity.class, open).setup();
        ChartActivity activity = screen.get();
        TextView price = activity.findViewById(R.id.tvBigP);
        MinutesChart minutes = activity.findViewById(R.id.minutesChart);
        waitFor(() -> price.getText().length() > 0 && minutes.getMinutesChart().getData() != null);
        assertEquals("现货黄金", ((TextView) activity.findViewById(R.id.tvBigName)).getText().toString());

        Quotation.QuotationData tick = new Quotation.QuotationData();
        tick.code = "XAUUSD";
        tick.last = Float.parseFloat(price.getText().toString()) + 3;
        tick.lastclose = tick.open = tick.high = tick.low = tick.last - 10;
        tick.quoteTime = System.currentTimeMillis() / 1000;
        tick.status = 1;
        EventBus.getDefault().post(tick);
        assertEquals(tick.last, Float.parseFloat(price.getText().toString()), 0.01);
        List<? extends Entry> points = minutes.getMinutesChart().getData().getDataSetByIndex(0).getYVals();
        assertEquals(tick.last, points.get(points.size() - 1).getVal(), 0.001);

        ((TabScrollButton) activity.findViewById(R.id.segment_button)).perFormClick(7);
        KLineCombinedChart kline = activity.findViewById(R.id.klineChart);
        waitFor(() -> kline.getKlineChart().getData() != null);
        assertEquals(400, kline.getKlineChart().getXValCount());
        assertNotNull(activity.findViewById(R.id.indexView));

        activity.findViewById(R.id.ivBigDel).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(2, shadowOf(activity).getResultCode());
        assertEquals(7, shadowOf(activity).getResultIntent().getIntExtra("tabIndex", -1));
        assertFalse(activity.findViewById(R.id.lnTrade).isShown());
        screen.pause().stop().destroy();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
