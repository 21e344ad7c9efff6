/*
 * Shows a trade-statistics summary for the account. initData asks AssetsViewModel for the analysis
 * once, and a successful result goes to setData; a failed result only shows its message. setData
 * either shows a tip in place of the data block or fills every statistic label from the profit,
 * long/short and trade-size sub-objects. The layout's binding calls back into onClick, where two
 * question icons open the same explanatory dialog.
 */
package com.pelberen.app.trade.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityAccountAnalyseBinding;
import com.pelberen.app.trade.dialog.TipDialog;
import com.pelberen.app.trade.fragment.AssetsViewModel;
import com.pelberen.entity.AccountAnalysisInfo;
import com.pelberen.entity.Result;
import com.pelberen.util.FloatUtils;
import com.pelberen.util.ToastUtil;

public class AccountAnalysisActivity extends BaseActivity {

    /**
     * Set in dataBinding; setData and the layout callbacks read its views, so dataBinding must run
     * before any result arrives.
     */
    private ActivityAccountAnalyseBinding binding;

    private AssetsViewModel viewModel;

    /**
     * Built once in initView and reused for each tip; onClick changes only its title and content.
     */
    private TipDialog tipDialog;

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_analyse);
        binding.setContext(this);
    }

    @Override
    public void initView() {
        tipDialog = new TipDialog(this);
    }

    @Override
    public void initData() {
        viewModel = new AssetsViewModel();
        // bindToLifecycle ties the subscription to this activity's lifecycle, so a result that
        // arrives after the screen has ended is not delivered to setData.
        viewModel.getAccountAnalysis().compose(this.<Result<AccountAnalysisInfo>>bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        setData(result.getValue());
                    } else {
                        ToastUtil.show(result.getMessage());
                    }
                });

    }

    private void setData(AccountAnalysisInfo info) {
        try {
            // Fewer than ten trades in total hides the statistics block and shows the tip instead;
            // the two views are always toggled together, so exactly one of them is visible.
            if (info.getTotal() < 10) {
                binding.llData.setVisibility(View.GONE);
                binding.tvTip.setVisibility(View.VISIBLE);
            } else {
                binding.tvTip.setVisibility(View.GONE);
                binding.llData.setVisibility(View.VISIBLE);
                binding.tvTotalFl.setText(FloatUtils.format(info.getTotalPL()));
                binding.tvAvFl.setText(FloatUtils.format(info.getAvgPL()));
                // Counts are shown as the raw number followed by the localized unit string.
                binding.tvProfitOrder.setText(info.getProfitInfo().profitNum + getString(R.string.analyse_stock));
                binding.tvLossOrder.setText(info.getProfitInfo().lossNum + getString(R.string.analyse_stock));
                // winRate arrives as a fraction and is scaled to a percentage before formatting,
                // so 0.625 becomes 62.5 and then gets a "%" appended.
                binding.tvWinRate.setText(FloatUtils.format(info.getProfitInfo().winRate * 100) + "%");
                binding.tvBestTrade.setText(FloatUtils.format(info.getProfitInfo().maxProfit));
                binding.tvWorstTrade.setText(FloatUtils.format(info.getProfitInfo().maxLoss));

                binding.tvLastReturnsRate.setText(FloatUtils.format(info.getProfitInfo().lastDayPL));
                binding.tvTotalProfit.setText(FloatUtils.format(info.getProfitInfo().totalProfit));
                binding.tvTotalLoss.setText(FloatUtils.format(info.getProfitInfo().totalLoss));
                // profitToLoss, volumePreference, profitPreference and the three time fields are
                // set as they arrive, without FloatUtils formatting.
                binding.tvProfitLossRate.setText(info.getProfitInfo().profitToLoss);
                binding.tvLongOrder.setText(info.getLongShortInfo().longNum + getString(R.string.analyse_stock));
                binding.tvShortOrder.setText(info.getLongShortInfo().shortNum + getString(R.string.analyse_stock));
                binding.tvLongShortPreference.setText(info.getLongShortInfo().volumePreference);
                binding.tvLongOrderTotalPl.setText(FloatUtils.format(info.getLongShortInfo().longPL));
                binding.tvShortOrderTotalPl.setText(FloatUtils.format(info.getLongShortInfo().shortPL));
                binding.tvLongShortProfitStatistic.setText(info.getLongShortInfo().profitPreference);
                // Open-volume figures are formatted numbers followed by the localized lot unit.
                binding.tvMaxOpen.setText(FloatUtils.format(info.getTradeInfo().maxOpenVolume) + getString(R.string.analyse_hand));
                binding.tvMinOpen.setText(FloatUtils.format(info.getTradeInfo().minOpenVolume) + getString(R.string.analyse_hand));
                binding.tvAvOpen.setText(FloatUtils.format(info.getTradeInfo().avgOpenVolume) + getString(R.string.analyse_hand));
                binding.tvLongestOpenTime.setText(info.getTradeInfo().maxTime);
                binding.tvShortestOpenTime.setText(info.getTradeInfo().minTime);
                binding.tvAvOpenTime.setText(info.getTradeInfo().avgTime);
            }
        } catch (Exception e) {
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            // Both question icons fall through to the same warning, so the two totals share a
            // single explanation.
            case R.id.tv_total_fl_question:
            case R.id.tv_av_fl_question:
                tipDialog.setTitle(getString(R.string.warn));
                tipDialog.setContent(getString(R.string.not_include_interest));
                tipDialog.show();
                break;
        }
    }
}
