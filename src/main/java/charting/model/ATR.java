package charting.model;

/** ATR value of one bar. */
public class ATR {

    public float atr;
}
