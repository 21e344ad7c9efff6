/*
 * Binds the activity_money_flow layout to typed view fields and wires its two filter rows to one
 * click handler on a MoneyFlowActivity. The constructor maps the inflated tree into a ten-slot
 * array, stores each view and marks the whole binding dirty. setContext stores the activity, sets
 * bit 0x1 and asks for a rebind. When the rebind runs, executeBindings takes and clears the dirty
 * bits under the lock; if bit 0x1 or 0x2 was set, it gives llTime and llType a shared listener
 * that forwards to the activity, or null when there is no activity.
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
import com.pelberen.app.trade.fragment.MoneyFlowActivity;
import com.pelberen.app.view.LoadingView;
import com.pelberen.app.view.TopBarView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ActivityMoneyFlowBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 3 to 9 are found by id; slots 0 to 2
     * (root, llTime, llType) are found through their tags, which is why only those three get
     * setTag(null) below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.topbar, 3);
        sViewsWithIds.put(R.id.ll_filter, 4);
        sViewsWithIds.put(com.galrelio.app.com.R.id.tv_time, 5);
        sViewsWithIds.put(com.galrelio.app.com.R.id.tv_type, 6);
        sViewsWithIds.put(R.id.loadingview, 7);
        sViewsWithIds.put(R.id.ptr, 8);
        sViewsWithIds.put(com.galrelio.app.com.R.id.rv, 9);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LoadingView loadingview;
    @NonNull
    public final LinearLayout llFilter;
    @NonNull
    public final LinearLayout llTime;
    @NonNull
    public final LinearLayout llType;
    @NonNull
    public final PtrClassicFrameLayout ptr;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TopBarView topbar;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvType;
    @Nullable
    private MoneyFlowActivity mContext;
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;
    /**
     * -1L sets every bit, so the binding counts as pending from the start; invalidateAll in the
     * constructor then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityMoneyFlowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 10 is the slot count: the root, two tagged rows and seven id views, indices 0 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.llFilter = (LinearLayout) bindings[4];
        this.llTime = (LinearLayout) bindings[1];
        // Clears the lookup tag now that the view has been found.
        this.llTime.setTag(null);
        this.llType = (LinearLayout) bindings[2];
        this.llType.setTag(null);
        this.loadingview = (LoadingView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ptr = (PtrClassicFrameLayout) bindings[8];
        this.rv = (RecyclerView) bindings[9];
        this.topbar = (TopBarView) bindings[3];
        this.tvTime = (TextView) bindings[5];
        this.tvType = (TextView) bindings[6];
        // Stores this binding on the root view so it can later be looked up from the view.
        setRootTag(root);
        // Schedules the first pass, so both rows get their listener state even before any context
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: 0x2 means everything is invalid, and executeBindings tests
            // 0x1 and 0x2 together with mask 0x3, so a pending 0x1 adds nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1, the context variable, is accepted. Any other id returns false, and a
        // non-MoneyFlowActivity value for id 1 fails the cast.
        if (1 == variableId) {
            setContext((MoneyFlowActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContext(@Nullable MoneyFlowActivity context) {
        this.mContext = context;
        synchronized (this) {
            // Set under the lock because executeBindings reads and clears the same flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public MoneyFlowActivity getContext() {
        return mContext;
    }

    /**
     * No observable fields are bound, so a field change never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear: a change made after this point sets new bits and causes another
            // pass, so it is not lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener contextOnClickAndroidViewViewOnClickListener = null;
        com.pelberen.app.trade.fragment.MoneyFlowActivity context = mContext;

        // Example: after setContext(null) the flags are 0x1. The test passes, but context is null,
        // so the listener stays null and both rows lose their handler.
        if ((dirtyFlags & 0x3L) != 0) {
            if (context != null) {
                // read context::onClick(v)
                if (mContextOnClickAndroidViewViewOnClickListener == null) {
                    // Created once and reused. Later passes only swap its target through setValue.
                    mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                contextOnClickAndroidViewViewOnClickListener = mContextOnClickAndroidViewViewOnClickListener.setValue(context);
            }
        }
        // Also runs when context is null, which clears the listeners so they do not keep pointing
        // at an earlier activity.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llTime.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llType.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    public static ActivityMoneyFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMoneyFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMoneyFlowBinding) DataBindingUtil.<ActivityMoneyFlowBinding>inflate(inflater, com.galrelio.app.com.R.layout.activity_money_flow, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMoneyFlowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMoneyFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the root-tag check still applies.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.activity_money_flow, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMoneyFlowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMoneyFlowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_money_flow carries this tag. Any other view, including one
        // with no tag, throws with the tag it has.
        if (!"layout/activity_money_flow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMoneyFlowBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MoneyFlowActivity value;
        /**
         * Returns null for a null target, so the caller installs no listener at all.
         */
        public OnClickListenerImpl setValue(MoneyFlowActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through, so the single onClick can tell llTime from llType.
            this.value.onClick(arg0); 
        }
    }
}
