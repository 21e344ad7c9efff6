/*
 * Binds the plain trade-history layout, which declares no variables. The constructor collects the
 * root LinearLayout, the LoadingView, the PtrClassicFrameLayout and the RecyclerView into fields,
 * and nothing is ever written back to them. The dirty-flag cycle still runs: invalidateAll sets
 * the one bit and executeBindings only clears it, so hasPendingBindings turns false after the
 * first pass. Instances come from the static inflate and bind methods.
 */
package com.pelberen.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelberen.app.R;
import com.pelberen.app.view.LoadingView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FragmentTradeHistoryBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // All three non-root views are found by id, so the root is the only view whose tag the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadingview, 1);
        sViewsWithIds.put(R.id.ptr, 2);
        sViewsWithIds.put(com.galrelio.app.com.R.id.rv, 3);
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

    // runtime
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentTradeHistoryBinding(@NonNull DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 4 slots: slot 0 is the root and slots 1 to 3 come from the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.loadingview = (LoadingView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag that located the root.
        this.mboundView0.setTag(null);
        this.ptr = (PtrClassicFrameLayout) bindings[2];
        this.rv = (RecyclerView) bindings[3];
        // Stores this binding on the root view so it can be fetched from the view later.
        setRootTag(root);
        // Schedules one pass, which with nothing bound only resets the flags to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses, so invalidating sets exactly that bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only until the first executeBindings pass clears the bit.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id without storing anything, so callers cannot use the result to
     * detect an unknown variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock and binds nothing; afterwards hasPendingBindings returns
        // false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag values
    // e.g. if a source is Boolean and its bit is 0x10, the 0x10 bit is used in overall dirty flags
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
    //end
    @NonNull
    public static FragmentTradeHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTradeHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable DataBindingComponent bindingComponent) {
        // Inflates under the given parent through DataBindingUtil, which returns this binding for
        // the new root.
        return DataBindingUtil.<FragmentTradeHistoryBinding>inflate(inflater, com.galrelio.app.com.R.layout.fragment_trade_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTradeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTradeHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind and its tag check.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.fragment_trade_history, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTradeHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTradeHistoryBinding bind(@NonNull View view,
                                                   @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException if the root does not carry this layout's tag, for example a
        // root inflated from another layout.
        if (!"layout/fragment_trade_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTradeHistoryBinding(bindingComponent, view);
    }

    /**
     * No observable fields exist, so field changes are never handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
