package charting.markerview;

import android.content.Context;

/**
 * Price at the crosshair, at the right edge inside the content (the chart passes the position of
 * its left side, i.e. the right edge).
 */
public class RightMarkerView extends TextMarkerView {

    public RightMarkerView(String chartType, Context context, int layoutResource, boolean fullScreen, int format) {
        super(context, layoutResource, format);
        mText.setTextSize(fullScreen ? 11 : 9);
    }

    @Override
    public int getXOffset() {
        return -getWidth();
    }
}
