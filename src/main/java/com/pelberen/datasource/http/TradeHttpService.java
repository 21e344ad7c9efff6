/*
 * Declares the trading endpoints: account and diagnosis queries, cash flow, paged queries of open,
 * pending and historical orders, and the calls that open, close, cancel or modify orders. Every
 * path is relative and resolves against the host of Retrofit's base URL. Form-encoded calls send
 * their @Field values in a POST body, which Retrofit only allows under @FormUrlEncoded. Each
 * order-changing call carries rand and time fields along with its payload.
 */
package com.pelberen.datasource.http;

import com.pelberen.entity.AccountAnalysisInfo;
import com.pelberen.entity.FinanceInfoNew;
import com.pelberen.entity.Result;
import com.pelberen.entity.TradeHistoryBundle;
import com.galvanor.cloud.app.mars.shortlink.model.nano.Order;
import com.galvanor.cloud.app.mars.shortlink.model.nano.QueryOrder;
import com.galvanor.cloud.app.mars.shortlink.model.nano.TradingAccount;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getTradeHistory is overloaded: the int-first version posts a paged order query, while the
 * String-first version issues a GET for fund history, so Java picks one by argument types.
 * Primitive fields such as sl, tp, offset and len are always sent, so passing 0 transmits a zero
 * rather than leaving the field out, while a null String field is omitted.
 */
public interface TradeHttpService {
    /**
     * Posted with no parameters and no form encoding, so the request carries an empty body. The
     * response type is the account data class nested in TradingAccount.
     */
    @POST("/trades/v2/queryTradingAccount")
    Flowable<Result<TradingAccount.TradingAccountData>> getAccount();

    /**
     * 账户诊断数据
     */
    @GET("/trades/queryAccountDiagnosis")
    Flowable<Result<AccountAnalysisInfo>> getAccountAnalysis(@Query("starttime") String starttime, @Query("endtime") String endtime);

    /**
     * 获取资金流水
     */
    @FormUrlEncoded
    @POST("/tw/account/offset/cashflow")
    Flowable<Result<FinanceInfoNew>> getCashFlow(@Field("login") String login, @Field("offset") String offset, @Field("size") String size, @Field("from") String from, @Field("to") String to, @Field("type") String type, @Field("status") String status);

    /**
     * 持仓
     */
    @FormUrlEncoded
    @POST("/trades/v2/queryOpenOrder")
    Flowable<Result<List<QueryOrder.OrderData>>> getMyHold(@Field("offSet") int offset, @Field("len") int len, @Field("startTime") String startTime, @Field("endTime") String endTime);

    /**
     * 挂单
     */
    @FormUrlEncoded
    @POST("/trades/v2/queryLimitOrder")
    Flowable<Result<List<QueryOrder.OrderData>>> getMyPending(@Field("offSet") int offset, @Field("len") int len, @Field("startTime") String startTime, @Field("endTime") String endTime);

    /**
     * 下单
     */
    @FormUrlEncoded
    @POST("/trades/v2/order")
    Flowable<Result<Order.OrderResponseData>> open(@Field("putSymbol") String putSymbol, @Field("price") float price, @Field("cmd") int cmd,
                                             @Field("volume") float volume, @Field("sl") float sl, @Field("tp") float tp, @Field("deviation") float deviation,
                                             @Field("comment") String comment, @Field("rand") int rand, @Field("time") long time);

    /**
     * 平仓
     */
    @FormUrlEncoded
    @POST("/trades/v2/close")
    Flowable<Result> close(@Field("ticket") String ticket, @Field("volume") double volume, @Field("price") String price,
                           @Field("rand") int rand, @Field("time") long time);

    /**
     * 撤单
     */
    @FormUrlEncoded
    @POST("/trades/v2/cancel")
    Flowable<Result> cancel(@Field("ticket") String ticket, @Field("rand") int rand, @Field("time") long time);

    /**
     * 设置止盈止损
     */
    @FormUrlEncoded
    @POST("/trades/v2/modify")
    Flowable<Result> setStop(@Field("ticket") String ticket, @Field("tp") double tp, @Field("sl") double sl,
                             @Field("rand") int rand, @Field("time") long time);

    /**
     * 历史交易
     */
    @FormUrlEncoded
    @POST("/trades/v2/queryHistoryOrder")
    Flowable<Result<List<QueryOrder.OrderData>>> getTradeHistory(@Field("offSet") int offset, @Field("len") int len, @Field("startTime") String startTime, @Field("endTime") String endTime);

    /**
     * 资金历史记录
     */
    @GET("/funds/history")
    Flowable<Result<TradeHistoryBundle>> getTradeHistory(@Query("accountNumber") String accountNumber, @Query("pageSize") int pageSize, @Query("currentPage") int currentPage, @Query("beginTime") String beginTime, @Query("endTime") String endTime, @Query("codes") String codes);

}
