/*
 * Binds the views of the fragment_news_2_tab layout and sends clicks on three LinearLayout rows to
 * the News2TabFragment set as the context variable. It also exposes three text views, three plain
 * views and a FrameLayout container as fields. setContext stores the fragment, sets dirty bit 0x1
 * and asks for a rebind. executeBindings takes and clears the dirty bits under the lock, then
 * attaches or removes one shared listener on the three rows. The static inflate and bind methods
 * build instances after checking the root view's tag.
 */
package com.pelberen.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelberen.app.R;

public class FragmentNews2TabBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-mapped views fill slots 4 to 10. Slots 0 to 3, the root and the three rows, are found
        // by binding tags, which the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_strategy, 4);
        sViewsWithIds.put(R.id.view_strategy, 5);
        sViewsWithIds.put(R.id.tv_touhang, 6);
        sViewsWithIds.put(R.id.view_touhang, 7);
        sViewsWithIds.put(R.id.tv_hot, 8);
        sViewsWithIds.put(R.id.view_hot, 9);
        sViewsWithIds.put(com.galrelio.app.com.R.id.fl_container, 10);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout flContainer;
    @NonNull
    public final android.widget.LinearLayout llHot;
    @NonNull
    public final android.widget.LinearLayout llStrategy;
    @NonNull
    public final android.widget.LinearLayout llTouhang;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvHot;
    @NonNull
    public final android.widget.TextView tvStrategy;
    @NonNull
    public final android.widget.TextView tvTouhang;
    @NonNull
    public final View viewHot;
    @NonNull
    public final View viewStrategy;
    @NonNull
    public final View viewTouhang;
    /**
     * Bit 0x1 means the context changed and 0x2 means full invalidation, guarded by
     * synchronized(this). The initial -1 is replaced by 0x2 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // variables
    @Nullable
    private com.pelberen.app.news.fragment.News2TabFragment mContext;
    /**
     * Created on the first bind with a non-null context, then re-pointed on later binds, so the
     * three rows share one listener.
     */
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;
    public FragmentNews2TabBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots, 0 to 10. Each cast below relies on the layout placing these view types at
        // these indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.flContainer = (android.widget.FrameLayout) bindings[10];
        this.llHot = (android.widget.LinearLayout) bindings[3];
        this.llHot.setTag(null);
        this.llStrategy = (android.widget.LinearLayout) bindings[1];
        this.llStrategy.setTag(null);
        this.llTouhang = (android.widget.LinearLayout) bindings[2];
        this.llTouhang.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHot = (android.widget.TextView) bindings[8];
        this.tvStrategy = (android.widget.TextView) bindings[4];
        this.tvTouhang = (android.widget.TextView) bindings[6];
        this.viewHot = (android.view.View) bindings[9];
        this.viewStrategy = (android.view.View) bindings[5];
        this.viewTouhang = (android.view.View) bindings[7];
        setRootTag(root);
        // Sets 0x2 so the first pass sets the row listeners, to null if no context has been set
        // yet.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 1 is context. Any other id returns false, and a value that is not a News2TabFragment
        // throws ClassCastException.
        if (1 == variableId) {
            setContext((com.pelberen.app.news.fragment.News2TabFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    /**
     * A null fragment removes the listeners on the next pass. OR-ing 0x1 keeps any pending 0x2.
     */
    public void setContext(@Nullable com.pelberen.app.news.fragment.News2TabFragment Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.pelberen.app.news.fragment.News2TabFragment getContext() {
        return mContext;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setContext during this pass triggers
        // a new rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelberen.app.news.fragment.News2TabFragment context = mContext;

        // Runs when either bit is set. For example, flags 0x2 from invalidateAll gives 0x2 & 0x3 =
        // 2, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) { 

            // All three rows get the same instance, so News2TabFragment.onClick must tell the rows
            // apart by the View it receives. A null context gives each row a null listener.
            this.llHot.setOnClickListener(((context != null) ? (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()).setValue(context) : mContextOnClickAndroidViewViewOnClickListener.setValue(context))) : (((android.view.View.OnClickListener) null))));
            this.llStrategy.setOnClickListener(((context != null) ? (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()).setValue(context) : mContextOnClickAndroidViewViewOnClickListener.setValue(context))) : (((android.view.View.OnClickListener) null))));
            this.llTouhang.setOnClickListener(((context != null) ? (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()).setValue(context) : mContextOnClickAndroidViewViewOnClickListener.setValue(context))) : (((android.view.View.OnClickListener) null))));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pelberen.app.news.fragment.News2TabFragment value;
        public OnClickListenerImpl setValue(com.pelberen.app.news.fragment.News2TabFragment value) {
            this.value = value;
            // A null value yields a null listener, which clears the click handling on the row.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    @NonNull
    public static FragmentNews2TabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNews2TabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The returned binding is attached to root only when attachToRoot is true.
        return (FragmentNews2TabBinding)android.databinding.DataBindingUtil.<FragmentNews2TabBinding>inflate(inflater, com.galrelio.app.com.R.layout.fragment_news_2_tab, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentNews2TabBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNews2TabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check below still
        // applies.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.fragment_news_2_tab, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentNews2TabBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNews2TabBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged "layout/fragment_news_2_tab_0" is accepted. Any other tag throws a
        // RuntimeException naming the tag found.
        if (!"layout/fragment_news_2_tab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNews2TabBinding(bindingComponent, view);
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
