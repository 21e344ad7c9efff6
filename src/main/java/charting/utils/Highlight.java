package charting.utils;

/**
 * A highlighted (crosshair) position: the x index, the data set the entry is read from and the
 * touched y value in the axis' value space.
 */
public class Highlight {

    private final int mXIndex;
    private int mDataSetIndex;
    private float mY;

    public Highlight(int xIndex, float y) {
        mXIndex = xIndex;
        mY = y;
    }

    public Highlight(int xIndex, int dataSetIndex) {
        mXIndex = xIndex;
        mDataSetIndex = dataSetIndex;
    }

    public int getXIndex() {
        return mXIndex;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }

    public float getY() {
        return mY;
    }

    @Override
    public String toString() {
        return "Highlight, xIndex: " + mXIndex + ", dataSetIndex: " + mDataSetIndex + ", y: " + mY;
    }
}
