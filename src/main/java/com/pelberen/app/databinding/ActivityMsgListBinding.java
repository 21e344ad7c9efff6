/*
 * Binds the activity_msg_list layout, exposing its top bar, loading view, PtrClassicFrameLayout
 * and RecyclerView as fields. The layout declares no variables and no binding expressions, so the
 * only state is the dirty flag. Construction and invalidateAll set it to 0x1, and executeBindings
 * clears it without touching any view. Callers get an instance from inflate or bind and then drive
 * the views themselves.
 */
package com.pelberen.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelberen.app.R;
import com.pelberen.app.view.LoadingView;
import com.pelberen.app.view.TopBarView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ActivityMsgListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All four views after the root are found by id, in slots 1 to 4. The root at slot 0 is found
     * through its layout tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.loadingview, 2);
        sViewsWithIds.put(R.id.ptr, 3);
        sViewsWithIds.put(com.galrelio.app.com.R.id.rv, 4);
    }

    @NonNull
    public final LoadingView loadingview;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final PtrClassicFrameLayout ptr;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TopBarView topbar;
    /**
     * Only one meaningful bit exists, 0x1; -1L just marks the binding pending until the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityMsgListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four id views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.loadingview = (LoadingView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        this.ptr = (PtrClassicFrameLayout) bindings[3];
        this.rv = (RecyclerView) bindings[4];
        this.topbar = (TopBarView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single invalidate bit listed in the flag mapping.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true only from construction or invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass, since there are no expressions to re-evaluate.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMsgListBinding) DataBindingUtil.<ActivityMsgListBinding>inflate(inflater, com.galrelio.app.com.R.layout.activity_msg_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and checks the root tag through bind.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.activity_msg_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMsgListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMsgListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_msg_list passes. Any other view throws and reports the tag it
        // has.
        if (!"layout/activity_msg_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMsgListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
