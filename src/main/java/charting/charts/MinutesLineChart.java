/*
 * Draws an intraday minute line chart on top of BarLineChartBase, swapping in custom axes, axis
 * renderers, a line renderer and a touch listener during init. A touch is turned into a Highlight
 * by getHighlightByTouchPoint, which maps the pixel to an x index and keeps the touched y value.
 * Highlights can also be set quietly through highlightTouchWithoutEvent. Each onDraw runs in a
 * fixed order: the base chart, a ShinePointView child laid out on the last entry of data set 0, a
 * horizontal line with a last-value marker, the highlight rendering, and then the left, right and
 * x-axis marker views clamped to the content rectangle. The chart is its own default FillFormatter
 * and fills down to the left axis minimum.
 */
package charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;

import charting.components.AJXAxis;
import charting.components.AJYAxis;
import charting.components.MarkerView;
import charting.components.YAxis;
import charting.data.Entry;
import charting.data.LineData;
import charting.data.LineDataSet;
import charting.formatter.FillFormatter;
import charting.interfaces.AJProvider;
import charting.interfaces.LineDataProvider;
import charting.listener.AJChartTouchListener;
import charting.listener.OnScrollDataListener;
import charting.listener.OnSyncChartListener;
import charting.markerview.HightCircleMarkerView;
import charting.markerview.LastMarkerView;
import charting.markerview.RightMarkerView;
import charting.renderer.AJXAxisRenderer;
import charting.renderer.AJYAxisRenderer;
import charting.renderer.MinutesLineChartRenderer;
import charting.utils.Highlight;
import charting.utils.SelectionDetail;
import charting.utils.Utils;
import charting.view.ShinePointView;

import com.pelberen.app.R;

import java.util.List;

/**
 * Implements FillFormatter itself so a fill target exists before any formatter is supplied. The
 * AJProvider methods near the end answer with fixed values.
 */
public class MinutesLineChart extends BarLineChartBase<LineData> implements LineDataProvider,FillFormatter,AJProvider{
    /** supplies the position down to which the line surface area is filled */
    private FillFormatter mFillFormatter;

    // 标注图
    private MarkerView mLeftMarkerView;
    /**
     * Drawn at the content right edge and labelled with the right-axis value at the highlighted
     * height.
     */
    private MarkerView mRightMarkerView;
    /**
     * Drawn along the content bottom under the highlighted x position.
     */
    private MarkerView mXAxisMarkerView;
    /**
     * Drawn at the highlight position shifted up and left by its full measured size.
     */
    private HightCircleMarkerView hightCircleMarkerView;
    /**
     * Marker for the last entry of data set 0, drawn with lastViewPaint's horizontal line on every
     * frame.
     */
    private LastMarkerView lastView;
    private Paint lastViewPaint;

    // 分时线最后的点
    private ShinePointView pointView;

    /**
     * Same object as mChartTouchListener, kept with its concrete type so setLongPressEnable needs
     * no cast.
     */
    private AJChartTouchListener mMarketTouchListener;

    public MinutesLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MinutesLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinutesLineChart(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        // The base fields are replaced only after super.init(). The axes are created before their
        // renderers because each renderer is built from the axis object it is given. That also
        // keeps the casts in getXAxis, getAxisLeft and getAxisRight valid.
        super.init();
        setDescription("");
        mXAxis = new AJXAxis();

        mAxisLeft = new AJYAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new AJYAxis(YAxis.AxisDependency.RIGHT);

        mXAxisRenderer = new AJXAxisRenderer(this, mViewPortHandler, (AJXAxis) mXAxis, mLeftAxisTransformer);
        mAxisRendererLeft = new AJYAxisRenderer(mViewPortHandler, (AJYAxis) mAxisLeft,
                mLeftAxisTransformer);
        mAxisRendererRight = new AJYAxisRenderer(mViewPortHandler, (AJYAxis) mAxisRight,
                mRightAxisTransformer);

        mRenderer = new MinutesLineChartRenderer(this, mAnimator, mViewPortHandler);
        this.mChartTouchListener = new AJChartTouchListener(this, mViewPortHandler.getMatrixTouch());
        mMarketTouchListener = (AJChartTouchListener) mChartTouchListener;
        // Default fill target is this chart's getFillLinePosition, which returns the left axis
        // minimum.
        mFillFormatter = this;

        // Stroke paint for the horizontal line that drawLastView draws at the last value.
        lastViewPaint = new Paint();
        lastViewPaint.setAntiAlias(true);
        lastViewPaint.setColor(getResources().getColor(R.color.lastBorderColor));
        lastViewPaint.setStyle(Paint.Style.STROKE);
        lastViewPaint.setStrokeWidth(2f);
    }

