/*
 * Adds a 10dp gap to the right of every chip. Adapter position 0 also gets the same gap on its
 * left, so the row starts and ends with equal space.
 */
package com.pelberen.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gap between the horizontal strategy category chips.
 */
public class StrategyCategotyItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int gap = (int) ScreenUtil.dp2px(view.getContext(), 10);
        outRect.set(parent.getChildAdapterPosition(view) == 0 ? gap : 0, 0, gap, 0);
    }
}
