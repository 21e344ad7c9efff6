/*
 * Holds the lower and upper bound of a withdrawal amount, read through two getters.
 */
package com.pelberen.entity;

/**
 * Withdrawal limits (USD).
 */
public class WithdrawConfig {
    private double outMinimum;
    private double outMaximum;

    public double getOutMinimum() {
        return outMinimum;
    }

    public double getOutMaximum() {
        return outMaximum;
    }
}
