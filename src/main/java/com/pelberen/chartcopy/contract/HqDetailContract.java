/*
 * Links the quote-detail screen to its presenter. The presenter gets lifecycle calls and a symbol
 * code; the view gets quotes, errors and the end of a refresh.
 */
package com.pelberen.chartcopy.contract;

import com.pelberen.entity.QuotationInfo;

public interface HqDetailContract {

    interface View {
        void updateTitleDate(QuotationInfo info);

        void networkError();

        void showToast(String msg);

        void upStopRefresh();
    }

    interface Presenter {
        void start();

        void getTitleDate(String code);

        void onResume();

        void onStop();

        void onDestroy();
    }
}
