package charting.utils;

/**
 * Animation phase of the charts. The charts are drawn without entry animation, so the phase is
 * always complete.
 */
public class ChartAnimator {

    public float getPhaseX() {
        return 1f;
    }
}
