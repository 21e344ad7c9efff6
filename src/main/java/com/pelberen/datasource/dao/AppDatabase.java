/*
 * Declares the Room database holding six entity tables at schema version 2 without exporting its
 * schema. It exposes one abstract accessor per DAO, which Room implements to hand out the matching
 * query interface.
 */
package com.pelberen.datasource.dao;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import com.pelberen.entity.AccountAnalysisInfo;
import com.pelberen.entity.Banner;
import com.pelberen.entity.News;
import com.pelberen.entity.TradeAccount;
import com.pelberen.entity.TradeOrder;
import com.pelberen.entity.UserInfo;

@Database(entities =
        {   UserInfo.class,
            Banner.class,
            News.class,
            TradeAccount.class,
            AccountAnalysisInfo.class,
            TradeOrder.class
        }, version = 2, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract UserDao userDao();
    public abstract AccountDao accountDao();
    public abstract BannerDao bannerDao();
    public abstract NewsDao newsDao();
    public abstract TradeDao tradeDao();
}
