/*
 * Exposes the line data of a chart that draws lines.
 */
package charting.interfaces;

import charting.data.LineData;

public interface LineDataProvider {

    LineData getLineData();
}
