/*
 * Binds the identification layout and exposes its top bar, frame container and three text views as
 * fields, with no variables or click listeners. The constructor maps the id-bearing views into
 * fields and requests one rebind. executeBindings only clears the dirty flag, since there is
 * nothing to bind. The static inflate and bind overloads lead to the constructor.
 */
package com.pelberen.app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.view.TopBarView;

public class ActivityIdentificationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
        // All five non-root views are found by id, into slots 1 to 5; slot 0 holds the root
        // layout.
        viewsWithIds.put(R.id.topbar, 1);
        viewsWithIds.put(R.id.tv_id_number, 2);
        viewsWithIds.put(R.id.tv_up_idcard, 3);
        viewsWithIds.put(R.id.tv_up_bankcard, 4);
        viewsWithIds.put(com.galrelio.app.com.R.id.fl_container, 5);
        sViewsWithIds = viewsWithIds;
    }

    @NonNull
    public final android.widget.FrameLayout flContainer;
    @NonNull
    public final TopBarView topbar;
    @NonNull
    public final TextView tvIdNumber;
    @NonNull
    public final TextView tvUpBankcard;
    @NonNull
    public final TextView tvUpIdcard;
    @NonNull
    private final LinearLayout mboundView0;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ActivityIdentificationBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five views listed in sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.flContainer = (FrameLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared. The other views were found by id, so their tags are left
        // untouched.
        this.mboundView0.setTag(null);
        this.topbar = (TopBarView) bindings[1];
        this.tvIdNumber = (TextView) bindings[2];
        this.tvUpBankcard = (TextView) bindings[4];
        this.tvUpIdcard = (TextView) bindings[3];
        setRootTag(root);
        // Sets the single full-rebind bit and schedules executeBindings, which does nothing more
        // than clear that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true only between invalidateAll and the executeBindings that follows it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flag under the lock is the whole binding pass; after it,
            // hasPendingBindings reports false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag: 0x1 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityIdentificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIdentificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach flag.
        return (ActivityIdentificationBinding)DataBindingUtil.<ActivityIdentificationBinding>inflate(inflater, com.galrelio.app.com.R.layout.activity_identification, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIdentificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the tag and binds.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.activity_identification, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityIdentificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIdentificationBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's root tag; for example, a view inflated from
        // another layout is rejected.
        if (!"layout/activity_identification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIdentificationBinding(bindingComponent, view);
    }
}
