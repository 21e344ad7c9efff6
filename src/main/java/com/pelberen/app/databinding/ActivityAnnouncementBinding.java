/*
 * Gives typed access to the top bar, loading view, pull-to-refresh frame and recycler view of the
 * activity_announcement layout, with no variables or bound expressions. The inflate overloads and
 * bind lead to the constructor, which maps the root and four id-bearing children into a five-slot
 * array and stores itself on the root. The dirty mask is set once by invalidateAll and cleared by
 * executeBindings. Since no expressions exist, that clearing is the only effect of a rebind.
 */
package com.pelberen.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pelberen.app.R;
import com.pelberen.app.view.LoadingView;
import com.pelberen.app.view.TopBarView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ActivityAnnouncementBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each child is found by its id: top bar in slot 1, loading view in slot 2, refresh frame
        // in slot 3 and recycler view in slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.loadingview, 2);
        sViewsWithIds.put(R.id.ptr, 3);
        sViewsWithIds.put(com.galrelio.app.com.R.id.rv, 4);
    }
    // views
    @NonNull
    public final LoadingView loadingview;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final PtrClassicFrameLayout ptr;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TopBarView topbar;
    // dirty mask
    private long mDirtyFlags = -1L;

    public ActivityAnnouncementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root; the casts assume the layout's views match these field types.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.loadingview = (LoadingView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's binding tag is cleared; the id-found children need no such reset.
        this.rootLayout.setTag(null);
        this.ptr = (PtrClassicFrameLayout) bindings[3];
        this.rv = (RecyclerView) bindings[4];
        this.topbar = (TopBarView) bindings[1];
        // Lets DataBindingUtil look up this binding from the root view later.
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 is the only flag, so this marks the whole binding dirty.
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
        // Returns true for any id without storing a value, as there is nothing to bind.
        boolean variableSet = true;
            return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the mask under the lock; no view changes follow.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityAnnouncementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAnnouncementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAnnouncementBinding)DataBindingUtil.<ActivityAnnouncementBinding>inflate(inflater, com.galrelio.app.com.R.layout.activity_announcement, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAnnouncementBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAnnouncementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and then runs bind's tag check on the result.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.activity_announcement, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAnnouncementBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAnnouncementBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root inflated from this layout carries this tag; anything else throws a
        // RuntimeException that quotes the tag found.
        if (!"layout/activity_announcement_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAnnouncementBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
