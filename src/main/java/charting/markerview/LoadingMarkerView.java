/*
 * Draws a grey three-quarter ring as a loading spinner, with a measured size of 24 dp square.
 */
package charting.markerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import charting.utils.Utils;

/**
 * Spinner shown in the gap while a K-line chart is pulled past its first bar to load more.
 */
public class LoadingMarkerView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LoadingMarkerView(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.GRAY);
        mPaint.setStrokeWidth(Utils.convertDpToPixel(2));
    }

    /**
     * Sets the measured size to exactly 24 dp each way.
     */
    public void refreshView() {
        int size = (int) Utils.convertDpToPixel(24);
        measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is inset by the stroke width so the stroke stays inside the view; e.g. a 24
        // dp square with a 2 dp stroke gives 10 dp.
        float r = Math.min(getWidth(), getHeight()) / 2f - mPaint.getStrokeWidth();
        // A 270° sweep from 0° leaves one quarter of the ring open.
        canvas.drawArc(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r,
                0, 270, false, mPaint);
    }
}
