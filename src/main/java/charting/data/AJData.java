package charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Data of the combined market chart: lines, bars, candles and Bollinger bands over the same x
 * values. The data sets of the parts are numbered in the order the parts are set.
 */
public class AJData extends ChartData<DataSet<?>> {

    private LineData mLineData;
    private BarData mBarData;
    private CandleData mCandleData;
    private BollData mBollData;

    public AJData(List<String> xVals) {
        super(xVals, new ArrayList<DataSet<?>>());
    }

    public void setData(LineData data) {
        mLineData = data;
        mDataSets.addAll(data.getDataSets());
    }

    public void setData(BarData data) {
        mBarData = data;
        mDataSets.addAll(data.getDataSets());
    }

    public void setData(CandleData data) {
        mCandleData = data;
        mDataSets.addAll(data.getDataSets());
    }

    public void setData(BollData data) {
        mBollData = data;
        mDataSets.addAll(data.getDataSets());
    }

    public LineData getLineData() {
        return mLineData;
    }

    public BarData getBarData() {
        return mBarData;
    }

    public CandleData getCandleData() {
        return mCandleData;
    }

    public BollData getBollData() {
        return mBollData;
    }

    public BubbleData getBubbleData() {
        return null;
    }

    public ScatterData getScatterData() {
        return null;
    }

    public SarData getSarData() {
        return null;
    }
}
