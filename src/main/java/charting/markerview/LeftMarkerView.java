package charting.markerview;

import android.content.Context;

/**
 * Price at the crosshair, at the left edge inside the content (the chart passes the position of
 * its right side).
 */
public class LeftMarkerView extends TextMarkerView {

    public LeftMarkerView(Context context, int layoutResource, int format) {
        super(context, layoutResource, format);
    }

    @Override
    public int getXOffset() {
        return getWidth();
    }
}
