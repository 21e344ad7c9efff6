/*
 * Exposes the Bollinger band data of a chart that draws them.
 */
package charting.interfaces;

import charting.data.BollData;

public interface BollDataProvider {

    BollData getBollData();
}
