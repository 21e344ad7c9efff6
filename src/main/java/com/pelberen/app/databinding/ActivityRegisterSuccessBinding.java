/*
 * Connects the views of the register-success layout to a RegisterSuccessActivity, so that clicks
 * on tvIdentify reach that activity's onClick. The constructor maps a three-slot view array, keeps
 * references to the root, the top bar and tvIdentify, and marks the binding dirty. setContext
 * records the activity and requests a rebind, and executeBindings clears the dirty bits and
 * installs the listener, or null when there is no context. Each static inflate and bind overload
 * ends in the constructor, and bind first checks the root's tag.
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

public class ActivityRegisterSuccessBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // topbar is found by resource id and given slot 2, after the two tagged views in slots 0
        // and 1.
        sViewsWithIds.put(R.id.topbar, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.pelberen.app.view.TopBarView topbar;
    @NonNull
    public final android.widget.TextView tvIdentify;
    // variables
    @Nullable
    private com.pelberen.app.login.RegisterSuccessActivity mContext;
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * No observable fields are watched (0 passed to super), and mapBindings must produce exactly
     * the slot indexes read below.
     */
    public ActivityRegisterSuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topbar = (com.pelberen.app.view.TopBarView) bindings[2];
        // tvIdentify's tag is cleared once it has been located, while topbar, which was found by
        // id, keeps its tag.
        this.tvIdentify = (android.widget.TextView) bindings[1];
        this.tvIdentify.setTag(null);
        setRootTag(root);
        // Marking everything dirty at the end of construction makes the first pass set
        // tvIdentify's listener, as null if no context has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with just bit 0x2, and executeBindings'
                // 0x3 mask treats that as "rebind everything".
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 1, the context, is accepted; other ids return false, and a value that is not
            // a RegisterSuccessActivity fails at the cast.
            if (1 == variableId) {
                setContext((com.pelberen.app.login.RegisterSuccessActivity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * A null argument is allowed and leads to tvIdentify's listener being removed on the next
     * pass.
     */
    public void setContext(@Nullable com.pelberen.app.login.RegisterSuccessActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Rebinding is scheduled instead of being done inline, so repeated calls are merged into
        // one pass.
        super.requestRebind();
    }
    @Nullable
    public com.pelberen.app.login.RegisterSuccessActivity getContext() {
        return mContext;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step lets a concurrent setContext set a new
        // bit that is handled in a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelberen.app.login.RegisterSuccessActivity context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;
        // context != null
        boolean contextJavaLangObjectNull = false;

        // Example: the flags are 0x2 after construction, or 0x1 after setContext, and both give a
        // nonzero result with 0x3.
        if ((dirtyFlags & 0x3L) != 0) {
            contextJavaLangObjectNull = (context) != (null);
            if (contextJavaLangObjectNull) {

                // The listener object is created once and reused, and only its target activity
                // changes between passes.
                contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener, when the context is null, leaves tvIdentify without click handling.
            this.tvIdentify.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pelberen.app.login.RegisterSuccessActivity value;
        /**
         * Returning null for a null activity lets the caller use the result directly as the
         * listener to install.
         */
        public OnClickListenerImpl setValue(com.pelberen.app.login.RegisterSuccessActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this runs, because the instance is only installed after a
            // non-null setValue.
            this.value.onClick(arg0);
        }
    }
    @NonNull
    public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityRegisterSuccessBinding>inflate(inflater, com.galrelio.app.com.R.layout.activity_register_success, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.activity_register_success, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRegisterSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterSuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's exact marker is accepted, and any other tag throws
        // before construction.
        if (!"layout/activity_register_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterSuccessBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
