/*
 * Fills the shared item_touhang row with one bank's statistics: the title carries the bank and its
 * trade counts, the detail the streaks, extremes and average holding time, and the pips view the
 * total, coloured by its sign.
 */
package com.pelberen.app.news.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.entity.TouhangStatistic;
import com.pelberen.util.RedGreenColorUtils;
import com.pelberen.util.StringUtils;

/**
 * One row per bank: trade counts, streaks, best and worst trade, average holding time and the
 * total in pips (red for a gain, green for a loss).
 */
public class TouhangStatisticAdapter extends BaseQuickAdapter<TouhangStatistic, BaseViewHolder> {

    public TouhangStatisticAdapter() {
        super(R.layout.item_touhang, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TouhangStatistic item) {
        // A missing counts object shows 0 for the total, wins and losses instead of failing.
        TouhangStatistic.TradeNumsBean nums = item.getTradeNums();
        helper.setText(R.id.tv_title, mContext.getString(R.string.touhang_statistic_title, item.getBankName(),
                nums == null ? 0 : nums.getNum(), nums == null ? 0 : nums.getWinNum(), nums == null ? 0 : nums.getLoseNum()));
        helper.setText(R.id.tv_detail, mContext.getString(R.string.touhang_statistic_detail, item.getMaxWinStreak(),
                item.getMaxLoseStreak(), item.getMaxWinEarn(), item.getMaxLoseEarn(), item.getAvgTradeLength()));
        // The total arrives as a string; the parsed int drives both the text and the colour, so a
        // total of exactly zero is coloured as a gain.
        int pips = StringUtils.parseInt(item.getTotalPips());
        helper.setText(R.id.tv_pips, mContext.getString(R.string.touhang_pips, pips));
        helper.setTextColor(R.id.tv_pips, ContextCompat.getColor(mContext, pips >= 0 ? RedGreenColorUtils.RED : RedGreenColorUtils.GREEN));
    }
}
