/*
 * Binds the transaction history layout by exposing its top bar, loading view, pull-to-refresh
 * frame and RecyclerView as typed fields, without binding any variables or listeners. The static
 * inflate and bind methods build it through the constructor, which maps five slots and calls
 * invalidateAll. mDirtyFlags is still set and cleared, but executeBindings only resets it, because
 * no view depends on bound data.
 */
package com.pelberen.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelberen.app.R;
import com.pelberen.app.view.LoadingView;
import com.pelberen.app.view.TopBarView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ActivityTransHistoryBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.loadingview, 2);
        sViewsWithIds.put(R.id.ptr, 3);
        sViewsWithIds.put(com.galrelio.app.com.R.id.rv, 4);
    }
    // views
    @NonNull
    public final LoadingView loadingview;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final PtrClassicFrameLayout ptr;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TopBarView topbar;

    // runtime
    @Override
    public boolean hasPendingBindings() {
        // Reports pending work until executeBindings clears the flags, even though that pass
        // changes no view.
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
            return variableSet;
        }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The single bit 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();

    }

    public ActivityTransHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0, then the id-mapped topbar, loadingview, ptr and rv at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.loadingview = (LoadingView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's binding tag is cleared; the id-mapped children keep theirs.
        this.mboundView0.setTag(null);
        this.ptr = (PtrClassicFrameLayout) bindings[3];
        this.rv = (RecyclerView) bindings[4];
        this.topbar = (TopBarView) bindings[1];
        setRootTag(root);
        // Schedules one rebind, whose only effect is to clear the flags.
        invalidateAll();
    }
    /**
     * invalidateAll in the constructor overwrites this with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared under the lock so hasPendingBindings reports false after this
            // pass; no view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityTransHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTransHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which builds the binding for the inflated root.
        return (ActivityTransHistoryBinding) DataBindingUtil.inflate(inflater, com.galrelio.app.com.R.layout.activity_trans_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTransHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTransHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attaches nothing, then checks the root tag in bind.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.activity_trans_history, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTransHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTransHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag throws before the constructor casts any
        // slot.
        if (!"layout/activity_trans_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTransHistoryBinding(bindingComponent, view);
    }
}
