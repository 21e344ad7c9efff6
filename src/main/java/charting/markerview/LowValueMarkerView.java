/*
 * Reuses the high marker's formatting and offset but reads a candle's low price through the
 * overridden value().
 */
package charting.markerview;

import android.content.Context;

import charting.data.CandleEntry;

/**
 * The lowest price of the visible candles.
 */
public class LowValueMarkerView extends HighValueMarkerView {

    public LowValueMarkerView(Context context, int layoutResource, int format) {
        super(context, layoutResource, format);
    }

    @Override
    protected float value(CandleEntry e) {
        return e.getLow();
    }
}
