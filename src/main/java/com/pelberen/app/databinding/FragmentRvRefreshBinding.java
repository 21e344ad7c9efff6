/*
 * Wraps an inflated fragment_rv_refresh layout, exposing the PtrClassicFrameLayout ptr, the
 * RecyclerView rv and the LoadingView loadingview, with the FrameLayout root kept private. The
 * constructor fills these from slots 0 to 3 and calls invalidateAll, which sets bit 0x2.
 * setContext stores a BaseFragment and raises bit 0x1. executeBindings only takes and clears these
 * bits under the instance lock, and no view reads the stored fragment. bind checks the root tag
 * before constructing.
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

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;

/**
 * Binds fragment_rv_refresh: a pull-to-refresh list under its loading view. The context variable
 * (set by HotFragment) drives no expression.
 */
public class FragmentRvRefreshBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The array is created in the field initializer and filled in the static block below, which
     * runs after it in textual order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final com.pelberen.app.view.LoadingView loadingview;
    @NonNull
    public final in.srain.cube.views.ptr.PtrClassicFrameLayout ptr;
    @NonNull
    public final android.support.v7.widget.RecyclerView rv;
    /**
     * Starts as -1, with all bits set, until the constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    static {
        // ptr, rv and loadingview are found by id and stored at slots 1, 2 and 3.
        sViewsWithIds.put(R.id.ptr, 1);
        sViewsWithIds.put(R.id.rv, 2);
        sViewsWithIds.put(R.id.loadingview, 3);
    }

    public FragmentRvRefreshBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A size of 4 covers the root at slot 0 and the three children; each cast assumes the
        // layout puts that widget type at that slot.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ptr = (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[1];
        this.rv = (android.support.v7.widget.RecyclerView) bindings[2];
        this.loadingview = (com.pelberen.app.view.LoadingView) bindings[3];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass with only the invalidate-all bit, 2, set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 is bit 1, the invalidate-all bit, and it is kept separate from bit 0, which
            // setContext raises.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            // The result is computed inside the lock, so a concurrent pass that zeroes the flags
            // is either fully seen or not seen at all.
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is handled, and its value must be a BaseFragment or null, or the cast throws
        // ClassCastException; any other id returns false.
        if (1 == variableId) {
            setContext((BaseFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContext(@Nullable BaseFragment Context) {
        this.mContext = Context;
        synchronized (this) {
            // Example: starting from 0, this gives 1, and after invalidateAll it gives 2 | 1 = 3;
            // either way the next pass clears the value to 0 without updating any view.
            this.mDirtyFlags |= 1;
        }
        // Notifies observers under id 1, the same id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public BaseFragment getContext() {
        return this.mContext;
    }

    /**
     * Set only by setContext, read only by getContext, and never consulted during a binding pass.
     */
    @Nullable
    private BaseFragment mContext;

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Both bits are dropped here; nothing checks them, because no view depends on
            // mContext.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentRvRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRvRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id comes from com.galrelio.app.com.R; the result of DataBindingUtil.inflate
        // is cast to this class.
        return (FragmentRvRefreshBinding) DataBindingUtil.inflate(inflater, com.galrelio.app.com.R.layout.fragment_rv_refresh, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentRvRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRvRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with a null parent and not attached, so the caller is responsible for placing
        // the root view.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.fragment_rv_refresh, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentRvRefreshBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRvRefreshBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Constructs the binding only when the root's tag equals this layout's binding tag;
        // otherwise it falls through to the exception, which also covers a null tag.
        if ("layout/fragment_rv_refresh_0".equals(view.getTag())) {
            return new FragmentRvRefreshBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
