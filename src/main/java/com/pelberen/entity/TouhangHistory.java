package com.pelberen.entity;

/**
 * A trade of an investment bank: symbol like "欧元/美元", direction "多" or "空", times
 * "yyyy-MM-dd HH:mm"; closePrice and closeTime are null while it is open, pips is its result.
 */
public class TouhangHistory {
    private String bankName;
    private String symbol;
    private String direction;
    private String openPrice;
    private String closePrice;
    private String openTime;
    private String closeTime;
    private int pips;

    public String getBankName() {
        return bankName;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getDirection() {
        return direction;
    }

    public String getOpenPrice() {
        return openPrice;
    }

    public String getClosePrice() {
        return closePrice;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public int getPips() {
        return pips;
    }
}
