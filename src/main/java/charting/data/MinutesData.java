package charting.data;

import android.graphics.Paint;

/**
 * One time-share point (price, change as a fraction of the base, time) or, as data of a bar
 * entry, the bar's colour and style.
 */
public class MinutesData {

    public float chengjiaojia;
    public float percentage;
    /** Epoch ms. */
    public long time;
    public int color;
    public Paint.Style barStyle;
}
