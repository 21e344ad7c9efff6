/*
 * Shows an intraday minute-by-minute price chart for one instrument, whose code, type, number
 * format and full-screen flag are read from mBundle. initLayout reads those values and styles the
 * chart, then initData creates the presenter and asks it for the line. The presenter answers
 * through updateHqInfo, which rebuilds every point as a price plus its change against the previous
 * close and scales the axes symmetrically around that close. Live quotes arrive in updateLastData,
 * which edits or extends the list held in info and redraws through the two-argument updateHqInfo.
 * The empty view's refresh repeats the request, and networkError switches that view to its
 * no-network state.
 */
package com.pelberen.chartcopy;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import charting.charts.MinutesChart;
import charting.components.YAxis;
import charting.data.Entry;
import charting.data.MinutesData;
import charting.formatter.DataFormatter;
import charting.listener.OnMarketSelectValueListener;
import charting.markerview.HightCircleMarkerView;
import charting.markerview.LastMarkerView;
import charting.markerview.RightMarkerView;
import charting.markerview.XAxisMarkerView;
import charting.view.ShinePointView;

import com.pelberen.app.R;
import com.pelberen.chartcopy.contract.HqFenXianContract;
import com.pelberen.chartcopy.presenter.HqFenXianPresenter;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.util.DateUtil;
import com.pelberen.util.RedGreenColorUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * ************************************************
 * 分时图 View
 */

public class MinutesView extends BaseChartView implements HqFenXianContract.View, OnMarketSelectValueListener {

    /**
     * Instrument identifiers read from the Bundle in initLayout and handed to the presenter in
     * initData, so initLayout must run first.
     */
    private String code;
    private String type;
    private TextView highTime, highCurrent, highPer;

    private HqFenShiXianInfo mHqFenShiXianInfo;
    private MinutesChart mMinutesChart;
    private String upColor, downColor, equalColor, tvColor;
    /**
     * Points of the current line; after updateHqInfo this is the same list object as
     * info.timeLineItemList, so adding to it also changes info.
     */
    private ArrayList<HqFenShiXianInfo.TimeLineItemListBean> mTimeLineItemListBeen = new ArrayList<>();
    private SimpleDateFormat mFormat;
    private HqFenXianPresenter presenter;
    private View v;
    private boolean isFirst = true;
    private int format;
    /**
     * Last non-null data passed to updateHqInfo; updateLastData does nothing until this is set.
     */
    private HqFenShiXianInfo info;

    private static String TEACHHQDONE = "teach_hq_d_one";
    private boolean isFullScreen;
    /**
     * Previous close parsed from the data; it is the chart's baseline and the reference for every
     * percentage.
     */
    private float lastClose;
    /**
     * Number of minute slots on the x axis, derived from the session duration.
     */
    private int count;
    private FrameLayout chartTopHigh;

    public MinutesView(Context context, Bundle bundle) {
        super(context, bundle);
    }

    /**
     * Same as the other constructor, but also keeps the given FrameLayout in chartTopHigh.
     */
    public MinutesView(Context context, FrameLayout chartTopHigh, Bundle bundle) {
        super(context, bundle);
        this.chartTopHigh = chartTopHigh;
    }


    @Override
    public int getLayoutId() {
        return R.layout.chart_minutes;
    }

    @Override
    public void initLayout(Context context) {
        // These Bundle reads must come before initChart, which passes isFullScreen and format into
        // the marker views.
        type = mBundle.getString("type");
        code = mBundle.getString("code");
        format = mBundle.getInt("format");
        isFullScreen = mBundle.getBoolean("fullScreen");
        mMinutesChart = (MinutesChart) findViewById(R.id.minutesChart);//分时图
        mMinutesChart.setIsFullScreen(isFullScreen);
        initChart();
        initView();
    }

