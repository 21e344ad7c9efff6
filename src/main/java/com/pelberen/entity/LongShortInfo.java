package com.pelberen.entity;

/**
 * Long/short part of the account analysis (embedded in AccountAnalysisInfo).
 */
public class LongShortInfo {
    public String longNum;
    public double longPL;
    public String profitPreference;
    public String shortNum;
    public double shortPL;
    public String volumePreference;
}
