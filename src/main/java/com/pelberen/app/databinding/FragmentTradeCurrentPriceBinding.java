/*
 * Binds the current-price trade layout to a CurrentPriceTradeFragment. Most views (name, code,
 * price, change, chart tabs, volume and buy texts) are only looked up by id for the fragment to
 * use. Three linear layouts, the product row and the two buy rows, share one click listener that
 * forwards to the fragment's onClick. setContext sets bit 0x1 and requests a rebind;
 * executeBindings clears the flags and rewires the three listeners. The flags live in mDirtyFlags,
 * guarded by synchronizing on the binding, and the constructor marks everything dirty so the first
 * pass runs.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.trade.fragment.CurrentPriceTradeFragment;
import com.pelberen.app.view.VolumeView;
import com.pelberen.chartcopy.KlineTopTabView;

public class FragmentTradeCurrentPriceBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts here.
        sIncludes = null;
        // Views with ids but no expressions take slots 4 to 16; slots 1 to 3 are the three
        // clickable rows and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv, 4);
        sViewsWithIds.put(com.galrelio.app.com.R.id.tv_name, 5);
        sViewsWithIds.put(com.galrelio.app.com.R.id.tv_code, 6);
        sViewsWithIds.put(com.galrelio.app.com.R.id.tv_price, 7);
        sViewsWithIds.put(com.galrelio.app.com.R.id.tv_increase, 8);
        sViewsWithIds.put(com.galrelio.app.com.R.id.tv_percent, 9);
        sViewsWithIds.put(R.id.fl_content, 10);
        sViewsWithIds.put(R.id.klineTopView, 11);
        sViewsWithIds.put(com.galrelio.app.com.R.id.volume_view, 12);
        sViewsWithIds.put(com.galrelio.app.com.R.id.ll_trade, 13);
        sViewsWithIds.put(com.galrelio.app.com.R.id.tv_buy_down, 14);
        sViewsWithIds.put(com.galrelio.app.com.R.id.tv_buy_up, 15);
        sViewsWithIds.put(com.galrelio.app.com.R.id.v, 16);
    }
    // views
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final KlineTopTabView klineTopView;
    @NonNull
    public final LinearLayout llBuyDown;
    @NonNull
    public final LinearLayout llBuyUp;
    @NonNull
    public final LinearLayout llProduct;
    @NonNull
    public final LinearLayout llTrade;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ScrollView sv;
    @NonNull
    public final TextView tvBuyDown;
    @NonNull
    public final TextView tvBuyUp;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvIncrease;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPercent;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final View v;
    @NonNull
    public final VolumeView volumeView;
    // variables
    @Nullable
    private CurrentPriceTradeFragment mContext;
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    // runtime flag
    private long mDirtyFlags = -1L;

    public FragmentTradeCurrentPriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields: the fragment is a plain variable, and nothing it changes triggers
        // a rebind.
        super(bindingComponent, root, 0);
        // 17 slots, one for each view stored below.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.flContent = (FrameLayout) bindings[10];
        this.klineTopView = (KlineTopTabView) bindings[11];
        this.llBuyDown = (LinearLayout) bindings[2];
        // Only the bound views in slots 0 to 3 have their tags cleared; the views found by id keep
        // theirs.
        this.llBuyDown.setTag(null);
        this.llBuyUp = (LinearLayout) bindings[3];
        this.llBuyUp.setTag(null);
        this.llProduct = (LinearLayout) bindings[1];
        this.llProduct.setTag(null);
        this.llTrade = (LinearLayout) bindings[13];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sv = (ScrollView) bindings[4];
        this.tvBuyDown = (TextView) bindings[14];
        this.tvBuyUp = (TextView) bindings[15];
        this.tvCode = (TextView) bindings[6];
        this.tvIncrease = (TextView) bindings[8];
        this.tvName = (TextView) bindings[5];
        this.tvPercent = (TextView) bindings[9];
        this.tvPrice = (TextView) bindings[7];
        this.v = (View) bindings[16];
        this.volumeView = (VolumeView) bindings[12];
        setRootTag(root);
        // Marks everything dirty, so the first pass runs even with no fragment set and leaves the
        // three rows without listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; with the fragment bit 0x1 it forms the 0x3
                // mask.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only accepted variable; any other id returns false.
        if (1 == variableId) {
            setContext((CurrentPriceTradeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable CurrentPriceTradeFragment Context) {
        this.mContext = Context;
        synchronized(this) {
            // Bit 0x1 marks the fragment as changed.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that variable 1 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public CurrentPriceTradeFragment getContext() {
        return mContext;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a setContext during binding is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener contextOnClickAndroidViewViewOnClickListener = null;
        com.pelberen.app.trade.fragment.CurrentPriceTradeFragment context = mContext;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero; after
        // setContext they are 0x1, which also passes. Either way the listener is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null fragment leaves the listener null, which clears the click handlers on all
            // three rows below.
            if (context != null) {
                // read context.onClick(v)
                contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three rows share one listener, so the fragment's onClick has to tell them apart
            // by the view it receives.
            this.llBuyDown.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llBuyUp.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llProduct.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pelberen.app.trade.fragment.CurrentPriceTradeFragment value;
        public OnClickListenerImpl setValue(com.pelberen.app.trade.fragment.CurrentPriceTradeFragment value) {
            this.value = value;
            // Reuses one instance and only replaces its target. It returns null for a null
            // fragment, so no listener is installed.
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) { 
        	 // Forwards the clicked row to the fragment.
        	 this.value.onClick(arg0); 
        }
    }
    @NonNull
    public static FragmentTradeCurrentPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTradeCurrentPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates this layout through DataBindingUtil, which creates the binding from the layout
        // id.
        return DataBindingUtil.<FragmentTradeCurrentPriceBinding>inflate(inflater, com.galrelio.app.com.R.layout.fragment_trade_current_price, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTradeCurrentPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTradeCurrentPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through the tag check in bind.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.fragment_trade_current_price, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentTradeCurrentPriceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTradeCurrentPriceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag identifies the layout. A view from any other layout would put the wrong
        // views in the 17 slots, so it throws before any cast.
        if (!"layout/fragment_trade_current_price_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTradeCurrentPriceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
