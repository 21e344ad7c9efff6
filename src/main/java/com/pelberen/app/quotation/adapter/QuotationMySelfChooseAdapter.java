package com.pelberen.app.quotation.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.app.quotation.activity.QuotationDetailActivity;
import com.pelberen.entity.QuotationInfo;

/**
 * Watch-list rows. The blank last item (no code) is the "add" row: its taps reach the list's item
 * click listener, which MySelfChooseFragment sets. The quote rows open the detail screen
 * themselves, since that listener handles only the last row.
 */
public class QuotationMySelfChooseAdapter extends QuotationAdapter {

    @Override
    protected void convert(BaseViewHolder helper, QuotationInfo item) {
        boolean addRow = item.code == null;
        View content = helper.getView(R.id.ll_content);
        content.setVisibility(addRow ? View.GONE : View.VISIBLE);
        helper.getView(R.id.tv_add_row).setVisibility(addRow ? View.VISIBLE : View.GONE);
        if (addRow) {
            return;
        }
        super.convert(helper, item);
        content.setOnClickListener(v -> QuotationDetailActivity.startActivity(v.getContext(), item.code));
    }
}
