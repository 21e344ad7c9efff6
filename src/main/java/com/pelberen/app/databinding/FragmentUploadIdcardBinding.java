/*
 * Ties the ID card upload screen's views to an UploadIdCardFragment so that taps on the front,
 * reverse and ivMan images and on the next button reach the fragment's onClick. inflate or bind
 * produce the root view and run the constructor, which maps seven slots into fields and marks a
 * full rebind. setContext stores the fragment, sets bit 0x1 and queues executeBindings. That pass
 * builds or repoints one shared OnClickListenerImpl and attaches it, or null, to the four
 * clickable views. No binding code writes to the two recognition text views; they are only exposed
 * as fields.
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
import com.pelberen.app.mine.fragment.UploadIdCardFragment;

/**
 * Binds the ID card upload layout to an UploadIdCardFragment: the three pictures and "next" send
 * their clicks to the fragment's onClick.
 */
public class FragmentUploadIdcardBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two recognition text views have ids but no binding tag, so they get slots 5 and 6
        // after the tagged slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_id_number_ocr, 5);
        sViewsWithIds.put(R.id.tv_name_ocr, 6);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivFront;
    @NonNull
    public final android.widget.ImageView ivMan;
    @NonNull
    public final android.widget.ImageView ivReverse;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvIdNumberOcr;
    @NonNull
    public final android.widget.TextView tvNameOcr;
    @NonNull
    public final android.widget.TextView tvNext;
    // variables
    @Nullable
    private UploadIdCardFragment mContext;
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentUploadIdcardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: root 0, front 1, reverse 2, ivMan 3, next 4, then the two text views found
        // by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivFront = (android.widget.ImageView) bindings[1];
        this.ivFront.setTag(null);
        this.ivMan = (android.widget.ImageView) bindings[3];
        this.ivMan.setTag(null);
        this.ivReverse = (android.widget.ImageView) bindings[2];
        this.ivReverse.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The views in slots 5 and 6 had no binding tag, so setTag is skipped for them.
        this.tvIdNumberOcr = (android.widget.TextView) bindings[5];
        this.tvNameOcr = (android.widget.TextView) bindings[6];
        this.tvNext = (android.widget.TextView) bindings[4];
        this.tvNext.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the four views get a listener state even before a fragment
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which still falls inside the 0x3 mask that
                // guards the listener step.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 1 maps to a variable. A value that is not an UploadIdCardFragment fails in
            // the cast, and any other id reports false.
            if (1 == variableId) {
                setContext((UploadIdCardFragment) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setContext(@Nullable UploadIdCardFragment Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 1 hear of the change before the rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public UploadIdCardFragment getContext() {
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
            // The flags are copied and cleared under the lock, so a change made while binding sets
            // a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UploadIdCardFragment context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;
        // context != null
        boolean contextJavaLangObjectNull = false;

        // Example: invalidateAll leaves 0x2 and 0x2 & 0x3 = 2, so with a fragment set the listener
        // is built and attached.
        if ((dirtyFlags & 0x3L) != 0) {
            contextJavaLangObjectNull = (context) != (null);
            if (contextJavaLangObjectNull) {
                // The listener is created once and then reused; setValue returns it because the
                // fragment is non-null.
                contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
            }
        }
        // When the context is null, the four views get a null listener and stop reacting to taps.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivFront.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivMan.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivReverse.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvNext.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private UploadIdCardFragment value;
        public OnClickListenerImpl setValue(UploadIdCardFragment value) {
            this.value = value;
            // Null in gives null out, so executeBindings never hands a view a listener without a
            // target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // One listener serves four views, so the tapped view is passed on unchanged.
            this.value.onClick(arg0);
        }
    }
    @NonNull
    public static FragmentUploadIdcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUploadIdcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentUploadIdcardBinding>inflate(inflater, com.galrelio.app.com.R.layout.fragment_upload_idcard, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentUploadIdcardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUploadIdcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and does not attach, then bind checks and wraps the root.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.fragment_upload_idcard, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentUploadIdcardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUploadIdcardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view fails with a
        // RuntimeException.
        if (!"layout/fragment_upload_idcard_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUploadIdcardBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