    @Override
    public void initData() {
        presenter = new HqFenXianPresenter(this, code, type);
        presenter.getLine();

        mFormat = new SimpleDateFormat("HH:mm");

        // Retrying calls start() before requesting again; updateHqInfo calls stop() once non-null
        // data arrives.
        emptyView.setOnRefreshListener(new ChartEmptyView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                start();
                presenter.getLine();
            }
        });

    }

    private void initView() {
        // Inflated with a null parent, so it is not attached to this view here; only the three
        // highlight TextViews are looked up.
        v = LayoutInflater.from(getContext()).inflate(R.layout.hq_highlight_minuteslayout, null);
        highTime = (TextView) v.findViewById(R.id.highTime);
        highCurrent = (TextView) v.findViewById(R.id.highCurrent);
        highPer = (TextView) v.findViewById(R.id.highPer);
    }

    private void initChart() {

        //重新设定颜色
        upColor = DataFormatter.colorToString(getResources().getColor(RedGreenColorUtils.RED));
        downColor = DataFormatter.colorToString(getResources().getColor(RedGreenColorUtils.GREEN));
        equalColor = DataFormatter.colorToString(getResources().getColor(R.color.mainFontColor));
        tvColor = DataFormatter.colorToString(getResources().getColor(R.color.black_000000));

        //////////分时图////////////////
        mMinutesChart.showDrawYLabels(true);
        mMinutesChart.setXAxisLabelColor(getResources().getColor(R.color.hqtoptv));
        mMinutesChart.setGridLineColor(getResources().getColor(R.color.borderLineColor));
        mMinutesChart.setHighLightColor(getResources().getColor(R.color.highlight));
        // Five label colors to match setLabelCount(5): two in the down color, one neutral, two in
        // the up color.
        mMinutesChart.setYLabelColors(getResources().getColor(RedGreenColorUtils.GREEN),
                getResources().getColor(RedGreenColorUtils.GREEN)
                , getResources().getColor(R.color.nomorColor)
                , getResources().getColor(RedGreenColorUtils.RED)
                , getResources().getColor(RedGreenColorUtils.RED));
        mMinutesChart.setDrawBorder(getResources().getColor(R.color.borderLineColor), 1f);
        mMinutesChart.setLabelCount(5);
        mMinutesChart.setYAxisOffset(0f);
        mMinutesChart.setYLabelStatic(true);
        mMinutesChart.setYAxixPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);


        // No left marker is set; the right marker gets format and the full-screen flag, and the
        // x-axis marker shows the time.
        mMinutesChart.setLRMarkerView(null, new RightMarkerView("timeline", getContext(), R.layout.share_marker_view, isFullScreen, format),
                new XAxisMarkerView(getContext(), R.layout.share_marker_view, "minutes"));


        mMinutesChart.setHighLightCircle(new HightCircleMarkerView(getContext(), getResources().getColor(R.color.highlight)));
        mMinutesChart.setShinePointView(new ShinePointView(getContext(), getResources().getColor(R.color.minuteLineColor)));
        mMinutesChart.getMinutesChart().setLastView(new LastMarkerView("timeline", getContext(), R.layout.last_marker_view, isFullScreen, format));
        mMinutesChart.setDrawLinePathFillEnabled(true);
        // This view receives gesture and value-selection callbacks; onValueSelected and
        // onValueNothing do nothing.
        mMinutesChart.setOnChartGestureListener(this);
        mMinutesChart.setOnMarketSelectValueListener(this);

    }


    /**
     * Builds five x-axis labels at slots 0, end/4, end/2, 3*end/4 and end, each being time plus
     * that many minutes, formatted as HH:mm. Example: count 241 gives end 240, so labels sit at
     * slots 0, 60, 120, 180 and 240, one hour apart. When end is small, keys can coincide and a
     * later put replaces the earlier label.
     */
    protected SparseArray<String> initAxisX(int count, long time) {

        SparseArray<String> showLabels = new SparseArray<>();
        int end = count - 1;
        for (int i = 0; i < 5; i++) {
            if (i == 4) {
                showLabels.put(end, DateUtil.converTime(Long.parseLong(end * 60000 + time + ""), "HH:mm", 0));
            } else if (i == 2) {
                showLabels.put(end / 2, DateUtil.converTime(Long.parseLong((end / 2) * 60000 + time + ""), "HH:mm", 0));
            } else if (i == 1) {
                // The slot is divided before multiplying by 60000, so each label's time matches
                // its slot exactly.
                showLabels.put(end / 4, DateUtil.converTime(Long.parseLong(end / 4 * 60000 + time + ""), "HH:mm", 0));
            } else if (i == 3) {
                showLabels.put(end * 3 / 4, DateUtil.converTime(Long.parseLong(end * 3 / 4 * 60000 + time + ""), "HH:mm", 0));
            } else if (i == 0) {
                showLabels.put(0, DateUtil.converTime(Long.parseLong(time + ""), "HH:mm", 0));
            }
        }
        return showLabels;

    }

    @Override
    public void refreshData() {
        // Repeats the request; the result comes back through updateHqInfo.
        presenter.getLine();
    }

    @Override
    public void updateHqInfo(HqFenShiXianInfo hqFenShiXianInfo) {
        //如果数据异常，显示无数据页面
        if (hqFenShiXianInfo == null) {
            emptyView.noData();
            return;
        }
        info = hqFenShiXianInfo;
        stop();
        ArrayList<MinutesData> yVals1 = new ArrayList<MinutesData>();
        // The duration is turned into milliseconds by TimeUtils.getTimePTHM and then into whole
        // minutes; the +1 gives both the opening and the closing minute a slot, so a 240-minute
        // session yields 241 slots.
        count = (int) TimeUtils.getTimePTHM(hqFenShiXianInfo.duration) / 60000 + 1;
        // lastclose arrives as a string; a non-numeric value makes Float.parseFloat throw
        // NumberFormatException.
        lastClose = Float.parseFloat(hqFenShiXianInfo.lastclose);
        mTimeLineItemListBeen = hqFenShiXianInfo.timeLineItemList;
        float maxChange = 0f;

        mMinutesChart.setShowLabels(initAxisX(count, hqFenShiXianInfo.openTime));
        for (int i = 0; i < mTimeLineItemListBeen.size(); i++) {
            MinutesData minutesData = new MinutesData();
            minutesData.chengjiaojia = mTimeLineItemListBeen.get(i).current;
            // Change is stored as a fraction, not a percent: current 10.3 against lastClose 10
            // gives 0.03.
            minutesData.percentage = (mTimeLineItemListBeen.get(i).current - lastClose) / lastClose;
            minutesData.time = mTimeLineItemListBeen.get(i).time;

            // Tracks the largest absolute distance from the previous close, so the range can be
            // symmetric around it.
            double change = mTimeLineItemListBeen.get(i).current - lastClose;
            if (Math.abs(change) > maxChange)
                maxChange = (float) Math.abs(change);

            yVals1.add(minutesData);
        }

        // Flat or empty data would give a zero-height range, so 2% of the previous close is used
        // instead; lastClose 10 gives 9.8 to 10.2.
        if (maxChange == 0f) {
            maxChange = lastClose * 0.02f;
        }

        // Percentage bounds come first, then price bounds: lastClose 10 with a largest move of 0.3
        // gives ±0.03 and 10.3 to 9.7, keeping the baseline in the middle.
        mMinutesChart.setMaxMin(maxChange / lastClose, -maxChange / lastClose, lastClose + maxChange, lastClose - maxChange, 5f);
        mMinutesChart.setBaseLine(lastClose);
        // The label array holds count nulls; the visible labels come from setShowLabels above.
        mMinutesChart.setData(hqFenShiXianInfo.openTime, count, new String[count], yVals1);
        mMinutesChart.invalidate();
        // Only this overload calls dispatchTimerHandler; live updates redraw through the
        // two-argument version.
        dispatchTimerHandler();
    }

    /**
     * Same rebuild as updateHqInfo(HqFenShiXianInfo) but without dispatchTimerHandler; the String
     * argument is not read. updateLastData uses it to redraw after each quote.
     */
    public void updateHqInfo(HqFenShiXianInfo hqFenShiXianInfo, String s) {
        if (hqFenShiXianInfo == null) {
            emptyView.noData();
            return;
        }
        info = hqFenShiXianInfo;
        stop();
        ArrayList<MinutesData> yVals1 = new ArrayList<MinutesData>();
        count = (int) TimeUtils.getTimePTHM(hqFenShiXianInfo.duration) / 60000 + 1;
        lastClose = Float.parseFloat(hqFenShiXianInfo.lastclose);
        mTimeLineItemListBeen = hqFenShiXianInfo.timeLineItemList;
        float maxChange = 0f;

        mMinutesChart.setShowLabels(initAxisX(count, hqFenShiXianInfo.openTime));
        for (int i = 0; i < mTimeLineItemListBeen.size(); i++) {
            MinutesData minutesData = new MinutesData();
            minutesData.chengjiaojia = mTimeLineItemListBeen.get(i).current;
            minutesData.percentage = (mTimeLineItemListBeen.get(i).current - lastClose) / lastClose;
            minutesData.time = mTimeLineItemListBeen.get(i).time;

            double change = mTimeLineItemListBeen.get(i).current - lastClose;
            if (Math.abs(change) > maxChange)
                maxChange = (float) Math.abs(change);

            yVals1.add(minutesData);
        }

        if (maxChange == 0f) {
            maxChange = lastClose * 0.02f;
        }

        mMinutesChart.setMaxMin(maxChange / lastClose, -maxChange / lastClose, lastClose + maxChange, lastClose - maxChange, 5f);
        mMinutesChart.setBaseLine(lastClose);
        mMinutesChart.setData(hqFenShiXianInfo.openTime, count, new String[count], yVals1);
        mMinutesChart.invalidate();
    }

    @Override
    public void showToast(String toastMsg) {

    }

    @Override
    public void networkError() {
        emptyView.noNetWork();
    }

    /**
     * Formats with two decimals, or returns "--" for NaN so a missing value shows a placeholder.
     */
    private String getValue(float value) {
        return !Float.isNaN(value) ? DataFormatter.getFormat(value, "#0.00") : "--";
    }

    @Override
    public void updateLastData(QuotationInfo quotationInfo) {
        // Quotes that come before the first successful load are dropped, because there is no line
        // to extend.
        if (info == null) {
            return;
        }
        mTimeLineItemListBeen = info.timeLineItemList;
        // A null or empty list is left alone, so a quote never creates the first point.
        if (mTimeLineItemListBeen != null && mTimeLineItemListBeen.size() > 0) {
            HqFenShiXianInfo.TimeLineItemListBean lastBean = mTimeLineItemListBeen.get(mTimeLineItemListBeen.size() - 1);
            // ignore quotes older than the last point
            if (Long.parseLong(quotationInfo.quoteTime) * 1000L < lastBean.time) {
                return;
            }
            // same minute: update the last point, otherwise append a new one
            if (DateUtil.getTimeByTimestamp(quotationInfo.quoteTime).substring(0, 5)
                    .equals(DateUtil.getTimeByTimestamp("" + lastBean.time / 1000L).substring(0, 5))) {
                // A quote in the last point's minute only moves that point's price; the point
                // keeps its original timestamp.
                lastBean.current = Float.parseFloat(quotationInfo.last);
            } else {
                HqFenShiXianInfo.TimeLineItemListBean newBean = new HqFenShiXianInfo.TimeLineItemListBean();
                // The new point keeps the quote's own timestamp in milliseconds, not rounded to
                // the minute.
                newBean.time = Long.parseLong(quotationInfo.quoteTime) * 1000L;
                newBean.current = Float.parseFloat(quotationInfo.last);
                mTimeLineItemListBeen.add(newBean);
            }
            // Rebuilds the whole chart from info, whose list was just changed in place.
            updateHqInfo(info, "");
        }
    }

    @Override
    public void onValueNothing() {
    }

    @Override
    public void onValueSelected(int xIndex, Entry e, Entry upEntry) {
    }


}
