/*
 * Holds typed references to the views of the activity_withdraw_native layout and routes clicks on
 * ivBalanceQuestion and tvSure to a WithdrawActivity set as the context variable. The constructor
 * maps the hierarchy into 13 slots, stores the views, tags the root and requests a first pass.
 * setContext sets flag 0x1 and requests a rebind. executeBindings takes and clears mDirtyFlags
 * under the lock and, when bit 0x1 or 0x2 is set, attaches one shared OnClickListenerImpl to both
 * views, or clears both listeners if the context is null.
 */
package com.pelberen.app.databinding;

import android.view.View;

import com.pelberen.app.R;

public class ActivityWithdrawNativeBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 12 hold views reached by id. Slots 0 to 3 come from the layout's binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 4);
        sViewsWithIds.put(R.id.tv_account, 5);
        sViewsWithIds.put(com.galrelio.app.com.R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_balance, 7);
        sViewsWithIds.put(com.galrelio.app.com.R.id.tv_bank, 8);
        sViewsWithIds.put(R.id.tv_bankcard, 9);
        sViewsWithIds.put(R.id.et_money_usd, 10);
        sViewsWithIds.put(R.id.ll_warn, 11);
        sViewsWithIds.put(R.id.tv_warn, 12);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.EditText etMoneyUsd;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivBalanceQuestion;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llWarn;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView1;
    @android.support.annotation.NonNull
    public final com.pelberen.app.view.TopBarView topbar;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvAccount;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvBalance;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvBank;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvBankcard;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvName;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSure;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvWarn;
    // variables
    @android.support.annotation.Nullable
    private com.pelberen.app.mine.activity.WithdrawActivity mContext;
    /**
     * A single listener instance reused across passes. It is created on the first pass with a
     * non-null context and only retargeted after that.
     */
    private  OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    public ActivityWithdrawNativeBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 slots, indices 0 to 12, matching the highest id slot 12 in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.etMoneyUsd = (android.widget.EditText) bindings[10];
        this.ivBalanceQuestion = (android.widget.ImageView) bindings[2];
        // Slots 0 to 3 carried binding tags that mapping has already used, so each is cleared as
        // it is stored.
        this.ivBalanceQuestion.setTag(null);
        this.llWarn = (android.widget.LinearLayout) bindings[11];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.topbar = (com.pelberen.app.view.TopBarView) bindings[4];
        this.tvAccount = (android.widget.TextView) bindings[5];
        this.tvBalance = (android.widget.TextView) bindings[7];
        this.tvBank = (android.widget.TextView) bindings[8];
        this.tvBankcard = (android.widget.TextView) bindings[9];
        this.tvName = (android.widget.TextView) bindings[6];
        this.tvSure = (android.widget.TextView) bindings[3];
        this.tvSure.setTag(null);
        this.tvWarn = (android.widget.TextView) bindings[12];
        setRootTag(root);
        // Queues the first pass with the full-refresh flag, so listeners are set even if
        // setContext is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of the full-refresh bit. Because executeBindings tests mask
                // 0x3, this bit alone reruns every binding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from construction until a pass clears the flags, and again after setContext
            // or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted, the same id notifyPropertyChanged uses in setContext. A wrong
        // type throws ClassCastException at the cast, and any other id returns false.
        if (1 == variableId) {
            setContext((com.pelberen.app.mine.activity.WithdrawActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@android.support.annotation.Nullable com.pelberen.app.mine.activity.WithdrawActivity Context) {
        // Stored outside the lock; only the dirty bit below is set under synchronization.
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about property 1 before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.pelberen.app.mine.activity.WithdrawActivity getContext() {
        return mContext;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields registered in the constructor, there is no observable field whose
        // change could matter.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock means a setContext during the pass
            // leaves a new bit set and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelberen.app.mine.activity.WithdrawActivity context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;

        // Example: after setContext, dirtyFlags is 0x1 and 0x1 & 0x3 = 0x1. After invalidateAll it
        // is 0x2 and 0x2 & 0x3 = 0x2. Both cases rewire the two listeners.
        if ((dirtyFlags & 0x3L) != 0) {
                    // A null context leaves the local listener null, so both views below have
                    // their click listener removed.
                    if (context != null) {
                        // read context::onClick
                        if (mContextOnClickAndroidViewViewOnClickListener == null) {
                            mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // A non-null activity makes setValue return the shared instance itself.
                        contextOnClickAndroidViewViewOnClickListener = mContextOnClickAndroidViewViewOnClickListener.setValue(context);
                    }
            // Both views get the same listener. WithdrawActivity.onClick receives the clicked view
            // as its only way to tell them apart.
            this.ivBalanceQuestion.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvSure.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityWithdrawNativeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWithdrawNativeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_withdraw_native under root, attaching only when
        // attachToRoot is true, and returns its binding.
        return (ActivityWithdrawNativeBinding)android.databinding.DataBindingUtil.<ActivityWithdrawNativeBinding>inflate(inflater, com.galrelio.app.com.R.layout.activity_withdraw_native, root, attachToRoot, bindingComponent);
    }
    public static ActivityWithdrawNativeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWithdrawNativeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and leaves tag validation to bind.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.activity_withdraw_native, null, false), bindingComponent);
    }
    public static ActivityWithdrawNativeBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWithdrawNativeBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must match this exact string. A null or different tag raises a RuntimeException
        // showing the tag found.
        if (!"layout/activity_withdraw_native_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawNativeBinding(bindingComponent, view);
    }
    /**
     * Forwards View.OnClickListener clicks, with the clicked view, to the activity's onClick.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pelberen.app.mine.activity.WithdrawActivity value;
        public OnClickListenerImpl setValue(com.pelberen.app.mine.activity.WithdrawActivity value) {
            this.value = value;
            // Returns null for a null activity, which would make setOnClickListener remove the
            // listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null here, because the listener is attached only after setValue
            // received a non-null context.
            this.value.onClick(view);
        }
    }
}
