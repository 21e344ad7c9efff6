/*
 * Binds each pending order to an item_pending row that can be expanded. Tapping a row toggles that
 * order in expandList and redraws every row, and convert shows the ll_fuc panel only for orders in
 * that list. Name and prices are filled only when the symbol's category is found, while code,
 * volume and side are always filled. Taps on tv_cancel go through the base adapter's child-click
 * listener, and tv_detail opens QuotationDetailActivity for the symbol.
 */
package com.pelberen.app.trade.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.app.quotation.activity.QuotationDetailActivity;
import com.pelberen.entity.CategoryInfo;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.Arith;
import com.pelberen.util.FloatUtils;
import com.galvanor.cloud.app.mars.shortlink.model.nano.QueryOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc 挂单列表适配器
 */
public class PendingAdapter extends BaseQuickAdapter<QueryOrder.OrderData, BaseViewHolder> {

    /**
     * Orders whose action panel is open; contains and remove match entries by OrderData's equals,
     * and nothing in this class empties the list.
     */
    private List<QueryOrder.OrderData> expandList = new ArrayList<>();

    public PendingAdapter(@Nullable List<QueryOrder.OrderData> data) {
        super(R.layout.item_pending, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryOrder.OrderData item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvCode = helper.getView(R.id.tv_code);
        TextView tvType = helper.getView(R.id.tv_type);
        TextView tvVolume = helper.getView(R.id.tv_volume);
        TextView tvOpenPrice = helper.getView(R.id.tv_open_price);
        TextView tvDetail = helper.getView(R.id.tv_detail);
        ImageView ivArrow = helper.getView(R.id.iv_arrow);
        LinearLayout llFuc = helper.getView(R.id.ll_fuc);

        TextView tvCurrentPrice = helper.getView(R.id.tv_current_price);

        // Visibility is set in both branches because row views are recycled; without the GONE
        // branch an expanded row's panel could show on another order.
        if (expandList.contains(item)) {
            llFuc.setVisibility(View.VISIBLE);
        } else {
            llFuc.setVisibility(View.GONE);
        }

        CategoryInfo categoryInfo = QuotationManager.getCategoryByCode(item.symbol);
        if (categoryInfo != null) {
            int decimalCount = Integer.valueOf(categoryInfo.decimalCount);
            tvName.setText(categoryInfo.name);
            tvOpenPrice.setText(FloatUtils.format(decimalCount, item.openPrice));
            tvCurrentPrice.setText(FloatUtils.format(decimalCount, item.closePrice));
        } else {
            tvName.setText("");
            tvOpenPrice.setText("");
            tvCurrentPrice.setText("");
        }
        tvCode.setText(item.symbol);
        // Volume is filled whether or not a category was found, divided by 100 with the literal
        // unit suffix; e.g. 50 gives FloatUtils.format(0.5).
        tvVolume.setText(FloatUtils.format(Arith.div(item.volume, 100.0)) + "手");

        // cmd 2 and 4 get the up label, red background and red arrow; every other value gets the
        // down label and green styling.
        if (item.cmd == 2 || item.cmd == 4) {
            tvType.setText("买涨");
            tvType.setBackgroundResource(R.drawable.shape_common_red_solid_corner3);
            ivArrow.setImageResource(R.drawable.arrow_hor_red);
        } else {
            tvType.setText("买跌");
            tvType.setBackgroundResource(R.drawable.shape_common_green_solid_corner3);
            ivArrow.setImageResource(R.drawable.arrow_hor_green);
        }

        // Only registers tv_cancel with the base adapter, so its clicks go to an item-child click
        // listener set by the owner and are not handled in this class.
        helper.addOnClickListener(R.id.tv_cancel);
        tvDetail.setOnClickListener(v -> QuotationDetailActivity.startActivity(mContext, item.symbol));
        // Listeners are set again on every bind so the lambdas capture this row's current item;
        // notifyDataSetChanged rebinds all rows, which reapplies each panel's visibility from
        // expandList.
        helper.itemView.setOnClickListener(v -> {
            if (expandList.contains(item)) {
                expandList.remove(item);
            } else {
                expandList.add(item);
            }
            notifyDataSetChanged();
        });
    }

}
