/*
 * Maps the inflated deposit layout's views into typed fields and keeps the click listener of three
 * text views in step with the DepositActivity held as context. The constructor finds all thirteen
 * views once, then invalidateAll marks the binding dirty; setContext also marks it dirty, and each
 * change schedules a rebind. executeBindings takes and clears the dirty bits under the lock, then
 * gives the three views one shared OnClickListenerImpl aimed at the context, or null when there is
 * none. The static inflate and bind methods build an instance from the layout or from an already
 * inflated view.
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
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelberen.app.view.TopBarView;

import com.pelberen.app.R;
import com.pelberen.app.mine.activity.DepositActivity;

/**
 * Binds the deposit layout: holds its views and sends clicks on tvService, tvDepositGuide and tvSure
 * to the DepositActivity set as context.
 */
public class ActivityDepositNativeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives view IDs their slot in the array mapBindings returns; slots 4 to 12 are views found
     * only by ID, while slots 0 to 3 are left out here and hold the root and the three views that
     * get listeners.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.topbar, 4);
        sViewsWithIds.put(R.id.tv_account, 5);
        sViewsWithIds.put(com.galrelio.app.com.R.id.tv_name, 6);
        sViewsWithIds.put(com.galrelio.app.com.R.id.rv, 7);
        sViewsWithIds.put(R.id.et_money_usd, 8);
        sViewsWithIds.put(R.id.ll_warn, 9);
        sViewsWithIds.put(R.id.tv_warn, 10);
        sViewsWithIds.put(R.id.tv_money_rmb, 11);
        sViewsWithIds.put(R.id.rv_payment, 12);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final EditText etMoneyUsd;
    @NonNull
    public final LinearLayout llWarn;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final RecyclerView rvPayment;
    @NonNull
    public final TopBarView topbar;
    @NonNull
    public final TextView tvAccount;
    @NonNull
    public final TextView tvDepositGuide;
    @NonNull
    public final TextView tvMoneyRmb;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvService;
    @NonNull
    public final TextView tvSure;
    @NonNull
    public final TextView tvWarn;
    @Nullable
    private DepositActivity mContext;
    /**
     * One listener instance is kept for the binding's life; setValue retargets it on each rebind
     * instead of allocating a new one.
     */
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a new context and 0x2 a full invalidation; starting at -1 keeps
     * hasPendingBindings true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityDepositNativeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 is the slot count, one per tracked view, so the highest index used below is 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.tvService = (TextView) bindings[1];
        this.tvService.setTag(null);
        this.tvDepositGuide = (TextView) bindings[2];
        this.tvDepositGuide.setTag(null);
        this.tvSure = (TextView) bindings[3];
        this.tvSure.setTag(null);
        this.topbar = (TopBarView) bindings[4];
        this.tvAccount = (TextView) bindings[5];
        this.tvName = (TextView) bindings[6];
        this.rv = (RecyclerView) bindings[7];
        this.etMoneyUsd = (EditText) bindings[8];
        this.llWarn = (LinearLayout) bindings[9];
        this.tvWarn = (TextView) bindings[10];
        this.tvMoneyRmb = (TextView) bindings[11];
        this.rvPayment = (RecyclerView) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later lookups from that view find it.
        setRootTag(root);
        // Schedules the first executeBindings, which sets the listeners even while context is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending 0x1 bit, but 0x2 alone still passes the 0x3
            // test in executeBindings, so the listeners are rebuilt anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false and changes nothing, and a
        // value that is not a DepositActivity fails the cast with ClassCastException.
        if (1 == variableId) {
            setContext((DepositActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContext(@Nullable DepositActivity context) {
        this.mContext = context;
        synchronized (this) {
            // ORed so a pending invalidation survives; right after construction the flags go from
            // 0x2 to 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Callbacks registered for property id 1 hear of the change before the rebind is
        // scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public DepositActivity getContext() {
        return mContext;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a change arriving after this
            // point sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener contextOnClickAndroidViewViewOnClickListener = null;
        com.pelberen.app.mine.activity.DepositActivity context = mContext;

        // The mask covers both bits: after invalidateAll alone, 0x2 & 0x3 = 0x2, so the listeners
        // are reset just as after setContext.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no context the listener stays null, and the next block removes click handling
            // from all three views.
            if (context != null) {
                // read context::onClick(v)
                if (mContextOnClickAndroidViewViewOnClickListener == null) {
                    mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                contextOnClickAndroidViewViewOnClickListener = mContextOnClickAndroidViewViewOnClickListener.setValue(context);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The three views share one listener, so DepositActivity.onClick has to tell them
            // apart by the view it is handed.
            this.tvService.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvDepositGuide.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvSure.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    public static ActivityDepositNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDepositNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDepositNativeBinding) DataBindingUtil.<ActivityDepositNativeBinding>inflate(inflater, com.galrelio.app.com.R.layout.activity_deposit_native, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDepositNativeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDepositNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.activity_deposit_native, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDepositNativeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDepositNativeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout tag of activity_deposit_native; any other view, or one
        // with no tag, throws rather than binding the wrong layout.
        if (!"layout/activity_deposit_native_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDepositNativeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private DepositActivity value;
        public OnClickListenerImpl setValue(DepositActivity value) {
            this.value = value;
            // Returning null for a null target lets the caller set no listener instead of one that
            // would fail on the first click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The listener is installed only from executeBindings with a non-null context, so
            // value is set whenever a view holds it.
            this.value.onClick(arg0); 
        }
    }
}
