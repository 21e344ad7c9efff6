/*
 * Holds one chart's x labels and data sets and answers queries over all of the sets: entry totals,
 * lookup by highlight, the first set per axis, and value ranges. Ranges start from
 * {Float.MAX_VALUE, −Float.MAX_VALUE}, so with no sets getYMin returns Float.MAX_VALUE and getYMax
 * returns −Float.MAX_VALUE.
 */
package charting.data;

import charting.components.YAxis;
import charting.utils.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * The x values (one slot each; labels may be null) and the data sets of a chart.
 */
public class ChartData<T extends DataSet<?>> {

    protected final List<String> mXVals;
    protected final List<T> mDataSets;

    public ChartData(List<String> xVals, List<T> dataSets) {
        // A null list becomes an empty ArrayList; any other list is stored as given, so later
        // changes to it show here.
        mXVals = xVals == null ? new ArrayList<String>() : xVals;
        mDataSets = dataSets == null ? new ArrayList<T>() : dataSets;
    }

    public int getXValCount() {
        return mXVals.size();
    }

    public List<String> getXVals() {
        return mXVals;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public T getDataSetByIndex(int index) {
        // An index out of range gives null instead of throwing.
        return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index);
    }

    /** Number of entries of all data sets. */
    public int getYValCount() {
        int count = 0;
        for (T set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public Entry getEntryForHighlight(Highlight highlight) {
        T set = getDataSetByIndex(highlight.getDataSetIndex());
        // Null when there is no such data set; otherwise the entry at that x index, or the nearest
        // one before it.
        return set == null ? null : set.getEntryForXIndex(highlight.getXIndex());
    }

    public T getFirstLeft() {
        return first(YAxis.AxisDependency.LEFT);
    }

    public T getFirstRight() {
        return first(YAxis.AxisDependency.RIGHT);
    }

    /**
     * The first set, in list order, that is bound to the given axis.
     */
    private T first(YAxis.AxisDependency axis) {
        for (T set : mDataSets) {
            if (set.getAxisDependency() == axis) {
                return set;
            }
        }
        return null;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T set : mDataSets) {
            min = Math.min(min, set.getYMin());
        }
        return min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T set : mDataSets) {
            max = Math.max(max, set.getYMax());
        }
        return max;
    }

    /**
     * {min, max} of the entries on the given axis with x index from..to; null when no data set of
     * that axis has a value there.
     */
    public float[] getYRange(YAxis.AxisDependency axis, int from, int to) {
        // Left sets with values 3..8 between from and to give {3, 8}. With no set on that axis, or
        // only NaN values or no entries in that span, min stays above max and the method returns
        // null.
        float[] range = {Float.MAX_VALUE, -Float.MAX_VALUE};
        for (T set : mDataSets) {
            if (set.getAxisDependency() == axis) {
                set.extendRange(range, from, to);
            }
        }
        return range[0] > range[1] ? null : range;
    }

    public void setDrawValues(boolean enabled) {
        for (T set : mDataSets) {
            set.setDrawValues(enabled);
        }
    }
}
