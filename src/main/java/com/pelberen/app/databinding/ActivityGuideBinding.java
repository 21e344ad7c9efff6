/*
 * Binds the guide screen to an activity instance. A FrameLayout root holds a ViewPager, a dot row,
 * a button row and two text views that act as buttons. The constructor gathers the views through
 * mapBindings, and setContext stores the activity and requests a rebind. executeBindings then
 * clears the dirty bits under the lock and, while any are set, gives both text views one shared
 * listener that passes clicks to the activity's onClick. The dirty-bit field and the cached
 * listener are shared between these methods, and the flags are only read or written inside
 * synchronized blocks.
 */
package com.pelberen.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.base.GuideActivity;

public class ActivityGuideBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Holds the views found by id rather than by binding tag: vp at slot 3, llBtn at 4 and llDot
     * at 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llBtn;
    @NonNull
    public final LinearLayout llDot;
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private GuideActivity mContext;
    /**
     * The listener is made on the first rebind with a non-null activity and kept; later rebinds
     * only point it at the current activity.
     */
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;
    /**
     * Bit 1 means the context changed and bit 2 means a full invalidation; the -1 start is
     * overwritten with 2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView tvExpericence;
    @NonNull
    public final TextView tvReg;
    @NonNull
    public final ViewPager vp;

    /**
     * Passes every click to the stored activity; the same instance is set on both text views.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private GuideActivity value;

        /**
         * Returns null when given null, so the views receive no listener at all rather than one
         * whose onClick would dereference null.
         */
        public OnClickListenerImpl setValue(GuideActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp, 3);
        sViewsWithIds.put(R.id.ll_btn, 4);
        sViewsWithIds.put(R.id.ll_dot, 5);
    }

    public ActivityGuideBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 2 come from binding tags (the root, tvExpericence and tvReg) and slots 3 to 5
        // from sViewsWithIds, which is why the length is 6.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llBtn = (LinearLayout) bindings[4];
        this.llDot = (LinearLayout) bindings[5];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Views found by binding tag have the tag cleared; vp, llBtn and llDot, found by id, are
        // left as they are.
        this.mboundView0.setTag(null);
        this.tvExpericence = (TextView) bindings[1];
        this.tvExpericence.setTag(null);
        this.tvReg = (TextView) bindings[2];
        this.tvReg.setTag(null);
        this.vp = (ViewPager) bindings[3];
        setRootTag(root);
        // With bit 2 set, the first rebind runs the listener branch even if no activity has been
        // supplied, which leaves both text views with a null listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 discards a pending context bit; both bits lead to the same work under
            // mask 3, so nothing is lost.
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
        // Id 1 is the context; any other id changes nothing and returns false.
        if (1 == variableId) {
            setContext((GuideActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContext(@Nullable GuideActivity Context) {
        this.mContext = Context;
        synchronized (this) {
            // The bit is set in the same monitor where executeBindings takes and clears the flags.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public GuideActivity getContext() {
        return this.mContext;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the reset happen together, so a setContext racing with this pass
            // sets its bit again and causes a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GuideActivity context = this.mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;
        // Mask 3 tests both bits. For example, flags 1 after setContext and flags 2 after
        // invalidateAll both enter this branch, and 0 skips it.
        if ((dirtyFlags & 3) != 0) {
            if (context != null) {
                if (this.mContextOnClickAndroidViewViewOnClickListener == null) {
                    contextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    this.mContextOnClickAndroidViewViewOnClickListener = contextOnClickAndroidViewViewOnClickListener;
                } else {
                    contextOnClickAndroidViewViewOnClickListener = this.mContextOnClickAndroidViewViewOnClickListener;
                }
                // If context is null this line is skipped and the variable stays null, clearing
                // the listeners below.
                contextOnClickAndroidViewViewOnClickListener = contextOnClickAndroidViewViewOnClickListener.setValue(context);
            }
        }
        if ((dirtyFlags & 3) != 0) {
            this.tvExpericence.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvReg.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGuideBinding) DataBindingUtil.inflate(inflater, com.galrelio.app.com.R.layout.activity_guide, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root tag through bind.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.activity_guide, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGuideBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view throws with the tag it does carry.
        if ("layout/activity_guide_0".equals(view.getTag())) {
            return new ActivityGuideBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Nothing is observed (a count of 0 was passed to super), so this always returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
