/*
 * Binds the fragment_home_new1 layout's thirty view slots, including an included header_home1
 * binding, to fields, and wires one HomeFragmentNew1 as the click handler of eight views and as
 * the header's context. setContext stores the fragment, sets flag 0x2 and requests a rebind.
 * executeBindings then wraps the fragment in a reused OnClickListenerImpl, attaches it to the
 * eight views, passes the fragment to the include, and runs the include's own pass last. A
 * whole-object change reported by the include sets flag 0x1 through onFieldChange. The static
 * inflate and bind overloads build the binding after the root tag is checked.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.home.fragment.HomeFragmentNew1;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FragmentHomeNew1Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table is sized to the 30 slots. setIncludes says the view in slot 1 (mboundView1)
        // holds a header_home1 layout, whose binding lands in slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(1, 
            new String[] {"header_home1"},
            new int[] {10},
            new int[] {R.layout.header_home1});
        // Slots 11 to 29 come from this id table, some through the com.galrelio.app.com.R class.
        // Slots 0 to 9 have no entry here and have their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_notch, 11);
        sViewsWithIds.put(R.id.ptr, 12);
        sViewsWithIds.put(R.id.tv_strategy_date, 13);
        sViewsWithIds.put(R.id.iv_more_strategy, 14);
        sViewsWithIds.put(R.id.tv_strategy_title, 15);
        sViewsWithIds.put(R.id.tv_strategy_tag, 16);
        sViewsWithIds.put(com.galrelio.app.com.R.id.tvFinanceCalenderTime, 17);
        sViewsWithIds.put(R.id.iv_more_data, 18);
        sViewsWithIds.put(com.galrelio.app.com.R.id.tvFinanceCalenderTitle, 19);
        sViewsWithIds.put(com.galrelio.app.com.R.id.ratingBar, 20);
        sViewsWithIds.put(com.galrelio.app.com.R.id.llFinanceCalenderNoEvent, 21);
        sViewsWithIds.put(com.galrelio.app.com.R.id.tvFinanceQianZhi, 22);
        sViewsWithIds.put(com.galrelio.app.com.R.id.tvFinanceYuCe, 23);
        sViewsWithIds.put(com.galrelio.app.com.R.id.tvFinanceJieGuo, 24);
        sViewsWithIds.put(R.id.tv_instant_date, 25);
        sViewsWithIds.put(R.id.iv_more_instant, 26);
        sViewsWithIds.put(R.id.tv_instant_title, 27);
        sViewsWithIds.put(R.id.flHomebottom, 28);
        sViewsWithIds.put(R.id.fl_sign, 29);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout flHomebottom;
    @NonNull
    public final android.widget.FrameLayout flSign;
    /**
     * The header_home1 child binding from slot 10. It is registered through setContainedBinding
     * and observed as local field 0.
     */
    @Nullable
    public final HeaderHome1Binding include;
    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    public final android.widget.ImageView ivMoreData;
    @NonNull
    public final android.widget.ImageView ivMoreInstant;
    @NonNull
    public final android.widget.ImageView ivMoreStrategy;
    @NonNull
    public final android.widget.ImageView ivSign;
    @NonNull
    public final android.widget.ImageView ivSignClose;
    @NonNull
    public final android.widget.LinearLayout llFinanceCalenderNoEvent;
    @NonNull
    public final android.widget.LinearLayout llInstant;
    @NonNull
    public final android.widget.LinearLayout llStrategy;
    @NonNull
    public final android.widget.LinearLayout llTodayData;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    public final in.srain.cube.views.ptr.PtrClassicFrameLayout ptr;
    @NonNull
    public final android.widget.RatingBar ratingBar;
    @NonNull
    public final android.widget.TextView tvFinanceCalenderTime;
    @NonNull
    public final android.widget.TextView tvFinanceCalenderTitle;
    @NonNull
    public final android.widget.TextView tvFinanceJieGuo;
    @NonNull
    public final android.widget.TextView tvFinanceQianZhi;
    @NonNull
    public final android.widget.TextView tvFinanceYuCe;
    @NonNull
    public final android.widget.TextView tvInstantDate;
    @NonNull
    public final android.widget.TextView tvInstantTitle;
    @NonNull
    public final android.widget.TextView tvLogin;
    @NonNull
    public final android.widget.TextView tvRegister;
    @NonNull
    public final android.widget.TextView tvStrategyDate;
    @NonNull
    public final android.widget.TextView tvStrategyTag;
    @NonNull
    public final android.widget.TextView tvStrategyTitle;
    @NonNull
    public final android.view.View viewNotch;
    // variables
    @Nullable
    private com.pelberen.app.home.fragment.HomeFragmentNew1 mContext;
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the include, the only field, matching the count of 1 passed to super.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((HeaderHome1Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(HeaderHome1Binding Include, int fieldId) {
        // Only fieldId 0, a whole-object change, sets flag 0x1; any other property id returns
        // false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the context; any other id leaves state untouched and returns false.
        if (1 == variableId) {
            setContext((com.pelberen.app.home.fragment.HomeFragmentNew1) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable com.pelberen.app.home.fragment.HomeFragmentNew1 Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells this binding's observers that variable 1 changed; the flag set above is what makes
        // executeBindings re-wire the listeners.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.pelberen.app.home.fragment.HomeFragmentNew1 getContext() {
        return mContext;
    }

    public FragmentHomeNew1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the number of locally observed fields, here the single include.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.flHomebottom = (android.widget.LinearLayout) bindings[28];
        this.flSign = (android.widget.FrameLayout) bindings[29];
        this.include = (HeaderHome1Binding) bindings[10];
        // Ties the child binding to this one so its rebinding runs through this binding.
        setContainedBinding(this.include);
        this.ivDelete = (android.widget.ImageView) bindings[7];
        // Each view mapped without an id has its tag cleared once mapped.
        this.ivDelete.setTag(null);
        this.ivMoreData = (android.widget.ImageView) bindings[18];
        this.ivMoreInstant = (android.widget.ImageView) bindings[26];
        this.ivMoreStrategy = (android.widget.ImageView) bindings[14];
        this.ivSign = (android.widget.ImageView) bindings[8];
        this.ivSign.setTag(null);
        this.ivSignClose = (android.widget.ImageView) bindings[9];
        this.ivSignClose.setTag(null);
        this.llFinanceCalenderNoEvent = (android.widget.LinearLayout) bindings[21];
        this.llInstant = (android.widget.LinearLayout) bindings[4];
        this.llInstant.setTag(null);
        this.llStrategy = (android.widget.LinearLayout) bindings[2];
        this.llStrategy.setTag(null);
        this.llTodayData = (android.widget.LinearLayout) bindings[3];
        this.llTodayData.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.ptr = (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[12];
        this.ratingBar = (android.widget.RatingBar) bindings[20];
        this.tvFinanceCalenderTime = (android.widget.TextView) bindings[17];
        this.tvFinanceCalenderTitle = (android.widget.TextView) bindings[19];
        this.tvFinanceJieGuo = (android.widget.TextView) bindings[24];
        this.tvFinanceQianZhi = (android.widget.TextView) bindings[22];
        this.tvFinanceYuCe = (android.widget.TextView) bindings[23];
        this.tvInstantDate = (android.widget.TextView) bindings[25];
        this.tvInstantTitle = (android.widget.TextView) bindings[27];
        this.tvLogin = (android.widget.TextView) bindings[5];
        this.tvLogin.setTag(null);
        this.tvRegister = (android.widget.TextView) bindings[6];
        this.tvRegister.setTag(null);
        this.tvStrategyDate = (android.widget.TextView) bindings[13];
        this.tvStrategyTag = (android.widget.TextView) bindings[16];
        this.tvStrategyTitle = (android.widget.TextView) bindings[15];
        this.viewNotch = (android.view.View) bindings[11];
        setRootTag(root);
        // Ensures the first pass runs the listener block even while the context is still null.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind flag. For example, 0x4 & 0x6 = 0x4, which is nonzero, so
                // executeBindings runs the listener block.
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated too, so the whole tree rebinds.
        include.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts as pending here.
        if (include.hasPendingBindings()) {
            return true;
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
        com.pelberen.app.home.fragment.HomeFragmentNew1 context = mContext;
        android.view.View.OnClickListener contextOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x6 covers context (0x2) and full rebind (0x4). A header-only change with flags 0x1
        // gives 0x1 & 0x6 = 0, so only executeBindingsOn(include) runs.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null context leaves the listener null, so the setOnClickListener calls below
                // remove earlier handlers, and the header receives null.
                if (context != null) {
                    // read context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
                this.include.setContext(context);
                this.ivDelete.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
                this.ivSign.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
                this.ivSignClose.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
                this.llInstant.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
                this.llStrategy.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
                this.llTodayData.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
                this.tvLogin.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
                this.tvRegister.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
        // Runs after the include has received the context, so the header binds with the current
        // fragment.
        executeBindingsOn(include);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pelberen.app.home.fragment.HomeFragmentNew1 value;
        public OnClickListenerImpl setValue(com.pelberen.app.home.fragment.HomeFragmentNew1 value) {
            this.value = value;
            // Returns null for a null value, so the caller gets no listener; here it is only
            // called with a non-null context.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes every click, with the clicked view, to the single onClick of the fragment,
            // which must tell the eight views apart.
            this.value.onClick(arg0); 
        }
    }
    @NonNull
    public static FragmentHomeNew1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeNew1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id comes from the com.galrelio.app.com.R class, not the app's own R.
        return DataBindingUtil.<FragmentHomeNew1Binding>inflate(inflater, com.galrelio.app.com.R.layout.fragment_home_new1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeNew1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeNew1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.fragment_home_new1, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomeNew1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeNew1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout's tag; any other tag, or none, throws with that tag in
        // the message.
        if (!"layout/fragment_home_new1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeNew1Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): context
        flag 2 (0x4L): null
    flag mapping end*/
}
