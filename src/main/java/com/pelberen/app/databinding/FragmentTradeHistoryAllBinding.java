/*
 * Binds the trade-history-all layout. A view hierarchy is inflated or passed in, and its views are
 * collected into public fields. One fragment variable becomes the click handler of three views.
 * Setting the fragment sets a dirty bit and requests a rebind; executeBindings later reads and
 * clears the bits under the object lock and installs, or removes, one shared listener that
 * forwards clicks to that fragment. The static inflate and bind methods create instances, and bind
 * rejects a view whose tag belongs to another layout.
 */
package com.pelberen.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.trade.fragment.TradeHistoryAllFragment;
import com.pelberen.app.view.LoadingView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FragmentTradeHistoryAllBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the array built by mapBindings. The root at slot 0 and slots 1
        // to 3 are not listed; those are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_filter, 4);
        sViewsWithIds.put(com.galrelio.app.com.R.id.tv_time, 5);
        sViewsWithIds.put(com.galrelio.app.com.R.id.tv_type, 6);
        sViewsWithIds.put(R.id.tvAllVolume, 7);
        sViewsWithIds.put(R.id.tvAllProfit, 8);
        sViewsWithIds.put(R.id.loadingview, 9);
        sViewsWithIds.put(R.id.ptr, 10);
        sViewsWithIds.put(com.galrelio.app.com.R.id.rv, 11);
    }

    // views
    @NonNull
    public final LinearLayout llFilter;
    @NonNull
    public final LinearLayout llTime;
    @NonNull
    public final LinearLayout llType;
    @NonNull
    public final LoadingView loadingview;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final PtrClassicFrameLayout ptr;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvAllProfit;
    @NonNull
    public final TextView tvAllProfitQuestion;
    @NonNull
    public final TextView tvAllVolume;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvType;
    // variables
    @Nullable
    private TradeHistoryAllFragment mContext;
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    // runtime
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentTradeHistoryAllBinding(@NonNull DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the hierarchy under root into 12 slots, 0 to 11. Each cast below expects the
        // layout to put that view type in that slot; a mismatch fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.llFilter = (LinearLayout) bindings[4];
        this.llTime = (LinearLayout) bindings[1];
        // Clears the binding tag that located this view, as is done for the root and each view in
        // slots 1 to 3.
        this.llTime.setTag(null);
        this.llType = (LinearLayout) bindings[2];
        this.llType.setTag(null);
        this.loadingview = (LoadingView) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ptr = (PtrClassicFrameLayout) bindings[10];
        this.rv = (RecyclerView) bindings[11];
        this.tvAllProfit = (TextView) bindings[8];
        this.tvAllProfitQuestion = (TextView) bindings[3];
        this.tvAllProfitQuestion.setTag(null);
        this.tvAllVolume = (TextView) bindings[7];
        this.tvTime = (TextView) bindings[5];
        this.tvType = (TextView) bindings[6];
        // Stores this binding on the root view so it can be fetched from the view later.
        setRootTag(root);
        // Replaces the initial all-ones flags with the invalidate bit and schedules the first
        // pass. If setContext is never called, that pass sets null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending 0x1 is dropped; nothing is lost because
            // either bit leads to the same rebinding.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True between any flag change and the next executeBindings, which resets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 1, the id that setContext also announces, is accepted. Any other id returns false
     * and changes nothing, and a non-fragment object under id 1 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setContext((TradeHistoryAllFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the fragment, which may be null, and sets bit 0x1. The listener is retargeted only in
     * the scheduled pass, so until then clicks still reach the previous fragment.
     */
    public void setContext(@Nullable TradeHistoryAllFragment Context) {
        this.mContext = Context;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public TradeHistoryAllFragment getContext() {
        return mContext;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags inside the lock, so a change made during binding sets a
            // fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TradeHistoryAllFragment context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both bits. After setContext alone, dirtyFlags is 0x1 and 0x1 & 0x3 = 1,
        // so the listener is rebuilt; with 0, the views keep their listeners.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null fragment the local listener stays null, so the calls below remove any
            // earlier listener.
            if (context != null) {
                // read context::onClick
                if (mContextOnClickAndroidViewViewOnClickListener == null) {
                    // Created on first need and reused on later passes; only its target changes.
                    mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                contextOnClickAndroidViewViewOnClickListener = mContextOnClickAndroidViewViewOnClickListener.setValue(context);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views share one listener, so the fragment's onClick must tell them apart
            // by the view it receives.
            this.llTime.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llType.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvAllProfitQuestion.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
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
    public static FragmentTradeHistoryAllBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTradeHistoryAllBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot,
                                                         @Nullable DataBindingComponent bindingComponent) {
        // Inflates under the given parent through DataBindingUtil, which returns this binding for
        // the new root.
        return DataBindingUtil.<FragmentTradeHistoryAllBinding>inflate(inflater, com.galrelio.app.com.R.layout.fragment_trade_history_all, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTradeHistoryAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTradeHistoryAllBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind and its tag check.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.fragment_trade_history_all, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTradeHistoryAllBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTradeHistoryAllBinding bind(@NonNull View view,
                                                      @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, makes equals false and raises a
        // RuntimeException that shows the tag found.
        if (!"layout/fragment_trade_history_all_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTradeHistoryAllBinding(bindingComponent, view);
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
        private TradeHistoryAllFragment value;

        public OnClickListenerImpl setValue(TradeHistoryAllFragment value) {
            this.value = value;
            // Returning null for a null fragment lets executeBindings clear the listeners instead
            // of installing one with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
