/*
 * Builds a two-tab switch from view_2_tab_vest. The selected tab is shown through setSelected on
 * its TextView. A click first moves the selection and then passes the tab's index, 0 for left or 1
 * for right, to the optional listener. setTitles fills both labels and resets the selection to the
 * left tab.
 */
package com.galrelio.app.com;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Tab2ViewVest extends LinearLayout implements View.OnClickListener {

    /**
     * Left is added before right, so a tab's list index is the same as the position reported to
     * the listener.
     */
    private List<TextView> textViews = new ArrayList<>();

    TextView tvLeft;
    TextView tvRight;

    public Tab2ViewVest(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_2_tab_vest, this, true);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvRight = (TextView) findViewById(R.id.tv_right);

        textViews.add(tvLeft);
        textViews.add(tvRight);

        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * May stay null; onClick checks it before calling.
     */
    private OnItemClickListener onItemClickListener;

    @Override
    public void onClick(View v) {
        // The selection is updated before the callback, so the listener already sees the new
        // state.
        switch (v.getId()) {
            case R.id.tv_left:
                changeStatus(0);
                if (onItemClickListener != null) onItemClickListener.onItemClick(0);
                break;
            case R.id.tv_right:
                changeStatus(1);
                if (onItemClickListener != null) onItemClickListener.onItemClick(1);
                break;
        }
    }

    public void setTitles(String... titles) {
        // Any count other than two is ignored; for example setTitles("A") changes nothing, and the
        // current selection stays as it is.
        if (titles.length != 2) return;
        for (int i = 0; i < titles.length; i++) {
            textViews.get(i).setText(titles[i]);
        }
        changeStatus(0);
    }

    /**
     * Every tab is deselected first; an index outside 0 to 1 then throws from ArrayList.get,
     * leaving both tabs deselected.
     */
    public void changeStatus(int index) {
        for (TextView textView : textViews) {
            textView.setSelected(false);
        }
        textViews.get(index).setSelected(true);
    }

    /**
     * クリックされたタブの位置をListener側に通知するInterface
     */
    public interface OnItemClickListener {
        /**
         * Position 0 is the left tab and 1 is the right tab.
         */
        void onItemClick(int position);
    }
}
