/*
 * Gives the trade screens reactive Flowable access to the trade and quotation repositories. The
 * constructor fills both injected repositories through the Dagger component, so every method can
 * be called right after construction. Both order-list methods first fetch category data and store
 * it in QuotationManager before requesting the orders, so later profit calculations on those
 * orders use current category info. The other methods pass their arguments straight through to
 * TradeRepository.
 */
package com.pelberen.app.trade.fragment;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.QuotationRepository;
import com.pelberen.datasource.TradeRepository;
import com.pelberen.entity.AccountAnalysisInfo;
import com.pelberen.entity.Result;
import com.pelberen.manager.QuotationManager;
import com.galvanor.cloud.app.mars.shortlink.model.nano.Order;
import com.galvanor.cloud.app.mars.shortlink.model.nano.QueryOrder;
import com.galvanor.cloud.app.mars.shortlink.model.nano.TradingAccount;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class AssetsViewModel {

  /**
   * Filled by the inject call in the constructor, not by callers.
   */
  @Inject
  QuotationRepository quotationRepository;
  @Inject
  TradeRepository tradeRepository;

  public AssetsViewModel() {
    DaggerViewModelComponent.create().inject(this);
  }

  public Flowable<Result<TradingAccount.TradingAccountData>> getAccount() {
    return tradeRepository.getAccount();
  }

  public Flowable<Result<List<QueryOrder.OrderData>>> getMyHold() {
    // Each category emission starts one hold fetch; its value is stored without checking whether
    // the category result succeeded.
    return quotationRepository.getCategory().flatMap(s -> {
      QuotationManager.setCategoryInfo(s.getValue());
      return tradeRepository.getMyHold();
    });
  }

  public Flowable<Result<List<QueryOrder.OrderData>>> getMyPending() {
    // Same category step as getMyHold, followed by the pending-order fetch.
    return quotationRepository.getCategory().flatMap(s -> {
      QuotationManager.setCategoryInfo(s.getValue());
      return tradeRepository.getMyPending();
    });
  }

  public Flowable<Result<Order.OrderResponseData>> open(String goods, float credit, int direct,
      float margin, float stopLoss, float takeProfit, float deviation) {
    return tradeRepository.open(goods, credit, direct, margin, stopLoss, takeProfit, deviation);
  }

  public Flowable<Result> cancel(String identifier) {
    return tradeRepository.cancel(identifier);
  }

  public Flowable<Result> close(String identifier, double credit, String remark) {
    return tradeRepository.close(identifier, credit, remark);
  }

  public Flowable<Result<AccountAnalysisInfo>> getAccountAnalysis() {
    // The range comes from two literal bounds, not from caller input.
    return tradeRepository.getAccountAnalysis("2010-01-01", "2030-01-01");
  }

  public Flowable<Result> setStop(String identifier, double credit, double margin) {
    return tradeRepository.setStop(identifier, credit, margin);
  }
}
