/*
 * Wraps an inflated header_home1 layout, exposing its views as fields and sending clicks on six of
 * them to one HomeFragmentNew1 instance. The constructor locates the views through mapBindings and
 * then calls invalidateAll, so the first executeBindings pass always runs. setContext (also
 * reached through setVariable with id 1) stores the fragment and sets bit 0x1 of mDirtyFlags,
 * while invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the object's
 * lock. When either bit was set, it installs one shared OnClickListenerImpl on all six views, or
 * removes their listeners if the fragment is null. The static inflate and bind overloads build
 * instances either from the layout resource or from an already inflated view.
 */
package com.pelberen.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrelio.app.com.R;

public class HeaderHome1Binding extends ViewDataBinding {
    
    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final com.youth.banner.Banner banner;
    @NonNull
    public final android.widget.ImageView ivMoreActivity;
    @NonNull
    public final android.widget.LinearLayout llActivity;
    @NonNull
    public final com.gongwen.marqueen.MarqueeView marqueeView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvActivity;
    @NonNull
    public final android.widget.TextView tvAnalysis;
    @NonNull
    public final android.widget.TextView tvFresh;
    @NonNull
    public final android.widget.TextView tvMore;
    @NonNull
    public final android.widget.TextView tvService;
    @NonNull
    public final android.widget.TextView tvVideo;
    @NonNull
    public final android.support.v4.view.ViewPager vpQuotation;
    // variables
    @Nullable
    private com.pelberen.app.home.fragment.HomeFragmentNew1 mContext;
    // listeners
    private OnClickListenerImpl mContextOnClickListener;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that are found by id rather than
        // by a binding tag. The slots are 7 to 11, after the tagged views in slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 7);
        sViewsWithIds.put(com.pelberen.app.R.id.vp_quotation, 8);
        sViewsWithIds.put(com.pelberen.app.R.id.marqueeView, 9);
        sViewsWithIds.put(R.id.ll_activity, 10);
        sViewsWithIds.put(com.pelberen.app.R.id.rv_activity, 11);
    }
    /**
     * Starting at -1, with every bit set, makes hasPendingBindings report true until the
     * constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1;

    public HeaderHome1Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 is the slot count: indices 0 to 6 hold the tagged views and 7 to 11 hold the views
        // listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.banner = (com.youth.banner.Banner) bindings[7];
        this.ivMoreActivity = (android.widget.ImageView) bindings[6];
        // Views located through their lookup tag get that tag cleared. The views found by id
        // (banner, llActivity, marqueeView, rvActivity, vpQuotation) are left untouched.
        this.ivMoreActivity.setTag(null);
        this.llActivity = (android.widget.LinearLayout) bindings[10];
        this.marqueeView = (com.gongwen.marqueen.MarqueeView) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvActivity = (android.support.v7.widget.RecyclerView) bindings[11];
        this.tvAnalysis = (android.widget.TextView) bindings[2];
        this.tvAnalysis.setTag(null);
        this.tvFresh = (android.widget.TextView) bindings[4];
        this.tvFresh.setTag(null);
        this.tvMore = (android.widget.TextView) bindings[1];
        this.tvMore.setTag(null);
        this.tvService = (android.widget.TextView) bindings[5];
        this.tvService.setTag(null);
        this.tvVideo = (android.widget.TextView) bindings[3];
        this.tvVideo.setTag(null);
        this.vpQuotation = (android.support.v4.view.ViewPager) bindings[8];
        setRootTag(root);
        // Queues the first full binding pass, so the click listeners get attached even if
        // setContext is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A plain assignment rather than an OR. A pending 0x1 bit being overwritten changes
            // nothing, because executeBindings tests both bits with the same 0x3 mask.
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is recognised; any other id returns false to the caller. The cast
        // throws ClassCastException if the object is not a HomeFragmentNew1.
        if (1 == variableId) {
            setContext((com.pelberen.app.home.fragment.HomeFragmentNew1) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable com.pelberen.app.home.fragment.HomeFragmentNew1 Context) {
        // The field is written outside the lock and only the flag update is synchronized.
        // executeBindings reads whatever mContext holds when it runs.
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Schedules executeBindings; repeated setContext calls before it runs fold into one pass.
        super.requestRebind();
    }
    @Nullable
    public com.pelberen.app.home.fragment.HomeFragmentNew1 getContext() {
        return mContext;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are bound, so no field change ever needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing inside the lock means a setContext arriving mid-pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener contextOnClickAndroidViewViewOnClickListener = null;
        // get the current flag value
        final long flag_0 = dirtyFlags;
        // context is not null
        final boolean contextJavaLangObjectNull = (mContext) != (null);

        // The 0x3 mask catches either a context change or a full invalidation. For example, after
        // the constructor the flags are 0x2, and 0x2 & 0x3 = 2 is not 0, so the branch runs.
        if ((flag_0 & 0x3L) != 0) {
                // context

                // set listener on condition

                if (contextJavaLangObjectNull) {
                    // One listener object is created lazily and reused across passes; only its
                    // target fragment changes.
                    if (mContextOnClickListener == null) {
                        contextOnClickAndroidViewViewOnClickListener = (mContextOnClickListener = new OnClickListenerImpl());
                    }
                    else {
                        contextOnClickAndroidViewViewOnClickListener = mContextOnClickListener;
                    }
                    {
                        // mContext is non-null here, so setValue returns the same instance, now
                        // pointing at the current fragment.
                        contextOnClickAndroidViewViewOnClickListener = ((OnClickListenerImpl) contextOnClickAndroidViewViewOnClickListener).setValue(mContext);
                    }
                }
                else {
                    // A null listener makes the setOnClickListener calls below remove any earlier
                    // click handling from the six views.
                    contextOnClickAndroidViewViewOnClickListener = null;
                }
        }
        if ((flag_0 & 0x3L) != 0) {
            // All six views share the same listener, so the fragment's onClick has to tell them
            // apart from the View it receives.
            this.ivMoreActivity.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvAnalysis.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvFresh.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvMore.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvService.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvVideo.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that clicks are forwarded to; it is replaced on each binding pass with a
         * non-null context.
         */
        private com.pelberen.app.home.fragment.HomeFragmentNew1 value;
        public OnClickListenerImpl setValue(com.pelberen.app.home.fragment.HomeFragmentNew1 value) {
            this.value = value;
            // Returning null for a null fragment lets the caller pass the result directly to
            // setOnClickListener, which then clears the handler.
            return value == null ? null : this; 
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged.
            this.value.onClick(arg0); 
        }
    }

    @NonNull
    public static HeaderHome1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderHome1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates header_home1 under the given parent and returns the binding for
        // the new root.
        return android.databinding.DataBindingUtil.<HeaderHome1Binding>inflate(inflater, com.pelberen.app.R.layout.header_home1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HeaderHome1Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderHome1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then sent through bind so the root tag is
        // checked.
        return bind(inflater.inflate(com.pelberen.app.R.layout.header_home1, null, false), bindingComponent);
    }
    @NonNull
    public static HeaderHome1Binding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderHome1Binding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout's root view carries the tag "layout/header_home1_0". Any other view,
        // including one with a null tag, throws a RuntimeException naming the tag it found.
        if (!"layout/header_home1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderHome1Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
