/*
 * Wraps the fragment_mine_vest view tree and routes taps on its six text views to a
 * CustomMineFragment. The fragment arrives through setContext or setVariable, which mark flag 0x1
 * and schedule a pass. executeBindings then wraps the fragment in one reused OnClickListenerImpl
 * and sets that listener on all six views. When the fragment is null, the listener passed is null,
 * so those views lose their click handler. The two LinearLayouts with ids are only exposed as
 * fields and are not bound.
 */
package com.galrelio.app.com.databinding;
import com.galrelio.app.com.R;
import com.galrelio.app.com.BR;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the views of the fragment_mine_vest layout and sends the clicks of its six click views to
 * CustomMineFragment.onClick.
 */
@SuppressWarnings("unchecked")
public class FragmentMineVestBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The six clickable text views take slots 1 to 6 through their binding tags, so the two
        // views found by id come after them at 7 and 8.
        sViewsWithIds.put(R.id.ll_avatar, 7);
        sViewsWithIds.put(R.id.ll_login, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llAvatar;
    @NonNull
    public final android.widget.LinearLayout llLogin;
    @NonNull
    public final android.widget.TextView tvLogin;
    @NonNull
    public final android.widget.TextView tvLogout;
    @NonNull
    public final android.widget.TextView tvM1;
    @NonNull
    public final android.widget.TextView tvM2;
    @NonNull
    public final android.widget.TextView tvM3;
    @NonNull
    public final android.widget.TextView tvXiaohu;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.galrelio.app.com.CustomMineFragment mContext;
    // values
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public FragmentMineVestBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are watched, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Nine slots: the root, six text views and the two id views.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.llAvatar = (android.widget.LinearLayout) bindings[7];
        this.llLogin = (android.widget.LinearLayout) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLogin = (android.widget.TextView) bindings[1];
        // Each text view carrying an expression had a mapping tag; clearing it leaves the view's
        // tag free once the view is stored.
        this.tvLogin.setTag(null);
        this.tvLogout = (android.widget.TextView) bindings[5];
        this.tvLogout.setTag(null);
        this.tvM1 = (android.widget.TextView) bindings[2];
        this.tvM1.setTag(null);
        this.tvM2 = (android.widget.TextView) bindings[3];
        this.tvM2.setTag(null);
        this.tvM3 = (android.widget.TextView) bindings[4];
        this.tvM3.setTag(null);
        this.tvXiaohu = (android.widget.TextView) bindings[6];
        this.tvXiaohu.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means rebind all. It also passes the 0x3 test, so listeners are set even
                // before any context arrives.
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
        if (BR.context == variableId) {
            // A non-null value of another type throws ClassCastException on this cast; other ids
            // return false.
            setContext((com.galrelio.app.com.CustomMineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null, which on the next pass clears the click listeners on all six views.
     */
    public void setContext(@Nullable com.galrelio.app.com.CustomMineFragment Context) {
        this.mContext = Context;
        synchronized(this) {
            // The OR keeps any pending full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        // Informs callbacks observing this binding that context changed.
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }
    @Nullable
    public com.galrelio.app.com.CustomMineFragment getContext() {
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
            // Taking and zeroing the flags under one lock means any flag set before this point is
            // handled by this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrelio.app.com.CustomMineFragment context = mContext;
        // Stays null when context is null, and that null is what the views receive.
        android.view.View.OnClickListener contextOnClickAndroidViewViewOnClickListener = null;

        // 0x3 covers context (0x1) and full rebind (0x2). For example, flags of 0x1 give 0x1 here,
        // so the listeners are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // Skipped for a null fragment. Otherwise the wrapper is created once, kept in the
                // field and repointed by setValue at the current fragment.
                if (context != null) {
                    // context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.tvLogin.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            // All six views share one listener instance, so the fragment's onClick receives the
            // tapped view as its argument to tell them apart.
            this.tvLogout.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvM1.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvM2.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvM3.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvXiaohu.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that clicks are forwarded to; each setValue replaces it.
         */
        private com.galrelio.app.com.CustomMineFragment value;
        /**
         * Returns null instead of this when value is null, so executeBindings hands out this
         * wrapper only while it holds a fragment.
         */
        public OnClickListenerImpl setValue(com.galrelio.app.com.CustomMineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view unchanged, so the fragment receives which of the six views
            // was tapped.
            this.value.onClick(arg0); 
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentMineVestBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineVestBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses this class from the root tag of the inflated layout.
        return android.databinding.DataBindingUtil.<FragmentMineVestBinding>inflate(inflater, com.galrelio.app.com.R.layout.fragment_mine_vest, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMineVestBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineVestBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by bind.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.fragment_mine_vest, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMineVestBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineVestBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view not inflated from fragment_mine_vest has a different tag and makes bind throw.
        if (!"layout/fragment_mine_vest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineVestBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
