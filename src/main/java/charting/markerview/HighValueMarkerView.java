package charting.markerview;

import android.content.Context;

import charting.data.CandleEntry;
import charting.data.Entry;

/**
 * The highest price of the visible candles, beside the arrow the chart draws to it.
 */
public class HighValueMarkerView extends TextMarkerView {

    public HighValueMarkerView(Context context, int layoutResource, int format) {
        super(context, layoutResource, format);
    }

    protected float value(CandleEntry e) {
        return e.getHigh();
    }

    @Override
    public void refreshContent(Entry e, int dataSetIndex) {
        refreshContent(e instanceof CandleEntry ? value((CandleEntry) e) : e.getVal());
    }

    @Override
    public int getYOffset() {
        return -getHeight() / 2;
    }
}
