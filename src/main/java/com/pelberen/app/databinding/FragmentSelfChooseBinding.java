/*
 * Binds the fragment_self_choose layout to a MySelfChooseFragment and makes that fragment the
 * click handler of tvAdd. The constructor pulls views out of the inflated tree into a slot array,
 * exposes them as fields and marks everything dirty. setContext stores the fragment and raises a
 * dirty bit. executeBindings later reads and clears those bits under the object lock and installs
 * or removes the listener. The static inflate and bind methods are the entry points, and bind
 * rejects a root view whose tag does not match this layout.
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
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.quotation.fragment.MySelfChooseFragment;
import com.pelberen.app.view.LoadingView;

public class FragmentSelfChooseBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array built by mapBindings. Slot 0 is the root, and slot 1
     * (tvAdd) is not listed here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout llAdd;
    @NonNull
    public final LoadingView loadingview;
    /**
     * Bit 0 (value 1) marks a new context and bit 1 (value 2) a full invalidation. It starts at
     * -1, so every bit is pending until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvAdd;

    static {
        sViewsWithIds.put(R.id.loadingview, 2);
        sViewsWithIds.put(com.galrelio.app.com.R.id.ll_add, 3);
        sViewsWithIds.put(com.galrelio.app.com.R.id.rv, 4);
    }

    public FragmentSelfChooseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 is the slot count: root at 0, tvAdd at 1, and the three id-mapped views at 2 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.llAdd = (LinearLayout) bindings[3];
        this.loadingview = (LoadingView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root and tvAdd have their tags cleared once they are held in fields.
        this.rootLayout.setTag(null);
        this.rv = (RecyclerView) bindings[4];
        this.tvAdd = (TextView) bindings[1];
        this.tvAdd.setTag(null);
        setRootTag(root);
        // Forces a first executeBindings pass even if setContext is never called, so tvAdd starts
        // with a null listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 1 alone is enough because executeBindings masks with 3
            // and treats both bits the same.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only variable id 1 is accepted; any other id returns false. The cast throws
     * ClassCastException if the value is not a MySelfChooseFragment.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setContext((MySelfChooseFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContext(@Nullable MySelfChooseFragment Context) {
        this.mContext = Context;
        synchronized (this) {
            // Sets bit 0 under the same lock executeBindings uses to read and clear the flags;
            // requestRebind then schedules that pass.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public MySelfChooseFragment getContext() {
        return this.mContext;
    }

    @Nullable
    private MySelfChooseFragment mContext;
    private OnClickListenerImpl mContextOnClickListener;

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and zeroes the flags inside the lock, so bits set after this point stay
            // pending for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MySelfChooseFragment Context = this.mContext;
        OnClickListenerImpl con1contextOnClickAndroidViewViewOnClickListener = null;
        // Example: right after construction the flags are 2, and 2 & 3 = 2, so this branch is
        // entered. If the context is null, the listener stays null and tvAdd's listener is
        // cleared. After setContext(f) with the flags at 0, they become 1, and 1 & 3 = 1, so the
        // listener is pointed at f.
        if (((dirtyFlags & 3) != 0) && Context != null) {
            // One listener is created lazily and reused across passes; setValue only retargets it.
            if (this.mContextOnClickListener == null) {
                this.mContextOnClickListener = new OnClickListenerImpl();
            }
            con1contextOnClickAndroidViewViewOnClickListener = this.mContextOnClickListener.setValue(Context);
        }
        if ((dirtyFlags & 3) != 0) {
            this.tvAdd.setOnClickListener(con1contextOnClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static FragmentSelfChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelfChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentSelfChooseBinding) DataBindingUtil.inflate(inflater, com.galrelio.app.com.R.layout.fragment_self_choose, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSelfChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelfChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind for the tag check.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.fragment_self_choose, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSelfChooseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelfChooseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this exact tag is accepted; any other view, including one with a
        // null tag, raises RuntimeException.
        if ("layout/fragment_self_choose_0".equals(view.getTag())) {
            return new FragmentSelfChooseBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }


    /**
     * Forwards each click, with the clicked view, to the fragment's onClick(View). setValue
     * returns null for a null fragment, so the view gets no listener instead of one holding null.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private MySelfChooseFragment value;

        public OnClickListenerImpl setValue(MySelfChooseFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }

    /**
     * No observable fields are tracked, since the super constructor was given 0 of them, so field
     * changes never request a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
