package charting.formatter;

import charting.data.LineData;
import charting.data.LineDataSet;

/** The y value down (or up) to which the area below a filled line is painted. */
public interface FillFormatter {

    float getFillLinePosition(LineDataSet dataSet, LineData data, float chartMaxY, float chartMinY);
}
