/*
 * Renders the line chart's data sets and its crosshair. For each data set it first fills, when
 * enabled, the area between each unbroken stretch of the line and the fill level, then strokes the
 * whole line over it with DataRenderer.drawLine. Both steps use the transformer of the set's own
 * axis. Crosshairs are always mapped through the left axis transformer at the highlight's x index
 * and touched y.
 */
package charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import charting.charts.MinutesLineChart;
import charting.data.Entry;
import charting.data.LineData;
import charting.data.LineDataSet;
import charting.components.YAxis;
import charting.utils.ChartAnimator;
import charting.utils.Highlight;
import charting.utils.Transformer;
import charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Draws the time-share price line, the area below it down to the fill position, and the
 * crosshair at the touched time and price.
 */
public class MinutesLineChartRenderer extends DataRenderer {

    private final MinutesLineChart mChart;

    public MinutesLineChartRenderer(MinutesLineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        // Before any data is set nothing is drawn.
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getYVals();
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            if (set.isDrawFilledEnabled() && !entries.isEmpty()) {
                // The fill level is computed from the left axis limits even when the set belongs
                // to the right axis, and it is then mapped with the set's own transformer.
                float fill = mChart.getFillFormatter().getFillLinePosition(set, data,
                        mChart.getAxisLeft().getAxisMaxValue(), mChart.getAxisLeft().getAxisMinValue());
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getColor());
                // setColor also sets the alpha, so the translucent alpha of 48 out of 255 must be
                // applied after it.
                mRenderPaint.setAlpha(48);
                // One area under each stretch of the line; a NaN value ends a stretch, as it breaks
                // the line.
                int start = 0;
                // end runs one past the last entry so that the final stretch is closed as well.
                // For the values [1, NaN, 3, 4], areas are drawn for entries 0..0 and 2..3.
                for (int end = 0; end <= entries.size(); end++) {
                    if (end < entries.size() && !Float.isNaN(entries.get(end).getVal())) {
                        continue;
                    }
                    if (end > start) {
                        // These are the points on the fill level below the first and the last
                        // entry of the stretch, mapped to pixels together in one call.
                        float[] p = {entries.get(start).getXIndex(), fill, entries.get(end - 1).getXIndex(), fill};
                        trans.pointValuesToPixel(p);
                        // The stretch contains no NaN, so linePath yields a single subpath. The
                        // full index range keeps every entry in it.
                        Path area = linePath(entries.subList(start, end), trans, Integer.MIN_VALUE, Integer.MAX_VALUE);
                        // Going down to the fill level under the last entry, back under the first
                        // and closing makes a polygon below the line.
                        area.lineTo(p[2], p[3]);
                        area.lineTo(p[0], p[1]);
                        area.close();
                        c.drawPath(area, mRenderPaint);
                    }
                    start = end + 1;
                }
            }
            // The line is stroked after its areas so that it stays on top of the fill.
            drawLine(c, set, trans, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        for (Highlight h : indices) {
            // The crosshair's y is the touched value, not the value of the entry at that index.
            float[] p = {h.getXIndex(), h.getY()};
            mChart.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(p);
            drawCrosshair(c, p[0], p[1], mChart.getHighlightColor());
        }
    }
}
