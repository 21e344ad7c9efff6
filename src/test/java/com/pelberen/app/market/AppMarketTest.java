package com.pelberen.app.market;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import io.reactivex.subscribers.TestSubscriber;
import standin.StandInServer;

public class AppMarketTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void eachStoreGivesTheCataloguedVersion() {
        String pkg = "com.galrelio.app.com";
        String name = "环球交易";
        // blockingFirst waits on the calling thread for the first version emitted.
        assertEquals("2.4.1", AppMarket.getLastVersionOnYingyongbao(pkg).blockingFirst());
        assertEquals("2.4.1", AppMarket.getLastVersionOnXiaomi(pkg).blockingFirst());
        assertEquals("2.4.1", AppMarket.getLastVersionOnHuawei("C100734215").blockingFirst());
        // The ByApp variants take two name arguments; here both are the app's display name.
        assertEquals("2.4.1", AppMarket.getLastVersionOnHuaweiByApp(name, name).blockingFirst());
        assertEquals("2.4.1", AppMarket.getLastVersionOnBaidu("26611023").blockingFirst());
        assertEquals("2.4.1", AppMarket.getLastVersionOnBaiduByApp(name, name).blockingFirst());
        assertEquals("2.4.1", AppMarket.getLastVersionOn360("4218835").blockingFirst());
        assertEquals("2.4.1", AppMarket.getLastVersionOn360ByApp(name, name).blockingFirst());
        assertEquals("2.4.1", AppMarket.getLastVersionOnMeizu(pkg).blockingFirst());
        assertEquals("2.4.1", AppMarket.getLastVersionOnVivoByApp(pkg, name).blockingFirst());
        // A second app through the Vivo search shows that the answer follows the query rather than
        // being fixed.
        assertEquals("5.10.0", AppMarket.getLastVersionOnVivoByApp("com.example.notes", "随手").blockingFirst());
    }

    @Test
    public void aPageWithoutAVersionEndsInAnError() {
        // test() subscribes and records events; awaitTerminalEvent blocks until the stream ends,
        // here in an error.
        TestSubscriber<String> page = AppMarket.getLastVersionOnXiaomi("com.unknown.app").test();
        page.awaitTerminalEvent();
        page.assertError(NullPointerException.class);
        TestSubscriber<String> search = AppMarket.getLastVersionOn360ByApp("无此应用", "无此应用").test();
        search.awaitTerminalEvent();
        search.assertError(NullPointerException.class);
    }
}
