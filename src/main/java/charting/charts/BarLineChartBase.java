/*
 * Base view group for charts with an x axis and two value axes. setData or a size change leads to
 * notifyDataSetChanged, which rebuilds the renderer buffers and prepares the frame, and each
 * onDraw prepares the frame again before drawing. Preparing a frame computes the x and y ranges,
 * passes the content insets to the shared viewport handler, limits the touch matrix and feeds both
 * transformers. The range and matrix steps run twice, so the y ranges fit the x indices visible
 * under the new matrix. Drawing goes in this order: grid lines, optional border, clipped data,
 * axis labels, description.
 */
package charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import charting.components.AJXAxis;
import charting.components.AJYAxis;
import charting.components.MarkerView;
import charting.components.XAxis;
import charting.components.YAxis;
import charting.data.ChartData;
import charting.data.DataSet;
import charting.data.Entry;
import charting.listener.ChartTouchListener;
import charting.renderer.AJXAxisRenderer;
import charting.renderer.AJYAxisRenderer;
import charting.renderer.DataRenderer;
import charting.utils.ChartAnimator;
import charting.utils.Highlight;
import charting.utils.SelectionDetail;
import charting.utils.Transformer;
import charting.utils.Utils;
import charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Chart with an x axis, a left and a right value axis and a data renderer. Each frame fits the
 * value axes to the visible x range, lays out the content rectangle (room for outside labels, the
 * extra top offset and the x labels), then draws grid, data and labels. Children (pulsing point,
 * loading view) are placed by the subclasses while drawing.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends ViewGroup {

    /**
     * Current chart data, null until setData gets non-null data.
     */
    protected T mData;
    protected ViewPortHandler mViewPortHandler;
    protected ChartAnimator mAnimator;
    protected DataRenderer mRenderer;
    protected ChartTouchListener mChartTouchListener;
    protected boolean mLogEnabled = false;
    /**
     * setData keeps this equal to data == null, and onDraw and onTouchEvent check it before using
     * the data.
     */
    protected boolean mDataNotSet = true;
    /**
     * Width of the x range in value units (mXChartMax - mXChartMin); the zoom limits divide it by
     * a visible count.
     */
    protected float mDeltaX = 1f;
    protected float mXChartMin = 0f;
    protected float mXChartMax = 0f;
    /**
     * setData resets this to null, and valuesToHighlight looks only at the first element.
     */
    protected Highlight[] mIndicesToHightlight;
    protected boolean mDrawMarkerViews = true;
    protected MarkerView mMarkerView;
    /** "kline", "klinebottom" or "timeline". */
    protected String marketChartType;
    protected XAxis mXAxis;
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected AJXAxisRenderer mXAxisRenderer;
    protected AJYAxisRenderer mAxisRendererLeft;
    protected AJYAxisRenderer mAxisRendererRight;
    /**
     * Both transformers share one viewport handler but get separate value matrices from the two y
     * ranges, so x maps the same on both sides while y does not.
     */
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;

    /**
     * Never null, because setDescription maps null to the empty string; onDraw skips drawing it
     * when its length is 0.
     */
    private String mDescription = "";
    /**
     * Drawn centered while there is no data; setNoDataText replaces it and redraws.
     */
    private String mNoDataText = "暂无数据";
    /**
     * Kept in dp and converted to pixels each time a frame is prepared.
     */
    private float mExtraTopOffset;
    private int mHighlightColor = Color.GRAY;
    private boolean mTouchEnabled = true;
    /**
     * Stays null until setBorder is called, and onDraw draws the content border only when it is
     * set.
     */
    private Paint mBorderPaint;
    private Paint mInfoPaint;

    public BarLineChartBase(Context context) {
        super(context);
        init();
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public BarLineChartBase(Context context, String chartType) {
        super(context);
        // The type is stored before init runs; the other constructors leave it null.
        marketChartType = chartType;
        init();
    }

    /**
     * Shared setup of every constructor. The viewport handler is created first because both
     * transformers and all three axis renderers are bound to it, and the x renderer works with the
     * left transformer. mRenderer is left null here and assigned by subclasses after the super
     * constructor returns, so notifyDataSetChanged and onDraw check it for null.
     */
    protected void init() {
        // A ViewGroup skips onDraw by default; this turns drawing on so the chart paints itself.
        setWillNotDraw(false);
        Utils.init(getContext());
        mViewPortHandler = new ViewPortHandler();
        mAnimator = new ChartAnimator();
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mXAxis = new AJXAxis();
        mAxisLeft = new AJYAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new AJYAxis(YAxis.AxisDependency.RIGHT);
        mXAxisRenderer = new AJXAxisRenderer(this, mViewPortHandler, (AJXAxis) mXAxis, mLeftAxisTransformer);
        mAxisRendererLeft = new AJYAxisRenderer(mViewPortHandler, (AJYAxis) mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new AJYAxisRenderer(mViewPortHandler, (AJYAxis) mAxisRight, mRightAxisTransformer);
        mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint.setColor(Color.GRAY);
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    public void setData(T data) {
        // Highlights are dropped on every call, so old indices are never applied to new data.
        mData = data;
        mDataNotSet = data == null;
        mIndicesToHightlight = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Removes the data (the no-data text shows) and the crosshair. */
    public void clear() {
        setData(null);
    }

    /**
     * With data, rebuilds the renderer buffers and prepares the frame at once; without data, only
     * a redraw is requested, and onDraw shows the no-data text.
     */
    public void notifyDataSetChanged() {
        if (mData != null) {
            if (mRenderer != null) {
                mRenderer.initBuffers();
            }
            prepareFrame();
        }
        invalidate();
    }

    /**
     * x range: one slot per x value; y ranges: fixed bounds or the entries visible now, with some
     * room above and below, and 0 included when the axis starts at zero.
     */
    protected void calcMinMax() {
        // x values are slot indices, so n values span 0..n-1; for example 60 values give
        // mXChartMax 59 and mDeltaX 59, and no values give 0.
        mXChartMin = 0f;
        mXChartMax = Math.max(0, mData.getXValCount() - 1);
        mDeltaX = Math.abs(mXChartMax - mXChartMin);
        // Visible indices come from the left transformer's current matrix, so the first call of a
        // frame still sees the previous frame's matrix.
        int from = getLowestVisibleXIndex();
        int to = getHighestVisibleXIndex();
        float[] left = mData.getYRange(YAxis.AxisDependency.LEFT, from, to);
        float[] right = mData.getYRange(YAxis.AxisDependency.RIGHT, from, to);
        // An axis with no range on its own side borrows the other side's range; if both are null,
        // calcAxis falls back to 0..1.
        calcAxis(mAxisLeft, left != null ? left : right);
        calcAxis(mAxisRight, right != null ? right : left);
    }

    private void calcAxis(YAxis axis, float[] range) {
        float min = range == null ? 0f : range[0];
        float max = range == null ? 1f : range[1];
        // A non-NaN custom minimum switches the axis to fixed bounds, taking the custom maximum as
        // is with no padding.
        boolean fixed = !Float.isNaN(axis.getCustomMin());
        if (fixed) {
            min = axis.getCustomMin();
            max = axis.getCustomMax();
        } else {
            if (axis.isStartAtZeroEnabled()) {
                min = Math.min(min, 0f);
                max = Math.max(max, 0f);
            }
            float space = (max - min) * axis.spacePercent;
            // A flat range (all visible values equal) would give a zero axis range, so the padding
            // becomes 1% of |max|, at least 0.0001; all values 5 give 4.95..5.05.
            if (space == 0) {
                space = Math.max(Math.abs(max) * 0.01f, 0.0001f);
            }
            // An axis starting at zero keeps its minimum at exactly 0 and pads only the top; with
            // spacePercent 0.1 and values 5..20, the axis becomes 0..22.
            min -= min == 0 && axis.isStartAtZeroEnabled() ? 0 : space;
            max += space;
        }
        axis.mAxisMinimum = min;
        axis.mAxisMaximum = max;
        axis.mAxisRange = Math.abs(max - min);
    }

    /** Ranges, content rectangle and value matrices for the current data, size and zoom. */
    private void prepareFrame() {
        // the first pass sets the x range, the second fits y to what is visible in it
        calcMinMax();
        // The top inset leaves the extra offset plus half a text height. The bottom inset is 1.8
        // text heights for x labels, or 1px when they are off. With 10px text and no extra offset,
        // top is 5 and bottom is 18.
        float textHeight = mXAxis.getTextSizePx();
        float top = Utils.convertDpToPixel(mExtraTopOffset) + textHeight / 2;
        float bottom = mXAxis.isEnabled() && mXAxis.drawLabels ? textHeight * 1.8f : 1f;
        // The side widths come from the axis renderers, so their labels get room beside the
        // content.
        mViewPortHandler.restrainViewPort(mAxisRendererLeft.getRequiredWidth(),
                top, mAxisRendererRight.getRequiredWidth(), bottom);
        // The touch matrix goes through limitTransAndScale for the new content rectangle before
        // the value matrices are rebuilt on top of it.
        mViewPortHandler.limitTransAndScale(mViewPortHandler.getMatrixTouch());
        prepareMatrix();
        // Second pass: with matrices that match the current size and zoom, the visible index
        // range, and so the y ranges, are computed again and the matrices rebuilt from them.
        calcMinMax();
        prepareMatrix();
        // The x renderer sizes its labels only after the final matrices exist.
        mXAxisRenderer.computeSize();
    }

    private void prepareMatrix() {
        // Each transformer maps x from mXChartMin over mDeltaX, and y over its own axis range
        // starting at its axis minimum.
        mLeftAxisTransformer.prepareMatrixValuePx(mXChartMin, mDeltaX, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXChartMin, mDeltaX, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
    }

    /** Sets how many x values make one label step; called before the x labels are drawn. */
    protected void calcModulus() {
        // The base always steps by 1, labelling every x value.
        mXAxis.mAxisLabelModulus = 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDataNotSet || mData == null) {
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            return;
        }
        // The frame is prepared on every draw, so scrolling or zooming through the touch matrix
        // refits the y axes to the newly visible bars without a data change.
        prepareFrame();
        calcModulus();
        mXAxisRenderer.renderGridLines(canvas);
        // Only one side draws horizontal grid lines: the left one when it is enabled, otherwise
        // the right.
        if (mAxisLeft.isEnabled()) {
            mAxisRendererLeft.renderGridLines(canvas);
        } else {
            mAxisRendererRight.renderGridLines(canvas);
        }
        if (mBorderPaint != null) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mBorderPaint);
        }
        if (mRenderer != null) {
            // Data is clipped to the content rectangle so entries scrolled past the edges do not
            // draw over the axis labels; restoreToCount removes exactly this clip.
            int save = canvas.save();
            canvas.clipRect(mViewPortHandler.getContentRect());
            mRenderer.drawData(canvas);
            canvas.restoreToCount(save);
        }
        // Labels are drawn after the data so they stay on top of it.
        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);
        if (mDescription.length() > 0) {
            // Right-aligns the centered description to the content's right edge by shifting it
            // left by half its width, 4px above the content bottom.
            canvas.drawText(mDescription, mViewPortHandler.contentRight() - mInfoPaint.measureText(mDescription) / 2,
                    mViewPortHandler.contentBottom() - 4, mInfoPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The viewport gets the new size before notifyDataSetChanged, so the content rectangle is
        // computed for that size.
        mViewPortHandler.setChartDimens(w, h);
        super.onSizeChanged(w, h, oldw, oldh);
        notifyDataSetChanged();
    }

    /**
     * ViewGroup requires this override; it positions no child.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // children are placed while drawing
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener, with touch turned off, or with no data, the event goes to the
        // default View handling.
        if (mChartTouchListener == null || !mTouchEnabled || mDataNotSet) {
            return super.onTouchEvent(event);
        }
        return mChartTouchListener.onTouch(this, event);
    }

    public void setOnTouchListener(ChartTouchListener listener) {
        mChartTouchListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public Highlight getHighlightByTouchPoint(float x, float y) {
        return null;
    }

    protected void drawMarkers(Canvas canvas) {
    }

    /**
     * True only when the array has at least one element and its first one is non-null; later
     * elements are not checked.
     */
    public boolean valuesToHighlight() {
        return mIndicesToHightlight != null && mIndicesToHightlight.length > 0 && mIndicesToHightlight[0] != null;
    }

    public void highlightValues(Highlight[] highs) {
        // Stores the array as given and redraws; null clears the highlight.
        mIndicesToHightlight = highs;
        invalidate();
    }

    /** Pixel position of an entry of the given data set. */
    protected float[] getMarkerPosition(Entry e, int dataSetIndex) {
        // An index with no data set falls back to the left transformer. The entry's x index and
        // value are turned into pixels in place, so pts[0] is x and pts[1] is y.
        DataSet<?> set = mData.getDataSetByIndex(dataSetIndex);
        float[] pts = {e.getXIndex(), e.getVal()};
        getTransformer(set == null ? YAxis.AxisDependency.LEFT : set.getAxisDependency()).pointValuesToPixel(pts);
        return pts;
    }

    /** The values of all data sets that have an entry at xIndex. */
    protected List<SelectionDetail> getSelectionDetailsAtIndex(int xIndex) {
        // The found entry's x index is checked against xIndex again, so only exact matches count,
        // and NaN values are skipped; i, the data set index, goes into each detail.
        List<SelectionDetail> vals = new ArrayList<>();
        for (int i = 0; i < mData.getDataSets().size(); i++) {
            DataSet<?> set = mData.getDataSetByIndex(i);
            Entry e = set.getEntryForXIndex(xIndex);
            if (e != null && e.getXIndex() == xIndex && !Float.isNaN(e.getVal())) {
                vals.add(new SelectionDetail(e.getVal(), i, set));
            }
        }
        return vals;
    }

    /** Scrolls so that x value x is at the left edge of the content. */
    public void moveViewToX(float x) {
        // Maps x through the left transformer and shifts a copy of the touch matrix by the gap to
        // the content's left edge. An x at pixel 500 with content left 40 shifts by -460. Only the
        // copy is changed before it goes to refresh.
        float[] pt = {x, 0};
        mLeftAxisTransformer.pointValuesToPixel(pt);
        android.graphics.Matrix m = new android.graphics.Matrix(mViewPortHandler.getMatrixTouch());
        m.postTranslate(mViewPortHandler.contentLeft() - pt[0], 0);
        mViewPortHandler.refresh(m, this, true);
    }

    /** Zoom limits: at least minXRange and at most maxXRange x values on screen. */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        setVisibleXRangeMinimum(minXRange);
        setVisibleXRangeMaximum(maxXRange);
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        // Scale cap = mDeltaX / count; 200 values (mDeltaX 199) and a minimum of 20 give 9.95.
        // Before any data mDeltaX is 1, so the limit is only right once data is set.
        mViewPortHandler.setMaximumScaleX(mDeltaX / minXRange);
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        // Minimum scale = mDeltaX / maxXRange, with the same dependence on the current data.
        mViewPortHandler.setMinimumScaleX(mDeltaX / maxXRange);
    }

    public int getLowestVisibleXIndex() {
        // Maps the content's left edge back to a value and rounds it; positions before the first
        // slot clamp to 0, and there is no upper clamp.
        float[] pts = {mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom()};
        mLeftAxisTransformer.pixelsToValue(pts);
        return Math.max(0, Math.round(pts[0]));
    }

    public int getHighestVisibleXIndex() {
        // Rounded, then clamped to 0..count-1; with no data, count-1 is -1 and the outer max turns
        // the result into 0.
        float[] pts = {mViewPortHandler.contentRight(), mViewPortHandler.contentBottom()};
        mLeftAxisTransformer.pixelsToValue(pts);
        return Math.max(0, Math.min(getXValCount() - 1, Math.round(pts[0])));
    }

    public int getXValCount() {
        return mData == null ? 0 : mData.getXValCount();
    }

    /** Number of entries of all data sets. */
    public int getValueCount() {
        return mData == null ? 0 : mData.getYValCount();
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public void setDescription(String desc) {
        // Unlike setNoDataText, no redraw is requested; the new text shows on the next draw.
        mDescription = desc == null ? "" : desc;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
        invalidate();
    }

    /** Room above the content in dp (for the value header). */
    public float getExtraTopOffset() {
        return mExtraTopOffset;
    }

    public void setExtraTopOffset(float offsetDp) {
        // No redraw here; the offset applies from the next frame preparation.
        mExtraTopOffset = offsetDp;
    }

    public int getHighlightColor() {
        return mHighlightColor;
    }

    public void setHighlightColor(int color) {
        mHighlightColor = color;
    }

    /** Border around the content; width in dp. */
    public void setBorder(int color, float widthDp) {
        // Each call makes a new paint, converting the stroke width from dp at call time.
        mBorderPaint = new Paint();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(color);
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(widthDp));
    }
}
