/*
 * Binds the privacy layout and routes clicks on its left image to the activity's onClick. The
 * constructor reads four views by slot from mapBindings: the root at 0, ivLeft at 1, and the tab
 * view and container at 2 and 3 from sViewsWithIds. Setting the context marks dirty bit 0x1 and
 * requests a rebind. executeBindings then wraps the context in one reused OnClickListenerImpl and
 * installs it on ivLeft, or clears the listener while the context is null. Every read and write of
 * mDirtyFlags is synchronized on the binding.
 */
package com.pelberen.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelberen.app.R;

public class ActivityPrivacyBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 1 is not listed because ivLeft is found through its binding tag; each index here
        // must match the bindings array read in the constructor.
        sViewsWithIds.put(R.id.tb, 2);
        sViewsWithIds.put(com.galrelio.app.com.R.id.fl_container, 3);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout flContainer;
    @NonNull
    public final android.widget.ImageView ivLeft;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.pelberen.app.view.Tab3View tb;
    // variables
    @Nullable
    private com.pelberen.app.login.PrivacyActivity mContext;
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    public ActivityPrivacyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots, 0 to 3, one for each view read below, so the count must be at least the
        // highest index in sViewsWithIds plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.flContainer = (android.widget.FrameLayout) bindings[3];
        this.ivLeft = (android.widget.ImageView) bindings[1];
        // Clears the tag that marked ivLeft for mapping, now that the view has been found.
        this.ivLeft.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tb = (com.pelberen.app.view.Tab3View) bindings[2];
        // Associates this binding with the root view, which is how DataBindingUtil.getBinding
        // later finds it.
        setRootTag(root);
        // Replaces the all-ones start flags with 0x2 and schedules a first pass; if no context is
        // set before it runs, that pass clears ivLeft's listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit the flag mapping lists as null, which makes the next pass rebuild
                // the listener whether or not Context changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 from invalidateAll before a pass has
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the context variable, and a value of another type fails the cast with a
        // ClassCastException.
        if (1 == variableId) {
            setContext((com.pelberen.app.login.PrivacyActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable com.pelberen.app.login.PrivacyActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            // OR keeps a pending 0x2, so a setContext right after construction leaves 0x3 and the
            // single pass handles both.
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's property callbacks that property 1 has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.pelberen.app.login.PrivacyActivity getContext() {
        return mContext;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local so that the whole pass works with one context even
        // if setContext runs meanwhile.
        com.pelberen.app.login.PrivacyActivity context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 matches either the Context bit or the full-rebind bit, so a new context and
        // invalidateAll both rebuild the listener.
        if ((dirtyFlags & 0x3L) != 0) {



                // The listener object is created on first use and then reused, with setValue
                // pointing it at the current context; with a null context the local stays null.
                if (context != null) {
                    // read context::onClick
                    contextOnClickAndroidViewViewOnClickListener = ((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener removes any earlier one, so after setContext(null) clicks on ivLeft
            // no longer reach the old activity.
            this.ivLeft.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it when asked and returns the binding for
        // it, which for this layout is this type.
        return (ActivityPrivacyBinding) DataBindingUtil.inflate(inflater, com.galrelio.app.com.R.layout.activity_privacy, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no layout parameters come from a container, then checks the
        // tag and builds the binding.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.activity_privacy, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPrivacyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPrivacyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root keeps this tag only until the constructor clears it, so a view from another
        // layout, or one already bound, throws here.
        if (!"layout/activity_privacy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPrivacyBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, since the constructor passes 0 to super, so no change
        // needs handling.
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that receives clicks; each pass that rebuilds the listener replaces it.
         */
        private com.pelberen.app.login.PrivacyActivity value;
        public OnClickListenerImpl setValue(com.pelberen.app.login.PrivacyActivity value) {
            this.value = value;
            // Returning null for a null activity lets executeBindings clear the listener rather
            // than install one that would call onClick on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view on unchanged, so the activity sees which view was tapped.
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Context
        flag 1 (0x2L): null
    flag mapping end*/
}
