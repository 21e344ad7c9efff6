package com.pelberen.entity;

/**
 * One past release of an indicator: its date "yyyy-MM-dd", the published and the expected value.
 */
public class ActualConsesus {
    private String time;
    private float actual;
    private float consensus;

    public String getTime() {
        return time;
    }

    public float getActual() {
        return actual;
    }

    public float getConsensus() {
        return consensus;
    }
}
