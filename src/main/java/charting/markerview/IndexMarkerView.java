/*
 * Fills the indicator header from the data object of the entry at the crosshair, choosing labels,
 * colours and decimals by its type. MACD, KDJ and RSI fill all three slots, while ADX and ATR fill
 * one and hide the rest. Any other data, or a null entry, hides all three.
 */
package charting.markerview;

import android.content.Context;

import charting.data.Entry;
import charting.model.ADX;
import charting.model.ATR;
import charting.model.KDJ;
import charting.model.MACD;
import charting.model.RSI;

import com.pelberen.app.R;

/**
 * Header of the indicator chart: the indicator values of the bar.
 */
public class IndexMarkerView extends ValueMarkerView {

    public IndexMarkerView(Context context, int layoutResource, String indexType, boolean fullScreen) {
        super(context, layoutResource);
        // Sets the slot text size for full or normal screen.
        setMarkViewPosition(0, fullScreen);
    }

    @Override
    public void refreshContent(Entry e, int dataSetIndex) {
        Object d = e == null ? null : e.getData();
        // Three-value indicators keep every slot, so hideFrom(3) hides nothing.
        int shown = 3;
        if (d instanceof MACD) {
            MACD m = (MACD) d;
            // MACD values and ATR get four decimals; KDJ, RSI and ADX get two.
            show(0, "DIF:", m.dif, 4, R.color.dif);
            show(1, "DEA:", m.dea, 4, R.color.dea);
            show(2, "MACD:", m.macd, 4, R.color.font_black_333333);
        } else if (d instanceof KDJ) {
            KDJ k = (KDJ) d;
            show(0, "K:", k.k, 2, R.color.k);
            show(1, "D:", k.d, 2, R.color.d);
            show(2, "J:", k.j, 2, R.color.j);
        } else if (d instanceof RSI) {
            RSI r = (RSI) d;
            show(0, "RSI1:", r.rsi1, 2, R.color.rsi1);
            show(1, "RSI2:", r.rsi2, 2, R.color.rsi2);
            show(2, "RSI3:", r.rsi3, 2, R.color.rsi3);
        } else if (d instanceof ADX) {
            show(0, "ADX:", ((ADX) d).adx, 2, R.color.rsi1);
            shown = 1;
        } else if (d instanceof ATR) {
            show(0, "ATR:", ((ATR) d).atr, 4, R.color.atr);
            shown = 1;
        } else {
            shown = 0;
        }
        hideFrom(shown);
    }
}
