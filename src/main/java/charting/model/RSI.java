package charting.model;

/** RSI value of one bar. */
public class RSI {

    public float rsi1, rsi2, rsi3;
}
