/*
 * Wraps the fragment_home_custom view tree: a notch view, a pull-to-refresh frame, a RecyclerView
 * and a nested IncludeHomeCustomBinding for the included include_home_custom layout. A
 * CustomHomeFragment set through setContext or setVariable is stored. On the next executeBindings
 * it is handed to the nested binding, which then runs its own bindings in the same pass. The
 * nested binding is watched as local field 0, so a full invalidation of it marks flag 0x1 here.
 * invalidateAll and hasPendingBindings also cover the nested binding, so callers deal only with
 * this outer object.
 */
package com.galrelio.app.com.databinding;
import com.galrelio.app.com.R;
import com.galrelio.app.com.BR;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the views of the fragment_home_custom layout; its context variable is passed on to the
 * included include_home_custom, where the click views are.
 */
@SuppressWarnings("unchecked")
public class FragmentHomeCustomBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in total; the include is recorded against slot 1, the LinearLayout that
        // contains it.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        // Slot 1 holds the include tagged include_home_custom. Its binding goes into slot 2 and is
        // built from R.layout.include_home_custom.
        sIncludes.setIncludes(1, 
            new String[] {"include_home_custom"},
            new int[] {2},
            new int[] {R.layout.include_home_custom});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions take slots 3 to 5, after the include's slot 2.
        sViewsWithIds.put(R.id.view_notch, 3);
        sViewsWithIds.put(R.id.ptr, 4);
        sViewsWithIds.put(R.id.rv, 5);
    }
    // views
    @Nullable
    public final com.galrelio.app.com.databinding.IncludeHomeCustomBinding include;
    @NonNull
    public final in.srain.cube.views.ptr.PtrClassicFrameLayout ptr;
    @NonNull
    public final android.support.v7.widget.RecyclerView rv;
    @NonNull
    public final android.view.View viewNotch;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    @Nullable
    private com.galrelio.app.com.CustomHomeFragment mContext;
    // Inverse Binding Event Handlers

    public FragmentHomeCustomBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one watched local field, id 0, which setContainedBinding fills with the
        // include.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.include = (com.galrelio.app.com.databinding.IncludeHomeCustomBinding) bindings[2];
        // Registers the include as a child so its changes reach onFieldChange with local field id
        // 0.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Both bound LinearLayouts lose their mapping tags once they have been read.
        this.mboundView1.setTag(null);
        this.ptr = (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[4];
        this.rv = (android.support.v7.widget.RecyclerView) bindings[5];
        this.viewNotch = (android.view.View) bindings[3];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind flag; 0x1 is the include and 0x2 is context.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the child as well makes the next pass redo the include's listeners, not
        // only this layout.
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
        // Pending work in the include counts as pending here, even when this object's own flags
        // are zero.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.context == variableId) {
            // A non-null value of another type makes the cast throw ClassCastException; other ids
            // return false.
            setContext((com.galrelio.app.com.CustomHomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable com.galrelio.app.com.CustomHomeFragment Context) {
        this.mContext = Context;
        synchronized(this) {
            // Marks context dirty. For example, flags 0x2 masked with 0x6 in the next pass give
            // 0x2, so the include receives the new fragment.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }
    @Nullable
    public com.galrelio.app.com.CustomHomeFragment getContext() {
        return mContext;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only watched field; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.galrelio.app.com.databinding.IncludeHomeCustomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.galrelio.app.com.databinding.IncludeHomeCustomBinding include, int fieldId) {
        // Only a change to all of the child's properties counts as a change here. A
        // single-property change returns false and sets nothing.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // May be null; the include then receives null and drops its click listeners.
        com.galrelio.app.com.CustomHomeFragment context = mContext;
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.include.setContext(context);
        }
        // Runs the include's pending bindings now, after it has been given the context, so its
        // listeners use the new fragment. A pass with only flag 0x1 set skips setContext, since
        // 0x1 & 0x6 is 0, and relies on this call alone.
        executeBindingsOn(include);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentHomeCustomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeCustomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses this class from the layout's root tag.
        return android.databinding.DataBindingUtil.<FragmentHomeCustomBinding>inflate(inflater, com.galrelio.app.com.R.layout.fragment_home_custom, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeCustomBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeCustomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated unattached, then checked and wrapped by bind.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.fragment_home_custom, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomeCustomBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeCustomBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout has another tag and makes bind throw.
        if (!"layout/fragment_home_custom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeCustomBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): context
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
