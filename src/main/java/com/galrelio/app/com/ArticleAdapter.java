/*
 * Binds Article items into item_hot_vest rows. Each row uses only the even-row block: the odd
 * block is hidden and the even one shown, then the title, date and image are filled in.
 */
package com.galrelio.app.com;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.util.GlideUtil;
import com.galrelio.app.com.bean.Article;

public class ArticleAdapter extends BaseQuickAdapter<Article, BaseViewHolder> {

    public ArticleAdapter() {
        super(R.layout.item_hot_vest, null);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final Article item) {
        holder.setVisible(R.id.ll_type_odd, false);
        holder.setVisible(R.id.ll_type_even, true);
        ImageView iv_even = holder.getView(R.id.iv_even);
        holder.setText(R.id.tv_title_even ,item.getTitle());
        // The view-count text is the same fixed label for every row and is not read from the item.
        holder.setText(R.id.tv_view_count,"100阅读量");
        holder.setText(R.id.tv_date,item.getAdd_time());
        // article_default is the drawable handed to GlideUtil for the article image.
        GlideUtil.loadForArticle(mContext, iv_even, item.getUrl(), R.drawable.article_default);
    }
}
