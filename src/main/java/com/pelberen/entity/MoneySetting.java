/*
 * Read-only preset: money is a float, so an amount like 0.1 is held only approximately; moneyType
 * and description travel beside it.
 */
package com.pelberen.entity;

/**
 * A preset deposit amount.
 */
public class MoneySetting {
    private float money;
    private String moneyType;
    private String description;

    public float getMoney() {
        return money;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public String getDescription() {
        return description;
    }
}
