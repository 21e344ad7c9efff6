/*
 * Writes a user and two banners through DatabaseModule's shared database and closes it. It then
 * reads them back through a second Room instance on the same file, running every DAO call off the
 * main thread through offMain.
 */
package com.pelberen.datasource;

import static org.junit.Assert.assertEquals;

import android.arch.persistence.room.Room;

import com.pelberen.app.TheApplication;
import com.pelberen.dagger.DatabaseModule;
import com.pelberen.datasource.dao.AppDatabase;
import com.pelberen.entity.Banner;
import com.pelberen.entity.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    @Test
    public void storedRowsSurviveAReopen() {
        AppDatabase database = DatabaseModule.appDatabase();
        UserInfo user = new UserInfo();
        user.setId(7);
        user.setUserToken("token-7");
        // Both inserts run in one callable and blockingFirst waits for it, so the close below
        // comes after the writes.
        offMain(() -> {
            database.userDao().insert(user);
            database.bannerDao().insertAll(Arrays.asList(banner("a", 1), banner("b", 5)));
            return true;
        });
        database.close();

        AppDatabase reopened = Room.databaseBuilder(TheApplication.instance, AppDatabase.class,
                DatabaseModule.DATABASE_NAME).build();
        assertEquals("token-7", offMain(() -> reopened.userDao().findUserInfo()).getUserToken());
        List<Banner> banners = offMain(() -> reopened.bannerDao().findBannerByCatId("15"));
        // b (ordering 5) comes back ahead of a (ordering 1), so this query returns larger ordering
        // first.
        assertEquals("b", banners.get(0).getId());
        assertEquals(2, banners.size());
        reopened.close();
    }

    private static Banner banner(String id, int ordering) {
        Banner banner = new Banner();
        banner.setId(id);
        banner.setCatId("15");
        banner.setOrdering(ordering);
        return banner;
    }

    /** Room refuses queries on the main thread. */
    private static <T> T offMain(Callable<T> work) {
        // blockingFirst rethrows what the callable throws, and a null result becomes an error too,
        // since RxJava 2 allows no null items.
        return Flowable.fromCallable(work).subscribeOn(Schedulers.io()).blockingFirst();
    }
}
