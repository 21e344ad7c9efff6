/*
 * Full-width drop-down that lists the given strings in a RecyclerView and reports the tapped row's
 * position to the OnChoose listener. The position indexes the caller's own list, so callers map it
 * back themselves, as TradeHistoryAllFragment does with its time labels and product names.
 */
package com.pelberen.app.trade.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;

import java.util.List;

/**
 * Drop-down list of one filter of the trade history (time range or product): tapping a choice
 * reports its index and closes the pop-up.
 */
public class TradeFilterPop extends PopupWindow {

    private OnChoose onChoose;

    public TradeFilterPop(Activity activity, List<String> choices) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_trade_filter, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-null background together with outside touchable lets a touch outside the pop-up
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        RecyclerView rv = getContentView().findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_product, choices) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_name, item);
            }
        };
        adapter.bindToRecyclerView(rv);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The pop-up closes before the choice is reported, and closes even when no listener is
            // set.
            dismiss();
            if (onChoose != null) {
                onChoose.onChoose(position);
            }
        });
    }

    /**
     * Has to be set before the user taps; a tap with none set only closes the pop-up.
     */
    public void setOnChoose(OnChoose onChoose) {
        this.onChoose = onChoose;
    }

    public interface OnChoose {
        void onChoose(int index);
    }
}
