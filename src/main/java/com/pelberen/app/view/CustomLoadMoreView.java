/*
 * Provides BaseQuickAdapter's load-more footer from view_custom_load_more; each id returned below
 * names the view in that layout the library shows for one state.
 */
package com.pelberen.app.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.pelberen.app.R;

/**
 * Footer of the paged article lists: loading, failed, no more.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_end;
    }
}
