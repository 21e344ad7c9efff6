package com.pelberen.app.learning.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.app.learning.activity.VideoPlayActivity;
import com.pelberen.entity.Video;

/**
 * Related videos under the player; a tap replaces the playing screen by one playing the chosen
 * video, with the videos of its category as the related list.
 */
public class RelativeVideoAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {
    private String categoryId;

    public RelativeVideoAdapter(String categoryId) {
        super(R.layout.item_relative_video, null);
        this.categoryId = categoryId;
    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {
        VideoImages.load(mContext, item, helper.getView(R.id.iv));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.itemView.setOnClickListener(v -> {
            // The video's own category when it has one: the push screen gives its video id here.
            VideoPlayActivity.startActivity(mContext, item, item.getMenu_id() != null ? item.getMenu_id() : categoryId);
            if (mContext instanceof Activity) {
                ((Activity) mContext).finish();
            }
        });
    }
}
