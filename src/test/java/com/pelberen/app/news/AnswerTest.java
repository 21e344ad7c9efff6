/*
 * Opens AnswerActivity for indicator 107 and checks its texts and charts once their data arrives.
 * Clicking the published toggle hides the bar chart, and switching to lines leaves one data set,
 * the expected values. Clicking the monthly chart's type label moves it to the previous calendar
 * year, which then holds twelve months.
 */
package com.pelberen.app.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.pelberen.app.R;
import com.pelberen.app.databinding.ActivityAnswerBinding;
import com.pelberen.app.news.activity.AnswerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import charting.charts.BarChart;
import charting.charts.CombinedChart;
import charting.charts.LineChart;
import standin.StandInServer;

/** Interpretation of an indicator: its texts, published/expected charts and the monthly chart. */
@RunWith(RobolectricTestRunner.class)
public class AnswerTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void showsTheIndicatorAndItsCharts() {
        // The screen reads the indicator from the id extra; 107 is the indicator whose texts the
        // assertions expect.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerActivity.class).putExtra("id", 107);
        AnswerActivity activity = Robolectric.buildActivity(AnswerActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        BarChart pub = activity.findViewById(R.id.mBarChart);
        CombinedChart monthly = activity.findViewById(R.id.combinedChart);
        // The published bars and the monthly chart fill separately, so the test waits for both
        // before reading any text.
        Screens.until(() -> pub.getData() != null && monthly.getData() != null);
        assertTrue(Screens.texts(root).contains("美国非农就业人数（万人）"));
        assertTrue(Screens.texts(root).contains("公布机构：美国劳工部劳工统计局"));
        // The latest 30 weekly releases of the year, one bar each.
        assertEquals(30, pub.getData().getXValCount());
        assertNotNull(monthly.getData().getLineData());

        // Published values off, then lines: only the expected values are drawn.
        activity.findViewById(R.id.ll_pub).performClick();
        // The published toggle hides the bar chart outright, with GONE rather than INVISIBLE.
        assertEquals(View.GONE, pub.getVisibility());
        activity.findViewById(R.id.iv_line).performClick();
        LineChart lines = activity.findViewById(R.id.mLineChart);
        assertEquals(View.VISIBLE, lines.getVisibility());
        assertEquals(1, lines.getData().getDataSets().size());
        assertEquals("预期值", lines.getData().getDataSets().get(0).getLabel());

        // The monthly chart steps back a year.
        activity.findViewById(R.id.tv_type).performClick();
        // The label must read the previous year followed by 年: in year N the expected text is N-1
        // plus 年, taken from the same clock.
        int last = Calendar.getInstance().get(Calendar.YEAR) - 1;
        assertTrue(Screens.texts(root).contains(last + "年"));
        // The monthly data reloads for that year, one x value per month.
        Screens.until(() -> monthly.getData().getXValCount() == 12);
    }
}
