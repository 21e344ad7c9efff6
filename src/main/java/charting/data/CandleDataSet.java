/*
 * Candle series: its value range uses each candle's high and low, and each candle takes a colour
 * and paint style by whether it rose or fell.
 */
package charting.data;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.List;

/**
 * Candles with their rise and fall colours and paint styles.
 */
public class CandleDataSet extends DataSet<CandleEntry> {

    /**
     * Until set, rises are red and falls green, both filled.
     */
    private int mIncreasingColor = Color.RED;
    private int mDecreasingColor = Color.GREEN;
    private Paint.Style mIncreasingStyle = Paint.Style.FILL;
    private Paint.Style mDecreasingStyle = Paint.Style.FILL;

    public CandleDataSet(List<CandleEntry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    protected float low(CandleEntry e) {
        // High and low, not the close, decide the range, so whole wicks fit on the axis.
        return e.getLow();
    }

    @Override
    protected float high(CandleEntry e) {
        return e.getHigh();
    }

    /**
     * Colour and style are always set together.
     */
    public void setIncreasing(int color, Paint.Style style) {
        mIncreasingColor = color;
        mIncreasingStyle = style;
    }

    public void setDecreasing(int color, Paint.Style style) {
        mDecreasingColor = color;
        mDecreasingStyle = style;
    }

    /** Colour of a candle: rise colour when it closes at or above its open. */
    public int getColor(CandleEntry e) {
        // A close equal to the open counts as a rise: open 10 and close 10 give the increasing
        // colour.
        return e.getClose() >= e.getOpen() ? mIncreasingColor : mDecreasingColor;
    }

    public Paint.Style getStyle(CandleEntry e) {
        return e.getClose() >= e.getOpen() ? mIncreasingStyle : mDecreasingStyle;
    }
}
