package charting.view;

/** Progress drawable type of the chart views' loading state (the cover draws its own). */
public class MaterialProgressDrawable {
}
