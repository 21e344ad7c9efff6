/*
 * Divider decoration for quote lists. It reserves one pixel under each row and draws a pale line
 * there. The line runs from 15 dp past the list's left padding to the right padding edge.
 */
package com.pelberen.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelberen.app.R;

/**
 * A one-pixel divider under each quote row, inset from the left edge by the rows' padding.
 */
public class QuotationItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The one-pixel bottom offset keeps rows apart by exactly the height the divider draws
        // into.
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The color is read on each draw, so it follows the current resources.
        paint.setColor(parent.getResources().getColor(R.color.line_eeeeee));
        // At density 3 and a left padding of 0 the line starts at x = 45.
        int left = parent.getPaddingLeft() + (int) (15 * parent.getResources().getDisplayMetrics().density);
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Each line is drawn from the child's bottom edge, in the gap reserved by
            // getItemOffsets.
            int top = child.getBottom();
            c.drawRect(left, top, right, top + 1, paint);
        }
    }
}
