/*
 * Holds typed references to the three views of the activity_video_play layout: a FrameLayout root,
 * a RecyclerView and a TopBarView. The layout has no variables or binding expressions, so the
 * dirty-flag cycle only records whether a pass is pending, and executeBindings writes nothing to
 * any view. Callers obtain an instance through inflate or bind and then use rv and topbar
 * directly.
 */
package com.pelberen.app.databinding;

import android.view.View;

import com.galrelio.app.com.R;

public class ActivityVideoPlayBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 are filled by view id. Slot 0 is the root, found through its binding tag.
        sViewsWithIds.put(R.id.rv, 1);
        sViewsWithIds.put(com.pelberen.app.R.id.topbar, 2);
    }
    // views
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView rv;
    @android.support.annotation.NonNull
    public final com.pelberen.app.view.TopBarView topbar;
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityVideoPlayBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots, indices 0 to 2. Only the root carries a binding tag here, and that tag is
        // cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rv = (android.support.v7.widget.RecyclerView) bindings[1];
        this.topbar = (com.pelberen.app.view.TopBarView) bindings[2];
        setRootTag(root);
        // Sets the single flag 0x1, so hasPendingBindings reports true until the first pass has
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for a full refresh.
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so nothing is stored, and the method reports true for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass. Afterwards hasPendingBindings returns false
            // until invalidateAll sets 0x1 again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static ActivityVideoPlayBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVideoPlayBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_video_play under root, attaching only when
        // attachToRoot is true.
        return (ActivityVideoPlayBinding)android.databinding.DataBindingUtil.<ActivityVideoPlayBinding>inflate(inflater, R.layout.activity_video_play, root, attachToRoot, bindingComponent);
    }
    public static ActivityVideoPlayBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVideoPlayBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.activity_video_play, null, false), bindingComponent);
    }
    public static ActivityVideoPlayBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVideoPlayBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not exactly this string, including a null tag, is rejected with a
        // RuntimeException.
        if (!"layout/activity_video_play_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVideoPlayBinding(bindingComponent, view);
    }
}
