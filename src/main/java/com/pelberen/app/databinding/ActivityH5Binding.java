/*
 * Holds references to the web screen's views: a top bar, a loading view and a DWebView under a
 * LinearLayout root. No data is bound to them. inflate and bind reach the constructor, which
 * collects the views from mapBindings and marks the binding dirty. The rebind methods only set,
 * test and clear one dirty bit under the binding's lock.
 */
package com.pelberen.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelberen.app.R;
import com.pelberen.app.view.LoadingView;
import com.pelberen.app.view.TopBarView;

import wendu.dsbridge.DWebView;

public class ActivityH5Binding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * topbar, loadingview and wv are found by id at slots 1, 2 and 3; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LoadingView loadingview;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 1; only executeBindings returns
     * it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TopBarView topbar;
    @NonNull
    public final DWebView wv;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.loadingview, 2);
        sViewsWithIds.put(R.id.wv, 3);
    }

    public ActivityH5Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 4 covers the root at slot 0 and the three slots from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.loadingview = (LoadingView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root is located by binding tag, so only its tag is cleared.
        this.mboundView0.setTag(null);
        this.topbar = (TopBarView) bindings[1];
        this.wv = (DWebView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * The class has no variable fields; nothing is stored, and true is returned for any id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * There is nothing to evaluate, so a rebind only resets the flag, and hasPendingBindings then
     * reports false.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityH5Binding) DataBindingUtil.inflate(inflater, com.galrelio.app.com.R.layout.activity_h5, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and lets bind verify the root tag.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.activity_h5, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityH5Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityH5Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root with any other tag throws, and the message shows the tag it found.
        if ("layout/activity_h5_0".equals(view.getTag())) {
            return new ActivityH5Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * No fields are observed (count 0 in the constructor), so this always returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
