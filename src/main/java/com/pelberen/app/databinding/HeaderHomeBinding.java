/*
 * Binds the header_home layout's views to public fields and routes clicks on seven of them to a
 * HomeFragmentNew. After mapBindings resolves the views, the constructor invalidates everything so
 * one binding pass is guaranteed. Assigning the fragment through setContext or setVariable marks
 * bit 0x1, and invalidateAll marks bit 0x2. executeBindings atomically takes and resets these
 * bits; if any was set, it attaches a single reusable OnClickListenerImpl aimed at the fragment,
 * or detaches listeners when the fragment is null. The factory methods inflate the layout or bind
 * an existing view whose root tag matches.
 */
package com.pelberen.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrelio.app.com.R;

public class HeaderHomeBinding extends ViewDataBinding {
    
    /**
     * No included layouts exist, so null is passed to mapBindings.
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
    public final android.widget.ImageView ivTradeDirection;
    @NonNull
    public final android.widget.LinearLayout llActivity;
    @NonNull
    public final com.gongwen.marqueen.MarqueeView marqueeView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvActivity;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvQuotation;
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
    // variables
    @Nullable
    private com.pelberen.app.home.fragment.HomeFragmentNew mContext;
    // listeners
    private OnClickListenerImpl mContextOnClickListener;

    static {
        sIncludes = null;
        // Lists the views that are found by id in slots 8 to 12 of the bindings array. Slots 0 to
        // 7 are taken by views carrying binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 8);
        sViewsWithIds.put(com.pelberen.app.R.id.marqueeView, 9);
        sViewsWithIds.put(R.id.ll_activity, 10);
        sViewsWithIds.put(com.pelberen.app.R.id.rv_activity, 11);
        sViewsWithIds.put(R.id.rv_quotation, 12);
    }
    /**
     * Initialised to -1 so every bit is set and a pending rebind is reported before invalidateAll
     * sets the value to 0x2.
     */
    private long mDirtyFlags = -1;

    public HeaderHomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 slots: 0 is the root LinearLayout, 1 to 7 are the clickable views and 8 to 12 come
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.banner = (com.youth.banner.Banner) bindings[8];
        this.ivMoreActivity = (android.widget.ImageView) bindings[6];
        // Clearing the lookup tag applies only to tagged views. banner, llActivity, marqueeView,
        // rvActivity and rvQuotation keep whatever tag they have.
        this.ivMoreActivity.setTag(null);
        this.ivTradeDirection = (android.widget.ImageView) bindings[7];
        this.ivTradeDirection.setTag(null);
        this.llActivity = (android.widget.LinearLayout) bindings[10];
        this.marqueeView = (com.gongwen.marqueen.MarqueeView) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvActivity = (android.support.v7.widget.RecyclerView) bindings[11];
        this.rvQuotation = (android.support.v7.widget.RecyclerView) bindings[12];
        this.tvAnalysis = (android.widget.TextView) bindings[1];
        this.tvAnalysis.setTag(null);
        this.tvFresh = (android.widget.TextView) bindings[3];
        this.tvFresh.setTag(null);
        this.tvMore = (android.widget.TextView) bindings[5];
        this.tvMore.setTag(null);
        this.tvService = (android.widget.TextView) bindings[4];
        this.tvService.setTag(null);
        this.tvVideo = (android.widget.TextView) bindings[2];
        this.tvVideo.setTag(null);
        setRootTag(root);
        // Guarantees one binding pass after construction, even before a context is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwriting instead of OR-ing is harmless: either bit alone passes the 0x3 test in
            // executeBindings and leads to the same listener refresh.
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
        // Accepts only variable id 1 and reports false for any other id. A value of the wrong type
        // fails the cast with ClassCastException.
        if (1 == variableId) {
            setContext((com.pelberen.app.home.fragment.HomeFragmentNew) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable com.pelberen.app.home.fragment.HomeFragmentNew Context) {
        // Stored before taking the lock; the dirty bit is what makes the next pass pick up this
        // value.
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding about id 1.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.pelberen.app.home.fragment.HomeFragmentNew getContext() {
        return mContext;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and reset happen together under the lock, so bits set by a concurrent
            // setContext survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener contextOnClickAndroidViewViewOnClickListener = null;
        // get the current flag value
        final long flag_0 = dirtyFlags;
        // context is not null
        final boolean contextJavaLangObjectNull = (mContext) != (null);

        // Either flag bit triggers the update. For example, after setContext alone the flags are
        // 0x1, and 0x1 & 0x3 = 1, so the listener is rebuilt.
        if ((flag_0 & 0x3L) != 0) {
                // context

                // set listener on condition

                if (contextJavaLangObjectNull) {
                    // Created once and kept in mContextOnClickListener; later passes only retarget
                    // it.
                    if (mContextOnClickListener == null) {
                        contextOnClickAndroidViewViewOnClickListener = (mContextOnClickListener = new OnClickListenerImpl());
                    }
                    else {
                        contextOnClickAndroidViewViewOnClickListener = mContextOnClickListener;
                    }
                    {
                        // Because mContext was checked non-null, setValue hands back this same
                        // listener rather than null.
                        contextOnClickAndroidViewViewOnClickListener = ((OnClickListenerImpl) contextOnClickAndroidViewViewOnClickListener).setValue(mContext);
                    }
                }
                else {
                    // A null fragment results in a null listener, which clears click handling on
                    // every bound view below.
                    contextOnClickAndroidViewViewOnClickListener = null;
                }
        }
        if ((flag_0 & 0x3L) != 0) {
            // The seven views share one listener, and the fragment's onClick receives the clicked
            // View to distinguish them.
            this.ivMoreActivity.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivTradeDirection.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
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
         * Holds the fragment receiving clicks; it changes whenever a binding pass runs with a
         * non-null context.
         */
        private com.pelberen.app.home.fragment.HomeFragmentNew value;
        public OnClickListenerImpl setValue(com.pelberen.app.home.fragment.HomeFragmentNew value) {
            this.value = value;
            // A null fragment yields null instead of this, so a listener with no target is never
            // installed.
            return value == null ? null : this; 
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged to the fragment's onClick.
            this.value.onClick(arg0); 
        }
    }

    @NonNull
    public static HeaderHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates header_home through DataBindingUtil, honouring the parent and attachToRoot
        // arguments.
        return android.databinding.DataBindingUtil.<HeaderHomeBinding>inflate(inflater, com.pelberen.app.R.layout.header_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HeaderHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then validates the result through bind.
        return bind(inflater.inflate(com.pelberen.app.R.layout.header_home, null, false), bindingComponent);
    }
    @NonNull
    public static HeaderHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderHomeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals "layout/header_home_0", the root of this layout.
        // Any other tag, including null, raises a RuntimeException that names it.
        if (!"layout/header_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderHomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
