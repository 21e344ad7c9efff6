/*
 * A popup row of four equal-width items, one per minute period, each mapped to quote-screen tab
 * FIRST_TAB plus its position. A click on an item goes through performClick, which highlights that
 * item and reports its tab and label to the listener. reset() clears every highlight, and the
 * constructor ends in that state.
 */
package com.pelberen.chartcopy;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelberen.app.R;

/**
 * Drop-down of the minute K-line periods of the quote screen: 1分, 5分, 15分, 30分 (tabs 5 to 8).
 */
public class HqKlinesTimeDialog extends PopupWindow {

    public interface OnTimeSelectListener {
        void onTimeSelect(int tab, String name);
    }

    private static final String[] NAMES = {"1分", "5分", "15分", "30分"};
    private static final int FIRST_TAB = 5;
    private final TextView[] mItems = new TextView[NAMES.length];
    private OnTimeSelectListener mListener;

    public HqKlinesTimeDialog(Activity activity) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        int pad = activity.getResources().getDimensionPixelSize(R.dimen.base6dp) * 2;
        for (int i = 0; i < NAMES.length; i++) {
            // Item 2, for example, gets tab 7 and the label "15分".
            int tab = FIRST_TAB + i;
            TextView item = new TextView(activity);
            item.setText(NAMES[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, pad, 0, pad);
            item.setOnClickListener(v -> performClick(tab));
            // Zero width with weight 1 splits the row evenly among the items.
            content.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            mItems[i] = item;
        }
        setContentView(content);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.white)));
        // With a background drawable set, touches outside the popup dismiss it.
        setOutsideTouchable(true);
        setFocusable(true);
        reset();
    }

    public void setListener(OnTimeSelectListener listener) {
        mListener = listener;
    }

    /** Selects the period of tab (5 to 8) and tells the listener. */
    public void performClick(int tab) {
        select(tab);
        // The range check means a tab outside 5..8 only clears the highlight and never reaches the
        // listener.
        if (mListener != null && tab >= FIRST_TAB && tab < FIRST_TAB + NAMES.length) {
            mListener.onTimeSelect(tab, NAMES[tab - FIRST_TAB]);
        }
    }

    /** No period selected. */
    public void reset() {
        select(-1);
    }

    private void select(int tab) {
        for (int i = 0; i < mItems.length; i++) {
            // Tab -1, or any other tab out of range, matches no item, so every item gets the
            // normal colour; tab 6 highlights only item 1, "5分".
            boolean selected = i == tab - FIRST_TAB;
            mItems[i].setTextColor(mItems[i].getResources().getColor(selected ? R.color.colorPrimary : R.color.nomorColor));
        }
    }
}
