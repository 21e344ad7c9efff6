/*
 * Serializable holder for one trade order with public fields, filled either from a handful of
 * values or by copying a QueryOrder.OrderData. getSymbol drops any suffix after the first dot,
 * while the symbol field keeps the full name.
 */
package com.pelberen.entity;

import com.galvanor.cloud.app.mars.shortlink.model.nano.QueryOrder;

import java.io.Serializable;

public class OrderDataBean implements Serializable {
    public String symbol;
    public double openPrice;
    public double swaps;
    public long closeTime;    //平仓时间
    public double sl;         //止损
    public double commission; //手续费
    public long openTime;     //开仓时间
    public double profit;     //收益
    public int ticket;
    public int volume;
    public double closePrice;
    public int cmd;
    public double tp;
    public String comment;
    public double totalLots;

    public String orderType;


    /**
     * The fields not passed in (swaps, closeTime, commission, profit, closePrice, comment,
     * totalLots) keep their defaults of 0 or null. Only this constructor sets orderType.
     */
    public OrderDataBean(String orderType, String symbol, double openPrice, double sl, long openTime, int ticket, int volume, int cmd, double tp) {
        this.orderType = orderType;
        this.symbol = symbol;
        this.openPrice = openPrice;
        this.sl = sl;
        this.openTime = openTime;
        this.ticket = ticket;
        this.volume = volume;
        this.cmd = cmd;
        this.tp = tp;
    }

    /**
     * Copies every field of the order data except orderType, which stays null.
     */
    public OrderDataBean(QueryOrder.OrderData orderData) {
        this.symbol = orderData.symbol;
        this.openPrice = orderData.openPrice;
        this.swaps = orderData.swaps;
        this.closeTime = orderData.closeTime;
        this.sl = orderData.sl;
        this.commission = orderData.commission;
        this.openTime = orderData.openTime;
        this.profit = orderData.profit;
        this.ticket = orderData.ticket;
        this.volume = orderData.volume;
        this.closePrice = orderData.closePrice;
        this.cmd = orderData.cmd;
        this.tp = orderData.tp;
        this.comment = orderData.comment;
        this.totalLots = orderData.totalLots;
    }

    /**
     * Splits on a literal dot and keeps the first piece: "EURUSD.m" gives "EURUSD", a symbol
     * without a dot is returned whole, and ".m" gives "". A null symbol throws
     * NullPointerException.
     */
    public String getSymbol() {
        return symbol.split("\\.")[0];
    }
}
