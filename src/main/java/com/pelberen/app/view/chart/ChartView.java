/*
 * A LinearLayout subclass that only passes its context and XML attributes to the parent
 * constructor and adds no behavior.
 */
package com.pelberen.app.view.chart;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ChartView extends LinearLayout {
    public ChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
