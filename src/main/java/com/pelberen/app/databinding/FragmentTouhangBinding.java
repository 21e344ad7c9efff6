/*
 * Binds the fragment_touhang layout to a TouhangFragment and makes it the click handler for the
 * two image buttons and the three text tabs. Eight slots of the inflated tree are mapped onto view
 * fields. The five clickable views and the root have their tags cleared, and a full rebind is
 * requested at construction. setContext stores the fragment and sets a dirty bit, and
 * executeBindings clears the bits under the object lock before attaching one shared listener, or
 * null, to the five views. Instances come from the static inflate and bind methods, which require
 * the root tag of this layout.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.news.fragment.TouhangFragment;

public class FragmentTouhangBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds only slots 6 (tvCounter) and 7 (flContainer). Slots 1 to 5 are the clickable views and
     * slot 0 is the root, none of them listed here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final FrameLayout flContainer;
    /**
     * Bit 0 (value 1) is a new context and bit 1 (value 2) a full invalidation. It starts at -1,
     * all bits pending, until the constructor's invalidateAll sets 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView ivRefresh;
    @NonNull
    public final ImageView ivRefreshCheck;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvCounter;
    @NonNull
    public final TextView tvHistory;
    @NonNull
    public final TextView tvNow;
    @NonNull
    public final TextView tvStatistics;

    static {
        sViewsWithIds.put(R.id.tv_counter, 6);
        sViewsWithIds.put(com.galrelio.app.com.R.id.fl_container, 7);
    }

    public FragmentTouhangBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 slots: root at 0, tvHistory, tvNow and tvStatistics at 1 to 3, ivRefreshCheck at 4,
        // ivRefresh at 5, and the id-mapped views at 6 and 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.flContainer = (FrameLayout) bindings[7];
        this.ivRefresh = (ImageView) bindings[5];
        // Tags are cleared on the views held in slots 0 to 5, not on the id-mapped tvCounter or
        // flContainer.
        this.ivRefresh.setTag(null);
        this.ivRefreshCheck = (ImageView) bindings[4];
        this.ivRefreshCheck.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCounter = (TextView) bindings[6];
        this.tvHistory = (TextView) bindings[1];
        this.tvHistory.setTag(null);
        this.tvNow = (TextView) bindings[2];
        this.tvNow.setTag(null);
        this.tvStatistics = (TextView) bindings[3];
        this.tvStatistics.setTag(null);
        setRootTag(root);
        // Ensures an initial executeBindings pass, leaving the five views with a null listener
        // until a context is supplied.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 outright because the mask of 3 in executeBindings treats this bit like the
            // context bit.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, the initial -1 included, means a pass is still due.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Variable id 1 goes to setContext and returns true; other ids return false. A value of the
     * wrong type throws ClassCastException in the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setContext((TouhangFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContext(@Nullable TouhangFragment Context) {
        this.mContext = Context;
        // Raises bit 0 under the lock that executeBindings uses, then notifies property id 1 and
        // requests the rebind.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public TouhangFragment getContext() {
        return this.mContext;
    }

    @Nullable
    private TouhangFragment mContext;
    private OnClickListenerImpl mContextOnClickListener;

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and zeroes the flags in one locked step, so bits raised afterwards survive to
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TouhangFragment Context = this.mContext;
        OnClickListenerImpl con1contextOnClickAndroidViewViewOnClickListener = null;
        // Example: with flags 2 after construction, 2 & 3 is non-zero; a null context leaves the
        // listener null and detaches any listener from all five views. After setContext(t), flags
        // 1 give 1 & 3 = 1, and the cached listener is retargeted to t.
        if (((dirtyFlags & 3) != 0) && Context != null) {
            // The listener is built once and reused; each pass only swaps the fragment it points
            // to.
            if (this.mContextOnClickListener == null) {
                this.mContextOnClickListener = new OnClickListenerImpl();
            }
            con1contextOnClickAndroidViewViewOnClickListener = this.mContextOnClickListener.setValue(Context);
        }
        if ((dirtyFlags & 3) != 0) {
            // All five views share this one listener, and the fragment's onClick receives the
            // clicked view to tell them apart.
            this.ivRefresh.setOnClickListener(con1contextOnClickAndroidViewViewOnClickListener);
            this.ivRefreshCheck.setOnClickListener(con1contextOnClickAndroidViewViewOnClickListener);
            this.tvHistory.setOnClickListener(con1contextOnClickAndroidViewViewOnClickListener);
            this.tvNow.setOnClickListener(con1contextOnClickAndroidViewViewOnClickListener);
            this.tvStatistics.setOnClickListener(con1contextOnClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static FragmentTouhangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTouhangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentTouhangBinding) DataBindingUtil.inflate(inflater, com.galrelio.app.com.R.layout.fragment_touhang, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTouhangBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTouhangBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks and wraps the result through
        // bind.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.fragment_touhang, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTouhangBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTouhangBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root without this exact tag, or with a null tag, causes a RuntimeException instead
        // of a binding.
        if ("layout/fragment_touhang_0".equals(view.getTag())) {
            return new FragmentTouhangBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }


    /**
     * Relays every click, with its view, to the fragment's onClick(View). setValue yields null for
     * a null fragment, so executeBindings removes listeners rather than installing one with no
     * target.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private TouhangFragment value;

        public OnClickListenerImpl setValue(TouhangFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }

    /**
     * Returns false since the binding watches no observable fields; the super constructor was
     * given a count of 0.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
