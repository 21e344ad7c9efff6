package com.pelberen.entity;

/**
 * A symbol of a trading-strategy tab: title is the symbol's Chinese name, id the category of its
 * strategies.
 */
public class StrategyCategory {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
