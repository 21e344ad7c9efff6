/*
 * Connects the fill-ID-number layout to a FillIdNumberFragment so that tapping tvNext calls the
 * fragment's onClick. The constructor maps the root, tvNext and the two EditTexts into fields,
 * then marks the binding dirty. setContext stores the fragment and raises bit 0x1. The next
 * executeBindings pass, scheduled by requestRebind, then reuses or creates one OnClickListenerImpl
 * and installs it on tvNext. mDirtyFlags is shared under the instance lock: setters raise bits in
 * it, and executeBindings reads and clears it in one step.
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
import com.pelberen.app.mine.fragment.FillIdNumberFragment;

/**
 * Binds the name and ID number step to a FillIdNumberFragment: "next" sends its click to the
 * fragment's onClick.
 */
public class FragmentFillIdNumberBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding tag, each with its slot in the bindings
        // array; slots 0 and 1, the root and tvNext, are located through their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_realname, 2);
        sViewsWithIds.put(R.id.et_idcard, 3);
    }
    // views
    @NonNull
    public final android.widget.EditText etIdcard;
    @NonNull
    public final android.widget.EditText etRealname;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvNext;
    // variables
    @Nullable
    private FillIdNumberFragment mContext;
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Callers reach this through bind, which first checks the root tag; the constructor itself
     * does not check the tag.
     */
    public FragmentFillIdNumberBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A size of 4 covers slots 0 to 3, and the casts below depend on the layout putting each
        // widget type at the slot it is read from.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etIdcard = (android.widget.EditText) bindings[3];
        this.etRealname = (android.widget.EditText) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the binding markers, so only the ordinary view tags remain.
        this.mboundView0.setTag(null);
        this.tvNext = (android.widget.TextView) bindings[1];
        this.tvNext.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial value with 0x2, so the first pass runs the listener step
        // even before a context is set; with no context that step installs a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit: executeBindings tests the mask 0x3, so this bit
                // alone is enough to redo the tvNext listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with executeBindings, so a check made mid-pass sees either the old flags
        // or zero, never a partial value.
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
            // Only variable id 1 is handled, and its value must be a FillIdNumberFragment or null,
            // because any other type fails the cast with ClassCastException; every other id
            // returns false and leaves the state unchanged.
            if (1 == variableId) {
                setContext((FillIdNumberFragment) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setContext(@Nullable FillIdNumberFragment Context) {
        this.mContext = Context;
        synchronized(this) {
            // Example: after a pass the flags are 0, and this raises them to 0x1; since 0x1 & 0x3
            // is nonzero, the next pass installs the listener again for the new fragment.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 1 as setVariable, so observers of this binding are told that the
        // context changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public FillIdNumberFragment getContext() {
        return mContext;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means a setter that runs during the pass
            // raises bits for a later pass, and those bits are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FillIdNumberFragment context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;
        // context != null
        boolean contextJavaLangObjectNull = false;

        // Either bit, context or invalidate-all, leads to this step; with a null context the local
        // listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            contextJavaLangObjectNull = (context) != (null);
            if (contextJavaLangObjectNull) {
                // A single listener instance is kept and pointed at the current fragment, so
                // calling setContext repeatedly does not allocate; setValue returns that instance
                // whenever the fragment is non-null.
                contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null removes any earlier listener, so tvNext ignores taps once the context
            // has been cleared.
            this.tvNext.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private FillIdNumberFragment value;
        /**
         * Returning null for a null value lets executeBindings install no listener, instead of one
         * that forwards to nothing.
         */
        public OnClickListenerImpl setValue(FillIdNumberFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap to whichever fragment the most recent pass stored.
            this.value.onClick(arg0);
        }
    }
    @NonNull
    public static FragmentFillIdNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFillIdNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id comes from com.galrelio.app.com.R, while the view ids in the static block
        // come from the app's own R.
        return DataBindingUtil.<FragmentFillIdNumberBinding>inflate(inflater, com.galrelio.app.com.R.layout.fragment_fill_id_number, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFillIdNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFillIdNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout params of the root are not resolved against a
        // container.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.fragment_fill_id_number, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentFillIdNumberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFillIdNumberBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout's binding tag is accepted; any other view,
        // including one with a null tag, throws a RuntimeException that shows the tag it found.
        if (!"layout/fragment_fill_id_number_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFillIdNumberBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
