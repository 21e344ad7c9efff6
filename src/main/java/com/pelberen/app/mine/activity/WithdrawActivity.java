/*
 * Lets the user request a withdrawal in USD from their trading account. initData starts three
 * independent loads. The stored profile fills the masked account, name and bank fields, the
 * account figures give the available balance, and the withdrawal config gives the allowed minimum
 * and maximum. A text watcher checks the typed amount against the config and the balance and shows
 * or hides a warning row. The confirm button does nothing while that row is visible. Because the
 * balance and config can arrive after typing, each of those loads re-runs the watcher through
 * revalidateTypedAmount. A successful request opens a dialog from which the withdrawal can be
 * cancelled or the money-flow screen opened.
 */
package com.pelberen.app.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.base.H5ForServiceActivity;
import com.pelberen.app.databinding.ActivityWithdrawNativeBinding;
import com.pelberen.app.mine.dialog.WithdrawFailDialog;
import com.pelberen.app.mine.dialog.WithdrawSuccessDialog;
import com.pelberen.app.mine.fragment.MineViewModel;
import com.pelberen.app.trade.dialog.TipDialog;
import com.pelberen.app.trade.fragment.MoneyFlowActivity;
import com.pelberen.entity.Result;
import com.pelberen.entity.UserInfo;
import com.pelberen.entity.WithdrawConfig;
import com.pelberen.util.Arith;
import com.pelberen.util.FloatUtils;
import com.pelberen.util.ToastUtil;
import com.galvanor.cloud.app.mars.shortlink.model.nano.TradingAccount;

public class WithdrawActivity extends BaseActivity {
    private ActivityWithdrawNativeBinding binding;
    private UserInfo mUserInfo;
    private MineViewModel mineViewModel;
    private DepositViewModel depositViewModel;

