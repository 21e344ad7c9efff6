/*
 * Room entity holding one trade order keyed by its ticket number, either created empty and filled
 * through setters or copied field by field from a QueryOrder.OrderData. It carries the same fields
 * as OrderDataBean, but it keeps symbol unchanged and stores volume and cmd as long.
 */
package com.pelberen.entity;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.galvanor.cloud.app.mars.shortlink.model.nano.QueryOrder;

@Entity
public class TradeOrder {

    @PrimaryKey
    @NonNull
    private int ticket; //订单号

    private String symbol; //货币对

    private double openPrice; //开仓价格

    private double swaps; //库存费

    private long closeTime; //平仓时间

    private double sl; //止损

    private double commission; //佣金

    private long openTime; //开仓时间

    private double profit; //收益

    /**
     * OrderDataBean stores the same source value in an int, so assigning it here only widens it to
     * long.
     */
    private long volume; //手数

    private double closePrice; //平仓价格

    private long cmd;

    private double tp; //止盈

    private String comment; //备注

    private double totalLots;

    /**
     * Empty constructor for creating an instance before its fields are set through the setters.
     */
    public TradeOrder() {
    }

    /**
     * Copies ticket along with every other field, so the row key comes straight from the order
     * data. Unlike OrderDataBean.getSymbol, the symbol is stored with any suffix kept.
     */
    public TradeOrder(QueryOrder.OrderData data) {
        this.symbol = data.symbol;
        this.openPrice = data.openPrice;
        this.swaps = data.swaps;
        this.closeTime = data.closeTime;
        this.sl = data.sl;
        this.commission = data.commission;
        this.openTime = data.openTime;
        this.profit = data.profit;
        this.ticket = data.ticket;
        this.volume = data.volume;
        this.closePrice = data.closePrice;
        this.cmd = data.cmd;
        this.tp = data.tp;
        this.comment = data.comment;
        this.totalLots = data.totalLots;
    }

    @NonNull
    public int getTicket() {
        return ticket;
    }

    public void setTicket(@NonNull int ticket) {
        this.ticket = ticket;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public double getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(double openPrice) {
        this.openPrice = openPrice;
    }

    public double getSwaps() {
        return swaps;
    }

    public void setSwaps(double swaps) {
        this.swaps = swaps;
    }

    public long getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(long closeTime) {
        this.closeTime = closeTime;
    }

    public double getSl() {
        return sl;
    }

    public void setSl(double sl) {
        this.sl = sl;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public long getOpenTime() {
        return openTime;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public long getVolume() {
        return volume;
    }

    public void setVolume(long volume) {
        this.volume = volume;
    }

    public double getClosePrice() {
        return closePrice;
    }

    public void setClosePrice(double closePrice) {
        this.closePrice = closePrice;
    }

    /**
     * cmd comes back as long even though the copied value fits in an int.
     */
    public long getCmd() {
        return cmd;
    }

    public void setCmd(long cmd) {
        this.cmd = cmd;
    }

    public double getTp() {
        return tp;
    }

    public void setTp(double tp) {
        this.tp = tp;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public double getTotalLots() {
        return totalLots;
    }

    public void setTotalLots(double totalLots) {
        this.totalLots = totalLots;
    }
}
