package com.galrelio.app.com;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A link drawn in the given colour without underline; subclasses say what a click does.
 */
public abstract class MyClickableSpan extends ClickableSpan {
    private final int color;

    public MyClickableSpan(Context context, int colorRes) {
        color = ContextCompat.getColor(context, colorRes);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
