/*
 * Highlight shape for the tutorial overlay. It grows the target view's rectangle by a dp padding,
 * then clears a rounded rectangle of that size in the cover bitmap so the view shows through.
 * Subclasses only choose other padding and corner sizes.
 */
package com.pelberen.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import zhy.com.highlight.HighLight;

/**
 * Tutorial highlight: cuts a rounded rectangle around the marked view out of the dimmed cover,
 * widened by a padding on each side.
 */
public class MyRectLightShape implements HighLight.LightShape {
    private final float padding;
    private final float radius;

    public MyRectLightShape() {
        this(4, 6);
    }

    /**
     * Both values are in dp and are converted to pixels when drawing.
     */
    MyRectLightShape(float paddingDp, float radiusDp) {
        this.padding = paddingDp;
        this.radius = radiusDp;
    }

    @Override
    public void shape(Bitmap bitmap, HighLight.ViewPosInfo viewPosInfo) {
        // System display density, so at density 2 a padding of 4 widens each side by 8 px and a
        // radius of 6 becomes 12 px.
        float density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
        RectF r = new RectF(viewPosInfo.rectF);
        // Negative insets grow the rectangle outward; the copy leaves viewPosInfo.rectF unchanged.
        r.inset(-padding * density, -padding * density);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLEAR mode makes the drawn pixels fully transparent, punching a hole in the dim layer
        // instead of painting over it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        new Canvas(bitmap).drawRoundRect(r, radius * density, radius * density, paint);
    }
}
