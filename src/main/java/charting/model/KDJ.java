package charting.model;

/** KDJ value of one bar. */
public class KDJ {

    public float k, d, j;
}
