package zhy.com.highlight.shape;

// Stand-in for the tutorial overlay library (see HighLight): leaves the marked view's rectangle bright.

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import zhy.com.highlight.HighLight;

public class RectLightShape implements HighLight.LightShape {
    @Override
    public void shape(Bitmap bitmap, HighLight.ViewPosInfo viewPosInfo) {
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        new Canvas(bitmap).drawRect(viewPosInfo.rectF, paint);
    }
}
