/*
 * A text cover with three states (loading, no data and no network), each set through show(), which
 * records whether a tap may retry. Only the no-network state lets a click reach the refresh
 * listener, and hide() takes the cover out of layout.
 */
package com.pelberen.chartcopy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.pelberen.app.R;

/**
 * Cover over a chart while it loads, when there is no data, or when the network failed (then a
 * tap asks for the data again).
 */
public class ChartEmptyView extends TextView {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener mListener;
    /**
     * Set by show(); true only after noNetWork().
     */
    private boolean mRetry;

    public ChartEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(13);
        setTextColor(getResources().getColor(R.color.nomorColor));
        // Taps while loading or showing no data do nothing.
        setOnClickListener(v -> {
            if (mRetry && mListener != null) {
                mListener.onRefresh();
            }
        });
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void loading() {
        show(R.string.chart_loading, false);
    }

    public void noData() {
        show(R.string.chart_no_data, false);
    }

    public void noNetWork() {
        show(R.string.chart_no_network, true);
    }

    private void show(int text, boolean retry) {
        mRetry = retry;
        setText(text);
        setVisibility(VISIBLE);
    }
}
