package charting.data;

import java.util.List;

/**
 * Bollinger bands: the upper, middle and lower lines drawn over the candles.
 */
public class BollData extends LineData {

    public BollData(List<String> xVals, List<LineDataSet> dataSets) {
        super(xVals, dataSets);
    }
}
