package com.pelberen.app.learning.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.app.learning.activity.VideoPlayActivity;
import com.pelberen.entity.Video;

/**
 * Horizontal video cards over an investment class article list; a tap plays the video with the
 * cards' video category as its related list.
 */
public class InvestLearningVideoAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {
    private String videoCategoryId;

    public InvestLearningVideoAdapter(String videoCategoryId) {
        super(R.layout.item_invest_learning_video, null);
        this.videoCategoryId = videoCategoryId;
    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {
        VideoImages.load(mContext, item, helper.getView(R.id.iv));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.itemView.setOnClickListener(v -> VideoPlayActivity.startActivity(mContext, item, videoCategoryId));
    }
}
