package charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import charting.data.AJData;

/**
 * Chart of lines, bars and candles placed in layouts. The app sets no data on it, so it shows the no-data text.
 */
public class CombinedChart extends BarLineChartBase<AJData> {

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
