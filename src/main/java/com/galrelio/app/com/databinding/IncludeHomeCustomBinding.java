/*
 * Wraps the include_home_custom view tree and routes taps on its image and four text views to a
 * CustomHomeFragment. When the layout is used inside fragment_home_custom, the outer binding calls
 * setContext on it and then runs its pending bindings; it can also be inflated or bound on its
 * own. executeBindings wraps the fragment in one reused OnClickListenerImpl and sets it on the
 * five views, or sets null on them when no fragment is held. The pager and the hot-goods list are
 * exposed as fields only.
 */
package com.galrelio.app.com.databinding;
import com.galrelio.app.com.R;
import com.galrelio.app.com.BR;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the views of the include_home_custom layout (banner pager, shortcuts, hot goods) and sends
 * the clicks of its five click views to CustomHomeFragment.onClick.
 */
@SuppressWarnings("unchecked")
public class IncludeHomeCustomBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The five click views fill slots 1 to 5, so the pager and the list found by id take 6 and
        // 7.
        sViewsWithIds.put(R.id.vp, 6);
        sViewsWithIds.put(R.id.rv_hot_good, 7);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivMore;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvHotGood;
    @NonNull
    public final android.widget.TextView tvAnalysis;
    @NonNull
    public final android.widget.TextView tvFresh;
    @NonNull
    public final android.widget.TextView tvService;
    @NonNull
    public final android.widget.TextView tvVideo;
    @NonNull
    public final android.support.v4.view.ViewPager vp;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.galrelio.app.com.CustomHomeFragment mContext;
    // values
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public IncludeHomeCustomBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are watched. The outer binding reaches this one through setContext
        // and executeBindingsOn, not through field callbacks.
        super(bindingComponent, root, 0);
        // Eight slots: the root, five click views, the pager and the list.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivMore = (android.widget.ImageView) bindings[1];
        // Views with expressions had mapping tags, which are cleared once each view is stored.
        this.ivMore.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvHotGood = (android.support.v7.widget.RecyclerView) bindings[7];
        this.tvAnalysis = (android.widget.TextView) bindings[2];
        this.tvAnalysis.setTag(null);
        this.tvFresh = (android.widget.TextView) bindings[4];
        this.tvFresh.setTag(null);
        this.tvService = (android.widget.TextView) bindings[3];
        this.tvService.setTag(null);
        this.tvVideo = (android.widget.TextView) bindings[5];
        this.tvVideo.setTag(null);
        this.vp = (android.support.v4.view.ViewPager) bindings[6];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit. It matches the 0x3 test, so the first pass sets the listeners
                // whether or not a fragment is held yet.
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
            // Only BR.context is handled. A non-null value of another type fails the cast, and
            // other ids return false.
            setContext((com.galrelio.app.com.CustomHomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment, null included, marks bit 0x1 and schedules a pass. The outer binding
     * calls this on every pass in which its own context or full-rebind bit is set.
     */
    public void setContext(@Nullable com.galrelio.app.com.CustomHomeFragment Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding.
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }
    @Nullable
    public com.galrelio.app.com.CustomHomeFragment getContext() {
        return mContext;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them under the lock pairs with the locked OR in setContext.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrelio.app.com.CustomHomeFragment context = mContext;
        // Remains null without a fragment, and the views then receive null.
        android.view.View.OnClickListener contextOnClickAndroidViewViewOnClickListener = null;

        // Example: after setContext from zero the flags are 0x1, and 0x1 & 0x3 is 0x1, so the
        // listeners are rebuilt. A pass with no flags set skips both blocks.
        if ((dirtyFlags & 0x3L) != 0) {



                // The wrapper is allocated on first use only and then repointed by setValue, so
                // repeated sets reuse one object.
                if (context != null) {
                    // context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.ivMore.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            // One listener serves all five views; the fragment's onClick gets the tapped view to
            // tell them apart.
            this.tvAnalysis.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvFresh.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvService.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvVideo.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that receives clicks; setValue replaces it.
         */
        private com.galrelio.app.com.CustomHomeFragment value;
        public OnClickListenerImpl setValue(com.galrelio.app.com.CustomHomeFragment value) {
            // A null fragment yields null rather than this wrapper, so the views get no listener
            // instead of one with no target.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view as is to the stored fragment.
            this.value.onClick(arg0); 
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static IncludeHomeCustomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeHomeCustomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout's root tag tells DataBindingUtil to build this class.
        return android.databinding.DataBindingUtil.<IncludeHomeCustomBinding>inflate(inflater, com.galrelio.app.com.R.layout.include_home_custom, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IncludeHomeCustomBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeHomeCustomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated detached, then validated by bind.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.include_home_custom, null, false), bindingComponent);
    }
    @NonNull
    public static IncludeHomeCustomBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeHomeCustomBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A mismatched tag means the view is not this layout's root, so bind throws instead of
        // casting the wrong views.
        if (!"layout/include_home_custom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeHomeCustomBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
