/*
 * Holds one day of the strip as four independent strings filled by setters; nothing here checks
 * that they form a real date.
 */
package com.pelberen.entity;

/**
 * One day of the calendar's date strip (local only).
 */
public class CalendarFilter {
    private String year;
    /**
     * Text, not numbers: as strings "10" sorts before "9", so parse the parts before ordering
     * days.
     */
    private String month;
    private String day;
    private String week;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
