/*
 * Holds direct references to the gesture-set screen's views (the top bar, the tip text and the
 * gesture lock view) under a LinearLayout root, and binds no data to them. inflate and bind both
 * lead to the constructor, which collects the views from mapBindings and calls invalidateAll.
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear one dirty bit
 * under the binding's lock.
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
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.view.TopBarView;
import com.pelberen.app.view.gesture.GestureLockView;

public class ActivityGestureSetBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * All three child views are found by id, at slots 1 to 3; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final GestureLockView glv;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 1, and only executeBindings
     * sets it back to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TopBarView topbar;
    @NonNull
    public final TextView tvTip;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(com.galrelio.app.com.R.id.tv_tip, 2);
        sViewsWithIds.put(R.id.glv, 3);
    }

    public ActivityGestureSetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 4 covers slot 0 for the root and slots 1 to 3 from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.glv = (GestureLockView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root is reached by a binding tag, so only its tag is cleared; the children keep
        // theirs.
        this.mboundView0.setTag(null);
        this.topbar = (TopBarView) bindings[1];
        this.tvTip = (TextView) bindings[2];
        // The root is tagged so the binding can be found from it; invalidateAll then marks the
        // binding dirty so that one rebind pass is scheduled.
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
     * The class holds no variable fields, so nothing is stored, and the call reports true for any
     * id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * There are no expressions to evaluate, so a rebind only clears the flag, and
     * hasPendingBindings returns false afterwards.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityGestureSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGestureSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGestureSetBinding) DataBindingUtil.inflate(inflater, com.galrelio.app.com.R.layout.activity_gesture_set, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGestureSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGestureSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then relies on bind to check the root tag.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.activity_gesture_set, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGestureSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGestureSetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root carrying any other tag throws, and the message names the tag that was found.
        if ("layout/activity_gesture_set_0".equals(view.getTag())) {
            return new ActivityGestureSetBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * No fields are observed (the count passed to super is 0), so this always returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
