package com.pelberen.app.trade;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galvanor.cloud.app.mars.shortlink.model.nano.QueryOrder;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.login.OpenPanViewModel;
import com.pelberen.app.mine.fragment.MineViewModel;
import com.pelberen.app.trade.fragment.AssetsViewModel;
import com.pelberen.datasource.QuotationRepository;
import com.pelberen.datasource.http.ApiClient;
import com.pelberen.datasource.http.HomeHttpService;
import com.pelberen.entity.Result;
import com.pelberen.entity.UserInfo;
import com.pelberen.manager.QuotationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import standin.Accounts;
import standin.Prices;
import standin.PushServices;
import standin.StandInServer;
import standin.TradeApi;

/**
 * What the trade tests share: a newly opened, logged-in and funded account, the quotes and symbol
 * specifications the home and assets screens would have loaded, and waiting for results.
 */
public final class TradeTestSupport {

    private TradeTestSupport() {
    }

    /** Opens an account through the open-account view model, logs it in and deposits money. */
    public static UserInfo login(double money) throws Exception {
        StandInServer.start();
        String phone = "137" + String.format("%08d", new Random().nextInt(100000000));
        OpenPanViewModel openPan = new OpenPanViewModel();
        first(openPan.getPhoneCode(phone));
        UserInfo user = first(openPan.register("李四", phone, Accounts.lastCode(phone), "abc123")).getValue();
        for (int i = 0; i < 200; i++) {
            UserInfo stored = first(new MineViewModel().getUserInfoLocal());
            if (stored != null && user.getUserToken().equals(stored.getUserToken())) {
                break;
            }
        }
        TradeApi.deposit(user.getId(), money);
        QuotationManager.quotationInfoList = first(new QuotationRepository(ApiClient.create(HomeHttpService.class)).getAllQuotation()).getValue();
        first(new AssetsViewModel().getMyHold());
        return user;
    }

    /** Opens a market order of lots on code at the current price; returns its ticket. */
    public static long buy(String code, int cmd, double lots) throws Exception {
        Prices.Quote q = Prices.get().quote(code);
        Result<com.galvanor.cloud.app.mars.shortlink.model.nano.Order.OrderResponseData> result = first(new AssetsViewModel()
                .open(code, (float) (cmd == 0 ? q.sell : q.buy), cmd, (float) lots, 0, 0, 1));
        if (!result.isSuccess()) {
            throw new AssertionError(result.getMessage());
        }
        return result.getValue().order;
    }

    /** The open position with this ticket, as the assets screen lists it. */
    public static QueryOrder.OrderData position(long ticket) throws Exception {
        for (QueryOrder.OrderData o : first(new AssetsViewModel().getMyHold()).getValue()) {
            if (o.ticket == ticket) {
                return o;
            }
        }
        return null;
    }

    /** The home screen showing its trade tab; live: with quotes pushed as they move. */
    public static MainActivity tradeTab(boolean live) throws Exception {
        if (live) {
            PushServices.register(RuntimeEnvironment.getApplication());
        }
        MainActivity main = open(MainActivity.class, null);
        main.switchFragment(MainActivity.TAB_TRADE);
        idle(500);
        return main;
    }

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /** Starts the activity (intent may be null); close() ends it with the test. */
    public static <A extends android.app.Activity> A open(Class<A> type, android.content.Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /** Ends the activities the test opened, so none of their work runs on into later tests. */
    public static void close() {
        for (ActivityController<?> controller : OPENED) {
            controller.pause().stop().destroy();
        }
        OPENED.clear();
    }

    /** Runs the main looper until the condition holds (at most 30 s). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle(20);
        }
    }

    /** Waits for a dialog of this class and returns it. */
    public static Dialog dialog(Class<? extends Dialog> type) throws InterruptedException {
        until(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the sure button of the confirmation the trade screens ask. */
    public static void confirm() throws InterruptedException {
        dialog(com.pelberen.app.mine.dialog.AskOrderDialog.class).findViewById(com.pelberen.app.R.id.tv_sure).performClick();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Runs the main looper until the first item arrives; null when the stream ends empty. */
    public static <T> T first(Flowable<T> flowable) throws InterruptedException {
        List<T> items = new CopyOnWriteArrayList<>();
        AtomicBoolean done = new AtomicBoolean();
        Disposable subscription = flowable.subscribe(items::add, e -> done.set(true), () -> done.set(true));
        for (int i = 0; i < 1000 && items.isEmpty() && !done.get(); i++) {
            idle(10);
        }
        subscription.dispose();
        return items.isEmpty() ? null : items.get(0);
    }

    /** Lets ms pass: background work runs, the main looper's clock moves on and its due tasks run. */
    public static void idle(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(ms);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }
}
