package com.pelberen.entity;

/**
 * A tradable symbol of the category list. The spreads (mininBuy … seniorSell) are subtracted from
 * the quote per account level (迷你账户 / 标准账户 / 高端账户).
 */
public class CategoryInfo {
    public String code;
    public String name;
    public String excode;
    public String decimalCount;
    public String contractUnit;
    public String slippage;
    public String unit;
    public float mininBuy;
    public float mininSell;
    public float normalBuy;
    public float normalSell;
    public float seniorBuy;
    public float seniorSell;
}
