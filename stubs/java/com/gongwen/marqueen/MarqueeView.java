package com.gongwen.marqueen;

// Stand-in for the headline marquee (com.gongwen.marqueen), written from the app's calls: a
// ViewFlipper over the rows of its factory, cycling every three seconds while flipping, sliding
// each row up; a tapped row reports its view, data item and position.

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

public class MarqueeView extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(View view, Object item, int position);
    }

    private OnItemClickListener listener;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float from, float to) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        a.setDuration(500);
        return a;
    }

    /** Without rows (no headlines yet) there is nothing to flip to. */
    @Override
    public void showNext() {
        if (getChildCount() > 0) {
            super.showNext();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Replaces the rows with the factory's, from the first. */
    public void setMarqueeFactory(MarqueeFactory<?, ?> factory) {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < factory.views.size(); i++) {
            final int position = i;
            View row = factory.views.get(i);
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(v, factory.data.get(position), position);
                }
            });
            addView(row);
        }
    }
}
