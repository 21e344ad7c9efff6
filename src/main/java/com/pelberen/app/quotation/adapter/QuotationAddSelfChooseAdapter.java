package com.pelberen.app.quotation.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.util.SelfSpUtil;
import com.pelberen.util.ToastUtil;

/**
 * Rows of the add-to-watch-list screen: name, code and last price, with a mark showing whether the
 * symbol is in the watch list. A tap adds the symbol to the watch list or removes it.
 */
public class QuotationAddSelfChooseAdapter extends BaseQuickAdapter<QuotationInfo, BaseViewHolder> {

    public QuotationAddSelfChooseAdapter() {
        super(R.layout.item_add_self_choose, null);
        setOnItemClickListener((adapter, view, position) -> {
            QuotationInfo item = getItem(position);
            if (item == null) {
                return;
            }
            if (SelfSpUtil.getSelf().contains(item.code)) {
                SelfSpUtil.deleteSelf(item.code);
                ToastUtil.show(view.getContext().getString(R.string.del_self_suc));
            } else {
                SelfSpUtil.addSelf(item.code);
                ToastUtil.show(view.getContext().getString(R.string.add_self_suc));
            }
            notifyItemChanged(position);
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, QuotationInfo item) {
        helper.setText(R.id.tv_name, item.name).setText(R.id.tv_code, item.code);
        helper.setText(R.id.tv_price, QuotationAdapter.price(item.code, item.last));
        QuotationAdapter.colour((TextView) helper.getView(R.id.tv_price), item);
        ImageView self = helper.getView(R.id.iv_self);
        self.setImageResource(SelfSpUtil.getSelf().contains(item.code) ? R.drawable.collected : R.drawable.collect);
    }
}
