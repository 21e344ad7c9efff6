/*
 * Shows a candlestick (K-line) chart with a switchable overlay on the main chart (MA or BOLL) and
 * one sub-chart indicator (MACD, KDJ, RSI, ADX or ATR). initLayout reads code, type, format and
 * fullScreen from the bundle and styles the chart. initData then restores the saved index choices
 * from HqKlineDb, creates the presenter and asks it for bars. The presenter calls updateLine,
 * which turns the rows into kLineDatas, the list that onAdjustSelected and onIndexSelected build
 * from. The ifForceFresh flag decides whether an update resets the view to the last bar or redraws
 * in place, and updateLastData moves only the last price.
 */
package com.pelberen.chartcopy;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import charting.charts.KLineCombinedChart;
import charting.components.YAxis;
import charting.data.AJData;
import charting.data.BarData;
import charting.data.BarDataSet;
import charting.data.BarEntry;
import charting.data.CandleData;
import charting.data.Entry;
import charting.data.KLineData;
import charting.data.LineData;
import charting.data.LineDataSet;
import charting.data.MinutesData;
import charting.formatter.DataFormatter;
import charting.formatter.DateFormatter;
import charting.formatter.YValueFormatter;
import charting.listener.OnMarketSelectValueListener;
import charting.markerview.CustomerLoadingMarkerView;
import charting.markerview.HighValueMarkerView;
import charting.markerview.IndexMarkerView;
import charting.markerview.LastMarkerView;
import charting.markerview.LowValueMarkerView;
import charting.markerview.MAMarkerView;
import charting.markerview.XAxisMarkerView;
import charting.model.ADX;
import charting.model.ATR;
import charting.model.DMI;
import charting.model.KDJ;
import charting.model.MACD;
import charting.model.RSI;

import com.pelberen.app.R;
import com.pelberen.chartcopy.contract.HqKLinesContract;
import com.pelberen.chartcopy.presenter.HqKLinePresenter;
import com.pelberen.entity.QuotationInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * K线图
 */

public class KLineView extends BaseChartView implements HqKLinesContract.View, OnMarketSelectValueListener, IndexView.OnIndexSelected {
    /**
     * Created in initData for the bundle's code. It calls back into updateLine, networkError and
     * updateLastData.
     */
    private HqKLinePresenter mPresenter;
    private KLineCombinedChart mKLineCombinedChart;
    private IndexView mIndexView;
    /**
     * Stays null until the first updateLine that gets non-null data, so onIndexSelected and
     * buildChart must handle null. Index 0 is the leftmost bar, and three moving averages are
     * added in place before any chart is built from it.
     */
    private ArrayList<KLineData> kLineDatas;//存储可用的kline数据
    /**
     * Maps a bar position (0 is leftmost) to that bar's time as a string. updateLine writes
     * positions 0..n-1 and never clears the map, so older keys beyond n stay in it.
     */
    private SparseArray<String> showXLabels = new SparseArray<>();
    private List<KLineData> mKData = new ArrayList<>();
    /**
     * The "MA" and "MACD" defaults are replaced in initData by the choices stored in hqKlineDb.
     */
    private String topType = "MA";
    private String mBottomIndexType = "MACD";
    /**
     * Persists the top and bottom index choices and the moving-average settings. It is created in
     * initData, so updateLine, onAdjustSelected and onIndexSelected must not run before initData.
     */
    private HqKlineDb hqKlineDb;
    private TextView highLow;
    private TextView highHigh;
    private TextView highOpen;
    private TextView highClose;
    private View v;
    private String upColor;
    private String downColor;
    private String equalColor;
    private String tvColor;
    /**
     * Seeds the counter in onIndexSelected. The main chart is synced only once num is above 1.
     * Starting from 0, the first two calls just raise it to 1 and then 2, and from the third call
     * on syncKlineChart runs.
     */
    private int num;
    private boolean isFirst = true;
    private FrameLayout chartTopHigh;
    private String code;
    private String type;
    private int format;
    /**
     * Set by refreshData and cleared when the user retries from the empty view. While set, every
     * updateLine keeps the current scale and re-applies both indices in place instead of jumping
     * to the last bar.
     */
    private boolean ifForceFresh = false;
    private boolean isFullScreen;
    private static String TEACHHQDTWO = "teach_hq_d_two";
    private CustomerLoadingMarkerView loadingMarkerView;

    /**
     * Leaves chartTopHigh null and num at 0, so the first two sub-chart selections skip the
     * main-chart sync.
     */
    public KLineView(Context mContext, Bundle mBundle) {
        super(mContext, mBundle);
    }

