package charting.utils;

import charting.data.DataSet;

/**
 * The value of one data set at a given x index.
 */
public class SelectionDetail {

    public float val;
    public int dataSetIndex;
    public DataSet<?> dataSet;

    public SelectionDetail(float val, int dataSetIndex, DataSet<?> dataSet) {
        this.val = val;
        this.dataSetIndex = dataSetIndex;
        this.dataSet = dataSet;
    }
}
