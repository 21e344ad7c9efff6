/*
 * Declares Room access to three trade tables. The account and the analysis record each have
 * insert, update and an unfiltered single-object read. Orders are written as lists and read either
 * by ticket or all at once.
 */
package com.pelberen.datasource.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.pelberen.entity.AccountAnalysisInfo;
import com.pelberen.entity.TradeAccount;
import com.pelberen.entity.TradeOrder;

import java.util.List;

@Dao
public interface TradeDao {
    @Insert
    void insert(TradeAccount account);

    @Update
    void update(TradeAccount account);

    /**
     * Has no filter or LIMIT; with a single-object return Room yields the first row, or null when
     * the table is empty.
     */
    @Query("select * from tradeaccount")
    TradeAccount getAccount();

    @Insert
    void insertAll(List<TradeOrder> orders);

    @Update
    void updateAll(List<TradeOrder> orders);

    @Query("select * from tradeorder where ticket = :ticket")
    TradeOrder getTradeOrderByTicket(int ticket);

    /**
     * Sorted ascending by openTime, so the oldest order comes first.
     */
    @Query("select * from tradeorder order by openTime")
    List<TradeOrder> getTradeOrders();

    @Insert
    void insert(AccountAnalysisInfo info);

    @Update
    void update(AccountAnalysisInfo info);

    @Query("select * from accountanalysisinfo")
    AccountAnalysisInfo getAccountAnalysisInfo();
}
