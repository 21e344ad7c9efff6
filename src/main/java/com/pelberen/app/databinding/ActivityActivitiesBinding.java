/*
 * Gives typed access to the top bar and recycler view of the activity_activities layout; it has no
 * variables and no bound expressions. The root view comes either from inflation or from a caller
 * of bind, and its tag check must pass before the constructor maps the views into three slots. The
 * dirty mask is still set and cleared through the usual rebind cycle. executeBindings has nothing
 * to apply, so a rebind only resets the pending state.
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
import com.pelberen.app.view.TopBarView;

public class ActivityActivitiesBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Both children are found by id: the top bar in slot 1 and the recycler view in slot 2.
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(com.galrelio.app.com.R.id.rv, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TopBarView topbar;
    // dirty mask
    private long mDirtyFlags = -1L;

    /**
     * Only the root's tag is cleared. The children are located by id rather than by tag, so theirs
     * are left alone.
     */
    public ActivityActivitiesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rv = (RecyclerView) bindings[2];
        this.topbar = (TopBarView) bindings[1];
        setRootTag(root);
        // Sets flag 0x1, so hasPendingBindings reports true until the first rebind runs.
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
        // Returns true for every id and stores nothing, since this binding holds no variables.
        boolean variableSet = true;
            return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the mask under the lock; no view is touched.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityActivitiesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityActivitiesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityActivitiesBinding)DataBindingUtil.<ActivityActivitiesBinding>inflate(inflater, com.galrelio.app.com.R.layout.activity_activities, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityActivitiesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityActivitiesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, which applies the tag check below.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.activity_activities, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityActivitiesBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityActivitiesBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that includes the actual tag when the view is not the root of
        // activity_activities.
        if (!"layout/activity_activities_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityActivitiesBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
