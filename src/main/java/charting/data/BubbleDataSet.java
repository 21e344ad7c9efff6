/*
 * Bubble series whose x bounds come from its first and last entries.
 */
package charting.data;

import java.util.List;

public class BubbleDataSet extends DataSet<Entry> {

    public BubbleDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public float getXMin() {
        // Correct only when the entries are sorted by x index; an empty set gives 0.
        return mYVals.isEmpty() ? 0 : mYVals.get(0).getXIndex();
    }

    public float getXMax() {
        return mYVals.isEmpty() ? 0 : mYVals.get(mYVals.size() - 1).getXIndex();
    }
}
