/*
 * Wraps an inflated activity_good_detail view tree so callers get typed references to its image,
 * four text views and web view without looking them up by id. The static inflate and bind methods
 * create an instance. The constructor walks the tree once through mapBindings, stores each view in
 * a final field and calls invalidateAll, which schedules executeBindings. No layout variable or
 * expression exists, so a rebind only clears the dirty flag and leaves the views untouched.
 */
package com.galrelio.app.com.databinding;
import com.galrelio.app.com.R;
import com.galrelio.app.com.BR;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the views of the activity_good_detail layout. No variables.
 */
@SuppressWarnings("unchecked")
public class ActivityGoodDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is taken by
        // the root LinearLayout, so the ids use slots 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.sale, 3);
        sViewsWithIds.put(R.id.market, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.wv, 6);
    }
    // views
    @NonNull
    public final android.widget.TextView content;
    @NonNull
    public final android.widget.ImageView iv;
    @NonNull
    public final android.widget.TextView market;
    @NonNull
    public final android.widget.TextView sale;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.webkit.WebView wv;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers

    public ActivityGoodDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that no observable fields are watched, so onFieldChange is
        // never given a local field id to handle.
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six ids above. For example, the view with id R.id.wv ends
        // up in bindings[6].
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.content = (android.widget.TextView) bindings[5];
        this.iv = (android.widget.ImageView) bindings[1];
        this.market = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout put on the root for mapping, so it does not stay on the view
        // after binding.
        this.mboundView0.setTag(null);
        this.sale = (android.widget.TextView) bindings[3];
        this.title = (android.widget.TextView) bindings[2];
        this.wv = (android.webkit.WebView) bindings[6];
        // Links the root view to this object so DataBindingUtil can later return this binding for
        // the view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag (see the mapping at the end) and stands for a full
                // rebind. It replaces the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now. hasPendingBindings stays true
        // until that run clears the flags.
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
        // With no layout variables, every id is reported as accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the lock, so a concurrent invalidateAll is either seen
        // now or left for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityGoodDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which is null when none was set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityGoodDetailBinding>inflate(inflater, com.galrelio.app.com.R.layout.activity_good_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGoodDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the returned root is unattached; bind then checks its tag.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.activity_good_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityGoodDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout carries a different tag and makes this throw instead of
        // casting the wrong views.
        if (!"layout/activity_good_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGoodDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
