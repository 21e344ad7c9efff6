package charting.listener;

import charting.utils.Highlight;

/** Links two charts: what the user does on one is repeated on the other. */
public interface OnSyncChartListener {

    /** The chart was scrolled or zoomed to this x translation and scale. */
    void syncMatrix(float transX, float scaleX);

    /** The crosshair of the chart moved to h (null: removed). */
    void syncHighlight(Highlight h);
}
