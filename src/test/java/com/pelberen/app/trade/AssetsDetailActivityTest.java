/*
 * Logs in with a balance of 5000, opens a one-lot EURUSD position and checks the asset detail
 * screen: the balance, the used margin as the server reports it, and zero credit. It then clears
 * verification with Phone.verify() and expects the deposit and withdraw entry to start
 * ChooseDepositWithdrawActivity.
 */
package com.pelberen.app.trade;

import static com.pelberen.app.trade.TradeTestSupport.buy;
import static com.pelberen.app.trade.TradeTestSupport.first;
import static com.pelberen.app.trade.TradeTestSupport.text;
import static com.pelberen.app.trade.TradeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.galvanor.cloud.app.mars.shortlink.model.nano.TradingAccount;
import com.pelberen.app.R;
import com.pelberen.app.mine.Phone;
import com.pelberen.app.mine.activity.ChooseDepositWithdrawActivity;
import com.pelberen.app.trade.activity.AssetsDetailActivity;
import com.pelberen.app.trade.fragment.AssetsViewModel;
import com.pelberen.util.FloatUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The asset detail of an account with a position, and its link to deposits and withdrawals.
 */
@RunWith(RobolectricTestRunner.class)
public class AssetsDetailActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        standin.StandInServer.start();
    }

    @After
    public void close() {
        TradeTestSupport.close();
    }

    @Test
    public void showsTheAccountAndOpensDepositAndWithdraw() throws Exception {
        TradeTestSupport.login(5000);
        buy("EURUSD", 1, 1);
        // The account is read from the server after the order so the expected margin includes the
        // new position.
        TradingAccount.TradingAccountData account = first(new AssetsViewModel().getAccount()).getValue();
        AssetsDetailActivity activity = TradeTestSupport.open(AssetsDetailActivity.class, null);
        // Opening a position ties up margin but leaves the balance at 5000.00; the poll waits for
        // the screen's asynchronous load.
        until(() -> text(activity, R.id.tv_balance).equals("5000.00"));
        assertEquals(FloatUtils.format(account.margin), text(activity, R.id.tv_used_margin));
        assertEquals("0.00", text(activity, R.id.tv_credit1));
        // Verification comes before the click, and the test expects the click to start the chooser
        // once it is done.
        Phone.verify();
        activity.findViewById(R.id.tv_churujin).performClick();
        // The start may follow a request, so the test polls before reading the intent.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ChooseDepositWithdrawActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
