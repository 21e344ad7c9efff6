/*
 * Tests the quote detail screen: its quote and charts, stepping between symbols, the favourite
 * toggle, and the trade, pending and rules controls, against the server that StandInServer.start
 * brings up once for the class. Screens are started through QuoteScreens.start and destroyed after
 * each test by closeAll, so one test's polls and subscriptions do not reach the next. Symbol
 * specifications are kept in QuotationManager's static list and map; categories() loads them only
 * when XAUUSD is unknown, and a test that edits the list restores it in a finally block. Waiting
 * is done by waitFor, which runs the main looper until a condition holds or 15 s pass.
 */
package com.pelberen.app.quotation;

import static com.pelberen.app.quotation.QuoteScreens.texts;
import static com.pelberen.app.quotation.QuoteScreens.waitFor;
import static com.pelberen.app.quotation.QuoteScreens.first;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.galrelio.app.com.R;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.quotation.activity.QuotationDetailActivity;
import com.pelberen.app.trade.TradeTestSupport;
import com.pelberen.app.trade.dialog.OpResultDialog;
import com.pelberen.app.trade.fragment.AssetsViewModel;
import com.pelberen.app.trade.fragment.TradeFragment;
import com.pelberen.chartcopy.KLineView;
import com.pelberen.chartcopy.MinutesView;
import com.pelberen.datasource.QuotationRepository;
import com.pelberen.datasource.http.ApiClient;
import com.pelberen.datasource.http.HomeHttpService;
import com.pelberen.entity.CategoryInfo;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.SelfSpUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class QuotationDetailTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @After
    public void close() {
        // Pauses, stops and destroys every screen this test started, then empties the shared list.
        QuoteScreens.closeAll();
    }

    /** The symbols' specifications, as the trade tab loads them at start. */
    private static void categories() throws Exception {
        // The manager is static, so loading happens only when XAUUSD is missing; first subscribes,
        // waits for the first emission, then disposes.
        if (QuotationManager.getCategoryByCode("XAUUSD") == null) {
            QuotationManager.setCategoryInfo(first(new QuotationRepository(ApiClient.create(HomeHttpService.class))
                    .getCategory()).getValue());
        }
    }

    private static QuotationDetailActivity open(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuotationDetailActivity.class).putExtra("code", code);
        QuotationDetailActivity detail = QuoteScreens.start(QuotationDetailActivity.class, intent).get();
        // Both conditions are needed: the code alone does not show that a quote has arrived, while
        // a non-empty price does.
        waitFor(() -> text(detail, R.id.tv_code).equals(code) && !text(detail, R.id.tv_price).isEmpty());
        return detail;
    }

    private static String text(QuotationDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private static String next(QuotationDetailActivity detail) {
        // getNextStartedActivity takes the recorded start off Robolectric's queue, so successive
        // calls read successive starts in order.
        return shadowOf(detail).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theDetailShowsTheQuoteItsChartsAndStepsToTheNextSymbolAndTogglesTheFavourite() throws Exception {
        // opened before any other screen (a push at a cold start): no specifications yet
        QuotationManager.getTotalCategoryList().clear();
        // Clearing both the list and the map makes the screen open with no specifications at all.
        QuotationManager.getTotalCategoryMap().clear();
        QuotationDetailActivity detail = open("XAUUSD");
        assertEquals("现货黄金", text(detail, R.id.tv_name));
        assertEquals("交易中", text(detail, R.id.tv_status));
        // texts ends each shown TextView's text with a bar, so one view yields its text followed
        // by a single bar.
        assertEquals("2332.45|", texts(detail.findViewById(R.id.tv_close_yesterday)));
        // Only the shape is checked, digits then exactly two decimals, since the price moves
        // during the test.
        assertTrue(text(detail, R.id.tv_price).matches("\\d+\\.\\d\\d"));
        android.view.ViewGroup chart = detail.findViewById(R.id.chart_layout);
        assertTrue(detail.findViewById(R.id.rbMinutes).isSelected() && chart.getChildAt(0) instanceof MinutesView);
        detail.findViewById(R.id.rbDay).performClick();
        // The day tab replaces the minutes chart rather than adding to it: the container holds
        // exactly one child, a KLineView.
        assertTrue(chart.getChildCount() == 1 && chart.getChildAt(0) instanceof KLineView);

        detail.findViewById(R.id.iv_next).performClick();
        // Waiting on the name covers the load of the next symbol's quote.
        waitFor(() -> text(detail, R.id.tv_name).equals("现货白银"));
        detail.findViewById(R.id.iv_collect).performClick();
        assertEquals("添加自选成功", ShadowToast.getTextOfLatestToast());
        assertTrue(SelfSpUtil.getSelf().contains("XAGUSD"));
        // The second tap toggles the favourite off again, leaving the stored list empty.
        detail.findViewById(R.id.iv_collect).performClick();
        assertTrue(SelfSpUtil.getSelf().isEmpty());
    }

    @Test
    public void previousOnASymbolMissingFromTheListShowsTheListsLast() throws Exception {
        categories();
        QuotationDetailActivity detail = open("XAUUSD");
        List<CategoryInfo> list = QuotationManager.getTotalCategoryList();
        // Copied before removeIf so the finally block can put the shared static list back for
        // later tests.
        List<CategoryInfo> saved = new ArrayList<>(list);
        list.removeIf(category -> category.code.equals("XAUUSD"));
        try {
            detail.findViewById(R.id.iv_previous).performClick();
            // Read after the removal, so it is the last code of the shortened list that previous
            // must land on.
            String last = list.get(list.size() - 1).code;
            waitFor(() -> text(detail, R.id.tv_code).equals(last));
        } finally {
            // clear then addAll restores the contents inside the same list object instead of
            // replacing it.
            list.clear();
            list.addAll(saved);
        }
    }

    @Test
    public void aQuickMarketOrderIsConfirmedSentAndShownAsAPosition() throws Exception {
        // a guest logs in from the quote screen's trade button and comes back to it
        categories();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuotationDetailActivity.class).putExtra("code", "XAUUSD");
        // The controller is kept so the screen can be paused and resumed after the login.
        ActivityController<QuotationDetailActivity> screen = QuoteScreens.start(QuotationDetailActivity.class, intent);
        QuotationDetailActivity detail = screen.get();
        waitFor(() -> !text(detail, R.id.tv_price).isEmpty());
        TradeTestSupport.login(10000);
        // Pausing and resuming brings the screen back as if returning from the login screen, so it
        // sees the logged-in state.
        screen.pause().resume();
        TradeTestSupport.idle(500);
        detail.findViewById(R.id.tv_long).performClick();
        // Each tap opens a new dialog, and getLatestDialog returns the one just shown: first the
        // order dialog, then the confirmation.
        Dialog trade = ShadowDialog.getLatestDialog();
        trade.findViewById(R.id.tv_buy).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否确认买涨？", ((TextView) ask.findViewById(R.id.tv_tips)).getText().toString());
        ask.findViewById(R.id.tv_sure).performClick();
        // The result dialog only appears once the order's answer comes back, hence waitFor rather
        // than a direct check.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof OpResultDialog);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("现货黄金"));
        // The new order shows up as the first held position.
        assertEquals("XAUUSD", first(new AssetsViewModel().getMyHold()).getValue().get(0).symbol);
    }

    @Test
    public void thePendingButtonOpensTheTradeTabsPendingPageForTheSymbolAndQuickModeOffOpensIt() throws Exception {
        categories();
        QuotationDetailActivity detail = open("XAUUSD");
        detail.findViewById(R.id.tv_long).performClick();
        // Without a login, the long button starts the login screen instead of a trade dialog.
        assertEquals("com.pelberen.app.login.LoginActivity", next(detail));

        TradeTestSupport.login(10000);
        // The home screen is on the quotes tab; its trade tab was seen once, on its assets page.
        MainActivity main = QuoteScreens.start(MainActivity.class, null).get();
        main.switchFragment(MainActivity.TAB_TRADE);
        // Idling runs the pending tab switch so the trade fragment and its assets page are built
        // before switching back.
        shadowOf(Looper.getMainLooper()).idle();
        main.switchFragment(MainActivity.TAB_QUOTATION);
        detail.findViewById(R.id.tv_pending).performClick();
        assertEquals("com.pelberen.app.home.activity.MainActivity", next(detail));
        Fragment trade = main.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof TradeFragment).findFirst().get();
        // Passes only when the trade tab and its pending child are both visible and the pending
        // page shows XAUUSD.
        waitFor(() -> {
            Fragment pending = trade.getChildFragmentManager().findFragmentByTag("PendingTradeFragment");
            return trade.isVisible() && pending != null && pending.isVisible()
                    && ((TextView) pending.getView().findViewById(R.id.tv_code)).getText().toString().equals("XAUUSD");
        });
        // With quick mode off, short no longer opens a dialog but also goes to the home screen.
        detail.findViewById(R.id.iv_switch).performClick();
        detail.findViewById(R.id.tv_short).performClick();
        assertEquals("com.pelberen.app.home.activity.MainActivity", next(detail));

        detail.findViewById(R.id.iv_product).performClick();
        Intent rules = shadowOf(detail).getNextStartedActivity();
        // The rules page address ends with the symbol's code.
        assertEquals("http://h5.broker.example/app/trading_rules/XAUUSD", rules.getStringExtra("url"));
        QuotationDetailActivity index = open("USDX");
        // USDX opens without its trade bar.
        assertEquals(View.GONE, index.findViewById(R.id.ll_trade).getVisibility());
        // the rules control goes with its word
        assertFalse(((View) index.findViewById(R.id.iv_product).getParent()).isShown());
    }
}
