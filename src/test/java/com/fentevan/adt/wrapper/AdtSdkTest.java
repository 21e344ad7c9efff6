/*
 * Robolectric tests of the quote SDK, with StandInServer started once for the class. They check
 * three things. A pushed quote must reach an EventBus subscriber. Quotes must keep arriving after
 * the parser service is reported lost. A connect listener must see a refused link fail before a
 * later accepted one connects. Each test polls its condition through waitFor, which idles the main
 * looper between short sleeps so MAIN-mode events and posted callbacks get delivered.
 */
package com.fentevan.adt.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.brilerix.adt.hq.model.nano.Quotation;
import com.fentevan.adt.conn.ConnectListener;
import com.fentevan.adt.main.ParserServiceNative;
import com.fentevan.adt.wrapper.handler.DefaultHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import standin.Prices;
import standin.PushServices;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AdtSdkTest {

    public static class Screen {
        /**
         * The list is copy-on-write so the polling loop can read it while entries are appended.
         */
        final List<Quotation.QuotationData> ticks = new CopyOnWriteArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onRecv(Quotation.QuotationData data) {
            ticks.add(data);
        }
    }

    static class Listener implements ConnectListener {
        final List<String> calls = new CopyOnWriteArrayList<>();

        public void onConnecting() {
            calls.add("connecting");
        }

        public void onConnected() {
            calls.add("connected");
        }

        public void onFailure() {
            calls.add("failure");
        }
    }

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void aPushedQuoteReachesTheScreens() {
        // TheApplication has started AdtSdk on the stand-in's app.quote.
        PushServices.register(RuntimeEnvironment.getApplication());
        Screen screen = new Screen();
        EventBus.getDefault().register(screen);
        waitFor(() -> !screen.ticks.isEmpty());
        EventBus.getDefault().unregister(screen);

        // The first tick must carry the name that Prices gives for its code, a sell above buy, buy
        // within low..high, and status 1.
        Quotation.QuotationData tick = screen.ticks.get(0);
        assertEquals(Prices.get().quote(tick.code).name, tick.name);
        assertTrue(tick.sell > tick.buy && tick.low <= tick.buy && tick.buy <= tick.high);
        assertEquals(1, tick.status);
    }

    @Test
    public void quotesStillReachTheScreensAfterTheParserServiceRestarts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PushServices.register(app);
        Screen screen = new Screen();
        EventBus.getDefault().register(screen);
        waitFor(() -> !screen.ticks.isEmpty());
        AdtSdk.start(app);
        shadowOf(Looper.getMainLooper()).idle();

        // the parser service comes back with a fresh binder, then the old one's loss is reported
        PushServices.register(app);
        // A fresh registration comes first and the loss is reported afterwards. The test then
        // expects ticks to resume.
        DefaultHandler.getInstance(app).onServiceDisconnected(new ComponentName(app, ParserServiceNative.class));
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing here makes the 10-second wait count only ticks delivered after the loss.
        screen.ticks.clear();
        waitFor(() -> !screen.ticks.isEmpty(), 10000);
        EventBus.getDefault().unregister(screen);
    }

    @Test
    public void aRefusedLinkReportsFailureThenAnAcceptedOneConnected() throws Exception {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        int port;
        // Binds an ephemeral loopback port and closes it at once. That leaves a port number that
        // refuses connections until the accepting socket below listens on it.
        try (ServerSocket closed = new ServerSocket(0, 1, loopback)) {
            port = closed.getLocalPort();
        }
        String quoteServer = System.getProperty("app.quote");
        System.setProperty("app.quote", "127.0.0.1:" + port);
        Listener listener = new Listener();
        try {
            AdtSdk.start(RuntimeEnvironment.getApplication());
            AdtSdk.addConnectListener(listener);
            // The contains check is needed because indexOf gives -1 before any connecting call,
            // and any failure index would beat that.
            waitFor(() -> listener.calls.lastIndexOf("failure") > listener.calls.indexOf("connecting")
                    && listener.calls.contains("connecting"));
            // No accept call is made; the test relies only on the socket listening on the same
            // port.
            try (ServerSocket accepting = new ServerSocket(port, 1, loopback)) {
                waitFor(() -> listener.calls.contains("connected"));
            }
        } finally {
            // Removes the listener and restores app.quote, so later tests connect to the original
            // quote server.
            AdtSdk.removeConnectListener(listener);
            System.setProperty("app.quote", quoteServer);
        }
    }

    private static void waitFor(BooleanSupplier done) {
        waitFor(done, 30000);
    }

    /**
     * Polls every 20ms until done or the deadline, idling the main looper each round. The final
     * assert checks again so a timeout fails the test. An interrupt turns into an AssertionError.
     */
    private static void waitFor(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
