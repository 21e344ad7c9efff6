package com.pelberen.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelberen.app.R;

/**
 * Image loading through Glide; a placeholder of 0 means none.
 */
public class GlideUtil {

    public static void load(Context context, ImageView imageView, String url, int placeholderRes) {
        Glide.with(context).load(url).apply(options(placeholderRes)).into(imageView);
    }

    /**
     * Article pictures fill their frame.
     */
    public static void loadForArticle(Context context, ImageView imageView, String url, int placeholderRes) {
        Glide.with(context).load(url).apply(options(placeholderRes).centerCrop()).into(imageView);
    }

    /**
     * The avatar placeholder shows while the picture loads and where there is none or it fails.
     */
    public static void loadAvatar(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(options(R.drawable.mine_avatar).circleCrop()).into(imageView);
    }

    private static RequestOptions options(int placeholderRes) {
        RequestOptions options = new RequestOptions();
        if (placeholderRes != 0) {
            options = options.placeholder(placeholderRes).error(placeholderRes);
        }
        return options;
    }
}
