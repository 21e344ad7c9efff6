/*
 * Bubble chart data: bubble data sets over shared x values.
 */
package charting.data;

import java.util.List;

public class BubbleData extends ChartData<BubbleDataSet> {

    public BubbleData(List<String> xVals, List<BubbleDataSet> dataSets) {
        super(xVals, dataSets);
    }
}
