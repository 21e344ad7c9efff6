/*
 * Renders category tabs and marks the tab at the selected position with a visible image. It
 * reports the tapped category's id to a listener. Each tab is sized to a quarter of the screen
 * width.
 */
package com.galrelio.app.com;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.util.ScreenUtil;
import com.galrelio.app.com.bean.Category;

public class CategoryAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {
    /**
     * Selected layout position; starting at 0 marks the first tab before any tap.
     */
    private int current = 0;
    private OnChoseListener onChoseListener;

    interface OnChoseListener {
        void onChose(String id);
    }

    public void setOnChoseListener(OnChoseListener onChoseListener) {
        this.onChoseListener = onChoseListener;
    }

    public CategoryAdapter() {
        super(R.layout.item_category, null);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final Category item) {
        ImageView iv = holder.getView(R.id.iv);
        holder.setText(R.id.title, item.getName());
        // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not shift
        // when the selection moves.
        if (current == holder.getLayoutPosition()) {
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(v -> {
            current = holder.getLayoutPosition();
            // Rebinding every row is what clears the old marker, because convert decides
            // visibility from current.
            notifyDataSetChanged();
            if (onChoseListener != null) {
                onChoseListener.onChose(item.getId());
            }
        });
        // Width is the screen width / 4; for example, 1080 px gives 270 px per tab. The cast needs
        // RecyclerView item params.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        ((RecyclerView.LayoutParams) layoutParams).width = ScreenUtil.getScreenWidth(mContext) / 4;
        holder.itemView.requestLayout();
    }
}
