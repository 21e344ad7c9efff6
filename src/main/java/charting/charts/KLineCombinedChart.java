/*
 * Vertical layout of two AJCharts: a K-line chart at weight 3 above an indicator chart at weight
 * 1.3, each in a frame with a small switch text over its top left. Each chart's Sync listener
 * forwards its scroll, zoom and crosshair to the other and reports the selected bar to the select
 * listener. Style setters keep the shared left-axis style in fields, and applyStyle writes it to
 * both charts. show turns KLineData bars into candles plus MA or BOLL lines. The indicator data
 * arrives separately, and setInitScale zooms both charts once per load until restoreScale resets
 * that.
 */
package charting.charts;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import charting.components.AJYAxis;
import charting.components.MarkerView;
import charting.components.YAxis;
import charting.data.AJData;
import charting.data.BollData;
import charting.data.CandleData;
import charting.data.CandleDataSet;
import charting.data.CandleEntry;
import charting.data.Entry;
import charting.data.KLineData;
import charting.data.LineData;
import charting.data.LineDataSet;
import charting.formatter.XValueFormatter;
import charting.formatter.YValueFormatter;
import charting.listener.AJChartTouchListener;
import charting.listener.OnChartGestureListener;
import charting.listener.OnMarketSelectValueListener;
import charting.listener.OnSyncChartListener;
import charting.markerview.LeftMarkerView;
import charting.markerview.ValueMarkerView;
import charting.utils.Highlight;
import charting.utils.Utils;

import com.pelberen.app.R;
import com.pelberen.chartcopy.HqKlineDb;
import com.pelberen.chartcopy.IndexModel;
import com.pelberen.chartcopy.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The K-line chart (candles with MA or BOLL) above the indicator chart, both AJCharts that scroll,
 * zoom and show the crosshair together. Over the top left of each sits a switch: MA/BOLL on the
 * K-line chart, the indicator (tapped: the next one) on the lower chart.
 */
public class KLineCombinedChart extends LinearLayout {

    /**
     * lastPosition is the index of the current switch text in IndexModel.ADJUSTTYPES, or -1 when
     * the text is not in it.
     */
    public interface TopOnClickListener {
        void OnClick(int lastPosition, TextView tv);
    }

    /**
     * position is the indicator's index in IndexModel.INDEXTYPES.
     */
    public interface OnCheckListener {
        void onCheck(int position);
    }

    /** Bars on screen after a fresh load. */
    private static final int INIT_VISIBLE = 60;

    private final AJChart mKlineChart;
    private final AJChart mAffilateChart;
    private final TextView mTopView;
    private final TextView mIndexView;
    /**
     * Three colors: MA lines cycle through them, and BOLL uses them for the upper, middle and
     * lower band; a change only shows on the next show.
     */
    private int[] mMaColors;
    /**
     * Candle fill styles, read when show builds the candle set, so changes apply from the next
     * setData.
     */
    private Paint.Style mIncreasingStyle = Paint.Style.FILL;
    private Paint.Style mDecreasingStyle = Paint.Style.FILL;
    /**
     * Index of the shown indicator in IndexModel.INDEXTYPES; showIndex never lets it go below 0.
     */
    private int mIndexPosition;
    /**
     * True until setInitScale has zoomed once; restoreScale sets it again.
     */
    private boolean mNeedInitScale = true;
    /**
     * Set when moveToLast is called before the K-line chart has a width; onLayout carries out the
     * move later.
     */
    private boolean mMoveToLastPending;
    // style of the left axes, applied again when the indicator chart gets a fresh axis
    private boolean mDrawYLabels = true;
    private int mYLabelColor;
    private int mGridColor;
    private YAxis.YAxisLabelPosition mYPosition = YAxis.YAxisLabelPosition.OUTSIDE_CHART;
    private float mYOffset = 2f;
    private TopOnClickListener mTopListener;
    private OnCheckListener mCheckListener;
    private OnMarketSelectValueListener mSelectListener;

    /**
     * Picks one float from a bar, so line can build one line per indicator value.
     */
    private interface Value {
        float of(KLineData d);
    }

