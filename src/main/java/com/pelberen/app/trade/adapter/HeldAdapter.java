/*
 * Binds each held order to an item_held row. The symbol's CategoryInfo supplies the name and the
 * decimal count used for both prices. cmd picks the side label and background, and profit plus
 * swaps and commission is shown signed and colored by its sign. When no category is found, every
 * view except the code is cleared, so a recycled row keeps nothing from an earlier order.
 */
package com.pelberen.app.trade.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.entity.CategoryInfo;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.Arith;
import com.pelberen.util.FloatUtils;
import com.pelberen.util.RedGreenColorUtils;
import com.galvanor.cloud.app.mars.shortlink.model.nano.QueryOrder;

import java.util.List;

public class HeldAdapter extends BaseQuickAdapter<QueryOrder.OrderData, BaseViewHolder> {

    public HeldAdapter(@Nullable List<QueryOrder.OrderData> data) {
        super(R.layout.item_held, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryOrder.OrderData item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvCode = helper.getView(R.id.tv_code);
        TextView tvType = helper.getView(R.id.tv_type);
        TextView tvVolume = helper.getView(R.id.tv_volume);
        TextView tvProfit = helper.getView(R.id.tv_profit);
        TextView tvOpenPrice = helper.getView(R.id.tv_open_price);
        TextView tvCurrentPrice = helper.getView(R.id.tv_current_price);

        // Fields are filled only when the symbol has a known category, since the category
        // supplies the name and decimal count; otherwise they are cleared and only the code shows.
        CategoryInfo categoryInfo = QuotationManager.getCategoryByCode(item.symbol);
        if (categoryInfo != null) {
            // decimalCount is held as text, so Integer.valueOf throws NumberFormatException on
            // non-integer text, and nothing in this method catches it.
            int decimalCount = Integer.valueOf(categoryInfo.decimalCount);
            tvName.setText(categoryInfo.name);
            tvCode.setText(item.symbol);
            tvOpenPrice.setText(FloatUtils.format(decimalCount, item.openPrice));
            tvCurrentPrice.setText(FloatUtils.format(decimalCount, item.closePrice));
            // Arith.div scales the raw volume down by 100 for display; e.g. a volume of 250
            // becomes FloatUtils.format(2.5) followed by the analyse_hand string.
            tvVolume.setText(FloatUtils.format(Arith.div(item.volume, 100.0)) + mContext.getString(R.string.analyse_hand));

            // Only cmd 0 gets the buy_up label and red background; any other value, not only 1,
            // falls to the buy_down branch.
            if (item.cmd == 0) {
                tvType.setText(mContext.getString(R.string.buy_up));
                tvType.setBackgroundResource(R.drawable.shape_common_red_solid_corner3);
            } else {
                tvType.setText(mContext.getString(R.string.buy_down));
                tvType.setBackgroundResource(R.drawable.shape_common_green_solid_corner3);
            }

            /**
             * 本单盈亏=成交盈亏+隔夜利息+手续费
             */
            double feeTotal = Arith.add(item.swaps, item.commission);
            double profit = item.profit + feeTotal;
            // Zero counts as a gain, so a break-even order gets a plus sign and RED; e.g. profit
            // 12.5 with swaps -1 and commission -2 gives 9.5, shown as "+" and 9.5.
            if (profit >= 0) {
                tvProfit.setTextColor(mContext.getResources().getColor(RedGreenColorUtils.RED));
                tvProfit.setText("+" + FloatUtils.formatWithComma(profit));
            } else {
                tvProfit.setTextColor(mContext.getResources().getColor(RedGreenColorUtils.GREEN));
                tvProfit.setText(FloatUtils.formatWithComma(profit));
            }
        } else {
            tvName.setText("");
            tvCode.setText(item.symbol);
            tvOpenPrice.setText("");
            tvCurrentPrice.setText("");
            tvVolume.setText("");
            tvType.setText("");
            // Background 0 removes the side shape, so a recycled row loses the previous order's
            // color.
            tvType.setBackgroundResource(0);
            tvProfit.setText("");
        }
    }
}
