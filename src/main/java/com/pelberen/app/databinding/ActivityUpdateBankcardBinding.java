/*
 * Joins the bank card form layout to its activity. The factory methods inflate or check the
 * layout, and the constructor assigns every view from the tree to a field. setContext stores the
 * activity and sets bit 0x1; invalidateAll sets bit 0x2. Each executeBindings pass clears the bits
 * and, if either was set, gives four views one shared listener that forwards to the activity, or
 * null when there is no activity. The text fields and top bar get no listener here.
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
import com.pelberen.app.mine.activity.UpdateBankCardActivity;

/**
 * Binds the bank card layout to an UpdateBankCardActivity: the card picture, area, branch and
 * submit views send their clicks to the activity's onClick.
 */
public class ActivityUpdateBankcardBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Puts the top bar, both text fields and the bank-name row in slots 5 to 8. The tagged root
     * and four clickable views take slots 0 to 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 5);
        sViewsWithIds.put(R.id.et_bankcard, 6);
        sViewsWithIds.put(R.id.et_bank_name, 7);
        sViewsWithIds.put(R.id.ll_check_bankname, 8);
    }
    // views
    @NonNull
    public final android.widget.EditText etBankcard;
    @NonNull
    public final android.widget.EditText etBankName;
    @NonNull
    public final android.widget.ImageView ivBankcard;
    /**
     * Found by id and given no listener here, unlike the four clickable views.
     */
    @NonNull
    public final android.widget.LinearLayout llCheckBankname;
    /**
     * Slot 0, the root; private because no caller reaches it through the binding.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.pelberen.app.view.TopBarView topbar;
    @NonNull
    public final android.widget.TextView tvArea;
    @NonNull
    public final android.widget.TextView tvBankBranch;
    @NonNull
    public final android.widget.TextView tvNext;
    // variables
    @Nullable
    private UpdateBankCardActivity mContext;
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityUpdateBankcardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: 0 to 4 located by binding tags, 5 to 8 by the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.etBankcard = (android.widget.EditText) bindings[6];
        this.etBankName = (android.widget.EditText) bindings[7];
        this.ivBankcard = (android.widget.ImageView) bindings[1];
        // Each binding tag is cleared after lookup; views located by id are not touched.
        this.ivBankcard.setTag(null);
        this.llCheckBankname = (android.widget.LinearLayout) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topbar = (com.pelberen.app.view.TopBarView) bindings[5];
        this.tvArea = (android.widget.TextView) bindings[2];
        this.tvArea.setTag(null);
        this.tvBankBranch = (android.widget.TextView) bindings[3];
        this.tvBankBranch.setTag(null);
        this.tvNext = (android.widget.TextView) bindings[4];
        this.tvNext.setTag(null);
        // Stores this binding on the root view so it can be looked up from there.
        setRootTag(root);
        // Replaces the all-set bits from the field initializer with 0x2, which still makes the
        // first pass wire the four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a waiting 0x1 is discarded, harmlessly, since 0x2 drives the
                // same work.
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
            // Id 1 is the one variable here. Other ids return false and change nothing, and a
            // value of the wrong type throws ClassCastException.
            if (1 == variableId) {
                setContext((UpdateBankCardActivity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setContext(@Nullable UpdateBankCardActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            // OR preserves a pending 0x2 so neither request is lost.
            mDirtyFlags |= 0x1L;
        }
        // Signals observers that variable 1 changed before scheduling a pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public UpdateBankCardActivity getContext() {
        return mContext;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, as the 0 passed to super says, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock splits updates cleanly: anything set later is
            // left for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UpdateBankCardActivity context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;
        // context != null
        boolean contextJavaLangObjectNull = false;

        // Any set bit in 0x3 passes; flags 0x2 from construction give 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {
            contextJavaLangObjectNull = (context) != (null);
            if (contextJavaLangObjectNull) {
                // Creates the listener once, then reuses it with the new activity; setValue
                // returns it since context is non-null.
                contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
            }
        }
        // One listener serves all four views; the activity's onClick receives the clicked view to
        // tell them apart.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no activity the listener is null here, which takes away any handler from an
            // earlier pass.
            this.ivBankcard.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvArea.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvBankBranch.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvNext.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private UpdateBankCardActivity value;
        public OnClickListenerImpl setValue(UpdateBankCardActivity value) {
            // Null target gives a null result, so callers never receive a listener that points
            // nowhere.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Requires value to be non-null; otherwise this throws NullPointerException on the
            // first click.
            this.value.onClick(arg0);
        }
    }
    @NonNull
    public static ActivityUpdateBankcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpdateBankcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the form and creates this binding, attaching it to root when
        // asked.
        return DataBindingUtil.<ActivityUpdateBankcardBinding>inflate(inflater, com.galrelio.app.com.R.layout.activity_update_bankcard, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUpdateBankcardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpdateBankcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks the tag through bind.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.activity_update_bankcard, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUpdateBankcardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpdateBankcardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Equals on the constant handles a null tag by failing; a missing or wrong tag throws a
        // RuntimeException that shows the tag.
        if (!"layout/activity_update_bankcard_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpdateBankcardBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
