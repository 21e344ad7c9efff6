package charting.components;

import android.graphics.Color;

import charting.utils.Utils;

/**
 * What the axes have in common: on/off, labels, grid lines and their colours. Sizes are in dp.
 */
public abstract class AxisBase {

    protected boolean mEnabled = true;
    public boolean drawLabels = true;
    public boolean drawGridLines = true;
    public int gridColor = Color.LTGRAY;
    public int textColor = Color.DKGRAY;
    public float textSize = 9f;
    /** Gap between the labels and the content edge, in dp. */
    public float xOffset = 2f;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public float getTextSizePx() {
        return Utils.convertDpToPixel(textSize);
    }
}
