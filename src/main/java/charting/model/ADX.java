package charting.model;

/** ADX value of one bar. */
public class ADX {

    public float adx;
}
