/*
 * Connects the learning center layout to its activity and keeps the click wiring current. The
 * factory methods inflate the layout or check an existing root, and the constructor pulls each
 * view from the tree into a field. setContext records the activity and marks bit 0x1, and
 * invalidateAll marks 0x2. A later executeBindings pass clears the bits and, if either was set,
 * points the back image and the service text at one reused listener that forwards to the activity.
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
import com.pelberen.app.learning.activity.InvestLearningActivity;

/**
 * Binds the learning center layout to an InvestLearningActivity: the back and service views call
 * its onClick.
 */
public class ActivityInvestLearningBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the tab view slot 3 and the container slot 4; slots 0 to 2 hold the tagged root, back
     * image and service text.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tb, 3);
        sViewsWithIds.put(R.id.fl_container, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Found by id only, and given no listener.
     */
    @NonNull
    public final android.widget.FrameLayout flContainer;
    @NonNull
    public final android.widget.ImageView ivLeft;
    @NonNull
    public final android.widget.TextView ivService;
    @NonNull
    public final com.pelberen.app.view.Tab2View tb;
    // variables
    @Nullable
    private InvestLearningActivity mContext;
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityInvestLearningBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills five slots from the tree using the binding tags and the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Binding tags are cleared on the three tagged views after lookup; flContainer and tb come
        // from ids and keep whatever tag they had.
        this.mboundView0.setTag(null);
        this.flContainer = (android.widget.FrameLayout) bindings[4];
        this.ivLeft = (android.widget.ImageView) bindings[1];
        this.ivLeft.setTag(null);
        this.ivService = (android.widget.TextView) bindings[2];
        this.ivService.setTag(null);
        this.tb = (com.pelberen.app.view.Tab2View) bindings[3];
        setRootTag(root);
        // Field initializers ran before this line with every bit set; invalidateAll replaces that
        // with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment: any pending 0x1 is replaced, which still leaves the next
                // pass to rebuild both listeners.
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
            // Only id 1 is accepted, cast to the activity type; a wrong type throws
            // ClassCastException, and other ids just return false.
            if (1 == variableId) {
                setContext((InvestLearningActivity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setContext(@Nullable InvestLearningActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            // OR keeps an earlier 0x2, so both reasons for a pass are kept until it runs.
            mDirtyFlags |= 0x1L;
        }
        // Reports variable 1 as changed to observers before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public InvestLearningActivity getContext() {
        return mContext;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never anything to react to, so this always answers
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing inside one lock means a concurrent setContext either lands
            // before the read or leaves new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InvestLearningActivity context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;

        // Either bit triggers the update; with flags 0x1 after setContext, 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {
            if (context != null) {
                // The stored listener is created on first need and then reused, so repeated passes
                // do not allocate.
                contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null context reaches here as a null listener, which clears click handling on both
            // views.
            this.ivLeft.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivService.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private InvestLearningActivity value;
        public OnClickListenerImpl setValue(InvestLearningActivity value) {
            this.value = value;
            // Returning null for a null target keeps a listener without an activity from being
            // installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Throws NullPointerException if value is null, so it must only be installed after a
            // non-null setValue.
            this.value.onClick(arg0);
        }
    }
    @NonNull
    public static ActivityInvestLearningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInvestLearningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and builds the binding; attachToRoot decides whether the new
        // tree joins root.
        return DataBindingUtil.<ActivityInvestLearningBinding>inflate(inflater, com.galrelio.app.com.R.layout.activity_invest_learning, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInvestLearningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInvestLearningBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parent is null, so the inflated tree is built detached before bind checks it.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.activity_invest_learning, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityInvestLearningBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInvestLearningBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a null or foreign tag with a RuntimeException that shows the tag found.
        if (!"layout/activity_invest_learning_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInvestLearningBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
