/*
 * Connects the inflated activity_update_mt4 view tree to an UpdateMt4Activity, held as the
 * "context" variable, so that taps on the send-code view and on the submit view both reach that
 * activity's onClick. The constructor resolves eight view slots once. After that, setContext and
 * invalidateAll only set bits in mDirtyFlags and ask for a rebind, and a later executeBindings
 * reads and clears those bits and reinstalls the shared click listener. The three edit texts and
 * the two labels are found by id and carry no bound values.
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
import com.pelberen.app.mine.activity.UpdateMt4Activity;

/**
 * Binds the trading-account password layout to an UpdateMt4Activity: the send-code and submit
 * buttons send their clicks to the activity's onClick.
 */
public class ActivityUpdateMt4Binding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array. Slots 3 to 7 are views found only by id,
        // while slot 0 (the root) and slots 1 and 2 (the two click targets) are found by
        // mapBindings through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_mt4, 3);
        sViewsWithIds.put(R.id.tv_phone, 4);
        sViewsWithIds.put(R.id.et_phone_code, 5);
        sViewsWithIds.put(R.id.et_pwd, 6);
        sViewsWithIds.put(R.id.et_pwd_again, 7);
    }
    // views
    @NonNull
    public final android.widget.EditText etPhoneCode;
    @NonNull
    public final android.widget.EditText etPwd;
    @NonNull
    public final android.widget.EditText etPwdAgain;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvGetPhoneCode;
    @NonNull
    public final android.widget.TextView tvLogin;
    @NonNull
    public final android.widget.TextView tvMt4;
    @NonNull
    public final android.widget.TextView tvPhone;
    // variables
    @Nullable
    private UpdateMt4Activity mContext;
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Slot order must agree with sViewsWithIds and the layout's tags, because each slot is cast
     * straight to its widget type and a mismatch throws ClassCastException here.
     */
    public ActivityUpdateMt4Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etPhoneCode = (android.widget.EditText) bindings[5];
        this.etPwd = (android.widget.EditText) bindings[6];
        this.etPwdAgain = (android.widget.EditText) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these three views, which leaves their
        // tags free for other code.
        this.mboundView0.setTag(null);
        this.tvGetPhoneCode = (android.widget.TextView) bindings[1];
        this.tvGetPhoneCode.setTag(null);
        this.tvLogin = (android.widget.TextView) bindings[2];
        this.tvLogin.setTag(null);
        this.tvMt4 = (android.widget.TextView) bindings[3];
        this.tvPhone = (android.widget.TextView) bindings[4];
        // setRootTag records this binding on the root view. invalidateAll then schedules a first
        // pass, so executeBindings runs even if setContext is never called, in which case it
        // installs null listeners.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x2 alone means "rebind everything". A pending 0x1
                // that this overwrites is not lost, because executeBindings tests the mask 0x3 and
                // does the same work for either bit.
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
            // Id 1 is the only variable this binding knows. The cast throws for anything other
            // than an UpdateMt4Activity or null, and any other id returns false so the caller
            // knows the value was not taken.
            if (1 == variableId) {
                setContext((UpdateMt4Activity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Sets bit 0x1 under the same lock that executeBindings uses to read and clear the flags. A
     * later call with null makes the next pass remove both listeners.
     */
    public void setContext(@Nullable UpdateMt4Activity Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public UpdateMt4Activity getContext() {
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
            // Snapshots the flags and zeroes them under the lock, so changes made while this pass
            // runs set fresh bits and lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UpdateMt4Activity context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;
        // context != null
        boolean contextJavaLangObjectNull = false;

        // Example: after setContext(activity) the flags are 0x1, and 0x1 & 0x3 is non-zero, so one
        // OnClickListenerImpl is created on the first pass and then reused, each time pointed at
        // the current activity.
        if ((dirtyFlags & 0x3L) != 0) {
            contextJavaLangObjectNull = (context) != (null);
            if (contextJavaLangObjectNull) {
                contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
            }
        }
        // Also runs when context is null, and then both views get a null listener and stop
        // forwarding taps.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvGetPhoneCode.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvLogin.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private UpdateMt4Activity value;
        public OnClickListenerImpl setValue(UpdateMt4Activity value) {
            this.value = value;
            // Returning null for a null target lets executeBindings install no listener at all,
            // rather than one whose onClick would call through null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    @NonNull
    public static ActivityUpdateMt4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpdateMt4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityUpdateMt4Binding>inflate(inflater, com.galrelio.app.com.R.layout.activity_update_mt4, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUpdateMt4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpdateMt4Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.activity_update_mt4, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUpdateMt4Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpdateMt4Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag names the layout and its variant. Any other view, including one with no
        // tag, is rejected with a RuntimeException that shows the tag it found.
        if (!"layout/activity_update_mt4_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpdateMt4Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
