/*
 * Holds references to a layout whose root LinearLayout contains a TabLayout, tab, and a ViewPager,
 * vp. It has no variables and observes no fields, so after the constructor's invalidateAll the
 * only binding work is clearing the dirty flag once. Nothing here connects the pager to the tabs,
 * and callers get instances through inflate or bind.
 */
package com.pelberen.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelberen.app.R;

public class FragmentInvestLearningTabBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TabLayout tab;
    @NonNull
    public final ViewPager vp;

    static {
        sViewsWithIds = new SparseIntArray();
        // tab takes slot 1 and vp slot 2; slot 0 is the root, located through its binding tag.
        sViewsWithIds.put(R.id.tab, 1);
        sViewsWithIds.put(R.id.vp, 2);
    }

    public FragmentInvestLearningTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0: no observed local fields.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Three slots: root, tab, vp; the casts below depend on this order.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tab = (TabLayout) bindings[1];
        this.vp = (ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty state; it is cleared by the next executeBindings.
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
     * Returns true for every id but stores nothing, since this binding has no variable fields.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only takes and clears the flags under the lock; there are no expressions to apply.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentInvestLearningTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInvestLearningTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout resource and attaches to root
        // only when attachToRoot is true.
        return (FragmentInvestLearningTabBinding) DataBindingUtil.inflate(inflater, com.galrelio.app.com.R.layout.fragment_invest_learning_tab, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentInvestLearningTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInvestLearningTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind's root tag check.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.fragment_invest_learning_tab, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentInvestLearningTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInvestLearningTabBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root tag other than this layout's, null included, throws.
        if ("layout/fragment_invest_learning_tab_0".equals(view.getTag())) {
            return new FragmentInvestLearningTabBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
