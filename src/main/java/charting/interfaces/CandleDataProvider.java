/*
 * Exposes the candle data of a chart that draws candlesticks.
 */
package charting.interfaces;

import charting.data.CandleData;

public interface CandleDataProvider {

    CandleData getCandleData();
}
