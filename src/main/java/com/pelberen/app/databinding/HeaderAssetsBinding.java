/*
 * Exposes the assets header's nineteen child views as fields and routes taps on twelve of them to
 * an AssetsFragment's onClick. The constructor maps twenty slots, clears the binding tags of the
 * root and the twelve clickable views, and queues a full rebind. setContext stores the fragment,
 * sets bit 0x1 and queues executeBindings. That pass repoints one shared OnClickListenerImpl at
 * the fragment and sets it, or null, on all twelve views. No binding code writes to the seven
 * value text views; they are left for other code to fill.
 */
package com.pelberen.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrelio.app.com.R;

/**
 * Holds the views of the header_assets layout (the account summary of the assets tab) and puts one
 * click listener, backed by an AssetsFragment, on its twelve links and question marks.
 */
public class HeaderAssetsBinding extends ViewDataBinding {

    /**
     * The header includes no other layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Every public view field is final and assigned once in the constructor, so each keeps
     * pointing at the same view for the life of the binding.
     */
    @NonNull
    public final android.widget.ImageView ivAccountDetail;
    @NonNull
    public final android.widget.TextView tvAccountAnalysis;
    @NonNull
    public final android.widget.TextView tvAssets;
    @NonNull
    public final android.widget.TextView tvBalance;
    @NonNull
    public final android.widget.TextView tvChurujin;
    @NonNull
    public final android.widget.TextView tvCredit1;
    @NonNull
    public final android.widget.TextView tvProfit;
    @NonNull
    public final android.widget.TextView tvPromiseMoneyRate;
    @NonNull
    public final android.widget.TextView tvQuestionAssets;
    @NonNull
    public final android.widget.TextView tvQuestionBalance;
    @NonNull
    public final android.widget.TextView tvQuestionCredit1;
    @NonNull
    public final android.widget.TextView tvQuestionPromiseMoneyRate;
    @NonNull
    public final android.widget.TextView tvQuestionUseablePromiseMoney;
    @NonNull
    public final android.widget.TextView tvQuestionUsedPromiseMoney;
    @NonNull
    public final android.widget.TextView tvTradeChurujin;
    @NonNull
    public final android.widget.TextView tvTradeFlow;
    @NonNull
    public final android.widget.TextView tvTradeHistory;
    @NonNull
    public final android.widget.TextView tvUseablePromiseMoney;
    @NonNull
    public final android.widget.TextView tvUsedPromiseMoney;
    /**
     * The root stays private; callers reach it through the getRoot method of ViewDataBinding.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.pelberen.app.trade.fragment.AssetsFragment mContext;
    // listeners
    private OnClickListenerImpl mContextOnClickListener;

    static {
        sIncludes = null;
        // Views without a binding tag take slots 13 to 19; tagged views take slots 0 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_balance, 13);
        sViewsWithIds.put(R.id.tv_credit1, 14);
        sViewsWithIds.put(R.id.tv_promise_money_rate, 15);
        sViewsWithIds.put(R.id.tv_profit, 16);
        sViewsWithIds.put(R.id.tv_assets, 17);
        sViewsWithIds.put(R.id.tv_useable_promise_money, 18);
        sViewsWithIds.put(R.id.tv_used_promise_money, 19);
    }
    /**
     * All bits stay set until the constructor's invalidateAll. After that, 0x1 marks a new
     * fragment and 0x2 a full rebind.
     */
    private long mDirtyFlags = -1;

