package com.pelberen.datasource;

import com.galvanor.cloud.app.mars.shortlink.model.nano.Order;
import com.galvanor.cloud.app.mars.shortlink.model.nano.QueryOrder;
import com.galvanor.cloud.app.mars.shortlink.model.nano.TradingAccount;
import com.pelberen.datasource.dao.AppDatabase;
import com.pelberen.datasource.http.TradeHttpService;
import com.pelberen.entity.AccountAnalysisInfo;
import com.pelberen.entity.FinanceInfoNew;
import com.pelberen.entity.Result;
import com.pelberen.entity.TradeHistoryBundle;
import com.pelberen.entity.UserInfo;

import java.util.List;
import java.util.Random;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * The trading account, orders and cash flow of the logged-in user. Order, close, cancel and modify
 * carry a random number and the time, so the server can tell a repeated request from a new one.
 */
public class TradeRepository {

    /** Open and pending orders come in one page of this size. */
    private static final int ALL_ORDERS = 500;
    private static final int HISTORY_PAGE = 20;
    private static final String CASH_FLOW_PAGE = "20";

    private final TradeHttpService service;
    private final AppDatabase database;
    private final Random random = new Random();

    @Inject
    public TradeRepository(TradeHttpService service, AppDatabase database) {
        this.service = service;
        this.database = database;
    }

    public Flowable<Result<TradingAccount.TradingAccountData>> getAccount() {
        return Calls.of(service.getAccount());
    }

    /** Open positions; an empty time means no bound. */
    public Flowable<Result<List<QueryOrder.OrderData>>> getMyHold() {
        return Calls.of(service.getMyHold(0, ALL_ORDERS, "", ""));
    }

    /** Pending orders. */
    public Flowable<Result<List<QueryOrder.OrderData>>> getMyPending() {
        return Calls.of(service.getMyPending(0, ALL_ORDERS, "", ""));
    }

    /** Open positions from offset on, one page. */
    public Flowable<Result<List<QueryOrder.OrderData>>> getMyHold(int offset) {
        return Calls.of(service.getMyHold(offset, HISTORY_PAGE, "", ""));
    }

    /** Pending orders from offset on, one page. */
    public Flowable<Result<List<QueryOrder.OrderData>>> getMyPending(int offset) {
        return Calls.of(service.getMyPending(offset, HISTORY_PAGE, "", ""));
    }

    /**
     * Closed trades of the stored user's trading account between the days begin and end
     * ("yyyy-MM-dd", empty: no bound) of the symbols in codes (comma separated, empty: all), one
     * page (counted from 1) with the totals of the whole selection.
     */
    public Flowable<Result<TradeHistoryBundle>> getClosedTrades(String begin, String end, String codes, int page) {
        return Calls.of(Flowable.fromCallable(() -> {
            UserInfo user = database.userDao().findUserInfo();
            return user == null || user.getTranAccount() == null ? "" : user.getTranAccount();
        }).flatMap(account -> service.getTradeHistory(account, HISTORY_PAGE, page, begin, end, codes)));
    }

    /** Closed orders from offset on, one page. */
    public Flowable<Result<List<QueryOrder.OrderData>>> getTradeHistory(int offset) {
        return Calls.of(service.getTradeHistory(offset, HISTORY_PAGE, "", ""));
    }

    /**
     * cmd: 0 buy, 1 sell, 2 buy limit, 3 sell limit, 4 buy stop, 5 sell stop.
     */
    public Flowable<Result<Order.OrderResponseData>> open(String symbol, float price, int cmd, float volume,
                                                          float sl, float tp, float deviation) {
        return Calls.of(service.open(symbol, price, cmd, volume, sl, tp, deviation, "",
                random.nextInt(Integer.MAX_VALUE), System.currentTimeMillis()));
    }

    public Flowable<Result> close(String ticket, double volume, String price) {
        return Calls.of(service.close(ticket, volume, price, random.nextInt(Integer.MAX_VALUE), System.currentTimeMillis()));
    }

    public Flowable<Result> cancel(String ticket) {
        return Calls.of(service.cancel(ticket, random.nextInt(Integer.MAX_VALUE), System.currentTimeMillis()));
    }

    public Flowable<Result> setStop(String ticket, double tp, double sl) {
        return Calls.of(service.setStop(ticket, tp, sl, random.nextInt(Integer.MAX_VALUE), System.currentTimeMillis()));
    }

    public Flowable<Result<AccountAnalysisInfo>> getAccountAnalysis(String start, String end) {
        return Calls.of(service.getAccountAnalysis(start, end));
    }

    /**
     * Cash flow of the stored user's trading account, one page from offset.
     */
    public Flowable<Result<FinanceInfoNew>> getCashFlow(String offset, String from, String to, String type, String status) {
        return Calls.of(Flowable.fromCallable(() -> {
            UserInfo user = database.userDao().findUserInfo();
            return user == null || user.getTranAccount() == null ? "" : user.getTranAccount();
        }).flatMap(login -> service.getCashFlow(login, offset, CASH_FLOW_PAGE, from, to, type, status)));
    }
}
