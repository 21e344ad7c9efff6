package com.pelberen.app.learning.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelberen.app.R;
import com.pelberen.entity.Video;

/**
 * The thumbnail of a video card, with the headline placeholder while loading and on failure.
 */
final class VideoImages {
    private VideoImages() {
    }

    static void load(Context context, Video video, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_headline)
                .error(R.drawable.default_headline);
        Glide.with(context).load(video.getImgurl()).apply(options).into(imageView);
    }
}
