package charting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import charting.charts.KLineCombinedChart;
import charting.charts.MinutesChart;
import charting.data.KLineData;
import charting.data.MinutesData;
import charting.formatter.DateFormatter;

import com.pelberen.app.R;
import com.pelberen.chartcopy.HqUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The charts drawn into bitmaps (saved as target/*.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartPictureTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void candlesWithMovingAverages() throws Exception {
        KLineCombinedChart chart = new KLineCombinedChart(ctx, null);
        chart.setXAxisValueFormat(new DateFormatter("60"));
        ArrayList<KLineData> bars = new ArrayList<>();
        SparseArray<String> labels = new SparseArray<>();
        float price = 2000;
        for (int i = 0; i < 200; i++) {
            KLineData d = new KLineData();
            d.open = price;
            price += (float) Math.sin(i * 0.7) * 5;
            d.close = price;
            d.high = Math.max(d.open, d.close) + 2;
            d.low = Math.min(d.open, d.close) - 2;
            d.date = 1700000000000L + i * 3600000L;
            labels.put(i, "" + d.date);
            bars.add(d);
        }
        HqUtils.getmovingAverage(bars, 0, 0, 5);
        chart.setShowXLabels(labels);
        chart.setData(bars);
        chart.setInitScale(Arrays.asList(new String[200]));
        chart.moveToLast();
        Bitmap b = draw(chart, "candles.png");
        // rising and falling bodies in their colours
        assertTrue(count(b, ctx.getResources().getColor(R.color.common_red)) > 1000);
        assertTrue(count(b, ctx.getResources().getColor(R.color.common_green)) > 1000);
    }

    @Test
    public void filledMinuteLine() throws Exception {
        MinutesChart chart = new MinutesChart(ctx, null);
        chart.setDrawLinePathFillEnabled(true);
        long open = 1700000000000L;
        ArrayList<MinutesData> list = new ArrayList<>();
        for (int i = 0; i < 120; i++) {
            MinutesData d = new MinutesData();
            d.chengjiaojia = 2000 + (float) Math.sin(i / 10.0) * 10;
            d.time = open + i * 60000L;
            list.add(d);
        }
        chart.setMaxMin(0.01f, -0.01f, 2020, 1980, 5f);
        chart.setBaseLine(2000);
        chart.setData(open, 241, new String[241], list);
        Bitmap b = draw(chart, "minutes.png");
        // filled below the line in the first half hour of data, nothing after the last point
        assertNotEquals(Color.WHITE, b.getPixel(200, 1100));
        assertEquals(Color.WHITE, b.getPixel(800, 1100));
    }

    private static Bitmap draw(View v, String name) throws Exception {
        for (int i = 0; i < 2; i++) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 1200);
        }
        Bitmap b = Bitmap.createBitmap(1080, 1200, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);
        v.draw(c);
        try (FileOutputStream out = new FileOutputStream(new File("target", name))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return b;
    }

    private static int count(Bitmap b, int color) {
        int n = 0;
        for (int x = 0; x < b.getWidth(); x += 2) {
            for (int y = 0; y < b.getHeight(); y += 2) {
                n += b.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return n;
    }
}
