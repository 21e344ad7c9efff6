package com.pelberen.app.trade.fragment;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.TradeRepository;
import com.pelberen.entity.FinanceInfoNew;
import com.pelberen.entity.Result;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * Cash-flow pages of the stored user's trading account (the repository adds the account and the
 * page size of 20).
 */
public class MoneyFlowViewModel {

    @Inject
    TradeRepository tradeRepository;

    public MoneyFlowViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Result<FinanceInfoNew>> getCashFlow(String offset, String from, String to, String type, String status) {
        return tradeRepository.getCashFlow(offset, from, to, type, status);
    }
}
