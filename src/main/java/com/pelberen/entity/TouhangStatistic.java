/*
 * Holds one set of trading statistics read from JSON, mostly as strings exactly as sent, plus a
 * per-pair count object and a win/lose/total count object. Instances compare by totalPips parsed
 * as a float, so sorting a list with Collections.sort puts the lowest totalPips first.
 */
package com.pelberen.entity;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class TouhangStatistic implements Comparable<TouhangStatistic> {
    /**
     * Most figures are Strings, so they are kept as text and any arithmetic needs parsing at the
     * point of use.
     */
    private String avgTradeLength;
    private CurrencyPairBean currencyPair;
    private String lastEarn;
    private String bankName;
    private String maxWinStreak;
    private String maxWinEarn;
    private String maxLoseEarn;
    private String maxLoseStreak;
    private String currencyPairNum;
    private String totalPips;
    /**
     * tradeTotalTime is numeric, while tradeTotalTimeInfo, declared further down, is a separate
     * String; neither is derived from the other here.
     */
    private int tradeTotalTime;
    private TradeNumsBean tradeNums;

    public CurrencyPairBean getCurrencyPair() {
        return currencyPair;
    }

    public void setCurrencyPair(CurrencyPairBean currencyPair) {
        this.currencyPair = currencyPair;
    }

    public String getMaxWinStreak() {
        return maxWinStreak;
    }

    public void setMaxWinStreak(String maxWinStreak) {
        this.maxWinStreak = maxWinStreak;
    }

    public String getMaxLoseStreak() {
        return maxLoseStreak;
    }

    public void setMaxLoseStreak(String maxLoseStreak) {
        this.maxLoseStreak = maxLoseStreak;
    }

    public String getMaxWinEarn() {
        return maxWinEarn;
    }

    public void setMaxWinEarn(String maxWinEarn) {
        this.maxWinEarn = maxWinEarn;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAvgTradeLength() {
        return avgTradeLength;
    }

    public void setAvgTradeLength(String avgTradeLength) {
        this.avgTradeLength = avgTradeLength;
    }

    public TradeNumsBean getTradeNums() {
        return tradeNums;
    }

    public void setTradeNums(TradeNumsBean tradeNums) {
        this.tradeNums = tradeNums;
    }

    private String tradeTotalTimeInfo;

    public int getTradeTotalTime() {
        return tradeTotalTime;
    }

    public void setTradeTotalTime(int tradeTotalTime) {
        this.tradeTotalTime = tradeTotalTime;
    }

    public String getTradeTotalTimeInfo() {
        return tradeTotalTimeInfo;
    }

    public void setTradeTotalTimeInfo(String tradeTotalTimeInfo) {
        this.tradeTotalTimeInfo = tradeTotalTimeInfo;
    }

    public String getLastEarn() {
        return lastEarn;
    }

    public void setLastEarn(String lastEarn) {
        this.lastEarn = lastEarn;
    }

    public String getMaxLoseEarn() {
        return maxLoseEarn;
    }

    public void setMaxLoseEarn(String maxLoseEarn) {
        this.maxLoseEarn = maxLoseEarn;
    }

    public String getCurrencyPairNum() {
        return currencyPairNum;
    }

    public void setCurrencyPairNum(String currencyPairNum) {
        this.currencyPairNum = currencyPairNum;
    }

    public String getTotalPips() {
        return totalPips;
    }

    public void setTotalPips(String totalPips) {
        this.totalPips = totalPips;
    }

    @Override
    public int compareTo(@NonNull TouhangStatistic o) {
        return Float.compare(Float.parseFloat(this.totalPips), Float.parseFloat(o.totalPips));
    }

    /**
     * Gson fills these fields from the JSON keys given in SerializedName, which are Chinese names
     * for EUR/USD and USD/JPY, not from the field names.
     */
    public static class CurrencyPairBean {

        @SerializedName("欧元/美元")
        private int eurUsd;
        @SerializedName("美元/日元")
        private int usdJpy;

        /**
         * get_$327 returns eurUsd and get_$72 returns usdJpy; Gson reads and writes the fields
         * directly, so these accessor names play no part in parsing.
         */
        public int get_$327() {
            return eurUsd;
        }

        public void set_$327(int eurUsd) {
            this.eurUsd = eurUsd;
        }

        public int get_$72() {
            return usdJpy;
        }

        public void set_$72(int usdJpy) {
            this.usdJpy = usdJpy;
        }
    }

    /**
     * The three counts are stored as received; nothing here keeps winNum plus loseNum equal to
     * num.
     */
    public static class TradeNumsBean {
        private int winNum;
        private int num;
        private int loseNum;

        public int getWinNum() {
            return winNum;
        }

        public void setWinNum(int winNum) {
            this.winNum = winNum;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getLoseNum() {
            return loseNum;
        }

        public void setLoseNum(int loseNum) {
            this.loseNum = loseNum;
        }
    }
}
