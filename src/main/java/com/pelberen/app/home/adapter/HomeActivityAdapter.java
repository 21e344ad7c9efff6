/*
 * Binds each Banner to a card showing its name and picture, and a tap opens its click address in
 * H5Activity under the same name.
 */
package com.pelberen.app.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.app.base.H5Activity;
import com.pelberen.entity.Banner;
import com.pelberen.util.GlideUtil;

/**
 * Activity cards (home row and ActivitiesActivity): picture and name; a tap opens the activity's
 * page.
 */
public class HomeActivityAdapter extends BaseQuickAdapter<Banner, BaseViewHolder> {

    public HomeActivityAdapter() {
        // Starts with no items; the owning screen fills it later, as ActivitiesActivity does with
        // replaceData.
        super(R.layout.item_home_activity, null);
        setOnItemClickListener((adapter, view, position) -> {
            Banner activity = getItem(position);
            H5Activity.startActivity(view.getContext(), activity.getName(), activity.getClickurl());
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, Banner item) {
        helper.setText(R.id.tv_name, item.getName());
        ImageView picture = helper.getView(R.id.iv_picture);
        // home_image is the fallback drawable passed to the loader.
        GlideUtil.loadForArticle(picture.getContext(), picture, item.getImgurl(), R.drawable.home_image);
    }
}
