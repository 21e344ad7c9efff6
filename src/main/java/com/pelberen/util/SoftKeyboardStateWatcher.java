/*
 * Registers itself as a global layout listener on the given root view when constructed, so every
 * layout pass measures how much of the root view's height lies below the visible window frame.
 * Listeners hear only a crossing of the threshold. The opened flag keeps repeated layouts on the
 * same side of the threshold from firing the same event again.
 */
package com.pelberen.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells when the soft keyboard opens or closes, from the visible height of the window that holds
 * the given view (more than 100dp hidden = open).
 */
public class SoftKeyboardStateWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    private final List<SoftKeyboardStateListener> listeners = new ArrayList<>();
    private final View activityRootView;
    private final float threshold;
    private boolean isSoftKeyboardOpened;

    public SoftKeyboardStateWatcher(View activityRootView, Context context) {
        this.activityRootView = activityRootView;
        // The threshold is held in pixels: at density 2.75, 100dp becomes 275px.
        this.threshold = ScreenUtil.dp2px(context, 100);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        // This is the height hidden below the visible frame. For example, a 2000px root with the
        // frame ending at 1200 gives 800, which counts as open.
        int heightDiff = activityRootView.getRootView().getHeight() - r.bottom;
        if (!isSoftKeyboardOpened && heightDiff > threshold) {
            isSoftKeyboardOpened = true;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardOpened(heightDiff);
            }
        } else if (isSoftKeyboardOpened && heightDiff < threshold) {
            // A difference exactly equal to the threshold changes neither state.
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }
}
