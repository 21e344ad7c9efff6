package charting.listener;

/** Told the visible x index range before a chart is moved to follow its paired chart. */
public interface OnScrollDataListener {

    void onScrollData(int lowestVisibleXIndex, int highestVisibleXIndex);
}
