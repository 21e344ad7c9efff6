/*
 * Read-only series for one indicator: a title plus its points in the order received.
 */
package com.pelberen.entity;

import java.util.List;

/**
 * An indicator's published values of one year, by month ("yyyy-MM").
 */
public class SiteChartInfo {
    private String title;
    private List<Point> list;

    public String getTitle() {
        return title;
    }

    public List<Point> getList() {
        return list;
    }

    /**
     * One point of the series; time is text, so sorting months relies on the fixed-width string
     * order.
     */
    public static class Point {
        private String time;
        private float value;

        public String getTime() {
            return time;
        }

        public float getValue() {
            return value;
        }
    }
}
