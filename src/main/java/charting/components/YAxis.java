package charting.components;

import charting.formatter.YValueFormatter;

/**
 * Value axis. Its range is computed from the data unless a fixed minimum / maximum is set.
 */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    public float mAxisMaximum = 0f;
    public float mAxisMinimum = 0f;
    public float mAxisRange = 0f;
    /** Room above / below the data as a share of the data range (not used with fixed bounds). */
    public float spacePercent = 0.08f;
    public YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;

    private final AxisDependency mAxisDependency;
    private boolean mStartAtZero = true;
    private int mLabelCount = 5;
    private float mCustomMin = Float.NaN;
    private float mCustomMax = Float.NaN;
    private YValueFormatter mFormatter;

    public YAxis(AxisDependency axis) {
        mAxisDependency = axis;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public boolean isStartAtZeroEnabled() {
        return mStartAtZero;
    }

    public void setStartAtZero(boolean startAtZero) {
        mStartAtZero = startAtZero;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setLabelCount(int count) {
        mLabelCount = Math.max(2, count);
    }

    public float getAxisMinValue() {
        return mAxisMinimum;
    }

    public float getAxisMaxValue() {
        return mAxisMaximum;
    }

    /** Fixes the bounds; NaN lets the data decide again. */
    public void setAxisMinMax(float min, float max) {
        mCustomMin = min;
        mCustomMax = max;
    }

    public float getCustomMin() {
        return mCustomMin;
    }

    public float getCustomMax() {
        return mCustomMax;
    }

    public YValueFormatter getValueFormatter() {
        return mFormatter;
    }

    public void setValueFormatter(YValueFormatter formatter) {
        mFormatter = formatter;
    }
}
