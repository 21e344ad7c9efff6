/*
 * Pinch and pan both edit one shared Matrix, which is pushed to the view with setImageMatrix.
 * Until enable() creates the scale detector, touches get the ImageView's default handling. After
 * that, every touch event feeds the detector. A one-finger move while zoomed in and not pinching
 * shifts the matrix by the distance since the previous event, whose position lastX/lastY hold.
 */
package com.pelberen.app.view.image;

import android.content.Context;
import android.graphics.Matrix;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * An image view that, once {@link #enable()}d, zooms with two fingers (1x to 4x of the fitted
 * image) and pans the zoomed image with one finger.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    /**
     * Zoom relative to the fitted image, kept within 1 to MAX_SCALE by onScale.
     */
    private float scale = 1f;
    private float lastX;
    private float lastY;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Turns pinch zoom and panning on. */
    public void enable() {
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the factor so scale * factor stays in 1..4. At scale 3 a detector factor
                // of 2 becomes 4/3, giving 4; at scale 1 a factor of 0.5 becomes 1.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                scale *= factor;
                // Called before postScale so the first zoom starts from the fitted image's matrix,
                // not an empty one.
                toMatrix();
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    /** Switches to matrix scaling, starting from what the current scale type shows. */
    private void toMatrix() {
        if (getScaleType() != ScaleType.MATRIX) {
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scaleDetector == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1
                && !scaleDetector.isInProgress() && scale > 1f) {
            toMatrix();
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            setImageMatrix(matrix);
        }
        // When pointer 0 lifts, index 1 is the finger that stays, so the next move pans from its
        // position without a jump.
        int index = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        lastX = event.getX(index);
        lastY = event.getY(index);
        return true;
    }
}
