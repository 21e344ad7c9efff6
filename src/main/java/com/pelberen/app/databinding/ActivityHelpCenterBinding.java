/*
 * Binds the help-center layout to a HelpCenterActivity so that six image views and four text views
 * send their clicks to that activity's onClick. The constructor maps the inflated views into
 * fields, clears the binding tags it has used and marks a full rebind. setContext stores the
 * activity and raises a dirty bit. executeBindings later reads and clears the bits under the
 * object's lock and, when either bit is set, wraps the activity in one reusable
 * OnClickListenerImpl and installs it on all ten views. The static inflate and bind overloads all
 * end in the constructor.
 */
package com.pelberen.app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.base.HelpCenterActivity;
import com.pelberen.app.view.TopBarView;

public class ActivityHelpCenterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
        // Only the top bar is found by its id, into slot 12. The other views are located through
        // their binding tags, which is why this map holds a single entry while mapBindings is
        // given 13 slots.
        viewsWithIds.put(R.id.topbar, 12);
        sViewsWithIds = viewsWithIds;
    }

    @NonNull
    public final android.widget.ImageView iv1;
    @NonNull
    public final android.widget.ImageView iv2;
    @NonNull
    public final android.widget.ImageView iv3;
    @NonNull
    public final android.widget.ImageView iv4;
    @NonNull
    public final android.widget.ImageView iv5;
    @NonNull
    public final android.widget.ImageView iv6;
    @NonNull
    public final TopBarView topbar;
    @NonNull
    public final TextView tvCard;
    @NonNull
    public final TextView tvIdentify;
    @NonNull
    public final TextView tvService;
    @NonNull
    public final TextView tvWithdraw;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * The activity that receives every click. It stays null until setContext runs, and while it is
     * null the views end up with no click listener after a rebind.
     */
    @Nullable
    private HelpCenterActivity mContext;
    /**
     * Cached listener, created on the first rebind that has a non-null context and then reused;
     * only its target is swapped.
     */
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0 to super), so there is
        // never a field change to react to.
        return false;
    }

    public ActivityHelpCenterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the layout's views into a 13-element array indexed by binding slot. The casts
        // below assume the layout puts the expected view type at each index.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.iv1 = (ImageView) bindings[5];
        // Tags used only to locate views are cleared once the field is assigned. The top bar was
        // found by id, so its tag is left alone.
        this.iv1.setTag(null);
        this.iv2 = (ImageView) bindings[6];
        this.iv2.setTag(null);
        this.iv3 = (ImageView) bindings[7];
        this.iv3.setTag(null);
        this.iv4 = (ImageView) bindings[8];
        this.iv4.setTag(null);
        this.iv5 = (ImageView) bindings[9];
        this.iv5.setTag(null);
        this.iv6 = (ImageView) bindings[10];
        this.iv6.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.topbar = (TopBarView) bindings[12];
        this.tvCard = (TextView) bindings[3];
        this.tvCard.setTag(null);
        this.tvIdentify = (TextView) bindings[2];
        this.tvIdentify.setTag(null);
        this.tvService = (TextView) bindings[11];
        this.tvService.setTag(null);
        this.tvWithdraw = (TextView) bindings[4];
        this.tvWithdraw.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first executeBindings, so listener state is
        // applied even if setContext is never called; the listeners are then null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. It replaces the all-ones start value and any
            // pending 0x1 bit with just the full-rebind bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any dirty bit is set, that is, between a setContext or
            // invalidateAll and the executeBindings that clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable handled; any other id returns false and changes nothing. A
        // value of the wrong class makes the cast throw ClassCastException.
        if (1 == variableId) {
            setContext((com.pelberen.app.base.HelpCenterActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContext(@Nullable HelpCenterActivity Context) {
        this.mContext = Context;
        synchronized (this) {
            // The OR keeps a pending full rebind; for example, flags 0x2 become 0x3, and both bits
            // pass the 0x3 mask in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, then asks for a rebind so the new activity reaches
        // the views.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public HelpCenterActivity getContext() {
        return mContext;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset under the lock, so a setContext that races this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelberen.app.base.HelpCenterActivity context = mContext;
        android.view.View.OnClickListener contextOnClickAndroidViewViewOnClickListener = null;

        // The mask 0x3 covers both the context bit and the full-rebind bit. For example, after
        // only setContext, 0x1 & 0x3 = 1, so the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null context the local listener stays null, and the calls below then
                // clear click handling on all ten views.
                if (context != null) {
                    // read context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All ten views share one listener instance, so the activity's onClick has to tell
            // them apart by the view it receives.
            this.iv1.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.iv2.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.iv3.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.iv4.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.iv5.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.iv6.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvCard.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvIdentify.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvService.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvWithdraw.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }

    // dirty flag: 0x1 context changed, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and otherwise behaves like the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which attaches the result to root when attachToRoot is
        // true.
        return (ActivityHelpCenterBinding)DataBindingUtil.<ActivityHelpCenterBinding>inflate(inflater, com.galrelio.app.com.R.layout.activity_help_center, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container layout params are applied, then checks the
        // tag and binds the detached view.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.activity_help_center, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityHelpCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHelpCenterBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, including null, throws.
        if (!"layout/activity_help_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHelpCenterBinding(bindingComponent, view);
    }
    /**
     * Forwards clicks to the current activity. setValue returns null for a null target, so the
     * caller installs no listener rather than one that would fail on click.
     */
    public static class  OnClickListenerImpl implements android.view.View.OnClickListener{
       private  HelpCenterActivity value;


        public  OnClickListenerImpl setValue(HelpCenterActivity value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null whenever this listener was installed by executeBindings, because a
            // null target yields no listener there.
            this.value.onClick(view);
        }
    }
}
