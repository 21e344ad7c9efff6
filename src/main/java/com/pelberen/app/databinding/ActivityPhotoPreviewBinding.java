/*
 * Binds the photo preview layout to its root, top bar and photo view. A static table gives the two
 * views with IDs their slot indices, the constructor reads all three views from the array that
 * mapBindings fills by slot, and every static inflate and bind method ends in that constructor.
 * One long of dirty flags, guarded by synchronizing on the binding, records pending work:
 * invalidateAll sets it and executeBindings reads and clears it. The context variable is stored
 * and returned, but no view in this binding reads it.
 */
package com.pelberen.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelberen.app.R;

public class ActivityPhotoPreviewBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots start at 1 because mapBindings keeps slot 0 for the root view, and each index here
        // must match the bindings array read in the constructor, e.g. topbar is put at 1 and read
        // from bindings[1].
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.photoView, 2);
    }
    // views
    @NonNull
    public final com.pelberen.app.view.image.PhotoView photoView;
    @NonNull
    public final com.pelberen.app.view.TopBarView topbar;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    @Nullable
    private com.pelberen.app.base.PhotoPreviewActivity mContext;

    public ActivityPhotoPreviewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 3 must cover the highest slot index in sViewsWithIds, which is 2, so the array
        // holds slots 0 to 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root for mapping, now that the view has been found.
        this.rootLayout.setTag(null);
        this.photoView = (com.pelberen.app.view.image.PhotoView) bindings[2];
        this.topbar = (com.pelberen.app.view.TopBarView) bindings[1];
        // Associates this binding with the root view, which is how DataBindingUtil.getBinding
        // later finds it.
        setRootTag(root);
        // Runs after the field initializer of mDirtyFlags, so its all-ones start value is replaced
        // by 0x2 and a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit the flag mapping lists as null, marking a full rebind rather than
                // a change of Context.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x2 left by invalidateAll before a pass
            // has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the context variable, and a value of another type fails the cast with a
        // ClassCastException.
        if (1 == variableId) {
            setContext((com.pelberen.app.base.PhotoPreviewActivity) variable);
        }
        else {
            // A false result tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable com.pelberen.app.base.PhotoPreviewActivity Context) {
        // Only the field changes: no dirty bit is set and no rebind is requested.
        this.mContext = Context;
    }
    @Nullable
    public com.pelberen.app.base.PhotoPreviewActivity getContext() {
        return mContext;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and reset under the lock, so a change made during a pass starts
            // a new pending set; no view is updated here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it when asked and returns the binding for
        // it, which for this layout is this type.
        return (ActivityPhotoPreviewBinding) DataBindingUtil.inflate(inflater, com.galrelio.app.com.R.layout.activity_photo_preview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no layout parameters come from a container, then checks the
        // tag and builds the binding.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.activity_photo_preview, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPhotoPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhotoPreviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root keeps this tag only until the constructor clears it, so a view from another
        // layout, or one already bound, throws here.
        if (!"layout/activity_photo_preview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPhotoPreviewBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, since the constructor passes 0 to super, so no change
        // needs handling.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Context
        flag 1 (0x2L): null
    flag mapping end*/
}
