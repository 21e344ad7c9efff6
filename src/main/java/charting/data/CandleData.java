package charting.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Candles. An empty one (no-argument constructor) only gives an indicator chart the x range of
 * the candle chart above it.
 */
public class CandleData extends ChartData<CandleDataSet> {

    public CandleData() {
        super(null, new ArrayList<CandleDataSet>());
    }

    public CandleData(List<String> xVals, CandleDataSet dataSet) {
        super(xVals, Collections.singletonList(dataSet));
    }
}
