/*
 * Wraps one MinutesLineChart that fills this FrameLayout and passes styling on to its x axis and
 * to both y axes. Most y settings go through axes() so that the left and right axis always match.
 * The left axis prints plain values. The right axis prints (value − base) / base, where base is
 * the value set by setBaseLine. setMaxMin puts the same price bounds on both axes, so a given
 * height reads as one price on the left and one change on the right. setData turns minute records
 * into line entries; the fill flag is read only there.
 */
package charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

import charting.components.AJYAxis;
import charting.components.MarkerView;
import charting.components.YAxis;
import charting.data.Entry;
import charting.data.LineData;
import charting.data.LineDataSet;
import charting.data.MinutesData;
import charting.formatter.YValueFormatter;
import charting.listener.AJChartTouchListener;
import charting.listener.OnChartGestureListener;
import charting.listener.OnMarketSelectValueListener;
import charting.markerview.HightCircleMarkerView;
import charting.view.ShinePointView;

import com.pelberen.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The time-share chart: one MinutesLineChart with the price on the left axis and the change
 * against the base price, in percent, on the right axis. Both axes span the same price range.
 */
public class MinutesChart extends FrameLayout {

    /**
     * The only chart here; every setter below writes to it or to its axes.
     */
    private final MinutesLineChart mChart;
    /**
     * Read only when setData builds the data set, so changing it does not restyle data that is
     * already shown.
     */
    private boolean mFill;

    public MinutesChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mChart = new MinutesLineChart(context);
        addView(mChart, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mChart.getAxisLeft().setValueFormatter(new YValueFormatter("#0"));
        // Formats the fraction of change from the base, so base 10 and value 10.5 pass 0.05 to the
        // percent pattern.
        mChart.getAxisRight().setValueFormatter(new YValueFormatter("#0.00%") {
            @Override
            public String getFormattedValue(float value) {
                // The base is read each time a label is formatted, so a later setBaseLine changes
                // the labels without a new formatter.
                float base = mChart.getAxisRight().getBaseValue();
                // A base of 0 formats every label as 0 instead of dividing by zero.
                return super.getFormattedValue(base == 0 ? 0 : (value - base) / base);
            }
        });
    }

    /**
     * Left first, then right; a new array is built on each call.
     */
    private AJYAxis[] axes() {
        return new AJYAxis[]{mChart.getAxisLeft(), mChart.getAxisRight()};
    }

    public MinutesLineChart getMinutesChart() {
        return mChart;
    }

    /** Larger labels in full screen. */
    public void setIsFullScreen(boolean fullScreen) {
        float size = fullScreen ? 10f : 9f;
        mChart.getXAxis().textSize = size;
        for (AJYAxis axis : axes()) {
            axis.textSize = size;
        }
    }

    public void showDrawYLabels(boolean draw) {
        for (AJYAxis axis : axes()) {
            axis.drawLabels = draw;
        }
    }

    public void setXAxisLabelColor(int color) {
        mChart.getXAxis().textColor = color;
    }

    public void setGridLineColor(int color) {
        mChart.getXAxis().gridColor = color;
        for (AJYAxis axis : axes()) {
            axis.gridColor = color;
        }
    }

    public void setHighLightColor(int color) {
        mChart.setHighlightColor(color);
    }

    /** Colours of the y labels from the bottom one up. */
    public void setYLabelColors(int c1, int c2, int c3, int c4, int c5) {
        for (AJYAxis axis : axes()) {
            axis.setLabelColors(c1, c2, c3, c4, c5);
        }
    }

    public void setDrawBorder(int color, float widthDp) {
        mChart.setBorder(color, widthDp);
    }

    /**
     * YAxis raises any count below 2 to 2, so setLabelCount(1) gives two labels on each axis.
     */
    public void setLabelCount(int count) {
        for (AJYAxis axis : axes()) {
            axis.setLabelCount(count);
        }
    }

    public void setYAxisOffset(float offsetDp) {
        for (AJYAxis axis : axes()) {
            axis.xOffset = offsetDp;
        }
    }

    public void setYLabelStatic(boolean isStatic) {
        for (AJYAxis axis : axes()) {
            axis.setYlabelStatic(isStatic);
        }
    }

    public void setYAxixPosition(YAxis.YAxisLabelPosition position) {
        for (AJYAxis axis : axes()) {
            axis.position = position;
        }
    }

    public void setLRMarkerView(MarkerView left, MarkerView right, MarkerView xAxis) {
        mChart.setLeftMarkerView(left);
        mChart.setRightMarkerView(right);
        mChart.setXAxisMarkerView(xAxis);
    }

    public void setHighLightCircle(HightCircleMarkerView view) {
        mChart.setHighLightCircleView(view);
    }

    public void setShinePointView(ShinePointView view) {
        mChart.setShinePointView(view);
    }

    public void setDrawLinePathFillEnabled(boolean fill) {
        mFill = fill;
    }

    /**
     * The cast throws ClassCastException if the inner chart's touch listener is not an
     * AJChartTouchListener; the same applies below.
     */
    public void setOnChartGestureListener(OnChartGestureListener listener) {
        ((AJChartTouchListener) mChart.mChartTouchListener).setOnChartGestureListener(listener);
    }

    public void setOnMarketSelectValueListener(OnMarketSelectValueListener listener) {
        ((AJChartTouchListener) mChart.mChartTouchListener).setOnMarketSelectValueListener(listener);
    }

    public void setShowLabels(SparseArray<String> labels) {
        mChart.getXAxis().setShowLabels(labels);
    }

    /**
     * Fixes both axes to the price range; the percent bounds follow from it and the base price.
     */
    public void setMaxMin(float maxPercent, float minPercent, float maxPrice, float minPrice, float unused) {
        // Both axes get the same minPrice and maxPrice, so the percent labels come from these
        // prices and the base: min 9, max 11 and base 10 label the ends −10.00% and 10.00%.
        for (AJYAxis axis : axes()) {
            axis.setAxisMinMax(minPrice, maxPrice);
        }
    }

    /** Base price: the middle of the axes and 0% on the right one. */
    public void setBaseLine(float base) {
        // Only the right axis formatter reads this value, but both axes store it so that they stay
        // alike.
        for (AJYAxis axis : axes()) {
            axis.setBaseValue(base);
        }
    }

    /**
     * Shows the points: each at its minute after openTime among count one-minute slots.
     */
    public void setData(long openTime, int count, String[] xVals, ArrayList<MinutesData> list) {
        List<Entry> entries = new ArrayList<>();
        for (MinutesData d : list) {
            // Whole minutes since openTime, clamped to 0..count−1: a gap of 165000 ms gives slot
            // 2, a time before openTime gives 0, and a count of 0 also gives 0.
            int xIndex = (int) Math.max(0, Math.min(count - 1, (d.time - openTime) / 60000));
            // The entry value is d.chengjiaojia, and the record is kept as the entry's data. List
            // order becomes entry order, and DataSet's binary search expects rising x indices, so
            // the list must be in time order.
            entries.add(new Entry(d.chengjiaojia, xIndex, d));
        }
        // The DataSet constructor works out the y min and max from these entries at this point.
        LineDataSet set = new LineDataSet(entries, "minutes");
        set.setColor(getResources().getColor(R.color.minuteLineColor));
        set.setDrawCircles(false);
        set.setDrawValues(false);
        set.setDrawFilled(mFill);
        // Arrays.asList is a view backed by xVals, so later writes to that array show in the x
        // labels.
        mChart.setData(new LineData(Arrays.asList(xVals), Collections.singletonList(set)));
    }
}
