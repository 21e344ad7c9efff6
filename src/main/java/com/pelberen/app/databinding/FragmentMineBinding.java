/*
 * Binds the views of the fragment_mine layout to typed fields and puts one click listener on
 * twenty clickable views, which sends their clicks to the MineFragment held as the context
 * variable. The constructor gets the views from mapBindings as an indexed array and keeps them in
 * fields. It then marks all state dirty and asks for a rebind. setContext stores the fragment,
 * sets dirty bit 0x1 and asks for a rebind. executeBindings later reads and clears the dirty bits
 * under the object lock, and when either bit is set it attaches or removes the shared listener.
 * The static inflate and bind methods build instances, and bind first checks the root view's tag.
 */
package com.pelberen.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrelio.app.com.R;

public class FragmentMineBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array for views found by id, here slots 22 to 35.
        // Slots 0 to 21 are filled from views that carry a binding tag, which the constructor
        // clears once each view is captured.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 22);
        sViewsWithIds.put(com.pelberen.app.R.id.tv_nickname, 23);
        sViewsWithIds.put(R.id.tv_type, 24);
        sViewsWithIds.put(com.pelberen.app.R.id.tv_phone, 25);
        sViewsWithIds.put(R.id.tv_mt4, 26);
        sViewsWithIds.put(com.pelberen.app.R.id.iv_to_userinfo, 27);
        sViewsWithIds.put(com.pelberen.app.R.id.ll_login, 28);
        sViewsWithIds.put(com.pelberen.app.R.id.ll_asset, 29);
        sViewsWithIds.put(com.pelberen.app.R.id.tv_asset, 30);
        sViewsWithIds.put(com.pelberen.app.R.id.ll_advance, 31);
        sViewsWithIds.put(com.pelberen.app.R.id.tv_advance, 32);
        sViewsWithIds.put(com.pelberen.app.R.id.ll_profit, 33);
        sViewsWithIds.put(R.id.tv_profit, 34);
        sViewsWithIds.put(com.pelberen.app.R.id.tv_count_msg, 35);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivExclusiveService;
    @NonNull
    public final android.widget.ImageView ivService;
    @NonNull
    public final android.widget.ImageView ivSetting;
    @NonNull
    public final android.widget.ImageView ivShiming;
    @NonNull
    public final android.widget.ImageView ivToUserinfo;
    @NonNull
    public final android.widget.LinearLayout llAdvance;
    @NonNull
    public final android.widget.LinearLayout llAsset;
    @NonNull
    public final android.widget.LinearLayout llInfo;
    @NonNull
    public final android.widget.LinearLayout llLogin;
    @NonNull
    public final android.widget.LinearLayout llProfit;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    public final in.srain.cube.views.ptr.PtrClassicFrameLayout ptr;
    @NonNull
    public final android.widget.TextView tvAbout;
    @NonNull
    public final android.widget.TextView tvAdvance;
    @NonNull
    public final android.widget.TextView tvAdvanceQuestion;
    @NonNull
    public final android.widget.TextView tvAnnouncement;
    @NonNull
    public final android.widget.TextView tvAsset;
    @NonNull
    public final android.widget.TextView tvAssetQuestion;
    @NonNull
    public final android.widget.TextView tvCountMsg;
    @NonNull
    public final android.widget.TextView tvDeposit;
    @NonNull
    public final android.widget.TextView tvFlow;
    @NonNull
    public final android.widget.LinearLayout tvInvite;
    @NonNull
    public final android.widget.TextView tvLogin;
    @NonNull
    public final android.widget.TextView tvLogout;
    @NonNull
    public final android.widget.TextView tvMsg;
    @NonNull
    public final android.widget.TextView tvMt4;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final android.widget.TextView tvOpen;
    @NonNull
    public final android.widget.TextView tvOutCash;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvPoint;
    @NonNull
    public final android.widget.TextView tvProfit;
    @NonNull
    public final android.widget.TextView tvProfitQuestion;
    @NonNull
    public final android.widget.TextView tvTradeQuery;
    @NonNull
    public final android.widget.TextView tvType;
    /**
     * Dirty bits, read and written only under synchronized(this): 0x1 means the context changed
     * and 0x2 means a full invalidation, as listed in the flag mapping after the class. The
     * initial -1 sets every bit, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;
    // variables
    @Nullable
    private com.pelberen.app.mine.fragment.MineFragment mContext;
    /**
     * Holds the single listener instance that all clickable views share. executeBindings creates
     * it lazily the first time a non-null context is bound, and later passes reuse it by pointing
     * it at the current fragment.
     */
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;
    /**
     * Requires a root that mapBindings can resolve into 36 slots, numbered 0 to 35. Slot 35 is the
     * highest index used in sViewsWithIds.
     */
    public FragmentMineBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree under root and places each tagged or id-mapped view at its slot
        // index, so each cast below depends on these slot numbers matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        this.ivAvatar = (android.widget.ImageView) bindings[22];
        this.ivExclusiveService = (android.widget.ImageView) bindings[5];
        // Clears the tag that located this view during mapBindings, once the field holds the view.
        this.ivExclusiveService.setTag(null);
        this.ivService = (android.widget.ImageView) bindings[2];
        this.ivService.setTag(null);
        this.ivSetting = (android.widget.ImageView) bindings[1];
        this.ivSetting.setTag(null);
        this.ivShiming = (android.widget.ImageView) bindings[4];
        this.ivShiming.setTag(null);
        this.ivToUserinfo = (android.widget.ImageView) bindings[27];
        this.llAdvance = (android.widget.LinearLayout) bindings[31];
        this.llAsset = (android.widget.LinearLayout) bindings[29];
        this.llInfo = (android.widget.LinearLayout) bindings[3];
        this.llInfo.setTag(null);
        this.llLogin = (android.widget.LinearLayout) bindings[28];
        this.llProfit = (android.widget.LinearLayout) bindings[33];
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        // Slot 0 is the layout root, the pull-to-refresh frame that bind receives.
        this.ptr = (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[0];
        this.ptr.setTag(null);
        this.tvAbout = (android.widget.TextView) bindings[19];
        this.tvAbout.setTag(null);
        this.tvAdvance = (android.widget.TextView) bindings[32];
        this.tvAdvanceQuestion = (android.widget.TextView) bindings[9];
        this.tvAdvanceQuestion.setTag(null);
        this.tvAnnouncement = (android.widget.TextView) bindings[20];
        this.tvAnnouncement.setTag(null);
        this.tvAsset = (android.widget.TextView) bindings[30];
        this.tvAssetQuestion = (android.widget.TextView) bindings[8];
        this.tvAssetQuestion.setTag(null);
        this.tvCountMsg = (android.widget.TextView) bindings[35];
        this.tvDeposit = (android.widget.TextView) bindings[11];
        this.tvDeposit.setTag(null);
        this.tvFlow = (android.widget.TextView) bindings[13];
        this.tvFlow.setTag(null);
        this.tvInvite = (android.widget.LinearLayout) bindings[16];
        this.tvInvite.setTag(null);
        this.tvLogin = (android.widget.TextView) bindings[6];
        this.tvLogin.setTag(null);
        this.tvLogout = (android.widget.TextView) bindings[21];
        this.tvLogout.setTag(null);
        this.tvMsg = (android.widget.TextView) bindings[18];
        this.tvMsg.setTag(null);
        this.tvMt4 = (android.widget.TextView) bindings[26];
        this.tvNickname = (android.widget.TextView) bindings[23];
        this.tvOpen = (android.widget.TextView) bindings[7];
        this.tvOpen.setTag(null);
        this.tvOutCash = (android.widget.TextView) bindings[12];
        this.tvOutCash.setTag(null);
        this.tvPhone = (android.widget.TextView) bindings[25];
        this.tvPoint = (android.widget.TextView) bindings[17];
        this.tvPoint.setTag(null);
        this.tvProfit = (android.widget.TextView) bindings[34];
        this.tvProfitQuestion = (android.widget.TextView) bindings[10];
        this.tvProfitQuestion.setTag(null);
        this.tvTradeQuery = (android.widget.TextView) bindings[14];
        this.tvTradeQuery.setTag(null);
        this.tvType = (android.widget.TextView) bindings[24];
        // Links this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings runs the listener block even if no context has
        // been set. In that case every clickable view gets a null listener.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses plain assignment instead of OR because 0x2 alone already passes the 0x3
                // mask in executeBindings, so no pending work is lost.
                mDirtyFlags = 0x2L;
        }
        // Only schedules executeBindings. The views change on the later pass, not during this
        // call.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setContext or invalidateAll until executeBindings swaps the
            // flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is context, the same id passed to notifyPropertyChanged. Any other id
        // returns false so the caller knows this binding does not hold that variable. An object of
        // another type throws ClassCastException at the cast.
        if (1 == variableId) {
            setContext((com.pelberen.app.mine.fragment.MineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    /**
     * Accepts null. A null fragment makes the next executeBindings remove the click listeners from
     * all twenty views.
     */
    public void setContext(@Nullable com.pelberen.app.mine.fragment.MineFragment Context) {
        this.mContext = Context;
        synchronized(this) {
            // Uses OR so that a pending 0x2 from invalidateAll is kept alongside the new 0x1.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that variable 1 changed,
        // before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.pelberen.app.mine.fragment.MineFragment getContext() {
        return mContext;
    }
    @Override
    protected void executeBindings() {
        // Copies the flags and clears them inside the lock. A setContext that arrives during this
        // pass then sets fresh bits and triggers another pass instead of being wiped out. The
        // context is read after the lock is released.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelberen.app.mine.fragment.MineFragment context = mContext;

        // The mask 0x3 covers both bits, so a new context or a full invalidation reruns the
        // listener block. For example, setContext on a bound view leaves flags at 0x1, 0x1 & 0x3 =
        // 1, and the block runs. With flags 0, nothing changes.
        if ((dirtyFlags & 0x3L) != 0) { 

            // For a non-null context, the first evaluation creates the shared OnClickListenerImpl
            // and each later one re-points it with setValue, which returns the same instance. All
            // twenty views therefore share one listener, and MineFragment.onClick must tell them
            // apart by the View it receives. For a null context, each view gets a null listener.
            this.ivExclusiveService.setOnClickListener(((context != null) ? (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()).setValue(context) : mContextOnClickAndroidViewViewOnClickListener.setValue(context))) : (((android.view.View.OnClickListener) null))));
            this.ivService.setOnClickListener(((context != null) ? (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()).setValue(context) : mContextOnClickAndroidViewViewOnClickListener.setValue(context))) : (((android.view.View.OnClickListener) null))));
            this.ivSetting.setOnClickListener(((context != null) ? (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()).setValue(context) : mContextOnClickAndroidViewViewOnClickListener.setValue(context))) : (((android.view.View.OnClickListener) null))));
            this.ivShiming.setOnClickListener(((context != null) ? (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()).setValue(context) : mContextOnClickAndroidViewViewOnClickListener.setValue(context))) : (((android.view.View.OnClickListener) null))));
            this.llInfo.setOnClickListener(((context != null) ? (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()).setValue(context) : mContextOnClickAndroidViewViewOnClickListener.setValue(context))) : (((android.view.View.OnClickListener) null))));
            this.tvAbout.setOnClickListener(((context != null) ? (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()).setValue(context) : mContextOnClickAndroidViewViewOnClickListener.setValue(context))) : (((android.view.View.OnClickListener) null))));
            this.tvAdvanceQuestion.setOnClickListener(((context != null) ? (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()).setValue(context) : mContextOnClickAndroidViewViewOnClickListener.setValue(context))) : (((android.view.View.OnClickListener) null))));
            this.tvAnnouncement.setOnClickListener(((context != null) ? (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()).setValue(context) : mContextOnClickAndroidViewViewOnClickListener.setValue(context))) : (((android.view.View.OnClickListener) null))));
            this.tvAssetQuestion.setOnClickListener(((context != null) ? (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()).setValue(context) : mContextOnClickAndroidViewViewOnClickListener.setValue(context))) : (((android.view.View.OnClickListener) null))));
            this.tvDeposit.setOnClickListener(((context != null) ? (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()).setValue(context) : mContextOnClickAndroidViewViewOnClickListener.setValue(context))) : (((android.view.View.OnClickListener) null))));
            this.tvFlow.setOnClickListener(((context != null) ? (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()).setValue(context) : mContextOnClickAndroidViewViewOnClickListener.setValue(context))) : (((android.view.View.OnClickListener) null))));
            this.tvInvite.setOnClickListener(((context != null) ? (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()).setValue(context) : mContextOnClickAndroidViewViewOnClickListener.setValue(context))) : (((android.view.View.OnClickListener) null))));
            this.tvLogin.setOnClickListener(((context != null) ? (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()).setValue(context) : mContextOnClickAndroidViewViewOnClickListener.setValue(context))) : (((android.view.View.OnClickListener) null))));
            this.tvLogout.setOnClickListener(((context != null) ? (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()).setValue(context) : mContextOnClickAndroidViewViewOnClickListener.setValue(context))) : (((android.view.View.OnClickListener) null))));
            this.tvMsg.setOnClickListener(((context != null) ? (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()).setValue(context) : mContextOnClickAndroidViewViewOnClickListener.setValue(context))) : (((android.view.View.OnClickListener) null))));
            this.tvOpen.setOnClickListener(((context != null) ? (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()).setValue(context) : mContextOnClickAndroidViewViewOnClickListener.setValue(context))) : (((android.view.View.OnClickListener) null))));
            this.tvOutCash.setOnClickListener(((context != null) ? (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()).setValue(context) : mContextOnClickAndroidViewViewOnClickListener.setValue(context))) : (((android.view.View.OnClickListener) null))));
            this.tvPoint.setOnClickListener(((context != null) ? (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()).setValue(context) : mContextOnClickAndroidViewViewOnClickListener.setValue(context))) : (((android.view.View.OnClickListener) null))));
            this.tvProfitQuestion.setOnClickListener(((context != null) ? (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()).setValue(context) : mContextOnClickAndroidViewViewOnClickListener.setValue(context))) : (((android.view.View.OnClickListener) null))));
            this.tvTradeQuery.setOnClickListener(((context != null) ? (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()).setValue(context) : mContextOnClickAndroidViewViewOnClickListener.setValue(context))) : (((android.view.View.OnClickListener) null))));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that receives clicks. It is overwritten on every non-null bind, so one
         * instance serves all views.
         */
        private com.pelberen.app.mine.fragment.MineFragment value;
        public OnClickListenerImpl setValue(com.pelberen.app.mine.fragment.MineFragment value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener and clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the fragment's own onClick without changing it.
            this.value.onClick(arg0); 
        }
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates fragment_mine into root. The view is attached only when attachToRoot is true,
        // and DataBindingUtil returns the binding for the inflated view.
        return (FragmentMineBinding)android.databinding.DataBindingUtil.<FragmentMineBinding>inflate(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against a
        // container, and then passes the new view through bind with its tag check.
        return bind(inflater.inflate(R.layout.fragment_mine, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMineBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout root must carry the tag "layout/fragment_mine_0". Any other view, or one
        // whose tag is already cleared or replaced, causes a RuntimeException that shows the tag
        // found.
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
