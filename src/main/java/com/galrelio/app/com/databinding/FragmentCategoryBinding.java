/*
 * Wraps an inflated fragment_category view tree and exposes its two RecyclerViews as typed fields.
 * The static inflate and bind methods create an instance. The constructor maps the tree once and
 * calls invalidateAll, which schedules an executeBindings that only clears the dirty flag, since
 * no variable or expression is bound.
 */
package com.galrelio.app.com.databinding;
import com.galrelio.app.com.R;
import com.galrelio.app.com.BR;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the views of the fragment_category layout: category strip and goods list. No variables.
 */
@SuppressWarnings("unchecked")
public class FragmentCategoryBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers for mapBindings. Slot 0 is the root LinearLayout, so rv_category is 1 and
        // rv_good is 2.
        sViewsWithIds.put(R.id.rv_category, 1);
        sViewsWithIds.put(R.id.rv_good, 2);
    }
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView rvCategory;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvGood;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers

    public FragmentCategoryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are watched, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Three slots: the root and the two lists.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the mapping tag from the root after it has been read.
        this.mboundView0.setTag(null);
        this.rvCategory = (android.support.v7.widget.RecyclerView) bindings[1];
        this.rvGood = (android.support.v7.widget.RecyclerView) bindings[2];
        // Registers this binding on the root so DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single full-rebind flag 0x1, replacing the all-ones value the field
                // starts with.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True between invalidateAll and the next executeBindings, since only executeBindings
        // zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so any id is reported as set and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to zero under the lock that invalidateAll also takes.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passing a parent lets the inflater use its layout params. attachToRoot decides whether
        // the view is added to that parent.
        return android.databinding.DataBindingUtil.<FragmentCategoryBinding>inflate(inflater, com.galrelio.app.com.R.layout.fragment_category, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and not attached, then checked by bind.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.fragment_category, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCategoryBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCategoryBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from fragment_category carries this tag. Any other view makes bind
        // throw.
        if (!"layout/fragment_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCategoryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
