package charting.components;

/**
 * Value axis of the market charts: optionally symmetric around a base value (MACD), labels evenly
 * spaced over the whole range ("static") and one colour per label (time-share axes, bottom up).
 */
public class AJYAxis extends YAxis {

    private boolean mShowBaseValueAndMaxmin;
    private float mBaseValue;
    private boolean mYlabelStatic;
    private int[] mLabelColors;

    public AJYAxis(AxisDependency axis) {
        super(axis);
    }

    public boolean isShowBaseValueAndMaxmin() {
        return mShowBaseValueAndMaxmin;
    }

    public void setShowBaseValueAndMaxmin(boolean show) {
        mShowBaseValueAndMaxmin = show;
    }

    public float getBaseValue() {
        return mBaseValue;
    }

    public void setBaseValue(float baseValue) {
        mBaseValue = baseValue;
    }

    public boolean isYlabelStatic() {
        return mYlabelStatic;
    }

    public void setYlabelStatic(boolean ylabelStatic) {
        mYlabelStatic = ylabelStatic;
    }

    public int[] getLabelColors() {
        return mLabelColors;
    }

    public void setLabelColors(int... colors) {
        mLabelColors = colors;
    }
}
