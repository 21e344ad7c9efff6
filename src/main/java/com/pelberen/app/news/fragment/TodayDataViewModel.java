/*
 * Forwards calendar, investment-bank and indicator requests unchanged to the injected
 * HomeRepository, each returning its Flowable of Result. The constructor runs the Dagger
 * injection, so the repository is ready before any call, and each instance builds its own
 * component. TodayDataFragment uses the three day lists, and TouhangListFragment the positions and
 * the history.
 */
package com.pelberen.app.news.fragment;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.HomeRepository;
import com.pelberen.entity.ActualConsesus;
import com.pelberen.entity.Cjrl;
import com.pelberen.entity.CjrlDetail;
import com.pelberen.entity.Cjsj;
import com.pelberen.entity.Jq;
import com.pelberen.entity.Result;
import com.pelberen.entity.SiteChartInfo;
import com.pelberen.entity.TouhangHistory;
import com.pelberen.entity.TouhangNow;
import com.pelberen.entity.TouhangStatistic;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

/**
 * Economic calendar of a day ("yyyy-MM-dd"), the investment banks' views (ranges in epoch seconds)
 * and the interpretation of a calendar indicator.
 */
public class TodayDataViewModel {
    /**
     * Set by inject in the constructor; nothing else assigns it.
     */
    @Inject
    HomeRepository homeRepository;

    public TodayDataViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Result<List<Cjrl>>> getCjrl(String date) {
        return homeRepository.getCjrl(date);
    }

    public Flowable<Result<List<Cjsj>>> getCjsj(String date) {
        return homeRepository.getCjsj(date);
    }

    public Flowable<Result<List<Jq>>> getJq(String date) {
        return homeRepository.getJq(date);
    }

    public Flowable<Result<TouhangNow>> getTouhangNow() {
        return homeRepository.getTouhangNow();
    }

    /**
     * Start and end are strings made by the caller; TouhangListFragment makes them with
     * DateUtil.dateToStamp.
     */
    public Flowable<Result<List<TouhangStatistic>>> getTouhangStatistic(String startStamp, String endStamp) {
        return homeRepository.getTouhangStatistic(startStamp, endStamp);
    }

    public Flowable<Result<List<TouhangHistory>>> getTouhangHistory(String startStamp, String endStamp) {
        return homeRepository.getTouhangHistory(startStamp, endStamp);
    }

    /**
     * The id is the indicator id; TodayDataFragment passes a Cjrl id to the indicator's
     * interpretation screen.
     */
    public Flowable<Result<CjrlDetail>> getCjrlDetail(int id) {
        return homeRepository.getCjrlDetail(id);
    }

    public Flowable<Result<List<ActualConsesus>>> getPubPrediction(int id, String start, String end) {
        return homeRepository.getPubPrediction(id, start, end);
    }

    /**
     * Goes to the repository's by-data-id call, so id is treated there as a data id.
     */
    public Flowable<Result<SiteChartInfo>> getSiteChartInfo(int id, int year) {
        return homeRepository.getSiteChartInfoByDataId(id, year);
    }

    /**
     * The rows of floats are returned as sent; this method does no parsing of its own.
     */
    public Flowable<Result<List<List<Float>>>> getHistoryData(String code, int timeType, String start, String end) {
        return homeRepository.getHistoryData(code, timeType, start, end);
    }
}
