/*
 * A two-segment tab bar that keeps its two labels in a list, ordered left to right, and keeps
 * exactly one of them selected. A tap updates the selection first and then reports the index (0 or
 * 1) to the optional listener. setTitles relabels both tabs and resets the selection to the first
 * tab without notifying the listener.
 */
package com.pelberen.app.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelberen.app.R;

import java.util.ArrayList;
import java.util.List;

public class Tab2View extends LinearLayout implements View.OnClickListener {

    private OnItemClickListener onItemClickListener;

    /**
     * A tab's position in this list is the index used by changeStatus and sent to the listener, so
     * the add order in the constructor matters.
     */
    private List<TextView> textViews = new ArrayList<>();

    TextView tvLeft, tvRight;

    public Tab2View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_2_tab, this, true);
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);
        textViews.add(tvLeft);
        textViews.add(tvRight);

        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_left){
            changeStatus(0);
            // The listener stays null until one is registered; the selection still changes without
            // it.
            if(null != onItemClickListener)onItemClickListener.onItemClick(0);

        }else if(v.getId() == R.id.tv_right){
            changeStatus(1);
            if(null != onItemClickListener)onItemClickListener.onItemClick(1);

        }
    }
    
    public void setTitles(String...texts){
        // Any number of titles other than exactly two is ignored, leaving labels and selection
        // unchanged.
        if(texts.length != 2)return;
        for(int i = 0;i<texts.length;i++){
            textViews.get(i).setText(texts[i]);
        }
        changeStatus(0);
    }

    /**
     * Clears every tab and then selects one, so only one tab is ever selected. An index outside
     * 0..1 throws IndexOutOfBoundsException after all tabs have already been cleared.
     */
    public void changeStatus(int index){
        for(TextView textView: textViews){
            textView.setSelected(false);
        }
        textViews.get(index).setSelected(true);

    }

    public interface OnItemClickListener{
        void onItemClick(int index);
    }
}
