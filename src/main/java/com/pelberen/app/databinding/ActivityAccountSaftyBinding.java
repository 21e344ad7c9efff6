/*
 * Binds the activity_account_safty layout to typed view fields and sends clicks on its three text
 * views to the activity held in the context variable. A root view is either inflated from the
 * layout resource or passed to bind, which checks its tag before the constructor maps the views
 * into a five-slot array. Setting the context raises flag 0x1 and asks for a rebind.
 * executeBindings then takes and clears the dirty mask under the lock and, when flag 0x1 or 0x2 is
 * set, attaches one shared listener to all three views. The constructor calls invalidateAll, so
 * the first rebind always sets the listeners, even if no context is ever given.
 */
package com.pelberen.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.mine.activity.AccountSaftyActivity;
import com.pelberen.app.view.TopBarView;

public class ActivityAccountSaftyBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the top bar is found by id, in slot 4. Slots 1 to 3 come from the binding tags on
        // the text views, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TopBarView topbar;
    @NonNull
    public final TextView tvSetFinger;
    @NonNull
    public final TextView tvSetGesture;
    @NonNull
    public final TextView tvSkip;
    // variables
    @Nullable
    private AccountSaftyActivity mContext;
    /**
     * Created on the first bind that has a non-null context, then reused with only its target
     * replaced.
     */
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;
    // dirty mask
    private long mDirtyFlags = -1L;

    /**
     * Slot 0 is the root and slots 1 to 3 are the clickable text views. Each tagged view has its
     * tag reset to null so it no longer carries a binding marker.
     */
    public ActivityAccountSaftyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topbar = (TopBarView) bindings[4];
        this.tvSetFinger = (TextView) bindings[2];
        this.tvSetFinger.setTag(null);
        this.tvSetGesture = (TextView) bindings[1];
        this.tvSetGesture.setTag(null);
        this.tvSkip = (TextView) bindings[3];
        this.tvSkip.setTag(null);
        // Stores this binding on the root so that DataBindingUtil can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }
    
    /**
     * Overwrites the mask with 0x2, dropping any pending 0x1. executeBindings tests both flags
     * with 0x3, so either one gives the same full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    /**
     * True from any change until the next executeBindings clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Only id 1, the context, is accepted; any other id returns false and changes nothing. A value
     * of another type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setContext((AccountSaftyActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    /**
     * The field is written before the flag is set, so a rebind that sees 0x1 reads the new
     * activity. A null context removes the click listeners at the next rebind.
     */
    public void setContext(@Nullable AccountSaftyActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public AccountSaftyActivity getContext() {
        return mContext;
    }
    
    /**
     * No observable fields are tracked, so no change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and zeroed together under the lock, so a flag set during this
            // rebind is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelberen.app.mine.activity.AccountSaftyActivity contextV = mContext;
        com.pelberen.app.databinding.ActivityAccountSaftyBinding.OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;

        // Example: after setContext on a fresh binding the mask is 0x2 | 0x1 = 0x3, and 0x3 & 0x3
        // is non-zero, so the listener is built. A null context leaves the local listener null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (contextV != null) {
                    // reuse the cached listener, bound to the current context
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(contextV));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The three views share one listener, so the activity's onClick must tell them apart
            // by the view it receives.
            this.tvSetFinger.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvSetGesture.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvSkip.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * setValue returns null when given null, so any listener that gets attached has a target.
         */
        private AccountSaftyActivity value;
        public OnClickListenerImpl setValue(AccountSaftyActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view unchanged to the activity.
            this.value.onClick(arg0);
        }
    }

    @NonNull
    public static ActivityAccountSaftyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAccountSaftyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAccountSaftyBinding)DataBindingUtil.<ActivityAccountSaftyBinding>inflate(inflater, com.galrelio.app.com.R.layout.activity_account_safty, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAccountSaftyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then runs the same tag check as bind.
     */
    @NonNull
    public static ActivityAccountSaftyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.activity_account_safty, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAccountSaftyBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAccountSaftyBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // This rejects any view that was not inflated as this layout's root.
        if (!"layout/activity_account_safty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAccountSaftyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
