/*
 * Wires the login screen's views to its activity. inflate or bind yields a binding whose
 * constructor takes each view from the tree. The activity stored by setContext is applied only
 * when executeBindings runs, after a dirty bit is set by setContext or invalidateAll. That pass
 * clears the bits and gives the ad image and five text views one shared listener that forwards
 * each click to the activity. If no activity is set, it gives them null.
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
import com.pelberen.app.login.LoginActivity;

/**
 * Binds the login layout to a LoginActivity: the login ad and the five links and buttons send
 * their clicks to the activity's onClick; the phone and password fields are found by id.
 */
public class ActivityLoginBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Sends the phone field, password field and eye icon to slots 7, 8 and 9, after the seven
     * tagged views in slots 0 to 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 7);
        sViewsWithIds.put(R.id.et_pwd, 8);
        sViewsWithIds.put(R.id.iv_eye, 9);
    }
    // views
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.EditText etPwd;
    /**
     * Slot 1, one of the six views that get the click listener.
     */
    @NonNull
    public final android.widget.ImageView iv;
    /**
     * Found by id and given no listener here, like the two text fields.
     */
    @NonNull
    public final com.pelberen.app.view.EyeImageView ivEye;
    /**
     * The root layout in slot 0; it is kept private since nothing outside needs it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvCodeLogin;
    @NonNull
    public final android.widget.TextView tvForgetPwd;
    @NonNull
    public final android.widget.TextView tvLogin;
    @NonNull
    public final android.widget.TextView tvOnekeyLogin;
    @NonNull
    public final android.widget.TextView tvOpenPan;
    // variables
    @Nullable
    private LoginActivity mContext;
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots in all: 0 to 6 from binding tags, 7 to 9 from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.etPhone = (android.widget.EditText) bindings[7];
        this.etPwd = (android.widget.EditText) bindings[8];
        // Each view that came from a binding tag has that tag cleared; etPhone, etPwd and ivEye
        // came by id and are left as they are.
        this.iv = (android.widget.ImageView) bindings[1];
        this.iv.setTag(null);
        this.ivEye = (com.pelberen.app.view.EyeImageView) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCodeLogin = (android.widget.TextView) bindings[4];
        this.tvCodeLogin.setTag(null);
        this.tvForgetPwd = (android.widget.TextView) bindings[2];
        this.tvForgetPwd.setTag(null);
        this.tvLogin = (android.widget.TextView) bindings[3];
        this.tvLogin.setTag(null);
        this.tvOnekeyLogin = (android.widget.TextView) bindings[5];
        this.tvOnekeyLogin.setTag(null);
        this.tvOpenPan = (android.widget.TextView) bindings[6];
        this.tvOpenPan.setTag(null);
        // Records this binding on the root so it can be found again from the view.
        setRootTag(root);
        // The field initializer set every bit. This narrows them to 0x2, which is still enough for
        // the first pass to set all six listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags; a pending 0x1 is dropped without effect, because 0x2 alone
                // triggers the same work.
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
            // Only id 1 is handled. Any other id leaves the binding unchanged and returns false,
            // and a value that is not a LoginActivity throws ClassCastException.
            if (1 == variableId) {
                setContext((LoginActivity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setContext(@Nullable LoginActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            // ORed in so a pending invalidateAll bit stays set.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear that variable 1 changed, then a pass is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public LoginActivity getContext() {
        return mContext;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked (super was given 0 fields), so field changes never cause a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed as one step under the lock; bits set after this
            // point belong to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginActivity context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;
        // context != null
        boolean contextJavaLangObjectNull = false;

        // Passes when either bit is set: setContext then invalidateAll gives 0x1 | 0x2 = 0x3, and
        // 0x3 & 0x3 = 3.
        if ((dirtyFlags & 0x3L) != 0) {
            contextJavaLangObjectNull = (context) != (null);
            if (contextJavaLangObjectNull) {
                // Builds the listener the first time and repoints the same object on later passes;
                // setValue returns it because context is non-null here.
                contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
            }
        }
        // Every one of the six views gets the same listener, so the activity's onClick has to tell
        // them apart by the view it receives.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener here, from a null context, removes click handling set by an earlier
            // pass.
            this.iv.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvCodeLogin.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvForgetPwd.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvLogin.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvOnekeyLogin.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvOpenPan.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LoginActivity value;
        public OnClickListenerImpl setValue(LoginActivity value) {
            this.value = value;
            // Null comes back for a null value, so a listener without a target is never returned.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Fails with NullPointerException if value is null; the binding installs it only after
            // a non-null setValue.
            this.value.onClick(arg0);
        }
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the login layout and builds this binding, joining it to root if
        // attachToRoot is true.
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, com.galrelio.app.com.R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then routes through bind for the tag check.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.activity_login, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag fails equals and throws; any other tag throws too, with the tag in the
        // message.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
