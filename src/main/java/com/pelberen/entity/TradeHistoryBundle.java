package com.pelberen.entity;

import com.galvanor.cloud.app.mars.shortlink.model.nano.QueryOrder;

import java.util.List;

/**
 * One page of closed trades (GET /funds/history) with the totals of the whole filter: volume in
 * lots and profit.
 */
public class TradeHistoryBundle {
    public int total;
    public double totalVolume;
    public double totalProfit;
    public List<QueryOrder.OrderData> list;
}
