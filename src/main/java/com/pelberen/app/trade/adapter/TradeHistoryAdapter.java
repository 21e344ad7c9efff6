/*
 * Renders QueryOrder.OrderData rows for one query type fixed in the constructor, looking up each
 * symbol's category in QuotationManager for its name and price decimals. The direction comes from
 * the parity of cmd and the volume is shown in hands. The type decides whether a row shows a
 * pending price or a net profit, and which time it shows.
 */
package com.pelberen.app.trade.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvanor.cloud.app.mars.shortlink.model.nano.QueryOrder;
import com.pelberen.app.R;
import com.pelberen.entity.CategoryInfo;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.Arith;
import com.pelberen.util.DateUtil;
import com.pelberen.util.FloatUtils;
import com.pelberen.util.RedGreenColorUtils;

/**
 * Rows of the trade query: closed trades (type 0), pending orders (type 1) or open positions
 * (type 2). Closed trades and positions show their profit, pending orders their price.
 */
public class TradeHistoryAdapter extends BaseQuickAdapter<QueryOrder.OrderData, BaseViewHolder> {

    /**
     * 1 means pending orders and 0 closed trades; any other value is handled like open positions.
     */
    private final int type;

    public TradeHistoryAdapter(int type) {
        super(R.layout.item_trade_history, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryOrder.OrderData item) {
        CategoryInfo category = QuotationManager.getCategoryByCode(item.symbol);
        // A symbol with no known category falls back to two decimals, and its raw symbol is used
        // as the name.
        int scale = category == null ? 2 : Integer.parseInt(category.decimalCount);
        helper.setText(R.id.tv_name, category == null ? item.symbol : category.name);
        // cmd 0, 2 and 4 buy; 1, 3 and 5 sell.
        TextView tvType = helper.getView(R.id.tv_type);
        // Even cmd values count as buy and odd ones as sell; for example, cmd 3 gives 3 % 2 = 1, a
        // sell.
        boolean up = item.cmd % 2 == 0;
        tvType.setText(mContext.getString(up ? R.string.buy_up : R.string.buy_down));
        tvType.setBackgroundResource(up ? R.drawable.shape_common_red_solid_corner3 : R.drawable.shape_common_green_solid_corner3);
        // The volume is divided by 100 before formatting, so 150 becomes 1.5 hands.
        helper.setText(R.id.tv_volume, FloatUtils.format(Arith.div(item.volume, 100)) + mContext.getString(R.string.analyse_hand));
        TextView tvProfit = helper.getView(R.id.tv_profit);
        // Pending orders have no profit yet, so the profit view is blanked, which also clears text
        // left from recycling.
        if (type == 1) {
            tvProfit.setText("");
            helper.setText(R.id.tv_price, "挂单价 " + FloatUtils.format(scale, item.openPrice));
        } else {
            // The net result adds swaps and commission to the profit; for example, 12.5 + (-1.2) +
            // (-3.0) = 8.3 is shown with a plus sign in the gain colour, and exactly zero also
            // counts as a gain.
            double profit = item.profit + item.swaps + item.commission;
            tvProfit.setTextColor(mContext.getResources().getColor(profit >= 0 ? RedGreenColorUtils.RED : RedGreenColorUtils.GREEN));
            tvProfit.setText((profit >= 0 ? "+" : "") + FloatUtils.formatWithComma(profit));
            helper.setText(R.id.tv_price, FloatUtils.format(scale, item.openPrice) + " → " + FloatUtils.format(scale, item.closePrice));
        }
        // Closed trades show when they closed; pending orders and positions show when they opened.
        helper.setText(R.id.tv_time, DateUtil.format2yyMMddHHmmss(type == 0 ? item.closeTime : item.openTime));
    }
}
