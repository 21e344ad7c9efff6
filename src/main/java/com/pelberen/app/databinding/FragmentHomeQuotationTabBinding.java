/*
 * Holds references to a layout whose root LinearLayout contains one RecyclerView, exposed as rv.
 * It binds no variables and observes no fields, so its dirty flag only records the first pass that
 * the constructor queues. Callers get it through inflate or bind, and any content for rv has to be
 * set on it directly.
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

import com.galrelio.app.com.R;

public class FragmentHomeQuotationTabBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rv;

    static {
        sViewsWithIds = new SparseIntArray();
        // rv takes slot 1; slot 0 is the root, found through its binding tag.
        sViewsWithIds.put(R.id.rv, 1);
    }

    public FragmentHomeQuotationTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0: no observed local fields.
        super(bindingComponent, root, 0);
        // All bits set until invalidateAll narrows them to 1.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rv = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 1 is the only dirty state this binding uses.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns true for every id but stores nothing, as this binding has no variable fields.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags; with nothing to apply, hasPendingBindings turns false after one pass.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentHomeQuotationTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeQuotationTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentHomeQuotationTabBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home_quotation_tab, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeQuotationTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeQuotationTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_home_quotation_tab, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHomeQuotationTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeQuotationTabBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag, for example when given a view from
        // another layout or an untagged view.
        if ("layout/fragment_home_quotation_tab_0".equals(view.getTag())) {
            return new FragmentHomeQuotationTabBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
