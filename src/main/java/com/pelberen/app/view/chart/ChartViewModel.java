package com.pelberen.app.view.chart;

import com.pelberen.chartcopy.HqFenShiXianInfo;
import com.pelberen.chartcopy.HqKLineInfo;
import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.QuotationRepository;
import com.pelberen.entity.Result;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

/**
 * Time-share and K-line data of the chart views. Results arrive on the main thread; a failure
 * arrives as Result.fail.
 */
public class ChartViewModel {
    @Inject
    QuotationRepository quotationRepository;

    public ChartViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Result<List<HqFenShiXianInfo>>> getTline(String code, String type) {
        return quotationRepository.getTline(code, type);
    }

    public Flowable<Result<List<HqKLineInfo>>> getKline(String code, String count, String type, String begin) {
        return quotationRepository.getKline(code, count, type, begin);
    }
}
