package com.pelberen.util;

import java.math.BigDecimal;

/**
 * Price strings with the symbol's count of decimals (half up).
 */
public class DecimalUtils {

    /**
     * An empty or non-numeric value is returned as it is.
     */
    public static String format(int scale, String value) {
        try {
            return new BigDecimal(value.trim()).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * a - b with scale decimals; "" when either is not a number.
     */
    public static String sub(int scale, String a, String b) {
        try {
            return new BigDecimal(a.trim()).subtract(new BigDecimal(b.trim()))
                    .setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (Exception e) {
            return "";
        }
    }
}
