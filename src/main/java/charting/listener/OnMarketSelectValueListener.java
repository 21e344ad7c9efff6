package charting.listener;

import charting.data.Entry;

/** Crosshair placed (the entry of the chart and of the paired chart, if any) or removed. */
public interface OnMarketSelectValueListener {

    void onValueSelected(int xIndex, Entry e, Entry e2);

    void onValueNothing();
}
