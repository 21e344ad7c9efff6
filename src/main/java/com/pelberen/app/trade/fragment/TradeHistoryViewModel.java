package com.pelberen.app.trade.fragment;

import com.galvanor.cloud.app.mars.shortlink.model.nano.QueryOrder;
import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.TradeRepository;
import com.pelberen.entity.Result;
import com.pelberen.entity.TradeHistoryBundle;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

/**
 * Order lists of the trade screens: the lists a new order or a close is looked up in, and the pages
 * of the trade query.
 */
public class TradeHistoryViewModel {
    @Inject
    TradeRepository tradeRepository;

    public TradeHistoryViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Result<List<QueryOrder.OrderData>>> getMyHold() {
        return tradeRepository.getMyHold();
    }

    public Flowable<Result<List<QueryOrder.OrderData>>> getMyPending() {
        return tradeRepository.getMyPending();
    }

    /**
     * Closed orders, newest first, one page from offset.
     */
    public Flowable<Result<List<QueryOrder.OrderData>>> getTradeHistory(int offset) {
        return tradeRepository.getTradeHistory(offset);
    }

    /**
     * One page from offset of the pending orders (type 1) or the open positions (type 2).
     */
    public Flowable<Result<List<QueryOrder.OrderData>>> getOrders(int type, int offset) {
        return type == 1 ? tradeRepository.getMyPending(offset) : tradeRepository.getMyHold(offset);
    }

    /**
     * Closed trades between the days begin and end ("yyyy-MM-dd", empty: no bound) of the given
     * symbols (comma separated, empty: all), with their totals; page counts from 1.
     */
    public Flowable<Result<TradeHistoryBundle>> getClosedTrades(String begin, String end, String codes, int page) {
        return tradeRepository.getClosedTrades(begin, end, codes, page);
    }
}
