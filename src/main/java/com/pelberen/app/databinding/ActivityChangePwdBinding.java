/*
 * Connects the change-password layout to typed view fields and sends taps on one view, tvUpdate,
 * to ChangePwdActivity. The password fields and eye icons are only exposed as fields and get no
 * binding. setContext records the activity and sets a dirty bit. executeBindings clears the bits
 * under the lock, then gives tvUpdate a forwarding listener, or null when there is no activity.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.login.ChangePwdActivity;
import com.pelberen.app.view.EyeImageView;
import com.pelberen.app.view.TopBarView;

/**
 * Slot 0 is the root, slot 1 an inner container, and slot 2 the only clickable bound view. Slots 3
 * to 9 are found by id.
 */
public class ActivityChangePwdBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The top bar, the three password fields and their eye views have no binding expression,
        // so their slots 3 to 9 come from resource ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 3);
        sViewsWithIds.put(R.id.et_pwd, 4);
        sViewsWithIds.put(R.id.iv_eye, 5);
        sViewsWithIds.put(R.id.et_new_pwd, 6);
        sViewsWithIds.put(R.id.iv_eye1, 7);
        sViewsWithIds.put(R.id.et_sure_new_pwd, 8);
        sViewsWithIds.put(R.id.iv_eye2, 9);
    }
    public final EditText etNewPwd;
    public final EditText etPwd;
    public final EditText etSureNewPwd;
    public final EyeImageView ivEye;
    public final EyeImageView ivEye1;
    public final EyeImageView ivEye2;
    // variables.
    @Nullable
    private ChangePwdActivity mContext;
    // values
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Made once, on the first rebind that has an activity. Later rebinds point it at the current
     * activity.
     */
    private OnClickListenerImpl mBindingContextAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    public final TopBarView topbar;
    public final TextView tvUpdate;

    public ActivityChangePwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 10 slots hold indexes 0 to 9, and every one is read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.etNewPwd = (EditText) bindings[6];
        this.etPwd = (EditText) bindings[4];
        this.etSureNewPwd = (EditText) bindings[8];
        this.ivEye = (EyeImageView) bindings[5];
        this.ivEye1 = (EyeImageView) bindings[7];
        this.ivEye2 = (EyeImageView) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.topbar = (TopBarView) bindings[3];
        this.tvUpdate = (TextView) bindings[2];
        this.tvUpdate.setTag(null);
        setRootTag(root);
        // Starts with a full refresh pending, so tvUpdate's listener is applied on the first
        // rebind even if setContext has not run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 on its own passes the 0x3 test, so the flags are overwritten rather than
                // ORed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the Context variable. Other ids return false and change nothing.
        if (1 == variableId) {
            setContext((ChangePwdActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable ChangePwdActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            // 0x2 becomes 0x3 here, so a pending full refresh is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public ChangePwdActivity getContext() {
        return mContext;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields registered, there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset share the lock, so a setContext made during this pass triggers
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentlyOuter.mContext
        ChangePwdActivity javaLangObjectMContext = mContext;
        // field currentlyOuter.mContext != null
        boolean mContextJavaLangObjectNull = false;
        // field currentlyOuter.mContext::onClick
        OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener = null;

        // Either dirty bit leads here. Flags of 0 leave tvUpdate untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            mContextJavaLangObjectNull = (javaLangObjectMContext) != (null);
            if (mContextJavaLangObjectNull) {



                if (mBindingContextAndroidViewViewOnClickListener == null) {
                    mBindingContextAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }

                // Retargets the shared listener. A null activity skips this, leaving the local
                // null.
                mContextOnClickAndroidViewViewOnClickListener = mBindingContextAndroidViewViewOnClickListener.setValue(javaLangObjectMContext);


            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener removes whatever listener was set on an earlier pass.
            this.tvUpdate.setOnClickListener(mContextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ChangePwdActivity value;
        public OnClickListenerImpl setValue(ChangePwdActivity value) {
            this.value = value;
            // Null in gives null out, so tvUpdate never holds a listener without a target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The activity's onClick receives tvUpdate as the clicked view.
            this.value.onClick(arg0);
        }
    }
    @NonNull
    public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root and returns this binding type.
        return (ActivityChangePwdBinding)DataBindingUtil.<ActivityChangePwdBinding>inflate(inflater, com.galrelio.app.com.R.layout.activity_change_pwd, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attachment, then bind checks the tag.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.activity_change_pwd, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityChangePwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangePwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag fails here, and the message shows the tag it had.
        if (!"layout/activity_change_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangePwdBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Context
        flag 1 (0x2L): null
    flag mapping end*/
}
