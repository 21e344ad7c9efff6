/*
 * Base of the single-price markers: it finds the layout's markerText view once and writes a value
 * into it with a fixed number of decimals. Subclasses change which value is read from the entry,
 * or the offset.
 */
package charting.markerview;

import android.content.Context;
import android.widget.TextView;

import charting.components.MarkerView;
import charting.data.Entry;
import charting.formatter.DataFormatter;

import com.pelberen.app.R;

/**
 * A marker showing one price (TextView markerText of its layout) with the symbol's decimals.
 */
public abstract class TextMarkerView extends MarkerView {

    protected final TextView mText;
    private final int mFormat;

    protected TextMarkerView(Context context, int layoutResource, int format) {
        super(context, layoutResource);
        mText = (TextView) findViewById(R.id.markerText);
        mFormat = format;
    }

    /**
     * Worked: 3.1 with format 2 uses the pattern "#0.00" and shows "3.10".
     */
    public void refreshContent(float value) {
        mText.setText(DataFormatter.getFormat(value, mFormat));
    }

    @Override
    public void refreshContent(Entry e, int dataSetIndex) {
        refreshContent(e.getVal());
    }
}
