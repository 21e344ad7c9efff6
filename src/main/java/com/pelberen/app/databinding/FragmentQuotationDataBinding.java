/*
 * Wraps an inflated fragment_quotation_data layout, exposing its RecyclerView rv and keeping the
 * LinearLayout root private. The constructor maps the root to slot 0 and the list to slot 1, then
 * calls invalidateAll. That sets flag 0x1 and requests a pass, and the pass only clears the flags.
 * The static inflate methods either go through DataBindingUtil or inflate the layout and hand it
 * to bind, which verifies the root tag.
 */
package com.pelberen.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.pelberen.app.R;

/**
 * Holds the list of the fragment_quotation_data layout. It has no variables.
 */
public class FragmentQuotationDataBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The list has an id but no binding tag, so it is mapped by id into slot 1.
        sViewsWithIds.put(R.id.rv, 1);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView rv;
    // dirty mask
    private long mDirtyFlags = -1L;

    public FragmentQuotationDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A size of 2 matches the two mapped views; the casts below assume a LinearLayout at slot
        // 0 and a RecyclerView at slot 1.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The list keeps its own tag, because only views that carry binding markers have their
        // tags cleared.
        this.rv = (RecyclerView) bindings[1];
        setRootTag(root);
        // Replaces the all-bits-set initial flags with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1, the invalidate-all bit, is the only flag, because this layout declares no
                // variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id without storing the value.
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
            // Swaps the flags for zero under the lock; there are no expressions to evaluate.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentQuotationDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentQuotationDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout resource comes from com.galrelio.app.com.R, while the rv id comes from the
        // app's R.
        return (FragmentQuotationDataBinding)DataBindingUtil.<FragmentQuotationDataBinding>inflate(inflater, com.galrelio.app.com.R.layout.fragment_quotation_data, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentQuotationDataBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentQuotationDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's layout params are not resolved against any
        // container.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.fragment_quotation_data, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentQuotationDataBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentQuotationDataBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Refuses any root without this layout's binding tag, null included, by throwing a
        // RuntimeException that shows the tag it found.
        if (!"layout/fragment_quotation_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentQuotationDataBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
