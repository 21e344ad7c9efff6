package com.pelberen.entity;

/**
 * A deposit channel with its rate and limits (USD).
 */
public class Payment {
    private String type;
    private double inNum;
    private double exchangeRate;
    private double inMinimum;
    private double inMaximum;

    public String getType() {
        return type;
    }

    public double getInNum() {
        return inNum;
    }

    public double getExchangeRate() {
        return exchangeRate;
    }

    public double getInMinimum() {
        return inMinimum;
    }

    public double getInMaximum() {
        return inMaximum;
    }
}
