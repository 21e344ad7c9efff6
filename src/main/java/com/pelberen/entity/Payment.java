/*
 * Read-only deposit channel: type names it, inNum and exchangeRate are floats, and inMinimum to
 * inMaximum bound an amount.
 */
package com.pelberen.entity;

/**
 * A deposit channel with its rate and limits (USD).
 */
public class Payment {
    private String type;
    private float inNum;
    private float exchangeRate;
    private float inMinimum;
    private float inMaximum;

    public String getType() {
        return type;
    }

    public float getInNum() {
        return inNum;
    }

    public float getExchangeRate() {
        return exchangeRate;
    }

    public float getInMinimum() {
        return inMinimum;
    }

    public float getInMaximum() {
        return inMaximum;
    }
}
