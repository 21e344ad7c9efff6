/*
 * Fills item_category_good rows from HotGood items. It loads the thumbnail through GlideUtil with
 * 0 as the last argument, then sets the name and the market and shop prices, each after a fixed
 * text prefix.
 */
package com.galrelio.app.com;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.util.GlideUtil;
import com.galrelio.app.com.bean.HotGood;

public class CategoryGoodAdapter extends BaseQuickAdapter<HotGood, BaseViewHolder> {

    public CategoryGoodAdapter() {
        super(R.layout.item_category_good, null);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final HotGood item) {
        ImageView iv = holder.getView(R.id.iv);
        GlideUtil.load(mContext, iv, item.getThumb(), 0);
        holder.setText(R.id.name,item.getName());
        holder.setText(R.id.market,"市场价:"+item.getMarket_price());
        holder.setText(R.id.sale,"本店价:"+item.getShop_price());
    }
}
