/*
 * Wraps an inflated fragment_quotation_data_tab layout, exposing its TabLayout tab, ViewPager vp
 * and LoadingView loadingview, with a FrameLayout root kept private. The constructor reads the
 * four views from slots 0 to 3 and calls invalidateAll. That sets flag 0x1 and requests a pass
 * that only clears mDirtyFlags, because nothing in the layout is bound to data. Inflation either
 * goes through DataBindingUtil or inflates the layout and passes it to bind, which checks the
 * root's tag before constructing.
 */
package com.pelberen.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.pelberen.app.R;
import com.pelberen.app.view.LoadingView;

/**
 * Holds the views of the fragment_quotation_data_tab layout: tab layout, view pager and loading
 * view. It has no variables.
 */
public class FragmentQuotationDataTabBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The three child views are mapped by id: tab goes to slot 1, vp to slot 2 and loadingview
        // to slot 3, and slot 0 is the tagged root.
        sViewsWithIds.put(R.id.loadingview, 3);
        sViewsWithIds.put(R.id.tab, 1);
        sViewsWithIds.put(R.id.vp, 2);
    }
    // views
    @NonNull
    public final LoadingView loadingview;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final TabLayout tab;
    @NonNull
    public final ViewPager vp;
    // dirty mask
    private long mDirtyFlags = -1L;

    public FragmentQuotationDataTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A size of 4 covers slots 0 to 3; each cast below depends on the layout putting the
        // matching widget type at that slot.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.loadingview = (LoadingView) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's binding marker; the child views keep their tags, because they were
        // found by id.
        this.rootLayout.setTag(null);
        this.tab = (TabLayout) bindings[1];
        this.vp = (ViewPager) bindings[2];
        setRootTag(root);
        // Turns the all-ones initial flags into 0x1 and asks for a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the one flag in the flag mapping, and it marks a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the instance lock, so it does not race with the reset in
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and drops the value, because the layout declares no
            // variables.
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
            // Clears the flags under the lock and does nothing else; no view is touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentQuotationDataTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentQuotationDataTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id is read from com.galrelio.app.com.R, while the view ids are read from
        // com.pelberen.app.R.
        return (FragmentQuotationDataTabBinding)DataBindingUtil.<FragmentQuotationDataTabBinding>inflate(inflater, com.galrelio.app.com.R.layout.fragment_quotation_data_tab, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentQuotationDataTabBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentQuotationDataTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the root with no parent, and bind then checks it before the binding is built.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.fragment_quotation_data_tab, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentQuotationDataTabBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentQuotationDataTabBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without this layout's binding tag, including one with a null tag, causes a
        // RuntimeException instead of a binding.
        if (!"layout/fragment_quotation_data_tab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentQuotationDataTabBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
