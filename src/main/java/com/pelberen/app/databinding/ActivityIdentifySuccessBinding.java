/*
 * Binds the identify-success layout to an IdentifySuccessActivity so that the deposit text view
 * sends its clicks to that activity's onClick. The constructor maps the root, top bar and deposit
 * view and marks a full rebind. setContext stores the activity and raises a dirty bit.
 * executeBindings consumes the bits under the lock and gives the deposit view one reused
 * OnClickListenerImpl, or no listener when the activity is null. The static inflate and bind
 * overloads lead to the constructor.
 */
package com.pelberen.app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.mine.activity.IdentifySuccessActivity;
import com.pelberen.app.view.TopBarView;

public class ActivityIdentifySuccessBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
        // Only the top bar is mapped by id, into slot 2. The root (slot 0) and the deposit view
        // (slot 1) are found through binding tags.
        viewsWithIds.put(R.id.topbar, 2);
        sViewsWithIds = viewsWithIds;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TopBarView topbar;
    @NonNull
    public final TextView tvDeposit;
    /**
     * The click target. A null value leaves the deposit view with no listener after a rebind.
     */
    @Nullable
    private IdentifySuccessActivity mContext;
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    public ActivityIdentifySuccessBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root, the deposit view and the top bar.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topbar = (TopBarView) bindings[2];
        this.tvDeposit = (TextView) bindings[1];
        // The tag was needed only to locate the view and is cleared now that the field holds it.
        this.tvDeposit.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first pass, so the deposit view's listener
        // state is applied before any setContext call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits, including the all-ones start value, with the full-rebind
            // bit alone.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while a setContext or invalidateAll is waiting for its executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the activity; any other id is refused with false.
        if (1 == variableId) {
            setContext((com.pelberen.app.mine.activity.IdentifySuccessActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContext(@Nullable IdentifySuccessActivity Context) {
        this.mContext = Context;
        synchronized (this) {
            // The OR keeps a pending full rebind; for example, 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Announces property id 1, then schedules the rebind that hands the activity to the
        // listener.
        super.requestRebind();
    }

    @Nullable
    public IdentifySuccessActivity getContext() {
        return mContext;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a later setContext raises a
            // new bit and requests another pass.
            mDirtyFlags = 0;
        }
        com.pelberen.app.mine.activity.IdentifySuccessActivity context = mContext;
        android.view.View.OnClickListener contextOnClickAndroidViewViewOnClickListener = null;

        // Either bit passes the mask; for example, after setContext alone, 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {

                // The listener object is built once and reused. A null context keeps the local
                // null, so the deposit view loses its listener.
                if (context != null) {
                    // read context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null argument clears any listener set by an earlier pass.
            this.tvDeposit.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }

    // dirty flag: 0x1 context changed, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityIdentifySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIdentifySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityIdentifySuccessBinding)DataBindingUtil.<ActivityIdentifySuccessBinding>inflate(inflater, com.galrelio.app.com.R.layout.activity_identify_success, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityIdentifySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIdentifySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates the tag and binds.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.activity_identify_success, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityIdentifySuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIdentifySuccessBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's root tag.
        if (!"layout/activity_identify_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIdentifySuccessBinding(bindingComponent, view);
    }
    public static class  OnClickListenerImpl implements android.view.View.OnClickListener{
       private  IdentifySuccessActivity value;


        /**
         * Returning null for a null activity makes executeBindings install no listener instead of
         * one that would fail on click.
         */
        public  OnClickListenerImpl setValue(IdentifySuccessActivity value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
    }
}
