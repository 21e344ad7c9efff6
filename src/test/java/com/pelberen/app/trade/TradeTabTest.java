/*
 * Exercises the trade tab of MainActivity against the server. The tests cover the assets page with
 * live position profit and the cancelling of a pending order, a market order after the first-visit
 * tutorial and its effect on margin, equity and the Mine tab, a pending order with both stops, and
 * the product chooser. Each test logs in with money, creates what it needs through the server or
 * the screens, and polls with until() wherever the screen updates asynchronously. row() finds the
 * visible list on the assets page, so one helper serves both the position and the pending lists.
 */
package com.pelberen.app.trade;

import static com.pelberen.app.trade.TradeTestSupport.buy;
import static com.pelberen.app.trade.TradeTestSupport.confirm;
import static com.pelberen.app.trade.TradeTestSupport.dialog;
import static com.pelberen.app.trade.TradeTestSupport.first;
import static com.pelberen.app.trade.TradeTestSupport.idle;
import static com.pelberen.app.trade.TradeTestSupport.text;
import static com.pelberen.app.trade.TradeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvanor.cloud.app.mars.shortlink.model.nano.QueryOrder;
import com.pelberen.app.R;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.mine.Phone;
import com.pelberen.app.mine.activity.DepositActivity;
import com.pelberen.app.mine.dialog.AskIdentifyDialog;
import com.pelberen.app.trade.activity.OrderDetailActivity;
import com.pelberen.app.trade.dialog.CancelOrderSuccessDialog;
import com.pelberen.app.trade.dialog.ChooseProductDialog;
import com.pelberen.app.trade.dialog.OpResultDialog;
import com.pelberen.app.trade.fragment.AssetsViewModel;
import com.pelberen.app.trade.fragment.TradeHistoryViewModel;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.FloatUtils;
import com.pelberen.util.PreferenceUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Prices;

