package charting.components;

/**
 * Horizontal axis: labels below the content, one every mAxisLabelModulus x values.
 */
public class XAxis extends AxisBase {

    /** Only x indices that are multiples of this get a label. */
    public int mAxisLabelModulus = 1;
    /** Width of one label in pixels, with its spacing. */
    public int mLabelWidth = 1;

    public boolean isAxisModulusCustom() {
        return false;
    }
}
