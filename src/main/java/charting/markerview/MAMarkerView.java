/*
 * Fills the K-line header from the KLineData of the entry at the crosshair, formatted with the
 * given decimals. In BOLL mode it shows the upper, middle and lower band. Otherwise it shows up to
 * three moving averages from the bar's map in the map's iteration order and hides unused slots.
 */
package charting.markerview;

import android.content.Context;

import charting.data.Entry;
import charting.data.KLineData;

import com.pelberen.app.R;

import java.util.Map;

/**
 * Header of the K-line chart: the moving averages ("MA") or the Bollinger bands ("BOLL") of the
 * bar.
 */
public class MAMarkerView extends ValueMarkerView {

    /**
     * Slot colours; their count also caps the moving averages shown at three.
     */
    private static final int[] COLORS = {R.color.ma5, R.color.ma10, R.color.ma20};
    private final String mTopType;
    private final int mFormat;

    public MAMarkerView(Context context, int layoutResource, String topType, boolean fullScreen, int format) {
        super(context, layoutResource);
        mTopType = topType;
        mFormat = format;
        setMarkViewPosition(0, fullScreen);
    }

    @Override
    public void refreshContent(Entry e, int dataSetIndex) {
        // A null entry or other data hides every slot.
        if (e == null || !(e.getData() instanceof KLineData)) {
            hideFrom(0);
            return;
        }
        KLineData d = (KLineData) e.getData();
        if ("BOLL".equals(mTopType)) {
            show(0, "UP:", d.bollUp, mFormat, COLORS[0]);
            show(1, "MB:", d.bollMb, mFormat, COLORS[1]);
            show(2, "DN:", d.bollDn, mFormat, COLORS[2]);
            // All three slots are filled, so nothing needs hiding.
            return;
        }
        int i = 0;
        for (Map.Entry<Integer, Float> ma : d.ma.entrySet()) {
            if (i < COLORS.length) {
                show(i, "MA" + ma.getKey() + ":", ma.getValue(), mFormat, COLORS[i]);
                i++;
            }
        }
        // E.g. a map with two averages fills slots 0 and 1 and hides slot 2.
        hideFrom(i);
    }
}
