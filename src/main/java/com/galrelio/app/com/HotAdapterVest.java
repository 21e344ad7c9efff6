/*
 * Binds New articles into item_hot_vest rows. Every row uses the even-layout block, and each bind
 * picks a random drawable that is passed to GlideUtil.loadForArticle with the image URL.
 */
package com.galrelio.app.com;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.entity.New;
import com.pelberen.util.GlideUtil;

import java.util.Random;

public class HotAdapterVest extends BaseQuickAdapter<New, BaseViewHolder> {

    public HotAdapterVest() {
        super(R.layout.item_hot_vest, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, New item) {
        // nextInt(5) yields 0 to 4; 0 keeps default_headline, and 1 to 4 choose default_1 to
        // default_4. A new pick is made each time a row is rebound.
        int r = new Random().nextInt(5);
        int resId = R.drawable.default_headline;
        switch (r) {
            case 1:
                resId = R.drawable.default_1;
                break;
            case 2:
                resId = R.drawable.default_2;
                break;
            case 3:
                resId = R.drawable.default_3;
                break;
            case 4:
                resId = R.drawable.default_4;
                break;
        }

        // The odd-layout block is always hidden, so only the even views below are filled.
        helper.setVisible(R.id.ll_type_odd, false);
        helper.setVisible(R.id.ll_type_even, true);

        ImageView imageView;
        imageView = helper.getView(R.id.iv_even);
        helper.setText(R.id.tv_title_even, item.getTitle());
        // A hit count of 12 is shown as "12阅读量".
        helper.setText(R.id.tv_view_count, item.getHits() + "阅读量");
        helper.setText(R.id.tv_date, item.getCreated());
        GlideUtil.loadForArticle(mContext, imageView, item.getImgurl(), resId);
    }
}
