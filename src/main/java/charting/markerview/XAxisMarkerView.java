package charting.markerview;

import android.content.Context;

import charting.data.Entry;
import charting.data.KLineData;
import charting.data.MinutesData;
import charting.formatter.DateFormatter;

/**
 * Time of the crosshair below the content, centred on it: "HH:mm" for the time-share chart
 * ("minutes"), otherwise formatted for the K-line period.
 */
public class XAxisMarkerView extends TextMarkerView {

    private final DateFormatter mFormatter;

    public XAxisMarkerView(Context context, int layoutResource, String type) {
        super(context, layoutResource, 0);
        mFormatter = new DateFormatter("minutes".equals(type) ? "1" : type);
    }

    @Override
    public void refreshContent(Entry e, int dataSetIndex) {
        long time = 0;
        if (e.getData() instanceof MinutesData) {
            time = ((MinutesData) e.getData()).time;
        } else if (e.getData() instanceof KLineData) {
            time = ((KLineData) e.getData()).date;
        }
        mText.setText(mFormatter.getFormattedValue(String.valueOf(time)));
    }

    @Override
    public int getXOffset() {
        return -getWidth() / 2;
    }
}
