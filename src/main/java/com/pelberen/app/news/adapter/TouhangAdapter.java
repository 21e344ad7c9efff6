package com.pelberen.app.news.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.entity.TouhangHistory;
import com.pelberen.util.RedGreenColorUtils;

/**
 * Trades of the investment banks: bank, pair and direction, entry (and exit once closed), and the
 * result in pips, red for a gain and green for a loss; open trades read "持仓中".
 */
public class TouhangAdapter extends BaseQuickAdapter<TouhangHistory, BaseViewHolder> {

    public TouhangAdapter() {
        super(R.layout.item_touhang, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TouhangHistory item) {
        helper.setText(R.id.tv_title, mContext.getString(R.string.touhang_trade, item.getBankName(), item.getSymbol(), item.getDirection()));
        if (item.getCloseTime() == null) {
            helper.setText(R.id.tv_detail, mContext.getString(R.string.touhang_open, item.getOpenPrice(), item.getOpenTime()));
            helper.setText(R.id.tv_pips, mContext.getString(R.string.touhang_holding));
            helper.setTextColor(R.id.tv_pips, ContextCompat.getColor(mContext, R.color.f6));
            return;
        }
        helper.setText(R.id.tv_detail, mContext.getString(R.string.touhang_open_close, item.getOpenPrice(), item.getOpenTime(),
                item.getClosePrice(), item.getCloseTime()));
        helper.setText(R.id.tv_pips, mContext.getString(R.string.touhang_pips, item.getPips()));
        helper.setTextColor(R.id.tv_pips, ContextCompat.getColor(mContext, item.getPips() >= 0 ? RedGreenColorUtils.RED : RedGreenColorUtils.GREEN));
    }
}
