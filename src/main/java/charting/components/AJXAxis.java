package charting.components;

import android.util.SparseArray;

import charting.formatter.XValueFormatter;

/**
 * X axis with labels only at the listed x indices, each passed through the value formatter when
 * one is set.
 */
public class AJXAxis extends XAxis {

    private SparseArray<String> mShowLabels = new SparseArray<>();
    private XValueFormatter mFormatter;

    public SparseArray<String> getShowLabels() {
        return mShowLabels;
    }

    public void setShowLabels(SparseArray<String> labels) {
        mShowLabels = labels == null ? new SparseArray<String>() : labels;
    }

    public XValueFormatter getValueFormatter() {
        return mFormatter;
    }

    public void setValueFormatter(XValueFormatter formatter) {
        mFormatter = formatter;
    }

    /** The shown text of the label at x index i. */
    public String getFormattedLabel(int i) {
        String raw = mShowLabels.get(i);
        if (raw == null) {
            return "";
        }
        return mFormatter == null ? raw : mFormatter.getFormattedValue(raw);
    }
}
