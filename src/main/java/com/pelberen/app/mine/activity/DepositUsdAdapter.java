/*
 * Shows the preset deposit amounts as selectable tiles and reports the tapped amount to its
 * OnCheckListener. It stores the tapped row's layout position and redraws every row, so only that
 * row uses the primary color.
 */
package com.pelberen.app.mine.activity;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.entity.MoneySetting;

public class DepositUsdAdapter extends BaseQuickAdapter<MoneySetting, BaseViewHolder> {
    /**
     * Layout position of the highlighted tile; -1 matches no row, so nothing is highlighted at
     * first.
     */
    private int position = -1;
    private OnCheckListener onCheckListener;
    public DepositUsdAdapter() {
        super(R.layout.item_song_usd, null);
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneySetting item) {
        // The amount is cut to an int before the type is appended, e.g. 100.5 with "USD" shows
        // "100USD".
        helper.setText(R.id.tv_money, (int) item.getMoney() + item.getMoneyType());
        helper.setText(R.id.tv_song, item.getDescription());
        if (position == helper.getLayoutPosition()){
            helper.setTextColor(R.id.tv_money, ContextCompat.getColor(mContext, R.color.colorPrimary));
        }else {
            helper.setTextColor(R.id.tv_money, ContextCompat.getColor(mContext, R.color.f3));
        }
        helper.itemView.setOnClickListener(v -> {
            if (onCheckListener != null){
                // The listener gets the full float amount, not the truncated value in the label.
                onCheckListener.onCheck(item.getMoney());
            }
            position = helper.getLayoutPosition();
            // A full refresh, so the tile highlighted before is recolored as well.
            notifyDataSetChanged();
        });
    }

    public interface OnCheckListener{
        void onCheck(float amount);
    }
}
