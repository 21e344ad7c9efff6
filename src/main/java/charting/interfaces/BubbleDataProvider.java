/*
 * Exposes the bubble data of a chart that can hold it.
 */
package charting.interfaces;

import charting.data.BubbleData;

public interface BubbleDataProvider {

    BubbleData getBubbleData();
}
