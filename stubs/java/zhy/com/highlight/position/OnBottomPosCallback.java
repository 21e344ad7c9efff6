package zhy.com.highlight.position;

// Stand-in for the tutorial overlay library (see HighLight): the tip goes below the marked view.

import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public class OnBottomPosCallback extends OnBaseCallback {
    public OnBottomPosCallback(float offset) {
        super(offset);
    }

    @Override
    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        marginInfo.rightMargin = rightMargin;
        marginInfo.topMargin = rectF.top + rectF.height() + offset;
    }
}
