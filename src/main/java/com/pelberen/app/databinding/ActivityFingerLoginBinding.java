/*
 * Wraps the fingerprint login layout: its root, a top bar text view and the gesture-login link
 * become fields, and the link's clicks go to the FingerLoginActivity held as context. The
 * constructor locates the views and calls invalidateAll, which marks everything dirty and
 * schedules a rebind; setContext adds its own dirty bit and schedules another. In executeBindings
 * the pending bits are taken and cleared under the lock, then the link gets a single reused
 * listener aimed at the context, or none when the context is null. Static factories either inflate
 * the layout or bind a view that carries the matching tag.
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
import com.pelberen.app.mine.activity.FingerLoginActivity;

/**
 * Binds the fingerprint unlock layout to a FingerLoginActivity: the gesture-login link is its
 * only clickable view.
 */
public class ActivityFingerLoginBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // topbar is found by ID in slot 2; slot 1, the gesture-login link, and slot 0, the root,
        // are left out of this map.
        sViewsWithIds.put(R.id.topbar, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView topbar;
    @NonNull
    public final android.widget.TextView tvGestureLogin;
    // variables
    @Nullable
    private FingerLoginActivity mContext;
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFingerLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: root, tvGestureLogin and topbar.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topbar = (android.widget.TextView) bindings[2];
        this.tvGestureLogin = (android.widget.TextView) bindings[1];
        // Cleared after lookup, as on the root; topbar keeps whatever tag it had.
        this.tvGestureLogin.setTag(null);
        setRootTag(root);
        // Sets the initial dirty state and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with the invalidate-all bit, which the 0x3
                // mask still catches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 1 sets the context; others return false, and a value not of type
            // FingerLoginActivity throws when cast.
            if (1 == variableId) {
                setContext((FingerLoginActivity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setContext(@Nullable FingerLoginActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            // ORed so both bits can be pending at once, e.g. 0x2 after construction becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Property callbacks for id 1 are notified before the rebind request.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public FingerLoginActivity getContext() {
        return mContext;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset share one lock, so bits set afterwards start a new rebind rather than
            // vanishing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FingerLoginActivity context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;
        // context != null
        boolean contextJavaLangObjectNull = false;

        // Runs after invalidateAll (0x2) or setContext (0x1) alike, as 0x2 & 0x3 and 0x1 & 0x3 are
        // both nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
            contextJavaLangObjectNull = (context) != (null);
            if (contextJavaLangObjectNull) {
                // Reuses the one listener per binding; setValue gives back null for a null
                // context.
                contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When context is null this passes null and the link stops handling clicks.
            this.tvGestureLogin.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private FingerLoginActivity value;
        public OnClickListenerImpl setValue(FingerLoginActivity value) {
            this.value = value;
            // Null in, null out, so a listener with no target is never attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Every tap on the link ends up in FingerLoginActivity.onClick with the tapped view.
            this.value.onClick(arg0);
        }
    }
    @NonNull
    public static ActivityFingerLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFingerLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityFingerLoginBinding>inflate(inflater, com.galrelio.app.com.R.layout.activity_finger_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFingerLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFingerLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag before building the binding.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.activity_finger_login, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFingerLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFingerLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the activity_finger_login tag throws instead of binding the wrong layout.
        if (!"layout/activity_finger_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFingerLoginBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
