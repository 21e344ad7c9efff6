/*
 * Binds the trade query layout, exposing a container frame, a Tab3View and two image buttons, and
 * routes the image buttons' clicks to the TradeQueryActivity held as the binding variable. The
 * static factories reach the constructor, which fills five binding slots and calls invalidateAll.
 * setContext and invalidateAll mark bits in mDirtyFlags. executeBindings takes and clears those
 * bits under the lock and sets one shared listener on ivLeft and ivRight, or null when the
 * activity is missing. tb and flContainer are exposed only for the activity's own use.
 */
package com.pelberen.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelberen.app.R;
import com.pelberen.app.trade.activity.TradeQueryActivity;
import com.pelberen.app.view.Tab3View;

public class ActivityTradeQueryBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tb, 3);
        sViewsWithIds.put(com.galrelio.app.com.R.id.fl_container, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout flContainer;
    @NonNull
    public final android.widget.ImageView ivLeft;
    @NonNull
    public final android.widget.ImageView ivRight;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final Tab3View tb;
    // variables
    @Nullable
    private TradeQueryActivity mContext;
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    // runtime
    @Override
    public boolean hasPendingBindings() {
        // True while any flag bit waits for executeBindings.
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
        // Id 1 is the single supported variable; other ids return false without changing state.
        if (1 == variableId) {
            setContext((TradeQueryActivity) variable);

        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1 under the lock, then requests the rebind that moves the listener onto the image
     * views.
     */
    public void setContext(@Nullable TradeQueryActivity Context) {
        this.mContext = Context;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public TradeQueryActivity getContext() {
        return mContext;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Setting 0x2 by assignment drops any older bits; the 0x3 test still passes, so
                // the listeners are set again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();

    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private TradeQueryActivity value;
        public OnClickListenerImpl setValue(TradeQueryActivity value) {
            this.value = value;
            // With a null activity, the null result removes the listeners from ivLeft and ivRight.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The view argument lets the activity tell the left and right images apart.
            this.value.onClick(arg0);
        }
    }

    public ActivityTradeQueryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0, ivLeft at 1, ivRight at 2, then tb at 3 and flContainer at 4
        // from the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.flContainer = (android.widget.FrameLayout) bindings[4];
        this.ivLeft = (android.widget.ImageView) bindings[1];
        // Tags are cleared only on the tagged views; the id-mapped tb and flContainer keep theirs.
        this.ivLeft.setTag(null);
        this.ivRight = (android.widget.ImageView) bindings[2];
        this.ivRight.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tb = (Tab3View) bindings[3];
        setRootTag(root);
        // The first rebind runs with mContext still null, so no listener is attached until
        // setContext is called.
        invalidateAll();
    }
    /**
     * Starts fully set, then becomes 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable object is tracked, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a setContext during the update schedules
        // one more pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TradeQueryActivity context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;

        // For example, flags 0x3 after construction followed by setContext give 0x3 & 0x3 = 3, so
        // the listener is rebuilt once for both causes.
        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {
                if(context != null) {
                    // read context.onClick
                    if (mContextOnClickAndroidViewViewOnClickListener == null) {
                        // Allocated on the first bind with an activity and reused afterwards.
                        mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    contextOnClickAndroidViewViewOnClickListener = mContextOnClickAndroidViewViewOnClickListener.setValue(context);
                }
            }

        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both image views share the same listener, or null when there is no activity.
            this.ivLeft.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivRight.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityTradeQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTradeQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityTradeQueryBinding) DataBindingUtil.inflate(inflater, com.galrelio.app.com.R.layout.activity_trade_query, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTradeQueryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTradeQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflation followed by the tag check in bind.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.activity_trade_query, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTradeQueryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTradeQueryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's root tag throws, so a wrong view is caught before any cast.
        if (!"layout/activity_trade_query_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTradeQueryBinding(bindingComponent, view);
    }
}
