package com.pelberen.app.mine.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.entity.Payment;

import java.util.List;

/**
 * Payment methods of the deposit screen, one checked at a time; new data checks the first, as the
 * screen preselects it. Tapping another checks it and reports it.
 */
public class PaymentAdapter extends BaseQuickAdapter<Payment, BaseViewHolder> {
    private int checked;
    private OnChooseListener onChooseListener;

    public PaymentAdapter() {
        super(R.layout.item_payment, null);
    }

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    @Override
    public void setNewData(List<Payment> data) {
        checked = 0;
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Payment item) {
        helper.setText(R.id.tv_payment, item.getType());
        ((CheckBox) helper.getView(R.id.cb_payment)).setChecked(checked == helper.getLayoutPosition());
        helper.itemView.setOnClickListener(v -> {
            checked = helper.getLayoutPosition();
            notifyDataSetChanged();
            if (onChooseListener != null) {
                onChooseListener.onChoose(item);
            }
        });
    }

    public interface OnChooseListener {
        void onChoose(Payment payment);
    }
}
