package charting.markerview;

import android.content.Context;

/**
 * Tag of the last price at the end of the last-price line.
 */
public class LastMarkerView extends RightMarkerView {

    public LastMarkerView(String chartType, Context context, int layoutResource, boolean fullScreen, int format) {
        super(chartType, context, layoutResource, fullScreen, format);
    }
}
