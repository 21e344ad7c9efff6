package charting.renderer;

/**
 * While the crosshair is dragged from one K-line chart into the other, how far (pixels) the finger
 * is past the edge of the chart it started on: positive below the upper chart, negative above the
 * lower one.
 */
public class HqMoveUtils {

    public static float move;
}
