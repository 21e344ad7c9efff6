package zhy.com.highlight.position;

// Stand-in for the tutorial overlay library (see HighLight): base of the position callbacks,
// holding the gap in dp between the marked view and its tip, turned into pixels.

import android.content.res.Resources;

import zhy.com.highlight.HighLight;

public abstract class OnBaseCallback implements HighLight.OnPosCallback {
    protected float offset;

    public OnBaseCallback(float offset) {
        this.offset = offset * Resources.getSystem().getDisplayMetrics().density;
    }
}
