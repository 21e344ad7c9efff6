package charting.data;

/**
 * One bar, drawn from 0 to its value. A {@link MinutesData} as data gives the bar its colour and
 * paint style.
 */
public class BarEntry extends Entry {

    public BarEntry(float val, int xIndex, Object data) {
        super(val, xIndex, data);
    }
}
