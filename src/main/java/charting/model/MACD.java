package charting.model;

/** MACD value of one bar. */
public class MACD {

    public float macd, dif, dea;
}
