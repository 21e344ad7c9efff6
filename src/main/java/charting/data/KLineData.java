package charting.data;

import java.util.TreeMap;

/**
 * One K-line bar and the averages computed for it (HqUtils).
 */
public class KLineData {

    public float open;
    public float close;
    public float high;
    public float low;
    /** Bar start, epoch ms. */
    public long date;
    /** Moving averages by period (NaN until enough bars). */
    public final TreeMap<Integer, Float> ma = new TreeMap<>();
    /** Bollinger bands: upper, middle, lower (NaN until enough bars). */
    public float bollUp = Float.NaN;
    public float bollMb = Float.NaN;
    public float bollDn = Float.NaN;
}
