/*
 * Binds the quotation detail layout, exposing 34 views besides the root and routing clicks on
 * eleven of them to the activity's onViewClick. The constructor reads every view from the array
 * mapBindings fills by slot. Slots 1 to 11 hold the clickable image and text views, which are
 * found by their binding tags, and slots 12 to 34 hold the views listed in sViewsWithIds.
 * setContext marks dirty bit 0x1 and requests a rebind. executeBindings then builds or reuses one
 * OnClickListenerImpl and sets it on all eleven views at once, or clears all eleven while the
 * context is null. The static inflate and bind methods all end in the constructor.
 */
package com.pelberen.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrelio.app.com.R;

public class ActivityQuotationDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 12 to 34 are listed in no particular order, and each index must match the bindings
        // array read for the same view, e.g. flChartTop is put at 24 and read from bindings[24].
        sViewsWithIds.put(R.id.flChartTop, 24);
        sViewsWithIds.put(R.id.chart_layout, 33);
        sViewsWithIds.put(R.id.tv_code, 12);
        sViewsWithIds.put(R.id.tv_status, 13);
        sViewsWithIds.put(R.id.tv_time, 14);
        sViewsWithIds.put(com.pelberen.app.R.id.tv_tragedy, 15);
        sViewsWithIds.put(R.id.tv_price, 16);
        sViewsWithIds.put(R.id.tv_increase, 17);
        sViewsWithIds.put(com.pelberen.app.R.id.tv_increase_percent, 18);
        sViewsWithIds.put(R.id.tv_open_today, 19);
        sViewsWithIds.put(R.id.tv_close_yesterday, 20);
        sViewsWithIds.put(R.id.tv_highest, 21);
        sViewsWithIds.put(R.id.tv_lowest, 22);
        sViewsWithIds.put(R.id.segment_button, 23);
        sViewsWithIds.put(R.id.lnTab, 25);
        sViewsWithIds.put(R.id.rbMinutes, 26);
        sViewsWithIds.put(R.id.rbOneHour, 27);
        sViewsWithIds.put(R.id.rbFourHour, 28);
        sViewsWithIds.put(R.id.rbDay, 29);
        sViewsWithIds.put(R.id.rbWeek, 30);
        sViewsWithIds.put(R.id.rlMinutes, 31);
        sViewsWithIds.put(R.id.rb1FenZhongK, 32);
        // ll_trade holds the highest slot, 34, so the constructor's mapBindings array needs 35
        // entries.
        sViewsWithIds.put(R.id.ll_trade, 34);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout chartLayout;
    @NonNull
    public final android.widget.FrameLayout flChartTop;
    /**
     * ivCollect through ivSwitch, together with tvLong, tvName, tvPending and tvShort, are the
     * eleven views that get the shared click listener.
     */
    @NonNull
    public final android.widget.ImageView ivCollect;
    @NonNull
    public final android.widget.ImageView ivFullScreen;
    @NonNull
    public final android.widget.ImageView ivLeft;
    @NonNull
    public final android.widget.ImageView ivNext;
    @NonNull
    public final android.widget.ImageView ivPrevious;
    @NonNull
    public final android.widget.ImageView ivProduct;
    @NonNull
    public final android.widget.ImageView ivSwitch;
    @NonNull
    public final android.widget.LinearLayout llTrade;
    @NonNull
    public final android.widget.LinearLayout lnTab;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * These period views and rlMinutes get no listener or value from this binding, so any caller
     * that needs them sets them up directly.
     */
    @NonNull
    public final TextView rb1FenZhongK;
    @NonNull
    public final TextView rbDay;
    @NonNull
    public final TextView rbFourHour;
    @NonNull
    public final TextView rbMinutes;
    @NonNull
    public final TextView rbOneHour;
    @NonNull
    public final TextView rbWeek;
    @NonNull
    public final RelativeLayout rlMinutes;
    /**
     * Exposed for callers only; no binding step sets anything on it.
     */
    @NonNull
    public final com.pelberen.chartcopy.TabScrollButton segmentButton;
    @NonNull
    public final TextView tvCloseYesterday;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvHighest;
    @NonNull
    public final TextView tvIncrease;
    @NonNull
    public final TextView tvIncreasePercent;
    @NonNull
    public final TextView tvLong;
    @NonNull
    public final TextView tvLowest;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOpenToday;
    @NonNull
    public final TextView tvPending;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvShort;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTragedy;
    // variables
    @Nullable
    private com.pelberen.app.quotation.activity.QuotationDetailActivity mContext;
    // listeners
    private OnClickListenerImpl mContextOnViewClickAndroidViewViewOnClickListener;

    public ActivityQuotationDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed to super means no observable fields are watched, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0);
        // 35 slots: 0 for the root, 1 to 11 for the tagged clickable views and 12 to 34 from
        // sViewsWithIds; a higher index in the table would fall outside this array.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.chartLayout = (android.widget.FrameLayout) bindings[33];
        this.flChartTop = (android.widget.FrameLayout) bindings[24];
        this.ivCollect = (android.widget.ImageView) bindings[6];
        // Clears the tag that marked ivCollect for mapping, now that the view has been found; the
        // other tagged views follow the same step.
        this.ivCollect.setTag(null);
        this.ivFullScreen = (android.widget.ImageView) bindings[7];
        this.ivFullScreen.setTag(null);
        this.ivLeft = (android.widget.ImageView) bindings[1];
        this.ivLeft.setTag(null);
        this.ivNext = (android.widget.ImageView) bindings[4];
        this.ivNext.setTag(null);
        this.ivPrevious = (android.widget.ImageView) bindings[2];
        this.ivPrevious.setTag(null);
        this.ivProduct = (android.widget.ImageView) bindings[5];
        this.ivProduct.setTag(null);
        this.ivSwitch = (android.widget.ImageView) bindings[8];
        this.ivSwitch.setTag(null);
        this.llTrade = (android.widget.LinearLayout) bindings[34];
        this.lnTab = (android.widget.LinearLayout) bindings[25];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rb1FenZhongK = (TextView) bindings[32];
        this.rbDay = (TextView) bindings[29];
        this.rbFourHour = (TextView) bindings[28];
        this.rbMinutes = (TextView) bindings[26];
        this.rbOneHour = (TextView) bindings[27];
        this.rbWeek = (TextView) bindings[30];
        this.rlMinutes = (android.widget.RelativeLayout) bindings[31];
        this.segmentButton = (com.pelberen.chartcopy.TabScrollButton) bindings[23];
        this.tvCloseYesterday = (TextView) bindings[20];
        this.tvCode = (TextView) bindings[12];
        this.tvHighest = (TextView) bindings[21];
        this.tvIncrease = (TextView) bindings[17];
        this.tvIncreasePercent = (TextView) bindings[18];
        this.tvLong = (TextView) bindings[9];
        this.tvLong.setTag(null);
        this.tvLowest = (TextView) bindings[22];
        this.tvName = (TextView) bindings[3];
        this.tvName.setTag(null);
        this.tvOpenToday = (TextView) bindings[19];
        this.tvPending = (TextView) bindings[11];
        this.tvPending.setTag(null);
        this.tvPrice = (TextView) bindings[16];
        this.tvShort = (TextView) bindings[10];
        this.tvShort.setTag(null);
        this.tvStatus = (TextView) bindings[13];
        this.tvTime = (TextView) bindings[14];
        this.tvTragedy = (TextView) bindings[15];
        // Associates this binding with the root view, which is how DataBindingUtil.getBinding
        // later finds it.
        setRootTag(root);
        // Replaces the all-ones start flags with 0x2 and schedules a first pass; if no context is
        // set before it runs, that pass clears all eleven listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit the flag mapping lists as null, which makes the next pass reset
                // every listener whether or not Context changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 from invalidateAll before a pass has
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the context variable, and a value of another type fails the cast with a
        // ClassCastException.
        if (1 == variableId) {
            setContext((com.pelberen.app.quotation.activity.QuotationDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable com.pelberen.app.quotation.activity.QuotationDetailActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            // OR keeps a pending 0x2, so a setContext before the first pass leaves 0x3 and that
            // single pass binds the new context.
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's property callbacks that property 1 has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.pelberen.app.quotation.activity.QuotationDetailActivity getContext() {
        return mContext;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local so that all eleven views get a listener for the same
        // context even if setContext runs meanwhile.
        com.pelberen.app.quotation.activity.QuotationDetailActivity context = mContext;
        OnClickListenerImpl contextOnViewClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 matches either the Context bit or the full-rebind bit, so a new context and
        // invalidateAll both rebuild the listener.
        if ((dirtyFlags & 0x3L) != 0) {



                // The listener object is created on first use and then reused, with setValue
                // pointing it at the current context; with a null context the local stays null.
                if (context != null) {
                    // read context::onViewClick
                    contextOnViewClickAndroidViewViewOnClickListener = ((mContextOnViewClickAndroidViewViewOnClickListener == null) ? (mContextOnViewClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnViewClickAndroidViewViewOnClickListener).setValue(context);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All eleven views share one listener object and the clicked view is passed to
            // onViewClick, so one handler serves them all; a null value removes their listeners.
            this.ivCollect.setOnClickListener(contextOnViewClickAndroidViewViewOnClickListener);
            this.ivFullScreen.setOnClickListener(contextOnViewClickAndroidViewViewOnClickListener);
            this.ivLeft.setOnClickListener(contextOnViewClickAndroidViewViewOnClickListener);
            this.ivNext.setOnClickListener(contextOnViewClickAndroidViewViewOnClickListener);
            this.ivPrevious.setOnClickListener(contextOnViewClickAndroidViewViewOnClickListener);
            this.ivProduct.setOnClickListener(contextOnViewClickAndroidViewViewOnClickListener);
            this.ivSwitch.setOnClickListener(contextOnViewClickAndroidViewViewOnClickListener);
            this.tvLong.setOnClickListener(contextOnViewClickAndroidViewViewOnClickListener);
            this.tvName.setOnClickListener(contextOnViewClickAndroidViewViewOnClickListener);
            this.tvPending.setOnClickListener(contextOnViewClickAndroidViewViewOnClickListener);
            this.tvShort.setOnClickListener(contextOnViewClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityQuotationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQuotationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it when asked and returns the binding for
        // it, which for this layout is this type.
        return (ActivityQuotationDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_quotation_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityQuotationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQuotationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no layout parameters come from a container, then checks the
        // tag and builds the binding.
        return bind(inflater.inflate(R.layout.activity_quotation_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityQuotationDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQuotationDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root keeps this tag only until the constructor clears it, so a view from another
        // layout, or one already bound, throws here.
        if (!"layout/activity_quotation_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQuotationDetailBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change needs handling and false is returned.
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that receives clicks; each pass that rebuilds the listener replaces it, so
         * all eleven views switch to the new context together.
         */
        private com.pelberen.app.quotation.activity.QuotationDetailActivity value;
        public OnClickListenerImpl setValue(com.pelberen.app.quotation.activity.QuotationDetailActivity value) {
            this.value = value;
            // Returning null for a null activity lets executeBindings clear the listeners rather
            // than install one that would call onViewClick on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view on unchanged, so the activity sees which of the eleven views
            // was tapped.
            this.value.onViewClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Context
        flag 1 (0x2L): null
    flag mapping end*/
}
