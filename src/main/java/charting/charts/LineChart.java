package charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import charting.data.LineData;
import charting.renderer.ValueChartRenderer;

/**
 * Chart of lines placed in layouts. AnswerActivity sets its data; ValueChartRenderer draws it.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new ValueChartRenderer(this, mAnimator, mViewPortHandler);
    }
}
