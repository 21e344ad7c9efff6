package charting.listener;

import android.view.View;

/** Touch handling of a chart (see BarLineChartBase#setOnTouchListener(ChartTouchListener)). */
public abstract class ChartTouchListener implements View.OnTouchListener {
}
