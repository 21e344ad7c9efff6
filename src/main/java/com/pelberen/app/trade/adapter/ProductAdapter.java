/*
 * Shows each QuotationInfo as an item_product row with only its name filled in; item clicks are
 * left to a listener set by whoever owns the adapter.
 */
package com.pelberen.app.trade.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.entity.QuotationInfo;

import java.util.List;

/**
 * Desc 产品选择适配器
 */
public class ProductAdapter extends BaseQuickAdapter<QuotationInfo, BaseViewHolder> {

    public ProductAdapter(@Nullable List<QuotationInfo> data) {
        super(R.layout.item_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuotationInfo item) {
        helper.setText(R.id.tv_name, item.name);
    }
}
