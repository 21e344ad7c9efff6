/*
 * Wraps each double in BigDecimal so that decimal sums, differences, products and quotients avoid
 * binary floating-point drift. The results are turned back into double. The scale overloads round
 * a result through format.
 */
package com.pelberen.util;

import java.math.BigDecimal;

/**
 * Decimal-exact arithmetic for prices and amounts; results rounded half up.
 */
public class Arith {
    private static final int DIV_SCALE = 10;

    public static double add(double v1, double v2) {
        // BigDecimal.valueOf takes the double's shortest decimal text, so add(0.1, 0.2) gives 0.3
        // instead of 0.30000000000000004.
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double add(int scale, double v1, double v2) {
        return format(scale, add(v1, v2));
    }

    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double sub(int scale, double v1, double v2) {
        return format(scale, sub(v1, v2));
    }

    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double div(double v1, double v2) {
        // Division needs a fixed scale: 10 digits rounded half up, so div(1, 3) = 0.3333333333. A
        // v2 of 0 throws ArithmeticException.
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), DIV_SCALE, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Rounded to 2 decimals.
     */
    public static double format(double v) {
        return format(2, v);
    }

    public static double format(int scale, double v) {
        // Rounds half up to scale decimals, for example format(2, 2.345) = 2.35.
        return BigDecimal.valueOf(v).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
