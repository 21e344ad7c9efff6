/*
 * Binds the open-pan layout to typed fields and sends clicks on five of its views to the
 * OpenPanActivity set as the context variable. The constructor finds all views in one mapBindings
 * pass. setContext stores the activity, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings reads and clears the flags under the object lock. If
 * either bit was set, it installs one shared OnClickListenerImpl on iv, tvGetPhoneCode, tvNext,
 * tvAccountLogin and tvService, or removes their listeners when the context is null.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.login.OpenPanActivity;
import com.pelberen.app.view.EyeImageView;
import com.pelberen.app.view.TopBarView;

public class ActivityOpenPanBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 12 hold the views found only by id. Slots 0 to 6 hold the views that carry
        // binding tags in the layout, including the root and mboundView1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 7);
        sViewsWithIds.put(R.id.et_realname, 8);
        sViewsWithIds.put(R.id.et_phone, 9);
        sViewsWithIds.put(R.id.et_phone_code, 10);
        sViewsWithIds.put(R.id.et_pwd, 11);
        sViewsWithIds.put(R.id.iv_eye, 12);
    }
    // views
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etPhoneCode;
    @NonNull
    public final EditText etPwd;
    @NonNull
    public final EditText etRealname;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final EyeImageView ivEye;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final TopBarView topbar;
    @NonNull
    public final TextView tvAccountLogin;
    @NonNull
    public final TextView tvGetPhoneCode;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvService;
    // variables
    @Nullable
    private OpenPanActivity mContext;
    // listeners
    @Nullable
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    public ActivityOpenPanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: seven tagged views plus the six id-only views listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.etPhone = (EditText) bindings[9];
        this.etPhoneCode = (EditText) bindings[10];
        this.etPwd = (EditText) bindings[11];
        this.etRealname = (EditText) bindings[8];
        this.iv = (ImageView) bindings[2];
        // Each tagged view loses its binding tag once it is mapped. The id-only views, such as
        // etPhone, are left untouched.
        this.iv.setTag(null);
        this.ivEye = (EyeImageView) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.topbar = (TopBarView) bindings[7];
        this.tvAccountLogin = (TextView) bindings[5];
        this.tvAccountLogin.setTag(null);
        this.tvGetPhoneCode = (TextView) bindings[3];
        this.tvGetPhoneCode.setTag(null);
        this.tvNext = (TextView) bindings[4];
        this.tvNext.setTag(null);
        this.tvService = (TextView) bindings[6];
        this.tvService.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything and bit 0x1 belongs to the context variable;
                // executeBindings reacts to either one through the 0x3 mask.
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
        // Id 1 is the context variable, and a value that is not an OpenPanActivity throws
        // ClassCastException at this cast. Any other id returns false, telling the caller the
        // variable is not part of this layout.
        if (1 == variableId) {
            setContext((OpenPanActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable OpenPanActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            // OR keeps any pending 0x2 from invalidateAll, so setting the context before the first
            // rebind still rebinds everything.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks that property 1 changed before the rebind is
        // requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public OpenPanActivity getContext() {
        return mContext;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so both blocks below work with the same activity even if
        // setContext runs in between.
        OpenPanActivity context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0 && context != null) {
                // A single listener object is created lazily and then pointed at the current
                // activity on each rebind, instead of building a new one per change.
                if (mContextOnClickAndroidViewViewOnClickListener == null) {
                    mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue would return null for a null activity, but this branch only runs with a
                // non-null one, so the result is the listener itself.
                contextOnClickAndroidViewViewOnClickListener = mContextOnClickAndroidViewViewOnClickListener.setValue(context);
        }

        // This block also runs when context is null, leaving the listener local null. Example:
        // setContext(null) sets bit 0x1, 0x1 & 0x3 is non-zero, and all five views get a null
        // click listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.iv.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvAccountLogin.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvGetPhoneCode.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvNext.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvService.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private OpenPanActivity value;
        public OnClickListenerImpl setValue(OpenPanActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller hand the result straight to
            // setOnClickListener, which clears any listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Every clickable view shares this one target, so the view passed in is the only thing
            // that tells the activity which one was clicked.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityOpenPanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOpenPanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOpenPanBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.galrelio.app.com.R.layout.activity_open_pan, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOpenPanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOpenPanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.activity_open_pan, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOpenPanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOpenPanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag. A view from another layout fails here, and the
        // message includes the tag it actually has.
        if (!"layout/activity_open_pan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOpenPanBinding(bindingComponent, view);
    }
}
