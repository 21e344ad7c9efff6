/*
 * Opens the order detail screen for a freshly bought XAUUSD position, steps its volume with the
 * plus and minus buttons and closes part of the position. It then checks the result dialog and the
 * server's records: the closed trade's volume, the balance moved by that trade's profit, and the
 * volume still open. The server reports volumes in hundredths of a lot, so 0.20 lots reads back as
 * 20.
 */
package com.pelberen.app.trade;

import static com.pelberen.app.trade.TradeTestSupport.buy;
import static com.pelberen.app.trade.TradeTestSupport.confirm;
import static com.pelberen.app.trade.TradeTestSupport.dialog;
import static com.pelberen.app.trade.TradeTestSupport.first;
import static com.pelberen.app.trade.TradeTestSupport.position;
import static com.pelberen.app.trade.TradeTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.galvanor.cloud.app.mars.shortlink.model.nano.QueryOrder;
import com.pelberen.app.R;
import com.pelberen.app.trade.activity.OrderDetailActivity;
import com.pelberen.app.trade.dialog.OpResultDialog;
import com.pelberen.app.trade.fragment.AssetsViewModel;
import com.pelberen.app.trade.fragment.TradeHistoryViewModel;
import com.pelberen.entity.OrderDataBean;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Closing part of a position from its detail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        standin.StandInServer.start();
    }

    @After
    public void close() {
        TradeTestSupport.close();
    }

    /** The detail screen of an open position, as the position list opens it. */
    private static OrderDetailActivity detail(long ticket) throws Exception {
        // Wraps the server's current record of the position in OrderDataBean under the "order"
        // extra, the one input the screen gets.
        return TradeTestSupport.open(OrderDetailActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                        .putExtra("order", new OrderDataBean(position(ticket))));
    }

    @Test
    public void closingPartOfAPositionChangesTheBalanceByItsProfit() throws Exception {
        TradeTestSupport.login(10000);
        long ticket = buy("XAUUSD", 0, 0.5);
        OrderDetailActivity activity = detail(ticket);
        assertEquals("现货黄金(XAUUSD)", text(activity, R.id.tv_top_title));
        // The volume stops at the position's; thirty steps of 0.01 down leave 0.2 lots to close.
        activity.findViewById(R.id.tv_plus).performClick();
        // Plus at the position's full 0.50 leaves the volume at 0.50.
        assertEquals("0.50", text(activity, R.id.et_volume));
        for (int i = 0; i < 30; i++) {
            activity.findViewById(R.id.tv_minus).performClick();
        }
        activity.findViewById(R.id.tv_close).performClick();
        // Closing asks for confirmation first; confirm() answers it.
        confirm();
        View result = dialog(OpResultDialog.class).getWindow().getDecorView();
        assertEquals("平仓成功", text(result, R.id.tv_type));
        assertEquals("买跌0.20手", text(result, R.id.tv_title4_result));

        QueryOrder.OrderData closed = first(new TradeHistoryViewModel().getTradeHistory(0)).getValue().get(0);
        assertEquals(ticket, closed.ticket);
        // 20 hundredths is the 0.20 lots closed: 0.50 minus 30 × 0.01.
        assertEquals(20, closed.volume);
        // The balance moves only by the closed part's profit; the 0.005 tolerance covers cent
        // rounding.
        assertEquals(10000 + closed.profit, first(new AssetsViewModel().getAccount()).getValue().balance, 0.005);
        // 30 hundredths stay open: 50 − 20.
        assertEquals(30, first(new TradeHistoryViewModel().getMyHold()).getValue().get(0).volume);
    }

    @Test
    public void ninetyStepsDownCloseATenthOfALot() throws Exception {
        TradeTestSupport.login(10000);
        // One full lot, so 90 steps of 0.01 down leave 1.00 − 0.90 = 0.10.
        long ticket = buy("XAUUSD", 0, 1.0);
        OrderDetailActivity activity = detail(ticket);
        for (int i = 0; i < 90; i++) {
            activity.findViewById(R.id.tv_minus).performClick();
        }
        assertEquals("0.10", text(activity, R.id.et_volume));
        activity.findViewById(R.id.tv_close).performClick();
        confirm();
        android.app.Dialog done = dialog(OpResultDialog.class);
        // The stand-in server refuses a volume off the 0.01 grid; its message comes as a toast.
        assertTrue(ShadowToast.getTextOfLatestToast(), done instanceof OpResultDialog);
        assertEquals("平仓成功", text(done.getWindow().getDecorView(), R.id.tv_type));
        // 10 hundredths is the 0.10 lot that was closed.
        assertEquals(10, first(new TradeHistoryViewModel().getTradeHistory(0)).getValue().get(0).volume);
    }
}
