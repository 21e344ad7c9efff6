/*
 * Binds the news-detail layout to typed fields for its top bar, loading view and DWebView, with no
 * layout variables and no values to push into views. A caller gets an instance from one of the
 * inflate overloads or from bind on an existing view. The constructor then maps the view tree
 * once, stores the views and marks the binding dirty. The dirty-flag methods follow the
 * ViewDataBinding contract, but executeBindings only clears the flags, so a rebind changes no
 * view.
 */
package com.pelberen.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelberen.app.R;
import com.pelberen.app.view.LoadingView;
import com.pelberen.app.view.TopBarView;

import wendu.dsbridge.DWebView;

public class ActivityNewsDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Gives each view that has only an id its slot in the array that mapBindings fills: topbar
        // 1, loadingview 2, wv 3. Slot 0 is the root, which is found by its layout tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.loadingview, 2);
        sViewsWithIds.put(R.id.wv, 3);
    }
    // views
    @NonNull
    public final LoadingView loadingview;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TopBarView topbar;
    @NonNull
    public final DWebView wv;

    public ActivityNewsDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree once and fills a four-slot array, so each field below is a single cast
        // and needs no later lookup by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.loadingview = (LoadingView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag was only needed to locate the root during mapBindings, so it is cleared
        // once the root is stored.
        this.mboundView0.setTag(null);
        this.topbar = (TopBarView) bindings[1];
        this.wv = (DWebView) bindings[3];
        setRootTag(root);
        // Marks the whole binding dirty and schedules a rebind, so hasPendingBindings reports true
        // until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This layout uses a single flag bit; any non-zero value counts as a pending
                // binding.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted and nothing is stored; callers
        // always get true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the same lock that invalidateAll takes, so an
            // invalidation that races with this rebind is not lost. With no bound expressions,
            // nothing else follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation with a parent goes through DataBindingUtil, which builds the binding for this
        // layout and is cast back to this type.
        return (ActivityNewsDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.galrelio.app.com.R.layout.activity_news_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then passes through bind, so the tag check
        // still applies.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.activity_news_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNewsDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewsDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag. Any other view fails here, and the message shows
        // the tag it actually has.
        if (!"layout/activity_news_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewsDetailBinding(bindingComponent, view);
    }
}
