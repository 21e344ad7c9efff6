/*
 * Stores one account-analysis snapshot as a Room row: the fields of the four embedded objects are
 * flattened into columns of this same table, next to the three summary numbers. The id starts at
 * 1, so instances saved without setting it all share one key.
 */
package com.pelberen.entity;

import android.arch.persistence.room.Embedded;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

//账户信息分析

@Entity
public class AccountAnalysisInfo {
    /**
     * Fixed default key; a caller that wants more than one stored snapshot has to set a different
     * id before saving.
     */
    @PrimaryKey
    private long id = 1;

    /**
     * When all of an embedded object's columns are null, Room reads that object back as null.
     */
    @Embedded
    private ProductInfo productInfo;
    @Embedded
    private TradeInfo tradeInfo;
    @Embedded
    private ProfitInfo profitInfo;
    @Embedded
    private LongShortInfo longShortInfo;
    private double avgPL;
    private int total;
    private double totalPL;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getAvgPL() {
        return avgPL;
    }

    public void setAvgPL(double avgPL) {
        this.avgPL = avgPL;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public double getTotalPL() {
        return totalPL;
    }

    public void setTotalPL(double totalPL) {
        this.totalPL = totalPL;
    }

    public LongShortInfo getLongShortInfo() {
        return longShortInfo;
    }

    public void setLongShortInfo(LongShortInfo longShortInfo) {
        this.longShortInfo = longShortInfo;
    }

    public ProductInfo getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(ProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    public ProfitInfo getProfitInfo() {
        return profitInfo;
    }

    public void setProfitInfo(ProfitInfo profitInfo) {
        this.profitInfo = profitInfo;
    }

    public TradeInfo getTradeInfo() {
        return tradeInfo;
    }

    public void setTradeInfo(TradeInfo tradeInfo) {
        this.tradeInfo = tradeInfo;
    }
}
