/*
 * Turns touches on a market chart into crosshair, scroll, zoom and fling changes of the shared
 * touch matrix. Each gesture starts from a snapshot of the matrix taken at finger-down, and every
 * step rebuilds the matrix from that snapshot. The view port handler then limits and applies it,
 * and the resulting translation and scale go to the sync listener. The GestureDetector sees every
 * event before the action switch, so long press and fling can change the mode that move() reads. A
 * fling continues frame by frame through computeScroll, which the chart must call.
 */
package charting.listener;

import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import charting.charts.AJChart;
import charting.charts.BarLineChartBase;
import charting.data.Entry;
import charting.interfaces.AJProvider;
import charting.utils.Highlight;
import charting.utils.Utils;

import com.pelberen.chartcopy.SharedPreferencesUtils;

/**
 * Touch handling of the market charts. Long press shows the crosshair, which then follows the
 * finger until it lifts; a tap removes it. On a K-line chart (AJChart) one finger scrolls, two
 * fingers zoom x and a fling keeps scrolling; every change is passed to the paired chart.
 */
public class AJChartTouchListener extends ChartTouchListener {

    /** Told when the chart was pulled right past its first bar while loading is open. */
    public interface OnLoadingViewListener {
        void onLoadingView();
    }

    /**
     * HIGHLIGHT is entered only by long press and keeps the crosshair on the finger; DRAG and ZOOM
     * occur only on an AJChart.
     */
    private static final int NONE = 0, DRAG = 1, ZOOM = 2, HIGHLIGHT = 3;

    private final BarLineChartBase<?> mChart;
    private final Matrix mMatrix;
    /**
     * Matrix as it was at the start of the current drag or zoom; each move step rebuilds mMatrix
     * from it instead of adding to the last step.
     */
    private final Matrix mSavedMatrix = new Matrix();
    private final GestureDetector mGestureDetector;
    private final float mTouchSlop;
    private int mMode = NONE;
    /**
     * mStartX is the finger x the drag distance is measured from; mSavedDist and mMidX are the
     * finger spacing and the pivot x, relative to the content left, at zoom start.
     */
    private float mStartX, mSavedDist, mMidX;
    /**
     * Fling speed in px per second, zero meaning no fling; mLastFlingTime is the time of the last
     * fling step.
     */
    private float mVelocityX;
    private long mLastFlingTime;
    private boolean mLongPressEnable = true;
    /**
     * While true, a drag may pull the content right past its first bar, and the gap is recorded as
     * the view port's drag offset.
     */
    private boolean mLoadingViewOpen;
    private OnLoadingViewListener mLoadingListener;
    private OnSyncChartListener mSyncListener;
    private OnChartGestureListener mGestureListener;
    private OnMarketSelectValueListener mSelectListener;

