/*
 * Holds a host name and the path strings for trading operations as private constants that nothing
 * outside this class can read. The paths lack the v2 segment used by TradeHttpService, so editing
 * one set leaves the other unchanged.
 */
package com.pelberen.datasource.http;

public class TradeMarsService {

    /**
     * Holds a host only, with no scheme or path, so both must be added to form a full address.
     */
    private static final String URL_APP_TRADES = "app-trades.app-host.example";
    /**
     * 交易服务API 请求初始化账户数据
     */
    private static final String PATH_QUERY_TRADING_ACCOUNT = "/trades/queryTradingAccount";
    /**
     * 交易服务API 请求历史交易数据
     */
    private static final String PATH_QUERY_TRADE_HISTORY = "/trades/queryHistoryOrder";

    /**
     * 交易服务API 请求开仓
     */
    private static final String PATH_OPEN_POSITION = "/trades/order";

    /**
     * 交易服务API 请求平仓
     */
    private static final String PATH_CLOSE_POSITION = "/trades/close";

    /**
     * 交易服务API 取消操作
     */
    private static final String PATH_CANCEL = "/trades/cancel";

    /**
     * 交易服务API 设置止盈止损
     */
    private static final String PATH_SET_STOP = "/trades/modify";

    /**
     * 交易服务API 请求持仓
     */
    private static final String PATH_QUERY_MYHOLD = "/trades/queryOpenOrder";

    /**
     * 交易服务API 请求挂单
     */
    private static final String PATH_QUERY_MYPENDING = "/trades/queryLimitOrder";
}
