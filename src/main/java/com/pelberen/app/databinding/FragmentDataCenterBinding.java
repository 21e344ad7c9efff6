/*
 * Resolves the web view and the loading view of fragment_data_center, inside a FrameLayout root,
 * for code that drives them directly. The layout binds no variables. The dirty flag only tracks
 * whether a pass is due, and executeBindings just clears it. Callers obtain an instance through
 * inflate or bind, which checks the root's layout tag.
 */
package com.pelberen.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelberen.app.R;

/**
 * Binding for fragment_data_center with no variables: the web view and its loading view.
 */
public class FragmentDataCenterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The web view goes in slot 1 and the loading view in slot 2. Slot 0 is the root, which is
        // found through its tag.
        sViewsWithIds.put(R.id.wv, 1);
        sViewsWithIds.put(R.id.loadingview, 2);
    }
    // views
    @NonNull
    public final wendu.dsbridge.DWebView wv;
    @NonNull
    public final com.pelberen.app.view.LoadingView loadingview;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentDataCenterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots, 0 to 2, are filled once. Each must hold the widget type it is cast to.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.wv = (wendu.dsbridge.DWebView) bindings[1];
        this.loadingview = (com.pelberen.app.view.LoadingView) bindings[2];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's lookup tag so the tag is free for other code. setRootTag then records
        // this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag, and it means a pass is due. There is no variable bit.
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
        // Accepts any id and returns true without storing anything, because no variables exist in
        // this layout.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flag is the whole pass. It makes hasPendingBindings false until
            // invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentDataCenterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDataCenterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentDataCenterBinding)android.databinding.DataBindingUtil.<FragmentDataCenterBinding>inflate(inflater, com.galrelio.app.com.R.layout.fragment_data_center, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDataCenterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDataCenterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, and then bind validates its root tag.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.fragment_data_center, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDataCenterBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDataCenterBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as this layout's first variant, including an untagged one,
        // with a RuntimeException showing the tag.
        if (!"layout/fragment_data_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDataCenterBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the default branch exists, so every field change returns false and never marks the
        // binding dirty.
        switch (localFieldId) {
            default:
                return false;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
