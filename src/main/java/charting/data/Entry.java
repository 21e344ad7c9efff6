package charting.data;

/**
 * One point of a data set: its value, its x index and the object it was made from.
 */
public class Entry {

    private float mVal;
    private final int mXIndex;
    private final Object mData;

    public Entry(float val, int xIndex, Object data) {
        mVal = val;
        mXIndex = xIndex;
        mData = data;
    }

    public float getVal() {
        return mVal;
    }

    public void setVal(float val) {
        mVal = val;
    }

    public int getXIndex() {
        return mXIndex;
    }

    public Object getData() {
        return mData;
    }
}
