package zhy.com.highlight.position;

// Stand-in for the tutorial overlay library (see HighLight): the tip goes above the marked view.

import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public class OnTopPosCallback extends OnBaseCallback {
    public OnTopPosCallback(float offset) {
        super(offset);
    }

    @Override
    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        marginInfo.leftMargin = rectF.left;
        marginInfo.bottomMargin = bottomMargin + rectF.height() + offset;
    }
}
