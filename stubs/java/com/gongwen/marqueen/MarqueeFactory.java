package com.gongwen.marqueen;

// Stand-in for the marquee library's item factory, written from the app's calls: turns each data
// item into its row view; MarqueeView shows the rows one after another.

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;
    final List<E> data = new ArrayList<>();
    final List<T> views = new ArrayList<>();

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    public abstract T generateMarqueeItemView(E data);

    public void setData(List<E> data) {
        this.data.clear();
        this.views.clear();
        for (E item : data) {
            this.data.add(item);
            views.add(generateMarqueeItemView(item));
        }
    }
}
