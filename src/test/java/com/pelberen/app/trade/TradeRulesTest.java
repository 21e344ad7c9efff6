/*
 * Walks the trade screens' pre-send checks in order, with each refusal read from the latest toast:
 * an empty volume, a margin short of the order, a pending price inside the band around the market,
 * a stop loss at the price and a take profit at the price. The account starts empty and receives
 * money only once the margin check has been seen to fail. A second test shows the quick-trade
 * sheet and checks that its button hands symbol, cmd and price to the trade listener.
 */
package com.pelberen.app.trade;

import static com.pelberen.app.trade.TradeTestSupport.confirm;
import static com.pelberen.app.trade.TradeTestSupport.idle;
import static com.pelberen.app.trade.TradeTestSupport.text;
import static com.pelberen.app.trade.TradeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.pelberen.app.R;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.trade.dialog.QuickTradeDialog;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.DecimalUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.TradeApi;

/**
 * The order rules the trade screens check before sending: volume, money in the account, the
 * pending price outside the band around the market, and the sides of stop loss and take profit;
 * and the quick-trade sheet's order.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeRulesTest {

    @BeforeClass
    public static void server() throws Exception {
        standin.StandInServer.start();
    }

    @After
    public void close() {
        TradeTestSupport.close();
    }

    @Test
    public void ordersAreCheckedBeforeTheyAreSent() throws Exception {
        // A zero balance makes the margin check fail once a volume is chosen.
        long user = TradeTestSupport.login(0).getId();
        MainActivity main = TradeTestSupport.tradeTab(false);
        main.findViewById(R.id.tv_left).performClick();
        idle(600);
        // Five presses of minus bring the volume down to nothing, which the first check rejects.
        for (int i = 0; i < 5; i++) {
            main.findViewById(R.id.tv_minus).performClick();
        }
        main.findViewById(R.id.ll_buy_down).performClick();
        confirm();
        assertEquals("交易数量不能为空", ShadowToast.getTextOfLatestToast());
        // The 0.1-lot preset passes the volume check, leaving the empty account to fail on margin.
        main.findViewById(R.id.tv_volume_01).performClick();
        main.findViewById(R.id.ll_buy_down).performClick();
        confirm();
        assertEquals("您的可用保证金不足，请及时入金", ShadowToast.getTextOfLatestToast());

        // Money arrives on the server after the margin failure, so the checks that follow are
        // about price and stops alone.
        TradeApi.deposit(user, 1000);
        main.findViewById(R.id.tv_center).performClick();
        idle(600);
        EditText price = main.findViewById(R.id.et_price);
        String offered = price.getText().toString();
        // Each range label carries one leading character before the number, which substring(1)
        // drops.
        double min = Double.parseDouble(text(main, R.id.tv_price_range_min).substring(1));
        double max = Double.parseDouble(text(main, R.id.tv_price_range_max).substring(1));
        // The midpoint lies inside the band, for example 1.2050 for a band from 1.2000 to 1.2100,
        // and the pending price must lie outside it.
        price.setText(String.valueOf((min + max) / 2));
        main.findViewById(R.id.tv_confirm).performClick();
        assertEquals("挂单价格不符合要求", ShadowToast.getTextOfLatestToast());

        // The price first offered passes the band check, so the next refusal can only be the stop
        // level.
        price.setText(offered);
        main.findViewById(R.id.iv_stop_loss).performClick();
        EditText stopLoss = main.findViewById(R.id.et_stop_loss_volume);
        stopLoss.setText(offered);
        main.findViewById(R.id.tv_confirm).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("止损价格不能大于"));
        // This press turns the stop loss off again so that only the take profit is checked next.
        main.findViewById(R.id.iv_stop_loss).performClick();
        main.findViewById(R.id.iv_stop_profit).performClick();
        ((EditText) main.findViewById(R.id.et_stop_profit_volume)).setText(offered);
        main.findViewById(R.id.tv_confirm).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("止盈价格不能小于"));
    }

    @Test
    public void theQuickTradeSheetOrdersAtTheAdjustedQuote() throws Exception {
        TradeTestSupport.login(1000);
        MainActivity main = TradeTestSupport.tradeTab(false);
        // The sheet is fed the app's own gold quote, the same object the expected label and price
        // are built from.
        QuotationInfo gold = QuotationManager.quotationInfoList.stream().filter(q -> q.code.equals("XAUUSD")).findFirst().get();
        QuickTradeDialog sheet = new QuickTradeDialog(main);
        List<Object> order = new ArrayList<>();
        // The listener records symbol, cmd and open price in that order, and order.get(0..2) reads
        // them back the same way.
        sheet.setOnTradeListener((symbol, openPrice, cmd, volume, stopProfit, stopLose, slip) -> {
            order.add(symbol);
            order.add(cmd);
            order.add(openPrice);
        });
        sheet.setData("XAUUSD", 1, gold);
        sheet.show();
        until(sheet::isShowing);
        // With cmd 1 the button shows the quote's buy side rounded to two decimals after four
        // spaces; a buy of "1901.234" would read "1901.23".
        assertEquals("买跌    " + DecimalUtils.format(2, gold.buy), text(sheet.getWindow().getDecorView(), R.id.tv_buy));
        sheet.findViewById(R.id.tv_buy).performClick();
        assertEquals("XAUUSD", order.get(0));
        assertEquals(1, order.get(1));
        // The listener gets the price as a float, so it is compared with the parsed quote within
        // 1e-3.
        assertEquals(Float.parseFloat(gold.buy), (float) order.get(2), 1e-3);
    }
}
