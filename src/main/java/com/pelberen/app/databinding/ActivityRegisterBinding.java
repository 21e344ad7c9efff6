/*
 * Connects the views of the register screen layout to a RegisterActivity, so that clicks on seven
 * of them reach that activity's onClick. The constructor maps the inflated view tree into an
 * indexed array, keeps typed references to the views and marks the whole binding dirty. setContext
 * sets a dirty bit and asks for a rebind. executeBindings then reads and clears the dirty bits
 * under the object lock and attaches one shared listener, or null when no context is set. Every
 * static inflate and bind overload ends in the constructor, which bind reaches only after checking
 * the root view's tag.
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
import com.pelberen.app.login.RegisterActivity;

public class ActivityRegisterBinding extends ViewDataBinding  {

    /**
     * Neither table lists included layouts. sViewsWithIds gives views found by resource id the
     * slots 9 to 11, after the slots 0 to 8 used by views located through their tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 9);
        sViewsWithIds.put(R.id.et_phone, 10);
        sViewsWithIds.put(R.id.et_phone_code, 11);
    }
    // views
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.EditText etPhoneCode;
    @NonNull
    public final android.widget.ImageView iv;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    public final com.pelberen.app.view.TopBarView topbar;
    @NonNull
    public final android.widget.TextView tvAccountLogin;
    @NonNull
    public final android.widget.TextView tvGetPhoneCode;
    @NonNull
    public final android.widget.TextView tvLogin;
    @NonNull
    public final android.widget.TextView tvOnekeyLogin;
    @NonNull
    public final android.widget.TextView tvOpenPan;
    @NonNull
    public final android.widget.TextView tvService;
    // variables
    @Nullable
    private RegisterActivity mContext;
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Passing 0 to super means no observable fields are watched, which is why onFieldChange can
     * simply return false. mapBindings fills a 12-slot array, and each slot index used below must
     * match the ones assigned during mapping.
     */
    public ActivityRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.etPhone = (android.widget.EditText) bindings[10];
        this.etPhoneCode = (android.widget.EditText) bindings[11];
        this.iv = (android.widget.ImageView) bindings[2];
        // Only views located through a tag have it cleared here, once the view has been found.
        // topbar, etPhone and etPhoneCode come from sViewsWithIds by id and keep their tags.
        this.iv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.topbar = (com.pelberen.app.view.TopBarView) bindings[9];
        this.tvAccountLogin = (android.widget.TextView) bindings[6];
        this.tvAccountLogin.setTag(null);
        this.tvGetPhoneCode = (android.widget.TextView) bindings[3];
        this.tvGetPhoneCode.setTag(null);
        this.tvLogin = (android.widget.TextView) bindings[4];
        this.tvLogin.setTag(null);
        this.tvOnekeyLogin = (android.widget.TextView) bindings[7];
        this.tvOnekeyLogin.setTag(null);
        this.tvOpenPan = (android.widget.TextView) bindings[5];
        this.tvOpenPan.setTag(null);
        this.tvService = (android.widget.TextView) bindings[8];
        this.tvService.setTag(null);
        // Stores this binding on the root view so that it can be looked up from the view later.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first executeBindings pass sees
        // complete views. It marks everything dirty, so listeners are attached, as null, even if
        // setContext is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the all-ones starting value with the single
                // full-refresh bit 0x2, which the 0x3 mask in executeBindings still matches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit counts as pending: 0x1 after setContext, or 0x2 after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 1, the context, is known here. Any other id returns false so the
            // caller can tell the value was ignored, and a value of the wrong type fails at the
            // cast.
            if (1 == variableId) {
                setContext((RegisterActivity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Null is accepted; the next pass then removes the click listeners from all seven views.
     */
    public void setContext(@Nullable RegisterActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Schedules executeBindings instead of running it now, so several setContext calls in a
        // row collapse into one pass.
        super.requestRebind();
    }
    @Nullable
    public RegisterActivity getContext() {
        return mContext;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setContext that arrives during
        // this pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegisterActivity context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;
        // context != null
        boolean contextJavaLangObjectNull = false;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2 is nonzero. After
        // only setContext they are 0x1, and 0x1 & 0x3 = 1, so either change enters this block.
        if ((dirtyFlags & 0x3L) != 0) {
            contextJavaLangObjectNull = (context) != (null);
            if (contextJavaLangObjectNull) {

                // One listener instance is created lazily and then reused across passes, with only
                // its target activity replaced.
                contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Every view gets the same listener, so RegisterActivity.onClick must tell the views
            // apart by the view it is handed. When the context is null, the null listener here
            // removes click handling.
            this.iv.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvAccountLogin.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvGetPhoneCode.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvLogin.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvOnekeyLogin.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvOpenPan.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvService.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private RegisterActivity value;
        /**
         * Returns null for a null activity so the result can be installed directly as "no
         * listener".
         */
        public OnClickListenerImpl setValue(RegisterActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because executeBindings only installs this instance after
            // setValue was given a non-null activity.
            this.value.onClick(arg0);
        }
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, com.galrelio.app.com.R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.activity_register, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not exactly this layout's marker, by throwing
        // RuntimeException before any view is cast.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
