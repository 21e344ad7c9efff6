/*
 * K-line chart contract: the presenter gets a period through setKLinesTime and is asked for bars
 * through getLine, and the view receives bars, messages or network errors.
 */
package com.pelberen.chartcopy.contract;

import com.pelberen.chartcopy.HqKLineInfo;

import java.util.List;

public interface HqKLinesContract {

    interface View {
        void updateLine(List<HqKLineInfo> data);

        void networkError();

        void showToast(String msg);
    }

    interface Presenter {
        void setKLinesTime(String time);

        void start();

        void onDestroy();

        void getLine(boolean isForce);
    }
}
