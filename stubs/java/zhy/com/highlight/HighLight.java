package zhy.com.highlight;

// Stand-in for the tutorial overlay library (zhy.com.highlight), written from the app's calls: an
// overlay on an anchor view that dims the screen, leaves the marked views bright in the shape
// given, and places each tip layout where its position callback says.

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class HighLight {

    /** Where a tip layout goes, in pixels from the anchor's edges; the non-zero sides win. */
    public static class MarginInfo {
        public float leftMargin;
        public float topMargin;
        public float rightMargin;
        public float bottomMargin;
    }

    /** Places a tip: rightMargin and bottomMargin are the marked view's distances from the anchor's right and bottom. */
    public interface OnPosCallback {
        void getPosition(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo);
    }

    /** Cuts the marked view's shape (viewPosInfo.rectF, in the overlay's pixels) out of the dimmed layer. */
    public interface LightShape {
        void shape(Bitmap bitmap, ViewPosInfo viewPosInfo);
    }

    /** One marked view: the view (or its id), its tip layout, where the tip goes and the shape. */
    public static class ViewPosInfo {
        public View view;
        public int viewId;
        public int layoutId;
        public RectF rectF;
        public MarginInfo marginInfo;
        public OnPosCallback onPosCallback;
        public LightShape lightShape;
    }

    private final Context context;
    private final List<ViewPosInfo> items = new ArrayList<>();
    private View anchor;
    private boolean autoRemove = true;
    private FrameLayout overlay;

    public HighLight(Context context) {
        this.context = context;
    }

    public HighLight autoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
        return this;
    }

    public HighLight anchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    public HighLight addHighLight(View view, int decorLayoutId, OnPosCallback callback, LightShape shape) {
        ViewPosInfo item = new ViewPosInfo();
        item.view = view;
        item.layoutId = decorLayoutId;
        item.onPosCallback = callback;
        item.lightShape = shape;
        items.add(item);
        return this;
    }

    public HighLight addHighLight(int viewId, int decorLayoutId, OnPosCallback callback, LightShape shape) {
        addHighLight((View) null, decorLayoutId, callback, shape);
        items.get(items.size() - 1).viewId = viewId;
        return this;
    }

    public void show() {
        ViewGroup parent = (ViewGroup) anchor;
        overlay = new FrameLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                if (getWidth() > 0 && getHeight() > 0) {
                    Bitmap layer = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                    layer.eraseColor(0xCC000000);
                    for (ViewPosInfo item : items) {
                        item.lightShape.shape(layer, item);
                    }
                    canvas.drawBitmap(layer, 0, 0, null);
                }
                super.dispatchDraw(canvas);
            }
        };
        overlay.setWillNotDraw(false);
        overlay.setBackgroundColor(Color.TRANSPARENT);
        overlay.setClickable(true);
        if (autoRemove) {
            overlay.setOnClickListener(v -> remove());
        }
        int[] origin = new int[2];
        anchor.getLocationInWindow(origin);
        for (ViewPosInfo item : items) {
            View target = item.view != null ? item.view : anchor.findViewById(item.viewId);
            int[] at = new int[2];
            target.getLocationInWindow(at);
            RectF rect = new RectF(at[0] - origin[0], at[1] - origin[1],
                    at[0] - origin[0] + target.getWidth(), at[1] - origin[1] + target.getHeight());
            item.rectF = rect;
            MarginInfo margin = new MarginInfo();
            item.marginInfo = margin;
            item.onPosCallback.getPosition(anchor.getWidth() - rect.right, anchor.getHeight() - rect.bottom, rect, margin);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = (int) margin.leftMargin;
            lp.topMargin = (int) margin.topMargin;
            lp.rightMargin = (int) margin.rightMargin;
            lp.bottomMargin = (int) margin.bottomMargin;
            lp.gravity = (margin.rightMargin != 0 ? Gravity.RIGHT : Gravity.LEFT)
                    | (margin.bottomMargin != 0 ? Gravity.BOTTOM : Gravity.TOP);
            overlay.addView(LayoutInflater.from(context).inflate(item.layoutId, overlay, false), lp);
        }
        parent.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The overlay shown by show(), holding the tip layouts. */
    public View getHightLightView() {
        return overlay;
    }

    public void remove() {
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }
}
