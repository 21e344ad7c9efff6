/*
 * Holds typed references to the home screen's views and wires one click listener, backed by the
 * HomeFragmentNew context variable, onto eight of them. The constructor maps the inflated tree
 * into a 30-slot array, keeps the included header as a child binding and calls invalidateAll so
 * the first executeBindings runs. setContext and header changes set bits in mDirtyFlags.
 * executeBindings takes and clears those bits under the lock, then rebinds the listeners and the
 * header's context only when the context or invalidate bit is set. The static inflate and bind
 * methods are the entry points, and bind rejects a view whose root tag doesn't name this layout.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.home.fragment.HomeFragmentNew;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FragmentHomeNewBinding extends ViewDataBinding {
    /**
     * Describes the header_home layout included inside slot 1, whose binding lands in slot 10.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 11 to 29 for views that are only referenced; slots 0 to 9 are located
     * through their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout flHomebottom;
    @NonNull
    public final FrameLayout flSign;
    /**
     * Child binding for the header; executeBindings passes it the same context and runs its
     * pending bindings.
     */
    @Nullable
    public final HeaderHomeBinding include;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivMoreData;
    @NonNull
    public final ImageView ivMoreInstant;
    @NonNull
    public final ImageView ivMoreStrategy;
    @NonNull
    public final ImageView ivSign;
    @NonNull
    public final ImageView ivSignClose;
    @NonNull
    public final LinearLayout llFinanceCalenderNoEvent;
    @NonNull
    public final LinearLayout llInstant;
    @NonNull
    public final LinearLayout llStrategy;
    @NonNull
    public final LinearLayout llTodayData;
    /**
     * Variable id 1; its onClick handles clicks for every clickable view here, and null removes
     * those listeners.
     */
    @Nullable
    private HomeFragmentNew mContext;
    /**
     * Cached and reused across rebinds so a new context only retargets it instead of allocating
     * another listener.
     */
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;
    /**
     * Bit 1 marks a header change, bit 2 a new context, bit 4 a full invalidate; read and written
     * under synchronized (this).
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final PtrClassicFrameLayout ptr;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView tvFinanceCalenderTime;
    @NonNull
    public final TextView tvFinanceCalenderTitle;
    @NonNull
    public final TextView tvFinanceJieGuo;
    @NonNull
    public final TextView tvFinanceQianZhi;
    @NonNull
    public final TextView tvFinanceYuCe;
    @NonNull
    public final TextView tvInstantDate;
    @NonNull
    public final TextView tvInstantTitle;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvRegister;
    @NonNull
    public final TextView tvStrategyDate;
    @NonNull
    public final TextView tvStrategyTag;
    @NonNull
    public final TextView tvStrategyTitle;
    @NonNull
    public final View viewNotch;

    /**
     * Forwards clicks to the current HomeFragmentNew, so one instance can be retargeted on each
     * rebind.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private HomeFragmentNew value;

        /**
         * Returns null for a null value, so the views get null listeners and no click reaches a
         * missing fragment.
         */
        public FragmentHomeNewBinding.OnClickListenerImpl setValue(HomeFragmentNew value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }

    static {
        // 30 slots: 0 to 9 are tagged views, 10 the included header, 11 to 29 the id-only views
        // listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(1, new String[]{"header_home"}, new int[]{10}, new int[]{R.layout.header_home});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_notch, 11);
        sViewsWithIds.put(R.id.ptr, 12);
        sViewsWithIds.put(R.id.tv_strategy_date, 13);
        sViewsWithIds.put(R.id.iv_more_strategy, 14);
        sViewsWithIds.put(R.id.tv_strategy_title, 15);
        sViewsWithIds.put(R.id.tv_strategy_tag, 16);
        sViewsWithIds.put(com.galrelio.app.com.R.id.tvFinanceCalenderTime, 17);
        sViewsWithIds.put(R.id.iv_more_data, 18);
        sViewsWithIds.put(com.galrelio.app.com.R.id.tvFinanceCalenderTitle, 19);
        sViewsWithIds.put(com.galrelio.app.com.R.id.ratingBar, 20);
        sViewsWithIds.put(com.galrelio.app.com.R.id.llFinanceCalenderNoEvent, 21);
        sViewsWithIds.put(com.galrelio.app.com.R.id.tvFinanceQianZhi, 22);
        sViewsWithIds.put(com.galrelio.app.com.R.id.tvFinanceYuCe, 23);
        sViewsWithIds.put(com.galrelio.app.com.R.id.tvFinanceJieGuo, 24);
        sViewsWithIds.put(R.id.tv_instant_date, 25);
        sViewsWithIds.put(R.id.iv_more_instant, 26);
        sViewsWithIds.put(R.id.tv_instant_title, 27);
        sViewsWithIds.put(R.id.flHomebottom, 28);
        sViewsWithIds.put(R.id.fl_sign, 29);
    }

    public FragmentHomeNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 reserves one observed local field, id 0, which onFieldChange maps to the
        // header.
        super(bindingComponent, root, 1);
        // All bits set until invalidateAll below narrows the flags to 4.
        this.mDirtyFlags = -1;
        // Fills the array by walking the inflated tree; every cast below depends on this slot
        // order.
        Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.flHomebottom = (LinearLayout) bindings[28];
        this.flSign = (FrameLayout) bindings[29];
        this.include = (HeaderHomeBinding) bindings[10];
        // Registers the header as a child of this binding.
        setContainedBinding(this.include);
        this.ivDelete = (ImageView) bindings[7];
        // Removes the binding marker mapBindings used to find this view; the same is done for each
        // view in slots 0 to 9.
        this.ivDelete.setTag(null);
        this.ivMoreData = (ImageView) bindings[18];
        this.ivMoreInstant = (ImageView) bindings[26];
        this.ivMoreStrategy = (ImageView) bindings[14];
        this.ivSign = (ImageView) bindings[8];
        this.ivSign.setTag(null);
        this.ivSignClose = (ImageView) bindings[9];
        this.ivSignClose.setTag(null);
        this.llFinanceCalenderNoEvent = (LinearLayout) bindings[21];
        this.llInstant = (LinearLayout) bindings[4];
        this.llInstant.setTag(null);
        this.llStrategy = (LinearLayout) bindings[2];
        this.llStrategy.setTag(null);
        this.llTodayData = (LinearLayout) bindings[3];
        this.llTodayData.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.ptr = (PtrClassicFrameLayout) bindings[12];
        this.ratingBar = (RatingBar) bindings[20];
        this.tvFinanceCalenderTime = (TextView) bindings[17];
        this.tvFinanceCalenderTitle = (TextView) bindings[19];
        this.tvFinanceJieGuo = (TextView) bindings[24];
        this.tvFinanceQianZhi = (TextView) bindings[22];
        this.tvFinanceYuCe = (TextView) bindings[23];
        this.tvInstantDate = (TextView) bindings[25];
        this.tvInstantTitle = (TextView) bindings[27];
        this.tvLogin = (TextView) bindings[5];
        this.tvLogin.setTag(null);
        this.tvRegister = (TextView) bindings[6];
        this.tvRegister.setTag(null);
        this.tvStrategyDate = (TextView) bindings[13];
        this.tvStrategyTag = (TextView) bindings[16];
        this.tvStrategyTitle = (TextView) bindings[15];
        this.viewNotch = (View) bindings[11];
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Queues the first pass; without it the listeners and header context would not be set
        // until setContext is called.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 4 instead of OR-ing; 4 falls inside the mask 6 tested by
     * executeBindings, so the next pass rebinds everything.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // The header keeps its own flags, so it must be invalidated separately.
        this.include.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or the header still has queued work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 1 is accepted; any other id returns false, telling the caller this layout has no
     * such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 == variableId) {
            setContext((HomeFragmentNew) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Sets bit 2; for example flags 0 become 2, and 6 & 2 is non-zero, so the next pass rebinds
     * the listeners and the header.
     */
    public void setContext(@Nullable HomeFragmentNew Context) {
        this.mContext = Context;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Notifies observers of property id 1, the same id setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public HomeFragmentNew getContext() {
        return this.mContext;
    }

    /**
     * Local field 0 is the header; any other id reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInclude((HeaderHomeBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 counts. It sets bit 1, which lies outside mask 6, so the listeners stay as
     * they are and only the header is rebound.
     */
    private boolean onChangeInclude(HeaderHomeBinding include, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so flags set by another thread during this pass wait
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HomeFragmentNew context = this.mContext;
        FragmentHomeNewBinding.OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;
        // A listener is prepared only when bit 2 or 4 is set and a context exists; with a null
        // context it stays null.
        if (!((6 & dirtyFlags) == 0 || context == null)) {
            if (this.mContextOnClickAndroidViewViewOnClickListener == null) {
                contextOnClickAndroidViewViewOnClickListener = new FragmentHomeNewBinding.OnClickListenerImpl();
                this.mContextOnClickAndroidViewViewOnClickListener = contextOnClickAndroidViewViewOnClickListener;
            } else {
                contextOnClickAndroidViewViewOnClickListener = this.mContextOnClickAndroidViewViewOnClickListener;
            }
            // For a non-null context setValue returns the same instance.
            contextOnClickAndroidViewViewOnClickListener = contextOnClickAndroidViewViewOnClickListener.setValue(context);
        }
        // Example: flags 1 give 6 & 1 = 0 and skip this block; flags 2 or 4 enter it, and with a
        // null context every view here gets a null listener.
        if (!((6 & dirtyFlags) == 0)) {
            this.include.setContext(context);
            this.ivDelete.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivSign.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivSignClose.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llInstant.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llStrategy.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llTodayData.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvLogin.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvRegister.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
        // Runs the header's pending bindings on every pass, whichever bits were set.
        executeBindingsOn(this.include);
    }

    @NonNull
    public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentHomeNewBinding) DataBindingUtil.inflate(inflater, com.galrelio.app.com.R.layout.fragment_home_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then goes through the root
        // tag check in bind.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.fragment_home_new, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHomeNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, null included, throws.
        if ("layout/fragment_home_new_0".equals(view.getTag())) {
            return new FragmentHomeNewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
