/*
 * Holds typed references to the views of the activity_userinfo layout and routes clicks on nine of
 * them to a UserinfoActivity set as the context variable. The constructor maps the inflated
 * hierarchy into an array, stores each view, tags the root and schedules a first pass. setContext
 * marks flag 0x1 and requests a rebind. executeBindings then reads and clears mDirtyFlags under
 * the lock and, when bit 0x1 or 0x2 is set, reuses one OnClickListenerImpl to attach or clear
 * those listeners. The static inflate and bind overloads are how callers obtain an instance.
 */
package com.pelberen.app.databinding;

import android.view.View;

import com.galrelio.app.com.R;

public class ActivityUserinfoBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the array built by mapBindings. Slots 11 to 20 hold views
     * reached only by id, while slots 0 to 10 come from the layout's binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_info, 11);
        sViewsWithIds.put(com.pelberen.app.R.id.tv_nickname, 12);
        sViewsWithIds.put(com.pelberen.app.R.id.ll_edit, 13);
        sViewsWithIds.put(com.pelberen.app.R.id.et_nickname, 14);
        sViewsWithIds.put(R.id.tv_mt4, 15);
        sViewsWithIds.put(R.id.tv_type, 16);
        sViewsWithIds.put(com.pelberen.app.R.id.tv_realname, 17);
        sViewsWithIds.put(com.pelberen.app.R.id.tv_phone, 18);
        sViewsWithIds.put(R.id.tv_card, 19);
        sViewsWithIds.put(R.id.tv_email, 20);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.EditText etNickname;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivAvatar;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivEdit;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llCard;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llEdit;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llEmail;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llInfo;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llMt4;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llPhone;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llRealname;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView4;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCard;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvConfirmEdit;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvEmail;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvMoney;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvMt4;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvNickname;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvPhone;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvRealname;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvType;
    // variables
    @android.support.annotation.Nullable
    private com.pelberen.app.mine.activity.UserinfoActivity mContext;
    /**
     * One listener object kept across passes. executeBindings creates it on the first pass that
     * has a non-null context, and afterwards only swaps its target through setValue.
     */
    private  OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    public ActivityUserinfoBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // 21 is the slot count, covering indices 0 through 20, so the highest id slot in
        // sViewsWithIds (20) still fits.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.etNickname = (android.widget.EditText) bindings[14];
        this.ivAvatar = (android.widget.ImageView) bindings[1];
        // Views in slots 0 to 10 carried a binding tag from the layout. Mapping has already
        // consumed that tag, so it is cleared here and the view tag is left empty.
        this.ivAvatar.setTag(null);
        this.ivEdit = (android.widget.ImageView) bindings[2];
        this.ivEdit.setTag(null);
        this.llCard = (android.widget.LinearLayout) bindings[8];
        this.llCard.setTag(null);
        this.llEdit = (android.widget.LinearLayout) bindings[13];
        this.llEmail = (android.widget.LinearLayout) bindings[9];
        this.llEmail.setTag(null);
        this.llInfo = (android.widget.LinearLayout) bindings[11];
        this.llMt4 = (android.widget.LinearLayout) bindings[5];
        this.llMt4.setTag(null);
        this.llPhone = (android.widget.LinearLayout) bindings[7];
        this.llPhone.setTag(null);
        this.llRealname = (android.widget.LinearLayout) bindings[6];
        this.llRealname.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.tvCard = (android.widget.TextView) bindings[19];
        this.tvConfirmEdit = (android.widget.TextView) bindings[3];
        this.tvConfirmEdit.setTag(null);
        this.tvEmail = (android.widget.TextView) bindings[20];
        this.tvMoney = (android.widget.TextView) bindings[10];
        this.tvMoney.setTag(null);
        this.tvMt4 = (android.widget.TextView) bindings[15];
        this.tvNickname = (android.widget.TextView) bindings[12];
        this.tvPhone = (android.widget.TextView) bindings[18];
        this.tvRealname = (android.widget.TextView) bindings[17];
        this.tvType = (android.widget.TextView) bindings[16];
        // Tags the root with this binding, so the library can later look up the binding from the
        // view.
        setRootTag(root);
        // Sets the full-refresh flag, so the first pass attaches listeners even if setContext is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 is the full-refresh bit, and executeBindings acts
                // on mask 0x3, so this bit alone reruns every binding. The assignment also
                // replaces the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it now. executePendingBindings can force
        // it sooner.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the flags, and true again after each
            // setContext or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts, and it is also the id passed to
        // notifyPropertyChanged in setContext. A value of another type makes the cast throw
        // ClassCastException. Any other id returns false and stores nothing.
        if (1 == variableId) {
            setContext((com.pelberen.app.mine.activity.UserinfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@android.support.annotation.Nullable com.pelberen.app.mine.activity.UserinfoActivity Context) {
        // The field is written outside the lock. Only the flag update below is synchronized.
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 1 changed; the rebind is queued
        // afterwards.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.pelberen.app.mine.activity.UserinfoActivity getContext() {
        return mContext;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor is given 0 local fields, so no observable fields are tracked and
        // there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one locked step. A setContext that arrives during the
            // pass therefore sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelberen.app.mine.activity.UserinfoActivity context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;

        // After setContext alone, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so listeners are
        // rewired. After invalidateAll it is 0x2, and 0x2 & 0x3 = 0x2, with the same outcome. Only
        // a pass with both bits clear skips this block.
        if ((dirtyFlags & 0x3L) != 0) {
                    // With a null context the local listener stays null. The setOnClickListener
                    // calls below then clear the listeners on all nine views.
                    if (context != null) {
                        // read context::onClick
                        if (mContextOnClickAndroidViewViewOnClickListener == null) {
                            mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // Given a non-null activity, setValue returns the same instance, so every
                        // view shares one listener.
                        contextOnClickAndroidViewViewOnClickListener = mContextOnClickAndroidViewViewOnClickListener.setValue(context);
                    }
            // The same listener goes to all nine views. The clicked view, passed to
            // UserinfoActivity.onClick, is the only thing that tells the sources apart.
            this.ivAvatar.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivEdit.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llCard.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llEmail.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llMt4.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llPhone.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llRealname.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvConfirmEdit.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvMoney.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityUserinfoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil and delegates the inflation to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserinfoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_userinfo with root as parent, attaches it only when
        // attachToRoot is true, and returns the binding for the new hierarchy.
        return (ActivityUserinfoBinding)android.databinding.DataBindingUtil.<ActivityUserinfoBinding>inflate(inflater, R.layout.activity_userinfo, root, attachToRoot, bindingComponent);
    }
    public static ActivityUserinfoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserinfoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.activity_userinfo, null, false), bindingComponent);
    }
    public static ActivityUserinfoBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserinfoBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must equal this exact string. A view from another layout, or one with a
        // null tag, is rejected here with a RuntimeException naming the tag it found.
        if (!"layout/activity_userinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserinfoBinding(bindingComponent, view);
    }
    /**
     * Adapts View.OnClickListener to a call on the activity's onClick, forwarding the clicked
     * view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pelberen.app.mine.activity.UserinfoActivity value;
        public OnClickListenerImpl setValue(com.pelberen.app.mine.activity.UserinfoActivity value) {
            this.value = value;
            // Returns null for a null target, so a caller would hand setOnClickListener null and
            // the view would lose its listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null whenever this listener is attached, because executeBindings
            // assigns the listener only after setValue received a non-null context.
            this.value.onClick(view);
        }
    }
}
