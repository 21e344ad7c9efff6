/*
 * Connects the assets detail layout to typed view fields and sends taps on five views to
 * AssetsDetailActivity. The constructor fills the fields from one bindings array, then marks a
 * full refresh and requests a rebind. setContext stores the activity and sets its own dirty bit.
 * executeBindings takes and clears both bits under the lock, then gives the five views a shared
 * forwarding listener, or null when no activity is set.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelberen.app.trade.activity.AssetsDetailActivity;
import com.galrelio.app.com.R;

/**
 * Slot 0 is the root and slot 1 is an inner container. Only its tag is cleared, and it gets no
 * listener. Slots 2 to 6 take the click listener, and slots 7 to 15 are display-only views found
 * by id.
 */
public class ActivityAssetsDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These nine views have no binding expression, so they are located by resource id. Their
        // slot numbers continue from 7, after the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(com.pelberen.app.R.id.tv_equity, 8);
        sViewsWithIds.put(com.pelberen.app.R.id.tv_used_margin, 9);
        sViewsWithIds.put(com.pelberen.app.R.id.tv_total_free_margin, 10);
        sViewsWithIds.put(com.pelberen.app.R.id.tv_credit, 11);
        sViewsWithIds.put(com.pelberen.app.R.id.tv_fl, 12);
        sViewsWithIds.put(com.pelberen.app.R.id.tv_balance, 13);
        sViewsWithIds.put(com.pelberen.app.R.id.tv_credit1, 14);
        sViewsWithIds.put(com.pelberen.app.R.id.tv_free_margin_risk, 15);
    }
    public final ImageView ivBalance;
    public final ImageView ivCredit;
    public final ImageView ivProfit;
    public final ImageView ivPromiseMoney;
    // variables.
    @Nullable
    private AssetsDetailActivity mContext;
    // values
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * One instance per binding, made on first use. Each rebind only changes which activity it
     * points at.
     */
    private OnClickListenerImpl mBindingContextAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    public final TextView tvBalance;
    public final TextView tvChurujin;
    public final TextView tvCredit;
    public final TextView tvCredit1;
    public final TextView tvEquity;
    public final TextView tvFl;
    public final TextView tvFreeMarginRisk;
    public final TextView tvTime;
    public final TextView tvTotalFreeMargin;
    public final TextView tvUsedMargin;

    public ActivityAssetsDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 16 is the slot count, covering slots 0 to 15, which are all read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.ivBalance = (ImageView) bindings[3];
        // Once the view has been found, its binding tag is cleared and the tag is free again.
        this.ivBalance.setTag(null);
        this.ivCredit = (ImageView) bindings[4];
        this.ivCredit.setTag(null);
        this.ivProfit = (ImageView) bindings[2];
        this.ivProfit.setTag(null);
        this.ivPromiseMoney = (ImageView) bindings[5];
        this.ivPromiseMoney.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvBalance = (TextView) bindings[13];
        this.tvChurujin = (TextView) bindings[6];
        this.tvChurujin.setTag(null);
        this.tvCredit = (TextView) bindings[11];
        this.tvCredit1 = (TextView) bindings[14];
        this.tvEquity = (TextView) bindings[8];
        this.tvFl = (TextView) bindings[12];
        this.tvFreeMarginRisk = (TextView) bindings[15];
        this.tvTime = (TextView) bindings[7];
        this.tvTotalFreeMargin = (TextView) bindings[10];
        this.tvUsedMargin = (TextView) bindings[9];
        setRootTag(root);
        // The first pass runs with bit 0x2 set, so the five listeners are applied even before
        // setContext, as null if no activity exists yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 outright is enough: the 0x3 test in executeBindings passes whether
                // or not 0x1 was also pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings takes the flags and sets them to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 (Context) is accepted. Other ids leave the binding unchanged and
        // return false.
        if (1 == variableId) {
            setContext((AssetsDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable AssetsDetailActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            // The OR keeps a pending full refresh. 0x2 becomes 0x3, and both lead to one rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public AssetsDetailActivity getContext() {
        return mContext;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the super constructor got a count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock means a change made during the apply raises
        // a new bit instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentlyOuter.mContext
        AssetsDetailActivity javaLangObjectMContext = mContext;
        // field currentlyOuter.mContext != null
        boolean mContextJavaLangObjectNull = false;
        // field currentlyOuter.mContext::onClick
        OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener = null;

        // Runs when the activity changed (0x1) or a full refresh was asked for (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            mContextJavaLangObjectNull = (javaLangObjectMContext) != (null);
            if (mContextJavaLangObjectNull) {



                if (mBindingContextAndroidViewViewOnClickListener == null) {
                    mBindingContextAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }

                // The shared listener now targets the current activity. With a null activity this
                // branch is skipped and the local stays null.
                mContextOnClickAndroidViewViewOnClickListener = mBindingContextAndroidViewViewOnClickListener.setValue(javaLangObjectMContext);


            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All five views share this listener. A null here removes the listener set on an
            // earlier pass.
            this.ivBalance.setOnClickListener(mContextOnClickAndroidViewViewOnClickListener);
            this.ivCredit.setOnClickListener(mContextOnClickAndroidViewViewOnClickListener);
            this.ivProfit.setOnClickListener(mContextOnClickAndroidViewViewOnClickListener);
            this.ivPromiseMoney.setOnClickListener(mContextOnClickAndroidViewViewOnClickListener);
            this.tvChurujin.setOnClickListener(mContextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AssetsDetailActivity value;
        public OnClickListenerImpl setValue(AssetsDetailActivity value) {
            this.value = value;
            // Returning null for a null activity makes the views get no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the activity, whose single onClick serves all five views.
            this.value.onClick(arg0);
        }
    }
    @NonNull
    public static ActivityAssetsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAssetsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching when asked, and returns this binding type.
        return (ActivityAssetsDetailBinding)DataBindingUtil.<ActivityAssetsDetailBinding>inflate(inflater, R.layout.activity_assets_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAssetsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAssetsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_assets_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAssetsDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAssetsDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root that lacks this layout's tag and reports the tag it actually had.
        if (!"layout/activity_assets_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAssetsDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Context
        flag 1 (0x2L): null
    flag mapping end*/
}
