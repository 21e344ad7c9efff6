/*
 * Binds the fragment_held layout's root and its four id-tagged views (a loading row with a
 * progress bar and a text, plus a RecyclerView) to fields. The constructor finds all views in one
 * mapBindings pass using the sViewsWithIds slot table. invalidateAll then marks the single flag
 * and requests a rebind, which executeBindings consumes. The static inflate and bind overloads all
 * end in the constructor, either through DataBindingUtil or after bind checks the root's tag.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galrelio.app.com.R;

public class FragmentHeldBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each layout id maps to its slot in the array mapBindings returns; slot 0 is the root, so
        // the ids take 1 to 4 and the array size is 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llLoading, 1);
        sViewsWithIds.put(R.id.ivLoading, 2);
        sViewsWithIds.put(R.id.tvLoading, 3);
        sViewsWithIds.put(R.id.rv, 4);
    }
    // views
    @NonNull
    public final android.widget.ProgressBar ivLoading;
    @NonNull
    public final android.widget.LinearLayout llLoading;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rv;
    @NonNull
    public final android.widget.TextView tvLoading;
    /**
     * Every bit starts set, so the binding begins dirty until invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored here, and true is returned for every variableId.
        boolean variableSet = true;
            return variableSet;
    }
    public FragmentHeldBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The bindings array holds the root at slot 0 and the four id views at slots 1 to 4, as
        // listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivLoading = (android.widget.ProgressBar) bindings[2];
        this.llLoading = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is no longer needed once the views are mapped, so it is cleared
        // before setRootTag links this binding to the root.
        this.mboundView0.setTag(null);
        this.rv = (android.support.v7.widget.RecyclerView) bindings[4];
        this.tvLoading = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for a full rebind.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock is the whole bind pass here; only
            // hasPendingBindings sees the result.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentHeldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHeldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentHeldBinding>inflate(inflater, R.layout.fragment_held, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHeldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHeldBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the tag and builds the binding.
        return bind(inflater.inflate(R.layout.fragment_held, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHeldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHeldBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails here, and its tag is shown in the
        // message.
        if (!"layout/fragment_held_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHeldBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
