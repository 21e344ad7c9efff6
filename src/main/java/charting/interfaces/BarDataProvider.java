/*
 * Exposes the bar data of a chart that can draw bars.
 */
package charting.interfaces;

import charting.data.BarData;

public interface BarDataProvider {

    BarData getBarData();
}
