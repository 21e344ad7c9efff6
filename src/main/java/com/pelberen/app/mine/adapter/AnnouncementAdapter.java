/*
 * Binds announcement rows. The click listener is set in the constructor, so every instance opens
 * NewsDetailActivity.startActivityForAnnouncement with the tapped row's id.
 */
package com.pelberen.app.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.app.news.NewsDetailActivity;
import com.pelberen.entity.New;

/**
 * Rows of the announcement list: title and date; a tap opens the announcement.
 */
public class AnnouncementAdapter extends BaseQuickAdapter<New, BaseViewHolder> {

    public AnnouncementAdapter() {
        // Null data here means the adapter starts empty until a list is set.
        super(R.layout.item_announcement, null);
        setOnItemClickListener((adapter, view, position) ->
                NewsDetailActivity.startActivityForAnnouncement(view.getContext(), getItem(position).getId()));
    }

    @Override
    protected void convert(BaseViewHolder helper, New item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getCreated());
    }
}
