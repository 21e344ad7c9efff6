/*
 * Binds the order-detail layout to typed fields for its top bar, content frame, KlineTopTabView,
 * price and profit text views and volume input. It also sends clicks on six views to the
 * OrderDetailActivity set as the context variable. The constructor maps all 27 views in one
 * mapBindings pass. setContext stores the activity under dirty bit 0x1, and invalidateAll uses bit
 * 0x2. executeBindings clears both bits under the lock, then installs one shared listener on
 * ivLeft, tvClose, tvMinus, tvPlus, tvProfit and tvSetStop, or clears those listeners when the
 * context is null.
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

import com.pelberen.app.trade.activity.OrderDetailActivity;
import com.pelberen.chartcopy.KlineTopTabView;
import com.galrelio.app.com.R;

public class ActivityOrderDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 9 to 26 hold the views found only by id. Slots 0 to 8 hold the views that carry
        // binding tags: the root, ivLeft, mboundView2, tvProfit, tvSetStop, mboundView5, tvMinus,
        // tvPlus and tvClose.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top_bar, 9);
        sViewsWithIds.put(R.id.tv_top_title, 10);
        sViewsWithIds.put(com.pelberen.app.R.id.fl_content, 11);
        sViewsWithIds.put(com.pelberen.app.R.id.klineTopView, 12);
        sViewsWithIds.put(R.id.tv_type, 13);
        sViewsWithIds.put(com.pelberen.app.R.id.ll_profit_detail, 14);
        sViewsWithIds.put(com.pelberen.app.R.id.tv_profit_no_charge, 15);
        sViewsWithIds.put(com.pelberen.app.R.id.tv_night, 16);
        sViewsWithIds.put(com.pelberen.app.R.id.tv_charge, 17);
        sViewsWithIds.put(R.id.tv_order, 18);
        sViewsWithIds.put(R.id.tv_time, 19);
        sViewsWithIds.put(R.id.tv_open_price, 20);
        sViewsWithIds.put(R.id.tv_current_price, 21);
        sViewsWithIds.put(R.id.tv_volume, 22);
        sViewsWithIds.put(R.id.tv_used_promise_money, 23);
        sViewsWithIds.put(com.pelberen.app.R.id.tv_sp, 24);
        sViewsWithIds.put(com.pelberen.app.R.id.tv_sl, 25);
        sViewsWithIds.put(R.id.et_volume, 26);
    }

    // views
    @NonNull
    public final EditText etVolume;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final KlineTopTabView klineTopView;
    @NonNull
    public final LinearLayout llProfitDetail;
    @NonNull
    public final LinearLayout llTopBar;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    public final TextView tvCharge;
    @NonNull
    public final TextView tvClose;
    @NonNull
    public final TextView tvCurrentPrice;
    @NonNull
    public final TextView tvMinus;
    @NonNull
    public final TextView tvNight;
    @NonNull
    public final TextView tvOpenPrice;
    @NonNull
    public final TextView tvOrder;
    @NonNull
    public final TextView tvPlus;
    @NonNull
    public final TextView tvProfit;
    @NonNull
    public final TextView tvProfitNoCharge;
    @NonNull
    public final TextView tvSetStop;
    @NonNull
    public final TextView tvSl;
    @NonNull
    public final TextView tvSp;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTopTitle;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvUsedPromiseMoney;
    @NonNull
    public final TextView tvVolume;
    // variables
    @Nullable
    private OrderDetailActivity mContext;
    // listeners
    @Nullable
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    public ActivityOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twenty-seven slots: nine tagged views plus the eighteen id-only views registered above.
        // Each field below is one cast from this array.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.etVolume = (EditText) bindings[26];
        this.flContent = (FrameLayout) bindings[11];
        this.ivLeft = (ImageView) bindings[1];
        // Each tagged view has its binding tag cleared after mapping. Views read from slots 9 and
        // up keep whatever tag they already had.
        this.ivLeft.setTag(null);
        this.klineTopView = (KlineTopTabView) bindings[12];
        this.llProfitDetail = (LinearLayout) bindings[14];
        this.llTopBar = (LinearLayout) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.tvCharge = (TextView) bindings[17];
        this.tvClose = (TextView) bindings[8];
        this.tvClose.setTag(null);
        this.tvCurrentPrice = (TextView) bindings[21];
        this.tvMinus = (TextView) bindings[6];
        this.tvMinus.setTag(null);
        this.tvNight = (TextView) bindings[16];
        this.tvOpenPrice = (TextView) bindings[20];
        this.tvOrder = (TextView) bindings[18];
        this.tvPlus = (TextView) bindings[7];
        this.tvPlus.setTag(null);
        this.tvProfit = (TextView) bindings[3];
        this.tvProfit.setTag(null);
        this.tvProfitNoCharge = (TextView) bindings[15];
        this.tvSetStop = (TextView) bindings[4];
        this.tvSetStop.setTag(null);
        this.tvSl = (TextView) bindings[25];
        this.tvSp = (TextView) bindings[24];
        this.tvTime = (TextView) bindings[19];
        this.tvTopTitle = (TextView) bindings[10];
        this.tvType = (TextView) bindings[13];
        this.tvUsedPromiseMoney = (TextView) bindings[23];
        this.tvVolume = (TextView) bindings[22];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for a full rebind, separate from the context bit 0x1. Both fall
            // inside the 0x3 mask that executeBindings tests.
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
        // Id 1 is the context variable, and a value of any other type throws ClassCastException at
        // the cast. Any other id returns false, so the caller can tell the layout has no such
        // variable.
        if (1 == variableId) {
            setContext((OrderDetailActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContext(@Nullable OrderDetailActivity Context) {
        this.mContext = Context;
        synchronized (this) {
            // OR keeps a pending 0x2 intact. After the constructor's invalidateAll and then
            // setContext, the flags are 0x3 and one rebind covers both.
            mDirtyFlags |= 0x1L;
        }
        // Callbacks registered for property changes hear about property 1 before the rebind is
        // scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public OrderDetailActivity getContext() {
        return mContext;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The activity is read once, so the null check and the listener targets below agree even
        // if setContext runs concurrently.
        OrderDetailActivity context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0 && context != null) {
            // The listener is built on first need and kept, so later rebinds only point it at the
            // current activity.
            if (mContextOnClickAndroidViewViewOnClickListener == null) {
                mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // With a non-null activity, setValue returns the listener itself, which is then shared
            // by all six views.
            contextOnClickAndroidViewViewOnClickListener = mContextOnClickAndroidViewViewOnClickListener.setValue(context);
        }

        // This block runs whether or not a context is set. Example: the first rebind after
        // construction sees 0x2 & 0x3 = 0x2. With no context yet, the six views get a null
        // listener; with one set, they all get the shared listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivLeft.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvClose.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvMinus.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvPlus.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvProfit.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvSetStop.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation with a parent goes through DataBindingUtil, which builds the binding for this
        // layout; the result is cast back to this type.
        return (ActivityOrderDetailBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_order_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment and then calls bind, so the root tag check runs
        // on this path too.
        return bind(inflater.inflate(R.layout.activity_order_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected with a RuntimeException that shows the tag
        // it has. A matching root gets a fresh binding.
        if (!"layout/activity_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderDetailBinding(bindingComponent, view);
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private OrderDetailActivity value;

        public OnClickListenerImpl setValue(OrderDetailActivity value) {
            this.value = value;
            // Returning null when no activity is given lets the result go straight to
            // setOnClickListener, where it removes any listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Clicks on all six views arrive here, and the clicked view is passed through
            // unchanged so the activity can tell which one it was.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
