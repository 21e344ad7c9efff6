/*
 * Candle point that keeps high, low and open; the close is stored as the entry value.
 */
package charting.data;

/**
 * One candle; its value is the close.
 */
public class CandleEntry extends Entry {

    private final float mHigh, mLow, mOpen;

    public CandleEntry(int xIndex, float high, float low, float open, float close, Object data) {
        // setVal therefore changes the value that getClose returns.
        super(close, xIndex, data);
        mHigh = high;
        mLow = low;
        mOpen = open;
    }

    public float getHigh() {
        return mHigh;
    }

    public float getLow() {
        return mLow;
    }

    public float getOpen() {
        return mOpen;
    }

    public float getClose() {
        return getVal();
    }
}
