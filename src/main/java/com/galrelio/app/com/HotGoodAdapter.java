/*
 * Binds HotGood items into item_hot_good rows: the thumbnail is loaded through GlideUtil with 0 as
 * its last argument, followed by the short name and the two prices. Each price has its label
 * prefixed, so a market price of 99 shows as "市场价:99".
 */
package com.galrelio.app.com;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.util.GlideUtil;
import com.galrelio.app.com.bean.HotGood;

public class HotGoodAdapter extends BaseQuickAdapter<HotGood, BaseViewHolder> {

    public HotGoodAdapter() {
        super(R.layout.item_hot_good, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotGood item) {
        ImageView iv = helper.getView(R.id.iv);
        GlideUtil.load(mContext, iv, item.getThumb(), 0);
        helper.setText(R.id.name, item.getShort_name());
        helper.setText(R.id.market, "市场价:" + item.getMarket_price());
        helper.setText(R.id.sale, "本店价:" + item.getShop_price());
    }
}
