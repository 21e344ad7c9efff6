/*
 * Exposes the parabolic SAR data of a chart that holds it.
 */
package charting.interfaces;

import charting.data.SarData;

public interface SarDataProvider {

    SarData getSarData();
}
