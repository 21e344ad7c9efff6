/*
 * Wraps the fragment_community view tree, whose only mapped view is the root ScrollView. A
 * CommunityFragment can be stored through setContext or through setVariable with BR.context.
 * Setting it marks flag 0x1 dirty and schedules a rebind. executeBindings reads the stored value
 * but sets nothing on the view, so the flags only track pending state for hasPendingBindings.
 */
package com.galrelio.app.com.databinding;
import com.galrelio.app.com.R;
import com.galrelio.app.com.BR;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the root of the fragment_community layout; the context variable is kept but no expression
 * reads it.
 */
@SuppressWarnings("unchecked")
public class FragmentCommunityBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id that needs a slot, so mapBindings fills only slot 0 with the root.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    @Nullable
    private com.galrelio.app.com.CommunityFragment mContext;
    // Inverse Binding Event Handlers

    public FragmentCommunityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are tracked, so changes to the stored fragment are seen only
        // through setContext.
        super(bindingComponent, root, 0);
        // One slot, the root ScrollView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil find this binding from the root view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag; 0x1 is kept for context (see the mapping at the
                // end).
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
        // Only the id BR.context is accepted. A non-null value of another type makes the cast
        // throw ClassCastException, and any other id returns false without changes.
        if (BR.context == variableId) {
            setContext((com.galrelio.app.com.CommunityFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment, which may be null, and marks it dirty. For example, starting from 0 the
     * flags become 0x1, so hasPendingBindings returns true until the scheduled pass.
     */
    public void setContext(@Nullable com.galrelio.app.com.CommunityFragment Context) {
        this.mContext = Context;
        synchronized(this) {
            // The OR keeps a pending full rebind (0x2) when one is already queued.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that context changed.
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }
    @Nullable
    public com.galrelio.app.com.CommunityFragment getContext() {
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
            // Taking and zeroing the flags under the same lock that setContext uses keeps a
            // concurrent flag set from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrelio.app.com.CommunityFragment context = mContext;
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentCommunityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCommunityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil picks this class from the layout's root tag and returns it typed.
        return android.databinding.DataBindingUtil.<FragmentCommunityBinding>inflate(inflater, com.galrelio.app.com.R.layout.fragment_community, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCommunityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCommunityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked and wrapped by bind.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.fragment_community, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCommunityBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCommunityBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Refuses to wrap a view from another layout; the message carries the tag actually found.
        if (!"layout/fragment_community_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCommunityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