    private WithdrawConfig withdrawConfig;
    /**
     * Available balance computed in getAccountAsset. It stays 0 until that load succeeds, so until
     * then any positive amount within the config limits is flagged as exceeding the balance.
     */
    private double balance;
    /**
     * Last amount parsed by the watcher; withdrawApply sends this value.
     */
    private float amount;
    /**
     * Id returned by a successful withdrawal request; cancelling only runs once it is set.
     */
    private String withdrawId;
    /**
     * Credit from the account data. A positive value makes the confirm button show an extra tip
     * first.
     */
    private double credit;
    private WithdrawSuccessDialog withdrawSuccessDialog;
    private TipDialog tipDialog;
    private WithdrawFailDialog withdrawFailDialog;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw_native);
        binding.setContext(this);
    }

    @Override
    public void initView() {
        binding.topbar.setOnRightIvClickListener(() ->
                H5ForServiceActivity.startActivity(WithdrawActivity.this, getString(R.string.service_online),"https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TENANT_ID&scene=YOUR_SCENE_ID"));

        binding.etMoneyUsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Without the config there are no limits to check, so the amount is not parsed and
                // the warning row is left as it is.
                if (withdrawConfig == null) {
                    return;
                }
                // Any edit re-arms the one-time tip shown by the confirm button.
                isShowTips = true;
                try {
                    amount = Float.parseFloat(binding.etMoneyUsd.getText().toString());
                    // The range is checked before the balance. With limits 50 and 10000 and a
                    // balance of 300: 20 shows the limits text, 500 shows the balance text, and
                    // 200 hides the row.
                    if (amount < withdrawConfig.getOutMinimum()
                            || amount > withdrawConfig.getOutMaximum()) {
                        binding.llWarn.setVisibility(View.VISIBLE);
                        binding.tvWarn.setText(
                                getString(R.string.withdraw_lowest_money)
                                        + withdrawConfig.getOutMinimum() + "（USD）"
                                        + getString(R.string.withdraw_highest_money) + withdrawConfig.getOutMaximum() + "（USD）"
                        );
                        return;
                    } else if (amount > balance) {
                        binding.llWarn.setVisibility(View.VISIBLE);
                        binding.tvWarn.setText(getString(R.string.deposit_type_available_money));
                    } else {
                        binding.llWarn.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // An empty field or a lone "." fails to parse, so it also shows the balance
                    // warning; amount keeps its previous value.
                    binding.llWarn.setVisibility(View.VISIBLE);
                    binding.tvWarn.setText(getString(R.string.deposit_type_available_money));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        withdrawSuccessDialog = new WithdrawSuccessDialog(this);
        withdrawSuccessDialog.setOnClickListener(new WithdrawSuccessDialog.OnClickListener() {
            @Override
            public void onCancel() {
                // Cancelling has nothing to act on until a request has returned an id.
                if (TextUtils.isEmpty(withdrawId)) {
                    return;
                }
                withdrawCancel();
            }

            @Override
            public void onSure() {
                // The withdraw screen closes before the money-flow list opens, filtered with
                // "Withdraw".
                finish();
                MoneyFlowActivity.startActivity(WithdrawActivity.this, "Withdraw");
            }
        });

        withdrawFailDialog = new WithdrawFailDialog(this);

        tipDialog = new TipDialog(this);
        // One shared dialog, whose content onClick sets before each show.
        tipDialog.setTitle(getString(R.string.warn));
    }

    @Override
    public void initData() {
        mineViewModel = new MineViewModel();
        depositViewModel = new DepositViewModel();
        getUserInfo();
        getAccountAsset();
        getWithdrawConfig();
    }

    /**
     * While true, a qualifying confirm tap shows a tip instead of submitting and sets it to false,
     * so the next tap submits. The text watcher sets it back to true on each edit.
     */
    private boolean isShowTips = true;
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_balance_question:
                TipDialog dialog = new TipDialog(this);
                dialog.setTitle(getString(R.string.withdraw_available2));
                dialog.setContent(getString(R.string.withdraw_available_tip));
                dialog.show();
                break;

            case R.id.tv_sure:
                // Submission needs the profile (for the account number) and the config, a
                // non-empty field and no visible warning.
                if (mUserInfo == null
                        || withdrawConfig == null
                        || TextUtils.isEmpty(binding.etMoneyUsd.getText().toString())
                        || binding.llWarn.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (isShowTips) {
                    // Amount 30 with credit 0 shows the first tip only. Amount 30 with credit 5
                    // shows both tips together. Amount 100 with credit 5 shows the second tip.
                    // Amount 100 with credit 0 submits at once.
                    if (amount < 50) {
                        if (credit > 0) {
                            tipDialog.setContent(getString(R.string.withdraw_t1) + getString(R.string.withdraw_t2));
                        } else {
                            tipDialog.setContent(getString(R.string.withdraw_t1));
                        }
                        tipDialog.show();
                        isShowTips = false;
                        return;
                    } else if (credit > 0) {
                        tipDialog.setContent(getString(R.string.withdraw_t2));
                        tipDialog.show();
                        isShowTips = false;
                        return;
                    }
                }
                withdrawApply();
                break;

            default:
                break;
        }
    }

    private void getUserInfo() {
        mineViewModel.getUserInfoLocal()
                .compose(bindToLifecycle())
                .subscribe(mUserInfo -> {
                    if (mUserInfo != null) {
                        this.mUserInfo = mUserInfo;
                        // Name and card number are masked by transName and transBankcard before
                        // display.
                        binding.tvAccount.setText(mUserInfo.getTranAccount());
                        binding.tvName.setText(transName(mUserInfo.getRealName()));
                        binding.tvBank.setText(mUserInfo.getBankName());
                        binding.tvBankcard.setText(transBankcard(mUserInfo.getBankCard()));
                    }
                });
    }

    private void getAccountAsset() {
        progressUtil.showProgress();
        mineViewModel.getAccount()
                .compose(this.<Result<TradingAccount.TradingAccountData>>bindToLifecycle())
                .subscribe(result -> {
                    progressUtil.closeProgress();
                    try {
                        // A null value throws on the next line, and the catch reports it by
                        // toasting the result message.
                        TradingAccount.TradingAccountData tradingAccountData = result.getValue();
                        credit = tradingAccountData.credit;
                        // With fL 10, balance 1000, credit 100 and margin 200: balance1 is 1110,
                        // equity is 910 and realBalance is 810. available is 810 minus 200 times
                        // 0.4, about 730. The float 0.4f widened to double is slightly above 0.4,
                        // so the result is a hair below 730.
                        double balance1 = Arith.add(Arith.add(tradingAccountData.fL, tradingAccountData.balance), tradingAccountData.credit);
                        double equity = Arith.sub(balance1, tradingAccountData.margin);
                        double realBalance = equity - tradingAccountData.credit;// 扣掉赠金才是真正可用余额
                        double available = realBalance - tradingAccountData.margin * (double) 0.4f;
                        binding.tvBalance.setText(FloatUtils.formatWithComma(available));
                        balance = available;
                        // Re-validate an amount typed before the balance arrived.
                        revalidateTypedAmount();
                    } catch (Exception e) {
                        ToastUtil.show(result.getMessage());
                    }
                });
    }

    /**
     * Setting the typed amount again runs the text watcher's checks on it; an empty field is left
     * as it is.
     */
    private void revalidateTypedAmount() {
        if (!TextUtils.isEmpty(binding.etMoneyUsd.getText().toString())) {
            binding.etMoneyUsd.setText(binding.etMoneyUsd.getText().toString());
            // setText moves the cursor to the start, so this puts it back at the end.
            binding.etMoneyUsd.setSelection(binding.etMoneyUsd.length());
        }
    }

    private void getWithdrawConfig() {
        depositViewModel.getWithdrawConfig()
                .compose(this.<Result<WithdrawConfig>>bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        // A success with a null value clears the config, which makes the watcher
                        // skip its checks again.
                        withdrawConfig = result.getValue();
                        // Re-validate an amount typed before the config arrived.
                        if (withdrawConfig != null) {
                            revalidateTypedAmount();
                        }
                    }
                });
    }

    private void withdrawApply() {
        progressUtil.showProgress();
        // The float amount goes out as text; for example, 100.5 becomes "100.5".
        depositViewModel.withdrawApply(mUserInfo.getTranAccount(), String.valueOf(amount))
                .compose(this.<Result<String>>bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        // Kept so that the success dialog's cancel refers to this request.
                        withdrawId = result.getValue();
                        withdrawSuccessDialog.show();
                    } else {
                        // The failure dialog shows the server's message.
                        withdrawFailDialog.setTip(result.getMessage());
                        withdrawFailDialog.show();
                    }
                    progressUtil.closeProgress();
                });
    }

    private void withdrawCancel() {
        progressUtil.showProgress();
        depositViewModel.withdrawCancel(withdrawId)
                .compose(this.<Result<String>>bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        ToastUtil.show(result.getValue());
                        // The dialog closes only when the cancel succeeds; on failure it stays
                        // open, so the user can try cancelling again.
                        withdrawSuccessDialog.dismiss();
                    } else {
                        ToastUtil.show(result.getMessage());
                    }
                    progressUtil.closeProgress();
                });
    }

    private String transBankcard(String bankcard) {
        if (TextUtils.isEmpty(bankcard)) {
            return "";
        }
        try {
            // "1234567890" becomes "123******890". A card shorter than 3 characters makes
            // substring throw, and the raw value is returned. Lengths 3 to 5 overlap the two ends;
            // for example, "12345" gives "123******345".
            return bankcard.substring(0, 3) + "******" + bankcard.substring(bankcard.length() - 3);
        } catch (Exception e) {
            return bankcard;
        }
    }

    private String transName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        try {
            String stars = "";
            // One star for each character except the last, so "ABCD" gives "***D" and a single
            // character stays as it is.
            for (int i = 0; i < name.length() - 1; i++) {
                stars += "*";
            }
            return stars + name.substring(name.length() - 1);
        } catch (Exception e) {
            return name;
        }
    }
}
