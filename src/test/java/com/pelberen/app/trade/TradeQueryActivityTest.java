/*
 * Sets up one record of each kind on the server, then opens the trade query screen and checks the
 * first row of each of its three tabs. The kinds are an EURUSD trade opened and closed, an XAUUSD
 * position left open, and a USOil pending order. The history tab's totals are compared with the
 * closed trade as the server reports it, since its profit depends on the price at close.
 */
package com.pelberen.app.trade;

import static com.pelberen.app.trade.TradeTestSupport.buy;
import static com.pelberen.app.trade.TradeTestSupport.first;
import static com.pelberen.app.trade.TradeTestSupport.idle;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galvanor.cloud.app.mars.shortlink.model.nano.QueryOrder;
import com.pelberen.app.R;
import com.pelberen.app.trade.activity.TradeQueryActivity;
import com.pelberen.app.trade.fragment.AssetsViewModel;
import com.pelberen.app.trade.fragment.TradeHistoryViewModel;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Prices;

/**
 * The trade query: closed trades with their totals, pending orders and open positions.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeQueryActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        standin.StandInServer.start();
    }

    @After
    public void close() {
        TradeTestSupport.close();
    }

    @Test
    public void listsClosedTradesPendingOrdersAndPositions() throws Exception {
        TradeTestSupport.login(10000);
        long closed = buy("EURUSD", 0, 0.1);
        first(new AssetsViewModel().close(closed + "", 0.1, "0"));
        buy("XAUUSD", 1, 0.2);
        // A 0.3-lot USOil order with cmd 2, priced one below the current sell quote, stays pending
        // rather than filling.
        first(new AssetsViewModel().open("USOil", (float) (Prices.get().quote("USOil").sell - 1), 2, 0.3f, 0, 0, 0.1f));
        QueryOrder.OrderData trade = first(new TradeHistoryViewModel().getTradeHistory(0)).getValue().get(0);

        TradeQueryActivity activity = TradeTestSupport.open(TradeQueryActivity.class, null);
        idle(500);
        assertEquals("0.10手", text(activity.findViewById(R.id.tvAllVolume)));
        // Non-negative profit gets a leading "+": 3.5 shows as "+3.50", while -1.2 shows as
        // "-1.20", the minus coming from the formatting itself.
        assertEquals((trade.profit >= 0 ? "+" : "") + String.format("%.2f", trade.profit), text(activity.findViewById(R.id.tvAllProfit)));
        assertEquals("欧元美元", rowText(activity, 0, R.id.tv_name));

        activity.findViewById(R.id.tv_center).performClick();
        idle(500);
        assertEquals("美原油", rowText(activity, 1, R.id.tv_name));
        assertEquals("0.30手", rowText(activity, 1, R.id.tv_volume));

        activity.findViewById(R.id.tv_right).performClick();
        idle(500);
        assertEquals("现货黄金", rowText(activity, 2, R.id.tv_name));
        assertEquals("买跌", rowText(activity, 2, R.id.tv_type));
    }

    private static String rowText(TradeQueryActivity activity, int tab, int id) {
        // Takes the screen's fragments by their position in the fragment manager, as this test
        // uses them: 0 for history, 1 for pending, 2 for positions. getChildAt(0) is the first row
        // currently laid out.
        RecyclerView rv = activity.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.rv);
        return text(rv.getChildAt(0).findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
