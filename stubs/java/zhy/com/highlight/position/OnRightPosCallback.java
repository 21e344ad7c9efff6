package zhy.com.highlight.position;

// Stand-in for the tutorial overlay library (see HighLight): the tip goes right of the marked view.

import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public class OnRightPosCallback extends OnBaseCallback {
    public OnRightPosCallback(float offset) {
        super(offset);
    }

    @Override
    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        marginInfo.leftMargin = rectF.right + offset;
        marginInfo.topMargin = rectF.top;
    }
}
