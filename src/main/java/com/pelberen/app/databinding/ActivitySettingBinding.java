/*
 * Binds the settings screen's inflated layout to typed view fields and routes clicks from fourteen
 * of its rows and icons to the SettingActivity held as the binding variable. Creation goes through
 * the static inflate or bind methods into the constructor, which maps the view tree, clears
 * binding tags and calls invalidateAll. setContext and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes those bits under the object lock and, when bit 0x1
 * or 0x2 is set, attaches one shared OnClickListenerImpl to every clickable view. With no context,
 * it attaches null instead, which removes the listeners.
 */
package com.pelberen.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.mine.activity.SettingActivity;
import com.pelberen.app.view.TopBarView;

/**
 * Holds direct references to the layout's views; the public fields let the activity reach views
 * without calling findViewById.
 */
public class ActivitySettingBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.topbar, 16);
        sViewsWithIds.put(R.id.tv_zhangdie, 17);
        sViewsWithIds.put(R.id.tv_kline, 18);
        sViewsWithIds.put(R.id.tv_version, 19);
    }
    // views
    @NonNull
    public final ImageView ivFingerprint;
    @NonNull
    public final ImageView ivPush;
    @NonNull
    public final ImageView ivQuickTrade;
    @NonNull
    public final LinearLayout llAbout;
    @NonNull
    public final LinearLayout llChangeMt4;
    @NonNull
    public final LinearLayout llChangePwd;
    @NonNull
    public final LinearLayout llClearCache;
    @NonNull
    public final LinearLayout llGesture;
    @NonNull
    public final LinearLayout llHelpCenter;
    @NonNull
    public final LinearLayout llKline;
    @NonNull
    public final LinearLayout llPrivate;
    @NonNull
    public final LinearLayout llScore;
    @NonNull
    public final LinearLayout llUpdate;
    @NonNull
    public final LinearLayout llZhangdie;
    @NonNull
    public final TopBarView topbar;
    @NonNull
    public final TextView tvKline;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final TextView tvZhangdie;
    // variables
    @Nullable
    private SettingActivity mContext;
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    /**
     * Root LinearLayout in slot 0; it is kept only so its binding tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    // runtime
    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that setContext, invalidateAll and executeBindings
        // use, so a half-finished update is never seen; any nonzero bit means executeBindings
        // still has work to do.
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
        // Variable id 1 is the only one accepted here; any other id leaves the binding unchanged
        // and returns false, so the caller can tell the variable does not belong to this layout.
        if (1 == variableId) {
            setContext((SettingActivity) variable);

        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the activity at once but does not touch the views; the listener swap happens in the
     * next executeBindings.
     */
    public void setContext(@Nullable SettingActivity Context) {
        this.mContext = Context;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll: 0x2 | 0x1 gives 0x3, and both bits fall
            // inside the 0x3 mask that executeBindings tests.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public SettingActivity getContext() {
        return mContext;
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any earlier bits are replaced by 0x2, which alone still
        // passes the 0x3 test and forces every listener to be set again.
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();

    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that receives clicks; a single instance is reused, and each rebind
         * overwrites this field.
         */
        private SettingActivity value;
        public OnClickListenerImpl setValue(SettingActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller pass the result straight to
            // setOnClickListener, which then clears the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the activity, so one onClick method has to tell the
            // fourteen views apart by the view argument.
            this.value.onClick(arg0);
        }
    }

    public ActivitySettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree once and fills an array of 20 slots: tagged views go into their tag's
        // slot and id-mapped views go into the slots from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.ivFingerprint = (ImageView) bindings[2];
        // Clears the binding tag left on the view by inflation so the tag is free again; the
        // id-mapped views in slots 16 to 19 are not tagged and are left alone.
        this.ivFingerprint.setTag(null);
        this.ivPush = (ImageView) bindings[9];
        this.ivPush.setTag(null);
        this.ivQuickTrade = (ImageView) bindings[5];
        this.ivQuickTrade.setTag(null);
        this.llAbout = (LinearLayout) bindings[11];
        this.llAbout.setTag(null);
        this.llChangeMt4 = (LinearLayout) bindings[6];
        this.llChangeMt4.setTag(null);
        this.llChangePwd = (LinearLayout) bindings[4];
        this.llChangePwd.setTag(null);
        this.llClearCache = (LinearLayout) bindings[12];
        this.llClearCache.setTag(null);
        this.llGesture = (LinearLayout) bindings[3];
        this.llGesture.setTag(null);
        this.llHelpCenter = (LinearLayout) bindings[10];
        this.llHelpCenter.setTag(null);
        this.llKline = (LinearLayout) bindings[8];
        this.llKline.setTag(null);
        this.llPrivate = (LinearLayout) bindings[15];
        this.llPrivate.setTag(null);
        this.llScore = (LinearLayout) bindings[13];
        this.llScore.setTag(null);
        this.llUpdate = (LinearLayout) bindings[14];
        this.llUpdate.setTag(null);
        this.llZhangdie = (LinearLayout) bindings[7];
        this.llZhangdie.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.topbar = (TopBarView) bindings[16];
        this.tvKline = (TextView) bindings[18];
        this.tvVersion = (TextView) bindings[19];
        this.tvZhangdie = (TextView) bindings[17];
        // Records this binding on the root view so DataBindingUtil can later find it from that
        // view.
        setRootTag(root);
        // Runs last, after every field is assigned, because the rebind it schedules reads these
        // fields.
        invalidateAll();
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then overwrites this with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout, so a field change never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a setContext arriving during the
        // view updates sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingActivity context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers bit 0x1 (context changed) and bit 0x2 (invalidate all); for example,
        // flags 0x1 give 0x1 & 0x3 = 1, so the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {
                // With a null context, the local listener stays null and every view below loses
                // its click listener.
                if(context != null) {
                    // read context.onClick
                    if (mContextOnClickAndroidViewViewOnClickListener == null) {
                        // Created lazily on first use, then reused, so rebinding never allocates a
                        // new listener.
                        mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    contextOnClickAndroidViewViewOnClickListener = mContextOnClickAndroidViewViewOnClickListener.setValue(context);
                }
            }

        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All fourteen clickable views share one listener object.
            this.ivFingerprint.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivPush.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivQuickTrade.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llAbout.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llChangeMt4.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llChangePwd.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llClearCache.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llGesture.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llHelpCenter.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llKline.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llPrivate.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llScore.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llUpdate.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llZhangdie.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component when the caller does not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding, attaching it to root only
        // when attachToRoot is true.
        return (ActivitySettingBinding) DataBindingUtil.inflate(inflater, com.galrelio.app.com.R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout parameters from a parent are not applied, then binds
        // the resulting view.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.activity_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries this tag after inflation; a view from any other layout fails
        // here rather than with a cast error in the constructor.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }
}
