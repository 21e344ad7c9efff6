package com.pelberen.entity;

/**
 * Per-product part of the account analysis (embedded in AccountAnalysisInfo).
 */
public class ProductInfo {
    public String llgNum;
    public double llgPL;
    public String llsNum;
    public double llsPL;
    public String proPlPreference;
    public String proVolumePreference;
}
