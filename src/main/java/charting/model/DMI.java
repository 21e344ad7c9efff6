package charting.model;

/** DMI value of one bar. */
public class DMI {

    public float adx;
}