    public void setLongPressEnable(boolean enable){
        mMarketTouchListener.setLongPressEnable(enable);
    }

    @Override
    protected void calcMinMax() {
        super.calcMinMax();
        // If every entry shares one x index, mDeltaX stays 0 and the touch range check would
        // shrink to a point. Forcing it to 1 whenever data has values keeps the range usable: for
        // a single entry, touches from about -0.025 to 1.025 are accepted.
        if (mDeltaX == 0 && mData.getYValCount() > 0)
            mDeltaX = 1;
    }

    /**
     * Sets the FillFormatter for the chart.
     *
     * @param formatter
     */
    public void setFillFormatter(FillFormatter formatter) {

        // A null formatter is ignored and the previous one is kept, which is this chart at first.
        if (formatter == null)
            return;
        else
            mFillFormatter = formatter;
    }

    public FillFormatter getFillFormatter() {
        return mFillFormatter;
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    @Override
    public AJXAxis getXAxis() {
        return (AJXAxis) super.getXAxis();
    }

    @Override
    public AJYAxis getAxisLeft() {
        return (AJYAxis)super.getAxisLeft();
    }

    @Override
    public AJYAxis getAxisRight() {
        return (AJYAxis)super.getAxisRight();
    }

    @Override
    public float getFillLinePosition(LineDataSet dataSet, LineData data,
                                     float chartMaxY, float chartMinY) {
        // Ignores the data set and the chart bounds, so the area under the line always reaches the
        // left axis minimum.
        return mAxisLeft.getAxisMinValue();
    }

    /**
     * 路过重载这个方法，自己写画标注方法，如果没有重载下面的方法，但是设置了实例化了标注
     * 则会调用{@link #drawMarkers(Canvas)}画。
     * @param markView
     */
    public void setLeftMarkerView(MarkerView markView){
        this.mLeftMarkerView = markView;
    }

    public void setXAxisMarkerView(MarkerView markView){
        this.mXAxisMarkerView = markView;
    }

    public void setRightMarkerView(MarkerView markView){
        this.mRightMarkerView = markView;
    }

    public void setHighLightCircleView(HightCircleMarkerView markerView){
        this.hightCircleMarkerView = markerView;
    }

    public void setLastView(LastMarkerView lastView){
        this.lastView = lastView;
    }

    @Override
    public void setOnSyncChartListener(OnSyncChartListener onSyncChartListener) {

    }

    @Override
    public void syncMatrix(float scaleX, float scaleY, boolean fromchart) {

    }

    /**
     * The sync and scroll hooks in this class are empty, so this chart does not follow another
     * chart's matrix.
     */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {

        if (mDataNotSet || mData == null) {
            Log.e("MPAndroidChart", "Can't select by touch. No data set.");
            return null;
        } else {

            float[] pts = new float[2];

            pts[0] = x;
            pts[1] = y;

            // Converts in place: after this call pts holds chart values on the left axis, not
            // pixels.
            mLeftAxisTransformer.pixelsToValue(pts);

            double xTouchVal = pts[0];

            double base = Math.floor(xTouchVal);

            // Allows a margin of 2.5% of the x range on each side. With mDeltaX 240 the margin is
            // 6, so x = -7 returns null while x = 245 is still accepted.
            double halfDistance = mDeltaX * .025;
            // touch out of chart
            if (xTouchVal < -halfDistance || xTouchVal > mDeltaX + halfDistance)
                return null;

            // Clamps the floor into 0..mDeltaX-1 before rounding. With mDeltaX 240, x = 245 gives
            // base 239; 245 - 239 = 6 > 0.5, so the index becomes 240.
            if (base < 0)
                base = 0;

            if (base >= mDeltaX)
                base = mDeltaX - 1;

            int xIndex = (int) base;

            // round to the nearer index
            if (xTouchVal - base > 0.5)
                xIndex++;

            List<SelectionDetail> details = getSelectionDetailsAtIndex(xIndex);

            float[] dis = new float[2];

            dis[0] = Utils.getMinimumDistance(details, pts[1], YAxis.AxisDependency.LEFT);
            dis[1] = Utils.getMinimumDistance(details, pts[1], YAxis.AxisDependency.RIGHT);

            // An axis that has no data sets gets MAX_VALUE so it can never win the comparison
            // below.
            if (mData.getFirstLeft() == null) {
                dis[0] = Float.MAX_VALUE;
            }
            if (mData.getFirstRight() == null) {
                dis[1] = Float.MAX_VALUE;
            }

            int dataSetIndex = Utils.getClosestDataSetIndex(details, pts[1],
                    dis[0] < dis[1] ? YAxis.AxisDependency.LEFT : YAxis.AxisDependency.RIGHT);

            // If no data set lies near the touch, the last value index is highlighted right away
            // as a side effect. The returned Highlight then uses that index as well.
            if (dataSetIndex == -1) {

                xIndex = getValueCount() - 1;

                highlightValues(new Highlight[]{new Highlight(xIndex, 0)});

            }

            // Carries the touched y value (on the left axis) rather than a data set index.
            // drawMarkers reads it back through getY.
            return new Highlight(xIndex, pts[1]);
        }
    }

    @Override
    protected void drawMarkers(Canvas canvas) {

        // if there is no marker view or drawing marker is disabled
        if (mLeftMarkerView == null && mRightMarkerView == null && mXAxisMarkerView == null)
            return;

        // Markers require drawing to be enabled and at least one highlight to exist.
        if (!mDrawMarkerViews || !valuesToHighlight())
            return;

        for (int i = 0; i < mIndicesToHightlight.length; i++) {

            int xIndex = mIndicesToHightlight[i].getXIndex();
            int dataSetIndex = mIndicesToHightlight[i].getDataSetIndex();

            // check bounds
            if (xIndex > mDeltaX || xIndex > mDeltaX * mAnimator.getPhaseX())
                continue;

            Entry e = mData.getEntryForHighlight(mIndicesToHightlight[i]);

            // Skips a highlight whose index has no exactly matching entry, so markers never show a
            // neighbouring point.
            if (e == null || e.getXIndex() != mIndicesToHightlight[i].getXIndex())
                continue;

            float[] pos = getMarkerPosition(e, dataSetIndex);
            if(hightCircleMarkerView != null){
                hightCircleMarkerView.draw(canvas,pos[0] - hightCircleMarkerView.getMeasuredWidth(),pos[1] - hightCircleMarkerView.getMeasuredHeight());
            }
            // With only a left marker, it jumps to the opposite side of the content area from the
            // point. Its y is clamped so that a point beyond the top or bottom pins it at that
            // edge plus or minus its offset.
            if(mLeftMarkerView != null && mRightMarkerView == null){
                measureMarkerView(mLeftMarkerView,dataSetIndex,e);
                float offsetX = pos[0] > mViewPortHandler.getContentRect().centerX() ? mViewPortHandler.contentLeft() - mLeftMarkerView.getXOffset() - mLeftMarkerView.getWidth() :
                        mViewPortHandler.contentRight() + mLeftMarkerView.getXOffset();
                float offsetY = pos[1] + mLeftMarkerView.getYOffset() < mViewPortHandler.contentTop() ? mViewPortHandler.contentTop() - mLeftMarkerView.getYOffset() : (pos[1] - mLeftMarkerView.getYOffset() > mViewPortHandler.contentBottom() ? mViewPortHandler.contentBottom() + mLeftMarkerView.getYOffset() : pos[1] );
                mLeftMarkerView.draw(canvas,offsetX,offsetY);
            } else if(mLeftMarkerView != null){
                measureMarkerView(mLeftMarkerView,dataSetIndex,e);
                if(pos[1] + mLeftMarkerView.getYOffset() < mViewPortHandler.contentTop()){
                    mLeftMarkerView.draw(canvas,mViewPortHandler.contentLeft() - mViewPortHandler.offsetLeft() - mLeftMarkerView.getWidth(), mViewPortHandler.contentTop()- mLeftMarkerView.getYOffset());
                } else if(pos[1] - mLeftMarkerView.getYOffset() > mViewPortHandler.contentBottom()){
                    mLeftMarkerView.draw(canvas,mViewPortHandler.contentLeft() - mViewPortHandler.offsetLeft() - mLeftMarkerView.getWidth(), mViewPortHandler.contentBottom() + mLeftMarkerView.getYOffset());
                } else {
                    mLeftMarkerView.draw(canvas,mViewPortHandler.contentLeft() - mLeftMarkerView.getWidth(),pos[1] - mLeftMarkerView.getHeight()/2);
                }

            }

            if(mRightMarkerView != null){
                float val = mIndicesToHightlight[i].getY();
                // The left-axis value is turned into pixels and then read back through the right
                // transformer, so the label shows the right-axis value at the same height.
                float[] points = new float[]{xIndex,val};
                mLeftAxisTransformer.pointValuesToPixel(points);
                float[] rightVal = new float[]{points[0],points[1]};
                mRightAxisTransformer.pixelsToValue(rightVal);
                val = rightVal[1];
                // 如果值大于最大值
                if(points[1] <= mViewPortHandler.contentTop()){
                    measureRightMarkerView((RightMarkerView)mRightMarkerView,mAxisRight.getAxisMaxValue());
                    mRightMarkerView.draw(canvas,mViewPortHandler.contentRight(),mViewPortHandler.contentTop());
                } else if(points[1] < mViewPortHandler.contentTop() + mRightMarkerView.getHeight()/2){
                    measureRightMarkerView((RightMarkerView)mRightMarkerView,val);
                    mRightMarkerView.draw(canvas,mViewPortHandler.contentRight(),mViewPortHandler.contentTop());
                } else if(points[1] > mViewPortHandler.contentBottom()){
                    measureRightMarkerView((RightMarkerView)mRightMarkerView,mAxisRight.getAxisMinValue());
                    mRightMarkerView.draw(canvas,mViewPortHandler.contentRight(),mViewPortHandler.contentBottom() - mRightMarkerView.getHeight());
                }else if(points[1] >= mViewPortHandler.contentBottom() - mRightMarkerView.getHeight()/2){
                    measureRightMarkerView((RightMarkerView)mRightMarkerView,val);
                    mRightMarkerView.draw(canvas,mViewPortHandler.contentRight(),mViewPortHandler.contentBottom() - mRightMarkerView.getHeight());
                } else {
                    measureRightMarkerView((RightMarkerView)mRightMarkerView,val);
                    mRightMarkerView.draw(canvas,mViewPortHandler.contentRight(),points[1] - mRightMarkerView.getHeight()/2);
                }
            }

            if(mXAxisMarkerView != null){
                measureMarkerView(mXAxisMarkerView,dataSetIndex,e);
                float offsetX = pos[0];
                float offsetY = mViewPortHandler.contentBottom();
                // Pins the x position to the content edges adjusted by the offset when the point
                // lies past them.
                offsetX =  pos[0] + mXAxisMarkerView.getXOffset() < mViewPortHandler.contentLeft() ? mViewPortHandler.contentLeft() - mXAxisMarkerView.getXOffset() : (pos[0] - mXAxisMarkerView.getXOffset() > mViewPortHandler.contentRight() ? mViewPortHandler.contentRight() + mXAxisMarkerView.getXOffset(): pos[0]) ;
                mXAxisMarkerView.draw(canvas,offsetX,offsetY);
            }
        }
    }

    /**
     * Content must be refreshed before measuring, since it decides the size. The UNSPECIFIED
     * measure lets the view take its natural size, and layout then makes getWidth and getHeight
     * valid for the placement math in the callers.
     */
    private void measureMarkerView(MarkerView markerView,int dataSetIndex,Entry e){
        markerView.refreshContent(e, dataSetIndex);
        markerView.measure(MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED));
        markerView.layout(0, 0, markerView.getMeasuredWidth(),
                markerView.getMeasuredHeight());
    }