    public HeaderAssetsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twenty slots in all: thirteen come from binding tags and seven from ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each mapped binding tag leaves the view's tag free for other use; views found
        // only by id never carried such a tag.
        this.mboundView0.setTag(null);
        this.ivAccountDetail = (android.widget.ImageView) bindings[3];
        this.ivAccountDetail.setTag(null);
        this.tvAccountAnalysis = (android.widget.TextView) bindings[4];
        this.tvAccountAnalysis.setTag(null);
        // Slots 13 to 19 hold the views found only by id, so they skip setTag.
        this.tvAssets = (android.widget.TextView) bindings[17];
        this.tvBalance = (android.widget.TextView) bindings[13];
        this.tvChurujin = (android.widget.TextView) bindings[1];
        this.tvChurujin.setTag(null);
        this.tvCredit1 = (android.widget.TextView) bindings[14];
        this.tvProfit = (android.widget.TextView) bindings[16];
        this.tvPromiseMoneyRate = (android.widget.TextView) bindings[15];
        this.tvQuestionAssets = (android.widget.TextView) bindings[10];
        this.tvQuestionAssets.setTag(null);
        this.tvQuestionBalance = (android.widget.TextView) bindings[11];
        this.tvQuestionBalance.setTag(null);
        this.tvQuestionCredit1 = (android.widget.TextView) bindings[12];
        this.tvQuestionCredit1.setTag(null);
        this.tvQuestionPromiseMoneyRate = (android.widget.TextView) bindings[9];
        this.tvQuestionPromiseMoneyRate.setTag(null);
        this.tvQuestionUseablePromiseMoney = (android.widget.TextView) bindings[7];
        this.tvQuestionUseablePromiseMoney.setTag(null);
        this.tvQuestionUsedPromiseMoney = (android.widget.TextView) bindings[8];
        this.tvQuestionUsedPromiseMoney.setTag(null);
        this.tvTradeChurujin = (android.widget.TextView) bindings[2];
        this.tvTradeChurujin.setTag(null);
        this.tvTradeFlow = (android.widget.TextView) bindings[6];
        this.tvTradeFlow.setTag(null);
        this.tvTradeHistory = (android.widget.TextView) bindings[5];
        this.tvTradeHistory.setTag(null);
        this.tvUseablePromiseMoney = (android.widget.TextView) bindings[18];
        this.tvUsedPromiseMoney = (android.widget.TextView) bindings[19];
        setRootTag(root);
        // Queues the first pass, so the twelve views receive a listener, or null, without waiting
        // for setContext.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending 0x1. The 0x2 bit still passes the 0x3 check, so the listeners
            // are applied again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones start value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is known here. An object of another type throws ClassCastException, and any
        // other id returns false.
        if (1 == variableId) {
            setContext((com.pelberen.app.trade.fragment.AssetsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable com.pelberen.app.trade.fragment.AssetsFragment Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.pelberen.app.trade.fragment.AssetsFragment getContext() {
        return mContext;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields to super, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under one lock means a setContext that arrives during
            // the pass marks a new bit and forces another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener contextOnClickAndroidViewViewOnClickListener = null;
        com.pelberen.app.trade.fragment.AssetsFragment context = mContext;

        // Example: after setContext on a bound header, dirtyFlags is 0x1 and 0x1 & 0x3 = 1, so the
        // listener is repointed at the new fragment.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null context leaves every view without a click listener.
            if (context != null) {
                // read context.onClick(v)
                contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickListener == null) ? (mContextOnClickListener = new OnClickListenerImpl()) : mContextOnClickListener).setValue(context));
            }
        }
        // All twelve views share one listener object, so a single fragment method receives every
        // tap; with no fragment, each view is given null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivAccountDetail.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvAccountAnalysis.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvChurujin.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvQuestionAssets.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvQuestionBalance.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvQuestionCredit1.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvQuestionPromiseMoneyRate.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvQuestionUseablePromiseMoney.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvQuestionUsedPromiseMoney.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvTradeChurujin.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvTradeFlow.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvTradeHistory.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pelberen.app.trade.fragment.AssetsFragment value;
        public OnClickListenerImpl setValue(com.pelberen.app.trade.fragment.AssetsFragment value) {
            this.value = value;
            // A null fragment yields null, so a listener without a target is never returned for
            // attaching.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view through unchanged; it is the only way the handler can tell
            // which of the twelve views fired.
            this.value.onClick(arg0);
        }
    }

    @NonNull
    public static HeaderAssetsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderAssetsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent; when attachToRoot is true, the
        // header is added to root.
        return android.databinding.DataBindingUtil.<HeaderAssetsBinding>inflate(inflater, R.layout.header_assets, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HeaderAssetsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderAssetsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.header_assets, null, false), bindingComponent);
    }
    @NonNull
    public static HeaderAssetsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderAssetsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag differs, such as the root of another layout, fails with a
        // RuntimeException.
        if (!"layout/header_assets_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderAssetsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
