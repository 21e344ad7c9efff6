/*
 * Turns the axis range into label values, then draws them as text and as horizontal grid lines.
 * labelValues decides the values and sets mStep, which format reads to choose the number of
 * decimals. Because of that shared field, getRequiredWidth and both render methods call
 * labelValues before any call to format. Each value is mapped to a pixel row through the
 * Transformer, and the label's x and alignment depend on which side the axis is on and whether
 * labels sit inside the content.
 */
package charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import charting.components.AJYAxis;
import charting.components.YAxis;
import charting.formatter.DataFormatter;
import charting.utils.Transformer;
import charting.utils.Utils;
import charting.utils.ViewPortHandler;

/**
 * Draws the labels and horizontal grid lines of a value axis. Static labels (and the symmetric
 * base-value mode) are spread evenly from the minimum to the maximum; otherwise they sit on round
 * steps. Labels inside the chart stand above their grid line (below it at the top edge).
 */
public class AJYAxisRenderer {

    private final ViewPortHandler mViewPortHandler;
    private final AJYAxis mYAxis;
    private final Transformer mTrans;
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint();
    /**
     * Distance between neighbouring label values, written by labelValues and read by format; it is
     * stale until labelValues has run for the current range.
     */
    private float mStep;

    public AJYAxisRenderer(ViewPortHandler viewPortHandler, AJYAxis yAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mYAxis = yAxis;
        mTrans = trans;
    }

    /**
     * Returns the values to label, in ascending order. In the even mode there are exactly
     * getLabelCount() values from min to max. In the round mode the step is rounded up to 1, 2, 5
     * or 10 times a power of ten, and only its multiples inside [min, max] are kept.
     */
    private float[] labelValues() {
        int n = mYAxis.getLabelCount();
        float min = mYAxis.mAxisMinimum, max = mYAxis.mAxisMaximum;
        if (mYAxis.isYlabelStatic() || mYAxis.isShowBaseValueAndMaxmin() || max <= min) {
            mStep = (max - min) / (n - 1);
            float[] values = new float[n];
            for (int i = 0; i < n; i++) {
                values[i] = min + mStep * i;
            }
            return values;
        }
        // Example: min 0, max 97, 5 labels gives raw 24.25, magnitude 10 and first 2.425, so the
        // step becomes 5 × 10 = 50, start is 0 and count is 2, which yields the values 0 and 50.
        double raw = (max - min) / (n - 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double first = raw / magnitude;
        mStep = (float) ((first > 5 ? 10 : first > 2 ? 5 : first > 1 ? 2 : 1) * magnitude);
        int start = (int) Math.ceil(min / mStep);
        int count = (int) Math.floor(max / mStep) - start + 1;
        // count can be zero. For example, min 0.1, max 0.9 and 2 labels give step 1.0, start 1 and
        // count 0, so no multiple is labelled; the max keeps the array length from going negative.
        float[] values = new float[Math.max(0, count)];
        for (int i = 0; i < values.length; i++) {
            values[i] = (start + i) * mStep;
        }
        return values;
    }

    private String format(float value) {
        if (mYAxis.getValueFormatter() != null) {
            return mYAxis.getValueFormatter().getFormattedValue(value);
        }
        // Decimals follow the step: a step of 50 gives ceil(-1.7) = -1, which is clamped to 0
        // decimals, and a step of 0.05 gives ceil(1.3) = 2 decimals. A non-positive step, as when
        // max equals min in the even mode, falls back to 2.
        int decimals = mStep <= 0 ? 2 : Math.max(0, (int) Math.ceil(-Math.log10(mStep)));
        return DataFormatter.getFormat(value, Math.min(decimals, 6));
    }

    /** Room the labels need beside the content (none when they are drawn inside). */
    public float getRequiredWidth() {
        if (!mYAxis.isEnabled() || !mYAxis.drawLabels || mYAxis.position == YAxis.YAxisLabelPosition.INSIDE_CHART) {
            return 1f;
        }
        mLabelPaint.setTextSize(mYAxis.getTextSizePx());
        float width = 0;
        for (float v : labelValues()) {
            width = Math.max(width, mLabelPaint.measureText(format(v)));
        }
        // The widest formatted label plus the x offset on both sides.
        return width + 2 * Utils.convertDpToPixel(mYAxis.xOffset);
    }

    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.drawGridLines) {
            return;
        }
        mGridPaint.setColor(mYAxis.gridColor);
        float[] p = new float[2];
        for (float v : labelValues()) {
            p[1] = v;
            mTrans.pointValuesToPixel(p);
            c.drawLine(mViewPortHandler.contentLeft(), p[1], mViewPortHandler.contentRight(), p[1], mGridPaint);
        }
    }

    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.drawLabels) {
            return;
        }
        boolean left = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        boolean inside = mYAxis.position == YAxis.YAxisLabelPosition.INSIDE_CHART;
        float offset = Utils.convertDpToPixel(mYAxis.xOffset);
        float x = left ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        // Labels start offset pixels away from the axis edge, on the side of the labels. A left
        // axis inside the content and a right axis outside both grow rightwards, so they are
        // left-aligned. The other two cases grow leftwards and are right-aligned.
        x += (left == inside ? offset : -offset);
        mLabelPaint.setTextAlign(left == inside ? Paint.Align.LEFT : Paint.Align.RIGHT);
        mLabelPaint.setTextSize(mYAxis.getTextSizePx());
        float textHeight = mLabelPaint.getTextSize();
        int[] colors = mYAxis.getLabelColors();
        float[] values = labelValues();
        float[] p = new float[2];
        for (int i = 0; i < values.length; i++) {
            p[1] = values[i];
            mTrans.pointValuesToPixel(p);
            // Adding a third of the text size to the baseline roughly centres the label on its
            // grid line.
            float y = p[1] + textHeight / 3;
            if (inside) {
                // Inside the content a label stands a quarter height above its line. If it would
                // then reach above contentTop, it is moved a full text height below the line.
                y = p[1] - textHeight < mViewPortHandler.contentTop() ? p[1] + textHeight : p[1] - textHeight / 4;
            }
            // Per-label colours go by label index; any label beyond the array, or all labels when
            // the array is null, use the axis text colour.
            mLabelPaint.setColor(colors != null && i < colors.length ? colors[i] : mYAxis.textColor);
            c.drawText(format(values[i]), x, y, mLabelPaint);
        }
    }
}
