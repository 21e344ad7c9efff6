package charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import charting.data.BarData;
import charting.renderer.ValueChartRenderer;

/**
 * Chart of bars placed in layouts. AnswerActivity sets its data; ValueChartRenderer draws it.
 */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new ValueChartRenderer(this, mAnimator, mViewPortHandler);
    }
}
