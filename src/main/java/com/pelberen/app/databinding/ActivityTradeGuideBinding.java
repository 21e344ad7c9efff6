/*
 * Binds the trade guide layout's root and two text views, and sends their clicks to the
 * TradeGuideActivity stored as the binding variable. The static inflate and bind methods lead to
 * the constructor, which maps three tagged views, clears their tags and calls invalidateAll.
 * setContext and invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings
 * then consumes the bits under the lock and sets one shared OnClickListenerImpl on tvLogin and
 * tvOpen, or null when no activity is set.
 */
package com.pelberen.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelberen.app.trade.activity.TradeGuideActivity;
import com.galrelio.app.com.R;

public class ActivityTradeGuideBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in this layout is reached through its binding tag, so mapBindings
     * needs no id lookups.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvLogin;
    @NonNull
    public final android.widget.TextView tvOpen;
    // variables
    @Nullable
    private TradeGuideActivity mContext;
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    // runtime
    @Override
    public boolean hasPendingBindings() {
        // Any pending bit means the views do not yet reflect the current activity.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 maps to this binding's variable; for other ids the method returns false and
        // stores nothing.
        if (1 == variableId) {
            setContext((TradeGuideActivity) variable);

        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x1 and schedules a rebind; the click listeners change only when executeBindings
     * runs.
     */
    public void setContext(@Nullable TradeGuideActivity Context) {
        this.mContext = Context;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public TradeGuideActivity getContext() {
        return mContext;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces the flags with 0x2, which executeBindings treats like a context change
                // because 0x2 & 0x3 is nonzero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();

    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private TradeGuideActivity value;
        public OnClickListenerImpl setValue(TradeGuideActivity value) {
            this.value = value;
            // A null activity yields a null listener, which clears the click handling on both
            // views.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Both text views share this listener, so the activity's onClick has to check which
            // view it received.
            this.value.onClick(arg0);
        }
    }

    public ActivityTradeGuideBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root in slot 0, tvOpen in slot 1 and tvLogin in slot 2, matching the
        // tags set on the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLogin = (android.widget.TextView) bindings[2];
        this.tvLogin.setTag(null);
        this.tvOpen = (android.widget.TextView) bindings[1];
        this.tvOpen.setTag(null);
        setRootTag(root);
        // Called after the fields are assigned so the first pass finds them set; with no context
        // yet, that pass sets null listeners.
        invalidateAll();
    }
    /**
     * Overwritten with 0x2 by invalidateAll during construction.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The swap under the lock keeps a concurrent setContext from being cleared without its
        // views being updated.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TradeGuideActivity context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // The outer check makes this one always true; the listener is built only when an
            // activity is present.
            if ((dirtyFlags & 0x3L) != 0) {
                if(context != null) {
                    // read context.onClick
                    if (mContextOnClickAndroidViewViewOnClickListener == null) {
                        // Built once and reused by every later rebind.
                        mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    contextOnClickAndroidViewViewOnClickListener = mContextOnClickAndroidViewViewOnClickListener.setValue(context);
                }
            }

        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Receives null when no activity is set, so taps on the two views do nothing.
            this.tvLogin.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvOpen.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityTradeGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTradeGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityTradeGuideBinding) DataBindingUtil.inflate(inflater, R.layout.activity_trade_guide, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTradeGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTradeGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.activity_trade_guide, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTradeGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTradeGuideBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from a different layout is rejected here with the tag it actually carries.
        if (!"layout/activity_trade_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTradeGuideBinding(bindingComponent, view);
    }
}
