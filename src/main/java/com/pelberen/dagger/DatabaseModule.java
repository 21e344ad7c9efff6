package com.pelberen.dagger;

import android.arch.persistence.room.Room;
import android.content.Context;

import com.pelberen.app.TheApplication;
import com.pelberen.datasource.dao.AppDatabase;

import dagger.Module;
import dagger.Provides;

/**
 * The app's one Room database, built on first use for the running application
 * (TheApplication.instance) and shared by every component.
 */
@Module
public class DatabaseModule {

    public static final String DATABASE_NAME = "pelberen.db";

    private static AppDatabase database;
    private static Context databaseContext;

    /**
     * No migration from version 1 exists: an older file is dropped and made again (its tables are
     * a cache and the logged-in user, who then logs in again).
     */
    @Provides
    public static synchronized AppDatabase appDatabase() {
        if (database == null || databaseContext != TheApplication.instance) {
            databaseContext = TheApplication.instance;
            database = Room.databaseBuilder(databaseContext, AppDatabase.class, DATABASE_NAME)
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return database;
    }
}
