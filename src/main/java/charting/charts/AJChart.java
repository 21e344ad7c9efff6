/*
 * A composite chart view that plots bar, bubble, line, candle, scatter, SAR and Bollinger data
 * against one x axis, then paints its own overlays on top of what the base chart draws. The
 * overlays are the visible high and low candles with arrow marks, a last-price line, a loading
 * view in the drag gap, a top-right value panel, and price and x-axis markers that follow
 * highlights. setData rebuilds the renderer, and onDraw paints the overlays in a fixed order.
 * Touch, fling, loading and chart sync go through the AJChartTouchListener that init installs. The
 * chart-type string ("timeline", "kline", "klinebottom") chooses where markers go, and kline and
 * klinebottom charts share a pixel offset through HqMoveUtils.move.
 */
package charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import charting.components.AJXAxis;
import charting.components.AJYAxis;
import charting.components.MarkerView;
import charting.components.YAxis;
import charting.data.AJData;
import charting.data.BarData;
import charting.data.BollData;
import charting.data.BubbleData;
import charting.data.BubbleDataSet;
import charting.data.CandleData;
import charting.data.CandleEntry;
import charting.data.Entry;
import charting.data.LineData;
import charting.data.LineDataSet;
import charting.data.SarData;
import charting.data.ScatterData;
import charting.formatter.FillFormatter;
import charting.interfaces.AJProvider;
import charting.interfaces.BarDataProvider;
import charting.interfaces.BollDataProvider;
import charting.interfaces.BubbleDataProvider;
import charting.interfaces.CandleDataProvider;
import charting.interfaces.LineDataProvider;
import charting.interfaces.SarDataProvider;
import charting.interfaces.ScatterDataProvider;
import charting.listener.AJChartTouchListener;
import charting.listener.ChartTouchListener;
import charting.listener.OnScrollDataListener;
import charting.listener.OnSyncChartListener;
import charting.markerview.HightCircleMarkerView;
import charting.markerview.LastMarkerView;
import charting.markerview.LeftMarkerView;
import charting.markerview.LoadingMarkerView;
import charting.markerview.ValueMarkerView;
import charting.renderer.AJChartRenderer;
import charting.renderer.AJXAxisRenderer;
import charting.renderer.AJYAxisRenderer;
import charting.renderer.HqMoveUtils;
import charting.utils.Highlight;
import charting.utils.SelectionDetail;
import charting.utils.Utils;

import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.chartcopy.SharedPreferencesUtils;

import java.util.List;

/**
 * 组合图表（K线、分时线等）
 *
 */
