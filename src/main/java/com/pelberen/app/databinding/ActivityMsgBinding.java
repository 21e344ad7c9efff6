/*
 * Binds the activity_msg layout to typed fields and routes clicks from five category rows and the
 * tvOpenPush text to one handler on a MsgActivity. The constructor maps a nineteen-slot array,
 * stores the views and invalidates the binding; setContext records the activity and raises bit
 * 0x1. executeBindings snapshots and clears the dirty bits under the lock. Then, if bit 0x1 or 0x2
 * was set, it gives all six clickable views the same listener instance, or null when no activity
 * is set. The count and content text views are only exposed as fields; nothing here writes to
 * them.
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
import com.pelberen.app.mine.activity.MsgActivity;
import com.pelberen.app.view.TopBarView;

public class ActivityMsgBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 to 18 are views located by id: the top bar, the push row, and a count and content
     * text for each of the five categories. Slots 0 to 6 are found through their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.topbar, 7);
        sViewsWithIds.put(R.id.ll_open_push, 8);
        sViewsWithIds.put(R.id.tv_count_activity, 9);
        sViewsWithIds.put(R.id.tv_activity_content, 10);
        sViewsWithIds.put(R.id.tv_count_strategy, 11);
        sViewsWithIds.put(R.id.tv_trade_content, 12);
        sViewsWithIds.put(R.id.tv_count_quo, 13);
        sViewsWithIds.put(R.id.tv_quo_content, 14);
        sViewsWithIds.put(R.id.tv_count_today, 15);
        sViewsWithIds.put(R.id.tv_today_content, 16);
        sViewsWithIds.put(R.id.tv_count_sys, 17);
        sViewsWithIds.put(R.id.tv_sys_content, 18);
    }

    @NonNull
    public final LinearLayout llActivity;
    @NonNull
    public final LinearLayout llOpenPush;
    @NonNull
    public final LinearLayout llQuo;
    @NonNull
    public final LinearLayout llStrategy;
    @NonNull
    public final LinearLayout llSys;
    @NonNull
    public final LinearLayout llToday;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TopBarView topbar;
    @NonNull
    public final TextView tvActivityContent;
    @NonNull
    public final TextView tvCountActivity;
    @NonNull
    public final TextView tvCountQuo;
    @NonNull
    public final TextView tvCountStrategy;
    @NonNull
    public final TextView tvCountSys;
    @NonNull
    public final TextView tvCountToday;
    @NonNull
    public final TextView tvOpenPush;
    @NonNull
    public final TextView tvQuoContent;
    @NonNull
    public final TextView tvSysContent;
    @NonNull
    public final TextView tvTodayContent;
    @NonNull
    public final TextView tvTradeContent;
    @Nullable
    private MsgActivity mContext;
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, so the binding reports pending work before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityMsgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 19 slots: the root at 0, six clickable views at 1 to 6 and twelve id views at 7 to 18.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.llActivity = (LinearLayout) bindings[2];
        // Each tag-located view has its tag cleared once found, leaving the tag free for other
        // use.
        this.llActivity.setTag(null);
        this.llOpenPush = (LinearLayout) bindings[8];
        this.llQuo = (LinearLayout) bindings[4];
        this.llQuo.setTag(null);
        this.llStrategy = (LinearLayout) bindings[3];
        this.llStrategy.setTag(null);
        this.llSys = (LinearLayout) bindings[6];
        this.llSys.setTag(null);
        this.llToday = (LinearLayout) bindings[5];
        this.llToday.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared here as well; setRootTag below then stores the binding
        // on it.
        this.mboundView0.setTag(null);
        this.topbar = (TopBarView) bindings[7];
        this.tvActivityContent = (TextView) bindings[10];
        this.tvCountActivity = (TextView) bindings[9];
        this.tvCountQuo = (TextView) bindings[13];
        this.tvCountStrategy = (TextView) bindings[11];
        this.tvCountSys = (TextView) bindings[17];
        this.tvCountToday = (TextView) bindings[15];
        this.tvOpenPush = (TextView) bindings[1];
        this.tvOpenPush.setTag(null);
        this.tvQuoContent = (TextView) bindings[14];
        this.tvSysContent = (TextView) bindings[18];
        this.tvTodayContent = (TextView) bindings[16];
        this.tvTradeContent = (TextView) bindings[12];
        setRootTag(root);
        // Queues the first pass, which sets all six listeners to null until an activity is
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with the all-invalid bit 0x2, which executeBindings
            // treats the same as a context change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means a pass is still owed, from the constructor, invalidateAll or
            // setContext.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable this binding accepts. Other ids return false so the caller can
        // tell the variable was not set.
        if (1 == variableId) {
            // A value of another type throws ClassCastException here rather than being ignored.
            setContext((MsgActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContext(@Nullable MsgActivity context) {
        this.mContext = context;
        synchronized (this) {
            // ORed in, so a pending 0x2 is kept. Either bit triggers the listener update.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks that id 1 changed before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public MsgActivity getContext() {
        return mContext;
    }

    /**
     * This layout binds no observable fields, so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setContext racing with this pass leaves its bit set
            // for the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener contextOnClickAndroidViewViewOnClickListener = null;
        com.pelberen.app.mine.activity.MsgActivity context = mContext;

        // Mask 0x3 combines the context bit and the invalidate bit. Example: flags 0x2 with a
        // non-null context reuse or create the listener and point it at that context.
        if ((dirtyFlags & 0x3L) != 0) {



                if (context != null) {
                    // read context::onClick(v)
                    if (mContextOnClickAndroidViewViewOnClickListener == null) {
                        // Made lazily on the first pass that has a context, and kept for every
                        // later pass.
                        mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the same instance retargeted, so all six views share one
                    // object.
                    contextOnClickAndroidViewViewOnClickListener = mContextOnClickAndroidViewViewOnClickListener.setValue(context);
            }
        }
        // Applied even when the listener is null, which removes click handling from all six views
        // at once.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llActivity.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llQuo.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llStrategy.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llSys.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llToday.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            // tvOpenPush shares the handler with the rows; the activity's onClick separates them
            // by the view it receives.
            this.tvOpenPush.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMsgBinding) DataBindingUtil.<ActivityMsgBinding>inflate(inflater, com.galrelio.app.com.R.layout.activity_msg, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes no parent and attachToRoot false, so the root is returned detached and then
        // checked by bind.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.activity_msg, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMsgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not activity_msg's root tag, including untagged views, and
        // reports the tag it found.
        if (!"layout/activity_msg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMsgBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MsgActivity value;
        /**
         * A null value yields null, so executeBindings sets no listener instead of this instance.
         */
        public OnClickListenerImpl setValue(MsgActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Each click goes straight to the activity's onClick with the view that was clicked.
            this.value.onClick(arg0); 
        }
    }
}
