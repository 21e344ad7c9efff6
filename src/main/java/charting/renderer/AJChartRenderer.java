/*
 * Draws an AJChart's data in the order the chart lists, limited to entries from one index before
 * the first visible bar to one after the last. Bars and candles get a body 70% of one x step wide,
 * found by transforming x 0 and 1 to pixels. Bar colour and fill style can come from a MinutesData
 * in each entry. The crosshair reads the "touch" preference that AJChartTouchListener writes on
 * finger-down to decide where the horizontal line goes on the two K-line charts.
 */
package charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import charting.charts.AJChart;
import charting.data.BarDataSet;
import charting.data.BarEntry;
import charting.data.CandleDataSet;
import charting.data.CandleEntry;
import charting.data.ChartData;
import charting.data.LineDataSet;
import charting.data.MinutesData;
import charting.components.YAxis;
import charting.utils.ChartAnimator;
import charting.utils.Highlight;
import charting.utils.Transformer;
import charting.utils.ViewPortHandler;

import com.pelberen.chartcopy.SharedPreferencesUtils;

/**
 * Draws the parts of an AJChart in its draw order: bars (colour and style per entry), lines,
 * candles and Bollinger lines, only around the visible x range.
 */
public class AJChartRenderer extends DataRenderer {

    /**
     * Fraction of one x step a bar or candle body covers; the rest is the gap between neighbours.
     */
    private static final float BODY = 0.7f;
    private final AJChart mChart;

    public AJChartRenderer(AJChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        // One extra index on each side, so bars cut by the content edge are still drawn.
        int from = mChart.getLowestVisibleXIndex() - 1;
        int to = mChart.getHighestVisibleXIndex() + 1;
        // Later entries in the order paint over earlier ones.
        for (AJChart.DrawOrder order : mChart.getDrawOrder()) {
            switch (order) {
                case BAR:
                    // Data of a kind that is null skips that kind; drawLines makes the same check.
                    if (mChart.getBarData() != null) {
                        for (BarDataSet set : mChart.getBarData().getDataSets()) {
                            drawBars(c, set, from, to);
                        }
                    }
                    break;
                case LINE:
                    drawLines(c, mChart.getLineData(), from, to);
                    break;
                case CANDLE:
                    if (mChart.getCandleData() != null) {
                        for (CandleDataSet set : mChart.getCandleData().getDataSets()) {
                            drawCandles(c, set, from, to);
                        }
                    }
                    break;
                case BOLL:
                    drawLines(c, mChart.getBollData(), from, to);
                    break;
                default:
                    break;
            }
        }
    }

    private void drawLines(Canvas c, ChartData<LineDataSet> data, int from, int to) {
        if (data == null) {
            return;
        }
        for (LineDataSet set : data.getDataSets()) {
            drawLine(c, set, mChart.getTransformer(set.getAxisDependency()), from, to);
        }
    }

    /** Pixel width of a bar or candle body. */
    private float bodyWidth(Transformer trans) {
        // x 0 and 1 in value space are one bar step apart in pixels. Worked: a 10 px step gives a
        // 7 px body, and the body is never narrower than 1 px when zoomed far out.
        float[] p = {0, 0, 1, 0};
        trans.pointValuesToPixel(p);
        return Math.max(1f, (p[2] - p[0]) * BODY);
    }

    private void drawBars(Canvas c, BarDataSet set, int from, int to) {
        Transformer trans = mChart.getTransformer(set.getAxisDependency());
        float half = bodyWidth(trans) / 2;
        float[] p = new float[4];
        // Every entry is checked, and those outside from..to are skipped.
        for (BarEntry e : set.getYVals()) {
            if (e.getXIndex() < from || e.getXIndex() > to) {
                continue;
            }
            // Both points share the bar's x, and y runs from the zero baseline to the value, so
            // negative values draw below zero.
            p[0] = p[2] = e.getXIndex();
            p[1] = 0;
            p[3] = e.getVal();
            trans.pointValuesToPixel(p);
            // Colour and style come per entry from MinutesData when it is present; otherwise the
            // set colour and a filled bar are used.
            MinutesData style = e.getData() instanceof MinutesData ? (MinutesData) e.getData() : null;
            mRenderPaint.setColor(style != null ? style.color : set.getColor());
            mRenderPaint.setStyle(style != null && style.barStyle != null ? style.barStyle : Paint.Style.FILL);
            mRenderPaint.setStrokeWidth(1f);
            // min and max order the edges, since a higher value has a smaller pixel y.
            c.drawRect(p[0] - half, Math.min(p[1], p[3]), p[0] + half, Math.max(p[1], p[3]), mRenderPaint);
        }
    }

    private void drawCandles(Canvas c, CandleDataSet set, int from, int to) {
        Transformer trans = mChart.getTransformer(set.getAxisDependency());
        float half = bodyWidth(trans) / 2;
        float[] p = new float[8];
        mRenderPaint.setStrokeWidth(1f);
        for (CandleEntry e : set.getYVals()) {
            if (e.getXIndex() < from || e.getXIndex() > to) {
                continue;
            }
            // Four points on the candle's x (high, low, open, close) are transformed in one call.
            p[0] = p[2] = p[4] = p[6] = e.getXIndex();
            p[1] = e.getHigh();
            p[3] = e.getLow();
            p[5] = e.getOpen();
            p[7] = e.getClose();
            trans.pointValuesToPixel(p);
            // Pixel y grows downward, so the smaller of open and close is the body top.
            float top = Math.min(p[5], p[7]);
            // The bottom is at least one pixel below the top, so a candle whose open equals close
            // still shows a body; e.g. both at 100 px give top 100 and bottom 101.
            float bottom = Math.max(p[7], Math.max(p[5], top + 1));
            mRenderPaint.setColor(set.getColor(e));
            mRenderPaint.setStyle(set.getStyle(e));
            // Upper wick from the high to the body top, lower wick from the body bottom to the
            // low.
            c.drawLine(p[0], p[1], p[0], top, mRenderPaint);
            c.drawLine(p[0], bottom, p[0], p[3], mRenderPaint);
            c.drawRect(p[0] - half, top, p[0] + half, bottom, mRenderPaint);
        }
    }

    /**
     * Crosshair at the highlighted bar. While the finger is on the other K-line chart, the
     * horizontal line follows it here only once it has crossed into this chart (HqMoveUtils).
     */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        // The chart the finger last went down on, as written by AJChartTouchListener.
        String touch = SharedPreferencesUtils.getString(mChart.getContext(), "touch");
        for (Highlight h : indices) {
            float[] p = {h.getXIndex(), h.getY()};
            // Always converted through the left axis transformer, whatever axis the data uses.
            mChart.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(p);
            float y = p[1];
            // Finger on the lower chart: the top chart places the horizontal line only when
            // HqMoveUtils.move is negative, that far above its bottom; otherwise y is NaN.
            if ("kline".equals(mChart.getChartType()) && "klinebottom".equals(touch)) {
                y = HqMoveUtils.move < 0 ? mChart.getHeight() + HqMoveUtils.move : Float.NaN;
            } else if ("klinebottom".equals(mChart.getChartType()) && "kline".equals(touch)) {
                // Finger on the top chart: the lower chart uses a positive move as y from its top,
                // otherwise NaN.
                y = HqMoveUtils.move > 0 ? HqMoveUtils.move : Float.NaN;
            }
            drawCrosshair(c, p[0], y, mChart.getHighlightColor());
        }
    }
}
