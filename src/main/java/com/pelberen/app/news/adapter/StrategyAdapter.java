/*
 * Binds New items to the shared item_news row for strategies. It fills tag, title, summary and
 * time but never sets the picture view, so that view keeps whatever state the layout gives it.
 */
package com.pelberen.app.news.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.entity.New;

/**
 * Rows of the strategy list: tag, title, summary and time; no picture.
 */
public class StrategyAdapter extends BaseQuickAdapter<New, BaseViewHolder> {

    public StrategyAdapter() {
        super(R.layout.item_news, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, New item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_description, item.getDescription());
        // The summary stays visible even when empty, unlike the tag below, which is hidden when
        // empty.
        helper.setVisible(R.id.tv_description, true);
        helper.setText(R.id.tv_tags, item.getTags());
        helper.setVisible(R.id.tv_tags, !TextUtils.isEmpty(item.getTags()));
        helper.setText(R.id.tv_time, item.getCreated());
    }
}
