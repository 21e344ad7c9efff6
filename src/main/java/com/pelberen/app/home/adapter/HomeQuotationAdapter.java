package com.pelberen.app.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.app.view.HqViewHome;
import com.pelberen.entity.QuotationInfo;

/**
 * A page of the home quote grid (variant B): one HqViewHome tile per symbol.
 */
public class HomeQuotationAdapter extends BaseQuickAdapter<QuotationInfo, BaseViewHolder> {

    public HomeQuotationAdapter() {
        super(R.layout.item_home_quotation, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuotationInfo item) {
        ((HqViewHome) helper.itemView).setHQ(item);
    }
}
