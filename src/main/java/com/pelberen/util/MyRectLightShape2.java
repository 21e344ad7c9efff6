package com.pelberen.util;

/**
 * Tutorial highlight for the form rows: tight frame, small corners.
 */
public class MyRectLightShape2 extends MyRectLightShape {

    public MyRectLightShape2() {
        super(2, 3);
    }
}
