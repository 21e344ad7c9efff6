package com.pelberen.app.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.entity.StrategyCategory;

/**
 * Chips of the symbols of a strategy tab, one of them checked. A tap on another chip checks it and
 * tells the listener; a tap on the checked one does nothing.
 */
public class StrategyCategoryAdapter extends BaseQuickAdapter<StrategyCategory, BaseViewHolder> {

    public interface OnCategoryCheckListener {
        void onCheck(StrategyCategory category);
    }

    private int checkedPosition;
    private OnCategoryCheckListener onCategoryCheckListener;

    public StrategyCategoryAdapter() {
        super(R.layout.item_strategy_category, null);
        setOnItemClickListener((adapter, view, position) -> {
            if (position == checkedPosition) {
                return;
            }
            setCheckedPosition(position);
            notifyDataSetChanged();
            if (onCategoryCheckListener != null) {
                onCategoryCheckListener.onCheck(getItem(position));
            }
        });
    }

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
    }

    public void setOnCategoryCheckListener(OnCategoryCheckListener onCategoryCheckListener) {
        this.onCategoryCheckListener = onCategoryCheckListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, StrategyCategory item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.itemView.setSelected(mData.indexOf(item) == checkedPosition);
    }
}
