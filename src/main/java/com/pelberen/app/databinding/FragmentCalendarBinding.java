/*
 * Binds fragment_calendar to a CalendarFragment held as "context" and sends taps on the month
 * label to the fragment's onClick. The tab strip, the list and the pager are only resolved by id
 * for callers to drive. The constructor fills five slots, setContext and invalidateAll mark bits
 * in mDirtyFlags and request a rebind, and executeBindings consumes those bits and installs or
 * removes the single listener.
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
import com.pelberen.app.news.fragment.CalendarFragment;

/**
 * Binds fragment_calendar to a CalendarFragment: the month label (tag binding_1) forwards its
 * clicks to the fragment; the tabs, the day strip and the pager are looked up by id.
 */
public class FragmentCalendarBinding extends ViewDataBinding {
    /**
     * No included binding layouts are passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final android.support.v7.widget.RecyclerView rv;
    @NonNull
    public final android.support.design.widget.TabLayout tab;
    @NonNull
    public final android.widget.TextView tvMonth;
    @NonNull
    public final android.support.v4.view.ViewPager vp;
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    static {
        // The tabs, the list and the pager go in slots 2 to 4. The month label in slot 1 and the
        // root in slot 0 are found through binding tags instead.
        sViewsWithIds.put(R.id.tab, 2);
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.vp, 4);
    }

    public FragmentCalendarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The bindings array has five slots. Each cast must match the widget that the layout
        // places at that slot.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.tvMonth = (android.widget.TextView) bindings[1];
        // Clears the tag used to find the month label, freeing it for other code, and the root
        // gets the same treatment below.
        this.tvMonth.setTag(null);
        this.tab = (android.support.design.widget.TabLayout) bindings[2];
        this.rv = (android.support.v7.widget.RecyclerView) bindings[3];
        this.vp = (android.support.v4.view.ViewPager) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 is bit 0x2, the invalidate-all bit, and it replaces any earlier bits. The context
            // bit does not need keeping, since both bits lead to the same work.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while any bit is set, from a setter or invalidateAll until executeBindings
            // zeroes the flags under this same lock.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the context variable's id. A value that is not a CalendarFragment, other than null,
        // fails the cast, and any other id returns false.
        if (1 == variableId) {
            setContext((CalendarFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the fragment and then raises bit 1 under the lock. The listener only changes on the
     * scheduled pass.
     */
    public void setContext(@Nullable CalendarFragment Context) {
        this.mContext = Context;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies property listeners with id 1, then schedules executeBindings instead of running
        // it now.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public CalendarFragment getContext() {
        return this.mContext;
    }

    @Nullable
    private CalendarFragment mContext;
    private OnClickListenerImpl mContextOnClickListener;

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CalendarFragment Context = this.mContext;
        OnClickListenerImpl contextOnClickListener = null;
        // Example: setContext(fragment) leaves the flags at 1, and 1 & 3 is non-zero with a
        // non-null fragment, so the lazily created listener is retargeted to it. With a null
        // fragment this block is skipped and the listener stays null.
        if (((dirtyFlags & 3) != 0) && Context != null) {
            if (this.mContextOnClickListener == null) {
                this.mContextOnClickListener = new OnClickListenerImpl();
            }
            contextOnClickListener = this.mContextOnClickListener.setValue(Context);
        }
        // Runs for any dirty bit, so a null context removes the label's click listener.
        if ((dirtyFlags & 3) != 0) {
            this.tvMonth.setOnClickListener(contextOnClickListener);
        }
    }

    @NonNull
    public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and picks the binding class registered for it. The
        // cast then gives the caller this type.
        return (FragmentCalendarBinding) DataBindingUtil.inflate(inflater, com.galrelio.app.com.R.layout.fragment_calendar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.fragment_calendar, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentCalendarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCalendarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout's first variant is bound. Any other view reaches the
        // RuntimeException, which shows its tag.
        if ("layout/fragment_calendar_0".equals(view.getTag())) {
            return new FragmentCalendarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }


    public static class OnClickListenerImpl implements View.OnClickListener {
        private CalendarFragment value;

        public OnClickListenerImpl setValue(CalendarFragment value) {
            this.value = value;
            // Null in gives null out, so executeBindings never installs an instance without a
            // target.
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // value is non-null whenever this instance is installed, because setValue returned it
            // only for a non-null fragment.
            this.value.onClick(arg0);
        }
    }

    /**
     * No observable fields are bound, so field changes never cause a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
