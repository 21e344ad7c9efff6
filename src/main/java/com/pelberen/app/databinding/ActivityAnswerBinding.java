/*
 * Connects the answer screen's layout to typed view fields and sends clicks to AnswerActivity. The
 * constructor maps the inflated tree into fields, marks everything dirty and asks for a rebind.
 * The only bound variable is the activity passed to setContext. executeBindings later reads it and
 * gives eight views one shared forwarding listener, or clears their listeners when the activity is
 * null. Two dirty bits, guarded by the binding's own lock, record whether the activity changed or
 * a full refresh was asked for. Either bit makes the listeners apply again.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import charting.charts.BarChart;
import charting.charts.CombinedChart;
import charting.charts.LineChart;

import com.pelberen.app.R;
import com.pelberen.app.news.activity.AnswerActivity;
import com.pelberen.app.view.TopBarView;

/**
 * Slot 0 is the root and slots 1 to 8 are the views that get the click listener. Slots 9 to 29 are
 * views that are only exposed as fields.
 */
public class ActivityAnswerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps resource ids to slots in the bindings array. These views have no binding
        // expression, so they are found by id rather than by tag, and their numbers start at 9,
        // right after the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 9);
        sViewsWithIds.put(com.galrelio.app.com.R.id.tv_title, 10);
        sViewsWithIds.put(R.id.tv_next_time, 11);
        sViewsWithIds.put(R.id.tv_institution, 12);
        sViewsWithIds.put(com.galrelio.app.com.R.id.tv_frequency, 13);
        sViewsWithIds.put(R.id.tv_method, 14);
        sViewsWithIds.put(R.id.tv_impact, 15);
        sViewsWithIds.put(R.id.tv_data, 16);
        sViewsWithIds.put(R.id.tv_answer, 17);
        sViewsWithIds.put(R.id.iv_pub, 18);
        sViewsWithIds.put(R.id.tv_pub, 19);
        sViewsWithIds.put(R.id.iv_consesus, 20);
        sViewsWithIds.put(R.id.tv_consesus, 21);
        sViewsWithIds.put(com.galrelio.app.com.R.id.tv_title2, 22);
        sViewsWithIds.put(R.id.mBarChart, 23);
        sViewsWithIds.put(R.id.mLineChart, 24);
        sViewsWithIds.put(R.id.tv_combine_title, 25);
        sViewsWithIds.put(R.id.tv_combine_time, 26);
        sViewsWithIds.put(R.id.tv_combine_title2, 27);
        sViewsWithIds.put(R.id.combinedChart, 28);
        sViewsWithIds.put(R.id.mBarChart2, 29);
    }
    public final CombinedChart combinedChart;
    public final ImageView ivBar;
    public final ImageView ivConsesus;
    public final ImageView ivLine;
    public final ImageView ivPub;
    public final LinearLayout llConsuses;
    public final LinearLayout llPub;
    public final BarChart mBarChart;
    public final BarChart mBarChart2;
    public final LineChart mLineChart;
    // variables.
    @Nullable
    private AnswerActivity mContext;
    // values
    @NonNull
    private final LinearLayout mboundView0;
    public final TopBarView topbar;
    /**
     * Created on the first rebind that has an activity and reused after that. Later rebinds only
     * change the activity it points at.
     */
    private OnClickListenerImpl mBindingContextAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    public final TextView tvAnswer;
    public final TextView tvCombineTime;
    public final TextView tvCombineTitle;
    public final TextView tvCombineTitle2;
    public final TextView tvConsesus;
    public final TextView tvData;
    public final TextView tvEndDate;
    public final TextView tvFrequency;
    public final TextView tvImpact;
    public final TextView tvInstitution;
    public final TextView tvMethod;
    public final TextView tvNextTime;
    public final TextView tvPub;
    public final TextView tvQuery;
    public final TextView tvStartDate;
    public final TextView tvTitle;
    public final TextView tvTitle2;
    public final TextView tvType;

    public ActivityAnswerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 30 is the slot count, and slots 0 to 29 are all read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.combinedChart = (CombinedChart) bindings[28];
        this.ivBar = (ImageView) bindings[1];
        // The binding tag is cleared once the view has been found, so the view's tag is free
        // again.
        this.ivBar.setTag(null);
        this.ivConsesus = (ImageView) bindings[20];
        this.ivLine = (ImageView) bindings[2];
        this.ivLine.setTag(null);
        this.ivPub = (ImageView) bindings[18];
        this.llConsuses = (LinearLayout) bindings[7];
        this.llConsuses.setTag(null);
        this.llPub = (LinearLayout) bindings[6];
        this.llPub.setTag(null);
        this.mBarChart = (BarChart) bindings[23];
        this.mBarChart2 = (BarChart) bindings[29];
        this.mLineChart = (LineChart) bindings[24];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topbar = (TopBarView) bindings[9];
        this.tvAnswer = (TextView) bindings[17];
        this.tvCombineTime = (TextView) bindings[26];
        this.tvCombineTitle = (TextView) bindings[25];
        this.tvCombineTitle2 = (TextView) bindings[27];
        this.tvConsesus = (TextView) bindings[21];
        this.tvData = (TextView) bindings[16];
        this.tvEndDate = (TextView) bindings[4];
        this.tvEndDate.setTag(null);
        this.tvFrequency = (TextView) bindings[13];
        this.tvImpact = (TextView) bindings[15];
        this.tvInstitution = (TextView) bindings[12];
        this.tvMethod = (TextView) bindings[14];
        this.tvNextTime = (TextView) bindings[11];
        this.tvPub = (TextView) bindings[19];
        this.tvQuery = (TextView) bindings[5];
        this.tvQuery.setTag(null);
        this.tvStartDate = (TextView) bindings[3];
        this.tvStartDate.setTag(null);
        this.tvTitle = (TextView) bindings[10];
        this.tvTitle2 = (TextView) bindings[22];
        this.tvType = (TextView) bindings[8];
        this.tvType.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Sets the full-refresh bit, so the first rebind applies listeners even if no activity has
        // been set yet. In that case they are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of ORing them. 0x2 alone already passes the 0x3
                // test in executeBindings, so a pending 0x1 adds nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or setContext until executeBindings resets the flags to
            // 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the Context variable. Any other id returns false, which tells the caller
        // the value was not taken.
        if (1 == variableId) {
            // A non-null value that is not an AnswerActivity fails this cast with
            // ClassCastException.
            setContext((AnswerActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable AnswerActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            // ORs in bit 0 so a pending full refresh is kept. For example, 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are told about the change before the rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public AnswerActivity getContext() {
        return mContext;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observable fields, so no field change ever marks this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together under the lock. A setContext that arrives while
        // bindings are being applied sets a fresh bit and schedules another pass, so it is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentlyOuter.mContext
        AnswerActivity javaLangObjectMContext = mContext;
        // field currentlyOuter.mContext != null
        boolean mContextJavaLangObjectNull = false;
        // field currentlyOuter.mContext::onClick
        OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener = null;

        // Either bit starts this work: 0x1 (activity changed) or 0x2 (full refresh). Flags of 0
        // skip everything.
        if ((dirtyFlags & 0x3L) != 0) {

            mContextJavaLangObjectNull = (javaLangObjectMContext) != (null);
            if (mContextJavaLangObjectNull) {



                if (mBindingContextAndroidViewViewOnClickListener == null) {
                    mBindingContextAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }

                // setValue points the shared listener at the activity and returns it. With a null
                // activity this branch is skipped and the local stays null.
                mContextOnClickAndroidViewViewOnClickListener = mBindingContextAndroidViewViewOnClickListener.setValue(javaLangObjectMContext);


            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All eight views get the same listener. When no activity is set they get null, which
            // removes any earlier listener.
            this.ivBar.setOnClickListener(mContextOnClickAndroidViewViewOnClickListener);
            this.ivLine.setOnClickListener(mContextOnClickAndroidViewViewOnClickListener);
            this.llConsuses.setOnClickListener(mContextOnClickAndroidViewViewOnClickListener);
            this.llPub.setOnClickListener(mContextOnClickAndroidViewViewOnClickListener);
            this.tvEndDate.setOnClickListener(mContextOnClickAndroidViewViewOnClickListener);
            this.tvQuery.setOnClickListener(mContextOnClickAndroidViewViewOnClickListener);
            this.tvStartDate.setOnClickListener(mContextOnClickAndroidViewViewOnClickListener);
            this.tvType.setOnClickListener(mContextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AnswerActivity value;
        public OnClickListenerImpl setValue(AnswerActivity value) {
            this.value = value;
            // Returning null for a null target means a view is never given a listener with nothing
            // to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes on the clicked view, so one activity method handles all eight views.
            this.value.onClick(arg0);
        }
    }
    @NonNull
    public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when asked, and builds
        // the binding.
        return (ActivityAnswerBinding)DataBindingUtil.<ActivityAnswerBinding>inflate(inflater, com.galrelio.app.com.R.layout.activity_answer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, which checks the
        // tag.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.activity_answer, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAnswerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAnswerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one with no tag,
        // fails here, and the message shows the tag it had.
        if (!"layout/activity_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAnswerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Context
        flag 1 (0x2L): null
    flag mapping end*/
}
