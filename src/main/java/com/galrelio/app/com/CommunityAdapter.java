/*
 * Fills item_community rows from Community items by copying name, date, zan and content straight
 * into four text views. The list is passed in at construction rather than loaded here.
 */
package com.galrelio.app.com;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommunityAdapter extends BaseQuickAdapter<Community, BaseViewHolder> {

    public CommunityAdapter(List<Community> data) {
        super(R.layout.item_community, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final Community item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_date, item.getDate());
        holder.setText(R.id.tv_zan, item.getZan());
        holder.setText(R.id.tv_content, item.getContent());
    }
}
