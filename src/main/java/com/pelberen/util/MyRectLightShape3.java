package com.pelberen.util;

/**
 * Tutorial highlight for the trade buttons: wide frame, round corners.
 */
public class MyRectLightShape3 extends MyRectLightShape {

    public MyRectLightShape3() {
        super(6, 20);
    }
}
