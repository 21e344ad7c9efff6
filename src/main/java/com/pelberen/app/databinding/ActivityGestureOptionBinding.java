/*
 * Binds the gesture-option screen to an activity instance. inflate and bind lead to the
 * constructor, which takes the six views from mapBindings and calls invalidateAll. setContext
 * stores the activity and sets a dirty bit, then asks for a rebind. When that rebind runs,
 * executeBindings reads and clears the bits under the binding's lock and sets one shared listener
 * on the three clickable views, which forwards each click to the activity's onClick. The dirty-bit
 * field is shared by these methods and is only touched inside synchronized blocks.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelberen.app.R;
import com.pelberen.app.mine.activity.GestureOptionActivity;
import com.pelberen.app.view.TopBarView;

public class ActivityGestureOptionBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by binding
     * tag; here that is only topbar, at slot 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivOpenFingerprint;
    @NonNull
    public final ImageView ivShowPath;
    @NonNull
    public final LinearLayout llChangeGesture;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    private GestureOptionActivity mContext;
    /**
     * The listener is created on the first rebind that has a non-null activity and is reused
     * afterwards; later rebinds only change its target.
     */
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;
    /**
     * Bit 1 marks the context as changed and bit 2 marks a full invalidation; the constructor's
     * invalidateAll replaces the starting -1 with 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TopBarView topbar;

    /**
     * Forwards each click to the activity held in value; one instance serves every clickable view
     * of the binding.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private GestureOptionActivity value;

        /**
         * Given null it returns null rather than this, so the caller sets a null listener and
         * never installs one whose onClick would dereference a null activity.
         */
        public OnClickListenerImpl setValue(GestureOptionActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 5);
    }

    public ActivityGestureOptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 4 come from binding tags in the layout and slot 5 comes from sViewsWithIds,
        // so the length 6 must cover the highest slot.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivOpenFingerprint = (ImageView) bindings[2];
        // The binding tag is cleared once the view is found; topbar, reached by id, is not
        // touched.
        this.ivOpenFingerprint.setTag(null);
        this.ivShowPath = (ImageView) bindings[3];
        this.ivShowPath.setTag(null);
        this.llChangeGesture = (LinearLayout) bindings[4];
        this.llChangeGesture.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.topbar = (TopBarView) bindings[5];
        // The root is tagged so the binding can be found from it, and the full-invalidation bit
        // makes the first rebind wire the listeners even if setContext is never called.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 instead of OR-ing drops any pending context bit; executeBindings tests
            // both bits with the same mask 3, so the outcome is the same.
            this.mDirtyFlags = 2;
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the context variable; any other id leaves the binding unchanged and returns
        // false.
        if (1 == variableId) {
            setContext((GestureOptionActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContext(@Nullable GestureOptionActivity Context) {
        this.mContext = Context;
        synchronized (this) {
            // The bit is set under the lock because executeBindings reads and clears the flags
            // inside the same monitor.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public GestureOptionActivity getContext() {
        return this.mContext;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing happen in one locked step, so a setContext that arrives during
            // the rebind sets its bit again and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GestureOptionActivity context = this.mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;
        // Mask 3 covers the context bit (1) and the full-invalidation bit (2). For example, flags
        // 2 after construction still enter this branch.
        if ((dirtyFlags & 3) != 0) {
            if (context != null) {
                if (this.mContextOnClickAndroidViewViewOnClickListener == null) {
                    contextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    this.mContextOnClickAndroidViewViewOnClickListener = contextOnClickAndroidViewViewOnClickListener;
                } else {
                    contextOnClickAndroidViewViewOnClickListener = this.mContextOnClickAndroidViewViewOnClickListener;
                }
                // With a null context this variable stays null, so the three views below get a
                // null listener.
                contextOnClickAndroidViewViewOnClickListener = contextOnClickAndroidViewViewOnClickListener.setValue(context);
            }
        }
        if ((dirtyFlags & 3) != 0) {
            this.ivOpenFingerprint.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivShowPath.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llChangeGesture.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityGestureOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGestureOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGestureOptionBinding) DataBindingUtil.inflate(inflater, com.galrelio.app.com.R.layout.activity_gesture_option, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGestureOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGestureOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no layout params come from a container, and then passes the
        // result through bind's tag check.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.activity_gesture_option, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGestureOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGestureOptionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root that carries this layout's tag is bound; any other view throws, and the
        // message includes the tag that was found.
        if ("layout/activity_gesture_option_0".equals(view.getTag())) {
            return new ActivityGestureOptionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * The constructor registered 0 observed fields, so there is never a field change to report.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