    public KLineView(Context mContext, FrameLayout chartTopHigh, Bundle mBundle, int num) {
        super(mContext, mBundle);
        this.chartTopHigh = chartTopHigh;
        this.num = num;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chart_kline;
    }

    /**
     * The bundle values must be read before initChart, because initChart passes type to the date
     * formatter and format to the marker views. Missing keys give the usual Bundle defaults: null
     * strings, 0 and false.
     */
    @Override
    public void initLayout(Context context) {
        mKLineCombinedChart = (KLineCombinedChart) findViewById(R.id.klineChart);
        mIndexView = (IndexView) findViewById(R.id.indexView);
        mIndexView.setOnIndexSelected(this);
        code = mBundle.getString("code");
        type = mBundle.getString("type");
        format = mBundle.getInt("format");
        isFullScreen = mBundle.getBoolean("fullScreen");
        mKLineCombinedChart.setIsFullScreen(isFullScreen);
        initChart();
        initTabHighLightView();
    }

    /**
     * Inflates the highlight layout with a null root, so it is not attached to this view here.
     * Only references to its four text fields are kept.
     */
    private void initTabHighLightView() {
        v = LayoutInflater.from(getContext()).inflate(R.layout.hq_highlight_layout, null);
        highOpen = (TextView) v.findViewById(R.id.highOpen);
        highHigh = (TextView) v.findViewById(R.id.highHigh);
        highClose = (TextView) v.findViewById(R.id.highClose);
        highLow = (TextView) v.findViewById(R.id.highLow);
    }

