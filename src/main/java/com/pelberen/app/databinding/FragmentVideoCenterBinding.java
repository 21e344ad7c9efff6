/*
 * Exposes the video center's banner, tab strip and pager as fields for other code to fill; nothing
 * here sets data on them or attaches listeners. The constructor finds the three views by id,
 * clears the root's binding tag and queues one binding pass. executeBindings only resets the
 * single dirty bit. The static inflate and bind methods create or check the layout and then call
 * the constructor.
 */
package com.pelberen.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelberen.app.R;

/**
 * Holds the root, banner, tabs and pager of fragment_video_center. No variables and no binding
 * expressions: a binding pass only clears its flag.
 */
public class FragmentVideoCenterBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // None of the three child views has a binding tag, so all three are found by id into slots
        // 1 to 3; the root keeps slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.tab, 2);
        sViewsWithIds.put(R.id.vp, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.youth.banner.Banner banner;
    @NonNull
    public final android.support.design.widget.TabLayout tab;
    @NonNull
    public final android.support.v4.view.ViewPager vp;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentVideoCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root had a binding tag to clear.
        this.mboundView0.setTag(null);
        this.banner = (com.youth.banner.Banner) bindings[1];
        this.tab = (android.support.design.widget.TabLayout) bindings[2];
        this.vp = (android.support.v4.view.ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the sole flag. Setting it makes hasPendingBindings return true until the
                // next executeBindings.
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
        boolean variableSet = true;
            // Returns true for any id, and no value is stored.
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
            // Clearing the flags is the whole pass; the copied value is never read because no
            // expression depends on it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentVideoCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVideoCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentVideoCenterBinding>inflate(inflater, com.galrelio.app.com.R.layout.fragment_video_center, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentVideoCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVideoCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container layout params apply, then bind checks the
        // root.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.fragment_video_center, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentVideoCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVideoCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views from other layouts fail the tag check and raise a RuntimeException.
        if (!"layout/fragment_video_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentVideoCenterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
