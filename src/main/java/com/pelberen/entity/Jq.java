package com.pelberen.entity;

/**
 * A market holiday of the calendar: the closed market and its trading arrangement.
 */
public class Jq {
    private String country;
    private String market;
    private String title;
    private String note;

    public String getCountry() {
        return country;
    }

    public String getMarket() {
        return market;
    }

    public String getTitle() {
        return title;
    }

    public String getNote() {
        return note;
    }
}
