/*
 * Renders the data of charts that mix bars and lines. The first pass draws every bar data set and
 * the second every line data set, so lines always lie over bars. Each set uses the transformer of
 * its own axis. Bar width follows the current pixel distance between two x indices, so it changes
 * with zoom.
 */
package charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import charting.charts.BarLineChartBase;
import charting.data.BarDataSet;
import charting.data.BarEntry;
import charting.data.ChartData;
import charting.data.DataSet;
import charting.data.LineDataSet;
import charting.utils.ChartAnimator;
import charting.utils.Highlight;
import charting.utils.Transformer;
import charting.utils.ViewPortHandler;

/**
 * Draws the data of the value charts (BarChart, LineChart, CombinedChart of the indicator
 * interpretation): bars from zero to their value first, then lines through their entries, each in
 * its data set's colour on its axis. No crosshair.
 */
public class ValueChartRenderer extends DataRenderer {

    /**
     * Fraction of the pixel distance between neighbouring x indices that a bar covers.
     */
    private static final float BODY = 0.6f;
    private final BarLineChartBase<?> mChart;

    public ValueChartRenderer(BarLineChartBase<?> chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        ChartData<?> data = mChart.getData();
        for (DataSet<?> set : data.getDataSets()) {
            if (set instanceof BarDataSet) {
                drawBars(c, (BarDataSet) set, mChart.getTransformer(set.getAxisDependency()));
            }
        }
        for (DataSet<?> set : data.getDataSets()) {
            if (set instanceof LineDataSet) {
                // A lower bound of 0 leaves out entries with a negative x index.
                drawLine(c, (LineDataSet) set, mChart.getTransformer(set.getAxisDependency()), 0, Integer.MAX_VALUE);
            }
        }
    }

    private void drawBars(Canvas c, BarDataSet set, Transformer trans) {
        // Mapping x indices 0 and 1 measures the pixels per index at the current zoom; only the x
        // difference is used.
        float[] p = {0, 0, 1, 0};
        trans.pointValuesToPixel(p);
        // Example: indices 20 px apart give a 12 px bar, so half is 6. The 1 px minimum keeps bars
        // visible when zoomed far out.
        float half = Math.max(1f, (p[2] - p[0]) * BODY) / 2;
        mRenderPaint.setColor(set.getColor());
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (BarEntry e : set.getYVals()) {
            // The same array is reused: point 1 is the bar's foot at value 0 and point 2 is its
            // value, both at the entry's x index.
            p[0] = p[2] = e.getXIndex();
            p[1] = 0;
            p[3] = e.getVal();
            trans.pointValuesToPixel(p);
            // min and max order the top and bottom, so negative values draw downwards from zero.
            c.drawRect(p[0] - half, Math.min(p[1], p[3]), p[0] + half, Math.max(p[1], p[3]), mRenderPaint);
        }
    }

    /**
     * Value charts draw no crosshair.
     */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
    }
}
