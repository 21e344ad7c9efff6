/*
 * Adapter that lets the banner widget load its pictures through GlideUtil.
 */
package com.pelberen.util;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * Banner pictures (paths are URLs) through Glide.
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Any path object becomes text via String.valueOf and is loaded center-cropped with no
        // placeholder (0).
        GlideUtil.loadForArticle(context, imageView, String.valueOf(path), 0);
    }
}
