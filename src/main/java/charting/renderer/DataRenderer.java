/*
 * Base of the chart renderers: subclasses implement drawData and drawHighlighted and share two
 * paints and helpers. linePath maps data entries through a Transformer into a Path that breaks at
 * gaps; drawLine strokes that path with a data set's width and colour; drawCrosshair draws the
 * highlight lines clipped to the content rectangle.
 */
package charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import charting.data.Entry;
import charting.data.LineDataSet;
import charting.utils.ChartAnimator;
import charting.utils.Highlight;
import charting.utils.Transformer;
import charting.utils.Utils;
import charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Draws the data of a chart and its crosshair.
 */
public abstract class DataRenderer {

    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        // Crosshair lines are thin strokes; only their colour is set per call.
        mHighlightPaint.setStyle(Paint.Style.STROKE);
        mHighlightPaint.setStrokeWidth(Utils.convertDpToPixel(0.7f));
    }

    /** Called when the data changed; nothing is kept between frames. */
    public void initBuffers() {
    }

    public abstract void drawData(Canvas c);

    public abstract void drawHighlighted(Canvas c, Highlight[] indices);

    /** Pixel path through the entries with x index from..to; a NaN value breaks the line. */
    protected Path linePath(List<? extends Entry> entries, Transformer trans, int from, int to) {
        Path path = new Path();
        float[] p = new float[2];
        // open is false whenever the previous entry was skipped, so the next drawn entry starts a
        // new subpath with moveTo instead of joining across the gap.
        boolean open = false;
        for (Entry e : entries) {
            // Entries outside from..to break the line just like NaN values. For x indices 0 to 4
            // with a NaN at index 2, the path has two pieces, 0–1 and 3–4.
            if (e.getXIndex() < from || e.getXIndex() > to || Float.isNaN(e.getVal())) {
                open = false;
                continue;
            }
            p[0] = e.getXIndex();
            p[1] = e.getVal();
            // Entries are mapped one at a time, so the current zoom and scroll apply to every
            // point.
            trans.pointValuesToPixel(p);
            if (open) {
                path.lineTo(p[0], p[1]);
            } else {
                path.moveTo(p[0], p[1]);
                open = true;
            }
        }
        return path;
    }

    protected void drawLine(Canvas c, LineDataSet set, Transformer trans, int from, int to) {
        mRenderPaint.setStyle(Paint.Style.STROKE);
        // The data set stores its line width in dp; it is converted to pixels on each draw.
        mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
        mRenderPaint.setColor(set.getColor());
        c.drawPath(linePath(set.getYVals(), trans, from, to), mRenderPaint);
    }

    /** Vertical line over the content at x; horizontal line at y when y lies in the content. */
    protected void drawCrosshair(Canvas c, float x, float y, int color) {
        mHighlightPaint.setColor(color);
        c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mHighlightPaint);
        // Both bounds are inclusive. A y outside the content, such as a touch dragged past the
        // chart, still gets the vertical line but no horizontal one.
        if (y >= mViewPortHandler.contentTop() && y <= mViewPortHandler.contentBottom()) {
            c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mHighlightPaint);
        }
    }
}
