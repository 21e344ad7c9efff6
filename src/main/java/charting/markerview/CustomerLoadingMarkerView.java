/*
 * Loading spinner subclass that adds nothing to LoadingMarkerView's drawing or sizing.
 */
package charting.markerview;

import android.content.Context;

public class CustomerLoadingMarkerView extends LoadingMarkerView {

    public CustomerLoadingMarkerView(Context context) {
        super(context);
    }
}
