/*
 * Binds the identify-fail layout to an IdentifyFailActivity so that the back text view sends its
 * clicks to that activity's onClick. The constructor maps the root, top bar and two text views,
 * clears the tags it has used and marks a full rebind. setContext stores the activity and raises a
 * dirty bit. executeBindings consumes the bits under the lock and installs or clears one reused
 * OnClickListenerImpl on the back view. The static inflate and bind overloads lead to the
 * constructor.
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
import com.pelberen.app.mine.activity.IdentifyFailActivity;
import com.pelberen.app.view.TopBarView;

public class ActivityIdentifyFailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
        // The top bar and message view are found by id, into slots 2 and 3. The back view (slot 1)
        // and the root (slot 0) come from binding tags.
        viewsWithIds.put(R.id.topbar, 2);
        viewsWithIds.put(com.galrelio.app.com.R.id.tv_message, 3);
        sViewsWithIds = viewsWithIds;
    }

    @NonNull
    public final TopBarView topbar;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The click target. While it is null, the back view has no listener after a rebind.
     */
    @Nullable
    private IdentifyFailActivity mContext;
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes are always ignored.
        return false;
    }

    public ActivityIdentifyFailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots, matching the highest index used below, which is 3.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topbar = (TopBarView) bindings[2];
        this.tvBack = (TextView) bindings[1];
        // Only the tag-located views have their tags cleared; the message view was found by id and
        // keeps its tag.
        this.tvBack.setTag(null);
        this.tvMessage = (TextView) bindings[3];
        setRootTag(root);
        // Starts the first rebind so the back view's listener state is set even before setContext
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits, including the all-ones start value, with the
            // full-rebind bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 selects the activity; any other id returns false and changes nothing.
        if (1 == variableId) {
            setContext((com.pelberen.app.mine.activity.IdentifyFailActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContext(@Nullable IdentifyFailActivity Context) {
        this.mContext = Context;
        synchronized (this) {
            // The OR keeps a pending full rebind, and either bit triggers the listener update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // The rebind is deferred, so several setContext calls before it runs produce one update
        // that uses the last activity.
        super.requestRebind();
    }

    @Nullable
    public IdentifyFailActivity getContext() {
        return mContext;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock lets a concurrent setContext schedule a new pass
            // rather than be dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelberen.app.mine.activity.IdentifyFailActivity context = mContext;
        android.view.View.OnClickListener contextOnClickAndroidViewViewOnClickListener = null;

        // For example, with flags 0x2 after construction, 0x2 & 0x3 = 2, so the listener is
        // computed even though the context may still be null.
        if ((dirtyFlags & 0x3L) != 0) {

                // The cached listener is created once and then retargeted; a null context leaves
                // the local null.
                if (context != null) {
                    // read context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing null removes any earlier listener from the back view.
            this.tvBack.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }

    // dirty flag: 0x1 context changed, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityIdentifyFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIdentifyFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityIdentifyFailBinding)DataBindingUtil.<ActivityIdentifyFailBinding>inflate(inflater, com.galrelio.app.com.R.layout.activity_identify_fail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityIdentifyFailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIdentifyFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and binds the result.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.activity_identify_fail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityIdentifyFailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIdentifyFailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag.
        if (!"layout/activity_identify_fail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIdentifyFailBinding(bindingComponent, view);
    }
    public static class  OnClickListenerImpl implements android.view.View.OnClickListener{
       private  IdentifyFailActivity value;


        /**
         * Returns null for a null activity, so no listener that would dereference null gets
         * installed.
         */
        public  OnClickListenerImpl setValue(IdentifyFailActivity value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
    }
}
