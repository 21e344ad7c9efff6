/*
 * Turns touches into a pattern. ACTION_DOWN starts a fresh path, each move adds any node whose
 * circle contains the finger, and ACTION_UP builds the pattern string, decides success against key
 * and calls the listener. The path is shared between touch handling and onDraw. It is cleared 300
 * ms after a finished gesture, or at once by a new touch-down or a cancel. Node centres and radius
 * are only set in onSizeChanged, so it must run before touches can hit nodes.
 */
package com.pelberen.app.view.gesture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3×3 pattern lock. A pattern is the string of the touched nodes' numbers (0 to 8, row by row).
 * With a key set, a finished pattern is reported as a match or not; without one (setting up) it
 * succeeds when it joins at least 4 nodes. The listener always gets the drawn pattern as message.
 */
public class GestureLockView extends View {

    /** Fewest nodes of a pattern that can be set. */
    public static final int MIN_NODES = 4;

    public interface OnGestureFinishListener {
        void onGestureFinish(boolean success, String message);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Node numbers in touch order, each at most once; a finished path stays for display until
     * clear runs.
     */
    private final List<Integer> path = new ArrayList<>();
    private final float[] nodeX = new float[9];
    private final float[] nodeY = new float[9];
    private float radius;
    private boolean showPath = true;
    private String key = "";
    private OnGestureFinishListener listener;
    /**
     * Posted after each finished gesture and removed on the next touch-down, so an old timer
     * cannot wipe a pattern being drawn.
     */
    private final Runnable clear = () -> {
        path.clear();
        invalidate();
    };

    public GestureLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowPath(boolean showPath) {
        this.showPath = showPath;
        invalidate();
    }

    /** The stored pattern; null or empty means a new pattern is being set. */
    public void setKey(String key) {
        this.key = key == null ? "" : key;
    }

    public void setOnGestureFinishListener(OnGestureFinishListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The grid is the largest centred square; w 600 and h 900 give cell 200, left 0, top 150,
        // node 4 at (300, 450) and radius 50.
        float cell = Math.min(w, h) / 3f;
        float left = (w - cell * 3) / 2;
        float top = (h - cell * 3) / 2;
        for (int i = 0; i < 9; i++) {
            nodeX[i] = left + cell * (i % 3 + 0.5f);
            nodeY[i] = top + cell * (i / 3 + 0.5f);
        }
        radius = cell / 4;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(clear);
                // A new gesture starts from an empty path even if the last pattern is still
                // showing.
                path.clear();
                touch(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                touch(x, y);
                break;
            case MotionEvent.ACTION_UP:
                finish();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is dropped without being reported.
                path.clear();
                break;
        }
        invalidate();
        return true;
    }

    private void touch(float x, float y) {
        for (int i = 0; i < 9; i++) {
            float dx = x - nodeX[i];
            float dy = y - nodeY[i];
            // Only nodes under the finger join, so passing between two nodes without touching a
            // middle one skips it; a node already in the path is not added again.
            if (dx * dx + dy * dy <= radius * radius && !path.contains(i)) {
                path.add(i);
            }
        }
    }

    private void finish() {
        // A gesture that touched no node reports nothing and schedules no clear.
        if (path.isEmpty()) {
            return;
        }
        StringBuilder drawn = new StringBuilder();
        for (int node : path) {
            drawn.append(node);
        }
        String pattern = drawn.toString();
        // Without a key any path of MIN_NODES or more succeeds, such as 0124; with a key the
        // string must match exactly, so order matters and 4210 does not match 0124.
        boolean success = key.isEmpty() ? path.size() >= MIN_NODES : key.equals(pattern);
        // Keeps the finished path on screen for 300 ms before clear empties it.
        postDelayed(clear, 300);
        if (listener != null) {
            listener.onGestureFinish(success, pattern);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = Color.parseColor("#3C7BF6");
        // The stroke width follows the node size, used both for the rings and for the joining
        // lines.
        paint.setStrokeWidth(radius / 8);
        for (int i = 0; i < 9; i++) {
            // With showPath false every node is drawn grey and no lines appear, while the path is
            // still recorded and reported.
            boolean on = showPath && path.contains(i);
            paint.setColor(on ? color : Color.LTGRAY);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(nodeX[i], nodeY[i], radius, paint);
            if (on) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(nodeX[i], nodeY[i], radius / 3, paint);
            }
        }
        if (!showPath || path.isEmpty()) {
            return;
        }
        paint.setColor(color);
        // Lines join consecutive nodes in touch order.
        for (int i = 1; i < path.size(); i++) {
            canvas.drawLine(nodeX[path.get(i - 1)], nodeY[path.get(i - 1)], nodeX[path.get(i)], nodeY[path.get(i)], paint);
        }
    }
}
