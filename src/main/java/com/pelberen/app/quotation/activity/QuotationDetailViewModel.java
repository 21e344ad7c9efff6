/*
 * Gives screens one object for quote lookups, account data and opening orders. Each call goes
 * straight to the injected quotation or trade repository, and its Flowable is returned unchanged.
 */
package com.pelberen.app.quotation.activity;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.QuotationRepository;
import com.pelberen.datasource.TradeRepository;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.entity.Result;
import com.galvanor.cloud.app.mars.shortlink.model.nano.Order;
import com.galvanor.cloud.app.mars.shortlink.model.nano.TradingAccount;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class QuotationDetailViewModel {
    @Inject
    QuotationRepository quotationRepository;
    @Inject
    TradeRepository tradeRepository;

    /**
     * Injection happens here, so both repository fields are set before any method can be called on
     * a new instance.
     */
    public QuotationDetailViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Result<List<QuotationInfo>>> getQuotation(String cmd) {

        return quotationRepository.getQuotation(cmd);
    }

    public Flowable<Result<TradingAccount.TradingAccountData>> getAccount() {
        return tradeRepository.getAccount();
    }

    public Flowable<Result<Order.OrderResponseData>> open(String symbol, float volume, int cmd,
                                                          float close_price, float takeProfit, float stopLoss, float marginRequired) {
        // The arguments go through unchanged and in the same order; volume and prices are not
        // checked here.
        return tradeRepository.open(symbol, volume, cmd, close_price, takeProfit, stopLoss, marginRequired);
    }
}
