package charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import charting.data.Entry;

/**
 * A view drawn by a chart at a position of its choice (labels at the crosshair, last price,
 * highs and lows). The chart refreshes, measures and lays it out, then draws it with
 * {@link #draw(Canvas, float, float)}, which adds the marker's own offsets.
 */
public abstract class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public abstract void refreshContent(Entry e, int dataSetIndex);

    public int getXOffset() {
        return 0;
    }

    public int getYOffset() {
        return 0;
    }

    public void draw(Canvas canvas, float posx, float posy) {
        float x = posx + getXOffset();
        float y = posy + getYOffset();
        canvas.translate(x, y);
        draw(canvas);
        canvas.translate(-x, -y);
    }
}
