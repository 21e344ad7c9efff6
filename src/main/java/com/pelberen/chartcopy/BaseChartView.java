/*
 * Abstract base for chart panels. The constructor inflates the subclass layout into this frame,
 * lays a full-size white ChartEmptyView over it, and then lets the subclass wire up its views.
 * start and stop put that overlay into its loading state or hide it, and destroy only hides it. A
 * TimerHandler bound to this view holds at most one delayed message 0, which is posted only while
 * the view is active and is removed on deactivation or detach. The chart gesture callbacks do
 * nothing here, so subclasses can override them.
 */
package com.pelberen.chartcopy;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import charting.listener.OnChartGestureListener;
import charting.view.MaterialProgressDrawable;

import com.pelberen.app.R;
import com.pelberen.entity.QuotationInfo;

public abstract class BaseChartView extends FrameLayout implements OnChartGestureListener {

    protected ChartEmptyView emptyView;
    protected boolean mActive = false;

    public final Bundle mBundle;

    private TextView mTvLoad;

    private ProgressBar progressBar;

    private ImageView mIvWaiting;
    private MaterialProgressDrawable mProgress;

    private View inflate;

    private int tabIndex;

    private final TimerHandler mTimerHandler;

    public BaseChartView(Context context, Bundle bundle) {
        super(context);
        mBundle = bundle;
        mTimerHandler = new TimerHandler(this);
        init(context);
    }

    /**
     * getLayoutId and initLayout are called from inside the superclass constructor, so a
     * subclass's field initializers and constructor body have not run yet when these execute.
     */
    private void init(Context context) {

        inflate(context, getLayoutId(), this);

        initWaiting(context);
        initLayout(context);
    }

    private void initWaiting(Context context) {

        emptyView = new ChartEmptyView(context, null);
        emptyView.setBackgroundColor(getResources().getColor(R.color.white));

        FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        // Added after the inflated layout, so it is the top child and covers the chart until it is
        // hidden.
        addView(emptyView, params);
    }

    public void stop() {
        if (emptyView != null) {
            emptyView.hide();
        }
    }

    public void start() {
        if (emptyView != null) {
            emptyView.loading();
        }
    }

    public void destroy() {
        stop();
    }

    public abstract int getLayoutId();

    public abstract void initLayout(Context context);

    public abstract void initData();

    public void refreshData() {

    }

    /**
     * 接收到长连接更新的数据
     */
    public abstract void updateLastData(QuotationInfo mHqInfo);

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
        int orientation = getResources().getConfiguration().orientation;
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {

    }

    /**
     * Each call replaces any pending message 0 with one due in 1000 ms, so repeated calls never
     * stack messages; when inactive it only cancels.
     */
    public void dispatchTimerHandler() {
        if (mActive) {
            mTimerHandler.removeMessages(0);
            mTimerHandler.sendEmptyMessageDelayed(0, 1000);
        } else {
            mTimerHandler.removeMessages(0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mTimerHandler.removeMessages(0);
    }

    public void setActive(boolean active) {
        this.mActive = active;
        if (!mActive) {
            mTimerHandler.removeMessages(0);
        }
    }

    public boolean getActive() {
        return mActive;
    }
}
