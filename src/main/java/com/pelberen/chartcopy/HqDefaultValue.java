package com.pelberen.chartcopy;

/**
 * Indicator periods the K-line chart computes with: the defaults until HqKlineDb loads the saved
 * settings into them.
 */
public class HqDefaultValue {

    public static int MA1 = 5, MA2 = 10, MA3 = 20;
    public static int BOLL1 = 20, BOLL2 = 2;
    public static int MACD1 = 12, MACD2 = 26, MACD3 = 9;
    public static int K = 9, D = 3, J = 3;
    public static int RSI1 = 6, RSI2 = 12, RSI3 = 24;
}
