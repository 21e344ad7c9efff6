/*
 * Holds typed references to the two views of the activity_wechat_qrcode layout: a LinearLayout
 * root and a TopBarView. No variables or binding expressions are declared, so dirty flags only
 * record that a pass is pending, and executeBindings writes nothing to the views. Instances come
 * from the static inflate and bind overloads, after which callers use topbar directly.
 */
package com.pelberen.app.databinding;

import android.view.View;

import com.pelberen.app.R;

public class ActivityWechatQrcodeBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is filled by the topbar id. Slot 0 is the root, found through its binding tag.
        sViewsWithIds.put(R.id.topbar, 1);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final com.pelberen.app.view.TopBarView topbar;

    public ActivityWechatQrcodeBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots, indices 0 and 1. Only the root carries a binding tag, and it is cleared next.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topbar = (com.pelberen.app.view.TopBarView) bindings[1];
        setRootTag(root);
        // Sets flag 0x1, so a first pass is pending right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and means a full refresh.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is stored for any id, yet true is returned for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags is all the pass does. hasPendingBindings then reports
            // false until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static ActivityWechatQrcodeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWechatQrcodeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates activity_wechat_qrcode through DataBindingUtil, attaching to root only when
        // attachToRoot is true.
        return (ActivityWechatQrcodeBinding)android.databinding.DataBindingUtil.<ActivityWechatQrcodeBinding>inflate(inflater, com.galrelio.app.com.R.layout.activity_wechat_qrcode, root, attachToRoot, bindingComponent);
    }
    public static ActivityWechatQrcodeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWechatQrcodeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the root tag in bind.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.activity_wechat_qrcode, null, false), bindingComponent);
    }
    public static ActivityWechatQrcodeBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWechatQrcodeBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag differs from this exact string, or is null, is rejected with a
        // RuntimeException.
        if (!"layout/activity_wechat_qrcode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWechatQrcodeBinding(bindingComponent, view);
    }
}
