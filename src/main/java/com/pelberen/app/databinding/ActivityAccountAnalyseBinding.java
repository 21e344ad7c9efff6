/*
 * Binds the activity_account_analyse layout to typed view fields and routes clicks from its two
 * "question" text views to AccountAnalysisActivity.onClick. The constructor pulls every view out
 * of the inflated tree with mapBindings, using the id-to-index table for views that have ids and
 * binding tags for the others. Changes are tracked in mDirtyFlags: setContext marks bit 0x1,
 * invalidateAll sets 0x2, and executeBindings acts when either bit is set, attaching or clearing
 * the shared click listener. The static inflate and bind methods create instances, and bind
 * rejects a root whose tag is not this layout's.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.trade.activity.AccountAnalysisActivity;
import com.pelberen.app.view.TopBarView;

public class ActivityAccountAnalyseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llData;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TopBarView topbar;
    @NonNull
    public final TextView tvAvFl;
    @NonNull
    public final TextView tvAvFlQuestion;
    @NonNull
    public final TextView tvAvOpen;
    @NonNull
    public final TextView tvAvOpenTime;
    @NonNull
    public final TextView tvBestTrade;
    @NonNull
    public final TextView tvLastReturnsRate;
    @NonNull
    public final TextView tvLongOrder;
    @NonNull
    public final TextView tvLongOrderTotalPl;
    @NonNull
    public final TextView tvLongShortPreference;
    @NonNull
    public final TextView tvLongShortProfitStatistic;
    @NonNull
    public final TextView tvLongestOpenTime;
    @NonNull
    public final TextView tvLossOrder;
    @NonNull
    public final TextView tvMaxOpen;
    @NonNull
    public final TextView tvMinOpen;
    @NonNull
    public final TextView tvProfitLossRate;
    @NonNull
    public final TextView tvProfitOrder;
    @NonNull
    public final TextView tvShortOrder;
    @NonNull
    public final TextView tvShortOrderTotalPl;
    @NonNull
    public final TextView tvShortestOpenTime;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvTotalFl;
    @NonNull
    public final TextView tvTotalFlQuestion;
    @NonNull
    public final TextView tvTotalLoss;
    @NonNull
    public final TextView tvTotalProfit;
    @NonNull
    public final TextView tvWinRate;
    @NonNull
    public final TextView tvWorstTrade;
    /**
     * The single bindable variable, variable id 1. Null means the question views get no click
     * listener.
     */
    @Nullable
    private AccountAnalysisActivity mContext;
    /**
     * Bit 0x1 means the context changed and bit 0x2 means a full rebind was requested. Every
     * access is under synchronized(this).
     */
    private long mDirtyFlags;
    /**
     * Kept between binds so one listener object is reused and only retargeted by setValue.
     */
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 4);
        sViewsWithIds.put(R.id.tv_total_fl, 5);
        sViewsWithIds.put(R.id.tv_av_fl, 6);
        sViewsWithIds.put(R.id.tv_tip, 7);
        sViewsWithIds.put(R.id.tv_profit_order, 8);
        sViewsWithIds.put(R.id.tv_loss_order, 9);
        sViewsWithIds.put(R.id.tv_win_rate, 10);
        sViewsWithIds.put(R.id.tv_best_trade, 11);
        sViewsWithIds.put(R.id.tv_worst_trade, 12);
        sViewsWithIds.put(R.id.tv_last_returns_rate, 13);
        sViewsWithIds.put(R.id.tv_total_profit, 14);
        sViewsWithIds.put(R.id.tv_total_loss, 15);
        sViewsWithIds.put(R.id.tv_profit_loss_rate, 16);
        sViewsWithIds.put(R.id.tv_long_order, 17);
        sViewsWithIds.put(R.id.tv_short_order, 18);
        sViewsWithIds.put(R.id.tv_long_short_preference, 19);
        sViewsWithIds.put(R.id.tv_long_order_total_pl, 20);
        sViewsWithIds.put(R.id.tv_short_order_total_pl, 21);
        sViewsWithIds.put(R.id.tv_long_short_profit_statistic, 22);
        sViewsWithIds.put(R.id.tv_max_open, 23);
        sViewsWithIds.put(R.id.tv_min_open, 24);
        sViewsWithIds.put(R.id.tv_av_open, 25);
        sViewsWithIds.put(R.id.tv_longest_open_time, 26);
        sViewsWithIds.put(R.id.tv_shortest_open_time, 27);
        sViewsWithIds.put(R.id.tv_av_open_time, 28);
    }
    public ActivityAccountAnalyseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The flags start at all bits set, but invalidateAll immediately narrows them to 0x2,
        // which still makes the first executeBindings attach listeners.
        this.mDirtyFlags = (long) -1;
        // The array has 29 slots, indexes 0 to 28: root 0, the tagged views 1 to 3, and the
        // id-mapped views 4 to 28.
        Object[] bindings = mapBindings(bindingComponent,root,29, sIncludes, sViewsWithIds);
        this.llData = (LinearLayout) bindings[3];
        // The binding tags that let mapBindings find these tagged views are cleared once the views
        // are captured.
        this.llData.setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.topbar = (TopBarView) bindings[4];
        this.tvAvFl = (TextView) bindings[6];
        this.tvAvFlQuestion = (TextView) bindings[2];
        this.tvAvFlQuestion.setTag((Object) null);
        this.tvAvOpen = (TextView) bindings[25];
        this.tvAvOpenTime = (TextView) bindings[28];
        this.tvBestTrade = (TextView) bindings[11];
        this.tvLastReturnsRate = (TextView) bindings[13];
        this.tvLongOrder = (TextView) bindings[17];
        this.tvLongOrderTotalPl = (TextView) bindings[20];
        this.tvLongShortPreference = (TextView) bindings[19];
        this.tvLongShortProfitStatistic = (TextView) bindings[22];
        this.tvLongestOpenTime = (TextView) bindings[26];
        this.tvLossOrder = (TextView) bindings[9];
        this.tvMaxOpen = (TextView) bindings[23];
        this.tvMinOpen = (TextView) bindings[24];
        this.tvProfitLossRate = (TextView) bindings[16];
        this.tvProfitOrder = (TextView) bindings[8];
        this.tvShortOrder = (TextView) bindings[18];
        this.tvShortOrderTotalPl = (TextView) bindings[21];
        this.tvShortestOpenTime = (TextView) bindings[27];
        this.tvTip = (TextView) bindings[7];
        this.tvTotalFl = (TextView) bindings[5];
        this.tvTotalFlQuestion = (TextView) bindings[1];
        this.tvTotalFlQuestion.setTag((Object) null);
        this.tvTotalLoss = (TextView) bindings[15];
        this.tvTotalProfit = (TextView) bindings[14];
        this.tvWinRate = (TextView) bindings[10];
        this.tvWorstTrade = (TextView) bindings[12];
        // Marks the root as belonging to this binding before the first rebind is requested.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so any bit already pending is replaced by
                // 0x2. Because 0x2 falls inside the 0x3 mask, the next bind still redoes
                // everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 1 is recognised. Any other id returns false and changes nothing, and a value of the
     * wrong type for id 1 fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setContext((AccountAnalysisActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContext(@Nullable AccountAnalysisActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            // The flag is set before notifyPropertyChanged and requestRebind, so the scheduled
            // bind sees the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public AccountAnalysisActivity getContext() {
        return mContext;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setContext that arrives during
            // this bind sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountAnalysisActivity context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null context, the listener stays null and the click handlers are removed
                // below.
                if (context != null) {
                    // read context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                // Both question views share one listener, so AccountAnalysisActivity.onClick has
                // to tell them apart by the View it is given.
                this.tvAvFlQuestion.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
                this.tvTotalFlQuestion.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements View.OnClickListener{
        private  AccountAnalysisActivity value;
        public void onClick(android.view.View arg0) {
            value.onClick(arg0); 
        }
        public OnClickListenerImpl setValue( AccountAnalysisActivity value) {
            this.value = value;
            // Returning null for a null target lets the caller install a null listener in one
            // expression.
            return value == null ? null : this;
        }
    }
    @NonNull
    public static ActivityAccountAnalyseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAccountAnalyseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAccountAnalyseBinding)DataBindingUtil.<ActivityAccountAnalyseBinding>inflate(inflater, R.layout.activity_account_analyse, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAccountAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAccountAnalyseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_account_analyse, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAccountAnalyseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAccountAnalyseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag marks a root inflated from this layout. Binding any other view fails
        // fast with a RuntimeException that shows the actual tag.
        if (!"layout/activity_account_analyse_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAccountAnalyseBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