    public AJChartTouchListener(BarLineChartBase<?> chart, Matrix touchMatrix) {
        mChart = chart;
        mMatrix = touchMatrix;
        // Distance a finger must move before a press counts as a drag, so a tap or long press with
        // small jitter does not scroll.
        mTouchSlop = ViewConfiguration.get(chart.getContext()).getScaledTouchSlop();
        mGestureDetector = new GestureDetector(chart.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                // Only when no drag or zoom has started, so holding still after scrolling does not
                // open the crosshair.
                if (mLongPressEnable && mMode == NONE) {
                    mMode = HIGHLIGHT;
                    // Keeps a scrolling parent from taking the following moves, which now steer
                    // the crosshair.
                    disallowIntercept(true);
                    highlight(e.getX(), e.getY());
                    if (mGestureListener != null) {
                        mGestureListener.onChartLongPressed(e);
                    }
                }
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap removes a shown crosshair; with none shown, nothing is cleared or synced.
                if (mChart.valuesToHighlight()) {
                    setHighlight(null);
                }
                if (mGestureListener != null) {
                    mGestureListener.onChartSingleTapped(e);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mGestureListener != null) {
                    mGestureListener.onChartDoubleTapped(e);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only a one-finger scroll starts a fling; the redraw request leads to
                // computeScroll, which moves the content.
                if (mMode == DRAG) {
                    mVelocityX = velocityX;
                    mLastFlingTime = System.currentTimeMillis();
                    mChart.postInvalidateOnAnimation();
                }
                if (mGestureListener != null) {
                    mGestureListener.onChartFling(e1, e2, velocityX, velocityY);
                }
                return true;
            }
        });
    }

    /**
     * Only the K-line chart scrolls or zooms; a time-share chart only shows the crosshair.
     */
    private boolean canMove() {
        return mChart instanceof AJChart;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A new finger stops any running fling and starts a fresh gesture from the current
            // matrix.
            mVelocityX = 0;
            mMode = NONE;
            mStartX = event.getX();
            mSavedMatrix.set(mMatrix);
            if (mChart instanceof AJChart) {
                // Records which K-line chart the finger went down on; AJChartRenderer reads this
                // to place the horizontal crosshair line.
                SharedPreferencesUtils.putString(mChart.getContext(), "touch", ((AJChart) mChart).getChartType());
            }
        }
        // Fed before the switch so the detector can track long press, taps and fling from each
        // event.
        mGestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (canMove() && event.getPointerCount() >= 2 && mMode != HIGHLIGHT) {
                    // The spacing is at least 1, so the scale division in move() never divides by
                    // zero when both fingers share an x.
                    mSavedDist = Math.max(1f, Math.abs(event.getX(0) - event.getX(1)));
                    mMidX = (event.getX(0) + event.getX(1)) / 2 - mChart.getViewPortHandler().contentLeft();
                    mSavedMatrix.set(mMatrix);
                    mMode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                move(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (mMode == ZOOM) {
                    mMode = NONE;
                    // One finger stays down after a zoom. The drag resumes from the pointer that
                    // was not lifted, starting from the zoomed matrix, so the content does not
                    // jump.
                    mStartX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
                    mSavedMatrix.set(mMatrix);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release with the content pulled past its first bar asks for more data; this
                // relies on the drag offset set in move().
                if (mChart.getViewPortHandler().getDragOffsetX() > 0 && mLoadingListener != null) {
                    mLoadingListener.onLoadingView();
                }
                mMode = NONE;
                // Lets the parent intercept touches again, e.g. for its own scrolling.
                disallowIntercept(false);
                break;
        }
        return true;
    }

    private void move(MotionEvent event) {
        if (mMode == HIGHLIGHT) {
            highlight(event.getX(), event.getY());
        } else if (mMode == ZOOM && event.getPointerCount() >= 2) {
            // Worked: fingers 100 px apart at zoom start and 150 px now give scale 1.5, applied to
            // the saved matrix around the pivot, x only.
            float scale = Math.abs(event.getX(0) - event.getX(1)) / mSavedDist;
            mMatrix.set(mSavedMatrix);
            mMatrix.postScale(scale, 1f, mMidX, 0);
            apply();
            if (mGestureListener != null) {
                mGestureListener.onChartScale(event, scale, 1f);
            }
        } else if (canMove() && (mMode == DRAG || Math.abs(event.getX() - mStartX) > mTouchSlop)) {
            if (mMode != DRAG) {
                mMode = DRAG;
                disallowIntercept(true);
            }
            // dx is measured from the gesture start and applied to the saved matrix, so steps do
            // not add up over move events.
            float dx = event.getX() - mStartX;
            mMatrix.set(mSavedMatrix);
            mMatrix.postTranslate(dx, 0);
            if (mLoadingViewOpen) {
                // let the content be pulled past its first bar, at most 60dp
                float[] values = new float[9];
                // MTRANS_X above zero means the content start has moved right of the content left
                // edge; that gap, clamped at zero below, becomes the drag offset.
                mMatrix.getValues(values);
                mChart.getViewPortHandler().setDragOffsetX(Math.min(Math.max(0, values[Matrix.MTRANS_X]), Utils.convertDpToPixel(60)));
            }
            apply();
            if (mGestureListener != null) {
                mGestureListener.onChartTranslate(event, dx, 0);
            }
        }
    }

    private void disallowIntercept(boolean disallow) {
        // getParent() is null while the chart is not in a view hierarchy.
        if (mChart.getParent() != null) {
            mChart.getParent().requestDisallowInterceptTouchEvent(disallow);
        }
    }

    /** Limits the matrix, redraws and lets the paired chart follow. */
    private void apply() {
        // The view port handler may limit the matrix, so the values sent to the paired chart are
        // read back from it, not from mMatrix.
        mChart.getViewPortHandler().refresh(mMatrix, mChart, true);
        if (mSyncListener != null) {
            mSyncListener.syncMatrix(mChart.getViewPortHandler().getTransX(), mChart.getViewPortHandler().getScaleX());
        }
    }

    private void highlight(float x, float y) {
        setHighlight(mChart.getHighlightByTouchPoint(x, y));
    }

    private void setHighlight(Highlight h) {
        // The chart must implement AJProvider or the cast throws; the crosshair is set without the
        // chart's own listeners firing.
        Entry e = ((AJProvider) mChart).highlightTouchWithoutEvent(h);
        // With a paired chart, the highlight goes only to the sync listener, and the select
        // listener is not called here.
        if (mSyncListener != null) {
            mSyncListener.syncHighlight(h);
        } else if (mSelectListener != null) {
            if (h == null || e == null) {
                mSelectListener.onValueNothing();
            } else {
                // The second entry is null because a single chart has no paired entry.
                mSelectListener.onValueSelected(h.getXIndex(), e, null);
            }
        }
    }

    /** Continues a fling: called from the chart's computeScroll on every frame. */
    public void computeScroll() {
        if (mVelocityX == 0) {
            return;
        }
        long now = System.currentTimeMillis();
        // Frame time is capped at 50 ms, so a long pause between frames cannot throw the content
        // far in one step.
        float dt = Math.min(now - mLastFlingTime, 50) / 1000f;
        mLastFlingTime = now;
        // Worked: 2000 px/s decays to 1800 and moves the content 1800 × 0.016 = 28.8 px over a 16
        // ms frame; below 50 px/s the fling ends.
        mVelocityX *= 0.9f;
        if (Math.abs(mVelocityX) < 50) {
            mVelocityX = 0;
            return;
        }
        mMatrix.postTranslate(mVelocityX * dt, 0);
        apply();
        // Requests the next frame, which calls this method again until the velocity falls below
        // the threshold.
        mChart.postInvalidateOnAnimation();
    }

    public void closeLoading() {
        // Removes the pulled gap and re-applies the matrix so the content snaps back to its first
        // bar.
        mChart.getViewPortHandler().setDragOffsetX(0);
        mChart.getViewPortHandler().refresh(mMatrix, mChart, true);
    }

    public void setOnLoadingViewListener(OnLoadingViewListener listener) {
        mLoadingListener = listener;
    }

    public void setLoadingViewOpen(boolean open) {
        mLoadingViewOpen = open;
    }

    public void setOnSyncChartListener(OnSyncChartListener listener) {
        mSyncListener = listener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mGestureListener = listener;
    }

    public void setOnMarketSelectValueListener(OnMarketSelectValueListener listener) {
        mSelectListener = listener;
    }

    /** Tells the chart's scroll listener the visible range before it is moved from outside. */
    public void performScrollData() {
        // Needs the chart to implement AJProvider; with no listener set, nothing is called.
        OnScrollDataListener listener = ((AJProvider) mChart).getOnScrollDataListener();
        if (listener != null) {
            listener.onScrollData(mChart.getLowestVisibleXIndex(), mChart.getHighestVisibleXIndex());
        }
    }

    /** Stops this chart's own fling before it follows the paired chart. */
    public void prepareSync() {
        // Otherwise a running fling would keep moving this chart away from the matrix pushed by
        // its partner.
        mVelocityX = 0;
    }

    /**
     * With long press off, touch cannot open a crosshair, though taps still clear one.
     */
    public void setLongPressEnable(boolean enable) {
        mLongPressEnable = enable;
    }
}
