/*
 * Holds the views of the trade screen layout: a tab view and a frame container, both found by id,
 * with no variables, listeners or expressions. The constructor maps three slots from the root,
 * clears the root tag and invalidates. executeBindings only consumes the dirty flag, so a rebind
 * never changes what is on screen. The static inflate and bind methods create instances, and bind
 * throws if the view's tag names another layout.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.pelberen.app.R;
import com.pelberen.app.view.Tab3View;

public class FragmentTradeBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so the only views mapped are the root and the two listed by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The tab view goes to slot 1 and the container to slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.tb, 1);
        sViewsWithIds.put(com.galrelio.app.com.R.id.fl_container, 2);
    }
    // views
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Tab3View tb;

    // runtime flag
    private long mDirtyFlags = -1L;

    public FragmentTradeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange has no cases.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.flContainer = (FrameLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root is a bound view, so only its tag is cleared.
        this.mboundView0.setTag(null);
        this.tb = (Tab3View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag is the full-invalidation bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // Clearing the flag makes hasPendingBindings return false after a pass; no view is
        // touched.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentTradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentTradeBinding>inflate(inflater, com.galrelio.app.com.R.layout.fragment_trade, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.fragment_trade, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentTradeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTradeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException, with the tag in the message, when the view was not inflated
        // from this layout.
        if (!"layout/fragment_trade_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTradeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
