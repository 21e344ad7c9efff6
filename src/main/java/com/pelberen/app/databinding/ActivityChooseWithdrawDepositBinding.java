/*
 * Holds the seven views of the deposit/withdraw hub layout found by mapBindings and attaches one
 * shared click listener to three of them. setContext marks a dirty bit and requests a rebind.
 * executeBindings then reads and clears the dirty bits under a lock and sets the listener, or null
 * when no context is set. Every static inflate and bind path ends in the constructor, and bind
 * first rejects any view that lacks this layout's tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.mine.activity.ChooseDepositWithdrawActivity;

/**
 * Binds the deposit/withdraw hub layout: holds its views and sends clicks on ivDeposit, ivWithdraw
 * and tvTransHistory to the ChooseDepositWithdrawActivity set as context.
 */
public class ActivityChooseWithdrawDepositBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the views reached only by id to their slots 4–6 in the bindings array; slots 0–3 hold
     * the tagged root and the three clickable views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.galrelio.app.com.R.id.tv_bank, 4);
        sViewsWithIds.put(R.id.ll_bank_card, 5);
        sViewsWithIds.put(R.id.tv_card, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView ivDeposit;
    @NonNull
    public final ImageView ivWithdraw;
    @NonNull
    public final LinearLayout llBankCard;
    @NonNull
    public final TextView tvBank;
    @NonNull
    public final TextView tvCard;
    @NonNull
    public final TextView tvTransHistory;
    @Nullable
    private ChooseDepositWithdrawActivity mContext;
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with the single
     * 0x2 bit, so the first executeBindings pass still runs the listener code.
     */
    private long mDirtyFlags = -1L;

    public ActivityChooseWithdrawDepositBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivDeposit = (ImageView) bindings[1];
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        this.ivDeposit.setTag(null);
        this.ivWithdraw = (ImageView) bindings[2];
        this.ivWithdraw.setTag(null);
        this.tvTransHistory = (TextView) bindings[3];
        this.tvTransHistory.setTag(null);
        this.tvBank = (TextView) bindings[4];
        this.llBankCard = (LinearLayout) bindings[5];
        this.tvCard = (TextView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so a pending context bit is dropped. 0x2 alone still
            // passes the 0x3 mask in executeBindings, so nothing is skipped.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the layout's context variable. Any other id is refused with false, so
        // the caller can tell the value was not applied.
        if (1 == variableId) {
            setContext((ChooseDepositWithdrawActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContext(@Nullable ChooseDepositWithdrawActivity context) {
        this.mContext = context;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 1 changed. requestRebind then schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public ChooseDepositWithdrawActivity getContext() {
        return mContext;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout binds no observable fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears under the lock. A setContext that runs during this pass sets new
            // bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener contextOnClickAndroidViewViewOnClickListener = null;
        com.pelberen.app.mine.activity.ChooseDepositWithdrawActivity context = mContext;

        // The 0x3 mask covers both the context bit and the invalidate bit. Example: right after
        // the constructor the flags are 0x2, so this block runs even if no context was set yet.
        if ((dirtyFlags & 0x3L) != 0) {
            if (context != null) {
                // read context::onClick(v)
                if (mContextOnClickAndroidViewViewOnClickListener == null) {
                    mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // One listener object is reused across rebinds and only its target changes. With
                // no context, the local stays null and all three views get a null listener.
                contextOnClickAndroidViewViewOnClickListener = mContextOnClickAndroidViewViewOnClickListener.setValue(context);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same listener serves all three views. It receives the clicked view, so the
            // receiver can tell them apart.
            this.ivDeposit.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivWithdraw.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvTransHistory.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    public static ActivityChooseWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChooseWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityChooseWithdrawDepositBinding) DataBindingUtil.<ActivityChooseWithdrawDepositBinding>inflate(inflater, com.galrelio.app.com.R.layout.activity_choose_withdraw_deposit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChooseWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChooseWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.activity_choose_withdraw_deposit, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityChooseWithdrawDepositBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChooseWithdrawDepositBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted; any other view throws before a binding
        // is built on it.
        if (!"layout/activity_choose_withdraw_deposit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChooseWithdrawDepositBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ChooseDepositWithdrawActivity value;
        public OnClickListenerImpl setValue(ChooseDepositWithdrawActivity value) {
            this.value = value;
            // Returning null for a null target means views never hold a listener whose onClick
            // would call through a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