    /**
     * Depends on initLayout having set code, type and isFullScreen. The index picker is shown only
     * in full-screen mode.
     */
    @Override
    public void initData() {
        hqKlineDb = new HqKlineDb(getContext());
        topType = hqKlineDb.getTopIndex();
        mBottomIndexType = hqKlineDb.getBottomIndex();
        if (!isFullScreen) {
            mIndexView.setVisibility(GONE);
        } else {
            mIndexView.setVisibility(VISIBLE);
        }
        mKLineCombinedChart.setIsFullScreen(isFullScreen);
        mPresenter = new HqKLinePresenter(code, this);
        mPresenter.setKLinesTime(type);
        // Retrying from the empty view clears ifForceFresh first. The next updateLine then takes
        // the first-load path, restoring the scale and moving to the last bar, and a later network
        // error shows the no-network view again.
        emptyView.setOnRefreshListener(new ChartEmptyView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ifForceFresh = false;
                start();
                mPresenter.setKLinesTime(type);
            }
        });

    }

    /**
     * Chooses up and down colours from the "red_green" preference, which defaults to true. With
     * true, rises are common_red and falls common_green; with false the two swap. It then sets
     * axes, markers and listeners, and resets both the main data and the sub-chart.
     */
    private void initChart() {
        if (SharedPreferencesUtils.getBoolean(getContext(), "red_green", true)) {
            upColor = DataFormatter.colorToString(this.getResources().getColor(R.color.common_red));
            downColor = DataFormatter.colorToString(this.getResources().getColor(R.color.common_green));
        } else {
            upColor = DataFormatter.colorToString(this.getResources().getColor(R.color.common_green));
            downColor = DataFormatter.colorToString(this.getResources().getColor(R.color.common_red));
        }
        equalColor = DataFormatter.colorToString(this.getResources().getColor(R.color.mainFontColor));
        tvColor = DataFormatter.colorToString(this.getResources().getColor(R.color.black_000000));
        //是否边缘绘制X Y轴
        mKLineCombinedChart.setDrawYLabels(true);
        mKLineCombinedChart.setDrawXLabels(true);
        //设置K线是否可触摸
        mKLineCombinedChart.setTouchEnable(true);
        mKLineCombinedChart.setVisiableMin(10);
        //设置ma线的颜色
        mKLineCombinedChart.setMAColor(this.getResources().getColor(R.color.ma5), this.getResources().getColor(R.color.ma10), this.getResources().getColor(R.color.ma20));
        //设置点击十字线颜色
        mKLineCombinedChart.setHighlightColor(this.getResources().getColor(R.color.highlight));
        //设置边框颜色和厚度
        mKLineCombinedChart.setDrawBorder(this.getResources().getColor(R.color.borderLineColor), 1);
        //设置网格线的颜色
        mKLineCombinedChart.setGridLineColor(this.getResources().getColor(R.color.borderLineColor));
        //x y 坐标值颜色
        mKLineCombinedChart.setXAxisLabelColor(this.getResources().getColor(R.color.hqtoptv));
        mKLineCombinedChart.setYAxixLabelColor(this.getResources().getColor(R.color.mainFontColor));
        //设置Y轴坐标数值格式显示
        mKLineCombinedChart.setYValueFormatter(new YValueFormatter("#0"));
        //设置Y轴坐标值显示在里面
        mKLineCombinedChart.setYAxixPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        //设置Y轴偏移量
        mKLineCombinedChart.setYAxisOffset(2f);
        //涨跌的颜色
        if (SharedPreferencesUtils.getBoolean(getContext(), "kline_style", true)) {
            // With "kline_style" true (the default) both rising and falling candles are filled.
            // Otherwise rising candles are drawn as outlines and falling ones stay filled.
            mKLineCombinedChart.setIncreasingPaintStyle(Paint.Style.FILL);
            mKLineCombinedChart.setDecreasingPaintStyle(Paint.Style.FILL);
        } else {
            mKLineCombinedChart.setIncreasingPaintStyle(Paint.Style.STROKE);
            mKLineCombinedChart.setDecreasingPaintStyle(Paint.Style.FILL);
        }
        //设置X轴time显示格式
        mKLineCombinedChart.setXAxisValueFormat(new DateFormatter(type));
        //设置high和low最大 和最小值
        mKLineCombinedChart.setHighLowValueMarkerView(new HighValueMarkerView(getContext(), R.layout.highlow_marker_view, format), new LowValueMarkerView(getContext(), R.layout.highlow_marker_view, format));
        //设置marker view
        mKLineCombinedChart.setLMarkerView(format);
        mKLineCombinedChart.setXMarkerView(new XAxisMarkerView(getContext(), R.layout.share_marker_view, type));
        //设置k线最后一个点的标记
        LastMarkerView lastMarkerView = new LastMarkerView("kline", getContext(), R.layout.last_marker_view, isFullScreen, format);
        mKLineCombinedChart.getKlineChart().setLastView(lastMarkerView);
        //监听
        mKLineCombinedChart.setOnMarketSelectValueListener(this);
        //手势监听
        mKLineCombinedChart.setOnChartGestureListener(this);
        //初始化kline数据
        mKLineCombinedChart.clearKLineData();
        //初始化副图
        mKLineCombinedChart.restoreAffilateChart();
        //设置KLine 上方的ma boll切换
        mKLineCombinedChart.setTopOnClickListener(new KLineCombinedChart.TopOnClickListener() {
            @Override
            public void OnClick(int lastPosition, TextView tv) {
                // Tapping the top label toggles between MA and BOLL. Any value other than "MA"
                // becomes "MA". The new choice is passed to the index view and saved.
                if (topType.equals("MA")) {
                    topType = "BOLL";
                } else {
                    topType = "MA";
                }
                mIndexView.changeAdjust(topType);
                hqKlineDb.setTopIndex(topType);
            }
        });

        //设置副图切换
        mKLineCombinedChart.setOnCheckListener(new KLineCombinedChart.OnCheckListener() {
            @Override
            public void onCheck(int position) {
                // The tab position selects the indicator name by index in IndexModel.INDEXTYPES,
                // and the index view is told to change to it.
                mBottomIndexType = IndexModel.INDEXTYPES[position];
                mIndexView.changeIndex(mBottomIndexType);
            }
        });


    }


    @Override
    public void refreshData() {
        // The flag is set after the request is issued. An updateLine that runs before this method
        // returns still takes the first-load path.
        mPresenter.setKLinesTimeForRefresh(type);
        ifForceFresh = true;
    }

    /**
     * Shared entry point for both first loads and refreshes; both paths rebuild kLineDatas from
     * the given rows.
     */
    @Override
    public void updateLine(List<HqKLineInfo> data) {
        stop();
        // A null list shows the no-data view and keeps the previous kLineDatas. An empty list goes
        // on and yields an empty kLineDatas, which buildChart reports as no data.
        if (data == null) {
            emptyView.noData();
            return;
        }
        // The scale is reset only on a normal load. During a refresh the user's zoom stays as it
        // is.
        if (!ifForceFresh) {
            mKLineCombinedChart.restoreScale();
        }
        // Rows are read from last to first, so data.get(size-1) becomes position 0. For three
        // rows, i=2 maps to position 0, i=1 to 1 and i=0 to 2.
        kLineDatas = new ArrayList<>();
        //转换为Kline需要的数据格式 初始化kline数据第一个数据就是屏幕最左边的数据
        for (int i = data.size() - 1; i >= 0; i--) {
            KLineData kLineData = new KLineData();
            HqKLineInfo kLineInfo = data.get(i);
            kLineData.close = kLineInfo.close;
            kLineData.open = kLineInfo.open;
            kLineData.high = kLineInfo.high;
            kLineData.low = kLineInfo.low;
            kLineData.date = kLineInfo.time;
            // The label key uses the same reversed position as the bar, so each label sits under
            // its own bar.
            showXLabels.put(data.size() - 1 - i, "" + kLineInfo.time);
            kLineDatas.add(kLineData);
        }
        //计算MA(默认值在HqDefaultValue中设置)
        int index = hqKlineDb.getSelectDataIndex();
        // The same stored index and averageIndex are used for all three passes, and each pass adds
        // one more MA period to the list.
        int averageIndex = hqKlineDb.getSelectAverageIndex();
        kLineDatas = HqUtils.getmovingAverage(kLineDatas, index, averageIndex, HqDefaultValue.MA1);
        kLineDatas = HqUtils.getmovingAverage(kLineDatas, index, averageIndex, HqDefaultValue.MA2);
        kLineDatas = HqUtils.getmovingAverage(kLineDatas, index, averageIndex, HqDefaultValue.MA3);
        //设置X轴 Y轴 显示坐标信息
        mKLineCombinedChart.setShowXLabels(showXLabels);
        // On a normal load the stored choices are applied through the index view and the chart's
        // own index click, and the view jumps to the last bar. On a refresh both builders are
        // called directly so the current window is not moved.
        if (!ifForceFresh) {
            mIndexView.changeAdjust(topType);
            mKLineCombinedChart.performIndexClick(mBottomIndexType);
            //移动到最后
            mKLineCombinedChart.moveToLast();
            //同步副图
            mKLineCombinedChart.syncAffilateChart();
        } else {
            // The false flag is passed into IndexModel as given. These calls also save the choices
            // again and may raise num.
            onAdjustSelected(new IndexModel(topType, false));
            onIndexSelected(new IndexModel(mBottomIndexType, false));
            mKLineCombinedChart.syncKlineChart();
        }
        dispatchTimerHandler();
    }

    @Override
    public void networkError() {
        // The loading state always ends. During a refresh a network failure is otherwise ignored,
        // which keeps the chart already on screen instead of swapping in the no-network view.
        stop();
        if (!ifForceFresh) {
            emptyView.noNetWork();
        }
    }


    /**
     * Clears the main data and rebuilds it from the shared kLineDatas with the marker view for the
     * chosen overlay. If no data has arrived yet, buildChart only sets the no-data text.
     */
    @Override
    public void onAdjustSelected(IndexModel itemModel) {
        mKLineCombinedChart.clearKLineData();
        topType = itemModel.type;
        //设置ma值的显示
        mKLineCombinedChart.setValueMarkerView(new MAMarkerView(getContext(), R.layout.mamarkerview, topType, isFullScreen, format));
        buildChart(kLineDatas, topType);
        hqKlineDb.setTopIndex(topType);
        mKLineCombinedChart.setChartIndexStr(topType);
    }


    /**
     * Keeps a reference in mKData even when data is null. The branch below reads the field
     * topType, not the type parameter, so callers must set topType first.
     */
    private void buildChart(List<KLineData> data, String type) {
        mKData = data;
        if (data == null) {
            mKLineCombinedChart.setNoDataText("暂无数据");
            return;
        }
        if (mKData.size() == 0) {
            mKLineCombinedChart.setNoDataText("暂无数据");
            return;
        }
        //设置X轴 Y轴 显示坐标信息
        mKLineCombinedChart.setShowXLabels(showXLabels);
        //显示KLine数据
        List<KLineData> datas = new ArrayList<>(data);
        // A new list is handed to the chart so it does not hold kLineDatas itself. Any value other
        // than "MA" is drawn as BOLL from the HqDefaultValue periods.
        if ("MA".equals(topType)) {
            mKLineCombinedChart.setData(datas);
        } else {
            mKLineCombinedChart.setBollData(HqUtils.getMaBOLL(datas, HqDefaultValue.BOLL1, HqDefaultValue.BOLL2));
        }
        //刷新Kline
        mKLineCombinedChart.performClick();
        //同步k线图
        mKLineCombinedChart.syncKlineChart();
    }


    /**
     * The sub-chart is reset, cleared and its choice saved before the data check. A selection made
     * before any data arrives is therefore remembered and drawn by the next updateLine.
     */
    @Override
    public void onIndexSelected(IndexModel itemModel) {
        //初始化副图
        mKLineCombinedChart.restoreAffilateChart();
        mBottomIndexType = itemModel.type;
        //先清除数据再进行绘制
        mKLineCombinedChart.clearAffilateData();
        //记录副图选择状态
        hqKlineDb.setBottomIndex(mBottomIndexType);
        mKLineCombinedChart.getAffilateChart().setValueMarkerView(new IndexMarkerView(getContext(), R.layout.indexmarkerview, mBottomIndexType, isFullScreen));
        // Returns here until updateLine has built kLineDatas.
        if (kLineDatas == null) { //等待Data有数据
            return;
        }
        // A name that matches no case leaves the sub-chart cleared and empty.
        switch (mBottomIndexType) {
            case "MACD":
                //Data
                List<MACD> macds = HqUtils.getMACD(kLineDatas, HqDefaultValue.MACD1, HqDefaultValue.MACD2, HqDefaultValue.MACD3);
                //绘制
                buildMACD(macds);
                break;
            case "KDJ":
                //Data
                List<KDJ> kdjs = HqUtils.getKDJ(kLineDatas, HqDefaultValue.K, HqDefaultValue.D, HqDefaultValue.J);
                //绘制
                buildKDJ(kdjs);
                break;
            case "RSI":
                //Data
                List<RSI> rsis = HqUtils.getRsi(kLineDatas, HqDefaultValue.RSI1, HqDefaultValue.RSI2, HqDefaultValue.RSI3);
                //绘制
                buildRSINow(rsis);
                break;
            // ADX and ATR use the fixed periods 9 and 15. The other indicators take their periods
            // from HqDefaultValue.
            case "ADX":
                //Data
                List<ADX> adxs = HqUtils.getAdx(kLineDatas, 9);
                //绘制
                buildADX(adxs);
                break;
            case "ATR":
                //Data
                List<ATR> atrs = HqUtils.getAtr(kLineDatas, 15);
                //绘制
                buildATR(atrs);
                break;
        }
        // Compares against num after drawing, so the first sub-chart draws can skip syncing the
        // main chart until the counter passes 1.
        if (num <= 1) {
            num++;
        } else {
            //同步k线图
            mKLineCombinedChart.syncKlineChart();
        }
    }

    /**
     * 设置线的样式
     *
     * @param lineDataSet
     */
    private void setLineDateSetStyle(LineDataSet lineDataSet) {
        // All indicator lines use the left axis, show no circles or value labels, and are 1 unit
        // wide.
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        //去除圆点绘制
        lineDataSet.setDrawCircles(false);
        //设置是否绘制数值
        lineDataSet.setDrawValues(false);
        lineDataSet.setLineWidth(1f);
    }

    /**
     * 绘制MACD
     *
     * @param macds
     */
    private void buildMACD(List<MACD> macds) {
        //初始化
        List<String> xVals = Arrays.asList(new String[macds.size()]);
        // xVals is a fixed-size list of null strings. Only its length matters, giving one x slot
        // per indicator value.
        ArrayList<BarEntry> BarEntry = new ArrayList<>();
        ArrayList<Entry> xVals1 = new ArrayList<>();//dif
        ArrayList<Entry> xVals2 = new ArrayList<>();//dea
        //过滤无数据的情况
        int size = macds.size();
        if (size == 0) {
            mKLineCombinedChart.setAffilateChartNoDataText("暂无数据");
            return;
        }
        for (int i = 0; i < size; i++) {
            MACD macdModel = macds.get(i);
            MinutesData colorItem = new MinutesData();
            // Each bar is coloured by its sign using the same red_green preference as the candles.
            // With the default, macd -0.2 gets common_green, while 0 counts as non-negative and
            // gets common_red.
            if (SharedPreferencesUtils.getBoolean(getContext(), "red_green", true)) {
                colorItem.color = macdModel.macd < 0 ? this.getResources().getColor(R.color.common_green) : this.getResources().getColor(R.color.common_red);
            } else {
                colorItem.color = macdModel.macd < 0 ? this.getResources().getColor(R.color.common_red) : this.getResources().getColor(R.color.common_green);
            }
            colorItem.barStyle = Paint.Style.FILL;
            BarEntry.add(new BarEntry(macdModel.macd, i, colorItem));
            Entry entry3 = new Entry(macdModel.dif, i, macdModel);
            xVals1.add(entry3);
            Entry entry4 = new Entry(macdModel.dea, i, macdModel);
            xVals2.add(entry4);
        }
        // The axis settings are made on the sub-chart's shared left axis and stay there for later
        // indicators unless those set them again. MACD turns on the base value and max/min labels.
        mKLineCombinedChart.getAffilateChart().getAxisLeft().setShowBaseValueAndMaxmin(true);
        mKLineCombinedChart.getAffilateChart().getAxisLeft().setYlabelStatic(true);
        mKLineCombinedChart.getAffilateChart().getAxisLeft().setLabelCount(3);
        AJData data = new AJData(xVals);
        //bar
        BarDataSet barDataSet = new BarDataSet(BarEntry, "macd");
        BarData barData = new BarData(xVals, barDataSet);
        barData.setDrawValues(false);
        //line
        LineDataSet lineDataSet1 = new LineDataSet(xVals1, "dif");
        LineDataSet lineDataSet2 = new LineDataSet(xVals2, "dea");
        setLineDateSetStyle(lineDataSet1);
        setLineDateSetStyle(lineDataSet2);
        lineDataSet1.setColor(getResources().getColor(R.color.dif));
        lineDataSet2.setColor(getResources().getColor(R.color.dea));
        List<LineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(lineDataSet1);
        lineDataSets.add(lineDataSet2);
        LineData lineData = new LineData(xVals, lineDataSets);
        lineData.setDrawValues(false);
        // The combined data holds DIF/DEA lines, histogram bars and an empty candle set.
        // setInitScale then receives the same x count.
        data.setData(lineData);
        data.setData(barData);
        data.setData(new CandleData());
        mKLineCombinedChart.setAffilateChartData(data);
        mKLineCombinedChart.setInitScale(xVals);

    }

    /**
     * 绘制KDJ
     *
     * @param kdjs
     */
    private void buildKDJ(List<KDJ> kdjs) {
        // Draws K, D and J as three lines. The axis is not forced to start at zero, so the range
        // follows the values.
        List<String> xVals = Arrays.asList(new String[kdjs.size()]);
        ArrayList<Entry> xVals1 = new ArrayList<>();//k
        ArrayList<Entry> xVals2 = new ArrayList<>();//d
        ArrayList<Entry> xVals3 = new ArrayList<>();//j
        int size = kdjs.size();
        if (size == 0) {
            mKLineCombinedChart.setAffilateChartNoDataText("暂无数据");
            return;
        }
        for (int i = 0; i < size; i++) {
            KDJ kdjModel = kdjs.get(i);
            Entry entry1 = new Entry(kdjModel.k, i, kdjModel);
            xVals1.add(entry1);
            Entry entry2 = new Entry(kdjModel.d, i, kdjModel);
            xVals2.add(entry2);
            Entry entry3 = new Entry(kdjModel.j, i, kdjModel);
            xVals3.add(entry3);
        }
        LineDataSet lineDataSet1 = new LineDataSet(xVals1, "k");
        LineDataSet lineDataSet2 = new LineDataSet(xVals2, "d");
        LineDataSet lineDataSet3 = new LineDataSet(xVals3, "j");
        setLineDateSetStyle(lineDataSet1);
        setLineDateSetStyle(lineDataSet2);
        setLineDateSetStyle(lineDataSet3);
        lineDataSet1.setColor(getResources().getColor(R.color.k));
        lineDataSet2.setColor(getResources().getColor(R.color.d));
        lineDataSet3.setColor(getResources().getColor(R.color.j));
        List<LineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(lineDataSet1);
        lineDataSets.add(lineDataSet2);
        lineDataSets.add(lineDataSet3);
        LineData lineData = new LineData(xVals, lineDataSets);
        lineData.setDrawValues(false);
        AJData data = new AJData(xVals);
        data.setData(lineData);
        data.setData(new CandleData());
        mKLineCombinedChart.getAffilateChart().getAxisLeft().setLabelCount(3);
        mKLineCombinedChart.getAffilateChart().getAxisLeft().setYlabelStatic(true);
        mKLineCombinedChart.getAffilateChart().getAxisLeft().setStartAtZero(false);
        mKLineCombinedChart.setAffilateChartData(data);
        mKLineCombinedChart.setInitScale(xVals);
    }

    /**
     * Plots only the adx field of each DMI item, as a single line in the rsi1 colour.
     */
    private void buildDMI(List<DMI> dmis) {
        List<String> xVals = Arrays.asList(new String[dmis.size()]);
        ArrayList<Entry> xVals1 = new ArrayList<>();//adx
        if (dmis.size() == 0) {
            mKLineCombinedChart.setAffilateChartNoDataText("暂无数据");
            return;
        }
        for (int i = 0; i < dmis.size(); i++) {
            DMI dmiModel = dmis.get(i);
            Entry entry1 = new Entry(dmiModel.adx, i, dmiModel);
            xVals1.add(entry1);
        }
        LineDataSet lineDataSet1 = new LineDataSet(xVals1, "adx");
        setLineDateSetStyle(lineDataSet1);
        lineDataSet1.setColor(getResources().getColor(R.color.rsi1));
        List<LineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(lineDataSet1);
        LineData lineData = new LineData(xVals, lineDataSets);
        lineData.setDrawValues(false);
        AJData data = new AJData(xVals);
        data.setData(lineData);
        data.setData(new CandleData());
        mKLineCombinedChart.getAffilateChart().getAxisLeft().setLabelCount(3);
        mKLineCombinedChart.getAffilateChart().getAxisLeft().setYlabelStatic(true);
        mKLineCombinedChart.getAffilateChart().getAxisLeft().setStartAtZero(false);
        mKLineCombinedChart.setAffilateChartData(data);
        mKLineCombinedChart.setInitScale(xVals);
    }


    /**
     * Takes the x count from the first list and the rsi1 field from each of the first three lists.
     * rsis must therefore hold at least three lists, each at least as long as the first.
     */
    private void buildRSI(List<List<RSI>> rsis) {
        List<String> xVals = Arrays.asList(new String[rsis.get(0).size()]);
        ArrayList<Entry> xVals1 = new ArrayList<>();//rsi1
        ArrayList<Entry> xVals2 = new ArrayList<>();//rsi2
        ArrayList<Entry> xVals3 = new ArrayList<>();//rsi3
        if (rsis.size() == 0) {
            mKLineCombinedChart.setAffilateChartNoDataText("暂无数据");
            return;
        }
        for (int i = 0; i < rsis.get(0).size(); i++) {
            RSI rsiModel1 = rsis.get(0).get(i);
            RSI rsiModel2 = rsis.get(1).get(i);
            RSI rsiModel3 = rsis.get(2).get(i);
            Entry entry1 = new Entry(rsiModel1.rsi1, i, rsiModel1);
            xVals1.add(entry1);
            Entry entry2 = new Entry(rsiModel2.rsi1, i, rsiModel2);
            xVals2.add(entry2);
            Entry entry3 = new Entry(rsiModel3.rsi1, i, rsiModel3);
            xVals3.add(entry3);
        }
        LineDataSet lineDataSet1 = new LineDataSet(xVals1, "rsi1");
        LineDataSet lineDataSet2 = new LineDataSet(xVals2, "rsi2");
        LineDataSet lineDataSet3 = new LineDataSet(xVals3, "rsi3");
        setLineDateSetStyle(lineDataSet1);
        setLineDateSetStyle(lineDataSet2);
        setLineDateSetStyle(lineDataSet3);
        lineDataSet1.setColor(getResources().getColor(R.color.rsi1));
        lineDataSet2.setColor(getResources().getColor(R.color.rsi2));
        lineDataSet3.setColor(getResources().getColor(R.color.rsi3));
        List<LineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(lineDataSet1);
        lineDataSets.add(lineDataSet2);
        lineDataSets.add(lineDataSet3);
        LineData lineData = new LineData(xVals, lineDataSets);
        lineData.setDrawValues(false);
        AJData data = new AJData(xVals);
        data.setData(lineData);
        data.setData(new CandleData());
        mKLineCombinedChart.getAffilateChart().getAxisLeft().setLabelCount(3);
        mKLineCombinedChart.getAffilateChart().getAxisLeft().setYlabelStatic(true);
        mKLineCombinedChart.getAffilateChart().getAxisLeft().setStartAtZero(false);
        mKLineCombinedChart.setAffilateChartData(data);
        mKLineCombinedChart.setInitScale(xVals);
    }

    /**
     * Used for the RSI tab. Each item carries all three RSI series, which become three lines
     * sharing one x index.
     */
    private void buildRSINow(List<RSI> rsis) {
        List<String> xVals = Arrays.asList(new String[rsis.size()]);
        ArrayList<Entry> xVals1 = new ArrayList<>();//rsi1
        ArrayList<Entry> xVals2 = new ArrayList<>();//rsi2
        ArrayList<Entry> xVals3 = new ArrayList<>();//rsi3
        if (rsis.size() == 0) {
            mKLineCombinedChart.setAffilateChartNoDataText("暂无数据");
            return;
        }
        for (int i = 0; i < rsis.size(); i++) {
            RSI rsiModel = rsis.get(i);
            Entry entry1 = new Entry(rsiModel.rsi1, i, rsiModel);
            xVals1.add(entry1);
            Entry entry2 = new Entry(rsiModel.rsi2, i, rsiModel);
            xVals2.add(entry2);
            Entry entry3 = new Entry(rsiModel.rsi3, i, rsiModel);
            xVals3.add(entry3);
        }
        LineDataSet lineDataSet1 = new LineDataSet(xVals1, "rsi1");
        LineDataSet lineDataSet2 = new LineDataSet(xVals2, "rsi2");
        LineDataSet lineDataSet3 = new LineDataSet(xVals3, "rsi3");
        setLineDateSetStyle(lineDataSet1);
        setLineDateSetStyle(lineDataSet2);
        setLineDateSetStyle(lineDataSet3);
        lineDataSet1.setColor(getResources().getColor(R.color.rsi1));
        lineDataSet2.setColor(getResources().getColor(R.color.rsi2));
        lineDataSet3.setColor(getResources().getColor(R.color.rsi3));
        List<LineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(lineDataSet1);
        lineDataSets.add(lineDataSet2);
        lineDataSets.add(lineDataSet3);
        LineData lineData = new LineData(xVals, lineDataSets);
        lineData.setDrawValues(false);
        AJData data = new AJData(xVals);
        data.setData(lineData);
        data.setData(new CandleData());
        mKLineCombinedChart.getAffilateChart().getAxisLeft().setLabelCount(3);
        mKLineCombinedChart.getAffilateChart().getAxisLeft().setYlabelStatic(true);
        mKLineCombinedChart.getAffilateChart().getAxisLeft().setStartAtZero(false);
        mKLineCombinedChart.setAffilateChartData(data);
        mKLineCombinedChart.setInitScale(xVals);
    }

    /**
     * One line from each item's adx value, drawn in the rsi1 colour, with the same axis settings
     * as the other line-only indicators.
     */
    private void buildADX(List<ADX> adxs) {
        List<String> xVals = Arrays.asList(new String[adxs.size()]);
        ArrayList<Entry> xVals1 = new ArrayList<>();
        if (adxs.size() == 0) {
            mKLineCombinedChart.setAffilateChartNoDataText("暂无数据");
            return;
        }
        for (int i = 0; i < adxs.size(); i++) {
            ADX adxModel = adxs.get(i);
            Entry entry1 = new Entry(adxModel.adx, i, adxModel);
            xVals1.add(entry1);
        }
        LineDataSet lineDataSet1 = new LineDataSet(xVals1, "adx");
        setLineDateSetStyle(lineDataSet1);
        lineDataSet1.setColor(getResources().getColor(R.color.rsi1));
        List<LineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(lineDataSet1);
        LineData lineData = new LineData(xVals, lineDataSets);
        lineData.setDrawValues(false);
        AJData data = new AJData(xVals);
        data.setData(lineData);
        data.setData(new CandleData());
        mKLineCombinedChart.getAffilateChart().getAxisLeft().setLabelCount(3);
        mKLineCombinedChart.getAffilateChart().getAxisLeft().setYlabelStatic(true);
        mKLineCombinedChart.getAffilateChart().getAxisLeft().setStartAtZero(false);
        mKLineCombinedChart.setAffilateChartData(data);
        mKLineCombinedChart.setInitScale(xVals);
    }

    /**
     * One line from each item's atr value, in the atr colour, with the same axis settings as the
     * other line-only indicators.
     */
    private void buildATR(List<ATR> atrs) {
        List<String> xVals = Arrays.asList(new String[atrs.size()]);
        ArrayList<Entry> xVals1 = new ArrayList<>();
        if (atrs.size() == 0) {
            mKLineCombinedChart.setAffilateChartNoDataText("暂无数据");
            return;
        }
        for (int i = 0; i < atrs.size(); i++) {
            ATR atrModel = atrs.get(i);
            Entry entry1 = new Entry(atrModel.atr, i, atrModel);
            xVals1.add(entry1);
        }
        LineDataSet lineDataSet1 = new LineDataSet(xVals1, "atr");
        setLineDateSetStyle(lineDataSet1);
        lineDataSet1.setColor(getResources().getColor(R.color.atr));
        List<LineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(lineDataSet1);
        LineData lineData = new LineData(xVals, lineDataSets);
        lineData.setDrawValues(false);
        AJData data = new AJData(xVals);
        data.setData(lineData);
        data.setData(new CandleData());
        mKLineCombinedChart.getAffilateChart().getAxisLeft().setLabelCount(3);
        mKLineCombinedChart.getAffilateChart().getAxisLeft().setYlabelStatic(true);
        mKLineCombinedChart.getAffilateChart().getAxisLeft().setStartAtZero(false);
        mKLineCombinedChart.setAffilateChartData(data);
        mKLineCombinedChart.setInitScale(xVals);
    }

    /**
     * Selection and toast callbacks are accepted but have no effect in this view.
     */
    @Override
    public void onValueSelected(int position, Entry e, Entry eIndex) {
    }

    @Override
    public void onValueNothing() {

    }

    @Override
    public void showToast(String msg) {

    }


    /**
     * Does nothing until the chart exists and a quote is given. last is parsed as a float, so a
     * non-numeric value throws NumberFormatException and a null one throws NullPointerException.
     */
    @Override
    public void updateLastData(QuotationInfo quoteUpdData) {
        if(mKLineCombinedChart!=null && mKLineCombinedChart.getKlineChart()!=null && quoteUpdData!=null){
            // Only a positive price is pushed into the last candle. A zero or negative last leaves
            // the chart unchanged.
            if(Float.parseFloat(quoteUpdData.last)>0){
                mKLineCombinedChart.getKlineChart()
                        .invadeLastYvalue(Float.parseFloat(quoteUpdData.last));
            }
        }
    }

}
