package com.pelberen.entity;

/**
 * Profit/loss part of the account analysis (embedded in AccountAnalysisInfo).
 */
public class ProfitInfo {
    public String lossNum;
    public double maxLoss;
    public double maxProfit;
    public String profitNum;
    public String profitToLoss;
    public double totalLoss;
    public double totalProfit;
    public double winRate;
    public double lastDayPL;
}
