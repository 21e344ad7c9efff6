/*
 * Shows a live view of the trading account's balances. initData loads the account once and then
 * reloads it every second on a scheduled executor. Each successful, non-null result rewrites the
 * equity, margin, free margin, credit, floating P/L and balance labels, and also the margin level
 * when margin is non-zero. onClick opens a TipDialog whose title and text depend on the tapped
 * icon, or hands the deposit/withdraw button to AccountManager. onDestroy shuts the executor down
 * so polling stops together with the screen.
 */
package com.pelberen.app.trade.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityAssetsDetailBinding;
import com.pelberen.app.trade.dialog.TipDialog;
import com.pelberen.app.trade.fragment.AssetsViewModel;
import com.pelberen.entity.Result;
import com.pelberen.manager.AccountManager;
import com.pelberen.util.Arith;
import com.pelberen.util.DateUtil;
import com.pelberen.util.FloatUtils;
import com.galvanor.cloud.app.mars.shortlink.model.nano.TradingAccount;

import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class AssetsDetailActivity extends BaseActivity {
    private AssetsViewModel assetsViewModel;
    private ActivityAssetsDetailBinding binding;

    /**
     * Created in initData and shut down in onDestroy; it owns the one-second polling task.
     */
    private ScheduledExecutorService scheduledThreadPool;
    private TipDialog tipDialog;

    @Override
    public void before(Bundle savedInstanceState) {
    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_assets_detail);
        binding.setContext(this);
    }

    @Override
    public void initView() {
        // The header date is stamped once when the view is built and is not refreshed by the
        // polling.
        binding.tvTime.setText(DateUtil.getTimeYYYYMMDDEN(new Date()));
        tipDialog = new TipDialog(this);
    }

    @Override
    public void initData() {
        assetsViewModel = new AssetsViewModel();
        getAccount();
        // scheduleAtFixedRate starts one second after the immediate load above and repeats every
        // second; the executor never runs two runs of the same periodic task at once, even with
        // five threads.
        scheduledThreadPool = Executors.newScheduledThreadPool(5);
        scheduledThreadPool.scheduleAtFixedRate(() -> {
            getAccount();
        }, 1, 1, TimeUnit.SECONDS);

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_profit:
                tipDialog.setTitle(getString(R.string.asset_detail_float));
                tipDialog.setContent(getString(R.string.asset_detail_float_des));
                tipDialog.show();
                break;
            case R.id.iv_balance:
                tipDialog.setTitle(getString(R.string.asset_detail_balance));
                tipDialog.setContent(getString(R.string.asset_detail_balance_des));
                tipDialog.show();
                break;
            case R.id.iv_credit:
                tipDialog.setTitle(getString(R.string.asset_detail_credit));
                tipDialog.setContent(getString(R.string.asset_detail_credit_des));
                tipDialog.show();
                break;
            case R.id.iv_promise_money:
                tipDialog.setTitle(getString(R.string.asset_detail_promise_money_2));
                tipDialog.setContent(getString(R.string.asset_detail_promise_money_2_des));
                tipDialog.show();
                break;
            case R.id.tv_churujin:
                // The second argument to toChurujin is passed as the fixed value 0.
                AccountManager.getInstance().toChurujin(this, 0);
                break;
        }
    }

    private void getAccount() {
        // Every poll creates a new subscription bound to the activity lifecycle; failed results
        // and null values leave the labels as they were.
        assetsViewModel.getAccount().compose(this.<Result<TradingAccount.TradingAccountData>>bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        TradingAccount.TradingAccountData value = result.getValue();
                        if (value != null) {
                            binding.tvEquity.setText(FloatUtils.format(value.equity));
                            binding.tvUsedMargin.setText(FloatUtils.format(value.margin));
                            binding.tvTotalFreeMargin.setText(FloatUtils.format(value.marginFree));
                            // Credit appears twice, once inside full-width parentheses after a
                            // localized prefix and once on its own in tvCredit1.
                            binding.tvCredit.setText("（" + getString(R.string.asset_detail_include_credit) + FloatUtils.format(value.credit) + "）");
                            binding.tvCredit1.setText(FloatUtils.format(value.credit));
                            binding.tvFl.setText(FloatUtils.format(value.fL));
                            binding.tvBalance.setText(FloatUtils.format(value.balance));

                            binding.tvUsedMargin.setText(FloatUtils.format(value.margin));

                            // Margin level is equity divided by margin, times 100; for example,
                            // equity 1500 and margin 500 give 300 and are shown as "300%" after
                            // the label text. The check skips the label when margin is zero, where
                            // the ratio would be infinite.
                            if (value.margin != 0) {
                                binding.tvFreeMarginRisk.setText(getString(R.string.asset_detail_promise_money_2) + FloatUtils.format(Arith.mul(value.equity / value.margin, 100)) + "%");
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown lets no new periodic runs start after the activity is destroyed.
        scheduledThreadPool.shutdown();
    }
}
