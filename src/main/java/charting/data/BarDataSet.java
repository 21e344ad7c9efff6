/*
 * Bars, each measured from 0 to its value.
 */
package charting.data;

import java.util.List;

/**
 * Bars growing from 0; the range always includes 0.
 */
public class BarDataSet extends DataSet<BarEntry> {

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    protected float low(BarEntry e) {
        // A value of 5 spans 0..5, and a value of −3 spans −3..0.
        return Math.min(0f, e.getVal());
    }

    @Override
    protected float high(BarEntry e) {
        return Math.max(0f, e.getVal());
    }
}
