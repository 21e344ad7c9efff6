package charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import charting.charts.BarLineChartBase;
import charting.components.AJXAxis;
import charting.utils.Transformer;
import charting.utils.Utils;
import charting.utils.ViewPortHandler;

/**
 * Draws the x labels below the content, only at the x indices the axis lists and only every
 * mAxisLabelModulus-th index, with a vertical grid line at each.
 */
public class AJXAxisRenderer {

    private final BarLineChartBase<?> mChart;
    private final ViewPortHandler mViewPortHandler;
    private final AJXAxis mXAxis;
    private final Transformer mTrans;
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint();

    public AJXAxisRenderer(BarLineChartBase<?> chart, ViewPortHandler viewPortHandler, AJXAxis xAxis, Transformer trans) {
        mChart = chart;
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Label width (with spacing) from the first label, for the label modulus. */
    public void computeSize() {
        mLabelPaint.setTextSize(mXAxis.getTextSizePx());
        String sample = mXAxis.getShowLabels().size() > 0 ? mXAxis.getFormattedLabel(mXAxis.getShowLabels().keyAt(0)) : "00:00";
        mXAxis.mLabelWidth = (int) (mLabelPaint.measureText(sample) + Utils.convertDpToPixel(16f));
    }

    /** Pixel x of the label at x index i, or NaN when it is not drawn. */
    private float position(int i) {
        if (i % Math.max(1, mXAxis.mAxisLabelModulus) != 0 || i >= mChart.getXValCount()) {
            return Float.NaN;
        }
        float[] p = {i, 0};
        mTrans.pointValuesToPixel(p);
        return mViewPortHandler.isInBoundsX(p[0]) ? p[0] : Float.NaN;
    }

    public void renderGridLines(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.drawGridLines) {
            return;
        }
        mGridPaint.setColor(mXAxis.gridColor);
        for (int k = 0; k < mXAxis.getShowLabels().size(); k++) {
            float x = position(mXAxis.getShowLabels().keyAt(k));
            if (!Float.isNaN(x)) {
                c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mGridPaint);
            }
        }
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.drawLabels) {
            return;
        }
        mLabelPaint.setColor(mXAxis.textColor);
        float y = mViewPortHandler.contentBottom() + mLabelPaint.getTextSize() * 1.3f;
        for (int k = 0; k < mXAxis.getShowLabels().size(); k++) {
            int i = mXAxis.getShowLabels().keyAt(k);
            float x = position(i);
            if (Float.isNaN(x)) {
                continue;
            }
            String label = mXAxis.getFormattedLabel(i);
            float half = mLabelPaint.measureText(label) / 2;
            // labels at the edges are pushed inside the chart
            x = Math.max(mViewPortHandler.contentLeft() + half, Math.min(x, mViewPortHandler.contentRight() - half));
            c.drawText(label, x, y, mLabelPaint);
        }
    }
}
