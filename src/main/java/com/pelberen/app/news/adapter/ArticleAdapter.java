/*
 * Binds New items to item_news rows in article lists. An empty summary is hidden. The date shows
 * at most the first ten characters of created. The picture view is hidden when there is no image
 * URL; otherwise it is loaded through GlideUtil with news_image passed along.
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
 * Article rows of the learning and news category pages: title, summary, date and picture.
 */
public class ArticleAdapter extends BaseQuickAdapter<New, BaseViewHolder> {

    public ArticleAdapter() {
        super(R.layout.item_news, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, New item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_description, item.getDescription());
        helper.setVisible(R.id.tv_description, !TextUtils.isEmpty(item.getDescription()));
        // A null created becomes empty. A longer value such as yyyy-MM-dd HH:mm:ss keeps only
        // yyyy-MM-dd, and a value under ten characters shows whole.
        String created = item.getCreated() == null ? "" : item.getCreated();
        helper.setText(R.id.tv_time, created.length() >= 10 ? created.substring(0, 10) : created);
        ImageView iv = helper.getView(R.id.iv);
        // Visibility is set on every bind because rows are recycled, and a row reused from an item
        // with a picture must hide that picture.
        iv.setVisibility(TextUtils.isEmpty(item.getImgurl()) ? ImageView.GONE : ImageView.VISIBLE);
        if (!TextUtils.isEmpty(item.getImgurl())) {
            GlideUtil.loadForArticle(mContext, iv, item.getImgurl(), R.drawable.news_image);
        }
    }
}
