/*
 * Fetches quote data for one code, passes the first returned entry to the view, shows a toast when
 * the list is empty and calls networkError on failure. The last requested code is kept in
 * query_code so mHandler can request it again 2000 ms after onResume. onStop and onDestroy cancel
 * that pending request, and onDestroy also drops the view so late results are ignored.
 */
package com.pelberen.chartcopy.presenter;

import android.os.Handler;
import android.os.Message;

import com.pelberen.app.quotation.fragment.QuotationDataTabViewModel;
import com.pelberen.chartcopy.contract.HqDetailContract;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.util.StringUtils;

import java.util.List;

public class HqDetailPresenter implements HqDetailContract.Presenter {
    private static final int UPDATE_CODE = 1000;
    private static final int UPDATE_TIME = 2000;
    private HqDetailContract.View view;
    private QuotationDataTabViewModel model;
    private String query_code = "";
    private boolean isUIThread = false;

    public HqDetailPresenter(HqDetailContract.View view) {
        this.view = view;
        this.model = new QuotationDataTabViewModel();
    }

    @Override
    public void start() {
    }

    @Override
    public void getTitleDate(String code) {
        // Stored before the request so the delayed refresh in mHandler repeats the same code.
        query_code = code;
        model.getQuotationByCode(code).subscribe(result -> {
            if (result.isSuccess()) {
                List<QuotationInfo> infos = result.getValue();
                // onDestroy sets view to null, so results arriving after it are dropped here and
                // in the failure branch.
                if (view == null) return;
                if (infos != null && infos.size() > 0) {
                    QuotationInfo infoDetail = infos.get(0);
                    view.updateTitleDate(infoDetail);
                } else {
                    view.showToast("没有数据");
                }
            } else {
                if (view == null) return;
                view.networkError();
            }
        });
    }


    @Override
    public void onResume() {
        // Clearing first keeps at most one pending refresh, even when onResume runs twice without
        // onStop in between.
        mHandler.removeMessages(UPDATE_CODE);
        isUIThread = true;
        mHandler.sendEmptyMessageDelayed(UPDATE_CODE, UPDATE_TIME);
        System.out.println("HqCustomPresenter>>onResume");
    }

    @Override
    public void onStop() {
        mHandler.removeMessages(UPDATE_CODE);
        isUIThread = false;
        System.out.println("HqCustomPresenter>>onStop");
    }

    @Override
    public void onDestroy() {
        mHandler.removeMessages(UPDATE_CODE);
        view = null;
        isUIThread = false;
        System.out.println("HqCustomPresenter>>onDestroy");
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            System.out.println("HqCustomPresenter>>getTitleDate");
            // Runs once per onResume, since nothing here schedules another message; an empty code,
            // as before any getTitleDate call, skips the request.
            if (!StringUtils.isEmpty(query_code)) {
                getTitleDate(query_code);
            }
        }
    };
}
