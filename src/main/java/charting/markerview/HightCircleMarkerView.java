package charting.markerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import charting.utils.Utils;

/**
 * Dot at the crosshair point. It measures itself to its radius; draw(canvas, x, y) centres the
 * dot at (x + radius, y + radius).
 */
public class HightCircleMarkerView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mColor;

    public HightCircleMarkerView(Context context, int color) {
        super(context);
        mColor = color;
        int r = (int) Utils.convertDpToPixel(3.5f);
        measure(MeasureSpec.makeMeasureSpec(r, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(r, MeasureSpec.EXACTLY));
    }

    public void draw(Canvas canvas, float x, float y) {
        float r = getMeasuredWidth();
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(x + r, y + r, r, mPaint);
        mPaint.setColor(mColor);
        canvas.drawCircle(x + r, y + r, r * 0.65f, mPaint);
    }
}
