package com.pelberen.chartcopy;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.pelberen.app.R;
import com.pelberen.entity.QuotationInfo;

/**
 * Compact chart of one symbol on the trade screens: period tabs over a time-share or K-line
 * view, kept current by the view's refresh and by pushed quotes.
 */
public class KlineTopTabView extends LinearLayout {

    private static final String[] TABS = {"分时", "1分", "5分", "15分", "1小时", "日K"};
    private static final String[] TYPES = {"1", "1", "5", "15", "60", "1440"};

    private final Bundle mBundle = new Bundle();
    private FrameLayout mChartLayout;
    private BaseChartView mChart;
    private boolean mActive = true;

    public KlineTopTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Shows the symbol (price decimals scale), starting with its time-share chart; withTabs adds
     * the period tabs (trade pages), without them only the time-share chart shows (order detail).
     */
    public void setData(Context context, String code, String name, int scale, boolean withTabs) {
        removeAllViews();
        mBundle.putString("code", code);
        mBundle.putString("name", name);
        mBundle.putInt("format", scale);
        mBundle.putBoolean("fullScreen", false);
        if (withTabs) {
            TabScrollButton tabs = new TabScrollButton(context, null);
            tabs.setTextPressColor(getResources().getColor(R.color.colorPrimary));
            tabs.setStrokeColor(getResources().getColor(R.color.colorPrimary));
            tabs.setTextNormalColor(getResources().getColor(R.color.nomorColor));
            tabs.setTextSize(12);
            tabs.setContentStr(TABS);
            tabs.refresh();
            tabs.setOnCheckedChangeListener((checkedId, layout) -> show(checkedId));
            addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.base6dp) * 5));
        }
        mChartLayout = new FrameLayout(context);
        addView(mChartLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        show(0);
    }

    private void show(int tab) {
        if (mChart != null) {
            mChart.setActive(false);
            mChart.destroy();
            mChartLayout.removeView(mChart);
        }
        mBundle.putString("type", TYPES[tab]);
        mBundle.putInt("tabIndex", tab);
        mChart = tab == 0 ? new MinutesView(getContext(), mBundle) : new KLineView(getContext(), mBundle);
        mChart.setActive(mActive);
        mChartLayout.addView(mChart);
        mChart.start();
        mChart.initData();
    }

    /** Refreshes every second while active; turning it on again reloads at once. */
    public void setActive(boolean active) {
        mActive = active;
        if (mChart != null) {
            mChart.setActive(active);
            if (active) {
                mChart.refreshData();
            }
        }
    }

    /** A pushed quote of the shown symbol moves the last price. */
    public void updateLastView(QuotationInfo info) {
        if (mChart != null && info != null && info.code != null && info.code.equals(mBundle.getString("code"))) {
            mChart.updateLastData(info);
        }
    }
}