public class AJChart extends BarLineChartBase<AJData> implements LineDataProvider,
		BarDataProvider, ScatterDataProvider, CandleDataProvider, BubbleDataProvider, SarDataProvider , AJProvider,
		BollDataProvider {

	/**
	 * Default sequence returned by getDrawOrder. It holds seven of the eight DrawOrder values and
	 * leaves out SCATTER. setDrawOrder replaces the whole array.
	 */
	protected DrawOrder[] mDrawOrder = new DrawOrder[] { DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.LINE,
			DrawOrder.CANDLE, DrawOrder.POINT ,DrawOrder.BOLL,DrawOrder.SAR};

	/**
	 * Rendering flags exposed through the provider getters below; of the four, only mDrawBarShadow
	 * has a setter in this class.
	 */
	private boolean mDrawValueAboveBar = true;
	private boolean mDrawHighlightArrow = false;
	private boolean mDrawValuesForWholeStack = true;
	private boolean mDrawBarShadow = false;

	/**
	 * Drawn at the top-right of the content by drawValueMarker. Setting it can enlarge the extra
	 * top offset.
	 */
	private ValueMarkerView valueMarkerView;
	/**
	 * Added as a child view by setLoadingMarkerView and positioned, not painted, by
	 * drawLoadingMarker on every draw.
	 */
	private LoadingMarkerView loadingMarkView;// 添加更多到消息对应view
	private MarkerView mLeftMarkerView;
	private MarkerView mRightMarkerView;
	private MarkerView mXAxisMarkerView;// x轴标示view
	private MarkerView mHighValueMarkerView;// 高值标示view
	private MarkerView mLowValueMarkerView;// 低值标示view

	private View buttonView;
	/**
	 * Arrow length for the high and low marks: 10dp converted to pixels in init.
	 */
	private float mIndicateLength;
	private LastMarkerView lastView;
	/**
	 * Overrides the last candle's close in drawLastView once invadeLastYvalue has raised isFresh.
	 */
	private float lastYvalue;
	private HightCircleMarkerView hightCircleMarkerView;
	private Paint mIndicatePaint;
	private Paint lastViewPaint;
	/**
	 * -1 means never set; notifyDataSetChanged reapplies any value other than -1 after the base
	 * recalculation.
	 */
	private float minXRange = -1;// 最小 x轴显示范围
	private float maxXRange = -1;// 最大x轴显示范围
	/**
	 * The same object as mChartTouchListener, held with its concrete type. init and
	 * setOnTouchListener keep the two fields pointing at one listener.
	 */
	private AJChartTouchListener mKLineTouchListener;

	private OnScrollDataListener mOnScrollDataListener;

	/** 左边的MakerView位置 */
	private int valueMarkerViewPosition;

	/**
	 * Position codes passed to ValueMarkerView.setMarkViewPosition.
	 */
	private final int ValueMarkerViewPosition_Left = 1;
	private final int ValueMarkerViewPosition_Right = 2;

	/** K线高亮风格 */
	private boolean mHighlightStyle;

	/**
	 * Never null after init, because setFillFormatter substitutes DefaultFillFormatter for null.
	 */
	protected FillFormatter mFillFormatter;

	/**
	 * Sent as the second argument of setMarkViewPosition when nothing is highlighted.
	 */
	private boolean isFullScreen = false;

	/**
	 * Returns null when no data has been set; otherwise it delegates to the combined data object.
	 * getBollData below does the same.
	 */
	@Override
	public SarData getSarData() {
		if (mData == null)
			return null;
		return mData.getSarData();
	}

	@Override
	public BollData getBollData() {
		if (mData == null)
			return null;
		return mData.getBollData();
	}

	/**
	 * 知道当前 图表类型
	 * @return
	 */
	public String getChartType(){
		// Returns the chart-type string that drawMarkers compares against "timeline", "kline" and
		// "klinebottom" to pick a marker layout.
		return marketChartType;
	};

	/**
	 * Stores the chart type after the base constructor has returned.
	 */
	public AJChart(Context context, AttributeSet attrs, int defStyle, String chartType) {
		super(context, attrs, defStyle);
		this.marketChartType = chartType;
	}

	public AJChart(Context context, AttributeSet attrs,String chartType) {
		super(context, attrs);
		this.marketChartType = chartType;
	}

	/**
	 * Passes the chart type to the base constructor instead of assigning marketChartType here.
	 */
	public AJChart(Context context, String chartType) {
		super(context, chartType);
	}

	/**
	 * Builds the indicator and last-price paints, then swaps in the AJ axis, touch listener and
	 * renderer variants. mXAxis must be replaced before AJXAxisRenderer is built, because the
	 * renderer receives it. The listener is cast into mKLineTouchListener last, after
	 * mChartTouchListener has been assigned.
	 */
	protected void init() {
		super.init();
		mFillFormatter = new DefaultFillFormatter();
		mIndicateLength = Utils.convertDpToPixel(10.0F);
		mIndicatePaint = new Paint();
		mIndicatePaint.setAntiAlias(true);
		mIndicatePaint.setColor(this.getResources().getColor(R.color.font_black_333333));
		mIndicatePaint.setStyle(Paint.Style.STROKE);
		mIndicatePaint.setStrokeWidth(2.0F);
		lastViewPaint = new Paint();
		lastViewPaint.setAntiAlias(true);
		lastViewPaint.setColor(this.getResources().getColor(R.color.lastBorderColor));
		lastViewPaint.setStyle(Paint.Style.STROKE);
		lastViewPaint.setStrokeWidth(2.0F);
		setDescription("");

		mXAxis = new AJXAxis();
		mChartTouchListener = new AJChartTouchListener(this, mViewPortHandler.getMatrixTouch());

		mXAxisRenderer = new AJXAxisRenderer(this, mViewPortHandler, (AJXAxis) mXAxis,
				mLeftAxisTransformer);
		mAxisLeft = new AJYAxis(YAxis.AxisDependency.LEFT);
		mAxisRendererLeft = new AJYAxisRenderer(mViewPortHandler, (AJYAxis) mAxisLeft,
				mLeftAxisTransformer);
		mKLineTouchListener = (AJChartTouchListener) mChartTouchListener;
	}

	/**
	 * 恢复设置
	 */
	public void restoreSetting() {
		mAxisLeft = new AJYAxis(YAxis.AxisDependency.LEFT);
		mAxisRendererLeft = new AJYAxisRenderer(mViewPortHandler, (AJYAxis) mAxisLeft,
				mLeftAxisTransformer);
	}

	/**
	 * A null formatter restores the default instead of leaving the field null.
	 */
	public void setFillFormatter(FillFormatter formatter) {
		if (formatter == null)
			mFillFormatter = new DefaultFillFormatter();
		else
			mFillFormatter = formatter;
	}

	public FillFormatter getFillFormatter() {
		return mFillFormatter;
	}

	public LineData getLineData() {
		if (mData == null)
			return null;
		return mData.getLineData();
	}


	public BarData getBarData() {
		if (mData == null)
			return null;
		return mData.getBarData();
	}


	public ScatterData getScatterData() {
		if (mData == null)
			return null;
		return mData.getScatterData();
	}


	public CandleData getCandleData() {
		if (mData == null)
			return null;
		return mData.getCandleData();
	}


	public BubbleData getBubbleData() {
		if (mData == null)
			return null;
		return mData.getBubbleData();
	}


	public boolean isDrawBarShadowEnabled() {
		return mDrawBarShadow;
	}


	public boolean isDrawValueAboveBarEnabled() {
		return mDrawValueAboveBar;
	}


	public boolean isDrawHighlightArrowEnabled() {
		return mDrawHighlightArrow;
	}


	public boolean isDrawValuesForWholeStackEnabled() {
		return mDrawValuesForWholeStack;
	}

	public void setDrawBarShadow(boolean enabled) {
		mDrawBarShadow = enabled;
	}


	public DrawOrder[] getDrawOrder() {
		return mDrawOrder;
	}

	/**
	 * 在 x轴上绘制 图形的顺序
	 * @param order
	 */
	public void setDrawOrder(DrawOrder[] order) {
		// A null or empty order is ignored and the previous order is kept. Otherwise the caller's
		// array is stored by reference, so later edits to it change the chart's order.
		if (order == null || order.length <= 0) {
			return;
		}
		mDrawOrder = order;
	}

	@Override
	public AJXAxis getXAxis() {
		// The cast relies on init having installed an AJXAxis.
		return (AJXAxis) super.getXAxis();
	}

	@Override
	public AJYAxis getAxisLeft() {
		// The cast relies on init or restoreSetting having installed an AJYAxis.
		return (AJYAxis) super.getAxisLeft();
	}

	/**
	 * 计算模,表示X轴坐标点要突出显示的点的间隔数（单位点）
	 */
	@Override
	protected void calcModulus() {

		// A missing or disabled x axis returns early and leaves the previous modulus in place.
		if (mXAxis == null || !mXAxis.isEnabled())
			return;

		if (!mXAxis.isAxisModulusCustom()) {

			// Reads the touch matrix so MSCALE_X reflects the current zoom. mData must already be
			// set, because the next lines dereference it.
			float[] values = new float[9];
			mViewPortHandler.getMatrixTouch().getValues(values);
			float mTextWidth=getXAxis().getShowLabels().size();// 得到显示的x轴 标签数

			// Counts how many label widths the full data spans relative to the visible width.
			// Example: 200 x values, label width 40, scale 2, content width 800 gives ceil(8000 /
			// 1600) = 5.
			int steps = (int) Math.ceil(mData.getXValCount() * mXAxis.mLabelWidth
					/ (values[Matrix.MSCALE_X] * mViewPortHandler.contentWidth())); // 显示长度

			// Scales the step by the number of shown labels over the value count. Example: 5 shown
			// labels × 5 steps / 200 values = 0.125, which rounds up to 1.
			mXAxis.mAxisLabelModulus = (int) Math.ceil( 1*(mTextWidth*steps)/ mData.getXValCount());//
		}

		if (mLogEnabled)
			Log.i("MPAndroidChart", "X-Axis modulus: " + mXAxis.mAxisLabelModulus + ", x-axis label width: "
					+ mXAxis.mLabelWidth + ", content width: " + mViewPortHandler.contentWidth());

		// 模数至少为1
		if (mXAxis.mAxisLabelModulus < 1)
			mXAxis.mAxisLabelModulus = 1;
	}

	/**
	 * 为初始化 消息
	 * @param data
	 */
	public void setData(AJData data) {
		// The field is null while super.setData runs. The new AJChartRenderer is built only
		// afterwards, and initBuffers must run after that, once the new data is in place, as the
		// inline note says.
		mRenderer=null;
		super.setData(data);
		mRenderer = new AJChartRenderer(this, mAnimator, mViewPortHandler);
		//注意放后面
		mRenderer.initBuffers();
	}

	/**
	 * Paints the base chart first and each overlay over it, in this order: loading layout,
	 * high/low marks, last-price line, value panel, highlight, then markers. Markers are drawn
	 * last so they sit above the highlight lines.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawLoadingMarker();
		drawHighLowMarkerView(canvas);
		drawLastView(canvas);
		drawValueMarker(canvas);

		// mRenderer must be non-null here, which setData guarantees once data has been set.
		if (valuesToHighlight())
			mRenderer.drawHighlighted(canvas, mIndicesToHightlight);

		drawMarkers(canvas);
	}

	/**
	 * Returns {lowest-low entry, highest-high entry} from the first candle set within the visible
	 * x range. A slot stays null when no qualifying entry is found or there is no candle data.
	 */
	private CandleEntry[] getCandleDataHighLow() {
		CandleEntry[] o = new CandleEntry[2];
		if (getData() == null)
			return o;
		CandleData candleData = getData().getCandleData();
		if (candleData == null || candleData.getDataSets() == null
				|| candleData.getDataSets().size() == 0)
			return o;
		int leftIndex = getLowestVisibleXIndex();
		int rightIndex = getHighestVisibleXIndex();
		List<CandleEntry> entrys = candleData.getDataSets().get(0).getYVals();
		final int yvallen=entrys.size();
		float low = Float.MAX_VALUE;
		float high = -Float.MIN_VALUE;
		// A highest visible index of 0 is treated as "scan to the end". Example: with 50 entries,
		// rightIndex becomes 49.
		if (rightIndex == 0)
			rightIndex = yvallen- 1;

		// 循环遍历当前可见范围
		for (int i = leftIndex; i <= rightIndex && i < yvallen; i++) {
			CandleEntry entry2 = entrys.get(i);
			if (entry2 != null) {
				if (entry2.getLow() < low && !Float.isNaN(entry2.getLow())) {
					low = entry2.getLow();
					o[0] = entry2;
				}
				if (entry2.getHigh() > high && !Float.isNaN(entry2.getHigh())) {
					high = entry2.getHigh();
					o[1] = entry2;
				}
			}
		}
		return o;
	}

	/**
	 * 是否全屏
	 * @param isFull
	 */
	public void setIsFullScreen(boolean isFull){
		isFullScreen = isFull;
	}

	/**
	 * Returns the final entry of the first candle set, or null when no candle data exists.
	 */
	private CandleEntry getCandleDataLast() {
		if (getData() == null)
			return null;
		CandleData candleData = getData().getCandleData();
		if (candleData == null || candleData.getDataSets() == null
				|| candleData.getDataSets().size() == 0) {
			return null;
		}
		// 获取最后的对象
		List<CandleEntry> entrys = candleData.getDataSets().get(0).getYVals();
		CandleEntry last = entrys.get(entrys.size() - 1);
		return last;
	}

	public void setLeftMarkerView(MarkerView leftMarkerView) {
		this.mLeftMarkerView = leftMarkerView;
	}

	public void setRightMarkerView(MarkerView markerView) {
		this.mRightMarkerView = markerView;
	}

	public void setHighLightCircleView(HightCircleMarkerView markerView) {
		this.hightCircleMarkerView = markerView;
	}

	public void setXAxisMarkerView(MarkerView markerView) {
		this.mXAxisMarkerView = markerView;
	}

	/**
	 *  最高 最低的 点  即 k线 上最高 最低的 点 对应的view
	 * @param canvas
	 */
	private void drawHighLowMarkerView(Canvas canvas) {
		if (mHighValueMarkerView == null || mLowValueMarkerView == null) {
			return;
		}
		// 获取可见范围内数据 中的 最大 和最小 的值
		CandleEntry[] es = getCandleDataHighLow();
		 // 最高点
		CandleEntry highEntry = es[1];
		// 最低点
		CandleEntry lowEntry = es[0];

		if (mHighValueMarkerView != null && highEntry != null) {
			measureMarkerView(mHighValueMarkerView, 0, highEntry);
			renderMarkView(canvas, mHighValueMarkerView, highEntry, true);
		}

		if (mLowValueMarkerView != null && lowEntry != null) {
			measureMarkerView(mLowValueMarkerView, 0, lowEntry);
			renderMarkView(canvas, mLowValueMarkerView, lowEntry, false);
		}
	}

	/**
	 * 绘制 K线 最高最低的view 和指示箭头
	 * @param canvas
	 * @param view
	 * @param entry
	 * @param isHight
	 */
	private void renderMarkView(Canvas canvas, MarkerView view, CandleEntry entry, boolean isHight) {
		float[] pixels = new float[]{
				entry.getXIndex(), isHight ? entry.getHigh() : entry.getLow()
		};
		mLeftAxisTransformer.pointValuesToPixel(pixels);
		float x = 0.0f, y = 0.0f;

		if (pixels[0] - view.getWidth() - mIndicateLength < getViewPortHandler().contentLeft()) {
			// Draws the arrow as three strokes from 3px beside the point: a shaft of
			// mIndicateLength and two barbs reaching a quarter of its length and a fifth of its
			// height.
			canvas.drawLine(pixels[0] + 3, pixels[1], pixels[0] + mIndicateLength, pixels[1], mIndicatePaint);
			canvas.drawLine(pixels[0] + 3, pixels[1], pixels[0] + mIndicateLength / 4, pixels[1] + mIndicateLength / 5, mIndicatePaint);
			canvas.drawLine(pixels[0] + 3, pixels[1], pixels[0] + mIndicateLength / 4, pixels[1] - mIndicateLength / 5, mIndicatePaint);
			// If the point plus the view's x offset lies above contentTop, y is pinned at
			// contentTop plus that offset, so the label stays inside the content.
			if (pixels[1] + view.getXOffset() < getViewPortHandler().contentTop()) {
				y = getViewPortHandler().contentTop() + view.getXOffset();
			} else {
				y = pixels[1];
			}
			x = pixels[0] + mIndicateLength - view.getXOffset();
		} else {
			canvas.drawLine(pixels[0] - mIndicateLength, pixels[1], pixels[0] - 3, pixels[1], mIndicatePaint);
			canvas.drawLine(pixels[0] - mIndicateLength / 4, pixels[1] - mIndicateLength / 5, pixels[0] - 3, pixels[1], mIndicatePaint);
			canvas.drawLine(pixels[0] - mIndicateLength / 4, pixels[1] + mIndicateLength / 5, pixels[0] - 3, pixels[1], mIndicatePaint);
			if (pixels[1] + view.getXOffset() < getViewPortHandler().contentTop()) {
				y = getViewPortHandler().contentTop() + view.getXOffset();
			} else {
				y = pixels[1];
			}
			x = pixels[0] - mIndicateLength - view.getWidth() - view.getXOffset();
		}
		view.draw(canvas, x, y);
	}

	/**
	 * 刷新内容并测量、布局 markerView
	 * @param markerView
	 * @param dataSetIndex
	 * @param e
	 */
	private void measureMarkerView(MarkerView markerView, int dataSetIndex, Entry e) {
		markerView.refreshContent(e, dataSetIndex);
		markerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		markerView.layout(0, 0, markerView.getMeasuredWidth(),
				markerView.getMeasuredHeight());
	}

	/**
	 * Same refresh, measure and layout sequence, fed with a raw price instead of an entry.
	 */
	private void measureLastMarkerView(LastMarkerView markerView, float data) {
		markerView.refreshContent(data);
		markerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		markerView.layout(0, 0, markerView.getMeasuredWidth(),
				markerView.getMeasuredHeight());
	}

	private void measureLeftMarkerView(LeftMarkerView markerView, float data) {
		markerView.refreshContent(data);
		markerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		markerView.layout(0, 0, markerView.getMeasuredWidth(),
				markerView.getMeasuredHeight());
	}

	/**
	 * Draw the MarkView
	 */
	protected void drawLoadingMarker() {
		if (loadingMarkView == null) {
			return;
		}
		if (getData() == null) {
			loadingMarkView.layout(0, 0, 0, 0);
			return;
		}
		float move = mViewPortHandler.getDragOffsetX();
		// Index 2 of the matrix values is MTRANS_X, the current horizontal translation.
		float x = getMatrixValues(mViewPortHandler.getMatrixTouch())[2];
		if (move == 0) {
			loadingMarkView.layout(0, 0, 0, 0);
			return;
		}
		// Example: move 120, view width 60, contentLeft 40, translation 120 gives left = 40 + 30 =
		// 70. The width is min(max(120 − 30, 0), 60) = 60, so right = 130.
		int top = (int) ((mViewPortHandler.getContentRect().height() - loadingMarkView.getMeasuredHeight()) / 2.0F + mViewPortHandler.offsetTop());
		int left = (int) (mViewPortHandler.contentLeft() + (move - loadingMarkView.getMeasuredWidth()) / 2);
		int right = (int) Math.max(x - (move - loadingMarkView.getMeasuredWidth()) / 2, 0);
		right = Math.min(right, loadingMarkView.getMeasuredWidth());
		right += left;

		int bottom = loadingMarkView.getMeasuredHeight();
		bottom += top;
		loadingMarkView.layout(left, top, right, bottom);
	}

	@Override
	public void computeScroll() {
		// Fling scrolling is driven by the AJ touch listener rather than by the view.
		mKLineTouchListener.computeScroll();
	}

	public void closeLoadingView() {
		mKLineTouchListener.closeLoading();
	}

	/**
	 * 获取当前  高亮显示
	 * @return
	 */
	public boolean getHighLightStyle() {
		return mHighlightStyle;
	}

	public void setOnLoadingViewListener(AJChartTouchListener.OnLoadingViewListener l) {
		mKLineTouchListener.setOnLoadingViewListener(l);
	}

	public void setLoadingViewOpen(boolean flag) {
		mKLineTouchListener.setLoadingViewOpen(flag);
	}

	/**
	 * Sets a highlight from code. It keeps the highlight only when the entry found sits at the
	 * same x index. It invalidates in every branch and returns the looked-up entry, which can be
	 * non-null even when the highlight was cleared because the x index differed.
	 */
	public Entry highlightTouchWithoutEvent(Highlight highlight) {
		Entry entry = null;
		if (highlight == null || mData == null) {
			mIndicesToHightlight = null;
		} else {

			if (mLogEnabled)
				Log.i("MPAndroidChart", "Highlighted: " + highlight.toString());

			entry = mData.getEntryForHighlight(highlight);
			if (entry != null && entry.getXIndex() == highlight.getXIndex())
				mIndicesToHightlight = new Highlight[]{highlight};
			else {
				mIndicesToHightlight = null;
			}
		}
		invalidate();
		return entry;
	}

	/**
	 * 最高值标示view
	 * @param markerView
	 */
	public void setHighValueMarkerView(MarkerView markerView) {
		this.mHighValueMarkerView = markerView;
	}

	/**
	 * 最低值标示view
	 * @param markerView
	 */
	public void setLowValueMarkerView(MarkerView markerView) {
		this.mLowValueMarkerView = markerView;
	}

	/**
	 * 获取滑动数据监听器
	 * @return
	 */
	public OnScrollDataListener getOnScrollDataListener() {
		return mOnScrollDataListener;
	}

	public void setOnScrollDataListener(OnScrollDataListener onScrollDataListener) {
		this.mOnScrollDataListener = onScrollDataListener;
	}

	/**
	 * 设置同步图表监听器
	 * @param listener
	 */
	public void setOnSyncChartListener(OnSyncChartListener listener) {
		mKLineTouchListener.setOnSyncChartListener(listener);
	}

	/**
	 * Returns a fresh copy of the nine matrix values.
	 */
	private float[] getMatrixValues(Matrix matrix) {
		float[] m = new float[9];
		matrix.getValues(m);
		return m;
	}

	/**
	 * Applies another chart's translation and x scale to this chart. The listener is told first
	 * through performScrollData and prepareSync, and then the touch matrix is edited in place.
	 * With refresh false the view only redraws; with refresh true the matrix goes through
	 * mViewPortHandler.refresh.
	 */
	public void syncMatrix(float x, float scalex, boolean refresh) {
		mKLineTouchListener.performScrollData();
		mKLineTouchListener.prepareSync();
		Matrix matrix = mViewPortHandler.getMatrixTouch();
		float[] mValues = getMatrixValues(matrix);//
		mValues[Matrix.MTRANS_X] = x;
		mValues[Matrix.MSCALE_X] = scalex;
		matrix.setValues(mValues);
		if (!refresh) {
			invalidate();
		} else {
			mViewPortHandler.refresh(matrix, this, true);
		}
	}

	/**
	 * Only when Bollinger, bar, candle or bubble data exists is the x range padded by half a slot
	 * on each side. Example: 100 x values give −0.5 to 99.5, so mDeltaX is 100. Bubble sets can
	 * widen the range further.
	 */
	@Override
	protected void calcMinMax() {
		super.calcMinMax();
		if (getBollData() != null || getBarData() != null || getCandleData() != null ||getBubbleData() != null) {
			mXChartMin = -0.5f;
			mXChartMax = mData.getXVals().size() - 0.5f;
			if (getBubbleData() != null) {
				for (BubbleDataSet set : getBubbleData().getDataSets()) {
					float xmin = set.getXMin();
					float xmax = set.getXMax();
					if (xmin < mXChartMin)
						mXChartMin = xmin;
					if (xmax > mXChartMax)
						mXChartMax = xmax;
				}
			}
			mDeltaX = Math.abs(mXChartMax - mXChartMin);
		}
		// 基准值为0, 上下范围对称
		if (getAxisLeft().isShowBaseValueAndMaxmin()) {
			getAxisLeft().setBaseValue(0);
			float max = Math.max(Math.abs(mAxisLeft.mAxisMaximum), Math.abs(mAxisLeft.mAxisMinimum));
			mAxisLeft.mAxisMaximum = max;
			mAxisLeft.mAxisMinimum = -max;
			mAxisLeft.mAxisRange = Math.abs(mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum);
			mAxisRight.mAxisRange = Math.abs(mAxisRight.mAxisMaximum - mAxisRight.mAxisMinimum);
		}
	}

	/**
	 * 设置 加载的
	 * @param markView
	 */
	public void setLoadingMarkerView(LoadingMarkerView markView) {
		if (markView == null) {
			return;
		}
		if (this.loadingMarkView != null) {
			this.removeView(loadingMarkView);
		}
		this.loadingMarkView = markView;
		this.loadingMarkView.refreshView();
		this.addView(this.loadingMarkView);
	}

	/**
	 * 设置X 轴可见度范围
	 * @param minXRange
	 * @param maxXRange
	 */
	public void setVisibleXRange(float minXRange, float maxXRange) {
		this.minXRange = minXRange;
		this.maxXRange = maxXRange;
		super.setVisibleXRange(minXRange, maxXRange);
	}

	public void setVisibleXRangeMinimum(float xRange) {
		this.minXRange = xRange;
		super.setVisibleXRangeMinimum(xRange);
	}

	public void setVisibleXRangeMaximum(float xRange) {
		this.maxXRange = xRange;
		super.setVisibleXRangeMaximum(xRange);
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		if (minXRange != -1)
			super.setVisibleXRangeMinimum(minXRange);
		if (maxXRange != -1)
			super.setVisibleXRangeMaximum(maxXRange);
	}

	@Override
	public void setOnTouchListener(ChartTouchListener mKLineTouchListener) {
		super.setOnTouchListener(mKLineTouchListener);
		this.mKLineTouchListener = (AJChartTouchListener) mKLineTouchListener;
	}

	/**
	 * Measures once with UNSPECIFIED. If the measured pixel height exceeds the current extra top
	 * offset, that offset is raised to the height converted to dp, which leaves room for the top
	 * panel.
	 */
	public void setValueMarkerView(ValueMarkerView valueMarkerView) {
		this.valueMarkerView = valueMarkerView;
		this.valueMarkerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		int height = this.valueMarkerView.getMeasuredHeight();
		float offset = getExtraTopOffset();
		if (height > offset) {
			setExtraTopOffset(Utils.convertPixelsToDp(height));
		}
	}

	/**
	 * 设置 buttonview
	 * @param viewBtn
	 */
	public void setButtonView(View viewBtn) {
		if (this.buttonView != null) {
			this.removeView(this.buttonView);
		}
		this.buttonView = viewBtn;
		if(viewBtn == null)
			return;
		this.buttonView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		this.addView(this.buttonView);
		int height = this.buttonView.getMeasuredHeight();
		float offset = getExtraTopOffset();
		if (height > offset) {
			setExtraTopOffset(Utils.convertPixelsToDp(height));
		}
	}

	/**
	 * 绘制 /显示 按钮的view
	 */
	private void drawButtonView() {
		if (buttonView == null) {
			return;
		}
		int top = (int) (getViewPortHandler().contentTop() - buttonView.getMeasuredHeight());
		int left = (int) (getViewPortHandler().contentLeft());
		buttonView.layout(left, top, buttonView.getMeasuredWidth() + left, buttonView.getMeasuredHeight() + top);
	}

	/**
	 * 设置最后的view
	 * @param lastView
	 */
	public void setLastView(LastMarkerView lastView) {
		this.lastView = lastView;
	}

	private boolean isFresh = false;

	/**
	 * Replaces the last candle's close as the price shown by drawLastView and requests a redraw.
	 * Nothing in this class lowers isFresh again.
	 */
	public void invadeLastYvalue(float v) {
		this.lastYvalue = v;
		isFresh = true;
		invalidate();
	}

	/**
	 *  绘制 最新价格的线和对应的view
	 * @param canvas
	 */
	public void drawLastView(Canvas canvas) {
		if (lastView == null || canvas == null)
			return;
		if (getData() == null)
			return;
		//取到最后一个bar节点对象
		CandleEntry last = getCandleDataLast();
		if (last == null)
			return;
		float value = 0;
		if (isFresh) {
			value = lastYvalue;
		} else {
			value = last.getClose();
		}
		measureLastMarkerView(lastView, value);
		float[] pixels = new float[]{
				last.getXIndex(), value
		};
		mLeftAxisTransformer.pointValuesToPixel(pixels);
		// 超出内容区域时不绘制
		if (pixels[1] > getViewPortHandler().contentHeight() || pixels[1] < 0) {
			return;
		}
		//绘制最新价格 对应的线
		canvas.drawLine(0,pixels[1],getViewPortHandler().contentWidth(),pixels[1],lastViewPaint);
		lastView.draw(canvas, lastView.getWidth(), pixels[1] - lastView.getHeight() / 2);
	}

	/**
	 * 绘制浮层数据
	 * @param canvas
	 */
	private void drawValueMarker(Canvas canvas) {
		if (valueMarkerView == null || mData == null) {
			return;
		}
		if (!valuesToHighlight()) {
			Entry e = mData.getEntryForHighlight(new Highlight(this.getXValCount() - 1, 0));
			if(!isFullScreen){
				valueMarkerView.setMarkViewPosition(ValueMarkerViewPosition_Left,false);
			}else{
				valueMarkerView.setMarkViewPosition(ValueMarkerViewPosition_Left,true);
			}

			measureMarkerView(valueMarkerView, 0, e);
			valueMarkerView.draw(canvas, mViewPortHandler.contentRight() - valueMarkerView.getWidth(), 3);
		}
		if (valuesToHighlight()) {
			for (int i = 0; i < mIndicesToHightlight.length; i++) {
				int xIndex = mIndicesToHightlight[i].getXIndex();
				int dataSetIndex = mIndicesToHightlight[i].getDataSetIndex();
				// Limits markers to the part revealed by the x animation. Example: with mDeltaX
				// 100 and phase 0.5, only indices up to 50 pass.
				if (xIndex <= mDeltaX && xIndex <= mDeltaX * mAnimator.getPhaseX()) {
					Entry e = mData.getEntryForHighlight(mIndicesToHightlight[i]);
					// Skips a highlight whose looked-up entry is missing or sits at a different x
					// index.
					if (e == null || e.getXIndex() != mIndicesToHightlight[i].getXIndex())
						continue;
					getMarkerPosition(e, dataSetIndex);
					valueMarkerView.setMarkViewPosition(valueMarkerViewPosition,true);
					measureMarkerView(valueMarkerView, dataSetIndex, e);

					valueMarkerView.draw(canvas, mViewPortHandler.contentRight() - valueMarkerView.getWidth(), 3);
				}
			}
		}
	}

	@Override
	public Highlight getHighlightByTouchPoint(float x, float y) {

		if (mDataNotSet || mData == null) {
			Log.e("MPAndroidChart", "Can't select by touch. No data set.");
			return null;
		} else {
			float[] pts = new float[]{
					x,
					y
			};

			mLeftAxisTransformer.pixelsToValue(pts);

			double xVal = pts[0];
			double floorX = Math.floor(xVal);// 向下x值取整 得到x轴是哪个值
			double max = this.mDeltaX * 0.025;// 允许超出x轴范围的 2.5%
			if (xVal < -max || xVal > this.mDeltaX + max) {
				return null;
			}
			if (floorX < 0.0) {
				floorX = 0;
			}
			if (floorX >= this.mDeltaX) {
				floorX = this.mDeltaX - 1;
			}
			int xIndex = (int) floorX;// 拿到xIndex 进行反馈
			if (xVal - floorX > 0.5) {
				xIndex += 1;
			}

			List<SelectionDetail> valsAtIndex = this.getSelectionDetailsAtIndex(xIndex);// 获取 原始数据的 点
			//获取 左轴 距离 距离这下面最近的点   获取右轴 距离下面 最近的点
			float leftdis = Utils.getMinimumDistance(valsAtIndex, y, YAxis.AxisDependency.LEFT);
			float rightdis = Utils.getMinimumDistance(valsAtIndex, y, YAxis.AxisDependency.RIGHT);
			float mindis = rightdis;

			// A side with no data set gets Float.MAX_VALUE, so the comparison below always picks
			// the other side.
			if (mData.getFirstRight() == null)
				mindis = Float.MAX_VALUE;

			if (mData.getFirstLeft() == null)
				leftdis = Float.MAX_VALUE;

			int dataSetIndex = Utils.getClosestDataSetIndex(valsAtIndex, y,
					leftdis < mindis ? YAxis.AxisDependency.LEFT : YAxis.AxisDependency.RIGHT);
			// When no data set is found near the touch, the highlight's second argument is 0;
			// otherwise it carries the touched y converted to data units.
			if (dataSetIndex == -1)
				return new Highlight(xIndex, 0);// 防止为-1出现角标越界的
			else
				return new Highlight(xIndex, pts[1]);
		}
	}

	/**
	 * 设置 标记绘制的位置
	 * @param position
	 */
	public void setValueMarkerViewPosition(int position) {
		this.valueMarkerViewPosition = position;
	}

	/**
	 * 恢复到 原始的缩放大小
	 */
	public void restoreScale() {
		Matrix m = mViewPortHandler.getMatrixTouch();
		m.setScale(1, 1);
		mViewPortHandler.refresh(m, this, false);
	}

	/**
	 * 绘制 左右两边的价格
	 *
	 * @param canvas
	 */
	protected void drawMarkers(Canvas canvas) {
		// 如果全部为空就 不处理
		if (mLeftMarkerView == null && mRightMarkerView == null && mMarkerView == null && mXAxisMarkerView == null) {
			return;
		}

		if (!mDrawMarkerViews || !valuesToHighlight()) {
			return;
		}

		for (int i = 0; i < mIndicesToHightlight.length; i++) {

			int xIndex = mIndicesToHightlight[i].getXIndex();

			int dataSetIndex = mIndicesToHightlight[i].getDataSetIndex();

			if (xIndex <= mDeltaX && xIndex <= mDeltaX * mAnimator.getPhaseX()) {

				Entry e = mData.getEntryForHighlight(mIndicesToHightlight[i]);

				if (e == null || e.getXIndex() != mIndicesToHightlight[i].getXIndex())
					continue;

				float[] pos = getMarkerPosition(e, dataSetIndex);

				float[] pixels = new float[]{xIndex, mIndicesToHightlight[i].getY()};
				mLeftAxisTransformer.pointValuesToPixel(pixels);

				// Nothing is drawn for a highlight whose marker x lies outside the content bounds.
				if (mViewPortHandler.isInBoundsX(pos[0])) {// 判断x轴的 坐标是否在原点的 图表之内

					if (mLeftMarkerView != null && mRightMarkerView == null) {// 只有左边的 MarkerView

						// Places the marker on the side opposite the touch: a point right of
						// centre puts it left of the content, otherwise right. Its y is clamped
						// near the top and bottom edges by the y offset.
						if ("timeline".equals(marketChartType)) {
							measureMarkerView(mLeftMarkerView, dataSetIndex, e);
							float x = pos[0] > getViewPortHandler().getContentRect().centerX()
									? getViewPortHandler().contentLeft() - mLeftMarkerView.getXOffset() - mLeftMarkerView.getWidth()
									: getViewPortHandler().contentRight() + mLeftMarkerView.getXOffset();
							float y = pos[1] + mLeftMarkerView.getYOffset() < getViewPortHandler().contentTop() ? getViewPortHandler().contentTop() - mLeftMarkerView.getYOffset() : (
									pos[1] - mLeftMarkerView.getYOffset() > getViewPortHandler().contentBottom() ? getViewPortHandler().contentBottom() + mLeftMarkerView.getYOffset() : pos[1]
							);
							mLeftMarkerView.draw(canvas, x, y);
						} else if ("kline".equals(marketChartType)) {
							float y = mIndicesToHightlight[i].getY();
							// 触摸在K线图上时记录超出高度的偏移, 否则按记录的偏移换算数值
							if (SharedPreferencesUtils.getString(TheApplication.instance, "touch").equals("kline")) {
								pixels = new float[]{xIndex, y};
								mLeftAxisTransformer.pointValuesToPixel(pixels);
								if (pixels[1] > getHeight()) {
									HqMoveUtils.move = pixels[1] - getHeight();
								} else {
									HqMoveUtils.move = 0;
								}
							} else {
								float move = HqMoveUtils.move;
								float moveY = getHeight() + move;
								float[] pts = new float[]{xIndex, moveY};
								if (moveY < getHeight()) {
									mLeftAxisTransformer.pixelsToValue(pts);
									y = pts[1];
								}
								pixels = new float[]{xIndex, y};
								mLeftAxisTransformer.pointValuesToPixel(pixels);
							}
							// At or above contentTop, the label shows the axis maximum pinned to
							// the top. Within half a label height below the top, it shows y pinned
							// to the top. Otherwise it is centred on the pixel. Below
							// contentBottom nothing is drawn.
							if (pixels[1] <= getViewPortHandler().contentTop()) {
								measureLeftMarkerView((LeftMarkerView) mLeftMarkerView, mAxisLeft.mAxisMaximum);
								mLeftMarkerView.draw(canvas, mViewPortHandler.contentLeft() - mLeftMarkerView.getWidth(), getViewPortHandler().contentTop() - mLeftMarkerView.getYOffset());
							} else if (pixels[1] < getViewPortHandler().contentTop() + mLeftMarkerView.getHeight() / 2) {
								measureLeftMarkerView((LeftMarkerView) mLeftMarkerView, y);
								mLeftMarkerView.draw(canvas, mViewPortHandler.contentLeft() - mLeftMarkerView.getWidth(), getViewPortHandler().contentTop() - mLeftMarkerView.getYOffset());
							} else if (!(pixels[1] > getViewPortHandler().contentBottom())) {
								measureLeftMarkerView((LeftMarkerView) mLeftMarkerView, y);
								mLeftMarkerView.draw(canvas, mViewPortHandler.contentLeft() - mLeftMarkerView.getWidth(), pixels[1] - mLeftMarkerView.getHeight() / 2);
							}
						} else if ("klinebottom".equals(marketChartType)) {
							// When "touch" is "kline", a positive move is read as pixels down from
							// this chart's top. Example: kline height 600 with the highlight at
							// 650 gives move 50, so this chart shows the value at y = 50.
							// Otherwise this chart records a negative pixel y as the move. The
							// label is measured with the value before pixels is converted in
							// place.
							float y = mIndicesToHightlight[i].getY();
							// 触摸在K线图上时按记录的偏移换算数值, 否则记录超出顶部的偏移
							if (SharedPreferencesUtils.getString(TheApplication.instance, "touch").equals("kline")) {
								float move = HqMoveUtils.move;
								float[] pts = new float[]{xIndex, move};
								if (move > 0) {
									mLeftAxisTransformer.pixelsToValue(pts);
									y = pts[1];
								}
								pixels = new float[]{xIndex, y};
								measureLeftMarkerView((LeftMarkerView) mLeftMarkerView, pixels[1]);
								mLeftAxisTransformer.pointValuesToPixel(pixels);
							} else {
								pixels = new float[]{xIndex, y};
								measureLeftMarkerView((LeftMarkerView) mLeftMarkerView, pixels[1]);
								mLeftAxisTransformer.pointValuesToPixel(pixels);
								if (pixels[1] < 0) {
									HqMoveUtils.move = pixels[1];
								} else {
									HqMoveUtils.move = 0;
								}
							}
							// Above contentTop nothing is drawn. At or below contentBottom, the
							// label shows the axis minimum pinned to the bottom. Within half a
							// label height of the bottom, it shows y pinned there. Otherwise it is
							// centred on the pixel using the content measured just above.
							if (!(pixels[1] < getViewPortHandler().contentTop())) {
								if (pixels[1] >= getViewPortHandler().contentBottom()) {
									measureLeftMarkerView((LeftMarkerView) mLeftMarkerView, mAxisLeft.mAxisMinimum);
									mLeftMarkerView.draw(canvas, mViewPortHandler.contentLeft() - mLeftMarkerView.getWidth(), getViewPortHandler().contentBottom() - mLeftMarkerView.getHeight());
								} else if (pixels[1] >= getViewPortHandler().contentBottom() - mLeftMarkerView.getHeight() / 2) {
									measureLeftMarkerView((LeftMarkerView) mLeftMarkerView, y);
									mLeftMarkerView.draw(canvas, mViewPortHandler.contentLeft() - mLeftMarkerView.getWidth(), getViewPortHandler().contentBottom() - mLeftMarkerView.getHeight());
								} else {
									mLeftMarkerView.draw(canvas, mViewPortHandler.contentLeft() - mLeftMarkerView.getWidth(), pixels[1] - mLeftMarkerView.getHeight() / 2);
								}
							}
						}

					} else if (mLeftMarkerView != null) {
						measureMarkerView(mLeftMarkerView, dataSetIndex, e);
						if ("timeline".equals(marketChartType)) {
							if (pos[1] + mLeftMarkerView.getYOffset() < getViewPortHandler().contentTop()) {
								mLeftMarkerView.draw(canvas, getViewPortHandler().contentLeft() - this.getViewPortHandler().offsetLeft() - mLeftMarkerView.getWidth(), getViewPortHandler().contentTop() -  mLeftMarkerView.getYOffset());
							} else if (pos[1] - mLeftMarkerView.getYOffset() > getViewPortHandler().contentBottom()) {
								mLeftMarkerView.draw(canvas, getViewPortHandler().contentLeft() - this.getViewPortHandler().offsetLeft() - mLeftMarkerView.getWidth(), getViewPortHandler().contentBottom() +  mLeftMarkerView.getYOffset());
							} else {
								mLeftMarkerView.draw(canvas, mViewPortHandler.contentLeft() - mLeftMarkerView.getWidth(), pos[1] - mLeftMarkerView.getHeight() / 2);
							}
						} else if ("kline".equals(marketChartType)) {
							if (pixels[1] + mLeftMarkerView.getYOffset() < getViewPortHandler().contentTop()) {
								mLeftMarkerView.draw(canvas, getViewPortHandler().contentLeft() - this.getViewPortHandler().offsetLeft() - mLeftMarkerView.getWidth(), getViewPortHandler().contentTop() -  mLeftMarkerView.getYOffset());
							} else if (pixels[1] - mLeftMarkerView.getYOffset() > getViewPortHandler().contentBottom()) {
								mLeftMarkerView.draw(canvas, getViewPortHandler().contentLeft() - this.getViewPortHandler().offsetLeft() - mLeftMarkerView.getWidth(), getViewPortHandler().contentBottom() +  mLeftMarkerView.getYOffset());
							} else {
								mLeftMarkerView.draw(canvas, mViewPortHandler.contentLeft() - mLeftMarkerView.getWidth(), pixels[1] - mLeftMarkerView.getHeight() / 2);
							}
						}
					}

					// Mirrors the left placement at contentRight, with the same pos versus pixels
					// split for timeline and kline.
					if (mRightMarkerView != null) {
						measureMarkerView(mRightMarkerView, dataSetIndex, e);
						if ("timeline".equals(marketChartType)) {
							if (pos[1] + mRightMarkerView.getYOffset() < getViewPortHandler().contentTop()) {
								mRightMarkerView.draw(canvas, getViewPortHandler().contentRight() - this.getViewPortHandler().offsetLeft() + mRightMarkerView.getWidth(), getViewPortHandler().contentTop() -  mRightMarkerView.getYOffset());
							} else if (pos[1] - mRightMarkerView.getYOffset() > getViewPortHandler().contentBottom()) {
								mRightMarkerView.draw(canvas, getViewPortHandler().contentRight() - this.getViewPortHandler().offsetLeft() + mRightMarkerView.getWidth(), getViewPortHandler().contentBottom() +  mRightMarkerView.getYOffset());
							} else {
								mRightMarkerView.draw(canvas, mViewPortHandler.contentRight(), pos[1] - mRightMarkerView.getHeight() / 2);
							}
						} else if ("kline".equals(marketChartType)) {
							if (pixels[1] + mRightMarkerView.getYOffset() < getViewPortHandler().contentTop()) {
								mRightMarkerView.draw(canvas, getViewPortHandler().contentRight() - this.getViewPortHandler().offsetLeft() + mRightMarkerView.getWidth(), getViewPortHandler().contentTop() -  mRightMarkerView.getYOffset());
							} else if (pixels[1] - mRightMarkerView.getYOffset() > getViewPortHandler().contentBottom()) {
								mRightMarkerView.draw(canvas, getViewPortHandler().contentRight() - this.getViewPortHandler().offsetLeft() + mRightMarkerView.getWidth(), getViewPortHandler().contentBottom() +  mRightMarkerView.getYOffset());
							} else {
								mRightMarkerView.draw(canvas, mViewPortHandler.contentRight(), pixels[1] - mRightMarkerView.getHeight() / 2);
							}
						}
					}

					// Flips to the side away from the touch and clamps y by the view's y offset.
					if (mMarkerView != null) {
						measureMarkerView(mMarkerView, dataSetIndex, e);
						float x = pos[0] > getViewPortHandler().getContentRect().centerX()
								? getViewPortHandler().contentLeft() - mMarkerView.getXOffset()
								: getViewPortHandler().contentRight() + mMarkerView.getXOffset() - mMarkerView.getWidth();
						float y = pos[1] + mMarkerView.getYOffset() < getViewPortHandler().contentTop() ? getViewPortHandler().contentTop() - mMarkerView.getYOffset() : (
								pos[1] - mMarkerView.getYOffset() > getViewPortHandler().contentBottom() ? getViewPortHandler().contentBottom() + mMarkerView.getYOffset() : pos[1]
						);
						mMarkerView.draw(canvas, x, y);
					}

					// Sits on contentBottom, and its x is held inside contentLeft and contentRight
					// with the view's x offset.
					if (mXAxisMarkerView != null) {
						measureMarkerView(mXAxisMarkerView, dataSetIndex, e);
						float x = pos[0];
						float y = mViewPortHandler.contentBottom();
						float offx = pos[0] + mXAxisMarkerView.getXOffset() < getViewPortHandler().contentLeft() ?
								getViewPortHandler().contentLeft() - mXAxisMarkerView.getXOffset() : (
								pos[0] - mXAxisMarkerView.getXOffset() > getViewPortHandler().contentRight() ? getViewPortHandler().contentRight() + mXAxisMarkerView.getXOffset() : pos[0]
						);
						mXAxisMarkerView.draw(canvas, offx, y);
					}


					// Drawn only on kline charts, offset from the touched pixel by the view's
					// measured width and height.
					if (hightCircleMarkerView != null && "kline".equals(marketChartType)) {
						hightCircleMarkerView.draw(canvas, pixels[0] - hightCircleMarkerView.getMeasuredWidth(), pixels[1] - hightCircleMarkerView.getMeasuredHeight());
						hightCircleMarkerView.draw(canvas, pixels[0] - hightCircleMarkerView.getMeasuredWidth(), pixels[1] - hightCircleMarkerView.getMeasuredHeight());
					}

				}
			}
		}
	}

	/**
	 * 设置当前 是k线 高亮 模式
	 * @param style
	 */
	public void setHighlightStyle(boolean style) {
		mHighlightStyle = style;
	}

	/**
	 * 快速移动 可见范围
	 * @param x
	 */
	@Override
	public void moveViewToX(float x) {
		// Converts the x value to a pixel with the left transformer and centres the viewport on
		// it.
		float[] pt = new float[]{x, 0};
		getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(pt);
		mViewPortHandler.centerViewPort(pt, this);
	}

	@Override
	public boolean getDrawbarEnable() {
		return true;
	}

	protected class DefaultFillFormatter implements FillFormatter {

		/**
		 * Returns 0 when the set spans zero, and also when its axis starts at zero. Otherwise an
		 * all-non-negative set fills to chartMinY, or to 0 if the whole data dips below zero. A
		 * set with negatives fills to chartMaxY, or to 0 if the data has positives. Example: a set
		 * from 2 to 8 with chartMinY 1 fills to 1.
		 */
		@Override
		public float getFillLinePosition(LineDataSet dataSet, LineData data, float chartMaxY,
										 float chartMinY) {

			float fillMin = 0f;

			float chartMax = data.getYMax() > 0 ? 0f : chartMaxY;
			float chartMin = data.getYMin() < 0 ? 0f : chartMinY;

			if (dataSet.getYMax() > 0 && dataSet.getYMin() < 0)
				fillMin = 0f;
			else if (!AJChart.this.getAxis(dataSet.getAxisDependency()).isStartAtZeroEnabled()) {
				float max, min;

				// if there  are multiple DataSets, data.getYMax() has the maximum value,
				// if there is only one DataSet, dataSet.getYMax() has the maximum value
				if (data.getYMax() > 0)
					max = 0f;
				else
					max = chartMax;
				if (data.getYMin() < 0)
					min = 0f;
				else
					min = chartMin;

				fillMin = dataSet.getYMin() >= 0 ? min : max;
			}

			return fillMin;
		}
	}

	/**
	 * Declared in a different order from the default mDrawOrder array.
	 */
	public enum DrawOrder {
		BAR, BUBBLE, LINE, CANDLE, SCATTER, SAR,POINT,BOLL
	}
}
