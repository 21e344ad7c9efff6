package charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import charting.data.AJData;
import charting.renderer.ValueChartRenderer;

/**
 * Chart of lines, bars and candles placed in layouts. AnswerActivity sets its data; ValueChartRenderer draws it.
 */
public class CombinedChart extends BarLineChartBase<AJData> {

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new ValueChartRenderer(this, mAnimator, mViewPortHandler);
    }
}
