/*
 * Binds the assets screen layout to an AssetsFragment and to a nested header binding. The
 * constructor looks up the views from the inflated root and marks everything dirty, so the first
 * rebind always runs. Setting the fragment through setContext, or setVariable with id 1, sets a
 * dirty bit and requests a rebind. executeBindings then hands the fragment to the header and
 * points the hold and pending text views at one shared click listener that forwards to the
 * fragment's onClick. The setters and executeBindings share mDirtyFlags and guard it by
 * synchronizing on the binding; bind throws if the view's tag names another layout.
 */
package com.pelberen.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.trade.fragment.AssetsFragment;

public class FragmentTradeAssetsBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table has six slots; the view in slot 1 (the app bar) contains one included header
        // layout, which mapBindings stores in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
            new String[] {"header_assets"},
            new int[] {4},
            new int[] {R.layout.header_assets});
        // The container has an id but no bound expression; listing it here makes mapBindings put
        // it in bindings[5].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.galrelio.app.com.R.id.fl_container, 5);
    }
    // views
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FrameLayout flContainer;
    @Nullable
    public final HeaderAssetsBinding include;
    @NonNull
    public final TextView tvHold;
    @NonNull
    public final TextView tvPending;
    @Nullable
    private AssetsFragment mContext;
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    // runtime flag
    private long mDirtyFlags = -1L;

    public FragmentTradeAssetsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The argument 1 reserves one observed local field: field 0, the header binding, whose
        // changes reach onFieldChange.
        super(bindingComponent, root, 1);
        // Slots 0 to 3 hold the bound views, slot 4 the header binding and slot 5 the container.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        this.flContainer = (FrameLayout) bindings[5];
        this.include = (HeaderAssetsBinding) bindings[4];
        // Links the header binding to this one as its container.
        setContainedBinding(this.include);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHold = (TextView) bindings[2];
        this.tvHold.setTag(null);
        this.tvPending = (TextView) bindings[3];
        this.tvPending.setTag(null);
        setRootTag(root);
        // Every flag starts dirty, so the first executeBindings runs even if no fragment is ever
        // set; it then installs null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit and falls inside the 0x6 mask that
                // executeBindings tests, so a full invalidation resets the header context and the
                // listeners.
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated as well, so its own bindings also rerun on the next pass.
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
        // Pending work in the header counts as pending here, because executeBindings always calls
        // executeBindingsOn(include).
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this binding accepts; any other id returns false and changes
        // nothing.
        if (1 == variableId) {
            setContext((AssetsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable AssetsFragment Context) {
        this.mContext = Context;
        synchronized(this) {
            // 0x2 is the fragment bit; with 0x4 it forms the 0x6 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public AssetsFragment getContext() {
        return mContext;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header binding; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((HeaderAssetsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(HeaderAssetsBinding include, int fieldId) {
        // Only fieldId 0 sets bit 0x1. That bit is outside the 0x6 mask, so it triggers a pass
        // that runs only the header's bindings, without rewiring listeners.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock, so a setContext that arrives
        // during binding sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener contextOnClickAndroidViewViewOnClickListener = null;
        com.pelberen.app.trade.fragment.AssetsFragment context = mContext;

        // Example: after setContext alone the flags are 0x2, and 0x2 & 0x6 = 0x2, so the listener
        // is rebuilt; after a header change alone they are 0x1, and 0x1 & 0x6 = 0, so this block
        // is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null fragment the listener stays null, so the step below clears both click
            // handlers.
            if (context != null) {
                // read context.onClick(v)
                contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The header receives the same fragment, including null.
            include.setContext(context);
            this.tvHold.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvPending.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
        // The header's bindings are flushed on every pass, whatever the flags.
        executeBindingsOn(include);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pelberen.app.trade.fragment.AssetsFragment value;
        public OnClickListenerImpl setValue(com.pelberen.app.trade.fragment.AssetsFragment value) {
            this.value = value;
            // One listener instance is reused and only its target is swapped. It returns null for
            // a null fragment, so the caller installs no listener.
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) { 
        	 // Passes the clicked view on, so the fragment tells the hold and pending views apart
        	 // by the view it receives.
        	 this.value.onClick(arg0); 
        }
    }
    @NonNull
    public static FragmentTradeAssetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTradeAssetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentTradeAssetsBinding>inflate(inflater, com.galrelio.app.com.R.layout.fragment_trade_assets, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTradeAssetsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTradeAssetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.fragment_trade_assets, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentTradeAssetsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTradeAssetsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag names the layout and its variant. A view from any other layout would fill
        // the slots wrongly, so it fails here at once.
        if (!"layout/fragment_trade_assets_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTradeAssetsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): context
        flag 2 (0x4L): null
    flag mapping end*/
}
