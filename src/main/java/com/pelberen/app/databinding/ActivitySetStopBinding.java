/*
 * Connects the views of the stop-profit / stop-loss layout to a SetStopActivity, so that clicks on
 * the four add/sub buttons and tvConfirm reach that activity's onClick. The price and prediction
 * TextViews and the two EditTexts are only exposed as fields for the activity to read and write;
 * no binding code touches them. The constructor maps a fifteen-slot view array and marks
 * everything dirty. setContext sets a dirty bit and asks for a rebind, and executeBindings clears
 * the bits under the object lock and installs one shared listener on the five clickable views, or
 * null without a context. Every inflate and bind path ends in the constructor, and bind first
 * checks the root tag.
 */
package com.pelberen.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelberen.app.R;

public class ActivitySetStopBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 6 to 14, after the six tagged views in slots 0 to 5. The
        // ids come from two different R classes, and each id must match the inflated layout, or
        // mapBindings will not find that view.
        sViewsWithIds.put(R.id.topbar, 6);
        sViewsWithIds.put(com.galrelio.app.com.R.id.tv_open_price, 7);
        sViewsWithIds.put(com.galrelio.app.com.R.id.tv_close_price, 8);
        sViewsWithIds.put(R.id.et_sp, 9);
        sViewsWithIds.put(R.id.tv_stop_profit_price, 10);
        sViewsWithIds.put(R.id.tv_predict_fl_tp, 11);
        sViewsWithIds.put(R.id.et_sl, 12);
        sViewsWithIds.put(com.galrelio.app.com.R.id.tv_stop_loss_price, 13);
        sViewsWithIds.put(R.id.tv_predict_fl_sl, 14);
    }
    // views
    @NonNull
    public final android.widget.EditText etSl;
    @NonNull
    public final android.widget.EditText etSp;
    @NonNull
    public final android.widget.TextView ivStopLossAdd;
    @NonNull
    public final android.widget.TextView ivStopLossSub;
    @NonNull
    public final android.widget.TextView ivStopProfitAdd;
    @NonNull
    public final android.widget.TextView ivStopProfitSub;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.pelberen.app.view.TopBarView topbar;
    @NonNull
    public final android.widget.TextView tvClosePrice;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final android.widget.TextView tvOpenPrice;
    @NonNull
    public final android.widget.TextView tvPredictFlSl;
    @NonNull
    public final android.widget.TextView tvPredictFlTp;
    @NonNull
    public final android.widget.TextView tvStopLossPrice;
    @NonNull
    public final android.widget.TextView tvStopProfitPrice;
    // variables
    @Nullable
    private com.pelberen.app.trade.activity.SetStopActivity mContext;
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Passing 0 to super means no observable fields, which matches onFieldChange returning false.
     * mapBindings fills 15 slots, and each cast below depends on the slot holding that view type.
     */
    public ActivitySetStopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.etSl = (android.widget.EditText) bindings[12];
        this.etSp = (android.widget.EditText) bindings[9];
        // Despite the iv prefix, these four views are cast to TextView, so the layout must declare
        // them as TextView or a subclass, or the cast throws.
        this.ivStopLossAdd = (android.widget.TextView) bindings[4];
        // Each view located through its tag has the tag cleared here. Views taken from
        // sViewsWithIds, such as etSl, etSp and the price TextViews, keep theirs.
        this.ivStopLossAdd.setTag(null);
        this.ivStopLossSub = (android.widget.TextView) bindings[3];
        this.ivStopLossSub.setTag(null);
        this.ivStopProfitAdd = (android.widget.TextView) bindings[2];
        this.ivStopProfitAdd.setTag(null);
        this.ivStopProfitSub = (android.widget.TextView) bindings[1];
        this.ivStopProfitSub.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topbar = (com.pelberen.app.view.TopBarView) bindings[6];
        this.tvClosePrice = (android.widget.TextView) bindings[8];
        this.tvConfirm = (android.widget.TextView) bindings[5];
        this.tvConfirm.setTag(null);
        this.tvOpenPrice = (android.widget.TextView) bindings[7];
        this.tvPredictFlSl = (android.widget.TextView) bindings[14];
        this.tvPredictFlTp = (android.widget.TextView) bindings[11];
        this.tvStopLossPrice = (android.widget.TextView) bindings[13];
        this.tvStopProfitPrice = (android.widget.TextView) bindings[10];
        // Lets this binding be found again from its root view.
        setRootTag(root);
        // Placed after all assignments so the first executeBindings pass sees every view. It
        // forces listener setup even if setContext is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single bit 0x2, which the 0x3 mask
                // in executeBindings picks up.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means either a context change (0x1) or a full invalidation (0x2) is still
            // waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 1, the context, is handled. Other ids return false, and a value of another
            // type throws at the cast.
            if (1 == variableId) {
                setContext((com.pelberen.app.trade.activity.SetStopActivity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Accepts null, and the next pass then clears the listeners on the five clickable views.
     */
    public void setContext(@Nullable com.pelberen.app.trade.activity.SetStopActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Schedules executeBindings for later, so consecutive setContext calls lead to one pass.
        super.requestRebind();
    }
    @Nullable
    public com.pelberen.app.trade.activity.SetStopActivity getContext() {
        return mContext;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock means a setContext during this pass sets a
        // fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelberen.app.trade.activity.SetStopActivity context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;
        // context != null
        boolean contextJavaLangObjectNull = false;

        // Example: after construction the flags are 0x2, giving 0x2 & 0x3 = 2, and after
        // setContext they are 0x1, giving 1. In both cases this block runs.
        if ((dirtyFlags & 0x3L) != 0) {
            contextJavaLangObjectNull = (context) != (null);
            if (contextJavaLangObjectNull) {

                // A single listener instance is created on first use and kept in the field, and
                // later passes only swap its target activity.
                contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All five views share this listener, so SetStopActivity.onClick must tell the add,
            // sub and confirm clicks apart by the view argument. With a null context, the null
            // value here removes click handling.
            this.ivStopLossAdd.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivStopLossSub.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivStopProfitAdd.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivStopProfitSub.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvConfirm.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pelberen.app.trade.activity.SetStopActivity value;
        /**
         * Returning null for a null activity lets executeBindings use the result as the listener
         * to install.
         */
        public OnClickListenerImpl setValue(com.pelberen.app.trade.activity.SetStopActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is never null when this runs, because the instance is only installed after
            // setValue received a non-null activity.
            this.value.onClick(arg0);
        }
    }
    @NonNull
    public static ActivitySetStopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySetStopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding it creates for it.
        return DataBindingUtil.<ActivitySetStopBinding>inflate(inflater, com.galrelio.app.com.R.layout.activity_set_stop, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySetStopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySetStopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and not attached, and then goes through bind,
        // which checks its tag.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.activity_set_stop, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySetStopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySetStopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's exact marker throws RuntimeException, so a view
        // from another layout is never mapped.
        if (!"layout/activity_set_stop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetStopBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
