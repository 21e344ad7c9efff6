/*
 * Checks the account analysis screen against the server: with no closed trades it shows the tip
 * and hides the data block, and after ten trades opened and closed it shows their statistics. The
 * expected total profit is summed from the server's trade history rather than fixed, as it depends
 * on the prices at each close. Each screen is opened only after its data exists and is given a
 * short idle to load.
 */
package com.pelberen.app.trade;

import static com.pelberen.app.trade.TradeTestSupport.buy;
import static com.pelberen.app.trade.TradeTestSupport.first;
import static com.pelberen.app.trade.TradeTestSupport.idle;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.galvanor.cloud.app.mars.shortlink.model.nano.QueryOrder;
import com.pelberen.app.R;
import com.pelberen.app.trade.activity.AccountAnalysisActivity;
import com.pelberen.app.trade.fragment.AssetsViewModel;
import com.pelberen.app.trade.fragment.TradeHistoryViewModel;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The account diagnosis: a tip below ten closed trades, the statistics from ten on.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountAnalysisActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        standin.StandInServer.start();
    }

    @After
    public void close() {
        TradeTestSupport.close();
    }

    @Test
    public void showsTheStatisticsOfTenClosedTrades() throws Exception {
        TradeTestSupport.login(100000);
        AccountAnalysisActivity empty = TradeTestSupport.open(AccountAnalysisActivity.class, null);
        // Lets the screen's request to the server complete before its views are read.
        idle(300);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_tip).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.ll_data).getVisibility());

        for (int i = 0; i < 10; i++) {
            // cmd is 1 for i = 0..3 and 0 for i = 4..9, so six trades have cmd 0 and four cmd 1,
            // matching the "6" and "4" counts below; every trade is 0.1 lot, hence the 0.10
            // maximum.
            long ticket = buy("EURUSD", i < 4 ? 1 : 0, 0.1);
            // Each position is closed in full (0.1 of 0.1) right after it opens, leaving ten
            // closed trades and no open ones.
            first(new AssetsViewModel().close(ticket + "", 0.1, "0"));
        }
        double total = 0;
        // Sums the profit of every closed trade on the server; the screen's total must equal it
        // rounded to two decimals.
        for (QueryOrder.OrderData trade : first(new TradeHistoryViewModel().getTradeHistory(0)).getValue()) {
            total += trade.profit;
        }
        AccountAnalysisActivity activity = TradeTestSupport.open(AccountAnalysisActivity.class, null);
        idle(300);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_data).getVisibility());
        assertEquals(String.format("%.2f", total), text(activity, R.id.tv_total_fl));
        assertEquals("6单", text(activity, R.id.tv_long_order));
        assertEquals("4单", text(activity, R.id.tv_short_order));
        assertEquals("0.10手", text(activity, R.id.tv_max_open));
    }

    private static String text(AccountAnalysisActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
