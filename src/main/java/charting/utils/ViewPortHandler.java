package charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

/**
 * Size of a chart, its content rectangle (the chart less the room for labels) and the touch
 * matrix that holds the horizontal zoom and scroll. Only x is zoomed and scrolled.
 */
public class ViewPortHandler {

    private final Matrix mMatrixTouch = new Matrix();
    private final RectF mContentRect = new RectF();
    private final float[] mValues = new float[9];
    private float mChartWidth, mChartHeight;
    private float mMinScaleX = 1f, mMaxScaleX = Float.MAX_VALUE;
    /** How far the content may be pulled right past its first entry (loading more). */
    private float mDragOffsetX;

    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
    }

    public void restrainViewPort(float left, float top, float right, float bottom) {
        mContentRect.set(left, top, Math.max(left, mChartWidth - right), Math.max(top, mChartHeight - bottom));
    }

    public Matrix getMatrixTouch() {
        return mMatrixTouch;
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentRight() {
        return mContentRect.right;
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    public float contentHeight() {
        return mContentRect.height();
    }

    public float offsetLeft() {
        return mContentRect.left;
    }

    public float offsetTop() {
        return mContentRect.top;
    }

    public float getChartHeight() {
        return mChartHeight;
    }

    public boolean isInBoundsX(float x) {
        return x >= mContentRect.left - 1 && x <= mContentRect.right + 1;
    }

    public float getScaleX() {
        mMatrixTouch.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    public float getTransX() {
        mMatrixTouch.getValues(mValues);
        return mValues[Matrix.MTRANS_X];
    }

    public float getDragOffsetX() {
        return mDragOffsetX;
    }

    public void setDragOffsetX(float offset) {
        mDragOffsetX = offset;
    }

    public void setMinimumScaleX(float scale) {
        mMinScaleX = Math.max(1f, scale);
        limitTransAndScale(mMatrixTouch);
    }

    public void setMaximumScaleX(float scale) {
        mMaxScaleX = Math.max(1f, scale);
        limitTransAndScale(mMatrixTouch);
    }

    /**
     * Takes newMatrix as the touch matrix, keeps it within the zoom limits and the content, and
     * writes the result back into newMatrix.
     */
    public void refresh(Matrix newMatrix, View chart, boolean invalidate) {
        mMatrixTouch.set(newMatrix);
        limitTransAndScale(mMatrixTouch);
        newMatrix.set(mMatrixTouch);
        if (invalidate) {
            chart.invalidate();
        }
    }

    /** Scrolls so that the pixel pt[0] comes to the centre of the content. */
    public void centerViewPort(float[] pt, View chart) {
        Matrix save = new Matrix(mMatrixTouch);
        save.postTranslate(mContentRect.centerX() - pt[0], 0);
        refresh(save, chart, true);
    }

    /**
     * Scale x between the limits; x translation between the point where the last entry touches
     * the right edge and the drag offset at the left edge; no y zoom or scroll.
     */
    public void limitTransAndScale(Matrix matrix) {
        matrix.getValues(mValues);
        float scaleX = Math.min(Math.max(mMinScaleX, mValues[Matrix.MSCALE_X]), mMaxScaleX);
        float minTrans = -contentWidth() * (scaleX - 1f);
        mValues[Matrix.MSCALE_X] = scaleX;
        mValues[Matrix.MTRANS_X] = Math.min(Math.max(mValues[Matrix.MTRANS_X], minTrans), mDragOffsetX);
        mValues[Matrix.MSCALE_Y] = 1f;
        mValues[Matrix.MTRANS_Y] = 0f;
        matrix.setValues(mValues);
    }
}
