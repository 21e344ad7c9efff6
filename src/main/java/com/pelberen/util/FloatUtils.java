package com.pelberen.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Numbers to text with a fixed count of decimals (half up).
 */
public class FloatUtils {

    /**
     * 2 decimals.
     */
    public static String format(double v) {
        return format(2, v);
    }

    public static String format(int scale, double v) {
        return BigDecimal.valueOf(v).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * A numeric string with scale decimals; an empty or non-numeric value is returned as it is.
     */
    public static String format(int scale, String v) {
        try {
            return format(scale, Double.parseDouble(v));
        } catch (Exception e) {
            return v;
        }
    }

    /**
     * 2 decimals with thousands separators, e.g. 12,345.60.
     */
    public static String formatWithComma(double v) {
        return new DecimalFormat("#,##0.00").format(BigDecimal.valueOf(v).setScale(2, BigDecimal.ROUND_HALF_UP));
    }
}
