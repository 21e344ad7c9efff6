/*
 * Holds the e-mail step layout's three views as fields and routes taps on the submit view to the
 * EmailStep1Activity set as context. Construction finds the views, then invalidateAll marks the
 * binding dirty and schedules a rebind; setContext does the same with its own bit. executeBindings
 * clears the dirty bits under the lock and gives tvSubmit a reused listener aimed at the context,
 * or null when the context is null. The static methods inflate the layout or wrap an existing
 * view, checking the root tag first.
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
import com.pelberen.app.mine.activity.EmailStep1Activity;

/**
 * Binds the e-mail layout to an EmailStep1Activity: submit sends its click to the activity's
 * onClick.
 */
public class ActivityEmailStep1Binding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only etEmail is looked up by ID, in slot 2; slots 0 and 1 hold the root and tvSubmit.
        sViewsWithIds.put(R.id.et_email, 2);
    }
    // views
    @NonNull
    public final android.widget.EditText etEmail;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvSubmit;
    // variables
    @Nullable
    private EmailStep1Activity mContext;
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityEmailStep1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots in all: the root, tvSubmit and etEmail.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.etEmail = (android.widget.EditText) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubmit = (android.widget.TextView) bindings[1];
        this.tvSubmit.setTag(null);
        // Lets a later lookup from the root view return this binding.
        setRootTag(root);
        // The first rebind runs with no context yet, leaving tvSubmit without a listener until
        // setContext arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces the all-ones start value and still passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has zeroed every bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 1 is the only one handled; other ids return false, and a value of the
            // wrong type throws at the cast.
            if (1 == variableId) {
                setContext((EmailStep1Activity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setContext(@Nullable EmailStep1Activity Context) {
        this.mContext = Context;
        synchronized(this) {
            // ORed so a still pending invalidation keeps its bit, e.g. 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Informs property callbacks for id 1, then schedules the pass that ends in
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public EmailStep1Activity getContext() {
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
            // Snapshot and reset happen together under the lock, so a concurrent setContext is
            // never lost between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EmailStep1Activity context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;
        // context != null
        boolean contextJavaLangObjectNull = false;

        // Either bit is enough; 0x1 alone, from a later setContext, retargets the listener.
        if ((dirtyFlags & 0x3L) != 0) {
            contextJavaLangObjectNull = (context) != (null);
            if (contextJavaLangObjectNull) {
                // The listener is created on first use and then reused; setValue returns it only
                // for a non-null context.
                contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener here leaves tvSubmit with no click handler.
            this.tvSubmit.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private EmailStep1Activity value;
        public OnClickListenerImpl setValue(EmailStep1Activity value) {
            this.value = value;
            // A null target yields null, so no listener is installed that could fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    @NonNull
    public static ActivityEmailStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEmailStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityEmailStep1Binding>inflate(inflater, com.galrelio.app.com.R.layout.activity_email_step1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEmailStep1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEmailStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then bind verifies the root tag.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.activity_email_step1, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEmailStep1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEmailStep1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_email_step1 is accepted; anything else throws.
        if (!"layout/activity_email_step1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEmailStep1Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
