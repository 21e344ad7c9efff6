package charting.data;

import android.graphics.Color;

import charting.components.YAxis;

import java.util.List;

/**
 * Entries of one series, sorted by x index, with colour and axis.
 */
public class DataSet<E extends Entry> {

    protected final List<E> mYVals;
    protected final String mLabel;
    protected int mColor = Color.BLACK;
    protected boolean mDrawValues = true;
    private YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    private float mYMin, mYMax;

    public DataSet(List<E> yVals, String label) {
        mYVals = yVals;
        mLabel = label;
        float[] range = {Float.MAX_VALUE, -Float.MAX_VALUE};
        extendRange(range, Integer.MIN_VALUE, Integer.MAX_VALUE);
        mYMin = range[0];
        mYMax = range[1];
    }

    public List<E> getYVals() {
        return mYVals;
    }

    public String getLabel() {
        return mLabel;
    }

    public int getEntryCount() {
        return mYVals.size();
    }

    public float getYMin() {
        return mYMin;
    }

    public float getYMax() {
        return mYMax;
    }

    public YAxis.AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    /** Lowest value an entry reaches (a candle's low). */
    protected float low(E e) {
        return e.getVal();
    }

    /** Highest value an entry reaches (a candle's high). */
    protected float high(E e) {
        return e.getVal();
    }

    /** Widens range {min, max} by the entries with x index from..to; NaN values are skipped. */
    public void extendRange(float[] range, int from, int to) {
        for (E e : mYVals) {
            if (e.getXIndex() < from || e.getXIndex() > to) {
                continue;
            }
            float lo = low(e), hi = high(e);
            if (!Float.isNaN(lo) && lo < range[0]) {
                range[0] = lo;
            }
            if (!Float.isNaN(hi) && hi > range[1]) {
                range[1] = hi;
            }
        }
    }

    /** The entry at xIndex, else the nearest one before it (the first entry if none); null when empty. */
    public E getEntryForXIndex(int xIndex) {
        int lo = 0, hi = mYVals.size() - 1;
        E found = null;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            E e = mYVals.get(mid);
            if (e.getXIndex() == xIndex) {
                return e;
            }
            if (e.getXIndex() < xIndex) {
                found = e;
                lo = mid + 1;
            } else {
                hi = mid - 1;
            }
        }
        return found != null || mYVals.isEmpty() ? found : mYVals.get(0);
    }
}
