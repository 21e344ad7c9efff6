/*
 * Line series with drawing options: circles at the points, line width, and fill under the line.
 */
package charting.data;

import java.util.List;

/**
 * A line; optionally with the area below it filled.
 */
public class LineDataSet extends DataSet<Entry> {

    /**
     * Until set, circles are on, the width is 1 dp and fill is off.
     */
    private boolean mDrawCircles = true;
    private float mLineWidth = 1f;
    private boolean mDrawFilled;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    /** Width in dp. */
    public void setLineWidth(float width) {
        // Stored as given, with no check on the range.
        mLineWidth = width;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }
}
