package com.pelberen.app.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;

/**
 * Rows of the e-mail suggestion popup: one full address per row.
 */
public class EmailChooseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EmailChooseAdapter() {
        super(R.layout.item_email_choose, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_email, item);
    }
}