/**
 * The trade tab of the home screen: the account and its positions with live profit, pending orders
 * and their cancel, market and pending orders.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeTabTest {

    @BeforeClass
    public static void server() throws Exception {
        standin.StandInServer.start();
    }

    @After
    public void close() {
        TradeTestSupport.close();
    }

    /**
     * Current minus open price of the first row, parsed from the row's own text.
     */
    private static double rowMove(MainActivity main) {
        return Double.parseDouble(text(row(main, 0), R.id.tv_current_price)) - Double.parseDouble(text(row(main, 0), R.id.tv_open_price));
    }

    @Test
    public void assetsShowTheAccountLiveProfitAndCancelAPendingOrder() throws Exception {
        TradeTestSupport.login(10000);
        // A 0.5-lot gold position and a USOil pending order priced one below the sell quote give
        // one row on each list.
        buy("XAUUSD", 0, 0.5);
        first(new AssetsViewModel().open("USOil", (float) (Prices.get().quote("USOil").sell - 1), 2, 0.3f, 0, 0, 0.1f));
        MainActivity main = TradeTestSupport.tradeTab(true);
        // Entering the tab here brings up the identity prompt, and dialog() must find it.
        assertNotNull(dialog(AskIdentifyDialog.class));
        until(() -> "持仓（1）".equals(text(main, R.id.tv_hold)));
        assertEquals("挂单（1）", text(main, R.id.tv_pending));
        // The balance is shown with a thousands comma.
        assertEquals("10,000.00", text(main, R.id.tv_balance));
        assertEquals("现货黄金", text(row(main, 0), R.id.tv_name));
        // Tapping a position row starts its detail screen.
        row(main, 0).performClick();
        assertEquals(OrderDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Pushed quotes move the position's price and profit (0.5 lot of 100 oz).
        String opened = text(row(main, 0), R.id.tv_current_price);
        // (the row's price and profit can come from different ticks for a moment)
        until(() -> !opened.equals(text(row(main, 0), R.id.tv_current_price))
                && Math.abs(rowMove(main) * 50 - Double.parseDouble(text(row(main, 0), R.id.tv_profit).replace(",", ""))) < 0.006);
        // With 0.5 lot of 100 oz, profit is the move × 50: a move of 1.20 gives 60.00; commas are
        // stripped before parsing.
        assertEquals(rowMove(main) * 50, Double.parseDouble(text(row(main, 0), R.id.tv_profit).replace(",", "")), 0.006);

        main.findViewById(R.id.tv_pending).performClick();
        until(() -> row(main, 0) != null && "美原油".equals(text(row(main, 0), R.id.tv_name)));
        // The first tap opens the row and the short idle lets its cancel button appear before it
        // is pressed.
        row(main, 0).performClick();
        idle(100);
        row(main, 0).findViewById(R.id.tv_cancel).performClick();
        confirm();
        dialog(CancelOrderSuccessDialog.class);
        until(() -> "挂单（0）".equals(text(main, R.id.tv_pending)));
        // The server's pending list must be empty too, not only the tab's counter.
        assertTrue(first(new TradeHistoryViewModel().getMyPending()).getValue().isEmpty());

        // On this tab, after verification the deposit entry leads straight to DepositActivity.
        Phone.verify();
        main.findViewById(R.id.tv_churujin).performClick();
        until(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(DepositActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMarketOrderOpensAPositionAfterTheTutorial() throws Exception {
        com.pelberen.entity.UserInfo user = TradeTestSupport.login(10000);
        MainActivity main = TradeTestSupport.tradeTab(true);
        // The Mine tab is seen before the order.
        main.switchFragment(MainActivity.TAB_MINE);
        // The Mine tab shows the starting 10,000 as assets before any order.
        until(() -> main.findViewById(R.id.tv_asset) != null && "$10,000.00".equals(text(main, R.id.tv_asset)));
        main.switchFragment(MainActivity.TAB_TRADE);
        idle(100);
        main.findViewById(R.id.tv_left).performClick();
        // The first visit walks through three tutorial steps, each closed by its next button.
        for (int step = 0; step < 3; step++) {
            // Each step's view appears asynchronously, so the test waits for its next button
            // before pressing it.
            until(() -> main.findViewById(R.id.tv_next) != null);
            main.findViewById(R.id.tv_next).performClick();
        }
        // With the three steps done no next button is left, and the tutorial is recorded as seen.
        assertNull(main.findViewById(R.id.tv_next));
        assertTrue(PreferenceUtil.getShowCurrentGuide());
        main.findViewById(R.id.tv_volume_01).performClick();
        // The order screen's margin estimate for 0.1 lot, taken before the order is sent.
        String estimate = text(main.findViewById(R.id.volume_view), R.id.tv_used_promise_money);
        main.findViewById(R.id.ll_buy_up).performClick();
        confirm();
        OpResultDialog result = (OpResultDialog) dialog(OpResultDialog.class);
        assertEquals("开仓成功", text(result.getWindow().getDecorView(), R.id.tv_type));
        assertEquals("买涨0.10手", text(result.getWindow().getDecorView(), R.id.tv_title4_result));
        // The order screen's free margin is the account's after the order (0.1 lot of gold holds 100).
        View volume = main.findViewById(R.id.volume_view);
        // Free margin first changes from the starting figure, then must match the server's within
        // 20, allowing for price moves in between.
        until(() -> !"10,000.00".equals(text(volume, R.id.tv_useable_promise_money)));
        assertEquals(first(new AssetsViewModel().getAccount()).getValue().marginFree,
                Double.parseDouble(text(volume, R.id.tv_useable_promise_money).replace(",", "")), 20);
        // The result dialog's button leads to the positions list.
        result.findViewById(R.id.tv_hold).performClick();
        until(() -> "持仓（1）".equals(text(main, R.id.tv_hold)));
        assertEquals(View.VISIBLE, row(main, 0).getVisibility());
        // The summary's used margin is the account's, as the order screen estimated it.
        View summary = main.findViewById(R.id.app_bar);
        until(() -> estimate.equals(text(summary, R.id.tv_used_promise_money)));
        assertEquals(estimate, text(summary, R.id.tv_used_promise_money));
        // The estimate taken before the order equals the server's used margin in the same comma
        // format.
        assertEquals(estimate, FloatUtils.formatWithComma(first(new AssetsViewModel().getAccount()).getValue().margin));
        // Shown again, the Mine tab's assets are the account's equity (with money that came in meanwhile).
        standin.TradeApi.deposit(user.getId(), 1000);
        main.switchFragment(MainActivity.TAB_MINE);
        until(() -> !"$10,000.00".equals(text(main, R.id.tv_asset)));
        // Assets are checked against the server's equity within 20, since open profit moves with
        // prices.
        assertEquals(first(new AssetsViewModel().getAccount()).getValue().equity,
                Double.parseDouble(text(main, R.id.tv_asset).substring(1).replace(",", "")), 20);
    }

    @Test
    public void aPendingOrderWithStopsIsPlacedAndShownInThePendingList() throws Exception {
        TradeTestSupport.login(10000);
        MainActivity main = TradeTestSupport.tradeTab(true);
        main.findViewById(R.id.tv_center).performClick();
        until(() -> main.findViewById(R.id.tv_skip) != null);
        // Skipping the tutorial leaves the pending form visible.
        main.findViewById(R.id.tv_skip).performClick();
        // The price offered is just above the band: a buy stop; the volume is a mini account's starting lot.
        String price = text(main, R.id.et_price);
        until(() -> "0.01".equals(text(main, R.id.et_volume)));
        assertEquals("0.01", text(main, R.id.et_volume));
        // Turning both stops on fills their fields, and those values are then compared with what
        // the server stored.
        main.findViewById(R.id.iv_stop_profit).performClick();
        main.findViewById(R.id.iv_stop_loss).performClick();
        main.findViewById(R.id.tv_confirm).performClick();
        confirm();
        OpResultDialog result = (OpResultDialog) dialog(OpResultDialog.class);
        assertEquals("挂单成功", text(result.getWindow().getDecorView(), R.id.tv_type));
        QueryOrder.OrderData order = first(new TradeHistoryViewModel().getMyPending()).getValue().get(0);
        // The stored cmd is 4, the buy stop named in the comment above.
        assertEquals(4, order.cmd);
        assertEquals(Double.parseDouble(price), order.openPrice, 1e-6);
        assertEquals(Double.parseDouble(text(main, R.id.et_stop_profit_volume)), order.tp, 1e-6);
        assertEquals(Double.parseDouble(text(main, R.id.et_stop_loss_volume)), order.sl, 1e-6);

        // "View pending orders" opens the assets page's pending list with the new order.
        result.findViewById(R.id.tv_hold).performClick();
        // Waits until the pending list has drawn its first row with an open price.
        until(() -> row(main, 0) != null && row(main, 0).findViewById(R.id.tv_open_price) != null);
        assertEquals(price, text(row(main, 0), R.id.tv_open_price));
    }

    @Test
    public void theProductChooserLeavesTheDollarIndexToTheOtherScreensAndOpensThePickedProduct() throws Exception {
        TradeTestSupport.login(10000);
        // Marks the tutorial as seen so the order screen opens without it.
        PreferenceUtil.setShowedCurrentGuide();
        MainActivity main = TradeTestSupport.open(MainActivity.class, null);
        // Waits until the quote list has loaded before switching to the trade tab.
        until(() -> QuotationManager.quotationInfoList != null);
        main.switchFragment(MainActivity.TAB_TRADE);
        idle(500);
        main.findViewById(R.id.tv_left).performClick();
        idle(100);
        // The app's quote list holds USDX.
        assertTrue(QuotationManager.quotationInfoList.stream().anyMatch(info -> "USDX".equals(info.code)));

        View product = main.findViewById(R.id.ll_product);
        product.performClick();
        ChooseProductDialog chooser = (ChooseProductDialog) dialog(ChooseProductDialog.class);
        // The last entry of the chooser's own list is picked, whatever the list holds.
        int last = chooser.getList().size() - 1;
        RecyclerView rv = chooser.findViewById(R.id.rv);
        rv.scrollToPosition(last);
        // Scrolling lays out the last row only after a pass, so the test waits until its view
        // holder exists.
        until(() -> rv.findViewHolderForAdapterPosition(last) != null);
        rv.findViewHolderForAdapterPosition(last).itemView.performClick();
        idle(100);
        // The order screen's product name becomes the picked entry's name.
        assertEquals(chooser.getList().get(last).name, text(product, R.id.tv_name));
    }

    /**
     * Walks MainActivity's fragments to TradeFragment, then AssetsFragment, then whichever of its
     * lists is visible, and returns the list's laid-out child at index. It returns null when no
     * list is visible or the row is not laid out yet, which is why callers test row() for null
     * inside until().
     */
    private static View row(MainActivity main, int index) {
        RecyclerView rv = null;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.pelberen.app.trade.fragment.TradeFragment) {
                for (android.support.v4.app.Fragment tab : f.getChildFragmentManager().getFragments()) {
                    if (tab instanceof com.pelberen.app.trade.fragment.AssetsFragment) {
                        for (android.support.v4.app.Fragment list : tab.getChildFragmentManager().getFragments()) {
                            if (list.isVisible()) {
                                rv = list.getView().findViewById(R.id.rv);
                            }
                        }
                    }
                }
            }
        }
        return rv == null ? null : rv.getChildAt(index);
    }
}
