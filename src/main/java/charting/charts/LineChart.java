package charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import charting.data.LineData;

/**
 * Chart of lines placed in layouts. The app sets no data on it, so it shows the no-data text.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
