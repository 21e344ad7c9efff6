/*
 * Gives typed access to the top bar, loading view, tab layout and view pager of the
 * activity_add_self_choose_tab layout, with no variables or bound expressions. A root view reaches
 * the constructor through inflate or bind. Each path ends in bind's tag check, or in
 * DataBindingUtil's own lookup, before the five-slot view array is built. The dirty mask follows
 * the usual cycle: set by invalidateAll, reported by hasPendingBindings and cleared by
 * executeBindings. No view is ever updated by a rebind.
 */
package com.pelberen.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pelberen.app.R;
import com.pelberen.app.view.LoadingView;
import com.pelberen.app.view.TopBarView;

public class ActivityAddSelfChooseTabBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // All four children are found by id, in slots 1 to 4 in the order listed; slot 0 is kept
        // for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.loadingview, 2);
        sViewsWithIds.put(R.id.tab, 3);
        sViewsWithIds.put(R.id.vp, 4);
    }
    // views
    @NonNull
    public final LoadingView loadingview;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TabLayout tab;
    @NonNull
    public final TopBarView topbar;
    @NonNull
    public final ViewPager vp;
    // dirty mask
    private long mDirtyFlags = -1L;

    public ActivityAddSelfChooseTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of five covers the root plus the four id-mapped children. A cast fails if the
        // layout's view types differ from these fields.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.loadingview = (LoadingView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root carried a binding tag, so it is the only one reset.
        this.rootLayout.setTag(null);
        this.tab = (TabLayout) bindings[3];
        this.topbar = (TopBarView) bindings[1];
        this.vp = (ViewPager) bindings[4];
        setRootTag(root);
        // Sets the mask to 0x1, so the binding reports pending work until its first rebind.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Every id is accepted with true, but nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the mask atomically; with no expressions, this is all a rebind does.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityAddSelfChooseTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddSelfChooseTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil handles attaching to the given root when attachToRoot is true.
        return (ActivityAddSelfChooseTabBinding)DataBindingUtil.<ActivityAddSelfChooseTabBinding>inflate(inflater, com.galrelio.app.com.R.layout.activity_add_self_choose_tab, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddSelfChooseTabBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddSelfChooseTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a parent, and then binds
        // with the tag check.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.activity_add_self_choose_tab, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAddSelfChooseTabBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddSelfChooseTabBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or with no tag, fails here with a RuntimeException that
        // shows the tag it found.
        if (!"layout/activity_add_self_choose_tab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddSelfChooseTabBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