    public KLineCombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mKlineChart = new AJChart(context, "kline");
        mAffilateChart = new AJChart(context, "klinebottom");
        // Weights 3 and 1.3 split the height about 70/30 between the two charts.
        mTopView = addChart(mKlineChart, 3f);
        mIndexView = addChart(mAffilateChart, 1.3f);
        mMaColors = new int[]{getResources().getColor(R.color.ma5), getResources().getColor(R.color.ma10),
                getResources().getColor(R.color.ma20)};
        // The K-line chart's default left-axis colors become the shared style for both charts.
        mYLabelColor = mKlineChart.getAxisLeft().textColor;
        mGridColor = mKlineChart.getAxisLeft().gridColor;
        // Prices do not start at zero, so the candle axis fits the visible range tightly instead
        // of stretching down to 0.
        mKlineChart.getAxisLeft().setStartAtZero(false);
        mKlineChart.getAxisRight().setEnabled(false);
        mAffilateChart.getAxisRight().setEnabled(false);
        // Only the K-line chart shows x labels.
        mAffilateChart.getXAxis().drawLabels = false;
        mTopView.setText(IndexModel.MAJUST);
        // Tapping the MA/BOLL switch only reports to the listener; its text changes through
        // setChartIndexStr.
        mTopView.setOnClickListener(v -> {
            if (mTopListener != null) {
                mTopListener.OnClick(Arrays.asList(IndexModel.ADJUSTTYPES).indexOf(mTopView.getText().toString()), mTopView);
            }
        });
        mIndexView.setText(IndexModel.INDEXTYPES[0]);
        // Tapping the indicator switch selects the next indicator and wraps to the first; with 5
        // types, position 4 goes to 0.
        mIndexView.setOnClickListener(v ->
                performIndexClick(IndexModel.INDEXTYPES[(mIndexPosition + 1) % IndexModel.INDEXTYPES.length]));
        // Each chart's Sync pushes that chart's changes to the other one.
        mKlineChart.setOnSyncChartListener(new Sync(mAffilateChart));
        mAffilateChart.setOnSyncChartListener(new Sync(mKlineChart));
    }

    /**
     * Stacks the chart and a switch text in one frame; the text is added second, so it draws over
     * the chart's top left. Height 0 with a weight lets the LinearLayout divide the space.
     */
    private TextView addChart(AJChart chart, float weight) {
        FrameLayout frame = new FrameLayout(getContext());
        frame.addView(chart, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView switchView = new TextView(getContext());
        switchView.setTextSize(10);
        switchView.setTextColor(getResources().getColor(R.color.font_black_333333));
        int pad = (int) Utils.convertDpToPixel(4);
        switchView.setPadding(pad, 0, pad, 0);
        frame.addView(switchView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, 0, weight));
        return switchView;
    }

    /** Repeats scrolling, zooming and the crosshair of one chart on the other. */
    private class Sync implements OnSyncChartListener {

        private final AJChart mOther;

        Sync(AJChart other) {
            mOther = other;
        }

        @Override
        public void syncMatrix(float transX, float scaleX) {
            mOther.syncMatrix(transX, scaleX, true);
        }

        @Override
        public void syncHighlight(Highlight h) {
            // The other chart shows the same crosshair, then the select listener gets nothing when
            // h is null, or the bar index with both charts' entries at h.
            mOther.highlightTouchWithoutEvent(h);
            if (mSelectListener == null) {
                return;
            }
            if (h == null) {
                mSelectListener.onValueNothing();
            } else {
                // Either entry can be null when that chart has no data.
                mSelectListener.onValueSelected(h.getXIndex(), entryAt(mKlineChart, h), entryAt(mAffilateChart, h));
            }
        }
    }

    private static Entry entryAt(AJChart chart, Highlight h) {
        // Null when the chart has no data; otherwise whatever the data returns for h.
        return chart.getData() == null ? null : chart.getData().getEntryForHighlight(h);
    }

    private void applyStyle() {
        // Writes the stored style to both left axes and both x grids and redraws, so one setter
        // keeps the two charts alike.
        for (AJChart chart : new AJChart[]{mKlineChart, mAffilateChart}) {
            AJYAxis axis = chart.getAxisLeft();
            axis.drawLabels = mDrawYLabels;
            axis.textColor = mYLabelColor;
            axis.gridColor = mGridColor;
            axis.position = mYPosition;
            axis.xOffset = mYOffset;
            chart.getXAxis().gridColor = mGridColor;
            chart.invalidate();
        }
    }

    public AJChart getKlineChart() {
        return mKlineChart;
    }

    public AJChart getAffilateChart() {
        return mAffilateChart;
    }

    public void setIsFullScreen(boolean isFullScreen) {
        mKlineChart.setIsFullScreen(isFullScreen);
        mAffilateChart.setIsFullScreen(isFullScreen);
    }

    public void setDrawYLabels(boolean draw) {
        mDrawYLabels = draw;
        applyStyle();
    }

    public void setDrawXLabels(boolean draw) {
        // Only the K-line chart, and no redraw is requested.
        mKlineChart.getXAxis().drawLabels = draw;
    }

    public void setTouchEnable(boolean enable) {
        mKlineChart.setTouchEnabled(enable);
        mAffilateChart.setTouchEnabled(enable);
    }

    /** Zooming in stops at count bars on screen. */
    public void setVisiableMin(int count) {
        // Each chart computes the limit from its own current x range, so this belongs after the
        // data is set.
        mKlineChart.setVisibleXRangeMinimum(count);
        mAffilateChart.setVisibleXRangeMinimum(count);
    }

    public void setMAColor(int ma1, int ma2, int ma3) {
        // Lines pick these up only on the next setData or setBollData.
        mMaColors = new int[]{ma1, ma2, ma3};
    }

    public void setHighlightColor(int color) {
        mKlineChart.setHighlightColor(color);
        mAffilateChart.setHighlightColor(color);
    }

    public void setDrawBorder(int color, int widthDp) {
        // Width is in dp.
        mKlineChart.setBorder(color, widthDp);
        mAffilateChart.setBorder(color, widthDp);
    }

    public void setGridLineColor(int color) {
        mGridColor = color;
        applyStyle();
    }

    public void setXAxisLabelColor(int color) {
        // Only the K-line chart; no redraw is requested.
        mKlineChart.getXAxis().textColor = color;
    }

    public void setYAxixLabelColor(int color) {
        mYLabelColor = color;
        applyStyle();
    }

    /** Price labels of the K-line chart; the indicator chart picks decimals by its range. */
    public void setYValueFormatter(YValueFormatter formatter) {
        mKlineChart.getAxisLeft().setValueFormatter(formatter);
    }

    public void setYAxixPosition(YAxis.YAxisLabelPosition position) {
        mYPosition = position;
        applyStyle();
    }

    /** Gap between the y labels and the chart edge, in dp. */
    public void setYAxisOffset(float offset) {
        mYOffset = offset;
        applyStyle();
    }

    public void setIncreasingPaintStyle(Paint.Style style) {
        mIncreasingStyle = style;
    }

    public void setDecreasingPaintStyle(Paint.Style style) {
        mDecreasingStyle = style;
    }

    public void setXAxisValueFormat(XValueFormatter formatter) {
        mKlineChart.getXAxis().setValueFormatter(formatter);
        mAffilateChart.getXAxis().setValueFormatter(formatter);
    }

    public void setHighLowValueMarkerView(MarkerView high, MarkerView low) {
        mKlineChart.setHighValueMarkerView(high);
        mKlineChart.setLowValueMarkerView(low);
    }

    /** Value labels at the crosshair on the left of both charts (prices with format decimals). */
    public void setLMarkerView(int format) {
        mKlineChart.setLeftMarkerView(new LeftMarkerView(getContext(), R.layout.share_marker_view, format));
        // The indicator chart's marker always uses 4 decimals.
        mAffilateChart.setLeftMarkerView(new LeftMarkerView(getContext(), R.layout.share_marker_view, 4));
    }

    public void setXMarkerView(MarkerView markerView) {
        mKlineChart.setXAxisMarkerView(markerView);
    }

    public void setValueMarkerView(ValueMarkerView markerView) {
        mKlineChart.setValueMarkerView(markerView);
    }

    public void setOnMarketSelectValueListener(OnMarketSelectValueListener listener) {
        mSelectListener = listener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        ((AJChartTouchListener) mKlineChart.mChartTouchListener).setOnChartGestureListener(listener);
        ((AJChartTouchListener) mAffilateChart.mChartTouchListener).setOnChartGestureListener(listener);
    }

    public void setTopOnClickListener(TopOnClickListener listener) {
        mTopListener = listener;
    }

    public void setOnCheckListener(OnCheckListener listener) {
        mCheckListener = listener;
    }

    public void clearKLineData() {
        // Only the K-line chart; the indicator chart keeps its data until clearAffilateData.
        mKlineChart.clear();
    }

    public void clearAffilateData() {
        mAffilateChart.clear();
    }

    /** Gives the indicator chart a fresh left axis in the common style. */
    public void restoreAffilateChart() {
        // applyStyle must follow, because the fresh axis does not carry the shared style.
        mAffilateChart.restoreSetting();
        applyStyle();
    }

    /** Back to no zoom; the next indicator data sets the initial zoom again. */
    public void restoreScale() {
        mKlineChart.restoreScale();
        mAffilateChart.restoreScale();
        // The next setInitScale will zoom again.
        mNeedInitScale = true;
        mKlineChart.invalidate();
        mAffilateChart.invalidate();
    }

    /** x labels (raw, e.g. epoch ms) by bar index, for both charts (the lower one only uses the grid). */
    public void setShowXLabels(SparseArray<String> labels) {
        mKlineChart.getXAxis().setShowLabels(labels);
        mAffilateChart.getXAxis().setShowLabels(labels);
    }

    /** Selects the lower indicator and tells the check listener its position. */
    public void performIndexClick(String type) {
        // The check listener is called even when the type did not change.
        showIndex(type);
        if (mCheckListener != null) {
            mCheckListener.onCheck(mIndexPosition);
        }
    }

    private void showIndex(String type) {
        // indexOf gives -1 for an unknown type, and max turns that into the first indicator.
        mIndexPosition = Math.max(0, Arrays.asList(IndexModel.INDEXTYPES).indexOf(type));
        mIndexView.setText(IndexModel.INDEXTYPES[mIndexPosition]);
    }

    /** Scrolls the K-line chart to its newest bar (once laid out, if it is not yet). */
    public void moveToLast() {
        // A width of 0 means the chart is not laid out yet, so the move waits for onLayout.
        if (mKlineChart.getWidth() == 0) {
            mMoveToLastPending = true;
            return;
        }
        // Passes the x value count, one past the last index; bars 0..59 give 60.
        mKlineChart.moveViewToX(mKlineChart.getXValCount());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Once the K-line chart has a width, the pending move runs and the indicator chart copies
        // the resulting scroll and zoom.
        if (mMoveToLastPending && mKlineChart.getWidth() > 0) {
            mMoveToLastPending = false;
            moveToLast();
            syncAffilateChart();
        }
    }

    /** The indicator chart takes the K-line chart's scroll and zoom. */
    public void syncAffilateChart() {
        // Copies only x translation and x scale; each chart keeps its own y.
        mAffilateChart.syncMatrix(mKlineChart.getViewPortHandler().getTransX(), mKlineChart.getViewPortHandler().getScaleX(), true);
    }

    /** The K-line chart takes the indicator chart's scroll and zoom. */
    public void syncKlineChart() {
        mKlineChart.syncMatrix(mAffilateChart.getViewPortHandler().getTransX(), mAffilateChart.getViewPortHandler().getScaleX(), true);
    }

    /** MA/BOLL switch text. */
    public void setChartIndexStr(String text) {
        mTopView.setText(text);
    }

    public void setNoDataText(String text) {
        mKlineChart.setNoDataText(text);
    }

    public void setAffilateChartNoDataText(String text) {
        mAffilateChart.setNoDataText(text);
    }

    /** Candles with the moving averages of the bars. */
    public void setData(List<KLineData> list) {
        show(list, false);
    }

    /** Candles with the Bollinger bands of the bars. */
    public void setBollData(List<KLineData> list) {
        show(list, true);
    }

    /** The indicator's data; the switch names the indicator saved as picked, also from a list. */
    public void setAffilateChartData(AJData data) {
        mAffilateChart.setData(data);
        // The switch follows the indicator stored through HqKlineDb, not the data passed in, and
        // the check listener is not called.
        showIndex(new HqKlineDb(getContext()).getBottomIndex());
    }

    /** After a fresh load: zooms both charts so that about INIT_VISIBLE bars show. */
    public void setInitScale(List<String> xVals) {
        // Runs once per load, so later data updates keep the user's zoom.
        if (!mNeedInitScale) {
            return;
        }
        mNeedInitScale = false;
        Matrix m = new Matrix();
        // Scale = bars / 60, at least 1: 240 bars give 4x so about 60 show, while 30 bars stay at
        // 1x.
        m.setScale(Math.max(1f, xVals.size() / (float) INIT_VISIBLE), 1f);
        // The zoom goes to the K-line chart's viewport first, then syncAffilateChart copies it to
        // the indicator chart.
        mKlineChart.getViewPortHandler().refresh(m, mKlineChart, true);
        syncAffilateChart();
    }

    private void show(List<KLineData> list, boolean boll) {
        // A fixed-size list of nulls, one per bar; x labels come from setShowXLabels instead.
        List<String> xVals = Arrays.asList(new String[list.size()]);
        List<CandleEntry> candles = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            KLineData d = list.get(i);
            // The entry's x is the bar index, and the bar itself rides along as the entry's data.
            candles.add(new CandleEntry(i, d.high, d.low, d.open, d.close, d));
        }
        CandleDataSet candleSet = new CandleDataSet(candles, "kline");
        int red = getResources().getColor(R.color.common_red);
        int green = getResources().getColor(R.color.common_green);
        // The stored red_green preference (default true) decides whether rising bars are red and
        // falling ones green, or the other way round.
        boolean redUp = SharedPreferencesUtils.getBoolean(getContext(), "red_green", true);
        candleSet.setIncreasing(redUp ? red : green, mIncreasingStyle);
        candleSet.setDecreasing(redUp ? green : red, mDecreasingStyle);
        AJData data = new AJData(xVals);
        data.setData(new CandleData(xVals, candleSet));
        List<LineDataSet> lines = new ArrayList<>();
        // BOLL always gives three lines (upper, middle, lower band), even for an empty list.
        if (boll) {
            lines.add(line(list, mMaColors[0], d -> d.bollUp));
            lines.add(line(list, mMaColors[1], d -> d.bollMb));
            lines.add(line(list, mMaColors[2], d -> d.bollDn));
            data.setData(new BollData(xVals, lines));
        } else if (!list.isEmpty()) {
            for (Integer period : list.get(0).ma.keySet()) {
                lines.add(line(list, mMaColors[lines.size() % 3], d -> {
                    Float v = d.ma.get(period);
                    // A bar without that period gets NaN, which getSelectionDetailsAtIndex skips.
                    return v == null ? Float.NaN : v;
                }));
            }
            data.setData(new LineData(xVals, lines));
        }
        // Replaces the K-line data; the base setData also drops its highlight.
        mKlineChart.setData(data);
    }

    /**
     * One entry per bar at x = bar index, with the value from value and the bar as data; circles
     * and value texts are off, so only the line shows.
     */
    private static LineDataSet line(List<KLineData> list, int color, Value value) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            entries.add(new Entry(value.of(list.get(i)), i, list.get(i)));
        }
        LineDataSet set = new LineDataSet(entries, "");
        set.setColor(color);
        set.setDrawCircles(false);
        set.setDrawValues(false);
        return set;
    }
}
