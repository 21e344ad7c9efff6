/*
 * Drives the stop screen of a 0.1-lot XAUUSD position through its checks. A take profit at the
 * current price is refused, a stop loss above the price is refused, and levels five away on either
 * side are sent, after which the server's position carries them. The second test sets levels
 * through the view model first, then checks that the screen fills them in and sends them back
 * unchanged. The screen's answers are read from the latest toast and the server's state through
 * position().
 */
package com.pelberen.app.trade;

import static com.pelberen.app.trade.TradeTestSupport.buy;
import static com.pelberen.app.trade.TradeTestSupport.first;
import static com.pelberen.app.trade.TradeTestSupport.idle;
import static com.pelberen.app.trade.TradeTestSupport.position;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.galvanor.cloud.app.mars.shortlink.model.nano.QueryOrder;
import com.pelberen.app.R;
import com.pelberen.app.trade.activity.SetStopActivity;
import com.pelberen.app.trade.fragment.AssetsViewModel;
import com.pelberen.entity.OrderDataBean;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Stop loss and take profit of an open position: the sides the screen checks, then the levels
 * reach the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SetStopActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        standin.StandInServer.start();
    }

    @After
    public void close() {
        TradeTestSupport.close();
    }

    @Test
    public void checksTheSidesThenSetsBothLevels() throws Exception {
        TradeTestSupport.login(10000);
        long ticket = buy("XAUUSD", 0, 0.1);
        QueryOrder.OrderData order = position(ticket);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetStopActivity.class)
                .putExtra("order", new OrderDataBean(order));
        SetStopActivity activity = TradeTestSupport.open(SetStopActivity.class, intent);
        EditText sp = activity.findViewById(R.id.et_sp);
        EditText sl = activity.findViewById(R.id.et_sl);
        // A buy's take profit lies at least the slippage (2) above the price, its stop loss below.
        double tp = order.closePrice + 5;
        double stop = order.closePrice - 5;

        sp.setText(String.format("%.2f", order.closePrice));
        sl.setText(String.format("%.2f", stop));
        // One press of the add button still leaves the take profit too close to the price, so the
        // toast names the lower limit.
        activity.findViewById(R.id.iv_stop_profit_add).performClick();
        activity.findViewById(R.id.tv_confirm).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("止盈价格不能小于"));

        sp.setText(String.format("%.2f", tp));
        // One above the price puts the stop loss on the wrong side for this position, which the
        // screen refuses before anything is sent.
        sl.setText(String.format("%.2f", order.closePrice + 1));
        activity.findViewById(R.id.tv_confirm).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("止损价格不能大于"));

        sl.setText(String.format("%.2f", stop));
        activity.findViewById(R.id.tv_confirm).performClick();
        // Polls for up to 100 × 20 ms, about two seconds, until the screen finishes, which it does
        // once the server has accepted the levels.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            idle(20);
        }
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        QueryOrder.OrderData changed = position(ticket);
        // The 0.006 tolerance covers the two-decimal text the levels were entered as, which can be
        // off by up to 0.005.
        assertEquals(tp, changed.tp, 0.006);
        assertEquals(stop, changed.sl, 0.006);
    }

    @Test
    public void keepsTheStopsThePositionAlreadyHas() throws Exception {
        TradeTestSupport.login(10000);
        long ticket = buy("XAUUSD", 0, 0.1);
        double close = position(ticket).closePrice;
        // Gives the position both levels on the server before the screen opens, so the screen's
        // order extra already carries them.
        first(new AssetsViewModel().setStop(ticket + "", close + 5, close - 5));
        QueryOrder.OrderData order = position(ticket);
        SetStopActivity activity = TradeTestSupport.open(SetStopActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetStopActivity.class)
                        .putExtra("order", new OrderDataBean(order)));
        // The screen fills in the existing levels with two decimals.
        assertEquals(String.format("%.2f", order.tp), ((EditText) activity.findViewById(R.id.et_sp)).getText().toString());
        assertEquals(String.format("%.2f", order.sl), ((EditText) activity.findViewById(R.id.et_sl)).getText().toString());

        // Confirming without edits must send the same levels and must not clear them.
        activity.findViewById(R.id.tv_confirm).performClick();
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            idle(20);
        }
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        QueryOrder.OrderData kept = position(ticket);
        assertEquals(order.tp, kept.tp, 0.006);
        assertEquals(order.sl, kept.sl, 0.006);
    }
}
