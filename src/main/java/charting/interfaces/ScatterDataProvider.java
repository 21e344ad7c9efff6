/*
 * Exposes the scatter data of a chart that holds it.
 */
package charting.interfaces;

import charting.data.ScatterData;

public interface ScatterDataProvider {

    ScatterData getScatterData();
}
