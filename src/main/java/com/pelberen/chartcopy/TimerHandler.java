package com.pelberen.chartcopy;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * The refresh tick of a chart view: message 0 reloads the chart while it is active.
 */
public class TimerHandler extends Handler {

    private final WeakReference<BaseChartView> mView;

    public TimerHandler(BaseChartView view) {
        super(Looper.getMainLooper());
        mView = new WeakReference<>(view);
    }

    @Override
    public void handleMessage(Message msg) {
        BaseChartView view = mView.get();
        if (msg.what == 0 && view != null && view.getActive()) {
            view.refreshData();
        }
    }
}
