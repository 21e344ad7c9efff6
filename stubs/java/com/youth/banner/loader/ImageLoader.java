package com.youth.banner.loader;

// Stand-in for the banner library's image loader, written from the app's calls: the app's
// subclass puts the picture of one path into the page's ImageView.

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
