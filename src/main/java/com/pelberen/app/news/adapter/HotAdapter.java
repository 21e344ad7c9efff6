/*
 * Binds New items to item_news rows in the hot list. Each row shows the title, the full created
 * text and a hits count formatted with news_hits.
 */
package com.pelberen.app.news.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.entity.New;
import com.pelberen.util.GlideUtil;

/**
 * Hot news rows: title, time, reads and the picture when the article has one.
 */
public class HotAdapter extends BaseQuickAdapter<New, BaseViewHolder> {

    public HotAdapter() {
        super(R.layout.item_news, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, New item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getCreated());
        helper.setText(R.id.tv_hits, mContext.getString(R.string.news_hits, item.getHits()));
        // Made visible here, because the other adapters that use item_news never set this view.
        helper.setVisible(R.id.tv_hits, true);
        ImageView iv = helper.getView(R.id.iv);
        // Set on every bind, since a recycled row may come from an item with or without a picture.
        iv.setVisibility(TextUtils.isEmpty(item.getImgurl()) ? ImageView.GONE : ImageView.VISIBLE);
        if (!TextUtils.isEmpty(item.getImgurl())) {
            GlideUtil.loadForArticle(mContext, iv, item.getImgurl(), R.drawable.news_image);
        }
    }
}
