/*
 * Connects the statistic screen's inflated views to a TouhangStatisticFragment so that taps on the
 * two date fields and the query button reach the fragment's onClick. The static inflate and bind
 * methods create or check the root view and then call the constructor, which maps the views into
 * fields and marks a full rebind. setContext stores the fragment, sets flag bit 0x1 and queues
 * executeBindings. That pass clears the flags and points one shared OnClickListenerImpl at the
 * fragment for the three text views. No binding code touches the list view; it is only exposed as
 * a field.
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

import com.pelberen.app.R;
import com.pelberen.app.news.fragment.TouhangStatisticFragment;

/**
 * Binds fragment_touhang_statistic to a TouhangStatisticFragment: the two date fields and the
 * query button (tags binding_1 to binding_3) forward their clicks to the fragment.
 */
public class FragmentTouhangStatisticBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The list has an id but no binding tag, so mapBindings finds it by id and puts it in slot 4,
     * after the tagged slots 0 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final android.support.v7.widget.RecyclerView rv;
    @NonNull
    public final android.widget.TextView tvEndDate;
    @NonNull
    public final android.widget.TextView tvQuery;
    @NonNull
    public final android.widget.TextView tvStartDate;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x2. After that, bit 0x1 means the fragment changed and 0x2
     * means a full rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.rv, 4);
    }

    public FragmentTouhangStatisticBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root and the three text views come from their binding tags, and the list
        // comes from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.tvStartDate = (android.widget.TextView) bindings[1];
        // Clearing the binding tag once the view is mapped leaves the view's tag free for other
        // use.
        this.tvStartDate.setTag(null);
        this.tvEndDate = (android.widget.TextView) bindings[2];
        this.tvEndDate.setTag(null);
        this.tvQuery = (android.widget.TextView) bindings[3];
        this.tvQuery.setTag(null);
        this.rv = (android.support.v7.widget.RecyclerView) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the three views get their listener state even if setContext is
        // never called; without a fragment that state is null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped. The 0x2 bit alone still passes
            // the 0x3 mask in executeBindings, so the listeners are rebound anyway.
            this.mDirtyFlags = 2L;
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
        // Id 1 is the only variable this layout has. A value of another type throws
        // ClassCastException in the cast, and any other id returns false.
        if (1 == variableId) {
            setContext((TouhangStatisticFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContext(@Nullable TouhangStatisticFragment Context) {
        this.mContext = Context;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Observers of property id 1 are told of the change before the rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public TouhangStatisticFragment getContext() {
        return this.mContext;
    }

    @Nullable
    private TouhangStatisticFragment mContext;
    private OnClickListenerImpl mContextOnClickListener;

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setContext that arrives during
            // the pass sets a fresh bit and queues another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TouhangStatisticFragment Context = this.mContext;
        OnClickListenerImpl contextOnClickListener = null;
        // Example: after setContext, dirtyFlags is 0x1 and 0x1 & 3 = 1, so the listener is
        // rebuilt. With a null fragment it stays null and the three views lose their click
        // handling.
        if (((dirtyFlags & 3) != 0) && Context != null) {
            if (this.mContextOnClickListener == null) {
                // One listener instance is kept per binding and only repointed by setValue, so a
                // rebind allocates nothing new.
                this.mContextOnClickListener = new OnClickListenerImpl();
            }
            contextOnClickListener = this.mContextOnClickListener.setValue(Context);
        }
        if ((dirtyFlags & 3) != 0) {
            this.tvStartDate.setOnClickListener(contextOnClickListener);
            this.tvEndDate.setOnClickListener(contextOnClickListener);
            this.tvQuery.setOnClickListener(contextOnClickListener);
        }
    }

    @NonNull
    public static FragmentTouhangStatisticBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTouhangStatisticBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentTouhangStatisticBinding) DataBindingUtil.inflate(inflater, com.galrelio.app.com.R.layout.fragment_touhang_statistic, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTouhangStatisticBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTouhangStatisticBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then bind checks the root tag.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.fragment_touhang_statistic, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTouhangStatisticBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTouhangStatisticBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. Any other view is rejected with a
        // RuntimeException before the constructor runs.
        if ("layout/fragment_touhang_statistic_0".equals(view.getTag())) {
            return new FragmentTouhangStatisticBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }


    public static class OnClickListenerImpl implements View.OnClickListener {
        private TouhangStatisticFragment value;

        public OnClickListenerImpl setValue(TouhangStatisticFragment value) {
            this.value = value;
            // A null fragment gives null, so executeBindings clears the views' listeners instead
            // of attaching one with no target.
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // One listener serves all three views, so the tapped view is passed through unchanged.
            this.value.onClick(arg0);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields to super, so there is never a field change to
        // react to.
        return false;
    }
}
