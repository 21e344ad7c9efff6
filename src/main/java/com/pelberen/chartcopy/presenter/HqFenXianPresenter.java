/*
 * Loads the line data for the code and type given at construction and hands the view the first
 * entry of the result, or null when the list is empty. A failed request calls networkError
 * instead.
 */
package com.pelberen.chartcopy.presenter;

import com.pelberen.app.view.chart.ChartViewModel;
import com.pelberen.chartcopy.HqFenShiXianInfo;
import com.pelberen.chartcopy.contract.HqFenXianContract;

import java.util.List;

public class HqFenXianPresenter implements HqFenXianContract.Presenter {
    private HqFenXianContract.View view = null;
    private ChartViewModel chartViewModel;
    private String type;
    private String code;

    public HqFenXianPresenter(HqFenXianContract.View v, String code, String type) {
        view = v;
        this.code = code;
        this.type = type;
        chartViewModel = new ChartViewModel();
    }


    @Override
    public void getLine() {
        chartViewModel.getTline(code, type).subscribe(result -> {
            if (result.isSuccess()) {
                List<HqFenShiXianInfo> infos = result.getValue();
                if (view == null) return;
                // Only index 0 is used, and an empty successful list still calls updateHqInfo,
                // with null, rather than networkError.
                if (infos.size() != 0) {
                    view.updateHqInfo(infos.get(0));
                } else {
                    view.updateHqInfo(null);
                }
                // Returning here keeps a successful response from also reaching networkError
                // below.
                return;
            }
            if (view == null) return;
            view.networkError();
        });
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
    }
}