    /**
     * Same steps as measureMarkerView, but the content comes from a plain value instead of an
     * entry.
     */
    private void measureRightMarkerView(RightMarkerView markerView,float value){
        markerView.refreshContent(value);
        markerView.measure(MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED));
        markerView.layout(0, 0, markerView.getMeasuredWidth(),
                markerView.getMeasuredHeight());
    }

    @Override
    protected void calcModulus() {
        // Fixed at 1, so the modulus never thins out x labels.
        mXAxis.mAxisLabelModulus = 1;
    }

    /**
     * Sets the highlight array directly, with no touch handling. The highlight is kept only when
     * an entry exists at exactly its x index; otherwise highlights are cleared. Returns that entry
     * or null and always invalidates.
     */
    public Entry highlightTouchWithoutEvent(Highlight h){
        Entry e = null;
        if (h == null || mData == null){
            mIndicesToHightlight = null;
        } else {
            e = mData.getEntryForHighlight(h);
            if(e != null && e.getXIndex() == h.getXIndex()){
                mIndicesToHightlight = new Highlight[]{h};
            } else {
                mIndicesToHightlight = null;
            }
        }
        this.invalidate();
        return e;
    }

    public void setShinePointView(ShinePointView view){
        // A null view is ignored. A previous view is removed first so only one point view is ever
        // a child.
        if(view == null){
            return;
        }
        if(pointView != null){
            removeView(pointView);
        }
        pointView = view;
        pointView.refreshView();
        addView(pointView);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing order matters: markers come last so they sit above the highlight rendering and
        // the last-value line.
        super.onDraw(canvas);
        drawShinePointView();
        drawLastView(canvas);
        if (valuesToHighlight())
            mRenderer.drawHighlighted(canvas, mIndicesToHightlight);

        drawMarkers(canvas);
    }

    private void drawShinePointView(){
        if(pointView == null){
            return;
        }
        // With no data the view is laid out at zero size, which hides it.
        if(mDataNotSet){
            pointView.layout(0,0,0,0);
            return;
        }
        // Reads data set 0 only and maps its last entry through the right transformer. The view is
        // laid out centred on that point using its measured size. An empty set leaves the earlier
        // layout in place.
        List<Entry> entrys = getData().getDataSetByIndex(0).getYVals();
        if(entrys.size() > 0){
            Entry entry = entrys.get(entrys.size()-1);
            float []points = new float[]{entry.getXIndex() , entry.getVal()};
            mRightAxisTransformer.pointValuesToPixel(points);
            pointView.layout((int)(points[0] - pointView.getMeasuredWidth()/2),(int)(points[1] - pointView.getMeasuredHeight()/2),(int)(points[0] + pointView.getMeasuredWidth()/2), (int)(points[1] + pointView.getMeasuredHeight()/2));
        }
    }

    private void drawLastView(Canvas canvas){
        if(lastView == null){
            return;
        }
        if(getData() == null){
            return;
        }
        List<Entry> entrys = getData().getDataSetByIndex(0).getYVals();
        if(entrys.size() > 0){
            Entry entry = entrys.get(entrys.size()-1);
            float []points = new float[]{entry.getXIndex() , entry.getVal()};
            mRightAxisTransformer.pointValuesToPixel(points);
            measureMarkerView(lastView,0,entry);
            // The line runs from the left edge of the view to the content width minus the marker
            // width. The marker is then drawn at the content width, vertically centred on the last
            // value.
            canvas.drawLine(0,points[1],getViewPortHandler().contentWidth() - lastView.getWidth(),points[1],lastViewPaint);
            lastView.draw(canvas,getViewPortHandler().contentWidth(),points[1] - lastView.getHeight()/2);
        }
    }

    /**
     * The AJProvider hooks from here on return fixed false or null, and their setters ignore what
     * they are given.
     */
    @Override
    public boolean getHighLightStyle() {
        return false;
    }

    @Override
    public void setOnLoadingViewListener(AJChartTouchListener.OnLoadingViewListener onLoadingViewListener) {

    }

    @Override
    public boolean getDrawbarEnable() {
        return false;
    }

    @Override
    public OnScrollDataListener getOnScrollDataListener() {
        return null;
    }

    @Override
    public void setOnScrollDataListener(OnScrollDataListener onScrollDataListener) {

    }

}
