/*
 * Ties one inflated gesture unlock layout to its activity. A static factory inflates or checks the
 * layout, and the constructor picks each view out of the tree and queues a first pass. Calling
 * setContext stores the activity and sets a dirty bit. Each run of executeBindings takes and
 * clears those bits under the instance lock. When either bit was set, it gives the two text links
 * one shared listener that calls the activity, or a null listener if no activity is set.
 */
package com.pelberen.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelberen.app.R;
import com.pelberen.app.mine.activity.GestureLoginActivity;

/**
 * Binds the gesture unlock layout to a GestureLoginActivity: the forgotten-gesture and
 * fingerprint links send their clicks to the activity's onClick.
 */
public class ActivityGestureLoginBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array that mapBindings fills. The tip text goes to slot 3 and
     * the lock view to slot 4, after the tagged views in slots 0 to 2.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_tip, 3);
        sViewsWithIds.put(R.id.glv, 4);
    }
    // views
    @NonNull
    public final com.pelberen.app.view.gesture.GestureLockView glv;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvFingerLogin;
    @NonNull
    public final android.widget.TextView tvForgetGesture;
    @NonNull
    public final android.widget.TextView tvTip;
    // variables
    @Nullable
    private GestureLoginActivity mContext;
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The root must be a tree of this layout; bind checks its tag before calling here.
     */
    public ActivityGestureLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 to 2 for views found by their binding tags, 3 and 4 for views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.glv = (com.pelberen.app.view.gesture.GestureLockView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tagged view has its binding tag cleared once it is found. Views found by id, glv
        // and tvTip, are not touched.
        this.mboundView0.setTag(null);
        this.tvFingerLogin = (android.widget.TextView) bindings[2];
        this.tvFingerLogin.setTag(null);
        this.tvForgetGesture = (android.widget.TextView) bindings[1];
        this.tvForgetGesture.setTag(null);
        this.tvTip = (android.widget.TextView) bindings[3];
        // Stores this binding on the root so it can be looked up from that view later.
        setRootTag(root);
        // The field initializer set every dirty bit; this call narrows them to 0x2, which still
        // makes the first pass wire the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. Nothing is lost, since 0x2
                // alone passes the 0x3 test in executeBindings.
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
            // Id 1 is the only variable. A value of another type throws ClassCastException, and
            // any other id returns false with nothing changed.
            if (1 == variableId) {
                setContext((GestureLoginActivity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setContext(@Nullable GestureLoginActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            // ORed in, so a pending 0x2 from invalidateAll survives.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 1 changed, then schedules a pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public GestureLoginActivity getContext() {
        return mContext;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields to super, so no field change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock. A setContext that lands during the pass
            // sets fresh bits and schedules its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GestureLoginActivity context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;
        // context != null
        boolean contextJavaLangObjectNull = false;

        // True after setContext (0x1) or invalidateAll (0x2). After construction, for example,
        // flags 0x2 give 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {
            contextJavaLangObjectNull = (context) != (null);
            if (contextJavaLangObjectNull) {
                // One listener object is kept across passes and only repointed at the current
                // activity; setValue hands it back when the activity is non-null.
                contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // If context is null the listener is still null here, which removes any handler an
            // earlier pass set.
            this.tvFingerLogin.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvForgetGesture.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private GestureLoginActivity value;
        public OnClickListenerImpl setValue(GestureLoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on value being non-null; the binding only hands this listener out after
            // setValue returned it.
            this.value.onClick(arg0);
        }
    }
    @NonNull
    public static ActivityGestureLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGestureLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for its root, adding it to
        // root when attachToRoot is true.
        return DataBindingUtil.<ActivityGestureLoginBinding>inflate(inflater, com.galrelio.app.com.R.layout.activity_gesture_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGestureLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGestureLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root's tag through bind.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.activity_gesture_login, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityGestureLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGestureLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The constant is on the left, so a null tag fails the check instead of throwing
        // NullPointerException. Any wrong tag throws a RuntimeException that names it.
        if (!"layout/activity_gesture_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGestureLoginBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
