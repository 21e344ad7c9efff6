/*
 * Room entity for the trading account figures, also used as a Gson target, built either empty or
 * by copying a TradingAccount.TradingAccountData. Three fields carry SerializedName so that the
 * JSON keys prevMonthBalance, margin and fL fill availAdvance, usedAdvance and floatPL. The copy
 * constructor reads the same source names, so both paths put the same values in the same fields.
 */
package com.pelberen.entity;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;
import com.galvanor.cloud.app.mars.shortlink.model.nano.TradingAccount;

//交易账户信息

@Entity
public class TradeAccount {

    /**
     * Defaults to 1 and neither constructor changes it, so every instance shares one key unless
     * setId is called.
     */
    @PrimaryKey
    private long id = 1;

    /**
     * SerializedName only renames the JSON key; the Room column keeps the field name availAdvance.
     */
    @SerializedName("prevMonthBalance")
    private double availAdvance; //可用预付款
    private double equity; //净值
    private double credit; //信用额度
    private double marginLevel; //预付款等级
    private double balance; //余额
    @SerializedName("margin")
    private double usedAdvance; //已用预付款
    @SerializedName("fL")
    private double floatPL; //浮动盈亏
    private double marginFree;

    /**
     * Gives Gson a no-argument constructor to create instances with.
     */
    public TradeAccount(){
    }

    /**
     * marginFree has no SerializedName, so its JSON key is simply marginFree; here it is copied
     * straight from the data's marginFree.
     */
    public TradeAccount(TradingAccount.TradingAccountData tradeAccountData){
        this.availAdvance = tradeAccountData.prevMonthBalance;
        this.equity = tradeAccountData.equity;
        this.credit = tradeAccountData.credit;
        this.marginLevel = tradeAccountData.marginLevel;
        this.balance = tradeAccountData.balance;
        this.usedAdvance = tradeAccountData.margin;
        this.floatPL = tradeAccountData.fL;
        this.marginFree = tradeAccountData.marginFree;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getAvailAdvance() {
        return availAdvance;
    }

    public void setAvailAdvance(double availAdvance) {
        this.availAdvance = availAdvance;
    }

    public double getEquity() {
        return equity;
    }

    public void setEquity(double equity) {
        this.equity = equity;
    }

    public double getCredit() {
        return credit;
    }

    public void setCredit(double credit) {
        this.credit = credit;
    }

    public double getMarginLevel() {
        return marginLevel;
    }

    public void setMarginLevel(double marginLevel) {
        this.marginLevel = marginLevel;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getUsedAdvance() {
        return usedAdvance;
    }

    public void setUsedAdvance(double usedAdvance) {
        this.usedAdvance = usedAdvance;
    }

    public double getFloatPL() {
        return floatPL;
    }

    public void setFloatPL(double floatPL) {
        this.floatPL = floatPL;
    }

    public double getMarginFree() {
        return marginFree;
    }

    public void setMarginFree(double marginFree) {
        this.marginFree = marginFree;
    }
}
