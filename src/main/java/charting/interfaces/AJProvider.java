package charting.interfaces;

import charting.data.Entry;
import charting.listener.AJChartTouchListener;
import charting.listener.OnScrollDataListener;
import charting.listener.OnSyncChartListener;
import charting.utils.Highlight;

/**
 * What the touch listener needs of a market chart (K-line or time-share).
 */
public interface AJProvider {

    void setOnSyncChartListener(OnSyncChartListener listener);

    /** Takes over another chart's x translation and x scale. */
    void syncMatrix(float x, float scaleX, boolean refresh);

    boolean getHighLightStyle();

    void setOnLoadingViewListener(AJChartTouchListener.OnLoadingViewListener listener);

    boolean getDrawbarEnable();

    OnScrollDataListener getOnScrollDataListener();

    void setOnScrollDataListener(OnScrollDataListener listener);

    /** Sets (null: clears) the crosshair without calling listeners; returns its entry. */
    Entry highlightTouchWithoutEvent(Highlight highlight);
}
