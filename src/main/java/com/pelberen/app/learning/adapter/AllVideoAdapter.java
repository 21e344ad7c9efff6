/*
 * Binds Video items into list rows that show a rounded thumbnail and a title. Tapping a row opens
 * VideoPlayActivity with the adapter's category id and logs analytics event "10015" with the
 * video's id, title and intro text.
 */
package com.pelberen.app.learning.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.app.learning.activity.VideoPlayActivity;
import com.pelberen.entity.Video;
import com.pelberen.util.MobclickAgentUtil;

import java.util.HashMap;

public class AllVideoAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {
    private String categoryId;

    public AllVideoAdapter(String categoryId) {
        // The list starts as null, so rows appear only after data is later supplied through the
        // base adapter.
        super(R.layout.item_all_video, null);
        this.categoryId = categoryId;
    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {
        ImageView imageview = helper.getView(R.id.iv);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_headline)
                .error(R.drawable.default_headline)
                .transform(new RoundedCorners(10));
        // On a failed load, or while loading, the default headline drawable is shown in place of
        // the image.
        Glide.with(mContext).load(item.getImgurl()).apply(options).into(imageview);
        helper.setText(R.id.tv_title, item.getTitle());

        // The listener is replaced on every bind, so a recycled row always opens the video it
        // currently displays.
        helper.itemView.setOnClickListener(v -> {
            VideoPlayActivity.startActivity(mContext, item, categoryId);

            HashMap<String, String> map = new HashMap<>();
            map.put("id", item.getId());
            map.put("title", item.getTitle());
            map.put("url", item.getIntrotext());
            MobclickAgentUtil.onEvent(mContext, "10015", map);
        });
    }
}
