/*
 * Holds the views of the fragment_news layout: a root LinearLayout, a Tab3View and a FrameLayout
 * container. It declares no variables and sets no listeners, so a rebind pass only clears the
 * dirty flag. Instances come from the static inflate and bind methods, and bind checks the root
 * view's tag first.
 */
package com.pelberen.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelberen.app.R;

public class FragmentNewsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The tab view and the container are found by id in slots 1 and 2. The root in slot 0 is
        // found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tb, 1);
        sViewsWithIds.put(com.galrelio.app.com.R.id.fl_container, 2);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout flContainer;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.pelberen.app.view.Tab3View tb;
    /**
     * Uses a single bit, 0x1, set by invalidateAll. The initial -1 is overwritten in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public FragmentNewsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots, 0 to 2, matching the three views kept below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.flContainer = (android.widget.FrameLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tb = (com.pelberen.app.view.Tab3View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding pending so hasPendingBindings reports true until the next
                // pass.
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
        // Returns true for every id without storing or casting anything, so any variable passed in
        // is ignored.
        boolean variableSet = true;
            return variableSet;
    }
    
    @Override
    protected void executeBindings() {
        // Only clears the flags, because there are no bound expressions to apply.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentNewsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNewsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentNewsBinding)android.databinding.DataBindingUtil.<FragmentNewsBinding>inflate(inflater, com.galrelio.app.com.R.layout.fragment_news, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentNewsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNewsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root tag in bind.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.fragment_news, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentNewsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNewsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must be tagged "layout/fragment_news_0". Otherwise a RuntimeException shows the
        // tag found.
        if (!"layout/fragment_news_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNewsBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
