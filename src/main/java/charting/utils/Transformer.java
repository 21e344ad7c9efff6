/*
 * Holds the value-to-pixel mapping that the renderers share with one ViewPortHandler.
 * prepareMatrixValuePx must run whenever the axis ranges or content rectangle change, before
 * points are mapped. pointValuesToPixel and pixelsToValue then transform arrays of x,y pairs in
 * place, in opposite orders.
 */
package charting.utils;

import android.graphics.Matrix;

/**
 * Maps values (x index, y value) to pixels and back: value scale, then the touch matrix (zoom and
 * scroll), then the offset of the content rectangle.
 */
public class Transformer {

    private final Matrix mMatrixValueToPx = new Matrix();
    private final Matrix mMatrixOffset = new Matrix();
    private final Matrix mInvert = new Matrix();
    private final ViewPortHandler mViewPortHandler;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /**
     * Example: xChartMin 0, deltaX 100 and a content width of 500 give 5 px per x index. Negating
     * the y scale puts larger values higher, and the offset matrix places value yChartMin on
     * contentBottom.
     */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        // A zero range keeps scale 1 rather than dividing by zero.
        float scaleX = deltaX == 0 ? 1f : mViewPortHandler.contentWidth() / deltaX;
        float scaleY = deltaY == 0 ? 1f : mViewPortHandler.contentHeight() / deltaY;
        mMatrixValueToPx.reset();
        mMatrixValueToPx.postTranslate(-xChartMin, -yChartMin);
        mMatrixValueToPx.postScale(scaleX, -scaleY);
        mMatrixOffset.reset();
        mMatrixOffset.postTranslate(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom());
    }

    public void pointValuesToPixel(float[] pts) {
        mMatrixValueToPx.mapPoints(pts);
        mViewPortHandler.getMatrixTouch().mapPoints(pts);
        mMatrixOffset.mapPoints(pts);
    }

    /**
     * Undoes the three steps in reverse order; mInvert is reused as scratch space for each
     * inverse.
     */
    public void pixelsToValue(float[] pixels) {
        mMatrixOffset.invert(mInvert);
        mInvert.mapPoints(pixels);
        mViewPortHandler.getMatrixTouch().invert(mInvert);
        mInvert.mapPoints(pixels);
        mMatrixValueToPx.invert(mInvert);
        mInvert.mapPoints(pixels);
    }
}
