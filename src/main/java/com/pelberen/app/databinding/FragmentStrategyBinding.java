/*
 * Binds the fragment_strategy layout to a StrategyFragment and routes clicks on the four text
 * views tv1 to tv4 to that fragment. The constructor maps eighteen slots of the inflated tree onto
 * public view fields, clears the tags of the bound views and requests a full rebind. setContext
 * records the fragment and sets a dirty bit. executeBindings consumes the bits under the object
 * lock and then attaches one shared listener to all four views, or detaches it when the fragment
 * is null. Callers obtain an instance through the static inflate or bind methods, and bind checks
 * the root tag first.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.news.fragment.StrategyFragment;
import com.pelberen.app.view.LoadingView;

import wendu.dsbridge.DWebView;

public class FragmentStrategyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 17 come from these id entries. Slots 1 to 4 (tv1 to tv4) are not listed, and slot
     * 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final LinearLayout layoutHome;
    @NonNull
    public final LinearLayout llRv;
    @NonNull
    public final LoadingView loadingview;
    /**
     * Bit 0 (value 1) records a new context and bit 1 (value 2) a full invalidation. The initial
     * -1 leaves every bit pending until invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView rvCategory;
    @NonNull
    public final ScrollView sv;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tvHome;
    @NonNull
    public final TextView tvIncreasePercent;
    @NonNull
    public final TextView tvLong;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvShort;
    @NonNull
    public final DWebView wv;

    static {
        sViewsWithIds.put(R.id.sv, 5);
        sViewsWithIds.put(R.id.ll_rv, 6);
        sViewsWithIds.put(R.id.rv_category, 7);
        sViewsWithIds.put(R.id.wv, 8);
        sViewsWithIds.put(R.id.loadingview, 9);
        sViewsWithIds.put(com.galrelio.app.com.R.id.iv_share, 10);
        sViewsWithIds.put(R.id.layout_home, 11);
        sViewsWithIds.put(com.galrelio.app.com.R.id.tv_home, 12);
        sViewsWithIds.put(com.galrelio.app.com.R.id.tv_price, 13);
        sViewsWithIds.put(com.galrelio.app.com.R.id.tv_name, 14);
        sViewsWithIds.put(R.id.tv_increase_percent, 15);
        sViewsWithIds.put(com.galrelio.app.com.R.id.tv_long, 16);
        sViewsWithIds.put(com.galrelio.app.com.R.id.tv_short, 17);
    }

    public FragmentStrategyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 18 slots: root at 0, tv1 to tv4 at 1 to 4, and the thirteen id-mapped views at 5 to 17.
        // Each field below casts its slot, so the layout's view types must match these casts.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.ivShare = (ImageView) bindings[10];
        this.layoutHome = (LinearLayout) bindings[11];
        this.llRv = (LinearLayout) bindings[6];
        this.loadingview = (LoadingView) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        // Tags are cleared only on the root and on tv1 to tv4, the views whose slots are not taken
        // from the id table.
        this.rootLayout.setTag(null);
        this.rvCategory = (RecyclerView) bindings[7];
        this.sv = (ScrollView) bindings[5];
        this.tv1 = (TextView) bindings[1];
        this.tv1.setTag(null);
        this.tv2 = (TextView) bindings[2];
        this.tv2.setTag(null);
        this.tv3 = (TextView) bindings[3];
        this.tv3.setTag(null);
        this.tv4 = (TextView) bindings[4];
        this.tv4.setTag(null);
        this.tvHome = (TextView) bindings[12];
        this.tvIncreasePercent = (TextView) bindings[15];
        this.tvLong = (TextView) bindings[16];
        this.tvName = (TextView) bindings[14];
        this.tvPrice = (TextView) bindings[13];
        this.tvShort = (TextView) bindings[17];
        this.wv = (DWebView) bindings[8];
        setRootTag(root);
        // Guarantees a first executeBindings pass, so tv1 to tv4 start with a null listener if no
        // context is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough: executeBindings tests against mask 3, so bit 1 on its
            // own triggers the same work as bit 0.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the -1 held before the constructor finishes.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only id 1 is handled and routed to setContext, where a value that is not a StrategyFragment
     * fails the cast with ClassCastException. Every other id is reported as not set.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setContext((StrategyFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContext(@Nullable StrategyFragment Context) {
        this.mContext = Context;
        synchronized (this) {
            // Sets bit 0 under the lock shared with executeBindings, then notifies property id 1
            // and schedules a rebind.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public StrategyFragment getContext() {
        return this.mContext;
    }

    @Nullable
    private StrategyFragment mContext;
    private OnClickListenerImpl mContextOnClickListener;

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are snapshotted and reset atomically, so a setContext arriving during the
            // pass leaves its bit for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StrategyFragment Context = this.mContext;
        OnClickListenerImpl con1contextOnClickAndroidViewViewOnClickListener = null;
        // Example: after the constructor the flags are 2, and 2 & 3 is non-zero. With no context
        // the listener stays null and all four views lose any listener. After setContext(s) the
        // flags become 1, the cached listener is pointed at s, and the same instance goes to all
        // four views.
        if (((dirtyFlags & 3) != 0) && Context != null) {
            // A single listener is created on first need and retargeted with setValue on later
            // passes.
            if (this.mContextOnClickListener == null) {
                this.mContextOnClickListener = new OnClickListenerImpl();
            }
            con1contextOnClickAndroidViewViewOnClickListener = this.mContextOnClickListener.setValue(Context);
        }
        if ((dirtyFlags & 3) != 0) {
            // The same listener serves all four views, and the clicked view is passed on to the
            // fragment's onClick, which is how it tells them apart.
            this.tv1.setOnClickListener(con1contextOnClickAndroidViewViewOnClickListener);
            this.tv2.setOnClickListener(con1contextOnClickAndroidViewViewOnClickListener);
            this.tv3.setOnClickListener(con1contextOnClickAndroidViewViewOnClickListener);
            this.tv4.setOnClickListener(con1contextOnClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static FragmentStrategyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStrategyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentStrategyBinding) DataBindingUtil.inflate(inflater, com.galrelio.app.com.R.layout.fragment_strategy, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentStrategyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStrategyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates the root through bind.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.fragment_strategy, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentStrategyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStrategyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without exactly this tag, including a null tag, is rejected with
        // RuntimeException.
        if ("layout/fragment_strategy_0".equals(view.getTag())) {
            return new FragmentStrategyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }


    /**
     * Passes each click to the fragment's onClick(View). Returning null from setValue for a null
     * fragment lets executeBindings clear listeners instead of installing one with no target.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private StrategyFragment value;

        public OnClickListenerImpl setValue(StrategyFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }

    /**
     * Returns false because there are no observable fields; the super constructor was given a
     * count of 0.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
