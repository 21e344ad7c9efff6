/*
 * A three-segment tab bar that keeps its labels in a list ordered left, center, right and keeps
 * exactly one of them selected. A tap updates the selection first and then reports the index (0, 1
 * or 2) to the optional listener. setTitles relabels all three tabs and resets the selection to
 * the left tab without notifying the listener. Getters expose each label so callers can style it
 * directly.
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

public class Tab3View extends LinearLayout implements View.OnClickListener {

    private OnItemClickListener onItemClickListener;

    /**
     * A tab's position in this list is the index used by changeStatus and sent to the listener.
     */
    private List<TextView> textViews = new ArrayList<>();

    TextView tvLeft, tvRight;
    TextView tvCenter;

    public Tab3View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_3_tab, this, true);

        tvLeft = findViewById(R.id.tv_left);
        tvCenter = findViewById(R.id.tv_center);
        tvRight = findViewById(R.id.tv_right);

        tvLeft.setOnClickListener(this);
        tvCenter.setOnClickListener(this);
        tvRight.setOnClickListener(this);

        // The list order left, center, right is what maps the tabs to indices 0, 1 and 2, not the
        // order in which the listeners were set above.
        textViews.add(tvLeft);
        textViews.add(tvCenter);
        textViews.add(tvRight);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_left){
            changeStatus(0);
            // The listener may be null; the selection changes whether or not one is set.
            if(null != onItemClickListener)onItemClickListener.onItemClick(0);

        }else if(v.getId() == R.id.tv_center){
            changeStatus(1);
            if(null != onItemClickListener)onItemClickListener.onItemClick(1);

        }else if(v.getId() == R.id.tv_right){
            changeStatus(2);
            if(null != onItemClickListener)onItemClickListener.onItemClick(2);

        }
    }

    public void setTitles(String...texts){
        // Exactly three titles are required; any other count is ignored silently.
        if(texts.length != 3)return;
        for(int i = 0;i<texts.length;i++){
            textViews.get(i).setText(texts[i]);
        }
        changeStatus(0);
    }

    /**
     * Deselects all three tabs and then selects one. An index outside 0..2 throws after the tabs
     * have already been cleared.
     */
    public void changeStatus(int index){
        for(TextView textView: textViews){
            textView.setSelected(false);
        }
        textViews.get(index).setSelected(true);

    }
    /**
     * Returns the view itself, so text set through it skips setTitles and leaves the current
     * selection as it was.
     */
    public TextView getTvLeft(){
        return tvLeft;
    }
    public TextView getTvCenter(){
        return tvCenter;
    }
    public TextView getTvRight(){
        return tvRight;
    }

    public interface OnItemClickListener{
        void onItemClick(int index);
    }
}
