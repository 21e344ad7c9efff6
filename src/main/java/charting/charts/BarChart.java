package charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import charting.data.BarData;

/**
 * Chart of bars placed in layouts. The app sets no data on it, so it shows the no-data text.
 */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
