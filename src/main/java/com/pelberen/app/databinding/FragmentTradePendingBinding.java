/*
 * Binds the pending-trade order layout. The constructor splits 36 views into fields. A single
 * PendingTradeFragment variable becomes the click handler of fifteen tappable views, among them
 * the buy, confirm, plus/minus and stop controls. Calling setContext sets a dirty bit and requests
 * a rebind. executeBindings then reads and clears the bits under the object lock and installs one
 * shared forwarding listener on all fifteen views, or removes it when the fragment is null. The
 * static inflate and bind methods create instances, and bind refuses a root whose tag belongs to
 * another layout.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelberen.app.trade.fragment.PendingTradeFragment;
import com.pelberen.chartcopy.KlineTopTabView;
import com.galrelio.app.com.R;

public class FragmentTradePendingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Lists the 20 views found by id, at slots 16 to 35. Slots 1 to 15 hold the clickable
        // views, which are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 16);
        sViewsWithIds.put(R.id.tv_code, 17);
        sViewsWithIds.put(R.id.tv_price, 18);
        sViewsWithIds.put(R.id.tv_increase, 19);
        sViewsWithIds.put(R.id.tv_percent, 20);
        sViewsWithIds.put(com.pelberen.app.R.id.fl_content, 21);
        sViewsWithIds.put(com.pelberen.app.R.id.klineTopView, 22);
        sViewsWithIds.put(R.id.ll_direction, 23);
        sViewsWithIds.put(R.id.ll_price, 24);
        sViewsWithIds.put(com.pelberen.app.R.id.et_price, 25);
        sViewsWithIds.put(com.pelberen.app.R.id.tv_price_range_max, 26);
        sViewsWithIds.put(com.pelberen.app.R.id.tv_price_range_min, 27);
        sViewsWithIds.put(com.pelberen.app.R.id.ll_set_stop, 28);
        sViewsWithIds.put(com.pelberen.app.R.id.et_stop_profit_volume, 29);
        sViewsWithIds.put(com.pelberen.app.R.id.et_stop_loss_volume, 30);
        sViewsWithIds.put(R.id.ll_volume, 31);
        sViewsWithIds.put(R.id.et_volume, 32);
        sViewsWithIds.put(R.id.tv_used_promise_money, 33);
        sViewsWithIds.put(R.id.tv_useable_promise_money, 34);
        sViewsWithIds.put(R.id.v, 35);
    }

    // views
    @NonNull
    public final EditText etPrice;
    @NonNull
    public final EditText etStopLossVolume;
    @NonNull
    public final EditText etStopProfitVolume;
    @NonNull
    public final EditText etVolume;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final ImageView ivStopLoss;
    @NonNull
    public final ImageView ivStopProfit;
    @NonNull
    public final KlineTopTabView klineTopView;
    @NonNull
    public final LinearLayout llDirection;
    @NonNull
    public final LinearLayout llPrice;
    @NonNull
    public final LinearLayout llProduct;
    @NonNull
    public final LinearLayout llSetStop;
    @NonNull
    public final LinearLayout llVolume;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvBuyDown;
    @NonNull
    public final TextView tvBuyUp;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvIncrease;
    @NonNull
    public final TextView tvMinus;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPercent;
    @NonNull
    public final TextView tvPlus;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvPriceMinus;
    @NonNull
    public final TextView tvPricePlus;
    @NonNull
    public final TextView tvPriceRangeMax;
    @NonNull
    public final TextView tvPriceRangeMin;
    @NonNull
    public final TextView tvSetStop;
    @NonNull
    public final TextView tvStopLossMinus;
    @NonNull
    public final TextView tvStopLossPlus;
    @NonNull
    public final TextView tvStopProfitMinus;
    @NonNull
    public final TextView tvStopProfitPlus;
    @NonNull
    public final TextView tvUseablePromiseMoney;
    @NonNull
    public final TextView tvUsedPromiseMoney;
    @NonNull
    public final View v;
    // variables
    @Nullable
    private PendingTradeFragment mContext;
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    // runtime
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentTradePendingBinding(@NonNull DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the hierarchy into 36 slots, 0 to 35. Each cast below expects the layout to
        // place that view type in that slot, and a mismatch fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        this.etPrice = (EditText) bindings[25];
        this.etStopLossVolume = (EditText) bindings[30];
        this.etStopProfitVolume = (EditText) bindings[29];
        this.etVolume = (EditText) bindings[32];
        this.flContent = (FrameLayout) bindings[21];
        this.ivStopLoss = (ImageView) bindings[10];
        // Clears the binding tag that located this view. This is done for the root and for every
        // slot from 1 to 15, which are exactly the views given listeners later.
        this.ivStopLoss.setTag(null);
        this.ivStopProfit = (ImageView) bindings[7];
        this.ivStopProfit.setTag(null);
        this.klineTopView = (KlineTopTabView) bindings[22];
        this.llDirection = (LinearLayout) bindings[23];
        this.llPrice = (LinearLayout) bindings[24];
        this.llProduct = (LinearLayout) bindings[1];
        this.llProduct.setTag(null);
        this.llSetStop = (LinearLayout) bindings[28];
        this.llVolume = (LinearLayout) bindings[31];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBuyDown = (TextView) bindings[2];
        this.tvBuyDown.setTag(null);
        this.tvBuyUp = (TextView) bindings[3];
        this.tvBuyUp.setTag(null);
        this.tvCode = (TextView) bindings[17];
        this.tvConfirm = (TextView) bindings[15];
        this.tvConfirm.setTag(null);
        this.tvIncrease = (TextView) bindings[19];
        this.tvMinus = (TextView) bindings[13];
        this.tvMinus.setTag(null);
        this.tvName = (TextView) bindings[16];
        this.tvPercent = (TextView) bindings[20];
        this.tvPlus = (TextView) bindings[14];
        this.tvPlus.setTag(null);
        this.tvPrice = (TextView) bindings[18];
        this.tvPriceMinus = (TextView) bindings[4];
        this.tvPriceMinus.setTag(null);
        this.tvPricePlus = (TextView) bindings[5];
        this.tvPricePlus.setTag(null);
        this.tvPriceRangeMax = (TextView) bindings[26];
        this.tvPriceRangeMin = (TextView) bindings[27];
        this.tvSetStop = (TextView) bindings[6];
        this.tvSetStop.setTag(null);
        this.tvStopLossMinus = (TextView) bindings[11];
        this.tvStopLossMinus.setTag(null);
        this.tvStopLossPlus = (TextView) bindings[12];
        this.tvStopLossPlus.setTag(null);
        this.tvStopProfitMinus = (TextView) bindings[8];
        this.tvStopProfitMinus.setTag(null);
        this.tvStopProfitPlus = (TextView) bindings[9];
        this.tvStopProfitPlus.setTag(null);
        this.tvUseablePromiseMoney = (TextView) bindings[34];
        this.tvUsedPromiseMoney = (TextView) bindings[33];
        this.v = (View) bindings[35];
        // Stores this binding on the root view so it can be fetched from the view later.
        setRootTag(root);
        // Schedules the first pass. If no fragment has been set by then, that pass gives the
        // fifteen views a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending 0x1 is replaced; both bits lead to the same
            // rebinding, so nothing is lost.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True between any flag change and the next executeBindings, which resets the flags to 0.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 1, the id that setContext also announces, is accepted. Other ids return false and
     * leave the binding untouched, and a non-fragment object under id 1 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setContext((PendingTradeFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the fragment, which may be null, sets bit 0x1, notifies property 1 and schedules a
     * rebind. Until that pass runs, the shared listener still forwards clicks to the previous
     * fragment.
     */
    public void setContext(@Nullable PendingTradeFragment Context) {
        this.mContext = Context;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public PendingTradeFragment getContext() {
        return mContext;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags inside the lock, so a setContext made during binding sets
            // a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PendingTradeFragment context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;

        // Worked case: if setContext runs before the first pass, dirtyFlags is 0x2 | 0x1 = 0x3,
        // and 0x3 & 0x3 = 3. One pass therefore builds and installs the listener; with 0, the
        // views keep their current listeners.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null fragment the local listener stays null, so every setOnClickListener call
            // below removes the earlier listener.
            if (context != null) {
                // read context::onClick
                if (mContextOnClickAndroidViewViewOnClickListener == null) {
                    // Created on first need and reused across passes; only its target fragment
                    // changes.
                    mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue retargets the shared instance and returns it, so all fifteen views end
                // up holding the same object.
                contextOnClickAndroidViewViewOnClickListener = mContextOnClickAndroidViewViewOnClickListener.setValue(context);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Every view gets the same listener, or null. The fragment's onClick must therefore
            // distinguish the fifteen views by the view argument it receives.
            this.ivStopLoss.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivStopProfit.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llProduct.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvBuyDown.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvBuyUp.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvConfirm.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvMinus.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvPlus.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvPriceMinus.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvPricePlus.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvSetStop.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvStopLossMinus.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvStopLossPlus.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvStopProfitMinus.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvStopProfitPlus.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }

    // dirty flag values
    // e.g. if a source is Boolean and its bit is 0x10, the 0x10 bit is used in overall dirty flags
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
        flag mapping end*/
    //end
    @NonNull
    public static FragmentTradePendingBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTradePendingBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable DataBindingComponent bindingComponent) {
        // Inflates under the given parent through DataBindingUtil, which returns this binding for
        // the new root.
        return DataBindingUtil.<FragmentTradePendingBinding>inflate(inflater, R.layout.fragment_trade_pending, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTradePendingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTradePendingBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.fragment_trade_pending, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTradePendingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTradePendingBinding bind(@NonNull View view,
                                                   @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, makes equals false and raises a
        // RuntimeException that shows the tag found.
        if (!"layout/fragment_trade_pending_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTradePendingBinding(bindingComponent, view);
    }

    /**
     * The super constructor was given zero observable fields, so no field change marks anything
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Adapts View.OnClickListener to the fragment's onClick(View). The binding keeps one instance
     * and retargets it on each pass.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private PendingTradeFragment value;

        public OnClickListenerImpl setValue(PendingTradeFragment value) {
            this.value = value;
            // Returning null for a null fragment lets executeBindings clear the listeners instead
            // of installing one with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view unchanged, so the fragment's handler receives the exact view
            // that was tapped.
            this.value.onClick(arg0);
        }
    }
}
