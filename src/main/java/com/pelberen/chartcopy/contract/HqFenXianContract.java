/*
 * Time-share chart contract: the presenter is asked for the line through getLine, and the view
 * receives the line, messages or network errors.
 */
package com.pelberen.chartcopy.contract;

import com.pelberen.chartcopy.HqFenShiXianInfo;

public interface HqFenXianContract {

    interface View {
        void updateHqInfo(HqFenShiXianInfo info);

        void showToast(String msg);

        void networkError();
    }

    interface Presenter {
        void getLine();

        void start();

        void onDestroy();
    }
}
