package com.pelberen.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Numbers to text by a DecimalFormat pattern (half up), e.g. format("0.00", 1.005) = "1.01".
 */
public class NumberUtils {

    public static String format(String pattern, double value) {
        DecimalFormat format = new DecimalFormat(pattern);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }
}
