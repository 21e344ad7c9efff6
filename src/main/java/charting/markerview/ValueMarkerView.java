package charting.markerview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import charting.components.MarkerView;
import charting.formatter.DataFormatter;

import com.pelberen.app.R;

/**
 * Header over a chart with up to three named values (TextViews value1..3 of its layout) of the
 * bar at the crosshair, or of the last bar.
 */
public abstract class ValueMarkerView extends MarkerView {

    private final TextView[] mValues = new TextView[3];

    public ValueMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        mValues[0] = (TextView) findViewById(R.id.value1);
        mValues[1] = (TextView) findViewById(R.id.value2);
        mValues[2] = (TextView) findViewById(R.id.value3);
    }

    /** Text size by screen: larger in full screen. The header always sits at the top right. */
    public void setMarkViewPosition(int position, boolean fullScreen) {
        for (TextView v : mValues) {
            v.setTextSize(fullScreen ? 11 : 9);
        }
    }

    /** Shows "name value" in slot i (0..2); a NaN value shows "--". */
    protected void show(int i, String name, float value, int decimals, int colorRes) {
        mValues[i].setVisibility(View.VISIBLE);
        mValues[i].setTextColor(getResources().getColor(colorRes));
        mValues[i].setText(name + (Float.isNaN(value) ? "--" : DataFormatter.getFormat(value, decimals)));
    }

    protected void hideFrom(int i) {
        for (; i < mValues.length; i++) {
            mValues[i].setVisibility(View.GONE);
        }
    }
}
