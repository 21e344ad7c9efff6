package com.pelberen.app.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.base.DepositWithdrawActivity;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.mine.Phone;
import com.pelberen.app.mine.dialog.AskIdentifyDialog;
import com.pelberen.app.mine.dialog.WithdrawFailDialog;
import com.pelberen.app.mine.dialog.WithdrawSuccessDialog;
import com.pelberen.app.mine.fragment.MineViewModel;
import com.pelberen.app.mine.fragment.UploadBankCardViewModel;
import com.pelberen.app.trade.activity.TransHistoryActivity;
import com.pelberen.app.trade.fragment.MoneyFlowActivity;
import com.pelberen.entity.UserInfo;
import com.pelberen.manager.AccountManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;

import standin.StandInServer;
import standin.TradeApi;

/**
 * The funds screens of a signed-in user against the stand-in: deposit, the hub, the fund-flow
 * records, and where AccountManager.toChurujin sends a user.
 */
@RunWith(RobolectricTestRunner.class)
public class FundsTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /** A new verified user, with a bound bank card when asked. */
    static UserInfo user(boolean card) {
        Phone.login();
        // Identity verification runs for the session the line above just created.
        Phone.verify();
        if (card) {
            UploadBankCardViewModel vm = new UploadBankCardViewModel();
            // The uploaded picture's id links the card image to the number, branch and city sent
            // next.
            String img = Phone.first(vm.uploadBankCard(Phone.png("card"))).getValue().getId();
            assertTrue(Phone.first(vm.updateBankCard("6222020200112233446", "中国工商银行北京朝阳门支行", "北京市", img)).isSuccess());
        }
        // Returns the profile as the server now holds it, card included.
        return Phone.first(new MineViewModel().getUserInfo()).getValue();
    }

    /** The screen toChurujin(mode) opens from a plain activity, or null when it opens none. */
    static Intent churujin(int mode) {
        // A bare Activity, so anything started from it comes from toChurujin alone.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Remembered so that a dialog toChurujin shows can be told apart from one left by an
        // earlier step.
        Dialog before = ShadowDialog.getLatestDialog();
        AccountManager.getInstance().toChurujin(host, mode);
        // toChurujin may answer asynchronously; waits until it either started a screen or showed a
        // new dialog, with peek leaving the intent queued for the next line.
        Phone.until(() -> shadowOf(host).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != before);
        // Null when toChurujin only showed a dialog.
        return shadowOf(host).getNextStartedActivity();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void depositOpensThePaymentPage() {
        UserInfo user = user(false);
        // For a verified user, mode 2 starts DepositActivity, so the screen gets the intent that
        // entry point builds.
        DepositActivity deposit = Robolectric.buildActivity(DepositActivity.class, churujin(2)).setup().get();
        RecyclerView payments = deposit.findViewById(R.id.rv_payment);
        // The two payment methods and the account number arrive separately; both are waited for.
        Phone.until(() -> payments.getChildCount() == 2 && text(deposit, R.id.tv_account).length() > 0);
        assertEquals(user.getTranAccount(), text(deposit, R.id.tv_account));
        assertEquals("100.0", text(deposit, R.id.et_money_usd));
        // The default 100.0 USD shows as 710.00, a rate of 7.1 per dollar.
        assertEquals("710.00", text(deposit, R.id.tv_money_rmb));

        payments.getChildAt(1).performClick();
        // Choosing the second method resets the amount to 200.0.
        assertEquals("200.0", text(deposit, R.id.et_money_usd));
        ((EditText) deposit.findViewById(R.id.et_money_usd)).setText("150");
        // 150 shown as 1,072.50 is 7.15 per dollar, not the 7.1 seen with the first method.
        assertEquals("1,072.50", text(deposit, R.id.tv_money_rmb));
        deposit.findViewById(R.id.tv_sure).performClick();
        Phone.until(() -> shadowOf(deposit).peekNextStartedActivity() != null);
        Intent page = shadowOf(deposit).getNextStartedActivity();
        assertEquals(DepositWithdrawActivity.class.getName(), page.getComponent().getClassName());
        // The payment page URL carries an order parameter created by the submit.
        assertTrue(page.getStringExtra("url").startsWith("https://payment.fxbroker.example/deposit/v1/page?order="));
        DepositWithdrawActivity web = Robolectric.buildActivity(DepositWithdrawActivity.class, page).setup().get();
        assertEquals("入金", text(web, R.id.topbar_title));
    }

    @Test
    public void depositAmountChecks() {
        user(false);
        // Built without churujin's intent, so the screen starts with no extras.
        DepositActivity deposit = Robolectric.buildActivity(DepositActivity.class).setup().get();
        RecyclerView presets = deposit.findViewById(R.id.rv);
        // The four preset amounts and two payment methods must be bound before the checks begin.
        Phone.until(() -> presets.getChildCount() == 4 && ((RecyclerView) deposit.findViewById(R.id.rv_payment)).getChildCount() == 2);
        EditText amount = deposit.findViewById(R.id.et_money_usd);
        View warn = deposit.findViewById(R.id.ll_warn);
        amount.setText("10");
        // 10 is below the 50.0 minimum, so the warning with both limits shows.
        assertEquals(View.VISIBLE, warn.getVisibility());
        assertEquals("最低入金：50.0（USD）最高入金：10000.0（USD）", text(deposit, R.id.tv_warn));
        deposit.findViewById(R.id.tv_sure).performClick();
        amount.setText("");
        // Emptying the field changes the warning text instead of hiding it.
        assertEquals("请输入有效金额", text(deposit, R.id.tv_warn));
        presets.getChildAt(2).performClick();
        // The third preset fills in 1000.0, which is within the limits, so the warning hides.
        assertEquals("1000.0", amount.getText().toString());
        assertEquals(View.GONE, warn.getVisibility());
        // 20000 is above the 10000.0 maximum.
        amount.setText("20000");
        assertEquals(View.VISIBLE, warn.getVisibility());
        deposit.findViewById(R.id.tv_sure).performClick();
        // A condition that never holds runs the looper for the full wait, 1000 rounds of 10 ms; no
        // payment screen started in that time.
        Phone.until(() -> false);
        assertNull(shadowOf(deposit).getNextStartedActivity());
    }

    @Test
    public void hubShowsTheCardAndOpensTheScreens() {
        user(true);
        // Mode 0 opens the deposit and withdrawal hub.
        ChooseDepositWithdrawActivity hub = Robolectric.buildActivity(ChooseDepositWithdrawActivity.class, churujin(0)).setup().get();
        Phone.until(() -> text(hub, R.id.tv_card).length() > 0);
        assertEquals("中国工商银行", text(hub, R.id.tv_bank));
        // Only the last four digits of the bound card 6222020200112233446 are shown, in brackets.
        assertEquals("(3446)", text(hub, R.id.tv_card));
        hub.findViewById(R.id.iv_withdraw).performClick();
        // Withdraw opens its screen asynchronously, while the records link starts its screen at
        // once.
        Phone.until(() -> shadowOf(hub).peekNextStartedActivity() != null);
        assertEquals(WithdrawActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        hub.findViewById(R.id.tv_trans_history).performClick();
        assertEquals(MoneyFlowActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void churujinAsksForLoginIdentityAndCard() {
        // Signed out, toChurujin starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), churujin(2).getComponent().getClassName());
        Phone.login();
        // Signed in but unverified, it starts nothing and shows AskIdentifyDialog.
        assertNull(churujin(2));
        assertTrue(ShadowDialog.getLatestDialog() instanceof AskIdentifyDialog);
        Phone.verify();
        // Verified without a card, mode 1 sends the user to bind one.
        assertEquals(UpdateBankCardActivity.class.getName(), churujin(1).getComponent().getClassName());
    }
    @Test
    public void moneyFlowPagesAndFilters() {
        UserInfo user = user(false);
        DepositViewModel vm = new DepositViewModel();
        AtomicInteger answers = new AtomicInteger();
        for (int i = 0; i < 21; i++) {
            // Success and error both count, so the wait below ends even if some payments fail.
            vm.pay(user.getTranAccount(), "银联快捷", "100.0").subscribe(b -> answers.incrementAndGet(), e -> answers.incrementAndGet());
        }
        Phone.until(() -> answers.get() == 21);
        Intent intent = new Intent().putExtra("type", "Deposit");
        MoneyFlowActivity flow = Robolectric.buildActivity(MoneyFlowActivity.class, intent).setup().get();
        RecyclerView rv = flow.findViewById(R.id.rv);
        // All 21 deposit records must be listed before the rows are read.
        Phone.until(() -> rv.getAdapter().getItemCount() == 21);
        assertEquals("入金", text(flow, R.id.tv_type));
        // Amounts show signed with two decimals, and new deposits show as pending.
        assertEquals("+100.00", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_flow_amount)).getText().toString());
        assertEquals("处理中", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_flow_status)).getText().toString());
        rv.scrollToPosition(20);
        // Scrolling to the last row makes the adapter grow by one item, to 22.
        Phone.until(() -> rv.getAdapter().getItemCount() == 22);

        flow.findViewById(R.id.ll_type).performClick();
        pop().getContentView().findViewById(R.id.tv_type_withdraw).performClick();
        // Switching to withdrawals reloads the list, and this user has none, so the empty text
        // shows.
        Phone.until(() -> flow.findViewById(R.id.loadingview).getVisibility() == View.VISIBLE);
        assertEquals("出金", text(flow, R.id.tv_type));
        assertEquals("暂无资金流水", text(flow, R.id.tv_noDate));
        flow.findViewById(R.id.ll_time).performClick();
        pop().getContentView().findViewById(R.id.tv_year).performClick();
        assertEquals("近一年", text(flow, R.id.tv_time));
    }

    /**
     * The latest popup shown anywhere in the app, which is where the filter popups appear.
     */
    static PopupWindow pop() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
    /** The withdrawal screen of a user with a card and balance, after its answers arrived. */
    static WithdrawActivity withdraw(UserInfo user, double balance) {
        TradeApi.deposit(user.getId(), balance);
        // With a card bound, mode 1 reaches WithdrawActivity.
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, churujin(1)).setup().get();
        Phone.until(() -> text(withdraw, R.id.tv_balance).length() > 0 && text(withdraw, R.id.tv_bank).length() > 0);
        ((EditText) withdraw.findViewById(R.id.et_money_usd)).setText("1");
        // Typing 1, below the 20.0 minimum, and waiting for the warning shows that the limits have
        // arrived before any check relies on them.
        Phone.until(() -> withdraw.findViewById(R.id.ll_warn).getVisibility() == View.VISIBLE);
        return withdraw;
    }

    @Test
    public void withdrawTakesTheBalanceAndCancelGivesItBack() {
        UserInfo user = user(true);
        WithdrawActivity withdraw = withdraw(user, 1000);
        assertEquals("1,000.00", text(withdraw, R.id.tv_balance));
        // The card number is masked to its first three and last three digits.
        assertEquals("622******446", text(withdraw, R.id.tv_bankcard));
        ((EditText) withdraw.findViewById(R.id.et_money_usd)).setText("100");
        withdraw.findViewById(R.id.tv_sure).performClick();
        Phone.until(() -> ShadowDialog.getLatestDialog() instanceof WithdrawSuccessDialog);
        // The pending withdrawal already takes 100 from 1000, leaving 900.
        assertEquals(900, Phone.first(new MineViewModel().getAccount()).getValue().balance, 0.001);

        // Cancelling from the success dialog returns the 100.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        Phone.toast("出金申请已撤销");
        assertEquals(1000, Phone.first(new MineViewModel().getAccount()).getValue().balance, 0.001);
        ((EditText) withdraw.findViewById(R.id.et_money_usd)).setText("200");
        withdraw.findViewById(R.id.tv_sure).performClick();
        // The dialog from the first withdrawal is of the same class, so the wait also requires the
        // new one to be showing.
        Phone.until(() -> ShadowDialog.getLatestDialog() instanceof WithdrawSuccessDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // Confirming opens the fund-flow records filtered to withdrawals.
        Intent records = shadowOf(withdraw).getNextStartedActivity();
        assertEquals(MoneyFlowActivity.class.getName(), records.getComponent().getClassName());
        assertEquals("Withdraw", records.getStringExtra("type"));

        // The trade side's history lists the same withdrawals, the cancelled one included.
        TransHistoryActivity history = Robolectric.buildActivity(TransHistoryActivity.class).setup().get();
        RecyclerView rows = history.findViewById(R.id.rv);
        Phone.until(() -> rows.getChildCount() == 2);
        // Newest first: the 200 withdrawal, then the cancelled 100.
        assertEquals("-200.00", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_flow_amount)).getText().toString());
        assertEquals("已撤销", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_flow_status)).getText().toString());
    }

    @Test
    public void withdrawAmountChecksTipsAndRefusal() {
        UserInfo user = user(true);
        WithdrawActivity withdraw = withdraw(user, 500);
        EditText amount = withdraw.findViewById(R.id.et_money_usd);
        amount.setText("10");
        assertEquals("最低出金20.0（USD），最高出金20000.0（USD）", text(withdraw, R.id.tv_warn));
        // 600 is under the 20000 maximum but above the 500 balance, so the amount is invalid.
        amount.setText("600");
        assertEquals("请输入有效金额", text(withdraw, R.id.tv_warn));
        withdraw.findViewById(R.id.tv_sure).performClick();
        amount.setText("30");
        assertEquals(View.GONE, withdraw.findViewById(R.id.ll_warn).getVisibility());
        // 30 passes the checks, but being under 50, submitting first brings up the fee notice.
        withdraw.findViewById(R.id.tv_sure).performClick();
        assertEquals("单笔出金低于50美元将收取手续费。", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());

        // The balance falls from 500 to 10, below the 30 requested, so the server refuses the next
        // submit.
        TradeApi.deposit(user.getId(), -490);
        withdraw.findViewById(R.id.tv_sure).performClick();
        Phone.until(() -> ShadowDialog.getLatestDialog() instanceof WithdrawFailDialog);
        assertEquals("可出金额不足", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip)).getText().toString());
    }

    @Test
    public void withdrawTakesAnAmountTypedBeforeTheLimitsArrive() {
        UserInfo user = user(true);
        TradeApi.deposit(user.getId(), 1000);
        // create() alone leaves the main looper unrun, so the limits requested during creation
        // have not arrived yet.
        ActivityController<WithdrawActivity> screen = Robolectric.buildActivity(WithdrawActivity.class, churujin(1)).create();
        WithdrawActivity withdraw = screen.get();
        // Typed before the main looper runs, so before the withdrawal limits have arrived.
        ((EditText) withdraw.findViewById(R.id.et_money_usd)).setText("100");
        // Finishes the lifecycle by hand, the steps setup() would have run.
        screen.start().postCreate(null).resume().visible();
        Phone.until(() -> text(withdraw, R.id.tv_balance).length() > 0 && text(withdraw, R.id.tv_bank).length() > 0);
        Phone.until(() -> false); // the limits show nothing when they come; give them time
        withdraw.findViewById(R.id.tv_sure).performClick();
        Phone.until(() -> ShadowDialog.getLatestDialog() instanceof WithdrawSuccessDialog);
        // The early-typed 100 still went through: 1000 - 100 = 900.
        assertEquals(900, Phone.first(new MineViewModel().getAccount()).getValue().balance, 0.001);
    }
}
