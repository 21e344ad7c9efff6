package com.pelberen.entity;

/**
 * Volume/holding-time part of the account analysis (embedded in AccountAnalysisInfo).
 */
public class TradeInfo {
    public double avgOpenVolume;
    public String avgTime;
    public double maxOpenVolume;
    public String maxTime;
    public double minOpenVolume;
    public String minTime;
}
